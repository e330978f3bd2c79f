/*
 * Full-screen panel listing one month's gratitude entries, with a five-month picker, a totals
 * dashboard and a fourteen-day challenge tracker on top. show() builds the view tree once through
 * createControl(); init() then selects today's month, and refresh() loads that month from
 * CSDataCtrl, fills m_arrData for the list adapter getView and redraws the dashboard. Challenge
 * progress is held in the shared App.gStateChal string and mirrored into CSDataCtrl.getPFC() keys.
 * startChallenge sets "1", addChalDate sets "2" at fourteen stamps, and endChallenge sets "0" or
 * "3"; checkChallenge, checkChallengeState and the popups read these values. User actions reach
 * the host only through OnThanksHomeListener type codes.
 */
package com.talbetec.app.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRListView;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.control.BRPopup.OnPopupBtnListener;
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
import com.talbetec.app.common.CSTheme.ColorID;
import com.talbetec.app.common.CSTheme.ImageID;
import com.talbetec.app.format.DailyData;
import com.talbetec.app.format.MonthData;
import com.talbetec.app.format.RegistData;
import com.jaldalor.cstandard.R;

import java.util.ArrayList;

/**
 * Hosts the whole screen as a frame. The main column fills it, while challenge buttons are added
 * straight to this frame at bottom-left so they float over the list. It implements three
 * callbacks: plain clicks, image-button clicks and list row creation.
 */
public class ThanksHomeView extends BRFrame implements View.OnClickListener, BRListView.onListGetViewListener,
        BRImgBtn.OnBtnClickListener {
    /**
     * Ids for the two header image buttons, read back in onBtnClick.
     */
    public static final int ID_CANCEL = 655;
    public static final int ID_REGIST = 656;
    /**
     * Type codes passed as the first argument of onClickForHomeThanks; the host tells them apart
     * by value, so they must stay distinct.
     */
    public static final int ID_THANKS_TYPE_BACK = 3553;
    public static final int ID_THANKS_TYPE_REGIST = 3554;
    public static final int ID_THANKS_DAILY_DETAIL = 3555;
    public static final int ID_THANKS_CHALEN_AD = 3556;
    public static final int ID_THANKS_TYPE_REGIST_AD = 3557;
    /**
     * Base id for the five month buttons, which get 900 to 904; onClick maps an id back to its
     * array slot by subtracting this base.
     */
    public static final int ID_BTN_MONTH = 900;
    /**
     * Static flag read only by fail_2. When set, the first button reports ID_THANKS_TYPE_REGIST_AD
     * with the missed day, instead of recording a second failure and requesting
     * ID_THANKS_CHALEN_AD.
     */
    public static boolean DAY_AD_OK = false;

    // 챌린지
    public static final int ID_CHAL_REGI = 901;
    /**
     * 901 and 902 also equal month button ids. onClick matches the challenge button by reference
     * before its id-range test, so the clash never reaches the month branch.
     */
    public static final int ID_CHAL_INFO = 902;

    /**
     * Reset to the current date on every show(). It is static, so all instances share it, and most
     * date checks below compare against it.
     */
    private static DateForm m_today;

    // view	
    private BRLinear m_layoutMain, m_layoutTop , m_layoutList;
    /**
     * Shown instead of the list when the selected month has no entries.
     */
    private BRLinear m_layoutEmpty;
    private BRImgBtn m_btnCancel, m_btnRegist;

    private BRLabel m_labelTitle, m_labelEmpty;
    private BRLabel m_labelYear;
    private BRButton m_btnWriteEmpty;

    private BRListView m_listView;

    /**
     * Dashboard box that holds either the totals row (m_layoutBoradInner0) or the 14-cell
     * challenge grid (m_layoutChalDays); refreshDashBord keeps exactly one of the two visible.
     */
    private BRLinear m_layoutBorad, m_layoutBoradInner0, m_layoutChalDays;
    private BRLabel m_labelAvrnDate, m_labelLinkDate, m_labelCountTh;
    /**
     * Fourteen cells, with index i*7+j for row i and column j, each tagged with its DateForm. A
     * stamped cell has empty text, which getMissDay relies on.
     */
    private BRLabel[] m_labelChalDays;
    private BRButton m_btnChelRegi, m_btnChelShare, m_btnChelGoogle;

    private View m_arrLeft, m_arrRight;
    /**
     * Five buttons showing two months before the current month, the current month in slot 2, and
     * two months after.
     */
    private BRButton[] m_btnMonths;

    /**
     * Zero until the first selectMonth call, so that call never hits its no-change early return.
     */
    private int m_nCurYear = 0;
    private int m_nCurMonth = 0;

    /**
     * Rows for the list adapter, one per day with a gratitude entry, rebuilt by refresh().
     */
    ArrayList<RegistData> m_arrData = new ArrayList<>();
    /**
     * Dates stamped in the current challenge, persisted as a tab-joined string under KEY_CHAL_DAY
     * by saveChalDay and reloaded by loadChalDay.
     */
    ArrayList<DateForm> m_arrChal = new ArrayList<>();

    /**
     * Event window bounds compared with m_today. The start date and m_endGF bound the window in
     * which challenge buttons appear; m_endDayEv decides whether joining or rejoining is still
     * offered.
     */
    private DateForm m_startDayEv = new DateForm(2025, 12, 13);
    private DateForm m_endDayEv = new DateForm(2026, 2, 15);

    private DateForm m_endGF = new DateForm(2026, 3, 9);

    /**
     * Set in addChalDate right before it opens the share flow itself; together with
     * m_isCompletePopup it keeps compPopup from showing on later refreshes.
     */
    private boolean m_isFirstComplete = false; // 14개 완료팝업,공유 띄웠냐 아니냐
    private boolean m_isCompletePopup = false; // 팝업을 띄웠냐 안띄웠냐

    private OnThanksHomeListener m_listener;

    /**
     * Only stores the listener. Views are built lazily by the first show(), so methods that touch
     * child views must not run before it.
     */
    public ThanksHomeView(Context context, OnThanksHomeListener listenr) {
        super(context);
        m_listener = listenr;

    }

    /**
     * Builds the view tree once: a header row with back and write buttons, the year label, the
     * month picker row, the dashboard, and a rounded box that stacks the list and its empty state
     * in the same space. refresh() decides which of the last two is visible.
     */
    public void createControl() {
        this.setClickable(true);
        this.setBackgroundColor(CSHeader.getPopupHideColor());
        this.setPadding(CSSize.padding10);

        // Side and bottom margins shared by the dashboard and list box; refreshDashBord repeats
        // the same pair when it swaps dashboard heights.
        int size = CSSize.padding30;
        int size2 = CSSize.padding40;

        m_layoutMain = new BRLinear(getContext(), BRLinear.VERTICAL);
        m_layoutMain.setBackgroundResource(CSTheme.getImg(ImageID.ID_BG_POPUP));
        this.addView(m_layoutMain, new FrameParam(0, 0, 0, 0, FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT));

        Drawable lineLayerDraw = DrawUtil.getRectBorder(Color.TRANSPARENT, CSTheme.getColor(ColorID.ID_COLOR_LINE), CSSize.HeaderLineSize, 8);
        m_layoutTop = new BRLinear(getContext(), BRLinear.HORIZONTAL);
        m_layoutTop.setPadding(CSSize.padding10, 0, CSSize.padding10, 0);
        m_layoutTop.setBackground(lineLayerDraw);
        m_layoutMain.addView(m_layoutTop, new LinearParam(LinearParam.MATCH_PARENT, CSSize.CommontTopHeight));

        LinearParam paramCancel = new LinearParam(CSSize.RegistBtnHeight, CSSize.RegistBtnHeight, 0, 0, Gravity.CENTER_VERTICAL);
        LinearParam paramTitle = new LinearParam(0, LinearParam.MATCH_PARENT, 1);
        LinearParam paramCal = new LinearParam(CSSize.TopMiniBtnHeight, CSSize.TopMiniBtnHeight, 0, Gravity.CENTER_VERTICAL, 0, 0, 0, 0);

        LinearParam paramRegist = new LinearParam(CSSize.RegistBtnHeight, CSSize.RegistBtnHeight, 0, 0, Gravity.CENTER_VERTICAL);

        m_btnCancel = new BRImgBtn(getContext(), CSTheme.getImg(ImageID.ID_IMG_CIRCLE), CSTheme.getImg(ImageID.ID_IMG_BACK), this);
        m_labelTitle = CreateUtil.createLabel(getContext(), CSStr.ID_THANKS_TITLE, 17, 22, CSTheme.getColor(ColorID.ID_COLOR_TITLE));
        m_btnRegist = new BRImgBtn(getContext(), CSTheme.getImg(ImageID.ID_IMG_CIRCLE), CSTheme.getImg(ImageID.ID_IMG_PEN), this);
        m_layoutTop.addView(m_btnCancel, paramCancel);
        m_layoutTop.addView(m_labelTitle, paramTitle);
        m_layoutTop.addView(m_btnRegist, paramRegist);
        m_btnCancel.setId(ID_CANCEL);
        m_btnRegist.setId(ID_REGIST);
        
        // year
        m_labelYear = CreateUtil.createLabel(getContext(), "", 17, 20, CSTheme.getColor(ColorID.ID_COLOR_TITLE));
        BRLinear layoutBtn = new BRLinear(getContext(), BRLinear.HORIZONTAL);
        layoutBtn.setPadding(CSSize.padding50, 0);
        // Five slots; selectMonth fills their labels and highlights slot 2.
        m_btnMonths = new BRButton[5];

        m_arrLeft = new View(getContext());
        m_arrLeft.setAlpha(0.7f);
        m_arrLeft.setBackgroundResource(CSTheme.getImg(ImageID.ID_ARROW_LEFT));
        m_arrLeft.setOnClickListener(this);
        m_arrRight = new View(getContext());
        m_arrRight.setAlpha(0.7f);
        m_arrRight.setBackgroundResource(CSTheme.getImg(ImageID.ID_ARROW_RIGHT));
        m_arrRight.setOnClickListener(this);

        // Dummy views of equal weight sit around the arrows and between the buttons so the gaps
        // spread evenly across the row.
        layoutBtn.addView(CreateUtil.createDummyView(getContext(), false, 1));
        // Arrow width is two thirds of the month button size; for example, a 90 px button gives a
        // 60 px arrow after the int cast.
        layoutBtn.addView(m_arrLeft, new LinearParam((int) (CSSize.ThanksMonthBtn / 1.5), CSSize.ThanksMonthBtn, 0, Gravity.CENTER_VERTICAL, 0, 0, CSSize.padding12, 0));
        for (int i = 0; i < m_btnMonths.length; i++) {
            m_btnMonths[i] = CreateUtil.createButton(getContext(), 0, 17, 17, CSTheme.getColor(ColorID.ID_COLOR_TITLE), this);
            m_btnMonths[i].setId(ID_BTN_MONTH + i);
            layoutBtn.addView(m_btnMonths[i], new LinearParam(CSSize.ThanksMonthBtn, CSSize.ThanksMonthBtn, 0, 0, 0, CSSize.padding12, 0));
            // No spacer follows the last month button, so the right arrow comes directly after it.
            if (i < (m_btnMonths.length - 1)) {
                layoutBtn.addView(CreateUtil.createDummyView(getContext(), false, 1));
            }
        }
        layoutBtn.addView(m_arrRight, new LinearParam((int) (CSSize.ThanksMonthBtn / 1.5), CSSize.ThanksMonthBtn, 0, Gravity.CENTER_VERTICAL, 0, 0, 0, 0));
        layoutBtn.addView(CreateUtil.createDummyView(getContext(), false, 1));

        m_layoutMain.addView(m_labelYear, new LinearParam(LinearParam.MATCH_PARENT, LinearParam.WRAP_CONTENT, 0, 0, CSSize.padding15, 0, 0));
        m_layoutMain.addView(layoutBtn, new LinearParam(LinearParam.MATCH_PARENT, LinearParam.WRAP_CONTENT, 0, 0, CSSize.padding15, 0, CSSize.padding15));

        // 데쉬보드
        m_layoutBorad = new BRLinear(getContext(), BRLinear.VERTICAL);
        m_layoutBorad.setPadding(CSSize.padding20, 0, CSSize.padding20, 0);
        m_layoutBorad.setBackground(DrawUtil.getRoundRectBorder(CSSize.padding30, 0, CSTheme.getColor(ColorID.ID_COLOR_LINE), 2));
        // Height starts at ThanksCountViewH for the totals view; refreshDashBord replaces these
        // params with ThanksCountViewH2 while the challenge grid is shown.
        m_layoutMain.addView(m_layoutBorad, new LinearParam(LinearParam.MATCH_PARENT, CSSize.ThanksCountViewH, 0, size2, size, size2, 0));

        m_layoutBoradInner0 = new BRLinear(getContext(), BRLinear.HORIZONTAL);
        m_labelAvrnDate = CreateUtil.createLabel(getContext(), 17, 18, CSHeader.getTextNormalColor(CSHeader.CTextDGray), 0);
        m_labelLinkDate = CreateUtil.createLabel(getContext(), 17, 28, CSHeader.getTextNormalColor(CSHeader.CTextDGray), 0);
        m_labelCountTh = CreateUtil.createLabel(getContext(), 17, 18, CSHeader.getTextNormalColor(CSHeader.CTextDGray), 0);


        // The link-count label and the totals row split the dashboard height evenly by weight 10
        // to 10.
        m_layoutBorad.addView(m_labelLinkDate, new LinearParam(LinearParam.MATCH_PARENT, 0, 10, 0, CSSize.padding18, 0, 0));
        m_layoutBorad.addView(m_layoutBoradInner0, new LinearParam(LinearParam.MATCH_PARENT, 0, 10, 0, 0, 0, CSSize.padding12));

        m_layoutBoradInner0.addView(m_labelAvrnDate, new LinearParam(0, LinearParam.MATCH_PARENT, 1, 0, 0, 0, 0));
        m_layoutBoradInner0.addView(m_labelCountTh, new LinearParam(0, LinearParam.MATCH_PARENT, 1, 0, 0, 0, 0));

        m_layoutList = new BRLinear(getContext(), BRLinear.VERTICAL);
        m_layoutList.setPadding(0, 2, 0, CSSize.padding12);
        m_layoutList.setBackground(DrawUtil.getRoundRectBorder(CSSize.padding30, CSHeader.getWhiteColor(), CSTheme.getColor(ColorID.ID_COLOR_LINE), 2));
        // Weight 1 with zero height lets the list box take whatever vertical space is left after
        // the fixed-height parts above.
        m_layoutMain.addView(m_layoutList, new LinearParam(LinearParam.MATCH_PARENT, 0, 1, size2, size, size2, size2));

        m_listView = new BRListView(getContext(), this);
        // 0xffffff has a zero alpha byte, so the selector draws fully transparent and a tapped row
        // shows no highlight.
        m_listView.setSelector(new PaintDrawable(0xffffff));

        m_layoutEmpty = new BRLinear(getContext(), BRLinear.VERTICAL);
        m_labelEmpty = CreateUtil.createLabel(getContext(), CSStr.get(595), 17, 20, CSTheme.getColor(ColorID.ID_COLOR_TITLE));
        m_btnWriteEmpty = CreateUtil.createButton(getContext(), CSStr.ID_THANKS_WRITE, 0, 17, 18, CSTheme.getColor(ColorID.ID_COLOR_TITLE), this);
        m_btnWriteEmpty.setBackground(DrawUtil.getRoundRectBorder(CSSize.padding30, 0, CSTheme.getColor(ColorID.ID_COLOR_TITLE), 1));
        //listView setting
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        {
            Drawable verticalthumbDrawable=getResources().getDrawable(R.drawable.img_scroll, getContext().getTheme());
            m_listView.setVerticalScrollbarThumbDrawable(verticalthumbDrawable);
        }

        // Spacer weights 100, 60 and 140 place the message about a third of the way down, with the
        // write button below it.
        m_layoutEmpty.addView(CreateUtil.createDummyView(getContext(), true, 100));
        m_layoutEmpty.addView(m_labelEmpty, new LinearParam(-2, -2, 0, 1));
        m_layoutEmpty.addView(CreateUtil.createDummyView(getContext(), true, 60));
        m_layoutEmpty.addView(m_btnWriteEmpty, new LinearParam(-2, -2, 0, 1));
        m_layoutEmpty.addView(CreateUtil.createDummyView(getContext(), true, 140));

        m_labelEmpty.setTypeLabelLen(0);
        m_labelEmpty.setPadding(CSSize.padding30, 0, CSSize.padding30, 0);
        m_btnWriteEmpty.setPadding(CSSize.padding30, CSSize.padding15, CSSize.padding30, CSSize.padding15);

        // List and empty layout share the box; refresh() makes exactly one of them visible, and
        // the GONE one takes no space.
        m_layoutList.addView(m_listView, new LinearParam(LinearParam.MATCH_PARENT, LinearParam.MATCH_PARENT, 2, 0, 2, 0));
        m_layoutList.addView(m_layoutEmpty, new LinearParam(LinearParam.MATCH_PARENT, LinearParam.MATCH_PARENT, 2, 0, 2, 0));
        
        //isLand
        if(App.gPoldState == CSHeader.FOLD_ST_FLAT)
            refreshLayout();
    }

    /**
     * Entry point each time the screen opens. It builds the views on first use, rereads today's
     * date and jumps to today's month. It then updates the challenge buttons, which need m_today
     * set first.
     */
    public void show() {
        if (m_layoutMain == null) {
            createControl();
        }
        m_today = CalendarUtils.getTodayYMD();// 현재 날짜 설정
        init(m_today);

        setVisibility(VISIBLE);

        checkChallenge();
    }

    /**
     * selectMonth may return early when the month is unchanged, but refresh() always runs, so data
     * edited elsewhere still appears.
     */
    private void init(DateForm day) {
        selectMonth(day.year, day.month);
        refresh();
    }

    // 챌린지 버튼
    private void checkChallenge() {
        // Left margin matches refreshLayout: padding150 plus padding20 when unfolded flat,
        // otherwise padding20, so the buttons stay clear of the wide side margin.
        int size = App.gPoldState == CSHeader.FOLD_ST_FLAT?(CSSize.padding150+CSSize.padding20):CSSize.padding20;
        // checkSame must return -1 against the start and 1 against m_endGF. A 0 (same day) on
        // either side falls to the else branch and hides every button.
        if (m_today.checkSame(m_startDayEv) == -1 && m_today.checkSame(m_endGF) == 1) 	// 이벤트 기간 아니면 버튼 없음
        {
            if ("0".equals(App.gStateChal) || "1".equals(App.gStateChal)) 				// 미참여 또는 진행 중
            {
                if (m_btnChelRegi == null) {
                    String chalTxt = "챌린지\n등록";

                    m_btnChelRegi = CreateUtil.createButton(getContext(), chalTxt, 0, 17, 13, CSTheme.getColor(ColorID.ID_COLOR_TITLE), this);
                    m_btnChelRegi.setBackground(DrawUtil.getCircleBorder(0xaaffffff, CSTheme.getColor(ColorID.ID_COLOR_TITLE), CSSize.padding3));
                    this.addView(m_btnChelRegi, new FrameParam(size, 0, CSSize.padding20, 0, CSSize.HeaderHeight, CSSize.HeaderHeight, Gravity.BOTTOM | Gravity.LEFT));
                }
                // Still in state 0 with checkSame against m_endDayEv returning 1: joining is
                // offered, and id ID_CHAL_REGI makes showEevenRegist show the register action.
                if ("0".equals(App.gStateChal) && m_today.checkSame(m_endDayEv) == 1) // 등록 기간 중
                {
                    m_btnChelRegi.setId(ID_CHAL_REGI);
                    m_btnChelRegi.setText("챌린지\n등록");
                }
                else if("0".equals(App.gStateChal)) // 등록 기간이 지나면 버튼 없애기
                {
                    m_btnChelRegi.setVisibility(GONE);
                }
                else // 챌린지 진행 중
                {
                    // Id ID_CHAL_INFO makes showEevenRegist offer the end-challenge action
                    // instead.
                    m_btnChelRegi.setId(ID_CHAL_INFO);
                    m_btnChelRegi.setText("챌린지\n정보");
                }
            }
            else if ("2".equals(App.gStateChal)) 	// 참여완료 - 카카오 공유, 구글설문지 작성
            {
                if (m_btnChelRegi != null)
                    m_btnChelRegi.setVisibility(View.GONE);

                if (m_btnChelShare == null) {
                    String shareTxt = "챌린지\n공유";

                    m_btnChelShare = CreateUtil.createButton(getContext(), shareTxt, 0, 17, 13, CSTheme.getColor(ColorID.ID_COLOR_TITLE), this);
                    m_btnChelShare.setBackground(DrawUtil.getCircleBorder(0xaaffffff, CSTheme.getColor(ColorID.ID_COLOR_TITLE), CSSize.padding3));
                    // A bottom margin of padding40 plus one button height stacks the share button
                    // above the form button, which sits padding20 from the bottom.
                    this.addView(m_btnChelShare, new FrameParam(size, 0, CSSize.padding40 + CSSize.HeaderHeight, 0, CSSize.HeaderHeight, CSSize.HeaderHeight, Gravity.BOTTOM | Gravity.LEFT));
                }
                if (m_btnChelGoogle == null) {
                    String gooTxt = "구글폼\n작성";

                    m_btnChelGoogle = CreateUtil.createButton(getContext(), gooTxt, 0, 17, 13, CSTheme.getColor(ColorID.ID_COLOR_TITLE), this);
                    m_btnChelGoogle.setBackground(DrawUtil.getCircleBorder(0xaaffffff, CSTheme.getColor(ColorID.ID_COLOR_TITLE), CSSize.padding3));
                    this.addView(m_btnChelGoogle, new FrameParam(size, 0, CSSize.padding20, 0, CSSize.HeaderHeight, CSSize.HeaderHeight, Gravity.BOTTOM | Gravity.LEFT));
                }
            }
            else if ("3".equals(App.gStateChal)) 	// 챌린지 종료 - 아무것도 없음
            {
                if (m_btnChelRegi != null)
                    m_btnChelRegi.setVisibility(View.GONE);

                if (m_btnChelShare != null)
                    m_btnChelShare.setVisibility(View.GONE);

                if (m_btnChelGoogle != null)
                    m_btnChelGoogle.setVisibility(View.GONE);
            }

        }
        else // 이벤트 기간 아님
        {
            if (m_btnChelRegi != null)
                m_btnChelRegi.setVisibility(View.GONE);

            if (m_btnChelShare != null)
                m_btnChelShare.setVisibility(View.GONE);

            if (m_btnChelGoogle != null)
                m_btnChelGoogle.setVisibility(View.GONE);
        }
    }

    /**
     * Only hides the view; views and data stay, so the next show() reuses them.
     */
    public void hide() {
        this.setVisibility(GONE);
    }

    /**
     * Loads the selected month and keeps, for each day, only the first entry whose kind is
     * KIND_THANK, so a day with two such entries still yields one row. It then toggles list versus
     * empty view, resizes the adapter and redraws the dashboard.
     */
    public void refresh() {
        MonthData tmpData = CSDataCtrl.getInstance().loadMonthData(m_nCurYear, m_nCurMonth);
        m_arrData.clear();

        DailyData day;
        for (int i = 0; i < tmpData.arrDailyData.size(); i++) {
            day = tmpData.arrDailyData.get(i);
            for (int j = 0; j < day.arrData.size(); j++) {
                if ("KIND_THANK".equals(day.arrData.get(j).kind)) {
                    RegistData regData = new RegistData(day);
                    regData.copy(day.arrData.get(j));
                    m_arrData.add(regData);
                    break;
                }
            }
        }
        if (m_arrData.size() <= 0) {
            m_layoutEmpty.setVisibility(View.VISIBLE);
            m_listView.setVisibility(View.GONE);
        } else {
            m_layoutEmpty.setVisibility(View.GONE);
            m_listView.setVisibility(View.VISIBLE);
        }

        // setSize follows the data change so the adapter asks getView for exactly m_arrData.size()
        // rows.
        m_listView.setSize(m_arrData.size());
        m_listView.notifyDataSetChanged();
        refreshDashBord();
    }

    /**
     * Switches the dashboard between two layouts. In states 1 and 2 it shows the fourteen-day grid
     * under the challenge title and calls checkChallengeState; otherwise it shows the link count,
     * daily average and total count from CSHeader.
     */
    private void refreshDashBord() {
        // Cleared first so text from one layout never lingers into the other.
        m_labelLinkDate.setText("");

        int size = CSSize.padding30;
        int size2 = CSSize.padding40;
        if ("1".equals(App.gStateChal) || "2".equals(App.gStateChal))
        {
            m_layoutBoradInner0.setVisibility(View.GONE);

            // The grid is built once per challenge start. fail_1 and endChallenge drop it, so the
            // next build uses the new KEY_CHAL_STARTDAY.
            if (m_layoutChalDays == null) {
                m_layoutChalDays = new BRLinear(getContext(), BRLinear.VERTICAL);
                m_layoutBorad.addView(m_layoutChalDays, new LinearParam(LinearParam.MATCH_PARENT, 0, 25, 0, CSSize.padding20, 0, CSSize.padding5));

                m_labelChalDays = new BRLabel[14];
                // Cells get consecutive dates from the stored start: cell 0 is the start day and
                // cell 13 is thirteen days later, reached by repeated getNextDay.
                DateForm startDay = new DateForm(CSDataCtrl.getPFC().getString("KEY_CHAL_STARTDAY"));
                BRLinear layer0 = new BRLinear(getContext());
                BRLinear layer1 = new BRLinear(getContext());
                m_layoutChalDays.addView(layer0, new LinearParam(LinearParam.MATCH_PARENT, 0, 1));
                m_layoutChalDays.addView(layer1, new LinearParam(LinearParam.MATCH_PARENT, 0, 1));
                for (int i = 0; i < 2; i++) {
                    for (int j = 0; j < 7; j++) {
                        BRLabel labelDate = CreateUtil.createLabel(getContext(), startDay.toStringMonDay(), 17, 12, Color.WHITE);
                        labelDate.setBackground(DrawUtil.getRoundRectBorder(CSSize.padding100, CSTheme.gTheme == CSTheme.THEME_DARK ?0xff777777:0xffcccccc, 0, 0));
                        if (i == 0) {
                            if (j == 0) {
                                // A weight-5 spacer before the first cell and weight-10 spacers
                                // after every cell give each row the same left inset and gaps.
                                layer0.addView(CreateUtil.createDummyView(getContext(), false, 5));
                            }
                            layer0.addView(labelDate, new LinearParam(CSSize.ThanksChalDaySize, CSSize.ThanksChalDaySize, 0, 0, 0, 0, 0));
                            layer0.addView(CreateUtil.createDummyView(getContext(), false, 10));
                        } else if (i == 1) {
                            if (j == 0) {
                                layer1.addView(CreateUtil.createDummyView(getContext(), false, 5));
                            }
                            layer1.addView(labelDate, new LinearParam(CSSize.ThanksChalDaySize, CSSize.ThanksChalDaySize, 0, 0, 0, 0, 0));
                            layer1.addView(CreateUtil.createDummyView(getContext(), false, 10));
                        }
                        // The tag keeps the cell's date for checkChallengeState, getMissDay and
                        // the stamp matching.
                        labelDate.setTag(startDay);
                        m_labelChalDays[i * 7 + j] = labelDate;
                        startDay = CalendarUtils.getNextDay(startDay);
                    }
                }
            }

            // Swaps to the taller ThanksCountViewH2 height while the grid is shown; the margins
            // stay as in createControl.
            m_layoutBorad.setLayoutParams(new LinearParam(LinearParam.MATCH_PARENT, CSSize.ThanksCountViewH2, 0, size2, size, size2, 0));
            m_labelLinkDate.setTextColor(CSTheme.getColor(ColorID.ID_COLOR_TITLE));
            m_layoutChalDays.setVisibility(View.VISIBLE);

            m_labelLinkDate.setTextSize(18);
            m_labelLinkDate.setText(CSStr.ID_14CHAL_TITLE);
            // Runs after the grid exists, because checkChallengeState reads m_labelChalDays.
            checkChallengeState();
        }
        else
        {
            m_layoutBorad.setLayoutParams(new LinearParam(LinearParam.MATCH_PARENT, CSSize.ThanksCountViewH, 0, size2, size, size2, 0));
            m_labelLinkDate.setTextColor(CSHeader.getTextNormalColor(CSHeader.CTextDGray));
            m_layoutBoradInner0.setVisibility(View.VISIBLE);
            if (m_layoutChalDays != null)
                m_layoutChalDays.setVisibility(View.GONE);

            m_labelLinkDate.setTextSize(28);
            m_labelLinkDate.setText(String.format(CSStr.ID_HOME_LINKED, "" + CSHeader.gLinkCount));

            // 소수점 첫째 자리까지, ".0"은 생략
            String avrn = (Math.round(CSHeader.gDayAvrn * 10) / 10f) + "";
            if (avrn.indexOf(".0") > 0)
                avrn = avrn.replace(".0", "");

            m_labelAvrnDate.setText(String.format(CSStr.ID_HOME_AVRN, "" + avrn));
            m_labelCountTh.setText(String.format(CSStr.ID_HOME_COUNT, "" + CSHeader.gTotalCount));
        }
    }

    /**
     * Handles the header image buttons. Back reports ID_THANKS_TYPE_BACK; the pen button reports
     * ID_THANKS_TYPE_REGIST with no entry and no date.
     */
    @Override
    public void onBtnClick(View btn) {
        int btnID = btn.getId();
        if (btnID == ID_CANCEL) {
            m_listener.onClickForHomeThanks(ID_THANKS_TYPE_BACK, null, null, null);
        } else if (btnID == ID_REGIST) {
            if ("1".equals(App.gStateChal)) {
                m_listener.onClickForHomeThanks(ID_THANKS_TYPE_REGIST, null, null, null);
            } else {
                m_listener.onClickForHomeThanks(ID_THANKS_TYPE_REGIST, null, null, null);
            }
        }
    }

    /**
     * Dispatches by view identity first (empty-state write button, arrows, challenge buttons) and
     * only then by id for the month buttons.
     */
    @Override
    public void onClick(View v) {
        if (v.equals(m_btnWriteEmpty)) {
            // In the current month the host gets no date. For any other month it gets the first
            // day of the displayed month as the extra; for example, browsing an earlier March
            // passes that March's day 1.
            if (m_today.year == m_nCurYear && m_today.month == m_nCurMonth) {
                m_listener.onClickForHomeThanks(ID_THANKS_TYPE_REGIST, null, null, null);
            } else {
                DateForm selectedDay = new DateForm(m_nCurYear, m_nCurMonth, 1);
                m_listener.onClickForHomeThanks(ID_THANKS_TYPE_REGIST, null, null, selectedDay);
            }
        } else if (v.equals(m_arrLeft)) {
            int year = m_nCurYear;
            int month = m_nCurMonth - 5;
            if (month < 1) {
                month = m_nCurMonth + 7;
                year--;
            }
            selectMonth(year, month);
            refresh();
        } else if (v.equals(m_arrRight)) {
            int year = m_nCurYear;
            // The right arrow mirrors this: month 10 gives 15, so the code uses 10-7=3 in the next
            // year.
            int month = m_nCurMonth + 5;
            if (month > 12) {
                month = m_nCurMonth - 7;
                year++;
            }
            selectMonth(year, month);
            refresh();
        } else if (v.equals(m_btnChelRegi)) {
            showEevenRegist(v.getId());
        } else if (v.equals(m_btnChelShare)) {
            // Choice 0 of this two-button popup opens sharing; any other choice only closes it.
            new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2, CSStr.get(605), new OnPopupBtnListener() {
                @Override
                public boolean onSelectPopupBtn(BRPopup popup, int selectId) {
                    if (selectId == 0)
                        shareToKakao();

                    return true;
                }
            }).setTextButton(CSStr.ID_SHARE2, CSStr.ID_LATER).show();
        } else if (v.equals(m_btnChelGoogle)) {
            // Choice 0 opens the survey form. Choice 2 asks for confirmation and, on its choice 0,
            // ends the challenge as completed; other choices just close.
            new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN3, CSStr.get(609), new OnPopupBtnListener() {
                @Override
                public boolean onSelectPopupBtn(BRPopup popup, int selectId) {
                    if (selectId == 0) {
                        goGoogleForm();
                    } else if (selectId == 2) {
                        new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2, CSStr.get(613), new OnPopupBtnListener() {
                            @Override
                            public boolean onSelectPopupBtn(BRPopup popup, int selectId) {
                                if (selectId == 0) {
                                    endChallenge(true);
                                }
                                return true;
                            }
                        }).show();
                    }
                    return true;
                }
            }).setTextButton(CSStr.ID_CONFIRN, CSStr.ID_14CHAL_END_G, CSStr.ID_CANCEL).setButton3Weight(10, 20, 10).show();
        } else {
            int msId = v.getId();
            // Among views using this listener, only the month buttons carry ids of 900 or more.
            // The challenge buttons with ids 901 and 902 were already matched by reference above.
            if (msId >= ID_BTN_MONTH) {
                // 연도 경계를 넘는 월 선택 시 연도 보정
                int nextMonth = BRUtil.parseInteger(m_btnMonths[msId - ID_BTN_MONTH].getText().toString());
                if (nextMonth == 1 || nextMonth == 2) {
                    if (m_nCurMonth == 11 || m_nCurMonth == 12)
                        selectMonth(m_nCurYear + 1, nextMonth);
                    else
                        selectMonth(m_nCurYear, nextMonth);
                } else if (nextMonth == 11 || nextMonth == 12) {
                    if (m_nCurMonth == 1 || m_nCurMonth == 2)
                        selectMonth(m_nCurYear - 1, nextMonth);
                    else
                        selectMonth(m_nCurYear, nextMonth);
                } else {
                    selectMonth(m_nCurYear, nextMonth);
                }

                refresh();
            }
        }
    }

    // 가로모드 전환시 새로고침
    public void refreshLayout() {
        if (m_layoutMain != null) {
            // The cast holds because createControl and checkChallenge add these views with
            // FrameParam layouts.
            FrameParam parm = (FrameParam) m_layoutMain.getLayoutParams();
            parm.leftMargin = App.gPoldState == CSHeader.FOLD_ST_FLAT ? CSSize.padding150 : 0;
            parm.rightMargin = App.gPoldState == CSHeader.FOLD_ST_FLAT ? CSSize.padding150 : 0;
            m_layoutMain.setLayoutParams(parm);
        }
        if (m_btnChelRegi != null) {
            FrameParam parm = (FrameParam) m_btnChelRegi.getLayoutParams();
            parm.leftMargin = App.gPoldState == CSHeader.FOLD_ST_FLAT ? (CSSize.padding150+CSSize.padding20) : CSSize.padding20;
            m_btnChelRegi.setLayoutParams(parm);
        }
        if (m_btnChelShare != null) {
            FrameParam parm = (FrameParam) m_btnChelShare.getLayoutParams();
            parm.leftMargin = App.gPoldState == CSHeader.FOLD_ST_FLAT ? (CSSize.padding150+CSSize.padding20) : CSSize.padding20;
            m_btnChelShare.setLayoutParams(parm);
        }
        if (m_btnChelGoogle != null) {
            FrameParam parm = (FrameParam) m_btnChelGoogle.getLayoutParams();
            parm.leftMargin = App.gPoldState == CSHeader.FOLD_ST_FLAT ? (CSSize.padding150+CSSize.padding20) : CSSize.padding20;
            m_btnChelGoogle.setLayoutParams(parm);
        }
        CSSize.ThanksEventImgSize = SizeCtrl.transWidthForCheck(App.gPoldState == CSHeader.FOLD_ST_FLAT ? 480 : 690);
        CSSize.ThanksChalDaySize = SizeCtrl.transWidthForCheck(App.gPoldState == CSHeader.FOLD_ST_FLAT ? 34 : 58);
    }

    /**
     * Paints the grid and, while the challenge runs, decides whether the user missed days. Each
     * cell is first reset to its date text and grey pill; then each stamped date from loadChalDay
     * turns its cell into the stamp image with empty text. State 1 then checks for misses, and
     * state 2 shows the completion popup once.
     */
    private void checkChallengeState() {
        if ("1".equals(App.gStateChal) || "2".equals(App.gStateChal)) // 챌린지 진행 또는 완료
        {
            DateForm startDay = new DateForm(CSDataCtrl.getPFC().getString("KEY_CHAL_STARTDAY"));

            loadChalDay();
            // Resetting first matters because the grid survives across refreshes; without it, a
            // date removed through removeChalDay would keep its stamp.
            for (int i = 0; i < m_labelChalDays.length; i++) {
                DateForm tmpDay = (DateForm) m_labelChalDays[i].getTag();
                m_labelChalDays[i].setText(tmpDay.toStringMonDay());

                m_labelChalDays[i].setBackground(DrawUtil.getRoundRectBorder(CSSize.padding100, CSTheme.gTheme == CSTheme.THEME_DARK ?0xff777777:0xffcccccc, 0, 0));
            }
            
            for (int i = 0; i < m_arrChal.size(); i++) {
                for (int j = 0; j < m_labelChalDays.length; j++) {
                    // A checkSame result of 0 means the same calendar day; break stops at the
                    // first matching cell, since each grid date appears once.
                    if (((DateForm) m_labelChalDays[j].getTag()).checkSame(m_arrChal.get(i)) == 0) {
                        m_labelChalDays[j].setBackgroundResource(CSTheme.getImg(ImageID.ID_IMG_CHAL_STAMP));
                        m_labelChalDays[j].setText("");
                        break;
                    }
                }
            }

            if ("1".equals(App.gStateChal)) // 챌린지 진행
            {
                // gap = limitDay minus stamped days. Example: limitDay 6 with five stamps gives
                // gap 1 and the single-miss branch; limitDay 7 with five stamps gives gap 2 and
                // the multi-miss branch.
                long limitDay = startDay.difference(m_today);

                if ((limitDay - m_arrChal.size()) == 1) // 1일 작성안함
                {
                    int chalFail = CSDataCtrl.getPFC().getInt("KEY_CHAL_FAIL", 0);
                    // A first miss while checkSame against m_endDayEv returns 1 offers a restart
                    // through fail_1. Any other case, including an earlier recorded failure, goes
                    // to the make-up popup fail_2.
                    if (chalFail == 0 && m_today.checkSame(m_endDayEv) == 1) // 첫 번째 실패, 등록 기간 중
                    {
                        fail_1();
                    } else if (chalFail == 0 && m_today.checkSame(m_endDayEv) == -1) 														// 첫 번째 실패, 등록 기간 이후
                    {
                        fail_2();
                    } else // 1번 이상 실패
                    {
                        fail_2();
                    }
                } else if ((limitDay - m_arrChal.size()) > 1) // 2일 이상 작성안함
                {
                    // Two or more misses still offer a restart while checkSame against m_endDayEv
                    // returns 1; otherwise fail_3 ends the challenge.
                    if (m_today.checkSame(m_endDayEv) == 1) // 등록 기간 중
                        fail_1();
                    else
                        fail_3();
                }
                // State 1 never falls through to the completion popup, and a gap of 0 or less
                // shows nothing.
                return;
            }

            // Both flags only ever turn true, so within one instance this popup shows at most
            // once, and never after addChalDate has opened its own share flow.
            if (!m_isCompletePopup && !m_isFirstComplete) // 챌린지 완료(한번도 띄우지 않음)
            {
                compPopup();
            }
        } // 그 외는 아무것도 없음
    }

    /**
     * Returns the date of the first cell whose text is not empty, which is the earliest unstamped
     * day in the grid. When every cell is stamped, it falls back to the day before m_today via
     * getAfterDay with -1.
     */
    private DateForm getMissDay() {
        for (int i = 0; i < m_labelChalDays.length; i++) {
            String tmpDay = m_labelChalDays[i].getText().toString();
            if (!tmpDay.isEmpty()) {
                return (DateForm) m_labelChalDays[i].getTag();
            }
        }
        return CalendarUtils.getAfterDay(m_today, -1);
    }

    /**
     * Rebuilds m_arrChal from KEY_CHAL_DAY, splitting on tabs as saveChalDay wrote them. An empty
     * value leaves the list empty, and an entry whose parsed year is not above 2024 is skipped.
     */
    private void loadChalDay() {
        m_arrChal.clear();

        String tmpData = CSDataCtrl.getPFC().getString("KEY_CHAL_DAY", "");
        if (!CSHeader.isEmpty(tmpData)) {
            String[] tmpCh = tmpData.split("\t");
            if (tmpCh != null && tmpCh.length > 0) {
                for (int i = 0; i < tmpCh.length; i++) {
                    DateForm tmpForm = new DateForm(tmpCh[i]);
                    if (tmpForm.year > 2024)
                        m_arrChal.add(tmpForm);
                }
            }
        }
    }

    /**
     * Restart-or-quit popup for a miss. Choice 0 records one failure in KEY_CHAL_FAIL and restarts
     * from m_today; choice 1 ends without completion.
     */
    private void fail_1() {
        new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2, CSStr.get(601), new OnPopupBtnListener() {
            @Override
            public boolean onSelectPopupBtn(BRPopup popup, int selectId) {
                if (selectId == 0) {
                    // 첫번째 실패
                    CSDataCtrl.getPFC().setInt("KEY_CHAL_FAIL", 1);
                    CSDataCtrl.getPFC().commit();

                    // Removing the grid before startChallenge matters: startChallenge calls
                    // refresh, and a surviving grid would keep labels tagged with the old start
                    // dates.
                    if (m_layoutChalDays != null) {
                        m_layoutChalDays.removeFromSuperView();
                        m_layoutChalDays = null;
                    }

                    startChallenge();
                } else if (selectId == 1) {
                    // 챌린지 종료
                    endChallenge(false);
                }
                return true;
            }
        }).setTextButton(CSStr.ID_14CHAL_AGAIN, CSStr.ID_14CHAL_END).setAutoClose(false).show();
    }

    /**
     * Make-up popup; both choice-0 paths pass the host a RegistData built from getMissDay(). When
     * DAY_AD_OK is set, it reports ID_THANKS_TYPE_REGIST_AD; otherwise it stores a failure count
     * of 2 and reports ID_THANKS_CHALEN_AD. Choice 1 ends without completion, and the first
     * button's label also follows DAY_AD_OK.
     */
    private void fail_2() {
        new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2, CSStr.get(602), new OnPopupBtnListener() {
            @Override
            public boolean onSelectPopupBtn(BRPopup popup, int selectId) {
                if (selectId == 0) {
                    // 광고보고 완료
                    if (DAY_AD_OK) {
                        m_listener.onClickForHomeThanks(ID_THANKS_TYPE_REGIST_AD, new RegistData(getMissDay()), null, null);
                    } else {
                        CSDataCtrl.getPFC().setInt("KEY_CHAL_FAIL", 2);
                        CSDataCtrl.getPFC().commit();

                        m_listener.onClickForHomeThanks(ID_THANKS_CHALEN_AD, new RegistData(getMissDay()), null, null);
                    }
                } else if (selectId == 1) {
                    // 챌린지 종료
                    endChallenge(false);
                }
                return true;
            }
        }).setTextButton(DAY_AD_OK ? CSStr.ID_WATCH_AD_COMP : CSStr.ID_WATCH_AD, CSStr.ID_14CHAL_END).setAutoClose(false).setUseBackEvent(false).show();
    }

    /**
     * Single-button popup: its only choice stores a failure count of 2 and ends the challenge
     * without completion.
     */
    private void fail_3() {
        new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN1, CSStr.get(603), new OnPopupBtnListener() {
            @Override
            public boolean onSelectPopupBtn(BRPopup popup, int selectId) {
                if (selectId == 0) {
                    // 2번 실패
                    CSDataCtrl.getPFC().setInt("KEY_CHAL_FAIL", 2);
                    CSDataCtrl.getPFC().commit();
                    // 챌린지 종료
                    endChallenge(false);
                }
                return true;
            }
        }).setAutoClose(false).setUseBackEvent(false).show();
    }

    /**
     * Completion popup; the flag is set before showing so a later refresh skips it. While
     * checkSame against m_endGF returns 1, it offers sharing (choice 0) and the survey form
     * (choice 2). After that, it shows one button that closes the challenge as completed.
     */
    private void compPopup() {
        m_isCompletePopup = true;
        if (m_today.checkSame(m_endGF) == 1) // 구글폼 기간 중
        {
            new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN3, CSStr.get(612), new OnPopupBtnListener() {
                @Override
                public boolean onSelectPopupBtn(BRPopup popup, int selectId) {
                    if (selectId == 0) {
                        shareToKakao();
                    } else if (selectId == 2) {
                        goGoogleForm();
                    }
                    return true;
                }
            }).setTextButton(CSStr.ID_SHARE2, CSStr.ID_GOOGLEFORM, CSStr.ID_LATER).show();
        } else { 	// 구글폼 기간 종료
            new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN1, CSStr.get(616), new OnPopupBtnListener() {
                @Override
                public boolean onSelectPopupBtn(BRPopup popup, int selectId) {
                    endChallenge(true);
                    return true;
                }
            }).setAutoClose(false).setUseBackEvent(false).show();
        }
    }

    /**
     * Used when the survey can no longer be filled. Choice 0 closes the challenge as completed,
     * and App.IsGoogleform is cleared right away, whatever the user picks.
     */
    public void showPopupEvEnd()	 // 구글설문지 작성 클릭시 이벤트가 종료 됐을때
    {
        new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2, CSStr.get(614), new OnPopupBtnListener() {
            @Override
            public boolean onSelectPopupBtn(BRPopup popup, int selectId) {
                if (selectId == 0) {
                    endChallenge(true);
                }
                return true;
            }
        }).show();

        App.IsGoogleform = false;
    }

    /**
     * Event sheet popup with the event image and one button whose action follows id. ID_CHAL_REGI
     * runs a country check before joining; any other id asks to confirm ending the challenge. The
     * sheet pp is captured by the handlers so later steps can close it.
     */
    public void showEevenRegist(final int id) {
        BRFrame layoutMain = new BRFrame(getContext());

        View imgBG = new View(getContext());
        imgBG.setBackgroundResource(R.drawable.img_ev_ch1); // 이벤트 이미지

        View imgGreadation = new View(getContext());
        // greadSize is a design height of 22 converted by SizeCtrl. It is both the image's top
        // offset and the height of the pink strip laid over the sheet's bottom edge.
        int greadSize = SizeCtrl.transHeightForCheck(22);
        imgGreadation.setBackground(DrawUtil.getGradientRoundRectBorder(new float[]{0, 0, 0, 0, greadSize, greadSize, greadSize, greadSize}, new int[]{0xffff8dc0, 0xffff8dc0}, 0, 0));
        String btnTxt = id == ID_CHAL_REGI ? CSStr.ID_CHAL_REGI : CSStr.ID_CHAL_END;
        BRButton btnOK = CreateUtil.createButton(getContext(), btnTxt, 0, 17, 16, Color.WHITE, null);
        btnOK.setBold();
        btnOK.setPadding(CSSize.padding25, CSSize.padding10, CSSize.padding25, CSSize.padding10);
        btnOK.setBackground(DrawUtil.getRoundRectBorder(CSSize.padding30, 0, Color.WHITE, CSSize.padding2));

        layoutMain.addView(imgBG, -1, -1);
        layoutMain.addView(btnOK, new FrameParam(0, 0, 0, 0, FrameParam.WRAP_CONTENT, FrameParam.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

        BRPopup pp = new BRPopup(getContext(), BRPopup.TYPE_POPUP_TOPCLOSE);
        // The second dimension is 1.28 times the first; for example, a ThanksEventImgSize of 500
        // gives 640 after the int cast.
        int imgW = (int) (CSSize.ThanksEventImgSize * 1.28); // 사진 가로:세로 비율 맞춤
        pp.getCenterLayout().addView(layoutMain, new FrameParam(0, 0, greadSize, 0, CSSize.ThanksEventImgSize, imgW));

        pp.getCenterLayout().setPadding(BRSizeDefine.Padding, 0, BRSizeDefine.Padding, BRSizeDefine.Padding);
        // Popup width is the image width plus padding8, and its height wraps the content.
        pp.setSize(CSSize.ThanksEventImgSize + CSSize.padding8, FrameParam.WRAP_CONTENT);
        pp.getCenterLayout().addView(imgGreadation, new FrameParam(0, 0, 0, 0, CSSize.ThanksEventImgSize, greadSize, Gravity.BOTTOM));
        pp.show();

        btnOK.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (id == ID_CHAL_REGI) {
                    // 국가 체크(한국주소만)
                    if(App.getMainActivity() != null)
                    {
                        App.getMainActivity().showProgress();
                    }
                    CountryChecker.checkIfKorea(new CountryChecker.CountryCallback() {
                        @Override
                        public void onResult(boolean isKorea) {
                            if (App.getMainActivity() == null)
                                return;
                            App.getMainActivity().runOnUiThread(() -> {
                                if(App.getMainActivity() != null)
                                {
                                    App.getMainActivity().hideProgress();
                                }
                                // Only a positive result continues to the consent popup; a
                                // negative result or an error shows a message and leaves the sheet
                                // open.
                                if (isKorea) {
                                    //유저 dialog
                                    registEv(pp);
                                } else {
                                    new BRPopup(getContext(), CSStr.get(597)).show();
                                }
                            });
                        }

                        @Override
                        public void onError(Exception e) {
                            if (App.getMainActivity() == null)
                                return;
                            App.getMainActivity().runOnUiThread(() -> {
                                if(App.getMainActivity() != null)
                                {
                                    App.getMainActivity().hideProgress();
                                }
                                new BRPopup(getContext(), CSStr.get(615)).show();
                            });
                        }
                    });
                } else {
                    // Ending asks once more. On choice 0 the sheet closes first, then
                    // endChallenge(false) resets to state 0 or closes, depending on m_endDayEv.
                    new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2, CSStr.get(608), new OnPopupBtnListener() {
                        @Override
                        public boolean onSelectPopupBtn(BRPopup popup, int selectId) {
                            if (selectId == 0) {
                                pp.close();
                                endChallenge(false);
                            }
                            return true;
                        }
                    }).show();
                }
            }
        });
    }

    /**
     * Final confirmation before joining: choice 0 closes the event sheet and starts the challenge;
     * any other choice leaves the sheet showing.
     */
    private void registEv(BRPopup pp) {
        new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2, CSStr.get(599), new OnPopupBtnListener() {
            @Override
            public boolean onSelectPopupBtn(BRPopup popup, int selectId) {
                if (selectId == 0) {
                    pp.close();
                    startChallenge();
                }
                return true;
            }
        }).setTextSize(18).setTextGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL).show();
    }

    /**
     * Starts a fourteen-day run from m_today. It sets state 1, stores the start day and empties
     * the stored stamps, then shows the range message, seeds stamps from existing entries, updates
     * buttons and redraws. endDate is thirteen days after today, so today counts as day one of
     * fourteen.
     */
    private void startChallenge() {
        DateForm endDate = CalendarUtils.getAfterDay(m_today, 13);

        App.gStateChal = "1"; // 챌린지 진행 중
        CSDataCtrl.getPFC().setString("KEY_CHAL_STARTDAY", m_today.toString());
        CSDataCtrl.getPFC().setString("KEY_CHAL_STATE", App.gStateChal);
        CSDataCtrl.getPFC().setString("KEY_CHAL_DAY", "");
        CSDataCtrl.getPFC().commit();
        m_arrChal.clear();

        String tmpMsg = String.format(CSStr.get(600), m_today.toSetingDay().substring(5), endDate.toSetingDay().substring(5));
        new BRPopup(getContext(), tmpMsg).show();
        // Must follow the clear above: checkExitingData appends to m_arrChal and saves only when
        // it found something.
        checkExitingData();
        checkChallenge();
        refresh();
    }

    /**
     * Closes or resets the challenge. isComp true always sets state 3 and clears the survey flag.
     * isComp false returns to state 0 and clears the start day while checkSame against m_endDayEv
     * returns 1, and otherwise sets state 3. The state is persisted before refresh and
     * checkChallenge read it, and the grid is dropped afterwards so a new start rebuilds it.
     */
    private void endChallenge(boolean isComp) {
        if (isComp) // 챌린지 정상적으로 마치고 설문작성 하고 돌아왔을 때
        {
            App.IsGoogleform = false;
            App.gStateChal = "3"; // 챌린지 종료
        } else {
            if (m_today.checkSame(m_endDayEv) == 1) {
                App.gStateChal = "0"; // 등록 기간 중이면 다시 참여 가능
                CSDataCtrl.getPFC().setString("KEY_CHAL_STARTDAY", "");
            } else {
                App.gStateChal = "3"; // 챌린지 종료
            }
        }

        CSDataCtrl.getPFC().setString("KEY_CHAL_STATE", App.gStateChal);
        CSDataCtrl.getPFC().commit();

        refresh();
        checkChallenge();

        if (m_layoutChalDays != null) {
            m_layoutChalDays.removeFromSuperView();
            m_layoutChalDays = null;
        }
    }

    /**
     * Seeds the new run with dates that already have a gratitude entry between m_today and
     * fourteen days later, using each search result as a date. It saves only when at least one was
     * found, so KEY_CHAL_DAY otherwise stays empty.
     */
    private void checkExitingData() {
        DateForm endDay = CalendarUtils.getAfterDay(m_today, 14);
        ArrayList arrData = CSDataCtrl.getInstance().getSearchData(m_today, endDay);
        for (int i = 0; i < arrData.size(); i++) {
            if ("KIND_THANK".equals((((RegistData) arrData.get(i)).kind)))
                m_arrChal.add((DateForm) arrData.get(i));
        }
        if (m_arrChal.size() > 0) {
            saveChalDay();
        }
    }

    /**
     * Drops the first stamped date on the same day as remData and persists the list; when no stamp
     * matches, nothing is written.
     */
    public void removeChalDay(RegistData remData) {
        for (int i = 0; i < m_arrChal.size(); i++) {
            if (m_arrChal.get(i).checkSame(remData) == 0) {
                m_arrChal.remove(i);
                saveChalDay();
                break;
            }
        }
    }

    /**
     * Joins dates with tabs and no trailing tab, so three dates give a, tab, b, tab, c. An empty
     * list stores an empty string, which loadChalDay reads as no stamps.
     */
    private void saveChalDay() {
        StringBuilder saveData = new StringBuilder();
        for (int i = 0; i < m_arrChal.size(); i++) {
            saveData.append(m_arrChal.get(i).toString());
            if (i < m_arrChal.size() - 1)
                saveData.append("\t");
        }

        String tmpData = saveData.toString();

        CSDataCtrl.getPFC().setString("KEY_CHAL_DAY", tmpData);
        CSDataCtrl.getPFC().commit();
    }

    /**
     * Adds a stamp when chData falls in the run, then persists it. At fourteen stamps, state 2 is
     * saved, checkChallenge creates the share button, and the share flow opens directly.
     */
    public void addChalDate(RegistData chData) {
        // 챌린지 기간에 포함 되면 넣는다.
        DateForm startDay = new DateForm(CSDataCtrl.getPFC().getString("KEY_CHAL_STARTDAY"));
        DateForm endDay = CalendarUtils.getAfterDay(startDay, 14);

        // A date counts if it is the start day itself or lies between the start day and start plus
        // 14. Example: start plus 13 passes, while start plus 14 gives 0 against endDay and is
        // rejected.
        if (chData.checkSame(startDay) == 0 || (chData.checkSame(startDay) == -1 && chData.checkSame(endDay) == 1)) {
            m_arrChal.add(chData);
            saveChalDay();
        } else {
            return;
        }

        if (m_arrChal.size() >= 14) {
            // 여기서 완료
            App.gStateChal = "2";
            CSDataCtrl.getPFC().setString("KEY_CHAL_STATE", App.gStateChal);
            CSDataCtrl.getPFC().commit();

            checkChallenge();

            m_isFirstComplete = true;
            // callOnClick needs m_btnChelShare built by the checkChallenge call just above, which
            // creates it only while m_today is inside the event window.
            m_btnChelShare.callOnClick();
        }
    }

    /**
     * Sets the year label and fills the five buttons with the current month centred in slot 2,
     * wrapping at year ends; it returns early when nothing changes. Example: month 1 shows 11, 12,
     * 1, 2, 3, and month 12 shows 10, 11, 12, 1, 2.
     */
    private void selectMonth(int year, int month) {
        if (year == m_nCurYear && month == m_nCurMonth)
            return;

        m_nCurYear = year;
        m_nCurMonth = month;

        m_labelYear.setText("" + year);

        for (int i = 0; i < m_btnMonths.length; i++) {
            int tmpMon = (m_nCurMonth - 2 + i);
            if (tmpMon < 1)
                tmpMon = 12 + tmpMon;
            else if (tmpMon > 12)
                tmpMon = tmpMon - 12;

            m_btnMonths[i].setText("" + tmpMon);

            // Slot 2 always holds the current month, so it alone gets the filled highlight and
            // white text; the others get an outline.
            if (i == 2) {
                m_btnMonths[i].setBackground(DrawUtil.getCircleBorder(CSTheme.getColor(ColorID.ID_COLOR_TODAY), CSTheme.getColor(ColorID.ID_COLOR_TODAY), 1));
                m_btnMonths[i].setTextColor(CSHeader.CTextWhite);
            } else {
                m_btnMonths[i].setBackground(DrawUtil.getCircleBorder(0, CSTheme.getColor(ColorID.ID_COLOR_TOP_BG2), 2));
                m_btnMonths[i].setTextColor(CSTheme.getColor(ColorID.ID_COLOR_TITLE));
            }
        }
    }

    /**
     * Lets the user pick share text in SharePopup, then sends it with the store link as plain text
     * to one fixed messaging app package. If that app is missing, ActivityNotFoundException is
     * caught and a message popup shows. The preset text differs before and after m_endDayEv.
     */
    private void shareToKakao() {
        String shareStr = CSStr.get((m_today.checkSame(m_endDayEv) == 1 ? 606 : 607));
        new SharePopup(getContext(), new SharePopup.OnShareLinstener() {
            @Override
            public void share(String engTxt) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, engTxt + "\nhttps://play.google.com/store/apps/details?id=com.jaldalor.cstandard");
                intent.setPackage("com.kakao.talk");

                try {
                    App.getMainActivity().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    new BRPopup(getContext(), CSStr.get(598)).show();
                }
            }
        }).show(shareStr);
    }

    /**
     * Opens the survey page in one specific browser package first and, when that browser is
     * missing, in whichever app handles the link. App.IsGoogleform is then set; endChallenge(true)
     * and showPopupEvEnd clear it.
     */
    private void goGoogleForm() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://survey.example/challenge"));
        intent.setPackage("com.sec.android.app.sbrowser");

        try {
            App.getMainActivity().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // 기본 브라우저로 연결한다.
            Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://survey.example/challenge"));
            App.getMainActivity().startActivity(intent2);
        }

        App.IsGoogleform = true;
    }

    /**
     * Tells callers whether a viewed day belongs to the running challenge. It returns false for
     * today and whenever the state is not 1, and true for the start day or a later day that
     * checkSame against start plus 14 reports as 1.
     */
    public boolean isChallengeTerm(DateForm viewDay) {

        // 오늘은 항상 아님
        if (m_today.checkSame(viewDay) == 0)
            return false;

        // 챌린지 중일때만 체크
        if ("1".equals(App.gStateChal)) {
            // 챌린지 기간에 포함 되는지 확인
            DateForm startDay = new DateForm(CSDataCtrl.getPFC().getString("KEY_CHAL_STARTDAY"));
            DateForm endDay = CalendarUtils.getAfterDay(startDay, 14);

            if (viewDay.checkSame(startDay) == 0 || (viewDay.checkSame(startDay) == -1 && viewDay.checkSame(endDay) == 1)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Builds or recycles a row: a date header with a detail button, then the entry's text split on
     * "<;<" into numbered lines. Example: content a<;<b gives " 1. a" with a bottom border and "
     * 2. b" without one.
     */
    @Override
    public View getView(BRListView listView, int position, View view, ViewGroup viewgroup) {
        CellThanksList fv;
        if (view == null) {
            fv = new CellThanksList(getContext());
        } else {
            fv = (CellThanksList) view;
        }

        RegistData data = m_arrData.get(position);
        String[] tmpParsing = data.content.split("<;<");

        fv.labelDate.setText(data.toSetingDay());
        // Recycled rows still hold the previous entry's lines, so the text box is emptied before
        // refilling.
        fv.layoutText.removeAllViews();

        LinearParam parms = (LinearParam) fv.layoutDate.getLayoutParams();
        // Only the first row gets a top gap; the margin is set back to 0 for recycled rows that
        // were once first.
        parms.topMargin = (position == 0 ? CSSize.padding15 : 0);
        fv.layoutDate.setLayoutParams(parms);

        int size = CSSize.padding18;
        if (tmpParsing != null && tmpParsing.length > 0) {
            for (int i = 0; i < tmpParsing.length; i++) {
                BRLabel labelText = CreateUtil.createLabel(getContext(), (" " + (i + 1) + ". " + tmpParsing[i]), 19, 16, CSHeader.getTextNormalColor(CSHeader.CTextDGray));
                if (i < tmpParsing.length - 1)
                    labelText.setBackground(DrawUtil.getRectBorder(0, CSHeader.ColorLine_d, 1, 8));

                fv.layoutText.addView(labelText, new LinearParam(LinearParam.MATCH_PARENT, CSSize.ThanksMonthBtn, 0, 0, size, 0, size, i < (tmpParsing.length - 1) ? 0 : 2));
            }
        }

        // The position is stored in the button id and read back on click, so the tap reports the
        // row's current position. The bounds check covers a list that shrank before the tap.
        fv.btnMenu.setId(position);
        fv.btnMenu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = v.getId();
                if (pos < 0 || pos >= m_arrData.size())
                    return;

                m_listener.onClickForHomeThanks(ID_THANKS_DAILY_DETAIL, m_arrData.get(pos), null, null);
            }
        });

        return fv;
    }

    /**
     * Row view: a fixed-height frame with the date pill and a right-aligned detail button, above a
     * vertical box that getView fills with text lines.
     */
    class CellThanksList extends BRLinear {
        BRFrame layoutDate;
        BRLabel labelDate;
        BRButton btnMenu; // 메뉴버튼
        BRLinear layoutText;
        BRLabel[] arrText;

        public CellThanksList(Context context) {
            super(context);

            setOrientation(VERTICAL);

            layoutDate = new BRFrame(getContext());
            labelDate = CreateUtil.createLabel(getContext(), 17, 15, CSTheme.getColor(ColorID.ID_COLOR_TITLE));
            labelDate.setBackground(DrawUtil.getRoundRectBorder(CSSize.padding30, CSTheme.getColor(ColorID.ID_COLOR_TOP_BG3), CSTheme.getColor(ColorID.ID_COLOR_TITLE), 1));

            btnMenu = CreateUtil.createButton(getContext(), CSTheme.getImg(ImageID.ID_IMG_DETAIL), null);

            layoutText = new BRLinear(getContext(), VERTICAL);

            addView(layoutDate, new LinearParam(LinearParam.MATCH_PARENT, CSSize.ThanksMonthBtn, 0, 0, 0, 0, 0));
            layoutDate.addView(labelDate, new FrameParam(CSSize.padding18, 0, 0, CSSize.padding18, FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT));
            layoutDate.addView(btnMenu, new FrameParam(0, 0, 0, CSSize.padding25, CSSize.FolderImgSize, CSSize.FolderImgSize, Gravity.RIGHT | Gravity.CENTER_VERTICAL));

            addView(layoutText, new LinearParam(LinearParam.MATCH_PARENT, 0, 1, CSSize.padding15, 0, CSSize.padding15, 0));
        }
    }

    /**
     * Callback to the host screen. type is one of the ID_THANKS_ codes; regData carries the entry
     * or missed day where one applies; extra carries a DateForm only from the empty-state write
     * button; this class always passes null for historyData.
     */
    public interface OnThanksHomeListener {
        void onClickForHomeThanks(int type, RegistData regData, ArrayList<String> historyData, Object extra);
    }
}
