/*
 * Robolectric tests that place the app's home-screen widgets through AppHost, render their views
 * at a fixed size, click views in them and then check the rendered text and visibility, the intent
 * of the next started activity, or stored preferences and entries. Entries go in through
 * CSDataCtrl and memo settings through the preference store, as the app's screens would write
 * them. Tests then open the screens a widget asked for with Robolectric and drive those screens
 * too. Every tap and touch helper ends by settling the main looper, so redraws that the widgets
 * post have run before the next assertion.
 */
package com.jaldalor.cstandard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldalor.cstandard.widget.CalendarPV4_4;
import com.jaldalor.cstandard.widget.CalendarPV5_5;
import com.jaldalor.cstandard.widget.DailyWidget;
import com.jaldalor.cstandard.widget.Memo2_2;
import com.jaldalor.cstandard.widget.WidgetUpdateWorker;
import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.common.BRPreferNC;
import com.talbetec.BRClass.control.BRCheckButton;
import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRSeek;
import com.talbetec.app.common.CSDataCtrl;
import com.talbetec.app.common.CSStr;
import com.talbetec.app.format.DailyData;
import com.talbetec.app.format.RegistData;
import com.talbetec.app.view.DailyPopup;
import com.talbetec.app.view.RegistView;
import com.talbetec.app.view.sub.CellListLayout;
import com.talbetec.app.view.sub.ColorPicker;
import com.talbetec.app.view.sub.NoteEditText;
import com.talbetec.app.view.sub.RepeatPicker;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The home-screen widgets, the screens they open and the background work. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {AppHost.WidgetService.class, AppHost.Broadcasts.class})
public class WidgetJobsTest
{
	// Layout ids handed to AppHost.placeWidget; both month providers, CalendarPV4_4 and
	// CalendarPV5_5, are placed with the same MONTH layout.
	private static final int MONTH = R.layout.widget_lay_4_4, DAILY = R.layout.widget_daily, MEMO = R.layout.widget_memo_2_2;
	private final DateForm today = CalendarUtils.getTodayYMD();

	@Before
	public void newProcess()
	{
		// Runs before each test; later checks assume no widgets, entries or preferences are left
		// over, e.g. that the first stored entry of today is the one the test wrote.
		AppHost.newProcess();
	}

	@Test
	public void monthWidgetsShowTheMonthAndAnswerTheirButtons()
	{
		entry(today, "Dentist", null);
		entry(today, "Gym", "127");
		// The same checks run once per month provider, since both draw into the same layout ids.
		for (int w : new int[] {AppHost.placeWidget(CalendarPV4_4.class, MONTH), AppHost.placeWidget(CalendarPV5_5.class, MONTH)}) {
			assertEquals(today.month + " . " + today.year, text(w, R.id.text_month));
			assertEquals("fri", text(w, R.id.text_week_fri));
			// The back_day view of today's cell is visible, which is how today is marked in the
			// grid.
			assertEquals(View.VISIBLE, cell(w, "back_day", today.day).getVisibility());
			assertNotNull(memo(w, today.day, "Dentist"));
			assertNotEquals(Color.WHITE, memo(w, today.day, "Gym").getCurrentTextColor());

			// Steps forward to December: if today is in month m, this takes 12 - m taps, and none
			// in December. The loop only ends if the label reaches "12 .".
			while (!text(w, R.id.text_month).startsWith("12 ."))
				tap(w, R.id.btn_right_month_p);
			// No entry was stored for the 25th, so this label comes from the widget's own holiday
			// data for that day.
			assertNotNull(memo(w, 25, "성탄절"));
			// Going past December wraps to January of the next year, and the left arrow wraps
			// back.
			tap(w, R.id.btn_right_month_p);
			assertEquals("1 . " + (today.year + 1), text(w, R.id.text_month));
			tap(w, R.id.btn_left_month_p);
			assertEquals("12 . " + today.year, text(w, R.id.text_month));

			// Tapping day 10 of the shown December opens the day screen with that date as a
			// DateForm string under KEY_WIDGET_DAILY.
			tap(cell(w, "text_day", 10));
			Intent day = started();
			assertEquals(WidgetDailyActivity.class.getName(), day.getComponent().getClassName());
			assertEquals(new DateForm(today.year, 12, 10).toString(), day.getStringExtra("KEY_WIDGET_DAILY"));
			tap(w, R.id.btn_app_gogo_p);
			assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
			tap(w, R.id.btn_app_set_p);
			assertEquals(WidgetSetActivity.class.getName(), started().getComponent().getClassName());
			// The settings button records which kind of widget asked for settings; the daily
			// widget writes KEY_DAILY instead.
			assertEquals("KEY_CALEN", pref().getString("KEY_SHOW_TYPE", ""));

			// A home screen that rebuilds the widget from its last views still shows the month and
			// answers the buttons.
			rebuilt(w);
			// The rebuilt view still shows December, not the current month, so the rebuild uses
			// the last views sent rather than a fresh draw.
			assertEquals("12 . " + today.year, text(w, R.id.text_month));
			tap(w, R.id.btn_app_gogo_p);
			assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
		}
	}

	@Test
	public void dailyWidgetShowsADayWithItsNeighboursAndAnswersItsButtons()
	{
		DateForm yesterday = CalendarUtils.getPreDay(today), tomorrow = CalendarUtils.getNextDay(today);
		entry(yesterday, "Gym", null);
		entry(today, "Dentist", null);
		entry(tomorrow, "Party", null);
		int w = AppHost.placeWidget(DailyWidget.class, DAILY);
		// Rendered at 250 by 250, smaller than the 320 used by widget(), so the onScreen checks
		// prove the neighbour days still fit.
		View placed = AppHost.widgetView(w, 250, 250);
		assertEquals(CalendarUtils.getTextYMD(today), text(w, R.id.text_day));
		// The asserts show the naming: list_tv rows hold the shown day, list_tv_y the day before
		// and list_tv_t the day after.
		assertEquals("Dentist", text(w, R.id.list_tv1_2));
		assertEquals("Gym", text(w, R.id.list_tv_y1_2));
		assertEquals("Party", text(w, R.id.list_tv_t1_2));
		assertNotNull(onScreen(placed, "Gym"));
		assertNotNull(onScreen(placed, "Party"));

		// The right arrow moves one day, so yesterday's list now holds the old shown day's
		// "Dentist".
		tap(w, R.id.btn_right_month_p);
		assertEquals(CalendarUtils.getTextYMD(tomorrow), text(w, R.id.text_day));
		assertEquals("Party", text(w, R.id.list_tv1_2));
		assertEquals("Dentist", text(w, R.id.list_tv_y1_2));
		tap(w, R.id.btn_left_month_p);
		// Two steps back from tomorrow land on yesterday, which the following taps use as the
		// shown day.
		tap(w, R.id.btn_left_month_p);
		assertEquals("Gym", text(w, R.id.list_tv1_2));

		tap(w, R.id.text_day);
		// The date label opens the date picker for the shown day, with no show type.
		assertOpened(WidgetSelectCalActivity.class, yesterday, null);
		tap(w, R.id.btn_app_write_p);
		assertOpened(WidgetDailyActivity.class, yesterday, "KEY_REGIST");
		tap(w, R.id.list_more);
		assertOpened(WidgetDailyActivity.class, yesterday, null);
		// A row of the next-day list opens that day, which is today because the widget shows
		// yesterday.
		tap(w, R.id.list_tv_t1_3);
		assertOpened(WidgetDailyActivity.class, today, null);
		tap(w, R.id.btn_app_set_p);
		assertOpened(WidgetSetActivity.class, null, null);
		assertEquals("KEY_DAILY", pref().getString("KEY_SHOW_TYPE", ""));

		rebuilt(w);
		// Rebuilding keeps the day the arrows chose, and the rebuilt buttons still carry it.
		assertEquals("Gym", text(w, R.id.list_tv1_2));
		tap(w, R.id.btn_app_write_p);
		assertOpened(WidgetDailyActivity.class, yesterday, "KEY_REGIST");
	}

	@Test
	public void memoWidgetDrawsItsMemoAndForgetsItsIdWhenDeleted()
	{
		int w = AppHost.placeWidget(Memo2_2.class, MEMO);
		configured(w, "Buy milk", "0A1EFF", 50, "20");
		// An options change makes the provider redraw the memo from the preferences written just
		// above.
		host(AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED, Memo2_2.class, w);
		assertEquals("Buy milk", text(w, R.id.widgetmemo_text));
		assertEquals(20f, textSize(w, R.id.widgetmemo_text), 0.01f);
		assertEquals(0x7F0A1EFF, ((ColorDrawable) widget(w).findViewById(R.id.widgetmemo_layout).getBackground()).getColor());

		tap(w, R.id.widgetmemo_layout);
		Intent edit = started();
		assertEquals(WidgetMemoSetActivity.class.getName(), edit.getComponent().getClassName());
		assertEquals(w, edit.getIntExtra("KEY_WIDGET_ID", -1));

		host(AppWidgetManager.ACTION_APPWIDGET_DELETED, Memo2_2.class, w);
		// The deletion broadcast removes the id from the list of memo widgets that the boot redraw
		// reads.
		assertFalse(CSDataCtrl.getWidjetMemoList().contains(w));
	}

	@Test
	public void memoConfigurationMakesANewMemoOrTakesOneFromTheEntries()
	{
		// An entry with a content and a repeat, to be picked later through "Import previous memo".
		entry(today, "Call bank", "ask about the loan", "512");
		int w = AppHost.placeWidget(Memo2_2.class, MEMO);
		// Opens the configuration screen the way the launcher does when a memo widget is placed.
		WidgetMemoSetActivity screen = configure(w);
		View root = screen.getWindow().getDecorView();
		tap(AppHost.findText(root, "Create a new note"));
		AppHost.find(root, NoteEditText.class).get(0).setText("Buy milk and bread");
		tap(hinted(root, "Color"));
		// Picks the picker's child with id 3; the asserts expect it to give colour 0A1EFF.
		tap(AppHost.find(root, ColorPicker.class).get(0).findViewById(3));
		tap(AppHost.findText(root, "15"));
		// Tapping the current size "15" opens the size choices, and "20" picks the new one.
		tap(AppHost.findText(root, "20"));
		tap(AppHost.find(root, BRCheckButton.class).get(0));
		// The second BRImgBtn is the save button on these screens.
		tap(AppHost.find(root, BRImgBtn.class).get(1));

		// The launcher needs RESULT_OK with the widget id and a finishing screen, or the widget is
		// not kept.
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		assertEquals(w, shadowOf(screen).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
		assertTrue(screen.isFinishing());
		assertEquals("Buy milk and bread", text(w, R.id.widgetmemo_text));
		assertEquals(20f, textSize(w, R.id.widgetmemo_text), 0.01f);
		assertEquals(0xD80A1EFF, ((ColorDrawable) widget(w).findViewById(R.id.widgetmemo_layout).getBackground()).getColor());
		assertTrue(CSDataCtrl.getWidjetMemoList().contains(w));
		RegistData saved = CSDataCtrl.getInstance().loadDailyData(today).arrData.get(0);
		assertEquals("KIND_MEMO", saved.kind);
		// The saved entry's title keeps only the first ten characters of the memo: "Buy milk and
		// bread" becomes "Buy milk a".
		assertEquals("Buy milk a", saved.title);

		w = AppHost.placeWidget(Memo2_2.class, MEMO);
		root = configure(w).getWindow().getDecorView();
		tap(AppHost.findText(root, "Import previous memo"));
		tap(row(root, "Call bank"));
		tap(AppHost.find(root, BRImgBtn.class).get(1));
		// An imported entry shows its title, a line break, then its content.
		assertEquals("Call bank\nask about the loan", text(w, R.id.widgetmemo_text));

		// Editing the placed memo keeps its repeat.
		Intent edit = new Intent(AppHost.context(), WidgetMemoSetActivity.class).putExtra("KEY_WIDGET_ID", w);
		// Reopens the screen as the memo's own tap does, with KEY_WIDGET_ID, and settles because
		// the screen builds its views after a delay.
		root = Robolectric.buildActivity(WidgetMemoSetActivity.class, edit).setup().get().getWindow().getDecorView();
		settle();
		tap(AppHost.find(root, BRImgBtn.class).get(1));
		// Saving without changes writes the repeat string for the imported entry's 512 under a key
		// suffixed with the widget id.
		assertEquals(CSStr.getReapeatString(512), pref().getString("KEY_MEMO_REPEAT" + w, ""));
	}

	@Test
	public void widgetSettingsApplyToTheWidgets()
	{
		int month = AppHost.placeWidget(CalendarPV4_4.class, MONTH), daily = AppHost.placeWidget(DailyWidget.class, DAILY);
		// The default background alpha is 127, and the fifth memo slot of day 1 is hidden, so the
		// default memo count is under six.
		assertEquals(127, ((ImageView) widget(month).findViewById(R.id.v_back_all)).getImageAlpha());
		assertEquals(View.GONE, cell(month, "text_memo", 1, 4).getVisibility());

		tap(month, R.id.btn_app_set_p);
		ActivityController<WidgetSetActivity> settings = open(WidgetSetActivity.class);
		View root = settings.get().getWindow().getDecorView();
		// Drags the first seek bar far past its left end, which the later assert shows pins the
		// background alpha at 0.
		drag(AppHost.find(root, BRSeek.class).get(0), -1000);
		// The first tap opens the count choices from the current one, and the second picks the
		// option labelled 6.
		tap(AppHost.findText(root, "4\uac1c"));
		tap(AppHost.findText(root, "6\uac1c"));
		tap(AppHost.findText(root, "Normal"));
		tap(AppHost.findText(root, "Huge"));
		tap(AppHost.find(root, BRImgBtn.class).get(1));
		// The widgets only show the new settings after the screen is torn down and the looper has
		// run.
		settings.pause().stop().destroy();
		settle();
		assertEquals(0, ((ImageView) widget(month).findViewById(R.id.v_back_all)).getImageAlpha());
		assertEquals(View.VISIBLE, cell(month, "text_memo", 1, 4).getVisibility());
		// The Huge choice gives day labels of 18.6 sp.
		assertEquals(18.6f, textSize(month, R.id.text_day_0_0), 0.01f);

		tap(month, R.id.btn_app_set_p);
		settings = open(WidgetSetActivity.class);
		root = settings.get().getWindow().getDecorView();
		tap(AppHost.findText(root, "6\uac1c"));
		// Backing out discards the count choice made just before.
		settings.get().onBackPressed();
		tap(daily, R.id.btn_app_set_p);		// the open screen turns to the daily widget's settings
		started();
		// The open screen shows the daily widget's counts only after a pause and resume.
		settings.pause().resume();
		tap(AppHost.findText(root, "6\uac1c"));
		assertNotNull("the daily widget's counts", AppHost.findText(root, "9\uac1c"));
		tap(AppHost.findText(root, "4\uac1c"));
		tap(AppHost.find(root, BRCheckButton.class).get(0));
		tap(AppHost.find(root, BRImgBtn.class).get(1));
		settings.pause().stop().destroy();
		settle();
		assertEquals(View.GONE, widget(daily).findViewById(R.id.layout_yestom).getVisibility());
		assertEquals(View.VISIBLE, widget(daily).findViewById(R.id.layout_list4).getVisibility());
		// With the count 4 picked, list4 shows and list5 stays hidden.
		assertEquals(View.GONE, widget(daily).findViewById(R.id.layout_list5).getVisibility());
	}

	@Test
	public void passwordUnlocksTheWidgetsAndTheRelockButtonLocksThem()
	{
		// Switches the password lock on; commit writes the change before the widgets are placed.
		pref().setBoolean("KEY_SWIDTH_PW", true);
		pref().commit();
		CSDataCtrl.getInstance(AppHost.context()).savePassword("2580");
		entry(today, "Dentist", null);
		int month = AppHost.placeWidget(CalendarPV4_4.class, MONTH), daily = AppHost.placeWidget(DailyWidget.class, DAILY);
		assertEquals(View.VISIBLE, widget(month).findViewById(R.id.layout_lock).getVisibility());
		assertEquals(View.VISIBLE, widget(daily).findViewById(R.id.layout_lock).getVisibility());
		// While locked the month grid draws no entries.
		assertNull(memo(month, today.day, "Dentist"));

		tap(month, R.id.btn_lock);
		ActivityController<WidgetPasswordActivity> password = open(WidgetPasswordActivity.class);
		View root = password.get().getWindow().getDecorView();
		for (char digit : "2580".toCharArray())
			tap((View) AppHost.findText(root, "" + digit).getParent());
		assertTrue(password.get().isFinishing());
		// The right code sets KEY_PW_OK, and both widgets drop their lock layer and show entries.
		assertTrue(pref().getBoolean("KEY_PW_OK", false));
		assertEquals(View.GONE, widget(month).findViewById(R.id.layout_lock).getVisibility());
		assertNotNull(memo(month, today.day, "Dentist"));
		assertEquals(View.GONE, widget(daily).findViewById(R.id.layout_lock).getVisibility());
		assertEquals("Dentist", text(daily, R.id.list_tv1_2));

		tap(month, R.id.btn_lock_go);
		// The relock button clears KEY_PW_OK and the month widget draws its lock again.
		assertFalse(pref().getBoolean("KEY_PW_OK", true));
		assertEquals(View.VISIBLE, widget(month).findViewById(R.id.layout_lock).getVisibility());
		assertNull(memo(month, today.day, "Dentist"));
	}

	@Test
	public void dayViewFromAWidgetAddsAndEditsEntriesWithinItsLimits()
	{
		entry(today, "Dentist", null);
		entry(today, "Gym", "127");
		int month = AppHost.placeWidget(CalendarPV4_4.class, MONTH);
		tap(cell(month, "text_day", today.day));
		ActivityController<WidgetDailyActivity> day = open(WidgetDailyActivity.class);
		View root = day.get().getWindow().getDecorView();
		assertNotNull(row(root, "Dentist"));
		assertNotNull(row(root, "Gym"));

		// The second BRImgBtn inside the day's DailyPopup opens an empty editor for a new entry.
		tap(AppHost.find(AppHost.find(root, DailyPopup.class).get(0), BRImgBtn.class).get(1));
		write(root, "Pharmacy");
		assertNotNull(row(root, "Pharmacy"));
		// Touching a row opens that entry in the editor; write() then replaces its title.
		touch(row(root, "Dentist"));
		write(root, "Dentist 9am");
		assertNotNull(row(root, "Dentist 9am"));
		// Three entries: the two stored ones and "Pharmacy", so editing "Dentist" replaced it
		// rather than adding one.
		assertEquals(3, CSDataCtrl.getInstance().loadDailyData(today).arrData.size());

		touch(row(root, "Gym"));
		// For an entry that already repeats, tapping its repeat label shows the CSStr 543 text and
		// opens no RepeatPicker.
		tap(AppHost.findText(root, CSStr.getReapeatString(127)));
		assertNotNull(AppHost.findText(root, CSStr.get(543)));
		assertTrue(AppHost.find(root, RepeatPicker.class).isEmpty());

		// Pausing the day screen is what makes the month widget redraw with the edited title.
		day.pause();
		settle();
		assertNotNull(memo(month, today.day, "Dentist 9am"));
	}

	@Test
	public void datePickerSetsTheDailyWidgetsDay()
	{
		// The picked day is 10, or 11 when today is the 10th, so the widget's label has to change.
		DateForm picked = new DateForm(today.year, today.month, today.day == 10 ? 11 : 10);
		int w = AppHost.placeWidget(DailyWidget.class, DAILY);
		tap(w, R.id.text_day);
		ActivityController<WidgetSelectCalActivity> picker = open(WidgetSelectCalActivity.class);
		View root = picker.get().getWindow().getDecorView();
		// The picker's pager keeps neighbouring pages with the same day numbers, so only the label
		// on screen is tapped.
		tap(onScreen(root, "" + picked.day));
		tap(AppHost.findText(root, CSStr.ID_COMPLETE));
		assertTrue(picker.get().isFinishing());
		assertEquals(CalendarUtils.getTextYMD(picked), text(w, R.id.text_day));
	}

	@Test
	public void bootRedrawsTheMemoWidgets()
	{
		int first = AppHost.placeWidget(Memo2_2.class, MEMO), second = AppHost.placeWidget(Memo2_2.class, MEMO);
		configured(first, "Buy milk", "0A1EFF", 50, "20");
		configured(second, "Call mom", "FF0010", 100, "12");
		// The boot broadcast redraws each registered memo widget from its own suffixed
		// preferences.
		AppHost.context().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		settle();
		assertEquals("Buy milk", text(first, R.id.widgetmemo_text));
		assertEquals("Call mom", text(second, R.id.widgetmemo_text));
		assertEquals(0xFFFF0010, ((ColorDrawable) widget(second).findViewById(R.id.widgetmemo_layout).getBackground()).getColor());
	}

	@Test
	public void calendarWidgetsScheduleOneRefreshWhoseRunRedrawsThem() throws Exception
	{
		int small = AppHost.placeWidget(CalendarPV4_4.class, MONTH), large = AppHost.placeWidget(CalendarPV5_5.class, MONTH);
		// Placing two calendar widgets still leaves exactly one unfinished job under the unique
		// name "WidgetAutoUpdate".
		List<WorkInfo> work = WorkManager.getInstance(AppHost.context()).getWorkInfosForUniqueWork("WidgetAutoUpdate").get();
		assertEquals(1, work.size());
		assertFalse(work.get(0).getState().isFinished());

		entry(today, "Dentist", null);
		// An entry stored after placement is not drawn until something redraws the widgets.
		assertNull(memo(small, today.day, "Dentist"));
		// Parameters built by hand with a same-thread executor, so doWork can run synchronously
		// outside WorkManager.
		WorkerParameters run = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
				new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, null, null, null);
		assertEquals(ListenableWorker.Result.success(), new WidgetUpdateWorker(AppHost.context(), run).doWork());
		settle();
		assertNotNull(memo(small, today.day, "Dentist"));
		assertNotNull(memo(large, today.day, "Dentist"));
	}

	// ---------------------------------------------------------------- helpers

	/** Lets posted and delayed work run (the widget screens build their views 300 ms after onCreate). */
	private static void settle()
	{
		// A one-second idle covers the screens' delayed view building, then AppHost.idle runs what
		// AppHost holds pending.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		AppHost.idle();
	}

	private static View widget(int id)
	{
		// Every check that uses this helper sees the widget rendered at 320 by 320.
		return AppHost.widgetView(id, 320, 320);
	}

	/** The home screen builds the widget's view anew from the last views it was sent. */
	private static void rebuilt(int widget)
	{
		// Robolectric's shadow rebuilds the view from the RemoteViews it last received, as a home
		// screen does on rotation.
		shadowOf(AppWidgetManager.getInstance(AppHost.context())).reconstructWidgetViewAsIfPhoneWasRotated(widget);
	}

	private static String text(int widget, int viewId)
	{
		// The id must exist and name a TextView, or this throws.
		return ((TextView) widget(widget).findViewById(viewId)).getText().toString();
	}

	private static void tap(int widget, int viewId)
	{
		tap(widget(widget).findViewById(viewId));
	}

	private static void tap(View view)
	{
		// Settling after each click lets the broadcast and the widget's redraw finish before the
		// caller reads the views.
		AppHost.click(view);
		settle();
	}

	/** A view of the month grid cell of a day of the shown month: kind is e.g. "text_day" or "back_day". */
	private static View cell(int widget, String kind, int day)
	{
		return cell(widget, kind, day, -1);
	}

	/** The same, for views numbered within the cell (memo slot "text_memo" 0 to 5). */
	private static View cell(int widget, String kind, int day, int slot)
	{
		View root = widget(widget);
		int first = 0;
		// Finds the grid index of the cell labelled "1"; with no such label findViewById returns
		// null and this throws.
		while (!"1".equals(((TextView) root.findViewById(id("text_day", first, -1))).getText().toString()))
			first++;
		// Day d sits d - 1 cells after day 1: if day 1 is at index 3, day 10 is at index 12, row 1
		// and column 5.
		return root.findViewById(id(kind, first + day - 1, slot));
	}

	/** The label of a month grid cell that shows the text, or null. */
	private static TextView memo(int widget, int day, String text)
	{
		for (TextView view : AppHost.find(cell(widget, "layout_day", day), TextView.class))
			if (text.equals(view.getText().toString()))
				return view;
		return null;
	}

	private static int id(String kind, int cell, int slot)
	{
		// Index 12 with kind "text_day" gives "text_day_1_5"; slot 4 adds "_4", and slot -1 adds
		// nothing.
		String name = kind + "_" + cell / 7 + "_" + cell % 7 + (slot < 0 ? "" : "_" + slot);
		// getIdentifier returns 0 when no such id exists, and findViewById then finds nothing.
		return AppHost.context().getResources().getIdentifier(name, "id", AppHost.context().getPackageName());
	}

	private static float textSize(int widget, int viewId)
	{
		TextView view = widget(widget).findViewById(viewId);
		// Dividing the pixel size by scaledDensity gives sp, so 20f matches the stored size "20".
		return view.getTextSize() / view.getResources().getDisplayMetrics().scaledDensity;
	}

	private static Intent started()
	{
		// Returns and removes the oldest started intent, so each tap's intent is read once and in
		// order; null if none is left.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Opens the screen a widget asked for, as the system does. */
	private static <T extends Activity> ActivityController<T> open(Class<T> screen)
	{
		Intent intent = started();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// setup takes the activity through create, start and resume, with the widget's own intent.
		ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
		settle();
		return controller;
	}

	private static void assertOpened(Class<? extends Activity> screen, DateForm day, String type)
	{
		Intent intent = started();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// Both the day and the show type must match, with null meaning the extra is absent.
		assertEquals(day == null ? null : day.toString(), intent.getStringExtra("KEY_WIDGET_DAILY"));
		assertEquals(type, intent.getStringExtra("KEY_SHOW_TYPE"));
	}

	private static BRPreferNC pref()
	{
		return CSDataCtrl.getPFC(AppHost.context());
	}

	/** Stores an entry on the day as the app's screens do. */
	private static void entry(DateForm day, String title, String repeat)
	{
		entry(day, title, null, repeat);
	}

	private static void entry(DateForm day, String title, String content, String repeat)
	{
		CSDataCtrl data = CSDataCtrl.getInstance(AppHost.context());
		DailyData stored = data.loadDailyData(day);
		RegistData entry = new RegistData(day);
		entry.kind = "KIND_MEMO";
		entry.title = title;
		if (content != null)
			entry.content = content;
		if (repeat != null)
			entry.repeat = repeat;
		entry.registID = data.getUniqueID();
		// New entries go first, so tests that read arrData.get(0) see the last one they wrote.
		stored.arrData.add(0, entry);
		// Saved with the entry's kind, which entry() always sets to KIND_MEMO.
		data.saveDailyData(stored, entry.kind);
	}

	/** A memo as WidgetMemoSetActivity keeps it for the widget. */
	private static void configured(int widget, String text, String color, int rate, String size)
	{
		// Keys are suffixed with the widget id, so two memo widgets keep separate text, colour,
		// rate and size.
		pref().setString("KEY_MEMO_TEXT" + widget, text);
		pref().setString("KEY_MEMO_COLOR" + widget, color);
		pref().setInt("KEY_MEMO_RATE" + widget, rate);
		pref().setString("KEY_MEMO_TSIZE" + widget, size);
		pref().commit();
		// Registers the id in the memo widget list, as the deletion test expects the configuration
		// screen to do.
		CSDataCtrl.addWidjetMemoId(widget);
	}

	/** A broadcast the system sends a widget provider (a resize, a deletion). */
	private static void host(String action, Class<?> provider, int widget)
	{
		// Sent to the provider class itself, with an empty options bundle alongside the widget id.
		AppHost.context().sendBroadcast(new Intent(action).setClass(AppHost.context(), provider)
				.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widget).putExtra(AppWidgetManager.EXTRA_APPWIDGET_OPTIONS, new Bundle()));
		settle();
	}

	/** The launcher opens the widget's configuration screen when it is placed. */
	private static WidgetMemoSetActivity configure(int widget)
	{
		Intent intent = new Intent(AppHost.context(), WidgetMemoSetActivity.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widget);
		WidgetMemoSetActivity screen = Robolectric.buildActivity(WidgetMemoSetActivity.class, intent).setup().get();
		settle();
		return screen;
	}

	/** The list row (of a search or a day's entries) that shows the text. */
	private static View row(View root, String text)
	{
		View view = AppHost.findText(root, text);
		// Climbs from the label to the enclosing CellListLayout; the text must lie inside one, or
		// the climb leaves the view tree and the cast fails.
		while (!(view instanceof CellListLayout))
			view = (View) view.getParent();
		return view;
	}

	private static TextView hinted(View root, String hint)
	{
		for (TextView view : AppHost.find(root, TextView.class))
			if (view.getHint() != null && hint.equals(view.getHint().toString()) && view.isShown())
				return view;
		return null;
	}

	/** The label with the text that the screen shows (pagers keep their other pages aside). */
	private static View onScreen(View root, String text)
	{
		for (TextView view : AppHost.find(root, TextView.class))
			if (text.equals(view.getText().toString()) && view.isShown() && view.getGlobalVisibleRect(new Rect()))
				return view;
		return null;
	}

	/** Drags a seek bar's knob by dx pixels. */
	private static void drag(BRSeek seek, float dx)
	{
		// The knob is the seek bar's third child; the drag runs no settle, so its effect shows
		// only after the next tap.
		View knob = seek.getChildAt(2);
		knob.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		knob.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, dx, 0, 0));
		// Down at 0, move to dx and up at dx, so the knob travels dx pixels in one step.
		knob.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, dx, 0, 0));
	}

	/** Types a title into the open entry editor (replacing the old one) and saves it. */
	private static void write(View root, String title)
	{
		RegistView editor = AppHost.find(root, RegistView.class).get(0);
		// The title field is found by its hint, and setText replaces the old title.
		hinted(editor, CSStr.ID_PLASES_TITLE).setText(title);
		tap(editor.findViewById(RegistView.ID_REGIST));
	}

	private static void touch(View view)
	{
		// A bare down and up at (1, 1) reaches views that act on touch events rather than on click
		// listeners.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
		settle();
	}
}
