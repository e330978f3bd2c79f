/*
 * Converts between Date values, strings and year, month and day numbers, each through a Calendar
 * in the default time zone, and counts whole days between two dates.
 */
package com.talbetec.BRClass.calutil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date helpers for LunaDate. Months are 1-based and dates are local midnight.
 */
public class DateUtils
{
	public static Date toDate(int year, int month, int day)
	{
		Calendar cal = Calendar.getInstance();
		// Clearing first zeroes the time fields, so the result is midnight rather than the current
		// time of day.
		cal.clear();
		// Calendar months start at 0, so month 1 becomes 0.
		cal.set(year, month - 1, day);
		return cal.getTime();
	}

	public static Date toDate(String pattern, String strDate) throws ParseException
	{
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		// Strict parsing makes a day 32 throw ParseException instead of rolling into the next
		// month.
		format.setLenient(false);
		return format.parse(strDate);
	}

	public static Date toDate(String strDate) throws ParseException
	{
		return toDate("yyyyMMdd", strDate);
	}

	public static int getYear(Date date)
	{
		return toCalendar(date).get(Calendar.YEAR);
	}

	public static int getMonth(Date date)
	{
		return toCalendar(date).get(Calendar.MONTH) + 1;
	}

	public static int getDay(Date date)
	{
		return toCalendar(date).get(Calendar.DAY_OF_MONTH);
	}

	/** Whole calendar days from one date to the other, ignoring the time of day. */
	public static int getDaysBetween(Date from, Date to)
	{
		Calendar f = toCalendar(from);
		Calendar t = toCalendar(to);
		// Both days are rebuilt in UTC from their local fields, so a daylight-saving shift cannot
		// make a day 23 or 25 hours and the division stays exact.
		long a = Date.UTC(f.get(Calendar.YEAR) - 1900, f.get(Calendar.MONTH), f.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
		long b = Date.UTC(t.get(Calendar.YEAR) - 1900, t.get(Calendar.MONTH), t.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
		// The result is negative when to falls before from.
		return (int) ((b - a) / (24L * 60 * 60 * 1000));
	}

	public static Calendar toCalendar(Date date)
	{
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		return cal;
	}
}
