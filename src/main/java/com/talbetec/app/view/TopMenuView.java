/*
 * A top bar of image buttons around a centred bold title, which reports taps to an
 * OnTopMenuListener as one of the BTN_ID_ constants. The menu and back (cancel) buttons share the
 * leftmost position with the same layout params, and setCancelVisible shows exactly one of them.
 * The construction leaves the menu button visible. A fixed-size empty view pads the space before
 * the title, and the pen (regist) button sits at the right end.
 */
package com.talbetec.app.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.app.common.CSHeader;
import com.talbetec.app.common.CSSize;
import com.talbetec.app.common.CSTheme;
import com.jaldalor.cstandard.R;

public class TopMenuView extends BRFrame implements BRImgBtn.OnBtnClickListener, View.OnClickListener {
    public interface OnTopMenuListener{
        void onClickMenuForTop(TopMenuView viewTop, int id);
    }

    /**
     * Ids passed to the listener. Only the three ids used by onBtnClick are defined.
     */
    public static final int BTN_ID_REGIST = 1000;
    public static final int BTN_ID_MENU = 1002;
    public static final int BTN_ID_CANCEL = 1003;

    /**
     * Called for every matched tap with no null check, so the constructor must be given a
     * listener.
     */
    private OnTopMenuListener m_listener;

    private BRLinear m_layoutMain;

    private BRLabel m_labelTitle;
    private BRImgBtn m_btnRegist, m_btnMenu, m_btnCancel;

    public TopMenuView(Context context, OnTopMenuListener listener) {
        super(context);

        m_listener = listener;

        createControl();
    }

    private void createControl() {
        // Background uses the top-bar colour and the theme line colour. The 1 and 8 are passed
        // straight to DrawUtil.getRectBorder.
        setBackground(DrawUtil.getRectBorder(CSHeader.ColorTopBG_g, CSTheme.getColor(CSTheme.ColorID.ID_COLOR_LINE), 1, 8));

        m_layoutMain = new BRLinear(getContext(), 0);
        addView(m_layoutMain, -1, -1);

        m_btnMenu = new BRImgBtn(getContext(), 0, R.drawable.img_menu_p, BRSizeDefine.BtnImgSize2, this);
        m_btnCancel = new BRImgBtn(getContext(), R.drawable.btn_normal_p, R.drawable.img_back_g, this);

        m_labelTitle = CreateUtil.createLabel(getContext(), Gravity.CENTER, 22, CSTheme.getColor(CSTheme.ColorID.ID_COLOR_TITLE));
        m_labelTitle.setBold();

        m_btnRegist = new BRImgBtn(getContext(), R.drawable.btn_normal_p, R.drawable.img_pen_p, this);
        m_btnRegist.setImageSize(BRSizeDefine.BtnImgSize3, BRSizeDefine.BtnImgSize3);

        LinearParam lpWrap = new LinearParam(CSSize.SizeBtnWidth, CSSize.MonthBtnHeight);
        // The title's params; the trailing 1 is given as a weight with a width of 0, so the title
        // gets the width left after the fixed-size children.
        LinearParam lpFill = new LinearParam(0, -1, 1);
        LinearParam lpUserDefine = new LinearParam(CSSize.TopMiniBtnHeight, CSSize.TopMiniBtnHeight,
                CSSize.padding15, 0, CSSize.padding15, 0);
        LinearParam lpBtn = new LinearParam(CSSize.MonthBtnHeight, CSSize.MonthBtnHeight);
        lpWrap.gravity = Gravity.CENTER_VERTICAL;
        lpWrap.leftMargin = CSSize.padding5;
        lpBtn.gravity = Gravity.CENTER_VERTICAL;
        lpBtn.rightMargin = CSSize.padding5;

        m_layoutMain.addView(m_btnMenu, lpWrap);
        m_layoutMain.addView(m_btnCancel, lpWrap);
        // Empty spacer with fixed size and horizontal margins between the left button and the
        // title.
        m_layoutMain.addView(new View(getContext()), lpUserDefine);
        m_layoutMain.addView(m_labelTitle, lpFill);
        m_layoutMain.addView(m_btnRegist, lpBtn);

        // Starts in menu mode: menu visible, cancel gone.
        setCancelVisible(false);
    }

    public void setTitle(int resId) {
    }

    public void setTitle(String title) {
        m_labelTitle.setText(title);
    }

    @Override
    public void onBtnClick(View view) {
        // Tells the three buttons apart by identity and sends the matching id. A view that is none
        // of them is ignored.
        if(view.equals(m_btnMenu)) {
            m_listener.onClickMenuForTop(this, BTN_ID_MENU);
        } else if(view.equals(m_btnRegist)) {
            m_listener.onClickMenuForTop(this, BTN_ID_REGIST);
        } else if(view.equals(m_btnCancel)) {
            m_listener.onClickMenuForTop(this, BTN_ID_CANCEL);
        }
    }

    @Override
    public void onClick(View view) {
        if(view.equals(m_btnMenu)) {
            m_listener.onClickMenuForTop(this, BTN_ID_MENU);
        }
    }

    /**
     * Because both buttons use GONE rather than INVISIBLE, the hidden one takes no space and the
     * visible one sits in the same left slot.
     */
    public void setCancelVisible(boolean show) {
        if(show) {
            m_btnMenu.setVisibility(GONE);
            m_btnCancel.setVisibility(VISIBLE);
        } else {
            m_btnMenu.setVisibility(VISIBLE);
            m_btnCancel.setVisibility(GONE);
        }
    }
}
