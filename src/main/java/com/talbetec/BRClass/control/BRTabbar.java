/*
 * Lays out a row of equal-width buttons inside a horizontal scroll view, keeps one of them marked
 * as selected, and shows left and right arrow views when more buttons lie beyond either edge.
 * Button width is the view width divided by the number of buttons meant to fit on one page; when
 * no width is given at construction it is taken from the first size change. A click turns the
 * button's id back into its index, restyles every button and notifies the listener. The inner
 * scroll view recomputes the arrow state after each layout and scroll and hands it to changeArrow.
 */
package com.talbetec.BRClass.control;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.util.CreateUtil;

/**
 * 리스트 형태의 여러 버튼
 */
public class BRTabbar extends BRFrame implements View.OnClickListener {

    /**
     * Arrow states: the left arrow adds 2 and the right arrow adds 1, giving 0 to 3. CustomHScroll
     * picks the value and changeArrow applies it.
     */
    private static final int ARROW_L_OFF_R_OFF = 0;
    private static final int ARROW_L_OFF_R_ON  = 1;
    private static final int ARROW_L_ON_R_OFF  = 2;
    private static final int ARROW_L_ON_R_ON   = 3;

    /**
     * 사용할 버튼 리스트
     */
    private BRButton[] m_arrBtn;

    /**
     * 버튼 레이아웃
     */
    private LinearLayout m_layoutBase;

    /**
     * 리스트 버튼들이 표시될 전체 View의 너빗값.
     */
    private int m_nViewWidth;

    /**
     * 한 페이지에 표시되는 버튼 갯수
     */
    private int m_nShowCnt;

    /**
     * 선택이된 버튼의 컬러값
     */
    private int m_ColorTextSel;

    /**
     * 선택되지 않은 버튼들의 컬러값
     */
    private int m_ColorTextUnsel;

    /**
     * 선택된 버튼의 리소스 ID
     */
    private int m_ResBtnSel;

    /**
     * 선택되지 않은 버튼들의 리소스 ID
     */
    private int m_ResBtnUnsel;

    /**
     * 선택된 버튼들의 리소스 ID 배열
     */
    private int[] m_arrResBtnSel;

    /**
     * 선택되지 않은 버튼들의 리소스 ID 배열
     */
    private int[] m_arrResBtnUnsel;

    /**
     * 선택된 버튼의 Index
     */
    private int m_nSelectIndex;

    /**
     * Horizon Scroll
     */
    private CustomHScroll m_scrollH;

    /**
     * 좌측 화살표
     */
    private View m_arrowLeft;

    /**
     * 우측 화살표
     */
    private View m_arrowRight;

    /**
     * 화살표의 Status
     */
    private int m_nArrowStatus;

    /**
     * May stay null, in which case clicks still change the selection but nobody is told.
     */
    private OnTabbarListener m_listener;

    /**
     * A viewWidth of zero or less postpones button sizing until onSizeChanged reports the real
     * width.
     */
    public BRTabbar(Context context, int btnCount, int showCount, int viewWidth) {
        super(context);
        m_arrBtn = new BRButton[btnCount];
        m_nViewWidth = viewWidth;
        m_nShowCnt = showCount;
        initTabbar();
    }

    public BRTabbar(Context context, int btnCount, int showCount, int viewWidth, OnTabbarListener listener) {
        super(context);
        m_arrBtn = new BRButton[btnCount];
        m_nViewWidth = viewWidth;
        m_nShowCnt = showCount;
        m_listener = listener;
        initTabbar();
    }

    private void initTabbar() {
        m_ColorTextSel = 0xFF444444;
        m_ColorTextUnsel = 0xFFE0E0E0;
        m_ResBtnSel = 0;
        m_ResBtnUnsel = 0;

        // Scroll
        m_scrollH = new CustomHScroll(getContext());
        m_scrollH.setHorizontalScrollBarEnabled(false);
        addView(m_scrollH, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        // Layoput
        m_layoutBase = new LinearLayout(getContext());
        m_layoutBase.setOrientation(LinearLayout.HORIZONTAL);
        m_scrollH.addView(m_layoutBase, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);

        // 버튼 생성
        LinearLayout.LayoutParams param;
        for (int i=0; i<m_arrBtn.length; ++i) {
            // Width starts at 0, so buttons take no space until initBtnSize sets their real width.
            param = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);

            BRButton btn = new BRButton(getContext());
            btn.setOnClickListener(this);
            // The id doubles as the button's index, which onClick passes back to
            // setSelectBtnIndex.
            btn.setId(i);
            m_layoutBase.addView(btn, param);
            m_arrBtn[i] = btn;
        }

        if (m_nViewWidth > 0) initBtnSize();

        // 좌, 우 화살표 표시
        initArrow();

        // Matches the GONE visibility just given to both arrows, so changeArrow only runs once the
        // scroll state differs.
        m_nArrowStatus = ARROW_L_OFF_R_OFF;
    }

    /**
     * Example: width 600 and 4 buttons per page give 150 px each, so 6 buttons make a 900 px row
     * scrollable by 300 px. A showCount of 0 throws ArithmeticException here. Ends by selecting
     * index 0, so every resize also resets the selection.
     */
    private void initBtnSize() {
        int btnWidth = m_nViewWidth / m_nShowCnt;

        for (int i=0; i<m_arrBtn.length; ++i) {
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams)m_arrBtn[i].getLayoutParams();
            param.width = btnWidth;
            m_arrBtn[i].setLayoutParams(param);
        }

        setSelectBtnIndex(0);
    }

    /**
     * Applies immediately and, through initBtnSize, moves the selection back to the first button.
     */
    public void setTabWidth(int viewWidth) {
        m_nViewWidth = viewWidth;
        initBtnSize();
    }

    /**
     * Two plain views pinned to the left and right edges, centred vertically, and hidden until
     * scrolling makes them needed.
     */
    private void initArrow() {
        // Left
        FrameParam param = new FrameParam(BRSizeDefine.HArrowWidth, BRSizeDefine.HArrowHeight, CreateUtil.padding5);
        param.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;

        m_arrowLeft = new View(getContext());
        addView(m_arrowLeft, param);
        m_arrowLeft.setVisibility(View.GONE);

        // Right
        param = new FrameParam(BRSizeDefine.HArrowWidth, BRSizeDefine.HArrowHeight, CreateUtil.padding5);
        param.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;

        m_arrowRight = new View(getContext());
        addView(m_arrowRight, param);
        m_arrowRight.setVisibility(View.GONE);
}

    public void setOnTabbarListener(OnTabbarListener listener) {
        m_listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Only a width not supplied by the caller is taken from layout; once set, later size
        // changes leave button widths alone.
        if (m_nViewWidth <= 0) {
            m_nViewWidth = w;

            // Resizing runs 100 ms later on the UI thread rather than inside this size callback.
            postDelayed(new Runnable() {
                public void run() {
                    initBtnSize();
                }
            }, 100);
        }
    }

    /**
     * Scrolls so button idx sits at the left edge, e.g. 150 px buttons and idx 2 scroll to x =
     * 300; it does not change the selected index.
     */
    public void setSelection(int idx) {
        int btnWidth = m_nViewWidth / m_nShowCnt;
        m_scrollH.scrollTo(btnWidth * idx, 0);
    }

    /**
     * 좌우의 화살표 표시 Show 변경
     */
    private void changeArrow() {
        // Turns the stored state into the visibility of both arrows.
        switch (m_nArrowStatus) {
            case ARROW_L_OFF_R_OFF :
                m_arrowRight.setVisibility(View.GONE);
                m_arrowLeft.setVisibility(View.GONE);
                break;

            case ARROW_L_OFF_R_ON :
                m_arrowRight.setVisibility(View.VISIBLE);
                m_arrowLeft.setVisibility(View.GONE);
                break;

            case ARROW_L_ON_R_OFF :
                m_arrowRight.setVisibility(View.GONE);
                m_arrowLeft.setVisibility(View.VISIBLE);
                break;

            case ARROW_L_ON_R_ON :
                m_arrowRight.setVisibility(View.VISIBLE);
                m_arrowLeft.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Texts map to buttons in order; texts beyond the button count are ignored and buttons without
     * a text keep their old one.
     */
    public void setTextBtn(String... text) {
        for (int i=0; i<text.length; ++i) {
            if (i < m_arrBtn.length)
                m_arrBtn[i].setText(text[i]);
        }
    }

    /**
     * Only stores the colours; they show up at the next setSelectBtnIndex call.
     */
    public void setTextColor(int sel, int unsel) {
        m_ColorTextSel = sel;
        m_ColorTextUnsel = unsel;
    }

    public void setBackResourceBtn(int selResId, int unselResId) {
        m_ResBtnSel = selResId;
        m_ResBtnUnsel = unselResId;
    }

    /**
     * Indexed by button position, so each array needs an entry for every button; when set they
     * take precedence over the single resource ids.
     */
    public void setBackResourceBtn(int[] selResId, int[] unselResId) {
        m_arrResBtnSel = selResId;
        m_arrResBtnUnsel = unselResId;
    }

    /**
     * An index outside the button range leaves every button styled as unselected. The default
     * resource id 0 makes setBackgroundResource remove the background.
     */
    public void setSelectBtnIndex(int nSelIndex) {
        m_nSelectIndex = nSelIndex;

        for (int i=0; i<m_arrBtn.length; ++i) {
            if (i == nSelIndex) {
                m_arrBtn[i].setTextColor(m_ColorTextSel);

                if (m_arrResBtnSel != null)
                    m_arrBtn[i].setBackgroundResource(m_arrResBtnSel[i]);
                else
                    m_arrBtn[i].setBackgroundResource(m_ResBtnSel);
            } else {
                m_arrBtn[i].setTextColor(m_ColorTextUnsel);

                if (m_arrResBtnUnsel != null)
                    m_arrBtn[i].setBackgroundResource(m_arrResBtnUnsel[i]);
                else
                    m_arrBtn[i].setBackgroundResource(m_ResBtnUnsel);
            }
        }
    }

    public int getSelectBtnIndex() {
        return m_nSelectIndex;
    }

    @Override
    public void onClick(View v) {
        setSelectBtnIndex(v.getId());
        if (m_listener != null) m_listener.onTabbarChanged(this, m_nSelectIndex);
    }

    class CustomHScroll extends HorizontalScrollView {

        public CustomHScroll(Context context) {
            super(context);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            super.onLayout(changed, l, t, r, b);
            // Recomputes the arrows after layout so they are right even before the user scrolls.
            onScrollChanged(getScrollX(), getScrollY(), getScrollX(), getScrollY());
        }

        @Override
        protected void onScrollChanged(int l, int t, int oldl, int oldt) {
            super.onScrollChanged(l, t, oldl, oldt);
            int newStatus = m_nArrowStatus;

            // A 3 px margin at both ends: with a 900 px row in a 600 px view, scrollX 0 gives left
            // off and right on (3 < 300), scrollX 298 gives left on and right off (301 is not
            // below 300).
            boolean bLeft = (getScrollX() - 3) > 0;
            boolean bRight;

            if (getChildAt(0) != null) {
                bRight = (getScrollX() + 3) < (getChildAt(0).getWidth() - (getRight() - getLeft()));

                if (!bLeft && !bRight)
                    newStatus = ARROW_L_OFF_R_OFF;
                else if (!bLeft && bRight)
                    newStatus = ARROW_L_OFF_R_ON;
                else if (bLeft && !bRight)
                    newStatus = ARROW_L_ON_R_OFF;
                else if (bLeft && bRight)
                    newStatus = ARROW_L_ON_R_ON;

                // The arrows are touched only when the state actually changes.
                if (m_nArrowStatus != newStatus) {
                    m_nArrowStatus = newStatus;
                    changeArrow();
                }
            }
        }
    }

    public interface OnTabbarListener {
        public void onTabbarChanged(BRTabbar thiz, int index);
    }
}
