/*
 * Describes one timetable: its periods from startClass to endClass, its days up to endDay, its
 * timing values and its term dates. createSubData builds a grid of empty TableSub cells by day and
 * period, so those three bounds must be set before it runs.
 */
package com.talbetec.app.format;

import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.common.BRPreferNC;

import java.util.ArrayList;

public class TableData
{
    public String			prefID;
	public int	 			type;
	public String	 		title;
	public int				startTime; //초단위
	public int 				startClass;
    public int				endClass;
    public int	 			endDay;
	public int 				classTime;
	public int 				breakTime;
	public int 				lunchTime;
	public int 				dinnerTime;
	public int				lunchClass = 0;
	public int 				dinnerClass = 0;
	public int 				tableID;
	public DateForm			termS;
	public DateForm			termE;
	public boolean			isSelect;
    public TableSub[][]     arrSub;
    
    public BRPreferNC 		pref;
    public ArrayList<String> arrMemo;
    
    public void createSubData()
    {
        // With startClass 1, endClass 8 and endDay 5, this makes 5 rows of 8 cells. An endClass
        // below startClass - 1 gives a negative size and throws NegativeArraySizeException.
        arrSub = new TableSub[endDay][endClass - startClass + 1];
    
		for(int d=0; d<arrSub.length; d++)
			for(int c=0; c<arrSub[d].length; c++)
				arrSub[d][c] = new TableSub();
    }
    public TableData copy()
    {
        TableData temp = new TableData();
        temp.prefID 	= prefID;
		temp.type 		= type;
		temp.title 		= title;
		temp.startTime 	= startTime;
		temp.startClass = startClass;
		temp.endClass 	= endClass;
		temp.endDay 	= endDay;
		temp.classTime 	= classTime;
        temp.breakTime 	= breakTime;
        temp.lunchTime 	= lunchTime;
        temp.dinnerTime = dinnerTime;
		temp.lunchClass = lunchClass;
		temp.dinnerClass= dinnerClass;
		temp.tableID 	= tableID;
		temp.termS 		= new DateForm(termS);
		temp.termE 		= new DateForm(termE);
		temp.isSelect 	= isSelect;
        
        // Only the scalar settings and fresh term dates are copied. arrSub, pref and arrMemo are
        // not copied and stay null in the result.
        return temp;
    }
}
