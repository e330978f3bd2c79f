/*
 * Base activity that prepares the window and the app-wide globals its subclasses share, and tracks
 * the fold posture on foldable devices. onCreate hides the title bar and sets the orientation lock
 * from a resource flag. It also records multi-window mode and a language index in App. Subclasses
 * then call init or init2 to rebuild App, SizeCtrl, CSStr and CSDataCtrl and copy stored
 * preferences into static fields of CSHeader and CSTheme. Between onStart and onStop, a
 * window-layout listener feeds LayoutStateChangeCallback, which sets App.gFoldDevice, adjusts the
 * orientation and passes a fold state to the changeFoldState hook that subclasses override.
 */
package com.jaldalor.cstandard;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.core.util.Consumer;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.window.java.layout.WindowInfoTrackerCallbackAdapter;
import androidx.window.layout.DisplayFeature;
import androidx.window.layout.FoldingFeature;
import androidx.window.layout.WindowInfoTracker;
import androidx.window.layout.WindowLayoutInfo;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.util.BRLog;
import com.talbetec.BRClass.util.SizeCtrl;
import com.talbetec.app.common.CSDataCtrl;
import com.talbetec.app.common.CSHeader;
import com.talbetec.app.common.CSStr;
import com.talbetec.app.common.CSTheme;

import java.util.List;

public class BRActivity extends Activity {
    /**
     * Cleared by init and init2; it is protected so subclasses can set and test it.
     */
    protected boolean m_IsTerminal = false; // 종료
    /**
     * Adapter that lets a Java Consumer be registered with WindowInfoTracker and removed again.
     */
    private WindowInfoTrackerCallbackAdapter m_windowInfoTracker;
    private LayoutStateChangeCallback m_layoutStateChangeCallback;

    public BRActivity() {
        // Both objects are built once per activity instance, so onStart and onStop always pass the
        // same callback object and the removal matches the earlier registration.
        m_windowInfoTracker = new WindowInfoTrackerCallbackAdapter(WindowInfoTracker.getOrCreate(this));
        m_layoutStateChangeCallback = new LayoutStateChangeCallback();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The title feature has to be requested before any content view is set, so this runs ahead
        // of super.onCreate and of a subclass's setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE); //타이틀바 숨기기

        super.onCreate(savedInstanceState);

        // The resource flag only sets the starting lock; LayoutStateChangeCallback can later
        // unlock it when a fold device is opened flat, or force portrait when it is closed.
        if (getResources().getBoolean(R.bool.lock_orientation_to_portrait)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // 화면 세로 고정
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);	//화면 방향 고정 해제
        }

        // Window decorView에 대한 WindowInsetsControllerCompat 을 얻습니다.
        WindowInsetsControllerCompat windowInsetsController = ViewCompat.getWindowInsetsController(getWindow().getDecorView());
        // getWindowInsetsController may return null, so the swipe behaviour is set only when a
        // controller exists.
        if (windowInsetsController != null) {
            // 스와이프 시 시스템 바를 일시적으로 표시.
            windowInsetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        }

        BRLog.w("onCreate BRActivity CStandard : ");
        App.gIsMulti = false;
        // Records the multi-window state once at creation; nothing in this class updates it on
        // later mode changes.
        App.gIsMulti = isInMultiWindowMode();

        // 영문여부 체크
        if(getResources().getConfiguration().locale.getDisplayLanguage().contains(CSStr.ID_ENG)){
            // Index 1 is chosen when the display name of the configuration locale's language
            // contains CSStr.ID_ENG, and 0 otherwise.
            App.gIndexLanguge = 1;
        }else{
            App.gIndexLanguge = 0;
        }

    }

    /**
     * Full setup for subclasses: creates a new App, runs the fold check, creates SizeCtrl, CSStr
     * and CSDataCtrl, and then reads the text size, week start, holiday country, special range and
     * theme through CSDataCtrl.getPFC.
     */
    protected void init() {
        m_IsTerminal = false;
        new App();
        checkIfFoldableDevice();

        new SizeCtrl(this);

        CSStr.init();
        new CSDataCtrl(this, null);
        App.gIsKitkat = false;

        CSHeader.setTextSize(CSDataCtrl.getPFC().getString("KEY_TEXT_SIZE", "2"));

        CSHeader.gStartWeek = CSDataCtrl.getPFC().getInt("KEY_START_WEEK", 0);      //캘린더 시작요일
        CSHeader.gContryHoli = CSDataCtrl.getPFC().getInt("KEY_HOLI_CONTRY", CSHeader.ID_HOLI_KR);    //국가공휴일
        CSHeader.gCalSpecial = CSDataCtrl.getPFC().getInt("KEY_SET_SPECIAL", 148);      //캘린더 사용범위설정
        String cal_special = CSDataCtrl.getPFC().getString("KEY_CAL_SPECIAL", "0");

        CSTheme.gTheme = CSDataCtrl.getPFC().getInt("THEME_COLOR",0);

        // A non-empty KEY_CAL_SPECIAL value overrides the KEY_SET_SPECIAL result: "0" gives 148
        // and any other value gives 1, so a stored "2" sets gCalSpecial to 1. Only a value that
        // CSHeader.isEmpty treats as empty keeps the KEY_SET_SPECIAL value.
        if(!CSHeader.isEmpty(cal_special)){
            if("0".equals(cal_special)) {
                CSHeader.gCalSpecial = 148;
            }else{
                CSHeader.gCalSpecial = 1;
            }
        }

    }

	/**
     * SizeCtrl 이 아직 초기화되지 않았을 때만 생성한다.
     * @return 이 호출에서 SizeCtrl 을 새로 생성했으면 true
     */
    protected boolean init2() {
        m_IsTerminal = false;
        new App();
        boolean isRelease = false;
        // SizeCtrl.IsInit keeps existing size data from being rebuilt. Unlike init, this skips the
        // fold check and does not load the holiday, special-range or theme settings.
        if(!SizeCtrl.IsInit) {
            new SizeCtrl(this);
            isRelease = true;
        }

        CSStr.init();
        new CSDataCtrl(this, null);
        App.gIsKitkat = false;

        CSHeader.setTextSize(CSDataCtrl.getPFC().getString("KEY_TEXT_SIZE", "2"));

        CSHeader.gStartWeek = CSDataCtrl.getPFC().getInt("KEY_START_WEEK", 0);      //캘린더 시작요일

        return isRelease;
    }
	
	/**
	 * Reads the current window layout once, on API 28 and above, and sets App.gFoldDevice from the
	 * first folding feature: a VERTICAL fold gives DE_FOLD and a HORIZONTAL fold gives DE_FLIP.
	 * With no folding feature, or on an older API, App.gFoldDevice is left unchanged.
	 */
	private  void checkIfFoldableDevice() {
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowInfoTracker windowInfoTracker = WindowInfoTracker.getOrCreate(this);
            
            try {
                WindowLayoutInfo layoutInfo = windowInfoTracker.getCurrentWindowLayoutInfo(this);
                for (DisplayFeature feature : layoutInfo.getDisplayFeatures()) {
                    if (feature instanceof FoldingFeature) {
                        FoldingFeature foldFeature = (FoldingFeature) feature;
                        FoldingFeature.Orientation orientation = foldFeature.getOrientation();
                        if (orientation == FoldingFeature.Orientation.VERTICAL) {
                            App.gFoldDevice = CSHeader.DE_FOLD;
                        } else if (orientation == FoldingFeature.Orientation.HORIZONTAL) {
                            App.gFoldDevice = CSHeader.DE_FLIP;
                        }
                        // 첫 번째 폴딩 정보만 사용
                        return;
                    }
                }
            }
            
            catch (UnsupportedOperationException e) {
                // The exception is printed and swallowed, so setup continues without fold
                // information.
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles each new layout from the tracker. The listener is registered with a direct executor
     * (Runnable::run), so this class posts its work to the UI thread before it changes the
     * orientation or calls changeFoldState.
     */
    class LayoutStateChangeCallback implements Consumer<WindowLayoutInfo> {
        @Override
        public void accept(WindowLayoutInfo newLayoutInfo) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    List<DisplayFeature> displayFeatures = newLayoutInfo.getDisplayFeatures();
                    // Only the first display feature is checked; an empty list, or a first feature
                    // that is not a fold, falls through to the closed case below.
                    if (!displayFeatures.isEmpty() && displayFeatures.get(0) instanceof FoldingFeature) {
                        FoldingFeature fold = (FoldingFeature) displayFeatures.get(0);
                        FoldingFeature.Orientation foldingFeatureOrientation = fold.getOrientation();
                        if (fold.getState() == FoldingFeature.State.FLAT) {
                            //-------------------------------------------------------------------------------
                            //펼쳤을때
                            if (foldingFeatureOrientation == FoldingFeature.Orientation.VERTICAL) {
                                App.gFoldDevice = CSHeader.DE_FOLD;
                            } else if (foldingFeatureOrientation == FoldingFeature.Orientation.HORIZONTAL) {
                                App.gFoldDevice = CSHeader.DE_FLIP;
                            }
                            // Only a DE_FOLD device unlocks the orientation and reports
                            // FOLD_ST_FLAT; a flat DE_FLIP device only updates App.gFoldDevice.
                            if (App.gFoldDevice == CSHeader.DE_FOLD) {
                                changeFoldState(CSHeader.FOLD_ST_FLAT);
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);    //화면 방향 고정 해제
                            }
                            //-------------------------------------------------------------------------------
                        } else if (fold.getState() == FoldingFeature.State.HALF_OPENED) {
                            //-------------------------------------------------------------------------------
                            //반 정도 접혔을때
                            if (foldingFeatureOrientation == FoldingFeature.Orientation.VERTICAL) {
                                App.gFoldDevice = CSHeader.DE_FOLD;
                            } else if (foldingFeatureOrientation == FoldingFeature.Orientation.HORIZONTAL) {
                                App.gFoldDevice = CSHeader.DE_FLIP;
                            }
                            // As in the flat case, only DE_FOLD reports FOLD_ST_HALF; a half-open
                            // DE_FLIP device only updates App.gFoldDevice.
                            if (App.gFoldDevice == CSHeader.DE_FOLD) {
                                changeFoldState(CSHeader.FOLD_ST_HALF);
                            }
                            //-------------------------------------------------------------------------------
                        }
                    } else {
                        //-------------------------------------------------------------------------------
                        //접혔을때
                        //-------------------------------------------------------------------------------
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // 화면 세로 고정
                        // The closed case forces portrait whatever the resource flag says, and
                        // reports FOLD_ST_NORMAL for every device type.
                        changeFoldState(CSHeader.FOLD_ST_NORMAL);
                        //-------------------------------------------------------------------------------
                    }
                }
            });
        }
    }


    /**
     * Empty hook, called on the UI thread with FOLD_ST_FLAT, FOLD_ST_HALF or FOLD_ST_NORMAL;
     * subclasses override it to react to fold changes.
     */
    protected void changeFoldState(int nState){
    }
    @Override
    protected void onStart() {
        super.onStart();
        // The listener is registered only when the SDK is strictly above P, unlike the >= P test
        // in checkIfFoldableDevice. onStop uses the same test, so each add is paired with a
        // remove.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            m_windowInfoTracker.addWindowLayoutInfoListener(this, Runnable::run, m_layoutStateChangeCallback);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            m_windowInfoTracker.removeWindowLayoutInfoListener(m_layoutStateChangeCallback);
        }
    }

}
