/*
 * Drives the main activity under Robolectric through the calendar search, the thanks journal and
 * its challenge notices, plus the country check. Each test gets a fresh process from
 * AppHost.newProcess, seeds daily records and preferences through CSDataCtrl, and only then calls
 * start, so the activity reads the seeded store. Screens are reached as fields of the MainWindow
 * and its child views by reflection through AppHost.field, tapped with click, and read back
 * through texts, the list adapters or CSDataCtrl. Date pickers are driven by pickDay, which taps a
 * day cell on the current page of m_vSelectCal and confirms.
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

import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.app.common.CSDataCtrl;
import com.talbetec.app.common.CSStr;
import com.talbetec.app.format.DailyData;
import com.talbetec.app.format.RegistData;
import com.talbetec.app.view.CountryChecker;
import com.talbetec.app.view.MainWindow;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class SearchThanksJobsTest
{
	/**
	 * Set by start and null until then, so helpers that use them (last, pickDay, openSearch,
	 * openThanks) only work after a test has called start.
	 */
	private MainActivity act;
	private MainWindow win;

	private static final Calendar NOW = Calendar.getInstance();
	/**
	 * Captured once when the class loads; Y is the year and M the 1-based month, because
	 * Calendar.MONTH counts from 0 (January gives 0, so M = 1).
	 */
	private static final int Y = NOW.get(Calendar.YEAR), M = NOW.get(Calendar.MONTH) + 1;

	@Before
	public void newProcess()
	{
		AppHost.newProcess();	// the data seeded before start goes to this test's store
	}

	@Test
	public void searchByRangeCategoryAndKeywordOpensTheEditor()
	{
		// Four records: only the first is a memo in category Meetting, in this year, whose title
		// holds lunch; the second is in category Memo, the third is a thanks record and the fourth
		// is a year earlier.
		store(new DateForm(Y, M, 3), "KIND_MEMO", "Meetting", "Team lunch", "at noon");
		store(new DateForm(Y, M, 10), "KIND_MEMO", "Memo", "Dentist", "lunch after");
		store(new DateForm(Y, M, 5), "KIND_THANK", "Memo", "BLACK_NULL", "lunch");
		store(new DateForm(Y - 1, M, 4), "KIND_MEMO", "Meetting", "Old lunch", "x");
		start();
		View search = openSearch();
		click(field(search, "m_btnCalStart"));
		click(field(field(win, "m_vSelectCal"), "m_btnRightY"));	// a year on: the start moves to this month
		pickDay(1);
		click(field(search, "m_btnCategory"));
		click(findText(field(search, "m_catePicker"), "Meetting"));
		TextView input = field(search, "m_inputSearch");
		input.setText("lunch");
		// The range now starts on day 1 of this month, the category is Meetting and the keyword is
		// lunch, so of the seeded memos only Team lunch on day 3 is expected.
		click(field(search, "m_btnSearch"));
		List<String> shown = texts(search);
		assertTrue(shown.toString(), shown.contains("Team lunch"));
		assertFalse(shown.contains("Dentist") || shown.contains("Old lunch"));	// other category, before the range
		// The tap goes to the whole list row found by row(); it should open the memo editor
		// m_vRegist filled with the record's title and content.
		click(row(findText(search, "Team lunch")));
		View regist = field(win, "m_vRegist");
		assertTrue(regist.isShown());
		assertTrue(texts(regist).containsAll(List.of("Team lunch", "at noon")));
	}

	@Test
	public void searchKeepsTheRangeOrderedAndSaysWhenNothingMatches()
	{
		store(new DateForm(Y, M, 3), "KIND_MEMO", "Memo", "Gym", "");
		store(new DateForm(Y, M, 10), "KIND_MEMO", "Memo", "Gym", "");
		start();
		View search = openSearch();
		click(field(search, "m_btnCalEnd"));
		pickDay(2);	// an end before the start takes the start along
		// getTextYMD2 gives the date in the form the range buttons show, so both labels can be
		// compared as plain strings.
		String day2 = CalendarUtils.getTextYMD2(Y, M, 2);
		assertEquals(day2, ((TextView) field(search, "m_btnCalStart")).getText().toString());
		assertEquals(day2, ((TextView) field(search, "m_btnCalEnd")).getText().toString());
		// With the range shrunk to day 2 alone, neither memo (days 3 and 10) falls inside it, so
		// the empty-result message shows.
		assertTrue(findText(search, "There is no search result.").isShown());
	}

	@Test
	public void thanksEditorRefusesAnEmptyEntryAndADateAlreadyWritten()
	{
		// Day 1, or day 2 when today is the 1st, so the seeded entry never falls on today, the
		// date the editor opens with.
		int day = NOW.get(Calendar.DAY_OF_MONTH) == 1 ? 2 : 1;
		store(new DateForm(Y, M, day), "KIND_THANK", "", "", "rain");
		start();
		click(field(openThanks(), "m_btnRegist"));
		View regi = field(win, "m_vRegiThanks");
		// Done with no line written must be refused: a popup asks for content, Confirm closes it,
		// the editor stays open and nothing is stored for today.
		click(field(regi, "m_btnDone"));
		assertTrue(last("Please enter the content").isShown());
		click(last("Confirm"));
		assertTrue(regi.isShown());
		assertNull(thanksOn(CalendarUtils.getTodayYMD()));
		click(field(regi, "m_labelDate"));
		pickDay(day);
		// Picking the seeded day, which already holds a thanks entry, is refused and the date
		// label keeps today.
		assertTrue(last("There's something you're grateful for on that date. The date cannot be changed.").isShown());
		assertEquals(CalendarUtils.getTodayYMD().toString(), ((TextView) field(regi, "m_labelDate")).getText().toString().trim());
	}

	@Test
	public void thanksHomeListsTheMonthWithStreakAverageAndTotal()
	{
		DateForm today = CalendarUtils.getTodayYMD();
		store(CalendarUtils.getAfterDay(today, -5), "KIND_THANK", "", "", "g");
		store(CalendarUtils.getAfterDay(today, -2), "KIND_THANK", "", "", "a<;<b");
		store(CalendarUtils.getAfterDay(today, -1), "KIND_THANK", "", "", "c<;<d<;<e");
		store(today, "KIND_THANK", "", "", "f");
		pref("KEY_THANKS_WRITE", "1");
		start();
		View home = openThanks();
		// The figures follow the seed: today, yesterday and two days ago make a 3-day run, broken
		// before the entry five days back; split on "<;<" the four entries hold 1 + 2 + 3 + 1 = 7
		// lines, and 7 / 4 = 1.75 shows as 1.8.
		assertTrue(texts(home).containsAll(List.of("3 consecutive days", "Average 1.8 audits per day", "A total of 7 audits")));
		List<String> rows = rows(field(home, "m_listView"));
		// Rows come from the adapter, so today's date header and its first numbered line are found
		// even when scrolled off.
		assertTrue(rows.toString(), rows.containsAll(List.of(today.toSetingDay(), " 1. f")));
		click(field(home, "m_arrLeft"));	// five months back: nothing written there
		assertTrue(findText(home, "Write").isShown());
		assertTrue(rows(field(home, "m_listView")).isEmpty());
	}

	@Test
	public void writeAThanksEntryWithSeveralLinesAndADate()
	{
		start();
		click(field(openThanks(), "m_btnRegist"));
		View regi = field(win, "m_vRegiThanks");
		// One tap of More leaves four input rows, each with an input field reached by reflection.
		click(findText(regi, "More"));
		List<?> rows = field(regi, "m_arrInput");
		assertEquals(4, rows.size());
		String[] lines = {"sun", "", "tea", "a friend"};
		for (int i = 0; i < 4; i++)
			((TextView) field(rows.get(i), "input")).setText(lines[i]);
		// Day 1, or day 2 when today is the 1st, so the chosen date always differs from the one
		// the editor opened with.
		int day = NOW.get(Calendar.DAY_OF_MONTH) == 1 ? 2 : 1;
		click(field(regi, "m_labelDate"));
		pickDay(day);
		click(field(regi, "m_btnDone"));
		RegistData saved = thanksOn(new DateForm(Y, M, day));
		// The empty second line is dropped and the remaining lines are joined with "<;<" in their
		// order.
		assertEquals("sun<;<tea<;<a friend", saved.content);
		// Saving sets the KEY_THANKS_WRITE preference to "1".
		assertEquals("1", CSDataCtrl.getPFC().getString("KEY_THANKS_WRITE"));
		List<String> shown = texts(field(win, "m_vThanksHome"));
		// The home lists the saved lines renumbered 1 to 3 with the blank skipped, and the total
		// counts 3.
		assertTrue(shown.toString(), shown.containsAll(List.of(" 1. sun", " 2. tea", " 3. a friend", "A total of 3 audits")));
	}

	@Test
	public void modifyAndDeleteAThanksEntry()
	{
		DateForm today = CalendarUtils.getTodayYMD();
		store(today, "KIND_THANK", "", "", "a<;<b<;<c<;<d");
		start();
		View home = openThanks();
		click(menuOf(home));
		click(last("Edit"));
		View regi = field(win, "m_vRegiThanks");
		List<?> rows = field(regi, "m_arrInput");
		View del = field(rows.get(1), "delete");
		click(del);	// four lines: the first tap empties "b", the second removes the line
		click(del);
		((TextView) field(rows.get(0), "input")).setText("A");
		click(field(regi, "m_btnDone"));
		// Line a became A and b was removed, leaving three lines joined by "<;<".
		assertEquals("A<;<c<;<d", thanksOn(today).content);
		assertTrue(texts(home).containsAll(List.of(" 1. A", " 2. c", " 3. d")));
		click(menuOf(home));
		click(last("Delete"));
		click(last("Confirm"));
		// Delete then Confirm removes the day's thanks record, and the home falls back to its
		// Write prompt.
		assertNull(thanksOn(today));
		assertTrue(findText(home, "Write").isShown());
	}

	@Test
	public void challengeRegistrationStaysBehindItsDates()
	{
		pref("KEY_CHAL_STATE", "0");	// not joined: before 2026-02-15 a splash and a register button would show
		start();
		View screen = act.getWindow().getDecorView();
		// With the challenge not joined, the challenge detail text must not be on screen after
		// start.
		assertFalse(texts(screen).contains(CSStr.ID_CHAL_DETAIL));
		openThanks();
		assertTrue(texts(screen).contains("A total of 0 audits"));	// the home is open
		assertFalse(texts(screen).contains("챌린지\n등록"));
	}

	@Test
	public void completedChallengeHasNoShareOrSurveyAfterItsDates()
	{
		// State 2 with a start day: the home should show only the notice that the event period has
		// ended, without the share or survey buttons.
		pref("KEY_CHAL_STATE", "2");
		pref("KEY_CHAL_STARTDAY", "2026-02-01");
		start();
		openThanks();
		List<String> shown = texts(act.getWindow().getDecorView());
		assertFalse(shown.contains("챌린지\n공유") || shown.contains("구글폼\n작성"));
		assertTrue(shown.stream().anyMatch(t -> t.startsWith("챌린지를 완료 하셨으나 이벤트 기간이 종료")));
		// Confirming the notice moves the state to "3" and must start no other activity, shown by
		// the shadow application having no next started intent.
		click(last("Confirm"));
		assertEquals("3", CSDataCtrl.getPFC().getString("KEY_CHAL_STATE"));
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void countryCheckerTellsKoreaFromTheSimThenTheNetwork() throws Exception
	{
		// The shadow of the system TelephonyManager lets the test set the SIM and network country
		// codes before each check.
		ShadowTelephonyManager tm = shadowOf((TelephonyManager) AppHost.context().getSystemService(Context.TELEPHONY_SERVICE));
		tm.setSimCountryIso("kr");
		assertEquals("true", korea());
		// With the SIM code emptied, the answer is expected to come from the network code, here
		// us.
		tm.setSimCountryIso("");
		tm.setNetworkCountryIso("us");
		assertEquals("false", korea());
	}

	// ------------------------------------------------------------------ helpers
	private void start()
	{
		// AppHost.start returns the activity controller; only the activity and its MainWindow are
		// kept, and every screen lookup goes through win.
		act = AppHost.start(MainActivity.class).get();
		win = act.getMainWindow();
	}

	/** The calendar's menu button, then "Search" in the left menu. */
	private View openSearch()
	{
		click(field(field(win, "m_vCalendar"), "m_btnMenu"));
		click(findText(win, "Search"));
		return field(win, "m_vSearch");
	}

	/** The thanks icon in the calendar's header. */
	private View openThanks()
	{
		click(field(field(win, "m_vCalendar"), "m_btnTable"));
		return field(win, "m_vThanksHome");
	}

	private void pickDay(int day)
	{
		View cal = field(win, "m_vSelectCal");
		// The calendar keeps one view per page in m_arrCalView and the current one at
		// m_nViewIndex; day cells carry their day number as an Integer tag, so equals matches only
		// those cells and skips views with a null tag.
		View page = (View) ((Object[]) field(cal, "m_arrCalView"))[(int) field(cal, "m_nViewIndex")];
		for (TextView t : find(page, TextView.class))
			if (Integer.valueOf(day).equals(t.getTag()))
				click(t);
		click(field(cal, "m_btnConfirm"));
	}

	/** The list row (a ListView's child) that holds the view. */
	private static View row(View v)
	{
		// Climbs parents until the next one is a ListView; the view must sit inside a list,
		// otherwise the walk runs past the root and fails on null.
		while (!(v.getParent() instanceof ListView))
			v = (View) v.getParent();
		return v;
	}

	private static String korea() throws InterruptedException
	{
		// The result is handed over through a blocking queue as "true", "false" or "error", so it
		// can be awaited whichever thread the callback runs on.
		BlockingQueue<String> q = new LinkedBlockingQueue<>();
		CountryChecker.checkIfKorea(new CountryChecker.CountryCallback() {
			@Override public void onResult(boolean isKorea) { q.add("" + isKorea); }
			@Override public void onError(Exception e) { q.add("error"); }
		});
		// Waits at most five seconds; on timeout poll gives null, so the caller's assertEquals
		// fails instead of hanging.
		return q.poll(5, TimeUnit.SECONDS);
	}

	private static void pref(String key, String value)
	{
		// Written and committed before start, so the activity finds the value when it starts.
		CSDataCtrl.getPFC(AppHost.context()).setString(key, value);
		CSDataCtrl.getPFC().commit();
	}

	/** The texts of every row the list's adapter gives, shown or scrolled off. */
	private static List<String> rows(ListView list)
	{
		List<String> out = new ArrayList<>();
		// Passing null as the recycled view makes the adapter build each row anew; each row's
		// TextViews are added in view order.
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			for (TextView t : find(list.getAdapter().getView(i, null, list), TextView.class))
				out.add(t.getText().toString());
		return out;
	}

	/** The topmost shown view with this text (popups are added last). */
	private TextView last(String text)
	{
		return AppHost.lastText(act.getWindow().getDecorView(), text);
	}

	/** The menu button of the first row of the thanks list. */
	private static View menuOf(View home)
	{
		// getChildAt(0) is the first row laid out, so the list must already hold at least one row
		// or field gets null.
		return field(((ListView) field(home, "m_listView")).getChildAt(0), "btnMenu");
	}

	private static RegistData thanksOn(DateForm d)
	{
		// Returns the first thanks record stored on that day, or null when the day has none.
		for (RegistData r : CSDataCtrl.getInstance().loadDailyData(d).arrData)
			if ("KIND_THANK".equals(r.kind))
				return r;
		return null;
	}

	private static void store(DateForm d, String kind, String cate, String title, String content)
	{
		// Loads the day's existing records and appends, so several calls for one day add up
		// instead of replacing; each record gets a fresh id from getUniqueID and is saved under
		// its kind.
		CSDataCtrl dc = CSDataCtrl.getInstance(AppHost.context());
		DailyData dd = dc.loadDailyData(d);
		RegistData r = new RegistData(d);
		r.kind = kind;
		r.category = cate;
		r.title = title;
		r.content = content;
		r.registID = dc.getUniqueID();
		dd.arrData.add(r);
		dc.saveDailyData(dd, kind);
	}

}
