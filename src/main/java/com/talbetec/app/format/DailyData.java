/*
 * Holds one calendar day, inherited from DateForm, with the RegistData entries registered on it, a
 * sort label and a sort type. getListText turns those entries into one summary line after the date
 * text.
 */
package com.talbetec.app.format;

import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.app.common.CSHeader;

import java.util.ArrayList;

public class DailyData extends DateForm 
{
    public String			sort;
    public int 			    sortType;
    public ArrayList<RegistData>	arrData;
    
    public DailyData(int y, int m, int d)
    {
        super(y, m, d);
		sort 	 = "BLACK_NULL";
		sortType = -1;
		arrData  = new ArrayList<RegistData>();
    }
    public DailyData(DateForm form)
    {
        super(form.year, form.month, form.day);
        sort 	 = "BLACK_NULL";
		sortType = -1;
		arrData  = new ArrayList<RegistData>();
    }
    public void copy(DailyData data)
    {
        super.copy(data);
        
        this.sort 		= data.sort;
        this.sortType 	= data.sortType;
        // This assigns the same list object, so both DailyData instances share their entries
        // afterwards.
        this.arrData 	= data.arrData;
    }
    public String getListText()
    {
		String Sum = getString() + " => ";
		
		for(int i=0; i<arrData.size(); i++)
		{
            if(CSHeader.isEmpty(arrData.get(i).title))
			{
                // Content longer than 10 characters is cut to its first 9. An 11-character content
                // adds 9 characters, while a 10-character content is added whole.
                if(arrData.get(i).content.length() > 10)
                    Sum += arrData.get(i).content.substring(0, 9);
                else
                    Sum += arrData.get(i).content;
			}
			else
			{
				Sum += arrData.get(i).title;
			}
				
			Sum += ":";
		}
        
		return Sum;
	}
}
