/*
 * Main screen activity that builds a MainWindow with a progress-bar overlay and keeps a list of
 * the extra overlay views added later. It routes lifecycle, permission, activity-result and
 * back-key events to these views. After init lays out the views, a posted task sizes everything
 * and installs an insets listener. That listener pads MainWindow by the system bars, stores the
 * remaining height in SizeCtrl and refreshes MainWindow when that height changes. Fold changes
 * arrive through changeFoldState, which records the state in App.gPoldState and, 300 ms later,
 * measures the height again and refreshes the layout in wide or normal mode. The back key goes
 * first to the newest overlay that implements BackeyInterface, and otherwise follows a
 * press-twice-to-exit rule.
 */
package com.jaldalor.cstandard;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.common.BackeyInterface;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.control.BRProgressBar;
import com.talbetec.BRClass.util.BRLog;
import com.talbetec.BRClass.util.SizeCtrl;
import com.talbetec.app.common.CSDataCtrl;
import com.talbetec.app.common.CSHeader;
import com.talbetec.app.common.CSSize;
import com.talbetec.app.common.CSStr;
import com.talbetec.app.view.MainWindow;

import java.util.ArrayList;

public class MainActivity extends BRActivity {

    /**
     * Stays true until the first height change on a DE_FOLD device has refreshed the layout; later
     * changes on such devices refresh after a delay instead.
     */
    private boolean m_initFirst = true;
    private MainWindow m_MainWindow;
    private BRProgressBar m_ProgressBar;
    /**
     * Views added through addContentView, except the progress bar, oldest first; onBackPressed and
     * restartApp walk it from the end, so the newest view is handled first.
     */
    private ArrayList<View> m_arrChild;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BRLog.w("onCreate MainActivity CStandard : " );

        // init runs after super.onCreate, so the title bar, the orientation lock and the App
        // language and multi-window globals are already set.
        init();
    }

    @Override
    protected void init() {

        super.init();

        String start_chal = CSDataCtrl.getPFC().getString("KEY_CHAL_STARTDAY", "");
        // App.gStateChal falls back to "0" when KEY_CHAL_STATE has not been stored.
        App.gStateChal = CSDataCtrl.getPFC().getString("KEY_CHAL_STATE", "0");

        // Registers this activity in App so other code can reach it through App.getMainActivity,
        // as the back-key vibration does.
        App.setMainActivity(this);

        m_arrChild = new ArrayList<View>();
        m_MainWindow = new MainWindow(this);
        setContentView(m_MainWindow, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        m_ProgressBar = new BRProgressBar(this);
        // The progress bar goes through the overridden addContentView, which leaves it out of
        // m_arrChild, so back-key handling never sends it the key.
        addContentView(m_ProgressBar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Sizing is posted to MainWindow so it runs from the view's message queue after
        // setContentView. SizeCtrl, BRSizeDefine, CSSize and CSHeader are initialised in that
        // order, before the insets listener is installed and initControl runs.
        m_MainWindow.post(new Runnable() {
            @Override
            public void run() {

                SizeCtrl.initData(getWindow());
                BRSizeDefine.init();
                CSSize.init();
                CSHeader.init();
                ViewCompat.setOnApplyWindowInsetsListener(m_MainWindow, (v, windowInsets) -> {
                    Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                    v.setPadding(insets.left, insets.top, insets.right,insets.bottom);

                    // The usable height is the raw device height minus whichever system-bar insets
                    // are non-zero. For example, a raw height of 2400 with top 80 and bottom 120
                    // gives 2200. With both insets at zero, the current SizeCtrl height is kept,
                    // so no refresh follows.
                    int top = insets.top;
                    int bottom = insets.bottom;
                    int realScreenHeight = SizeCtrl.getRawDeviceHeight();
                    int lastScreenHeight = SizeCtrl.getCurDeviceHeightPixel();
                    if(top > 0 && bottom > 0){
                        lastScreenHeight = realScreenHeight - top - bottom;
                    }else{
                        if(top > 0){
                            lastScreenHeight = realScreenHeight - top;
                        }else{
                            if(bottom > 0){
                                lastScreenHeight = realScreenHeight - bottom;
                            }
                        }
                    }

                    // 시스템 바를 뺀 높이가 바뀌었을 때만 레이아웃 갱신
                    if(SizeCtrl.getCurDeviceHeightPixel() != lastScreenHeight){
                        // Marks that system bars have been subtracted; changeFoldState reads it to
                        // choose between the visible-frame height and the full display height.
                        App.gIsExpBar = true;
                        SizeCtrl.setCurDeviceHeightPixel(lastScreenHeight);
                        if(App.gFoldDevice == CSHeader.DE_FOLD){
                            // The first height change on a DE_FOLD device refreshes at once, using
                            // the fold state already recorded. Later changes wait 300 ms so that
                            // changeFoldState can update App.gPoldState first.
                            if(m_initFirst){
                                m_initFirst = false;
                                if(App.gPoldState == CSHeader.FOLD_ST_HALF || App.gPoldState == CSHeader.FOLD_ST_FLAT) {
                                    m_MainWindow.refreshLayout(true);
                                }else{
                                    m_MainWindow.refreshLayout(false);
                                }
                            }else{
                                // 폴드 상태가 반영된 뒤에 갱신
                                m_MainWindow.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if(App.gPoldState == CSHeader.FOLD_ST_HALF || App.gPoldState == CSHeader.FOLD_ST_FLAT) {
                                            m_MainWindow.refreshLayout(true);
                                        }else{
                                            m_MainWindow.refreshLayout(false);
                                        }
                                    }
                                }, 300);
                            }
                        }else{
                            m_MainWindow.refreshLayout(false);
                        }
                    }

                    return windowInsets;
                });
                // Requests an insets pass now, so the listener runs even if insets were dispatched
                // before it was installed; initControl follows.
                ViewCompat.requestApplyInsets(m_MainWindow);
                m_MainWindow.initControl(getWindow());
            }
        });


    }

    public MainWindow getMainWindow(){
        return m_MainWindow;
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        super.addContentView(view, params);
        // Every view other than the progress bar is tracked and so becomes a target for back-key
        // handling and restartApp.
        if(!(view instanceof BRProgressBar)) {
            m_arrChild.add(view);
        }
    }

    /**
     * Only drops matching entries from the tracked list; the view stays attached to the window, so
     * the caller must detach it.
     */
    public void removContentView(View view) {
        for(int i = 0; i < m_arrChild.size(); i++) {
            if(m_arrChild.get(i).equals(view)){
                m_arrChild.remove(view);
            }
        }

    }

    @Override
    protected void changeFoldState(int nState) {
        super.changeFoldState(nState);
        // A stored state of zero or less means no fold state has been seen since launch, so the
        // first report is recorded without any refresh.
        if(App.gPoldState<=0){ // new launch
            App.gPoldState = nState;
            return;
        }
        // A repeat of the same state does nothing. A change saves the previous state in
        // cur_poldState for the transition checks and waits 300 ms before measuring.
        if(App.gPoldState != nState){
            final int cur_poldState = App.gPoldState;
            App.gPoldState = nState;
            m_MainWindow.postDelayed(new Runnable() {
                @Override
                public void run() {

                    Display display = getWindowManager().getDefaultDisplay();
                    int deviceWidth = display.getWidth();
                    int deviceHeight = display.getHeight();
                    Rect rectangle = new Rect();
                    Window window = getWindow();
                    // 실제 높이 아닌 Window 기준의 Visible Size.
                    window.getDecorView().getWindowVisibleDisplayFrame(rectangle);

                    // The display height less the status bar and the part below the visible frame.
                    // For example, a height of 2200, a status bar of 60 and a visible bottom of
                    // 2100 give 2200 - 60 - 100 = 2040.
                    int lastScreenHeight = deviceHeight - SizeCtrl.getStatusBarHeight() - (deviceHeight - rectangle.bottom);

                    // Device size is refreshed only for NORMAL and FLAT; in HALF the stored height
                    // is left as it was.
                    if (App.gPoldState == CSHeader.FOLD_ST_NORMAL) {
                        SizeCtrl.refreshDeviceSize(MainActivity.this);
                        SizeCtrl.setCurDeviceHeightPixel(App.gIsExpBar?lastScreenHeight:deviceHeight);
                    } else if (App.gPoldState == CSHeader.FOLD_ST_FLAT) {
                        SizeCtrl.refreshDeviceSize(MainActivity.this);
                        SizeCtrl.setCurDeviceHeightPixel(App.gIsExpBar?lastScreenHeight:deviceHeight);
                    }

                    // Only DE_FOLD devices refresh here. NORMAL to HALF, HALF to FLAT or NORMAL to
                    // FLAT selects the wide layout (true), while HALF or FLAT back to NORMAL
                    // selects the normal one (false). FLAT to HALF refreshes nothing.
                    if(App.gFoldDevice == CSHeader.DE_FOLD){
                        //접힌상태에서 펼쳤을때
                        if((cur_poldState == CSHeader.FOLD_ST_NORMAL && App.gPoldState == CSHeader.FOLD_ST_HALF)
                                || (cur_poldState == CSHeader.FOLD_ST_HALF && App.gPoldState == CSHeader.FOLD_ST_FLAT)
                                || (cur_poldState == CSHeader.FOLD_ST_NORMAL && App.gPoldState == CSHeader.FOLD_ST_FLAT)
                        ){
                            m_MainWindow.refreshLayout(true);
                        }else
                            //펼쳐진상태에서 접었을때
                        if((cur_poldState == CSHeader.FOLD_ST_HALF && App.gPoldState == CSHeader.FOLD_ST_NORMAL)
                                || (cur_poldState == CSHeader.FOLD_ST_FLAT && App.gPoldState == CSHeader.FOLD_ST_NORMAL)
                        ){
                            m_MainWindow.refreshLayout(false);
                        }
                    }
                }
            }, 300);
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Re-registers this activity on every resume, because onDestroy clears the App reference
        // to null.
        App.setMainActivity(this);
        if(null != m_MainWindow) {
            m_MainWindow.onResume();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, java.lang.String[] permissions, int[] grantResults){
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // For PERMISSION_CODE and PERMISSION_CODE_EXPORT, a grant needs nothing more here, and a
        // denial or an empty result calls cancelPermisson. For PERMISSION_CODE_INIT, a grant calls
        // resultInitPermisson and a denial calls checkPermisson again. Only the first entry of
        // grantResults is examined.
        if(requestCode == CSHeader.PERMISSION_CODE){
            if(grantResults != null && 0 < grantResults.length && grantResults[0] == PackageManager.PERMISSION_GRANTED){

            } else {
                m_MainWindow.cancelPermisson();
                return;
            }
        } else if(requestCode == CSHeader.PERMISSION_CODE_INIT){
            if(grantResults != null && 0 < grantResults.length && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                m_MainWindow.resultInitPermisson();
            } else {
                m_MainWindow.checkPermisson();
            }
            return;
        } else if(requestCode == CSHeader.PERMISSION_CODE_EXPORT){
            if(grantResults != null && 0 < grantResults.length && grantResults[0] == PackageManager.PERMISSION_GRANTED){

            } else {
                m_MainWindow.cancelPermisson();
                return;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        m_MainWindow.onPause();

        // The widget update runs on every pause, after MainWindow has paused.
        CSHeader.updateWidget(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The App reference is cleared before MainWindow is torn down.
        App.setMainActivity(null);
        m_MainWindow.onDestroy();
    }

    public void showProgress() {
        m_ProgressBar.showProgressBar();
    }

    public void hideProgress() {
        m_ProgressBar.hideProgressBar();
    }

    @Override
    public void onBackPressed() {

        // The newest tracked view that implements BackeyInterface takes the key and ends all
        // further handling; views that do not implement it are skipped.
        if(0 < m_arrChild.size()) {
            for(int i = m_arrChild.size()-1; i >= 0; i--) {
                if(m_arrChild.get(i) instanceof BackeyInterface) {
                    ((BackeyInterface)m_arrChild.get(i)).eventBackkey();
                    return;
                }
            }
        }

        // When MainWindow allows leaving, the first press sets m_IsTerminal, vibrates and shows a
        // toast. A second press while the flag is still set exits, and the 4000 ms post clears the
        // flag otherwise.
        if(m_MainWindow.isPossibleBackKey()) {
            if(m_IsTerminal) {

                // Exit may wait for an auto-save. With KEY_COMMENT_CNT at 10 or more and either
                // API 29 or higher or the storage write permission, checkAutoSave gets a listener
                // that finishes the app 100 ms after the save ends. If checkAutoSave returns
                // false, or the count or permission test fails, the app finishes at once.
                int count = CSDataCtrl.getPFC(this).getInt("KEY_COMMENT_CNT", 0);
                if (  10 <= count
                        && (29 <= Build.VERSION.SDK_INT
                        || PackageManager.PERMISSION_GRANTED == checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE))) {

                    if(CSHeader.checkAutoSave(MainActivity.this, new CSDataCtrl.OnDataTaskListener(){
                        @Override
                        public void ended(Object obj) {
                            try{
                                m_MainWindow.postDelayed(new Runnable() {
                                    public void run() {
                                        appFinish();
                                    }
                                }, 100);
                            }catch (NullPointerException e){
                            }
                        }
                    })){
                    }else {
                        appFinish();
                    }
                }else {
                    appFinish();
                }

            } else {
                m_MainWindow.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        m_IsTerminal = false;
                    }
                }, 4000);

                try{
                    // The vibrator comes from the activity registered in App; a
                    // NullPointerException here is printed and the toast is still shown.
                    Vibrator vibrator = (Vibrator) App.getMainActivity().getSystemService(Context.VIBRATOR_SERVICE);
                    vibrator.vibrate(20);
                }catch (NullPointerException e){
                    e.printStackTrace();
                }

                m_IsTerminal = true;
                BRPopup.showToast(this, CSStr.get(501));
            }
        }

    }

    /**
     * Hides MainWindow first, then runs the platform back handling, printing a
     * NullPointerException or IllegalStateException instead of throwing it, and then calls finish.
     */
    private void appFinish(){
        m_MainWindow.setVisibility(View.GONE);
        try{
            super.onBackPressed();
        }catch (NullPointerException e){
            e.printStackTrace();
        }catch (IllegalStateException e){
            e.printStackTrace();
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each result is passed on to MainWindow after the platform handling.
        m_MainWindow.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Rebuilds the screen in place. Each tracked view with a parent is detached and unfocused, and
     * MainWindow and the progress bar are detached and nulled. init then reloads preferences,
     * creates a new MainWindow, progress bar and empty tracking list, and posts the size setup
     * again.
     */
    public void restartApp() {
        if(0 < m_arrChild.size()) {
            for(int i = m_arrChild.size()-1; i >= 0; i--) {
                View child_view = m_arrChild.get(i);
                if(null != child_view.getParent()) {
                    ((ViewGroup) child_view.getParent()).removeView(child_view);
                    child_view.setFocusable(false);
                    m_arrChild.remove(child_view);
                }
            }
        }

        if(null != m_MainWindow.getParent()) {
            ((ViewGroup)m_MainWindow.getParent()).removeView(m_MainWindow);
            m_MainWindow.setFocusable(false);
        }
        m_MainWindow = null;

        if(null != m_ProgressBar.getParent()) {
            ((ViewGroup)m_ProgressBar.getParent()).removeView(m_ProgressBar);
            m_ProgressBar.setFocusable(false);
            m_arrChild.remove(m_ProgressBar);
        }
        m_ProgressBar = null;

        init();
    }

}
