/*
 * Drives the timetable features of the main activity under Robolectric: creating, switching,
 * editing and deleting tables, placing subjects in cells and choosing which tables show on the
 * month calendar. Each test starts from AppHost.newProcess, stores tables and memos through
 * CSDataCtrl and then calls start, so the activity loads them. Views are reached by reflection
 * through AppHost.field from the MainWindow, tapped with click, and results are checked both in
 * the stored TableData and on screen. The table helper builds a fixed Monday-to-Friday table, and
 * onCalendar and weekdays turn the calendar page into counts that can be compared.
 */
package com.jaldalor.cstandard;

import static com.jaldalor.cstandard.AppHost.click;
import static com.jaldalor.cstandard.AppHost.field;
import static com.jaldalor.cstandard.AppHost.later;
import static com.jaldalor.cstandard.AppHost.texts;
import static com.jaldalor.cstandard.AppHost.find;
import static com.jaldalor.cstandard.AppHost.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.control.BRCheckButton;
import com.talbetec.app.common.CSDataCtrl;
import com.talbetec.app.format.DailyData;
import com.talbetec.app.format.RegistData;
import com.talbetec.app.format.TableData;
import com.talbetec.app.view.MainWindow;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TableJobsTest
{
	/**
	 * Kept so a test can pause the activity, leaving the app before starting again.
	 */
	private ActivityController<MainActivity> ctrl;
	private MainActivity act;
	private MainWindow win;

	private static final Calendar NOW = Calendar.getInstance();
	/**
	 * Year and 1-based month of the run, fixed at class load; tables and memos are seeded in this
	 * month.
	 */
	private static final int Y = NOW.get(Calendar.YEAR), M = NOW.get(Calendar.MONTH) + 1;

	@Before
	public void newProcess()
	{
		AppHost.newProcess();	// the tables seeded before start go to this test's store
	}

	@Test
	public void createATimetable()
	{
		start();
		menu();
		click(findText(win, "Timetable settings"));	// no table yet: the form opens
		later(500);
		View set = field(win, "m_vSetTable");
		((TextView) field(set, "m_inputTitle")).setText("Year 1");
		// High is the choice behind the stored type 2 asserted below.
		click(findText(set, "High"));
		click(field(field(set, "m_btnDate"), "label"));
		pickDay(1);
		click(field(field(set, "m_btnStartTime"), "label"));
		View picker = field(set, "m_timePicker");
		Object wheels = field(picker, "m_up");
		drag(field(wheels, "m_wheel1"), 11);	// 4 + 11 = 15 o'clock
		drag(field(wheels, "m_wheel2"), 6);	// 6 * 5 = 30 minutes
		click(field(picker, "m_btnConfirm"));
		assertEquals("15:30", ((TextView) field(field(set, "m_btnStartTime"), "label")).getText().toString());
		choose(set, "m_btnEndDay", "SaturDay");
		choose(set, "m_btnEndClass", "7Class");
		choose(set, "m_btnClassTime", "45Min");
		choose(set, "m_btnBreakTime", "15Min");
		click(field(set, "m_btnComplete"));
		List<TableData> tables = CSDataCtrl.getInstance().getTableArray();
		assertEquals(1, tables.size());
		TableData t = tables.get(0);
		assertEquals("Year 1", t.title);
		assertEquals(2, t.type);
		assertEquals(new DateForm(Y, M, 1).toString(), t.termS.toString());
		assertEquals(CalendarUtils.getAfterDay(104).toString(), t.termE.toString());
		// startTime is stored as hours × 100 + minutes, so 15:30 gives 1530; SaturDay gives endDay
		// 6; the lunch and dinner values were not touched in the form.
		assertEquals(List.of(1530, 6, 7, 45, 15, 4, 50, 0), List.of(t.startTime, t.endDay, t.endClass, t.classTime, t.breakTime, t.lunchClass, t.lunchTime, t.dinnerTime));
		List<String> grid = texts(field(win, "m_vTimeTable"));
		// Class slots run on from the start: 15:30 plus 45 minutes ends at 16:15, then the
		// 15-minute break gives 16:30 to 17:15.
		assertTrue(grid.toString(), grid.containsAll(List.of("Year 1", "sat", "7Class", "15:30~16:15", "16:30~17:15")));
	}

	@Test
	public void viewATimetableFromTheMenuAndSwitchToAnother()
	{
		TableData a = table("Class A", null), b = table("Class B", null);
		start();
		subList();
		click(findText(win, "Class A"));
		later(500);
		View view = field(win, "m_vTimeTable");
		assertTrue(view.isShown());
		assertEquals("Class A", ((TextView) field(view, "m_labelTitle")).getText().toString());
		// Opening a table records its id under KEY_LAST_TABLE_ID, and switching tables updates it.
		assertEquals(a.tableID, CSDataCtrl.getPFC().getInt("KEY_LAST_TABLE_ID"));
		click(field(view, "m_labelTitle"));	// two tables: the title picks between them
		click(findText(field(view, "m_popupList"), "Class B"));
		assertEquals("Class B", ((TextView) field(view, "m_labelTitle")).getText().toString());
		assertEquals(b.tableID, CSDataCtrl.getPFC().getInt("KEY_LAST_TABLE_ID"));
	}

	@Test
	public void modifyAndDeleteATimetable()
	{
		TableData a = table("Class A", "Math"), b = table("Class B", null);
		start();
		subList();
		click(win.findViewById(a.tableID + 1000000));	// the row's menu
		click(last("Edit"));
		View set = field(win, "m_vSetTable");
		assertEquals("Class A", ((TextView) field(set, "m_inputTitle")).getText().toString());
		((TextView) field(set, "m_inputTitle")).setText("Class A2");
		choose(set, "m_btnEndClass", "6Class");
		click(field(set, "m_btnComplete"));
		TableData saved = CSDataCtrl.getInstance().fineTableData(a.tableID);
		// The edit keeps the same table id, so fineTableData finds the table with its new title
		// and class count.
		assertEquals("Class A2", saved.title);
		assertEquals(6, saved.endClass);
		assertEquals("Math", saved.arrSub[0][0].name);	// the subjects stay
		assertEquals("Class A2", ((TextView) field(field(win, "m_vTimeTable"), "m_labelTitle")).getText().toString());
		click(field(field(win, "m_vTimeTable"), "m_btnBack"));
		menu();
		// After going back and reopening the menu, B's row menu is reached through the same id
		// offset used for A.
		click(win.findViewById(b.tableID + 1000000));
		click(last("Delete"));
		click(last("Confirm"));
		assertNull(CSDataCtrl.getInstance().fineTableData(b.tableID));
		// Only Class A2 is left, both in the store and in the left menu list.
		assertEquals(1, CSDataCtrl.getInstance().getTableArray().size());
		assertTrue(texts(field(win, "m_vLeftMenu")).contains("Class A2"));
		assertFalse(texts(field(win, "m_vLeftMenu")).contains("Class B"));
	}

	@Test
	public void setASubjectInCellsShowItOnTheCalendarAndRemoveIt()
	{
		TableData a = table("Class A", null);
		start();
		open(a);
		View view = field(win, "m_vTimeTable");
		click(cell(field(view, "m_table"), 0, 0));	// monday, first class
		// Tapping a cell opens the subject form m_vSetSubjet for that day and class.
		View sub = field(view, "m_vSetSubjet");
		((TextView) field(sub, "m_inputTitle")).setText("Math");
		((TextView) field(sub, "m_inputRoom")).setText("R1");
		((TextView) field(sub, "m_inputProfes")).setText("Kim");
		click(field(field(sub, "m_btnColor"), "delete"));
		click(((View) field(sub, "m_colorPicker")).findViewById(0));	// the first colour, FE8888
		click(field(field(sub, "m_btnColor"), "delete"));
		click(field(field(sub, "m_colorPicker"), "btnCancel"));	// backing out keeps the colour
		// m_layoutAdd opens a class picker over the same table layout, where further cells are
		// chosen.
		click(field(sub, "m_layoutAdd"));
		Object picker = field(sub, "m_classPicker");
		click(cell(field(picker, "m_table"), 2, 0));	// wednesday, first and second class
		click(cell(field(picker, "m_table"), 2, 1));
		click(field(picker, "m_btnCompelteCP"));
		click(field(sub, "m_btnCompelte"));
		TableData saved = CSDataCtrl.getInstance().fineTableData(a.tableID);
		for (int[] c : new int[][] {{0, 0}, {2, 0}, {2, 1}})
			assertEquals("Math R1 Kim FE8888", subject(saved, c[0], c[1]));
		// Tuesday's first class was not chosen and stays empty.
		assertEquals("", saved.arrSub[1][0].name);
		assertEquals("Math", ((TextView) field(cell(field(view, "m_table"), 2, 1), "main")).getText().toString());
		click(last("Confirm"));	// the first subject brings up the calendar display settings
		click(check("Class A"));
		click(field(field(win, "m_vTableMenu"), "m_btnBack"));
		// The subject shows on every Monday and Wednesday of the month, as the table's term covers
		// the whole month; its calendar label joins name, room and professor.
		assertEquals(weekdays(Calendar.MONDAY) + weekdays(Calendar.WEDNESDAY), onCalendar("MathR1Kim"));
		click(cell(field(view, "m_table"), 2, 0));	// renamed, and its monday class dropped
		((TextView) field(sub, "m_inputTitle")).setText("Physics");
		// Iterates a copy so a delete tap can change the live label list without breaking the
		// loop; the row whose id is 0 is the one dropped.
		for (Object row : new ArrayList<>((List<?>) field(sub, "m_arrClassLabel")))
			if (((View) row).getId() == 0)
				click(field(row, "delete"));
		click(field(sub, "m_btnCompelte"));
		saved = CSDataCtrl.getInstance().fineTableData(a.tableID);
		// Monday's slot is now empty, giving the leading space, and both Wednesday slots carry the
		// new name.
		assertEquals(" Physics Physics", saved.arrSub[0][0].name + " " + saved.arrSub[2][0].name + " " + saved.arrSub[2][1].name);
		click(cell(field(view, "m_table"), 2, 0));
		click(field(sub, "m_btnFuc"));	// remove the subject
		click(last("Confirm"));
		saved = CSDataCtrl.getInstance().fineTableData(a.tableID);
		// Removing the subject clears every cell that held it.
		assertEquals("", saved.arrSub[0][0].name + saved.arrSub[2][0].name + saved.arrSub[2][1].name);
		click(field(view, "m_btnBack"));
		assertEquals(0, onCalendar("MathR1Kim"));
	}

	@Test
	public void chooseWhichTimetablesShowOnTheCalendar()
	{
		TableData a = table("Class A", "Math");
		table("Class B", "Art");
		store(new DateForm(Y, M, 3), "Lunch");
		start();
		assertEquals(1, onCalendar("Lunch"));	// memos only, until tables are chosen
		assertEquals(0, onCalendar("Math"));
		menu();
		// m_vTableSet opens the display settings, where check finds each box by its text.
		click(field(field(win, "m_vLeftMenu"), "m_vTableSet"));
		click(check("Class A"));
		// Tapping All Memo turns memos off, leaving Class A as the only choice.
		click(check("All Memo"));
		click(field(field(win, "m_vTableMenu"), "m_btnBack"));
		// Math appears on each Monday, Art not at all since Class B is unchecked, and Lunch is
		// hidden along with memos.
		assertEquals(List.of(weekdays(Calendar.MONDAY), 0, 0), List.of(onCalendar("Math"), onCalendar("Art"), onCalendar("Lunch")));
		ctrl.pause();	// leaving the app; the next start is a new process
		start();
		// The choice is saved as the table id in string form under KEY_TABLE_MENU_ID and applied
		// again after the restart.
		assertEquals("" + a.tableID, CSDataCtrl.getPFC().getString("KEY_TABLE_MENU_ID"));
		assertEquals(List.of(weekdays(Calendar.MONDAY), 0, 0), List.of(onCalendar("Math"), onCalendar("Art"), onCalendar("Lunch")));
	}

	@Test
	public void tableFormsRefuseATermEndingFirstALunchAfterTheLastClassAndNoDisplayChoice()
	{
		table("Class A", null);
		start();
		subList();
		click(findText(win, "add Timetable "));
		later(500);
		View set = field(win, "m_vSetTable");
		((TextView) field(set, "m_inputTitle")).setText("Night");
		// label2 is the end-date button of the term row.
		click(field(field(set, "m_btnDate"), "label2"));
		click(field(field(win, "m_vSelectCal"), "m_btnLeftY"));	// a year back: before the start
		pickDay(1);
		click(field(set, "m_btnComplete"));
		// Complete is refused while the end date lies a year before the start.
		assertTrue(last("Please be the end date is set slower than the start date.").isShown());
		click(last("Confirm"));
		click(field(field(set, "m_btnDate"), "label2"));
		// A year forward puts the end back after the start, so only the lunch check is left to
		// fail.
		click(field(field(win, "m_vSelectCal"), "m_btnRightY"));
		pickDay(1);
		click(findText(set, "High"));
		choose(set, "m_btnEndClass", "4Class");
		click(field(field(set, "m_btnlunchTime"), "label"));
		// Lunch after class 5 while the last class is 4 is what gets refused on Complete.
		click(findText(field(set, "m_kindPopup"), "5Class"));
		click(field(set, "m_btnComplete"));
		assertTrue(last("The entire lunch time is more than the end time.").isShown());
		// Neither refused attempt stored a table; only the seeded Class A remains.
		assertEquals(1, CSDataCtrl.getInstance().getTableArray().size());
		click(last("Confirm"));
		click(field(set, "m_btnBack"));
		menu();
		click(field(field(win, "m_vLeftMenu"), "m_vTableSet"));
		click(check("All Memo"));	// nothing left checked
		click(field(field(win, "m_vTableMenu"), "m_btnBack"));
		// Leaving the display settings with nothing checked is refused and the menu stays open.
		assertTrue(last("You must select at least one.").isShown());
		assertTrue(((View) field(win, "m_vTableMenu")).isShown());
	}

	@Test
	public void startingAtClassZeroKeepsEachSubjectOnItsClass()
	{
		TableData a = table("Class A", "Math");
		start();
		subList();
		click(win.findViewById(a.tableID + 1000000));	// the row's menu
		click(last("Edit"));
		View set = field(win, "m_vSetTable");
		click(field(field(set, "m_toStartClass"), "toggle"));	// start at class 0
		click(field(set, "m_btnComplete"));
		TableData saved = CSDataCtrl.getInstance().fineTableData(a.tableID);
		// With start class 0 and end class 8 each day has 9 rows, 0 through 8, so Math moves from
		// index 0 to index 1 and keeps its class label.
		assertEquals(0, saved.startClass);
		assertEquals(9, saved.arrSub[0].length);
		assertEquals("", saved.arrSub[0][0].name);
		assertEquals("Math", saved.arrSub[0][1].name);	// still the class labelled 1, now the second row
		View table = field(field(win, "m_vTimeTable"), "m_table");
		assertTrue(texts(table).containsAll(List.of("0Class", "1Class")));
		// cell takes the day first and the class second, so (0, 1) is Monday's class-1 row.
		assertEquals("Math", ((TextView) field(cell(table, 0, 1), "main")).getText().toString());
	}

	// ------------------------------------------------------------------ helpers
	private void start()
	{
		// The controller stays in ctrl for pause; start may be called again after a pause.
		ctrl = AppHost.start(MainActivity.class);
		act = ctrl.get();
		win = act.getMainWindow();
	}

	private void menu()
	{
		click(field(field(win, "m_vCalendar"), "m_btnMenu"));
	}

	/** The left menu with its list of tables open. */
	private void subList()
	{
		menu();
		// m_vTableArrow opens the list of tables inside the left menu.
		click(field(field(win, "m_vLeftMenu"), "m_vTableArrow"));
	}

	private void open(TableData t)
	{
		subList();
		// A table row in that list has the table id as its view id; its menu button uses the id
		// plus a fixed offset.
		click(win.findViewById(t.tableID));
		later(500);
	}

	private static View cell(Object table, int day, int clazz)
	{
		// The block grid is indexed by class then day, the reverse of TableData.arrSub, which is
		// indexed by day then class.
		return (View) ((Object[][]) field(table, "m_arrBlock"))[clazz][day];
	}

	private static String subject(TableData t, int day, int clazz)
	{
		return t.arrSub[day][clazz].name + " " + t.arrSub[day][clazz].room + " " + t.arrSub[day][clazz].professor + " " + t.arrSub[day][clazz].color;
	}

	private static void store(DateForm d, String title)
	{
		// Appends a memo to the day's existing records with a fresh id and saves it under
		// KIND_MEMO.
		CSDataCtrl dc = CSDataCtrl.getInstance(AppHost.context());
		DailyData dd = dc.loadDailyData(d);
		RegistData r = new RegistData(d);
		r.kind = "KIND_MEMO";
		r.title = title;
		r.registID = dc.getUniqueID();
		dd.arrData.add(r);
		dc.saveDailyData(dd, r.kind);
	}

	/** The check box with this text in the table display settings. */
	private View check(String text)
	{
		// Returns null when no box has this text, so a misspelt label makes the next click fail.
		for (BRCheckButton b : find(field(win, "m_vTableMenu"), BRCheckButton.class))
			if (text.contentEquals(b.getText()))
				return b;
		return null;
	}

	/** How many day cells of the month shown on the calendar carry this text. */
	private int onCalendar(String text)
	{
		// AppHost.idle runs first so the count sees the calendar after the last taps.
		AppHost.idle();
		View cal = field(win, "m_vCalendar");
		View page = (View) ((Object[]) field(cal, "m_arrCalView"))[(int) field(cal, "m_nViewIndex")];
		int n = 0;
		// Counts exact text matches only, so a cell whose text merely contains the word is not
		// counted.
		for (TextView t : find(page, TextView.class))
			if (text.contentEquals(t.getText()))
				n++;
		return n;
	}

	/**
	 * Counts the days of the current month that fall on that weekday: a 31-day month starting on a
	 * Monday has Mondays on 1, 8, 15, 22 and 29, giving 5.
	 */
	private static int weekdays(int weekday)
	{
		Calendar c = Calendar.getInstance();
		int n = 0;
		for (int d = 1; d <= c.getActualMaximum(Calendar.DAY_OF_MONTH); d++) {
			c.set(Calendar.DAY_OF_MONTH, d);
			if (c.get(Calendar.DAY_OF_WEEK) == weekday)
				n++;
		}
		return n;
	}

	/** A Monday-to-Friday table of eight 50-minute classes from 9:00 over this month, stored. */
	private static TableData table(String title, String subject)
	{
		TableData t = new TableData();
		t.title = title;
		t.type = 3;
		// startTime 900 is 9:00 in the hours × 100 + minutes form; classes run 1 to 8 and endDay 5
		// is Friday.
		t.startTime = 900;
		t.startClass = 1;
		t.endClass = 8;
		t.endDay = 5;
		t.classTime = 50;
		t.breakTime = 10;
		t.termS = new DateForm(Y, M, 1);
		t.termE = new DateForm(Y, M, NOW.getActualMaximum(Calendar.DAY_OF_MONTH));
		// createSubData builds arrSub from these fields, so it must run after them and before a
		// subject is written to Monday's first class.
		t.createSubData();
		if (subject != null)
			t.arrSub[0][0].name = subject;
		// Callers read t.tableID afterwards to find the table's views and stored copy.
		CSDataCtrl.getInstance(AppHost.context()).addTableData(t, AppHost.context());
		return t;
	}

	/** The topmost shown view with this text (popups are added last). */
	private TextView last(String text)
	{
		return AppHost.lastText(act.getWindow().getDecorView(), text);
	}

	/** Lets the posted delays (menu slides, the 200 ms before a table opens) run out. */

	/** Taps a row of the table form and picks an entry from the list it opens. */
	private static void choose(View set, String row, String entry)
	{
		click(field(field(set, row), "label"));
		click(findText(field(set, "m_kindPopup"), entry));
	}

	/** Drags a wheel up by the given number of items, as a finger would. */
	private static void drag(View wheel, int items)
	{
		// Moves by whole items: 11 items lift the finger 11 item heights, so the wheel advances 11
		// steps.
		int dy = items * (int) field(wheel, "m_nItemHeight");
		long t = SystemClock.uptimeMillis();
		// Down, a move 50 ms later and the lift at 900 ms share one down time and form a single
		// slow drag; idle then lets the wheel settle.
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 1000, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 1000 - dy, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_UP, 10, 1000 - dy, 0));
		AppHost.idle();
	}

	private void pickDay(int day)
	{
		View cal = field(win, "m_vSelectCal");
		View page = (View) ((Object[]) field(cal, "m_arrCalView"))[(int) field(cal, "m_nViewIndex")];
		for (TextView t : find(page, TextView.class))
			if (Integer.valueOf(day).equals(t.getTag()))
				click(t);
		click(field(cal, "m_btnConfirm"));
	}

}
