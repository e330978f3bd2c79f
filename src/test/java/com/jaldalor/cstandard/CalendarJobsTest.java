/*
 * Robolectric tests that start MainActivity through AppHost and check start-up, the PIN lock, back
 * handling, the theme and review prompts, and the month calendar and its navigation. Each job
 * first seeds state, either settings through prefs() or entries through saved(), and only then
 * starts the activity, so the app reads them as left by an earlier run. The helpers read the
 * screen by walking the decor view for views of a class or labels of a text pattern, not by fixed
 * ids. The title is any shown label matching the month-year pattern, and the month on screen is
 * the pager's middle child.
 */
package com.jaldalor.cstandard;

import static com.jaldalor.cstandard.AppHost.find;
import static com.jaldalor.cstandard.AppHost.findText;
import static com.jaldalor.cstandard.AppHost.later;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talbetec.BRClass.calutil.LunaDate;
import com.talbetec.BRClass.common.BRPreferNC;
import com.talbetec.BRClass.common.BRStr;
import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.control.BRProgressBar;
import com.talbetec.app.common.CSDataCtrl;
import com.talbetec.app.common.CSHeader;
import com.talbetec.app.common.CSStr;
import com.talbetec.app.common.CSTheme;
import com.talbetec.app.format.DailyData;
import com.talbetec.app.format.RegistData;
import com.talbetec.app.view.CalendarView;
import com.talbetec.app.view.DailyPopup;
import com.talbetec.app.view.MoveCalView;
import com.talbetec.app.view.PasswordView;
import com.talbetec.app.view.sub.Pager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Start-up, the calendar and its navigation, driven through MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class CalendarJobsTest
{
	// ------------------------------------------------------------------ helpers

	/** The settings store of the installed app, as a previous run left it. */
	private static BRPreferNC prefs()
	{
		// Order matters: the new process comes first, then a data controller is built on the app
		// context, and only after that is its settings store fetched.
		AppHost.newProcess();
		new CSDataCtrl(AppHost.context(), null);
		return CSDataCtrl.getPFC();
	}

	/** An entry saved by an earlier run, the way MainWindow saves a new one. */
	private static void saved(int y, int m, int d, String title, String repeat, String end)
	{
		CSDataCtrl c = CSDataCtrl.getInstance(AppHost.context());
		// Unset fields hold the string BLACK_NULL, the same marker entry() in the other test uses.
		RegistData r = new RegistData(CSHeader.KIND_MEMO, "BLACK_NULL", title, "", "BLACK_NULL");
		r.modify(y, m, d);
		r.repeat = repeat;
		r.repeatEnd = end;
		LunaDate l = LunaDate.toLunaDate(y, m, d);
		// A lunar date is stored only for repeat code 16384, as year_month_day_N from the lunar
		// form of the start day; _N is the suffix the editor writes when isLeaf is false.
		if ("16384".equals(repeat))
			r.lunaDate = l.year + "_" + l.month + "_" + l.day + "_N";
		// loadDailyData gives the stored list for that day, which may be empty; the new entry gets
		// a fresh registID, goes in at index 0, and the whole day is written back under its kind.
		DailyData dd = c.loadDailyData(r);
		r.registID = c.getUniqueID();
		dd.arrData.add(0, r);
		c.saveDailyData(dd, r.kind);
	}

	private static View screen(MainActivity a)
	{
		return a.getWindow().getDecorView();
	}


	/** Taps a view, or its nearest ancestor that takes taps (a label on a BRImgBtn). */
	private static void tap(View v)
	{
		assertNotNull("nothing to tap", v);
		// Climbs parents until one has a click listener; if none has one, the walk reaches the
		// decor view, whose parent is not a View, and the cast throws.
		while (!v.hasOnClickListeners())
			v = (View) v.getParent();
		AppHost.click(v);
	}

	private static View moveBtn(MainActivity a, int id)
	{
		// The bottom bar's buttons are looked up by MoveCalView's id constants inside the first
		// MoveCalView on screen.
		return find(screen(a), MoveCalView.class).get(0).findViewById(id);
	}

	private static String title(MainActivity a)
	{
		// The first shown label shaped like two digits, space, dot, space and four digits is the
		// title, the same shape ym() builds; null when none is shown.
		for (TextView t : find(screen(a), TextView.class))
			if (t.isShown() && t.getText().toString().matches("\\d\\d \\. \\d{4}"))
				return t.getText().toString();
		return null;
	}

	private static String ym(int y, int m)
	{
		// For example, ym(2021, 2) gives 02 . 2021.
		return String.format("%02d . %d", m, y);
	}

	/** The month page in the middle of the pager, the one on screen. */
	private static ViewGroup page(MainActivity a)
	{
		// Index 1 is read as the current page, which relies on the pager holding the shown month
		// between its two neighbours.
		return (ViewGroup) ((ViewGroup) find(screen(a), Pager.class).get(0)).getChildAt(1);
	}

	/** A day's cell on the shown page; day labels of the shown month carry the day as id. */
	private static ViewGroup dayCell(MainActivity a, int day)
	{
		// Matching the text as well as the id skips views whose id happens to equal a small
		// number; the label's parent, the whole cell, is returned.
		for (TextView t : find(page(a), TextView.class))
			if (t.getId() == day && t.getText().toString().equals("" + day))
				return (ViewGroup) t.getParent();
		return null;
	}

	/** The texts shown in a day's cell, the day number first. */
	private static List<String> cell(MainActivity a, int day)
	{
		List<String> out = new ArrayList<>();
		// A day the month lacks, such as 31 in a 30-day month, gives an empty list, not an error.
		if (dayCell(a, day) != null)
			for (TextView s : find(dayCell(a, day), TextView.class))
				if (s.isShown() && s.getText().length() > 0)
					out.add(s.getText().toString());
		return out;
	}

	/** The floating expand/reduce button: the last one laid over the calendar. */
	private static BRImgBtn expandBtn(MainActivity a)
	{
		CalendarView cal = find(screen(a), CalendarView.class).get(0);
		BRImgBtn last = null;
		// Each match overwrites the last, so the last shown BRImgBtn in child order wins; hidden
		// buttons are skipped.
		for (int i = 0; i < cal.getChildCount(); i++)
			if (cal.getChildAt(i) instanceof BRImgBtn && cal.getChildAt(i).isShown())
				last = (BRImgBtn) cal.getChildAt(i);
		return last;
	}

	/** The days of the shown month whose cell shows text. */
	private static List<Integer> daysShowing(MainActivity a, String text)
	{
		List<Integer> out = new ArrayList<>();
		// All of 1 to 31 are tried; days missing from the month have no cell and so never match.
		for (int d = 1; d <= 31; d++)
			if (cell(a, d).contains(text))
				out.add(d);
		return out;
	}

	private static int lastDayShown(MainActivity a)
	{
		// Counts down from 31 until a cell exists; for February 2021 the lookups for 31, 30 and 29
		// fail and 28 is returned.
		int d = 31;
		while (dayCell(a, d) == null)
			d--;
		return d;
	}

	/** The text rows a day's cell shows, filled or not. */
	private static long rows(MainActivity a, int day)
	{
		// Counts shown labels even when empty, unlike cell(), so it measures how many rows a cell
		// holds, day number included.
		return find(dayCell(a, day), TextView.class).stream().filter(View::isShown).count();
	}

	/** Moves the calendar with the year and month buttons of the bottom bar. */
	private static void goTo(MainActivity a, int y, int m)
	{
		Calendar now = Calendar.getInstance();
		// Starts from the real current year, so it needs the calendar still on today's month; each
		// tap moves one year toward y.
		for (int i = now.get(Calendar.YEAR); i != y; i += i < y ? 1 : -1)
			tap(moveBtn(a, i < y ? MoveCalView.BTN_ID_NXT_Y_CAL : MoveCalView.BTN_ID_PRE_Y_CAL));
		// Month taps come after the year taps, counted from the current month; from 5 to 2 it taps
		// previous three times.
		for (int i = now.get(Calendar.MONTH) + 1; i != m; i += i < m ? 1 : -1)
			tap(moveBtn(a, i < m ? MoveCalView.BTN_ID_NXT_CAL : MoveCalView.BTN_ID_PRE_CAL));
		// Fails at once if the taps did not land on the wanted month.
		assertEquals(ym(y, m), title(a));
	}

	private static BRPopup popup(MainActivity a)
	{
		for (BRPopup p : find(screen(a), BRPopup.class))
			if (p.isShown())
				return p;
		return null;
	}

	private static void swipe(View v, int fromX, int toX)
	{
		long t = SystemClock.uptimeMillis();
		// The finger moves along the vertical middle in five equal steps 10 ms apart and lifts at
		// toX 60 ms after going down.
		int y = v.getHeight() / 2;
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
		for (int i = 1; i <= 5; i++)
			v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 5, y, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, toX, y, 0));
		// Runs two seconds of posted work so what the pager schedules after the swipe has finished
		// before the title is read.
		later(2000);
	}

	// ------------------------------------------------------------------ jobs

	@Test
	public void launchesOnANewInstallAndAgainShowingSavedEntries()
	{
		// Nothing is seeded, so this is a fresh install.
		ActivityController<MainActivity> first = AppHost.start(MainActivity.class);
		Calendar now = Calendar.getInstance();
		int y = now.get(Calendar.YEAR), m = now.get(Calendar.MONTH) + 1, d = now.get(Calendar.DAY_OF_MONTH);
		assertEquals(ym(y, m), title(first.get()));
		// The start-up progress bar must already be hidden once start has returned.
		assertFalse("the start-up load ended", find(screen(first.get()), BRProgressBar.class).get(0).isShown());
		BRPreferNC p = CSDataCtrl.getPFC();
		assertTrue(p.getBoolean("KEY_SET_INIT", false));
		assertTrue(List.of(4, 5).contains(p.getInt("KEY_WIDJET_VIEW_COUNT", 0)));
		// The entry is saved while the first activity lives, which is then destroyed, so only the
		// second start can show it, read back from storage.
		saved(y, m, d, "Dentist", "BLACK_NULL", "BLACK_NULL");
		first.pause().stop().destroy();

		MainActivity again = AppHost.start(MainActivity.class).get();
		assertEquals(ym(y, m), title(again));
		assertFalse(find(screen(again), BRProgressBar.class).get(0).isShown());
		// The cell's texts are the failure message, so a miss shows what the cell held.
		assertTrue(cell(again, d).toString(), cell(again, d).contains("Dentist"));
	}

	@Test
	public void aPasswordLocksTheStartUntilTheRightPin()
	{
		// Before start, the password switch is set on and PIN 1234 is saved.
		BRPreferNC p = prefs();
		p.setBoolean("KEY_SWIDTH_PW", true);
		p.commit();
		CSDataCtrl.getInstance().savePassword("1234");

		MainActivity a = AppHost.start(MainActivity.class).get();
		PasswordView lock = find(screen(a), PasswordView.class).get(0);
		assertTrue(lock.isShown());
		for (String digit : new String[] {"4", "3", "2", "1"})
			tap(findText(lock, digit));
		later(600);		// four digits submit themselves
		// A wrong PIN gives the toast of string 512, and start-up stays unfinished, seen as
		// KEY_SET_INIT still false.
		assertEquals(CSStr.get(512), ShadowToast.getTextOfLatestToast());
		assertTrue("a wrong PIN keeps it locked", lock.isShown());
		assertFalse(CSDataCtrl.getPFC().getBoolean("KEY_SET_INIT", false));

		// Clear empties the typed digits before the right PIN goes in.
		tap(findText(lock, "Clear"));
		for (String digit : new String[] {"1", "2", "3", "4"})
			tap(findText(lock, digit));
		later(600);
		assertFalse("the right PIN opens the app", lock.isShown());
		// KEY_SET_INIT turns true only after the lock is passed, so the start-up work waits for
		// the right PIN.
		assertTrue("start-up went on", CSDataCtrl.getPFC().getBoolean("KEY_SET_INIT", false));
	}

	@Test
	public void backClosesTheOpenViewThenWarnsThenExits()
	{
		MainActivity a = AppHost.start(MainActivity.class).get();
		// The DailyPopup is in the tree before any tap; the test watches whether it is shown.
		DailyPopup daily = find(screen(a), DailyPopup.class).get(0);
		tap(findText(dayCell(a, 10), "10"));
		assertTrue(daily.isShown());

		// The first back closes the popup without a toast; idle runs what the close posted.
		a.onBackPressed();
		AppHost.idle();
		assertFalse("the open view closes", daily.isShown());
		assertNull(ShadowToast.getTextOfLatestToast());

		a.onBackPressed();
		// With nothing open, back only warns with string 501.
		assertEquals(CSStr.get(501), ShadowToast.getTextOfLatestToast());
		assertFalse(a.isFinishing());
		later(4100);		// the second press must come within 4 s
		// Past the window, this press only warns again, and the press right after it finishes the
		// activity.
		a.onBackPressed();
		assertFalse(a.isFinishing());
		a.onBackPressed();
		assertTrue(a.isFinishing());
	}

	@Test
	@Config(qualifiers = "+night")
	public void inNightModeDarkThemeIsSuggestedAndApplied()
	{
		BRPreferNC p = prefs();
		p.setBoolean("KEY_SET_INIT", true);		// not the first run
		p.commit();

		MainActivity a = AppHost.start(MainActivity.class).get();
		// In night mode, on a start that is not the first, a popup with string 558 offers the dark
		// theme.
		BRPopup ask = popup(a);
		assertNotNull(ask);
		assertNotNull(findText(ask, CSStr.get(558)));
		tap(findText(ask, BRStr.ID_CONFIRN));

		// Confirming stores theme 2, switches the live theme to 2 and gives the main window the
		// background colour checked next.
		assertEquals(2, CSDataCtrl.getPFC().getInt("THEME_COLOR", 0));
		assertEquals("restarted in the dark theme", 2, CSTheme.gTheme);
		assertEquals(0xFF444444, ((ColorDrawable) a.getMainWindow().getBackground()).getColor());
		// After the restart no second prompt shows.
		assertNull("asked once", popup(a));
	}

	@Test
	public void theFortyFirstResumeAsksForAReview()
	{
		BRPreferNC p = prefs();
		// With 39 stored, the start makes the count 40 with no prompt; the next resume makes it 41
		// and shows the popup with string 545.
		p.setInt("KEY_COMMENT_CNT", 39);
		p.commit();

		ActivityController<MainActivity> c = AppHost.start(MainActivity.class);
		assertNull(popup(c.get()));
		assertEquals(40, CSDataCtrl.getPFC().getInt("KEY_COMMENT_CNT", 0));

		c.pause().resume();
		AppHost.idle();
		BRPopup ask = popup(c.get());
		assertNotNull(findText(ask, CSStr.get(545)));
		assertEquals(41, CSDataCtrl.getPFC().getInt("KEY_COMMENT_CNT", 0));
		// The comment button starts a view intent whose data names this app's package in the
		// store.
		tap(findText(ask, CSStr.ID_COMMENT));
		Intent market = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("market://details?id=com.jaldalor.cstandard", market.getDataString());

		// A further resume shows nothing, so the prompt comes only once.
		c.pause().resume();
		AppHost.idle();
		assertNull("only once", popup(c.get()));
	}

	@Test
	public void theChallengeSplashShowsNothingAfterItsEventDates()
	{
		// This guard makes the test fail outright on a clock before the event's end, instead of
		// checking the splash for the wrong reason.
		assertTrue("today is after 2026-02-15", Calendar.getInstance().after(new GregorianCalendar(2026, 1, 16)));
		MainActivity a = AppHost.start(MainActivity.class).get();
		assertNull(popup(a));
		assertNull(findText(screen(a), CSStr.ID_CHAL_DETAIL));
	}

	@Test
	public void theMonthShowsEntriesRepeatsHolidaysLunarDatesAndSolarTermsPerSettings()
	{
		// Before start: the holiday country ID_HOLI_KR, the display flags named below, an empty
		// special-days string and Monday as the first weekday.
		BRPreferNC p = prefs();
		p.setInt("KEY_HOLI_CONTRY", CSHeader.ID_HOLI_KR);
		p.setInt("KEY_SET_SPECIAL", 4 | 8 | 32);	// holidays, solar terms, lunar date every day; no "etc." days
		p.setString("KEY_CAL_SPECIAL", "");		// as the special-days popup leaves it
		p.setInt("KEY_START_WEEK", 1);			// Monday
		p.commit();
		// Three entries: a single one, a weekly one with an end date, and a lunar yearly one saved
		// in the year before.
		saved(2021, 2, 8, "Dentist", "BLACK_NULL", "BLACK_NULL");
		saved(2021, 2, 3, "Gym", "256", "2021_2_17");		// weekly from a Wednesday to the 17th
		saved(2020, 1, 29, "Mom", "16384", "BLACK_NULL");	// lunar 1/5, yearly

		MainActivity a = AppHost.start(MainActivity.class).get();
		goTo(a, 2021, 2);
		assertEquals(List.of(8), daysShowing(a, "Dentist"));
		// Gym starts on Wednesday the 3rd, so the weekly repeat adds the 10th and 17th, and the
		// end date, the 17th, is included.
		assertEquals(List.of(3, 10, 17), daysShowing(a, "Gym"));
		assertEquals("lunar 1/5 of 2021", List.of(16), daysShowing(a, "Mom"));
		// The 12th shows the lunar date label (1.01) together with the holiday label, and the 3rd
		// shows its solar-term label.
		assertTrue(cell(a, 12).toString(), cell(a, 12).containsAll(List.of("(1.01)", "설날")));
		assertTrue(cell(a, 3).toString(), cell(a, 3).contains("입춘"));
		assertEquals("no etc. days", List.of(), daysShowing(a, "발렌타인데이"));
		assertFalse("not the US holiday", cell(a, 15).toString().contains("Washington"));
		List<TextView> heads = find(page(a), TextView.class);
		// With Monday first, the first header is the Monday label; seven headers come before the
		// days, so index 7 is the first cell, holding 1.
		assertEquals(CSStr.ID_MON, heads.get(0).getText().toString());
		assertEquals("1 February 2021 is a Monday, in the first cell", "1", heads.get(7).getText().toString());
	}

	@Test
	public void previousAndNextMonthAndYearAndToday()
	{
		MainActivity a = AppHost.start(MainActivity.class).get();
		Calendar c = Calendar.getInstance();
		int y = c.get(Calendar.YEAR), m = c.get(Calendar.MONTH) + 1;
		// Each step pairs a button with the month shift it should cause; c follows along, so the
		// expected title and month length come from Calendar.
		int[][] steps = {{MoveCalView.BTN_ID_NXT_CAL, 1}, {MoveCalView.BTN_ID_PRE_CAL, -1}, {MoveCalView.BTN_ID_PRE_CAL, -1},
				{MoveCalView.BTN_ID_NXT_Y_CAL, 12}, {MoveCalView.BTN_ID_PRE_Y_CAL, -12}};
		for (int[] step : steps) {
			tap(moveBtn(a, step[0]));
			c.add(Calendar.MONTH, step[1]);
			assertEquals(ym(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1), title(a));
			// The last shown day must equal the month's length, such as 28 for a non-leap
			// February, so the grid was rebuilt for the new month.
			assertEquals(c.getActualMaximum(Calendar.DAY_OF_MONTH), lastDayShown(a));
		}
		// Today returns to the real current month from one month back, where the steps ended.
		tap(moveBtn(a, MoveCalView.BTN_ID_TODAY));
		assertEquals(ym(y, m), title(a));

		View pager = find(screen(a), Pager.class).get(0);
		swipe(pager, pager.getWidth() - 20, 20);		// swipe left: the next month
		// c is set to day 1 of the current month before adding one, so a start day such as 31
		// cannot roll into a later month.
		c.set(y, m - 1, 1);
		c.add(Calendar.MONTH, 1);
		assertEquals(ym(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1), title(a));
		assertEquals(c.getActualMaximum(Calendar.DAY_OF_MONTH), lastDayShown(a));
	}

	@Test
	public void theExpandedCalendarHidesTheBarsKeepsItsModeAndGoesBack()
	{
		ActivityController<MainActivity> c = AppHost.start(MainActivity.class);
		MainActivity a = c.get();
		View move = find(screen(a), MoveCalView.class).get(0);
		// The row count of day 1's cell is taken before expanding, to compare with after.
		long rows = rows(a, 1);
		String month = title(a);

		// Expanding hides the bottom bar, toasts string 550 and stores expand mode 21; collapsing
		// later stores 22.
		tap(expandBtn(a));
		assertFalse(move.isShown());
		assertEquals(CSStr.get(550), ShadowToast.getTextOfLatestToast());
		assertEquals(21, CSDataCtrl.getPFC().getInt("KEY_EXPAND_MODE", 0));
		assertTrue("more rows per day", rows(a, 1) > rows);
		// Exactly one shown label holds the month text once expanded.
		assertEquals("the month shows behind the grid, not in the top bar", 1,
				find(screen(a), TextView.class).stream().filter(t -> t.isShown() && month.equals(t.getText().toString())).count());
		// The activity is destroyed and started again, so only the stored mode can bring back the
		// expanded layout.
		c.pause().stop().destroy();

		a = AppHost.start(MainActivity.class).get();
		move = find(screen(a), MoveCalView.class).get(0);
		assertFalse("starts expanded again", move.isShown());
		tap(expandBtn(a));
		assertTrue(move.isShown());
		assertEquals(22, CSDataCtrl.getPFC().getInt("KEY_EXPAND_MODE", 0));
		assertEquals(month, title(a));
	}
}
