/*
 * Converts between solar and lunar dates with LunaDate in both directions, covering a leap fourth
 * month in 2020 and the refusal of a leap month that a year does not have.
 */
package com.talbetec.BRClass.calutil;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;

import org.junit.Test;

public class LunaDateTest
{
	private static String lunar(int y, int m, int d)
	{
		LunaDate l = LunaDate.toLunaDate(y, m, d);
		// A trailing L marks a day that falls in a leap month.
		return l.year + "-" + l.month + "-" + l.day + (l.isLeaf ? "L" : "");
	}

	private static String solar(int y, int m, int d, boolean leaf)
	{
		return new SimpleDateFormat("yyyy-MM-dd").format(new LunaDate(y, m, d, leaf).toSolarDate());
	}

	@Test
	public void solarToLunarOnKoreanNewYearsDaysAndALeapMonth()
	{
		assertEquals("1990-1-1", lunar(1990, 1, 27));
		assertEquals("2000-1-1", lunar(2000, 2, 5));
		assertEquals("2023-1-1", lunar(2023, 1, 22));
		assertEquals("2024-8-15", lunar(2024, 9, 17));
		assertEquals("2020-4-1L", lunar(2020, 5, 23));
		// Before the lunar new year the lunar year still lags, so 1 January 2001 is in lunar month
		// 12 of 2000.
		assertEquals("2000-12-7", lunar(2001, 1, 1));
	}

	@Test
	public void lunarToSolarOnKoreanNewYearsDaysAndALeapMonth()
	{
		assertEquals("2024-02-10", solar(2024, 1, 1, false));
		assertEquals("2025-01-29", solar(2025, 1, 1, false));
		assertEquals("1960-01-28", solar(1960, 1, 1, false));
		assertEquals("2020-05-23", solar(2020, 4, 1, true));
	}

	@Test(expected = IllegalArgumentException.class)
	public void aLeapMonthThatTheYearLacksIsRefused()
	{
		// 2024 has no leap fourth month, so the constructor throws.
		new LunaDate(2024, 4, 1, true);
	}
}
