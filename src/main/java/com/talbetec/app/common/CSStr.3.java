package com.talbetec.app.common;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.common.BRStr;

public class CSStr extends BRStr
{
	public static String ID_EVERY_WEEK;
	public static String ID_EVERY_MONTH;
	public static String ID_EVERY_MONTH_L;
	public static String ID_EVERY_MONTH_2;
	public static String ID_EVERY_MONTH_3;
	public static String ID_EVERY_YEAR;
	public static String ID_EVERY_YEAR_L;
	public static String ID_EVERY_WEEK_2;
	public static String ID_EVERY_DAY;

	public static String ID_SUN;
	public static String ID_MON;
	public static String ID_TUE;
	public static String ID_WED;
	public static String ID_THU;
	public static String ID_FRI;
	public static String ID_SAT;

	public static String ID_NOTHING_R;


	/**
	 * Returns null for any mode outside 0 to 3. Only KOR gets Korean units; every other language
	 * gets English.
	 */
	public static String[] getTImeGubun(int mode)
	{
		String[] list = null;

		switch(mode)
		{
			case 0: // 시간분초
			{
				if(App.gIndexLanguge == App.KOR) list = new String[]{"시","분","초"};
				else list = new String[]{"hour","min","sec"};

				break;
			}

			case 1: // 시간분
			{
				if(App.gIndexLanguge == App.KOR) list = new String[]{"시","분"};
				else list = new String[]{"hour","min"};

				break;
			}

			case 2: // 분초
			{
				if(App.gIndexLanguge == App.KOR) list = new String[]{"분","초"};
				else list = new String[]{"min","sec"};

				break;
			}

			case 3: // 분
			{
				if(App.gIndexLanguge == App.KOR) list = new String[]{"분"};
				else list = new String[]{"min"};

				break;
			}

		}

		return list;
	}

	public static String getMonth(int position)
	{ // 1..12, anything else gives an empty string
		switch(position)
		{
			case 1: return "Jan";
			case 2: return "Feb";
			case 3: return "March";
			case 4: return "April";
			case 5: return "May";
			case 6: return "June";
			case 7: return "July";
			case 8: return "Aug";
			case 9: return "Sep";
			case 10: return "Oct";
			case 11: return "Nov";
			case 12: return "Dec";
		}

		return "";
	}

	/**
	 * Only an exact match on one of these flag values picks a fixed label. Combined values such as
	 * 257 fall to the weekday branch, which reads only bits 0x1 to 0x40.
	 */
	public static String getReapeatString(int value)
	{
		String string = CSStr.ID_NOTHING_R;

		switch(value)
		{
			case 256: string = CSStr.ID_EVERY_WEEK; break;
			case 512: string = CSStr.ID_EVERY_MONTH; break;
			case 1024: string = CSStr.ID_EVERY_YEAR; break;
			case 4096: string = CSStr.ID_EVERY_MONTH_2; break;
			case 8192: string = CSStr.ID_EVERY_MONTH_3; break;
			case 16384: string = CSStr.ID_EVERY_YEAR_L; break;
			case 32768: string = CSStr.ID_EVERY_WEEK_2; break;
			// Line breaks are removed so this label comes out as one line.
			case 65536: string = CSStr.ID_EVERY_MONTH_L.replace("\n", ""); break;
			case 128: string = CSStr.ID_EVERY_DAY; break;

			default: // 반복에 선택한 주 표시
			{
				// Zero yields an empty string, not ID_NOTHING_R.
				if(value >= 0) string = "";

				// Bits 0x1 to 0x40 map to Sunday through Saturday, joined by single spaces. For
				// example, 34 (0x2|0x20) gives ID_MON, a space, then ID_FRI.
				if((value & 0x1) > 0) string += CSStr.ID_SUN;
				if((value & 0x2) > 0) { if(string.length() > 0) string += " "; string += CSStr.ID_MON; }
				if((value & 0x4) > 0) { if(string.length() > 0) string += " "; string += CSStr.ID_TUE; }
				if((value & 0x8) > 0) { if(string.length() > 0) string += " "; string += CSStr.ID_WED; }
				if((value & 0x10) > 0) { if(string.length() > 0) string += " "; string += CSStr.ID_THU; }
				if((value & 0x20) > 0) { if(string.length() > 0) string += " "; string += CSStr.ID_FRI; }
				if((value & 0x40) > 0) { if(string.length() > 0) string += " "; string += CSStr.ID_SAT; }

				break;
			}
		}

		return string;
	}

}
