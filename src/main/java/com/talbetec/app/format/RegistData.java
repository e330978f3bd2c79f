/*
 * Represents one registered calendar entry on a DateForm date: its kind, category, title, content,
 * colour, repeat settings, ids and an optional lunar date encoded as a string. Every constructor
 * runs clear(), so unset text fields hold BLACK_NULL and the ids hold -1. copy, equals and
 * getLunaData all read these fields.
 */
package com.talbetec.app.format;

import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.calutil.LunaDate;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.app.common.CSHeader;

public class RegistData extends DateForm
{
	public String 		date;
	public String 		kind;
	public String 		category;
	public String 		title;
	public String 		content;
	public String 		color;
	public String 		repeat;
	public boolean 		repeatIs; //일 반복, 또는 기간 반복
	public String 		repeatEnd;
	public String 		time; //기록된 시간 정보
	public String 		textSize;
	public int 			index;
	public long 		registID;
	public int 			tableID;
	public boolean 		isSavaMemo;
	public boolean 		isRepeatChild = false;
	public String 		lunaDate;
	public int 			transparency;
	
	public String		tempTitle = ""; //임시로 title을 날짜별로 보여줬을때 기존의 title을 저장
	
	
	public RegistData()
	{
		clear();
	}
	
	public RegistData(DateForm date0)
	{
		super(date0);
		clear();
	}
    
    public RegistData(String kind, String category, String title, String content, String color)
    {
        clear();
        
        this.kind 		= kind;
		this.category 	= category;
		this.title 		= title;
		this.content 	= content;
		this.color 		= color;
		this.index 		= -1;
		this.registID 	= -1;
		this.lunaDate	= "BLACK_NULL";
    }
    /**
     * Resets every field except tempTitle and the inherited date parts.
     */
    private void clear()
    {
        this.date 		= "BLACK_NULL";
		this.kind 		= "BLACK_NULL";
		this.category 	= "BLACK_NULL";
		this.title 		= "BLACK_NULL";
		this.content 	= "BLACK_NULL";
		this.color 		= "BLACK_NULL";
		this.repeat 	= "BLACK_NULL";
		this.repeatIs 	= true;
		this.repeatEnd 	= "BLACK_NULL";
		this.time 		= "BLACK_NULL";
		this.textSize	= "BLACK_NULL";
		this.index 		= -1;
		this.registID 	= -1;
		this.tableID 	= -1;
		this.lunaDate	= "BLACK_NULL";
		this.transparency = -1;
		this.isSavaMemo = false;
		this.isRepeatChild = false;
    }
    public void copy(RegistData rd)
    {
        super.copy(rd);
        // clear() runs after super.copy, so date, transparency, isSavaMemo and isRepeatChild take
        // their cleared values instead of those of rd. tempTitle keeps its own value.
        clear();
        
        this.kind 		= rd.kind;
		this.category 	= rd.category;
		this.title 		= rd.title;
		this.content 	= rd.content;
		this.color 		= rd.color;
		this.repeat 	= rd.repeat;
		this.repeatIs 	= rd.repeatIs;
		this.repeatEnd 	= rd.repeatEnd;
		this.time 		= rd.time;
		this.textSize 	= rd.textSize;
		this.index 		= rd.index;
		this.registID 	= rd.registID;
		this.tableID 	= rd.tableID;
		this.lunaDate 	= rd.lunaDate;
    }
    public boolean equals(RegistData rd)
    {
        // The inherited date comparison must return 0 before any field is compared. The string
        // fields are compared with equals, so a null field on this object throws
        // NullPointerException.
        if(checkSame(rd) != 0)
			return false;
		
		if(!this.title.equals(rd.title))
			return false;
		
		if(!this.content.equals(rd.content))
			return false;
		
		if(!this.category.equals(rd.category))
			return false;
		
		if(!this.repeat.equals(rd.repeat))
			return false;
		
		if(!this.repeatEnd.equals(rd.repeatEnd))
			return false;
		
		if(!this.color.equals(rd.color))
			return false;
		
		if(this.index != rd.index)
			return false;
		
		if(this.registID != rd.registID)
			return false;
		
		if(this.tableID != rd.tableID)
			return false;
		
		// kind, time, textSize, lunaDate and transparency play no part in the comparison.
		return true;
    }
    
	public LunaDate getLunaData()
    {
        if(CSHeader.isEmpty(lunaDate))
			return null;
		
		// Needs at least four underscore-separated parts, and the first three go in order to the
		// LunaDate constructor. A fourth part of "L" sets isLeaf, so A_B_C_L gives LunaDate(A, B,
		// C) with isLeaf true. Three parts or a blank first part give null.
		String[] lunaTemp = lunaDate.split("_");
		if(lunaTemp.length <= 3 || lunaTemp[0].trim().length() <= 0)
        	return null;
		else
		{
			LunaDate lunaData = new LunaDate(BRUtil.parseInteger(lunaTemp[0]), BRUtil.parseInteger(lunaTemp[1]),
					BRUtil.parseInteger(lunaTemp[2]));
			lunaData.isLeaf = "L".equals(lunaTemp[3]) ? true : false;
            return lunaData;
        }
    }
    
    @Override
    public String toString()
    {
        // Formats the date zero-padded, so year 5, month 3, day 7 gives "0005-03-07".
        return String.format("%04d-%02d-%02d", year, month, day);
    }
}
