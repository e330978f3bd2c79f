/*
 * Adds an add button pinned to the bottom of the combo's drop-down panel. The list is inset from
 * the bottom by one cell height so the button sits in that strip, and showList makes the panel one
 * cell taller to fit it. A tap on the button reports a reserved index to the combo listener
 * instead of a row index, and all other clicks go to the parent handler.
 */
package com.talbetec.BRClass.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.app.common.CSTheme;
import com.jaldalor.cstandard.R;

public class BRAddCombo extends BRCombo
{
    /**
     * Passed to onSelected in place of a row index when the add button is tapped, so listeners
     * must check for this value before treating the index as a row.
     */
    public static int CLICK_ADD_BTN = -23482;
    
    private BRButton       m_btnAdd;

    public BRAddCombo(Context context, OnComboListener listener)
    {
        super(context, listener);

        initControl();
    }

    public BRAddCombo(Context context, AttributeSet atts)
    {
        super(context, atts);
        
        initControl();
    }

    private void initControl()
    {
        FrameParam params = new FrameParam(FrameParam.FILL_PARENT, FrameParam.FILL_PARENT);
        // One cell of bottom margin keeps the list from covering the add button, which is placed
        // at Gravity.BOTTOM in the same panel.
        params.bottomMargin = BRSizeDefine.ComboCellHeight;
        mList.setLayoutParams(params);

        m_btnAdd = CreateUtil.createButton(getContext(),
                (CSTheme.gTheme == CSTheme.THEME_DARK) ? R.drawable.btn_combo_add_d : R.drawable.btn_combo_add, this);
        mlayoutList.addView(m_btnAdd,
                new FrameParam(0, 0, 0, 0, FrameParam.FILL_PARENT,
                        BRSizeDefine.ComboCellHeight, Gravity.BOTTOM));
    }
    
    protected void showList()
    {
        super.showList();
        FrameParam paramsList = (FrameParam) mlayoutList.getLayoutParams();
        // Panel height is the visible rows plus one cell for the button. For example, 3 items with
        // mShowIndex 5 give 4 cells, and 9 items with mShowIndex 5 give 6 cells.
        if (mArrData.size() < mShowIndex)
        {
            paramsList.height = BRSizeDefine.ComboCellHeight * (mArrData.size() + 1);
        }
        else
        {
            paramsList.height = BRSizeDefine.ComboCellHeight * (mShowIndex + 1);
        }

        mlayoutList.setLayoutParams(paramsList);
    }
    
    @Override
    public void onClick(View v)
    {
        // Only the add button is handled here; row taps and any other view fall through to
        // BRCombo.
        if (v.equals(m_btnAdd))
        {
            mListener.onSelected(this, CLICK_ADD_BTN);
        }
        else
        {
            super.onClick(v);
        }
    }
}
