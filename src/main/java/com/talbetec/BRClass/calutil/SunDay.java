/*
 * One calendar day: its date fields, up to MAX tag slots each paired with an id, a holiday flag
 * and an optional lunar date. addTag fills the slots in order.
 */
package com.talbetec.BRClass.calutil;

/*
 * 날짜하나 데이터
 */
public class SunDay
{
	static public final int MAX = 3;
	
	public int  year;
	public int  month;
	public int  day;

	public boolean isHolly;
	public int [] nHolly;
	public String[] tag;
	public int   nTagCnt;
	
	public LunaDate lDate;

	public SunDay()
	{
		init();
	}
	
	public SunDay(int y, int m, int d)
	{
		init();
		
		year  = y;
		month = m;
		day   = d;
	}
	
	private void init()
	{
		year  	 	= -1;
		month 	 	= -1;
		day   	 	= -1;
		isHolly  	= false;
		nHolly 	 	= new int[MAX];
		tag 	 	= new String[MAX];
		nTagCnt  	= 0;
		lDate 		= null;
		
		for (int i = 0; i < MAX; i++)
		{
			nHolly[i] = -1;
			tag[i]    = "";
		}
	}
	
	/**
	 * Tags beyond MAX are dropped without notice. An id of 0 marks the day as a holiday, and
	 * nHolly and tag always share the index nTagCnt.
	 */
	public void addTag(int id, String str)
	{
		if (nTagCnt >= SunDay.MAX) 
			return;
		
		nHolly[nTagCnt] = id;
		tag[nTagCnt] 	= str;
		
		if (id == 0)
			isHolly = true;
		
		nTagCnt++;
	}
}
