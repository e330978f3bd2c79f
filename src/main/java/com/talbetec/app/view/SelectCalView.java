/*
 * Shows a modal calendar picker that returns either one date or a start and end date to a
 * SelCalViewListener. A pager cycles three SubCalView month pages: the page at m_nViewIndex shows
 * m_curYear/m_curMonth and its two neighbours show the adjacent months. The move buttons, page
 * swipes and show() all change the current month and then call setMonthData to refill the pages.
 * m_nTemrLv drives the flow: -1 picks one date, 1 picks the start and 2 picks the end. processTerm
 * switches between these levels, and the confirm button or pressBackKey moves through them. Day
 * taps reach the outer selectDay, which highlights the cell on the current page and stores the
 * date.
 */
package com.talbetec.app.view;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.calutil.LunaDate;
import com.talbetec.BRClass.calutil.MonthForm;
import com.talbetec.BRClass.calutil.SunDay;
import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.BRClass.util.SizeCtrl;
import com.talbetec.app.common.CSDataCtrl;
import com.talbetec.app.common.CSHeader;
import com.talbetec.app.common.CSSize;
import com.talbetec.app.common.CSStr;
import com.talbetec.app.common.CSTheme;
import com.talbetec.app.view.sub.Pager;

import java.util.ArrayList;

/**
 * Full-screen overlay that holds the dimmed backdrop, a fixed-size panel, the month pager and all
 * of the selection state described below.
 */
public class SelectCalView extends BRFrame implements View.OnClickListener, BRImgBtn.OnBtnClickListener,
        Pager.OnPagerListener {

    public static final int BTN_ID_PRE_CAL   = 7;
    public static final int BTN_ID_NXT_CAL   = 8;
    public static final int BTN_ID_PRE_Y_CAL = 9;
    public static final int BTN_ID_NXT_Y_CAL = 10;
    public static final int BTN_ID_REGIST_CAL = 11;
    public static final int BTN_ID_MENU_CAL = 12;

    public static final int BTN_ID_TODAY = 20;

    public static final int CLICK_BLOCK_ID = -10000;

    public static final int COLOR_BACK     = 0xfff6f6f6;    // 캘린더 배경색상

    public static final int COLOR_LINE     = 0xffc0c0c0;    // 기본 라인색상
    public static final int COLOR_DAY      = 0xff999999;    // 날자 글자 색상
    public static final int COLOR_TODAY    = 0xffbbbbae;    // 오늘 날자 글자 색상
    public static final int COLOR_SEL_DAY  = 0xffeeeeee;    // 선택 날자 글자 색상

    private BRFrame  m_layoutTop;
    private BRLabel  m_labelTitle;
    private BRButton m_btnLeft;
    private BRButton m_btnRight;
    private BRButton m_btnLeftY;
    private BRButton m_btnRightY;
    private BRLabel  m_labelMonth;
    private BRLabel  m_labelSelDay;

    private BRLinear  m_layoutBase;
    private Pager    m_pager;
    private SubCalView[] m_arrCalView;
    private int      m_nPagerHeight;

    private BRButton m_btnConfirm;
    private BRImgBtn m_btnBack;         // 뒤로가기 버튼
    private BRLabel  m_btnTerm;         // 기간설정 버튼

    /**
     * Current year and month for the centre page. They stay -1 until show() or a move button sets
     * them, and they are kept between 1930-01 and 2099-12.
     */
    private int m_curYear  = -1;
    private int m_curMonth = -1;

    /**
     * Taken from CalendarUtils on each show() call.
     */
    private DateForm m_today;           // 오늘 날자
    /**
     * In term mode this holds the start date.
     */
    private DateForm m_selday;          //선택한 날자

    /**
     * Selection level: -1 picks one date, 1 picks the start of a term and 2 picks its end. It is
     * set only through show() and processTerm.
     */
    private int m_nTemrLv = -1;

    /**
     * End date of a term. It is cleared when processTerm(2) starts end selection, and onClick
     * needs it before it reports a term.
     */
    private DateForm m_dateE;
    /**
     * True when show() received an end date, so the view opened directly in term mode instead of
     * being switched there with the term button.
     */
    private boolean  m_isOpenTerm;
    /**
     * Index (0..2) of the pager page that shows the current month.
     */
    private int      m_nViewIndex;
    private SelCalViewListener m_listener;

    /**
     * Callbacks that receive the result. onSelectedTermDate and onSelectedDate come from the
     * confirm button. closeSelectCalView is not called by the code in this class.
     */
    public static interface SelCalViewListener {
        public void onSelectedTermDate(SelectCalView v, DateForm d1, DateForm d2);
        public void onSelectedDate(SelectCalView v, DateForm d);
        public void closeSelectCalView();
    }

    /**
     * The listener is stored before createControl. It is used only when the confirm button reports
     * a selection.
     */
    public SelectCalView(Context context, SelCalViewListener listener) {
        super(context);

        m_listener = listener;
        createControl();
    }
    
    /**
     * Builds the layout once, from top to bottom: top bar, move row, pager, selected-date label
     * and confirm button. The pager height is whatever is left of SelectCalHeight after the other
     * rows.
     */
    private void createControl() {
        setBackgroundColor(CSHeader.getPopupHideColor());
        // A clickable root consumes touches on the dimmed backdrop, so taps around the panel do
        // not reach the views underneath the overlay.
        setClickable(true);
        
        m_layoutBase = new BRLinear(getContext(), 1);
        m_layoutBase.setBackground(CSTheme.getDrawable(CSTheme.DrawID.ID_POPUP_BG));
        addView(m_layoutBase, new FrameParam(0, 0, 0, 0, CSSize.SelectCalWidth, CSSize.SelectCalHeight, Gravity.CENTER));

        // 위쪽 텝부분
        Drawable d = DrawUtil.getRectBorder(0, CSTheme.getColor(CSTheme.ColorID.ID_COLOR_LINE), CSSize.HeaderLineSize, 8);
        m_layoutTop = new BRFrame(getContext());
        m_layoutTop.setBackground(d);
        // Top bar with the back button on the left, the centred title and the term-toggle label on
        // the right.
        m_layoutBase.addView(m_layoutTop, MATCH_PARENT, CSSize.CommontTopHeight);

        // 뒤로가기 버튼
        m_btnBack = new BRImgBtn(getContext(), CSTheme.getImg(CSTheme.ImageID.ID_IMG_CIRCLE),
                CSTheme.getImg(CSTheme.ImageID.ID_IMG_BACK), this);
        
        // 타이틀
        m_labelTitle = CreateUtil.createLabel(getContext(), CSStr.ID_SEL_DATE, Gravity.CENTER, 20, CSTheme.getColor(CSTheme.ColorID.ID_COLOR_TITLE));

        // 기간설정 버튼
        m_btnTerm = CreateUtil.createLabel(getContext(), Gravity.CENTER, 16, CSTheme.getColor(CSTheme.ColorID.ID_COLOR_TITLE));
        // setTermText underlines the text, which makes the label read as a link.
        setTermText(CSStr.ID_SET_TERM);
        m_btnTerm.setTypeLabelLen(0);
        m_btnTerm.setOnClickListener(this);
        // The term toggle stays hidden until setUseTermBtn is called. show() hides it again on
        // every call.
        m_btnTerm.setVisibility(View.GONE);

        // 파라매터들 설정
        FrameParam fp1 = new FrameParam(CSSize.MonthBtnHeight, CSSize.MonthBtnHeight);
        FrameParam fp2 = new FrameParam(MATCH_PARENT, MATCH_PARENT);
        FrameParam fp3 = new FrameParam(WRAP_CONTENT, WRAP_CONTENT);
        fp1.gravity = Gravity.CENTER_VERTICAL;
        fp1.leftMargin = CSSize.padding5;
        fp3.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        fp3.rightMargin = CSSize.padding15;

        m_layoutTop.addView(m_btnBack, fp1);
        m_layoutTop.addView(m_labelTitle, fp2);
        m_layoutTop.addView(m_btnTerm, fp3);

        // 달력 버튼
        BRLinear layoutBtn = new BRLinear(getContext(), 0);
        m_btnLeft = CreateUtil.createButton(getContext(),
                CSTheme.getImg(CSTheme.ImageID.ID_BTN_LEFT),
                Gravity.CENTER, 15, Color.WHITE, this);
        m_btnRight = CreateUtil.createButton(getContext(),
                CSTheme.getImg(CSTheme.ImageID.ID_BTN_RIGHT),
                Gravity.CENTER, 15, Color.WHITE, this);
        m_btnLeftY = CreateUtil.createButton(getContext(),
                CSTheme.getImg(CSTheme.ImageID.ID_BTN_LLEFT),
                Gravity.CENTER, 15, Color.WHITE, this);
        m_btnRightY = CreateUtil.createButton(getContext(),
                CSTheme.getImg(CSTheme.ImageID.ID_BTN_RRGHT),
                Gravity.CENTER, 15, Color.WHITE, this);
        m_labelMonth = CreateUtil.createLabel(getContext(), Gravity.CENTER, 17,
                CSHeader.getTextNormalColor(CSHeader.CTextDGray), 0);

        // 버튼들 아이디 설정
        m_btnLeft.setId(BTN_ID_PRE_CAL);
        m_btnRight.setId(BTN_ID_NXT_CAL);
        m_btnLeftY.setId(BTN_ID_PRE_Y_CAL);
        m_btnRightY.setId(BTN_ID_NXT_Y_CAL);

        // Ten-unit spacers keep the year buttons away from the panel edges and the month buttons.
        layoutBtn.addView(CreateUtil.createDummyView(getContext(), false, 10));
        layoutBtn.addView(m_btnLeftY, new LinearParam(CSSize.CalMoveBtnW, CSSize.CalMoveBtnH, 0, Gravity.CENTER_VERTICAL, 0, 0, 0, 0));
        layoutBtn.addView(CreateUtil.createDummyView(getContext(), false, 10));
        layoutBtn.addView(m_btnLeft,  new LinearParam(CSSize.CalMoveBtnW, CSSize.CalMoveBtnH, 0, Gravity.CENTER_VERTICAL, 0, 0, 0, 0));
        // Only the month label has a weight, so it takes all of the width left after the four
        // fixed-size buttons.
        layoutBtn.addView(m_labelMonth, new LinearParam(0, MATCH_PARENT, 100, Gravity.CENTER_VERTICAL, 0, 0, 0, 0));
        layoutBtn.addView(m_btnRight,  new LinearParam(CSSize.CalMoveBtnW, CSSize.CalMoveBtnH, 0, Gravity.CENTER_VERTICAL, 0, 0, 0, 0));
        layoutBtn.addView(CreateUtil.createDummyView(getContext(), false, 10));
        layoutBtn.addView(m_btnRightY, new LinearParam(CSSize.CalMoveBtnW, CSSize.CalMoveBtnH, 0, Gravity.CENTER_VERTICAL, 0, 0, 0, 0));
        layoutBtn.addView(CreateUtil.createDummyView(getContext(), false, 10));

        m_layoutBase.addView(layoutBtn, MATCH_PARENT, CSSize.SelectCalMove);
        
        //달력 배치
        m_pager = new Pager(getContext());
        m_pager.setPageGap(20);
        m_pager.setOnChangePageListener(this);

        // Pager height is the panel height minus the top bar, the move row, the date row and the
        // confirm row. createDayView divides this same value into six day rows.
        m_nPagerHeight = CSSize.SelectCalHeight - CSSize.CommontTopHeight - CSSize.SelectCalMove - CSSize.SelectCalDate - CSSize.SelectCalConfirm;

        m_layoutBase.addView(m_pager, new LinearParam(MATCH_PARENT, m_nPagerHeight));

        // 달력 생성
        m_arrCalView = new SubCalView[3];
        // The three pages get ids 0..2, which match their positions in m_arrCalView. The pager
        // cycles through them, and setMonthData fills them relative to m_nViewIndex.
        for (int i = 0; i < m_arrCalView.length; i++) {
            m_arrCalView[i] = new SubCalView(getContext());            
            m_arrCalView[i].setId(i);
        }
        m_pager.setSubView(m_arrCalView, 0, CSSize.SelectCalWidth);

        // 아래 텝부분(날자)
        BRFrame layoutSel = new BRFrame(getContext());
        // Shows the chosen date as text, or "start : date" while a term is being picked.
        m_labelSelDay = CreateUtil.createLabel(getContext(), Gravity.CENTER, 16, CSHeader.CTextGray);
        LinearParam lp1 = new LinearParam(CSSize.SizeBtnWidth, CSSize.MonthBtnHeight);
        LinearParam lp2 = new LinearParam(0, MATCH_PARENT, 130);
        FrameParam fp = new FrameParam(MATCH_PARENT, MATCH_PARENT);
        
        lp1 = new LinearParam(CSSize.SizeBtnWidth, CSSize.MonthBtnHeight);
        lp1.gravity = Gravity.CENTER_VERTICAL;
        lp2.gravity = Gravity.CENTER_VERTICAL;

        layoutSel.addView(m_labelSelDay, fp);
        m_layoutBase.addView(layoutSel, MATCH_PARENT, CSSize.SelectCalDate);

        // 확인버튼
        m_btnConfirm = CreateUtil.createButton(getContext(), CSStr.ID_CONFIRN, Gravity.CENTER, CSHeader.getTextNormalColor(), this);
        // Confirm sits below the date label. Its text changes with the selection level, and
        // onClick gives it a different action at each level.
        m_btnConfirm.setBackground(DrawUtil.getRectBorder(0, 0xffaaaaaa, 1, 2));
        LinearParam lp = new LinearParam(MATCH_PARENT, CSSize.SelectCalConfirm, 0, 0, CSSize.padding10, 0, 0);
        m_layoutBase.addView(m_btnConfirm, lp);
    }

    /**
     * Wraps the text in a SpannableString with an UnderlineSpan over its whole length, then sets
     * it on the term label.
     */
    private void setTermText(String s) {
        SpannableString sp = new SpannableString(s);
        sp.setSpan(new UnderlineSpan(), 0, sp.length(), 0);
        m_btnTerm.setText(sp);
    }

    /** 초기 날자 선택 보여주기(오늘날자로 초기화)
     * @param date : 선택할 날자 */
    public void show(DateForm date) {
        show(date, null);
    }

    /**
     * Opens the picker. With date2 null it picks one day; otherwise it opens in term mode at level
     * 1. m_selday and m_dateE are set before setMonthData because SubCalView.setMonth reads them
     * to mark the start and end cells while it fills the grid.
     */
    public void show(DateForm date1, DateForm date2) {
        m_isOpenTerm = date2 != null;

        m_nTemrLv = -1;

        if (m_isOpenTerm) {
            m_nTemrLv = 1;
        }

        m_labelTitle.setText(m_isOpenTerm ? CSStr.ID_TERM_START : CSStr.ID_SEL_DATE);

        // 기간설정 버튼처리
        m_btnTerm.setVisibility(View.GONE);
        setTermText(CSStr.ID_SET_TERM);

        m_today = CalendarUtils.getTodayYMD();

        // 설정하려는 날자가 있으면 해당 년도, 월로 선택일을 설정하고 그렇지 않을경우 오늘날자로 초기화함.
        int day = m_today.day; // 선택일
        // A null date1, or one whose year is not positive, falls back to the current month and
        // today's day number.
        if (date1 != null && date1.year > 0) {
            m_curYear  = date1.year;
            m_curMonth = date1.month;
            day        = date1.day;
        }
        else {
            m_curYear  = m_today.year;
            m_curMonth = m_today.month;
        }

        // 선택한 날자 설정
        m_selday = new DateForm(m_curYear, m_curMonth, day);
        // The end date is copied into a new DateForm, so it is kept in a separate object from
        // date2.
        m_dateE  = m_isOpenTerm ? new DateForm(date2) : null;

        setVisibility(View.VISIBLE);
        
        // Starts with the centre page (index 1) on the current month, so both neighbouring pages
        // are filled.
        setMonthData(1);

        // In term mode setMonth has already marked the start and end cells. In single mode the
        // chosen day is highlighted and written to the label after the grid is refilled, because
        // refilling clears every highlight.
        if (m_isOpenTerm) {
            m_arrCalView[m_nViewIndex].getDayBolock(m_selday.day);
            m_arrCalView[m_nViewIndex].getDayBolock(m_dateE.day);
        }
        else {
            m_arrCalView[m_nViewIndex].selectDay(m_selday.day);
            m_labelSelDay.setText(CalendarUtils.getTextYMD(m_selday.year, m_selday.month, m_selday.day));
        }

        m_btnConfirm.setText(m_isOpenTerm ? CSStr.ID_TERM_END : CSStr.ID_COMPLETE);
    }

    /**
     * Hides the overlay only. The selection state stays until the next show().
     */
    public void hide() {
        setVisibility(View.GONE);
    }

    /** 기간설정 버튼 사용여부 설정 함수 */
    public void setUseTermBtn() {
        // Makes the term toggle visible; show() hides it again on its next call.
        m_btnTerm.setVisibility(View.VISIBLE);
    }

    /** 레이아웃 크기 재설정
     */
    public void refreshLayout() {
        // Recomputes the panel size from the fold state: a width of 470 scaled units when flat,
        // otherwise 670, and a height of 830. Only the base layout and the pager page width
        // change; the pager height and the day row heights keep the values from construction.
        CSSize.SelectCalWidth  = SizeCtrl.transWidthForCheck(App.gPoldState == CSHeader.FOLD_ST_FLAT ? 470 : 670);
        CSSize.SelectCalHeight = SizeCtrl.transHeightForCheck(830);

        BRUtil.changeParam(m_layoutBase, CSSize.SelectCalWidth, CSSize.SelectCalHeight);
        m_pager.setPageWidth(CSSize.SelectCalWidth);
        m_layoutBase.requestLayout();
    }

    /**
     * Asks CalendarUtils for the month data and takes its year and month back as the current
     * values. Language index 0 writes the Korean year-month form; other languages write a
     * zero-padded month, so month 3 is shown as "03 . " followed by the year.
     */
    private void setTextMonth() {
        // The holiday country comes from the stored preference "KEY_HOLI_CONTRY" and defaults to
        // CSHeader.ID_HOLI_KR.
        int flag = CSDataCtrl.getPFC().getInt("KEY_HOLI_CONTRY", CSHeader.ID_HOLI_KR);
        MonthForm t = CalendarUtils.getMonthData(m_curYear, m_curMonth, flag);

        m_curYear  = t.year;
        m_curMonth = t.month;

        if (App.gIndexLanguge == 0) {
            m_labelMonth.setText(m_curYear + "년 " + m_curMonth + "월");
        }
        else {
            m_labelMonth.setText((m_curMonth < 10 ? "0" : "") + m_curMonth + " . " + m_curYear);
        }
    }

    /**
     * Fills the pages around the new centre index, with wraparound. For index 1, page 0 gets the
     * previous month, page 1 the current month and page 2 the next month. For index 0, page 2 gets
     * the previous month; for index 2, page 0 gets the next month.
     */
    private void setMonthData(int index) {
        m_nViewIndex = index;

        int[] pre = CalendarUtils.getPreMonth(m_curYear, m_curMonth);
        int[] nxt = CalendarUtils.getNextMonth(m_curYear, m_curMonth);

        if (m_pager != null) {
            // At January 1930 the pager gets 2 instead of 1 in setBlockLR, and no previous month
            // is written to the left neighbour.
            if (m_curYear == 1930 && m_curMonth == 1) {
                m_pager.setBlockLR(2);
            }
            else {
                m_pager.setBlockLR(1);
                m_arrCalView[(index - 1) < 0 ? 2 : (index - 1)].setMonth(pre[0], pre[1]);
            }

            m_arrCalView[index].setMonth(m_curYear, m_curMonth);
            m_arrCalView[(index + 1) > 2 ? 0 : (index + 1)].setMonth(nxt[0], nxt[1]);
        }

        // Runs after the pages are filled, so the label shows the same year and month that
        // setMonth used.
        setTextMonth();
    }

    /**
     * 달력페이지 터치이벤트
     */
    @Override
    public void onTouchPager(View v, MotionEvent evt) {}

    /*** 날자를 선택한다.**/
    private void selectDay(DateForm date) {
        // For term levels, a tap is checked before it is accepted. At level 2, a checkSame result
        // of 0 against the start date shows popup 540, and a result of -1 shows popup 541; in both
        // cases the tap is rejected.
        if (m_nTemrLv > 0) {
            if (m_nTemrLv == 2) {
                if (m_selday.checkSame(date) == 0) {
                    new BRPopup(getContext(), CSStr.get(540)).show();
                    return;
                }
                else if (m_selday.checkSame(date) == -1) {
                    new BRPopup(getContext(), CSStr.get(541)).show();
                    return;
                }
            }
            // The tapped day is highlighted at once. The level change waits 200 ms, so the
            // highlight is visible before the start mark or the confirm action follows.
            m_arrCalView[m_nViewIndex].selectDay(date.day);

            postDelayed(new Runnable() {
                @Override
                public void run() {
                    // m_nTemrLv is read when the runnable runs, not when the tap happens. A level
                    // change inside the 200 ms window therefore decides which branch runs.
                    if (m_nTemrLv == 1) {
                        m_selday = date;
                        m_arrCalView[m_nViewIndex].selectDay(date.day, true);
                        m_labelSelDay.setText(CSStr.ID_START + " : " + CalendarUtils.getTextYMD(date.year, date.month, date.day));
                        processTerm(2);
                    }
                    else if (m_nTemrLv == 2) {
                        // Storing the end date and then firing confirm reports the term through
                        // onClick's level-2 branch and hides the view.
                        m_dateE = date;
                        m_btnConfirm.callOnClick();
                    }
                }
            }, 200);
        }
        else {
            // Single-date mode: each tap replaces the selection and moves the highlight.
            m_selday  = date;
            m_arrCalView[m_nViewIndex].selectDay(date.day);
            m_labelSelDay.setText(CalendarUtils.getTextYMD(date.year, date.month, date.day));
        }
    }

    /** 오늘날자 설정
     */
    private void goToday() {
        // Moves the current year and month to today, then refreshes the label and all three pages
        // through refresh().
        DateForm d = CalendarUtils.getTodayYMD();

        m_curYear  = d.year;
        m_curMonth = d.month;

        setTextMonth();
        refresh();
    }

    /**
     * Moves one year and keeps the month: true goes forward up to 2099, false goes back down to
     * 1930. An uninitialised month starts from today.
     */
    private void changeYearData(boolean flag) {
        if (m_curYear == -1 || m_curMonth == -1) {
            DateForm d = CalendarUtils.getTodayYMD();
            m_curYear  = d.year;
            m_curMonth = d.month;
        }

        if (flag) {
            if (++m_curYear > 2099)
                m_curYear = 2099;
        }
        else {
           if (--m_curYear < 1930)
               m_curYear = 1930;
        }

        setTextMonth();
        refresh();
    }

    /** 한달을 변경한다.
     * @param p true 이면 이전달, false 이면 다음달 */
    public void changeMonthData(boolean p) {
        // true steps back one month and false steps forward, wrapping the year. Month 1 going back
        // becomes month 12 of the year before, and month 12 going forward becomes month 1 of the
        // next year. The result is then clamped to 1930-01 .. 2099-12.
        if (m_curYear == -1 || m_curMonth == -1) {
            DateForm d = CalendarUtils.getTodayYMD();
            m_curYear  = d.year;
            m_curMonth = d.month;
        }

        if (p) {
            if (--m_curMonth <= 0) {
                m_curYear--;
                m_curMonth = 12;
            }
        }
        else {
            if (++m_curMonth >= 13) {
                m_curYear++;
                m_curMonth = 1;
            }
        }

        if (m_curYear < 1930) {
            m_curYear  = 1930;
            m_curMonth = 1;
        }

        if (m_curYear >= 2100) {
            m_curYear  = 2099;
            m_curMonth = 12;
        }

        setTextMonth();
        refresh();
    }

    /**
     * Confirm works by level. At level 1 it accepts m_selday as the start and moves to end
     * selection. At level 2 it needs an end date and reports the term. Otherwise it reports the
     * single date. The move buttons and the term toggle are handled after that.
     */
    @Override
    public void onClick(View v) {
        if (v.equals(m_btnConfirm)) {
            if (m_nTemrLv == 1) {
                m_arrCalView[m_nViewIndex].selectDay(m_selday.day, true);
                m_labelSelDay.setText(CSStr.ID_START + " : " + CalendarUtils.getTextYMD(m_selday.year, m_selday.month, m_selday.day));
                processTerm(2);
            }
            else if (m_nTemrLv == 2) {
                // Popup 552 is shown and the view stays open until an end day has been tapped.
                if (m_dateE == null) {
                    new BRPopup(getContext(), CSStr.get(552)).show();
                    return;
                }
                m_listener.onSelectedTermDate(this, m_selday, m_dateE);
                hide();
            }
            else {
                m_listener.onSelectedDate(this, m_selday);
                hide();
            }
        }
        else if (v.equals(m_btnLeft)) {
            changeMonthData(true);
        }
        else if (v.equals(m_btnRight)) {
            changeMonthData(false);
        }
        else if (v.equals(m_btnLeftY)) {
            changeYearData(false);
        }
        else if (v.equals(m_btnRightY)) {
            changeYearData(true);
        }
        else if (v.equals(m_btnTerm)) {
            // The term label toggles. When any term level is active it returns to single-date
            // mode; otherwise it starts term selection at level 1.
            if (m_nTemrLv > 0)
                processTerm(-1);
            else processTerm(1);
        }
    }

    /**
     * Sets the level and updates the labels for it. A flag below 1 resets to -1 and restores the
     * single-date texts. A flag of 1 or 2 switches the title and confirm texts. Any other flag
     * only stores the level.
     */
    private void processTerm(int flag) {
        m_nTemrLv = flag;

        if (flag < 1) {
            m_nTemrLv = -1;
            setTermText(CSStr.ID_SET_TERM);
            m_labelTitle.setText(CSStr.ID_SEL_DATE);
            m_btnConfirm.setText(CSStr.ID_COMPLETE);

            // Once the level is -1, selectDay takes its single-date branch, so the stored start
            // date is highlighted as a plain selection again.
            selectDay(m_selday);
        }
        else switch (flag) {
            case 1:
                setTermText(CSStr.ID_CANCLE_TERM);
                m_labelTitle.setText(CSStr.ID_TERM_START);
                m_btnConfirm.setText(CSStr.ID_TERM_END);
                break;
            case 2:
                // Entering end selection always drops any earlier end date, so the confirm action
                // at level 2 needs a new tap first.
                m_dateE = null;
                m_labelTitle.setText(CSStr.ID_TERM_END);
                m_btnConfirm.setText(CSStr.ID_COMPLETE);
                break;
        }
    }

    public int getYear() {
        return m_curYear;
    }

    public int getMonth() {
        return m_curMonth;
    }

    public void refresh() {
        // Refills all three pages around the current page index without moving it.
        setMonthData(m_nViewIndex);
    }

    /** 뒤로가기 버튼 이벤트 처리 함수 */
    public void pressBackKey() {
        // Back depends on the level. At level 1, a view opened in term mode closes; if term mode
        // was entered with the toggle, the toggle click returns to single-date mode. At level 2 it
        // returns to start selection, and in single-date mode it closes the view.
        if (m_nTemrLv == 1) {
            if (m_isOpenTerm) {
                hide();
                setId(-1);
            }
            else {
                m_btnTerm.callOnClick();
            }
        }
        else if (m_nTemrLv == 2) {
            processTerm(1);
        }
        else {
            hide();
            setId(-1);
        }
    }

    /** Left/Right page 가 변경될때 호출됨. */
    @Override
    public void onChangedPage(int index, View v, int command) {
        // Called by the pager after a swipe. Command 1 moves one month back and command 2 one
        // month forward; any other command keeps the month. The result is clamped to 1930-01 ..
        // 2099-12. The new page index becomes the centre: a swipe forward from index 1 to index 2
        // refills page 1 with the previous month and page 0 with the next month.
        int[] temp = null;
        if (command == 1) { // 왼쪽
            temp = CalendarUtils.getPreMonth(m_curYear, m_curMonth);
        }
        else if (command == 2){ // 오른쪽
            temp = CalendarUtils.getNextMonth(m_curYear, m_curMonth);
        }

        if (temp != null) {
            m_curYear  = temp[0];
            m_curMonth = temp[1];
        }

        if (m_curYear < 1930) {
            m_curYear  = 1930;
            m_curMonth = 1;
        }

        if (m_curYear >= 2100) {
            m_curYear  = 2099;
            m_curMonth = 12;
        }

        setMonthData(index);
    }

    @Override
    public void onPreChangePage(int i, View v, int command) {}

    //############################## Class Block ########################################

    /**달력 날자를 관리하기 위한 아이템 정보 */
    class DayItem {
        /**
         * Holds a day number for a lookup list searched by findDayItem.
         */
        int day;

        public DayItem(int day) { this.day = day; }
    }

    /** 한달 단위 달력 뷰
     */
    class SubCalView extends BRFrame implements View.OnClickListener {
        /**
         * One month page: a weekday header row above six rows of seven DayBlock cells. Cells are
         * reused on every setMonth call.
         */
        private BRLinear[] m_layoutRow;
        private BRLinear m_layoutMain;
        /**
         * 42 cells in row-major order, so cell i sits in column i % 7 of row i / 7.
         */
        private DayBlock[] m_arrVDay;
        private ArrayList<DayItem> m_listDayItem;

        private BRLinear m_layoutWeek;
        private BRLabel[] m_arrWeek;

        public SubCalView(Context context) {
            super(context);

            m_listDayItem = new ArrayList<>();

            BRLinear layoutBase = new BRLinear(getContext());
            addView(layoutBase, MATCH_PARENT, MATCH_PARENT);

            m_layoutMain = new BRLinear(getContext(), 1);
            m_layoutMain.setBackgroundColor(CSTheme.getColor(CSTheme.ColorID.ID_COLOR_BG));
            layoutBase.addView(m_layoutMain, new LinearParam(MATCH_PARENT, MATCH_PARENT));

            createWeekView();
            createDayView();
        }

        /**
         * selDay and selRowIndex are used only by refresh(). yearC and monthC hold the month this
         * page last showed, and onClick builds its date from them.
         */
        String selDay;
        int selRowIndex;
        int yearC;
        int monthC;

        /**
         * Builds the weekday header from CSHeader.gStartWeek: a value of 0 starts the week on
         * Sunday, and any other value starts on Monday and puts Sunday last.
         */
        private void createWeekView() {
            String[] strWeekSunday = {
                CSStr.ID_SUN, CSStr.ID_MON, CSStr.ID_TUE, CSStr.ID_WED, CSStr.ID_THU, CSStr.ID_FRI, CSStr.ID_SAT
            };

            String[] strWeek = {
                CSStr.ID_MON, CSStr.ID_TUE, CSStr.ID_WED, CSStr.ID_THU, CSStr.ID_FRI, CSStr.ID_SAT, CSStr.ID_SUN
            };

            String s;

            // 요일 라벨
            m_layoutWeek = new BRLinear(getContext(), 0);
            m_layoutMain.addView(m_layoutWeek, new LinearParam(MATCH_PARENT, CSSize.CalMonWeekHeight));

            m_arrWeek = new BRLabel[7];

            String[] arr;
            for (int i = 0; i < 7; i++) {
                arr = CSHeader.gStartWeek == 0 ? strWeekSunday : strWeek;
                s = arr[i];
                m_arrWeek[i] = CreateUtil.createLabel(getContext(), s, Gravity.CENTER, 12, 0xff999999);
                m_layoutWeek.addView(m_arrWeek[i], new LinearParam(0, MATCH_PARENT, 1));
            }
        }

        /**
         * Splits the space left after the header into six equal rows. With a row height of 80,
         * each selection circle in a DayBlock is 60, because its size is 75% of the row height.
         * The first row and the first column get different LinearParam values from the other rows
         * and columns.
         */
        private void createDayView() {
            m_layoutRow = new BRLinear[6];
            m_arrVDay   = new DayBlock[42];

            BRLinear layoutBase = new BRLinear(getContext(), 1);
            layoutBase.setBackgroundColor(Color.TRANSPARENT);
            m_layoutMain.addView(layoutBase, new LinearParam(MATCH_PARENT, 0, 60));

            int height = (m_nPagerHeight - CSSize.CalMonWeekHeight) / 6;
            int index  = 0;

            for (int i = 0; i < m_layoutRow.length; i++) {
                m_layoutRow[i] = new BRLinear(getContext(), 0);
                if (i == 0)
                    layoutBase.addView(m_layoutRow[i], new LinearParam(MATCH_PARENT, height, 0, 0, 1, 0, 1));
                else layoutBase.addView(m_layoutRow[i], new LinearParam(MATCH_PARENT, height, 0, 0, 0, 0, 1));

                for (int j = 0; j < 7; j++) {
                    m_arrVDay[index] = new DayBlock(getContext(), (int) (height * 0.75f));

                    if (j == 0)
                        m_layoutRow[i].addView(m_arrVDay[index], new LinearParam(0, height, 1, 1, 0, 1, 0));
                    else m_layoutRow[i].addView(m_arrVDay[index], new LinearParam(0, height, 1, 0, 0, 1, 0));

                    index++;
                }
            }
        }

        /**
         * Colours a day label by column and holiday flag. current=false selects the paler "3"
         * colour variants used for days of the previous or next month. With a Sunday-first week,
         * column 0 gets the holiday colour and column 6 the Saturday colour. With a Monday-first
         * week, columns 6 and 5 get them. For example, cell 13 is column 6.
         */
        private void setHolyDayLabel(SunDay day, int index, BRLabel label, boolean current) {
            if (CSHeader.gStartWeek == 0) {
                if (day.isHolly) {
                    label.setTextColor(current ? CSHeader.ColorHolly : CSHeader.ColorHolly3);
                }
                else {
                    int mod = index % 7;
                    if (mod == 0) {
                        label.setTextColor(current ? CSHeader.ColorHolly : CSHeader.ColorHolly3);
                    }
                    else if (mod == 6) {
                        label.setTextColor(current ? CSHeader.ColorSat : CSHeader.ColorSat3);
                    }
                    else {
                        label.setTextColor(current ? CSHeader.getTextNormalColor(CSHeader.ColorNormal) : CSHeader.ColorNormal3);
                    }
                }
            }
            else if (day.isHolly) {
                label.setTextColor(current ? CSHeader.ColorHolly : CSHeader.ColorHolly3);
            }
            else {
                int mod = index % 7;
                if (mod == 6) {
                    label.setTextColor(current ? CSHeader.ColorHolly : CSHeader.ColorHolly3);
                }
                else if (mod == 5) {
                    label.setTextColor(current ? CSHeader.ColorSat : CSHeader.ColorSat3);
                }
                else {
                    label.setTextColor(current ? CSHeader.getTextNormalColor(CSHeader.ColorNormal) : CSHeader.ColorNormal3);
                }
            }
        }

        /** 달력 날자 설정 */
        public void setMonth(int y, int m) {
            // 달력 주 설정
            String[] strWeekSunday = {
                CSStr.ID_SUN, CSStr.ID_MON, CSStr.ID_TUE, CSStr.ID_WED, CSStr.ID_THU, CSStr.ID_FRI, CSStr.ID_SAT
            };

            // The weekday labels are rewritten on every fill, so a change to gStartWeek after
            // construction still shows up in the header.
            String[] strWeek = {
                CSStr.ID_MON, CSStr.ID_TUE, CSStr.ID_WED, CSStr.ID_THU, CSStr.ID_FRI, CSStr.ID_SAT, CSStr.ID_SUN
            };

            for (int ii = 0; ii < 7; ii++) {
                String[] arr = CSHeader.gStartWeek == 0 ? strWeekSunday : strWeek;
                m_arrWeek[ii].setText(arr[ii]);
            }

            yearC  = y;
            monthC = m;

            // 공휴일 처리 옵션
            int flag = CSDataCtrl.getPFC().getInt("KEY_HOLI_CONTRY", CSHeader.ID_HOLI_KR);

            // The requested year and month are taken back from the returned MonthForm, and the
            // neighbouring months used for the leading and trailing cells are based on those
            // values.
            MonthForm dayInfo = CalendarUtils.getMonthData(yearC, monthC, flag);

            yearC  = dayInfo.year;
            monthC = dayInfo.month;

            int[] pre = CalendarUtils.getPreMonth(yearC, monthC);
            int[] nxt = CalendarUtils.getNextMonth(yearC, monthC);

            MonthForm tempBef = CalendarUtils.getMonthData(pre[0], pre[1], flag);
            MonthForm tempAft = CalendarUtils.getMonthData(nxt[0], nxt[1], flag);

            // Converts dayInfo.startWeek into the zero-based column of day 1. With a Sunday-first
            // week, a value of 1 puts day 1 in column 0. With a Monday-first week, the value is
            // reduced by 1 and 0 wraps to 7, so a value of 1 puts day 1 in the last (Sunday)
            // column and a value of 3 in column 1.
            int startWeek = dayInfo.startWeek - (CSHeader.gStartWeek == 0 ? 0 : 1); // 시작주
            startWeek = startWeek < 1 ? 7 : startWeek;

            startWeek = (startWeek - 1);
            // end is the first cell after the month, and index is the first day number shown from
            // the previous month. Take day 1 in column 3 with a 30-day previous month and a 31-day
            // month: cells 0..2 show 28, 29 and 30, cells 3..33 show days 1..31, and cells 34..41
            // show days 1..8 of the next month.
            int end   = dayInfo.dateCnt + startWeek;
            int index = tempBef.dateCnt - startWeek + 1;

            DateForm todayYMD = CalendarUtils.getTodayYMD();
            int toYear  = todayYMD.year;
            int toMonth = todayYMD.month;
            int today   = todayYMD.day;
            // -10 never matches a day number, so the today flag is set only on the page that shows
            // today's month.
            if (toYear != yearC || monthC != toMonth) {
                today = -10;
            }
            int dateEnd = 1;

            int dates = 1;
            // 전달, 다음달은 일 만 설정
            for (int i = 0; i < m_arrVDay.length; i++) {
                // Every cell is reset first, because the same 42 cells are reused for every month.
                clearLabel(m_arrVDay[i]);

                // 클릭 가능한 이번달 날자 (그 외는 0)
                int clickDay = 0;

                // Trailing cells show next-month days in the pale colours and are not clickable.
                if (end <= i) {
                    m_arrVDay[i].labelDay.setText(dateEnd + "");
                    setHolyDayLabel(tempAft.arrDay[dateEnd - 1], i, m_arrVDay[i].labelDay, false);
                    dateEnd++;
                }
                else if (startWeek <= i) {
                    if (startWeek <= i) {
                        SunDay d = dayInfo.arrDay[dates - 1];

                        m_arrVDay[i].labelDay.setText(dates + "");
                        setHolyDayLabel(d, i, m_arrVDay[i].labelDay, true);

                        // The holiday and Saturday flags are read back from the colour that
                        // setHolyDayLabel has just applied.
                        if (m_arrVDay[i].labelDay.getTextColor() == CSHeader.ColorHolly) {
                            m_arrVDay[i].isHolly = true;
                        }
                        else if (m_arrVDay[i].labelDay.getTextColor() == CSHeader.ColorSat) {
                            m_arrVDay[i].isSat = true;
                        }

                        if (today == dates)
                            m_arrVDay[i].isToday = true;

                        // A lunar date label is shown only on lunar days 1 and 15.
                        if (d.lDate.day == 1) {
                            setLunaLabel(m_arrVDay[i].labelLuna, d.lDate);
                        }
                        if (d.lDate.day == 15) {
                            setLunaLabel(m_arrVDay[i].labelLuna, d.lDate);
                        }

                        // In a view opened in term mode, the cells equal to m_selday and m_dateE
                        // get the start and end marks. In term mode entered with the toggle, only
                        // the start is marked, and only at level 2.
                        if (m_isOpenTerm) {
                            if (m_selday != null && m_selday.checkSame(new DateForm(yearC, monthC, dates)) == 0) {
                                markSE(m_arrVDay[i], CSStr.ID_START);
                            }
                            else if (m_dateE != null && m_dateE.checkSame(new DateForm(yearC, monthC, dates)) == 0) {
                                markSE(m_arrVDay[i], CSStr.ID_END2);
                            }
                        }
                        else if (m_nTemrLv == 2) {     // 반복주기 설정
                            if (m_selday.checkSame(new DateForm(yearC, monthC, dates)) == 0)
                                markSE(m_arrVDay[i], CSStr.ID_START);
                        }

                        // Only cells of this month get a non-zero clickDay.
                        clickDay = dates;
                        dates++;
                    }
                }
                else {
                    // Leading cells show days of the previous month, continuing from index
                    // upwards, in the pale colours.
                    m_arrVDay[i].labelDay.setText(index + "");
                    setHolyDayLabel(tempBef.arrDay[index - 1], i, m_arrVDay[i].labelDay, false);
                    index++;
                }

                // A clickable cell stores its day in both the label id and its tag. Other cells
                // are reset to id 0 and no tag. getDayBolock and selectDay match on this id, so
                // only days of the shown month can match.
                if (clickDay > 0) {
                    m_arrVDay[i].labelDay.setOnClickListener(this);
                    m_arrVDay[i].labelDay.setId(clickDay);
                    m_arrVDay[i].labelDay.setTag(Integer.valueOf(clickDay));
                }
                else {
                    m_arrVDay[i].labelDay.setOnClickListener(null);
                    m_arrVDay[i].labelDay.setId(0);
                    m_arrVDay[i].labelDay.setTag(null);
                }
            }
        }

        /**
         * Linear search that returns the first item with the given day, or null.
         */
        private DayItem findDayItem(int day) {
            for (int i = 0; i < m_listDayItem.size(); i++) {
                if (day == m_listDayItem.get(i).day)
                    return m_listDayItem.get(i);
            }
            return null;
        }

        /**
         * Returns the cell whose label id equals day, or null when no current-month cell has that
         * day.
         */
        public DayBlock getDayBolock(int day) {
            for (int i = 0; i < m_arrVDay.length; i++) {
                if (m_arrVDay[i].labelDay.getId() == day)
                    return m_arrVDay[i];
            }
            return null;
        }

        public void selectDay(int day) { selectDay(day, false); }
        /**
         * First clears the start label, the circle and any dimming on every current-month cell,
         * then highlights the cell that matches day. isStart adds the start label, a lighter
         * circle and a half-transparent day number. Otherwise it draws the stronger circle at full
         * opacity. The circle fill depends on the dark theme.
         */
        public void selectDay(int day, boolean isStart) {
            for (int i = 0; i < m_arrVDay.length; i++) {
                if (m_arrVDay[i].labelDay.getId() > 0) {
                    if (m_arrVDay[i].labelStart.getVisibility() == View.VISIBLE)
                        m_arrVDay[i].labelStart.setVisibility(View.GONE);
                    if (m_arrVDay[i].vBack.getVisibility() == View.VISIBLE)
                        m_arrVDay[i].vBack.setVisibility(View.GONE);
                    if (m_arrVDay[i].labelDay.getAlpha() < 1)
                        m_arrVDay[i].labelDay.setAlpha(1.0f);
                }

                if (m_arrVDay[i].labelDay.getId() == day) {
                    m_arrVDay[i].vBack.setVisibility(View.VISIBLE);
                    if (isStart) {
                        m_arrVDay[i].labelStart.setVisibility(View.VISIBLE);
                        m_arrVDay[i].labelStart.setText(CSStr.ID_START);
                        m_arrVDay[i].vBack.setBackground(DrawUtil.getCircleBorder((CSTheme.gTheme == CSTheme.THEME_DARK ? 0x22ffffff : 0x0a000000),
                            0x44000000, CSSize.padding1));
                        m_arrVDay[i].labelDay.setAlpha(0.5f);
                    }
                    else {
                        if (m_arrVDay[i].labelStart.getVisibility() == View.VISIBLE)
                            m_arrVDay[i].labelStart.setVisibility(View.GONE);
                        m_arrVDay[i].vBack.setBackground(DrawUtil.getCircleBorder((CSTheme.gTheme == CSTheme.THEME_DARK ? 0x44ffffff : 0x26000000),
                            0x99000000, CSSize.padding2));
                        if (m_arrVDay[i].labelDay.getAlpha() < 1.0f)
                            m_arrVDay[i].labelDay.setAlpha(1.0f);
                    }
                }
            }
        }

        @Override
        public void onClick(View v) {
            // Only current-month cells carry an Integer tag. The date is built from this page's
            // year and month and passed to the outer selectDay.
            if (v.getTag() != null && (v.getTag() instanceof Integer)) {
                int day = (Integer)v.getTag();
                SelectCalView.this.selectDay(new DateForm(yearC, monthC, day));
            }
        }

        /**
         * createDayView adds only DayBlock children to the rows, so the cast holds for every child
         * of the selected row.
         */
        private void refresh() {
            for (int i = 0; i < m_layoutRow[selRowIndex].getChildCount(); i++) {
                DayBlock calEvent = (DayBlock) m_layoutRow[selRowIndex].getChildAt(i);
            }
        }
    }

    /**
     * Marks a cell as a term endpoint: it shows the given text, draws a faint circle and drops the
     * day number to 20% opacity.
     */
    private void markSE(DayBlock b, String txt) {
        b.labelStart.setVisibility(View.VISIBLE);
        b.labelStart.setText(txt);
        b.vBack.setVisibility(View.VISIBLE);
        b.vBack.setBackground(DrawUtil.getCircleBorder(0x11eeeeee, 0x66000000, CSSize.padding1));
        b.labelDay.setAlpha(0.2f);
    }

    /**
     * Returns a cell to its blank state: no text, circle, start label, dimming, background or
     * flags. The lunar label is restored to its default look, because setLunaLabel changes its
     * gravity, size and colour.
     */
    private void clearLabel(DayBlock b) {
        b.labelDay.setText("");
        if (b.vBack.getVisibility() == View.VISIBLE)
            b.vBack.setVisibility(View.GONE);
        if (b.labelStart.getVisibility() == View.VISIBLE)
            b.labelStart.setVisibility(View.GONE);
        if (b.labelDay.getAlpha() < 1)
            b.labelDay.setAlpha(1.0f);
        b.setBackgroundColor(0);
        b.isToday = false;
        b.isHolly = false;
        b.isSat = false;

        b.labelLuna.setText("");
        b.labelLuna.setTextColor(CSHeader.CTextLGray);
        b.labelLuna.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        b.labelLuna.setTypeLabelLen(0);
        b.labelLuna.setSingleLine();
        b.labelLuna.setTextSize(10.5f);
        b.labelLuna.setBackgroundColor(0);
        b.labelLuna.setTextScaleX(1.0f);
    }

    /**
     * Writes the lunar month and a two-digit day in brackets, so month 3 day 1 becomes "(3.01)". A
     * leap month gets the CSStr.ID_LEAP prefix inside the brackets. The label is then centred and
     * coloured differently from clearLabel's defaults.
     */
    private void setLunaLabel(BRLabel label, LunaDate date) {
        label.setText(date.isLeaf ? String.format("(" + CSStr.ID_LEAP + "%d.%02d)", date.month, date.day) :
                     String.format("(%d.%02d)", date.month, date.day));
        label.setGravity(Gravity.CENTER);
        label.setTypeLabelLen(0);
        label.setTextColor(CSHeader.CTextDLGray);
        label.setTextSize(11);
    }

    public void onClickMoveBtn(int i) {
    }

    @Override
    public void onBtnClick(View v) {
        // The image back button does the same as the system back key.
        if (v.equals(m_btnBack)) {
            pressBackKey();
        }
    }

    /**
     * One grid cell, layered in the order the views are added. The start label is at the bottom,
     * then the selection circle, then the day number, and the lunar date row is on top.
     */
    class DayBlock extends BRFrame {
        public boolean isToday = false;        // 오늘날자 여부
        public boolean isHolly = false;		// 빨간색 처리 요일 여부
        public boolean isSat = false;          // 파란색 처리 요일 여부
        public BRLinear layoutMo;
        public BRLabel labelLuna;
        public BRLabel labelDay;
        public BRLabel labelStart;
        public View vBack;

        public DayBlock(Context context, int size) {
            super(context);

            // The day label starts transparent, and setMonth sets its real colour through
            // setHolyDayLabel.
            setBackgroundColor(Color.TRANSPARENT);

            // 날자 선택 배경 뷰
            vBack = new View(getContext());

            // 날자
            labelDay = CreateUtil.createLabel(getContext(), "", Gravity.CENTER, 17, Color.TRANSPARENT);
            labelDay.setBold();

            labelStart = CreateUtil.createLabel(getContext(), CSStr.ID_START, Gravity.CENTER, 14, CSTheme.getColor(CSTheme.ColorID.ID_COLOR_TEXT));
            labelStart.setBold();

            // 음력
            layoutMo = new BRLinear(getContext(), 1);
            labelLuna = createLabel();

            FrameParam fp = new FrameParam(MATCH_PARENT, MATCH_PARENT);
            // The lunar row starts below the day number, and another padding5 is added when the
            // system font scale is at least 1.3 so larger text does not overlap it.
            fp.topMargin = CSSize.CalDayHeight + CSSize.padding10;

            if (getResources().getConfiguration().fontScale >= 1.3f) {
                fp.topMargin += CSSize.padding5;
            }

            addView(labelStart, new FrameParam(0, 0, CSSize.padding10, 0, MATCH_PARENT, MATCH_PARENT));
            // The selection circle has the fixed size passed in from createDayView (75% of the row
            // height) and is centred in the cell.
            addView(vBack, new FrameParam(0, 0, CSSize.padding5, 0, size, size, Gravity.CENTER));
            addView(labelDay, new FrameParam(0, 0, CSSize.padding10, 0, MATCH_PARENT, MATCH_PARENT));
            addView(layoutMo, fp);
            layoutMo.addView(labelLuna, new LinearParam(MATCH_PARENT, 0, 1, 1, 0, 1, CSSize.padding2));
        }

        /**
         * Builds the left-aligned single-line label used for the lunar date, with a small left
         * padding.
         */
        private BRLabel createLabel() {
            BRLabel label = CreateUtil.createLabel(getContext(), Gravity.LEFT | Gravity.CENTER_VERTICAL, 12, CSHeader.CTextBlack);
            label.setTypeLabelLen(0);
            label.setSingleLine();
            label.setPadding(CSSize.padding5, 0, 0, 0);

            return label;
        }
    }
}
