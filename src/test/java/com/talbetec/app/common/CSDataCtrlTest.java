/*
 * Drives CSDataCtrl the way the screens do and checks what survives a simulated restart. Each test
 * writes through one instance, builds a fresh one over the same storage with process(), and reads
 * the data back. Repeats are judged by the days they land on in a month, and the asynchronous
 * backup export and import are awaited by pumping the main looper.
 */
package com.talbetec.app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jaldalor.cstandard.AppHost;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.calutil.LunaDate;
import com.talbetec.app.format.DailyData;
import com.talbetec.app.format.MonthData;
import com.talbetec.app.format.RegistData;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The data layer as the screens use it; a new process is a fresh CSDataCtrl over the same storage. */
@RunWith(RobolectricTestRunner.class)
public class CSDataCtrlTest
{
	private static CSDataCtrl process()
	{
		// newProcess runs before construction, so each call returns an instance built after it.
		// The constructed object is reached only through getInstance.
		AppHost.newProcess();
		new CSDataCtrl(AppHost.context(), null);	// as BRActivity.init does
		return CSDataCtrl.getInstance();
	}

	/** MainWindow's "new entry" path: load the day, take an id, insert first, register the repeat, save. */
	private static RegistData add(CSDataCtrl c, int y, int m, int d, String title, String repeat, String end)
	{
		RegistData r = new RegistData(CSHeader.KIND_MEMO, "BLACK_NULL", title, title + " text", "BLACK_NULL");
		r.modify(y, m, d);
		r.repeat = repeat;
		r.repeatEnd = end;
		// Only repeat code 16384, the lunar yearly repeat in these tests, gets a lunar date. It is
		// written as year_month_day with _L for a leap month and _N otherwise, so 29 January 2025
		// becomes 2025_1_1_N.
		if ("16384".equals(repeat)) {
			LunaDate l = LunaDate.toLunaDate(y, m, d);
			r.lunaDate = l.year + "_" + l.month + "_" + l.day + (l.isLeaf ? "_L" : "_N");
		}
		// The day is loaded before the id is taken, and the entry goes in at index 0, so a day
		// lists its newest entry first. The repeat list is fed only for a non-empty repeat.
		DailyData dd = c.loadDailyData(r);
		r.registID = c.getUniqueID();
		dd.arrData.add(0, r);
		if (!CSHeader.isEmpty(repeat))
			c.addRepaetList(r);
		c.saveDailyData(dd, r.kind);
		return r;
	}

	private static List<String> titles(List<RegistData> list)
	{
		List<String> out = new ArrayList<>();
		for (RegistData r : list)
			out.add(r.title);
		return out;
	}

	/** The days of the month on which an entry with this title shows. */
	private static List<Integer> days(MonthData md, String title)
	{
		List<Integer> out = new ArrayList<>();
		// A day counts once however many entries share the title. For a repeating entry this
		// yields every day of the month on which it shows.
		for (DailyData dd : md.arrDailyData)
			if (titles(dd.arrData).contains(title))
				out.add(dd.day);
		return out;
	}

	/** Waits for an async data task; its callback comes on the main looper. */
	private static Object await(Object[] box) throws InterruptedException
	{
		// Runs up to 250 rounds of 20 ms, about five seconds. Each round idles the main looper so
		// that a posted callback can run and fill box[0].
		for (int i = 0; i < 250 && box[0] == null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue("callback came", box[0] != null);
		return box[0];
	}

	@Test
	public void aDaysEntriesAreLoadedBackByANewProcess()
	{
		CSDataCtrl c = process();
		RegistData first = add(c, 2026, 5, 10, "Dentist", "BLACK_NULL", "BLACK_NULL");
		add(c, 2026, 5, 10, "Call\tmom\nat 5", "BLACK_NULL", "BLACK_NULL");

		c = process();
		DailyData dd = c.loadDailyData(new DateForm(2026, 5, 10));
		// Newest first, and the tab and newline in the title come back unchanged after the
		// restart.
		assertEquals(List.of("Call\tmom\nat 5", "Dentist"), titles(dd.arrData));
		assertEquals(first.registID, dd.arrData.get(1).registID);
		assertEquals("2026_5_10", dd.arrData.get(1).date);
		assertTrue(c.loadDailyData(new DateForm(2026, 5, 11)).arrData.isEmpty());
		// An id taken by the new process is still above the last one stored, so ids are not reused
		// after a restart.
		assertTrue("ids keep growing", c.getUniqueID() > dd.arrData.get(0).registID);
	}

	@Test
	public void weeklyAndLunarYearlyRepeatsLandOnTheirDaysUntilTheEnd()
	{
		CSDataCtrl c = process();
		add(c, 2026, 3, 4, "Gym", "256", "2026_3_25");				// Wednesdays up to the 25th
		RegistData seollal = add(c, 2025, 1, 29, "Seollal", "16384", "BLACK_NULL");	// lunar 1/1

		c = process();
		// Starting Wednesday 4 March, the weekly repeat hits the 4th, 11th, 18th and 25th. The end
		// date 2026_3_25 itself is included, and April gets nothing.
		assertEquals(List.of(4, 11, 18, 25), days(c.loadMonthData(2026, 3), "Gym"));
		assertEquals(List.of(), days(c.loadMonthData(2026, 4), "Gym"));

		// The calendar asks for lunar repeats per cell, with the cell's lunar date: lunar 1/1 2026 = Feb 17.
		List<Integer> lunar = new ArrayList<>();
		for (int d = 1; d <= 28; d++)
			for (RegistData r : c.checkLunaRepeat(LunaDate.toLunaDate(2026, 2, d)))
				if (r.registID == seollal.registID)
					lunar.add(d);
		assertEquals(List.of(17), lunar);
		// 10 February 2024 is lunar 1/1 of 2024, a year before the entry's first year of 2025, so
		// nothing repeats there.
		assertTrue("not before its first year", c.checkLunaRepeat(LunaDate.toLunaDate(2024, 2, 10)).isEmpty());
	}

	@Test
	public void aSearchReturnsTheStoredEntriesOfTheDateRange()
	{
		CSDataCtrl c = process();
		add(c, 2026, 6, 30, "Before", "BLACK_NULL", "BLACK_NULL");
		add(c, 2026, 7, 1, "Weekly", "256", "BLACK_NULL");
		add(c, 2026, 7, 31, "Last", "BLACK_NULL", "BLACK_NULL");
		add(c, 2026, 8, 1, "After", "BLACK_NULL", "BLACK_NULL");

		List<RegistData> found = c.getSearchData(new DateForm(2026, 7, 1), new DateForm(2026, 7, 31));
		// 30 June and 1 August fall outside the range. The weekly entry appears once, for its
		// stored day, rather than on each Wednesday of July.
		assertEquals("stored entries only, by date", List.of("Weekly", "Last"), titles(found));
		assertEquals(31, found.get(1).day);
		// Start and end match the earliest and latest stored entries, 30 June and 1 August.
		assertEquals(2026, c.getStartData().year);
		assertEquals(8, c.getEndData().month);
	}

	@Test
	public void aBackupExportedThenImportedAfterClearingGivesTheSameEntries() throws Exception
	{
		CSDataCtrl c = process();
		add(c, 2026, 9, 1, "Trip", "BLACK_NULL", "BLACK_NULL");
		add(c, 2026, 9, 2, "Choir", "256", "BLACK_NULL");
		ArrayList<String> cates = c.getCateArray();
		cates.add("Travel");
		c.setCateArray(cates);

		Object[] exported = new Object[1];
		c.exportBackupData(null, r -> exported[0] = r);
		File file = new File((String) await(exported));
		assertTrue(file.isFile());
		assertEquals(new File(CSHeader.BACKUPFOLDER_PATH), file.getParentFile());
		assertTrue(file.getName().startsWith(CSHeader.BACKUP_FILE) && file.getName().endsWith(CSHeader.BACKUPFILE_EXP));

		for (int d : new int[] {1, 2}) {		// the store cleared: every entry deleted as the daily popup does
			DailyData dd = c.loadDailyData(new DateForm(2026, 9, d));
			dd.arrData.clear();
			c.saveDailyData(dd, "");
		}
		c.setCateArray(new ArrayList<>(List.of("Memo")));
		c = process();
		// A search over all of 2026 in a new process shows that nothing is left before the import.
		assertTrue(c.getSearchData(new DateForm(2026, 1, 1), new DateForm(2026, 12, 31)).isEmpty());

		File bad = new File(file.getParent(), "backup_ggcal_bad.srt");
		try (FileWriter w = new FileWriter(bad)) { w.write("not a backup\n"); }
		Object[] failed = new Object[1];
		c.importBackupData(bad.getPath(), r -> failed[0] = r);
		// A file that is not a backup makes the callback receive CSHeader.ERROR instead of a path.
		assertEquals(CSHeader.ERROR, await(failed));

		Object[] imported = new Object[1];
		c.importBackupData(file.getPath(), r -> imported[0] = r);
		assertEquals(file.getPath(), await(imported));
		assertEquals(List.of("Trip"), titles(c.loadDailyData(new DateForm(2026, 9, 1)).arrData));
		// The weekly repeat comes back from Wednesday 2 September every seven days to the 30th,
		// and the added category is restored as well.
		assertEquals(List.of(2, 9, 16, 23, 30), days(c.loadMonthData(2026, 9), "Choir"));
		assertTrue(c.getCateArray().contains("Travel"));
	}

	@Test
	public void aPasswordIsCheckedRightAndWrong()
	{
		CSDataCtrl c = process();
		c.savePassword("1234");
		c = process();
		assertTrue(c.checkPassword("1234"));
		assertFalse(c.checkPassword("4321"));
		assertFalse(c.checkPassword(""));
	}
}
