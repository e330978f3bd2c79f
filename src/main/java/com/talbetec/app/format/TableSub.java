/*
 * Holds one timetable cell: subject name, room, professor, colour and a list of integers, each
 * starting as an empty string or an empty list.
 */
package com.talbetec.app.format;

import java.util.ArrayList;

public class TableSub
{
    public String 				name;
	public String 				room;
	public String 				professor;
	public String 				color;
    public ArrayList<Integer> 	arrClass;
    /**
     * arrClass is not copied here and stays null.
     */
    public TableSub(TableSub tableSub)
    {
        this.name 		= tableSub.name;
        this.room 		= tableSub.room;
        this.professor 	= tableSub.professor;
        this.color 		= tableSub.color;
    }
    public TableSub()
    {
        clear();
    }
    public void clear()
    {
        name 		= "";
		room 		= "";
		professor 	= "";
		color 		= "";
		arrClass 	= new ArrayList<Integer>();
    }
}
