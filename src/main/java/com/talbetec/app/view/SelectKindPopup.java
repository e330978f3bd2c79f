/*
 * Modal action menu shown as a dimmed full-screen frame with a centred card holding a title and
 * one button per action. show() picks the button labels from nType, using fixed sets for the
 * regist, menu and thanks types or caller-supplied ones for ID_MENU_FREE. It then rebuilds the
 * card and remembers nType and the data. Tapping a button reports nType, the button's index and
 * that data to OnSelectKindListener. Tapping the dim area outside the card only hides the popup.
 * Up to ten buttons sit directly in the card; more go into a fixed-height scroll view.
 */
package com.talbetec.app.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.app.common.CSHeader;
import com.talbetec.app.common.CSSize;
import com.talbetec.app.common.CSStr;
import com.talbetec.app.common.CSTheme;
import com.talbetec.app.format.RegistData;

import static com.talbetec.app.common.CSTheme.ColorID.ID_COLOR_LINE;
import static com.talbetec.app.common.CSTheme.ColorID.ID_COLOR_LINE2;
import static com.talbetec.app.common.CSTheme.ColorID.ID_COLOR_TEXT;
import static com.talbetec.app.common.CSTheme.ColorID.ID_COLOR_TITLE;

public class SelectKindPopup extends BRFrame implements View.OnClickListener {
    /**
     * Values for nType in show(). They choose the label set and are passed back unchanged in
     * onSelectKindPopup().
     */
    public static final int ID_SEL_REGIST = 0;
    public static final int ID_SEL_MENU = 1;
    public static final int ID_SEL_THANKS = 2;
    public static final int ID_MENU_FREE = 10;

    private LinearLayout m_layoutMain;
    private BRLabel m_labelTitle;

    /**
     * Buttons from the latest show(). Each one's view ID is its array index, which onClick()
     * reports as nResult.
     */
    private BRButton[] m_ArrBtn;
    private int m_nType;
    private RegistData m_data;

    public SelectKindPopup(Context context, OnSelectKindListener listener) {
        super(context);
        m_listener = listener;
        createControl();
    }

    /**
     * nResult is the zero-based index into the label array chosen by nType. For example, 2 with
     * ID_SEL_REGIST means the ID_MODIFY2 entry.
     */
    public interface OnSelectKindListener {
        public void onSelectKindPopup(int nType, int nResult, RegistData data);
    }

    private OnSelectKindListener m_listener;

    private void createControl() {
        setClickable(true);

        // The frame itself is the dim backdrop and its own click listener, so taps outside the
        // card reach onClick() as this view. Being clickable also stops touches from passing to
        // views beneath.
        setBackgroundColor(CSHeader.getPopupHideColor());
        setVisibility(GONE);
        setOnClickListener(this);

        m_layoutMain = new LinearLayout(getContext());
        m_layoutMain.setOrientation(LinearLayout.VERTICAL);
        m_layoutMain.setBackground(DrawUtil.getRoundRectBorder(CSSize.padding30, CSHeader.getWhiteColor(), 0, 0));
        FrameParam param = new FrameParam(CSSize.SelectKindWidth, FrameParam.WRAP_CONTENT);
        param.gravity = Gravity.CENTER;
        addView(m_layoutMain, param);

        // The title label is built once here and added back to the card on every show().
        m_labelTitle = CreateUtil.createLabel(getContext(), Gravity.CENTER, 16, CSTheme.getColor(ID_COLOR_TEXT), CSTheme.getColor(ID_COLOR_TITLE));
        m_labelTitle.setText(CSStr.ID_KIND_SEL_TITLE);
        m_labelTitle.setBold();
        m_labelTitle.setBackground(DrawUtil.getRectBorder(Color.TRANSPARENT, CSTheme.getColor(ID_COLOR_TITLE), CSSize.HeaderLineSize, 8));
    }

    public void show(int nType, RegistData data) {
        show(nType, data, null, null);
    }

    /**
     * title and arrMenuText are read only for ID_MENU_FREE; the other types use built-in labels.
     */
    public void show(int nType, RegistData data, String title, String[] arrMenuText) {
        m_data = data;
        m_nType = nType;
        setVisibility(VISIBLE);

        // Title text and visibility are reset first, because ID_SEL_THANKS hides the title and
        // ID_MENU_FREE replaces its text, and either would otherwise carry over to the next call.
        m_labelTitle.setText(CSStr.ID_KIND_SEL_TITLE);
        m_labelTitle.setVisibility(VISIBLE);

        String[] arrText = null;
        switch (nType) {
            case ID_SEL_REGIST:
                m_labelTitle.setText(CSStr.ID_KIND_SEL_TITLE);
                arrText = new String[]{CSStr.ID_SHARE2, CSStr.ID_DELETE2, CSStr.ID_MODIFY2, CSStr.ID_COPY2, CSStr.ID_VIEW_FULL, CSStr.ID_EXPORT_MEMO};
                break;
            case ID_SEL_MENU:
                m_labelTitle.setText(CSStr.ID_KIND_SEL_TITLE);
                arrText = new String[]{CSStr.ID_MODIFY2, CSStr.ID_DELETE2};
                break;
            case ID_SEL_THANKS:
                m_labelTitle.setVisibility(GONE);
                arrText = new String[]{CSStr.ID_MODIFY2, CSStr.ID_DELETE2};
                break;
            case ID_MENU_FREE: {
                m_labelTitle.setText(title);
                arrText = arrMenuText;
            }
            break;
        }

        // The card is emptied and the title added back on each call, so no buttons from a previous
        // show() remain.
        m_layoutMain.removeAllViews();
        m_layoutMain.addView(m_labelTitle, new LinearParam(LinearParam.MATCH_PARENT, CSSize.RegistBtnHeight));

        m_ArrBtn = new BRButton[arrText.length];
        // With ten buttons or fewer the card wraps its content. Every button but the last gets a
        // bordered background as a divider, and the last is plain transparent, so no line shows
        // under it.
        if (m_ArrBtn.length <= 10) {
            FrameParam param = new FrameParam(CSSize.SelectKindWidth, FrameParam.WRAP_CONTENT);
            param.gravity = Gravity.CENTER;
            m_layoutMain.setLayoutParams(param);

            for (int i = 0; i < m_ArrBtn.length; i++) {
                BRButton btn = CreateUtil.createButton(getContext(), Gravity.CENTER, 15, CSTheme.getColor(ID_COLOR_TITLE));
                btn.setOnClickListener(this);
                btn.setId(i);
                btn.setText(arrText[i]);

                if (i < m_ArrBtn.length - 1) {
                    btn.setBackground(DrawUtil.getRectBorder(Color.TRANSPARENT, CSTheme.getColor(ID_COLOR_LINE2), 1, 8));
                } else {
                    btn.setBackgroundColor(Color.TRANSPARENT);
                }

                m_layoutMain.addView(btn, new LinearParam(LinearParam.MATCH_PARENT, CSSize.SelectKindCellHeight, 0, CSSize.padding30, 0, CSSize.padding30, 0));
                m_ArrBtn[i] = btn;
            }
        } else {
            // With more than ten buttons, the card height is fixed at 11 × RegistBtnHeight. The
            // buttons go into a scroll view, each with a border; for example, 12 labels produce a
            // scrolling list.
            FrameParam param = new FrameParam(CSSize.SelectKindWidth, CSSize.RegistBtnHeight * 11);
            param.gravity = Gravity.CENTER;
            m_layoutMain.setLayoutParams(param);

            ScrollView scroll = new ScrollView(getContext());
            BRLinear linear = new BRLinear(getContext(), BRLinear.VERTICAL);

            m_layoutMain.addView(scroll);
            scroll.addView(linear);

            for (int i = 0; i < m_ArrBtn.length; i++) {
                BRButton btn = CreateUtil.createButton(getContext(), Gravity.CENTER, 15, CSTheme.getColor(ID_COLOR_TITLE));
                btn.setOnClickListener(this);
                btn.setBackground(DrawUtil.getRectBorder(Color.TRANSPARENT, CSTheme.getColor(ID_COLOR_LINE), 1, 8));
                btn.setId(i);
                btn.setText(arrText[i]);

                linear.addView(btn, new LinearParam(LinearParam.MATCH_PARENT, CSSize.SelectKindCellHeight, 0, CSSize.padding10, 0, CSSize.padding10, 0));
                m_ArrBtn[i] = btn;
            }
        }
    }

    public void hide() {
        setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        // A tap on the backdrop only hides the popup. A button tap reports its index but leaves
        // the popup open, so hiding is up to the listener.
        if(v.equals(this)) {
            hide();
        } else {
            m_listener.onSelectKindPopup(m_nType, v.getId(), m_data);
        }
    }
}
