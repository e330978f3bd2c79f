/*
 * Draws a six-row month calendar into a home-screen widget and handles the broadcasts from its
 * buttons and day cells. Every broadcast first builds a fresh RemoteViews in initSetting.
 * onReceive or onUpdate then runs one action: step the month through changeMonthData, lock or
 * unlock, open an activity, or redraw through setMonthData, which fills the 42 cells with day
 * numbers, holiday and lunar labels and memo entries. The shown year and month are kept in static
 * fields and also saved to preferences, so checkYearMonth can restore them. The views are then
 * pushed to every instance of this provider.
 */
package com.jaldalor.cstandard.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.calutil.LunaDate;
import com.talbetec.BRClass.calutil.MonthForm;
import com.talbetec.BRClass.calutil.SunDay;
import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.app.common.CSDataCtrl;
import com.talbetec.app.common.CSHeader;
import com.talbetec.app.common.CSStr;
import com.talbetec.app.common.CSTheme;
import com.talbetec.app.format.DailyData;
import com.talbetec.app.format.MonthData;
import com.talbetec.app.format.RegistData;
import com.talbetec.app.view.DailyPopup;
import com.talbetec.app.view.sub.RepeatPicker;
import com.jaldalor.cstandard.MainActivity;
import com.jaldalor.cstandard.R;
import com.jaldalor.cstandard.WidgetDailyActivity;
import com.jaldalor.cstandard.WidgetPasswordActivity;
import com.jaldalor.cstandard.WidgetSetActivity;

import java.util.ArrayList;

public class CalendarPV4_4 extends AppWidgetProvider  {

    /**
     * Actions of the broadcasts that initSetting and setMonthData bind to the widget's buttons and
     * day cells. onReceive dispatches on them by exact string match.
     */
    public static final String ACTION_APPGOGO = "com.jaldalor.cstandard.widget.APPGOGO";
    public static final String ACTION_APPSET = "com.jaldalor.cstandard.widget.APPSET";
    public static final String ACTION_LEFT = "com.jaldalor.cstandard.widget.LEFT_4";
    public static final String ACTION_RIGHT = "com.jaldalor.cstandard.widget.RIGHT_4";
    public static final String ACTION_LOCK = "com.jaldalor.cstandard.widget.LOCK_4";
    public static final String ACTION_LOCK_GO = "com.jaldalor.cstandard.widget.LOCK_GO4";
    public static final String ACTION_DAY_CLICK = "com.jaldalor.cstandard.widget.CLICK_DAY_4";
    /**
     * Compared as a literal string in onReceive. It is the platform's options-changed action,
     * which is sent when a widget's options, such as its size, change.
     */
    public static final String APPWIDGET_UPDATE_OPTIONS = "android.appwidget.action.APPWIDGET_UPDATE_OPTIONS";

    /**
     * Year and month on screen, -1 until known. They are static, so every provider instance shares
     * them, but they last between broadcasts only while the process lives. setMonthData saves them
     * to KEY_YEAR_SAVE and KEY_MONTH_SAVE so checkYearMonth can bring them back.
     */
    private static int  m_curYear = -1;
    private static int  m_curMonth = -1;

    private static int LayoutID = R.layout.widget_lay_4_4;
    /**
     * Offset added to the day number to form a cell's click id. A current-month cell therefore
     * gets a positive id, and onReceive gets the day back by subtracting the offset. For example,
     * day 5 gives 268435461, which is also that cell's pre-S request code.
     */
    public final static int CLICK_ID = 268435456;



    /**
     * Cell resource ids in row-major order: index i is row i / 7 and column i % 7, so six rows
     * give 42 cells. Every arr*ID table uses this indexing, and setMonthData and setTextDayColor
     * rely on i % 7 being the weekday column.
     */
    private static  final int[] arrLayoutID = {R.id.layout_day_0_0,R.id.layout_day_0_1,R.id.layout_day_0_2,R.id.layout_day_0_3,R.id.layout_day_0_4,R.id.layout_day_0_5,R.id.layout_day_0_6
            ,R.id.layout_day_1_0,R.id.layout_day_1_1,R.id.layout_day_1_2,R.id.layout_day_1_3,R.id.layout_day_1_4,R.id.layout_day_1_5,R.id.layout_day_1_6
            ,R.id.layout_day_2_0,R.id.layout_day_2_1,R.id.layout_day_2_2,R.id.layout_day_2_3,R.id.layout_day_2_4,R.id.layout_day_2_5,R.id.layout_day_2_6
            ,R.id.layout_day_3_0,R.id.layout_day_3_1,R.id.layout_day_3_2,R.id.layout_day_3_3,R.id.layout_day_3_4,R.id.layout_day_3_5,R.id.layout_day_3_6
            ,R.id.layout_day_4_0,R.id.layout_day_4_1,R.id.layout_day_4_2,R.id.layout_day_4_3,R.id.layout_day_4_4,R.id.layout_day_4_5,R.id.layout_day_4_6
            ,R.id.layout_day_5_0,R.id.layout_day_5_1,R.id.layout_day_5_2,R.id.layout_day_5_3,R.id.layout_day_5_4,R.id.layout_day_5_5,R.id.layout_day_5_6
            };

    private static  final int[] arrDayID = {R.id.text_day_0_0,R.id.text_day_0_1,R.id.text_day_0_2,R.id.text_day_0_3,R.id.text_day_0_4,R.id.text_day_0_5,R.id.text_day_0_6
            ,R.id.text_day_1_0,R.id.text_day_1_1,R.id.text_day_1_2,R.id.text_day_1_3,R.id.text_day_1_4,R.id.text_day_1_5,R.id.text_day_1_6
            ,R.id.text_day_2_0,R.id.text_day_2_1,R.id.text_day_2_2,R.id.text_day_2_3,R.id.text_day_2_4,R.id.text_day_2_5,R.id.text_day_2_6
            ,R.id.text_day_3_0,R.id.text_day_3_1,R.id.text_day_3_2,R.id.text_day_3_3,R.id.text_day_3_4,R.id.text_day_3_5,R.id.text_day_3_6
            ,R.id.text_day_4_0,R.id.text_day_4_1,R.id.text_day_4_2,R.id.text_day_4_3,R.id.text_day_4_4,R.id.text_day_4_5,R.id.text_day_4_6
            ,R.id.text_day_5_0,R.id.text_day_5_1,R.id.text_day_5_2,R.id.text_day_5_3,R.id.text_day_5_4,R.id.text_day_5_5,R.id.text_day_5_6
    };

    private static  final int[] arrCountID = {R.id.text_count_0_0,R.id.text_count_0_1,R.id.text_count_0_2,R.id.text_count_0_3,R.id.text_count_0_4,R.id.text_count_0_5,R.id.text_count_0_6
            ,R.id.text_count_1_0,R.id.text_count_1_1,R.id.text_count_1_2,R.id.text_count_1_3,R.id.text_count_1_4,R.id.text_count_1_5,R.id.text_count_1_6
            ,R.id.text_count_2_0,R.id.text_count_2_1,R.id.text_count_2_2,R.id.text_count_2_3,R.id.text_count_2_4,R.id.text_count_2_5,R.id.text_count_2_6
            ,R.id.text_count_3_0,R.id.text_count_3_1,R.id.text_count_3_2,R.id.text_count_3_3,R.id.text_count_3_4,R.id.text_count_3_5,R.id.text_count_3_6
            ,R.id.text_count_4_0,R.id.text_count_4_1,R.id.text_count_4_2,R.id.text_count_4_3,R.id.text_count_4_4,R.id.text_count_4_5,R.id.text_count_4_6
            ,R.id.text_count_5_0,R.id.text_count_5_1,R.id.text_count_5_2,R.id.text_count_5_3,R.id.text_count_5_4,R.id.text_count_5_5,R.id.text_count_5_6
    };

    /**
     * arrMemoID0 to arrMemoID5 are the six memo label slots of each cell. Slot 0 also takes lunar
     * labels, slots 0 to 2 take holiday labels, and nRowCnt decides how many slots are visible.
     */
    private static  final int[] arrMemoID0 = {R.id.text_memo_0_0_0,R.id.text_memo_0_1_0,R.id.text_memo_0_2_0,R.id.text_memo_0_3_0,R.id.text_memo_0_4_0,R.id.text_memo_0_5_0,R.id.text_memo_0_6_0
            ,R.id.text_memo_1_0_0,R.id.text_memo_1_1_0,R.id.text_memo_1_2_0,R.id.text_memo_1_3_0,R.id.text_memo_1_4_0,R.id.text_memo_1_5_0,R.id.text_memo_1_6_0
            ,R.id.text_memo_2_0_0,R.id.text_memo_2_1_0,R.id.text_memo_2_2_0,R.id.text_memo_2_3_0,R.id.text_memo_2_4_0,R.id.text_memo_2_5_0,R.id.text_memo_2_6_0
            ,R.id.text_memo_3_0_0,R.id.text_memo_3_1_0,R.id.text_memo_3_2_0,R.id.text_memo_3_3_0,R.id.text_memo_3_4_0,R.id.text_memo_3_5_0,R.id.text_memo_3_6_0
            ,R.id.text_memo_4_0_0,R.id.text_memo_4_1_0,R.id.text_memo_4_2_0,R.id.text_memo_4_3_0,R.id.text_memo_4_4_0,R.id.text_memo_4_5_0,R.id.text_memo_4_6_0
            ,R.id.text_memo_5_0_0,R.id.text_memo_5_1_0,R.id.text_memo_5_2_0,R.id.text_memo_5_3_0,R.id.text_memo_5_4_0,R.id.text_memo_5_5_0,R.id.text_memo_5_6_0
    };

    private static  final int[] arrMemoID1 = {R.id.text_memo_0_0_1,R.id.text_memo_0_1_1,R.id.text_memo_0_2_1,R.id.text_memo_0_3_1,R.id.text_memo_0_4_1,R.id.text_memo_0_5_1,R.id.text_memo_0_6_1
            ,R.id.text_memo_1_0_1,R.id.text_memo_1_1_1,R.id.text_memo_1_2_1,R.id.text_memo_1_3_1,R.id.text_memo_1_4_1,R.id.text_memo_1_5_1,R.id.text_memo_1_6_1
            ,R.id.text_memo_2_0_1,R.id.text_memo_2_1_1,R.id.text_memo_2_2_1,R.id.text_memo_2_3_1,R.id.text_memo_2_4_1,R.id.text_memo_2_5_1,R.id.text_memo_2_6_1
            ,R.id.text_memo_3_0_1,R.id.text_memo_3_1_1,R.id.text_memo_3_2_1,R.id.text_memo_3_3_1,R.id.text_memo_3_4_1,R.id.text_memo_3_5_1,R.id.text_memo_3_6_1
            ,R.id.text_memo_4_0_1,R.id.text_memo_4_1_1,R.id.text_memo_4_2_1,R.id.text_memo_4_3_1,R.id.text_memo_4_4_1,R.id.text_memo_4_5_1,R.id.text_memo_4_6_1
            ,R.id.text_memo_5_0_1,R.id.text_memo_5_1_1,R.id.text_memo_5_2_1,R.id.text_memo_5_3_1,R.id.text_memo_5_4_1,R.id.text_memo_5_5_1,R.id.text_memo_5_6_1
    };

    private static  final int[] arrMemoID2 = {R.id.text_memo_0_0_2,R.id.text_memo_0_1_2,R.id.text_memo_0_2_2,R.id.text_memo_0_3_2,R.id.text_memo_0_4_2,R.id.text_memo_0_5_2,R.id.text_memo_0_6_2
            ,R.id.text_memo_1_0_2,R.id.text_memo_1_1_2,R.id.text_memo_1_2_2,R.id.text_memo_1_3_2,R.id.text_memo_1_4_2,R.id.text_memo_1_5_2,R.id.text_memo_1_6_2
            ,R.id.text_memo_2_0_2,R.id.text_memo_2_1_2,R.id.text_memo_2_2_2,R.id.text_memo_2_3_2,R.id.text_memo_2_4_2,R.id.text_memo_2_5_2,R.id.text_memo_2_6_2
            ,R.id.text_memo_3_0_2,R.id.text_memo_3_1_2,R.id.text_memo_3_2_2,R.id.text_memo_3_3_2,R.id.text_memo_3_4_2,R.id.text_memo_3_5_2,R.id.text_memo_3_6_2
            ,R.id.text_memo_4_0_2,R.id.text_memo_4_1_2,R.id.text_memo_4_2_2,R.id.text_memo_4_3_2,R.id.text_memo_4_4_2,R.id.text_memo_4_5_2,R.id.text_memo_4_6_2
            ,R.id.text_memo_5_0_2,R.id.text_memo_5_1_2,R.id.text_memo_5_2_2,R.id.text_memo_5_3_2,R.id.text_memo_5_4_2,R.id.text_memo_5_5_2,R.id.text_memo_5_6_2
    };

    private static  final int[] arrMemoID3 = {R.id.text_memo_0_0_3,R.id.text_memo_0_1_3,R.id.text_memo_0_2_3,R.id.text_memo_0_3_3,R.id.text_memo_0_4_3,R.id.text_memo_0_5_3,R.id.text_memo_0_6_3
            ,R.id.text_memo_1_0_3,R.id.text_memo_1_1_3,R.id.text_memo_1_2_3,R.id.text_memo_1_3_3,R.id.text_memo_1_4_3,R.id.text_memo_1_5_3,R.id.text_memo_1_6_3
            ,R.id.text_memo_2_0_3,R.id.text_memo_2_1_3,R.id.text_memo_2_2_3,R.id.text_memo_2_3_3,R.id.text_memo_2_4_3,R.id.text_memo_2_5_3,R.id.text_memo_2_6_3
            ,R.id.text_memo_3_0_3,R.id.text_memo_3_1_3,R.id.text_memo_3_2_3,R.id.text_memo_3_3_3,R.id.text_memo_3_4_3,R.id.text_memo_3_5_3,R.id.text_memo_3_6_3
            ,R.id.text_memo_4_0_3,R.id.text_memo_4_1_3,R.id.text_memo_4_2_3,R.id.text_memo_4_3_3,R.id.text_memo_4_4_3,R.id.text_memo_4_5_3,R.id.text_memo_4_6_3
            ,R.id.text_memo_5_0_3,R.id.text_memo_5_1_3,R.id.text_memo_5_2_3,R.id.text_memo_5_3_3,R.id.text_memo_5_4_3,R.id.text_memo_5_5_3,R.id.text_memo_5_6_3
    };

    private static  final int[] arrMemoID4 = {R.id.text_memo_0_0_4,R.id.text_memo_0_1_4,R.id.text_memo_0_2_4,R.id.text_memo_0_3_4,R.id.text_memo_0_4_4,R.id.text_memo_0_5_4,R.id.text_memo_0_6_4
            ,R.id.text_memo_1_0_4,R.id.text_memo_1_1_4,R.id.text_memo_1_2_4,R.id.text_memo_1_3_4,R.id.text_memo_1_4_4,R.id.text_memo_1_5_4,R.id.text_memo_1_6_4
            ,R.id.text_memo_2_0_4,R.id.text_memo_2_1_4,R.id.text_memo_2_2_4,R.id.text_memo_2_3_4,R.id.text_memo_2_4_4,R.id.text_memo_2_5_4,R.id.text_memo_2_6_4
            ,R.id.text_memo_3_0_4,R.id.text_memo_3_1_4,R.id.text_memo_3_2_4,R.id.text_memo_3_3_4,R.id.text_memo_3_4_4,R.id.text_memo_3_5_4,R.id.text_memo_3_6_4
            ,R.id.text_memo_4_0_4,R.id.text_memo_4_1_4,R.id.text_memo_4_2_4,R.id.text_memo_4_3_4,R.id.text_memo_4_4_4,R.id.text_memo_4_5_4,R.id.text_memo_4_6_4
            ,R.id.text_memo_5_0_4,R.id.text_memo_5_1_4,R.id.text_memo_5_2_4,R.id.text_memo_5_3_4,R.id.text_memo_5_4_4,R.id.text_memo_5_5_4,R.id.text_memo_5_6_4
    };

    private static  final int[] arrMemoID5 = {R.id.text_memo_0_0_5,R.id.text_memo_0_1_5,R.id.text_memo_0_2_5,R.id.text_memo_0_3_5,R.id.text_memo_0_4_5,R.id.text_memo_0_5_5,R.id.text_memo_0_6_5
            ,R.id.text_memo_1_0_5,R.id.text_memo_1_1_5,R.id.text_memo_1_2_5,R.id.text_memo_1_3_5,R.id.text_memo_1_4_5,R.id.text_memo_1_5_5,R.id.text_memo_1_6_5
            ,R.id.text_memo_2_0_5,R.id.text_memo_2_1_5,R.id.text_memo_2_2_5,R.id.text_memo_2_3_5,R.id.text_memo_2_4_5,R.id.text_memo_2_5_5,R.id.text_memo_2_6_5
            ,R.id.text_memo_3_0_5,R.id.text_memo_3_1_5,R.id.text_memo_3_2_5,R.id.text_memo_3_3_5,R.id.text_memo_3_4_5,R.id.text_memo_3_5_5,R.id.text_memo_3_6_5
            ,R.id.text_memo_4_0_5,R.id.text_memo_4_1_5,R.id.text_memo_4_2_5,R.id.text_memo_4_3_5,R.id.text_memo_4_4_5,R.id.text_memo_4_5_5,R.id.text_memo_4_6_5
            ,R.id.text_memo_5_0_5,R.id.text_memo_5_1_5,R.id.text_memo_5_2_5,R.id.text_memo_5_3_5,R.id.text_memo_5_4_5,R.id.text_memo_5_5_5,R.id.text_memo_5_6_5
    };

    /**
     * Per-cell highlight view. It is made visible only on today's cell, and only when the shown
     * month is the current month.
     */
    private static  final int[] arrBackID = {R.id.back_day_0_0,R.id.back_day_0_1,R.id.back_day_0_2,R.id.back_day_0_3,R.id.back_day_0_4,R.id.back_day_0_5,R.id.back_day_0_6
            ,R.id.back_day_1_0,R.id.back_day_1_1,R.id.back_day_1_2,R.id.back_day_1_3,R.id.back_day_1_4,R.id.back_day_1_5,R.id.back_day_1_6
            ,R.id.back_day_2_0,R.id.back_day_2_1,R.id.back_day_2_2,R.id.back_day_2_3,R.id.back_day_2_4,R.id.back_day_2_5,R.id.back_day_2_6
            ,R.id.back_day_3_0,R.id.back_day_3_1,R.id.back_day_3_2,R.id.back_day_3_3,R.id.back_day_3_4,R.id.back_day_3_5,R.id.back_day_3_6
            ,R.id.back_day_4_0,R.id.back_day_4_1,R.id.back_day_4_2,R.id.back_day_4_3,R.id.back_day_4_4,R.id.back_day_4_5,R.id.back_day_4_6
            ,R.id.back_day_5_0,R.id.back_day_5_1,R.id.back_day_5_2,R.id.back_day_5_3,R.id.back_day_5_4,R.id.back_day_5_5,R.id.back_day_5_6
    };

    /**
     * Text-role keys passed to getTextSize to pick a size within the chosen step. They are only
     * compared, never displayed.
     */
    public final static int TEXT_MONTH = 2400;
    public final static int TEXT_DAY = 2401;
    public final static int TEXT_NORMAL = 2402;
    public final static int TEXT_SMALL4 = 2403;
    public final static int TEXT_SMALL5 = 2404;
    public final static int TEXT_SMALL6 = 2405;
    public final static int TEXT_SMALL7 = 2406;
    public final static int TEXT_HOLLY = 2407;

    /**
     * Lock state shared across broadcasts. When it is true, memo entries may be drawn. Most
     * actions recompute it from KEY_SWIDTH_PW and KEY_PW_OK, and it is forced true whenever the
     * password switch is off.
     */
    public static boolean isPasswordOK = false;
    /**
     * Language of the labels and the month title. It is App.ENG when the locale's display language
     * contains CSStr.ID_ENG, otherwise App.KOR, and it is set only in onUpdate.
     */
    public static int indexLanguge = App.KOR;

    private static int m_backRate = -1;

    /**
     * Both are rebuilt by initSetting on every broadcast. Every drawing method writes into
     * remoteViews, so initSetting must run before any of them.
     */
    private ComponentName recordWidget;
    private RemoteViews remoteViews = null;

    /**
     * Set from the KEY_SET_SPECIAL bit mask in setMonthData. setHolyLabel and the lunar-label step
     * read them. lunarDays is always 15, 7, 1 or 0.
     */
    boolean isShowHoli = false;
    boolean isShow24S = false;
    boolean isShowETC = false;
    int lunarDays = 15;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // The views are built once rather than per widget id. The final push goes to every
        // instance through recordWidget.
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        String lan = context.getResources().getConfiguration().locale.getDisplayLanguage();
        indexLanguge = App.KOR;
        if(lan.contains(CSStr.ID_ENG)) indexLanguge = App.ENG;

        // With the password switch off the widget is always unlocked. With the switch on, the
        // stored KEY_PW_OK decides.
        isPasswordOK = true;
        if (CSDataCtrl.getPFC(context).getBoolean("KEY_SWIDTH_PW", false)) {
            isPasswordOK = CSDataCtrl.getPFC(context).getBoolean("KEY_PW_OK", false);
        }

        // initSetting must come before hideLock, because hideLock writes into the views that
        // initSetting creates.
        initSetting(context);
        hideLock(context, isPasswordOK);

        // KEY_YEAR_SEL and KEY_MONTH_SEL act as a one-shot request for a month. They are copied
        // into the static fields and then reset to -1, so a later update does not apply the same
        // request again. With no request both fields become -1, and setMonthData takes the month
        // from what CalendarUtils.getMonthData returns.
        int nYear = CSDataCtrl.getPFC(context).getInt("KEY_YEAR_SEL", -1);
        int nMonth = CSDataCtrl.getPFC(context).getInt("KEY_MONTH_SEL", -1);

        m_curYear = nYear;
        m_curMonth = nMonth;

        if (m_curYear != -1 || m_curMonth != -1) {
            CSDataCtrl.getPFC(context).setInt("KEY_YEAR_SEL", -1);
            CSDataCtrl.getPFC(context).setInt("KEY_MONTH_SEL", -1);
            CSDataCtrl.getPFC(context).commit();
        }

        setMonthData(context);

        // The worker is scheduled on every update, after the views are built and before they are
        // pushed.
        WidgetWorkScheduler.scheduleWorker(context);

        try {
            // A RuntimeException from the push is printed and dropped, so the update ends
            // normally.
            appWidgetManager.updateAppWidget(recordWidget, remoteViews);
        } catch (RuntimeException re) {
            re.printStackTrace();
        }
    }

    /**
     * Loads KEY_START_WEEK into the shared CSHeader.gStartWeek before writing the header.
     * setMonthData calls this before it computes nStartCnt, and setTextDayColor reads the same
     * value, so the header, the cell layout and the colours agree. With 0, the seven header views
     * read weekday texts 0 to 6. With any other value they read 1 to 6 and then 0, so the view ids
     * keep their names while their text moves one day.
     */
    private void changeWeekName(Context context){
        CSHeader.gStartWeek = CSDataCtrl.getPFC(context).getInt("KEY_START_WEEK", 0);
        if(CSHeader.gStartWeek == 0) {
            this.remoteViews.setTextViewText(R.id.text_week_sun, CSHeader.getWeekText(indexLanguge, 0));
            this.remoteViews.setTextViewText(R.id.text_week_mon, CSHeader.getWeekText(indexLanguge, 1));
            this.remoteViews.setTextViewText(R.id.text_week_tue, CSHeader.getWeekText(indexLanguge, 2));
            this.remoteViews.setTextViewText(R.id.text_week_wed, CSHeader.getWeekText(indexLanguge, 3));
            this.remoteViews.setTextViewText(R.id.text_week_thus, CSHeader.getWeekText(indexLanguge, 4));
            this.remoteViews.setTextViewText(R.id.text_week_fri, CSHeader.getWeekText(indexLanguge, 5));
            this.remoteViews.setTextViewText(R.id.text_week_sat, CSHeader.getWeekText(indexLanguge, 6));
        }else{
            this.remoteViews.setTextViewText(R.id.text_week_sun, CSHeader.getWeekText(indexLanguge, 1));
            this.remoteViews.setTextViewText(R.id.text_week_mon, CSHeader.getWeekText(indexLanguge, 2));
            this.remoteViews.setTextViewText(R.id.text_week_tue, CSHeader.getWeekText(indexLanguge, 3));
            this.remoteViews.setTextViewText(R.id.text_week_wed, CSHeader.getWeekText(indexLanguge, 4));
            this.remoteViews.setTextViewText(R.id.text_week_thus, CSHeader.getWeekText(indexLanguge, 5));
            this.remoteViews.setTextViewText(R.id.text_week_fri, CSHeader.getWeekText(indexLanguge, 6));
            this.remoteViews.setTextViewText(R.id.text_week_sat, CSHeader.getWeekText(indexLanguge, 0));
        }
    }

    /**
     * Builds new recordWidget and remoteViews objects and binds ten click targets. Each target is
     * an explicit broadcast back to this provider with request code 0. The _p and _g copies of
     * each button get the same action, and changeBackColor then shows one set of them by theme.
     * Because the actions differ, the request-code-0 PendingIntents remain distinct.
     */
    private void initSetting(Context context){

        recordWidget = new ComponentName(context, CalendarPV4_4.class);
        // A new object on every call, so nothing set in an earlier broadcast carries over.
        remoteViews = new RemoteViews(context.getPackageName(), LayoutID);
        Intent intentClick;
        PendingIntent pendingIntent;

        intentClick = new Intent(context, CalendarPV4_4.class);
        intentClick.setAction(CalendarPV4_4.ACTION_APPGOGO);
        pendingIntent = PendingIntent.getBroadcast(context, 0, intentClick,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.btn_app_gogo_p, pendingIntent);

        intentClick = new Intent(context, CalendarPV4_4.class);
        intentClick.setAction(CalendarPV4_4.ACTION_APPGOGO);
        pendingIntent = PendingIntent.getBroadcast(context, 0, intentClick,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.btn_app_gogo_g, pendingIntent);

        intentClick = new Intent(context, CalendarPV4_4.class);
        intentClick.setAction(CalendarPV4_4.ACTION_APPSET);
        pendingIntent = PendingIntent.getBroadcast(context, 0, intentClick,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.btn_app_set_p, pendingIntent);

        intentClick = new Intent(context, CalendarPV4_4.class);
        intentClick.setAction(CalendarPV4_4.ACTION_APPSET);
        pendingIntent = PendingIntent.getBroadcast(context, 0, intentClick,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.btn_app_set_g, pendingIntent);

        intentClick = new Intent(context, CalendarPV4_4.class);
        intentClick.setAction(CalendarPV4_4.ACTION_LEFT);
        pendingIntent = PendingIntent.getBroadcast(context, 0, intentClick,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.btn_left_month_p, pendingIntent);

        intentClick = new Intent(context, CalendarPV4_4.class);
        intentClick.setAction(CalendarPV4_4.ACTION_LEFT);
        pendingIntent = PendingIntent.getBroadcast(context, 0, intentClick,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.btn_left_month_g, pendingIntent);

        intentClick = new Intent(context, CalendarPV4_4.class);
        intentClick.setAction(CalendarPV4_4.ACTION_RIGHT);
        pendingIntent = PendingIntent.getBroadcast(context, 0, intentClick,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.btn_right_month_p, pendingIntent);

        intentClick = new Intent(context, CalendarPV4_4.class);
        intentClick.setAction(CalendarPV4_4.ACTION_RIGHT);
        pendingIntent = PendingIntent.getBroadcast(context, 0, intentClick,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.btn_right_month_g, pendingIntent);

        intentClick = new Intent(context, CalendarPV4_4.class);
        intentClick.setAction(CalendarPV4_4.ACTION_LOCK);
        pendingIntent = PendingIntent.getBroadcast(context, 0, intentClick,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.btn_lock, pendingIntent);

        intentClick = new Intent(context, CalendarPV4_4.class);
        intentClick.setAction(CalendarPV4_4.ACTION_LOCK_GO);
        pendingIntent = PendingIntent.getBroadcast(context, 0, intentClick,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.btn_lock_go, pendingIntent);

        // The main, top and bottom areas are forced visible on every rebuild. The lock overlay is
        // left to hideLock.
        remoteViews.setViewVisibility(R.id.layout_main, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.layout_top, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.layout_bottom, View.VISIBLE);

        // The lock button shows only while the password switch is on. hideLock hides it again
        // whenever the widget is locked.
        if (CSDataCtrl.getPFC(context).getBoolean("KEY_SWIDTH_PW", false)) {
            remoteViews.setViewVisibility(R.id.btn_lock_go, View.VISIBLE);
        } else {
            remoteViews.setViewVisibility(R.id.btn_lock_go, View.GONE);
        }

        changeBackColor(context);
    }

    /**
     * Reads KEY_WIDGET_TRANS as a percent (default 50) and THEME_COLOR into the shared
     * CSTheme.gTheme. It then sets the backdrop, the title colour, the text sizes and which
     * theme's buttons are visible.
     */
    private void changeBackColor(Context context){

        int nRate = CSDataCtrl.getPFC(context).getInt("KEY_WIDGET_TRANS", 50);
        CSTheme.gTheme = CSDataCtrl.getPFC(context).getInt("THEME_COLOR", 0);

        String color = CSTheme.gTheme == CSTheme.THEME_PINK ? "FCF9F9" : "F9F9F9";
        String line = CSTheme.gTheme == CSTheme.THEME_PINK ? "F28593" : "AAAAAA";
        int ctitle = CSTheme.gTheme == CSTheme.THEME_PINK ? CSHeader.CTextTitle_p : CSHeader.CTextTitle_g;

        m_backRate = nRate;
        // Converts the percent to an alpha byte written as two hex digits. For example, 50 gives
        // 255*50/100 = 127, written "7F", so strColor is "7F" followed by the six-digit theme
        // colour. A rate of 100 gives FF and 0 gives 00.
        String strNo = String.format("%02X", (255 * nRate / 100));
        String strColor = String.format("%s%s", strNo, color);
        String strLine = "EE".concat(line);
        String strBottom = String.format("%sBBBBBB", strNo);
        String strList = String.format("%sF4F4F4", strNo);

        // The backdrop image gets the colour as a filter and also gets the same alpha. The top
        // strip gets half that alpha, which is 63 for a rate of 50 because of integer division.
        remoteViews.setInt(R.id.v_back_all, "setColorFilter", Color.parseColor("#" + strColor));
        remoteViews.setInt(R.id.v_back_all, "setImageAlpha", (255 * nRate / 100));

        remoteViews.setInt(R.id.v_back_top, "setColorFilter", Color.parseColor("#FFFFFFFF"));
        remoteViews.setInt(R.id.v_back_top, "setImageAlpha", (255 * nRate / 100) / 2);

        // BRUtil.dec receives eight hex digits: a fixed two-digit prefix followed by a six-digit
        // colour.
        remoteViews.setInt(R.id.line_top, "setBackgroundColor", BRUtil.dec(strLine));
        remoteViews.setInt(R.id.layout_week, "setBackgroundColor", BRUtil.dec("44" + "F4F4F4"));

        remoteViews.setTextColor(R.id.text_month, ctitle);


        remoteViews.setFloat(R.id.text_month, "setTextSize", getTextSize(context, TEXT_MONTH));

        // Day-number sizes are set here on all 42 cells. Memo label sizes are reset per cell by
        // clearLabel during setMonthData.
        int nSize = arrDayID.length;

        for(int i=0; i<nSize; i++) {
            remoteViews.setFloat(arrDayID[i], "setTextSize", getTextSize(context, TEXT_DAY));
        }

        // Only the active theme's buttons are visible and the others are GONE. Each action bound
        // in initSetting is therefore reachable through exactly one of its two copies.
        if(CSTheme.gTheme == CSTheme.THEME_PINK) {
            remoteViews.setViewVisibility(R.id.btn_app_gogo_p, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.btn_app_set_p, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.btn_left_month_p, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.btn_right_month_p, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.btn_app_gogo_g, View.GONE);
            remoteViews.setViewVisibility(R.id.btn_app_set_g, View.GONE);
            remoteViews.setViewVisibility(R.id.btn_left_month_g, View.GONE);
            remoteViews.setViewVisibility(R.id.btn_right_month_g, View.GONE);
        }else{
            remoteViews.setViewVisibility(R.id.btn_app_gogo_p, View.GONE);
            remoteViews.setViewVisibility(R.id.btn_app_set_p, View.GONE);
            remoteViews.setViewVisibility(R.id.btn_left_month_p, View.GONE);
            remoteViews.setViewVisibility(R.id.btn_right_month_p, View.GONE);
            remoteViews.setViewVisibility(R.id.btn_app_gogo_g, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.btn_app_set_g, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.btn_left_month_g, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.btn_right_month_g, View.VISIBLE);
        }
    }

    @Override
    public void onReceive(final Context context, Intent intent)
    {
        // super.onReceive runs first. For a system update that carries widget ids, it calls
        // onUpdate, which builds and pushes its own views before this method builds them again.
        super.onReceive(context, intent);
        final String action = intent.getAction();

        // A new RemoteViews for every broadcast, so changes from earlier broadcasts are not
        // carried in it. initSetting binds the buttons and reapplies the theme colours, backdrop
        // alpha and text sizes before the action-specific changes.
        initSetting(context);
        Intent intentClick;

        if (ACTION_APPGOGO.equals(action)) {

            intentClick = new Intent(context, MainActivity.class);
            intentClick.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intentClick);

        }else if (ACTION_APPSET.equals(action)) {

            intentClick = new Intent(context, WidgetSetActivity.class);
            intentClick.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            CSDataCtrl.getPFC(context).setString("KEY_SHOW_TYPE", "KEY_CALEN");
            CSDataCtrl.getPFC(context).commit();
            context.startActivity(intentClick);

        }else if (ACTION_LEFT.equals(action)) {
            // checkYearMonth restores the saved month if the static fields were lost, so the step
            // starts from the month last shown rather than from today.
            checkYearMonth(context);
            changeMonthData(true, context);

        }else if (ACTION_RIGHT.equals(action)) {
            checkYearMonth(context);
            changeMonthData(false, context);

        }else if (ACTION_LOCK.equals(action)) {
           showLockActivity(context);

        }else if (ACTION_LOCK_GO.equals(action)) {
            // Relocks the widget. KEY_PW_OK is saved as false, the overlay is shown, and the
            // redraw leaves memo entries out, because they are drawn only while isPasswordOK is
            // true.
            isPasswordOK = false;
            CSDataCtrl.getPFC(context).setBoolean("KEY_PW_OK", isPasswordOK);
            CSDataCtrl.getPFC(context).commit();
            hideLock(context, isPasswordOK);
            setMonthData(context);

        }else if (ACTION_DAY_CLICK.equals(action)) {

            // A click while locked does nothing. The flag is recomputed from preferences here
            // rather than taken from an earlier broadcast.
            isPasswordOK = true;

            if (CSDataCtrl.getPFC(context).getBoolean("KEY_SWIDTH_PW", false)) {
                isPasswordOK = CSDataCtrl.getPFC(context).getBoolean("KEY_PW_OK", false);
            }

            if(isPasswordOK) {

                checkYearMonth(context);
                // Cell clicks always carry extras, because setMonthData puts KEY_TEMP on every
                // cell intent.
                if(intent.getExtras() != null) {

                    int id = intent.getExtras().getInt("KEY_DAY");
                    // dd is the day of the shown month. A current-month cell sent CLICK_ID plus
                    // its day, so day 5 gives 268435461 - 268435456 = 5. Previous- and next-month
                    // cells send no KEY_DAY, so getInt returns 0, dd is negative, and nothing
                    // opens.
                    int dd = id - CLICK_ID;

                    if(dd > 0) {

                        float density = context.getResources().getDisplayMetrics().density;

                        Intent intentMain = new Intent(context, WidgetDailyActivity.class);
                        intentMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intentMain.putExtra("KEY_SHOW_TYPE", "KEY_CALEN");
                        // The daily activity receives the DateForm string built from the shown
                        // year and month and the clicked day.
                        intentMain.putExtra("KEY_WIDGET_DAILY", (new DateForm(m_curYear, m_curMonth, dd)).toString());
                        context.startActivity(intentMain);
                    }
                }
            }

        }else if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action)) {
            // For a system broadcast with widget ids, this branch runs after onUpdate has already
            // drawn. For the broadcast from updateWidgetView, it is the only drawing.
            isPasswordOK = true;

            if (CSDataCtrl.getPFC(context).getBoolean("KEY_SWIDTH_PW", false)) {
                isPasswordOK = CSDataCtrl.getPFC(context).getBoolean("KEY_PW_OK", false);
            }

            hideLock(context, isPasswordOK);
            setMonthData(context);

        }else if (CalendarPV4_4.APPWIDGET_UPDATE_OPTIONS.equals(action)) {

            // When the password switch is on, an options change relocks the widget: KEY_PW_OK is
            // cleared before the redraw, so the overlay shows.
            isPasswordOK = true;
            if (CSDataCtrl.getPFC(context).getBoolean("KEY_SWIDTH_PW", false)) {
                isPasswordOK = false;
                CSDataCtrl.getPFC(context).setBoolean("KEY_PW_OK", isPasswordOK);
                CSDataCtrl.getPFC(context).commit();
            }

            hideLock(context, isPasswordOK);

            setMonthData(context);

        } else if (AppWidgetManager.ACTION_APPWIDGET_DELETED.equals(action)) {

        } else if (AppWidgetManager.ACTION_APPWIDGET_ENABLED.equals(action)) {
            // Under the password switch, enabling the widget also clears KEY_PW_OK. No month is
            // drawn in this branch, and the views from initSetting are pushed below.
            isPasswordOK = true;
            if (CSDataCtrl.getPFC(context).getBoolean("KEY_SWIDTH_PW", false)) {
                isPasswordOK = false;
                CSDataCtrl.getPFC(context).setBoolean("KEY_PW_OK", isPasswordOK);
                CSDataCtrl.getPFC(context).commit();
            }
        } else if (AppWidgetManager.ACTION_APPWIDGET_DISABLED.equals(action)) {

        }

       // Branches that only start an activity push nothing, so the drawn calendar is kept. Every
       // other branch pushes the views it built.
       if (ACTION_APPGOGO.equals(action) || ACTION_APPSET.equals(action)
               || ACTION_LOCK.equals(action) || ACTION_DAY_CLICK.equals(action)) return;
       recordWidget = new ComponentName(context, CalendarPV4_4.class);
       AppWidgetManager manager = AppWidgetManager.getInstance(context);
        try {
            manager.updateAppWidget(recordWidget, remoteViews);
        } catch (RuntimeException re) {
            re.printStackTrace();
        }
    }

    /**
     * Opens the password activity with the static year and month as they stand. No views are
     * pushed for this action.
     */
    private void showLockActivity(Context context){
        Intent intentMain = new Intent(context, WidgetPasswordActivity.class);
        intentMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


        intentMain.putExtra("KEY_YEAR", m_curYear);
        intentMain.putExtra("KEY_MONTH", m_curMonth);
        context.startActivity(intentMain);
    }

    /**
     * bLock true means unlocked: the overlay is removed and the lock button follows the password
     * switch. false shows the overlay and hides the lock button.
     */
    private void hideLock(Context context, boolean bLock){
        if(bLock) {
            remoteViews.setViewVisibility(R.id.layout_lock, View.GONE);
            if (CSDataCtrl.getPFC(context).getBoolean("KEY_SWIDTH_PW", false)) {
                remoteViews.setViewVisibility(R.id.btn_lock_go, View.VISIBLE);
            } else {
                remoteViews.setViewVisibility(R.id.btn_lock_go, View.GONE);
            }
        }else {
            remoteViews.setViewVisibility(R.id.layout_lock, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.btn_lock_go, View.GONE);
        }
    }

    /**
     * Fills the fields only when either one is -1, first from the saved month and then from
     * today's date. For example, if KEY_YEAR_SAVE is unset, the year falls back to today's year.
     */
    private void checkYearMonth(Context context){
        if(m_curYear == -1 || m_curMonth == -1){
            DateForm dateForm = CalendarUtils.getTodayYMD();
            m_curYear = CSDataCtrl.getPFC(context).getInt("KEY_YEAR_SAVE", dateForm.year);
            m_curMonth = CSDataCtrl.getPFC(context).getInt("KEY_MONTH_SAVE", dateForm.month);
        }
    }

    /**
     * Steps one month with wrap-around. Left from month 1 gives month 12 of the previous year, and
     * right from 12 gives month 1 of the next year. Fields still at -1 are taken from today here,
     * not from the saved month.
     */
    private void changeMonthData(boolean isLeft, Context context){
        if(m_curYear == -1 || m_curMonth == -1){
            DateForm dateForm = CalendarUtils.getTodayYMD();
            m_curYear = dateForm.year;
            m_curMonth = dateForm.month;
        }

        if(isLeft){
            m_curMonth--;

            if(m_curMonth <= 0) {
                m_curMonth = 12;
                m_curYear--;
            }
        }else{
            m_curMonth++;

            if(m_curMonth >= 13) {
                m_curMonth = 1;
                m_curYear++;
            }
        }

        // Going back is clamped at January 1930 and going on at December 2099. For example,
        // stepping left from January 1930 produces December 1929, which resets to January 1930.
        if(m_curYear<1930) {
            m_curYear = 1930;
            m_curMonth = 1;
        }else if(m_curYear>2099) {
            m_curYear = 2099;
            m_curMonth = 12;
        }

        setMonthData(context);
    }

    /**
     * Draws the shown month into remoteViews and saves it, so initSetting must run first. It reads
     * the label settings and lays the previous, current and next month over the 42 cells. For each
     * current-month cell it merges the day's stored entries with lunar-repeat entries, sorts them,
     * and fits them into the visible memo slots.
     */
    private void setMonthData(Context context){

        // With the password switch off, the widget counts as unlocked. With the switch on and the
        // widget locked, the false state is saved and the overlay is shown before drawing.
        if (!CSDataCtrl.getPFC(context).getBoolean("KEY_SWIDTH_PW", false)) {
            isPasswordOK = true;
        } else if(!isPasswordOK) {
            CSDataCtrl.getPFC(context).setBoolean("KEY_PW_OK", isPasswordOK);
            CSDataCtrl.getPFC(context).commit();
            hideLock(context, isPasswordOK);
        }

        // When CSHeader.isEmpty does not treat KEY_CAL_SPECIAL as empty, it overrides
        // KEY_SET_SPECIAL: "0" selects 148 and any other value selects 1.
        int SETTING = CSDataCtrl.getPFC(context).getInt("KEY_SET_SPECIAL", 148);

        String strSpecial = CSDataCtrl.getPFC(context).getString("KEY_CAL_SPECIAL", "0");

        if(!CSHeader.isEmpty(strSpecial)){

            if("0".equals(strSpecial)){
                SETTING = 148;
            }else{
                SETTING = 1;
            }
    }

        // Bit 0x04 drives isShowHoli, 0x08 isShow24S and 0x10 isShowETC. For lunarDays, the
        // highest set bit of 0x80, 0x40 and 0x20 gives 15, 7 or 1, and none gives 0. For example,
        // 148 is 0x94, which has 0x80, 0x10 and 0x04 set: lunarDays 15, isShowHoli and isShowETC
        // on, isShow24S off. For 1, every flag is off and lunarDays is 0.
        isShowHoli = (SETTING & 0x04) > 0;
        isShow24S = (SETTING & 0x08) > 0;
        isShowETC = (SETTING & 0x10) > 0;
        lunarDays = ((SETTING & 0x80) > 0) ? 15 : (((SETTING & 0x40) > 0) ? 7 : (((SETTING & 0x20) > 0) ? 1 : 0));

        // layout_d5 stays hidden unless isEndDayVisible shows it after the loop.
        remoteViews.setViewVisibility(R.id.layout_d5, View.GONE);

        changeWeekName(context);

        int country = CSDataCtrl.getPFC(context).getInt("KEY_HOLI_CONTRY", CSHeader.ID_HOLI_KR);

        // The static fields take the year and month of the returned form. The title, the cell data
        // and the saved month therefore all use the form's values rather than the raw inputs.
        MonthForm monthForm = CalendarUtils.getMonthData(m_curYear, m_curMonth, country);
        m_curYear = monthForm.year;
        m_curMonth = monthForm.month;

        if(App.KOR == indexLanguge){
            remoteViews.setTextViewText(R.id.text_month, m_curYear + "년 " + m_curMonth + "월");
        }else{
            remoteViews.setTextViewText(R.id.text_month, m_curMonth + " . " + m_curYear);
        }

        // The neighbouring months fill the leading and trailing cells, and their forms supply the
        // day counts and holiday tags for those cells.
        int yearMonth[] = CalendarUtils.getPreMonth(m_curYear, m_curMonth);

        int yearMonth1[] = CalendarUtils.getNextMonth(m_curYear, m_curMonth);

        MonthForm monthFormPre = CalendarUtils.getMonthData(yearMonth[0], yearMonth[1], country);
        MonthForm monthFormNext = CalendarUtils.getMonthData(yearMonth1[0], yearMonth1[1], country);

        int nStartCnt = CSHeader.gStartWeek == 0 ? 0 : 1;

        // Example with gStartWeek 0 (nStartCnt 0) and startWeek 3: startDay is 3, cells 0 and 1
        // hold the previous month, and day 1 sits at cell 2. If the previous month has 31 days,
        // nDayPre starts at 31 - 3 + 2 = 30, so those cells read 30 and 31. A startDay below 1
        // wraps to 7, which puts day 1 at cell 6 with six previous-month days before it.
        int startDay = monthForm.startWeek - nStartCnt;
        if (startDay < 1) startDay = 7;

        int nDayPre = monthFormPre.dateCnt - startDay + 2;
        int nDayNow = 1;
        int nDayNext = 1;

        int nStartIndex = startDay - 1;
        // nEndIndex is the first cell after the month. For example, with startDay 3 and a 30-day
        // month it is 32, so cells 32 to 41 show next-month days 1 to 10.
        int nEndIndex = startDay + monthForm.dateCnt - 1;

        boolean isEndDayVisible = calEndVisible(nEndIndex);

        DateForm today = CalendarUtils.getTodayYMD();
        int nTodayYear = today.year;
        int nTodayMonth = today.month;
        int today_day = today.day;

        // -10 can never equal a day number, so no cell is highlighted when the shown month is not
        // today's month.
        if(nTodayYear != m_curYear || m_curMonth != nTodayMonth) today_day = -10;

        // Month data is loaded only when CSDataCtrl reports isLoadData. The widget's month is then
        // read together with the table-menu id string.
        if(CSDataCtrl.getInstance(context).isLoadData()){
            CSDataCtrl.getInstance(context).loadAllMonthData(context);
        }

        // KEY_TABLE_MENU_ID is a comma-separated list. Only ids at or above CSHeader.ALL_MEMO_ID
        // are kept as filters. If none qualify, the list stays empty, and the entry loop treats an
        // empty list as no filter.
        String strIds = CSDataCtrl.getPFC(context).getString("KEY_TABLE_MENU_ID", "");
        String[] listIds = null;
        ArrayList<Integer> listFILTER = null;
        if(!CSHeader.isEmpty(strIds)){
            listIds = strIds.split(",");
            if(listIds != null && listIds.length > 0){
                listFILTER = new ArrayList<Integer>();

                for(int i=0; i<listIds.length;i++){
                    int tid = BRUtil.parseInteger(listIds[i]);
                    if(tid >= CSHeader.ALL_MEMO_ID){
                        listFILTER.add(tid);
                    }
                }
            }
        }

        MonthData monthData = CSDataCtrl.getInstance(context).loadMonthDataForWidget(m_curYear, m_curMonth, strIds);

        // nRowCnt is the number of memo slots each cell shows. Without KEY_WIDTET_DAY_COUNT, it is
        // KEY_WIDJET_VIEW_COUNT (default 4), one less when a sixth row is needed, and one less
        // again at a font scale of 1.45 or more. For example, a six-row month at scale 1.5 gives 4
        // - 2 = 2. A stored count is used as it is, less one for a sixth row.
        int nViewCnt = CSDataCtrl.getPFC(context).getInt("KEY_WIDJET_VIEW_COUNT", 4);
        int nRowCnt = CSDataCtrl.getPFC(context).getInt("KEY_WIDTET_DAY_COUNT", -1);
        if(nRowCnt == -1){
            if (context.getResources().getConfiguration().fontScale >= 1.45f) {
                nRowCnt = isEndDayVisible ? (nViewCnt-2) : (nViewCnt-1);
            } else {
                nRowCnt = isEndDayVisible ? (nViewCnt-1) : nViewCnt;
            }
        }else{
            if(isEndDayVisible) nRowCnt--;
        }

        // carries a lunar label over to the next day when day 1 or 15 already shows a holiday
        boolean bMemoDate = false;

        // Each cell is reset first, then filled from one of three ranges, tested from the end: at
        // or after nEndIndex comes the next month, from nStartIndex the current month, and before
        // that the previous month.
        for(int i=0; i<arrDayID.length; i++) {

            remoteViews.setTextViewText(arrDayID[i], "");
            remoteViews.setTextViewText(arrCountID[i], "");
            clearLabel(context, arrMemoID0[i]);
            clearLabel(context, arrMemoID1[i]);
            clearLabel(context, arrMemoID2[i]);
            clearLabel(context, arrMemoID3[i]);
            clearLabel(context, arrMemoID4[i]);
            clearLabel(context, arrMemoID5[i]);
            remoteViews.setViewVisibility(arrBackID[i], View.GONE);

            // Slots 0 and 1 are never toggled here. nRowCnt 2 to 6 shows that many slots, counting
            // slots 0 and 1. Any other value leaves slots 2 to 5 as the layout has them.
            if(nRowCnt == 2) {
                remoteViews.setViewVisibility(arrMemoID2[i], View.GONE);
                remoteViews.setViewVisibility(arrMemoID3[i], View.GONE);
                remoteViews.setViewVisibility(arrMemoID4[i], View.GONE);
                remoteViews.setViewVisibility(arrMemoID5[i], View.GONE);
            }else if(nRowCnt == 3){
                remoteViews.setViewVisibility(arrMemoID2[i], View.VISIBLE);
                remoteViews.setViewVisibility(arrMemoID3[i], View.GONE);
                remoteViews.setViewVisibility(arrMemoID4[i], View.GONE);
                remoteViews.setViewVisibility(arrMemoID5[i], View.GONE);
            }else if(nRowCnt == 4){
                remoteViews.setViewVisibility(arrMemoID2[i], View.VISIBLE);
                remoteViews.setViewVisibility(arrMemoID3[i], View.VISIBLE);
                remoteViews.setViewVisibility(arrMemoID4[i], View.GONE);
                remoteViews.setViewVisibility(arrMemoID5[i], View.GONE);
            }else if(nRowCnt == 5){
                remoteViews.setViewVisibility(arrMemoID2[i], View.VISIBLE);
                remoteViews.setViewVisibility(arrMemoID3[i], View.VISIBLE);
                remoteViews.setViewVisibility(arrMemoID4[i], View.VISIBLE);
                remoteViews.setViewVisibility(arrMemoID5[i], View.GONE);
            }else if(nRowCnt == 6){

                remoteViews.setViewVisibility(arrMemoID2[i], View.VISIBLE);
                remoteViews.setViewVisibility(arrMemoID3[i], View.VISIBLE);
                remoteViews.setViewVisibility(arrMemoID4[i], View.VISIBLE);
                remoteViews.setViewVisibility(arrMemoID5[i], View.VISIBLE);
            }

            // id stays 0 unless the cell belongs to the current month. It becomes both the KEY_DAY
            // extra and the pre-S request code below.
            int id=0;

            if (i >= nEndIndex) {

                remoteViews.setTextViewText(arrDayID[i], ""+nDayNext);

                // Adjacent-month cells get the dimmer day colours and up to three holiday labels
                // starting at slot 0. They get no lunar label, no memos and no click id.
                SunDay day = monthFormNext.arrDay[nDayNext-1];

                setTextDayColor(arrDayID[i], day.isHolly, i, false);

                if(day.tag != null && day.nTagCnt > 0){
                    int[] arrResId = new int[3];
                    arrResId[0] = arrMemoID0[i];
                    arrResId[1] = arrMemoID1[i];
                    arrResId[2] = arrMemoID2[i];

                    setHolyLabel(context, arrResId, day, 0);
                }

                nDayNext++;
            } else if(i >= nStartIndex){

                if(i >= nStartIndex)
                {
                    // arrDay is indexed from 0, so day 1 is arrDay[0].
                    SunDay day = monthForm.arrDay[nDayNow-1];

                    remoteViews.setTextViewText(arrDayID[i], ""+nDayNow);
                    setTextDayColor(arrDayID[i], day.isHolly, i, true);
                    // Only current-month cells get a non-zero id, CLICK_ID plus the day, which
                    // onReceive subtracts back. Previous- and next-month cells keep 0, so they
                    // carry no KEY_DAY extra and their type is "TID0".
                    id = CLICK_ID + nDayNow;

                    if (today_day == nDayNow) {
                        remoteViews.setViewVisibility(arrBackID[i], View.VISIBLE);
                    }

                    int memoCnt = 0;

                    // With lunarDays 7, days 1, 8, 15, 22 and 29 get a label, because nDayNow % 7
                    // == 1 for them. With 1, every day does. The label takes slot 0, so holiday
                    // labels start at slot 1.
                    if(lunarDays > 0){
                        if(lunarDays == 7){
                            int nWeek = nDayNow % 7;
                            if(nWeek == 1){
                                setLunaLabel(context, arrMemoID0[i], day.lDate);
                                memoCnt++;
                            }
                        }else if(lunarDays == 1){
                            setLunaLabel(context, arrMemoID0[i], day.lDate);
                            memoCnt++;
                        }
                    }

                    // Holiday labels continue from memoCnt and fill no more than slots 0 to 2.
                    if(day.tag != null && day.nTagCnt > 0){
                        int[] arrResId = new int[3];
                        arrResId[0] = arrMemoID0[i];
                        arrResId[1] = arrMemoID1[i];
                        arrResId[2] = arrMemoID2[i];

                        memoCnt = setHolyLabel(context, arrResId, day, memoCnt);
                    }

                    // For 15, the label goes on lunar days 1 and 15. If that day already carries a
                    // tag, bMemoDate defers the label to the next current-month day, where it is
                    // written to slot 0 and memoCnt becomes 1.
                    if(lunarDays == 15){
                        if(day.lDate.day == 1){
                            if(day.tag != null && day.nTagCnt > 0) {
                                bMemoDate = true;
                            }else{
                                setLunaLabel(context, arrMemoID0[i], day.lDate);
                                memoCnt = 1;
                            }
                        }else if(bMemoDate){
                            setLunaLabel(context, arrMemoID0[i], day.lDate);
                            bMemoDate = false;
                            memoCnt = 1;
                        }

                        if(day.lDate.day == 15){
                            if(day.tag != null && day.nTagCnt > 0) {
                                bMemoDate = true;
                            }else{
                                setLunaLabel(context, arrMemoID0[i], day.lDate);
                                memoCnt = 1;
                            }
                        }
                    }

                    ArrayList<RegistData> listLuna = CSDataCtrl.getInstance(context).checkLunaRepeat(day.lDate);
                    DailyData data = monthData.find(nDayNow);

                    // Memo entries are drawn only while unlocked, and only when the day has stored
                    // data or lunar-repeat entries.
                    if (isPasswordOK && (data != null || listLuna.size() > 0)) {

                        ArrayList<RegistData> listRegist = new ArrayList<RegistData>();

                        // Entries are filtered in order. KIND_THANK entries are dropped, repeating
                        // entries must pass CSHeader.checkRepeat for this cell, and the rest must
                        // pass the table filter.
                        for (int k = 0; data != null && k < data.arrData.size(); k++) {
                            String kind = data.arrData.get(k).kind;

                            if ("KIND_THANK".equals(kind)) continue;

                            String strRepeat = data.arrData.get(k).repeat;
                            if(!CSHeader.isEmpty(strRepeat)){

                                int nRepeat = BRUtil.parseInteger(strRepeat);
                                DateForm selectDate = null;

                                if(nRepeat == RepeatPicker.ID_BTN_MON_L)
                                    selectDate = new DateForm(m_curYear, m_curMonth, nDayNow);

                                // checkRepeat receives the cell index i, or i + 1 when gStartWeek
                                // is 1. For the ID_BTN_MON_L repeat it also receives the concrete
                                // date of the cell.
                                if(CSHeader.gStartWeek == 1){
                                    if(!CSHeader.checkRepeat(nRepeat, i+1, selectDate)){
                                        continue;
                                    }
                                }else{
                                    if(!CSHeader.checkRepeat(nRepeat, i, selectDate)){
                                        continue;
                                    }
                                }
                            }

                            // With a filter, an entry is added once for each filter id it matches.
                            // ALL_MEMO_ID matches entries whose tableID is at or below it, and any
                            // other id matches tableID exactly. A list that names the same id
                            // twice therefore adds its entries twice. Without a filter, only
                            // entries with tableID at or below ALL_MEMO_ID are kept.
                            if (listFILTER != null && listFILTER.size() > 0) {
                                for (int j = 0; j < listFILTER.size(); j++) {
                                    if (listFILTER.get(j) == CSHeader.ALL_MEMO_ID && data.arrData.get(k).tableID <= CSHeader.ALL_MEMO_ID) {
                                        RegistData cd = new RegistData(data.arrData.get(k));
                                        cd.copy(data.arrData.get(k));
                                        listRegist.add(cd);
                                    } else if (data.arrData.get(k).tableID == listFILTER.get(j)) {
                                        RegistData cd = new RegistData(data.arrData.get(k));
                                        cd.copy(data.arrData.get(k));
                                        listRegist.add(cd);
                                    }
                                }
                            } else {
                                if (data.arrData.get(k).tableID <= CSHeader.ALL_MEMO_ID) {
                                    RegistData cd = new RegistData(data.arrData.get(k));
                                    cd.copy(data.arrData.get(k));
                                    listRegist.add(cd);
                                }
                            }
                        }

                        // Lunar-repeat entries are appended in order. An entry whose registID is
                        // already in listRegist is skipped, and the merge goes on with the next.
                        for (int L = 0; L < listLuna.size(); L++) {
                            RegistData luna = listLuna.get(L);
                            boolean bContain = false;
                            for (int M = 0; M < listRegist.size(); M++) {
                                if (luna.registID == listRegist.get(M).registID) {
                                    bContain = true;
                                    break;
                                }
                            }
                            if (bContain) continue;
                            listRegist.add(luna);
                        }

                        // Whether to sort depends on the day's raw entry count, not on the size of
                        // listRegist. A custom order string goes to DailyPopup.sortForC. Otherwise
                        // the sort type comes from data.sortType when it is above -1, then from
                        // KEY_DAILY_SORT, then defaults to 1.
                        if(data != null && data.arrData.size() > 1){
                            if(!CSHeader.isEmpty(data.sort)){
                                ArrayList<RegistData> listCosom = new ArrayList<>();
                                listCosom.addAll(listRegist);
                                listRegist.clear();
                                DailyPopup.sortForC(data.sort, listRegist, listCosom);

                            }else{
                                int nSort = CSDataCtrl.getPFC().getInt("KEY_DAILY_SORT", -1);
                                if(data.sortType > -1){
                                    nSort = data.sortType;
                                }

                                if(nSort < 0) nSort = 1;

                                DailyPopup.sort(nSort, listRegist);
                            }
                        }

                        int nMore = 0;
                        for (int k = 0; k < listRegist.size(); k++) {
                            // slot is the memo slot for this entry, after the lunar and holiday
                            // labels. For example, with nRowCnt 3, memoCnt 1 and 4 entries,
                            // entries 0 and 1 go to slots 1 and 2, and the cell shows "+2".
                            int slot = memoCnt + k;
                            if(nRowCnt > slot) {
                                RegistData calData = listRegist.get(k);
                                String strData = "";

                                // The title is used when present. An empty title falls back to the
                                // first 10 characters of content at most. Text that is empty or
                                // "BLACK_NULL" leaves the slot blank but still uses up that slot.
                                if (!CSHeader.isEmpty(calData.title)) strData = calData.title;

                                if (CSHeader.isEmpty(calData.title) && !CSHeader.isEmpty(calData.content)) {
                                    if (calData.content.length() < 10)
                                        strData = calData.content;
                                    else if (calData.content.length() > 9)
                                        strData = calData.content.substring(0, 10);
                                }

                                if (strData.length() > 0 && !"BLACK_NULL".equals(strData)) {
                                    // A non-repeating entry gets its colour with the prefix 44. A
                                    // repeating entry gets the prefix CC and white text, unless
                                    // its colour is FFFFFF, in which case nColor stays 0 and there
                                    // is no background.
                                    int nColor = 0;
                                    String strColor = calData.color;
                                    if (strColor != null && strColor.length() > 0 && !"BLACK_NULL".equals(strColor)) {
                                        if(CSHeader.isEmpty(calData.repeat)) {
                                            nColor = BRUtil.dec("44".concat(strColor));
                                        }else{
                                            if(!"FFFFFF".equals(strColor)){
                                                nColor = BRUtil.dec("CC".concat(strColor));
                                                if(slot == 0 )remoteViews.setTextColor(arrMemoID0[i], Color.WHITE);
                                                else if(slot == 1 )remoteViews.setTextColor(arrMemoID1[i], Color.WHITE);
                                                else if(slot == 2 )remoteViews.setTextColor(arrMemoID2[i], Color.WHITE);
                                                else if(slot == 3 )remoteViews.setTextColor(arrMemoID3[i], Color.WHITE);
                                                else if(slot == 4 )remoteViews.setTextColor(arrMemoID4[i], Color.WHITE);
                                                else if(slot == 5 )remoteViews.setTextColor(arrMemoID5[i], Color.WHITE);
                                            }
                                        }
                                    }

                                    if(slot == 0 )setText(context, arrMemoID0[i], strData, nColor);
                                    else if(slot == 1 )setText(context, arrMemoID1[i], strData, nColor);
                                    else if(slot == 2 )setText(context, arrMemoID2[i], strData, nColor);
                                    else if(slot == 3 )setText(context, arrMemoID3[i], strData, nColor);
                                    else if(slot == 4 )setText(context, arrMemoID4[i], strData, nColor);
                                    else if(slot == 5 )setText(context, arrMemoID5[i], strData, nColor);
                                }
                            }else{
                                nMore = listRegist.size() - k;
                                break;
                            }
                        }

                        // nMore counts the entries past the last visible slot and shows them as
                        // "+n" in the cell's count view.
                        if(nMore > 0){
                            remoteViews.setTextViewText(arrCountID[i], "+" + nMore);
                        }
                    }

                    nDayNow++;
                }
            } else {
                remoteViews.setTextViewText(arrDayID[i], ""+nDayPre);
                SunDay day = monthFormPre.arrDay[nDayPre-1];

                setTextDayColor(arrDayID[i], day.isHolly, i, false);

                if(day.tag != null && day.nTagCnt > 0){
                    int[] arrResId = new int[3];
                    arrResId[0] = arrMemoID0[i];
                    arrResId[1] = arrMemoID1[i];
                    arrResId[2] = arrMemoID2[i];

                    setHolyLabel(context, arrResId, day, 0);
                }

                nDayPre++;
            }

            // Every cell gets a click target, including previous- and next-month cells. Their
            // broadcasts carry no KEY_DAY, so onReceive ignores them.
            Intent intentClick = new Intent(context, CalendarPV4_4.class);
            intentClick.setAction(CalendarPV4_4.ACTION_DAY_CLICK);

            PendingIntent pendingIntent;

            // From Android S all cells use request code 0, and Intent.filterEquals compares the
            // MIME type but not extras. The "TID" type is therefore what keeps each day's
            // PendingIntent separate; without it, one shared intent would be handed back for every
            // cell. FLAG_MUTABLE is given explicitly because S requires a mutability flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if(id > 0)
                    intentClick.putExtra("KEY_DAY", id);

                intentClick.putExtra("KEY_TEMP", 1);
                intentClick.setType("TID"+id);

                pendingIntent = PendingIntent.getBroadcast(context, 0, intentClick,
                        PendingIntent.FLAG_MUTABLE);
                remoteViews.setOnClickPendingIntent(arrDayID[i], pendingIntent);
            }else{
                // Before S, the request code id tells the cells apart, and all non-current cells
                // share code 0. FLAG_UPDATE_CURRENT replaces the extras of a matching
                // PendingIntent.
                if(id > 0)
                    intentClick.putExtra("KEY_DAY", id);

                intentClick.putExtra("KEY_TEMP", 1);

                pendingIntent = PendingIntent.getBroadcast(context, id, intentClick,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                remoteViews.setOnClickPendingIntent(arrDayID[i], pendingIntent);
            }
        }

        // With a sixth row, layout_d5 is shown and layout_d4 gets the row_week background.
        // Otherwise layout_d4's background colour is set to 0.
        if(isEndDayVisible){
            remoteViews.setViewVisibility(R.id.layout_d5, View.VISIBLE);
            remoteViews.setInt(R.id.layout_d4, "setBackgroundResource", R.drawable.row_week);
        }else{
            remoteViews.setInt(R.id.layout_d4, "setBackgroundColor", 0);
        }

        // Saved after drawing, so checkYearMonth can restore this month when a later broadcast
        // finds the static fields at -1.
        CSDataCtrl.getPFC(context).setInt("KEY_YEAR_SAVE", m_curYear);
        CSDataCtrl.getPFC(context).setInt("KEY_MONTH_SAVE", m_curMonth);

        CSDataCtrl.getPFC(context).commit();
    }

    private void sortList(String sort, ArrayList<RegistData> listItem){

        ArrayList<RegistData> listSort = new ArrayList<RegistData>();
        listSort.addAll(listItem);

        listItem.clear();

        String[] listIds = sort.split(",");
        if( listIds != null){
            for(int i = 0; i<listIds.length; i++){
                long lid = BRUtil.parseLong(listIds[i]);

                for(int j=0; j<listSort.size(); j++){
                    if(lid == listSort.get(j).registID){
                        listItem.add(listSort.get(j));
                        listSort.remove(j);
                        break;
                    }
                }
            }
        }

        for(int i=0; i<listSort.size(); i++){
            listItem.add(i, listSort.get(i));
        }
    }

    /**
     * Returns true when the month's first trailing cell lies past index 35, meaning current-month
     * days reach the sixth row. For example, nEndIndex 36 gives 42 - 36 = 6, which is below 7, so
     * true; 32 gives 10, so false. An index of 42 or more never passes the loop test and gives
     * false.
     */
    private boolean calEndVisible(int nEndIndex){
        boolean ret = false;
        for(int i=0; i<arrDayID.length; i++){
            if(nEndIndex <= i){
                int nCnt = arrDayID.length - nEndIndex;
                if(nCnt < 7){ ret = true; }
                break;
            }
        }

        return ret;
    }

    /**
     * Resets every property that setText, setHolyLabel, setLunaLabel and the white-text step can
     * change. Each redraw therefore starts all 252 memo labels at the TEXT_NORMAL size, scale 1,
     * ColorNormal text and a 0 background.
     */
    private void clearLabel(Context context, int id){

        remoteViews.setTextViewText(id, "");
        remoteViews.setFloat(id, "setTextSize", getTextSize(context, TEXT_NORMAL));

        remoteViews.setFloat(id, "setTextScaleX", 1);
        remoteViews.setTextColor(id, CSHeader.ColorNormal);
        remoteViews.setInt(id, "setBackgroundColor", 0);
    }

    /**
     * isDouble, which receives the day's isHolly, takes priority over the column. Otherwise column
     * nIndex % 7 decides: with gStartWeek 0, column 0 takes the holiday colour and column 6 the
     * ColorSat colour; with any other value these move to columns 6 and 5. bNow selects the
     * current-month colours, and false selects the adjacent-month variants.
     */
    private void setTextDayColor(int id, boolean isDouble, int nIndex, boolean bNow){
        if(CSHeader.gStartWeek == 0) {
            if(isDouble){
                remoteViews.setTextColor(id, bNow ? CSHeader.ColorHolly : CSHeader.ColorHolly3);
            }else{
                int nWeek = nIndex % 7;
                if (nWeek == 0) {
                    remoteViews.setTextColor(id, bNow ? CSHeader.ColorHolly : CSHeader.ColorHolly3);
                } else if (nWeek == 6) {
                    remoteViews.setTextColor(id, bNow ? CSHeader.ColorSat : CSHeader.ColorSat3);
                } else {
                    remoteViews.setTextColor(id, bNow ? CSHeader.ColorNormal : CSHeader.ColorNormal4);
                }
            }
        } else {
            if(isDouble){
                remoteViews.setTextColor(id, bNow ? CSHeader.ColorHolly : CSHeader.ColorHolly3);
            }else{
                int nWeek = nIndex % 7;
                if (nWeek == 6) {
                    remoteViews.setTextColor(id, bNow ? CSHeader.ColorHolly : CSHeader.ColorHolly3);
                } else if (nWeek == 5) {
                    remoteViews.setTextColor(id, bNow ? CSHeader.ColorSat : CSHeader.ColorSat3);
                } else {
                    remoteViews.setTextColor(id, bNow ? CSHeader.ColorNormal : CSHeader.ColorNormal4);
                }
            }
        }
    }

    /**
     * Walks the day's tags and puts each shown tag in the next free slot of arrResId, then returns
     * the new count. A tag is shown when its nHolly type is enabled: 0 by isShowHoli, 2 by
     * isShow24S, 1 by isShowETC. Empty tags, other types and disabled types take no slot. With
     * three ids, any tags after the third shown one are dropped. For example, memoCnt 1 left by a
     * lunar label leaves room for two tags.
     */
    private int setHolyLabel(Context context, int[] arrResId, SunDay day, int memoCnt){
        for(int t=0; t<day.nTagCnt; t++){
            if(day.tag[t].length() > 0) {
                if(arrResId.length > memoCnt) {
                    if (isShowHoli && day.nHolly[t] == 0) {
                        setHolyLabel(context, arrResId[memoCnt], day.tag[t], day.nHolly[t]);
                        memoCnt++;
                    } else if (isShow24S && day.nHolly[t] == 2) {
                        setHolyLabel(context, arrResId[memoCnt], day.tag[t], day.nHolly[t]);
                        memoCnt++;
                    } else if (isShowETC && day.nHolly[t] == 1) {
                        setHolyLabel(context, arrResId[memoCnt], day.tag[t], day.nHolly[t]);
                        memoCnt++;
                    }
                }
            }
        }

        return memoCnt;
    }

    /**
     * setText picks a size by text length, then the fixed size 10 replaces it, while setText's
     * horizontal scale stays. Type 0 gets ColorHolly2 and any other type gets ColorNormal2.
     */
    private void setHolyLabel(Context context, int id, String holly, int nType){
        setText(context, id, holly, 0);

        if(nType == 0) {
            remoteViews.setTextColor(id, CSHeader.ColorHolly2);
        } else {
            remoteViews.setTextColor(id, CSHeader.ColorNormal2);
        }

        remoteViews.setFloat(id, "setTextSize", 10);
    }

    /**
     * Formats the lunar month and a two-digit day in parentheses. For example, month 3, day 5
     * gives "(3.05)". A leap month gets a prefix: "(leap3.05)" for English, or the Korean prefix
     * for Korean.
     */
    private void setLunaLabel(Context context, int id, LunaDate lunaDate){
        String strYun = "";
        if(indexLanguge == App.KOR) strYun = "윤";
        else strYun = "leap";

        String strLuna = lunaDate.isLeaf ? String.format("(" + strYun + "%d.%02d)", lunaDate.month, lunaDate.day) : String.format("(%d.%02d)", lunaDate.month, lunaDate.day);
        remoteViews.setTextViewText(id, strLuna);
        remoteViews.setTextColor(id, CSHeader.CTextDLGray);
        remoteViews.setFloat(id, "setTextSize", getTextSize(context, TEXT_HOLLY));
    }

    /**
     * BRUtil.getStringCnt gives a float length. Above 4, the label switches to a smaller size and
     * a narrower scale, and longer text gets smaller settings. For example, a count of 6.5 passes
     * the > 6.0 test and gets TEXT_SMALL6 at scale 0.83. At 4 or less, the size and scale set
     * earlier remain. The background is set last, so nColor 0 clears any colour.
     */
    private void setText(Context context, int id, String str, int nColor){
        remoteViews.setTextViewText(id, str);

        float nCount = BRUtil.getStringCnt(str);

        if(nCount > 7.0f){
           remoteViews.setFloat(id, "setTextSize", getTextSize(context, TEXT_SMALL7));
           remoteViews.setFloat(id, "setTextScaleX", 0.75f);
        }else if(nCount > 6.0f){
            remoteViews.setFloat(id, "setTextSize", getTextSize(context, TEXT_SMALL6));
            remoteViews.setFloat(id, "setTextScaleX", 0.83f);
        }else if(nCount > 5.0f){
            remoteViews.setFloat(id, "setTextSize", getTextSize(context, TEXT_SMALL5));
            remoteViews.setFloat(id, "setTextScaleX", 0.9f);
        }else if(nCount > 4.0f){
            remoteViews.setFloat(id, "setTextSize", getTextSize(context, TEXT_SMALL4));
            remoteViews.setFloat(id, "setTextScaleX", 0.96f);
        }

        remoteViews.setInt(id, "setBackgroundColor", nColor);
    }

    /**
     * KEY_TEXT_SIZE_W (default 2) selects a step, and the text role picks a size within it. A step
     * outside 0 to 4, or a role the step does not list, keeps 12. For example, at step 2
     * TEXT_MONTH gives 20.0 and TEXT_SMALL7 gives 9.3.
     */
    private float getTextSize(Context context, int textType) {
        int progress = CSDataCtrl.getPFC(context).getInt("KEY_TEXT_SIZE_W", 2);
        float result = 12;
        switch (progress) {
            case 0:
                if (textType == TEXT_MONTH) {
                    result =  16.5f;
                } else if (textType == TEXT_NORMAL) {
                    result =  9.0f;
                } else if (textType == TEXT_SMALL4) {
                    result =  8.4f;
                } else if (textType == TEXT_SMALL5) {
                    result =  8.0f;
                } else if (textType == TEXT_SMALL6) {
                    result =  7.6f;
                } else if (textType == TEXT_SMALL7) {
                    result =  7.2f;
                } else if (textType == TEXT_HOLLY) {
                    result =  7.9f;
                }
                break;
            case 1:
                if (textType == TEXT_MONTH) {
                    result =  18.0f;
                } else if (textType == TEXT_DAY) {
                    result =  13.5f;
                } else if (textType == TEXT_NORMAL) {
                    result =  9.7f;
                } else if (textType == TEXT_SMALL4) {
                    result =  9.2f;
                } else if (textType == TEXT_SMALL5) {
                    result =  8.7f;
                } else if (textType == TEXT_SMALL6) {
                    result =  8.2f;
                } else if (textType == TEXT_SMALL7) {
                    result =  7.7f;
                } else if (textType == TEXT_HOLLY) {
                    result =  8.7f;
                }
                break;
            case 2:
                if (textType == TEXT_MONTH) {
                    result =  20.0f;
                } else if (textType == TEXT_DAY) {
                    result =  15.0f;
                } else if (textType == TEXT_NORMAL) {
                    result =  11.0f;
                } else if (textType == TEXT_SMALL4) {
                    result =  10.5f;
                } else if (textType == TEXT_SMALL5) {
                    result =  10.0f;
                } else if (textType == TEXT_SMALL6) {
                    result =  9.6f;
                } else if (textType == TEXT_SMALL7) {
                    result =  9.3f;
                } else if (textType == TEXT_HOLLY) {
                    result =  10.1f;
                }
                break;
            case 3:
                if (textType == TEXT_MONTH) {
                    result =  22.3f;
                } else if (textType == TEXT_DAY) {
                    result =  16.5f;
                } else if (textType == TEXT_NORMAL) {
                    result =  12.5f;
                } else if (textType == TEXT_SMALL4) {
                    result =  11.9f;
                } else if (textType == TEXT_SMALL5) {
                    result =  11.2f;
                } else if (textType == TEXT_SMALL6) {
                    result =  10.6f;
                } else if (textType == TEXT_SMALL7) {
                    result =  10.0f;
                } else if (textType == TEXT_HOLLY) {
                    result =  11.5f;
                }
                break;
            case 4:
                if (textType == TEXT_MONTH) {
                    result =  24.8f;
                } else if (textType == TEXT_DAY) {
                    result =  18.6f;
                } else if (textType == TEXT_NORMAL) {
                    result =  14.6f;
                } else if (textType == TEXT_SMALL4) {
                    result =  13.9f;
                } else if (textType == TEXT_SMALL5) {
                    result =  13.2f;
                } else if (textType == TEXT_SMALL6) {
                    result =  12.4f;
                } else if (textType == TEXT_SMALL7) {
                    result =  11.7f;
                } else if (textType == TEXT_HOLLY) {
                    result =  12.7f;
                }
                break;
        }

        return result;
    }

    /**
     * Sends an explicit ACTION_APPWIDGET_UPDATE broadcast to this provider with no widget ids.
     * AppWidgetProvider.onReceive then skips onUpdate, and the update branch in onReceive re-reads
     * the lock state and redraws.
     */
    public static void updateWidgetView(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        try {
            Intent appIntent = new Intent(context, CalendarPV4_4.class);
            appIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            context.sendBroadcast(appIntent);
        } catch (RuntimeException re) {
            re.printStackTrace();
        }
    }
}
