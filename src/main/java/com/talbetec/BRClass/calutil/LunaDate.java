/*
 * Represents a lunar date whose month may be the leap half that follows the normal half of the
 * same month. Month lengths and the year limit come from the LunaDateConstants tables, indexed by
 * year - 1799. Converting a solar Date picks the nearest stored anchor pair, clones its lunar side
 * and walks by the solar day count with addDays. The reverse counts lunar days from an anchor with
 * getPeriodDays and adds them to the solar anchor. The setters must run in year, month, day order,
 * and the date-moving methods change this object and return it.
 */
package com.talbetec.BRClass.calutil;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public class LunaDate implements LunaDateConstants 
{
	/*
     * DateUtils.toDate(1801, 1, 1) = 1801년 1월 1일 <-> LunaDateUtils(1800, 11, 17, false)
     */
    private static final Date SOLRA_FIXED_DATE = DateUtils.toDate(1801, 1, 1);
    private static final LunaDate LUNA_FIXED_DATE = new LunaDate(1800, 11, 17, false);
    /**
     * Each row holds a solar year threshold, the solar anchor instant, a lunar year threshold and
     * the lunar date on that instant. Rows run from oldest to newest because lookups scan from the
     * end and take the first row whose threshold is below the target year.
     */
    private static final Object[][] CACHE = new Object[][]{
        { 1851, DateUtils.toDate(1851, 1, 1), 1850, new LunaDate(1850, 11,29, false) }
        , { 1901, DateUtils.toDate(1901, 1, 1), 1900, new LunaDate(1900, 11,11, false) }
        , { 1951, DateUtils.toDate(1951, 1, 1), 1950, new LunaDate(1950, 11,24, false) }
        , { 2001, DateUtils.toDate(2001, 1, 1), 2000, new LunaDate(2000, 12,7, false) }
    };
	
	public int year;
	public int month;
	public int day;
	/**
	 * True for the leap half of the month; the day walks and compare place the leap half after the
	 * normal half of the same month.
	 */
	public boolean isLeaf;

	/**
	 * Set by setYear from the year as indices into HANJA_GAN and HANJA_JEE, with ddi equal to jee
	 * and used to index HANGUL_DDI.
	 */
	public int gan;
	public int jee;
	public int ddi;
	
	/**
	 * Assigns the fields with no range check and leaves isLeaf false and gan, jee and ddi at 0.
	 * The four-argument constructor validates the fields and derives these values.
	 */
	public LunaDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    // Constructors
    public LunaDate(int year, int month, int day, boolean isLeaf) {
        // The order matters: setMonth reads year to look up a leap half, and setDay reads both
        // year and month, along with the leap flag.
        setYear(year);
        setMonth(month, isLeaf);
        setDay(day);
    }

    public LunaDate(String pattern, String strDate, boolean isLeaf) throws ParseException {
        // The parsed year, month and day become the lunar fields directly, with no solar
        // conversion, and then go through the same checks as the four-argument constructor.
        Date date = DateUtils.toDate(pattern, strDate);
        setYear(DateUtils.getYear(date));
        setMonth(DateUtils.getMonth(date), isLeaf);
        setDay(DateUtils.getDay(date));
    }
    
    public LunaDate(String strDate, boolean isLeaf) throws ParseException {
    	if (strDate == null) {
    		throw new IllegalArgumentException("Illegal Argument Date String {} : " + strDate);
    	}
    	
        Date date = DateUtils.toDate(strDate);
        setYear(DateUtils.getYear(date));
        setMonth(DateUtils.getMonth(date), isLeaf);
        setDay(DateUtils.getDay(date));
    }
    
    /**
     * 날짜 데이터를 입력받아 음력 객체로 반환한다.
     * @param date
     * @return LunaDateUtils
     */
    public static LunaDate toLunaDate(Date date) {

        int year = DateUtils.getYear(date);
        
        Date localFixDate = null;
        LunaDate localLunaFixDate = null;
        
        // For example, a target year of 1960 skips the row keyed 2001 and takes the row keyed
        // 1951. A year of 1851 or earlier matches no row and falls back to the fixed anchor pair.
        for (int i = CACHE.length - 1; i >= 0; i--) {
        	if ((Integer) CACHE[i][0] < year) {
        		localFixDate = (Date) CACHE[i][1];
        		localLunaFixDate = (LunaDate) CACHE[i][3];
        		break;
        	}
        }
        
        if (localFixDate == null || localLunaFixDate == null) {
        	localFixDate = SOLRA_FIXED_DATE;
        	localLunaFixDate = LUNA_FIXED_DATE;
        }
        
        // 원하는 날짜의 음력을 구한다.
        LunaDate luna = (LunaDate) localLunaFixDate.clone();
        // The anchor is cloned first because addDays changes its receiver and the anchors are
        // shared statics. A negative day count makes addDays walk backward.
        int days = DateUtils.getDaysBetween(localFixDate, date);
        luna.addDays(days);
        
        return luna;
    }
    
    public static LunaDate toLunaDate(int year, int month, int day) {
        Date date = DateUtils.toDate(year, month, day);
        return toLunaDate(date);
    }
    
    public static LunaDate toLunaDate() {
        Date date = new Date();
        return toLunaDate(date);
    }
    
    public Date toSolarDate() {
        Date localFixDate = null;
        LunaDate localLunaFixDate = null;
        
        // The lookup is keyed by the lunar-year column because each lunar anchor lies in the lunar
        // year before its solar year. For example, lunar year 1951 passes over the 2000 row and
        // matches the row whose lunar threshold is 1950.
        for (int i = CACHE.length - 1; i >= 0; i--) {
        	if ((Integer) CACHE[i][2] < year) {
        		localFixDate = (Date) CACHE[i][1];
        		localLunaFixDate = (LunaDate) CACHE[i][3];
        		break;
        	}
        }
        
        if (localFixDate == null || localLunaFixDate == null) {
        	localFixDate = SOLRA_FIXED_DATE;
        	localLunaFixDate = LUNA_FIXED_DATE;
        }
        
		// The count runs from the anchor to this date, so it is positive when this date is later.
		// Calendar.add on DAY_OF_YEAR carries into following years, so spans longer than a year
		// still land correctly.
		int days = localLunaFixDate.getPeriodDays(this);
		
		Calendar cal = DateUtils.toCalendar(localFixDate);
		cal.add(Calendar.DAY_OF_YEAR, days);
		
		return cal.getTime();
    }

    
    // Setters
    protected void setYear(int year) {
        // After the range check, gan and jee come from the year by remainders; for example, year
        // 1984 gives gan 0 and jee 0.
        if (year < 1800 || year > LUNA_END_YEAR - 1) {
            throw new IllegalArgumentException("가능한 연도 범위는 1800 ~ " + (LUNA_END_YEAR - 1) + " 까지입니다.");
        }
        
        this.year = year;
        
        this.gan = (year + 6) % 10;
        this.ddi = this.jee = (year + 8) % 12;
    }
    
    protected void setMonth(int month, boolean isLeaf) {
        if (month < 1 || month > 12) {
            throw new IllegalArgumentException("가능한 월 범위는 1 ~ 12 까지입니다.");
        }
        
        if (isLeaf) {
            // A month has a leap half when its table row holds two lengths. The row is looked up
            // from this.year, which is why year must already be set.
            int[] days = LunaDate.getDaysOfMonthByIndex(this.year - 1799, month - 1);
            if (days.length != 2) {
                throw new IllegalArgumentException("{0}년 {1}월은 윤달이 존재하지 않습니다. : " + year + " : " + month);
            }
        }
        
        this.month = month;
        this.isLeaf = isLeaf;
    }
    
    protected void setDay(int day) {
        int maxDays = 0;
        // The limit is the length of the chosen half, so day 30 passes only when that half has 30
        // days.
        int[] days = LunaDate.getDaysOfMonthByIndex(year - 1799, month - 1);
        if (isLeaf) {
        	maxDays = days[1];
        } else {
        	maxDays = days[0];
        }
        
        if (day > maxDays ||  day < 1) {
            throw new IllegalArgumentException(
            		"{0}년 {1}월({2}달)은 1일부터 {3}일까지만 존재합니다.({4}) : " 
            				+ year + " : " + month + " : " + (isLeaf ? "윤" : "평") + " : " + maxDays + " : " + day
            	);
        }
        
        this.day = day;
    }

    
    // 유용한 메소드들
    // 월별 날짜들 (윤달은 둘째 배열로만 처리)
    public static int[] getDaysOfMonthByIndex(int yearIdx, int monthIdx) {
        // LUNA_MONTH_TABLE stores a 1-based code per year index and month index that selects a row
        // of DAYS_OF_MONTH. The row returned is the table's own array, not a copy, so writing into
        // it would change the table.
        return DAYS_OF_MONTH[LUNA_MONTH_TABLE[yearIdx][monthIdx] - 1];
    }
    
    // 월별 날짜들 (윤달은 둘째 배열로만 처리)
    public static int[] getDaysOfMonth(int year, int month) {
        return LunaDate.getDaysOfMonthByIndex(year - 1799, month - 1);
    }
    
    // 한 해가 몇 일인지 구하기
    public static int getDaysOfYearByIndex(int yearIdx) {
        // Both halves of every month are summed; for example, a month with lengths 29 and 30 adds
        // 59 to the year.
        int days = 0;
        
        // 전체 12 개월을 모두 계산한다.
        for (int m = 0; m < 12; m++) {
            int[] daysOfMonth = LunaDate.getDaysOfMonthByIndex(yearIdx, m);
            days += daysOfMonth[0];
            if (daysOfMonth.length > 1) {
                days += daysOfMonth[1];
            }
        }
        
        return days;
    }
    
    public static int getDaysOfYear(int year) {
        return LunaDate.getDaysOfYearByIndex(year - 1799);
    }

    
    // 날짜 증감 메소드
    public LunaDate addDays(int days) {
        // Zero returns this unchanged, and a negative count goes to beforeDays as a positive step.
        // Every branch changes and returns this same object.
        if (days > 0) {
            return this.afterDays(days);
        } else if (days < 0) {
            return this.beforeDays(0 - days);
        } else {
            return this;
        }
    }
    
    // 입력된 날 만큼 후 날짜를 구한다.
    public LunaDate afterDays(int days) {

        if (days < 0) {
            return this.beforeDays(0 - days);
        }
        
        // remainDays counts days from the start of the current month's normal half; for example,
        // day 10 plus 25 gives 35.
        int remainDays = this.day + days;
        boolean isLeaf = this.isLeaf;

        int y = this.year - 1799;
        int m = this.month - 1;
        
        // 윤달이면 같은 달 평달의 날 수를 remainDays 에 더해 둔다.
        if (isLeaf) {
            // In the leap half, the normal half's length is added so the count is still measured
            // from the start of the normal half.
            int[] days0 = LunaDate.getDaysOfMonthByIndex(y, m);
            remainDays += days0[0];
        }
        
        boolean unsolved = true;
        // Trace: a remainDays of 35 against a 30-day normal half leaves 5. If the month has a
        // 29-day leap half, 5 fits there and the result is leap day 5; otherwise the walk moves on
        // and lands on day 5 of the next month's normal half. The loop counters still advance once
        // after solving, which is harmless because the fields are already set.
        for (; y < LUNA_MONTH_TABLE.length && unsolved; y++) {
            for (; m < 12 && unsolved; m++) {
                int[] daysOfMonth = LunaDate.getDaysOfMonthByIndex(y, m);
                
                if (remainDays > daysOfMonth[0]) {
                    remainDays -= daysOfMonth[0];
                    
                    if (daysOfMonth.length > 1) {
                        if (remainDays > daysOfMonth[1]) {
                            remainDays -= daysOfMonth[1];
                        } else { // 해당 월의 윤달에 해당
                            setYear(y + 1799);
                            setMonth(m + 1, true);
                            setDay(remainDays);
                            isLeaf = true;
                            unsolved = false;
                        }
                    }
                } else { // 해당 월의 평달에 해당
                    setYear(y + 1799);
                    setMonth(m + 1, false);
                    setDay(remainDays);
                    unsolved = false;
                }
            }
            
            // Only the starting year begins at the current month; every later year is scanned from
            // month index 0.
            m = 0; // 반드시 0 으로 다시 초기화해야함.
        }
        
        if (unsolved) { // unsolved == true 는 환산할 수 없는 remainDays 가 존재할 경우.
            throw new IllegalArgumentException("계산 가능한 날짜 범위를 벗어났습니다. (1800 ~ " + (LUNA_END_YEAR - 1) + ")");
        }
        
        return this;
    }
    
    /* 입력된 날 만큼 전 날짜를 구한다.
     * @param days
     * @return
     */
    public LunaDate beforeDays(int days) {
        if (days < 0) {
            return this.afterDays(0 - days);
        }

        boolean unsolved = true;
        // For a normal half, if day minus the step is still at least 1, the loop never runs and
        // only the day changes. m starts at the previous month's index, so for month 1 it is -1:
        // the first year's inner loop is skipped and the walk moves to month 12 of the year
        // before.
        int remainDays = this.day - days;
        boolean isLeaf = this.isLeaf;

        int y = this.year - 1799;
        int m = this.month - 2; // 1 작은 전 달
        
        // 윤달이면 같은 달 윤달의 날 수를 remainDays 에서 빼 두고 같은 달부터 찾는다.
        if (isLeaf) {
            // The first pass of the loop adds the leap length back. The result can then land in
            // this month's leap half, or, if remainDays is still below 1, fall into this month's
            // normal half.
            m = this.month - 1;
            int[] days0 = LunaDate.getDaysOfMonthByIndex(y, m);
            remainDays -= days0[1];
        }
        
        // 현재 날짜를 담아 놓는다.
        int tempYear = this.year, tempMonth = this.month;
        int tempDay = remainDays;
        // Trace: day 3 minus 5 gives -2, and a previous month of 30 days with no leap half brings
        // it to 28, so the result is day 28 of that month. For a month with both halves, the leap
        // half is tried first because it is the later one. Each continue ends the walk because
        // remainDays is then positive.
        for (; y >= 0 && remainDays < 1; y--) {
            for (; m >= 0 && remainDays < 1; m--) {
                
                int[] daysOfMonth = LunaDate.getDaysOfMonthByIndex(y, m);

                if (daysOfMonth.length > 1) {   // 윤달이 있으면,
                    
                    remainDays += daysOfMonth[1];
                    if (remainDays > 0) {
                        tempYear = y + 1799;
                        tempMonth = m + 1;
                        tempDay = remainDays;
                        isLeaf = true;
                        continue;
                        
                    } else {
                        remainDays += daysOfMonth[0];
                        if (remainDays > 0) {
                            tempYear = y + 1799;
                            tempMonth = m + 1;
                            tempDay = remainDays;
                            isLeaf = false;
                            continue;
                        }
                    }
                } else {    // 평달만 있으면
                    remainDays += daysOfMonth[0];
                    
                    if (remainDays > 0) {
                        tempYear = y + 1799;
                        tempMonth = m + 1;
                        tempDay = remainDays;
                        isLeaf = false;
                        continue;
                    }
                }
            }
            
            m = 11; // 반드시 11 로 다시 초기화해야함.
        }
        
        // tempDay stays below 1 only when the walk ran past year index 0 without landing. A
        // landing at index 0 gives year 1799, which setYear rejects.
        unsolved = (tempDay < 1);
        
        if (unsolved) { // true 는 환산할 수 없는 system-day 가 존재할 경우.
            throw new IllegalArgumentException(
                "계산 가능한 날짜 범위를 벗어났습니다. (18000101~" + (LUNA_END_YEAR - 1) + "12DD)");
        }
        
        // These calls revalidate the result and recompute gan, jee and ddi, in the order the
        // setters require.
        setYear(tempYear);
        setMonth(tempMonth, isLeaf);
        setDay(tempDay);
        
        return this;
    }
    
    
    // 두 객체의 날짜를 비교한다.
    // 리턴 : -1 - 앞쪽 날짜가 더 이전이다.
    // 리턴 : 0  - 두 날짜가 서로 같다.
    // 리턴 : 1  - 뒤쪽 날짜가 더 이전이다.
    public int compare(LunaDate another) {
        
        // Packs the date into one int. The leap flag adds 100 above any day, so the slots do not
        // overlap and the leap half orders after every day of the same month's normal half.
        int my = this.year * 100000 + this.month * 1000 + (this.isLeaf ? 100 : 0) + this.day;
        int their = another.year * 100000 + another.month * 1000 + (another.isLeaf ? 100 : 0) + another.day;
        
        if (my < their) {
            return -1;
        } else if (my == their) {
            return 0;
        } else {
            return 1;
        }
    }
    
    
    // 두 날짜간 날짜 수를 구한다. (this 가 더 뒤의 날짜이면 음수로 리턴)
    public int getPeriodDays(LunaDate another) {
        
        // A null argument or an equal date yields 0 without any counting.
        if (another == null || this.equals(another)) {
            return 0;
        }

        int y1 = 0, m1 = 0;
        int d1 = 0;
        boolean l1 = false;
        int y2 = 0, m2 = 0;
        int d2 = 0;
        boolean l2 = false;
        boolean reversed = false;
        
        // The earlier date goes into the 1-variables and the later into the 2-variables, with
        // compare ranking a leap half after its normal half. reversed records a swap so the sign
        // can be flipped at the end.
        if (this.compare(another) < 0) {
            y1 = this.year;
            m1 = this.month;
            d1 = this.day;
            l1 = this.isLeaf;
            y2 = another.year;
            m2 = another.month;
            d2 = another.day;
            l2 = another.isLeaf;         
            reversed = false;
        } else {
            y1 = another.year;
            m1 = another.month;
            d1 = another.day;
            l1 = another.isLeaf;
            y2 = this.year;
            m2 = this.month;
            d2 = this.day;
            l2 = this.isLeaf;
            reversed = true;
        }
        
        int days = 0;
        
        // 년도가 다르면,
        if (y2 > y1) {
            
            // y1 이후 부터 y2 년도의 직전년까지만 계산
            for (int y = y1 + 1; y < y2; y++) {
                days += LunaDate.getDaysOfYear(y);
            }
            
            // y2 년도의 처음부터 뒤쪽 날짜까지 계산
            for (int m = 1; m < m2; m++) {
                // These steps turn the later date into a day number from the start of year y2.
                // They add both halves of each earlier month, then the normal half of month m2
                // when the later date is in its leap half, then d2.
                int[] daysOfMonth = LunaDate.getDaysOfMonth(y2, m);
                days += daysOfMonth[0];
                if (daysOfMonth.length > 1) {
                    days += daysOfMonth[1];
                }
            }
            int[] daysOfMonth = LunaDate.getDaysOfMonth(y2, m2);
            if (l2) {
                days += daysOfMonth[0];
            }
            days += d2;

            // 뒤쪽 날짜를 y1 년도의 말일로 바꿔 놓고 아래에서 계산한다.
            m2 = 12;
            // Year y1's last day is the leap half of month 12 when that month has one; otherwise
            // it is the normal half.
            daysOfMonth = LunaDate.getDaysOfMonth(y1, 12);
            l2 = (daysOfMonth.length > 1) ? true : false;
            d2 = (l2) ? daysOfMonth[1] : daysOfMonth[0];
        }
        
        // 월이 다르면, 뒤쪽 날짜를 앞쪽 달의 말일로 바꿔 놓고 아래에서 계산한다.
        if (m2 > m1) {
            // Trace: from day 10 of month 3 to day 5 of month 5, with a 29-day month 4 and no leap
            // halves, this step adds 29 + 5 = 34. The later date then becomes day 30, the end of a
            // 30-day month 3, and the final step adds 30 - 10 = 20, for 54 in all.
            for (int m = m1 + 1; m < m2; m++) {
                int[] daysOfMonth = LunaDate.getDaysOfMonth(y1, m);
                days += daysOfMonth[0];
                if (daysOfMonth.length > 1) {
                    days += daysOfMonth[1];
                }
            }
            int[] daysOfMonth = LunaDate.getDaysOfMonth(y1, m2);
            if (l2) {
                days += daysOfMonth[0];
            }
            days += d2;
            
            // The later date becomes the last day of month m1, in its leap half if it has one, so
            // the final step measures only the rest of month m1.
            daysOfMonth = LunaDate.getDaysOfMonth(y1, m1);
            l2 = (daysOfMonth.length > 1) ? true : false;
            d2 = (l2) ? daysOfMonth[1] : daysOfMonth[0];
        }

        // 날짜 처리
        // 평-평, 평-윤, 윤-윤 에 따라서 처리를 달리해야한다.
        int[] daysOfMonth = LunaDate.getDaysOfMonth(y1, m1);
        
        if (l1 == l2) { // 평-평, 윤-윤 의 경우.
            days += d2 - d1;
        } else {
            // For example, from day 25 of a 30-day normal half to leap day 4, the count is 5 + 4 =
            // 9.
            if (!l1 && l2) {    // 평-윤 의 경우, 평달의 남은 날을 더한다.
                days += (daysOfMonth[0] - d1);
                days += d2;
            } else {
                throw new RuntimeException("이 에러는 발생할 수 없습니다.");
            }           
        }
        
        // this 가 더 뒤의 날짜인 경우, 음수로 리턴한다.
        if (reversed) {
            days = 0 - days;    
        }
        
        return days;
    }
    
    
    // 필드 값
    public int getYear() { return this.year; }
    public int getMonth() { return this.month; }
    public int getDay() { return this.day; }
    public boolean isLeaf() { return this.isLeaf; }
    public int getDdi() { return this.ddi; }
    /**
     * Dates built by the three-argument constructor keep ddi, gan and jee at 0, so these lookups
     * return the first table entry.
     */
    public String getDdiAsString() { return HANGUL_DDI[this.getDdi()]; }
    public int getGan() { return this.gan; }    
    public String getGanAsString() { return HANJA_GAN[this.getGan()]; } 
    public int getJee() { return this.jee; }
    public String getJeeAsString() { return HANJA_JEE[this.getJee()]; } 
    
    // clone() Method
    @Override
    public Object clone() {
        // Goes through the validating constructor, so gan, jee and ddi are recomputed. It throws
        // IllegalArgumentException for field values the setters reject.
        return new LunaDate(this.year, this.month, this.day, this.isLeaf);
    }
    
    // equals() Method
    @Override
    public boolean equals(Object obj) {
        
        if (obj == null) {
            return false;
        }
        
        // An exact class match is required, so a subclass instance never equals a plain LunaDate.
        if (obj.getClass() != this.getClass()) {
            return false;
        }        
        
        LunaDate another = (LunaDate)obj;
        if (this.year != another.year || this.month != another.month || this.day != another.day || this.isLeaf != another.isLeaf) {
            return false;
        }
        
        return true;
    }
    
    // hashCode() Method
    @Override
    public int hashCode() {
        // Packs the same fields as equals, so equal objects get equal hashes.
        return (this.year * 100000) + (this.month * 1000) + (this.day * 10) + (this.isLeaf ? 1 : 0);
    }
    
    @Override
    public String toString() {
    	// The three AsString getters are called here, so every field value shown in the text goes
    	// through the name tables.
    	StringBuilder buf = new StringBuilder("LunaDateUtils[");
        buf.append("year = ").append(this.year);
        buf.append(", month = ").append(this.month);
        buf.append(", day = ").append(this.day);
        buf.append(", isLeaf = ").append(this.isLeaf);
        buf.append(", gan = ").append(this.getGanAsString());
        buf.append(", jee = ").append(this.getJeeAsString());
        buf.append(", ddi = ").append(this.getDdiAsString());        
        buf.append("]");
        return buf.toString();
    }

    /**
     * 월, 일, 윤달 여부만 비교
     * 
     * @param another
     * @return
     */
    public boolean equalsMonth(LunaDate another) {
    	if (another == null) {
    		return false;
    	}
    	
    	// The year is ignored, so the same month, day and half in any year match, and a null
    	// argument returns false.
    	return !(this.month != another.month || this.day != another.day || this.isLeaf != another.isLeaf);
    }
}
