/*
 * Keeps the app's schedule, category and timetable data as escaped, tab-separated text in one
 * SharedPreferences file, and its settings in a BRPreferNC, mirrored in memory by one shared
 * instance. Every data method first calls check(), which loads the whole store once into m_months,
 * m_repeat and m_tables. Saving a day rewrites that month's text at once. Day views are built on
 * read from a copy of the stored items plus generated repeat occurrences and timetable items, and
 * only the stored items are written back. Backups put both stores into one text file, and a
 * restore only marks memory stale so the next call reloads it.
 */
package com.talbetec.app.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.calutil.LunaDate;
import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.common.BRPreferNC;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.app.format.DailyData;
import com.talbetec.app.format.MonthData;
import com.talbetec.app.format.RegistData;
import com.talbetec.app.format.TableData;
import com.talbetec.app.format.TableSub;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * 앱의 데이터 계층. 설정은 BRPreferNC 하나(getPFC), 일정·분류·시간표는 SharedPreferences "CSData" 에 텍스트로 둔다.
 * 키: M_yyyyMM(월 텍스트), T_<tableID>(시간표), CATE, CATE_COLOR, LAST_ID.
 * 반복 일정의 발생 항목과 시간표 항목(KIND_TABLE)은 저장하지 않고 읽을 때 만든다.
 */
public class CSDataCtrl
{
	/**
	 * Receives a file task's result on the main thread, through post().
	 */
	public interface OnDataTaskListener
	{
		void ended(Object result);
	}

	public interface OnSearchTaskListener
	{
		void ended(Object result);
		/**
		 * Called on the worker thread once per folder. find and ended arrive later, together, on
		 * the main thread.
		 */
		void searching(String msg);
		void find(String path);
	}

	public static final String KEY_SWIDTH_PW			= "KEY_SWIDTH_PW";
	public static final String KEY_PW_OK				= "KEY_PW_OK";
	public static final String KEY_YEAR_SEL				= "KEY_YEAR_SEL";
	public static final String KEY_MONTH_SEL			= "KEY_MONTH_SEL";
	public static final String KEY_YEAR_SAVE			= "KEY_YEAR_SAVE";
	public static final String KEY_MONTH_SAVE			= "KEY_MONTH_SAVE";
	public static final String KEY_SHOW_TYPE			= "KEY_SHOW_TYPE";
	public static final String KEY_CALEN				= "KEY_CALEN";
	public static final String KEY_WIDGET_DAILY			= "KEY_WIDGET_DAILY";
	public static final String KEY_START_WEEK			= "KEY_START_WEEK";
	public static final String KEY_WIDGET_TRANS			= "KEY_WIDGET_TRANS";
	public static final String KEY_SET_SPECIAL			= "KEY_SET_SPECIAL";
	public static final String KEY_CAL_SPECIAL			= "KEY_CAL_SPECIAL";
	public static final String KEY_HOLI_CONTRY			= "KEY_HOLI_CONTRY";
	public static final String KEY_TABLE_MENU_ID		= "KEY_TABLE_MENU_ID";
	public static final String KEY_WIDJET_VIEW_COUNT	= "KEY_WIDJET_VIEW_COUNT";
	public static final String KEY_WIDTET_DAY_COUNT		= "KEY_WIDTET_DAY_COUNT";
	public static final String KEY_DAILY_SORT			= "KEY_DAILY_SORT";
	public static final String KEY_TEXT_SIZE_W			= "KEY_TEXT_SIZE_W";

	private static final String PREF_NAME		= "CSStandard";
	private static final String DATA_NAME		= "CSData";
	private static final String KEY_PASSWORD	= "KEY_PASSWORD";		// 백업하지 않음
	private static final String KEY_MEMO_IDS	= "KEY_WIDGET_MEMO_IDS";	// 백업하지 않음
	/**
	 * Must be the exact first line of a backup file, or restore rejects the file.
	 */
	private static final String BACKUP_HEAD		= "CSBACKUP\t1";
	private static final String NL				= CalendarUtils.GUBUN;

	private static CSDataCtrl	s_instance;
	private static Context		s_ctx;
	private static BRPreferNC	s_pfc;
	/**
	 * Fixed by whichever call first creates the settings object. Later prefName arguments are
	 * ignored.
	 */
	private static String		s_pfcName = PREF_NAME;

	private boolean m_isLoad = false;
	private final TreeMap<Integer, MonthData> m_months = new TreeMap<>();		// 저장된 일정만, 키 yyyy*100+mm
	private final LinkedHashMap<Long, RegistData> m_repeat = new LinkedHashMap<>();	// 반복 정의(기준일 항목)
	private final ArrayList<TableData> m_tables = new ArrayList<>();
	/**
	 * The larger of the LAST_ID entry and every stored registID. getUniqueID advances it.
	 */
	private long m_lastID = 0;

	/**
	 * 화면마다 불린다. 처음 한 번만 인스턴스와 설정을 잡으므로 읽어 둔 데이터는 그대로 남는다.
	 * prefName 이 null 이면 기본 설정 파일.
	 */
	public CSDataCtrl(Context c, String prefName)
	{
		// Every construction replaces the shared context with the application context, which sp()
		// needs.
		s_ctx = c.getApplicationContext();
		if (s_pfc == null)
		{
			s_pfcName = prefName == null ? PREF_NAME : prefName;
			s_pfc = new BRPreferNC(s_ctx, s_pfcName);
		}
		// Only the first instance becomes the shared one. Any later instance holds its own
		// separate in-memory data.
		if (s_instance == null)
			s_instance = this;
	}

	public static synchronized CSDataCtrl getInstance()
	{
		// Falls back to the application object when no screen has created the instance yet.
		if (s_instance == null)
			new CSDataCtrl(App.getInstance(), null);
		return s_instance;
	}

	public static synchronized CSDataCtrl getInstance(Context c)
	{
		if (s_instance == null)
			new CSDataCtrl(c, null);
		return s_instance;
	}

	public static BRPreferNC getPFC()
	{
		// Creation goes through the synchronized overload. The result stays null when App has no
		// instance yet.
		if (s_pfc == null && App.getInstance() != null)
			return getPFC(App.getInstance());
		return s_pfc;
	}

	public static synchronized BRPreferNC getPFC(Context c)
	{
		if (s_pfc == null)
		{
			// Also supplies the context that sp() needs when no constructor has run.
			if (s_ctx == null)
				s_ctx = c.getApplicationContext();
			s_pfc = new BRPreferNC(c.getApplicationContext(), s_pfcName);
		}
		return s_pfc;
	}

	// ---------------------------------------------------------------- 메모 위젯 id 목록
	public static ArrayList<Integer> getWidjetMemoList()
	{
		ArrayList<Integer> list = new ArrayList<>();
		// The ids are stored as a comma list, so "3,7" gives [3, 7]. Splitting "" yields one empty
		// piece, which the length check drops.
		for (String s : getPFC().getString(KEY_MEMO_IDS, "").split(","))
			if (s.length() > 0)
				list.add(BRUtil.parseInteger(s));
		return list;
	}

	public static void addWidjetMemoId(int id)
	{
		ArrayList<Integer> list = getWidjetMemoList();
		// Adding an id that is already present writes the list back unchanged.
		if (!list.contains(id))
			list.add(id);
		saveMemoIds(list);
	}

	public static void removeWidjetMemoId(int id)
	{
		ArrayList<Integer> list = getWidjetMemoList();
		// Boxed so that remove works by value. remove(int) would remove by position instead.
		list.remove(Integer.valueOf(id));
		saveMemoIds(list);
	}

	private static void saveMemoIds(ArrayList<Integer> list)
	{
		// Rebuilds the comma list, so [3, 7] becomes "3,7" and an empty list stores "".
		String s = "";
		for (Integer id : list)
			s += (s.length() > 0 ? "," : "") + id;
		getPFC().setString(KEY_MEMO_IDS, s);
		getPFC().commit();
	}

	// ---------------------------------------------------------------- 읽기
	/** true 이면 읽어야 한다 (아직 안 읽었거나 복원으로 무효가 됨). */
	public boolean isLoadData()
	{
		return !m_isLoad;
	}

	public void loadAllMonthData(Context c)
	{
		loadAllMonthData();
	}

	/** 저장소에서 일정, 반복 목록, 시간표를 모두 다시 읽는다. */
	public synchronized void loadAllMonthData()
	{
		// Cleared first so that a reload after a restore replaces the old data instead of merging
		// with it.
		m_months.clear();
		m_repeat.clear();
		m_tables.clear();

		Map<String, ?> all = sp().getAll();
		// The loop below still raises m_lastID to any larger stored registID.
		m_lastID = BRUtil.parseLong("" + all.get("LAST_ID"));
		for (Map.Entry<String, ?> e : all.entrySet())
		{
			String k = e.getKey();
			// Only "M_" plus six digits is a month. For example, "M_202403" gives year 2024 from
			// substring(2,6) and month 3 from substring(6).
			if (k.startsWith("M_") && k.length() == 8)
				parseMonth(BRUtil.parseInteger(k.substring(2, 6)), BRUtil.parseInteger(k.substring(6)), "" + e.getValue());
			else if (k.startsWith("T_"))
				m_tables.add(parseTable("" + e.getValue()));
		}
		// 시간표는 만든 순서(id 순)
		Collections.sort(m_tables, (a, b) -> Integer.compare(a.tableID, b.tableID));

		// Repeat definitions are rebuilt from the stored base items, keyed by registID.
		for (MonthData md : m_months.values())
			for (DailyData dd : md.arrDailyData)
				for (RegistData r : dd.arrData)
				{
					m_lastID = Math.max(m_lastID, r.registID);
					if (!CSHeader.isEmpty(r.repeat))
						m_repeat.put(r.registID, r);
				}
		// The store counts as loaded only after every key has been read.
		m_isLoad = true;
	}

	/** 그 달의 날별 목록: 저장 항목 + 반복 발생 + 시간표 항목 (음력 반복은 checkLunaRepeat). */
	public synchronized MonthData loadMonthData(int y, int m)
	{
		check();
		MonthData md = new MonthData(y, m);
		int last = CalendarUtils.getMonthLastDay(y, m);
		// Days are walked in order, and a day is kept only when it has items or sort settings, so
		// arrDailyData is ascending with gaps.
		for (int d = 1; d <= last; d++)
		{
			DailyData dd = makeDay(y, m, d);
			if (dd.arrData.size() > 0 || !CSHeader.isEmpty(dd.sort) || dd.sortType != -1)
				md.arrDailyData.add(dd);
		}
		return md;
	}

	/** 호출부가 id 로 다시 거르므로 loadMonthData 와 같다. */
	public MonthData loadMonthDataForWidget(int y, int m, String tableIds)
	{
		return loadMonthData(y, m);
	}

	public synchronized DailyData loadDailyData(DateForm date)
	{
		check();
		// Always returns a new composed day, even when nothing is stored for it.
		return makeDay(date.year, date.month, date.day);
	}

	/**
	 * dd.arrData 를 그 날의 저장 항목으로 쓴다. 발생 항목과 KIND_TABLE 은 빼고, 같은 registID 는 처음 것만 둔다.
	 * 날짜 필드는 dd 의 날짜로 맞추고, 반복 목록도 저장된 항목에 맞춘다.
	 */
	public synchronized void saveDailyData(DailyData dd, String kind)
	{
		check();
		// The day is created if missing. The repeat definitions of its old items are dropped
		// first, so a deleted item, or one whose repeat was cleared, stops generating occurrences.
		DailyData day = storedDay(dd.year, dd.month, dd.day, true);
		for (RegistData r : day.arrData)
			m_repeat.remove(r.registID);

		ArrayList<RegistData> list = new ArrayList<>();
		HashSet<Long> ids = new HashSet<>();
		for (RegistData r : dd.arrData)
		{
			// Null entries, generated occurrences, timetable items and repeated registIDs are
			// skipped. Only the first entry with a given id is kept.
			if (r == null || r.isRepeatChild || CSHeader.KIND_TABLE.equals(r.kind) || !ids.add(r.registID))
				continue;
			// The round trip through the stored line makes an independent copy dated to this day.
			// For example, a null title comes back as "BLACK_NULL", and kind comes back interned.
			RegistData s = fromLine(toLine(r, dd.day).split("\t", -1), dd.year, dd.month);
			list.add(s);
			if (!CSHeader.isEmpty(s.repeat))
				m_repeat.put(s.registID, s);
		}
		day.arrData = list;
		// writeMonth drops empty days and, when the month is left empty, removes its key.
		writeMonth(m_months.get(dd.year * 100 + dd.month));
	}

	/** 저장 일정이 있는 달 전부 (연·월 오름차순), 복사본. */
	public synchronized ArrayList<MonthData> getAllDataList()
	{
		check();
		ArrayList<MonthData> list = new ArrayList<>();
		for (MonthData md : m_months.values())
		{
			MonthData c = new MonthData(md.year, md.month);
			for (DailyData dd : md.arrDailyData)
				if (dd.arrData.size() > 0)
					c.arrDailyData.add(copyDay(dd));
			if (c.arrDailyData.size() > 0)
				list.add(c);
		}
		return list;
	}

	/** 가장 최근 값보다 크고 시간 순으로 늘어나는 id. */
	public synchronized long getUniqueID()
	{
		check();
		// With lastID 1000 and a clock of 2000 the new id is 2000. With both at 2000 it is 2001.
		// The new value is committed at once.
		m_lastID = Math.max(System.currentTimeMillis(), m_lastID + 1);
		sp().edit().putString("LAST_ID", "" + m_lastID).commit();
		return m_lastID;
	}

	/** [from, to] 날의 저장 항목 복사본, 날짜 순. */
	public synchronized ArrayList<RegistData> getSearchData(DateForm from, DateForm to)
	{
		check();
		ArrayList<RegistData> list = new ArrayList<>();
		// Both bounds are inclusive. Only stored items are read, so repeat occurrences and
		// timetable items never appear. Month keys and days are ascending, which puts the result
		// in date order.
		long a = toDays(from.year, from.month, from.day), b = toDays(to.year, to.month, to.day);
		for (MonthData md : m_months.values())
			for (DailyData dd : md.arrDailyData)
			{
				long t = toDays(dd.year, dd.month, dd.day);
				if (t >= a && t <= b)
					for (RegistData r : dd.arrData)
						list.add(dup(r));
			}
		return list;
	}

	/** 저장 항목이 있는 첫 날, 없으면 year == -1. */
	public synchronized DateForm getStartData()
	{
		check();
		// The first match is the earliest day, because months are ordered by y*100+m and days
		// within a month are sorted.
		for (MonthData md : m_months.values())
			for (DailyData dd : md.arrDailyData)
				if (dd.arrData.size() > 0)
					return new DateForm(dd);
		return new DateForm(-1, -1, -1);
	}

	public synchronized DateForm getEndData()
	{
		check();
		DateForm last = new DateForm(-1, -1, -1);
		for (MonthData md : m_months.values())
			for (DailyData dd : md.arrDailyData)
				if (dd.arrData.size() > 0)
					last = new DateForm(dd);
		return last;
	}

	// ---------------------------------------------------------------- 반복
	// 반복 목록은 저장 항목에서 만들어지고 saveDailyData 가 맞춘다. 아래는 저장 전까지의 목록만 바꾼다.
	public synchronized void addRepaetList(RegistData data)
	{
		check();
		// A copy is stored, so later edits to data do not change the definition. The next
		// saveDailyData of its day or a reload replaces it.
		m_repeat.put(data.registID, dup(data));
	}

	public synchronized void removeRepeatList(RegistData data, long registID)
	{
		check();
		m_repeat.remove(registID);
	}

	public void removeRepeatListOnlyData(RegistData origin, long registID)
	{
		removeRepeatList(origin, registID);
	}

	public void modifyRepeatList(RegistData data)
	{
		addRepaetList(data);
	}

	public void modifyRepeatListOnlyData(RegistData data)
	{
		// 발생 항목은 읽을 때 만들므로 할 일이 없다.
	}

	/** 음력 매년 반복(16384) 중 l 의 월·일에 해당하는 것의 복사본. 윤달 기준일은 다음 해부터 평달에 든다. */
	public synchronized ArrayList<RegistData> checkLunaRepeat(LunaDate l)
	{
		check();
		ArrayList<RegistData> list = new ArrayList<>();
		for (RegistData r : m_repeat.values())
		{
			LunaDate a = "16384".equals(r.repeat) ? r.getLunaData() : null;
			// A base lunar day of month 5, day 10 matches a later year's non-leap 5/10 but not its
			// own year. A null l returns an empty list.
			if (l != null && a != null && a.month == l.month && a.day == l.day && !l.isLeaf && l.year > a.year)
				list.add(dup(r));
		}
		return list;
	}

	// ---------------------------------------------------------------- 날별 정렬
	public synchronized void setSortDataForDaily(DateForm date, String sort, int sortType)
	{
		check();
		// The day is created if missing, so sort settings alone keep a day stored.
		DailyData dd = storedDay(date.year, date.month, date.day, true);
		dd.sort = sort;
		dd.sortType = sortType;
		writeMonth(m_months.get(date.year * 100 + date.month));
	}

	public synchronized void clearAllSortData()
	{
		check();
		// Iterates over a copy because writeMonth can remove a month from m_months during the
		// loop.
		for (MonthData md : new ArrayList<>(m_months.values()))
		{
			for (DailyData dd : md.arrDailyData)
			{
				dd.sort = "BLACK_NULL";
				dd.sortType = -1;
			}
			writeMonth(md);
		}
	}

	// ---------------------------------------------------------------- 분류
	public synchronized ArrayList<String> getCateArray()
	{
		String s = sp().getString("CATE", null);
		// Only a missing key gives the six defaults. An empty list saved by setCateArray stores
		// "", which reads back as an empty list.
		if (s == null)
			return new ArrayList<>(Arrays.asList(CSStr.ID_CATE_MEMO, CSStr.ID_CATE_MOIM, CSStr.ID_CATE_PRAYER,
					CSStr.ID_CATE_BIRTH, CSStr.ID_CATE_MEET, CSStr.ID_CATE_ETC));
		return splitList(s);
	}

	public synchronized void setCateArray(ArrayList<String> list)
	{
		sp().edit().putString("CATE", joinList(list)).commit();
	}

	public synchronized ArrayList<String> getCateColor()
	{
		// A missing key reads as "", which gives an empty list.
		return splitList(sp().getString("CATE_COLOR", ""));
	}

	public synchronized void setCateColor(ArrayList<String> list)
	{
		sp().edit().putString("CATE_COLOR", joinList(list)).commit();
	}

	// ---------------------------------------------------------------- 시간표
	/** 실제 객체들 (화면이 직접 고친 뒤 modifyTableData 를 부른다). */
	public synchronized ArrayList<TableData> getTableArray()
	{
		check();
		// The list is new, but its TableData objects are the live ones.
		return new ArrayList<>(m_tables);
	}

	public synchronized TableData fineTableData(int tableID)
	{
		check();
		for (TableData t : m_tables)
			if (t.tableID == tableID)
				return t;
		return null;
	}

	public synchronized void addTableData(TableData data, Context c)
	{
		check();
		// The new id is at least TABLE_UNIQUE_ID and above every current id. With ids 5 and 9, for
		// example, it is at least 10.
		int id = CSHeader.TABLE_UNIQUE_ID;
		for (TableData t : m_tables)
			id = Math.max(id, t.tableID + 1);
		data.tableID = id;
		data.prefID = "T_" + id;
		if (data.arrSub == null)
			data.createSubData();
		m_tables.add(data);
		// Persisted at once under "T_" plus the id.
		writeTable(data);
	}

	public synchronized void modifyTableData(TableData data)
	{
		check();
		// When no table matches, nothing in memory changes, but the table is still written and
		// shows up after a reload.
		for (int i = 0; i < m_tables.size(); i++)
			if (m_tables.get(i).tableID == data.tableID)
				m_tables.set(i, data);
		writeTable(data);
	}

	public void modifyTableMonthData(TableData data)
	{
		modifyTableMonthData(data, true, true);
	}

	public void modifyTableMonthData(TableData data, boolean remove, boolean add)
	{
		// 달력의 시간표 항목은 읽을 때 현재 시간표로 만들므로 할 일이 없다.
	}

	/** 시간표와 그 저장 키를 지우고, 달력 표시 목록(KEY_TABLE_MENU_ID)에서도 뺀다. */
	public synchronized boolean removeTableData(int tableID)
	{
		// fineTableData runs check(), so the list is loaded before the removal.
		TableData t = fineTableData(tableID);
		if (t == null)
			return false;
		m_tables.remove(t);
		sp().edit().remove("T_" + tableID).commit();

		if (CSHeader.gArrTableID != null)
			CSHeader.gArrTableID.remove(Integer.valueOf(tableID));
		String ids = "";
		// The shown-table list drops only this id, so "3,7,9" becomes "3,9" when 7 is removed.
		for (String s : getPFC().getString(KEY_TABLE_MENU_ID, "").split(","))
			if (s.length() > 0 && BRUtil.parseInteger(s) != tableID)
				ids += (ids.length() > 0 ? "," : "") + s;
		getPFC().setString(KEY_TABLE_MENU_ID, ids);
		getPFC().commit();
		return true;
	}

	// ---------------------------------------------------------------- 비밀번호
	public void savePassword(String pw)
	{
		// Kept in settings, but backupText leaves it out, so a restore keeps the current value.
		getPFC().setString(KEY_PASSWORD, pw);
		getPFC().commit();
	}

	public String getPassword()
	{
		return getPFC().getString(KEY_PASSWORD, "");
	}

	public boolean checkPassword(String pw)
	{
		// With no password saved, getPassword gives "", so checkPassword("") is true.
		return getPassword().equals(pw);
	}

	// ---------------------------------------------------------------- 파일
	/** folder 가 null 이면 BACKUPFOLDER_PATH. ended(경로), 실패하면 ended(null). */
	public void exportBackupData(String folder, OnDataTaskListener l)
	{
		exportBackupData(folder, null, l);
	}

	public void exportBackupData(final String folder, final String fileName, final OnDataTaskListener l)
	{
		new Thread(() -> {
			String path = null;
			try
			{
				String dir = folder == null ? CSHeader.BACKUPFOLDER_PATH : folder;
				// The default name adds a yyyyMMdd_HHmmss timestamp formatted with the US locale.
				String name = fileName != null ? fileName
						: CSHeader.BACKUP_FILE + "_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
				File f = new File(dir, name + CSHeader.BACKUPFILE_EXP);
				// If backupText fails, or exportFile returns false, path stays null and the
				// listener gets null.
				if (exportFile(f.getAbsolutePath(), dir, backupText().getBytes("UTF-8")))
					path = f.getAbsolutePath();
			}
			catch (Exception e)
			{
			}
			post(l, path);
		}).start();
	}

	/** 파일의 데이터로 모두 바꾼다. ended(path), 실패하면 ended(CSHeader.ERROR) 이고 데이터는 그대로. */
	public void importBackupData(final String path, final OnDataTaskListener l)
	{
		new Thread(() -> {
			boolean ok = false;
			// Any failure, such as a missing file or bad content, leaves path unset and yields
			// CSHeader.ERROR. restore changes nothing until the whole file has been checked.
			try (InputStream in = new FileInputStream(path))
			{
				ok = restore(in);
			}
			catch (Exception e)
			{
			}
			post(l, ok ? path : CSHeader.ERROR);
		}).start();
	}

	public void importBackupDataUri(final Uri uri, final OnDataTaskListener l)
	{
		new Thread(() -> {
			boolean ok = false;
			try (InputStream in = s_ctx.getContentResolver().openInputStream(uri))
			{
				ok = restore(in);
			}
			catch (Exception e)
			{
			}
			post(l, ok ? uri.toString() : CSHeader.ERROR);
		}).start();
	}

	/** 백업 폴더들에서 backup_ggcal*.srt 를 찾는다. find 와 ended 는 UI 스레드에서. */
	public void searhchFile(final OnSearchTaskListener l)
	{
		new Thread(() -> {
			final ArrayList<String> found = new ArrayList<>();
			String root = Environment.getExternalStorageDirectory().getAbsolutePath();
			for (String d : new String[] { CSHeader.BACKUPFOLDER_PATH, root + "/Download", root + "/" + CSHeader.BACKUPFOLDER_PATH_O })
			{
				l.searching(d);
				// listFiles returns null for a missing or unreadable folder, which is then
				// skipped.
				File[] files = new File(d).listFiles();
				if (files == null)
					continue;
				for (File f : files)
					if (f.isFile() && f.getName().startsWith(CSHeader.BACKUP_FILE) && f.getName().contains(CSHeader.BACKUPFILE_EXP))
						found.add(f.getAbsolutePath());
			}
			// All results are delivered in one posted batch after every folder has been scanned.
			new Handler(Looper.getMainLooper()).post(() -> {
				for (String p : found)
					l.find(p);
				l.ended(null);
			});
		}).start();
	}

	public boolean exportFile(String filePath, String folderPath, byte[] data)
	{
		// mkdirs creates only folderPath, so filePath must lie inside it. If the folder cannot be
		// made, opening the stream fails and the method returns false.
		new File(folderPath).mkdirs();
		try (FileOutputStream out = new FileOutputStream(filePath))
		{
			out.write(data);
			return true;
		}
		catch (Exception e)
		{
			return false;
		}
	}

	// ---------------------------------------------------------------- 내부
	private static SharedPreferences sp()
	{
		// Requires s_ctx, which a constructor or getPFC(Context) sets.
		return s_ctx.getSharedPreferences(DATA_NAME, Context.MODE_PRIVATE);
	}

	private void check()
	{
		if (!m_isLoad)
			loadAllMonthData();
	}

	private static void post(final OnDataTaskListener l, final Object result)
	{
		// With a null listener the result is dropped.
		if (l != null)
			new Handler(Looper.getMainLooper()).post(() -> l.ended(result));
	}

	/**
	 * 백업 파일: 첫 줄 "CSBACKUP\t1", 데이터 "D\t키\t값", 설정 "P\t키\t형(I,L,B,S)\t값", 끝 줄 "END".
	 * 값은 esc 처리. 비밀번호와 메모 위젯 id 는 넣지 않는다.
	 */
	private synchronized String backupText()
	{
		StringBuilder b = new StringBuilder(BACKUP_HEAD).append(NL);
		// Copying into a TreeMap sorts the keys, so the same data always gives the same text.
		for (Map.Entry<String, ?> e : new TreeMap<>(sp().getAll()).entrySet())
			b.append("D\t").append(esc(e.getKey())).append('\t').append(esc("" + e.getValue())).append(NL);
		for (Map.Entry<String, ?> e : new TreeMap<>(s_ctx.getSharedPreferences(s_pfcName, Context.MODE_PRIVATE).getAll()).entrySet())
		{
			Object v = e.getValue();
			// Setting values of any other type, such as Float, are skipped. An int setting is
			// written like "P", key, "I", "2".
			String type = v instanceof Integer ? "I" : v instanceof Long ? "L" : v instanceof Boolean ? "B" : v instanceof String ? "S" : null;
			if (type != null && !KEY_PASSWORD.equals(e.getKey()) && !KEY_MEMO_IDS.equals(e.getKey()))
				b.append("P\t").append(esc(e.getKey())).append('\t').append(type).append('\t').append(esc("" + v)).append(NL);
		}
		return b.append("END").append(NL).toString();
	}

	// 파일 전체를 검사한 뒤에만 데이터를 바꾼다.
	private boolean restore(InputStream in) throws Exception
	{
		BufferedReader rd = new BufferedReader(new InputStreamReader(in, "UTF-8"));
		if (!BACKUP_HEAD.equals(rd.readLine()))
			return false;
		ArrayList<String[]> rows = new ArrayList<>();
		String ln;
		while ((ln = rd.readLine()) != null && !"END".equals(ln))
		{
			String[] f = ln.split("\t", -1);
			// Escaped values cannot hold tabs, so a "D" row splits into exactly 3 fields and a "P"
			// row into exactly 4. Any other row rejects the whole file.
			if (!(f.length == 3 && "D".equals(f[0])) && !(f.length == 4 && "P".equals(f[0])))
				return false;
			rows.add(f);
		}
		// A file that ends before "END" is rejected. Lines after "END" are never read.
		if (ln == null)
			return false;
		apply(rows);
		return true;
	}

	private synchronized void apply(ArrayList<String[]> rows)
	{
		// The data store is cleared completely. Settings are only overwritten key by key, so
		// settings missing from the backup, such as the password, keep their current values.
		SharedPreferences.Editor ed = sp().edit().clear();
		BRPreferNC p = getPFC();
		for (String[] f : rows)
		{
			// The value is the last field in both row shapes.
			String k = unesc(f[1]), v = unesc(f[f.length - 1]);
			if (f.length == 3)
				ed.putString(k, v);
			else if ("I".equals(f[2]))
				p.setInt(k, BRUtil.parseInteger(v));
			else if ("L".equals(f[2]))
				p.setLong(k, BRUtil.parseLong(v));
			else if ("B".equals(f[2]))
				p.setBoolean(k, "true".equals(v));
			else
				p.setString(k, v);
		}
		ed.commit();
		p.commit();
		// Memory is not reloaded here. The next data call sees the flag and reloads through
		// check().
		m_isLoad = false;
	}

	// 날 보기: 저장 항목 복사 + 반복 발생(isRepeatChild, 기준일 날짜) + 시간표 항목
	private DailyData makeDay(int y, int m, int d)
	{
		DailyData saved = storedDay(y, m, d, false);
		// A copy, so the caller's edits never reach stored objects.
		DailyData dd = saved != null ? copyDay(saved) : new DailyData(y, m, d);
		long day = toDays(y, m, d);
		for (RegistData r : m_repeat.values())
			if (isRepeatDay(r, y, m, d, day))
			{
				RegistData c = dup(r);
				// Marked so that saveDailyData filters the occurrence out. The occurrence keeps
				// the base item's date fields.
				c.isRepeatChild = true;
				dd.arrData.add(c);
			}
		addTableItems(dd, day);
		return dd;
	}

	// 기준일 다음 날부터 끝 날까지, 반복 코드(RepeatPicker)에 맞는 날인지
	private static boolean isRepeatDay(RegistData r, int y, int m, int d, long day)
	{
		long a = toDays(r.year, r.month, r.day);
		DateForm e = new DateForm(r.repeatEnd);
		// Only days after the base day count. A repeatEnd with a year above 0 is an inclusive last
		// day.
		if (day <= a || (e.year > 0 && day > toDays(e.year, e.month, e.day)))
			return false;
		int code = BRUtil.parseInteger(r.repeat);
		int w = week(day);
		// Counts calendar months from the base month. A base in month 11 viewed in month 2 of the
		// next year gives 12+2-11 = 3, which code 8192 accepts.
		int months = (y * 12 + m) - (r.year * 12 + r.month);
		// Codes 1 to 127 are a weekday mask with bit 0 for Sunday, so 34 (2|32) repeats on Monday
		// and Friday.
		if (code > 0 && code < 128)
			return (code & (1 << w)) > 0;
		switch (code)
		{
			case 128:	return true;
			case 256:	return (day - a) % 7 == 0;
			case 32768:	return (day - a) % 14 == 0;
			// Day-number codes skip months that lack the day, so a base on the 31st has no
			// occurrence in a 30-day month.
			case 512:	return d == r.day;
			case 4096:	return d == r.day && months % 2 == 0;
			case 8192:	return d == r.day && months % 3 == 0;
			case 1024:	return d == r.day && m == r.month;
			// Same weekday and same week-of-month slot. A base on day 10 has slot (10-1)/7 = 1, so
			// days 8 to 14 with the same weekday match.
			case 2048:	return w == week(a) && (d - 1) / 7 == (r.day - 1) / 7;
			case 65536:	return d == CalendarUtils.getMonthLastDay(y, m);
		}
		return false;	// 16384(음력)은 checkLunaRepeat
	}

	// 시간표 기간 안의 날에 그 요일(0 = 월)의 과목마다 항목 하나
	private void addTableItems(DailyData dd, long day)
	{
		// Shifts Sunday-first weekdays to Monday-first rows, so Monday 1 gives row 0 and Sunday 0
		// gives row 6.
		int row = (week(day) + 6) % 7;
		for (TableData t : m_tables)
		{
			// A table is skipped when it lacks this row or when the day falls outside its
			// inclusive term.
			if (t.arrSub == null || row >= t.arrSub.length || day < toDays(t.termS.year, t.termS.month, t.termS.day)
					|| day > toDays(t.termE.year, t.termE.month, t.termE.day))
				continue;
			TableSub[] subs = t.arrSub[row];
			// A subject that fills several periods gives one item, whose content lists each
			// period. With start 900, class 50 and break 10, periods 0 and 1 give "9:00~9:50,
			// 10:00~10:50".
			HashSet<String> names = new HashSet<>();
			for (int c = 0; c < subs.length; c++)
			{
				if (subs[c] == null || CSHeader.isEmpty(subs[c].name) || !names.add(subs[c].name))
					continue;
				String time = "";
				for (int k = c; k < subs.length; k++)
					if (subs[k] != null && subs[c].name.equals(subs[k].name))
						time += (time.length() > 0 ? ", " : "") + classTime(t, k);
				RegistData r = new RegistData(dd);
				r.date = CalendarUtils.getDataFromDate(dd);
				r.kind = CSHeader.KIND_TABLE;
				r.title = subs[c].name + "\t" + subs[c].room + "\t" + subs[c].professor;
				r.content = time;
				r.color = CSHeader.isEmpty(subs[c].color) ? "BLACK_NULL" : subs[c].color;
				r.tableID = t.tableID;
				// For example, table 12, row 2, column 3 gives -12203. The negative id keeps these
				// items apart from the positive, time-based ids that getUniqueID gives.
				r.registID = -(t.tableID * 1000L + row * 100 + c);
				dd.arrData.add(r);
			}
		}
	}

	// TimeTable 과 같은 식: 시작(HHMM) + (수업+쉬는 시간)*교시 + 점심·저녁
	private static String classTime(TableData t, int row)
	{
		int add = (t.classTime + t.breakTime) * row;
		// With start 900, class 50, break 10, lunch 60, lunchClass 0 and startClass 1, index 4
		// reaches the default threshold 4. That adds 240+50 = 290 minutes, giving "13:50~14:40".
		if (t.lunchTime > 0 && row >= (t.lunchClass == 0 ? 4 : t.lunchClass) + (t.startClass != 1 ? 1 : 0))
			add += t.lunchTime - t.breakTime;
		if (t.dinnerTime > 0 && row >= (t.dinnerClass == 0 ? 8 : t.dinnerClass) + (t.startClass != 1 ? 1 : 0))
			add += t.dinnerTime - t.breakTime;
		return hm(t.startTime, add) + "~" + hm(t.startTime, add + t.classTime);
	}

	private static String hm(int hhmm, int add)
	{
		// For example, 2330 plus 60 is 1470 minutes, which wraps to "0:30".
		int min = (hhmm / 100) * 60 + hhmm % 100 + add;
		return String.format(Locale.US, "%d:%02d", (min / 60) % 24, min % 60);
	}

	private DailyData storedDay(int y, int m, int d, boolean create)
	{
		MonthData md = m_months.get(y * 100 + m);
		if (md == null)
		{
			if (!create)
				return null;
			m_months.put(y * 100 + m, md = new MonthData(y, m));
		}
		int i = 0;
		// Days are kept sorted, so the scan stops at the insert position. For days [3, 10] and d
		// 7, i is 1 and the new day goes between them.
		while (i < md.arrDailyData.size() && md.arrDailyData.get(i).day < d)
			i++;
		if (i < md.arrDailyData.size() && md.arrDailyData.get(i).day == d)
			return md.arrDailyData.get(i);
		if (!create)
			return null;
		DailyData dd = new DailyData(y, m, d);
		md.arrDailyData.add(i, dd);
		return dd;
	}

	/**
	 * 월 텍스트: 한 줄에 하나, 탭 구분.
	 * "S 일 sortType sort" 정렬 정보, "E 일 registID kind category title content color repeat repeatIs repeatEnd
	 * lunaDate time textSize index tableID transparency isSavaMemo" 일정. 빈 날은 빼고, 빈 달은 키를 지운다.
	 */
	private void writeMonth(MonthData md)
	{
		StringBuilder b = new StringBuilder();
		// Removes from the back so that the indices still to be checked stay valid.
		for (int i = md.arrDailyData.size() - 1; i >= 0; i--)
		{
			DailyData dd = md.arrDailyData.get(i);
			if (dd.arrData.isEmpty() && CSHeader.isEmpty(dd.sort) && dd.sortType == -1)
				md.arrDailyData.remove(i);
		}
		for (DailyData dd : md.arrDailyData)
		{
			if (!CSHeader.isEmpty(dd.sort) || dd.sortType != -1)
				b.append("S\t").append(dd.day).append('\t').append(dd.sortType).append('\t').append(esc(dd.sort)).append(NL);
			for (RegistData r : dd.arrData)
				b.append(toLine(r, dd.day)).append(NL);
		}
		// Zero padding keeps the key at the 8 characters that loadAllMonthData requires.
		String key = String.format(Locale.US, "M_%04d%02d", md.year, md.month);
		if (md.arrDailyData.isEmpty())
		{
			m_months.remove(md.year * 100 + md.month);
			sp().edit().remove(key).commit();
		}
		else
			sp().edit().putString(key, b.toString()).commit();
	}

	private void parseMonth(int y, int m, String text)
	{
		// Lines with another tag or too few fields are ignored. An "S" line and "E" lines of the
		// same day may come in any order, because storedDay creates the day.
		for (String ln : text.split(NL))
		{
			String[] f = ln.split("\t", -1);
			if ("S".equals(f[0]) && f.length >= 4)
			{
				DailyData dd = storedDay(y, m, BRUtil.parseInteger(f[1]), true);
				dd.sortType = BRUtil.parseInteger(f[2]);
				dd.sort = unesc(f[3]);
			}
			else if ("E".equals(f[0]) && f.length >= 18)
				storedDay(y, m, BRUtil.parseInteger(f[1]), true).arrData.add(fromLine(f, y, m));
		}
	}

	private static String toLine(RegistData r, int day)
	{
		// 18 fields, which parseMonth requires. The day is passed in, so an item is filed under
		// the day it is saved in, whatever its own date fields say.
		return join("E", day, r.registID, esc(r.kind), esc(r.category), esc(r.title), esc(r.content), esc(r.color), esc(r.repeat),
				r.repeatIs, esc(r.repeatEnd), esc(r.lunaDate), esc(r.time), esc(r.textSize), r.index, r.tableID, r.transparency, r.isSavaMemo);
	}

	private static RegistData fromLine(String[] f, int y, int m)
	{
		// The date comes from the month key and the line's day field, not from any stored date.
		RegistData r = new RegistData(new DateForm(y, m, BRUtil.parseInteger(f[1])));
		r.date			= CalendarUtils.getDataFromDate(r);
		r.registID		= BRUtil.parseLong(f[2]);
		r.kind			= unesc(f[3]).intern();		// 호출부가 == 로 비교하는 곳이 있다
		r.category		= unesc(f[4]);
		r.title			= unesc(f[5]);
		r.content		= unesc(f[6]);
		r.color			= unesc(f[7]);
		r.repeat		= unesc(f[8]);
		// Booleans are stored as "true"/"false" text, so anything else reads as false.
		r.repeatIs		= "true".equals(f[9]);
		r.repeatEnd		= unesc(f[10]);
		r.lunaDate		= unesc(f[11]);
		r.time			= unesc(f[12]);
		r.textSize		= unesc(f[13]);
		r.index			= BRUtil.parseInteger(f[14]);
		r.tableID		= BRUtil.parseInteger(f[15]);
		r.transparency	= BRUtil.parseInteger(f[16]);
		r.isSavaMemo	= "true".equals(f[17]);
		return r;
	}

	/**
	 * 시간표 텍스트: 첫 줄 "type title startTime startClass endClass endDay classTime breakTime lunchTime dinnerTime
	 * lunchClass dinnerClass tableID termS termE", 다음 줄부터 과목 칸 "요일 교시 name room professor color".
	 */
	private void writeTable(TableData t)
	{
		// The first line holds 15 fields, and terms are written through getDataFromDate. Only
		// named cells follow, each with its row and column.
		StringBuilder b = new StringBuilder(join(t.type, esc(t.title), t.startTime, t.startClass, t.endClass, t.endDay, t.classTime,
				t.breakTime, t.lunchTime, t.dinnerTime, t.lunchClass, t.dinnerClass, t.tableID,
				CalendarUtils.getDataFromDate(t.termS), CalendarUtils.getDataFromDate(t.termE)));
		for (int r = 0; t.arrSub != null && r < t.arrSub.length; r++)
			for (int c = 0; c < t.arrSub[r].length; c++)
			{
				TableSub s = t.arrSub[r][c];
				if (s != null && !CSHeader.isEmpty(s.name))
					b.append(NL).append(join(r, c, esc(s.name), esc(s.room), esc(s.professor), esc(s.color)));
			}
		sp().edit().putString("T_" + t.tableID, b.toString()).commit();
	}

	private static TableData parseTable(String text)
	{
		String[] lines = text.split(NL);
		String[] f = lines[0].split("\t", -1);
		TableData t = new TableData();
		t.type			= BRUtil.parseInteger(f[0]);
		t.title			= unesc(f[1]);
		t.startTime		= BRUtil.parseInteger(f[2]);
		t.startClass	= BRUtil.parseInteger(f[3]);
		t.endClass		= BRUtil.parseInteger(f[4]);
		t.endDay		= BRUtil.parseInteger(f[5]);
		t.classTime		= BRUtil.parseInteger(f[6]);
		t.breakTime		= BRUtil.parseInteger(f[7]);
		t.lunchTime		= BRUtil.parseInteger(f[8]);
		t.dinnerTime	= BRUtil.parseInteger(f[9]);
		t.lunchClass	= BRUtil.parseInteger(f[10]);
		t.dinnerClass	= BRUtil.parseInteger(f[11]);
		t.tableID		= BRUtil.parseInteger(f[12]);
		t.termS			= new DateForm(f[13]);
		t.termE			= new DateForm(f[14]);
		t.prefID		= "T_" + t.tableID;
		t.createSubData();
		for (int i = 1; i < lines.length; i++)
		{
			String[] s = lines[i].split("\t", -1);
			if (s.length < 6)
				continue;
			int r = BRUtil.parseInteger(s[0]), c = BRUtil.parseInteger(s[1]);
			// Cells outside the grid made by createSubData are skipped.
			if (r >= t.arrSub.length || c >= t.arrSub[r].length)
				continue;
			t.arrSub[r][c].name			= unesc(s[2]);
			t.arrSub[r][c].room			= unesc(s[3]);
			t.arrSub[r][c].professor	= unesc(s[4]);
			t.arrSub[r][c].color		= unesc(s[5]);
		}
		return t;
	}

	private static RegistData dup(RegistData r)
	{
		// Used for every item handed in or out, so callers never hold the stored objects
		// themselves.
		RegistData c = new RegistData();
		c.copy(r);
		c.date = r.date;
		c.transparency = r.transparency;
		c.isSavaMemo = r.isSavaMemo;
		return c;
	}

	private static DailyData copyDay(DailyData dd)
	{
		DailyData c = new DailyData(dd);
		c.sort = dd.sort;
		c.sortType = dd.sortType;
		for (RegistData r : dd.arrData)
			c.arrData.add(dup(r));
		return c;
	}

	private static ArrayList<String> splitList(String s)
	{
		ArrayList<String> list = new ArrayList<>();
		// "" gives an empty list. The -1 limit keeps trailing empty entries, so a list ending in
		// "" comes back unchanged from joinList.
		if (s.length() > 0)
			for (String v : s.split(NL, -1))
				list.add(unesc(v));
		return list;
	}

	private static String joinList(ArrayList<String> list)
	{
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < list.size(); i++)
			b.append(i > 0 ? NL : "").append(esc(list.get(i)));
		return b.toString();
	}

	private static String join(Object... a)
	{
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < a.length; i++)
			b.append(i > 0 ? "\t" : "").append(a[i]);
		return b.toString();
	}

	// \ 탭 줄바꿈을 이스케이프한다. null 은 "BLACK_NULL".
	private static String esc(String s)
	{
		if (s == null)
			return "BLACK_NULL";
		// Backslashes are doubled first, so the backslashes added for tabs and line breaks are not
		// doubled again. "a<tab>b" becomes a, backslash, t, b. "BLACK_NULL" is not turned back
		// into null by unesc.
		return s.replace("\\", "\\\\").replace("\t", "\\t").replace("\n", "\\n").replace("\r", "\\r");
	}

	private static String unesc(String s)
	{
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			// A trailing lone backslash is kept, and an unknown escape such as backslash-x gives
			// just x.
			if (c == '\\' && i + 1 < s.length())
			{
				c = s.charAt(++i);
				c = c == 't' ? '\t' : c == 'n' ? '\n' : c == 'r' ? '\r' : c;
			}
			b.append(c);
		}
		return b.toString();
	}

	// 1970-01-01 부터의 날 수 (그레고리력)
	private static long toDays(int y, int m, int d)
	{
		// The year is counted from March so that the leap day falls last. The start day gives 0: y
		// becomes 1969, era 4, yoe 369 and doy 306, and the sum 719468 cancels the final offset.
		y -= m <= 2 ? 1 : 0;
		long era = Math.floorDiv(y, 400);
		long yoe = y - era * 400;
		long doy = (153 * (m + (m > 2 ? -3 : 9)) + 2) / 5 + d - 1;
		return era * 146097 + yoe * 365 + yoe / 4 - yoe / 100 + doy - 719468;
	}

	// 0 = 일요일
	private static int week(long days)
	{
		// Day 0 was a Thursday, which gives 4, and day 3 gives 0 (Sunday). floorMod keeps days
		// before day 0 in range.
		return (int) Math.floorMod(days + 4, 7L);
	}
}
