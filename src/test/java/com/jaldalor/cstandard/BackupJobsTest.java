/*
 * Runs MainActivity's backup menu end to end on Robolectric, through the same taps a user makes.
 * It checks the files the app writes under CSHeader.BACKUPFOLDER_PATH and the intents it starts.
 * Every test begins with launch, which goes through AppHost.start for a fresh data state. Entries
 * are written straight through CSDataCtrl by day, and open reaches the menu. The storage setup
 * before each test points external storage at the folder tree the app uses and empties it. Work
 * the app does on its own thread is waited for by settle, and the system file picker is answered
 * by choose. Docs provides a content Uri without a file path.
 */
package com.jaldalor.cstandard;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static com.jaldalor.cstandard.AppHost.*;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.app.common.CSDataCtrl;
import com.talbetec.app.common.CSHeader;
import com.talbetec.app.common.CSStr;
import com.talbetec.app.format.DailyData;
import com.talbetec.app.format.RegistData;
import com.talbetec.app.view.CalendarView;
import com.talbetec.app.view.SelectCalView;
import com.talbetec.app.view.sub.Pager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Calendar;

/** Backup, restore, text export, the backup on exit and the storage permission. */
@RunWith(RobolectricTestRunner.class)
public class BackupJobsTest
{
	private static final File FOLDER = new File(CSHeader.BACKUPFOLDER_PATH);
	/**
	 * DOWNLOAD is the folder above the backup folder. Files placed here are not found by the
	 * automatic search in the backup folder.
	 */
	private static final File DOWNLOAD = FOLDER.getParentFile();
	/**
	 * The authority under which Docs is registered, so content Uris with it reach Docs.
	 */
	private static final String DOCS = "com.android.providers.downloads.documents";
	/**
	 * Calendar.MONTH counts from 0, so one is added to match the app's month numbers, for example
	 * 0 for January becomes 1.
	 */
	private final int year = Calendar.getInstance().get(Calendar.YEAR), month = Calendar.getInstance().get(Calendar.MONTH) + 1;
	private ActivityController<MainActivity> controller;
	private MainActivity activity;
	private View screen;

	/** A device keeps one external storage for the process, and CSHeader took its folder once. */
	@Before
	public void storage()
	{
		// The storage root is the grandparent of FOLDER, so the path CSHeader already holds lies
		// inside the shadowed storage.
		ShadowEnvironment.setExternalStorageDirectory(DOWNLOAD.getParentFile().toPath());
		// Files left by an earlier test would change the file counts and the automatic search
		// results, so both folders are emptied first.
		for (File dir : new File[] {FOLDER, DOWNLOAD})
			for (File f : dir.exists() ? dir.listFiles() : new File[0])
				f.delete();
		FOLDER.mkdirs();
	}

	@Test
	public void backupIsSharedThroughTheFileProviderSavedToTheBackupFolderAndExplained() throws Exception
	{
		launch();
		day(3, "Alpha");
		open();
		// At SDK 35 the app asks for no storage permission before a backup.
		assertNull(shadowOf(activity).getLastRequestedPermission());
		tap("Backup");
		// The CSStr 586 notice is shown on this first backup, and the later check shows it is not
		// shown again.
		assertNotNull(shown(CSStr.get(586)));
		tap("Confirm");
		tap("Send E-Mail");
		settle();
		// The started activity is a chooser, and the actual send intent is carried inside it as
		// EXTRA_INTENT.
		Intent send = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals("com.jaldalor.cstandard.fileprovider", uri.getAuthority());
		// Reading through the app's content resolver shows that the shared Uri opens the backup
		// itself.
		assertTrue(new String(activity.getContentResolver().openInputStream(uri).readAllBytes(), UTF_8).contains("Alpha text"));

		tap("Storage on Cell Phone");
		settle();
		File saved = null;
		// The saved file is the one whose full path appears after the CSStr 526 prefix in the
		// message on screen.
		for (File f : FOLDER.listFiles())
			if (shown(CSStr.get(526) + f) != null)
				saved = f;
		// The name holds eight date digits and then six time digits.
		assertTrue(saved.getName().matches("backup_ggcal_\\d{8}_\\d{6}\\.srt"));
		assertTrue(read(saved).contains("Alpha text"));
		tap("Confirm");
		activity.onBackPressed();
		tap("Backup");
		assertNull(shown(CSStr.get(586)));
		// A second Backup in the same session has to skip the notice.
		activity.onBackPressed();
		tap("Help");
		assertNotNull(shown(CSStr.get(699)));
	}

	@Test
	public void automaticSearchFindsTheSavedBackupAndRestoringItBringsItsEntriesBack() throws Exception
	{
		launch();
		day(5, "Alpha");
		open();
		// The backup holds Alpha. Writing Beta to the same day after that makes the later restore
		// visible.
		saveBackup();
		day(5, "Beta");
		tap("Restore");
		tap("Automatic search");
		settle();
		// The search lists files by absolute path, and FOLDER holds only the backup just saved.
		tap(FOLDER.listFiles()[0].getAbsolutePath());
		tap("Confirm");
		restoreConfirmed();
		assertNotNull(findText(screen, "Alpha"));
		// Beta was saved after the backup, so its absence shows the restore replaced the data
		// instead of merging it.
		assertNull(findText(screen, "Beta"));
	}

	@Test
	public void aChosenFileOrContentUriIsRestored() throws Exception
	{
		launch();
		day(5, "Alpha");
		open();
		saveBackup();
		File mine = new File(DOWNLOAD, "mine.srt");
		// Moving the file out of FOLDER means only the direct pick can reach it.
		assertTrue(FOLDER.listFiles()[0].renameTo(mine));
		day(5, "Beta");
		tap("Restore");
		tap("Select the file directly");
		choose(Uri.fromFile(mine));
		restoreConfirmed();
		assertNotNull(findText(screen, "Alpha"));
		assertNull(findText(screen, "Beta"));

		// a provider that gives a name but no path is read through the Uri
		day(5, "Gamma");
		// Docs serves this file under any Uri, with a display name but no path column.
		Docs.file = mine;
		Robolectric.setupContentProvider(Docs.class, DOCS);
		open();
		tap("Restore");
		tap("Select the file directly");
		choose(Uri.parse("content://" + DOCS + "/document/msf%3A42"));
		restoreConfirmed();
		assertNotNull(findText(screen, "Alpha"));
		// Gamma disappears in the same way, this time through the content Uri path.
		assertNull(findText(screen, "Gamma"));
	}

	@Test
	public void filesThatAreNoBackupAreRefusedAndTheDataStays() throws Exception
	{
		launch();
		day(5, "Alpha");
		open();
		File subtitles = new File(DOWNLOAD, "movie.srt");
		// The file has a .srt name but subtitle contents, so the extension alone does not make it
		// a backup.
		Files.write(subtitles.toPath(), "1\n00:00:01,000 --> 00:00:02,000\nHello\n".getBytes(UTF_8));
		tap("Restore");
		tap("Automatic search");
		settle();
		// Nothing valid is in FOLDER, so the search shows the CSStr 524 notice. Its Confirm then
		// opens the system picker, which choose answers.
		assertNotNull(shown(CSStr.get(524)));
		tap("Confirm");
		choose(Uri.fromFile(subtitles));
		tap("Confirm");
		settle();
		assertNotNull(shown(CSStr.get(549)));
		tap("Contact by email");
		// The email option starts a chooser whose wrapped intent is a send.
		Intent mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());

		Docs.file = new File(DOWNLOAD, "notes.txt");
		// A content-Uri file whose contents differ from a real backup has to be refused too, and
		// it brings up the CSStr 532 notice.
		Files.write(Docs.file.toPath(), "CSBACKUP\t1\nEND\n".getBytes(UTF_8));
		Robolectric.setupContentProvider(Docs.class, DOCS);
		tap("Select the file directly");
		choose(Uri.parse("content://" + DOCS + "/document/msf%3A43"));
		assertNotNull(shown(CSStr.get(532)));
		// After a restart Alpha is still shown, so neither refused file touched the data.
		activity.restartApp();
		idle();
		assertNotNull(findText(screen, "Alpha"));
	}

	@Test
	public void aDateRangeOfTickedEntriesIsExportedAsText() throws Exception
	{
		launch();
		day(3, "Alpha");
		day(10, "Beta");
		day(15, "Gamma");
		day(20, "Delta");
		open();
		tap("Export text");
		// The tapped text is the from-date row, which shows the first entry's day. Choosing day 10
		// drops Alpha out of the range.
		tap(String.format("03 . %02d . %d", month, year));
		pickDay(10);
		View gamma = shown("Gamma");
		// The walk goes up from the Gamma label to the list's direct child row, whose first child
		// is the tick that is then clicked off.
		while (!(gamma.getParent() instanceof AbsListView))
			gamma = (View) gamma.getParent();
		click(((ViewGroup) gamma).getChildAt(0));
		tap("Export");
		tap("Confirm");
		File[] out = FOLDER.listFiles();
		assertEquals(1, out.length);
		// The name has a four-digit year and then five two-digit fields.
		assertTrue(out[0].getName().matches("Memo(_\\d{4})(_\\d\\d){5}\\.txt"));
		assertNotNull(shown(CSStr.get(526) + "Download/CalendarMemo/" + out[0].getName()));
		String date = String.format(".%02d.%d\n", month, year);
		// Only Beta and Delta are written: Alpha is before the range and Gamma is unticked. Each
		// entry is written as its date line, its title line, its text and a blank line.
		assertEquals("10" + date + "Title:Beta\nBeta text\n\n20" + date + "Title:Delta\nDelta text\n\n", read(out[0]));

		tap("Select All");
		tap("Select All");
		// After the two Select All taps, Export writes no second file and shows the CSStr 559
		// notice instead.
		tap("Export");
		assertNotNull(shown(CSStr.get(559)));
		assertEquals(1, FOLDER.listFiles().length);
	}

	@Test
	public void leavingBacksUpAutomaticallyAtMostEveryThreeDays() throws Exception
	{
		// The automatic backup keeps one file per month, named by year and month.
		File auto = new File(FOLDER, String.format("backup_ggcal_auto_%04d%02d.srt", year, month));
		launch();
		day(5, "Alpha");
		// An age equal to the current time puts the last automatic save near time zero, far beyond
		// any wait.
		leave(10, System.currentTimeMillis());
		assertTrue(read(auto).contains("Alpha text"));
		// The exit backup also moves the stored time to now.
		assertTrue(System.currentTimeMillis() - CSDataCtrl.getPFC().getLong("KEY_AUTO_SAVE_D", 0) < 60000);

		assertTrue(auto.delete());
		launch();
		// One minute short of three days writes nothing. One minute past three days writes the
		// file again.
		leave(10, 3 * CSHeader.Day1 - 60000);
		assertFalse(auto.exists());
		launch();
		leave(10, 3 * CSHeader.Day1 + 60000);
		assertTrue(auto.delete());
		launch();
		// With the start count at 9 instead of 10, even an old backup time writes nothing.
		leave(9, 3 * CSHeader.Day1 + 60000);
		assertFalse(auto.exists());
	}

	/** Only SDK 35 runs here, where the app never asks; the app's SDK check is set to 28 for this test. */
	@Test
	public void belowApi30StorageIsAskedForWithARationaleThatLeadsToTheSettings() throws Exception
	{
		// SDK_INT is a static field shared by every test, which is why the finally block puts it
		// back.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
		try {
			launch();
			// At SDK 28 launching already asks with code 165325, and opening the backup menu asks
			// again with 165324.
			assertEquals(165325, shadowOf(activity).getLastRequestedPermission().requestCode);
			open();
			ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
			assertEquals(165324, asked.requestCode);
			assertArrayEquals(new String[] {WRITE_EXTERNAL_STORAGE}, asked.requestedPermissions);
			tap("Backup");
			assertNotNull(shown("Send E-Mail"));
			// A denial closes the backup options that were open.
			activity.onRequestPermissionsResult(165324, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
			assertNull(shown("Send E-Mail"));

			shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE, true);
			// The rationale dialog appears on resume, not at the moment of denial.
			controller.pause().resume();
			assertNotNull(shown(CSStr.get(548)));
			tap("Confirm");
			Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
			// Confirm opens this app's details page in the system settings.
			assertEquals("package:com.jaldalor.cstandard", settings.getDataString());
			controller.pause().resume();
			tap("Cancel");
			// Cancel on the rationale leaves the backup page, so its export row is no longer
			// shown.
			assertNull(shown("Export text"));
		} finally {
			ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
		}
	}

	private void launch()
	{
		// Each launch is a new process to the data layer, which is why tests can launch more than
		// once.
		controller = start(MainActivity.class);
		activity = controller.get();
		screen = activity.getWindow().getDecorView();
	}

	/** The calendar's menu button, then the left menu's row "Backup & Restore". */
	private void open()
	{
		// The calendar's first image button in layout order is its menu button.
		click(find(find(screen, CalendarView.class).get(0), BRImgBtn.class).get(0));
		// The row text must match the app's label character for character.
		tap("Backup & Resotre");
	}

	/** The topmost shown text exactly so, or null. */
	private TextView shown(String text)
	{
		TextView last = null;
		// Views added later come later in layout order, so the last match is the popup on top.
		for (TextView t : find(screen, TextView.class))
			if (t.isShown() && t.getText().toString().equals(text))
				last = t;
		return last;
	}

	/** Taps the topmost shown text as a finger would: the nearest view that takes clicks gets it. */
	private void tap(String text)
	{
		View v = shown(text);
		// The walk goes up from the label to the first ancestor with a click listener, as a touch
		// on a row would do.
		while (v != null && !v.hasOnClickListeners())
			v = (View) v.getParent();
		// If nothing matches, v is null and click fails the test.
		click(v);
	}

	/** Lets the app's worker thread finish and its result reach the screen. */
	private static void settle() throws InterruptedException
	{
		// The sleep gives the app's own thread time, and idle then runs what it posted to the main
		// thread.
		Thread.sleep(300);
		idle();
	}

	private static String read(File f) throws Exception
	{
		return new String(Files.readAllBytes(f.toPath()), UTF_8);
	}

	/** Makes the entries of that day in the current month exactly these titles. */
	private void day(int d, String... titles)
	{
		CSDataCtrl data = CSDataCtrl.getInstance();
		DailyData dd = new DailyData(year, month, d);
		for (String title : titles) {
			RegistData r = new RegistData("KIND_MEMO", "", title, title + " text", "");
			// Each entry gets its own id from the data layer before the day is saved.
			r.registID = data.getUniqueID();
			dd.arrData.add(r);
		}
		// Saving the day's memo entries replaces what the day held, so day(5, "Beta") leaves no
		// Alpha.
		data.saveDailyData(dd, "KIND_MEMO");
	}

	private void saveBackup() throws InterruptedException
	{
		tap("Backup");
		tap("Storage on Cell Phone");
		settle();
	}

	/** "Previous data will be deleted": Confirm, then the restart notice: Confirm. */
	private void restoreConfirmed() throws InterruptedException
	{
		tap("Confirm");
		settle();
		assertNotNull(shown(CSStr.get(530)));
		tap("Confirm");
	}

	/** The system's file picker, started by the app, gives back uri. */
	private void choose(Uri uri)
	{
		ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
		// 7777777 is the request code the app uses for its file pick, and the result is routed
		// back by that code.
		assertEquals(7777777, pick.requestCode);
		shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
		idle();
	}

	/** In the date picker, taps the day on the month page on screen, then "Complete". */
	private void pickDay(int day)
	{
		// The tag of a day cell holds its day number.
		for (TextView t : find(find(screen, SelectCalView.class).get(0), TextView.class)) {
			if (!Integer.valueOf(day).equals(t.getTag()))
				continue;
			View page = t;
			while (!(page.getParent() instanceof Pager))
				page = (View) page.getParent();
			int[] xy = new int[2];
			page.getLocationOnScreen(xy);
			// The pager also holds the neighbouring months with the same day numbers, so only the
			// page centred on screen is tapped.
			if (Math.abs(xy[0] + page.getWidth() / 2 - screen.getWidth() / 2) < page.getWidth() / 2)
				click(t);
		}
		tap("Complete");
	}

	/** With the app started count times and last backed up age ms ago, two back presses: the exit. */
	private void leave(int count, long age) throws InterruptedException
	{
		CSDataCtrl.getPFC().setInt("KEY_COMMENT_CNT", count);
		CSDataCtrl.getPFC().setLong("KEY_AUTO_SAVE_D", System.currentTimeMillis() - age);
		// The preferences are committed before the back presses, so the exit logic reads these
		// values.
		CSDataCtrl.getPFC().commit();
		activity.onBackPressed();
		// The first back press only shows the CSStr 501 toast, and the second one leaves the app.
		assertEquals(CSStr.get(501), ShadowToast.getTextOfLatestToast());
		activity.onBackPressed();
		settle();
		// The exit backup is checked only after the worker thread and 200 ms of delayed
		// main-thread work have run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertTrue(activity.isFinishing());
	}

	/** Stands in for a documents provider that gives a file's name but no path. */
	public static class Docs extends ContentProvider
	{
		/**
		 * The field is static because Robolectric creates the provider instance itself, so the
		 * tests set the file before registering it.
		 */
		static File file;

		@Override public boolean onCreate() { return true; }
		@Override public Cursor query(Uri u, String[] p, String s, String[] a, String o)
		{
			// Only the display name column exists, with no path, so the app has to open the file
			// through the Uri.
			MatrixCursor c = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME});
			c.addRow(new Object[] {file.getName()});
			return c;
		}
		@Override public ParcelFileDescriptor openFile(Uri u, String mode) throws FileNotFoundException
		{
			return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
		}
		@Override public String getType(Uri u) { return null; }
		@Override public Uri insert(Uri u, ContentValues v) { return null; }
		@Override public int delete(Uri u, String s, String[] a) { return 0; }
		@Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
	}
}
