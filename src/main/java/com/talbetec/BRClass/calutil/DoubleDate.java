/*
 * Pairs a start and an end DateForm. The constructors copy fields into fresh instances, so the
 * pair shares no objects with its arguments, and a null d1 or d2 leaves that end at zeros.
 */
package com.talbetec.BRClass.calutil;

public class DoubleDate {

    public DateForm start;
    public DateForm end;

    public DoubleDate(){
        start = new DateForm();
        end   = new DateForm();
    }

    public DoubleDate(DoubleDate b){
        start = new DateForm();
        end   = new DateForm();
        start.copy(b.start);
        end.copy(b.end);
    }
    public DoubleDate(DateForm d1, DateForm d2){
        start = new DateForm();
        end   = new DateForm();
        start.copy(d1);
        end.copy(d2);
    }

}
