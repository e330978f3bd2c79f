/*
 * Robolectric tests that drive the daily popup, the entry editor and its pickers from
 * MainActivity, checking both what is shown and what CSDataCtrl stored. @Before starts a new
 * process; a test then seeds entries with seed, entry and store before start(), which caches the
 * activity, its decor view and its main window in fields the helpers read. Views are found by
 * class, by text, or by private field name through AppHost.field; taps use performClick or raw
 * MotionEvents, each followed by later() so posted work runs. day(d) is a day of the current
 * month, so most dates depend on the clock.
 */
package com.jaldalor.cstandard;

import static com.jaldalor.cstandard.AppHost.field;
import static com.jaldalor.cstandard.AppHost.later;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.calutil.LunaDate;
import com.talbetec.BRClass.control.BRAddCombo;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BREditListView;
import com.talbetec.BRClass.control.BRSeek;
import com.talbetec.app.common.CSDataCtrl;
import com.talbetec.app.common.CSHeader;
import com.talbetec.app.common.CSStr;
import com.talbetec.app.format.DailyData;
import com.talbetec.app.format.RegistData;
import com.talbetec.app.view.CalendarView;
import com.talbetec.app.view.DailyPopup;
import com.talbetec.app.view.FullMemoViewer;
import com.talbetec.app.view.MainWindow;
import com.talbetec.app.view.RegistView;
import com.talbetec.app.view.SelectCalView;
import com.talbetec.app.view.sub.CatePicker;
import com.talbetec.app.view.sub.CellListLayout;
import com.talbetec.app.view.sub.ColorPicker;
import com.talbetec.app.view.sub.NoteEditText;
import com.talbetec.app.view.sub.OtherColorPickerView;
import com.talbetec.app.view.sub.RegiOpView;
import com.talbetec.app.view.sub.RepeatPicker;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The daily popup and the entries, from MainActivity as a user goes. */
@RunWith(RobolectricTestRunner.class)
public class EntryJobsTest
{
	/**
	 * Set by start(); a second start() replaces all three, so views held from before belong to the
	 * old activity.
	 */
	private MainActivity act;
	private View screen;
	private MainWindow win;

	/** Each test is a new process; the data it seeds is stored before the app starts. */
	@Before
	public void newProcess()
	{
		AppHost.newProcess();
	}

	@Test
	public void tappingADayListsItsEntriesAndPagesDaysAndFiltersByCategory()
	{
		// Categories are set before entries that use them are seeded.
		data().setCateArray(new ArrayList<>(Arrays.asList("Work", "Home")));
		seed(day(10), "Lunch", "Work", null, null);
		seed(day(10), "Gym", "Home", null, null);
		RegistData thanks = entry(day(10), "Grateful", null, null, null);
		// This entry is of another kind on day 10, and the list below shows only the two memos.
		thanks.kind = "KIND_THANK";
		store(thanks);
		seed(day(11), "Dentist", "Work", null, null);
		start();

		tapDay(10);
		assertTrue(popup().isShow());
		assertNotNull(AppHost.findText(popup(), CalendarUtils.getTextYMD(day(10).year, day(10).month, 10)));
		LunaDate l = LunaDate.toLunaDate(day(10).year, day(10).month, 10);
		assertNotNull(AppHost.findText(popup(), "(" + (l.isLeaf ? "lf" : "") + l.month + "." + l.day + ")"));
		// Newest first: store() inserts at index 0, so Gym, seeded after Lunch, is listed above
		// it.
		assertEquals(Arrays.asList("Gym", "Lunch"), rows());
		// The right arrow shows the next day and the left arrow goes back.
		tap(field(popup(), "m_btnRight"));
		assertEquals(Arrays.asList("Dentist"), rows());
		tap(field(popup(), "m_btnLeft"));
		assertEquals(Arrays.asList("Gym", "Lunch"), rows());

		// The category combo filters the list: Home leaves only Gym, and the all item brings both
		// back.
		tap(AppHost.find(popup(), BRAddCombo.class).get(0));
		tap(last("Home"));
		assertEquals(Arrays.asList("Gym"), rows());
		tap(AppHost.find(popup(), BRAddCombo.class).get(0));
		tap(last(CSStr.ID_ALL));
		assertEquals(Arrays.asList("Gym", "Lunch"), rows());
	}

	@Test
	public void sortingADayByTitleForThatDayByDateForAllDaysAndByDragging()
	{
		for (String t : new String[] {"Bravo", "Alpha", "Charlie"})
			seed(day(12), t, null, null, null);
		seed(day(13), "Xray", null, null, null);
		seed(day(13), "Yankee", null, null, null);
		start();
		tapDay(12);
		// Unsorted, rows come in reverse of seeding because store() prepends: Charlie, Alpha,
		// Bravo.
		assertEquals(Arrays.asList("Charlie", "Alpha", "Bravo"), rows());

		tap(field(popup(), "m_btnSort"));
		tap(last(CSStr.ID_DAILY_ACSE_TITLE));
		// The quick title sort acts on this day only; day 13 keeps its seeded reverse order,
		// Yankee then Xray.
		assertEquals(Arrays.asList("Alpha", "Bravo", "Charlie"), rows());
		tap(field(popup(), "m_btnRight"));
		assertEquals(Arrays.asList("Yankee", "Xray"), rows());

		tap(field(popup(), "m_btnSort"));
		// Tapping the label's parent opens the sort-type section; date ascending plus confirm
		// applies to all days and stores KEY_DAILY_SORT 0.
		tap(last(CSStr.ID_DAILY_SORT_T1).getParent());
		tap(last(CSStr.ID_DAILY_ACSE_DATE));
		tap(last(CSStr.ID_CONFIRN));
		// Xray got the smaller registID, so date ascending lists it first.
		assertEquals(Arrays.asList("Xray", "Yankee"), rows());
		assertEquals(0, CSDataCtrl.getPFC().getInt("KEY_DAILY_SORT", -1));
		tap(field(popup(), "m_btnLeft"));
		// Day 12 now lists in seeding order, the ascending-date order, so its title sort no longer
		// shows.
		assertEquals(Arrays.asList("Bravo", "Alpha", "Charlie"), rows());

		tap(last(CSStr.ID_EDIT));
		// In edit mode the third row is long-pressed and dragged to the top, then complete fixes
		// that order.
		drag(field(popup(), "m_listView"), 2, 0);
		tap(last(CSStr.ID_COMPLETE));
		assertEquals(Arrays.asList("Charlie", "Bravo", "Alpha"), rows());
		List<String> shown = cell(12);
		// retainAll drops the day number and any other text, leaving the titles in the cell's own
		// order.
		shown.retainAll(rows());
		assertEquals(Arrays.asList("Charlie", "Bravo", "Alpha"), shown);
		// Closing and reopening reloads the day, so the dragged order must have been saved.
		tap(field(popup(), "m_btnCancel"));
		tapDay(12);
		assertEquals(Arrays.asList("Charlie", "Bravo", "Alpha"), rows());
	}

	/** A day sorted by title keeps its order when an entry moves from it to another sorted day. */
	@Test
	public void movingAnEntryBetweenTitleSortedDaysKeepsBothOrders()
	{
		for (String t : new String[] {"Alpha", "Bravo", "Charlie"})
			seed(day(12), t, null, null, null);
		seed(day(13), "Yankee", null, null, null);
		seed(day(13), "Xray", null, null, null);
		start();
		// Both days get their own title sort before the move.
		tapDay(12);
		tap(field(popup(), "m_btnSort"));
		tap(last(CSStr.ID_DAILY_ACSE_TITLE));
		tap(field(popup(), "m_btnRight"));
		tap(field(popup(), "m_btnSort"));
		tap(last(CSStr.ID_DAILY_ACSE_TITLE));
		tap(field(popup(), "m_btnLeft"));

		// Rows react to touch, not click, so touch() opens the entry in the editor.
		touch(row("Charlie"));
		// The editor's date label opens the day picker, where day 13 is picked for Charlie.
		tap(AppHost.findText(regist(), CalendarUtils.getTextYMD2(day(12).year, day(12).month, 12)));
		tap(pickDay(13));
		tap(last(CSStr.ID_COMPLETE));
		save();
		// After saving, day 13 lists Charlie, Xray, Yankee, still by title, and day 12 keeps
		// Alpha, Bravo.
		assertEquals(Arrays.asList("Charlie", "Xray", "Yankee"), rows());
		tap(field(popup(), "m_btnLeft"));
		assertEquals(Arrays.asList("Alpha", "Bravo"), rows());
	}

	/** Date order is registID order, also for a day too full for the sort's small-list path. */
	@Test
	public void dateSortOrdersAFullDay()
	{
		ArrayList<RegistData> day = new ArrayList<>();
		for (int i = 0; i < 40; i++) {
			RegistData r = new RegistData();
			// 7919 leaves 39 over 40, so i*7919 mod 40 is 40 - i for i above 0: the list starts 0,
			// 39, 38, and so on down to 1, each id once.
			r.registID = (i * 7919L) % 40;
			day.add(r);
		}
		DailyPopup.sort(DailyPopup.TYPE_SORT_DATE_A, day);
		for (int i = 0; i < 40; i++)
			assertEquals(i, day.get(i).registID);
		// Descending reverses it: 39 first, 0 last.
		DailyPopup.sort(DailyPopup.TYPE_SORT_DATE_D, day);
		assertEquals(39, day.get(0).registID);
		assertEquals(0, day.get(39).registID);
	}

	@Test
	public void aNewEntryIsSavedOnItsDayAndAnEmptyOneIsRefused()
	{
		data().setCateArray(new ArrayList<>(Arrays.asList("Work", "Home")));
		start();
		tapDay(14);
		tap(field(popup(), "m_btnRegist"));
		assertTrue(regist().isShown());
		assertNotNull(AppHost.findText(regist(), CalendarUtils.getTextYMD2(day(14).year, day(14).month, 14)));

		// Saving with no title is refused: a popup with the enter-title text shows, the editor
		// stays open and nothing is stored for the day.
		tap(regist().findViewById(RegistView.ID_REGIST));
		assertNotNull(last(CSStr.ID_PLASES_TITLE));
		assertTrue(regist().isShown());
		assertEquals(0, data().loadDailyData(day(14)).arrData.size());
		tap(last(CSStr.ID_CONFIRN));

		type("Dinner", "with Ann");
		tap(AppHost.findText(regist(), CSStr.ID_CATEGORY));
		tap(last("Home"));
		tap(AppHost.findText(regist(), CSStr.ID_REG_COLOR));
		// The preset with view id 3 in the ColorPicker is stored as hex 0A1EFF.
		tap(AppHost.find(screen, ColorPicker.class).get(0).findViewById(3));
		save();

		assertFalse(regist().isShown());
		assertEquals(Arrays.asList("Dinner"), rows());
		assertTrue(cell(14).contains("Dinner"));
		RegistData r = data().loadDailyData(day(14)).arrData.get(0);
		assertEquals(Arrays.asList("Dinner", "with Ann", "Home", "0A1EFF"), Arrays.asList(r.title, r.content, r.category, r.color));
		// A second start reads storage again, so the cell must come from saved data.
		start();
		assertTrue(cell(14).contains("Dinner"));
	}

	@Test
	public void editingAnEntryReplacesItAndANewDateMovesIt()
	{
		// The registID is kept to show that an edit replaces the entry rather than adding one.
		long id = seed(day(15), "Meeting", null, null, null).registID;
		start();
		tapDay(15);
		touch(row("Meeting"));
		assertTrue(regist().isShown());
		type("Team meeting", null);
		save();
		assertEquals(Arrays.asList("Team meeting"), rows());
		assertEquals(id, data().loadDailyData(day(15)).arrData.get(0).registID);

		touch(row("Team meeting"));
		tap(AppHost.findText(regist(), CalendarUtils.getTextYMD2(day(15).year, day(15).month, 15)));
		tap(pickDay(17));
		tap(last(CSStr.ID_COMPLETE));
		assertNotNull(AppHost.findText(regist(), CalendarUtils.getTextYMD2(day(17).year, day(17).month, 17)));
		save();
		// A new date removes the entry from the old day's storage, and the popup now shows the new
		// day.
		assertEquals(0, data().loadDailyData(day(15)).arrData.size());
		assertEquals(Arrays.asList("Team meeting"), rows());
		assertTrue(cell(17).contains("Team meeting"));
		assertFalse(cell(15).contains("Team meeting"));

		touch(row("Team meeting"));
		type("Changed", null);
		// Cancelling after a change asks with string 551; ID_INPUT3 leaves without saving, so the
		// stored title stays Team meeting.
		tap(regist().findViewById(RegistView.ID_CANCEL));
		assertNotNull(last(CSStr.get(551)));
		tap(last(CSStr.ID_INPUT3));
		assertFalse(regist().isShown());
		assertEquals("Team meeting", data().loadDailyData(day(17)).arrData.get(0).title);
	}

	@Test
	public void deletingAnEntryFromItsMenuAndARepeatingOneInEditMode()
	{
		seed(day(16), "Old note", null, null, null);
		// Pill repeats with code 128 from day 16 to day 18.
		seed(day(16), "Pill", null, "128", end(18));
		start();
		tapDay(16);
		// Pill is listed first because it was seeded later.
		assertEquals(Arrays.asList("Pill", "Old note"), rows());
		// A scroll that starts on a row's buttons cancels the touch: neither button acts.
		for (View button : new View[] {row("Old note").btnShare, row("Old note").btnDelete}) {
			finger(button, MotionEvent.ACTION_DOWN, 1, 1);
			finger(button, MotionEvent.ACTION_CANCEL, 1, 1);
		}
		// Lets any delayed click run, then checks that neither the menu's delete item nor the
		// delete question, string 504, appeared.
		later(100);
		assertNull(last(CSStr.ID_DELETE2));
		assertNull(last(CSStr.get(504)));
		touch(row("Old note").btnShare);
		tap(last(CSStr.ID_DELETE2));
		assertNotNull(last(CSStr.get(504)));
		tap(last(CSStr.ID_CONFIRN));
		assertEquals(Arrays.asList("Pill"), rows());

		// Day 17 still shows the repeat; deleting it in edit mode clears days 16 to 18 and the
		// stored entry on 16.
		tap(field(popup(), "m_btnRight"));
		assertEquals(Arrays.asList("Pill"), rows());
		tap(last(CSStr.ID_EDIT));
		touch(row("Pill").btnDelete);
		tap(last(CSStr.ID_CONFIRN));
		assertEquals(Arrays.asList(), rows());
		for (int d = 16; d <= 18; d++)
			assertFalse(cell(d).contains("Pill"));
		assertEquals(0, data().loadDailyData(day(16)).arrData.size());
	}

	@Test
	public void aWeeklyRepeatWithAnEndDateChosenInTheEditorShowsOnItsDays()
	{
		start();
		tapDay(2);
		tap(field(popup(), "m_btnRegist"));
		type("Swim", null);
		tap(AppHost.findText(regist(), CSStr.ID_NOTHING_R));
		// First an end date of day 1 is chosen, before the day-2 start; confirming the repeat
		// raises string 541.
		tap(last(CSStr.ID_EVERY_WEEK));
		tap(last(CSStr.ID_POS_ENDDATE));
		tap(pickDay(1));
		tap(last(CSStr.ID_COMPLETE));
		tap(repeatOk());
		assertNotNull(last(CSStr.get(541)));
		tap(last(CSStr.ID_CONFIRN));
		// The end-date label now shows day 1; tapping it reopens the picker, where day 16 is
		// chosen.
		tap(last(CalendarUtils.getTextYMD2(day(1).year, day(1).month, 1)));
		tap(pickDay(16));
		tap(last(CSStr.ID_COMPLETE));
		tap(repeatOk());
		assertNotNull(AppHost.findText(regist(), CSStr.getReapeatString(256)));
		save();

		// Weekly from day 2 to day 16, end included: 2, 9 and 16 show it, while 3, 10 and 23 do
		// not.
		for (int d : new int[] {2, 9, 16})
			assertTrue(d + "", cell(d).contains("Swim"));
		for (int d : new int[] {3, 10, 23})
			assertFalse(d + "", cell(d).contains("Swim"));
		RegistData r = data().loadDailyData(day(2)).arrData.get(0);
		assertEquals("256", r.repeat);
		assertEquals(CalendarUtils.getDataFromDate(day(16)), r.repeatEnd);
	}

	/** A lunar yearly repeat, with its start picked in SelectCalView (546: no range offered). */
	@Test
	public void aLunarYearlyRepeatShowsOnTheSameLunarDayEveryYear()
	{
		// l is the lunar date of day 6, and next is the solar date of the same lunar day one lunar
		// year on, where Mom is seeded.
		LunaDate l = LunaDate.toLunaDate(day(6).year, day(6).month, 6);
		Calendar c = Calendar.getInstance();
		c.setTime(new LunaDate(l.year + 1, l.month, l.day).toSolarDate());
		DateForm next = new DateForm(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
		RegistData mom = entry(next, "Mom", null, "16384", null);
		mom.lunaDate = CalendarUtils.getDataFromDate(l.year + 1, l.month, l.day) + "_N";
		store(mom);
		start();
		tapDay(5);
		tap(field(popup(), "m_btnRegist"));
		type("Dad", null);
		tap(AppHost.findText(regist(), CSStr.ID_NOTHING_R));
		tap(last(CSStr.ID_LUNAR));
		tap(repeatOk());
		tap(AppHost.findText(regist(), CalendarUtils.getTextYMD2(day(5).year, day(5).month, 5)));
		// With a lunar repeat the picker offers no range option; day 6 is then picked as the
		// start.
		assertNull(AppHost.findText(selectCal(), CSStr.ID_SET_TERM));
		tap(pickDay(6));
		tap(last(CSStr.ID_COMPLETE));
		// The repeat label names the lunar month and day of day 6.
		assertNotNull(AppHost.findText(regist(), CSStr.ID_LUNAR_REPEAT + CalendarUtils.getTextLunaMD(l.month, l.day, l.isLeaf)));
		save();

		// The stored lunar date is year_month_day of the start, with _L when isLeaf is true and _N
		// otherwise.
		assertEquals(CalendarUtils.getDataFromDate(l.year, l.month, l.day) + (l.isLeaf ? "_L" : "_N"),
				data().loadDailyData(day(6)).arrData.get(0).lunaDate);
		showDay(next);
		assertEquals(Arrays.asList("Dad", "Mom"), rows());
		// The same solar date a year later is not that lunar day, as this assert requires, so no
		// row is listed.
		showDay(new DateForm(next.year + 1, next.month, next.day));
		assertEquals(Arrays.asList(), rows());
	}

	/** The expansion of each repeat kind RepeatPicker offers, as the daily popup lists it. */
	@Test
	public void eachRepeatKindShowsOnlyOnItsDays()
	{
		DateForm a = new DateForm(2027, 1, 15);
		// Nine entries start on the same day; only D has an end date, the 20th.
		String[][] defs = {{"D", "128", CalendarUtils.getDataFromDate(2027, 1, 20)}, {"MW", "10", null}, {"W", "256", null}, {"W2", "32768", null},
				{"M", "512", null}, {"M2", "4096", null}, {"M3", "8192", null}, {"Y", "1024", null}, {"E", "65536", null}};
		for (String[] f : defs)
			seed(a, f[0], null, f[1], f[2]);
		start();
		tapDay(1);
		// Each row gives a date and its sorted expected titles, e.g. D on the 16th and 18th but
		// not the 21st, past its end; W on the 22nd and 29th; W2 only from the 29th; E on the 31st
		// and on 28 February; nothing on the 14th, before the start.
		Object[][] want = {{2027, 1, 16, "D"}, {2027, 1, 18, "D,MW"}, {2027, 1, 21, ""}, {2027, 1, 22, "W"},
				{2027, 1, 29, "W,W2"}, {2027, 1, 31, "E"}, {2027, 2, 15, "M,MW"}, {2027, 2, 28, "E"}, {2027, 3, 15, "M,M2,MW"},
				{2027, 4, 15, "M,M3"}, {2028, 1, 15, "M,M2,M3,Y"}, {2027, 1, 14, ""}};
		for (Object[] w : want) {
			showDay(new DateForm((Integer) w[0], (Integer) w[1], (Integer) w[2]));
			List<String> got = rows();
			// Titles are sorted so the check ignores list order.
			Collections.sort(got);
			assertEquals(Arrays.toString(w), w[3], String.join(",", got));
		}
	}

	@Test
	public void aDateRangePickedInTheCalendarIsSavedAndCanBeWidened()
	{
		start();
		tapDay(6);
		tap(field(popup(), "m_btnRegist"));
		type("Trip", null);
		tap(AppHost.findText(regist(), CalendarUtils.getTextYMD2(day(6).year, day(6).month, 6)));
		// In range mode, picking the 6th and then the 5th, earlier, is refused with 541; after
		// confirming, the 8th closes the range 6 to 8 and the picker.
		tap(last(CSStr.ID_SET_TERM));
		tap(pickDay(6));
		later(300);
		tap(pickDay(5));
		assertNotNull(last(CSStr.get(541)));
		tap(last(CSStr.ID_CONFIRN));
		tap(pickDay(8));
		later(300);
		assertFalse(selectCal().isShown());
		save();
		for (int d = 6; d <= 8; d++)
			assertTrue(cell(d).contains("Trip"));
		assertFalse(cell(9).contains("Trip"));
		RegistData r = data().loadDailyData(day(6)).arrData.get(0);
		// The range is stored as repeat 128 whose end is the last picked day.
		assertEquals(Arrays.asList("128", CalendarUtils.getDataFromDate(day(8))), Arrays.asList(r.repeat, r.repeatEnd));

		showDay(day(7));
		touch(row("Trip"));
		// The end label starts with a tilde; tapping it reopens the picker, asking for the start,
		// and picking 6 then 10 widens the range.
		tap(AppHost.findText(regist(), "~ " + CalendarUtils.getTextYMD2(day(8).year, day(8).month, 8)));
		assertNotNull(AppHost.findText(selectCal(), CSStr.ID_TERM_START));
		tap(pickDay(6));
		later(300);
		tap(pickDay(10));
		later(300);
		save();
		assertTrue(cell(10).contains("Trip"));
		assertEquals(CalendarUtils.getDataFromDate(day(10)), data().loadDailyData(day(6)).arrData.get(0).repeatEnd);
	}

	@Test
	public void anEntryColourComesFromThePresetsOrTheFreeColourPicker()
	{
		start();
		tapDay(21);
		tap(field(popup(), "m_btnRegist"));
		type("Paint", null);
		tap(AppHost.findText(regist(), CSStr.ID_REG_COLOR));
		// Preset 4 is stored as 824291.
		tap(AppHost.find(screen, ColorPicker.class).get(0).findViewById(4));
		save();
		assertEquals("824291", data().loadDailyData(day(21)).arrData.get(0).color);

		touch(row("Paint"));
		tap(AppHost.findText(regist(), CSStr.ID_REG_COLOR));
		tap(last(CSStr.ID_O_COLOR_TITLE));
		OtherColorPickerView other = AppHost.find(screen, OtherColorPickerView.class).get(0);
		List<BRSeek> seeks = AppHost.find(other, BRSeek.class);
		// The first slider is pushed past its right end and the other two past their left ends,
		// which the asserts expect to give FF0000.
		slide(seeks.get(0), 1000);
		slide(seeks.get(1), -1000);
		slide(seeks.get(2), -1000);
		tap(AppHost.findText(other, CSStr.ID_CONFIRN));
		assertFalse(other.isShown());
		assertFalse(AppHost.find(screen, ColorPicker.class).get(0).isShown());
		save();
		assertEquals("FF0000", data().loadDailyData(day(21)).arrData.get(0).color);
		GradientDrawable g = (GradientDrawable) row("Paint").imgColor.getBackground();
		// The row's colour mark shows that colour with alpha CC.
		assertEquals(0xCCFF0000, g.getColor().getDefaultColor());
	}

	@Test
	public void theCategoryManagerAddsDeletesReordersAndColoursAndTheEditorPicksOne()
	{
		data().setCateArray(new ArrayList<>(Arrays.asList("Work", "Home", "Club")));
		start();
		tapDay(22);
		tap(field(popup(), "m_btnRegist"));
		type("Plan", null);
		tap(AppHost.findText(regist(), CSStr.ID_CATEGORY));
		tap(field(AppHost.find(regist(), CatePicker.class).get(0), "btnCateAdd"));

		// Adding a name that exists raises 508; a new name goes to the top: Travel, Work, Home,
		// Club.
		tap(last(CSStr.ID_ADD));
		last(EditText.class).setText("Work");
		tap(last(CSStr.ID_SAVE));
		assertNotNull(last(CSStr.get(508)));
		tap(last(CSStr.ID_CONFIRN));
		tap(last(CSStr.ID_ADD));
		last(EditText.class).setText("Travel");
		tap(last(CSStr.ID_SAVE));
		BREditListView list = AppHost.find(screen, BREditListView.class).get(AppHost.find(screen, BREditListView.class).size() - 1);
		assertEquals(Arrays.asList("Travel", "Work", "Home", "Club"), kinds(list));

		tap(last(CSStr.ID_DELETE));
		// In delete mode row ids are 10000 plus the index, so 10002 is Home.
		touch(list.findViewById(10000 + 2));
		tap(last(CSStr.ID_CONFIRN));
		assertEquals(Arrays.asList("Travel", "Work", "Club"), kinds(list));
		tap(last(CSStr.ID_COMPLETE));
		// Row 2, Club, is dragged to the top.
		drag(list, 2, 0);
		assertEquals(Arrays.asList("Club", "Travel", "Work"), kinds(list));
		// Row id 1 is Travel; preset 0 gives it FF0010 at colour index 1, and saving writes both
		// the order and the colours.
		tap(list.findViewById(1));
		tap(AppHost.find(screen, ColorPicker.class).get(AppHost.find(screen, ColorPicker.class).size() - 1).findViewById(0));
		tap(last(CSStr.ID_SAVE));
		assertEquals(Arrays.asList("Club", "Travel", "Work"), data().getCateArray());
		assertEquals("FF0010", data().getCateColor().get(1));

		// In the editor's CatePicker, category views have ids 1000 plus the index; Work, 1002,
		// gets preset 1, stored at once as FFE400.
		tap(AppHost.find(regist(), CatePicker.class).get(0).findViewById(1000 + 2));
		tap(AppHost.find(regist(), ColorPicker.class).get(0).findViewById(1));
		assertEquals("FFE400", data().getCateColor().get(2));
		tap(last("Travel"));
		assertNotNull(AppHost.findText(regist(), "Travel"));
		save();
		RegistData r = data().loadDailyData(day(22)).arrData.get(0);
		// The entry takes the category's colour as well as its name.
		assertEquals(Arrays.asList("Travel", "FF0010"), Arrays.asList(r.category, r.color));
	}

	@Test
	public void theEditorOptionSwitchesBetweenALinedNoteAndAPlainBox()
	{
		start();
		// The calendar's own add button opens the editor on today's date.
		tap(field(AppHost.find(win, CalendarView.class).get(0), "m_btnRegist"));
		DateForm today = CalendarUtils.getTodayYMD();
		assertNotNull(AppHost.findText(regist(), CalendarUtils.getTextYMD2(today.year, today.month, today.day)));
		type(null, "line one");
		assertTrue(content() instanceof NoteEditText);
		tap(regist().findViewById(RegistView.ID_OPTION));
		// The plain option stores KEY_REGI_OP_C as 1 and swaps the content box, keeping the typed
		// text; after a restart, the line option sets 0.
		tap(field(AppHost.find(regist(), RegiOpView.class).get(0), "m_btnPLess"));
		tap(last(CSStr.ID_COMPLETE));
		assertEquals("1", CSDataCtrl.getPFC().getString("KEY_REGI_OP_C", "0"));
		assertFalse(content() instanceof NoteEditText);
		assertEquals("line one", content().getText().toString());

		start();
		tap(field(AppHost.find(win, CalendarView.class).get(0), "m_btnRegist"));
		assertFalse(content() instanceof NoteEditText);
		tap(regist().findViewById(RegistView.ID_OPTION));
		tap(field(AppHost.find(regist(), RegiOpView.class).get(0), "m_btnLine"));
		tap(last(CSStr.ID_COMPLETE));
		assertEquals("0", CSDataCtrl.getPFC().getString("KEY_REGI_OP_C", "1"));
		assertTrue(content() instanceof NoteEditText);
	}

	@Test
	public void theEntryMenuDispatchesEachAction()
	{
		// The copy lands on today, so day d is moved off today to keep the two days apart; on the
		// 24th this gives 25.
		int d = otherThanToday(24);
		seed(day(d), "Report", null, null, null);
		start();
		tapDay(d);
		for (String item : new String[] {CSStr.ID_SHARE2, CSStr.ID_DELETE2, CSStr.ID_MODIFY2, CSStr.ID_COPY2, CSStr.ID_VIEW_FULL, CSStr.ID_EXPORT_MEMO}) {
			touch(row("Report").btnShare);
			tap(last(item));
			// Share and export show a text box ending in title, newline, content; delete asks with
			// 504; full view shows the content; modify and copy open the editor, and only the copy
			// is saved.
			if (item.equals(CSStr.ID_SHARE2) || item.equals(CSStr.ID_EXPORT_MEMO)) {
				assertNotNull(last(BRButton.class, item.equals(CSStr.ID_SHARE2) ? CSStr.ID_SHARE2 : CSStr.ID_EXPORT));
				assertTrue(last(EditText.class).getText().toString().endsWith("Report\nReport text"));
				tap(last(CSStr.ID_CANCEL));
			} else if (item.equals(CSStr.ID_DELETE2)) {
				assertNotNull(last(CSStr.get(504)));
				tap(last(CSStr.ID_CANCEL));
			} else if (item.equals(CSStr.ID_VIEW_FULL)) {
				FullMemoViewer v = AppHost.find(win, FullMemoViewer.class).get(0);
				assertTrue(v.isShown());
				assertNotNull(AppHost.findText(v, "Report text"));
				tap(field(v, "m_btnCancel"));
			} else {
				assertTrue(regist().isShown());
				assertEquals("Report", AppHost.find(regist(), EditText.class).get(0).getText().toString());
				if (item.equals(CSStr.ID_COPY2))
					save();
				else
					tap(regist().findViewById(RegistView.ID_CANCEL));
			}
		}
		// Day d still holds one entry, and today holds the copy under a new registID.
		assertEquals(1, data().loadDailyData(day(d)).arrData.size());
		DailyData today = data().loadDailyData(CalendarUtils.getTodayYMD());
		assertEquals("Report", today.arrData.get(0).title);
		assertFalse(today.arrData.get(0).registID == data().loadDailyData(day(d)).arrData.get(0).registID);
	}

	@Test
	public void sharingAnEntrySendsItsText()
	{
		seed(day(25), "Report", null, null, null);
		start();
		tapDay(25);
		touch(row("Report").btnShare);
		tap(last(CSStr.ID_SHARE2));
		String shown = last(EditText.class).getText().toString();
		// The text starts with the date string and ends with the title label, the title, a newline
		// and the content; sending wraps an ACTION_SEND text/plain intent in a chooser.
		assertTrue(shown, shown.startsWith(day(25).toString()) && shown.endsWith(CSStr.ID_TITLE + " Report\nReport text"));
		tap(last(BRButton.class, CSStr.ID_SHARE2));

		Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals(shown, send.getStringExtra(Intent.EXTRA_TEXT));

		touch(row("Report").btnShare);
		tap(last(CSStr.ID_SHARE2));
		// An empty text is refused with toast 517, and no activity starts.
		last(EditText.class).setText("");
		tap(last(BRButton.class, CSStr.ID_SHARE2));
		assertEquals(CSStr.get(517), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void exportingAnEntryWritesATextFile() throws Exception
	{
		seed(day(26), "Quarterly report", null, null, null);
		start();
		tapDay(26);
		touch(row("Quarterly report").btnShare);
		tap(last(CSStr.ID_EXPORT_MEMO));
		tap(last(CSStr.ID_EXPORT));

		// The expected file name is the day's YMD string, an underscore, Quarterly with a trailing
		// space, then .txt; the file holds the title label, colon, title, newline and content.
		String path = CSHeader.BACKUPFOLDER_PATH + "/" + day(26).getStringYMD() + "_Quarterly .txt";
		assertEquals(CSStr.ID_TITLE + " : Quarterly report\nQuarterly report text",
				new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
		// A popup with string 526 followed by the path confirms the export.
		assertNotNull(last(CSStr.get(526) + path));
	}

	@Test
	public void theFullViewerShowsTheMemoAndKeepsItsTextSizeAndMode()
	{
		seed(day(27), "Report", null, null, null);
		start();
		tapDay(27);
		touch(row("Report").btnShare);
		tap(last(CSStr.ID_VIEW_FULL));
		FullMemoViewer v = AppHost.find(win, FullMemoViewer.class).get(0);
		TextView content = AppHost.findText(v, "Report text");
		assertNotNull(AppHost.findText(v, "Report"));
		// Size 24 scales the text by 24/16 of the starting size and is stored; expanding stores 21
		// and hides the title, and both hold on reopening.
		float size16 = content.getTextSize();
		tap(AppHost.findText(v, CSStr.ID_TEXT_SIZE));
		tap(last("24"));
		assertEquals(size16 * 24 / 16, content.getTextSize(), 0.01f);
		assertEquals(24, CSDataCtrl.getPFC().getInt("KEY_FULL_TSIZE", 0));
		tap(field(v, "m_btnExpand"));
		assertEquals(21, CSDataCtrl.getPFC().getInt("KEY_EXPAND_FULL", 0));
		assertNull(AppHost.findText(v, "Report"));
		tap(field(v, "m_btnBack"));
		assertFalse(v.isShown());

		touch(row("Report").btnShare);
		tap(last(CSStr.ID_VIEW_FULL));
		assertEquals(size16 * 24 / 16, content.getTextSize(), 0.01f);
		assertNull(AppHost.findText(v, "Report"));
	}

	// ================================================================ helpers
	private void start()
	{
		// Calling start() again builds a new activity, and all three fields switch to it.
		act = AppHost.start(MainActivity.class).get();
		screen = act.getWindow().getDecorView();
		win = act.getMainWindow();
	}

	private static CSDataCtrl data()
	{
		return CSDataCtrl.getInstance();
	}

	/** A day of the month the calendar opens on. */
	private static DateForm day(int d)
	{
		// Day d of the current month; d is not checked against the month's length.
		Calendar c = Calendar.getInstance();
		return new DateForm(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, d);
	}

	private static int otherThanToday(int d)
	{
		return Calendar.getInstance().get(Calendar.DAY_OF_MONTH) == d ? d + 1 : d;
	}

	private static String end(int d)
	{
		return CalendarUtils.getDataFromDate(day(d));
	}

	private static RegistData seed(DateForm d, String title, String cate, String repeat, String end)
	{
		return store(entry(d, title, cate, repeat, end));
	}

	private static RegistData entry(DateForm d, String title, String cate, String repeat, String end)
	{
		RegistData r = new RegistData(d);
		r.kind = "KIND_MEMO";
		r.title = title;
		// The content is the title plus " text", which asserts such as "Report text" rely on.
		r.content = title + " text";
		r.category = cate == null ? "BLACK_NULL" : cate;
		r.repeat = repeat == null ? "BLACK_NULL" : repeat;
		r.repeatEnd = end == null ? "BLACK_NULL" : end;
		return r;
	}

	/** Stores an entry as the editor's save of a new one does (MainWindow.saveDailyData). */
	private static RegistData store(RegistData r)
	{
		r.registID = data().getUniqueID();
		DailyData dd = data().loadDailyData(r);
		dd.arrData.add(0, r);
		// An entry with a repeat is also added to the repeat list before its day is saved.
		if (!CSHeader.isEmpty(r.repeat))
			data().addRepaetList(r);
		data().saveDailyData(dd, r.kind);
		return r;
	}

	private DailyPopup popup()
	{
		return AppHost.find(win, DailyPopup.class).get(0);
	}

	/** What the daily popup's day arrows do, for a day far from the calendar's month. */
	private void showDay(DateForm d)
	{
		// selectView jumps straight to the day; idle runs what it posts.
		popup().selectView(d);
		AppHost.idle();
	}

	private RegistView regist()
	{
		return AppHost.find(win, RegistView.class).get(0);
	}

	private SelectCalView selectCal()
	{
		return AppHost.find(win, SelectCalView.class).get(0);
	}

	private EditText content()
	{
		// Index 0 is the title box and index 1 the content box.
		return AppHost.find(regist(), EditText.class).get(1);
	}

	/** Types into the editor's title and content (null leaves a field as it is). */
	private void type(String title, String text)
	{
		List<EditText> in = AppHost.find(regist(), EditText.class);
		if (title != null)
			in.get(0).setText(title);
		if (text != null)
			in.get(1).setText(text);
	}

	private void save()
	{
		tap(regist().findViewById(RegistView.ID_REGIST));
	}

	/** The day number the user sees in the month calendar (the middle page). */
	private TextView dayLabel(View root, int d)
	{
		for (TextView t : AppHost.find(root, TextView.class))
			if (Integer.valueOf(d).equals(t.getTag()) && t.isShown() && t.getGlobalVisibleRect(new Rect()))
				return t;
		throw new AssertionError("no day " + d);
	}

	private void tapDay(int d)
	{
		tap(dayLabel(AppHost.find(win, CalendarView.class).get(0), d));
	}

	private TextView pickDay(int d)
	{
		return dayLabel(selectCal(), d);
	}

	/** The texts shown in a day's cell of the month calendar. */
	private List<String> cell(int d)
	{
		// The label's parent is the day cell, and texts() keeps its shown, non-empty labels.
		return texts(dayLabel(AppHost.find(win, CalendarView.class).get(0), d).getParent());
	}

	/** The category names the manager lists, top to bottom. */
	private static List<String> kinds(ViewGroup list)
	{
		List<String> out = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++)
			out.add(((TextView) ((ViewGroup) list.getChildAt(i)).getChildAt(2)).getText().toString());
		return out;
	}

	private static List<String> texts(Object group)
	{
		List<String> out = new ArrayList<>();
		for (TextView t : AppHost.find((View) group, TextView.class))
			if (t.isShown() && t.getText().length() > 0)
				out.add(t.getText().toString());
		return out;
	}

	/** The titles the daily popup lists, top to bottom. */
	private List<String> rows()
	{
		List<String> out = new ArrayList<>();
		for (CellListLayout c : AppHost.find(popup(), CellListLayout.class))
			if (c.isShown())
				out.add(c.labelTitle.getText().toString());
		return out;
	}

	private CellListLayout row(String title)
	{
		for (CellListLayout c : AppHost.find(popup(), CellListLayout.class))
			if (c.isShown() && title.equals(c.labelTitle.getText().toString()))
				return c;
		throw new AssertionError("no row " + title);
	}

	/** The topmost shown view with that text (popups are added last). */
	private TextView last(String text)
	{
		return last(TextView.class, text);
	}

	private <T extends View> T last(Class<T> type)
	{
		return last(type, null);
	}

	private <T extends View> T last(Class<T> type, String text)
	{
		T found = null;
		for (T t : AppHost.find(screen, type))
			if (t.isShown() && (text == null || text.equals(((TextView) t).getText().toString())))
				found = t;
		return found;
	}

	private View repeatOk()
	{
		return AppHost.findText(AppHost.find(screen, RepeatPicker.class).get(0), CSStr.ID_CONFIRN);
	}

	private static void tap(Object view)
	{
		// The given view itself is clicked with no walk to a clickable parent, then 100 ms of
		// posted work runs.
		if (view == null)
			throw new AssertionError("nothing to tap");
		((View) view).performClick();
		later(100);
	}

	/** Runs what the app posted with a delay (BRCombo, SelectCalView and the like). */

	private static void finger(View v, int action, float x, float y)
	{
		long t = SystemClock.uptimeMillis();
		// Down time equals event time, and the event is recycled after dispatch.
		MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
		v.dispatchTouchEvent(e);
		e.recycle();
	}

	/** A finger down and up on the view: the daily popup's rows act on their touch listeners. */
	private static void touch(View v)
	{
		finger(v, MotionEvent.ACTION_DOWN, v.getWidth() / 2f, v.getHeight() / 2f);
		finger(v, MotionEvent.ACTION_UP, v.getWidth() / 2f, v.getHeight() / 2f);
		later(100);
	}

	/** Long-presses row from and drags it onto row to. */
	private static void drag(Object view, int from, int to)
	{
		ViewGroup list = (ViewGroup) view;
		View a = list.getChildAt(from), b = list.getChildAt(to);
		// The finger goes down at the middle of row a and is dropped at the middle of row b.
		float x = list.getWidth() / 2f, y = (b.getTop() + b.getBottom()) / 2f;
		finger(list, MotionEvent.ACTION_DOWN, x, (a.getTop() + a.getBottom()) / 2f);
		// The press is held for one second so the long press starts the drag before the move.
		later(1000);
		finger(list, MotionEvent.ACTION_MOVE, x, y);
		finger(list, MotionEvent.ACTION_UP, x, y);
		later(100);
	}

	/** Drags a slider's knob by dx pixels. */
	private static void slide(BRSeek seek, float dx)
	{
		// Child 2 is taken as the knob; moves are relative to its origin, so ±1000 pushes past
		// either end.
		View knob = seek.getChildAt(2);
		finger(knob, MotionEvent.ACTION_DOWN, 0, 0);
		finger(knob, MotionEvent.ACTION_MOVE, dx, 0);
		finger(knob, MotionEvent.ACTION_UP, dx, 0);
	}

}
