/*
 * Builds and coordinates the app's main screen: a calendar column with a move bar and a banner ad
 * row, plus many full-size overlay views stacked in one frame and opened or closed by visibility.
 * It is the listener for nearly every child view, so a child reports an event here and this class
 * decides which view to open, what to save or which ad to load. initControl lays out the views
 * once, loads all month data in a CustomTask, and then either asks for a password or goes on to
 * the first-run and dark-mode checks. Inserts, edits and deletes all pass through saveDailyData,
 * which shares the m_task field with the startup load. Back-key handling walks the overlays in a
 * fixed priority order.
 */
package com.talbetec.app.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRCheckButton;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.CustomTask;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.BRClass.util.SizeCtrl;
import com.talbetec.app.common.CSDataCtrl;
import com.talbetec.app.common.CSHeader;
import com.talbetec.app.common.CSSize;
import com.talbetec.app.common.CSStr;
import com.talbetec.app.common.CSTheme;
import com.talbetec.app.format.DailyData;
import com.talbetec.app.format.MonthData;
import com.talbetec.app.format.RegistData;
import com.talbetec.app.format.TableData;
import com.talbetec.app.view.sub.GoGGomView;
import com.talbetec.app.view.table.TableMenuSetView;
import com.talbetec.app.view.table.TableSetView;
import com.talbetec.app.view.table.TimeTableView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.jaldalor.cstandard.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Implements each child view's listener interface, so one object receives all their callbacks; the
 * children get this instance in their constructors inside initControl. Views in this frame are
 * drawn in the order they are added, so views added later in initControl, such as the password
 * view, appear above earlier ones.
 */
public class MainWindow extends BRFrame implements CalendarView.CaldrViewViewListener, TopMenuView.OnTopMenuListener, LeftMenuView.LeftMenuListener,
        RegistView.OnRegistListener, SelectKindPopup.OnSelectKindListener, AddKindPopup.OnAddKindListener, SettingsView.OnSettingsListListener,
        PasswordView.OnPasswordSelectListener, DailyPopup.OnDailyLinstener, MoveCalView.OnMoveCalListener, SearchView.OnSearchListener,
        SelectCalView.SelCalViewListener, TableSetView.OnTableSetListener, TimeTableView.OnTableViewListener, ThanksHomeView.OnThanksHomeListener,
        RegiThanksView.OnRegiThanksListener
{

    /**
     * Operation codes passed as typeModify to saveDailyData. onCloseRegist and onCloseRegiThanks
     * pick ID_NEW or ID_MODIFY from their bNew flag, and the delete confirmations pass ID_DELETE.
     */
    public static int ID_NEW = 1052;
    public static int ID_MODIFY = 1053;
    public static int ID_DELETE = 1054;
    public static int ID_ETC = 1059;

    /**
     * m_layoutBase fills the frame, and m_layoutMain sits inside it with weight 1. m_layoutMain
     * holds the top menu, the calendar, the move bar and the banner row that initAdView adds.
     */
    private BRLinear m_layoutBase, m_layoutMain;
    private CalendarView m_vCalendar;
    private TopMenuView m_topMenu;
    private MoveCalView m_vCalMove;
    private DailyPopup m_popupDaily;
    private SelectKindPopup m_popupKind;
    private AddKindPopup m_popupAddKind;

    private FullMemoViewer m_vFullViewer;
    private LeftMenuView m_vLeftMenu;
    private SettingsView m_vSettings;
    private BackupRestoreView m_vBackupRestore;
    private SearchView m_vSearch;
    private RegistView m_vRegist;
    private SharePopup m_sharePopup;

    private TableSetView m_vSetTable;
    private TimeTableView m_vTimeTable;
    private SelectCalView m_vSelectCal;
    private PasswordView m_vPassword;

    private HelpWidgetView m_vHelpWidget;
    private TableMenuSetView m_vTableMenu;

    private ThanksHomeView m_vThanksHome;
    private RegiThanksView m_vRegiThanks;
    private GoGGomView m_vGGom;

    /**
     * Holds the running CustomTask, either the startup load or a save. Each task's ended callback
     * clears it, and saveDailyData returns without doing anything while it is non-null.
     */
    private CustomTask m_task;

    /**
     * Set to true only in the startup task's ended callback. onResume calls refresh only when this
     * is set, so a resume that comes before the load finishes does not refresh the views.
     */
    private Boolean m_isInit = false;

    /**
     * Stored as a plain View and cast to AdView wherever the ad API is called.
     */
    private View m_AdView;
    /**
     * Interstitial for the registration flow, requested by loadFullAd. m_bFulladInit turns true
     * only in the completion callback of the MobileAds.initialize call made by initFullAd.
     */
    private InterstitialAd m_InterstitialAd;
    private boolean m_bFulladInit = false;

    /**
     * Separate interstitial and init flag for the challenge flow in onClickForHomeThanks. The flag
     * is set only when the MobileAds adapter reports READY, so after a failed initialization the
     * next request initializes again.
     */
    private InterstitialAd m_InterstitialAdCHAL;
    private boolean m_bFulladInitCHAL = false;

    /**
     * Per-object counter that gates the registration interstitial. 0 means no ad yet. 1 means a
     * new entry was saved while no ad date for today was stored. 2 means the ad was requested.
     * Nothing in this class resets it to 0.
     */
    private int m_nTodayAdCnt = 0;

//==================================================================================================
//==== 1. 생성자
//==================================================================================================
    public MainWindow(Context context) {
        // Only calls the frame constructor; initControl builds the view tree later because it
        // needs the activity Window.
        super(context);
    }

    /**
     * Must run once before any other method here, because nearly all of them dereference the views
     * created below. Besides building the layout, it restores the table menu order, starts the
     * startup load and decides between the password gate and checkInit.
     */
    public void initControl(Window window) {

        // 화면 사이즈 가져오기
        Rect contentViewArea = new Rect();
        Window win = window;
        win.getDecorView().getWindowVisibleDisplayFrame(contentViewArea);

        // The background color comes from the global theme at build time. A theme change takes
        // effect through an app restart, which checkDarkMode triggers after storing the new theme.
        if (CSTheme.gTheme == CSTheme.THEME_DARK)
            setBackgroundColor(0xFF444444);
        else
            setBackgroundColor(0xFFE7E7E7);

        m_layoutBase = new BRLinear(getContext(), 1);
        // In LinearParam and FrameParam, -1 and -2 equal the Android MATCH_PARENT and WRAP_CONTENT
        // values. LinearParam(-1, 0, 1) is the usual zero-height, weight-1 form, so m_layoutMain
        // takes all height left in the base layout.
        addView(m_layoutBase, new FrameParam(0, 0, 0, 0, -1, -1));

        m_layoutMain = new BRLinear(getContext(), 1);
        m_layoutBase.addView(m_layoutMain, new LinearParam(-1, 0, 1));

        // Main Layout ================================================================================
        m_vCalendar = new CalendarView(getContext(), this);
        m_topMenu = new TopMenuView(getContext(), this);
        // The top menu is added but hidden. Its callbacks arrive in onClickMenuForTop, while the
        // calendar's own buttons report through clickMonthBtn.
        m_layoutMain.addView(m_topMenu, new LinearParam(-1, CSSize.TopHeight));
        m_topMenu.setVisibility(View.GONE);
        // The calendar gets height 0 with weight 1, so it takes whatever height the top menu, the
        // move bar and the banner row leave.
        m_layoutMain.addView(m_vCalendar, new LinearParam(-1, 0, 1));
        m_vCalMove = new MoveCalView(getContext(), this);
        m_layoutMain.addView(m_vCalMove, new LinearParam(-1, CSSize.CalMoveHeight));
        // 일상 팝업
        m_popupDaily = new DailyPopup(getContext(), this);
        // Each overlay from here on is added at full size and hidden, with CSSize.gAdHeight as one
        // of its FrameParam values; this is the same value initAdView uses as the banner row
        // height. Opening and closing these overlays is done purely by changing visibility.
        addView(m_popupDaily, new FrameParam(0, 0, CSSize.gAdHeight, 0, -1, -1));
        m_popupDaily.setVisibility(View.GONE);
        // 검색
        m_vSearch = new SearchView(getContext(), this);
        addView(m_vSearch, new FrameParam(0, 0, CSSize.gAdHeight, 0, -1, -1));
        m_vSearch.setVisibility(View.GONE);
        // 등록
        m_vRegist = new RegistView(getContext(), this);
        addView(m_vRegist, new FrameParam(0, 0, CSSize.gAdHeight, 0, -1, -1));
        m_vRegist.setVisibility(View.GONE);

        // 전체메모
        m_vFullViewer = new FullMemoViewer(getContext());
        addView(m_vFullViewer, new FrameParam(0, 0, CSSize.gAdHeight, 0, -1, -1));
        m_vFullViewer.setVisibility(View.GONE);

        // 메뉴
        m_vLeftMenu = new LeftMenuView(getContext(), this);
        addView(m_vLeftMenu, new FrameParam(0, 0, CSSize.gAdHeight, 0, -1, -1));
        m_vLeftMenu.setVisibility(View.GONE);

        // 감사나누기(더쓰기)
        m_vThanksHome = new ThanksHomeView(getContext(), this);
        addView(m_vThanksHome, new FrameParam(0, 0, CSSize.gAdHeight, 0, -1, -1));
        m_vThanksHome.setVisibility(View.GONE);

        m_vRegiThanks = new RegiThanksView(getContext(), this);
        addView(m_vRegiThanks, new FrameParam(0, 0, CSSize.gAdHeight, 0, -1, -1));
        m_vRegiThanks.setVisibility(View.GONE);

        // 종류선택팝업
        m_popupKind = new SelectKindPopup(getContext(), this);
        // The kind popup is added with only a size and without the GONE call used for the views
        // around it; its own show and hide calls manage it.
        addView(m_popupKind, new FrameParam(-1, -1));
        // 설정 팝업
        m_vSettings = new SettingsView(getContext(), this);
        addView(m_vSettings, new FrameParam(0, 0, CSSize.gAdHeight, 0, -1, -1));
        m_vSettings.setVisibility(View.GONE);
        // 백업/복원 팝업
        m_vBackupRestore = new BackupRestoreView(getContext(), this);
        addView(m_vBackupRestore, new FrameParam(0, 0, CSSize.gAdHeight, 0, -1, -1));
        m_vBackupRestore.setVisibility(View.GONE);
        // 종류추가 팝업 (꾸미기 설정)
        m_popupAddKind = new AddKindPopup(getContext(), this);

        // 스케줄 생성 팝업
        m_vSetTable = new TableSetView(getContext(), this);
        addView(m_vSetTable, new FrameParam(0, 0, CSSize.gAdHeight, 0, -1, -1));
        m_vSetTable.setVisibility(View.GONE);
        // 스케줄 메인 팝업
        m_vTimeTable = new TimeTableView(getContext(), this);
        addView(m_vTimeTable, new FrameParam(0, 0, CSSize.gAdHeight, 0, -1, -1));
        m_vTimeTable.setVisibility(View.GONE);

        m_vSelectCal = new SelectCalView(getContext(), this);
        addView(m_vSelectCal, new FrameParam(0, 0, CSSize.gAdHeight, 0, -1, -1));
        m_vSelectCal.setVisibility(View.GONE);

        // The banner row is appended to m_layoutMain after the move bar, so it comes last in the
        // main column.
        initAdView();


        // 비밀번호 입력 폼
        addView(m_vPassword = new PasswordView(getContext(), this), -1, -1);
        m_vPassword.setVisibility(View.GONE);

        // -------------------------------------------------------------------------------------

        String tableStr = CSDataCtrl.getPFC().getString("KEY_TABLE_MENU_ID", "");
        if (!CSHeader.isEmpty(tableStr)) {
            String[] arrID= tableStr.split(",");
            if (arrID != null && arrID.length > 0) {
                CSHeader.gArrTableID = new ArrayList<>();
                for (int i = 0; i < arrID.length; i++) {
                    int id = BRUtil.parseInteger(arrID[i]);
                    if (id < CSHeader.ALL_MEMO_ID)
                        continue;
                    CSHeader.gArrTableID.add(id);
                }
            }
        }

        CSHeader.gIsInit = true;

        // Startup task. doing loads every month of daily data and recomputes the thanks
        // statistics. ended clears m_task, hides progress, refreshes the table markers and the
        // left menu, sets m_isInit, and finally runs checkEvent.
        m_task = new CustomTask(new CustomTask.OnCustomTaskListener() {
            @Override
            public Object doing(Object... parame) {
                // 월단위 일상 데이터 전부 읽어오기
                CSDataCtrl.getInstance().loadAllMonthData();
                checkCountThanks();
                return null;
            }

            @Override
            public void ended(Object result) {
                // Clearing m_task here is what unblocks saving: saveDailyData refuses to start
                // while the field is non-null, so a save requested during the startup load is not
                // performed.
                m_task.cancel(true);
                m_task = null;
                if (App.getMainActivity() != null)
                    App.getMainActivity().hideProgress();
                m_vCalendar.checkTableImg();
                m_vLeftMenu.checkTableData(false);
                m_isInit = true;

                // checkEvent builds its popup from many globals. A NullPointerException or any
                // other Exception from it is printed instead of leaving the callback, so the
                // startup state set above stays in place.
                try {
                    checkEvent();

                } catch (NullPointerException ne) {
                    ne.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Progress is shown before the task starts and hidden in ended, each time only when a main
        // activity exists.
        if (App.getMainActivity() != null)
            App.getMainActivity().showProgress();
        m_task.start();


        // The preference defaults to 22, the value changeExpandMode(false) writes. Any other
        // stored value switches to the expanded mode, which writes 21 back.
        if (CSDataCtrl.getPFC(getContext()).getInt("KEY_EXPAND_MODE", 22) != 22) {
            changeExpandMode(true);
        }

        // Startup password gate. It is shown with type 2 only when the switch preference is on and
        // the stored password has more than three characters. Otherwise checkInit runs now; with
        // the gate, onPasswordSelected runs checkInit after a correct entry.
        if (CSDataCtrl.getPFC(getContext()).getBoolean("KEY_SWIDTH_PW", false) &&  CSDataCtrl.getInstance().getPassword().length() > 3) {
            m_vPassword.show(2);
        } else {
            checkInit();
        }
    }

    //================================================================================================
    private void checkEvent() {

            // The challenge event popup is shown only when all of these hold: KEY_CHAL_DONTVIEW is
            // false, App.gStateChal equals "0", and checkSame of today against the fixed start and
            // end dates returns -1 and 1. It can appear on each startup load while those hold.
            DateForm startForm = new DateForm(2025, 12, 13);
            DateForm endForm = new DateForm(2026, 2, 15);

            DateForm todayForm = CalendarUtils.getTodayYMD();

            if (CSDataCtrl.getPFC().getBoolean("KEY_CHAL_DONTVIEW", false) == false && "0".equals(App.gStateChal) && todayForm.checkSame(startForm) == -1 && todayForm.checkSame(endForm) == 1) {

                // The popup content is a frame holding the event image, an outlined round detail
                // button near the bottom, a don't-show check button and an underlined detail
                // label.
                BRFrame layout = new BRFrame(getContext());
                View imgBack = new View(getContext());
                imgBack.setBackgroundResource(R.drawable.img_ev_ch0);

                View viewBack2 = new View(getContext());
                int tlbPadding = SizeCtrl.transHeightForCheck(22);



                BRButton btnOK = CreateUtil.createButton(getContext(), CSStr.ID_CHAL_DETAIL, 0, 17, 16, Color.WHITE, null);
                btnOK.setBold();
                btnOK.setPadding(CSSize.padding25, CSSize.padding10, CSSize.padding25, CSSize.padding10);
                btnOK.setBackground(DrawUtil.getRoundRectBorder(CSSize.padding30, Color.TRANSPARENT, Color.WHITE, CSSize.padding2));

                layout.addView(imgBack, new FrameParam(0, 0, CSSize.padding60, 0, -1, -1));
                layout.addView(btnOK, new FrameParam(0, 0, CSSize.padding90, 0, -2, -2, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));


                BRPopup pp = new BRPopup(getContext(), BRPopup.TYPE_POPUP_TOPCLOSE);
                // Size depends on the fold state. Example with ThanksEventImgSize 500: for
                // FOLD_ST_FLAT the width is (int)(500*0.80)=400 and the height is
                // (int)(500*1.08)=540 plus padding60. Otherwise the width is 500 and the height is
                // 640 plus padding60.
                int imgW = App.gPoldState == CSHeader.FOLD_ST_FLAT ? (int)(CSSize.ThanksEventImgSize * 0.80) : CSSize.ThanksEventImgSize;
                int imgH = (int)(CSSize.ThanksEventImgSize * (App.gPoldState == CSHeader.FOLD_ST_FLAT ? 1.08 : 1.28)) + CSSize.padding60;
                pp.getCenterLayout().addView(layout, new FrameParam(0,0, tlbPadding,0, imgW , imgH));
                pp.getCenterLayout().setPadding(BRSizeDefine.Padding, 0, BRSizeDefine.Padding, BRSizeDefine.Padding);
                // The popup width is the image width plus padding8; -2 lets the height wrap its
                // content.
                pp.setSize(CSSize.padding8 + imgW, -2);
                pp.getCenterLayout().addView(viewBack2, new FrameParam(0,0,0,0, imgW, tlbPadding, Gravity.BOTTOM));

                // "다시보지않기"버튼
                BRCheckButton btnDontView = new BRCheckButton(getContext(), CSStr.ID_DONTVIEW);
                layout.addView(btnDontView, new FrameParam(CSSize.padding20 ,0,0,0, -1, CSSize.padding45, Gravity.BOTTOM));
                btnDontView.setCheckImageSize(CSSize.padding45, CSSize.padding45);

                BRLinear layoutPdDate = new BRLinear(getContext(), 0);
                layoutPdDate.setGravity(Gravity.RIGHT);

                BRLabel lblChalDetail = CreateUtil.createLabel(getContext(), CSStr.ID_CHAL_DETAIL, 0, 16, CSHeader.CTextBlack);
                lblChalDetail.setPaintFlags(lblChalDetail.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                layoutPdDate.addView(lblChalDetail, new LinearParam(-2, CSSize.padding45, 0,0, CSSize.padding20, 0));

                layout.addView(layoutPdDate, new FrameParam(0,0,0,0,  -1, CSSize.padding45,  Gravity.BOTTOM));

                // The popup is shown before the click listeners are attached. This still works
                // because clicks can only arrive later on the UI thread.
                pp.show(CSSize.gAdHeight);

                btnOK.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pp.close();

                        // Opens the thanks home first, then asks it for the challenge registration
                        // 100 ms later through postDelayed on that view. The underlined label
                        // below repeats the same two steps.
                        m_vThanksHome.show();
                        m_vThanksHome.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                m_vThanksHome.showEevenRegist(ThanksHomeView.ID_CHAL_REGI);
                            }
                        }, 100);

                    }
                });
                lblChalDetail.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pp.close();
                        m_vThanksHome.show();
                        m_vThanksHome.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                m_vThanksHome.showEevenRegist(ThanksHomeView.ID_CHAL_REGI);
                            }
                        }, 100);
                    }
                });

                btnDontView.setOnCheckListener(new BRCheckButton.OnCheckListener() {
                    @Override
                    public void onCheck(BRCheckButton btn, boolean check) {
                        // Written on every toggle, so unchecking before closing lets the popup
                        // appear again on later launches.
                        CSDataCtrl.getPFC().setBoolean("KEY_CHAL_DONTVIEW", check);
                        CSDataCtrl.getPFC().commit();
                    }
                });

            }
    }


    //================================================================================================
    private void initAdView() {

        // Creates a standard BANNER AdView, sets its ad unit id and puts it in its own BRLinear
        // row, CSSize.gAdHeight tall, at the end of m_layoutMain. The Mobile Ads SDK needs size
        // and unit id set before loadAd, and the request is sent as soon as the row exists.
        m_AdView = new AdView(getContext());
        AdSize adSize = AdSize.BANNER; // 원하는 광고 크기 선택
        ((AdView) m_AdView).setAdSize(adSize);
        ((AdView) m_AdView).setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

        BRLinear layout = new BRLinear(getContext());
        m_layoutMain.addView(layout, LinearLayout.LayoutParams.MATCH_PARENT, CSSize.gAdHeight);
        layout.addView(m_AdView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        AdRequest adRequest = new AdRequest.Builder().build();
        ((AdView) m_AdView).loadAd(adRequest);

    }

    /**
     * Starts Mobile Ads SDK initialization. m_bFulladInit changes only in the completion callback,
     * so callers that test the flag can start initialization again until that callback has run.
     */
    private void initFullAd() {
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(final InitializationStatus _Status) {
                // 광고 초기화 성공
                m_bFulladInit = true;
            }
        });
    }

    /**
     * Requests the registration interstitial and shows it against the main activity as soon as it
     * loads. It also hides the progress spinner that saveDailyData left visible when isFullad was
     * true. On a failed load only the spinner is hidden. A NullPointerException while starting the
     * request is printed.
     */
    private void loadFullAd() {
        try {
            // 광고 로드 요청
            AdRequest adRequest = new AdRequest.Builder().build();
            // 광고 로드
                InterstitialAd.load(getContext(), "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd _InterstitialAd) {
                        // 광고가 성공적으로 로드되었을 때
                        m_InterstitialAd = _InterstitialAd;
                        if (null != m_InterstitialAd && App.getMainActivity() != null) {
                            App.getMainActivity().hideProgress();
                            m_InterstitialAd.show(App.getMainActivity());
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError _LoadAddError) {
                        super.onAdFailedToLoad(_LoadAddError);
                        App.getMainActivity().hideProgress();
                    }
                });
        } catch (NullPointerException ne) {
            ne.printStackTrace();
        }
    }


    /**
     * On the first launch (KEY_SET_INIT false), stores the init flag and a widget view count of 5
     * on long displays or 4 otherwise. Below API level 30 it also asks for storage write
     * permission if that is not granted. Only later launches go straight to checkDarkMode; on the
     * first-launch path, resultInitPermisson is the method that calls it.
     */
    private void checkInit() {
        if (CSDataCtrl.getPFC().getBoolean("KEY_SET_INIT", false) == false) {
            CSDataCtrl.getPFC().setBoolean("KEY_SET_INIT", true);
            CSDataCtrl.getPFC().setInt("KEY_WIDJET_VIEW_COUNT", SizeCtrl.getLongDisplay() ? 5 : 4);
            CSDataCtrl.getPFC().commit();
            if (Build.VERSION.SDK_INT < 30) {
                if (getContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    checkPermisson();
                }
            }
        } else {
            checkDarkMode();
        }
    }

    /**
     * Rebuilds the layout of the calendar (passing bClear) and seven other views, whether or not
     * they are currently visible.
     */
    public void refreshLayout(boolean bClear) {
        m_vCalendar.refreshLayout(bClear);
        m_vRegist.refreshLayout();
        m_popupDaily.refreshLayout();
        m_vSelectCal.refreshLayout();
        m_vRegiThanks.refreshLayout();
        m_vTimeTable.refreshLayout();
        m_vSetTable.refreshLayout();
        m_vThanksHome.refreshLayout();

    }


    /**
     * Offers the dark theme at most once. The offer needs API level 29 or higher, KEY_SET_DARK
     * still false, a system night mode of UI_MODE_NIGHT_YES, and an app theme that is not dark.
     * The flag is stored right after show, so any answer prevents later offers. The first button
     * stores THEME_COLOR 2 and restarts the app through the main activity.
     */
    public void checkDarkMode() {
        if (Build.VERSION.SDK_INT >= 29) {
            // Masking with UI_MODE_NIGHT_MASK keeps only the night bits of uiMode, which also
            // carries the UI type bits.
            int currentNightMode = getContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            if (CSDataCtrl.getPFC().getBoolean("KEY_SET_DARK", false) == false) {
                if (currentNightMode == Configuration.UI_MODE_NIGHT_YES && CSTheme.gTheme != CSTheme.THEME_DARK) {
                    new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2, CSStr.get(558), new BRPopup.OnPopupBtnListener() {
                        @Override
                        public boolean onSelectPopupBtn(BRPopup pp, int nID) {

                            if (nID == 0) {
                                CSDataCtrl.getPFC(getContext()).setInt("THEME_COLOR", 2);
                                CSDataCtrl.getPFC(getContext()).commit();
                                App.getMainActivity().restartApp();
                            }
                            return true;
                        }
                    }).show();
                    CSDataCtrl.getPFC().setBoolean("KEY_SET_DARK", true);
                    CSDataCtrl.getPFC().commit();
                }
            }
        }
    }



    public void resultInitPermisson() {
        checkDarkMode();
    }

    /**
     * Returns true when storage write permission is not needed (API level 30 and up) or already
     * granted, and false otherwise. If the system says a rationale should be shown, a popup offers
     * this app's details settings screen. Otherwise the permission is requested with
     * PERMISSION_CODE_INIT, and the answer goes to the activity's onRequestPermissionsResult. A
     * NullPointerException, for example with no main activity, yields false.
     */
    public boolean checkPermisson() {
        try {
            if (Build.VERSION.SDK_INT < 30) {
                if (getContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // 이전에 저장소 권한을 거절한 적 있는지 확인한다.
                        if (App.getMainActivity().shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2, CSStr.get(548), new BRPopup.OnPopupBtnListener() {
                                @Override
                                public boolean onSelectPopupBtn(BRPopup pp, int nID) {
                                    if (nID == 0) {
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        // The package URI makes
                                        // ACTION_APPLICATION_DETAILS_SETTINGS open this app's own
                                        // details page.
                                        Uri uri = Uri.parse("package:com.jaldalor.cstandard");
                                        intent.setData(uri);
                                        getContext().startActivity(intent);
                                    }
                                    return true;
                                }
                            }).show();
                        } else {
                            App.getMainActivity().requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, CSHeader.PERMISSION_CODE_INIT);
                        }
                    return false;
                } else {
                    return true;
                }
            } else {
                return true;
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Refreshes visible views only after the startup load, then updates the comment-popup counter.
     * After that, a visible backup view or a shown share popup re-checks permission, and the
     * challenge end popup may be shown.
     */
    public void onResume() {
        if (m_isInit) {
            refresh(false);
        }

        // Resume counter for the comment popup. Values 0 to 39 are incremented; 40 shows the popup
        // and becomes 41; 41 and above, and negative values, stay unchanged. Starting from 0, the
        // 41st resume shows the popup and later resumes never show it again.
        int nCommentCnt = CSDataCtrl.getPFC(getContext()).getInt("KEY_COMMENT_CNT", 0);
        if (nCommentCnt >= 0) {
            if (nCommentCnt == 40) {
                CSDataCtrl.getPFC(getContext()).setInt("KEY_COMMENT_CNT", 41);
                CSDataCtrl.getPFC(getContext()).commit();
                showCommentPopup();
            } else if (nCommentCnt < 40) {
                nCommentCnt++;
                CSDataCtrl.getPFC(getContext()).setInt("KEY_COMMENT_CNT", nCommentCnt);
                CSDataCtrl.getPFC(getContext()).commit();
            }
        }
        // A visible backup view takes priority over a shown share popup, so at most one of them
        // re-checks storage permission on each resume.
        if (m_vBackupRestore != null && m_vBackupRestore.getVisibility() == View.VISIBLE) {
            m_vBackupRestore.checkPermisson();
        } else if (m_sharePopup != null && m_sharePopup.isShow())
            m_sharePopup.checkPermisson(App.getMainActivity());

        // While App.IsGoogleform is true and the challenge state is "2", an open thanks home shows
        // its end-of-event popup on every resume.
        if (App.IsGoogleform && "2".equals(App.gStateChal)) {
            if (m_vThanksHome != null && m_vThanksHome.getVisibility() == View.VISIBLE) {
                m_vThanksHome.showPopupEvEnd();
            }
        }
    }

    /**
     * Uses the same priority as onResume: a visible backup view is told the permission was
     * cancelled; otherwise a shown share popup is hidden.
     */
    public void cancelPermisson() {
        if (m_vBackupRestore != null && m_vBackupRestore.getVisibility() == View.VISIBLE)
            m_vBackupRestore.cancelPermisson();
        else if (m_sharePopup != null && m_sharePopup.isShow())
            m_sharePopup.hide();
    }


    /**
     * Two-button popup with string 545. Button 0 calls BRUtil.goMarket for this app's package,
     * passing whether CSHeader.gVersion is 0. The listener returns true for every button.
     */
    private void showCommentPopup() {
        BRPopup popup = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2);
        popup.setText(CSStr.get(545));
        popup.setTextButton(CSStr.ID_COMMENT, CSStr.ID_CANCEL);
        popup.setTextSize(15);
        popup.setSize(BRSizeDefine.PopupWidth2, -2);
        popup.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener() {
            @Override
            public boolean onSelectPopupBtn(BRPopup pp, int nID) {
                if (nID == 0) {
                    BRUtil.goMarket(CSHeader.gVersion == 0, "com.jaldalor.cstandard", getContext());
                }
                return true;
            }
        });
        popup.show();
    }

//==================================================================================================
//==== 1. 기타 이벤트
//==================================================================================================


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the file-selection request with RESULT_OK reaches the backup view; cancelled picks
        // and other request codes are ignored.
        if (requestCode == CSHeader.REQUEST_SEL_FILE_RES && resultCode == Activity.RESULT_OK) {
            m_vBackupRestore.resultSelFile(data);
        }
    }

    /**
     * Returns false when a visible overlay took the key and true when none did. The order is help
     * widget, table menu, table setup, time table, kind popup, left menu, GoGGom, date picker, the
     * thanks views, backup, settings, viewer, registration, daily popup, then search. The first
     * match handles the key, so reordering the checks changes which overlay closes first when
     * several are open.
     */
    public boolean isPossibleBackKey() {

        if (m_vHelpWidget != null && m_vHelpWidget.getVisibility() == View.VISIBLE) {
            m_vHelpWidget.pressBackKey();
            return false;
        }
        if (m_vTableMenu != null && m_vTableMenu.getVisibility() == View.VISIBLE) {
            m_vTableMenu.hide();
            return false;
        }

        if (m_vSetTable != null && m_vSetTable.getVisibility() == View.VISIBLE) {
            m_vSetTable.preesBackKey();
            return false;
        }
        if (m_vTimeTable != null && m_vTimeTable.getVisibility() == View.VISIBLE) {
            m_vTimeTable.pressBackKey();
            return false;
        }
        // 종류 선택
        if (m_popupKind != null && m_popupKind.getVisibility() == View.VISIBLE) {
            m_popupKind.hide();
            return false;
        }
        // 좌측 메뉴
        if (m_vLeftMenu != null && m_vLeftMenu.isShow()) {
            m_vLeftMenu.hide();
            return false;
        }
        // GoGGom
        if (m_vGGom != null && m_vGGom.getVisibility() == View.VISIBLE) {
            m_vGGom.close();
            return false;
        }

        if (m_vSelectCal != null && m_vSelectCal.getVisibility( ) == View.VISIBLE) {
            m_vSelectCal.pressBackKey();
            return false;
        }

        // Thanks registration and normal registration first call checkCancel. Only a false result
        // closes or backs out the view; a true result leaves it open, and the key still counts as
        // consumed.
        if (m_vRegiThanks != null && m_vRegiThanks.getVisibility( ) == View.VISIBLE) {
            if(!m_vRegiThanks.checkCancel())
                m_vRegiThanks.hide();
            return false;
        }

        if (m_vThanksHome != null && m_vThanksHome.getVisibility() == View.VISIBLE) {
            m_vThanksHome.hide();
            return false;
        }



        // 백업//복원
        if (m_vBackupRestore != null && m_vBackupRestore.getVisibility() == View.VISIBLE) {
            m_vBackupRestore.pressBackKey();
            return false;
        }
        // 설정
        if (m_vSettings != null && m_vSettings.getVisibility() == View.VISIBLE) {
            m_vSettings.pressBackKey();
            return false;
        }
        // 뷰어
        if (m_vFullViewer != null && m_vFullViewer.getVisibility() == View.VISIBLE) {
            m_vFullViewer.onBackPress();
            return false;
        }

        // 등록
        if (m_vRegist != null && m_vRegist.getVisibility() == View.VISIBLE) {
            if (m_vRegist.checkCancel() == false)
                m_vRegist.preesBackKey();
            return false;
        }
        // 일상팝업
        if (m_popupDaily != null && m_popupDaily.isShowDetail()) {
            m_popupDaily.closeDetail();
            return false;
        }
        if (m_popupDaily != null && m_popupDaily.isShow()) {
            showDailyView(false, null);
            return false;
        }
        // 검색
        if (m_vSearch != null && m_vSearch.getVisibility() == View.VISIBLE) {
            // Search gets the key through its own isPossibleBackKey. Its return value is not read,
            // and this method returns false for it.
            m_vSearch.isPossibleBackKey();
            return false;
        }

        return true;
    }

    /**
     * 달력 뷰를 숨긴다
     */
    private void clearView() {
        m_vCalendar.setVisibility(View.GONE);
    }


//==================================================================================================
//==== 2. 일상팝업 표시
//==================================================================================================

    private void refresh(boolean bFromPopupEx) {
        // Redraws the calendar and whichever of the daily popup, search and thanks home are
        // visible. The thanks home is skipped while the thanks registration view is visible over
        // it.
        m_vCalendar.refresh();
        if (m_popupDaily.isShow()) {
            m_popupDaily.refresh();
        }
        if (m_vSearch != null && m_vSearch.getVisibility() == View.VISIBLE) {
            m_vSearch.refresh();
        }
        if (m_vThanksHome != null && m_vThanksHome.getVisibility() == View.VISIBLE) {
            if (m_vRegiThanks == null || m_vRegiThanks.getVisibility() != View.VISIBLE) {
                m_vThanksHome.refresh();
            }
        }
    }


    /**
     * 일상팝업 표시/숨기기
     *
     * @param bShow : 표시유무
     * @param date  : 일상 날짜
     */
    private void showDailyView(boolean bShow, DateForm date) {
        // Showing makes the popup visible before selectView(date) runs. Hiding first checks for an
        // open sort panel; if one is open, only that panel closes, so one back press closes the
        // panel and the next closes the popup.
        if (bShow) {
            m_popupDaily.setVisibility(View.VISIBLE);
            m_popupDaily.selectView(date);
        } else {
            if (m_popupDaily.isShowSortP()) {
                m_popupDaily.hideSortP();
                return;
            }
            m_popupDaily.setVisibility(View.GONE);
        }
    }

    /**
     * 년간 달력/월간 달력 변경
     */
    public void changeExpandMode(boolean bExpand) {
        // Stores 21 for expanded or 22 for normal, switches the calendar mode, and hides the move
        // bar while expanded. initControl reads the stored value on the next start.
        if (bExpand) {
            CSDataCtrl.getPFC(getContext()).setInt("KEY_EXPAND_MODE", 21);
            CSDataCtrl.getPFC(getContext()).commit();
            m_vCalendar.changeMode(true);
            m_vCalMove.setVisibility(View.GONE);
        } else {
            CSDataCtrl.getPFC(getContext()).setInt("KEY_EXPAND_MODE", 22);
            CSDataCtrl.getPFC(getContext()).commit();
            m_vCalendar.changeMode(false);
            m_vCalMove.setVisibility(View.VISIBLE);
        }
    }


//==================================================================================================
//==== 4. Top 메뉴 이벤트
//==================================================================================================

    /**
     * 달력 날짜 선택시
     */
    @Override
    public void onCalendarSelected(CalendarView sender, DateForm date) {
        // A date tap in the calendar opens the daily popup on that date.
        showDailyView(true, date);
    }

    /**
     * Button ids: 12 opens the left menu, 11 opens a new memo registration, 21 and 22 switch the
     * expanded and normal modes, 13 opens the table setup and 14 the thanks home. Other ids do
     * nothing. Ad initialization starts before the registration opens, and only while
     * m_bFulladInit is still false.
     */
    @Override
    public void clickMonthBtn(int nID, int moveX, int moveY) {
        if (nID == 12) {
            m_vLeftMenu.show();
        } else if (nID == 11) {
            if (m_bFulladInit == false) {
                initFullAd();
            }
            m_vRegist.show("KIND_MEMO");
        } else if (nID == 21) {
            changeExpandMode(true);
        } else if (nID == 22) {
            changeExpandMode(false);
        } else if (nID == 13) {
            m_vSetTable.show();
        } else if (nID == 14) {
            m_vThanksHome.show();

        }
    }


    /**
     * 상단 메뉴 선택 이벤트
     */
    @Override
    public void onClickMenuForTop(TopMenuView parent, int nMenuID) {
        // The menu and register buttons do the same as ids 12 and 11 in clickMonthBtn. Cancel
        // closes the daily popup through showDailyView.
        if (TopMenuView.BTN_ID_MENU == nMenuID) {
            m_vLeftMenu.show();
        } else if (TopMenuView.BTN_ID_REGIST == nMenuID) {
            if (m_bFulladInit == false) {
                initFullAd();
            }
            m_vRegist.show("KIND_MEMO");
        } else if (TopMenuView.BTN_ID_CANCEL == nMenuID) {
            showDailyView(false, null);
        }
    }

//==================================================================================================
//==== 5. 좌측 메뉴 선택
//==================================================================================================

    /**
     * 좌측메뉴 닫기
     */
    @Override
    public void clickBackMenu() {
        m_vLeftMenu.hide();
    }

    /**
     * Most cases hide the left menu before opening their target. Case 21, case 4 when tables
     * exist, and ids at or above 10000000 leave the menu open. Targets that follow a hide open 200
     * ms later through postDelayed; this applies to the table setup in cases 4 and 20 and to the
     * time table in the default branch.
     */
    @Override
    public void selectLeftMenu(int menuID) {
        switch (menuID) {
            case 0: // 검색
                m_vLeftMenu.hide();
                m_vSearch.show();
                break;
            case 2: // 설정
                m_vLeftMenu.hide();
                m_vSettings.show();
                break;
            case 3: // 백업&동기화
                m_vLeftMenu.hide();
                m_vBackupRestore.show();
                // The backup view checks storage permission as it opens; onResume repeats the
                // check while the view stays visible.
                m_vBackupRestore.checkPermisson();
                break;
            case 4:
                // With a null or empty table list, the setup view opens to create the first table.
                // Otherwise the table list expands inside the still-open menu.
                if (CSDataCtrl.getInstance().getTableArray() == null || CSDataCtrl.getInstance().getTableArray().size() <= 0) {
                    m_vLeftMenu.hide();
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            m_vSetTable.show();
                        }
                    }, 200);
                } else
                    m_vLeftMenu.openTableList();
                break;
            case 20: // 스케줄추가
                m_vLeftMenu.hide();
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        m_vSetTable.show();
                    }
                }, 200);
                break;
            case 21:
                showTableMenu();
                break;
            case 9:
                m_vLeftMenu.hide();
                // Case 9 launches another installed app by package name. It uses CLEAR_TASK and
                // SINGLE_TOP flags and passes an OPEN_CSTANDARD string extra. If that app is not
                // installed, a popup's first button calls BRUtil.goMarket for it.
                if (BRUtil.isAppInstalled("com.jaldalor.cpicmng")) {
                    Intent intent = App.getMainActivity().getPackageManager().getLaunchIntentForPackage("com.jaldalor.cpicmng");
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("OPEN_CSTANDARD", "OPEN_CSTANDARD");
                    App.getMainActivity().startActivity(intent);
                } else {
                    BRPopup popup = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2);
                    popup.show(CSStr.get(573));
                    popup.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener() {
                        @Override
                        public boolean onSelectPopupBtn(BRPopup pp, int nID) {
                            if (nID == 0)
                                BRUtil.goMarket(true, "com.jaldalor.cpicmng", getContext());
                            return true;
                        }
                    });
                    popup.show();
                }
                break;
            case 8:
                m_vLeftMenu.hide();
                // The help widget and the GoGGom view are created and added only on first use,
                // then reused. The help widget's close callback goes to its own back-key handler.
                if (m_vHelpWidget == null) {
                    m_vHelpWidget = new HelpWidgetView(getContext(), new HelpWidgetView.OnHelpWidgetListener() {
                        @Override
                        public void close() {
                            m_vHelpWidget.pressBackKey();
                        }
                    });
                    addView(m_vHelpWidget, new FrameParam(0, 0, CSSize.gAdHeight, 0, -1, -1));
                }
                m_vHelpWidget.setVisibility(View.VISIBLE);
                break;
            case 7:
                m_vLeftMenu.hide();
                if (m_vGGom == null) {
                    m_vGGom = new GoGGomView(getContext());
                    addView(m_vGGom, new FrameParam(0, 0, CSSize.gAdHeight, 0, -1, -1));
                    m_vGGom.setVisibility(View.GONE);
                }
                m_vGGom.show();
                break;
            default:
                // For an id at or above 10000000, the kind popup opens in mode 1 and keeps the id;
                // onSelectKindPopup later subtracts CSHeader.TABLE_MENU_D_ID from it. A smaller id
                // is treated as a table id: after the menu hides, fineTableData's result opens in
                // the time table, and the id is stored as KEY_LAST_TABLE_ID.
                if (menuID >= 10000000) {
                    m_popupKind.show(1, null);
                    m_popupKind.setId(menuID);
                } else {
                    m_vLeftMenu.hide();
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            TableData tdata = CSDataCtrl.getInstance().fineTableData(menuID);
                            m_vTimeTable.show(tdata);
                            CSDataCtrl.getPFC().setInt("KEY_LAST_TABLE_ID", menuID);
                            CSDataCtrl.getPFC().commit();
                        }
                    }, 200);
                }

                break;
        }
    }

//==================================================================================================
//==== 6. 등록 팝업
//==================================================================================================

    /**
     * 등록 팝업 닫기
     */
    @Override
    public void onCloseRegist(boolean bSave, RegistData data, boolean bNew, RegistData originData) {
        // Hides the registration view, then, only when bSave is true, updates the interstitial
        // gate and saves through saveDailyData. New entries use ID_NEW; edits use ID_MODIFY and
        // pass originData for the date and repeat comparisons.
        m_vRegist.hide();

        if (bSave) {
            // Example, starting with the counter at 0 and no stored date for today. The first new
            // save sets the counter to 1. The second new save finds 1, stores today's date, sets
            // 2, calls loadFullAd and passes isFullad true, so the spinner stays until the ad
            // callback. today was read before that store, but the counter is already 2, so nothing
            // else changes. In a later session on the same date the stored date matches and no ad
            // follows. Edits never touch the counter.
            boolean bfullad = false;
            String today = CSDataCtrl.getPFC().getString("KEY_REGI_AD_TODAY", "");
            String adToday = CalendarUtils.getTodayYMD().toString();
            if (bNew) {
                if (m_nTodayAdCnt == 1) {
                    m_nTodayAdCnt = 2;
                    CSDataCtrl.getPFC().setString("KEY_REGI_AD_TODAY", adToday);
                    CSDataCtrl.getPFC().commit();
                    loadFullAd();
                    bfullad = true;
                }
                if (CSHeader.isEmpty(today) || today.equals(adToday) == false) {
                    if (m_nTodayAdCnt == 0)
                        m_nTodayAdCnt++;
                }
            }
            saveDailyData(data, bNew ? ID_NEW : ID_MODIFY, originData, bfullad);
        }

    }

    /**
     * Saves without an ad. In challenge state "1", a new entry is also added to the thanks home's
     * challenge dates. The thanks registration view is not hidden here.
     */
    @Override
    public void onCloseRegiThanks(boolean bSave, RegistData data, boolean bNew, RegistData originData) {
        if (bSave) {
            saveDailyData(data, bNew ? ID_NEW : ID_MODIFY, originData, false);
            if ("1".equals(App.gStateChal)) {
                if (bNew) {
                    m_vThanksHome.addChalDate(data);
                }
            }
        }
    }


    /**
     * Only TYPE_SEL_CAL opens the date picker. Setting the picker id to that value routes its
     * answer back to m_vRegiThanks in onSelectedDate.
     */
    @Override
    public void onSelectForRegiThanks(int nID, RegistData data, Object extra) {
        if (nID == RegiThanksView.TYPE_SEL_CAL) {
            m_vSelectCal.show(data);
            m_vSelectCal.setId(RegiThanksView.TYPE_SEL_CAL);
        }
    }

    /**
     * If a day has exactly one entry, its sortType differs from the saved KEY_DAILY_SORT, and the
     * saved sort is not 4, the saved sort is applied through setSortDataForDaily and the method
     * returns. For saved sorts 2 and 3 the sole entry's registID is passed as text; otherwise an
     * empty string is passed. In all other cases, sort types 2 and 3 sort the entries with
     * DailyPopup.AscTitle (2) or DscTitle (3) and hand the result to m_popupDaily.combineSortData.
     */
    private void checkSort(DailyData dData) {
        int nSavedSort = CSDataCtrl.getPFC().getInt("KEY_DAILY_SORT", -1);
        if (dData.arrData.size() == 1 && dData.sortType != nSavedSort && nSavedSort != 4) {
            String sort1st = "";
            if (nSavedSort == 2 || nSavedSort == 3)
                sort1st = "" + dData.arrData.get(0).registID;
            CSDataCtrl.getInstance().setSortDataForDaily(dData, sort1st, nSavedSort);
            return;
        }

        if (dData.sortType == 2 || dData.sortType == 3) {
            ArrayList<RegistData> tmpArr = new ArrayList<RegistData>();
            // Sorting a copied list leaves the order of dd.arrData alone. tempTitle, however, is
            // written on the shared RegistData objects: it is the title, or the content when the
            // title is empty.
            tmpArr.addAll(dData.arrData);
            for (int i = 0; i < tmpArr.size(); i++) {
                tmpArr.get(i).tempTitle = CSHeader.isEmpty(tmpArr.get(i).title) ? tmpArr.get(i).content : tmpArr.get(i).title;
            }
            Collections.sort(tmpArr, dData.sortType == 2 ? new DailyPopup.AscTitle() : new DailyPopup.DscTitle());
            m_popupDaily.combineSortData(dData, tmpArr, dData.sortType);
        }
    }

    /**
     * If the daily popup is showing a date other than data's (checkSame not 0), a refresh for data
     * is posted to this view's message queue. The refresh therefore runs on the UI thread even
     * when this is called from a task's doing callback. A NullPointerException is printed.
     */
    private void checkDailyData(final RegistData data) {
        try {
            if (m_popupDaily != null && m_popupDaily.isShow() && m_popupDaily.getDate().checkSame(data) != 0) {
                // 현재 보여지고 있는 일상과 틀린 데이터 일때 처리
                post(new Runnable() {
                    @Override
                    public void run() {
                        m_popupDaily.refresh(data);
                    }
                });
            }
        } catch (NullPointerException ne) {
            ne.printStackTrace();
        }
    }

    /**
     * Performs one insert, delete or modify inside a CustomTask, then calls refresh(true) in
     * ended. If m_task is already set, for example during the startup load, it returns immediately
     * and nothing is saved. Progress is shown before the start and hidden in ended, except when
     * isFullad is true; the interstitial callbacks hide it in that case.
     */
    private void saveDailyData(final RegistData data, final int typeModify, final RegistData dateOrigin, final boolean isFullad) {

        if (m_task != null)
            return;
        m_task = new CustomTask(new CustomTask.OnCustomTaskListener() {
            @Override
            public Object doing(Object... parame) {
                // Insert: loads the day's DailyData for data's date, gives data a fresh registID,
                // and puts it first in the list. A non-empty repeat is also registered. Then the
                // day is saved under data.kind and re-sorted, and an open popup showing another
                // date is refreshed.
                if (typeModify == ID_NEW) {
                    DailyData dd = CSDataCtrl.getInstance().loadDailyData(data);
                    data.registID = CSDataCtrl.getInstance().getUniqueID();
                    dd.arrData.add(0, data);

                    if (BRUtil.isEmpty(data.repeat) == false) {
                        CSDataCtrl.getInstance().addRepaetList(data);
                    }
                    CSDataCtrl.getInstance().saveDailyData(dd, data.kind);
                    checkSort(dd);

                    checkDailyData(data);
                } else if (typeModify == ID_DELETE) {
                    // Delete: removes the first entry with the same registID and drops its repeat
                    // list, then saves the day. In challenge state "1" it also removes that day
                    // from the challenge. If no entry matches, nothing is saved.
                    DailyData dd = CSDataCtrl.getInstance().loadDailyData(data);
                    for (int i = 0; i < dd.arrData.size(); i++) {
                        if (dd.arrData.get(i).registID == data.registID) {

                            dd.arrData.remove(i);

                            if (BRUtil.isEmpty(data.repeat) == false) {
                                CSDataCtrl.getInstance().removeRepeatList(data, data.registID);
                            }

                            CSDataCtrl.getInstance().saveDailyData(dd, data.kind);
                            if("1".equals(App.gStateChal)) {
                                m_vThanksHome.removeChalDay(data);
                            }

                            break;
                        }
                    }
                } else if (typeModify == ID_MODIFY) {
                    // Edit on the same date (checkSame returns 0): the entry is found by registID.
                    // If only the new data repeats, the entry is replaced and its repeat
                    // registered. If the origin repeated and the repeat text changed, the origin's
                    // repeat data is removed first, then the entry is replaced. Saving and sorting
                    // happen only when the id is found.
                    if (dateOrigin.checkSame(data) == 0) {
                        DailyData dd = CSDataCtrl.getInstance().loadDailyData(data);
                        for (int i = 0; i < dd.arrData.size(); i++) {
                            if (dd.arrData.get(i).registID == data.registID) {
                                if (BRUtil.isEmpty(dateOrigin.repeat) == true && BRUtil.isEmpty(data.repeat) == false) { // 반복일정 추가
                                    dd.arrData.set(i, data);
                                    CSDataCtrl.getInstance().addRepaetList(data);
                                } else {
                                    if(BRUtil.isEmpty(dateOrigin.repeat) == false && data.repeat.equals(dateOrigin.repeat) == false) {
                                        CSDataCtrl.getInstance().removeRepeatListOnlyData(dateOrigin, dateOrigin.registID);
                                        if(dd.arrData.size() > i)
                                            dd.arrData.set(i, data);
                                        else {
                                            boolean isModify = false;
                                            for(int x = 0; x < dd.arrData.size(); x++) {
                                                if (dd.arrData.get(x).registID == data.registID) {
                                                    dd.arrData.set(x, data);
                                                    isModify = true;
                                                }
                                            }
                                            if(isModify == false)
                                                dd.arrData.add(data);
                                        }
                                    }
                                    else {
                                        dd.arrData.set(i, data);
                                    }

                                    if (BRUtil.isEmpty(data.repeat) == false) { // 반복일정 수정

                                        // While the entry still repeats, a copy is passed to the
                                        // repeat helpers, and data itself stays in the day list. A
                                        // changed repeatEnd removes and re-adds the whole repeat
                                        // list; an equal one updates the list and its data in
                                        // place.
                                        RegistData copyData = new RegistData(data);
                                        copyData.copy(data);
                                        if(data.repeatEnd !=  dateOrigin.repeatEnd) {
                                            CSDataCtrl.getInstance().removeRepeatList(copyData, copyData.registID);
                                            if (BRUtil.isEmpty(data.repeat) == false)
                                                CSDataCtrl.getInstance().addRepaetList(data);
                                        }
                                        else {
                                            CSDataCtrl.getInstance().modifyRepeatList(copyData);
                                            CSDataCtrl.getInstance().modifyRepeatListOnlyData(copyData);
                                        }

                                    }
                                }
                                CSDataCtrl.getInstance().saveDailyData(dd, data.kind);
                                checkSort(dd);
                                break;
                            }
                        }
                    } else { // 다른날짜로 이동된 일정일 경우..
                        // Edit that moves the date: the entry is removed from the origin day, and
                        // its repeat list is dropped if it had one. data then gets a new registID
                        // and goes first in the target day. Example: entry 7 moved from day A to
                        // day B leaves A without 7, and B gains the entry under a new id from
                        // getUniqueID. The origin day is saved with an empty kind, the target day
                        // with data.kind.
                        DailyData old = CSDataCtrl.getInstance().loadDailyData(dateOrigin);
                        DailyData dd = CSDataCtrl.getInstance().loadDailyData(data);
                        for (int i = 0; i < old.arrData.size(); i++) {
                            if (old.arrData.get(i).registID == data.registID) {
                                RegistData temp = old.arrData.get(i);
                                old.arrData.remove(i);
                                if (BRUtil.isEmpty(temp.repeat) == false) {
                                    CSDataCtrl.getInstance().removeRepeatList(temp, data.registID);
                                }
                                break;
                            }
                        }
                        data.registID = CSDataCtrl.getInstance().getUniqueID();
                        dd.arrData.add(0, data); // 새날짜 일정 추가
                        CSDataCtrl.getInstance().saveDailyData(old, "");

                        if (BRUtil.isEmpty(data.repeat) == false) {
                            CSDataCtrl.getInstance().addRepaetList(data);
                        }

                        CSDataCtrl.getInstance().saveDailyData(dd, data.kind);

                        checkSort(dd);
                        checkDailyData(data);

                    }
                }
                // After any change to a KIND_THANK entry, the thanks statistics are recounted
                // inside the task, before ended refreshes the views.
                if ("KIND_THANK".equals(data.kind))
                    checkCountThanks();

                return data;
            }

            @Override
            public void ended(Object result) {
                // ended clears m_task first so the next save can start, then refresh(true) redraws
                // the calendar and the visible views.
                m_task.cancel(true);
                m_task = null;
                if (!isFullad)
                    if (App.getMainActivity() != null)
                        App.getMainActivity().hideProgress();
                refresh(true);
            }
        });
        if (App.getMainActivity() != null)
            App.getMainActivity().showProgress();
        m_task.start();
    }


    /**
     * 등록 팝업 버튼 이벤트
     */
    @Override
    public void onSelectForRegist(int nID, RegistData item, Object extra) {
        // nID 0 opens the add-kind popup. The calendar ids open the picker and set its id for
        // routing in onSelectedDate. TYPE_SEL_CAL also enables the term button. TYPE_SEL_CAL_TERM
        // passes extra as a second date, so extra must be a DateForm.
        if (nID == 0) {
            m_popupAddKind.show(nID);
        } else if (nID == RegistView.TYPE_SEL_CAL) {
            m_vSelectCal.show(item);
            m_vSelectCal.setUseTermBtn();
            m_vSelectCal.setId(nID);
        } else if (nID == RegistView.TYPE_SEL_CAL_REPEAT) {
            m_vSelectCal.show(item);
            m_vSelectCal.setId(nID);
        } else if (nID == RegistView.TYPE_SEL_CAL_DONT_T) {
            m_vSelectCal.show(item);
            m_vSelectCal.setId(nID);
        } else if (nID == RegistView.TYPE_SEL_CAL_TERM) {
            m_vSelectCal.show(item, (DateForm)extra);
            m_vSelectCal.setId(nID);
        }
    }


    /**
     * 종류선택 팝업 닫기 이벤트
     *
     * @param extra // 0: 일상, 1 : 스케줄, 2 : 감사일기
     */
    @Override
    public void onSelectKindPopup(int extra, int selectID, RegistData data) {

        // Hides the kind popup, then branches on extra: 0 for daily entry actions, 1 for table
        // menu actions, 2 for thanks diary actions.
        m_popupKind.hide();

        // For daily entries: 0 shares through a new SharePopup, 1 asks before deleting, 2 edits, 3
        // starts a new memo copied from data, 4 opens the full viewer, and 5 exports. Choices 2
        // and 3 start ad initialization the same way the other registration paths do.
        if (extra == 0) {
            if (selectID == 0) {
                new SharePopup(getContext()).show(data);
            } else if (selectID == 1) {
                isDeleteData(data);
            } else if (selectID == 2) {
                if (m_bFulladInit == false) {
                    initFullAd();
                }
                m_vRegist.show(data, data,  "KIND_MEMO", 10);
            } else if (selectID == 3) {
                if (m_bFulladInit == false) {
                    initFullAd();
                }
                m_vRegist.show("KIND_MEMO");
                m_vRegist.copy(data);
            } else if (selectID == 4) {
                m_vFullViewer.show(data);
            } else if (selectID == 5) {
                // The export popup is kept in m_sharePopup so that onResume and cancelPermisson
                // can reach it; the sharing popup from choice 0 is not stored.
                if (m_sharePopup == null)
                    m_sharePopup = new SharePopup(getContext());
                m_sharePopup.showForExport(data);
                m_sharePopup.checkPermisson(App.getMainActivity());
            }
        } else if (extra == 1) {
            // The popup's stored id minus CSHeader.TABLE_MENU_D_ID gives the table id used for
            // editing and deleting. It is final so the delete confirmation can capture it.
            final int id = m_popupKind.getId() - CSHeader.TABLE_MENU_D_ID;
            if (selectID == 0) { // 수정
                TableData tdata = CSDataCtrl.getInstance().fineTableData(id);
                if (tdata != null)
                    m_vSetTable.show(tdata);
                else
                    new BRPopup(getContext(), CSStr.get(549)).show();
            } else if (selectID == 1) {
                // After confirmation, a successful removal refreshes the left menu, the calendar's
                // table markers and the calendar. A failure shows message 549, the same message as
                // editing a table that cannot be found.
                new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2, CSStr.get(504), new BRPopup.OnPopupBtnListener() {
                    @Override
                    public boolean onSelectPopupBtn(BRPopup popup, int btnID) {
                        if (btnID == 0) {
                            if(CSDataCtrl.getInstance().removeTableData(id)) {
                                m_vLeftMenu.checkTableData(true);
                                m_vCalendar.checkTableImg();
                                m_vCalendar.refresh();
                            }
                            else
                                new BRPopup(getContext(), CSStr.get(549)).show();
                        }
                        return true;
                    }
                }).show();
            }
        } else if (extra == 2) {
            if (selectID == 0) {
                m_vRegiThanks.show(data);
            } else if (selectID == 1) {
                // Thanks entries that fall inside the challenge term get confirmation text 611;
                // others get 504 through deleteThDiary. Both paths delete through saveDailyData
                // with ID_DELETE.
                if(m_vThanksHome.isChallengeTerm(data)) {
                    new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2, CSStr.get(611), new BRPopup.OnPopupBtnListener() {
                        @Override
                        public boolean onSelectPopupBtn(BRPopup popup, int btnID) {
                            if (btnID == 0) {
                                saveDailyData(data, ID_DELETE, null, false);
                            }
                            return true;
                        }
                    }).show();
                }
                else {
                    deleteThDiary(data);
                }
            }
            // Only the thanks branch resets the popup id to -1.
            m_popupKind.setId(-1);
        }

    }

    /**
     * Confirms with text 504 and deletes the thanks entry through saveDailyData only when button 0
     * is chosen.
     */
    private void deleteThDiary(RegistData data) {
        new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2, CSStr.get(504), new BRPopup.OnPopupBtnListener() {
            @Override
            public boolean onSelectPopupBtn(BRPopup popup, int btnID) {
                if (btnID == 0) {
                    saveDailyData(data, ID_DELETE, null, false);
                }
                return true;
            }
        }).show();
    }

    /**
     * Confirms with text 504, then goes through selectDailyBtn with ID 2, which deletes through
     * saveDailyData without asking again.
     */
    private void isDeleteData(final RegistData data) {
        new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2, CSStr.get(504), new BRPopup.OnPopupBtnListener() {
            @Override
            public boolean onSelectPopupBtn(BRPopup popup, int btnID) {
                if (btnID == 0) {
                    selectDailyBtn(null, 2, data);
                }
                return true;
            }
        }).show();
    }

    /**
     * 종류추가 팝업 저장 이벤트
     */
    @Override
    public void onSaveAddKind(int extra) {
        // After a new kind is saved, an open registration reloads its categories, and an open
        // daily popup refills its combo data before refreshing.
        if (m_vRegist.getVisibility() == View.VISIBLE) {
            m_vRegist.refeshCate();
        }
        if (m_popupDaily.isShow()) {
            m_popupDaily.setComboData();
            m_popupDaily.refresh();
        }
    }

//==================================================================================================
//==== 6. 일상 팝업
//==================================================================================================

    /**
     * 일상 팝업 버튼 선택 이벤트
     */
    @Override
    public void selectDailyBtn(View view, int ID, RegistData item) {
        // ID 0 edits the entry under its own kind, and 3 starts a new memo registration from item;
        // both start ad initialization first. ID 2 deletes at once without asking, so confirmation
        // is the caller's job, as in isDeleteData. ID 1 opens the kind actions in mode 0, and 4
        // opens the add-kind popup.
        if (ID == 0) {
            if (m_bFulladInit == false) {
                initFullAd();
            }
            m_vRegist.show(item, item, item.kind, 10);
        } else if (ID == 3) {
            if (m_bFulladInit == false) {
                initFullAd();
            }
            m_vRegist.show(item, "KIND_MEMO");
        } else if (ID == 2) {
            saveDailyData(item, ID_DELETE, null, false);
        } else if (ID == 1) {
            m_popupKind.show(0, item);
        } else if (ID == 4) {
            m_popupAddKind.show(0);
        }
    }


//==================================================================================================
//==== 5. 설정 팝업
//==================================================================================================


    /**
     * 설정팝업 - 스케줄 관리 종류추가 필요
     */
    @Override
    public void onShowAddKindFromSettings(int nID) {
        m_popupAddKind.show(nID);
    }

    /**
     * 설정팝업 - 패스워드 필요
     */
    @Override
    public void onShowPasswordFromSettings(int type) {
        m_vPassword.show(type);
    }

    /**
     * 설정팝업 - 닫기 이벤트
     *
     * @param bChanged : 변경여부
     */
    @Override
    public void onCloseSettings(boolean bChanged) {
        // refresh(true) runs before settings closes, whatever bChanged is.
        refresh(true);
        m_vSettings.hide();
    }

//==================================================================================================
//==== 6. 패스워드
//==================================================================================================

    @Override
    public void onPasswordSelected(PasswordView view, int type, boolean bSelect, String password) {
        // Type 2 is the startup gate. A correct entry closes it and continues with checkInit. A
        // wrong one shows popup 502, whose first button finishes the activity while the gate stays
        // up. Other types just close the view, and type 0 also passes bSelect to the settings
        // switch.
        if (type == 2) {
            if (bSelect) {
                m_vPassword.close();
                checkInit();
            } else {
                BRPopup popup = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2);
                popup.setText(CSStr.get(502));
                popup.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener() {
                    @Override
                    public boolean onSelectPopupBtn(BRPopup pp, int nID) {
                        if (nID == 0) {
                            App.getMainActivity().finish();
                        }
                        return true;
                    }
                });
                popup.show();
            }
        } else {
            m_vPassword.close();
            if (type == 0) {
                m_vSettings.setSwitchState(bSelect);
            }
        }
    }

//==================================================================================================
//==== 5. 검색
//==================================================================================================


    @Override
    public void onBtnClickForMove(int nBtnId) {
        // Only move ids 7 to 10 and 20 reach the calendar; any other id is ignored.
        switch (nBtnId) {
            case 7:
            case 8:
            case 9:
            case 10:
            case 20:
                m_vCalendar.onClickMoveBtn(nBtnId);
                break;
        }
    }

    /**
     * 검색뷰 - 결과 선택 이벤트
     */
    @Override
    public void onSelectSearchView(int nID, DateForm data) {
        // Date-range ids from search or backup open the picker and set its id so onSelectedDate
        // can route the answer. nID 0 opens the chosen result for editing; data must be a
        // RegistData there, because it is cast.
        if (nID == SearchView.TYPE_CAL_START || nID == SearchView.TYPE_CAL_END || nID == BackupRestoreView.TYPE_CAL_START || nID == BackupRestoreView.TYPE_CAL_END) {
            m_vSelectCal.show(data);
            m_vSelectCal.setId(nID);
        } else if (nID == 0) {
            if (m_bFulladInit == false) {
                initFullAd();
            }
            RegistData rData = (RegistData) data;
            m_vRegist.show(data, rData, rData.kind, 10);
        }
    }

//==================================================================================================
//==== 6. 달력선택
//==================================================================================================


    @Override
    public void onSelectedDate(SelectCalView view, DateForm date) {
        // Dispatches on the picker id. Search, backup, table and thanks ids are reset to -1 after
        // routing. Any other id is handled only while registration is visible: TYPE_SEL_CAL_REPEAT
        // goes to the repeat date and anything else to selectDate. If no branch applies, the date
        // is dropped.
        if (m_vSelectCal.getId() == SearchView.TYPE_CAL_START) {
            m_vSelectCal.setId(-1);
            m_vSearch.onCalendarSelected(SearchView.TYPE_CAL_START, date);
        } else if (m_vSelectCal.getId() == SearchView.TYPE_CAL_END) {
            m_vSelectCal.setId(-1);
            m_vSearch.onCalendarSelected(SearchView.TYPE_CAL_END, date);
        } else if (m_vSelectCal.getId() == BackupRestoreView.TYPE_CAL_START) {
            m_vSelectCal.setId(-1);
            m_vBackupRestore.onCalendarSelected(BackupRestoreView.TYPE_CAL_START, date);
        } else if (m_vSelectCal.getId() == BackupRestoreView.TYPE_CAL_END) {
            m_vSelectCal.setId(-1);
            m_vBackupRestore.onCalendarSelected(BackupRestoreView.TYPE_CAL_END, date);
        } else if (m_vSelectCal.getId() == TableSetView.ID_DATE_START) {
            m_vSelectCal.setId(-1);
            m_vSetTable.selectedDate(TableSetView.ID_DATE_START, date);
        } else if (m_vSelectCal.getId() == TableSetView.ID_DATE_END) {
            m_vSelectCal.setId(-1);
            m_vSetTable.selectedDate(TableSetView.ID_DATE_END, date);
        } else if (m_vSelectCal.getId() == RegiThanksView.TYPE_SEL_CAL) {
            m_vSelectCal.setId(-1);
            m_vRegiThanks.selectDate(date);
        } else if (m_vRegist.getVisibility() == View.VISIBLE) {
            if (m_vSelectCal.getId() == RegistView.TYPE_SEL_CAL_REPEAT) {
                m_vRegist.selectDateForRepeat(date);
            } else
                m_vRegist.selectDate(date);
        }
    }

    /**
     * Returns early, leaving the globals unchanged, when KEY_THANKS_WRITE is empty. Otherwise it
     * resets and recomputes them from the months of the fixed start year onward. It counts
     * KIND_THANK entries, sums their items, averages items per entry, tracks the last thanks date,
     * and then counts the linked streak.
     */
    private void checkCountThanks() {
        int count = 0;
        String strDate = CSDataCtrl.getPFC().getString("KEY_THANKS_WRITE");
        if (CSHeader.isEmpty(strDate))
            return;

        CSHeader.gLinkCount = 0;
        CSHeader.gTotalCount = 0;
        CSHeader.gDayAvrn = 0.0f;
        CSHeader.gLastDate = new DateForm();
        try {
            ArrayList<MonthData> arrM = CSDataCtrl.getInstance().getAllDataList();
            if (arrM != null && arrM.size() > 0) {
                for (int i = 0; i < arrM.size(); i++) {
                    MonthData mData = arrM.get(i);
                    if (mData.year < 2025)
                        continue;
                    for (int j = 0; j < mData.arrDailyData.size(); j++) {
                        DailyData dData = mData.arrDailyData.get(j);
                        if (dData.arrData.size() <= 0)
                            continue;
                        for (int k = 0; k < dData.arrData.size(); k++) {
                            if ("KIND_THANK".equals(dData.arrData.get(k).kind)) {
                                // modify runs for each matching entry, so after the loops
                                // gLastDate holds the date of the last thanks entry in list order.
                                count++;

                                CSHeader.gLastDate.modify(dData);

                                    // Each entry adds the number of pieces its content splits into
                                    // on the separator. For example "a<;<b<;<c" adds 3. Content
                                    // without the separator adds 1, because split returns at least
                                    // one element.
                                    String[] arr = dData.arrData.get(k).content.split("<;<");
                                    if (arr != null && arr.length > 0) {
                                        CSHeader.gTotalCount += arr.length;
                                    }
                            }
                        }
                    }
                }
                if (count > 0 && CSHeader.gTotalCount > 0) {
                    // Average items per thanks entry; for example 10 items over 4 entries gives
                    // 2.5.
                    CSHeader.gDayAvrn = CSHeader.gTotalCount / (float) count;
                }

                if (count > 0 && CSHeader.gTotalCount > 0) {
                    DateForm date = new DateForm(CSHeader.gLastDate);
                    boolean isOut = false;
                    // Walks months and days backward from the end, looking only at the first
                    // thanks entry of each day. A day links when it equals date or its next day
                    // equals date, and date then moves to that day. With thanks on days 10, 11 and
                    // 12, gLinkCount becomes 3. An earlier day 8 then fails, because its next day
                    // 9 is not 10, which sets isOut and stops both loops. Days without a thanks
                    // entry neither count nor stop the walk.
                    for (int i = arrM.size() - 1; i >= 0; i--) {
                        MonthData mData = arrM.get(i);
                        if (mData.year < 2025)
                            continue;

                        if (isOut)
                            break;

                        for (int j = mData.arrDailyData.size() - 1; j >= 0; j--) {
                            if (isOut)
                                break;
                            DailyData dData = mData.arrDailyData.get(j);
                            for (int k = 0; k < dData.arrData.size(); k++) {
                                if ("KIND_THANK".equals(dData.arrData.get(k).kind)) {
                                    DateForm nextDay = CalendarUtils.getNextDay(dData);

                                    if (dData.checkSame(date) == 0 || nextDay.checkSame(date) == 0) {
                                        date.modify(dData);
                                        CSHeader.gLinkCount++;
                                    } else {
                                        isOut = true;
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * A term selection is passed on only while the registration view is visible.
     */
    @Override
    public void onSelectedTermDate(SelectCalView view, DateForm srcDate, DateForm trgDate) {
        if (m_vRegist.getVisibility() == View.VISIBLE) {
            m_vRegist.selectDate(srcDate, trgDate);
        }
    }

    @Override
    public void refreshCalendar() {
        m_vCalendar.refresh();
    }

//==================================================================================================
//==== 6. Table
//==================================================================================================

    @Override
    public void selectCalForTableSet(DateForm data, int id) {
        m_vSelectCal.show(data);
        m_vSelectCal.setId(id);
    }

    /**
     * Hides the setup view, then adds a new table (with the context) or modifies an existing one.
     * Month data is rewritten only when isSave is true. After that it refreshes the table markers,
     * the left menu (passing whether the menu is visible) and the calendar, and opens the time
     * table on the data.
     */
    @Override
    public void onCloseTableSet(boolean isNew, TableData data, boolean isSave) {
        m_vSetTable.hide();

        if (isNew) {
            CSDataCtrl.getInstance().addTableData(data, getContext());
        } else {
            CSDataCtrl.getInstance().modifyTableData(data);
            if (isSave) {
                CSDataCtrl.getInstance().modifyTableMonthData(data, true, true);
            }
        }
        m_vCalendar.checkTableImg();
        m_vLeftMenu.checkTableData(m_vLeftMenu.getVisibility() == View.VISIBLE ? true : false);
        m_vCalendar.refresh();

        m_vTimeTable.show(data);

            post(new Runnable() {
                @Override
                public void run() {
                }
            });
    }

    /**
     * The table menu view is created and added on first use and reused afterward. Its close
     * callback refreshes the calendar.
     */
    @Override
    public void showTableMenu() {
        if (m_vTableMenu == null) {
            m_vTableMenu = new TableMenuSetView(getContext(), new TableMenuSetView.TableMenuSetListener() {
                @Override
                public void clsoeTableMenu() {
                    m_vCalendar.refresh();
                }
            });
            addView(m_vTableMenu, new FrameParam(0, 0, CSSize.gAdHeight, 0, -1, -1));
        }
        m_vTableMenu.show();
    }

    @Override
    public void closeSelectCalView() {
    }

    @Override
    public void refreshCalendarView() {
        m_vCalendar.refresh();
    }

    /**
     * Forwards the changed table to the single-argument modifyTableMonthData.
     */
    @Override
    public void modifySubject(TableData modify) {
        CSDataCtrl.getInstance().modifyTableMonthData(modify);
    }

    /**
     * Routes thanks home actions: open registration for data, for a date from intentData, or
     * empty; open the kind actions in mode 2; run the challenge ad; or close the thanks home.
     */
    @Override
    public void onClickForHomeThanks(int nID, RegistData data, ArrayList<String> arrAlbum, Object intentData) {
        switch (nID) {
            case ThanksHomeView.ID_THANKS_TYPE_REGIST_AD:
                m_vRegiThanks.show(data);
                break;
            case ThanksHomeView.ID_THANKS_TYPE_REGIST:
                if(intentData != null)
                    m_vRegiThanks.show((DateForm) intentData);
                else
                    m_vRegiThanks.show();
                break;
            case ThanksHomeView.ID_THANKS_DAILY_DETAIL:
                m_popupKind.show(2, data);
                break;
            case ThanksHomeView.ID_THANKS_CHALEN_AD:
                // The progress shown here is hidden by the challenge ad callbacks: after a failed
                // init, a failed load, or once the ad is shown.
                App.getMainActivity().showProgress();
                if (m_bFulladInitCHAL == false) {
                    initFullAdCHAL(data);
                } else
                    loadFullAdCHAL(data);
                break;
            case ThanksHomeView.ID_THANKS_TYPE_BACK:
                m_vThanksHome.hide();
                break;
        }
    }

    //================================================================================================
    private void initFullAdCHAL(final RegistData data) {
        // Reads the adapter status entry keyed by the MobileAds class name. If it is missing or
        // not READY, progress is hidden and m_bFulladInitCHAL stays false, so the next request
        // initializes again. If it is READY, the flag is set and the ad loads for data.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(final InitializationStatus _Status) {
                AdapterStatus adMAO = _Status.getAdapterStatusMap().get("com.google.android.gms.ads.MobileAds");
                if (adMAO == null || adMAO.getInitializationState() != AdapterStatus.State.READY) {
                    App.getMainActivity().hideProgress();
                } else {
                    m_bFulladInitCHAL = true;
                    loadFullAdCHAL(data);
                }
            }
        });
    }

    /**
     * Shows the challenge interstitial as soon as it loads and sets ThanksHomeView.DAY_AD_OK. It
     * then opens the thanks registration for data 500 ms later. When the load fails, only the
     * progress is hidden and no registration view opens.
     */
    private void loadFullAdCHAL(final RegistData data) {
        try {
            // 광고 로드 요청
            AdRequest adRequest = new AdRequest.Builder().build();
            // 광고 로드
                InterstitialAd.load(getContext(), "YOUR_CHALLENGE_INTERSTITIAL_AD_UNIT_ID", adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd _InterstitialAd) {
                        // 광고가 성공적으로 로드되었을 때
                        m_InterstitialAdCHAL = _InterstitialAd;
                        if (null != m_InterstitialAdCHAL && App.getMainActivity() != null) {
                            App.getMainActivity().hideProgress();
                            m_InterstitialAdCHAL.show(App.getMainActivity());

                            ThanksHomeView.DAY_AD_OK = true;
                            postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    m_vRegiThanks.show(data);
                                }
                            }, 500);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError _LoadAddError) {
                        super.onAdFailedToLoad(_LoadAddError);
                        App.getMainActivity().hideProgress();
                    }
                });
        } catch (NullPointerException ne) {
            ne.printStackTrace();
        }

    }

    public void onDestroy() {
    }

    public void onPause() {

    }
}
