/*
 * Draws a six-week month calendar as an Android home-screen widget and handles taps on its buttons
 * and day cells. Each broadcast builds a fresh RemoteViews in initSetting, which binds click
 * intents and applies theme colours and text sizes; setMonthData then fills the 42 day cells from
 * CalendarUtils month data, holiday and lunar labels and entries loaded through CSDataCtrl, and
 * the result is pushed for the whole provider. Taps come back to onReceive as broadcasts to this
 * class: arrows move the shown month, day cells start WidgetDailyActivity, and the lock buttons
 * relock or open the password screen. Only the static fields (shown year and month, unlock flag,
 * language) carry over between broadcasts, backed by the saved year and month preferences, while
 * instance fields are rebuilt on every broadcast.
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

public class CalendarPV5_5 extends AppWidgetProvider {
	/**
	 * Same string as the platform's widget options-changed action, which is sent when a placed
	 * widget is resized; onReceive compares against it to relock and redraw.
	 */
	public final static String APPWIDGET_UPDATE_OPTIONS = "android.appwidget.action.APPWIDGET_UPDATE_OPTIONS";

	/**
	 * Keys passed to getTextSize to pick a size for each kind of text, not resource ids; they only
	 * need to be distinct so the switch cases in getTextSize can tell them apart.
	 */
	public final static int TEXT_MONTH 	= 2400;
	public final static int TEXT_DAY 		= 2401;
	public final static int TEXT_NORMAL 	= 2402;
	public final static int TEXT_SMALL4 	= 2403;
	public final static int TEXT_SMALL5 	= 2404;
	public final static int TEXT_SMALL6 	= 2405;
	public final static int TEXT_SMALL7 	= 2406;
	public final static int TEXT_HOLLY 	= 2407;


	/**
	 * Custom actions set on explicit intents back to this class, in initSetting for the buttons
	 * and in setMonthData for the day cells; onReceive chooses its branch by comparing the
	 * received action against these strings.
	 */
	public final static String ACTION_APPGOGO = "com.jaldalor.cstandard.widget.APPGOGO";
	public final static String ACTION_APPSET = "com.jaldalor.cstandard.widget.APPSET";
    public final static String ACTION_LEFT = "com.jaldalor.cstandard.widget.LEFT_5";
    public final static String ACTION_RIGHT = "com.jaldalor.cstandard.widget.RIGHT_5";
    public final static String ACTION_LOCK = "com.jaldalor.cstandard.widget.LOCK_5";
    public final static String ACTION_LOCK_GO = "com.jaldalor.cstandard.widget.LOCK_GO5";
    public final static String ACTION_DAY_CLICK = "com.jaldalor.cstandard.widget.CLICK_DAY_5";

	/**
	 * Offset added to the day number stored in a cell's click intent, so a real day always differs
	 * from the 0 that getInt returns when KEY_DAY is absent. Day 5 is sent as CLICK_ID + 5, and
	 * onReceive subtracts CLICK_ID to get 5 back.
	 */
	public static final int CLICK_ID = 0x10000000;

    /**
     * Whether saved entries may be drawn. It is static, so it carries over from one broadcast to
     * the next while the process lives. It is recomputed from the KEY_SWIDTH_PW and KEY_PW_OK
     * preferences on updates and day taps, and forced true by setMonthData when the password
     * switch is off.
     */
    public static boolean isPasswordOK = false;

    /**
     * Language index used for the week names, the month title and the leap-month word. Only
     * onUpdate assigns it, so other broadcasts use whatever the last onUpdate in this process set,
     * or App.KOR.
     */
    public static int indexLanguge = App.KOR;

    /**
     * Shown year and month, kept static because the platform creates a new receiver instance for
     * each broadcast. -1 means unset; checkYearMonth then restores them from KEY_YEAR_SAVE and
     * KEY_MONTH_SAVE, falling back to today.
     */
    private static int			m_curYear 	= -1;
    private static int			m_curMonth 	= -1;
    /**
     * Last transparency percentage read by changeBackColor, before it is scaled to 0–255.
     */
    private static int 		m_backRate	= -1;

    /**
     * View set that the current broadcast builds up. initSetting replaces it, so every method that
     * writes to it must run after initSetting within the same broadcast.
     */
    private RemoteViews remoteViews;
    /**
     * Filled from the special-day bit mask in setMonthData and read by setHolyLabel to decide
     * which tag types become labels.
     */
    boolean			isShowHoli = false;
    boolean			isShow24S  = false;
    boolean			isShowETC  = false;
    /**
     * Lunar label mode decoded in setMonthData: 15 marks lunar days 1 and 15, 7 marks every
     * seventh solar day, 1 marks every day and 0 shows none.
     */
    int 			lunarDays  = 15;

	private static int LayoutID = R.layout.widget_lay_5_5;

	/**
	 * The six cell-id arrays run in parallel: 42 entries each, in row-major order, so a cell's
	 * index is row * 7 + column and the same index picks its layout, day number, count, memo slots
	 * and today marker.
	 */
	private static final int arrLayoutID[] = {
			R.id.layout_day_0_0,
			R.id.layout_day_0_1,
			R.id.layout_day_0_2,
			R.id.layout_day_0_3,
			R.id.layout_day_0_4,
			R.id.layout_day_0_5,
			R.id.layout_day_0_6,

			R.id.layout_day_1_0,
			R.id.layout_day_1_1,
			R.id.layout_day_1_2,
			R.id.layout_day_1_3,
			R.id.layout_day_1_4,
			R.id.layout_day_1_5,
			R.id.layout_day_1_6,

			R.id.layout_day_2_0,
			R.id.layout_day_2_1,
			R.id.layout_day_2_2,
			R.id.layout_day_2_3,
			R.id.layout_day_2_4,
			R.id.layout_day_2_5,
			R.id.layout_day_2_6,

			R.id.layout_day_3_0,
			R.id.layout_day_3_1,
			R.id.layout_day_3_2,
			R.id.layout_day_3_3,
			R.id.layout_day_3_4,
			R.id.layout_day_3_5,
			R.id.layout_day_3_6,

			R.id.layout_day_4_0,
			R.id.layout_day_4_1,
			R.id.layout_day_4_2,
			R.id.layout_day_4_3,
			R.id.layout_day_4_4,
			R.id.layout_day_4_5,
			R.id.layout_day_4_6,

			R.id.layout_day_5_0,
			R.id.layout_day_5_1,
			R.id.layout_day_5_2,
			R.id.layout_day_5_3,
			R.id.layout_day_5_4,
			R.id.layout_day_5_5,
			R.id.layout_day_5_6,
	};

	/**
	 * Day-number text of each cell. Its length of 42 bounds the fill loop in setMonthData and the
	 * search in calEndVisible, and every cell's click intent is bound to this view.
	 */
	private static final int arrDayID[] =
			{
					R.id.text_day_0_0,
					R.id.text_day_0_1,
					R.id.text_day_0_2,
					R.id.text_day_0_3,
					R.id.text_day_0_4,
					R.id.text_day_0_5,
					R.id.text_day_0_6,

					R.id.text_day_1_0,
					R.id.text_day_1_1,
					R.id.text_day_1_2,
					R.id.text_day_1_3,
					R.id.text_day_1_4,
					R.id.text_day_1_5,
					R.id.text_day_1_6,

					R.id.text_day_2_0,
					R.id.text_day_2_1,
					R.id.text_day_2_2,
					R.id.text_day_2_3,
					R.id.text_day_2_4,
					R.id.text_day_2_5,
					R.id.text_day_2_6,

					R.id.text_day_3_0,
					R.id.text_day_3_1,
					R.id.text_day_3_2,
					R.id.text_day_3_3,
					R.id.text_day_3_4,
					R.id.text_day_3_5,
					R.id.text_day_3_6,

					R.id.text_day_4_0,
					R.id.text_day_4_1,
					R.id.text_day_4_2,
					R.id.text_day_4_3,
					R.id.text_day_4_4,
					R.id.text_day_4_5,
					R.id.text_day_4_6,

					R.id.text_day_5_0,
					R.id.text_day_5_1,
					R.id.text_day_5_2,
					R.id.text_day_5_3,
					R.id.text_day_5_4,
					R.id.text_day_5_5,
					R.id.text_day_5_6,


			};

	/**
	 * Per-cell overflow counter, set to "+N" when a day has more items than the visible memo slots
	 * can hold.
	 */
	private static final int arrCountID[] =
			{
					R.id.text_count_0_0,
					R.id.text_count_0_1,
					R.id.text_count_0_2,
					R.id.text_count_0_3,
					R.id.text_count_0_4,
					R.id.text_count_0_5,
					R.id.text_count_0_6,

					R.id.text_count_1_0,
					R.id.text_count_1_1,
					R.id.text_count_1_2,
					R.id.text_count_1_3,
					R.id.text_count_1_4,
					R.id.text_count_1_5,
					R.id.text_count_1_6,

					R.id.text_count_2_0,
					R.id.text_count_2_1,
					R.id.text_count_2_2,
					R.id.text_count_2_3,
					R.id.text_count_2_4,
					R.id.text_count_2_5,
					R.id.text_count_2_6,

					R.id.text_count_3_0,
					R.id.text_count_3_1,
					R.id.text_count_3_2,
					R.id.text_count_3_3,
					R.id.text_count_3_4,
					R.id.text_count_3_5,
					R.id.text_count_3_6,

					R.id.text_count_4_0,
					R.id.text_count_4_1,
					R.id.text_count_4_2,
					R.id.text_count_4_3,
					R.id.text_count_4_4,
					R.id.text_count_4_5,
					R.id.text_count_4_6,

					R.id.text_count_5_0,
					R.id.text_count_5_1,
					R.id.text_count_5_2,
					R.id.text_count_5_3,
					R.id.text_count_5_4,
					R.id.text_count_5_5,
					R.id.text_count_5_6,
			};

	/**
	 * First memo slot of each cell. Lunar and holiday labels fill the low slots first, and saved
	 * entries continue from the next free slot.
	 */
	private static final int arrMemoID0[] =
			{
					R.id.text_memo_0_0_0,
					R.id.text_memo_0_1_0,
					R.id.text_memo_0_2_0,
					R.id.text_memo_0_3_0,
					R.id.text_memo_0_4_0,
					R.id.text_memo_0_5_0,
					R.id.text_memo_0_6_0,

					R.id.text_memo_1_0_0,
					R.id.text_memo_1_1_0,
					R.id.text_memo_1_2_0,
					R.id.text_memo_1_3_0,
					R.id.text_memo_1_4_0,
					R.id.text_memo_1_5_0,
					R.id.text_memo_1_6_0,

					R.id.text_memo_2_0_0,
					R.id.text_memo_2_1_0,
					R.id.text_memo_2_2_0,
					R.id.text_memo_2_3_0,
					R.id.text_memo_2_4_0,
					R.id.text_memo_2_5_0,
					R.id.text_memo_2_6_0,

					R.id.text_memo_3_0_0,
					R.id.text_memo_3_1_0,
					R.id.text_memo_3_2_0,
					R.id.text_memo_3_3_0,
					R.id.text_memo_3_4_0,
					R.id.text_memo_3_5_0,
					R.id.text_memo_3_6_0,

					R.id.text_memo_4_0_0,
					R.id.text_memo_4_1_0,
					R.id.text_memo_4_2_0,
					R.id.text_memo_4_3_0,
					R.id.text_memo_4_4_0,
					R.id.text_memo_4_5_0,
					R.id.text_memo_4_6_0,

					R.id.text_memo_5_0_0,
					R.id.text_memo_5_1_0,
					R.id.text_memo_5_2_0,
					R.id.text_memo_5_3_0,
					R.id.text_memo_5_4_0,
					R.id.text_memo_5_5_0,
					R.id.text_memo_5_6_0,
			};

	/**
	 * Second memo slot of each cell. setMonthData never hides it, and holiday labels may use it.
	 */
	private static final int arrMemoID1[] =
			{
					R.id.text_memo_0_0_1,
					R.id.text_memo_0_1_1,
					R.id.text_memo_0_2_1,
					R.id.text_memo_0_3_1,
					R.id.text_memo_0_4_1,
					R.id.text_memo_0_5_1,
					R.id.text_memo_0_6_1,

					R.id.text_memo_1_0_1,
					R.id.text_memo_1_1_1,
					R.id.text_memo_1_2_1,
					R.id.text_memo_1_3_1,
					R.id.text_memo_1_4_1,
					R.id.text_memo_1_5_1,
					R.id.text_memo_1_6_1,

					R.id.text_memo_2_0_1,
					R.id.text_memo_2_1_1,
					R.id.text_memo_2_2_1,
					R.id.text_memo_2_3_1,
					R.id.text_memo_2_4_1,
					R.id.text_memo_2_5_1,
					R.id.text_memo_2_6_1,

					R.id.text_memo_3_0_1,
					R.id.text_memo_3_1_1,
					R.id.text_memo_3_2_1,
					R.id.text_memo_3_3_1,
					R.id.text_memo_3_4_1,
					R.id.text_memo_3_5_1,
					R.id.text_memo_3_6_1,

					R.id.text_memo_4_0_1,
					R.id.text_memo_4_1_1,
					R.id.text_memo_4_2_1,
					R.id.text_memo_4_3_1,
					R.id.text_memo_4_4_1,
					R.id.text_memo_4_5_1,
					R.id.text_memo_4_6_1,

					R.id.text_memo_5_0_1,
					R.id.text_memo_5_1_1,
					R.id.text_memo_5_2_1,
					R.id.text_memo_5_3_1,
					R.id.text_memo_5_4_1,
					R.id.text_memo_5_5_1,
					R.id.text_memo_5_6_1,
			};


	/**
	 * Third memo slot of each cell, also the last slot setHolyLabel may use; its visibility
	 * follows VIEW_MEMO.
	 */
	private static final int arrMemoID2[] =
			{
					R.id.text_memo_0_0_2,
					R.id.text_memo_0_1_2,
					R.id.text_memo_0_2_2,
					R.id.text_memo_0_3_2,
					R.id.text_memo_0_4_2,
					R.id.text_memo_0_5_2,
					R.id.text_memo_0_6_2,

					R.id.text_memo_1_0_2,
					R.id.text_memo_1_1_2,
					R.id.text_memo_1_2_2,
					R.id.text_memo_1_3_2,
					R.id.text_memo_1_4_2,
					R.id.text_memo_1_5_2,
					R.id.text_memo_1_6_2,

					R.id.text_memo_2_0_2,
					R.id.text_memo_2_1_2,
					R.id.text_memo_2_2_2,
					R.id.text_memo_2_3_2,
					R.id.text_memo_2_4_2,
					R.id.text_memo_2_5_2,
					R.id.text_memo_2_6_2,

					R.id.text_memo_3_0_2,
					R.id.text_memo_3_1_2,
					R.id.text_memo_3_2_2,
					R.id.text_memo_3_3_2,
					R.id.text_memo_3_4_2,
					R.id.text_memo_3_5_2,
					R.id.text_memo_3_6_2,

					R.id.text_memo_4_0_2,
					R.id.text_memo_4_1_2,
					R.id.text_memo_4_2_2,
					R.id.text_memo_4_3_2,
					R.id.text_memo_4_4_2,
					R.id.text_memo_4_5_2,
					R.id.text_memo_4_6_2,

					R.id.text_memo_5_0_2,
					R.id.text_memo_5_1_2,
					R.id.text_memo_5_2_2,
					R.id.text_memo_5_3_2,
					R.id.text_memo_5_4_2,
					R.id.text_memo_5_5_2,
					R.id.text_memo_5_6_2,
			};

	/**
	 * Fourth memo slot, shown only when VIEW_MEMO is 4 or more.
	 */
	private static final int arrMemoID3[] =
			{
					R.id.text_memo_0_0_3,
					R.id.text_memo_0_1_3,
					R.id.text_memo_0_2_3,
					R.id.text_memo_0_3_3,
					R.id.text_memo_0_4_3,
					R.id.text_memo_0_5_3,
					R.id.text_memo_0_6_3,

					R.id.text_memo_1_0_3,
					R.id.text_memo_1_1_3,
					R.id.text_memo_1_2_3,
					R.id.text_memo_1_3_3,
					R.id.text_memo_1_4_3,
					R.id.text_memo_1_5_3,
					R.id.text_memo_1_6_3,

					R.id.text_memo_2_0_3,
					R.id.text_memo_2_1_3,
					R.id.text_memo_2_2_3,
					R.id.text_memo_2_3_3,
					R.id.text_memo_2_4_3,
					R.id.text_memo_2_5_3,
					R.id.text_memo_2_6_3,

					R.id.text_memo_3_0_3,
					R.id.text_memo_3_1_3,
					R.id.text_memo_3_2_3,
					R.id.text_memo_3_3_3,
					R.id.text_memo_3_4_3,
					R.id.text_memo_3_5_3,
					R.id.text_memo_3_6_3,

					R.id.text_memo_4_0_3,
					R.id.text_memo_4_1_3,
					R.id.text_memo_4_2_3,
					R.id.text_memo_4_3_3,
					R.id.text_memo_4_4_3,
					R.id.text_memo_4_5_3,
					R.id.text_memo_4_6_3,

					R.id.text_memo_5_0_3,
					R.id.text_memo_5_1_3,
					R.id.text_memo_5_2_3,
					R.id.text_memo_5_3_3,
					R.id.text_memo_5_4_3,
					R.id.text_memo_5_5_3,
					R.id.text_memo_5_6_3,
			};


	/**
	 * Fifth memo slot, shown only when VIEW_MEMO is 5 or more.
	 */
	private static final int arrMemoID4[] =
			{
					R.id.text_memo_0_0_4,
					R.id.text_memo_0_1_4,
					R.id.text_memo_0_2_4,
					R.id.text_memo_0_3_4,
					R.id.text_memo_0_4_4,
					R.id.text_memo_0_5_4,
					R.id.text_memo_0_6_4,

					R.id.text_memo_1_0_4,
					R.id.text_memo_1_1_4,
					R.id.text_memo_1_2_4,
					R.id.text_memo_1_3_4,
					R.id.text_memo_1_4_4,
					R.id.text_memo_1_5_4,
					R.id.text_memo_1_6_4,

					R.id.text_memo_2_0_4,
					R.id.text_memo_2_1_4,
					R.id.text_memo_2_2_4,
					R.id.text_memo_2_3_4,
					R.id.text_memo_2_4_4,
					R.id.text_memo_2_5_4,
					R.id.text_memo_2_6_4,

					R.id.text_memo_3_0_4,
					R.id.text_memo_3_1_4,
					R.id.text_memo_3_2_4,
					R.id.text_memo_3_3_4,
					R.id.text_memo_3_4_4,
					R.id.text_memo_3_5_4,
					R.id.text_memo_3_6_4,

					R.id.text_memo_4_0_4,
					R.id.text_memo_4_1_4,
					R.id.text_memo_4_2_4,
					R.id.text_memo_4_3_4,
					R.id.text_memo_4_4_4,
					R.id.text_memo_4_5_4,
					R.id.text_memo_4_6_4,

					R.id.text_memo_5_0_4,
					R.id.text_memo_5_1_4,
					R.id.text_memo_5_2_4,
					R.id.text_memo_5_3_4,
					R.id.text_memo_5_4_4,
					R.id.text_memo_5_5_4,
					R.id.text_memo_5_6_4,
			};

	/**
	 * Sixth memo slot, shown only when VIEW_MEMO is 6.
	 */
	private static final int arrMemoID5[] =
			{
					R.id.text_memo_0_0_5,
					R.id.text_memo_0_1_5,
					R.id.text_memo_0_2_5,
					R.id.text_memo_0_3_5,
					R.id.text_memo_0_4_5,
					R.id.text_memo_0_5_5,
					R.id.text_memo_0_6_5,

					R.id.text_memo_1_0_5,
					R.id.text_memo_1_1_5,
					R.id.text_memo_1_2_5,
					R.id.text_memo_1_3_5,
					R.id.text_memo_1_4_5,
					R.id.text_memo_1_5_5,
					R.id.text_memo_1_6_5,

					R.id.text_memo_2_0_5,
					R.id.text_memo_2_1_5,
					R.id.text_memo_2_2_5,
					R.id.text_memo_2_3_5,
					R.id.text_memo_2_4_5,
					R.id.text_memo_2_5_5,
					R.id.text_memo_2_6_5,

					R.id.text_memo_3_0_5,
					R.id.text_memo_3_1_5,
					R.id.text_memo_3_2_5,
					R.id.text_memo_3_3_5,
					R.id.text_memo_3_4_5,
					R.id.text_memo_3_5_5,
					R.id.text_memo_3_6_5,

					R.id.text_memo_4_0_5,
					R.id.text_memo_4_1_5,
					R.id.text_memo_4_2_5,
					R.id.text_memo_4_3_5,
					R.id.text_memo_4_4_5,
					R.id.text_memo_4_5_5,
					R.id.text_memo_4_6_5,

					R.id.text_memo_5_0_5,
					R.id.text_memo_5_1_5,
					R.id.text_memo_5_2_5,
					R.id.text_memo_5_3_5,
					R.id.text_memo_5_4_5,
					R.id.text_memo_5_5_5,
					R.id.text_memo_5_6_5,
			};

	/**
	 * Today marker of each cell. All markers are hidden at the start of each fill, and only the
	 * cell holding today's date in the current month is shown again.
	 */
	private static final int arrBackID[] =
			{
					R.id.back_day_0_0,
					R.id.back_day_0_1,
					R.id.back_day_0_2,
					R.id.back_day_0_3,
					R.id.back_day_0_4,
					R.id.back_day_0_5,
					R.id.back_day_0_6,

					R.id.back_day_1_0,
					R.id.back_day_1_1,
					R.id.back_day_1_2,
					R.id.back_day_1_3,
					R.id.back_day_1_4,
					R.id.back_day_1_5,
					R.id.back_day_1_6,

					R.id.back_day_2_0,
					R.id.back_day_2_1,
					R.id.back_day_2_2,
					R.id.back_day_2_3,
					R.id.back_day_2_4,
					R.id.back_day_2_5,
					R.id.back_day_2_6,

					R.id.back_day_3_0,
					R.id.back_day_3_1,
					R.id.back_day_3_2,
					R.id.back_day_3_3,
					R.id.back_day_3_4,
					R.id.back_day_3_5,
					R.id.back_day_3_6,

					R.id.back_day_4_0,
					R.id.back_day_4_1,
					R.id.back_day_4_2,
					R.id.back_day_4_3,
					R.id.back_day_4_4,
					R.id.back_day_4_5,
					R.id.back_day_4_6,

					R.id.back_day_5_0,
					R.id.back_day_5_1,
					R.id.back_day_5_2,
					R.id.back_day_5_3,
					R.id.back_day_5_4,
					R.id.back_day_5_5,
					R.id.back_day_5_6,

			};

    /**
     * Handles the platform's periodic or explicit update for the listed widget ids. It decides the
     * language and unlock state, rebuilds the views, consumes a one-shot month selection, fills
     * the month and pushes the result.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);


        // The display language is matched by substring against CSStr.ID_ENG; any other language
        // falls back to the Korean index set on the next line.
        String lstrLanguage = context.getResources().getConfiguration().locale.getDisplayLanguage(); // 언어
        indexLanguge = App.KOR;
        // 언어 구별 값
        if(lstrLanguage.contains(CSStr.ID_ENG)){ indexLanguge = App.ENG; }
        // Without the password switch the widget counts as unlocked; with it, the stored KEY_PW_OK
        // decides.
        isPasswordOK = true;
        if(CSDataCtrl.getPFC(context).getBoolean(CSDataCtrl.KEY_SWIDTH_PW, false)){
            isPasswordOK = CSDataCtrl.getPFC(context).getBoolean(CSDataCtrl.KEY_PW_OK, false);
        }
        // initSetting must come first because it creates the RemoteViews that hideLock and
        // setMonthData write into.
        initSetting(context);
        hideLock(context, isPasswordOK);

        // A month selected elsewhere is passed in through these keys. Both static fields take the
        // stored values even when they are -1, which replaces any month the user navigated to.
        int getYear 	= CSDataCtrl.getPFC(context).getInt(CSDataCtrl.KEY_YEAR_SEL, -1);
        int getMonth 	= CSDataCtrl.getPFC(context).getInt(CSDataCtrl.KEY_MONTH_SEL, -1);

        m_curYear =  getYear;
        m_curMonth = getMonth;

        // The selection is applied once: both keys are reset to -1 and committed, so the next
        // update does not reapply an old selection.
        if(getYear != -1 || getMonth != -1){
            CSDataCtrl.getPFC(context).setInt(CSDataCtrl.KEY_YEAR_SEL, -1);
            CSDataCtrl.getPFC(context).setInt(CSDataCtrl.KEY_MONTH_SEL, -1);
            CSDataCtrl.getPFC(context).commit();
        }

        setMonthData(context);


	        // Hands periodic refresh scheduling to WidgetWorkScheduler on every update.
	        WidgetWorkScheduler.scheduleWorker(context);

		// Pushes the views to the ComponentName that initSetting stored. A RuntimeException from
		// the push is printed and swallowed, so the update ends quietly.
		try{appWidgetManager.updateAppWidget(recordWidget, remoteViews);
		}catch (RuntimeException e){e.printStackTrace();}
    }

	/**
	 * Writes the seven header labels in the order the week starts. It also stores KEY_START_WEEK
	 * into the shared CSHeader.gStartWeek, which setMonthData, setDayColor and the repeat checks
	 * read afterwards, so it must run before the grid is laid out.
	 */
	private void changeWeekName(Context context){
		//일월화수목금토
		CSHeader.gStartWeek = CSDataCtrl.getPFC(context).getInt(CSDataCtrl.KEY_START_WEEK, 0);
		// With a Sunday start the header views take week texts 0–6 in place.
		if(CSHeader.gStartWeek == 0) {
			remoteViews.setTextViewText(R.id.text_week_sun, CSHeader.getWeekText(indexLanguge, 0));
			remoteViews.setTextViewText(R.id.text_week_mon, CSHeader.getWeekText(indexLanguge, 1));
			remoteViews.setTextViewText(R.id.text_week_tue, CSHeader.getWeekText(indexLanguge, 2));
			remoteViews.setTextViewText(R.id.text_week_wed, CSHeader.getWeekText(indexLanguge, 3));
			remoteViews.setTextViewText(R.id.text_week_thus, CSHeader.getWeekText(indexLanguge, 4));
			remoteViews.setTextViewText(R.id.text_week_fri, CSHeader.getWeekText(indexLanguge, 5));
			remoteViews.setTextViewText(R.id.text_week_sat, CSHeader.getWeekText(indexLanguge, 6));
		}else{
			// With any other start every header slot moves one step along, so the first slot shows
			// text 1 and the last slot wraps to text 0, putting Sunday's column last.
			remoteViews.setTextViewText(R.id.text_week_sun, CSHeader.getWeekText(indexLanguge, 1));
			remoteViews.setTextViewText(R.id.text_week_mon, CSHeader.getWeekText(indexLanguge, 2));
			remoteViews.setTextViewText(R.id.text_week_tue, CSHeader.getWeekText(indexLanguge, 3));
			remoteViews.setTextViewText(R.id.text_week_wed, CSHeader.getWeekText(indexLanguge, 4));
			remoteViews.setTextViewText(R.id.text_week_thus, CSHeader.getWeekText(indexLanguge, 5));
			remoteViews.setTextViewText(R.id.text_week_fri, CSHeader.getWeekText(indexLanguge, 6));
			remoteViews.setTextViewText(R.id.text_week_sat, CSHeader.getWeekText(indexLanguge, 0));
		}
	}

	/**
	 * Provider identity used for the push; set in initSetting and again in onReceive just before
	 * pushing.
	 */
	private ComponentName recordWidget;

	/**
	 * Creates a fresh RemoteViews from LayoutID and binds every fixed button to a broadcast back
	 * to this class. It makes the main areas visible, shows the relock button only when the
	 * password switch is on, and applies theme colours and sizes through changeBackColor.
	 */
	private void initSetting(Context context){
		recordWidget = new ComponentName(context, CalendarPV5_5.class);
		remoteViews = new RemoteViews(context.getPackageName( ), LayoutID);

        Intent intent;
        PendingIntent pendingIntent;

		// Each button uses request code 0. PendingIntents are told apart by their intent,
		// including the action, so different actions stay separate, while the pink and grey
		// variants of the same button resolve to the same PendingIntent.
		intent = new Intent(context, CalendarPV5_5.class);
		intent.setAction(ACTION_APPGOGO);
		pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
				PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_UPDATE_CURRENT);
		// Both colour variants of each button are bound because changeBackColor shows only one of
		// the two sets depending on the theme.
		remoteViews.setOnClickPendingIntent(R.id.btn_app_gogo_p,pendingIntent);

		intent = new Intent(context, CalendarPV5_5.class);
		intent.setAction(ACTION_APPGOGO);
		pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
				PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_UPDATE_CURRENT);
		remoteViews.setOnClickPendingIntent(R.id.btn_app_gogo_g,pendingIntent);

		intent = new Intent(context, CalendarPV5_5.class);
		intent.setAction(ACTION_APPSET);
		pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
				PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_UPDATE_CURRENT);
		remoteViews.setOnClickPendingIntent(R.id.btn_app_set_p,pendingIntent);

		intent = new Intent(context, CalendarPV5_5.class);
		intent.setAction(ACTION_APPSET);
		pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
				PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_UPDATE_CURRENT);
		remoteViews.setOnClickPendingIntent(R.id.btn_app_set_g,pendingIntent);

        intent = new Intent(context, CalendarPV5_5.class);
        intent.setAction(ACTION_LEFT);
        pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
				PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.btn_left_month_p,pendingIntent);

		intent = new Intent(context, CalendarPV5_5.class);
		intent.setAction(ACTION_LEFT);
		pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
				PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_UPDATE_CURRENT);
		remoteViews.setOnClickPendingIntent(R.id.btn_left_month_g,pendingIntent);

        intent = new Intent(context, CalendarPV5_5.class);
        intent.setAction(ACTION_RIGHT);
        pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
				PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.btn_right_month_p,pendingIntent);

		intent = new Intent(context, CalendarPV5_5.class);
		intent.setAction(ACTION_RIGHT);
		pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
				PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_UPDATE_CURRENT);
		remoteViews.setOnClickPendingIntent(R.id.btn_right_month_g,pendingIntent);

        intent = new Intent(context, CalendarPV5_5.class);
        intent.setAction(ACTION_LOCK);
        pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
				PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.btn_lock,pendingIntent);

        intent = new Intent(context, CalendarPV5_5.class);
        intent.setAction(ACTION_LOCK_GO);
        pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
				PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.btn_lock_go,pendingIntent);

        // Visibility is set explicitly because the views are built from scratch on each call.
        remoteViews.setViewVisibility(R.id.layout_main,View.VISIBLE);
        remoteViews.setViewVisibility(R.id.layout_top,View.VISIBLE);
        remoteViews.setViewVisibility(R.id.layout_bottom,View.VISIBLE);

        // The relock button only makes sense when the password switch is on; hideLock may hide it
        // again when the widget is locked.
        if(CSDataCtrl.getPFC(context).getBoolean(CSDataCtrl.KEY_SWIDTH_PW, false)){
            remoteViews.setViewVisibility(R.id.btn_lock_go,View.VISIBLE);
        }else{
            remoteViews.setViewVisibility(R.id.btn_lock_go,View.GONE);
        }

		// Theme colours and text sizes go onto the same fresh views, so they are reapplied on
		// every broadcast.
		changeBackColor(context);
	}

	/**
	 * Applies background transparency, the theme's title colours, and month and day text sizes,
	 * and picks which button set (pink or grey) is shown.
	 */
	private void changeBackColor(Context context){
		// Transparency is stored as a percentage with a default of 50, and the theme id is copied
		// into the shared CSTheme.gTheme.
		int backAlpha = CSDataCtrl.getPFC(context).getInt(CSDataCtrl.KEY_WIDGET_TRANS, 50);
		CSTheme.gTheme = CSDataCtrl.getPFC(context).getInt(CSTheme.THEME_COLOR, 0);
		String pColor = "FCF9F9";
		String gColor = "F9F9F9";

		String lcolor = pColor;

		String colorTitle1 = "F28593";

		int colorText = CSHeader.CTextTitle_p;
		// Any theme other than THEME_PINK uses the grey background, grey title line and
		// CTextTitle_g text colour.
		if(CSTheme.gTheme != CSTheme.THEME_PINK){
			lcolor = gColor;
			colorTitle1 = "AAAAAA";
			colorText = CSHeader.CTextTitle_g;
		}
        // 투명도 변경
     	m_backRate = backAlpha;
     	// Scales the percentage to a 0–255 alpha: 50 gives 50 * 255 / 100 = 127 under integer
     	// division, formatted as "7F", so the pink background becomes "7FFCF9F9", an ARGB string
     	// for Color.parseColor.
     	backAlpha = backAlpha * 255/100;
        lcolor = String.format("%02X", backAlpha) + lcolor;
		colorTitle1 = "EE" + colorTitle1;
		String colorTitle2 = String.format("%02X", backAlpha) + "BBBBBB";
        gColor = String.format("%02X", backAlpha) + "F4F4F4";
        // 아웃사이드
        remoteViews.setInt(R.id.v_back_all, "setColorFilter", Color.parseColor("#" + lcolor ));
		// The same alpha goes to the image itself, and the top band below gets half of it (127 / 2
		// = 63 in the default case).
		remoteViews.setInt(R.id.v_back_all, "setImageAlpha", backAlpha );
		remoteViews.setInt(R.id.v_back_top, "setColorFilter", Color.parseColor("#FFFFFFFF" ));

		remoteViews.setInt(R.id.v_back_top, "setImageAlpha", backAlpha/2);
		// The title line uses a fixed "EE" alpha, so it does not follow the transparency setting.
		remoteViews.setInt(R.id.line_top, "setBackgroundColor", BRUtil.dec(colorTitle1));
		remoteViews.setInt(R.id.layout_week, "setBackgroundColor", BRUtil.dec("44"+"F4F4F4"));

        remoteViews.setTextColor(R.id.text_month, colorText);
        remoteViews.setFloat(R.id.text_month, "setTextSize", getTextSize(context, TEXT_MONTH));

		// Every day number takes the size for the stored text-size level; memo sizes are set per
		// label later in clearLabel and setText.
		for(int iloop=0; iloop<arrDayID.length; iloop++){
			remoteViews.setFloat(arrDayID[iloop], "setTextSize", getTextSize(context,TEXT_DAY));
		}

		// Exactly one of the two button sets is visible: pink for THEME_PINK, grey otherwise.
		if(CSTheme.gTheme == CSTheme.THEME_PINK){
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

    /**
     * Entry point for every broadcast, both platform widget actions and this class's own actions.
     * After super.onReceive has dispatched the standard callbacks, each branch updates state and
     * views, and the views are pushed unless the branch only started an activity.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // AppWidgetProvider routes the standard widget actions to its callbacks here, so an update
        // that carries widget ids runs onUpdate before the branches below.
        super.onReceive(context, intent);

        String	action 	= intent.getAction();
        // A fresh RemoteViews with its buttons bound is created after super.onReceive, so the one
        // built by onUpdate for the same broadcast is replaced. The view set pushed at the end of
        // this method starts from this instance.
		initSetting(context);
        if(ACTION_APPGOGO.equals(action)){
            Intent intentGo = new Intent(context, MainActivity.class);
            intentGo.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intentGo);
        }else if(ACTION_APPSET.equals(action)){
            Intent intentGo = new Intent(context, WidgetSetActivity.class);
            intentGo.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // KEY_SHOW_TYPE is written to preferences and committed before WidgetSetActivity
            // starts, so the value is stored by the time the activity reads it.
            CSDataCtrl.getPFC(context).setString(CSDataCtrl.KEY_SHOW_TYPE, CSDataCtrl.KEY_CALEN);
	         CSDataCtrl.getPFC(context).commit();
            context.startActivity(intentGo);
        }else if(ACTION_LEFT.equals(action)){
            // Month navigation first restores the static year and month when they are -1, then
            // steps by one month and redraws.
            checkYearMonth(context);
            changeMonthData(true, context);
		}else if(ACTION_RIGHT.equals(action)){
            checkYearMonth(context);
            changeMonthData(false, context);
		// 패스워드
		}else if(ACTION_LOCK.equals(action)){

			// Opens the password screen with the month currently shown; no redraw is pushed for
			// this action.
			showLockActivity(context);

		}else if(ACTION_LOCK_GO.equals(action)){
			// Relocks: clears the stored unlock flag, shows the lock overlay and redraws the month
			// without saved entries.
			isPasswordOK = false;
	        CSDataCtrl.getPFC(context).setBoolean(CSDataCtrl.KEY_PW_OK, false);
	        CSDataCtrl.getPFC(context).commit();
	        hideLock(context, false);
			setMonthData(context);
		// 날짜를 클릭해서 이동 했을 때 동작 하도록 한다.
		} else if(ACTION_DAY_CLICK.equals(action)){
			// The unlock state is rechecked from preferences, so a tap on a locked widget does
			// nothing.
			isPasswordOK = true;
			if(CSDataCtrl.getPFC(context).getBoolean(CSDataCtrl.KEY_SWIDTH_PW, false)) {
				isPasswordOK = CSDataCtrl.getPFC(context).getBoolean(CSDataCtrl.KEY_PW_OK, false);
			}
			if(isPasswordOK){
	            checkYearMonth(context);

				if(intent.getExtras () != null){
					// Cells outside the shown month carry no KEY_DAY, so getInt returns 0 and 0 -
					// CLICK_ID is negative and ignored. A tap on day 12 arrives as CLICK_ID + 12
					// and gives 12.
					int selectDay = intent.getExtras().getInt("KEY_DAY") - CLICK_ID;
					if(selectDay > 0){

	                    float density = context.getResources().getDisplayMetrics().density;
	                    Intent dailyActivite = new Intent(context, WidgetDailyActivity.class);
                        dailyActivite.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        dailyActivite.putExtra(CSDataCtrl.KEY_SHOW_TYPE, CSDataCtrl.KEY_CALEN);
                        // The date passed on combines the static year and month with the tapped
                        // day, which is why checkYearMonth runs first.
                        dailyActivite.putExtra(CSDataCtrl.KEY_WIDGET_DAILY, new DateForm(m_curYear, m_curMonth, selectDay).toString());
                        context.startActivity(dailyActivite);
					}
				}
			}

		}else if(AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action) == true){
			// Also reached by updateWidgetView's broadcast, which has no widget ids, so super does
			// not call onUpdate and this branch alone redraws.
			isPasswordOK = true;
			if(CSDataCtrl.getPFC(context).getBoolean(CSDataCtrl.KEY_SWIDTH_PW, false)) {
				isPasswordOK = CSDataCtrl.getPFC(context).getBoolean(CSDataCtrl.KEY_PW_OK, false);
			}
			hideLock(context, isPasswordOK);
			setMonthData(context);
		}else if(APPWIDGET_UPDATE_OPTIONS.equals(action) == true){
			// A resize relocks the widget whenever the password switch is on, even if it was
			// unlocked before.
			isPasswordOK = true;
			if(CSDataCtrl.getPFC(context).getBoolean(CSDataCtrl.KEY_SWIDTH_PW, false)) {
				isPasswordOK = false;
				CSDataCtrl.getPFC(context).setBoolean(CSDataCtrl.KEY_PW_OK, false);
				CSDataCtrl.getPFC(context).commit();
			}
			hideLock(context, isPasswordOK);
			setMonthData(context);

	    }else if(AppWidgetManager.ACTION_APPWIDGET_DELETED.equals(action) == true){

	    }else if(AppWidgetManager.ACTION_APPWIDGET_ENABLED.equals(action) == true){
            // When the first instance is placed, the unlock flag is cleared if the password switch
            // is on; nothing is drawn in this branch, but the fresh initSetting views are still
            // pushed below.
            isPasswordOK = true;
            if(CSDataCtrl.getPFC(context).getBoolean(CSDataCtrl.KEY_SWIDTH_PW, false)) {
                isPasswordOK = false;
	            CSDataCtrl.getPFC(context).setBoolean(CSDataCtrl.KEY_PW_OK, false);
                CSDataCtrl.getPFC(context).commit();
            }
	    }else if(AppWidgetManager.ACTION_APPWIDGET_DISABLED.equals(action) == true){

        }
        // updateAppWidget by ComponentName pushes the same views to every placed instance of this
        // provider. Branches that only start an activity push nothing, so the drawn month is kept.
		if (ACTION_APPGOGO.equals(action) || ACTION_APPSET.equals(action)
				|| ACTION_LOCK.equals(action) || ACTION_DAY_CLICK.equals(action)) return;
        recordWidget = new ComponentName(context, CalendarPV5_5.class);
		try{AppWidgetManager.getInstance(context).updateAppWidget(recordWidget, remoteViews);
		}catch (RuntimeException e){e.printStackTrace();}
    }

    /**
     * Starts WidgetPasswordActivity in a new task, with the shown year and month passed as extras.
     */
    private void showLockActivity(Context context){
        Intent intentLock = new Intent(context, WidgetPasswordActivity.class);
        intentLock.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intentLock.putExtra("KEY_YEAR",  m_curYear);
        intentLock.putExtra("KEY_MONTH",  m_curMonth);
        context.startActivity(intentLock);
    }

    /**
     * Shows or hides the lock overlay. When unlocked, the relock button is visible only with the
     * password switch on; when locked, the overlay is shown and the relock button hidden.
     */
    private void hideLock(Context context, boolean isUnLock){
        if(isUnLock){
            remoteViews.setViewVisibility(R.id.layout_lock,View.GONE);
            if(CSDataCtrl.getPFC(context).getBoolean(CSDataCtrl.KEY_SWIDTH_PW, false)) {
                remoteViews.setViewVisibility(R.id.btn_lock_go,View.VISIBLE);
            }else{
                remoteViews.setViewVisibility(R.id.btn_lock_go,View.GONE);
            }
        }else{
            remoteViews.setViewVisibility(R.id.layout_lock,View.VISIBLE);
            remoteViews.setViewVisibility(R.id.btn_lock_go,View.GONE);
        }
    }

    /**
     * Restores the shown month only when either static field is -1, for example after a new
     * process starts. It reads the values setMonthData last saved, with today's year and month as
     * defaults.
     */
    private void checkYearMonth(Context context){
        if(m_curYear == -1 || m_curMonth == -1){
            DateForm basicDay = CalendarUtils.getTodayYMD();
        	int getYear 	= CSDataCtrl.getPFC(context).getInt(CSDataCtrl.KEY_YEAR_SAVE, basicDay.year);
        	int getMonth 	= CSDataCtrl.getPFC(context).getInt(CSDataCtrl.KEY_MONTH_SAVE, basicDay.month);

        	m_curYear = getYear;
        	m_curMonth = getMonth;
        }
    }

	/**
	 * Moves the shown month one step left (back) or right (forward), wrapping the year, clamps the
	 * result and redraws.
	 */
	private void changeMonthData(boolean isLeft, Context context){
	        // 현재 날짜가 없으면 오늘 날짜를 사용한다.
	        if(m_curYear == -1 || m_curMonth == -1){
	        	DateForm basicDay = CalendarUtils.getTodayYMD();
		        m_curYear = basicDay.year;
		        m_curMonth = basicDay.month;
	        }

	        // Example: left from January 2025 gives month 0, which becomes December 2024; right
	        // from December 2024 gives month 13, which becomes January 2025.
	        if(isLeft){
	        	-- m_curMonth;
	            if ( m_curMonth <= 0 )
	            {
	            	m_curMonth = 12;
	            	-- m_curYear;
	            }
	        }else{
	        	++ m_curMonth;
	            if ( m_curMonth >= 13 )
	            {
	            	m_curMonth = 1;
	            	++ m_curYear;
	            }
	        }

	        // Navigation stops at January 1930 and December 2099. For example, going left from
	        // January 1930 gives December 1929, which is clamped back to January 1930.
	        if(m_curYear < 1930){
	        	m_curYear 	= 1930;
	        	m_curMonth = 1;
	        }else if(m_curYear > 2099){
	        	m_curYear 	= 2099;
	        	m_curMonth = 12;
	        }
			// The redraw also saves the new month to preferences, so checkYearMonth can recover it
			// later.
			setMonthData(context);
		}

		/**
		 * Fills all 42 cells for m_curYear and m_curMonth. It decodes display options, lays out
		 * leading days of the previous month, the month itself and trailing days of the next
		 * month, adds lunar and holiday labels and, when unlocked, saved entries, and binds each
		 * cell's click intent. Finally it saves the shown month.
		 */
		private void setMonthData(final Context context){

	        // With the password switch off the widget is always unlocked. With it on and
	        // isPasswordOK false, the stored flag is cleared and the overlay shown.
	        if(!CSDataCtrl.getPFC(context).getBoolean(CSDataCtrl.KEY_SWIDTH_PW, false)) {
	            isPasswordOK = true;
	        } else if(!isPasswordOK){
	            CSDataCtrl.getPFC(context).setBoolean(CSDataCtrl.KEY_PW_OK, false);
	            CSDataCtrl.getPFC(context).commit();
	            hideLock(context, false);
	        }

			// Bit mask of special-day options. A non-empty KEY_CAL_SPECIAL overrides it: "0" gives
			// 148, anything else gives 1. Only an empty string keeps the stored KEY_SET_SPECIAL
			// value.
			int	mCkHoliday = CSDataCtrl.getPFC(context).getInt(CSDataCtrl.KEY_SET_SPECIAL, 148);
			String		strCalSpecial = CSDataCtrl.getPFC(context).getString(CSDataCtrl.KEY_CAL_SPECIAL, "0");

			if(!CSHeader.isEmpty(strCalSpecial)){
				if("0".equals(strCalSpecial)){
					mCkHoliday = 148;
				}else{
					mCkHoliday = 1;
				}
			}

	        // Example: 148 is 0x94 (0x80 + 0x10 + 0x4), so isShowHoli and isShowETC are true,
	        // isShow24S is false and lunarDays is 15; a mask of 1 sets none of these bits, so
	        // every flag is false and lunarDays is 0.
	        isShowHoli  = (mCkHoliday & 0x4) > 0 ? true : false;
			isShow24S  = (mCkHoliday & 0x8) > 0 ? true : false;
			isShowETC  = (mCkHoliday & 0x10) > 0 ? true : false;
			// The lunar bits are checked in priority order: 0x80 wins over 0x40, which wins over
			// 0x20.
			lunarDays = (mCkHoliday & 0x80) > 0 ? 15 : ((mCkHoliday & 0x40) > 0 ? 7 :((mCkHoliday & 0x20) > 0 ? 1 : 0));

	        // The sixth row starts hidden and is shown again at the end only when calEndVisible
	        // says the month reaches it.
	        remoteViews.setViewVisibility(R.id.layout_d5,View.GONE);

	        // 일월화수목금토
			changeWeekName(context);

			int					iday = 0;
			int 				countlab = 0;
			// 음력 1일, 15일이 공휴일에 가려졌으면 다음 날에 음력을 표시한다.
			boolean				isLunaDelay = false;

			int 				holidayCountry = CSDataCtrl.getPFC(context).getInt(CSDataCtrl.KEY_HOLI_CONTRY, CSHeader.ID_HOLI_KR);//디폴트 국가 코드 : 7000

			MonthForm		month 		= CalendarUtils.getMonthData ( m_curYear, m_curMonth, holidayCountry );//년,월,국가코드에 따른 한달 날짜 가져오기(공휴일 정보 포함)
			// The static state takes the year and month reported by the month data, so the title,
			// entry lookups and saved preferences all use them.
			m_curYear 	= month.year;
			m_curMonth 	= month.month;

			// Korean shows year then month with unit suffixes; other languages show "month .
			// year".
			if ( indexLanguge == App.KOR ) remoteViews.setTextViewText ( R.id.text_month, m_curYear + "년 " + m_curMonth + "월");
			else remoteViews.setTextViewText ( R.id.text_month, m_curMonth + " . " + m_curYear);

			MonthForm		preMonthData;
			MonthForm		nextMonthData;

			// The neighbouring months supply the day numbers and holiday colours of the leading
			// and trailing cells.
			int[] selMonthPH 		= CalendarUtils.getPreMonth( m_curYear, m_curMonth );
			int[] selMonthNH	 		= CalendarUtils.getNextMonth( m_curYear, m_curMonth );
			preMonthData 		= CalendarUtils.getMonthData( selMonthPH[0], selMonthPH[1], holidayCountry );
			nextMonthData 		= CalendarUtils.getMonthData( selMonthNH[0], selMonthNH[1], holidayCountry );

			int 				startDay = month.startWeek;//현재 년월의 시작 요일 값
			int 				preTailDay;//저번 달의 표시 시작일
			int 				nextStartDay;//다음달의 시작일자
			int 				markStartDay;//현재 년월의 표시 시작날
			int                 markEndDay;//현재 년월의 표시 끝날
			boolean             isShowEndWeek = false;//마지막 주를 보여주는지 확인하여 레이아웃 크기를 조절하게 한다.

			// 시작 주가 일요일 시작 일때는 0을 아니면 1을 셋팅 한다.
			int startweekWithSun	= CSHeader.gStartWeek == 0 ? 0 : 1;

			// startWeek is shifted by one for a non-Sunday start, and 0 wraps to 7. Sunday start
			// with startWeek 3 gives startDay 3; Monday start with startWeek 1 gives 0, then 7, so
			// six leading cells come before the 1st.
			startDay 	= month.startWeek - startweekWithSun;
			if(startDay < 1) startDay = 7;

			// First leading day number: a 30-day previous month with startDay 3 gives 30 - 3 + 2 =
			// 29, so cells 0 and 1 show 29 and 30.
			preTailDay 			= preMonthData.dateCnt-startDay+2;
			nextStartDay 		= 1;		// default 1
			// markStartDay is the index of the 1st and markEndDay the first index after the last
			// day. startDay 3 with 31 days gives 2 and 33, so days 1–31 fill cells 2–32 and cell
			// 33 shows the next month's 1st.
			markStartDay 		= startDay-1;
			markEndDay 			= startDay+month.dateCnt-1 ;

			//마지막 주를 표시할지 결정한다.
			isShowEndWeek = calEndVisible(markEndDay);

	        DateForm today = CalendarUtils.getTodayYMD();

			// 현재 날자, 달, 년
			int todayNum = -10;
	        int todayYear 	= today.year;
			int todayMonth 	= today.month;
			int todayDay 	= today.day;

			// todayNum stays -10 unless today's year and month are shown, so the marker can never
			// match a day number.
			if ( todayYear != m_curYear || m_curMonth != 	todayMonth ) todayNum = -10;
			else {
				todayNum = todayDay;
			}

			// Loads all month data into CSDataCtrl's instance when its isLoadData check asks for
			// it, before the per-month query below.
			if(CSDataCtrl.getInstance(context).isLoadData()){
				CSDataCtrl.getInstance(context).loadAllMonthData(context);
			}

			String calendarIDS = CSDataCtrl.getPFC(context).getString(CSDataCtrl.KEY_TABLE_MENU_ID, "");

			// 카테고리가 있을 때는 IF블럭의 문장을 그렇지 않는 경우는 ELSE블럭 문장을 사용한다.
			String arrayCalendarID[];
			ArrayList<Integer> listCalid = null;
			// KEY_TABLE_MENU_ID is a comma-separated list of calendar ids. Only parsed ids at or
			// above ALL_MEMO_ID are kept, so a list with none of those leaves listCalid empty and
			// the default filter applies.
			if(!CSHeader.isEmpty(calendarIDS) && (arrayCalendarID = calendarIDS.split(",")) != null && arrayCalendarID.length > 0){
				listCalid = new ArrayList<Integer>();
				int tabID;
				for(int il=0;il<arrayCalendarID.length;il++){
					tabID = BRUtil.parseInteger(arrayCalendarID[il]);
					if(tabID >= CSHeader.ALL_MEMO_ID){
						listCalid.add(tabID);
					}
				}
			}

			// Entries for the shown month, looked up by day number through find in the loop below.
			MonthData  dailyData = CSDataCtrl.getInstance(context).loadMonthDataForWidget(m_curYear, m_curMonth, calendarIDS);

			// VIEW_MEMO is the number of memo slots each cell may use. When not set, it is derived
			// from VIEW_COUNT: one less when the sixth row is shown and one less again at a font
			// scale of 1.45 or more. Example: default 4, large font and six rows gives 2. A stored
			// value loses one only for six rows.
			int VIEW_COUNT = CSDataCtrl.getPFC(context).getInt(CSDataCtrl.KEY_WIDJET_VIEW_COUNT, 4);
			int VIEW_MEMO = CSDataCtrl.getPFC(context).getInt(CSDataCtrl.KEY_WIDTET_DAY_COUNT, -1);
			if(VIEW_MEMO == -1){
				float textScale = context.getResources().getConfiguration().fontScale;
				if(textScale >= 1.45f){
					if(isShowEndWeek){
						VIEW_MEMO = VIEW_COUNT -2;
					}else{
						VIEW_MEMO = VIEW_COUNT -1;
					}
				}else{
					if(!isShowEndWeek){
						VIEW_MEMO = VIEW_COUNT;
					}else{
						VIEW_MEMO = VIEW_COUNT -1;
					}
				}
			}else{
				if(isShowEndWeek){
					VIEW_MEMO = VIEW_MEMO - 1;
				}
			}


			// Each cell is reset first, so text, sizes, colours, backgrounds and markers from the
			// earlier layout are cleared before anything new is drawn.
			for(int iloop=0;iloop<arrDayID.length ;iloop++) {
				remoteViews.setTextViewText(arrDayID[iloop], "");
				remoteViews.setTextViewText(arrCountID[iloop], "");
				clearLabel(context, arrMemoID0[iloop]);
				clearLabel(context, arrMemoID1[iloop]);
				clearLabel(context, arrMemoID2[iloop]);
				clearLabel(context, arrMemoID3[iloop]);
				clearLabel(context, arrMemoID4[iloop]);
				clearLabel(context, arrMemoID5[iloop]);
				remoteViews.setViewVisibility(arrBackID[iloop],View.GONE);

				// Slots 0 and 1 are never hidden here. Values 2–6 show that many slots, and any
				// other VIEW_MEMO leaves slots 2–5 without a visibility call.
				if(VIEW_MEMO == 2){
					remoteViews.setViewVisibility(arrMemoID2[iloop],View.GONE);
					remoteViews.setViewVisibility(arrMemoID3[iloop],View.GONE);
					remoteViews.setViewVisibility(arrMemoID4[iloop],View.GONE);
					remoteViews.setViewVisibility(arrMemoID5[iloop],View.GONE);
				}else if(VIEW_MEMO == 3){
					remoteViews.setViewVisibility(arrMemoID2[iloop],View.VISIBLE);
					remoteViews.setViewVisibility(arrMemoID3[iloop],View.GONE);
					remoteViews.setViewVisibility(arrMemoID4[iloop],View.GONE);
					remoteViews.setViewVisibility(arrMemoID5[iloop],View.GONE);
				}else if(VIEW_MEMO == 4){
					remoteViews.setViewVisibility(arrMemoID2[iloop],View.VISIBLE);
					remoteViews.setViewVisibility(arrMemoID3[iloop],View.VISIBLE);
					remoteViews.setViewVisibility(arrMemoID4[iloop],View.GONE);
					remoteViews.setViewVisibility(arrMemoID5[iloop],View.GONE);
				}else if(VIEW_MEMO == 5){
					remoteViews.setViewVisibility(arrMemoID2[iloop],View.VISIBLE);
					remoteViews.setViewVisibility(arrMemoID3[iloop],View.VISIBLE);
					remoteViews.setViewVisibility(arrMemoID4[iloop],View.VISIBLE);
					remoteViews.setViewVisibility(arrMemoID5[iloop],View.GONE);
				}else if(VIEW_MEMO == 6){
					remoteViews.setViewVisibility(arrMemoID2[iloop],View.VISIBLE);
					remoteViews.setViewVisibility(arrMemoID3[iloop],View.VISIBLE);
					remoteViews.setViewVisibility(arrMemoID4[iloop],View.VISIBLE);
					remoteViews.setViewVisibility(arrMemoID5[iloop],View.VISIBLE);
				}

				// 현재 달의 날짜만 클릭 값을 가진다.
				int dayClickID = 0;

				// 다음 달 날짜
				if(markEndDay <= iloop){

					// Trailing cells count up from 1 through the next month's days. They are
					// coloured as not in the shown month and get holiday labels only, with no
					// lunar labels, entries or click day.
					remoteViews.setTextViewText(arrDayID[iloop], ""+(nextStartDay));
					SunDay sday = nextMonthData.arrDay[nextStartDay-1];

					setDayColor(arrDayID[iloop], sday.isHolly, iloop, false);
					if( sday.tag != null && sday.nTagCnt > 0 ) {
						setHolyLabel(context, new int[]{arrMemoID0[iloop], arrMemoID1[iloop], arrMemoID2[iloop]}, sday, 0);
					}

					++ nextStartDay;

				// 이전 달 날짜
				} else if(markStartDay > iloop){

					// Leading cells count up from preTailDay to the previous month's last day and
					// are treated the same way as trailing cells.
					remoteViews.setTextViewText(arrDayID[iloop], ""+(preTailDay));

					SunDay sday = preMonthData.arrDay[preTailDay-1];
					setDayColor(arrDayID[iloop], sday.isHolly, iloop, false);

					if( sday.tag != null && sday.nTagCnt > 0 ) {
						setHolyLabel(context, new int[]{arrMemoID0[iloop], arrMemoID1[iloop], arrMemoID2[iloop]}, sday, 0);
					}

					++preTailDay;

				}else {
					if(markStartDay <= iloop){

						// Cells of the shown month map to day index iloop - markStartDay, so cell
						// 2 with markStartDay 2 is day 1.
						SunDay sday = month.arrDay[ iloop-markStartDay  ];
						int lDay = sday.lDate.day;

						remoteViews.setTextViewText(arrDayID[iloop], ""+(iloop-markStartDay+1));
						setDayColor(arrDayID[iloop], sday.isHolly, iloop, true);

						// Only one cell can match, because todayNum is a real day number only
						// while today's month is shown.
						if(todayNum == iloop-markStartDay+1){
							remoteViews.setViewVisibility(arrBackID[iloop], View.VISIBLE);
						}

						// countlab counts the label slots already used in this cell, so entries
						// start after them.
						countlab = 0;
						if(lunarDays > 0){
							// 7일 마다 음력을 표시한다.
							if( lunarDays == 7 ){
								// In weekly mode the lunar date appears on solar days 1, 8, 15, 22
								// and 29.
								if( ((iloop-markStartDay+1) % 7) == 1){

									setLunaLabel ( context, arrMemoID0[iloop], sday.lDate );
									countlab++;

								}
							// 매일 음력을 표시 한다.
							}else if(lunarDays == 1){
								setLunaLabel ( context, arrMemoID0[iloop], sday.lDate );
								countlab++;
							}
						}

						// Holiday labels start after any lunar label and setHolyLabel returns the
						// next free slot. Example: a lunar label gives countlab 1, and two shown
						// tags fill slots 1 and 2 and return 3.
						if( sday.tag != null && sday.nTagCnt > 0 ) {
							countlab = setHolyLabel(context, new int[]{arrMemoID0[iloop], arrMemoID1[iloop], arrMemoID2[iloop]}, sday, countlab);
						}

						// 음력 1일, 15일 표시
						if(lunarDays == 15){
							// On lunar day 1 or 15, a day that has any tags defers the lunar label
							// to the next day through isLunaDelay, whether or not a holiday label
							// was actually drawn; otherwise the label goes in slot 0 and countlab
							// becomes 1.
							if(lDay == 1){
								if( sday.tag != null && sday.nTagCnt > 0 ) {
									isLunaDelay = true;
								}else{
									setLunaLabel ( context, arrMemoID0[iloop], sday.lDate );
									countlab = 1;
								}
							}else if(isLunaDelay){
								setLunaLabel ( context, arrMemoID0[iloop], sday.lDate );
								countlab = 1;
								isLunaDelay = false;
							}
							if(lDay == 15){
								if( sday.tag != null && sday.nTagCnt > 0 ) {
									isLunaDelay = true;
								}else{
									setLunaLabel ( context, arrMemoID0[iloop], sday.lDate );
									countlab = 1;
								}
							}
						}

						// Entries that repeat by lunar date are fetched for this day separately
						// from the month's stored entries and merged in below.
						ArrayList<RegistData> dataListClC = CSDataCtrl.getInstance().checkLunaRepeat(sday.lDate);

						// iday counts the shown month's days drawn so far, so iday + 1 is this
						// cell's day number.
						DailyData mDailyData = dailyData.find(iday + 1);

						// 비밀번호가 입력되었을 때만 이벤트 데이터를 가져 온 다
						if(isPasswordOK && (mDailyData != null || dataListClC.size() > 0)){

							ArrayList<RegistData> dataList = new ArrayList<RegistData>();
							// A null day record counts as zero stored entries, so lunar repeats
							// alone can still fill the cell.
							int dataCount = mDailyData != null ? mDailyData.arrData.size() : 0;
							for(int il = 0; il < dataCount; il++){
								String kind = mDailyData.arrData.get(il).kind;
								if ("KIND_THANK".equals(kind))continue;
								// Repeating entries are kept only if CSHeader.checkRepeat accepts
								// this cell. Only the ID_BTN_MON_L repeat also gets this cell's
								// date; every other repeat gets null.
								if(!CSHeader.isEmpty(mDailyData.arrData.get(il).repeat)){
									int repeat = BRUtil.parseInteger(mDailyData.arrData.get(il).repeat);
									DateForm setDate = null;
									if(repeat == RepeatPicker.ID_BTN_MON_L){
										setDate = new DateForm(m_curYear, m_curMonth, iday + 1);
									}
	                                    // With gStartWeek 1 the cell index is shifted by one
	                                    // before checkRepeat, so the value it receives follows the
	                                    // Sunday-first column order used in the other case.
	                                    if( CSHeader.gStartWeek == 1 ){
											// 일 ~ 토의 요일 체크를 위한 부분 이다.
											if(!CSHeader.checkRepeat( repeat, iloop + 1, setDate)) continue;
										}else if(!CSHeader.checkRepeat( repeat, iloop, setDate)) continue;
								}

								// With a calendar filter, ALL_MEMO_ID takes every entry whose
								// tableID is at or below it, and each other id takes entries with
								// exactly that tableID. An id listed twice adds the matching entry
								// twice. Without a filter only entries at or below ALL_MEMO_ID are
								// kept.
								if(listCalid != null && listCalid.size() > 0){
									for(int tcount = 0;tcount<listCalid.size();tcount++){

										// 캘린더는 내부를 포함해서 가져 온다.
										if(listCalid.get(tcount) == CSHeader.ALL_MEMO_ID){
											if(mDailyData.arrData.get(il).tableID <= CSHeader.ALL_MEMO_ID){
												RegistData dailyItem = new RegistData(mDailyData.arrData.get(il));
												dailyItem.copy(mDailyData.arrData.get(il));
												dataList.add(dailyItem);
											}
										// 내부 테이블 이외라면 해당 만 가져온다.
										}else if(mDailyData.arrData.get(il).tableID == listCalid.get(tcount)){
											RegistData dailyItem = new RegistData(mDailyData.arrData.get(il));
											dailyItem.copy(mDailyData.arrData.get(il));
											dataList.add(dailyItem);
										}
									}
								}else{
									// 내부 테이블은 전부 가져온다.
									if(mDailyData.arrData.get(il).tableID <= CSHeader.ALL_MEMO_ID){
										RegistData dailyItem = new RegistData(mDailyData.arrData.get(il));
										dailyItem.copy(mDailyData.arrData.get(il));
										dataList.add(dailyItem);
									}
								}
							}


							// Lunar repeats are appended unless an entry with the same registID is
							// already in the list.
							for ( int k = 0; k < dataListClC.size(); k++) {
								RegistData curDaily2 = dataListClC.get(k);

								// 중복 된 것을 찾는 부분
								boolean isDup = false;
								for ( int g = 0; g < dataList.size(); g ++ ) {
									if ( curDaily2.registID == dataList.get(g).registID ) {
										isDup = true;
										break;
									}
								}
								if ( isDup ) continue;
								dataList.add( curDaily2 );
							}

	                        //sort code start................

							if(mDailyData != null && mDailyData.arrData.size() > 1) {

								// Sorting runs only when the day record has more than one stored
								// entry. A stored order string is applied through sortForC;
								// otherwise the automatic sort key comes from the preference, is
								// replaced by the day's own sortType when that is 0 or more, and
								// becomes 1 if still negative.
								if (!CSHeader.isEmpty(mDailyData.sort)) {
									ArrayList<RegistData> dataTempList = new ArrayList<RegistData>();
									dataTempList.addAll(dataList);
									dataList.clear();
									DailyPopup.sortForC(mDailyData.sort, dataList, dataTempList);
								} else {
									int sortAuto = CSDataCtrl.getPFC().getInt(CSDataCtrl.KEY_DAILY_SORT, -1);
									if (mDailyData.sortType > -1) sortAuto = mDailyData.sortType;
									if (sortAuto < 0) sortAuto = 1;
									DailyPopup.sort(sortAuto, dataList);
								}
							}

		                        //sort code end .................

							int countItem = 0;
							// Entries fill slots from countlab upward. When a slot index reaches
							// VIEW_MEMO the rest are counted instead: VIEW_MEMO 3, countlab 1 and
							// 4 entries fill slots 1 and 2, then stop at il 2 with 4 - 2 = 2
							// hidden.
							for(int il  = 0; il < dataList.size(); il++){
								// 음력, 공휴일 라벨 다음 칸부터 일정을 표시한다.
								int MemoIndex = countlab + il;
								if(VIEW_MEMO <= MemoIndex){
									countItem = dataList.size() - il;
									break;
								}

								RegistData dailyData2 = dataList.get(il);

								// Without a title the content is used: whole if shorter than 10
								// characters, otherwise its first 10.
								String strTitle = "";
								if(!CSHeader.isEmpty(dailyData2.title)) strTitle = dailyData2.title;
								if(CSHeader.isEmpty(dailyData2.title) && !CSHeader.isEmpty(dailyData2.content)){
		        					if(dailyData2.content.length() < 10) strTitle = dailyData2.content;
		        					else if(dailyData2.content.length() > 9) strTitle = dailyData2.content.substring(0, 10);
		        				}

								// An empty or "BLACK_NULL" title draws nothing but still uses up
								// its slot index.
								if(strTitle.length() > 0 && !"BLACK_NULL".equals(strTitle)){
									int backColor = 0;
									// One-off entries prefix their colour with "44"; repeating
									// entries not "FFFFFF" use "CC" with white text in their slot.
									// Entries with a missing, empty or "BLACK_NULL" colour, and
									// repeating entries coloured "FFFFFF", keep 0.
									if(dailyData2.color != null && dailyData2.color.length() > 0 && !"BLACK_NULL".equals(dailyData2.color)){

										if(CSHeader.isEmpty(dailyData2.repeat)){
											backColor = BRUtil.dec("44"+(dailyData2.color));

										}else if(!"FFFFFF".equals(dailyData2.color)){
											backColor = BRUtil.dec("CC"+(dailyData2.color));

											if(MemoIndex == 0) remoteViews.setTextColor(arrMemoID0[iloop], Color.WHITE);
											else if(MemoIndex == 1) remoteViews.setTextColor(arrMemoID1[iloop], Color.WHITE);
											else if(MemoIndex == 2) remoteViews.setTextColor(arrMemoID2[iloop], Color.WHITE);
											else if(MemoIndex == 3) remoteViews.setTextColor(arrMemoID3[iloop], Color.WHITE);
											else if(MemoIndex == 4) remoteViews.setTextColor(arrMemoID4[iloop], Color.WHITE);
											else if(MemoIndex == 5) remoteViews.setTextColor(arrMemoID5[iloop], Color.WHITE);
										}
									}



									// Slot indexes above 5 cannot occur here because VIEW_MEMO is
									// checked first and only values up to 6 are shown.
									if(MemoIndex == 0){
										setText(context, arrMemoID0[iloop], strTitle, backColor);
									}else if(MemoIndex == 1){
										setText(context, arrMemoID1[iloop], strTitle, backColor);
									}else if(MemoIndex == 2){
										setText(context, arrMemoID2[iloop], strTitle, backColor);
									}else if(MemoIndex == 3){
										setText(context, arrMemoID3[iloop], strTitle, backColor);
									}else if(MemoIndex == 4){
										setText(context, arrMemoID4[iloop], strTitle, backColor);
									}else if(MemoIndex == 5){
										setText(context, arrMemoID5[iloop], strTitle, backColor);
									}
								}
							}

							// countItem stays 0 when every entry fit, so the counter remains
							// empty.
							if(countItem > 0){
								remoteViews.setTextViewText(arrCountID[iloop], "+" + countItem);
							}
						}

						// Only cells of the shown month get a nonzero click id; others keep 0 and
						// are sent without KEY_DAY.
						dayClickID = CLICK_ID + iday + 1;
						++ iday;
					}
				}


				// 달력 클릭 부분
				Intent intent = new Intent(context, CalendarPV5_5.class);
				// Every cell is bound, even outside the shown month, so taps there reach onReceive
				// and are ignored because KEY_DAY is absent.
				intent.setAction(ACTION_DAY_CLICK);
				// From API 31 on, a PendingIntent must state its mutability. Request code 0 is
				// shared, so setType("TID" + id) gives each day its own distinct intent; because
				// the extras depend only on that id, an existing matching PendingIntent already
				// carries the same extras.
				if (Build.VERSION.SDK_INT >= 31 /*Build.VERSION_CODES.S*/) {
					if (dayClickID > 0) {
						intent.putExtra("KEY_DAY", dayClickID);
					}
					intent.putExtra("KEY_TEMP", 1);
					intent.setType("TID" + dayClickID);
					PendingIntent pendingIntent = null;
					pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_MUTABLE);
					remoteViews.setOnClickPendingIntent(arrDayID[iloop], pendingIntent);
				} else {
					if (dayClickID > 0) {
						intent.putExtra("KEY_DAY", dayClickID);
					}
					intent.putExtra("KEY_TEMP", 1);
					PendingIntent pendingIntent = null;
					// Below API 31 the click id serves as the request code, and
					// FLAG_UPDATE_CURRENT replaces extras on a matching PendingIntent; all cells
					// outside the month share code 0.
					pendingIntent = PendingIntent.getBroadcast(context, dayClickID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
					remoteViews.setOnClickPendingIntent(arrDayID[iloop], pendingIntent);
				}

	        }

			// 마지막 주를 표시하거나 혹은 표시하지 않게 처리 한다.
			if(isShowEndWeek){
				// With six rows shown, row 4 gets the row background resource; otherwise its
				// background is cleared.
				remoteViews.setViewVisibility(R.id.layout_d5, View.VISIBLE);
				remoteViews.setInt(R.id.layout_d4, "setBackgroundResource", R.drawable.row_week);
			}else{
	            remoteViews.setInt(R.id.layout_d4, "setBackgroundColor", 0);
	        }

			// Saved each time so that checkYearMonth can restore the shown month once the static
			// fields are -1 again.
			CSDataCtrl.getPFC(context).setInt(CSDataCtrl.KEY_YEAR_SAVE, m_curYear);
			CSDataCtrl.getPFC(context).setInt(CSDataCtrl.KEY_MONTH_SAVE, m_curMonth);
			CSDataCtrl.getPFC(context).commit();

		}

	/**
	 * Reorders dailyData by a comma-separated list of registIDs. Matched entries are appended in
	 * list order, then unmatched ones are inserted from index 0 up. Example: [A, B, C] with order
	 * "C" gives [C], then inserting A at 0 and B at 1 gives [A, B, C].
	 */
	private void sortList(String sort, ArrayList<RegistData> dailyData){
		ArrayList<RegistData> sortList = new ArrayList<RegistData>();
		sortList.addAll(dailyData);
		dailyData.clear();

		String sortArray[] = sort.split(",");

		int for_count = 0;
		if(sortArray != null){
			for(int is = 0; is < sortArray.length; is++){
				long nsort = BRUtil.parseLong(sortArray[is]);

				for(int il = 0; il < sortList.size(); il ++){
					if(nsort == sortList.get(il).registID){
						dailyData.add(sortList.get(il));
						sortList.remove(il);
						break;
					}
				}
			}
		}

		// Inserting at for_count, not appending, puts the unmatched entries ahead of the ordered
		// ones, keeping their original relative order.
		for(; for_count < sortList.size(); for_count++){
			dailyData.add(for_count, sortList.get(for_count));
		}
	}

	/**
	 * Tells whether the shown month reaches the sixth row (cells 35–41). That holds when 42 -
	 * markEndDay < 7, that is markEndDay > 35: 37 gives 5 and true, 33 gives 9 and false.
	 */
	private boolean calEndVisible(int markEndDay){
		boolean isShowEndWeek = false;

		for(int iloop=0; iloop<arrDayID.length ;iloop++) {
			if(markEndDay <= iloop){
				if(arrDayID.length - markEndDay < 7) isShowEndWeek = true;
				break;
			}
		}

		return isShowEndWeek;
	}

	/**
	 * Resets one memo slot to empty text, normal size, no horizontal squeeze, normal colour and a
	 * transparent background, which setText relies on for short texts.
	 */
	private void clearLabel(Context context, int textID){
		remoteViews.setTextViewText(textID, "");
		remoteViews.setFloat(textID, "setTextSize", getTextSize(context, TEXT_NORMAL));
		remoteViews.setFloat(textID, "setTextScaleX", 1.0f);
		remoteViews.setTextColor(textID, CSHeader.ColorNormal);
		remoteViews.setInt(textID, "setBackgroundColor", 0);
	}

	/**
	 * Holidays always take the holiday colour. Otherwise the column sets the colour: with a Sunday
	 * start, column 0 is Sunday and column 6 Saturday; with any other start, column 6 is Sunday
	 * and column 5 Saturday. curMonth chooses between full and the dimmer variants used for
	 * neighbouring months.
	 */
	private void setDayColor(int id, boolean isHolly, int index, boolean curMonth){
		if(CSHeader.gStartWeek == 0){
			if(isHolly) {
				remoteViews.setTextColor(id, curMonth ? CSHeader.ColorHolly : CSHeader.ColorHolly3);
			}else if(index % 7 == 0) {
				remoteViews.setTextColor(id, curMonth ? CSHeader.ColorHolly : CSHeader.ColorHolly3);
			}else if(index % 7 == 6) {
				remoteViews.setTextColor(id, curMonth ? CSHeader.ColorSat : CSHeader.ColorSat3);
			}else {
				remoteViews.setTextColor(id, curMonth ? CSHeader.ColorNormal : CSHeader.ColorNormal4);
			}
		}else{
			if(isHolly) {
				remoteViews.setTextColor(id, curMonth ? CSHeader.ColorHolly : CSHeader.ColorHolly3);
			}else if(index % 7 == 6) {
				remoteViews.setTextColor(id, curMonth ? CSHeader.ColorHolly : CSHeader.ColorHolly3);
			}else if(index % 7 == 5) {
				remoteViews.setTextColor(id, curMonth ? CSHeader.ColorSat : CSHeader.ColorSat3);
			}else {
				remoteViews.setTextColor(id, curMonth ? CSHeader.ColorNormal : CSHeader.ColorNormal4);
			}
		}
	}

	/**
	 * Walks the day's tags in order and writes each shown type into the next free slot, returning
	 * the slot index after the last one written. nHolly 0 needs isShowHoli, 2 needs isShow24S and
	 * 1 needs isShowETC. Tags are skipped once all three slots are used or when a tag is empty.
	 */
	private int setHolyLabel(Context context, int[] textIDs, SunDay sday, int counter){
		int ic = counter;
		for(int iloop = 0; iloop < sday.nTagCnt; iloop++){
			if(sday.tag[iloop].length() > 0 && textIDs.length > ic){
				// 휴일
				if(isShowHoli && sday.nHolly[iloop] == 0){
					setHolyLabel(context, textIDs[ic], sday.tag[iloop], sday.nHolly[iloop]);
					ic ++;
				// 24절기
				}else if(isShow24S && sday.nHolly[iloop] == 2){
					setHolyLabel(context, textIDs[ic], sday.tag[iloop], sday.nHolly[iloop]);
					ic ++;
				// 기타
				}else if(isShowETC && sday.nHolly[iloop] == 1){
					setHolyLabel(context, textIDs[ic], sday.tag[iloop], sday.nHolly[iloop]);
					ic ++;
				}
			}
		}
		return ic;
	}
	/**
	 * Draws one tag label: type 0 uses the holiday label colour and other types the second normal
	 * colour, and TEXT_HOLLY replaces the length-based size setText chose.
	 */
	private void setHolyLabel(Context context, int textID, String text, int type) {
		setText(context, textID, text, 0);

		if (type == 0) remoteViews.setTextColor(textID, CSHeader.ColorHolly2);
		else remoteViews.setTextColor(textID, CSHeader.ColorNormal2);
		remoteViews.setFloat(textID, "setTextSize", getTextSize(context, TEXT_HOLLY));
	}

	/**
	 * Formats the lunar date as "(month.dd)", so lunar month 3 day 5 gives "(3.05)"; a leap month
	 * is prefixed with the language's leap word.
	 */
	private void setLunaLabel( Context context, int textID, LunaDate lunarDate ) {
		String lstrLunar = indexLanguge == App.KOR ? "윤" : "leap";
		String strDateL = lunarDate.isLeaf ? String.format("("+lstrLunar+"%d.%02d)",lunarDate.month, lunarDate.day) : String.format("(%d.%02d)",lunarDate.month, lunarDate.day);
		remoteViews.setTextViewText(textID, strDateL);
		remoteViews.setTextColor(textID, CSHeader.CTextDLGray);
		remoteViews.setFloat(textID, "setTextSize", getTextSize(context, TEXT_HOLLY));
	}

	/**
	 * Sets the text and background, shrinking size and horizontal scale as the count from
	 * BRUtil.getStringCnt grows: over 7 uses TEXT_SMALL7 at 0.73, down to over 4 with TEXT_SMALL4
	 * at 0.96. Counts of 4 or less keep the size and scale set by clearLabel.
	 */
	private void setText(Context context, int textID, String text, int color){
		remoteViews.setTextViewText(textID, text);

		float countChar = BRUtil.getStringCnt(text);
		if(countChar > 7){
			remoteViews.setFloat(textID, "setTextSize", getTextSize(context, TEXT_SMALL7));
			remoteViews.setFloat(textID, "setTextScaleX", 0.73f);
		}else if(countChar > 6){
			remoteViews.setFloat(textID, "setTextSize", getTextSize(context, TEXT_SMALL6));
			remoteViews.setFloat(textID, "setTextScaleX", 0.79f);
		}else if(countChar > 5){
			remoteViews.setFloat(textID, "setTextSize", getTextSize(context, TEXT_SMALL5));
			remoteViews.setFloat(textID, "setTextScaleX", 0.87f);
		}else if(countChar > 4){
			remoteViews.setFloat(textID, "setTextSize", getTextSize(context, TEXT_SMALL4));
			remoteViews.setFloat(textID, "setTextScaleX", 0.96f);
		}

		remoteViews.setInt(textID, "setBackgroundColor", color);
	}

	/**
	 * Returns a text size for the stored level (0 to 4, default 2) and the given TEXT_ kind.
	 * Example: level 2 with TEXT_DAY gives 16.
	 */
	private float getTextSize(Context context, int kind){
		int textSize = CSDataCtrl.getPFC(context).getInt(CSDataCtrl.KEY_TEXT_SIZE_W, 2);

		if(textSize == 0){ // sm
			switch (kind){
				case TEXT_MONTH:
					return 16.5f;
				case TEXT_DAY:
					return 13f;
				case TEXT_NORMAL:
					return 9f;
				case TEXT_SMALL4:
					return 8.4f;
				case TEXT_SMALL5:
					return 8f;
				case TEXT_SMALL6:
					return 7.6f;
				case TEXT_SMALL7:
					return 7.2f;
				case TEXT_HOLLY:
					return 8.4f;
			}
		}else if(textSize == 1){ // md
			switch (kind){
				case TEXT_MONTH:
					return 18f;
				case TEXT_DAY:
					return 14.5f;
				case TEXT_NORMAL:
					return 10.2f;
				case TEXT_SMALL4:
					return 9.7f;
				case TEXT_SMALL5:
					return 9.2f;
				case TEXT_SMALL6:
					return 8.7f;
				case TEXT_SMALL7:
					return 8.2f;
				case TEXT_HOLLY:
					return 9.2f;
			}
		}else if(textSize == 2){ // lg
			switch (kind){
				case TEXT_MONTH:
					return 21f;
				case TEXT_DAY:
					return 16f;
				case TEXT_NORMAL:
					return 11.5f;
				case TEXT_SMALL4:
					return 11f;
				case TEXT_SMALL5:
					return 10.5f;
				case TEXT_SMALL6:
					return 10f;
				case TEXT_SMALL7:
					return 9.5f;
				case TEXT_HOLLY:
					return 10.6f;
			}
		}else if(textSize == 3){ // xlg
			switch (kind){
				case TEXT_MONTH:
					return 23.5f;
				case TEXT_DAY:
					return 17.5f;
				case TEXT_NORMAL:
					return 13f;
				case TEXT_SMALL4:
					return 12.3f;
				case TEXT_SMALL5:
					return 11.6f;
				case TEXT_SMALL6:
					return 11f;
				case TEXT_SMALL7:
					return 10.4f;
			}
		}else if(textSize == 4){ // hg
			switch (kind){
				case TEXT_MONTH:
					return 25f;
				case TEXT_DAY:
					return 20f;
				case TEXT_NORMAL:
					return 15.2f;
				case TEXT_SMALL4:
					return 14.3f;
				case TEXT_SMALL5:
					return 13.5f;
				case TEXT_SMALL6:
					return 12.8f;
				case TEXT_HOLLY:
					return 13.2f;
			}
		}

		// Reached for a level outside 0–4 or a kind that level lists no case for, such as
		// TEXT_HOLLY at level 3 or TEXT_SMALL7 at level 4, which all get 12.
		return 12.0f;
	}

    /**
     * Send broadcast to update widget
     */
    public static void updateWidgetView(Context context, AppWidgetManager appWidgetManager, int widgetId) {
		// The broadcast is explicit to this class and carries no widget ids, so onReceive's
		// ACTION_APPWIDGET_UPDATE branch does the redraw; the manager and id arguments are not
		// used in building it.
		try{
			Intent intent = new Intent(context, CalendarPV5_5.class);
			intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
			context.sendBroadcast(intent);
		}catch (RuntimeException e){e.printStackTrace();}
    }
}
