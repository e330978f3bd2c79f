/*
 * Drives a home-screen widget that shows one day's schedule entries, plus optional yesterday and
 * tomorrow panels, with an optional password lock. AppWidgetProvider creates a new receiver
 * instance for each broadcast, so every entry point first rebuilds the RemoteViews via
 * initSetting, applies the lock state with hideLock, and fills the lists with setData. Only then
 * does it act on the broadcast's action and push the views to every instance of this provider.
 * State that must survive between broadcasts lives in static fields (the shown date, the lock
 * flag, row counts) and in the preference store reached through CSDataCtrl.getPFC. Each list is
 * built the same way: checkRepeat and checkLuna gather the day's entries, table-id filtering and
 * sorting follow, then clearData and the row-level setData write up to a fixed number of rows.
 */
package com.jaldalor.cstandard.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RemoteViews;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.calutil.SunDay;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.app.common.CSDataCtrl;
import com.talbetec.app.common.CSHeader;
import com.talbetec.app.common.CSTheme;
import com.talbetec.app.format.DailyData;
import com.talbetec.app.format.RegistData;
import com.talbetec.app.view.DailyPopup;
import com.jaldalor.cstandard.MainActivity;
import com.jaldalor.cstandard.R;
import com.jaldalor.cstandard.WidgetDailyActivity;
import com.jaldalor.cstandard.WidgetPasswordActivity;
import com.jaldalor.cstandard.WidgetSelectCalActivity;
import com.jaldalor.cstandard.WidgetSetActivity;

import java.util.ArrayList;

/**
 * Every button in the layout broadcasts one of the ACTION_* strings back to this class, and
 * onReceive dispatches on them, so a new button needs both a constant here and a branch there.
 */
public class DailyWidget extends AppWidgetProvider {
	/**
	 * True means the lists may be drawn. It is recomputed from KEY_SWIDTH_PW (password enabled)
	 * and KEY_PW_OK (unlocked) on each update and receive, because a static value does not outlive
	 * the process.
	 */
	public static boolean isPasswordOK = false;
	/**
	 * Matched against incoming actions in onReceive so that resizing or reconfiguring a widget
	 * re-locks it when a password is set.
	 */
	public static final String APPWIDGET_UPDATE_OPTIONS = "android.appwidget.action.APPWIDGET_UPDATE_OPTIONS";
	/**
	 * Holds the transparency percentage last read by changeBackColor, in the range the
	 * KEY_WIDGET_DAILY_T preference stores (default 50).
	 */
	private static int m_backRate = -1;
	/**
	 * The one layout inflated into a fresh RemoteViews on every initSetting call.
	 */
	private static int LayoutID = R.layout.widget_daily;
	public static final String ACTION_RIGHT = "com.jaldalor.cstandard.widget.RIGHT";
	public static final String ACTION_LEFT = "com.jaldalor.cstandard.widget.LEFT";
	public static final String ACTION_MORE_CLICK = "com.jaldalor.cstandard.widget.ACTION_MORE_CLICK";
	public static final String ACTION_SEL_CAL_CLICK = "com.jaldalor.cstandard.widget.ACTION_SEL_CAL_CLICK";
	public static final String ACTION_WRITE_CLICK = "com.jaldalor.cstandard.widget.ACTION_WRITE_CLICK";
	public static final String ACTION_APPGOGO = "com.jaldalor.cstandard.widget.APPGOGO";
	public static final String ACTION_APPSET = "com.jaldalor.cstandard.widget.APPSET";
	public static final String ACTION_APPWRITE = "com.jaldalor.cstandard.widget.APPWRITE";
	public static final String ACTION_LOCK = "com.jaldalor.cstandard.widget.LOCK";
	public static final String ACTION_LOCK_GO = "com.jaldalor.cstandard.widget.LOCK_GO";

	public static final String ACTION_LIST_CLICK_T = "com.jaldalor.cstandard.widget.ACTION_LIST_CLICK_T";
	public static final String ACTION_LIST_CLICK_Y = "com.jaldalor.cstandard.widget.ACTION_LIST_CLICK_Y";
	public static final String ACTION_LIST_CLICK_N = "com.jaldalor.cstandard.widget.ACTION_LIST_CLICK_N";
	
	/**
	 * Rebuilt by initSetting on each broadcast because the receiver instance does not persist.
	 * Every method that sets views assumes initSetting has already run.
	 */
	private RemoteViews remoteViews;
	/**
	 * Identifies all placed instances of this provider, so one updateAppWidget call refreshes
	 * every copy of the widget.
	 */
	private ComponentName recordWidget;
	/**
	 * The date the main list shows. It is null until the first update or receive, which then fill
	 * it with today or with a date saved in preferences. changeDate keeps it between 1930-01-01
	 * and 2100-12-31.
	 */
	private static DateForm curDate = null;
	
	/**
	 * Number of today rows to show, from KEY_WIDGET_DAILY_C (default 6). Rows at or beyond this
	 * index are hidden, and it caps how many entries are drawn before the "more (+n)" label
	 * appears.
	 */
	private static int m_list_count = 0;
	/**
	 * Row cap for the yesterday and tomorrow panels. It is kept at 4, the length of the Y and T id
	 * arrays, so setDataYT never indexes past them.
	 */
	private static int m_list_countYT = 4;
	
	/**
	 * The five arrays of nine ids are parallel: index i in each names a part of the same today row
	 * (container, color bar, category, title, content, divider). Their shared length of nine is
	 * the most rows KEY_WIDGET_DAILY_C can usefully request.
	 */
	private static final int[] arrLayoutID = new int[] {
		R.id.layout_list1, R.id.layout_list2, R.id.layout_list3,
		R.id.layout_list4, R.id.layout_list5, R.id.layout_list6,
		R.id.layout_list7, R.id.layout_list8, R.id.layout_list9 };
	
	private static final int[] arrColorID = new int[] {
		R.id.list_color1, R.id.list_color2, R.id.list_color3,
		R.id.list_color4, R.id.list_color5, R.id.list_color6,
		R.id.list_color7, R.id.list_color8, R.id.list_color9};
	
	private static final int[] arrTextID1 = new int[] {
		R.id.list_tv1_1, R.id.list_tv2_1, R.id.list_tv3_1,
		R.id.list_tv4_1, R.id.list_tv5_1, R.id.list_tv6_1,
		R.id.list_tv7_1, R.id.list_tv8_1, R.id.list_tv9_1 };
	
	private static final int[] arrTextID2 = new int[] {
		R.id.list_tv1_2, R.id.list_tv2_2, R.id.list_tv3_2,
		R.id.list_tv4_2, R.id.list_tv5_2, R.id.list_tv6_2,
		R.id.list_tv7_2, R.id.list_tv8_2, R.id.list_tv9_2 };
	
	private static final int[] arrTextID3 = new int[] {
		R.id.list_tv1_3, R.id.list_tv2_3, R.id.list_tv3_3,
		R.id.list_tv4_3, R.id.list_tv5_3, R.id.list_tv6_3,
		R.id.list_tv7_3, R.id.list_tv8_3, R.id.list_tv9_3 };
	
	private static final int[] arrLineID = new int[] {
		R.id.list_line1, R.id.list_line2, R.id.list_line3,
		R.id.list_line4, R.id.list_line5, R.id.list_line6,
		R.id.list_line7, R.id.list_line8, R.id.list_line9 };
	
	/**
	 * Parallel four-slot id sets for the yesterday (Y) and tomorrow (T) panels, laid out the same
	 * way as the today arrays.
	 */
	private static final int[] arrColorIDY = new int[] {
		R.id.list_color_y1, R.id.list_color_y2, R.id.list_color_y3, R.id.list_color_y4 };
	
	private static final int[] arrTextIDY1 = new int[] {
		R.id.list_tv_y1_1, R.id.list_tv_y2_1, R.id.list_tv_y3_1, R.id.list_tv_y4_1 };
	
	private static final int[] arrTextIDY2 = new int[] {
		R.id.list_tv_y1_2, R.id.list_tv_y2_2, R.id.list_tv_y3_2, R.id.list_tv_y4_2 };
	
	private static final int[] arrTextIDY3 = new int[] {
		R.id.list_tv_y1_3, R.id.list_tv_y2_3, R.id.list_tv_y3_3, R.id.list_tv_y4_3 };
	
	private static final int[] arrLineIDY = new int[] {
		R.id.list_line_y1, R.id.list_line_y2, R.id.list_line_y3, R.id.list_line_y4 };
	
	private static final int[] arrColorIDT = new int[] {
		R.id.list_color_t1, R.id.list_color_t2, R.id.list_color_t3, R.id.list_color_t4 };
	
	private static final int[] arrTextIDT1 = new int[] {
		R.id.list_tv_t1_1, R.id.list_tv_t2_1, R.id.list_tv_t3_1, R.id.list_tv_t4_1 };
	
	private static final int[] arrTextIDT2 = new int[] {
		R.id.list_tv_t1_2, R.id.list_tv_t2_2, R.id.list_tv_t3_2, R.id.list_tv_t4_2 };
	
	private static final int[] arrTextIDT3 = new int[] {
		R.id.list_tv_t1_3, R.id.list_tv_t2_3, R.id.list_tv_t3_3, R.id.list_tv_t4_3 };
	
	private static final int[] arrLineIDT = new int[] {
		R.id.list_line_t1, R.id.list_line_t2, R.id.list_line_t3, R.id.list_line_t4 };
	
	/**
	 * Each size table has five entries and is indexed by the KEY_WIDGET_DAILY_S preference, which
	 * must stay between 0 and 4. The default index 2 gives sizes 20, 18, 17, 16 and 15 across the
	 * five tables.
	 */
	private static final float[] arrTextSizeT  = new float[]{ 16, 18, 20, 22, (float) 24.5 };
	private static final float[] arrTextSizeLT = new float[]{ (float) 15.5, (float) 16.5, 18, 19, 20 }; // 오늘
	private static final float[] arrTextSizeL  = new float[]{ 14, (float) 15.5, 17, 19, (float) 21.5 }; // 어제 내일
	private static final float[] arrTextSizeS  = new float[]{ 13, (float) 14.5, 16, 18, 20 };
	private static final float[] arrTextSizeN  = new float[]{ 12, (float) 13.5, 15, 17, 19 };
	
	/**
	 * Runs on first placement and on each periodic or requested update. A date stored under
	 * KEY_WIDGET_DAILY (written before the password screen opens) is shown once and then cleared,
	 * so later updates fall back to today.
	 */
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {//최초생성하거나 update되었을때 실행되는 메소드
		super.onUpdate(context, appWidgetManager, appWidgetIds);
		// Unlocked unless a password is enabled, in which case the saved unlock flag decides.
		isPasswordOK = true;
		if(CSDataCtrl.getPFC(context).getBoolean("KEY_SWIDTH_PW", false)){
			isPasswordOK = CSDataCtrl.getPFC(context).getBoolean("KEY_PW_OK", false);
		}
		String m_getD = CSDataCtrl.getPFC(context).getString("KEY_WIDGET_DAILY", "");
		if(m_getD.length() > 0){
			curDate = new DateForm(m_getD);
			// The stored date is consumed here so that it only restores the view for the single
			// redraw after the password screen.
			CSDataCtrl.getPFC(context).setString("KEY_WIDGET_DAILY", "");
			CSDataCtrl.getPFC(context).commit();
		}else{
			curDate = CalendarUtils.getTodayYMD();
		}
		initSetting(context);
		hideLock(context, isPasswordOK);
		// A null table list means no table filter is saved, and setData then keeps only entries
		// whose table id is at most ALL_MEMO_ID.
		ArrayList<Integer> arrID = getTableID(context);
		setData(context, arrID);
	}

	/**
	 * super.onReceive routes the standard widget actions to onUpdate and the other callbacks
	 * first. After that the views are rebuilt here, the action is handled, and the final
	 * updateAppWidget call pushes whatever remoteViews holds at the end.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);
		String action = intent.getAction();
		
		// A fresh process may deliver a click before any onUpdate, and several branches below call
		// curDate.toString().
		if(curDate==null){
			curDate = CalendarUtils.getTodayYMD();
		} 

		// The lock state is reread from preferences, because the static flag is lost with the
		// process.
		isPasswordOK = !CSDataCtrl.getPFC(context).getBoolean("KEY_SWIDTH_PW", false)
				|| CSDataCtrl.getPFC(context).getBoolean("KEY_PW_OK", false);
		// The views are rebuilt before the action branches, so each branch only changes what it
		// needs on top of a fully drawn widget.
		initSetting(context);
		hideLock(context, isPasswordOK);
		setData(context, getTableID(context));

		if (ACTION_APPGOGO.equals(action)) {
			//메인으로 이동
			Intent iStart = new Intent(context, MainActivity.class);
			iStart.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(iStart);
		} else if (ACTION_APPSET.equals(action)) {
			//환경설정
			Intent iStart = new Intent(context, WidgetSetActivity.class);
			iStart.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// Tells the settings screen which widget type opened it, via the shared preference
			// store.
			CSDataCtrl.getPFC(context).setString("KEY_SHOW_TYPE", "KEY_DAILY");
			CSDataCtrl.getPFC(context).commit();
			context.startActivity(iStart);
		} else if (ACTION_LOCK.equals(action)) {
			//암호화면
			showLockActivity(context);
		} else if (ACTION_LOCK_GO.equals(action)) {
			// 잠금
			isPasswordOK = false;
			CSDataCtrl.getPFC(context).setBoolean("KEY_PW_OK", false);
			CSDataCtrl.getPFC(context).commit(); 
			// Only the lock overlay is changed here; the lists drawn a few lines earlier are
			// covered by the overlay that hideLock makes visible.
			hideLock(context, isPasswordOK);
		} else if (ACTION_APPWRITE.equals(action) || ACTION_WRITE_CLICK.equals(action)) {
			//일정작성 
			if(CSDataCtrl.getPFC(context).getBoolean("KEY_SWIDTH_PW", false) == false
					|| isPasswordOK){
				Intent iStart = new Intent(context, WidgetDailyActivity.class);
				iStart.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// The date travels as its string form, which the opened activity is expected to
				// parse back.
				iStart.putExtra("KEY_WIDGET_DAILY", curDate.toString());
				iStart.putExtra("KEY_SHOW_TYPE", "KEY_REGIST");
				context.startActivity(iStart);
			}
		} else if(ACTION_SEL_CAL_CLICK.equals(action)){
			//날짜 선택
			Intent iStart = new Intent(context, WidgetSelectCalActivity.class);
			iStart.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			iStart.putExtra("KEY_WIDGET_DAILY", curDate.toString());
			context.startActivity(iStart);
		} else if (ACTION_LEFT.equals(action)) {
			//좌로
			changeDate(true, context);
		} else if (ACTION_RIGHT.equals(action)) {
			//우로 
			changeDate(false, context);
		}  else if(ACTION_MORE_CLICK.equals(action)){
			//일정 더 보기
			Intent iStart = new Intent(context, WidgetDailyActivity.class);
			iStart.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			iStart.putExtra("KEY_WIDGET_DAILY",  curDate.toString());
			context.startActivity(iStart);
		}  else if(ACTION_LIST_CLICK_T.equals(action)){
			//일정 더 보기
			Intent iStart = new Intent(context, WidgetDailyActivity.class);
			iStart.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			iStart.putExtra("KEY_WIDGET_DAILY",  curDate.toString());
			context.startActivity(iStart);
		}  else if(ACTION_LIST_CLICK_Y.equals(action)){
			//일정 더 보기
			Intent iStart = new Intent(context, WidgetDailyActivity.class);
			iStart.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// Opens the day before the shown date, since the Y rows belong to the yesterday panel.
			iStart.putExtra("KEY_WIDGET_DAILY",  CalendarUtils.getPreDay(curDate).toString());
			context.startActivity(iStart);
		}  else if(ACTION_LIST_CLICK_N.equals(action)){
			//일정 더 보기
			Intent iStart = new Intent(context, WidgetDailyActivity.class);
			iStart.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			iStart.putExtra("KEY_WIDGET_DAILY",  CalendarUtils.getNextDay(curDate).toString());
			context.startActivity(iStart);
		} else if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action)) {
			//위젯이 업데이트 됬을때 응답
			// Drawn at the top, with the stored lock state.
		} else if(APPWIDGET_UPDATE_OPTIONS.equals(action)){
			//위젯 옵션 변경시
			isPasswordOK = true;
			if(CSDataCtrl.getPFC(context).getBoolean("KEY_SWIDTH_PW", false)){
				isPasswordOK = false;
				CSDataCtrl.getPFC(context).setBoolean("KEY_PW_OK", false);
				CSDataCtrl.getPFC(context).commit();
			}
			hideLock(context, isPasswordOK);
		} else if (AppWidgetManager.ACTION_APPWIDGET_DELETED.equals(action) ) {
			//위젯이 삭제됫을때 응답
		} else if (AppWidgetManager.ACTION_APPWIDGET_ENABLED.equals(action) ) {
			//위젯이 처음 1번생성시 응답
			isPasswordOK = true;
			// The colors are applied again to the views built above. Clearing KEY_PW_OK makes the
			// next rebuild show the lock when a password is enabled.
			changeBackColor(context);
			if(CSDataCtrl.getPFC(context).getBoolean("KEY_SWIDTH_PW", false)){
				isPasswordOK = false;
				CSDataCtrl.getPFC(context).setBoolean("KEY_PW_OK", false);
				CSDataCtrl.getPFC(context).commit();
			}
		} else if (AppWidgetManager.ACTION_APPWIDGET_DISABLED.equals(action)) {
			//위젯이 모두 삭제됬을때 응답
		}

		// Refreshed so the update targets every instance of this provider.
		recordWidget = new ComponentName(context, DailyWidget.class);

		// updateAppWidget can throw at runtime, for instance when the views are too large to send.
		// The exception is printed so the receiver returns normally.
		try {
			AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
			appWidgetManager.updateAppWidget(recordWidget, remoteViews);
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	}
	

	/**
	 * Builds a new RemoteViews and wires every click target. It then applies theme colors, row
	 * visibility from KEY_WIDGET_DAILY_C and text sizes from KEY_WIDGET_DAILY_S. It must run
	 * before hideLock or setData, which both write into the remoteViews created here.
	 */
	private void initSetting(Context context){
		
		recordWidget = new ComponentName(context, DailyWidget.class);
		remoteViews = new RemoteViews(context.getPackageName(), LayoutID);
		Intent gogo_p = new Intent(context, DailyWidget.class);
		gogo_p.setAction(ACTION_APPGOGO);
		// All PendingIntents use request code 0 but carry different actions, so each action gets
		// its own PendingIntent. Identical intents such as the nine row clicks resolve to one
		// shared PendingIntent.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, gogo_p, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
		remoteViews.setOnClickPendingIntent(R.id.btn_app_gogo_p, pendingIntent);

		Intent gogo_g = new Intent(context, DailyWidget.class);
		gogo_g.setAction(ACTION_APPGOGO);
		PendingIntent pendingIntent_g = PendingIntent.getBroadcast(context, 0, gogo_g, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
		remoteViews.setOnClickPendingIntent(R.id.btn_app_gogo_g, pendingIntent_g);
		
		Intent set_p = new Intent(context, DailyWidget.class);
		set_p.setAction(ACTION_APPSET);
		PendingIntent pendingIntent1 = PendingIntent.getBroadcast(context, 0, set_p, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
		remoteViews.setOnClickPendingIntent(R.id.btn_app_set_p, pendingIntent1);

		Intent set_g = new Intent(context, DailyWidget.class);
		set_g.setAction(ACTION_APPSET);
		PendingIntent pendingIntent1_g = PendingIntent.getBroadcast(context, 0, set_g, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
		remoteViews.setOnClickPendingIntent(R.id.btn_app_set_g, pendingIntent1_g);

		Intent wirte_p = new Intent(context, DailyWidget.class);
		wirte_p.setAction(ACTION_APPWRITE);
		PendingIntent pendingIntent2 = PendingIntent.getBroadcast(context, 0, wirte_p, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
		remoteViews.setOnClickPendingIntent(R.id.btn_app_write_p, pendingIntent2);

		Intent wirte_g = new Intent(context, DailyWidget.class);
		wirte_g.setAction(ACTION_APPWRITE);
		PendingIntent pendingIntent2_g = PendingIntent.getBroadcast(context, 0, wirte_g, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
		remoteViews.setOnClickPendingIntent(R.id.btn_app_write_g, pendingIntent2_g);
		
		Intent selectDate = new Intent(context, DailyWidget.class);
		selectDate.setAction(ACTION_SEL_CAL_CLICK);
		PendingIntent pendingSelectD = PendingIntent.getBroadcast(context, 0, selectDate, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
		remoteViews.setOnClickPendingIntent(R.id.text_day, pendingSelectD);
		
		Intent leftMonth_p = new Intent(context, DailyWidget.class);
		leftMonth_p.setAction(ACTION_LEFT);
		PendingIntent leftPendingIntent = PendingIntent.getBroadcast(context, 0, leftMonth_p, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
		remoteViews.setOnClickPendingIntent(R.id.btn_left_month_p, leftPendingIntent);

		Intent leftMonth_g = new Intent(context, DailyWidget.class);
		leftMonth_g.setAction(ACTION_LEFT);
		PendingIntent leftPendingIntent_g = PendingIntent.getBroadcast(context, 0, leftMonth_g, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
		remoteViews.setOnClickPendingIntent(R.id.btn_left_month_g, leftPendingIntent_g);
		
		Intent rightMonth_p = new Intent(context, DailyWidget.class);
		rightMonth_p.setAction(ACTION_RIGHT); 
		PendingIntent rightPendingIntent = PendingIntent.getBroadcast(context, 0, rightMonth_p, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
		remoteViews.setOnClickPendingIntent(R.id.btn_right_month_p, rightPendingIntent);

		Intent rightMonth_g = new Intent(context, DailyWidget.class);
		rightMonth_g.setAction(ACTION_RIGHT); 
		PendingIntent rightPendingIntent_g = PendingIntent.getBroadcast(context, 0, rightMonth_g, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
		remoteViews.setOnClickPendingIntent(R.id.btn_right_month_g, rightPendingIntent_g);
		
		Intent lock = new Intent(context, DailyWidget.class);
		lock.setAction(ACTION_LOCK);
		PendingIntent lockIntent = PendingIntent.getBroadcast(context, 0, lock, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
		remoteViews.setOnClickPendingIntent(R.id.btn_lock, lockIntent);
		
		Intent lock_go = new Intent(context, DailyWidget.class);
		lock_go.setAction(ACTION_LOCK_GO);
		PendingIntent lock_go_Intent = PendingIntent.getBroadcast(context, 0, lock_go, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
		remoteViews.setOnClickPendingIntent(R.id.btn_lock_go, lock_go_Intent);

		Intent more_click = new Intent(context, DailyWidget.class);
		more_click.setAction(ACTION_MORE_CLICK);
		PendingIntent moreIntent = PendingIntent.getBroadcast(context, 0, more_click, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
		remoteViews.setOnClickPendingIntent(R.id.list_more, moreIntent);
		
		Intent write_click = new Intent(context, DailyWidget.class);
		write_click.setAction(ACTION_WRITE_CLICK);
		PendingIntent writeIntent = PendingIntent.getBroadcast(context, 0, write_click, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
		remoteViews.setOnClickPendingIntent(R.id.text_write2, writeIntent);

		// Every today row sends the same action. A tap therefore opens the whole day rather than
		// the tapped entry.
		for(int i=0; i<arrLayoutID.length;i++){
			Intent more_click1 = new Intent(context, DailyWidget.class);
			more_click1.setAction(ACTION_LIST_CLICK_T);
			PendingIntent moreIntent1 = PendingIntent.getBroadcast(context, 0, more_click1, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
			remoteViews.setOnClickPendingIntent(arrLayoutID[i], moreIntent1);
		}
		
		for(int i=0;i<arrColorIDY.length;i++){
			Intent more_click2 = new Intent(context, DailyWidget.class);
			more_click2.setAction(ACTION_LIST_CLICK_Y);
			PendingIntent moreIntentY = PendingIntent.getBroadcast(context, 0, more_click2, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
			// In the yesterday and tomorrow panels only the third text view of each row is
			// clickable, and the loop bound of 4 matches every Y and T array.
			remoteViews.setOnClickPendingIntent(arrTextIDY3[i], moreIntentY);

			Intent more_click3 = new Intent(context, DailyWidget.class);
			more_click3.setAction(ACTION_LIST_CLICK_N);
			PendingIntent moreIntentN = PendingIntent.getBroadcast(context, 0, more_click3, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
			remoteViews.setOnClickPendingIntent(arrTextIDT3[i], moreIntentN);
		}

		//기본 메뉴 보이기
		remoteViews.setViewVisibility(R.id.layout_main, View.VISIBLE);
		remoteViews.setViewVisibility(R.id.layout_top, View.VISIBLE);
		
		// The lock button is only offered when a password is enabled. hideLock later hides it
		// again while the widget is locked.
		if(CSDataCtrl.getPFC(context).getBoolean("KEY_SWIDTH_PW", false)){
			remoteViews.setViewVisibility(R.id.btn_lock_go, View.VISIBLE); 
		} else {
			remoteViews.setViewVisibility(R.id.btn_lock_go, View.GONE);
		} 
		
		// Called after the views exist, because changeBackColor writes into remoteViews.
		changeBackColor(context);
		
		// Reloaded on every build so a changed row count takes effect on the next broadcast. With
		// the default of 6, rows 0 to 5 and their dividers show and rows 6 to 8 are GONE.
		m_list_count  = CSDataCtrl.getPFC(context).getInt("KEY_WIDGET_DAILY_C", 6);
		m_list_countYT = 4;
		
		for(int i=0; i<arrLayoutID.length;i++){
			if(i < m_list_count){
				remoteViews.setViewVisibility(arrLayoutID[i], View.VISIBLE);
				remoteViews.setViewVisibility(arrLineID[i], View.VISIBLE);
			}else{
				remoteViews.setViewVisibility(arrLayoutID[i], View.GONE);
				remoteViews.setViewVisibility(arrLineID[i], View.GONE);
			}
		}
		
		// Used as a direct array index, so a stored value outside 0 to 4 would throw
		// ArrayIndexOutOfBoundsException.
		int m_tSize = CSDataCtrl.getPFC(context).getInt("KEY_WIDGET_DAILY_S", 2);
		
		remoteViews.setFloat(R.id.text_day, "setTextSize", arrTextSizeLT[m_tSize]);

		remoteViews.setFloat(R.id.label_title_yesterday, "setTextSize", arrTextSizeL[m_tSize]);
		remoteViews.setFloat(R.id.label_title_tomorow, "setTextSize", arrTextSizeL[m_tSize]);
		remoteViews.setFloat(R.id.text_write1, "setTextSize", arrTextSizeT[m_tSize]);
		remoteViews.setFloat(R.id.text_write2, "setTextSize", arrTextSizeT[m_tSize]);
		remoteViews.setFloat(R.id.list_more, "setTextSize", arrTextSizeL[m_tSize]);
		
		for(int i=0;i<arrLayoutID.length;i++){
			remoteViews.setFloat(arrTextID1[i], "setTextSize", arrTextSizeS[m_tSize]);
			remoteViews.setFloat(arrTextID2[i], "setTextSize", arrTextSizeL[m_tSize]);
			remoteViews.setFloat(arrTextID3[i], "setTextSize", arrTextSizeL[m_tSize]);
		}
		
		for(int i=0;i<arrColorIDY.length;i++){
			remoteViews.setFloat(arrTextIDY1[i], "setTextSize", arrTextSizeN[m_tSize]);
			remoteViews.setFloat(arrTextIDY2[i], "setTextSize", arrTextSizeS[m_tSize]);
			remoteViews.setFloat(arrTextIDY3[i], "setTextSize", arrTextSizeS[m_tSize]);

			remoteViews.setFloat(arrTextIDT1[i], "setTextSize", arrTextSizeN[m_tSize]);
			remoteViews.setFloat(arrTextIDT2[i], "setTextSize", arrTextSizeS[m_tSize]);
			remoteViews.setFloat(arrTextIDT3[i], "setTextSize", arrTextSizeS[m_tSize]);
		}
		
	}

	/**
	 * Turns the transparency percentage into the alpha byte of the background color and picks the
	 * panel and line colors for the pink theme or the other theme. It also shows only the button
	 * set (_p or _g) that matches the theme. It writes into remoteViews, so it must follow the
	 * RemoteViews creation in initSetting.
	 */
	private void changeBackColor(Context context) {
		int m_tmp = CSDataCtrl.getPFC(context).getInt("KEY_WIDGET_DAILY_T", 50);
		CSTheme.gTheme = CSDataCtrl.getPFC(context).getInt("THEME_COLOR", 0);
		String m_base = "FCF9F9";
		String m_base1 = "F28593";

		if(CSTheme.gTheme == CSTheme.THEME_PINK){
			m_base = "FCF9F9";
			m_base1 = "F28593";
		}else{
			m_base = "F9F9F9";
			m_base1 = "AAAAAA";
		}

		m_backRate = m_tmp;
		// 투명도(%)를 알파값으로 변환
		m_tmp = (m_tmp*255)/100;

		// The percentage is scaled to 0–255 with integer division: 50 gives 12750/100 = 127,
		// formatted as "7F". 100 gives "FF" and 0 gives "00", so the result always fits two hex
		// digits. BRUtil.dec then turns the 8-digit string into the color int.
		String m_result = String.format("%02X",m_tmp)+m_base;
		int m_color = BRUtil.dec(m_result);

		// Lines and dividers use a fixed alpha prefix, so the transparency setting only affects
		// the panel backgrounds.
		String m_result1 = "EE"+m_base1;
		int m_color1 = BRUtil.dec(m_result1);

		remoteViews.setInt(R.id.layout_main, "setBackgroundColor", m_color);
		remoteViews.setInt(R.id.layout_top, "setBackgroundColor", m_color);
		remoteViews.setInt(R.id.label_title_yesterday, "setBackgroundColor", m_color);
		remoteViews.setInt(R.id.label_title_tomorow, "setBackgroundColor", m_color); 
		
		remoteViews.setInt(R.id.line_top, "setBackgroundColor", m_color1);
		remoteViews.setInt(R.id.line_center, "setBackgroundColor", m_color1);
		remoteViews.setInt(R.id.label_line_yesterday, "setBackgroundColor", m_color1);
		remoteViews.setInt(R.id.label_line_tomorow, "setBackgroundColor", m_color1); 
		remoteViews.setInt(R.id.line_center2, "setBackgroundColor", m_color1); 
		
		// Exactly one of the two button sets is VISIBLE for any theme value, and initSetting wires
		// the same actions to both sets.
		if(CSTheme.gTheme == CSTheme.THEME_PINK){
			remoteViews.setViewVisibility(R.id.btn_app_gogo_p, View.VISIBLE);
			remoteViews.setViewVisibility(R.id.btn_app_set_p, View.VISIBLE);
			remoteViews.setViewVisibility(R.id.btn_app_write_p, View.VISIBLE);
			remoteViews.setViewVisibility(R.id.btn_left_month_p, View.VISIBLE);
			remoteViews.setViewVisibility(R.id.btn_right_month_p, View.VISIBLE);
			
			remoteViews.setViewVisibility(R.id.btn_app_gogo_g, View.GONE);
			remoteViews.setViewVisibility(R.id.btn_app_set_g, View.GONE);
			remoteViews.setViewVisibility(R.id.btn_app_write_g, View.GONE);
			remoteViews.setViewVisibility(R.id.btn_left_month_g, View.GONE);
			remoteViews.setViewVisibility(R.id.btn_right_month_g, View.GONE);
		}else{
			remoteViews.setViewVisibility(R.id.btn_app_gogo_p, View.GONE);
			remoteViews.setViewVisibility(R.id.btn_app_set_p, View.GONE);
			remoteViews.setViewVisibility(R.id.btn_app_write_p, View.GONE);
			remoteViews.setViewVisibility(R.id.btn_left_month_p, View.GONE);
			remoteViews.setViewVisibility(R.id.btn_right_month_p, View.GONE);

			remoteViews.setViewVisibility(R.id.btn_app_gogo_g, View.VISIBLE);
			remoteViews.setViewVisibility(R.id.btn_app_set_g, View.VISIBLE);
			remoteViews.setViewVisibility(R.id.btn_app_write_g, View.VISIBLE);
			remoteViews.setViewVisibility(R.id.btn_left_month_g, View.VISIBLE);
			remoteViews.setViewVisibility(R.id.btn_right_month_g, View.VISIBLE);
		}

	}

	/**
	 * Saves the shown date under KEY_WIDGET_DAILY before opening the password screen, so onUpdate
	 * can return to that date instead of today.
	 */
	private void showLockActivity(Context context){
		Intent m_Intent = new Intent(context, WidgetPasswordActivity.class);
		m_Intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		if(curDate == null){
			curDate = CalendarUtils.getTodayYMD();
		}
		CSDataCtrl.getPFC(context).setString("KEY_WIDGET_DAILY", curDate.toString());
		context.startActivity(m_Intent);
	}

	/**
	 * When unlocked, the overlay is removed and the lock button follows the password setting. When
	 * locked, the overlay covers the widget and the lock button is hidden, because the widget is
	 * already locked.
	 */
	private void hideLock(Context context, boolean m_isOK){
		if(m_isOK){
			remoteViews.setViewVisibility(R.id.layout_lock, View.GONE); 
			if(CSDataCtrl.getPFC(context).getBoolean("KEY_SWIDTH_PW", false)){
				remoteViews.setViewVisibility(R.id.btn_lock_go, View.VISIBLE); 
			} else {
				remoteViews.setViewVisibility(R.id.btn_lock_go, View.GONE);
			}
		}else{
			remoteViews.setViewVisibility(R.id.layout_lock, View.VISIBLE);
			remoteViews.setViewVisibility(R.id.btn_lock_go, View.GONE);
		}
	}

	/**
	 * Moves the shown date by one day and redraws the lists. A missing date or a year below 1 is
	 * treated as unset and replaced by today before the step.
	 */
	private void changeDate(boolean isPrevious, Context context){
		if(curDate== null || curDate.year < 1){
			curDate = CalendarUtils.getTodayYMD();
		} 
		if(isPrevious){
			curDate = CalendarUtils.getPreDay(curDate);
		}else{
			curDate = CalendarUtils.getNextDay(curDate);
		}
		// The date is clamped to the supported range. Stepping back from 1930-01-01 returns to
		// 1930-01-01, and stepping forward from 2100-12-31 stays there.
		if(curDate.year < 1930){
			curDate.year =1930;
			curDate.month = 1;
			curDate.day = 1;
		}else if(curDate.year > 2100){
			curDate.year = 2100;
			curDate.month = 12;
			curDate.day = 31;
		}
		ArrayList<Integer> arrID = getTableID(context);
		setData(context, arrID);
	}
	 
	/**
	 * Reads the comma-separated table ids chosen for the widget from KEY_TABLE_MENU_ID. It returns
	 * null when nothing is saved, and otherwise a list that may be empty.
	 */
	private ArrayList<Integer> getTableID(Context context){
		String m_table = CSDataCtrl.getPFC(context).getString("KEY_TABLE_MENU_ID", "");
		if(CSHeader.isEmpty(m_table)){
			return null;
		}
		// For example "3,x,7" yields three parts, each parsed by BRUtil.parseInteger, and only
		// values of at least ALL_MEMO_ID are kept.
		String []m_arrT = m_table.split(",");
		if(m_arrT != null && m_arrT.length > 0){
			ArrayList<Integer> arrID = new ArrayList<Integer>();
			for(int i=0; i<m_arrT.length; i++){
				int m_table_id = BRUtil.parseInteger(m_arrT[i]);
				// Ids below ALL_MEMO_ID are dropped. An empty result is treated by the callers the
				// same as null, so the default filter applies.
				if(m_table_id >= CSHeader.ALL_MEMO_ID){
					arrID.add(m_table_id);
				}
			}
			return arrID;
		}else{
			return null;
		}
	}

	/**
	 * Draws the date label and, when unlocked, the today list and the optional yesterday and
	 * tomorrow panels. Repeating and lunar entries are gathered, the selected tables filter them,
	 * they are sorted, and at most m_list_count rows are written.
	 */
	private void setData(Context context, ArrayList<Integer> arrID){
		// With no password the widget is always unlocked. With a password but no unlock, the
		// stored flag is cleared and the overlay is shown.
		if(CSDataCtrl.getPFC(context).getBoolean("KEY_SWIDTH_PW", false) == false){ 
			isPasswordOK = true;
		}else if(isPasswordOK == false){
			CSDataCtrl.getPFC(context).setBoolean("KEY_PW_OK", false);
			CSDataCtrl.getPFC(context).commit();
			hideLock(context, isPasswordOK);
		} 

		// Guards against an unset or invalid date before it is formatted and used to load data.
		if(curDate== null || curDate.year < 1){
			curDate = CalendarUtils.getTodayYMD();
		}

		// The date label is set even when locked, so the header still shows which day is selected.
		remoteViews.setTextViewText(R.id.text_day, CalendarUtils.getTextYMD(curDate));
		if(isPasswordOK){

			// 조회된 날짜에 등록된 일정이 있는지 로딩

			if(m_list_count==0){
				m_list_count  = CSDataCtrl.getPFC(context).getInt("KEY_WIDGET_DAILY_C", 6);
				m_list_countYT = 4; 
			}

			// When isLoadData reports true, loadAllMonthData runs before the single day is read.
			if(CSDataCtrl.getInstance(context).isLoadData()){
				CSDataCtrl.getInstance(context).loadAllMonthData();
			}
			DailyData m_day = CSDataCtrl.getInstance(context).loadDailyData(curDate);
			ArrayList<RegistData> arrRegist = new ArrayList<RegistData>();
			ArrayList<RegistData> arrRegistT = new ArrayList<RegistData>();
			// checkRepeat must run before checkLuna, because checkLuna skips lunar entries whose
			// registID is already in the list.
			checkRepeat(m_day, arrRegist);
			checkLuna(context, curDate, arrRegist);

			// Entries of kind KIND_THANK never appear. With a table list, one copy is added for
			// each selected id that matches: ALL_MEMO_ID matches any entry with tableID at most
			// ALL_MEMO_ID, and other ids match exactly. With no list, only entries with tableID at
			// most ALL_MEMO_ID pass.
			for(int i=0; i<arrRegist.size(); i++){
				if("KIND_THANK".equals(arrRegist.get(i).kind) == false){
					if(arrID!=null && arrID.size() > 0){
						for(int j=0; j<arrID.size(); j++){
							if(arrID.get(j) == CSHeader.ALL_MEMO_ID && arrRegist.get(i).tableID <= CSHeader.ALL_MEMO_ID){
								RegistData m_tmp = new RegistData(arrRegist.get(i));
								m_tmp.copy(arrRegist.get(i));
								arrRegistT.add(m_tmp);
							}else if(arrRegist.get(i).tableID == arrID.get(j)){
								RegistData m_tmp = new RegistData(arrRegist.get(i));
								m_tmp.copy(arrRegist.get(i));
								arrRegistT.add(m_tmp);
							}
						}
					}else{
						if(arrRegist.get(i).tableID <= CSHeader.ALL_MEMO_ID){
							RegistData m_tmp = new RegistData(arrRegist.get(i));
							m_tmp.copy(arrRegist.get(i));
							arrRegistT.add(m_tmp);
						}
					}
				}
			}
			// The global sort type comes first, a day-specific sortType of 0 or more overrides it,
			// and a value still negative falls back to type 1.
			int m_sort = CSDataCtrl.getPFC().getInt("KEY_DAILY_SORT", -1);
			if(m_day.sortType > -1){
				m_sort = m_day.sortType;
			}

			if(m_sort < 0){
				m_sort = 1;
			} 
			// A saved custom order for the day takes precedence over any sort type. sortForC
			// rebuilds arrRegistT from a copy of the filtered entries.
			if(CSHeader.isEmpty(m_day.sort) == false){
				ArrayList<RegistData> m_tmp = new ArrayList<RegistData>();
				m_tmp.addAll(arrRegistT);
				arrRegistT.clear();
				DailyPopup.sortForC(m_day.sort, arrRegistT, m_tmp);
			}else{
				DailyPopup.sort(m_sort, arrRegistT);
			}

			int[] arrTmpColorID = arrColorID;
			int[] arrTmpTextID1 = arrTextID1;
			int[] arrTmpTextID2 = arrTextID2;
			int[] arrTmpTextID3 = arrTextID3;

			// All nine slots are reset before drawing, so rows left over from a day with more
			// entries do not remain.
			clearData(arrTmpColorID, arrTmpTextID1, arrTmpTextID2 , arrTmpTextID3);

			int m_count = m_list_count;
			int m_arrSize = arrRegistT.size();
			// Surplus entries are counted rather than drawn. With 8 entries and a row count of 6,
			// six rows are filled and the label reads the more-string followed by " (+2)".
			if(m_arrSize > m_count){
				String m_more = context.getString(R.string.more) + " (+"+(m_arrSize-m_count)+")";
				remoteViews.setTextViewText(R.id.list_more, m_more);
				m_arrSize = m_count;
			}else{
				remoteViews.setTextViewText(R.id.list_more, "");
			}

			// With no entries the empty placeholder replaces the list.
			if(m_arrSize <= 0){
				remoteViews.setViewVisibility(R.id.layout_today_empty, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.layout_today, View.GONE);
			}else{
				remoteViews.setViewVisibility(R.id.layout_today_empty, View.GONE);
				remoteViews.setViewVisibility(R.id.layout_today, View.VISIBLE);
				setData(context, arrTmpColorID, arrTmpTextID1, arrTmpTextID2 , arrTmpTextID3, m_arrSize, arrRegistT);
			}

			// The yesterday and tomorrow panels show by default and are only hidden when
			// KEY_WIDGET_DAILY_YT is false.
			if(CSDataCtrl.getPFC(context).getBoolean("KEY_WIDGET_DAILY_YT", true)){
				remoteViews.setViewVisibility(R.id.line_center, View.VISIBLE);
				remoteViews.setViewVisibility(R.id.layout_yestom, View.VISIBLE);

				setDataYT(context, arrID, true, arrColorIDY, arrTextIDY1, arrTextIDY2 , arrTextIDY3);
				setDataYT(context, arrID, false, arrColorIDT, arrTextIDT1, arrTextIDT2 , arrTextIDT3);
			}else{
				remoteViews.setViewVisibility(R.id.line_center, View.GONE);
				remoteViews.setViewVisibility(R.id.layout_yestom, View.GONE);
			}

		}else{
			// INVISIBLE keeps the placeholder's space in the layout while locked, so the widget
			// keeps its height under the lock overlay.
			remoteViews.setViewVisibility(R.id.layout_today_empty, View.INVISIBLE);
			remoteViews.setViewVisibility(R.id.layout_today, View.GONE);
			remoteViews.setViewVisibility(R.id.line_center, View.GONE);
			remoteViews.setViewVisibility(R.id.layout_yestom, View.GONE);
		}
	}

	/**
	 * Fills the yesterday panel when isYes is true and the tomorrow panel otherwise, using the
	 * four-slot id arrays passed in. It repeats the gathering, filtering and sorting of the today
	 * list for the neighbouring day.
	 */
	public void setDataYT(Context context, ArrayList<Integer> arrID, boolean isYes,  
			int[] arrColor, int[] arrTitle, int[] arrCate, int[] arrContent){
		// The neighbouring day is derived from curDate each time, so curDate itself is not
		// changed.
		DateForm m_d = curDate;
		if(isYes){
			m_d = CalendarUtils.getPreDay(m_d);
		}else{
			m_d = CalendarUtils.getNextDay(m_d);
		}
		DailyData m_day = CSDataCtrl.getInstance(context).loadDailyData(m_d);
		ArrayList<RegistData> arrRegist = new ArrayList<RegistData>();
		ArrayList<RegistData> arrRegistT = new ArrayList<RegistData>();
		checkRepeat(m_day, arrRegist);
		checkLuna(context, m_d, arrRegist);

		for(int i=0; i<arrRegist.size(); i++){
			if("KIND_THANK".equals(arrRegist.get(i).kind) == false){
				if(arrID!=null && arrID.size() > 0){
					for(int j=0; j<arrID.size(); j++){
						if(arrID.get(j) == CSHeader.ALL_MEMO_ID && arrRegist.get(i).tableID <= CSHeader.ALL_MEMO_ID){
							RegistData m_tmp = new RegistData(arrRegist.get(i));
							m_tmp.copy(arrRegist.get(i));
							arrRegistT.add(m_tmp);
						}else if(arrRegist.get(i).tableID == arrID.get(j)){
							RegistData m_tmp = new RegistData(arrRegist.get(i));
							m_tmp.copy(arrRegist.get(i));
							arrRegistT.add(m_tmp);
						}
					}
				}else{
					if(arrRegist.get(i).tableID <= CSHeader.ALL_MEMO_ID){
						RegistData m_tmp = new RegistData(arrRegist.get(i));
						m_tmp.copy(arrRegist.get(i));
						arrRegistT.add(m_tmp);
					}
				}
			}
		}
		int m_sort = CSDataCtrl.getPFC().getInt("KEY_DAILY_SORT", -1);
		if(m_day.sortType > -1){
			m_sort = m_day.sortType;
		}

		if(m_sort < 0){
			m_sort = 1;
		} 
		if(CSHeader.isEmpty(m_day.sort) == false){
			ArrayList<RegistData> m_tmp = new ArrayList<RegistData>();
			m_tmp.addAll(arrRegistT);
			arrRegistT.clear();
			DailyPopup.sortForC(m_day.sort, arrRegistT, m_tmp);
		}else{
			DailyPopup.sort(m_sort, arrRegistT);
		}

		int[] arrTmpColorID = arrColor;
		int[] arrTmpTextID1 = arrTitle;
		int[] arrTmpTextID2 = arrCate;
		int[] arrTmpTextID3 = arrContent;

		// Capped at four rows. With 7 entries, four are drawn and the panel's more label reads
		// "+3", while up to four entries leave the label empty.
		int m_count = m_list_countYT;
		int m_arrSize = arrRegistT.size();
		int m_more = 0;
		if(m_arrSize > m_count){
			m_more = m_arrSize - m_count;
			m_arrSize = m_count;
		}

		clearData(arrTmpColorID, arrTmpTextID1, arrTmpTextID2 , arrTmpTextID3);

		// The label is always written, which also clears a count left from a previously shown day.
		String m_txt = "";
		if(m_more > 0){
			m_txt = "+"+m_more;
		}

		if(isYes){
			remoteViews.setTextViewText(R.id.label_more_yesterday, m_txt);
		}else{
			remoteViews.setTextViewText(R.id.label_more_tomorow, m_txt);
		}

		// With no entries the slots stay as clearData left them: empty and without color.
		if(m_arrSize > 0){
			setData(context, arrTmpColorID, arrTmpTextID1, arrTmpTextID2 , arrTmpTextID3, m_arrSize, arrRegistT);
		}
	}


	/**
	 * Resets each slot named in the arrays: transparent color bar, empty texts, and the category
	 * and title views hidden. The content view stays visible with empty text. The arrays must be
	 * at least as long as arrTmpColorID.
	 */
	public void clearData(int[] arrTmpColorID, int[] arrTmpTextID1, int[] arrTmpTextID2 , int[] arrTmpTextID3){
		for(int i=0; i<arrTmpColorID.length; i++){
			remoteViews.setInt(arrTmpColorID[i], "setBackgroundColor", 0);

			remoteViews.setTextViewText(arrTmpTextID1[i], "");
			remoteViews.setTextViewText(arrTmpTextID2[i], "");
			remoteViews.setTextViewText(arrTmpTextID3[i], "");

			// Hidden so that empty category and title lines take no space. The row-level setData
			// shows them again only when it has text.
			remoteViews.setViewVisibility(arrTmpTextID1[i], View.GONE);
			remoteViews.setViewVisibility(arrTmpTextID2[i], View.GONE);
		}
	}

	/**
	 * Writes the first m_arrSize entries into the matching slots. The caller must clear the slots
	 * first and pass a size no larger than both the list and the id arrays.
	 */
	public void setData(Context context, int[] arrTmpColorID, int[] arrTmpTextID1, int[] arrTmpTextID2 , int[] arrTmpTextID3,
			int m_arrSize, ArrayList<RegistData> arrRegistT){

		for(int i=0; i<m_arrSize; i++){
			String m_cate = CSHeader.checkText(arrRegistT.get(i).category);
			// The entry's repeat code is turned into a readable label and appended to the category
			// text.
			if(CSHeader.isEmpty(arrRegistT.get(i).repeat) == false){
				m_cate = m_cate + " " + CSHeader.getReapeatString(context, BRUtil.parseInteger(arrRegistT.get(i).repeat));
			}

			String m_title = CSHeader.checkText(arrRegistT.get(i).title);
			// An entry without a color keeps the transparent background set by clearData. A stored
			// color gets a full-opacity "FF" prefix before BRUtil.dec converts it.
			String m_tmpColor = "00000000";
			if(CSHeader.isEmpty(arrRegistT.get(i).color) == false){
				m_tmpColor = arrRegistT.get(i).color;
				m_tmpColor = "FF" + m_tmpColor;
				int m_tmp = BRUtil.dec(m_tmpColor);
				remoteViews.setInt(arrTmpColorID[i], "setBackgroundColor", m_tmp);
			}

			// Category and title views are made visible only when they have text, which undoes the
			// hiding done in clearData.
			if(m_cate.length() > 0){
				remoteViews.setViewVisibility(arrTmpTextID1[i], View.VISIBLE);
				remoteViews.setTextViewText(arrTmpTextID1[i], m_cate);
			}

			if(m_title.length() > 0){
				remoteViews.setViewVisibility(arrTmpTextID2[i], View.VISIBLE);
				remoteViews.setTextViewText(arrTmpTextID2[i], m_title);
			}
			// The content is always written, even when empty, because this view is never hidden.
			remoteViews.setTextViewText(arrTmpTextID3[i], CSHeader.checkText(arrRegistT.get(i).content));
		}
	}

	/**
	 * Copies the day's entries into arrRegist. Entries without a repeat code are always kept;
	 * repeating entries are kept only when CSHeader.checkRepeat accepts this day. Nothing is added
	 * when the day has no data.
	 */
	private void checkRepeat(DailyData m_day, ArrayList<RegistData> arrRegist){
		if(m_day.arrData == null || m_day.arrData.size()==0 ){
			return;
		}
		for(int i=0; i <m_day.arrData.size(); i++){
			if(CSHeader.isEmpty(m_day.arrData.get(i).repeat) == false){
				// The weekday is passed minus one, shifting it to the zero-based form that
				// CSHeader.checkRepeat receives.
				if(CSHeader.checkRepeat(BRUtil.parseInteger(m_day.arrData.get(i).repeat), CalendarUtils.getWeekDay(m_day)-1, m_day)){
					RegistData m_r = new RegistData();
					m_r.copy(m_day.arrData.get(i)); 
					arrRegist.add(m_r);
				}
			}else{
				// Copies are added so that later changes to the list's entries do not touch the
				// loaded DailyData.
				RegistData m_r = new RegistData();
				m_r.copy(m_day.arrData.get(i)); 
				arrRegist.add(m_r);
			}
		}
	}

	/**
	 * Adds lunar-calendar repeating entries for the given day, using the day's lunar date from the
	 * month table of the holiday country (Korea by default).
	 */
	private void checkLuna(Context context, DateForm now, ArrayList<RegistData> arrRegist){
		int m_contry = CSDataCtrl.getPFC(context).getInt("KEY_HOLI_CONTRY", CSHeader.ID_HOLI_KR);
		// arrDay is zero-based while the day is one-based, so the 15th is read from index 14.
		SunDay m_day = CalendarUtils.getMonthData(now.year, now.month, m_contry).arrDay[now.day-1];
		ArrayList<RegistData> arrL = CSDataCtrl.getInstance().checkLunaRepeat(m_day.lDate);
		if(arrL == null || arrL.size() <= 0){
			return;
		}

		for(int i=0;i<arrL.size();i++){
			RegistData m_reg = arrL.get(i);
			boolean m_is = false;
			for(int k=0; k<arrRegist.size(); k++){
				// Entries are matched by registID, so a lunar entry already gathered by
				// checkRepeat is not added twice.
				if(m_reg.registID == arrRegist.get(k).registID){
					m_is = true;
				}
			}
			if(m_is){
				continue;
			}else{
				// The object returned by checkLunaRepeat is added as is. The filtering step in the
				// callers copies it later.
				arrRegist.add(m_reg);
			}
		}
	}

	/**
	 * Reorders arrRegist by the comma-separated registIDs in m_data.sort, and leaves the list
	 * untouched when there is no order. Entries named in the order come in that order; the rest
	 * are then inserted at the front, keeping their original order.
	 */
	private void checkSort(DailyData m_data, ArrayList<RegistData> arrRegist){
		if(m_data == null || CSHeader.isEmpty(m_data.sort)){
			return;
		}

		ArrayList<RegistData> arrTmp = new ArrayList<RegistData>();
		arrTmp.addAll(arrRegist);
		arrRegist.clear();
		// Worked case: entries A(1), B(2), C(3) with order "3,1" become [C, A]. The leftover B is
		// inserted at index 0, giving [B, C, A].
		String[] arrSort = m_data.sort.split(",");
		if(arrSort!=null){
			for(int i=0; i<arrSort.length; i++){
				long m_sort = BRUtil.parseLong(arrSort[i]);
				for(int j=0; j<arrTmp.size(); j++){
					if(m_sort == arrTmp.get(j).registID){
						arrRegist.add(arrTmp.get(j));
						arrTmp.remove(j);
						break;
					}
				}
			}
		}
		// Inserting at index i puts the unmatched entries ahead of the ordered ones while keeping
		// their relative order.
		for(int i=0; i<arrTmp.size(); i++){
			arrRegist.add(i, arrTmp.get(i));
		}
	}

	/**
	 * Returns the bitmap of a BitmapDrawable directly when it has one. Any other drawable is
	 * rendered onto a new ARGB_8888 bitmap of its intrinsic size.
	 */
	public Bitmap drawableToBitmap(Drawable drawable) { 
		if (drawable instanceof BitmapDrawable) { 
			BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable; 
			if (bitmapDrawable.getBitmap() != null) { 
				return bitmapDrawable.getBitmap(); 
			}
		} 

		Bitmap bitmap; 
		// Drawables without an intrinsic size, such as plain color drawables that report -1, are
		// drawn onto a 1x1 bitmap.
		if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) { 
			bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888); 
		} else { 
			bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), 
					drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888); 
		}

		Canvas canvas = new Canvas(bitmap); 
		// The bounds are set to the whole canvas so the drawable fills the bitmap it is drawn
		// into.
		drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight()); 
		drawable.draw(canvas); 
		return bitmap; 
	}
}
