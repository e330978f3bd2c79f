/*
 * Holds app-wide constants and mutable static settings, with small helpers that read them; nothing
 * is ever instantiated. Repeat rules are bit masks: checkRepeat tests whether a mask fires on a
 * given day, and getReapeatString renders the same mask as text. checkAutoSave uses a timestamp
 * kept through CSDataCtrl preferences to start a backup export at most once per three days. The
 * theme colour getters, setTextSize and getSpecialString read shared static state such as
 * CSTheme.gTheme, gTextSize and gContryHoli. update and updateWidget send refresh broadcasts to
 * the three widget providers.
 */
package com.talbetec.app.common;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.common.App;
import com.jaldalor.cstandard.R;
import com.jaldalor.cstandard.widget.CalendarPV4_4;
import com.jaldalor.cstandard.widget.CalendarPV5_5;
import com.jaldalor.cstandard.widget.DailyWidget;

import java.util.ArrayList;

public class CSHeader {
    final static public boolean USE_AD = true;
    final static public int VERSION_FREE_G = 0;
    final static public int VERSION_FREE_T = 1;
    /**
     * Starts as VERSION_FREE_G (0); VERSION_FREE_T (1) is the only other version value declared
     * here.
     */
    public static int gVersion = VERSION_FREE_G;
    public static boolean gIsInit = false;
    public static int gLinkCount = 0;
    /**
     * Scale factor rather than a size in pixels: setTextSize keeps it between 0.75 and 1.25, and
     * 1.0 is the default.
     */
    public static float gTextSize = 1.0f;
    public static int gShowType = 0;
    public static int gStartWeek = 0;
    /**
     * ID_HOLI_KR is declared further down, but it is a constant variable, so Java treats it as
     * already set and this field starts at 7000, not 0. getSpecialString reads this value.
     */
    public static int gContryHoli = CSHeader.ID_HOLI_KR;
    public static int gCalSpecial = 0;
    public static DateForm gLastDate = null;

    final static public String ERROR = "_error_";

    final static public String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
    final static public String AD_FULL_UNIT_ID = "YOUR_AD_FULL_UNIT_ID";
    final static public String AD_CHAL_UNIT_ID = "YOUR_AD_CHAL_UNIT_ID";

    /**
     * Tests whether repeat mask _r fires for the day with index _i and date _d. _i % 7 picks the
     * weekday, with 0 as Sunday. The value 65536 means the last day of the month. Any other mask
     * of 128 or more fires on every day. For example, _r = 2|8 = 10 (Monday and Wednesday) gives
     * true for _i = 8 (8 % 7 = 1, bit 2) and for _i = 10 (3, bit 8), but false for _i = 9 (2, bit
     * 4 not set).
     */
    public static boolean checkRepeat(int _r, int _i, DateForm _d) {
        // 65536 : last day of the month
        if (_r == 65536) {
            // If _d is not the month's last day, control falls through to the weekday tests. The
            // low seven bits of 65536 are all zero, so those tests fail and the result is false.
            if (CalendarUtils.getMonthLastDay(_d.year, _d.month) == _d.day)
                return true;
        } else if (_r >= 128)
            return true;

        // weekday bits, Sunday (1) to Saturday (64)
        if ((_r & 1) > 0 && _i % 7 == 0)
            return true;
        else if ((_r & 2) > 0 && _i % 7 == 1)
            return true;
        else if ((_r & 4) > 0 && _i % 7 == 2)
            return true;
        else if ((_r & 8) > 0 && _i % 7 == 3)
            return true;
        else if ((_r & 16) > 0 && _i % 7 == 4)
            return true;
        else if ((_r & 32) > 0 && _i % 7 == 5)
            return true;
        else if ((_r & 64) > 0 && _i % 7 == 6)
            return true;

        // Also reached for a negative _i: Java's % keeps the sign (-1 % 7 == -1), so no weekday
        // branch can match.
        return false;
    }

    // Writes an automatic backup when three days have passed since the last one
    static public boolean checkAutoSave(Context _c, CSDataCtrl.OnDataTaskListener _l) {
        // If anything in the block throws, the exception is dropped and the method returns false.
        // The timestamp is written only after the export call, so a throw there leaves it
        // unchanged and the next call tries again.
        try {
            long _currTime = System.currentTimeMillis();
            // Default 0 means no backup has been recorded, so the first call always passes the
            // three-day test.
            long _saveTime = CSDataCtrl.getPFC(_c).getLong("KEY_AUTO_SAVE_D", 0);

            // Day1 * 3 is 259,200,000 ms. The comparison is strict, so exactly three days since
            // the last save is not yet enough.
            if ((_saveTime + (Day1 * 3)) < _currTime) {

                String _format = BACKUP_FILE_AUTO;
                // The name is BACKUP_FILE_AUTO plus the year-month text of today, so every
                // automatic backup in the same month gets the same name.
                _format += CalendarUtils.getTodayYMD().getStringYM();
                CSDataCtrl.getInstance().exportBackupData(null, _format, _l);
                // The new time is stored only after exportBackupData returns, and commit()
                // persists it. The next backup is then measured from this moment, not from when
                // the export finishes.
                CSDataCtrl.getPFC(_c).setLong("KEY_AUTO_SAVE_D", _currTime);
                CSDataCtrl.getPFC(_c).commit();
                return true;
            }
        } catch (Exception e) {
        }

        return false;
    }

    final static public int ID_KIND_TABLE = 21;
    final static public int ID_NUM_1930 = 1930;
    public static ArrayList<Integer> gArrTableID;
    public static int gTotalCount = 0;
    final static public int SHOW_NONE = -1;
    final static public int SHOW_NORMAL = 0;
    /**
     * The 1000L literal makes the product long (86,400,000 ms), which matches the long millisecond
     * times it is added to. Hour1 (3,600,000 ms) fits in an int.
     */
    final static public long Day1 = 1000L * 60 * 60 * 24;
    final static public int Hour1 = 1000 * 60 * 60;
    final static public int ALL_MEMO_ID = 8999999;
    final static public int TABLE_UNIQUE_ID = 9000000;
    final static public int ID_KIND_TITLE = 13;
    final static public int ID_KIND_MEMO = 20;
    final static public int ID_KIND_THANK = 22;
    final static public int ID_KIND_DATE = -1;
    final static public int TABLE_MENU_D_ID = 1000000;
    final static public int ID_NUM_0 = 0;
    final static public int ID_NUM_1 = 1;
    final static public int ID_NUM_2 = 2;
    final static public int ID_NUM_3 = 3;
    final static public int ID_NUM_4 = 4;
    final static public int ID_NUM_5 = 5;
    final static public int ID_NUM_6 = 6;
    final static public int ID_NUM_7 = 7;
    final static public int ID_NUM_8 = 8;
    final static public int ID_NUM_9 = 9;
    final static public int ID_NUM_10 = 10;
    final static public int ID_NUM_11 = 11;
    final static public int ID_NUM_12 = 12;

    /**
     * Maps the preference strings "0", "1", "3" and "4" to scales from 0.75 to 1.25. "2", any
     * other text and null all give 1.0. A null argument does not throw, because the constant is
     * the receiver of equals.
     */
    public static void setTextSize(String _str) {
        if ("0".equals(_str))
            gTextSize = 0.75f;
        else if ("1".equals(_str))
            gTextSize = 0.875f;
        else if ("3".equals(_str))
            gTextSize = 1.125f;
        else if ("4".equals(_str))
            gTextSize = 1.25f;
        else
            gTextSize = 1.0f;
    }

    final static public int Day_1 = 1;
    final static public int Day_15 = 15;

    /**
     * A KIND_DATE string and an unknown string both return -1, because ID_KIND_DATE is -1, so
     * callers cannot tell them apart. KIND_THANK is not mapped and also gives -1.
     */
    public static int getKind(String _str) {
        if (KIND_MEMO.equals(_str))
            return ID_KIND_MEMO;
        if (KIND_DATE.equals(_str))
            return ID_KIND_DATE;
        if (KIND_TITLE.equals(_str))
            return ID_KIND_TITLE;
        if (KIND_TABLE.equals(_str))
            return ID_KIND_TABLE;

        return -1;
    }

    /**
     * Reverses getKind only for ID_KIND_MEMO; every other kind id gives an empty string.
     */
    public static String transKind(int _k) {
        switch (_k) {
            case ID_KIND_MEMO:
                return KIND_MEMO;
        }
        return "";
    }

    public static float gDayAvrn = 0;

    /**
     * Turns the "BLACK_NULL" marker into an empty string and returns any other text unchanged. A
     * null argument throws NullPointerException, because equals is called on _name.
     */
    public static String checkText(String _name) {
        if (_name.equals("BLACK_NULL"))
            return "";
        else
            return _name;
    }

    public static int ColorLine_p = 0xfff28593;
    public static int ColorLine_g = 0xffaaaaaa;
    public static int ColorLine_d = 0xffcccccc;
    public static int ColorHolly = 0xffff262d;
    public static int ColorSat = 0xff2d3bff;
    public static int ColorNormal = 0xff444444;
    public static int ColorHolly2 = 0xd0ff262d;
    public static int ColorNormal2 = 0xd0555555;
    public static int ColorHolly3 = 0xd0ff9ea2;
    public static int ColorSat3 = 0xff9ba5ff;

    public static int ColorNormal3 = 0xd0aaaaaa;
    public static int ColorNormal4 = 0xff888888;

    public static int ColorTopBG_p = 0xfffcf8f8;
    public static int ColorTopBG_g = 0xfff9f9f9;
    public static int ColorTopBG_d = 0xff222222;

    public static int ColorSetLine = 0xffaaaaaa;

    public static int ColorLeft = 0xff909396;

    /**
     * The pattern takes an optional sign, optional digits, an optional dot and then at least one
     * digit. So "-3", "1.5" and ".5" match, while "1." and "" do not.
     */
    static private boolean isNum(String _s) {
        if (_s == null)
            return false;
        return _s.matches("[-+]?\\d*\\.?\\d+");
    }

    /**
     * Alpha 100 of 255 is about 39% opacity. Math.random() is below 1, so each colour channel
     * ranges from 0 to 254.
     */
    public static int getRandomColor() {
        return Color.argb(100,
                (int) (Math.random() * 255.0f),
                (int) (Math.random() * 255.0f),
                (int) (Math.random() * 255.0f));
    }

    /**
     * Reformats a "name:;detail" value for display. "coffee:;3000" becomes "coffee(3000)", and
     * "coffee:;BLACK_NULL" becomes "coffee". Text without the separator is returned unchanged, and
     * any part after the second is ignored.
     */
    public static String transPayString(String _n) {
        String _ret = _n;
        // split drops trailing empty strings, so "coffee:;" yields one element and the original
        // text is returned as is.
        String[] _arr = _n.split(":;");
        if (_arr.length > 1) {
            if (_arr[1].equals("BLACK_NULL")) {
                _ret = "" + _arr[0];
            } else {
                _ret = _arr[0] + "(" + _arr[1] + ")";
            }
        }
        return _ret;
    }

    public static void init() {
    }

    /**
     * Sends ACTION_APPWIDGET_UPDATE directly to the provider class _class, listing every widget id
     * placed for that provider. This makes all of its instances refresh without the user touching
     * them. Both the lookup and the intent use the application context.
     */
    public static void update(Activity _a, Class<?> _class) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(_a.getApplicationContext());
        Intent updateIntent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        updateIntent.setClass(_a.getApplicationContext(), _class);

        // 대상이 되는 위젯 IDs
        int[] idArray = appWidgetManager.getAppWidgetIds
                (new ComponentName(_a.getApplicationContext(), _class));

        updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, idArray);
        _a.sendBroadcast(updateIntent);
    }

    /**
     * A DateForm counts as empty when it is missing or its year is zero or negative; for example,
     * gLastDate starts as null.
     */
    static public boolean isEmpty(DateForm _d) {
        if (_d == null || _d.year <= 0)
            return true;
        else
            return false;
    }

    static public boolean isEmpty(String _s) {
        // Besides null and "", the markers "BLACK_NULL", "FALSE" and "false" also count as empty.
        // The check is case-sensitive, so "False" is not empty.
        if (_s == null || _s.length() <= 0 || "BLACK_NULL".equals(_s) || "FALSE".equals(_s) || "false".equals(_s))
            return true;
        else
            return false;
    }

    /**
     * _day must be 0 to 6, with Sunday at 0; any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    static public String getWeekText(int _type, int _day) {
        String[] arrWeekK = {"일", "월", "화", "수", "목", "금", "토"};
        String[] arrWeekE = {"sun", "mon", "tue", "wed", "thu", "fri", "sat"};

        // Any _type other than App.KOR gets the lowercase English abbreviations.
        if (_type == App.KOR)
            return arrWeekK[_day];
        else
            return arrWeekE[_day];
    }

    /**
     * Clears and commits the KEY_PW_OK flag before broadcasting, so the stored value is already
     * false when each of the three widget providers receives its update.
     */
    public static void updateWidget(Activity _a) {
        CSDataCtrl.getPFC(_a).setBoolean("KEY_PW_OK", false);
        CSDataCtrl.getPFC(_a).commit();
        update(_a, CalendarPV4_4.class);
        update(_a, CalendarPV5_5.class);
        update(_a, DailyWidget.class);
    }

    final static public String MARKET_PKG = "com.jaldalor.cstandard";
    final static public String MARKET_DDAY_PKG = "com.jaldalor.ggdday";
    final static public String MARKET_ATTEND_PKG = "com.jaldalor.cdiary";
    final static public String MARKET_PLAN_PKG = "com.jaldalor.cplan";
    final static public String MARKET_TODO_PKG = "com.jaldalor.ggtodo";
    final static public String MARKET_DIET_PKG = "com.jaldalor.ggdiet";
    final static public String MARKET_THANKS_PKG = "com.jaldalor.thanksnote";
    final static public String MARKET_RCPTMNG_PKG = "com.jaldalor.receipt";
    final static public String MARKET_SRECIVER_PKG = "com.jaldalor.receivercard";
    final static public String MARKET_TTABLE_PKG = "com.jaldalor.ggtimetalbe";
    final static public String MARKET_NOTEP_PKG = "com.jaldalor.ggnotepad";
    final static public String MARKET_POCKET_PKG = "com.jaldalor.pocketm";
    final static public String MARKET_GALLERY_PKG = "com.jaldalor.cpicmng";
    final static public String MARKET_CAL_PKG = "com.jaldalor.scalcu";
    final static public String MARKET_DIARY_PKG = "com.jaldalor.ggdiary";
    final static public String MARKET_HOUSE_PKG = "com.jaldalor.chouse";
    final static public String MARKET_URL = "https://play.google.com/store/apps/details?id=" + MARKET_PKG;

    final static public String NONE = "NONE";

    public final static int PERMISSION_CODE = 165324;
    public final static int PERMISSION_CODE_INIT = 165325;
    public final static int PERMISSION_CODE_EXPORT = 165326;
    public static final String KEY_REGIST = "KEY_REGIST";
    public static final String KEY_TEMP = "KEY_TEMP";
    public static final String KEY_DAILY = "KEY_DAILY";
    public static final String KEY_CALEN = "KEY_CALEN";
    public static final String KEY_WIDGET_ID = "KEY_WIDGET_ID";
    final static public int REQUEST_SEL_FILE_RES = 7777777;
    public static final String KEY_SHOW_TYPE = "KEY_SHOW_TYPE";
    public static final String KEY_MEMO_TEXT = "KEY_MEMO_TEXT";
    public static final String KEY_MEMO_DATE = "KEY_MEMO_DATE";
    public static final String KEY_MEMO_RATE = "KEY_MEMO_RATE";
    public static final String KEY_MEMO_CATE = "KEY_MEMO_CATE";
    public static final String KEY_MEMO_TSIZE = "KEY_MEMO_TSIZE";
    public static final String KEY_MEMO_COLOR = "KEY_MEMO_COLOR";
    public static final String KEY_MEMO_REPEAT = "KEY_MEMO_REPEAT";
    public static final String KIND_DATE = "KIND_DATE";
    public static final String KIND_MEMO = "KIND_MEMO";
    public static final String KIND_THANK = "KIND_THANK";
    public static final String KIND_TITLE = "KIND_TITLE";
    public static final String KIND_TABLE = "KIND_TABLE";
    public static final String KEY_YEAR_SEL = "KEY_YEAR_SEL";
    public static final String KEY_MONTH_SEL = "KEY_MONTH_SEL";
    public static final String KEY_YEAR_SAVE = "KEY_YEAR_SAVE";
    public static final String KEY_MONTH_SAVE = "KEY_MONTH_SAVE";
    public static final String KEY_YEAR = "KEY_YEAR";
    public static final String KEY_MONTH = "KEY_MONTH";
    public static final String KEY_DAY = "KEY_DAY";

    /**
     * The mode flags 128, 256, 512, 1024, 4096, 8192, 16384 and 32768 match only as exact values
     * and return a single phrase. Any other mask is read as weekday bits, so 128|1 prints only the
     * Sunday name. 65536 matches no branch and gives "".
     */
    public static String getReapeatString(Context _c, int _r) {
        String _re = "";
        if (_r == 128) {
            _re = _c.getString(R.string.r_every_day);
            return _re;
        } else if (_r == 256) {
            _re = _c.getString(R.string.r_every_week);
            return _re;
        } else if (_r == 512) {
            _re = _c.getString(R.string.r_every_month);
            return _re;
        } else if (_r == 4096) {
            _re = _c.getString(R.string.r_every_month2);
            return _re;
        } else if (_r == 8192) {
            _re = _c.getString(R.string.r_every_month3);
            return _re;
        } else if (_r == 1024) {
            _re = _c.getString(R.string.r_every_year);
            return _re;
        } else if (_r == 16384) {
            _re = _c.getString(R.string.r_every_yearl);
            return _re;
        } else if (_r == 32768) {
            _re = _c.getString(R.string.r_every_week2);
            return _re;
        }

        // Day names are joined with single spaces in Sunday-to-Saturday order. For example, 1|4|64
        // = 69 gives the sun, tue and sat strings separated by spaces.
        if ((_r & 1) > 0) {
            _re += _c.getString(R.string.sun);
        }
        if ((_r & 2) > 0) {
            if (_re.length() > 0)
                _re += " ";
            _re += _c.getString(R.string.mon);
        }
        if ((_r & 4) > 0) {
            if (_re.length() > 0)
                _re += " ";
            _re += _c.getString(R.string.tue);
        }
        if ((_r & 8) > 0) {
            if (_re.length() > 0)
                _re += " ";
            _re += _c.getString(R.string.wen);
        }
        if ((_r & 16) > 0) {
            if (_re.length() > 0)
                _re += " ";
            _re += _c.getString(R.string.thu);
        }
        if ((_r & 32) > 0) {
            if (_re.length() > 0)
                _re += " ";
            _re += _c.getString(R.string.fri);
        }
        if ((_r & 64) > 0) {
            if (_re.length() > 0)
                _re += " ";
            _re += _c.getString(R.string.sat);
        }

        return _re;
    }

    /**
     * True only when both conditions hold: the device type is DE_FOLD and the posture is
     * FOLD_ST_FLAT. A flip device or a half-open fold returns false.
     */
    public static boolean isFoldFlat() {
        if (App.gFoldDevice == CSHeader.DE_FOLD &&
                App.gPoldState == CSHeader.FOLD_ST_FLAT) {
            return true;
        } else
            return false;
    }

    /**
     * Builds a comma-separated label from the special-day mask _c. Exactly 1 means no display, but
     * 1 combined with other bits is read normally. Bits 32, 64 and 128 add the same label with
     * different suffixes in brackets. Bit 2 is never read. For example, _c = 4|8 with Korean
     * holidays gives "A, B, ", which is trimmed to "A, B".
     */
    public static String getSpecialString(int _c) {
        String _s = "";
        // 1 : No display
        if (_c == 1)
            _s = CSStr.ID_NODISPLAY;
        else {
            if ((_c & 4) > 0)
                _s = CSStr.gArrSPecial[1] + ", ";
            if ((_c & 32) > 0)
                _s += CSStr.gArrSPecial[2] + "(" + CSStr.gArrSPclLuar[2] + "), ";
            if ((_c & 64) > 0)
                _s += CSStr.gArrSPecial[2] + "(" + CSStr.gArrSPclLuar[0] + "), ";
            if ((_c & 128) > 0)
                _s += CSStr.gArrSPecial[2] + "(" + CSStr.gArrSPclLuar[1] + "), ";

            // Bits 8 and 16 count only while gContryHoli is ID_HOLI_KR. Bit 16 adds no separator,
            // so a label ending with it needs no trimming.
            if (CSHeader.gContryHoli == CSHeader.ID_HOLI_KR) {
                if ((_c & 8) > 0)
                    _s += CSStr.gArrSPecial[3] + ", ";
                if ((_c & 16) > 0)
                    _s += CSStr.gArrSPecial[4];
            }
        }

        // Strips one trailing ", ". When the result has fewer than two characters, as for _c = 0
        // or a Korean-only bit under another country, it falls back to ID_NODISPLAY.
        int _len = _s.length();
        if (_len > 1) {
            if (", ".equals(_s.substring(_len - 2, _len)))
                _s = _s.substring(0, _len - 2);
        } else {
            _s = CSStr.ID_NODISPLAY;
        }
        return _s;
    }

    /**
     * Evaluated once when the class loads, from the external storage root plus a fixed Download
     * subfolder. It is not a compile-time constant, unlike the string constants around it.
     */
    public static final String BACKUPFOLDER_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/CalendarMemo";
    public static final String BACKUP_FILE = "backup_ggcal";
    public static final String BACKUP_FILE_AUTO = "backup_ggcal_auto_";
    /**
     * The full path has no extension; BACKUPFILE_EXP and BACKUPFILE_OLD_EXP are kept separately.
     */
    public static final String BACKUPFILE_PATH = BACKUPFOLDER_PATH + "/" + BACKUP_FILE;

    public static final String BACKUPFOLDER_PATH_O = "CalendarMemo/";
    public static final String BACKUPFILE_OLD_EXP = ".gye";
    public static final String BACKUPFILE_EXP = ".srt";
    public static final String KAKAO_PKG = "com.kakao.talk";
    public static final String S_BROWSER_PKG = "com.sec.android.app.sbrowser";


    public static final String FORM_URL = "https://feedback.example/form";


    public static final int COMMENT_CNT = 40;
    public static final int RANKING_CNT = 10;

    /**
     * Country holiday ids run consecutively from 7000 (Korea) to 7031; gContryHoli holds one of
     * them.
     */
    public static final int ID_HOLI_KR = 7000;
    public static final int ID_HOLI_US = ID_HOLI_KR + 1;
    public static final int ID_HOLI_UK = ID_HOLI_KR + 2;
    public static final int ID_HOLI_JP = ID_HOLI_KR + 3;
    public static final int ID_HOLI_DE = ID_HOLI_KR + 4;
    public static final int ID_HOLI_AT = ID_HOLI_KR + 5;
    public static final int ID_HOLI_FR = ID_HOLI_KR + 6;
    public static final int ID_HOLI_IT = ID_HOLI_KR + 7;
    public static final int ID_HOLI_ES = ID_HOLI_KR + 8;
    public static final int ID_HOLI_RU = ID_HOLI_KR + 9;
    public static final int ID_HOLI_CZ = ID_HOLI_KR + 10;
    public static final int ID_HOLI_PT = ID_HOLI_KR + 11;
    public static final int ID_HOLI_PL = ID_HOLI_KR + 12;
    public static final int ID_HOLI_AU = ID_HOLI_KR + 13;
    public static final int ID_HOLI_EE = ID_HOLI_KR + 14;
    public static final int ID_HOLI_FI = ID_HOLI_KR + 15;
    public static final int ID_HOLI_LT = ID_HOLI_KR + 16;
    public static final int ID_HOLI_LV = ID_HOLI_KR + 17;
    public static final int ID_HOLI_CA = ID_HOLI_KR + 18;
    public static final int ID_HOLI_BE = ID_HOLI_KR + 19;
    public static final int ID_HOLI_NL = ID_HOLI_KR + 20;
    public static final int ID_HOLI_PH = ID_HOLI_KR + 21;
    public static final int ID_HOLI_CH = ID_HOLI_KR + 22;
    public static final int ID_HOLI_TH = ID_HOLI_KR + 23;
    public static final int ID_HOLI_KH = ID_HOLI_KR + 24;
    public static final int ID_HOLI_VN = ID_HOLI_KR + 25;
    public static final int ID_HOLI_ID = ID_HOLI_KR + 26;
    public static final int ID_HOLI_MY = ID_HOLI_KR + 27;
    public static final int ID_HOLI_SG = ID_HOLI_KR + 28;
    public static final int ID_HOLI_NZ = ID_HOLI_KR + 29;
    public static final int ID_HOLI_SE = ID_HOLI_KR + 30;
    public static final int ID_HOLI_DK = ID_HOLI_KR + 31;

    public final static int FOLD_ST_NORMAL = 20000; //일반
    public final static int FOLD_ST_HALF = 20001; //하프
    public final static int FOLD_ST_FLAT = 20002; //납작
    public final static int DE_FOLD = 30001;
    public final static int DE_FLIP = 30002;

    public static final String OPEN_CSTANDARD = "OPEN_CSTANDARD";

    public static final int RESULT_CODE_TIMER = 452154;

    public static final String RETURN_TYPE_RE = "RECENT_FILE";

    // theme 2 : dark
    public static int getPopupHideColor() {
        // Dark theme uses a white veil at alpha 0x55 (85/255); every other theme uses black at
        // alpha 0x33 (51/255).
        int _ret;
        if (CSTheme.gTheme == CSTheme.THEME_DARK) {
            _ret = 0x55ffffff;
        } else {
            _ret = 0x33000000;
        }
        return _ret;
    }

    /**
     * Returns CTextBlack unless the dark theme is active, in which case it returns CTextTitle_d.
     * The fields are read at call time, so reassigning them changes later results.
     */
    public static int getTextNormalColor() {
        int _ret = CTextBlack;

        if (CSTheme.gTheme == CSTheme.THEME_DARK) {
            _ret = CTextTitle_d;
        }
        return _ret;
    }

    /**
     * Keeps the caller's colour in light themes. Dark theme replaces it with a fixed light gray
     * whatever was passed; getTextNormalColor2 below does the same with a dimmer 0xffc0c0c0.
     */
    public static int getTextNormalColor(int _c) {
        int _ret = _c;

        if (CSTheme.gTheme == CSTheme.THEME_DARK) {
            _ret = 0xffe0e0e0;
        }
        return _ret;
    }
    public static int getTextNormalColor2(int _c) {
        int _ret = _c;

        if (CSTheme.gTheme == CSTheme.THEME_DARK) {
            _ret = 0xffc0c0c0;
        }
        return _ret;
    }

    /**
     * The hint colour is reversed per theme: very light gray on light themes and CTextBlack on
     * dark.
     */
    public static int getTextHintColor() {
        int _ret = CTextLLGray;

        if (CSTheme.gTheme == CSTheme.THEME_DARK) {
            _ret = CTextBlack;
        }
        return _ret;
    }

    /**
     * Gives the background shade behind white surfaces: pure white normally, 0xff222222 in the
     * dark theme.
     */
    public static int getWhiteColor() {
        int _ret = 0xffffffff;

        if (CSTheme.gTheme == CSTheme.THEME_DARK) {
            _ret = 0xff222222;
        }
        return _ret;
    }

    /**
     * These colours are public static and not final, so any code can reassign them at runtime.
     * Every getter above reads the current value.
     */
    public static int CTextTitle_p = 0xfff28593;
    public static int CTextTitle_g = 0xff666666;
    public static int CTextTitle_d = 0xfff0f0f0;
    public static int CTextBlack = 0xff444444;
    public static int CTextDDGray = 0xff555555;
    public static int CTextDGray = 0xff666666;
    public static int CTextDLGray = 0xff777777;
    public static int CTextGray = 0xff888888;
    public static int CTextLDGray = 0xff999999;
    public static int CTextLGray = 0xffaaaaaa;
    public static int CTextLLGray = 0xffdddddd;
    public static int CTextLLLGray = 0xffeeeeee;
    public static int CTextLLLLGray = 0xfff5f5f5;
    public static int CTextWhite = 0xffffffff;

    public static int CTextGold = 0xffbbbb33;


}
