/*
 * Groups DailyData objects for one month on top of MonthForm. find looks up a day by its number,
 * and the string constructor stores passingData instead of a year and month.
 */
package com.talbetec.app.format;

import com.talbetec.BRClass.calutil.MonthForm;

import java.util.ArrayList;

public class MonthData  extends MonthForm 
{
    public ArrayList<DailyData>	arrDailyData;
    public String				passingData;
    public MonthData(int y, int m)
    {
        super(y, m);
        arrDailyData = new ArrayList<DailyData>();
		passingData  = "";
    }
    public MonthData(int y, int m, boolean b)
    {
        super(y, m, b);
        arrDailyData = new ArrayList<DailyData>();
		passingData  = "";
    }
    public MonthData(String string)
    {
        super();
		passingData  = string;
		arrDailyData = new ArrayList<DailyData>();
    }
    /**
     * Scans the list and returns the first entry whose day matches, or null when none does, so
     * callers must check for null.
     */
    public DailyData find(int day)
    {
        for(int i=0; i<arrDailyData.size(); i++)
            if(arrDailyData.get(i).day == day)
                return arrDailyData.get(i);
        
		return null;                                          
    }
}
