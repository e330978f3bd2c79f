/*
 * Holds a plain year, month and day as public ints and provides comparison, a whole-day distance
 * and several string layouts. A zero in any field marks an unset date. getString writes an unset
 * date as BLACK_NULL, which the String constructor reads back as all zeros, while the compact YM
 * and YMD layouts return an empty string for it. checkSame compares year, then month, then day,
 * and returns Slow when the first date is later, Fast when it is earlier and 0 when they match.
 * The two setting-day renderings choose a layout from App.gIndexLanguge.
 */
package com.talbetec.BRClass.calutil;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.app.common.CSStr;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class DateForm {

    public final static int error = -100;

    public final static int Same = 0;
    public final static int Slow = -1;   // date > second
    public final static int Fast = 1;    // date < 2nd date.

    public int year;
    public int month;
    public int day;

    public DateForm(){
    	year = month = day = 0;
    }
    
    public DateForm(DateForm b){
    	year  = b.year;
    	month = b.month;
        day   = b.day;
    }

    public DateForm(int y, int m, int d){
    	year = y;
    	month = m;
        day = d;
    }

    /**
     * Null or empty input leaves all three fields at 0. Separators are tried in the order dash,
     * underscore, dot, and a split is kept only if it yields more than two parts. For example
     * "7.3.5" fails the first two splits and then splits on the dot into year 7, month 3 and day
     * 5. Input with no usable separator leaves the fields at 0, and any parts after the third are
     * ignored.
     */
    public DateForm(String strDate){

        if( strDate == null || strDate.length() <= 0)
            return;

        if( strDate.equals("BLACK_NULL") ){
            year = month = day = 0;
            return;
        }

		String[] arrSep = strDate.split("-");
		if ( arrSep.length <= 2 ) {
			arrSep = strDate.split("_");
		}
		if ( arrSep.length <= 2 ) {
			arrSep = strDate.split("\\.");
		}
		
		if ( arrSep.length > 2) {
			year  = BRUtil.parseInteger(arrSep[0]);
			month = BRUtil.parseInteger(arrSep[1]);
			day   = BRUtil.parseInteger(arrSep[2]);
		}
    }

    public static int checkSame(int year1, int month1, int day1,
                         int year2, int month2, int day2){

        if( year1 == year2 &&
            month1 == month2 &&
            day1 == day2){
            return 0;
        }

        if( year1 > year2)
            return Slow;

        if( year1 < year2)
            return Fast;

        if( month1 > month2 )
            return Slow;

        if( month1 < month2 )
            return Fast;

        if( day1 > day2 )
            return Slow;

        if( day1 < day2 )
            return Fast;

        return 100;
    }

    /**
     * The instance forms put this date in the first position, so Fast means this date is earlier
     * than the argument and Slow means it is later.
     */
    public int checkSame(int y, int m, int d) {
        return checkSame(year, month, day,
                y, m, d);
    }

    public int checkSame(DateForm date1) {
        return checkSame(date1.year, date1.month, date1.day);
    }

    public static int checkSame(DateForm date1, DateForm date2){
        return checkSame(date1.year, date1.month, date1.day,
                date2.year, date2.month, date2.day );
    }



    /**
     * Whole days between the two dates, always non-negative, so argument order does not matter.
     * The millisecond gap is rounded to the nearest whole day.
     */
    public long difference(DateForm date){
        // Calendar.getInstance starts from the current moment, and set replaces only year, month
        // and day, so both instants keep nearly the same time of day. Rounding absorbs that gap
        // and any daylight-saving hour; for example, a 23-hour span gives about 0.96 and rounds to
        // 1.
        Calendar d1 = Calendar.getInstance();

        // Calendar counts months from 0, hence month - 1 here and on the second date.
        d1.set(year ,month -1 ,day);
        Date fromDate = d1.getTime();

        Calendar d2 = Calendar.getInstance();

        d2.set(date.year ,date.month -1,date.day);
        Date toDate  = d2.getTime();

        long diff = toDate.getTime() - fromDate.getTime();

        diff = Math.abs(diff);

        diff = Math.round(diff / (double) TimeUnit.DAYS.toMillis(1));

        return diff;
    }

    /**
     * A null argument leaves this date unchanged, so DoubleDate keeps zeros for a null date.
     */
    public void copy(DateForm b){
        if( b == null)
            return;

        year    = b.year ;
        month   = b.month;
        day     = b.day  ;
    }

    public void modify(int iyear, int imonth,int iday){
        year  = iyear ;
        month = imonth;
        day   =  iday;
    }

    public void modify(DateForm date){

        year  = date.year ;
        month = date.month;
        day   = date.day  ;
    }

    /**
     * Fields are written without padding, for example "7-3-5", which the dash branch of the String
     * constructor parses back into the same values.
     */
    public String getString(){
        if( year == 0 ||
            month == 0 ||
            day == 0)
        {
            return "BLACK_NULL";
        }

        return year + "-" + month + "-" + day;
    }

    public String getStringYM(){

        // Day is checked even though it is not printed, so a date with only its day at 0 still
        // yields an empty string.
        if( year == 0 ||
                month == 0 ||
                day == 0)
        {
            return "";
        }

        return String.format("%04d%02d", year, month);
    }

    public String getStringYMD(){

        if( year == 0 ||
            month == 0 ||
            day == 0)
        {
            return "";
        }

        return String.format("%04d%02d%02d", year, month, day);
    }




    /**
     * No zero check is made here, so an unset date prints as 0000-00-00 rather than BLACK_NULL.
     */
    @Override
	public String toString(){

        return String.format("%04d-%02d-%02d", year,month,day);
    }
    
    public String toStringMonDay()
    {
        // Unpadded, so month 3 and day 5 give "3/5".
        return String.format("%d/%d", month,day);
    }

    public String toSetingDay(){

        // The weekday number is clamped to 0..7 and shifted down by one, and -1 wraps to 6, giving
        // an index 0..6 into CSStr.arrWeek. For example 1 maps to 0, 7 maps to 6, and 0 or any
        // negative value maps to 6.
        int weekNumber = CalendarUtils.getWeekDay(this);

        if( weekNumber < 0) weekNumber = 0;
        if( weekNumber > 7) weekNumber = 7;

        weekNumber -= 1;
        if( weekNumber < 0) weekNumber = 6;

        // Language index 0 selects the Hangul year-month-day layout with the weekday in
        // parentheses. Any other index uses toString followed by a space and the weekday.
        if( App.gIndexLanguge == 0 ){
             return String.format("%04d년 %02d월 %02d일 ", year, month,day)
                    + "(" + CSStr.arrWeek[weekNumber] + ")";
        }

        return toString() + " " + CSStr.arrWeek[weekNumber];
    }
    
	public String toSetingDay2()
	{
		if( App.gIndexLanguge == 0 ){
            return String.format("%04d년 %02d월 %02d일 ", year, month,day);
       }

       return toString();
	}

}
