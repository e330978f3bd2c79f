package com.talbetec.BRClass.calutil;

/**
 * One cell of a holiday table: a row's year (one-argument form), or a date as month * 100 + day
 * with its label. nHolly 0 is a public holiday, 1 an observance, 2 a solar term.
 */
public class Dates
{
	public int day;
	public String tag;
	public int nHolly;

	public Dates(int day)
	{
		this(day, null, 0);
	}

	public Dates(int day, String tag)
	{
		this(day, tag, 0);
	}

	public Dates(int day, String tag, int nHolly)
	{
		this.day = day;
		this.tag = tag;
		this.nHolly = nHolly;
	}
}
