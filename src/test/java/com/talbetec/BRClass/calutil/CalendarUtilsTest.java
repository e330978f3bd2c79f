/*
 * Checks CalendarUtils month building and date arithmetic: a month's length, its first weekday and
 * the holiday tags of each day for the chosen country code, and day offsets that cross month and
 * year ends.
 */
package com.talbetec.BRClass.calutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class CalendarUtilsTest
{
	private static final int KOREA = 7000, USA = 7001;

	@Test
	public void koreanNewYearOnItsLunarDateWithTheTableHolidayBeforeIt()
	{
		// arrDay is indexed from zero, so arrDay[9] is 10 February and arrDay[8] is 9 February.
		MonthForm feb = CalendarUtils.getMonthData(2024, 2, KOREA);
		assertEquals(29, feb.dateCnt);
		assertEquals(5, feb.startWeek); // 1 February 2024 was a Thursday
		SunDay seollal = feb.arrDay[9];
		assertTrue(seollal.isHolly);
		assertTrue(Arrays.asList(seollal.tag).contains("설날"));
		assertTrue(feb.arrDay[8].isHolly);
		SunDay valentine = feb.arrDay[13];
		assertEquals("발렌타인데이", valentine.tag[0]);
		assertFalse(valentine.isHolly);
	}

	@Test
	public void theChosenCountryDecidesTheHolidays()
	{
		MonthForm us = CalendarUtils.getMonthData(2021, 7, USA);
		assertEquals("Independence Day", us.arrDay[3].tag[0]);
		// 4 July 2021 fell on a Sunday, yet the Monday after it is also marked as a holiday.
		assertTrue(us.arrDay[4].isHolly);
		MonthForm kr = CalendarUtils.getMonthData(2021, 7, KOREA);
		assertFalse(kr.arrDay[3].isHolly);
		assertEquals("제헌절", kr.arrDay[16].tag[0]);
	}

	@Test
	public void afterDayCrossesMonthAndYear()
	{
		// 31 December plus 13 days runs into 13 January of the next year, and one day back from 1
		// March 2024 lands on the leap day.
		assertEquals("2025-1-13", str(CalendarUtils.getAfterDay(new DateForm(2024, 12, 31), 13)));
		assertEquals("2024-2-29", str(CalendarUtils.getAfterDay(new DateForm(2024, 3, 1), -1)));
	}

	private static String str(DateForm d)
	{
		return d.year + "-" + d.month + "-" + d.day;
	}
}
