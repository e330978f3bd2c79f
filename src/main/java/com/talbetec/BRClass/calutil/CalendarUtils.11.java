package com.talbetec.BRClass.calutil;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.util.BRUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CalendarUtils {

	/**
	 * Each row is one year: the first Dates holds the year, and the rest hold MMDD dates with
	 * their names. Only 2018 to 2021 carry dates, so other years match nothing.
	 */
	static Dates[][] arrHolyDateSE = {
			{new Dates(2015)},
			{new Dates(2016)},
			{new Dates(2017)},
			{new Dates(2018)
					,new Dates(101, "Nyårsdagen ")

					,new Dates(106, "Trettondedag")

					,new Dates(330, "Långfredagen ")
					,new Dates(401, "Påskdagen ")
					,new Dates(402, "Annandag påsk")

					,new Dates(501, "Första maj")

					,new Dates(510, "Kristi himmelsfärdsdag")
					,new Dates(520, "Pingstdagen")

					,new Dates(606, "Nationaldagen")
					,new Dates(623, "Midsommardagen")

					,new Dates(1103, "Alla helgons dag")
					,new Dates(1225, "Juldagen")
					,new Dates(1226, "Annandag jul")
			},
			{new Dates(2019)
					,new Dates(101, "Nyårsdagen ")

					,new Dates(106, "Trettondedag")

					,new Dates(419, "Långfredagen ")
					,new Dates(421, "Påskdagen ")
					,new Dates(422, "Annandag påsk")

					,new Dates(501, "Första maj")

					,new Dates(530, "Kristi himmelsfärdsdag")
					,new Dates(606, "Nationaldagen")
					,new Dates(609, "Pingstdagen")

					,new Dates(622, "Midsommardagen")

					,new Dates(1102, "Alla helgons dag")
					,new Dates(1225, "Juldagen")
					,new Dates(1226, "Annandag jul")
			},
			{new Dates(2020)
					,new Dates(101, "Nyårsdagen ")

					,new Dates(106, "Trettondedag")

					,new Dates(410, "Långfredagen ")
					,new Dates(412, "Påskdagen ")
					,new Dates(413, "Annandag påsk")

					,new Dates(501, "Första maj")

					,new Dates(521, "Kristi himmelsfärdsdag")
					,new Dates(531, "Pingstdagen")
					,new Dates(606, "Nationaldagen")

					,new Dates(620, "Midsommardagen")

					,new Dates(1031, "Alla helgons dag")

					,new Dates(1225, "Juldagen")
					,new Dates(1226, "Annandag jul")
			},
			{new Dates(2021)
					,new Dates(101, "Nyårsdagen ")

					,new Dates(106, "Trettondedag")

					,new Dates(402, "Långfredagen ")
					,new Dates(404, "Påskdagen ")
					,new Dates(405, "Annandag påsk")

					,new Dates(501, "Första maj")

					,new Dates(513, "Kristi himmelsfärdsdag")
					,new Dates(523, "Pingstdagen")

					,new Dates(606, "Nationaldagen")

					,new Dates(626, "Midsommardagen")

					,new Dates(1106, "Alla helgons dag")

					,new Dates(1225, "Juldagen")
					,new Dates(1226, "Annandag jul")
			},
			{new Dates(2022)},
			{new Dates(2023)},
			{new Dates(2024)},
			{new Dates(2025)},
			{new Dates(2026)},
			{new Dates(2027)},
			{new Dates(2028)},
			{new Dates(2029)},
	};

	/**
	 * Same layout as arrHolyDateSE. Again only 2018 to 2021 have entries.
	 */
	static Dates[][] arrHolyDateDK = {
			{new Dates(2015)},
			{new Dates(2016)},
			{new Dates(2017)},
			{new Dates(2018)
					,new Dates(101, "Nytårsdag")
					,new Dates(329, "Skærtorsdag ")
					,new Dates(330, "Langfredag")
					,new Dates(401, "Påskedag")
					,new Dates(402, "Annandag påsk")
					,new Dates(427, "Store bededag")
					,new Dates(510, "Kristi himmelfartsdag")
					,new Dates(520, "Pinsedag")
					,new Dates(521, "Anden pinsedag")
					,new Dates(1225, "Juledag")
					,new Dates(1226, "Anden juledag")
			},
			{new Dates(2019)
					,new Dates(101, "Nytårsdag")
					,new Dates(418, "Skærtorsdag ")
					,new Dates(419, "Langfredag")
					,new Dates(421, "Påskedag")
					,new Dates(422, "Annandag påsk")
					,new Dates(517, "Store bededag")
					,new Dates(530, "Kristi himmelfartsdag")
					,new Dates(609, "Pinsedag")
					,new Dates(610, "Anden pinsedag")
					,new Dates(1225, "Juledag")
					,new Dates(1226, "Anden juledag")
			},
			{new Dates(2020)
					,new Dates(101, "Nytårsdag")
					,new Dates(409, "Skærtorsdag ")
					,new Dates(410, "Langfredag")
					,new Dates(412, "Påskedag")
					,new Dates(413, "Annandag påsk")

					,new Dates(508, "Store bededag")

					,new Dates(521, "Kristi himmelfartsdag")
					,new Dates(531, "Pinsedag")
					,new Dates(601, "Anden pinsedag")

					,new Dates(605, "Grundlovsdag")

					,new Dates(1225, "Juledag")
					,new Dates(1226, "Anden juledag")
			},
			{new Dates(2021)
					,new Dates(101, "Nytårsdag")
					,new Dates(401, "Skærtorsdag ")
					,new Dates(402, "Langfredag")
					,new Dates(404, "Påskedag")
					,new Dates(405, "Annandag påsk")
					,new Dates(430, "Store bededag")
					,new Dates(513, "Kristi himmelfartsdag")
					,new Dates(523, "Pinsedag")
					,new Dates(524, "Anden pinsedag")
					,new Dates(605, "Grundlovsdag")

					,new Dates(1225, "Juledag")
					,new Dates(1226, "Anden juledag")
			},
			{new Dates(2022)},
			{new Dates(2023)},
			{new Dates(2024)},
			{new Dates(2025)},
			{new Dates(2026)},
			{new Dates(2027)},
			{new Dates(2028)},
			{new Dates(2029)},
	};
	
	public static MonthForm getMonthData(int year, int month, int type) {
		MonthForm form = new MonthForm(year, month);

		Calendar calC = Calendar.getInstance();
		
		// A negative year or month selects the current one.
		if(year < 0) {
			form.year = calC.get(Calendar.YEAR);
		}
		
		if(month < 0) {
			form.month = calC.get(Calendar.MONTH) + 1;
		}
		
		// Calendar months are zero-based, hence month - 1. Day 1 makes startWeek the weekday of
		// the month's first day, with 1 for Sunday through 7 for Saturday.
		calC.set(form.year, form.month - 1, 1);
		
		if( form.month == 1
				|| form.month == 3
				|| form.month == 5
				|| form.month == 7
				|| form.month == 8
				|| form.month == 10
				|| form.month == 12 ) {
			form.dateCnt = 31;
		}
		else if( form.month == 4
				|| form.month == 6
				|| form.month == 9
				|| form.month == 11 ) {
			form.dateCnt = 30;
		}
		else {	// 2월
			int Y = form.year;
			int M = form.month + 1;
			
			Calendar calN = Calendar.getInstance();
			calN.set(Y, M - 1, 1);
			
			// February length is the day-of-year gap between 1 March and 1 February. For 2020 that
			// is 61 - 32 = 29, and for 2019 it is 60 - 32 = 28.
			form.dateCnt = calN.get(Calendar.DAY_OF_YEAR) - calC.get(Calendar.DAY_OF_YEAR);
			
			if(form.dateCnt <= 0) {
				form.dateCnt = 28;
			}
		}
		
		form.startWeek = calC.get(Calendar.DAY_OF_WEEK);
		
		int day;

		SunDay arrDay[] = new SunDay[form.dateCnt];

		// One SunDay per day of the month, with index i holding day i + 1.
		for(int i=0; i<form.dateCnt; i++) {
			day = i + 1;

			SunDay sDay = new SunDay(year, month, day);
			sDay.lDate = LunaDate.toLunaDate(form.year, form.month, day);

			getHolly(sDay, type);
			arrDay[i] = sDay;
		}
		
		form.arrDay = arrDay;
		
		return form;

	}
	
	public static boolean isYoonDal(int year) {

		// Gregorian rule: 2000 and 2024 are leap years, 1900 is not.
		return year % 400 == 0 || (year % 4 == 0) && (year % 100 != 0);
	}	
	
	public static int getFinalDay(int year, int month) {
		Calendar calC = Calendar.getInstance();
		calC.set(year, month - 1, 1);
		int dayCnt;

		// December is fixed at 31 because 1 January of the next year has a smaller day-of-year,
		// and the difference would be negative.
		if (month == 12) {
			dayCnt = 31;
		}
		else {	
				int Y = year;
				int M = month + 1;
				
				Calendar calN = Calendar.getInstance();
				calN.set(Y, M - 1, 1);
				
				// For November 2020, 1 December is day 336 and 1 November is day 306, which gives
				// 30.
				dayCnt = calN.get(Calendar.DAY_OF_YEAR) - calC.get(Calendar.DAY_OF_YEAR);
		}

		return dayCnt;
	}

	/***
	 * @param data (yyyy_mm_dd)
	 * @return DateForm
    **/
	public static DateForm getDateFromData(String data) {
		DateForm form;
		// "today" is a keyword read from the device clock instead of parsed.
		if("today".equals(data)) {
			Calendar cal = Calendar.getInstance();
			
			form = new DateForm(cal.get(Calendar.YEAR)
								, cal.get(Calendar.MONTH) + 1
								, cal.get(Calendar.DATE));
		}
		else {
			String []tmp = data.split("_");
			
			// An empty string splits into one empty part, so it lands here and gives -1 for every
			// field.
			if(data.length() <= 0 || tmp.length <= 0 || tmp[0].trim().length() <= 0) {
				form = new DateForm(-1, -1, -1);
			}
			else {
				// Once the first part is non-empty, the text needs at least three parts separated
				// by "_". For example, "2020_5_1" gives 2020, 5, 1.
				form = new DateForm(BRUtil.parseInteger(tmp[0])
						,BRUtil.parseInteger(tmp[1])
						,BRUtil.parseInteger(tmp[2]));
			}
		}
		
		return form;
	}

	/***
	 * @param form DateForm
	 * @return "yyyy_m_d"
	 **/
	public static String getDataFromDate(DateForm form) {
		return form.year + "_" + form.month + "_" + form.day;
	}

	/***
	 * @param y, m, d
	 * @return "yyyy_m_d"
	 **/
	public static String getDataFromDate(int y, int m, int d) {
		return y +"_"+ m +"_"+ d;
	}
	
	/***
	 * @param DateForm
	 * @return getTextYMD(year, month, day)
	 */
	public static String getTextYMD(DateForm date) {
		return getTextYMD(date.year, date.month, date.day);
	}

	/***
	 * @param y, m, d
	 * @return	한국어: yyyy년 m월 d일
	 * 			그 외: dd . mm . yyyy
	 */
	public static String getTextYMD(int y, int m, int d) {

		String txt;
		
		if(App.gIndexLanguge == App.KOR) {
			txt = y + "년 " + m + "월 " + d + "일";
		}
		else {
			txt = String.format("%02d . %02d . %d", d, m, y);
		}

		return txt;

	}

	/***
	 * @param y, m, d
	 * @return	한국어: yyyy-mm-dd
	 * 			그 외: dd . mm . yyyy
	 */
	
	public static String getTextYMD2(int y, int m, int d) {

		String txt;
		
		if(App.gIndexLanguge == App.KOR) {
			txt = String.format("%d-%02d-%02d", y, m, d);
		}
		else {
			txt = String.format("%02d . %02d . %d", d, m, y);
		}

		return txt;

	}
	
	/***
	 * @param m, d
	 * @return	한국어: m/d
	 * 			그 외: dd.mm
	 */	
	public static String getTextMD(int m, int d) {

		String txt;
		
		if(App.gIndexLanguge == App.KOR) {
			
			txt = m + "/" + d;
		}
		else {
			txt = String.format("%02d.%02d", d, m);
		}
		
		return txt;
	}
	
	/***
	 * @param m, d
	 * @return	한국어: (윤) mm-dd
	 * 			그 외: (leaf) dd.mm
	 */	
	public static String getTextLunaMD(int m, int d, boolean leaf) {

		String txt;
		
		if(App.gIndexLanguge == App.KOR) {
			
			if(leaf) {
				txt = String.format(" 윤 %02d-%02d", m, d);
			}
			else {
				txt = String.format("%02d-%02d", m, d);
			}
		}
		else {
			if(leaf) {
				txt = String.format(" leaf %02d.%02d", d, m);
			}
			else {
				txt = String.format("%02d.%02d", d, m);
			}
		}
		
		return txt;
	}

	/***
	 * @param y, m
	 * @return	한국어: y년 m월
	 * 			그 외: m . y
	 */	
	public static String getTextYM(int y, int m) {

		String txt;
		
		if(App.gIndexLanguge == 0) {
			txt = y + "년 " + m + "월";
		}
		else {
			txt = m + " . " + y;
		}
		
		return txt;

	}

	/***
	 * @param y, m
	 * @return	한국어: yy/m
	 * 			그 외: m.yy
	 */	
	
	public static String getTextYM2(int y, int m) {

		String txt;
		
		String strYear = "" + y;
		
		// Years of four or more digits keep their third and fourth digits, so 2021 becomes "21".
		// Shorter years pass through whole.
		if(strYear.length() > 3) {
			
			strYear = strYear.substring(2, 4);
		}

		if(App.gIndexLanguge == 0) {
			txt = strYear + "/" + m;
		}
		else {

			txt = m + "." + strYear;
		}

		return txt;

	}
	
	/*********
	 * 오늘 날짜
	 * @return DateForm
	 */
	public static DateForm getTodayYMD() {
		Calendar cal = Calendar.getInstance();

		int date[] = { cal.get(Calendar.YEAR)
					  , cal.get(Calendar.MONTH) + 1 
					  , cal.get(Calendar.DATE) };
		
		return new DateForm(date[0], date[1], date[2]);
	}

	/*********
	 * 오늘 날짜 _ n일 전
	 * @return DateForm
	 */
	public static DateForm getBeforeDay(int beforDay) {
		Calendar cal = Calendar.getInstance();

		cal.add(Calendar.DATE, -beforDay);
		
		int date[] = { cal.get(Calendar.YEAR)
				  , cal.get(Calendar.MONTH) + 1
				  , cal.get(Calendar.DATE) };
		
		return new DateForm(date[0], date[1], date[2]);
	}

	/*********
	 * 오늘 날짜 _ n달 전
	 * @return DateForm
	 */
	public static DateForm getBeforeMonth(int beforMonth) {
		
		Calendar cal = Calendar.getInstance();

		// Calendar clamps the day when the target month is shorter. For example, 31 March minus
		// one month gives the last day of February.
		cal.add(Calendar.MONTH, -beforMonth);
		
		int date[] = { cal.get(Calendar.YEAR)
				  , cal.get(Calendar.MONTH) + 1
				  , cal.get(Calendar.DATE) };
		
		return new DateForm(date[0], date[1], date[2]);
	}


	/*********
	 * 바로 전날 날짜
	 * @return DateForm
	 */
	public static DateForm getPreDay(DateForm date) {
		Calendar cal = Calendar.getInstance();

		// The fields are set one by one, but Calendar recomputes only on add. A passing
		// combination such as 31 February therefore does not roll over before the day is set.
		cal.set(Calendar.YEAR, date.year);
		cal.set(Calendar.MONTH, date.month - 1);
		cal.set(Calendar.DATE, date.day);

		// add rolls over month and year. For example, 2020-03-01 gives 2020-02-29, and 2020-01-01
		// gives 2019-12-31.
		cal.add(Calendar.DATE, -1);

		int arr[] = { cal.get(Calendar.YEAR)
				, cal.get(Calendar.MONTH) + 1
				, cal.get(Calendar.DATE) };
		
		return new DateForm(arr[0], arr[1], arr[2]);
	}

	/*********
	 * 바로 다음 날 날짜
	 * @return DateForm
	 */
	public static DateForm getNextDay(DateForm date) {

		Calendar cal = Calendar.getInstance();
		
		cal.set(Calendar.YEAR, date.year);
		cal.set(Calendar.MONTH, date.month - 1);
		cal.set(Calendar.DATE, date.day);
		
		// The same rollover applies forward. For example, 2020-02-29 gives 2020-03-01, and
		// 2020-12-31 gives 2021-01-01.
		cal.add(Calendar.DATE, 1);
		
		int arr[] = { cal.get(Calendar.YEAR)
				, cal.get(Calendar.MONTH) + 1
				, cal.get(Calendar.DATE) };
		
		return new DateForm(arr[0], arr[1], arr[2]);
	}
	
	/**
	 * @param dateF
	 * @param isStart true: ( yyyy-mm-dd 00:00:00 ) false: ( yyyy-mm-dd 23:59:59 )
	 * @return time in milliseconds, -1 if parsing fails
	 */
	public static long getLongTypeTime(DateForm dateF, boolean isStart) {
		// The text is parsed in the default time zone, so the result marks the first or last
		// second of that local day.
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMddhhmmss");
		Date date = null;

		try {
			if (isStart) {
				date = df.parse(String.format("%04d%02d%02d000000", dateF.year
						, dateF.month
						, dateF.day ));
			}
			else {
				date = df.parse(String.format("%04d%02d%02d235959", dateF.year
						, dateF.month
						, dateF.day));
			}
		} catch (ParseException e) {
			e.printStackTrace();
			return -1;
		}
		return date.getTime();
	}
	
	/*********
	 * PreMonth
	 * @return {y, m} (1930년 1월 이전으로는 가지 않음)
	 */
	public static int[] getPreMonth(int y, int m) {
		m--;
		if(m <= 0) {
			y -= 1;
			m = 12;
		}
		
		// Going back never passes January 1930. From 1930-01 the month steps to 1929-12 and is
		// clamped back to 1930-01.
		if(y < 1930) {
			y = 1930;
			m = 1;
		}
		
		return new int[]{y, m};
	}
	
	/*********
	 * NextMonth
	 * @return {y, m}
	 */
	public static int[] getNextMonth(int y, int m) {
		// There is no upper bound, so 2029-12 gives 2030-01.
		m++;
		
		if(m >= 13) {
			y += 1;
			m = 1;
		}
		
		return new int[]{y, m};
	}
	
	
	public static int getMonthLastDay(int year, int month) {
		
		Calendar cal = Calendar.getInstance();
		// 해당 월 1일로 설정
		cal.set(Calendar.YEAR, year);
		// The day is set to 1 after the month so that getActualMaximum reads the month just
		// chosen.
		cal.set(Calendar.MONTH, month - 1);
		cal.set(Calendar.DATE, 1);
		// 해당 달에 마지막 날
		return cal.getActualMaximum(Calendar.DATE);
	}
	
	/***
	 * @param data DateForm
	 * @return week day (1:Sun ~ 7:Sat)
	 */
	public static int getWeekDay(DateForm data) {

		// This relies on toString() giving yyyy-MM-dd text. If that text does not parse, -1 is
		// returned.
		String date = data.toString();
		String dateType = "yyyy-MM-dd";

		SimpleDateFormat dateFormat = new SimpleDateFormat(dateType);
		Date nDate = null;
		
		try {
			nDate = dateFormat.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
			return -1;
		}
		
		Calendar cal = Calendar.getInstance();
		cal.setTime(nDate);		
		return cal.get(Calendar.DAY_OF_WEEK);
	}
	
	public static void getHolly(SunDay sDay, int type) {
		// Dates are encoded as month * 100 + day, so 30 March becomes 330. The table entries and
		// the switch cases use the same encoding.
		int sunDay = (sDay.month * 100) + sDay.day;
		int lunDay = (sDay.lDate.getMonth() * 100) + sDay.lDate.getDay();
		Dates[][] arrData = null;

		// A day in a leap (leaf) lunar month gets lunDay 0, so none of the lunar cases below can
		// match it. Only regular lunar months produce lunar holidays.
		if(sDay.lDate.isLeaf) {
			lunDay = 0;
		}

		// type: 국가별 공휴일 코드 (7000 ~ 7031)
		switch(type) {
			case 7000: arrData = arrHolyDateKR; break;
			case 7001: arrData = arrHolyDateUS; break;
			case 7002: arrData = arrHolyDateUK; break;
			case 7003: arrData = arrHolyDateJP; break;
			case 7004: arrData = arrHolyDateDE; break;
			case 7005: arrData = arrHolyDateAT; break;
			case 7006: arrData = arrHolyDateFR; break;
			case 7007: arrData = arrHolyDateIT; break;
			case 7008: arrData = arrHolyDateES; break;
			case 7009: arrData = arrHolyDateRU; break;
			case 7010: arrData = arrHolyDateCZ; break;
			case 7011: arrData = arrHolyDatePT; break;
			case 7012: arrData = arrHolyDatePL; break;
			case 7013: arrData = arrHolyDateAU; break;
			case 7014: arrData = arrHolyDateEE; break;
			case 7015: arrData = arrHolyDateFI; break;
			case 7016: arrData = arrHolyDateLT; break;
			case 7017: arrData = arrHolyDateLV; break;
			case 7018: arrData = arrHolyDateCA; break;
			case 7019: arrData = arrHolyDateBE; break;
			case 7020: arrData = arrHolyDateNL; break;
			case 7021: arrData = arrHolyDatePH; break;
			case 7022: arrData = arrHolyDateCH; break;
			case 7023: arrData = arrHolyDateTH; break;
			case 7024: arrData = arrHolyDateKH; break;
			case 7025: arrData = arrHolyDateVN; break;
			case 7026: arrData = arrHolyDateID; break;
			case 7027: arrData = arrHolyDateMY; break;
			case 7028: arrData = arrHolyDateSG; break;
			case 7029: arrData = arrHolyDateNZ; break;
			case 7030: arrData = arrHolyDateSE; break;
			case 7031: arrData = arrHolyDateDK; break;
		}

		if(arrData != null) {

			for(int i=0; i<arrData.length; i++) {

				// The first entry of each row carries the year in its day field. Entries from
				// index 1 on are that year's holidays, so a row holding only the year entry adds
				// nothing.
				if(arrData[i][0].day == sDay.year) {

					for(int j=1; j<arrData[i].length; j++) {
						if(arrData[i][j].day == sunDay) {
							sDay.addTag(arrData[i][j].nHolly, arrData[i][j].tag);
						}
					}
				}
			}
		}

		// For 7000 both the table above and these fixed cases apply, so a date found in both gets
		// two tags.
		if(type == 7000) {
			switch (sunDay) {
			case 101:
				sDay.addTag(0, "신정");
				break;
			case 301:
				sDay.addTag(0, "삼일절");
				break;

			case 214:
				sDay.addTag(1, "발렌타인데이");
				break;
			case 314:
				sDay.addTag(1, "화이트데이");
				break;
			case 405:
				sDay.addTag(1, "식목일");
				break;
			case 501:
				sDay.addTag(1, "근로자의날");
				break;
			case 508:
				sDay.addTag(1, "어버이날");
				break;
			case 515:
				sDay.addTag(1, "스승의날");
				break;
			case 625:
				sDay.addTag(1, "6.25전쟁");
				break;
			case 717:
				sDay.addTag(1, "제헌절");
				break;
			case 1025:
				sDay.addTag(1, "독도의날");
				break;
			case 1009:
				sDay.addTag(0, "한글날");
				break;
			case 1003:
				sDay.addTag(0, "개천절");
				break;

			case 505:
				sDay.addTag(0, "어린이날");
				break;
			case 606:
				sDay.addTag(0, "현충일");
				break;

			case 815:
				sDay.addTag(0, "광복절");
				break;
			case 1225:
				sDay.addTag(0, "성탄절");
				break;
			}

			switch (lunDay) {
			case 101:
				sDay.addTag(0, "설날");
				break;
			case 102:
				// Empty tags mark the days next to 설날 and 추석 as level 0 without a label of their
				// own.
				sDay.addTag(0, "");
				break;
			case 1231:
				sDay.addTag(0, "");
				break;
			case 814:
				sDay.addTag(0, "");
				break;

			case 115:
				sDay.addTag(1, "정월대보름");
				break;
			case 408:
				sDay.addTag(0, "석가탄신일");
				break;
			case 815:
				sDay.addTag(0, "추석");
				break;
			case 816:
				sDay.addTag(0, "");
				break;
			}
		}
	}
}
