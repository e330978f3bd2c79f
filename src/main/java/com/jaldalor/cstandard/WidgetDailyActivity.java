/*
 * An Android activity, opened from a home-screen widget, that shows one day's entries in a daily
 * popup over a dimmed background and lets the user add, edit, copy, delete, view and share them,
 * with a banner ad strip below. onCreate builds the root layout and then, 300 ms later, sets up
 * sizes, builds the child views in initView and runs a CustomTask that loads all month data before
 * showView selects the day. The child views report back through the four listener interfaces, and
 * every add, edit or delete ends in saveDailyData, which runs another CustomTask and then
 * refreshes the popup. m_task is shared by the startup load and by saves, so a save requested
 * while any task is running is dropped. On pause the shown date is stored and three widget classes
 * are updated, and fold-state changes recompute the usable height and re-lay out the views.
 */
package com.jaldalor.cstandard;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.control.BRProgressBar;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.BRLog;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.BRClass.util.CustomTask;
import com.talbetec.BRClass.util.SizeCtrl;
import com.talbetec.app.common.CSDataCtrl;
import com.talbetec.app.common.CSHeader;
import com.talbetec.app.common.CSSize;
import com.talbetec.app.common.CSStr;
import com.talbetec.app.common.CSTheme;
import com.talbetec.app.format.DailyData;
import com.talbetec.app.format.RegistData;
import com.talbetec.app.view.DailyPopup;
import com.talbetec.app.view.FullMemoViewer;
import com.talbetec.app.view.MainWindow;
import com.talbetec.app.view.RegistView;
import com.talbetec.app.view.SelectCalView;
import com.talbetec.app.view.SelectKindPopup;
import com.talbetec.app.view.SharePopup;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.jaldalor.cstandard.widget.CalendarPV4_4;
import com.jaldalor.cstandard.widget.CalendarPV5_5;
import com.jaldalor.cstandard.widget.DailyWidget;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Acts as the listener for DailyPopup, RegistView, SelectCalView and SelectKindPopup, so every
 * view built in initView calls back into this activity.
 */
public class WidgetDailyActivity extends BRActivity implements DailyPopup.OnDailyLinstener, RegistView.OnRegistListener, SelectCalView.SelCalViewListener, SelectKindPopup.OnSelectKindListener {

    /**
     * Vertical root: m_MainLayout on top, then the fixed-height ad strip added by initAdView; it
     * also receives the system-bar insets as padding.
     */
    private BRLinear     m_BaseLayout;
    /**
     * Declared as View but always created as an AdView in initAdView, which is why each use casts
     * it.
     */
    private View         m_AdView;

    private BRFrame        m_MainLayout;
    private DailyPopup     m_popupDaily;
    private RegistView     m_vRegist;

    private SelectKindPopup m_popupKind;
    private FullMemoViewer  m_vFullViewer;
    private SelectCalView   m_vSelectCal;
    /**
     * Created on the first export (kind id 5) and reused after that; onResume and cancelPermisson
     * act on it only when it exists and is showing.
     */
    private SharePopup      m_sharePopup;

    /**
     * Non-null while the startup load or a save is running; saveDailyData treats it as a busy flag
     * and each task's ended() clears it.
     */
    private CustomTask          m_task;
    /**
     * Day being shown, set in initView; it stays null until the delayed setup in onCreate has run,
     * which is why onPause checks it.
     */
    private DateForm m_date;

    private boolean     m_IsTerminal = false;
    /**
     * Lets the first inset pass on a foldable device refresh the layout at once; later passes wait
     * 300 ms before refreshing.
     */
    private boolean     m_initFirst = true;
    
    private BRProgressBar m_ProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        m_IsTerminal = false;

        // The result is kept so the delayed runnable below can decide whether SizeCtrl should be
        // initialised from the window.
        boolean isCreate = init2();

        // Registers this instance app-wide; onSelectKindPopup and onResume hand
        // App.getDailyActivity() to the share popup, and onDestroy clears it.
        App.setDailyActivity(this);

        m_BaseLayout = new BRLinear(this);
        m_BaseLayout.setOrientation(BRLinear.VERTICAL);
        // ARGB colour: black with alpha 0xAA (170 of 255, about 67% opaque), dimming whatever
        // shows behind the activity.
        m_BaseLayout.setBackgroundColor(0xAA000000);

        //콜백처리 상단노치
        ViewCompat.setOnApplyWindowInsetsListener(m_BaseLayout, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);

            return insets;

        });

        // Asks for insets right away so the padding applies without waiting for a later layout
        // change.
        ViewCompat.requestApplyInsets(m_BaseLayout);

        m_MainLayout = new BRFrame(this);

        LinearParam lparam = new LinearParam(LinearParam.MATCH_PARENT, LinearParam.WRAP_CONTENT);
        m_BaseLayout.addView(m_MainLayout, lparam);
        // addContentView adds the root beside any existing content instead of replacing it with
        // setContentView.
        addContentView(m_BaseLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        m_ProgressBar = new BRProgressBar(this);
        // Added after the root, so the full-screen progress bar is placed over it.
        addContentView(m_ProgressBar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The rest of setup runs 300 ms later, so every view field except the two layouts and the
        // progress bar is still null until then; onBackPressed's null checks depend on this.
        m_MainLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if ( isCreate )
                    SizeCtrl.initData(getWindow());

                // Sizes must be set before initView, because the views are built with CSSize
                // values such as padding50 and gAdHeight.
                BRSizeDefine.init();
                CSSize.init();

                initView();

                // Replaces the first listener: besides padding, it derives the usable height and
                // refreshes the layout on foldable devices.
                ViewCompat.setOnApplyWindowInsetsListener(m_BaseLayout, (v, insets) -> {
                    Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                    v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);

                    //키보드 팝업 리사이징
                    int preHeight = SizeCtrl.getRawDeviceHeight();
                    int afterHeight = SizeCtrl.getCurDeviceHeightPixel();

                    if ( systemBars.top > 0 && systemBars.bottom > 0 ) {
                        afterHeight = preHeight - systemBars.top - systemBars.bottom;
                    } else if ( systemBars.top > 0 ) {
                        afterHeight = preHeight - systemBars.top;
                    } else if ( systemBars.bottom > 0 ) {
                        afterHeight = preHeight - systemBars.bottom;
                    }

                    // Only a changed height is stored; gIsExpBar is later read by changeFoldState
                    // to choose the visible-frame height over the full display height.
                    if ( SizeCtrl.getCurDeviceHeightPixel() != afterHeight ) {
                        App.gIsExpBar = true;

                        SizeCtrl.setCurDeviceHeightPixel(afterHeight);

                        if ( App.gFoldDevice == CSHeader.DE_FOLD ) {
                            // The first pass refreshes at once; later passes post the refresh 300
                            // ms later.
                            if ( m_initFirst ) {
                                m_initFirst = false;
                                // Half-open and flat states refresh with true, every other state
                                // with false.
                                if ( App.gPoldState == CSHeader.FOLD_ST_HALF || App.gPoldState == CSHeader.FOLD_ST_FLAT ) {
                                    refreshLayout(true);
                                } else {
                                    refreshLayout(false);
                                }
                            } else {
                                m_BaseLayout.postDelayed(new Runnable() {

                                    @Override
                                    public void run() {
                                        if ( App.gPoldState == CSHeader.FOLD_ST_HALF || App.gPoldState == CSHeader.FOLD_ST_FLAT ) {
                                            refreshLayout(true);
                                        } else {
                                            refreshLayout(false);
                                        }
                                    }
                                }, 300L);
                            }
                        }
                    } else {
                        // Even with an unchanged height, the first pass on a foldable device still
                        // refreshes the layout once.
                        if ( App.gFoldDevice == CSHeader.DE_FOLD && m_initFirst ) {
                            m_initFirst = false;
                            if (  App.gPoldState == CSHeader.FOLD_ST_HALF || App.gPoldState == CSHeader.FOLD_ST_FLAT ) {
                                refreshLayout(true);
                            } else {
                                refreshLayout(false);
                            }
                        }
                    }

                    return insets;

                });

                ViewCompat.requestApplyInsets(m_BaseLayout);

                // doing loads every month's data; ended hides the progress bar and calls showView,
                // which needs both that data and the m_date set by initView just above.
                m_task = new CustomTask(new CustomTask.OnCustomTaskListener() {
                    @Override
                    public void ended(Object param) {
                        // Clearing m_task here is what lets saveDailyData accept saves after
                        // startup.
                        m_task.cancel(true);
                        m_task = null;

                        m_ProgressBar.hideProgressBar();
                        showView();
                    }

                    @Override
                    public Object doing(Object... param) {

                        CSDataCtrl.getInstance().loadAllMonthData();
                        return null;
                    }
                });

                m_ProgressBar.showProgressBar();
                m_task.start();
            }
        } , 300);
    }

    private void initView() {
        try{
            // With no extras, b is null and getString throws the caught NullPointerException, so
            // the view falls back to today; a missing key gives "" to DateForm unchanged.
            Bundle b = getIntent().getExtras();
            String s = b.getString("KEY_WIDGET_DAILY", "");
            m_date = new DateForm(s);
        }catch (NullPointerException e){
            m_date = CalendarUtils.getTodayYMD();
        }

        // The daily popup, registration view and calendar picker are added with the same
        // FrameParam offset of CSSize.padding50.
        m_popupDaily = new DailyPopup(this, this, DailyPopup.TYPE_INPUT);
        m_popupDaily.setParent(this, getWindow());
        // In the dark theme the popup is transparent, so the dimmed root shows through.
        if(CSTheme.gTheme == CSTheme.THEME_DARK){
            m_popupDaily.setBackgroundColor(Color.TRANSPARENT);
        }
        m_MainLayout.addView(m_popupDaily, new FrameParam(0, CSSize.padding50, 0, 0, FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT));

        m_vRegist = new RegistView(this, this, 1);
        if(CSTheme.gTheme == CSTheme.THEME_DARK){
            m_vRegist.setBackgroundColor(Color.TRANSPARENT);
        }
        m_MainLayout.addView(m_vRegist, new FrameParam(0, CSSize.padding50, 0, 0, FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT));
        // Hidden until a daily button, a kind choice or the KEY_REGIST launch extra shows it.
        m_vRegist.setVisibility(View.GONE);

        m_popupKind = new SelectKindPopup(this, this);
        m_MainLayout.addView(m_popupKind, new FrameParam(FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT));
        
        m_vFullViewer = new FullMemoViewer(this);
        // Height is fixed here as the current device height minus the ad height, e.g. 2240 - 150 =
        // 2090; refreshLayout does not touch this view.
        m_MainLayout.addView(m_vFullViewer, new FrameParam(FrameParam.MATCH_PARENT, SizeCtrl.getCurDeviceHeightPixel()-CSSize.gAdHeight));
        m_vFullViewer.setBackground(CSTheme.getDrawable(CSTheme.DrawID.ID_POPUP_BG));
        m_vFullViewer.setVisibility(View.GONE);

        m_vSelectCal = new SelectCalView(this, this);
        m_MainLayout.addView(m_vSelectCal, new FrameParam(0, CSSize.padding50, 0, 0, FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT));
        m_vSelectCal.setVisibility(View.GONE);

        // The ad strip is added after m_MainLayout, so in the vertical root it sits below it.
        initAdView();
    }

    private void refreshLayout(boolean foldState) {
        // Re-lays out the three views that size themselves from the screen; called after height or
        // fold-state changes.
        m_vRegist.refreshLayout();
        m_popupDaily.refreshLayout();
        m_vSelectCal.refreshLayout();
    }

    @Override
    protected void changeFoldState(int foldstate) {
        // A state of zero or less means none is recorded yet, so the first report is only stored,
        // with no resize or refresh.
        super.changeFoldState(foldstate);

        if ( App.gPoldState <= 0 ) {
            App.gPoldState = foldstate;
            return;
        }

        if ( App.gPoldState != foldstate) {
            int preState = App.gPoldState;
            App.gPoldState = foldstate;
            // The resize runs 300 ms after the state change, reading the display and visible frame
            // at that point.
            m_BaseLayout.postDelayed(new Runnable() {

                @Override
                public void run() {
                    Display display = getWindowManager().getDefaultDisplay();
                    display.getWidth();
                    int dh = display.getHeight();

                    Rect rect = new Rect();
                    getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                    int status = SizeCtrl.getStatusBarHeight();
                    // Simplifies to rect.bottom - status. Example: display 2400, status bar 80,
                    // visible frame bottom 1500 with the keyboard up gives 1420.
                    int keypadH = (dh - status) - (dh - rect.bottom);

                    // Only the normal and flat states recompute the device size; the half-open
                    // state keeps the current height.
                    if ( App.gPoldState == CSHeader.FOLD_ST_NORMAL ) {
                        SizeCtrl.refreshDeviceSize(WidgetDailyActivity.this);
                        SizeCtrl.setCurDeviceHeightPixel((App.gIsExpBar) ? keypadH : dh);
                    } else if ( App.gPoldState == CSHeader.FOLD_ST_FLAT ) {
                        SizeCtrl.refreshDeviceSize(WidgetDailyActivity.this);
                        SizeCtrl.setCurDeviceHeightPixel((App.gIsExpBar) ? keypadH : dh);
                    }

                    if ( App.gFoldDevice == CSHeader.DE_FOLD ) {
                        // Refresh happens only for normal to half, half to flat (true) and half to
                        // normal (false); other transitions, such as normal to flat, do not
                        // refresh.
                        if ( (( preState == CSHeader.FOLD_ST_NORMAL) && (App.gPoldState == CSHeader.FOLD_ST_HALF )) ||
                                ( preState == CSHeader.FOLD_ST_HALF && App.gPoldState == CSHeader.FOLD_ST_FLAT)) {
                            refreshLayout(true);
                        } else if ( preState == CSHeader.FOLD_ST_HALF && App.gPoldState == CSHeader.FOLD_ST_NORMAL ) {
                            refreshLayout(false);
                        }
                    }
                }
            } , 300L);
        }
    }

    private void showView() {
        // Loads the shown month before the popup selects the day.
        CSDataCtrl.getInstance().loadMonthData(m_date.year, m_date.month);

        String s = CSDataCtrl.getPFC().getString("KEY_TABLE_MENU_ID", "");
        // Rebuilds the table ID list from a comma-separated preference, keeping only ids of at
        // least CSHeader.ALL_MEMO_ID; with an empty preference the list is left as it was.
        if ( !CSHeader.isEmpty(s)) {
            String arrStr[] = s.split(",");

            if ( arrStr != null && arrStr.length > 0 ) {
                CSHeader.gArrTableID = new ArrayList<Integer>();

                for ( int i = 0; i < arrStr.length; ++i ) {
                    int id = BRUtil.parseInteger(arrStr[i]);
                    if ( id >= CSHeader.ALL_MEMO_ID )
                        CSHeader.gArrTableID.add(id);
                }
            }
        }

        m_popupDaily.selectView(m_date, true);

        try {
            // When launched with KEY_SHOW_TYPE set to KEY_REGIST, the registration view opens at
            // once for a new memo on the shown day.
            String str = getIntent().getStringExtra("KEY_SHOW_TYPE");
            if ( "KEY_REGIST".equals(str))
                m_vRegist.show(m_date, "KIND_MEMO");
        }catch (NullPointerException e) {

        }
    }

    private void initAdView() {
        m_AdView = new AdView(this);
        AdView adView = (AdView) m_AdView;
        adView.setAdSize(AdSize.BANNER);
        ((AdView)m_AdView).setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        BRLinear layout = new BRLinear(this);
        // The ad container has the fixed height gAdHeight, the same amount initView subtracts for
        // the full memo viewer.
        m_BaseLayout.addView(layout, new LinearParam(LinearParam.MATCH_PARENT, CSSize.gAdHeight));
        layout.addView(m_AdView, LinearParam.MATCH_PARENT, LinearParam.WRAP_CONTENT);

        AdRequest adRequest = new AdRequest.Builder().build();
        ((AdView)m_AdView).loadAd(adRequest);
    }

    @Override
    protected void onResume() {
        super.onResume();
        BRLog.e( "onResume WidgetDailyActivity CStandard : " );

        App.setDailyActivity(this);

        // 공유팝업이 열려 있으면 권한을 다시 확인
        if ( m_sharePopup != null && m_sharePopup.isShow() ) {
            // Passes the app-wide activity reference, which was just set to this instance.
            m_sharePopup.checkPermisson(App.getDailyActivity());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Drops the app-wide reference so other code does not reach this activity after it is
        // gone.
        App.setDailyActivity(null);
    }

    @Override
    protected void onPause() {
        super.onPause();

        try{
            // Pausing before the delayed setup has run leaves m_date null, so the date is not
            // saved then.
            if ( m_date != null ) {
                try{
                    String str = getIntent().getStringExtra("KEY_SHOW_TYPE");
                    // The shown date is saved unless the activity was opened with KEY_SHOW_TYPE
                    // set to KEY_CALEN.
                    if ( !"KEY_CALEN".equals(str) ) {
                        CSDataCtrl.getPFC(this).setString("KEY_WIDGET_DAILY", m_date.toString());
                        CSDataCtrl.getPFC(this).commit();
                    }
                }catch (NullPointerException e) {

                }
            }

            // Each widget class is updated on every pause so the widgets pick up edits made here.
            CSHeader.update(this, CalendarPV4_4.class);
            CSHeader.update(this, CalendarPV5_5.class);
            CSHeader.update(this, DailyWidget.class);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the topmost open overlay in this order: kind popup, full viewer, calendar
        // picker, registration view, sort panel; only when none is open is the month saved and the
        // activity closed.
        if ( m_popupKind != null && m_popupKind.getVisibility() == View.VISIBLE ) {
            m_popupKind.setVisibility(View.GONE);
            return;
        }

        if ( m_vFullViewer != null && m_vFullViewer.getVisibility() == View.VISIBLE ) {
            m_vFullViewer.onBackPress();
            return;
        }

        if ( m_vSelectCal != null && m_vSelectCal.getVisibility() == View.VISIBLE ) {
            m_vSelectCal.hide();
            // Resetting the id clears the picker mode that onSelectForRegist stored and
            // onSelectedDate reads.
            m_vSelectCal.setId(-1);
            return;
        }

        if ( m_vRegist != null && m_vRegist.getVisibility() == View.VISIBLE ) {
            // When checkCancel returns true the registration view stays open and back does nothing
            // more.
            if ( m_vRegist.checkCancel() ) {
                return;
            }

            m_vRegist.hide();
            return;
        }

        if ( m_popupDaily != null && m_popupDaily.isShowSortP() ) {
            m_popupDaily.hideSortP();
            return;
        }

        saveDailyPopupCloseDate();
        
        super.onBackPressed();
    }

    public void cancelPermisson() {
        if ( m_sharePopup != null && m_sharePopup.isShow() ) {
            // Hides the share popup only if one exists and is currently showing.
            m_sharePopup.hide();
        }
    }

    private void saveDailyPopupCloseDate() {
        try{
            // Stores the year and month of the shown day; a null m_date, as when back arrives
            // before setup, ends in the caught exception.
            CSDataCtrl.getPFC(this).setInt("KEY_YEAR_SEL", m_date.year);
            CSDataCtrl.getPFC(this).setInt("KEY_MONTH_SEL", m_date.month);
            CSDataCtrl.getPFC(this).commit();
        }catch(NullPointerException e){
            e.printStackTrace();
        }
    }

    ///////////////////////////////////////////////////////////////
    ////////////////////// Daily Listener /////////////////////////
    ///////////////////////////////////////////////////////////////
    @Override
    public void selectDailyBtn(View v, int btnID, RegistData data) {
        // Button ids: 0 edits the entry, 1 opens the kind popup, 2 deletes, 3 starts a new memo
        // for that day, 10 saves the month and closes; other ids are ignored. isDeleteData also
        // calls id 2 with a null view.
        switch ( btnID ) {
            case 0:
                m_vRegist.show(data, data, data.kind, 10);
                break;

            case 1:
                m_popupKind.show(0, data);
                break;

            case 2:
                saveDailyData(data, MainWindow.ID_DELETE, null);
                break;

            case 3:
                m_vRegist.show(data, "KIND_MEMO");
                break;

            case 10:
                saveDailyPopupCloseDate();
                finish();
                break;
        }
    }


    ///////////////////////////////////////////////////////////////
    ////////////////////// RegistView Listener ////////////////////
    ///////////////////////////////////////////////////////////////
    @Override
    public void onCloseRegist(boolean isSave, RegistData date, boolean isNew, RegistData srcDate) {
        // The view is hidden whether or not it saved; a save passes the original entry as srcDate
        // so a modify can tell whether the date changed.
        m_vRegist.hide();

        if ( isSave )
            saveDailyData(date, ( isNew ) ? MainWindow.ID_NEW : MainWindow.ID_MODIFY, srcDate);
    }

    @Override
    public void onSelectForRegist(int id, RegistData data, Object param) {
        // Each case opens the picker and stores the case id as the picker's view id, which
        // onSelectedDate and onBackPressed use; only the plain date case enables the term button.
        switch ( id ) {
            case RegistView.TYPE_SEL_CAL:
                m_vSelectCal.show(data);
                m_vSelectCal.setUseTermBtn();
                m_vSelectCal.setId(id);
                break;
            case RegistView.TYPE_SEL_CAL_REPEAT:
                m_vSelectCal.show(data);
                m_vSelectCal.setId(id);
                break;
            case RegistView.TYPE_SEL_CAL_DONT_T:
                m_vSelectCal.show(data);
                m_vSelectCal.setId(id);
                break;
            case RegistView.TYPE_SEL_CAL_TERM:
                // For the term case param must be a DateForm, or the cast throws.
                m_vSelectCal.show(data, (DateForm)param);
                m_vSelectCal.setId(id);
                break;
        }
    }

    @Override
    public void refreshCalendar() {

    }

    private void refresh(DateForm date) {
        m_popupDaily.refresh(date);
    }

    private void checkSort(DailyData data) {
        // The stored sort preference is compared with the day's own sort type; -1 means none is
        // stored.
        int origin = CSDataCtrl.getPFC().getInt("KEY_DAILY_SORT", -1);

        // With fewer than two entries and a sort type differing from the stored one (other than
        // 4), the stored sort is applied; for sorts 2 and 3 the first entry's ID is passed along.
        if ( data.arrData.size() < 2 && data.sortType != origin && origin != 4 ) {
            String id = (origin == 2 || origin == 3) ? data.arrData.get(0).registID+"" : "";

            CSDataCtrl.getInstance().setSortDataForDaily(data, id, origin);
        } else {			// 가나다순
            // Only sorts 2 (ascending title) and 3 (descending title) are re-sorted here.
            if ( data.sortType != 2 && data.sortType != 3 )
                return;

            ArrayList<RegistData> arr = new ArrayList<>();
            arr.addAll(data.arrData);

            // Entries without a title sort by their content, e.g. an empty title with content
            // "milk" sorts as "milk".
            for ( int i = 0; i < arr.size(); ++i )
                arr.get(i).tempTitle = (CSHeader.isEmpty(arr.get(i).title)) ? arr.get(i).content : arr.get(i).title;

            if ( data.sortType == 2 ) {
                Collections.sort(arr, new DailyPopup.AscTitle());
            } else
                Collections.sort(arr, new DailyPopup.DscTitle());

            m_popupDaily.combineSortData(data, arr, data.sortType);
        }
    }

    private void checkDailyData(RegistData data) {
        try{
            // The popup is refreshed only when it is showing and checkSame against its date
            // returns non-zero.
            if ( m_popupDaily != null && m_popupDaily.isShow() && m_popupDaily.getDate().checkSame(data) != 0 ) {
                // Posted to the view's queue rather than run directly, since this is called from
                // inside the save task's doing step.
                m_BaseLayout.post(new Runnable() {

                    @Override
                    public void run() {

                        m_popupDaily.refresh(data);
                    }
                });
            }
        }catch(NullPointerException e){
            e.printStackTrace();
        }
    }

    private void saveDailyData(final RegistData data, final int modifyIndex, final RegistData srcDate) {
        // A save requested while the startup load or another save is running is dropped without
        // notice.
        if ( m_task != null )
            return;

        m_task = new CustomTask(new CustomTask.OnCustomTaskListener() {

            @Override
            public void ended(Object params) {
                m_task.cancel(true);
                m_task = null;

                m_ProgressBar.hideProgressBar();
                // RegistData is passed as a DateForm, so the popup shows the saved entry's own
                // date.
                refresh(data);
            }

            @Override
            public Object doing(Object ... params) {
                // New entry: load its day, give it a fresh unique ID, put it first, record its
                // repeat rule if any, save under its kind, then re-sort and refresh.
                if ( modifyIndex == MainWindow.ID_NEW ) {
                    DailyData date = CSDataCtrl.getInstance().loadDailyData(data);

                    data.registID = CSDataCtrl.getInstance().getUniqueID();
                    date.arrData.add(0, data);
                    if ( !BRUtil.isEmpty(data.repeat) )
                        CSDataCtrl.getInstance().addRepaetList(data);

                    CSDataCtrl.getInstance().saveDailyData(date, data.kind);
                    checkSort(date);
                    checkDailyData(data);
                } else if ( modifyIndex == MainWindow.ID_DELETE ) {
                    DailyData date = CSDataCtrl.getInstance().loadDailyData(data);

                    for ( int i = 0; i < date.arrData.size(); ++i ) {
                        if ( date.arrData.get(i).registID == data.registID ) {
                            date.arrData.remove(i);
                            if ( !BRUtil.isEmpty(data.repeat) )
                                CSDataCtrl.getInstance().removeRepeatList(data, data.registID);

                            CSDataCtrl.getInstance().saveDailyData(date, data.kind);
                            break;
                        }
                    }
                } else if (modifyIndex == MainWindow.ID_MODIFY ) {
                    // checkSame returning 0 is the same-date case: the entry is replaced in place
                    // inside its own day.
                    if ( srcDate.checkSame(data) == 0 ) {
                        DailyData date = CSDataCtrl.getInstance().loadDailyData(data);

                        for ( int i = 0; i < date.arrData.size(); ++i ) {
                            if ( date.arrData.get(i).registID == data.registID ) {
                                date.arrData.set(i, data);
                                if(!BRUtil.isEmpty(srcDate.repeat) && !data.repeat.equals(srcDate.repeat)){
                                    // When the source had a repeat rule that changed, the old
                                    // rule's repeat data is removed first.
                                    CSDataCtrl.getInstance().removeRepeatListOnlyData(srcDate, srcDate.registID);

                                    if ( date.arrData.size() > i )
                                        date.arrData.add(i, data);
                                    else
                                        date.arrData.add(data);
                                }

                                // For a repeating entry, a changed repeat end rebuilds its repeat
                                // list; an unchanged end only modifies it, using the copy temp.
                                if ( !BRUtil.isEmpty(data.repeat) ) {
                                    RegistData temp = new RegistData(data);
                                    temp.copy(data);
                                    if ( data.repeatEnd != srcDate.repeatEnd ) {
                                        CSDataCtrl.getInstance().removeRepeatList(temp, temp.registID);
                                        if ( !BRUtil.isEmpty(data.repeat) )
                                            CSDataCtrl.getInstance().addRepaetList(data);
                                    } else {
                                        CSDataCtrl.getInstance().modifyRepeatList(temp);
                                        CSDataCtrl.getInstance().modifyRepeatListOnlyData(temp);
                                    }
                                }

                                CSDataCtrl.getInstance().saveDailyData(date, data.kind);
                                checkSort(date);
                                break;
                            }
                        }
                    } else {
                        // Date changed: the entry is taken out of the source day and its repeats
                        // removed, then added first to the target day under a fresh ID; both days
                        // are saved, the source with an empty kind.
                        DailyData date = CSDataCtrl.getInstance().loadDailyData(srcDate);
                        DailyData date1 = CSDataCtrl.getInstance().loadDailyData(data);
                        for ( int i = 0; i < date.arrData.size(); ++i ) {
                            if ( date.arrData.get(i).registID == data.registID ) {
                                RegistData temp = date.arrData.get(i);
                                date.arrData.remove(i);
                                if ( !BRUtil.isEmpty(srcDate.repeat) )
                                    CSDataCtrl.getInstance().removeRepeatList(temp, data.registID);
                                break;
                            }
                        }

                        data.registID = CSDataCtrl.getInstance().getUniqueID();
                        date1.arrData.add(0, data);
                        CSDataCtrl.getInstance().saveDailyData(date, "");
                        if ( !BRUtil.isEmpty(data.repeat) )
                            CSDataCtrl.getInstance().addRepaetList(data);
                        CSDataCtrl.getInstance().saveDailyData(date1, data.kind);
                        checkSort(date1);
                        checkDailyData(data);
                    }
                }

                // This return value is not used by ended, which refreshes using data instead.
                return ( data != null ) ? data.kind : null;
            }
        });

        m_ProgressBar.showProgressBar();
        m_task.start();
    }

    ///////////////////////////////////////////////////////////////
    ////////////////////// SelectCalView Listener /////////////////
    ///////////////////////////////////////////////////////////////
    @Override
    public void onSelectedDate(SelectCalView v, DateForm date) {
        // 날짜 리스너에 대한 기능 설정
        if ( m_vRegist.getVisibility() == View.VISIBLE ) {
            // The picker id stored in onSelectForRegist picks the repeat-date setter over the
            // plain date setter.
            if ( m_vSelectCal.getId() == RegistView.TYPE_SEL_CAL_REPEAT )
                m_vRegist.selectDateForRepeat(date);

            else
                m_vRegist.selectDate(date);
        }
    }

    @Override
    public void closeSelectCalView() {
    }

    @Override
    public void onSelectedTermDate(SelectCalView v, DateForm date1,	DateForm date2) {
        // Term dates are forwarded only while the registration view is open; otherwise the choice
        // is ignored.
        if ( m_vRegist.getVisibility() == View.VISIBLE )
            m_vRegist.selectDate(date1, date2);
    }

    ///////////////////////////////////////////////////////////////
    ////////////////////// SelectKind Listener ////////////////////
    ///////////////////////////////////////////////////////////////
    @Override
    public void onSelectKindPopup(int index, int id, RegistData data) {
        // The popup closes before any action. Ids: 3 copies into a new memo, 2 edits as a memo, 1
        // asks before deleting, 4 opens the full viewer, 5 exports, 0 shares.
        m_popupKind.hide();

        switch ( id ) {
            case 3:
                m_vRegist.show("KIND_MEMO");
                m_vRegist.copy(data);
                break;

            case 2:
                m_vRegist.show(data, data, "KIND_MEMO", 10);
                break;

            case 1:
                isDeleteData(data);
                break;

            case 4:
                m_vFullViewer.show(data);
                break;

            case 5:
                // The export popup is reused, and its permission check runs right after it shows;
                // share (id 0) builds a new popup each time.
                if ( m_sharePopup == null )
                    m_sharePopup = new SharePopup(this);

                m_sharePopup.showForExport(data);
                m_sharePopup.checkPermisson(App.getDailyActivity());
                break;

            case 0:
                SharePopup share = new SharePopup(this);
                share.show(data);
                break;
        }
    }

    private void isDeleteData(final RegistData data) {
        // Repeating entries are not deleted here: a one-button notice without a listener is shown
        // instead.
        if ( !CSHeader.isEmpty(data.repeat) ) {
            BRPopup popup = new BRPopup(this, BRPopup.TYPE_POPUP_BTN1, CSStr.get(546), null);
            popup.show();
        } else {
            BRPopup popup = new BRPopup(this, BRPopup.TYPE_POPUP_BTN2, CSStr.get(504), new BRPopup.OnPopupBtnListener() {
                @Override
                public boolean onSelectPopupBtn(BRPopup popup, int btnIndex) {
                    // Only the first button deletes, by running the same path as daily button id
                    // 2.
                    if ( btnIndex == 0 )
                        selectDailyBtn(null, 2, data);

                    return true;
                }
            });
            popup.show();
        }
    }
}
