/*
 * Robolectric tests that drive the main activity the way a user would, by tapping the text a user
 * sees: the left menu and its screens, the app links, the widget help, and each setting from theme
 * to password. Each test calls start(), reaches a screen through openMenu() or openSettings(), and
 * taps labels found by their trimmed text. It then waits with later(1000) and checks the views,
 * the values CSDataCtrl saved, the latest toast, or the intents the shadow application recorded.
 * All view lookups go through AppHost.find and keep only views that are shown, so hidden screens
 * left in the tree do not match. Calling start() a second time builds a fresh activity, which is
 * how the tests check that a setting survives a new process.
 */
package com.jaldalor.cstandard;

import static com.jaldalor.cstandard.AppHost.later;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talbetec.BRClass.control.BRCheckButton;
import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.control.BRSwitch;
import com.talbetec.app.common.CSDataCtrl;
import com.talbetec.app.view.BackupRestoreView;
import com.talbetec.app.view.CalendarView;
import com.talbetec.app.view.HelpWidgetView;
import com.talbetec.app.view.LeftMenuView;
import com.talbetec.app.view.MoveCalView;
import com.talbetec.app.view.PasswordView;
import com.talbetec.app.view.SearchView;
import com.talbetec.app.view.SettingsView;
import com.talbetec.app.view.TopMenuView;
import com.talbetec.app.view.sub.GoGGomView;
import com.talbetec.app.view.sub.Pager;
import com.talbetec.app.view.table.TableSetView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/** The left menu, its screens and the settings. */
@RunWith(RobolectricTestRunner.class)
public class MenuSettingsJobsTest
{
	/**
	 * Set by start() and replaced by each later start(); screen(), shownMonth(), calendar() and
	 * every helper built on them need start() to have run first.
	 */
	private MainActivity activity;

	@Test
	public void leftMenuOpensAndEachItemLeadsToItsScreen()
	{
		start();
		// Pairs each menu label with the view it must open; the labels must match the shown text
		// exactly once trimmed, spelling included.
		Object[][] items = {{"Search", SearchView.class}, {"Recommended Applications", GoGGomView.class},
				{"Timetable settings", TableSetView.class}, {"How to add Widgets", HelpWidgetView.class},
				{"Backup & Resotre", BackupRestoreView.class}, {"Settings", SettingsView.class}};
		for (Object[] item : items) {
			openMenu();
			tap(screen(), (String) item[0]);
			assertNull("menu closed", shown(LeftMenuView.class));
			assertNotNull((String) item[0], shown((Class<? extends View>) item[1]));
			// Back closes the opened screen, and later(1000) lets its closing work finish before
			// the screen is checked as gone.
			activity.onBackPressed();
			later(1000);
			assertNull((String) item[0] + " closed by back", shown((Class<? extends View>) item[1]));
		}
		openMenu();
		// Clicking the LeftMenuView itself, not one of its rows, stands for a tap beside the
		// panel.
		AppHost.click(shown(LeftMenuView.class));
		later(1000);
		assertNull("a tap beside the panel closes the menu", shown(LeftMenuView.class));
		// In expanded mode a different menu button is the shown one, and openMenu() must still
		// find it and open the menu.
		expand();
		openMenu();
	}

	@Test
	public void topMenuBarStaysHidden()
	{
		start();
		TopMenuView top = AppHost.find(activity.getMainWindow(), TopMenuView.class).get(0);
		assertEquals(View.GONE, top.getVisibility());
		// Toggling twice enters expanded mode and then leaves it; the top bar stays GONE in both.
		expand();
		expand();
		assertEquals(View.GONE, top.getVisibility());
	}

	@Test
	public void pictureManagerOpensTheAppOrOffersTheMarket()
	{
		start();
		openMenu();
		tap(screen(), "Managing photos");
		// With the gallery app not installed, the menu item asks whether to install it instead of
		// launching it.
		assertTrue(text(popup()).contains("Would you want to install the 'GGom Gallery'?"));
		tap(popup(), "Confirm");
		// getNextStartedActivity hands back the recorded intents one at a time, oldest first, and
		// removes each one it returns.
		assertEquals("market://details?id=com.jaldalor.cpicmng", nextStarted().getDataString());

		// Once the package and its launcher activity are registered, the same item launches that
		// package and passes the OPEN_CSTANDARD extra.
		install("com.jaldalor.cpicmng");
		openMenu();
		tap(screen(), "Managing photos");
		Intent launch = nextStarted();
		assertEquals("com.jaldalor.cpicmng", launch.getComponent().getPackageName());
		assertEquals("OPEN_CSTANDARD", launch.getStringExtra("OPEN_CSTANDARD"));
	}

	@Test
	public void moreAppsGridLaunchesAnAppOrOffersItsMarketPage()
	{
		start();
		openMenu();
		tap(screen(), "Recommended Applications");
		// Display names alternate with package suffixes under com.jaldalor, so the loop steps by
		// two; apps[i] is the name and apps[i + 1] the suffix.
		String[] apps = {"GGOM Planner", "cplan", "Days Pocket Money", "pocketm", "Days Money Book", "chouse",
				"Card SMS Manager", "receivercard", "GGOM Diary", "ggdiary", "GGOM Gallery", "cpicmng",
				"Receipt Manager", "receipt", "Money Calculator", "scalcu", "GGOM Thanks Diary", "thanksnote",
				"GGOM Todo", "ggtodo", "GGOM Notepad", "ggnotepad", "GGOM Roll Manager", "cdiary",
				"GGOM Time table", "ggtimetalbe", "GGOM Diet", "ggdiet"};
		for (int i = 0; i < apps.length; i += 2) {
			tap(shown(GoGGomView.class), apps[i]);
			tap(popup(), "Confirm");
			assertEquals(apps[i], "market://details?id=com.jaldalor." + apps[i + 1], nextStarted().getDataString());
		}
		tap(shown(GoGGomView.class), "GGOM Todo");
		tap(popup(), "Cancel");
		// A null here means Cancel recorded no started activity.
		assertNull("cancel starts nothing", nextStarted());
		install("com.jaldalor.ggtodo");
		tap(shown(GoGGomView.class), "GGOM Todo");
		assertEquals("com.jaldalor.ggtodo", nextStarted().getComponent().getPackageName());
	}

	@Test
	public void widgetHelpShowsTheStepsOfEachWidget()
	{
		start();
		openMenu();
		tap(screen(), "How to add Widgets");
		HelpWidgetView help = shown(HelpWidgetView.class);
		for (String type : new String[] {"Calendar", "Note paper", "Daily list"})
			assertNotNull(type, AppHost.findText(help, type));
		// The test pairs links.get(type) with steps[type] and with the widget names above, so the
		// links must come in the same order as the rows of steps.
		List<TextView> links = new ArrayList<>();
		for (TextView view : AppHost.find(help, TextView.class))
			if ("How to set".equals(view.getText().toString()))
				links.add(view);
		assertEquals(3, links.size());
		String[][] steps = {{"6. Select the appropriate size for the screen"},
				{"6. Select and drag the image of the note paper", "7. Select or enter memo on setting screen", "8. Adjust the widget size"},
				{"6. Select and drag the image of the daily list", "7. Adjust the widget size"}};
		for (int type = 0; type < 3; type++) {
			AppHost.click(links.get(type));
			// Opening one widget's steps replaces the list, so "Calendar" is gone while step 1,
			// common to all three, is shown.
			assertNull(AppHost.findText(help, "Calendar"));
			assertNotNull(AppHost.findText(help, "1.Press the Home button to go to your home screen"));
			for (String step : steps[type])
				assertNotNull(step, AppHost.findText(help, step));
			activity.onBackPressed();
			later(1000);
			assertNotNull("back shows the three widgets again", AppHost.findText(help, "Calendar"));
		}
		activity.onBackPressed();
		later(1000);
		assertNull(shown(HelpWidgetView.class));
	}

	@Test
	public void themeIsAppliedAfterTheRestart()
	{
		start();
		SettingsView settings = openSettings();
		tap(settings, "Dark");
		// Choosing a theme asks for a restart first; Cancel must leave both the check and
		// THEME_COLOR unchanged at 0.
		assertEquals("Restart to apply the theme.", text(popup()));
		tap(popup(), "Cancel");
		assertTrue("cancel keeps pink", checked(settings, "Pink"));
		assertEquals(0, CSDataCtrl.getPFC().getInt("THEME_COLOR", 0));
		tap(settings, "Dark");
		tap(popup(), "Confirm");
		// Confirm stores 2 for Dark and repaints the main window with the dark gray 0xFF444444.
		assertEquals(2, CSDataCtrl.getPFC().getInt("THEME_COLOR", 0));
		assertEquals(0xFF444444, ((ColorDrawable) activity.getMainWindow().getBackground()).getColor());
		assertTrue(checked(openSettings(), "Dark"));
	}

	@Test
	public void specialDaysShownFollowTheSetting()
	{
		start();
		goTo(2021, 10);
		List<String> days = dayTexts();
		// With the default setting, October 2021 shows the Korean holidays and lunar dates such as
		// (9.01) and (9.15), but no solar term such as 한로.
		assertTrue(days.toString(), days.containsAll(List.of("개천절", "한글날", "독도의날", "(9.01)", "(9.15)")));
		assertFalse(days.contains("한로"));

		SettingsView settings = openSettings();
		tap(settings, "Holiday display");
		// special keeps the Holiday display picker; tapping "Lunar" opens the interval picker
		// above it, so top(settings) is read again for "Everyday" while special still points at
		// the first picker.
		View special = top(settings);
		tap(special, "Holiday");
		tap(special, "Lunar(Every 15 days)");
		tap(special, "Lunar");
		tap(top(settings), "Everyday");
		tap(special, "24 Seasons");
		tap(special, "Etc.");
		tap(special, "Confirm");
		// The stored mask must be 0x20 | 0x08, which is 40.
		assertEquals(0x20 | 0x08, CSDataCtrl.getPFC().getInt("KEY_SET_SPECIAL", 0));
		assertNotNull(label(settings, "Lunar(Everyday), 24 Seasons"));
		activity.onBackPressed();
		later(1000);
		days = dayTexts();
		assertTrue(days.toString(), days.containsAll(List.of("한로", "상강", "(9.01)", "(9.02)")));
		// 31 + 2 is one lunar date for each of October's 31 days plus the two solar terms 한로 and
		// 상강, so no holiday or other entry remains.
		assertEquals(days.toString(), 31 + 2, days.size());

		// A fresh activity reads the mask again, and the count of 33 must hold without any further
		// setting.
		start();
		goTo(2021, 10);
		assertEquals("kept in a new process", 31 + 2, dayTexts().size());
		settings = openSettings();
		tap(settings, "Holiday display");
		special = top(settings);
		tap(special, "All");
		tap(top(settings), "Every 7 days");
		tap(special, "Confirm");
		// With "All" and "Every 7 days" the stored mask must be 0x04 | 0x40 | 0x08 | 0x10, which
		// is 0x5C or 92.
		assertEquals(0x04 | 0x40 | 0x08 | 0x10, CSDataCtrl.getPFC().getInt("KEY_SET_SPECIAL", 0));
		activity.onBackPressed();
		later(1000);
		// The expected list follows day order: a lunar date every seven days, starting at (8.25),
		// with the holidays and solar terms in between.
		assertEquals(List.of("(8.25)", "개천절", "(9.03)", "한로", "한글날", "(9.10)", "(9.17)", "상강", "독도의날", "(9.24)"),
				dayTexts());
	}

	@Test
	public void holidayCountryChangesTheHolidaysShown()
	{
		start();
		goTo(2021, 7);
		assertTrue(dayTexts().contains("제헌절"));
		assertFalse(dayTexts().contains("Independence Day"));
		SettingsView settings = openSettings();
		tap(settings, "Holiday country");
		View picker = top(settings);
		tap(picker, "United States");
		tap(picker, "Confirm");
		assertEquals("Restart to apply the holiday.", text(popup()));
		tap(popup(), "Confirm");
		// United States is stored as 7001, and the calendar shows the US holidays only after the
		// restart popup is confirmed.
		assertEquals(7001, CSDataCtrl.getPFC().getInt("KEY_HOLI_CONTRY", 0));
		goTo(2021, 7);
		assertTrue(dayTexts().containsAll(List.of("Independence Day", "Observed")));
		assertFalse(dayTexts().contains("제헌절"));
		settings = openSettings();
		assertNotNull(label(settings, "United States"));
		tap(settings, "Holiday display");
		// After the switch to United States, the Holiday display picker no longer offers the
		// Korean-only choices.
		assertNull("solar terms are Korean only", label(top(settings), "24 Seasons"));
		assertNull(label(top(settings), "Etc."));
	}

	@Test
	public void weekStartsOnTheChosenDayWithoutARestart()
	{
		start();
		Calendar first = Calendar.getInstance();
		first.set(Calendar.DAY_OF_MONTH, 1);
		// DAY_OF_WEEK is 1 for Sunday, so subtracting 1 gives the zero-based column in a
		// Sunday-first week; a Wednesday 1st gives 4 - 1 = 3.
		int sunday = first.get(Calendar.DAY_OF_WEEK) - 1;
		assertEquals("sun", weekdays().get(0));
		assertEquals(sunday, columnOfThe1st());
		SettingsView settings = openSettings();
		tap(settings, "Start day");
		View picker = top(settings);
		tap(picker, "Monday");
		tap(picker, "Confirm");
		assertEquals(1, CSDataCtrl.getPFC().getInt("KEY_START_WEEK", 0));
		assertNotNull(label(settings, "Monday"));
		activity.onBackPressed();
		later(1000);
		assertEquals(List.of("mon", "tue", "wed", "thu", "fri", "sat", "sun"), weekdays());
		// With Monday first, every column shifts left by one, wrapping; the Wednesday example
		// moves to (3 + 6) % 7 = 2.
		assertEquals((sunday + 6) % 7, columnOfThe1st());
	}

	@Test
	public void textSizeIsAppliedAfterTheRestart()
	{
		start();
		Calendar now = Calendar.getInstance();
		// Builds the month title as the month padded to two digits, " . ", then the year, so the
		// seventh month reads "07 . " followed by the year.
		String month = String.format("%02d . %d", now.get(Calendar.MONTH) + 1, now.get(Calendar.YEAR));
		float normal = label(screen(), month).getTextSize();
		SettingsView settings = openSettings();
		assertNotNull(label(settings, "Normal"));
		tap(settings, "Text Size");
		View picker = top(settings);
		tap(picker, "Huge");
		tap(picker, "Confirm");
		assertEquals("Restart to apply the text size.", text(popup()));
		tap(popup(), "Confirm");
		assertEquals("4", CSDataCtrl.getPFC().getString("KEY_TEXT_SIZE", ""));
		// "Huge" is stored as the string "4", and the title must grow to 1.25 times its normal
		// size, within half a pixel.
		assertEquals(normal * 1.25f, label(screen(), month).getTextSize(), 0.5f);
		assertNotNull(label(openSettings(), "Huge"));
	}

	@Test
	public void passwordIsSetTwiceModifiedAfterTheOldOneAndSwitchedOff()
	{
		start();
		SettingsView settings = openSettings();
		// The first BRSwitch in the settings is taken as the password lock.
		BRSwitch lock = AppHost.find(settings, BRSwitch.class).get(0);
		assertFalse(label(settings, "Modify").isEnabled());
		lock.performClick();
		later(1000);
		PasswordView pad = shown(PasswordView.class);
		tap(pad, "Cancel");
		assertNull(shown(PasswordView.class));
		assertFalse("a cancelled setting leaves the lock off", lock.isSwitch());
		// The default passed is true, so reading false proves that false was stored rather than
		// the key being absent.
		assertFalse(CSDataCtrl.getPFC().getBoolean("KEY_SWIDTH_PW", true));
		lock.performClick();
		later(1000);
		assertNotNull(label(pad, "Please enter new password"));
		type(pad, "1234");
		assertNotNull(label(pad, "Confirm the new password."));
		// A mismatched confirmation shows a toast and keeps the confirmation step; Clear empties
		// the digits so 1234 can be typed again.
		type(pad, "1243");
		assertEquals("Password is incorrect.", ShadowToast.getTextOfLatestToast());
		tap(pad, "Clear");
		type(pad, "1234");
		assertEquals("A new password has been saved.", ShadowToast.getTextOfLatestToast());
		assertNull(shown(PasswordView.class));
		assertTrue(lock.isSwitch());
		assertTrue(label(settings, "Modify").isEnabled());
		assertEquals("1234", CSDataCtrl.getInstance().getPassword());

		tap(settings, "Modify");
		assertNotNull(label(pad, "Please enter your password."));
		type(pad, "5678");
		assertEquals("Password is incorrect.", ShadowToast.getTextOfLatestToast());
		assertNotNull("the old one is asked again", label(pad, "Please enter your password."));
		tap(pad, "Clear");
		for (char digit : "1234".toCharArray())
			((View) label(pad, String.valueOf(digit)).getParent()).performClick();
		tap(pad, "OK");
		// The latest toast is still the one from the wrong try, so accepting 1234 raised no new
		// toast; the two 5678 entries below are then taken as the new password and its
		// confirmation.
		assertEquals("OK ahead of the auto-submit submits once", "Password is incorrect.", ShadowToast.getTextOfLatestToast());
		type(pad, "5678");
		type(pad, "5678");
		assertEquals("5678", CSDataCtrl.getInstance().getPassword());

		// A new activity with the lock on asks for the password before anything else.
		start();
		pad = shown(PasswordView.class);
		assertNotNull("the lock asks for it at the start", pad);
		type(pad, "5678");
		assertNull(shown(PasswordView.class));
		settings = openSettings();
		lock = AppHost.find(settings, BRSwitch.class).get(0);
		assertTrue(lock.isSwitch());
		lock.performClick();
		later(1000);
		// Switching the lock off clears the stored password to the empty string and disables
		// Modify.
		assertEquals("", CSDataCtrl.getInstance().getPassword());
		assertFalse(CSDataCtrl.getPFC().getBoolean("KEY_SWIDTH_PW", true));
		assertFalse(label(settings, "Modify").isEnabled());
		start();
		assertNull("no lock once it is off", shown(PasswordView.class));
	}

	@Test
	public void termsAreShownInKoreanOnly()
	{
		start();
		assertNull(label(openSettings(), "Term Service"));
		// Under the default qualifiers there is no terms row; setQualifiers("ko") takes effect for
		// the activity that the next start() builds.
		RuntimeEnvironment.setQualifiers("ko");
		start();
		SettingsView settings = openSettings();
		tap(settings, "이용약관");
		assertTrue(AppHost.find(settings, TextView.class).stream().anyMatch(
				view -> view.isShown() && view.getText().toString().startsWith("\n   제1장 총칙")));
		activity.onBackPressed();
		later(1000);
		assertNotNull("back returns to the list", label(settings, "이용약관"));
	}

	@Test
	public void rateAndRecommendOpenTheMarketAndAShareChooser()
	{
		start();
		SettingsView settings = openSettings();
		tap(settings, "Give grade");
		Intent market = nextStarted();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.jaldalor.cstandard", market.getDataString());
		tap(settings, "Recommend to a friend");
		Intent chooser = nextStarted();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the ACTION_SEND intent in EXTRA_INTENT, and its plain text ends with
		// the store link.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Let's take a look"));
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("\nhttps://play.google.com/store/apps/details?id=com.jaldalor.cstandard"));
	}

	private void start()
	{
		activity = AppHost.start(MainActivity.class).get();
		// Lets the activity's posted startup work run before the first lookup.
		later(1000);
	}

	private View screen()
	{
		return activity.getWindow().getDecorView();
	}

	/** Lets the posted and delayed work (animations, auto-submit, 200 ms opens) run. */

	/** Taps the text where the user sees it: the row or button that holds it takes the tap. */
	private static void tap(View root, String text)
	{
		// Fails with the text itself as the message when no shown label matches.
		View view = label(root, text);
		assertNotNull(text, view);
		// Climbs from the label to the nearest ancestor with a click listener, because the label
		// inside a row or button often has none.
		while (!view.hasOnClickListeners())
			view = (View) view.getParent();
		view.performClick();
		later(1000);
	}

	/** The first shown label or button whose text, less its edge spaces, is text. */
	private static TextView label(View root, String text)
	{
		for (TextView label : AppHost.find(root, TextView.class))
			if (label.isShown() && text.equals(label.getText().toString().trim()))
				return label;
		return null;
	}

	private static boolean checked(View root, String text)
	{
		// Assumes the label sits directly inside a BRCheckButton; any other parent throws
		// ClassCastException.
		return ((BRCheckButton) label(root, text).getParent()).isCheck();
	}

	private static String text(BRPopup popup)
	{
		// Index 1 is the popup's TextView whose text the tests compare with the popup message.
		return AppHost.find(popup, TextView.class).get(1).getText().toString();
	}

	private static Intent nextStarted()
	{
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Another app on the device, with a launcher activity. */
	private static void install(String pkg)
	{
		PackageInfo info = new PackageInfo();
		info.packageName = pkg;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = pkg;
		ShadowPackageManager pm = shadowOf(AppHost.context().getPackageManager());
		// Registering the package alone is not enough to launch it; the activity pkg.Main with a
		// MAIN and LAUNCHER filter lets the app find a launch intent.
		pm.installPackage(info);
		ComponentName main = new ComponentName(pkg, pkg + ".Main");
		pm.addActivityIfNotPresent(main);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		pm.addIntentFilterForActivity(main, filter);
	}

	private SettingsView openSettings()
	{
		openMenu();
		// Clicks the settings row by its id rather than by its text.
		shown(LeftMenuView.class).findViewById(LeftMenuView.ID_MENU_SETTING).performClick();
		later(1000);
		return shown(SettingsView.class);
	}

	/** Taps the digits on the keypad; the fourth one submits by itself. */
	private static void type(PasswordView pad, String digits)
	{
		for (char digit : digits.toCharArray()) {
			View key = label(pad, String.valueOf(digit));
			((View) key.getParent()).performClick();
			// Idling a second after each key lets the auto-submit queued by the fourth digit run
			// before type() returns.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		}
	}

	/** The picker or popup opened last over the settings. */
	private static View top(ViewGroup group)
	{
		// The last child is drawn on top, so it is the picker or popup opened most recently.
		return group.getChildAt(group.getChildCount() - 1);
	}

	/** Moves the calendar from today's month with the year and month buttons under it. */
	private void goTo(int year, int month)
	{
		MoveCalView move = AppHost.find(screen(), MoveCalView.class).get(0);
		Calendar now = Calendar.getInstance();
		// Only steps back through years, so year must not be after the current one; the month loop
		// then moves one month per click in either direction.
		for (int y = now.get(Calendar.YEAR); y > year; y--)
			AppHost.click(move.findViewById(MoveCalView.BTN_ID_PRE_Y_CAL));
		// Starting from the third month, reaching month 10 takes seven "next" clicks.
		for (int m = now.get(Calendar.MONTH) + 1; m != month; m += m < month ? 1 : -1)
			AppHost.click(move.findViewById(m < month ? MoveCalView.BTN_ID_NXT_CAL : MoveCalView.BTN_ID_PRE_CAL));
		later(1000);
		// Checks that the title now reads the target month, in the same format as the one built in
		// textSizeIsAppliedAfterTheRestart.
		assertNotNull(AppHost.findText(screen(), String.format("%02d . %d", month, year)));
	}

	private View shownMonth()
	{
		// The Pager's current view is the month page on screen, not a neighbour kept for paging.
		return AppHost.find(activity.getMainWindow(), Pager.class).get(0).getCurrentView();
	}

	private List<String> weekdays()
	{
		List<String> out = new ArrayList<>();
		// The first seven TextViews of a month page are the weekday headers.
		for (TextView label : AppHost.find(shownMonth(), TextView.class).subList(0, 7))
			out.add(label.getText().toString());
		return out;
	}

	/** The column of the shown month's first day in its week row. */
	private int columnOfThe1st()
	{
		View day = AppHost.findText(shownMonth(), "1");
		View block = (View) day.getParent();
		// The label "1" sits in its day block, and the block's index among its siblings in the
		// week row is the column.
		return ((ViewGroup) block.getParent()).indexOfChild(block);
	}

	/** What the shown month's days carry besides their numbers: lunar dates, holidays, entries. */
	private List<String> dayTexts()
	{
		List<TextView> labels = AppHost.find(shownMonth(), TextView.class);
		List<String> out = new ArrayList<>();
		// Skips the seven weekday headers and drops texts made only of digits, which \d* also
		// matches when empty, so day numbers and blank labels are left out.
		for (TextView label : labels.subList(7, labels.size()))
			if (!label.getText().toString().matches("\\d*"))
				out.add(label.getText().toString());
		return out;
	}

	private <T extends View> T shown(Class<T> type)
	{
		// Returns the first instance that is shown, or null when every instance is hidden or none
		// exists.
		for (T view : AppHost.find(screen(), type))
			if (view.isShown())
				return view;
		return null;
	}

	private BRPopup popup()
	{
		List<BRPopup> popups = AppHost.find(screen(), BRPopup.class);
		// The last BRPopup in tree order is taken as the newest one; null when no popup exists.
		return popups.isEmpty() ? null : popups.get(popups.size() - 1);
	}

	private CalendarView calendar()
	{
		return AppHost.find(activity.getMainWindow(), CalendarView.class).get(0);
	}

	/** The round button at the calendar's bottom right toggles the expanded calendar. */
	private void expand()
	{
		List<BRImgBtn> buttons = AppHost.find(calendar(), BRImgBtn.class);
		// The last BRImgBtn inside the calendar is the expand toggle.
		AppHost.click(buttons.get(buttons.size() - 1));
	}

	private void openMenu()
	{
		// the menu button at the top left of the calendar, or the floating one in expanded mode
		for (BRImgBtn button : AppHost.find(calendar(), BRImgBtn.class))
			if (button.isShown()) {
				AppHost.click(button);
				break;
			}
		// Waits for the menu to open, then fails here, not in a later lookup, if it did not.
		later(1000);
		assertNotNull("menu shown", shown(LeftMenuView.class));
	}
}
