/*
 * Holds one calendar month as a year and month pair, plus a day count, a start-week value and an
 * array of SunDay entries. The comparison helpers put two year-month pairs in order, comparing the
 * year before the month. The three-argument constructor can fill every field from
 * CalendarUtils.getMonthData.
 */
package com.talbetec.BRClass.calutil;

import com.talbetec.app.common.CSDataCtrl;
import com.talbetec.app.common.CSHeader;

public class MonthForm
{
	static final public int Same	= 0;
	static final public int Fast	= 1;
	static final public int Slow	= -1;
	static final public int error	= -100;
	
	public int year 	= -1;
	public int month 	= -1;
	public int dateCnt 	= -1;
	public int startWeek = -1;
	public SunDay[] arrDay = null;
	
	public MonthForm()
	{
	}
	
	public MonthForm(int y, int m)
	{
		year = y;
		month = m;
		dateCnt = -1;
		startWeek = -1;
		arrDay = null;
	}
	
	public MonthForm(int y, int m, boolean b)
	{
		year = y;
		month = m;
		dateCnt = -1;
		startWeek = -1;
		arrDay = null;
		
		// CalendarUtils is passed the holiday country stored under KEY_HOLI_CONTRY, or ID_HOLI_KR
		// when there are no preferences. copy then overwrites every field, including the year and
		// month assigned above.
		if (b)
			copy(CalendarUtils.getMonthData(y, m, CSDataCtrl.getPFC() != null ? CSDataCtrl.getPFC().getInt("KEY_HOLI_CONTRY", CSHeader.ID_HOLI_KR) : CSHeader.ID_HOLI_KR));
	}
	
	/**
	 * Returns Same for an equal pair, Slow when this form is later and Fast when it is earlier.
	 * For example, this 2020-5 checked against (2020, 3) has equal years, and 5 > 3 gives Slow.
	 */
	public int checkSame(int y, int m)
	{
		if (year == y && month == m) return Same;
		else if (year > y) return Slow;
		else if (year < y) return Fast;
		else if (month > m) return Slow;
		else if (month < m) return Fast;
		
		return error;
	}
	
	/**
	 * Gives the result from the first pair's side. For example, (2021, 1) against (2020, 12)
	 * returns Slow, because the year decides before the month is looked at.
	 */
	static public int checkSame(int y1, int m1, int y2, int m2)
	{
		if (y1 == y2 && m1 == m2) return Same;
		else if (y1 > y2) return Slow;
		else if (y1 < y2) return Fast;
		else if (m1 > m2) return Slow;
		else if (m1 < m2) return Fast;
		
		return error;
	}

	/**
	 * arrDay is assigned by reference, so later changes to the days show up in both forms.
	 */
	public void copy(MonthForm data)
	{
		year 		= data.year;
		month 		= data.month;
		dateCnt 	= data.dateCnt;
		startWeek 	= data.startWeek;
		arrDay 		= data.arrDay;
	}
	
	@Override
	public String toString()
	{
		return year + "-" + month;
	}
}
