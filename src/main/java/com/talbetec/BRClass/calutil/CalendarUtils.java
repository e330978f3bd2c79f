/*
 * Holds static per-country holiday tables and a set of static date helpers built on
 * java.util.Calendar. getMonthData drives the main path: it resolves the year and month (negative
 * means current), works out the day count and the weekday of the 1st, then builds one SunDay per
 * day, attaches its lunar date from LunaDate and hands it to getHolly. getHolly picks one table by
 * a numeric country code, finds the rows whose head entry equals the year, and adds a tag for each
 * entry whose month * 100 + day key equals the day; for the Korean code it also adds fixed solar
 * and lunar tags. The text formatters read the shared App.gIndexLanguge on each call, so their
 * output follows whatever language index is set at that moment. The remaining methods shift dates
 * by days or months, convert between DateForm and "y_m_d" text, and compute month lengths.
 */
package com.talbetec.BRClass.calutil;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.util.BRUtil;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * All members are static and the class keeps no instance state. The holiday tables are
 * package-private, non-final static arrays, so any class in the package can read them or change
 * their rows, and getHolly sees such changes on its next call because it reads the arrays directly
 * each time. Each table row is an array of Dates whose first element carries the year in its day
 * field; getHolly depends on that layout, so a new row must keep the year entry first.
 */
public class CalendarUtils {
	/**
	 * Compile-time constants: a public static final int set from a literal is inlined by javac
	 * into every class that reads it, so changing a value here only reaches other classes after
	 * they are recompiled. getHolly writes its switch cases as literals rather than through these
	 * names, so editing a constant here leaves getHolly's tagging unchanged.
	 */
	static public final int sam = 301;
    /**
     * seol_l0, seol_l1 and seol_l2 hold 1231, 101 and 102, the same three numbers that getHolly
     * tests in its lunar switch on lunDay, where each of them is a separate case.
     */
    static public final int seol_l0 = 1231;
    /**
     * Equal to seol_s below; Java rejects two case labels with the same constant value in one
     * switch statement, so seol_l1 and seol_s cannot both label cases of the same switch.
     */
    static public final int seol_l1 = 101;
    static public final int seol_l2 = 102;
    /**
     * 115 matches the only lunar case in getHolly that passes 1 rather than 0 as the first
     * argument to addTag.
     */
    static public final int daebo = 115;
    /**
     * 314 matches a solar case in getHolly that passes 1 as the first argument to addTag.
     */
    static public final int white = 314;
    /**
     * Shares 101 with seol_l1; in getHolly, 101 appears once in the solar switch and once in the
     * lunar switch, which are separate statements, so the repeated value causes no clash there.
     */
    static public final int seol_s = 101;

    /**
     * balen, ticher and geunro, 214, 515 and 501, match solar cases in getHolly that pass 1 to
     * addTag, while child's 505 matches a solar case that passes 0.
     */
    static public final int balen = 214;
    static public final int ticher = 515;
    /**
     * 505 is the only value in this group whose matching solar case in getHolly passes 0 rather
     * than 1.
     */
    static public final int child = 505;
    static public final int geunro = 501;

    /**
     * kowar's 625 matches a solar case in getHolly passing 1, and gwang's 815 a solar case passing
     * 0; 815 is also a lunar case there, so a day whose solar and lunar keys are both 815 receives
     * two tags.
     */
    static public final int kowar = 625;
    static public final int gwang = 815;

    /**
     * gae and han, 1003 and 1009, match solar cases in getHolly that pass 0 to addTag; in that
     * switch 1009 is listed before 1003, which has no effect on matching.
     */
    static public final int gae = 1003;
    static public final int han = 1009;

    /**
     * dokdo's 1025 matches a solar case in getHolly passing 1, and christ's 1225 a solar case
     * passing 0.
     */
    static public final int dokdo = 1025;
    static public final int christ = 1225;

    /**
     * chu0, chu1 and chu2 are three consecutive values, 814 to 816, the same run getHolly tests in
     * its lunar switch; only the middle one, 815, carries a non-empty name there, while 814 and
     * 816 add an empty tag.
     */
    static public final int chu0 = 814;
    /**
     * chu1 equals gwang, so the two names give the same number in arithmetic but cannot both label
     * cases of one switch.
     */
    static public final int chu1 = 815;
    static public final int chu2 = 816;

    /**
     * jehun's 717 and parent's 508 match solar cases in getHolly passing 1, and hyun's 606 matches
     * a solar case passing 0.
     */
    static public final int jehun = 717;
    static public final int hyun = 606;
    /**
     * seok's 408 appears only in getHolly's lunar switch, not the solar one, so it tags the day
     * whose lunar key is 408, and only outside leap months, because getHolly sets lunDay to 0
     * there.
     */
    static public final int seok = 408;
    static public final int parent = 508;

    /**
     * sicmok's 405 matches a solar case in getHolly that passes 1 to addTag.
     */
    static public final int sicmok = 405;

    /**
     * A one-character newline string; as a static final String set from a literal it is a
     * compile-time constant, so other classes that read it get the value inlined when they are
     * compiled.
     */
    static public final String GUBUN = "\n";

    // Each row holds the year first, then that year's dates as MMDD with a label.
    static Dates[][] arrHolyDateKR = {
            {new Dates(2000), new Dates(204, "")},
            {new Dates(2001), new Dates(123, "")},
            {new Dates(2002), new Dates(211, "")},
            {new Dates(2003), new Dates(131, "")},
            {new Dates(2004), new Dates(121, "")},
            {new Dates(2005), new Dates(208, "")},
            {new Dates(2006), new Dates(128, "")},
            {new Dates(2007), new Dates(217, "")},
            {new Dates(2008), new Dates(206, "")},
            {new Dates(2009), new Dates(225, "")},
            {new Dates(2010), new Dates(213, "")},
            {new Dates(2011), new Dates(202, "")},
            {new Dates(2012), new Dates(122, "")},
            {new Dates(2013), new Dates(209, "")},
            {new Dates(2014), new Dates(130, "")},
            {new Dates(2015), new Dates(814, "대체공휴일"), new Dates(929, "대체공휴일")},
            {new Dates(2016), new Dates(210, "대체공휴일"), new Dates(413, "20대총선"), new Dates(506, "임시공휴일"), new Dates(621, "하지", 1), new Dates(717, "초복", 1), new Dates(727, "중복", 1), new Dates(805, "올림픽개막", 1), new Dates(816, "말복", 1), new Dates(1221, "동지", 1)},
            {new Dates(2017), new Dates(127, ""), new Dates(130, "대체공휴일"), new Dates(621, "하지", 1), new Dates(712, "초복", 1), new Dates(722, "중복", 1), new Dates(811, "말복", 1), new Dates(1002, "임시공휴일"), new Dates(1006, "대체공휴일"), new Dates(1222, "동지", 1)},
            {new Dates(2018), new Dates(215, ""), new Dates(507, "대체공휴일"), new Dates(613, "지방선거"), new Dates(621, "하지", 1), new Dates(717, "초복", 1), new Dates(727, "중복", 1), new Dates(816, "말복", 1), new Dates(926, "대체공휴일"), new Dates(1222, "동지", 1)},
            {new Dates(2019), new Dates(204, ""), new Dates(506, "대체공휴일"), new Dates(621, "하지", 1), new Dates(712, "초복", 1), new Dates(722, "중복", 1), new Dates(811, "말복", 1), new Dates(1222, "동지", 1)},
            {new Dates(2020), new Dates(124, ""), new Dates(106, "소한", 2), new Dates(120, "대한", 2), new Dates(127, "대체공휴일"), new Dates(204, "입춘", 2), new Dates(219, "우수", 2), new Dates(305, "경칩", 2), new Dates(320, "춘분", 2), new Dates(404, "청명", 2), new Dates(415, "국회의원선거"), new Dates(419, "곡우", 2), new Dates(505, "입하", 2), new Dates(520, "소만", 2), new Dates(605, "망종", 2), new Dates(621, "하지", 1), new Dates(707, "소서", 2), new Dates(716, "초복", 1), new Dates(722, "대서", 2), new Dates(726, "중복", 1), new Dates(807, "입추", 2), new Dates(815, "말복", 1), new Dates(823, "처서", 2), new Dates(907, "백로", 2), new Dates(922, "추분", 2), new Dates(1008, "한로", 2), new Dates(1023, "상강", 2), new Dates(1107, "입동", 2), new Dates(1122, "소설", 2), new Dates(1207, "대설", 2), new Dates(1221, "동지", 1)},
            {new Dates(2021), new Dates(211, ""), new Dates(105, "소한", 2), new Dates(120, "대한", 2),                                           new Dates(203, "입춘", 2), new Dates(218, "우수", 2), new Dates(305, "경칩", 2), new Dates(320, "춘분", 2), new Dates(404, "청명", 2), new Dates(420, "곡우", 2), new Dates(505, "입하", 2), new Dates(521, "소만", 2), new Dates(605, "망종", 2), new Dates(621, "하지", 1), new Dates(707, "소서", 2), new Dates(711, "초복", 1), new Dates(721, "중복", 1), new Dates(722, "대서", 2), new Dates(807, "입추", 2), new Dates(810, "말복", 1), new Dates(823, "처서", 2), new Dates(907, "백로", 2), new Dates(923, "추분", 2), new Dates(1008, "한로", 2), new Dates(1023, "상강", 2), new Dates(1107, "입동", 2), new Dates(1122, "소설", 2), new Dates(1207, "대설", 2), new Dates(1222, "동지", 1)},
            {new Dates(2022), new Dates(131, ""), new Dates(105, "소한", 2), new Dates(120, "대한", 2), new Dates(204, "입춘", 2), new Dates(219, "우수", 2), new Dates(305, "경칩", 2), new Dates(321, "춘분", 2), new Dates(405, "청명", 2), new Dates(420, "곡우", 2), new Dates(505, "입하", 2), new Dates(521, "소만", 2), new Dates(606, "망종", 2), new Dates(621, "하지", 1), new Dates(707, "소서", 2), new Dates(716, "초복", 1), new Dates(726, "중복", 1), new Dates(723, "대서", 2), new Dates(807, "입추", 2), new Dates(815, "말복", 1), new Dates(823, "처서", 2), new Dates(908, "백로", 2), new Dates(923, "추분", 2), new Dates(1008, "한로", 2), new Dates(1023, "상강", 2), new Dates(1107, "입동", 2), new Dates(1122, "소설", 2), new Dates(1207, "대설", 2), new Dates(1222, "동지", 1)},
            {new Dates(2023), new Dates(121, "")},
            {new Dates(2024), new Dates(209, "")},
            {new Dates(2025), new Dates(128, "")},
            {new Dates(2026), new Dates(216, "")},
            {new Dates(2027), new Dates(206, "")},
            {new Dates(2028), new Dates(125, "")},
            {new Dates(2029), new Dates(212, "")},
            {new Dates(2030), new Dates(202, "")},
            {new Dates(2031), new Dates(122, "")},
            {new Dates(2032), new Dates(210, "")},
            {new Dates(2033), new Dates(130, "")},
            {new Dates(2034), new Dates(218, "")}
    };

    static Dates[][] arrHolyDateUS = {
            {new Dates(2016)},
            {new Dates(2017), new Dates(102, "New Year's Day"), new Dates(116, "Martin Luther King, Jr. Day"),
                    new Dates(220, "George Washington\u2019s Birthday"), new Dates(529, "Memorial Day"),
                    new Dates(704, "Independence Day"), new Dates(904, "Labor Day"), new Dates(1009, "Columbus Day"),
                    new Dates(1110, "Veterans Day"), new Dates(1123, "Thanksgiving Day"), new Dates(1225, "Christmas Day")
            },
            {new Dates(2018), new Dates(101, "New Year's Day"), new Dates(115, "Martin Luther King, Jr. Day"),
                    new Dates(219, "George Washington\u2019s Birthday"), new Dates(528, "Memorial Day"),
                    new Dates(704, "Independence Day"), new Dates(903, "Labor Day"), new Dates(1008, "Columbus Day"),
                    new Dates(1112, "Veterans Day"), new Dates(1122, "Thanksgiving Day"), new Dates(1225, "Christmas Day")
            },
            {new Dates(2019), new Dates(101, "New Year's Day"), new Dates(121, "Martin Luther King, Jr. Day"),
                    new Dates(218, "George Washington\u2019s Birthday"), new Dates(527, "Memorial Day"),
                    new Dates(704, "Independence Day"), new Dates(902, "Labor Day"), new Dates(1014, "Columbus Day"),
                    new Dates(1111, "Veterans Day"), new Dates(1128, "Thanksgiving Day"), new Dates(1225, "Christmas Day")
            },
            {new Dates(2020), new Dates(101, "New Year's Day"), new Dates(120, "Martin Luther King, Jr. Day"),
                    new Dates(217, "George Washington\u2019s Birthday"), new Dates(525, "Memorial Day"),
                new Dates(703, "Observed"), new Dates(704, "Independence Day"), new Dates(907, "Labor Day"),
                    new Dates(1012, "Columbus Day"), new Dates(1111, "Veterans Day"), new Dates(1126, "Thanksgiving Day"), new Dates(1225, "Christmas Day")
            },
            {new Dates(2021), new Dates(101, "New Year's Day"), new Dates(118, "Martin Luther King, Jr. Day"),
                    new Dates(215, "George Washington\u2019s Birthday"), new Dates(531, "Memorial Day"),
                    new Dates(704, "Independence Day"), new Dates(705, "Observed"), new Dates(906, "Labor Day"),
                    new Dates(1011, "Columbus Day"), new Dates(1111, "Veterans Day"), new Dates(1125, "Thanksgiving Day"),
                    new Dates(1225, "Christmas Day"), new Dates(1231, "Observed")
            },
            {new Dates(2022)},
            {new Dates(2023)},
            {new Dates(2024)},
            {new Dates(2025)},
            {new Dates(2026)},
            {new Dates(2027)},
            {new Dates(2028)},
            {new Dates(2029)}
    };

    /**
     * getHolly selects this table for code 7002. Dated rows run from 2017 to 2022, one year
     * further than the US table; each filled row has seven entries, and 1225 and 1226 appear in
     * every one of them, so both days get a tag in each of those six years.
     */
    static Dates[][] arrHolyDateUK = {
            {new Dates(2016)},
            {new Dates(2017), new Dates(102, "New Year's Day"), new Dates(413, "Good Friday"),
                    new Dates(417, "Easter Monday"), new Dates(501, "Early May bank holiday"),
                    new Dates(529, "Spring bank holiday"), new Dates(1225, "Christmas Day"), new Dates(1226, "Boxing Day")
            },
            {new Dates(2018), new Dates(101, "New Year's Day"), new Dates(330, "Good Friday"),
                    new Dates(402, "Easter Monday"), new Dates(507, "Early May bank holiday"),
                    new Dates(528, "Spring bank holiday"), new Dates(1225, "Christmas Day"), new Dates(1226, "Boxing Day")
            },
            {new Dates(2019), new Dates(101, "New Year's Day"), new Dates(419, "Good Friday"),
                    new Dates(422, "Easter Monday"), new Dates(506, "Early May bank holiday"),
                    new Dates(527, "Spring bank holiday"), new Dates(1225, "Christmas Day"), new Dates(1226, "Boxing Day")
            },
            {new Dates(2020), new Dates(101, "New Year's Day"), new Dates(410, "Good Friday"),
                    new Dates(413, "Easter Monday"), new Dates(508, "Early May bank holiday"),
                    new Dates(525, "Spring bank holiday"), new Dates(1225, "Christmas Day"), new Dates(1226, "Boxing Day")
            },
            {new Dates(2021), new Dates(101, "New Year's Day"), new Dates(402, "Good Friday"),
                    new Dates(405, "Easter Monday"), new Dates(503, "Early May bank holiday"),
                    new Dates(531, "Spring bank holiday"), new Dates(1225, "Christmas Day"), new Dates(1226, "Boxing Day")
            },
            {new Dates(2022), new Dates(101, "New Year's Day"), new Dates(415, "Good Friday"),
                    new Dates(418, "Easter Monday"), new Dates(502, "Early May bank holiday"),
                    new Dates(530, "Spring bank holiday"), new Dates(1225, "Christmas Day"), new Dates(1226, "Boxing Day")
            },
            {new Dates(2023)},
            {new Dates(2024)},
            {new Dates(2025)},
            {new Dates(2026)},
            {new Dates(2027)},
            {new Dates(2028)},
            {new Dates(2029)}
    };

    /**
     * getHolly selects this table for code 7008. The 2017 row lists both 101 and 102 under the
     * same name, so both days get that tag, and 2019 and 2020 list 1208 and 1209 under one name as
     * well. The 1225 entry's name begins with a space; getHolly passes tag strings on unchanged,
     * so that space reaches addTag as written.
     */
    static Dates[][] arrHolyDateES = {
            {new Dates(2016)},
            {new Dates(2017), new Dates(101, "Año Nuevo"), new Dates(102, "Año Nuevo"), new Dates(106, "Epifanía del Señor"),
                    new Dates(409, "Domingo de Ramos"), new Dates(414, "Viernes Santo"), new Dates(417, "Lunes de Pascua"),
                    new Dates(501, "Día del Trabajo"), new Dates(507, "El Dia de la Madre"), new Dates(604, "Domingo de Pentecostés"),
                    new Dates(815, "La Asunción de la Virgen"), new Dates(1012, "Día de la Hispanidad"), new Dates(1029, "Horario de verano"),
                    new Dates(1101, "Día de Todos los Santos"), new Dates(1206, "Día de la Constitución Española"),
                    new Dates(1208, "Inmaculada Concepción de María"), new Dates(1224, "Nochebuena"), new Dates(1225, " Navidad")
            },
            {new Dates(2018), new Dates(101, "Año Nuevo"), new Dates(106, "Epifanía del Señor"),
                    new Dates(325, "Domingo de Ramos"), new Dates(330, "Viernes Santo"), new Dates(402, "Lunes de Pascua"),
                    new Dates(501, "Día del Trabajo"), new Dates(506, "El Dia de la Madre"), new Dates(520, "Domingo de Pentecostés"),
                    new Dates(815, "La Asunción de la Virgen"), new Dates(1012, "Día de la Hispanidad"), new Dates(1028, "Horario de verano"),
                    new Dates(1101, "Día de Todos los Santos"), new Dates(1206, "Día de la Constitución Española"),
                    new Dates(1208, "Inmaculada Concepción de María"), new Dates(1224, "Nochebuena"), new Dates(1225, " Navidad")
            },
            {new Dates(2019), new Dates(101, "Año Nuevo"), new Dates(106, "Epifanía del Señor"),
                    new Dates(414, "Domingo de Ramos"), new Dates(419, "Viernes Santo"), new Dates(422, "Lunes de Pascua"),
                    new Dates(501, "Día del Trabajo"), new Dates(505, "El Dia de la Madre"), new Dates(609, "Domingo de Pentecostés"),
                    new Dates(815, "La Asunción de la Virgen"), new Dates(1012, "Día de la Hispanidad"),
                    new Dates(1101, "Día de Todos los Santos"), new Dates(1206, "Día de la Constitución Española"),
                    new Dates(1208, "Inmaculada Concepción de María"), new Dates(1209, "Inmaculada Concepción de María"),
                    new Dates(1224, "Nochebuena"), new Dates(1225, " Navidad")
            },
            {new Dates(2020), new Dates(101, "Año Nuevo"), new Dates(106, "Epifanía del Señor"),
                    new Dates(405, "Domingo de Ramos"), new Dates(410, "Viernes Santo"), new Dates(413, "Lunes de Pascua"),
                    new Dates(501, "Día del Trabajo"), new Dates(503, "El Dia de la Madre"), new Dates(531, "Domingo de Pentecostés"),
                    new Dates(815, "La Asunción de la Virgen"), new Dates(1012, "Día de la Hispanidad"),
                    new Dates(1101, "Día de Todos los Santos"), new Dates(1102, "Observado"), new Dates(1206, "Día de la Constitución Española"),
                    new Dates(1208, "Inmaculada Concepción de María"), new Dates(1209, "Inmaculada Concepción de María"),
                    new Dates(1224, "Nochebuena"), new Dates(1225, " Navidad")
            },
            {new Dates(2021), new Dates(101, "Año Nuevo"), new Dates(106, "Epifanía del Señor"),
                    new Dates(328, "Domingo de Ramos"), new Dates(402, "Viernes Santo"), new Dates(405, "Lunes de Pascua"),
                    new Dates(501, "Día del Trabajo"), new Dates(502, "El Dia de la Madre"), new Dates(523, "Domingo de Pentecostés"),
                    new Dates(815, "La Asunción de la Virgen"), new Dates(816, "Observado"), new Dates(1012, "Día de la Hispanidad"),
                    new Dates(1101, "Día de Todos los Santos"), new Dates(1206, "Día de la Constitución Española"),
                    new Dates(1208, "Inmaculada Concepción de María"), new Dates(1224, "Nochebuena"), new Dates(1225, " Navidad")
            },
            {new Dates(2022)},
            {new Dates(2023)},
            {new Dates(2024)},
            {new Dates(2025)},
            {new Dates(2026)},
            {new Dates(2027)},
            {new Dates(2028)},
            {new Dates(2029)}
    };

	// Table of Russian public holiday dates, grouped by year, as Dates entries.

	static Dates[][] arrHolyDateRU = new Dates[][] {
			{ new Dates(2015) },
			{ new Dates(2016) },
			{ new Dates(2017), new Dates(101, "Новогодние каникулы"), 
				new Dates(102, "Новогодние каникулы"), new Dates(103, "Новогодние каникулы"), 
				new Dates(104, "Новогодние каникулы"), new Dates(105, "Новогодние каникулы"), 
				new Dates(106, "Новогодние каникулы"), new Dates(107, "Новогодние каникулы"), 
				new Dates(108, "Новогодние каникулы"), new Dates(223, "День защитника Отечества"), 
				new Dates(308, "Международный женский день"), new Dates(501, "Праздник Весны и Труда"), 
				new Dates(509, "День Победы"), new Dates(612, "День России"), 
				new Dates(1104, "День народного единства") },
			{ new Dates(2018), new Dates(101, "Новогодние каникулы"), 
				new Dates(102, "Новогодние каникулы"), new Dates(103, "Новогодние каникулы"), 
				new Dates(104, "Новогодние каникулы"), new Dates(105, "Новогодние каникулы"), 
				new Dates(106, "Новогодние каникулы"), new Dates(107, "Новогодние каникулы"), 
				new Dates(108, "Новогодние каникулы"), new Dates(223, "День защитника Отечества"), 
				new Dates(308, "Международный женский день"), new Dates(501, "Праздник Весны и Труда"), 
				new Dates(509, "День Победы"), new Dates(612, "День России"), 
				new Dates(1104, "День народного единства") },
			{ new Dates(2019), new Dates(101, "Новогодние каникулы"), 
				new Dates(102, "Новогодние каникулы"), new Dates(103, "Новогодние каникулы"), 
				new Dates(104, "Новогодние каникулы"), new Dates(105, "Новогодние каникулы"), 
				new Dates(106, "Новогодние каникулы"), new Dates(107, "Новогодние каникулы"), 
				new Dates(108, "Новогодние каникулы"), new Dates(223, "День защитника Отечества"), 
				new Dates(308, "Международный женский день"), new Dates(501, "Праздник Весны и Труда"), 
				new Dates(509, "День Победы"), new Dates(612, "День России"), 
				new Dates(1104, "День народного единства") },
			
			{ new Dates(2020), new Dates(101, "Новогодние каникулы"), 
				new Dates(102, "Новогодние каникулы"), new Dates(103, "Новогодние каникулы"), 
				new Dates(104, "Новогодние каникулы"), new Dates(105, "Новогодние каникулы"), 
				new Dates(106, "Новогодние каникулы"), new Dates(107, "Православное рождество"), 
				new Dates(108, "Новогодняя праздничная неделя"), new Dates(223, "День защитника Отечества"), 
				new Dates(224, "Отмечен"), new Dates(308, "Международный женский день"), 
				new Dates(309, "Отмечен"), new Dates(501, "Праздник Весны и Труда"), 
				new Dates(509, "День Победы"), new Dates(511, "Отмечен"), 
				new Dates(612, "День России"), 
				new Dates(1104, "День народного единства") },
			{ new Dates(2021), new Dates(101, "Новогодние каникулы"), 
				new Dates(104, "Новогодние каникулы"), new Dates(105, "Новогодние каникулы"), 
				new Dates(106, "Новогодние каникулы"), new Dates(107, "Православное рождество"), 
				new Dates(108, "Новогодние каникулы"), new Dates(223, "День защитника Отечества"), 
				new Dates(308, "Международный женский день"), new Dates(501, "Праздник Весны и Труда"), 
				new Dates(503, "Отмечен"), new Dates(509, "День Победы"), 
				new Dates(510, "Отмечен"), 
				new Dates(612, "День России"), new Dates(614, "Отмечен"), 
				new Dates(1104, "День народного единства") },
			{ new Dates(2022)},
			{ new Dates(2023)},
			{ new Dates(2024)},
			{ new Dates(2025)},
			{ new Dates(2026)},
			{ new Dates(2027)},
			{ new Dates(2028)},
			{ new Dates(2029)},
			};


  // Each row is one year: the first entry holds the year, the rest are holidays as (month * 100 + day, name)
  static Dates[][] arrHolyDatePT = new Dates[][] {
	  //holidays in Portugal
			new Dates[] { new Dates(2016) },
			new Dates[] { new Dates(2017),
			  new Dates(101, "Ano Novo"), 
			  new Dates(228, "Entrudo"), // Shrove Tuesday
			  new Dates(414, "Sexta-feira Santa"), // Good Friday      
			  new Dates(416, "Páscoa"), // Easter Sunday
			  new Dates(425, "Dia da Liberdade"), // Freedom Day 
			  new Dates(501, "Dia do Trabalhador"), // Labour Day
			  new Dates(610, "Dia de Portugal"), // Day of Portugal
			  new Dates(615, "Corpo de Deus"), // Corpus Christi
			  new Dates(815, "Assunção de Nossa Senhora"), // Assumption of Mary
			  new Dates(1005, "Implantação da República"), // Republic Day
			  new Dates(1101, "Dia de Todos os Santos"), // All Saints Day
			  new Dates(1201, "Restauração da Independência"), // Independence Restoration Day
			  new Dates(1208, "Imaculada Conceição"), // Immaculate Conception
			  new Dates(1225, "Natal"), // Christmas Day
			},
			new Dates[] { new Dates(2018),
					  new Dates(101, "Ano Novo"), 
					  new Dates(213, "Entrudo"), // Shrove Tuesday
					  new Dates(330, "Sexta-feira Santa"), // Good Friday      
					  new Dates(401, "Páscoa"), // Easter Sunday
					  new Dates(425, "Dia da Liberdade"), // Freedom Day 
					  new Dates(501, "Dia do Trabalhador"), // Labour Day
					  new Dates(610, "Dia de Portugal"), // Day of Portugal
					  new Dates(531, "Corpo de Deus"), // Corpus Christi
					  new Dates(815, "Assunção de Nossa Senhora"), // Assumption of Mary
					  new Dates(1005, "Implantação da República"), // Republic Day
					  new Dates(1101, "Dia de Todos os Santos"), // All Saints Day
					  new Dates(1201, "Restauração da Independência"), // Independence Restoration Day
					  new Dates(1208, "Imaculada Conceição"), // Immaculate Conception
					  new Dates(1225, "Natal"), // Christmas Day
			},
			new Dates[] { new Dates(2019),
					  new Dates(101, "Ano Novo"), 
					  new Dates(305, "Entrudo"), // Shrove Tuesday
					  new Dates(419, "Sexta-feira Santa"), // Good Friday      
					  new Dates(421, "Páscoa"), // Easter Sunday
					  new Dates(425, "Dia da Liberdade"), // Freedom Day 
					  new Dates(501, "Dia do Trabalhador"), // Labour Day
					  new Dates(610, "Dia de Portugal"), // Day of Portugal
					  new Dates(620, "Corpo de Deus"), // Corpus Christi
					  new Dates(815, "Assunção de Nossa Senhora"), // Assumption of Mary
					  new Dates(1005, "Implantação da República"), // Republic Day
					  new Dates(1101, "Dia de Todos os Santos"), // All Saints Day
					  new Dates(1201, "Restauração da Independência"), // Independence Restoration Day
					  new Dates(1208, "Imaculada Conceição"), // Immaculate Conception
					  new Dates(1225, "Natal"), // Christmas Day
			},
			new Dates[] { new Dates(2020),
					  new Dates(101, "Ano Novo"), 
					  new Dates(225, "Entrudo"), // Shrove Tuesday
					  new Dates(410, "Sexta-feira Santa"), // Good Friday      
					  new Dates(412, "Páscoa"), // Easter Sunday
					  new Dates(425, "Dia da Liberdade"), // Freedom Day 
					  new Dates(501, "Dia do Trabalhador"), // Labour Day
					  new Dates(610, "Dia de Portugal"), // Day of Portugal
					  new Dates(611, "Corpo de Deus"), // Corpus Christi
					  new Dates(815, "Assunção de Nossa Senhora"), // Assumption of Mary
					  new Dates(1005, "Implantação da República"), // Republic Day
					  new Dates(1101, "Dia de Todos os Santos"), // All Saints Day
					  new Dates(1201, "Restauração da Independência"), // Independence Restoration Day
					  new Dates(1208, "Imaculada Conceição"), // Immaculate Conception
					  new Dates(1225, "Natal"), // Christmas Day
			},
			new Dates[] { new Dates(2021),
					  new Dates(101, "Ano Novo"), 
					  new Dates(216, "Entrudo"), // Shrove Tuesday
					  new Dates(402, "Sexta-feira Santa"), // Good Friday      
					  new Dates(404, "Páscoa"), // Easter Sunday
					  new Dates(425, "Dia da Liberdade"), // Freedom Day 
					  new Dates(501, "Dia do Trabalhador"), // Labour Day
					  new Dates(610, "Dia de Portugal"), // Day of Portugal
					  new Dates(603, "Corpo de Deus"), // Corpus Christi
					  new Dates(815, "Assunção de Nossa Senhora"), // Assumption of Mary
					  new Dates(1005, "Implantação da República"), // Republic Day
					  new Dates(1101, "Dia de Todos os Santos"), // All Saints Day
					  new Dates(1201, "Restauração da Independência"), // Independence Restoration Day
					  new Dates(1208, "Imaculada Conceição"), // Immaculate Conception
					  new Dates(1225, "Natal"), // Christmas Day
			},
			new Dates[] { new Dates(2022),
					  new Dates(101, "Ano Novo"), 
					  new Dates(301, "Entrudo"), // Shrove Tuesday
					  new Dates(415, "Sexta-feira Santa"), // Good Friday      
					  new Dates(417, "Páscoa"), // Easter Sunday
					  new Dates(425, "Dia da Liberdade"), // Freedom Day 
					  new Dates(501, "Dia do Trabalhador"), // Labour Day
					  new Dates(610, "Dia de Portugal"), // Day of Portugal
					  new Dates(616, "Corpo de Deus"), // Corpus Christi
					  new Dates(815, "Assunção de Nossa Senhora"), // Assumption of Mary
					  new Dates(1005, "Implantação da República"), // Republic Day
					  new Dates(1101, "Dia de Todos os Santos"), // All Saints Day
					  new Dates(1201, "Restauração da Independência"), // Independence Restoration Day
					  new Dates(1208, "Imaculada Conceição"), // Immaculate Conception
					  new Dates(1225, "Natal"), // Christmas Day
			},
			new Dates[] { new Dates(2023) },
			new Dates[] { new Dates(2024) },
			new Dates[] { new Dates(2025) },
			new Dates[] { new Dates(2026) },
			new Dates[] { new Dates(2027) },
			new Dates[] { new Dates(2028) },
			new Dates[] { new Dates(2029) },
	};
  /**
   * getHolly selects this table for code 7003, with six filled rows from 2017 to 2022. A
   * substitute day is its own entry next to the day it follows, such as 211 and 212 in 2018, so
   * each of the two days is matched on its own. Only the quoted string is stored and tagged; the
   * trailing line comments are not part of the data.
   */
  static Dates[][] arrHolyDateJP = new Dates[][] {
	//holidays in Japan
			new Dates[] { new Dates(2016) },
			new Dates[] { new Dates(2017), 
					  new Dates(101, "元日"),  //New Year's Day
					  new Dates(102, "振替元日"),  //New Year's Day (Substitution)
					  new Dates(109, "成人の日"),  //Coming of Age Day
					  new Dates(211, "建国記念日"),  //Foundation Day
					  new Dates(320, "春分の日"),  //Spring Equinox Day
					  new Dates(429, "昭和の日"),  //Shouwa Day
					  new Dates(503, "憲法記念日"),  //Constitution Day
					  new Dates(504, "みどりの日"),  //Greenery Day
					  new Dates(505, "こどもの日"),  //Children's Day
					  new Dates(717, "海の日"),  //Marine Day
					  new Dates(811, "山の日"),  //Mountain Day
					  new Dates(918, "敬老の日"),  //Respect for the Aged Day
					  new Dates(923, "秋分の日"),  //Autumnal Equinox Day
					  new Dates(1009, "体育の日"),  //Health and Sports Day
					  new Dates(1103, "文化の日"),  //Culture Day
					  new Dates(1123, "勤労感謝日"),  //Labor Thanksgiving Day
					  new Dates(1223, "天皇誕生日"),  //Emperor's Birthday
			},
			new Dates[] { new Dates(2018), 
					  new Dates(101, "元日"),  //New Year's Day
					  new Dates(108, "成人の日"),  //Coming of Age Day
					  new Dates(211, "建国記念日"),  //Foundation Day
					  new Dates(212, "振替休日"),  //Substitute Holiday
					  new Dates(321, "春分の日"),  //Spring Equinox Day
					  new Dates(429, "昭和の日"),  //Shouwa Day
					  new Dates(430, "振替休日"),  //Substitute Holiday
					  new Dates(503, "憲法記念日"),  //Constitution Day
					  new Dates(504, "みどりの日"),  //Greenery Day
					  new Dates(505, "こどもの日"),  //Children's Day
					  new Dates(716, "海の日"),  //Marine Day
					  new Dates(811, "山の日"),  //Mountain Day
					  new Dates(917, "敬老の日"),  //Respect for the Aged Day
					  new Dates(923, "秋分の日"),  //Autumnal Equinox Day
					  new Dates(924, "振替休日"),  //Substitute Holiday
					  new Dates(1008, "体育の日"),  //Health and Sports Day
					  new Dates(1103, "文化の日"),  //Culture Day
					  new Dates(1123, "勤労感謝日"),  //Labor Thanksgiving Day
					  new Dates(1223, "天皇誕生日"),  //Emperor's Birthday
					  new Dates(1224, "振替休日"),  //Substitute Holiday
			},
			new Dates[] { new Dates(2019), 
					  new Dates(101, "元日"),  //New Year's Day
					  new Dates(114, "成人の日"),  //Coming of Age Day
					  new Dates(211, "建国記念日"),  //Foundation Day
					  new Dates(321, "春分の日"),  //Spring Equinox Day
					  new Dates(429, "昭和の日"),  //Shouwa Day
					  new Dates(503, "憲法記念日"),  //Constitution Day
					  new Dates(504, "みどりの日"),  //Greenery Day
					  new Dates(505, "こどもの日"),  //Children's Day
					  new Dates(715, "海の日"),  //Marine Day
					  new Dates(811, "山の日"),  //Mountain Day
					  new Dates(812, "振替休日"),  //Substitute Holiday
					  new Dates(916, "敬老の日"),  //Respect for the Aged Day
					  new Dates(923, "秋分の日"),  //Autumnal Equinox Day
					  new Dates(1014, "体育の日"),  //Health and Sports Day
					  new Dates(1103, "文化の日"),  //Culture Day
					  new Dates(1104, "振替休日"),  //Substitute Holiday
					  new Dates(1123, "勤労感謝日"),  //Labor Thanksgiving Day
			},
			new Dates[] { new Dates(2020), 
					  new Dates(101, "元日"),  //New Year's Day
					  new Dates(113, "成人の日"),  //Coming of Age Day
					  new Dates(211, "建国記念日"),  //Foundation Day
					  new Dates(223, "天皇誕生日"),  //Emperor's Birthday
					  new Dates(224, "振替休日"),  //Emperor's Birthday (Substitution)
					  new Dates(320, "春分の日"),  //Spring Equinox Day
					  new Dates(429, "昭和の日"),  //Shouwa Day
					  new Dates(503, "憲法記念日"),  //Constitution Day
					  new Dates(504, "みどりの日"),  //Greenery Day
					  new Dates(505, "こどもの日"),  //Children's Day
					  new Dates(506, "振替休日"),  //Substitute Holiday
					  new Dates(723, "海の日"),  //Marine Day
					  new Dates(724, "スポーツの日"),  //Sports Day
					  new Dates(810, "山の日"),  //Mountain Day
					  new Dates(921, "敬老の日"),  //Respect for the Aged Day
					  new Dates(922, "秋分の日"),  //Autumnal Equinox Day
					  new Dates(1103, "文化の日"),  //Culture Day
					  new Dates(1123, "勤労感謝日"),  //Labor Thanksgiving Day
			},
			new Dates[] { new Dates(2021), 
					  new Dates(101, "元日"),  //New Year's Day
					  new Dates(111, "成人の日"),  //Coming of Age Day
					  new Dates(211, "建国記念日"),  //Foundation Day
					  new Dates(223, "天皇誕生日"),  //Emperor's Birthday
					  new Dates(320, "春分の日"),  //Spring Equinox Day
					  new Dates(429, "昭和の日"),  //Shouwa Day
					  new Dates(503, "憲法記念日"),  //Constitution Day
					  new Dates(504, "みどりの日"),  //Greenery Day
					  new Dates(505, "こどもの日"),  //Children's Day
					  new Dates(719, "海の日"),  //Marine Day
					  new Dates(811, "山の日"),  //Mountain Day
					  new Dates(920, "敬老の日"),  //Respect for the Aged Day
					  new Dates(923, "秋分の日"),  //Autumnal Equinox Day
					  new Dates(1011, "体育の日"),  //Health and Sports Day
					  new Dates(1103, "文化の日"),  //Culture Day
					  new Dates(1123, "勤労感謝日"),  //Labor Thanksgiving Day
			},
			new Dates[] { new Dates(2022), 
					  new Dates(101, "元日"),  //New Year's Day
					  new Dates(110, "成人の日"),  //Coming of Age Day
					  new Dates(211, "建国記念日"),  //Foundation Day
					  new Dates(223, "天皇誕生日"),  //Emperor's Birthday
					  new Dates(321, "春分の日"),  //Spring Equinox Day
					  new Dates(429, "昭和の日"),  //Shouwa Day
					  new Dates(503, "憲法記念日"),  //Constitution Day
					  new Dates(504, "みどりの日"),  //Greenery Day
					  new Dates(505, "こどもの日"),  //Children's Day
					  new Dates(718, "海の日"),  //Marine Day
					  new Dates(811, "山の日"),  //Mountain Day
					  new Dates(919, "敬老の日"),  //Respect for the Aged Day
					  new Dates(923, "秋分の日"),  //Autumnal Equinox Day
					  new Dates(1010, "体育の日"),  //Health and Sports Day
					  new Dates(1103, "文化の日"),  //Culture Day
					  new Dates(1123, "勤労感謝日"),  //Labor Thanksgiving Day
			},
			new Dates[] { new Dates(2023) },
			new Dates[] { new Dates(2024) },
			new Dates[] { new Dates(2025) },
			new Dates[] { new Dates(2026) },
			new Dates[] { new Dates(2027) },
			new Dates[] { new Dates(2028) },
			new Dates[] { new Dates(2029) },
	  };
  
  /**
   * getHolly selects this table for code 7004. Every filled row from 2017 to 2022 has nine
   * entries, with 101, 501, 1003, 1225 and 1226 at the same key each year and the other four keys
   * moving from year to year.
   */
  static Dates[][] arrHolyDateDE = new Dates[][] {
	  //holidays in Germany
			new Dates[] { new Dates(2016) },
			new Dates[] { new Dates(2017), 
					  new Dates(101, "Neujahrstag"),           // New Year's Day
					  new Dates(414, "Karfreitag"),           // Good Friday
					  new Dates(417, "Ostermontag"),          // Easter Monday
					  new Dates(501, "Tag der Arbeit"),        // Labor Day
					  new Dates(525, "Christi Himmelfahrt"),  // Ascension Thursday
					  new Dates(605, "Pfingstmontag"),         // Whit Monday
					  new Dates(1003, "Tag der Deutschen Einheit"),//German Unity Day
					  new Dates(1225, "Weihnachtstag"),       //Christmas Day
					  new Dates(1226, "Zweiter Weihnachtsfeiertag"),         // Boxing Day
			},
			new Dates[] { new Dates(2018), 
					  new Dates(101, "Neujahrstag"),           // New Year's Day
					  new Dates(330, "Karfreitag"),           // Good Friday
					  new Dates(402, "Ostermontag"),          // Easter Monday
					  new Dates(501, "Tag der Arbeit"),        // Labor Day
					  new Dates(510, "Christi Himmelfahrt"),  // Ascension Thursday
					  new Dates(521, "Pfingstmontag"),         // Whit Monday
					  new Dates(1003, "Tag der Deutschen Einheit"),//German Unity Day
					  new Dates(1225, "Weihnachtstag"),       //Christmas Day
					  new Dates(1226, "Zweiter Weihnachtsfeiertag"),         // Boxing Day
			},
			new Dates[] { new Dates(2019), 
					  new Dates(101, "Neujahrstag"),           // New Year's Day
					  new Dates(419, "Karfreitag"),           // Good Friday
					  new Dates(422, "Ostermontag"),          // Easter Monday
					  new Dates(501, "Tag der Arbeit"),        // Labor Day
					  new Dates(530, "Christi Himmelfahrt"),  // Ascension Thursday
					  new Dates(610, "Pfingstmontag"),         // Whit Monday
					  new Dates(1003, "Tag der Deutschen Einheit"),//German Unity Day
					  new Dates(1225, "Weihnachtstag"),       //Christmas Day
					  new Dates(1226, "Zweiter Weihnachtsfeiertag"),         // Boxing Day
			},
			new Dates[] { new Dates(2020), 
					  new Dates(101, "Neujahrstag"),           // New Year's Day
					  new Dates(410, "Karfreitag"),           // Good Friday
					  new Dates(413, "Ostermontag"),          // Easter Monday
					  new Dates(501, "Tag der Arbeit"),        // Labor Day
					  new Dates(521, "Christi Himmelfahrt"),  // Ascension Thursday
					  new Dates(601, "Pfingstmontag"),         // Whit Monday
					  new Dates(1003, "Tag der Deutschen Einheit"),//German Unity Day
					  new Dates(1225, "Weihnachtstag"),       //Christmas Day
					  new Dates(1226, "Zweiter Weihnachtsfeiertag"),         // Boxing Day
			},
			new Dates[] { new Dates(2021), 
					  new Dates(101, "Neujahrstag"),           // New Year's Day
					  new Dates(402, "Karfreitag"),           // Good Friday
					  new Dates(405, "Ostermontag"),          // Easter Monday
					  new Dates(501, "Tag der Arbeit"),        // Labor Day
					  new Dates(513, "Christi Himmelfahrt"),  // Ascension Thursday
					  new Dates(524, "Pfingstmontag"),         // Whit Monday
					  new Dates(1003, "Tag der Deutschen Einheit"),//German Unity Day
					  new Dates(1225, "Weihnachtstag"),       //Christmas Day
					  new Dates(1226, "Zweiter Weihnachtsfeiertag"),         // Boxing Day
			},
			new Dates[] { new Dates(2022), 
					  new Dates(101, "Neujahrstag"),           // New Year's Day
					  new Dates(415, "Karfreitag"),           // Good Friday
					  new Dates(418, "Ostermontag"),          // Easter Monday
					  new Dates(501, "Tag der Arbeit"),        // Labor Day
					  new Dates(526, "Christi Himmelfahrt"),  // Ascension Thursday
					  new Dates(605, "Pfingstmontag"),         // Whit Monday
					  new Dates(1003, "Tag der Deutschen Einheit"),//German Unity Day
					  new Dates(1225, "Weihnachtstag"),       //Christmas Day
					  new Dates(1226, "Zweiter Weihnachtsfeiertag"),         // Boxing Day
			},
			new Dates[] { new Dates(2023) },
			new Dates[] { new Dates(2024) },
			new Dates[] { new Dates(2025) },
			new Dates[] { new Dates(2026) },
			new Dates[] { new Dates(2027) },
			new Dates[] { new Dates(2028) },
			new Dates[] { new Dates(2029) },
	  };

	/**
	 * Static tables of public holiday dates for several countries, one row per year. The first
	 * entry of a row gives the year; the others give the date as month * 100 + day with its name.
	 */

  static Dates[][] arrHolyDateFI = 
  {
    { new Dates(2015) }, 
    { new Dates(2016) }, 
    { new Dates(2017), new Dates(101 , "Uudenvuodenpäivä "), new Dates(106 , "Loppiainen"), new Dates(414 , "Pitkäperjantai "), new Dates(416 , "Pääsiäispäivä "), new Dates(417 , "2.pääsiäispäivä"), 
      new Dates(501 , "Vappu"), new Dates(514 , "Äitienpäivä"), new Dates(525 , "Helatorstai "), new Dates(604 , "Helluntai "), new Dates(623 , "Juhannusaatto "), new Dates(624 , "Juhannuspäivä "), 
      new Dates(1104, "Pyhäinpäivä "), new Dates(1112, "Isänpäivä "), new Dates(1206, "Itsenäisyyspäivä "), new Dates(1224, "Jouluaatto"), new Dates(1225, "Joulupäivä"), new Dates(1226, "Tapaninpäivä") },
    { new Dates(2018), new Dates(101 , "Uudenvuodenpäivä "), new Dates(106 , "Loppiainen"), new Dates(330 , "Pitkäperjantai "), new Dates(401 , "Pääsiäispäivä "), new Dates(402 , "2.pääsiäispäivä"), 
      new Dates(501 , "Vappu"), new Dates(513 , "Äitienpäivä "), new Dates(510 , "Helatorstai"), new Dates(520 , "Helluntai "), new Dates(622 , "Juhannusaatto "), new Dates(623 , "Juhannuspäivä "), 
      new Dates(1103, "Pyhäinpäivä"), new Dates(1111, "Isänpäivä "), new Dates(1206, "Itsenäisyyspäivä "), new Dates(1224, "Jouluaatto"), new Dates(1225, "Joulupäivä"), new Dates(1226, "Tapaninpäivä") },
    { new Dates(2019), new Dates(101 , "Uudenvuodenpäivä "), new Dates(106 , "Loppiainen"), new Dates(419 , "Pitkäperjantai "), new Dates(421 , "Pääsiäispäivä "), new Dates(422 , "2.pääsiäispäivä"), 
      new Dates(501 , "Vappu"), new Dates(512 , "Äitienpäivä"), new Dates(530 , "Helatorstai "), new Dates(609 , "Helluntai "), new Dates(621 , "Juhannusaatto "), new Dates(622 , "Juhannuspäivä "), 
      new Dates(1102, "Pyhäinpäivä"), new Dates(1110, "Isänpäivä "), new Dates(1206, "Itsenäisyyspäivä "), new Dates(1224, "Jouluaatto"), new Dates(1225, "Joulupäivä"), new Dates(1226, "Tapaninpäivä") },
    { new Dates(2020), new Dates(101 , "Uudenvuodenpäivä "), new Dates(106 , "Loppiainen"), new Dates(410 , "Pitkäperjantai "), new Dates(412 , "Pääsiäispäivä "), new Dates(413 , "2.pääsiäispäivä"), 
      new Dates(501 , "Vappu"), new Dates(510 , "Äitienpäivä"), new Dates(521 , "Helatorstai "), new Dates(531 , "Helluntai "), new Dates(619 , "Juhannusaatto "), new Dates(620 , "Juhannuspäivä "), 
      new Dates(1031, "Pyhäinpäivä"), new Dates(1108, "Isänpäivä "), new Dates(1206, "Itsenäisyyspäivä "), new Dates(1224, "Jouluaatto"), new Dates(1225, "Joulupäivä"), new Dates(1226, "Tapaninpäivä") },
    { new Dates(2021), new Dates(101 , "Uudenvuodenpäivä "), new Dates(106 , "Loppiainen"), new Dates(402 , "Pitkäperjantai "), new Dates(404 , "Pääsiäispäivä "), new Dates(405 , "2.pääsiäispäivä"), 
      new Dates(501 , "Vappu"), new Dates(509 , "Äitienpäivä"), new Dates(513 , "Helatorstai "), new Dates(523 , "Helluntai "), new Dates(625 , "Juhannusaatto "), new Dates(626 , "Juhannuspäivä "), 
      new Dates(1106, "Pyhäinpäivä"), new Dates(1114, "Isänpäivä "), new Dates(1206, "Itsenäisyyspäivä "), new Dates(1224, "Jouluaatto"), new Dates(1225, "Joulupäivä"), new Dates(1226, "Tapaninpäivä") },
    { new Dates(2022), new Dates(101 , "Uudenvuodenpäivä "), new Dates(106 , "Loppiainen"), new Dates(415 , "Pitkäperjantai "), new Dates(417 , "Pääsiäispäivä "), new Dates(418 , "2.pääsiäispäivä"), 
      new Dates(501 , "Vappu"), new Dates(508 , "Äitienpäivä"), new Dates(526 , "Helatorstai "), new Dates(605 , "Helluntai "), new Dates(624 , "Juhannusaatto "), new Dates(625 , "Juhannuspäivä "), 
      new Dates(1105, "Pyhäinpäivä"), new Dates(1114, "Isänpäivä "), new Dates(1206, "Itsenäisyyspäivä "), new Dates(1224, "Jouluaatto"), new Dates(1225, "Joulupäivä"), new Dates(1226, "Tapaninpäivä") },
    { new Dates(2023) }, 
    { new Dates(2024) }, 
    { new Dates(2025) }, 
    { new Dates(2026) }, 
    { new Dates(2027) }, 
    { new Dates(2028) }, 
    { new Dates(2029) }
  };

  /**
   * getHolly selects this table for code 7014. Rows 2017 to 2022 each hold twelve entries; three
   * keys change between years and the other nine are the same every year, so a change to a fixed
   * day has to be repeated in each row.
   */
  static Dates[][] arrHolyDateEE = 
  {
    { new Dates(2016) }, 
    { new Dates(2017), new Dates(101, "Uusaasta"), new Dates(224, "Iseseisvuspäev"), new Dates(414, "Suur reede"), new Dates(416, "Ülestõusmispühad"), new Dates(501, "Kevadpüha"), 
      new Dates(604, "Nelipüha"), new Dates(623, "Võidupüha"), new Dates(624, "Jaanipäev"), new Dates(820, "taasiseseisvumispäev"), new Dates(1224, "Jõululaupäev"), new Dates(1225, "Jõulud"), 
      new Dates(1226, "Teine jõulupüha") },
    { new Dates(2018), new Dates(101, "Uusaasta"), new Dates(224, "Iseseisvuspäev"), new Dates(330, "Suur reede"), new Dates(401, "Ülestõusmispühad"), new Dates(501, "Kevadpüha"), 
      new Dates(520, "Nelipüha"), new Dates(623, "Võidupüha"), new Dates(624, "Jaanipäev"), new Dates(820, "taasiseseisvumispäev"), new Dates(1224, "Jõululaupäev"), new Dates(1225, "Jõulud"), 
      new Dates(1226, "Teine jõulupüha") },
    { new Dates(2019), new Dates(101, "Uusaasta"), new Dates(224, "Iseseisvuspäev"), new Dates(419, "Suur reede"), new Dates(421, "Ülestõusmispühad"), new Dates(501, "Kevadpüha"), 
      new Dates(609, "Nelipüha"), new Dates(623, "Võidupüha"), new Dates(624, "Jaanipäev"), new Dates(820, "taasiseseisvumispäev"), new Dates(1224, "Jõululaupäev"), new Dates(1225, "Jõulud"), 
      new Dates(1226, "Teine jõulupüha") },
    { new Dates(2020), new Dates(101, "Uusaasta"), new Dates(224, "Iseseisvuspäev"), new Dates(410, "Suur reede"), new Dates(412, "Ülestõusmispühad"), new Dates(501, "Kevadpüha"), 
      new Dates(531, "Nelipüha"), new Dates(623, "Võidupüha"), new Dates(624, "Jaanipäev"), new Dates(820, "taasiseseisvumispäev"), new Dates(1224, "Jõululaupäev"), new Dates(1225, "Jõulud"), 
      new Dates(1226, "Teine jõulupüha") },
    { new Dates(2021), new Dates(101, "Uusaasta"), new Dates(224, "Iseseisvuspäev"), new Dates(402, "Suur reede"), new Dates(404, "Ülestõusmispühad"), new Dates(501, "Kevadpüha"), 
      new Dates(523, "Nelipüha"), new Dates(623, "Võidupüha"), new Dates(624, "Jaanipäev"), new Dates(820, "taasiseseisvumispäev"), new Dates(1224, "Jõululaupäev"), new Dates(1225, "Jõulud"), 
      new Dates(1226, "Teine jõulupüha") },
    { new Dates(2022), new Dates(101, "Uusaasta"), new Dates(224, "Iseseisvuspäev"), new Dates(415, "Suur reede"), new Dates(417, "Ülestõusmispühad"), new Dates(501, "Kevadpüha"), 
      new Dates(605, "Nelipüha"), new Dates(623, "Võidupüha"), new Dates(624, "Jaanipäev"), new Dates(820, "taasiseseisvumispäev"), new Dates(1224, "Jõululaupäev"), new Dates(1225, "Jõulud"), 
      new Dates(1226, "Teine jõulupüha") },
    { new Dates(2023) }, 
    { new Dates(2024) }, 
    { new Dates(2025) }, 
    { new Dates(2026) }, 
    { new Dates(2027) }, 
    { new Dates(2028) }, 
    { new Dates(2029) }
  };

  /**
   * getHolly selects this table for code 7005. Rows 2017 to 2021 each hold thirteen entries, and
   * the 2022 row holds only the year, unlike the German table, which fills 2022, so no Austrian
   * tag is produced for 2022.
   */
  static Dates[][] arrHolyDateAT = 
  {
    { new Dates(2016) }, 
    { new Dates(2017), new Dates(101, "Neujahrstag"), new Dates(106, "Heilige Drei Koenige"), new Dates(417, "Ostermontag"), new Dates(501, "Tag der Arbeit"), new Dates(525, "Christi Himmelfahrt"), 
      new Dates(605, "Pfingstmontag"), new Dates(615, "Fronleichnam"), new Dates(815, "Maria Himmelfahrt"), new Dates(1026, "Nationalfeiertag"), new Dates(1101, "Allerheiligen"), new Dates(1208, "Maria Empfaengnis"), 
      new Dates(1225, "Christtag"), new Dates(1226, "Stephanitag") },
    { new Dates(2018), new Dates(101, "Neujahrstag"), new Dates(106, "Heilige Drei Koenige"), new Dates(402, "Ostermontag"), new Dates(501, "Tag der Arbeit"), new Dates(510, "Christi Himmelfahrt"), 
      new Dates(521, "Pfingstmontag"), new Dates(531, "Fronleichnam"), new Dates(815, "Maria Himmelfahrt"), new Dates(1026, "Nationalfeiertag"), new Dates(1101, "Allerheiligen"), new Dates(1208, "Maria Empfaengnis"), 
      new Dates(1225, "Christtag"), new Dates(1226, "Stephanitag") },
    { new Dates(2019), new Dates(101, "Neujahrstag"), new Dates(106, "Heilige Drei Koenige"), new Dates(422, "Ostermontag"), new Dates(501, "Tag der Arbeit"), new Dates(530, "Christi Himmelfahrt"), 
      new Dates(610, "Pfingstmontag"), new Dates(620, "Fronleichnam"), new Dates(815, "Maria Himmelfahrt"), new Dates(1026, "Nationalfeiertag"), new Dates(1101, "Allerheiligen"), new Dates(1208, "Maria Empfaengnis"), 
      new Dates(1225, "Christtag"), new Dates(1226, "Stephanitag") },
    { new Dates(2020), new Dates(101, "Neujahrstag"), new Dates(106, "Heilige Drei Koenige"), new Dates(413, "Ostermontag"), new Dates(501, "Tag der Arbeit"), new Dates(521, "Christi Himmelfahrt"), 
      new Dates(601, "Pfingstmontag"), new Dates(611, "Fronleichnam"), new Dates(815, "Maria Himmelfahrt"), new Dates(1026, "Nationalfeiertag"), new Dates(1101, "Allerheiligen"), new Dates(1208, "Maria Empfaengnis"), 
      new Dates(1225, "Christtag"), new Dates(1226, "Stephanitag") },
    { new Dates(2021), new Dates(101, "Neujahrstag"), new Dates(106, "Heilige Drei Koenige"), new Dates(405, "Ostermontag"), new Dates(501, "Tag der Arbeit"), new Dates(513, "Christi Himmelfahrt"), 
      new Dates(524, "Pfingstmontag"), new Dates(603, "Fronleichnam"), new Dates(815, "Maria Himmelfahrt"), new Dates(1026, "Nationalfeiertag"), new Dates(1101, "Allerheiligen"), new Dates(1208, "Maria Empfaengnis"), 
      new Dates(1225, "Christtag"), new Dates(1226, "Stephanitag") },
    { new Dates(2022) }, 
    { new Dates(2023) }, 
    { new Dates(2024) }, 
    { new Dates(2025) }, 
    { new Dates(2026) }, 
    { new Dates(2027) }, 
    { new Dates(2028) }, 
    { new Dates(2029) }
  };

  /**
   * getHolly selects this table for code 7013, with rows 2017 to 2021 filled. Some years add an
   * extra entry for a moved day, such as 102 in 2017 and 128 in 2019, and each such entry tags
   * only its own day. Names are stored exactly as written, including their spelling.
   */
  static Dates[][] arrHolyDateAU = 
  {
    { new Dates(2016) }, 
    { new Dates(2017), new Dates(101, "New Year's Day"), new Dates(102, "New Year's Day Observed"), new Dates(126, "Australia Day"), new Dates(414, "Good Friday"), new Dates(415, "Holy Saturday"), 
      new Dates(416, "Easter Sunday"), new Dates(417, "Easter Monday"), new Dates(425, "Anzac Day"), new Dates(612, "Queen's Birthday"), new Dates(1002, "Labour Day"), new Dates(1224, "Creistmas Eve"), 
      new Dates(1225, "Christmas Day"), new Dates(1226, "Boxing Day"), new Dates(1231, "New Year's Eve") },
    { new Dates(2018), new Dates(101, "New Year's Day"), new Dates(126, "Australia Day"), new Dates(330, "Good Friday"), new Dates(331, "Holy Saturday"), new Dates(401, "Easter Sunday"), 
      new Dates(402, "Easter Monday"), new Dates(425, "Anzac Day"), new Dates(612, "Queen's Birthday"), new Dates(1001, "Labour Day"), new Dates(1224, "Creistmas Eve"), new Dates(1225, "Christmas Day"), 
      new Dates(1226, "Boxing Day"), new Dates(1231, "New Year's Eve") },
    { new Dates(2019), new Dates(101, "New Year's Day"), new Dates(126, "Australia Day"), new Dates(128, "Australia Day Observed"), new Dates(419, "Good Friday"), new Dates(420, "Holy Saturday"), 
      new Dates(421, "Easter Sunday"), new Dates(422, "Easter Monday"), new Dates(425, "Anzac Day"), new Dates(610, "Queen's Birthday"), new Dates(1007, "Labour Day"), new Dates(1224, "Creistmas Eve"), 
      new Dates(1225, "Christmas Day"), new Dates(1226, "Boxing Day"), new Dates(1231, "New Year's Eve") },
    { new Dates(2020), new Dates(101, "New Year's Day"), new Dates(126, "Australia Day"), new Dates(410, "Good Friday"), new Dates(411, "Holy Saturday"), new Dates(412, "Easter Sunday"), 
      new Dates(413, "Easter Monday"), new Dates(425, "Anzac Day"), new Dates(608, "Queen's Birthday"), new Dates(1005, "Labour Day"), new Dates(1224, "Creistmas Eve"), new Dates(1225, "Christmas Day"), 
      new Dates(1226, "Boxing Day"), new Dates(1231, "New Year's Eve") },
    { new Dates(2021), new Dates(101, "New Year's Day"), new Dates(126, "Australia Day"), new Dates(402, "Good Friday"), new Dates(403, "Holy Saturday"), new Dates(404, "Easter Sunday"), 
      new Dates(405, "Easter Monday"), new Dates(425, "Anzac Day"), new Dates(1004, "Queen's Birthday"), new Dates(1111, "Remembrance Day"), new Dates(1224, "Creistmas Eve"), new Dates(1225, "Christmas Day"), 
      new Dates(1226, "Boxing Day"), new Dates(1231, "New Year's Eve") },
    { new Dates(2022) }, 
    { new Dates(2023) }, 
    { new Dates(2024) }, 
    { new Dates(2025) }, 
    { new Dates(2026) }, 
    { new Dates(2027) }, 
    { new Dates(2028) }, 
    { new Dates(2029) }
  };


	// Public holiday dates for Italy, France, the Czech Republic and Poland, by year.
	// Each row starts with the year, followed by entries keyed as month * 100 + day.
	static Dates arrHolyDateIT[][] = {{ new Dates(2016) }
									 ,{ new Dates(2017)
											 ,new Dates(101, "Capodanno")
											 ,new Dates(106, "La Befana")
											 ,new Dates(417, "Pasquetta")
											 ,new Dates(425, "Liberazione")
											 ,new Dates(501, "Festa del Lavoro")
											 ,new Dates(602, "Festa della Repubblica")
											 ,new Dates(815, "Ferragosto")
											 ,new Dates(1101, "Ognissanti")
											 ,new Dates(1208, "Immacolata Concezione")
											 ,new Dates(1225, "Natale")
											 ,new Dates(1226, "Santo Stefano")
									  	  }
									 ,{ new Dates(2018)
										     ,new Dates(101, "Capodanno")
											 ,new Dates(106, "La Befana")
											 ,new Dates(402, "Pasquetta")
											 ,new Dates(425, "Liberazione")
											 ,new Dates(501, "Festa del Lavoro")
											 ,new Dates(602, "Festa della Repubblica")
											 ,new Dates(815, "Ferragosto")
											 ,new Dates(1101, "Ognissanti")
											 ,new Dates(1208, "Immacolata Concezione")
											 ,new Dates(1225, "Natale")
											 ,new Dates(1226, "Santo Stefano")
									   } 
									 ,{ new Dates(2019)
											 ,new Dates(101, "Capodanno")
											 ,new Dates(106, "La Befana")
											 ,new Dates(422, "Pasquetta")
											 ,new Dates(425, "Liberazione")
											 ,new Dates(501, "Festa del Lavoro")
											 ,new Dates(602, "Festa della Repubblica")
											 ,new Dates(815, "Ferragosto")
											 ,new Dates(1101, "Ognissanti")
											 ,new Dates(1208, "Immacolata Concezione")
											 ,new Dates(1225, "Natale")
											 ,new Dates(1226, "Santo Stefano")
									   }
							 		 ,{ new Dates(2020)
											 ,new Dates(101, "Capodanno")
											 ,new Dates(106, "La Befana")
											 ,new Dates(413, "Pasquetta")
											 ,new Dates(425, "Liberazione")
											 ,new Dates(501, "Festa del Lavoro")
											 ,new Dates(602, "Festa della Repubblica")
											 ,new Dates(815, "Ferragosto")
											 ,new Dates(1101, "Ognissanti")
											 ,new Dates(1208, "Immacolata Concezione")
											 ,new Dates(1225, "Natale")
											 ,new Dates(1226, "Santo Stefano")
										  }
									 ,{ new Dates(2021)
											 ,new Dates(101, "Capodanno")
											 ,new Dates(106, "La Befana")
											 ,new Dates(405, "Pasquetta")
											 ,new Dates(425, "Liberazione")
											 ,new Dates(501, "Festa del Lavoro")
											 ,new Dates(602, "Festa della Repubblica")
											 ,new Dates(815, "Ferragosto")
											 ,new Dates(1101, "Ognissanti")
											 ,new Dates(1208, "Immacolata Concezione")
											 ,new Dates(1225, "Natale")
											 ,new Dates(1226, "Santo Stefano")
									   } 
									 ,{ new Dates(2022) }
									 ,{ new Dates(2023) }
									 ,{ new Dates(2024) }
									 ,{ new Dates(2025) }
									 ,{ new Dates(2026) }
									 ,{ new Dates(2027) }
									 ,{ new Dates(2028) }
									 ,{ new Dates(2029) }
								  };

	/**
	 * getHolly selects this table for code 7006. Rows 2017 to 2021 each hold eleven entries; five
	 * of their keys move with the year and the others stay fixed, and the 2022 to 2029 rows hold
	 * only the year.
	 */
	static Dates arrHolyDateFR[][] = {{ new Dates(2016) }
									 ,{ new Dates(2017)
											 ,new Dates(101, "Jour de l'an")
											 ,new Dates(417, "Lundi de Pâques")
											 ,new Dates(501, "Fête du travail")
											 ,new Dates(508, "Victoire 1945")
											 ,new Dates(525, "Ascension")
											 ,new Dates(605, "Pentecôte")
											 ,new Dates(714, "Fête nationale")
											 ,new Dates(815, "Asonmption")
											 ,new Dates(1101, "Toussanit")
											 ,new Dates(1111, "Armistice 1918")
											 ,new Dates(1225, "Jour de noël")
									  	  }
									 ,{ new Dates(2018)
											 ,new Dates(101, "Jour de l'an")
											 ,new Dates(402, "Lundi de Pâques")
											 ,new Dates(501, "Fête du travail")
											 ,new Dates(508, "Victoire 1945")
											 ,new Dates(510, "Ascension")
											 ,new Dates(521, "Pentecôte")
											 ,new Dates(714, "Fête nationale")
											 ,new Dates(815, "Asonmption")
											 ,new Dates(1101, "Toussanit")
											 ,new Dates(1111, "Armistice 1918")
											 ,new Dates(1225, "Jour de noël")
									  	  }
									 ,{ new Dates(2019)
											 ,new Dates(101, "Jour de l'an")
											 ,new Dates(422, "Lundi de Pâques")
											 ,new Dates(501, "Fête du travail")
											 ,new Dates(508, "Victoire 1945")
											 ,new Dates(530, "Ascension")
											 ,new Dates(610, "Pentecôte")
											 ,new Dates(714, "Fête nationale")
											 ,new Dates(815, "Asonmption")
											 ,new Dates(1101, "Toussanit")
											 ,new Dates(1111, "Armistice 1918")
											 ,new Dates(1225, "Jour de noël")
									  	  }
									 ,{ new Dates(2020)
											 ,new Dates(101, "Jour de l'an")
											 ,new Dates(413, "Lundi de Pâques")
											 ,new Dates(501, "Fête du travail")
											 ,new Dates(508, "Victoire 1945")
											 ,new Dates(521, "Ascension")
											 ,new Dates(601, "Pentecôte")
											 ,new Dates(714, "Fête nationale")
											 ,new Dates(815, "Asonmption")
											 ,new Dates(1101, "Toussanit")
											 ,new Dates(1111, "Armistice 1918")
											 ,new Dates(1225, "Jour de noël")
									  	  }
									 ,{ new Dates(2021)
											 ,new Dates(101, "Jour de l'an")
											 ,new Dates(405, "Lundi de Pâques")
											 ,new Dates(501, "Fête du travail")
											 ,new Dates(508, "Victoire 1945")
											 ,new Dates(513, "Ascension")
											 ,new Dates(524, "Pentecôte")
											 ,new Dates(714, "Fête nationale")
											 ,new Dates(815, "Asonmption")
											 ,new Dates(1101, "Toussanit")
											 ,new Dates(1111, "Armistice 1918")
											 ,new Dates(1225, "Jour de noël")
									  	  }
									 ,{ new Dates(2022) }
									 ,{ new Dates(2023) }
									 ,{ new Dates(2024) }
									 ,{ new Dates(2025) }
									 ,{ new Dates(2026) }
									 ,{ new Dates(2027) }
									 ,{ new Dates(2028) }
									 ,{ new Dates(2029) }
								  };

	/**
	 * getHolly selects this table for code 7010. Rows 2017 to 2022 each hold thirteen entries, and
	 * only the second and third keys change from year to year; the other eleven are identical in
	 * every filled row.
	 */
	static Dates arrHolyDateCZ[][] = {{ new Dates(2016) }
									 ,{ new Dates(2017)
											  ,new Dates(101, "Nový rok")
											  ,new Dates(414, "Velký pátek")
											  ,new Dates(417, "Velikonoční pondělí")
											  ,new Dates(501, "Svátek práce")
											  ,new Dates(508, "Den vítězství")
											  ,new Dates(705, "Den slovanských věrozvěstů Cyrila a Metoděje")
											  ,new Dates(706, "Den upálení mistra Jana Husa")
											  ,new Dates(928, "Den české státnosti")
											  ,new Dates(1028, "Den vzniku samostatného československého státu")
											  ,new Dates(1117, "Den boje za svobodu a demokracii")
											  ,new Dates(1224, "Štědrý den")
											  ,new Dates(1225, "1. svátek vánoční")
											  ,new Dates(1226, "2. svátek vánoční")
						                   }
									  ,{ new Dates(2018)
											   ,new Dates(101, "Nový rok")
									           ,new Dates(330, "Velký pátek")
									           ,new Dates(402, "Velikonoční pondělí")
									           ,new Dates(501, "Svátek práce")
									           ,new Dates(508, "Den vítězství")
									           ,new Dates(705, "Den slovanských věrozvěstů Cyrila a Metoděje")
									           ,new Dates(706, "Den upálení mistra Jana Husa")
									           ,new Dates(928, "Den české státnosti")
									           ,new Dates(1028, "Den vzniku samostatného československého státu")
									           ,new Dates(1117, "Den boje za svobodu a demokracii")
									           ,new Dates(1224, "Štědrý den")
									           ,new Dates(1225, "1. svátek vánoční")
									           ,new Dates(1226, "2. svátek vánoční")
					                       }
									  ,{ new Dates(2019)
									                   ,new Dates(101, "Nový rok")
									                   ,new Dates(419, "Velký pátek")
									                   ,new Dates(422, "Velikonoční pondělí")
									                   ,new Dates(501, "Svátek práce")
									                   ,new Dates(508, "Den vítězství")
									                   ,new Dates(705, "Den slovanských věrozvěstů Cyrila a Metoděje")
									                   ,new Dates(706, "Den upálení mistra Jana Husa")
									                   ,new Dates(928, "Den české státnosti")
									                   ,new Dates(1028, "Den vzniku samostatného československého státu")
									                   ,new Dates(1117, "Den boje za svobodu a demokracii")
									                   ,new Dates(1224, "Štědrý den")
									                   ,new Dates(1225, "1. svátek vánoční")
									                   ,new Dates(1226, "2. svátek vánoční")
					                               }
									  ,{ new Dates(2020)
										                       ,new Dates(101, "Nový rok")
										                       ,new Dates(410, "Velký pátek")
										                       ,new Dates(413, "Velikonoční pondělí")
										                       ,new Dates(501, "Svátek práce")
										                       ,new Dates(508, "Den vítězství")
										                       ,new Dates(705, "Den slovanských věrozvěstů Cyrila a Metoděje")
										                       ,new Dates(706, "Den upálení mistra Jana Husa")
										                       ,new Dates(928, "Den české státnosti")
										                       ,new Dates(1028, "Den vzniku samostatného československého státu")
										                       ,new Dates(1117, "Den boje za svobodu a demokracii")
										                       ,new Dates(1224, "Štědrý den")
										                       ,new Dates(1225, "1. svátek vánoční")
										                       ,new Dates(1226, "2. svátek vánoční")
						                                   }
									  ,{ new Dates(2021)
											                           ,new Dates(101, "Nový rok")
											                           ,new Dates(402, "Velký pátek")
											                           ,new Dates(405, "Velikonoční pondělí")
											                           ,new Dates(501, "Svátek práce")
											                           ,new Dates(508, "Den vítězství")
											                           ,new Dates(705, "Den slovanských věrozvěstů Cyrila a Metoděje")
											                           ,new Dates(706, "Den upálení mistra Jana Husa")
											                           ,new Dates(928, "Den české státnosti")
											                           ,new Dates(1028, "Den vzniku samostatného československého státu")
											                           ,new Dates(1117, "Den boje za svobodu a demokracii")
											                           ,new Dates(1224, "Štědrý den")
											                           ,new Dates(1225, "1. svátek vánoční")
											                           ,new Dates(1226, "2. svátek vánoční")
						                                       }
									  ,{ new Dates(2022)
											                               ,new Dates(101, "Nový rok")
											                               ,new Dates(415, "Velký pátek")
											                               ,new Dates(418, "Velikonoční pondělí")
											                               ,new Dates(501, "Svátek práce")
											                               ,new Dates(508, "Den vítězství")
											                               ,new Dates(705, "Den slovanských věrozvěstů Cyrila a Metoděje")
											                               ,new Dates(706, "Den upálení mistra Jana Husa")
											                               ,new Dates(928, "Den české státnosti")
											                               ,new Dates(1028, "Den vzniku samostatného československého státu")
											                               ,new Dates(1117, "Den boje za svobodu a demokracii")
											                               ,new Dates(1224, "Štědrý den")
											                               ,new Dates(1225, "1. svátek vánoční")
											                               ,new Dates(1226, "2. svátek vánoční")
						                                           } 
									  ,{ new Dates(2023) }
									  ,{ new Dates(2024) }
									  ,{ new Dates(2025) }
									  ,{ new Dates(2026) }
									  ,{ new Dates(2027) }
									  ,{ new Dates(2028) }
									  ,{ new Dates(2029) }
								     };

	/**
	 * getHolly selects this table for code 7012. Rows 2017 to 2022 each hold twelve entries, and
	 * the three keys for the third, sixth and seventh entries move with the year while the rest
	 * stay fixed.
	 */
	static Dates arrHolyDatePL[][] = {{ new Dates(2016) }
								     ,{ new Dates(2017)
		 										  ,new Dates(101, "Nowy Rok")
		 										  ,new Dates(106, "Święto Trzech Króli")
		 										  ,new Dates(417, "Wielkanocny")
 										          ,new Dates(501, "Święto Pracy")
 										          ,new Dates(503, "Święto Konstytucji")
 										          ,new Dates(604, "Zielone Świątki")
 										          ,new Dates(615, "Boże Ciało")
 										          ,new Dates(815, "Wniebowzięcie Najświętszej Maryi Panny")
 										          ,new Dates(1101, "Wszystkich Świętych")
 										          ,new Dates(1111, "Święto Niepodległości")
 										          ,new Dates(1225, "Pierwszy dzień Bożego Narodzenia")
 										          ,new Dates(1226, "Drugi dzień Bożego Narodzenia")
						                       }
								      ,{ new Dates(2018)
						 			               	  ,new Dates(101, "Nowy Rok")
						 			               	  ,new Dates(106, "Święto Trzech Króli")
						 			               	  ,new Dates(402, "Wielkanocny")
						           			          ,new Dates(501, "Święto Pracy")
						           			          ,new Dates(503, "Święto Konstytucji")
						           			          ,new Dates(520, "Zielone Świątki")
						           			          ,new Dates(531, "Boże Ciało")
						           			          ,new Dates(815, "Wniebowzięcie Najświętszej Maryi Panny")
						           			          ,new Dates(1101, "Wszystkich Świętych")
						           			          ,new Dates(1111, "Święto Niepodległości")
						           			          ,new Dates(1225, "Pierwszy dzień Bożego Narodzenia")
						           			          ,new Dates(1226, "Drugi dzień Bożego Narodzenia")
						 		                     }
			  					      ,{ new Dates(2019)
								                 	  ,new Dates(101, "Nowy Rok")
								                 	  ,new Dates(106, "Święto Trzech Króli")
								                 	  ,new Dates(422, "Wielkanocny")
								           			  ,new Dates(501, "Święto Pracy")
								           			  ,new Dates(503, "Święto Konstytucji")
								           			  ,new Dates(609, "Zielone Świątki")
								           			  ,new Dates(620, "Boże Ciało")
								           			  ,new Dates(815, "Wniebowzięcie Najświętszej Maryi Panny")
								           			  ,new Dates(1101, "Wszystkich Świętych")
								           			  ,new Dates(1111, "Święto Niepodległości")
								           			  ,new Dates(1225, "Pierwszy dzień Bożego Narodzenia")
								           			  ,new Dates(1226, "Drugi dzień Bożego Narodzenia")
								                  }
										  ,{ new Dates(2020)
										 			 ,new Dates(101, "Nowy Rok")
										 			 ,new Dates(106, "Święto Trzech Króli")
										 			 ,new Dates(413, "Wielkanocny")
								           			 ,new Dates(501, "Święto Pracy")
								           			 ,new Dates(503, "Święto Konstytucji")
								           			 ,new Dates(531, "Zielone Świątki")
								           			 ,new Dates(611, "Boże Ciało")
								           			 ,new Dates(815, "Wniebowzięcie Najświętszej Maryi Panny")
								           			 ,new Dates(1101, "Wszystkich Świętych")
								           			 ,new Dates(1111, "Święto Niepodległości")
								           			 ,new Dates(1225, "Pierwszy dzień Bożego Narodzenia")
								           			 ,new Dates(1226, "Drugi dzień Bożego Narodzenia")
										     }
										  ,{ new Dates(2021)
										 			 ,new Dates(101, "Nowy Rok")
										 			 ,new Dates(106, "Święto Trzech Króli")
										 			 ,new Dates(405, "Wielkanocny")
								           			 ,new Dates(501, "Święto Pracy")
								           			 ,new Dates(503, "Święto Konstytucji")
								           			 ,new Dates(523, "Zielone Świątki")
								           			 ,new Dates(603, "Boże Ciało")
								           			 ,new Dates(815, "Wniebowzięcie Najświętszej Maryi Panny")
								           			 ,new Dates(1101, "Wszystkich Świętych")
								           			 ,new Dates(1111, "Święto Niepodległości")
								           			 ,new Dates(1225, "Pierwszy dzień Bożego Narodzenia")
								           			 ,new Dates(1226, "Drugi dzień Bożego Narodzenia")
										     }
  										  ,{ new Dates(2022)
  									           			 ,new Dates(101, "Nowy Rok")
  									           			 ,new Dates(106, "Święto Trzech Króli")
  									           			 ,new Dates(418, "Wielkanocny")
  								           			     ,new Dates(501, "Święto Pracy")
  								           			     ,new Dates(503, "Święto Konstytucji")
  								           			     ,new Dates(605, "Zielone Świątki")
  								           			     ,new Dates(616, "Boże Ciało")
  								           			     ,new Dates(815, "Wniebowzięcie Najświętszej Maryi Panny")
  								           			     ,new Dates(1101, "Wszystkich Świętych")
  								           			     ,new Dates(1111, "Święto Niepodległości")
  								           			     ,new Dates(1225, "Pierwszy dzień Bożego Narodzenia")
  								           			     ,new Dates(1226, "Drugi dzień Bożego Narodzenia")
  								                   }
									  ,{ new Dates(2023) }
									  ,{ new Dates(2024) }
									  ,{ new Dates(2025) }
									  ,{ new Dates(2026) }
									  ,{ new Dates(2027) }
									  ,{ new Dates(2028) }
									  ,{ new Dates(2029) }
								     };

	// Static tables of public holiday dates for several countries: one row per year,
	// each row starting with the year entry followed by that year's holidays.
    static Dates[][] arrHolyDateLT = {
            {new Dates(2016)},
            {new Dates(2017), new Dates(101, "Naujieji metai"), new Dates(216, "Lietuvos Valstybės atkūrimo diena"), new Dates(311, "Nepriklausomybės atkūrimo diena"), new Dates(417, "Velykų antroji diena"), new Dates(501, "Tarptautinė darbo diena"), new Dates(604, "Tėvo diena"), new Dates(624, "Joninės"), new Dates(706, "Karaliaus Mindaugo karūnavimo diena"), new Dates(815, "Žolinė"), new Dates(1101, "Visų šventųjų diena"), new Dates(1224, "Šv. Kūčios"), new Dates(1225, "Šv. Kalėdos"), new Dates(1226, "Šv. Kalėdų antroji diena")},
            {new Dates(2018), new Dates(101, "Naujieji metai"), new Dates(216, "Lietuvos Valstybės atkūrimo diena"), new Dates(311, "Nepriklausomybės atkūrimo diena"), new Dates(402, "Velykų antroji diena"), new Dates(501, "Tarptautinė darbo diena"), new Dates(603, "Tėvo diena"), new Dates(624, "Joninės"), new Dates(706, "Karaliaus Mindaugo karūnavimo diena"), new Dates(815, "Žolinė"), new Dates(1101, "Visų šventųjų diena"), new Dates(1224, "Šv. Kūčios"), new Dates(1225, "Šv. Kalėdos"), new Dates(1226, "Šv. Kalėdų antroji diena")},
            {new Dates(2019), new Dates(101, "Naujieji metai"), new Dates(216, "Lietuvos Valstybės atkūrimo diena"), new Dates(311, "Nepriklausomybės atkūrimo diena"), new Dates(422, "Velykų antroji diena"), new Dates(501, "Tarptautinė darbo diena"), new Dates(602, "Tėvo diena"), new Dates(624, "Joninės"), new Dates(706, "Karaliaus Mindaugo karūnavimo diena"), new Dates(815, "Žolinė"), new Dates(1101, "Visų šventųjų diena"), new Dates(1224, "Šv. Kūčios"), new Dates(1225, "Šv. Kalėdos"), new Dates(1226, "Šv. Kalėdų antroji diena")},
            {new Dates(2020), new Dates(101, "Naujieji metai"), new Dates(216, "Lietuvos Valstybės atkūrimo diena"), new Dates(311, "Nepriklausomybės atkūrimo diena"), new Dates(413, "Velykų antroji diena"), new Dates(501, "Tarptautinė darbo diena"), new Dates(607, "Tėvo diena"), new Dates(624, "Joninės"), new Dates(706, "Karaliaus Mindaugo karūnavimo diena"), new Dates(815, "Žolinė"), new Dates(1101, "Visų šventųjų diena"), new Dates(1224, "Šv. Kūčios"), new Dates(1225, "Šv. Kalėdos"), new Dates(1226, "Šv. Kalėdų antroji diena")},
            {new Dates(2021), new Dates(101, "Naujieji metai"), new Dates(216, "Lietuvos Valstybės atkūrimo diena"), new Dates(311, "Nepriklausomybės atkūrimo diena"), new Dates(405, "Velykų antroji diena"), new Dates(501, "Tarptautinė darbo diena"), new Dates(606, "Tėvo diena"), new Dates(624, "Joninės"), new Dates(706, "Karaliaus Mindaugo karūnavimo diena"), new Dates(815, "Žolinė"), new Dates(1101, "Visų šventųjų diena"), new Dates(1224, "Šv. Kūčios"), new Dates(1225, "Šv. Kalėdos"), new Dates(1226, "Šv. Kalėdų antroji diena")},
            {new Dates(2022), new Dates(101, "Naujieji metai"), new Dates(216, "Lietuvos Valstybės atkūrimo diena"), new Dates(311, "Nepriklausomybės atkūrimo diena"), new Dates(418, "Velykų antroji diena"), new Dates(501, "Tarptautinė darbo diena"), new Dates(605, "Tėvo diena"), new Dates(624, "Joninės"), new Dates(706, "Karaliaus Mindaugo karūnavimo diena"), new Dates(815, "Žolinė"), new Dates(1101, "Visų šventųjų diena"), new Dates(1224, "Šv. Kūčios"), new Dates(1225, "Šv. Kalėdos"), new Dates(1226, "Šv. Kalėdų antroji diena")},
            {new Dates(2023)},
            {new Dates(2024)},
            {new Dates(2025)},
            {new Dates(2026)},
            {new Dates(2027)},
            {new Dates(2028)},
            {new Dates(2029)}
    };

    /**
     * getHolly selects this table for code 7017. The 2016 and 2017 rows hold only the year, and
     * the filled rows differ in length because some years carry extra entries, such as 430 and
     * 1119 in 2018 or 712 and 713 in 2020, so there is no fixed count per row.
     */
    static Dates[][] arrHolyDateLV = {
            {new Dates(2016)},
            {new Dates(2017)},
            {new Dates(2018), new Dates(101, "Jaungada dienu"), new Dates(330, "Lielā Piektdiena"), new Dates(402, "Otrās Lieldienas"), new Dates(430, "Darba dienas svētki"), new Dates(501, "Darba svētki"), new Dates(504, "Neatkarības atjaunošanas diena"), new Dates(623, "Līgo diena"), new Dates(624, "Jāņi"), new Dates(924, "Pāvesta vizīte"), new Dates(1118, "Proklamēšanas diena"), new Dates(1119, "Proklamēšanas svētki"), new Dates(1224, "Ziemassvētku vakars"), new Dates(1225, "Ziemassvētki"), new Dates(1226, "Otrie Ziemassvētki"), new Dates(1231, "Vecgada vakars")},
            {new Dates(2019), new Dates(101, "Jaungada dienu"), new Dates(419, "Lielā Piektdiena"), new Dates(422, "Otrās Lieldienas"), new Dates(501, "Darba svētki"), new Dates(504, "Neatkarības atjaunošanas diena"), new Dates(506, "Neatkarības atjaunošanas svētki"), new Dates(623, "Līgo diena"), new Dates(624, "Jāņi"), new Dates(1118, "Proklamēšanas diena"), new Dates(1224, "Ziemassvētku vakars"), new Dates(1225, "Ziemassvētki"), new Dates(1226, "Otrie Ziemassvētki"), new Dates(1231, "Vecgada vakars")},
            {new Dates(2020), new Dates(101, "Jaungada dienu"), new Dates(410, "Lielā Piektdiena"), new Dates(413, "Otrās Lieldienas"), new Dates(501, "Darba svētki"), new Dates(504, "Neatkarības atjaunošanas diena"), new Dates(510, "Mātes diena"), new Dates(531, "Vasarsvētki"), new Dates(623, "Līgo diena"), new Dates(624, "Jāņi"), new Dates(712, "Jauniešu dziesmu un deju svētku svētki"), new Dates(713, "Novēroti"), new Dates(1118, "Proklamēšanas diena"), new Dates(1224, "Ziemassvētku vakars"), new Dates(1225, "Ziemassvētki"), new Dates(1226, "Otrie Ziemassvētki"), new Dates(1231, "Vecgada vakars")},
            {new Dates(2021), new Dates(101, "Jaungada dienu"), new Dates(402, "Lielā Piektdiena"), new Dates(405, "Otrās Lieldienas"), new Dates(501, "Darba svētki"), new Dates(504, "Neatkarības atjaunošanas diena"), new Dates(509, "Mātes diena"), new Dates(523, "Vasarsvētki"), new Dates(623, "Līgo diena"), new Dates(624, "Jāņi"), new Dates(1118, "Proklamēšanas diena"), new Dates(1224, "Ziemassvētku vakars"), new Dates(1225, "Ziemassvētki"), new Dates(1226, "Otrie Ziemassvētki"), new Dates(1231, "Vecgada vakars")},
            {new Dates(2022), new Dates(101, "Jaungada dienu"), new Dates(415, "Lielā Piektdiena"), new Dates(418, "Otrās Lieldienas"), new Dates(501, "Darba svētki"), new Dates(504, "Neatkarības atjaunošanas diena"), new Dates(508, "Mātes diena"), new Dates(605, "Vasarsvētki"), new Dates(623, "Līgo diena"), new Dates(624, "Jāņi"), new Dates(1118, "Proklamēšanas diena"), new Dates(1224, "Ziemassvētku vakars"), new Dates(1225, "Ziemassvētki"), new Dates(1226, "Otrie Ziemassvētki"), new Dates(1231, "Vecgada vakars")},
            {new Dates(2023)},
            {new Dates(2024)},
            {new Dates(2025)},
            {new Dates(2026)},
            {new Dates(2027)},
            {new Dates(2028)},
            {new Dates(2029)}
    };

    /**
     * getHolly selects this table for code 7018. Rows 2017 to 2021 each hold twelve entries; the
     * 701 entry moves to 702 in 2018, and that shifted key is what gets matched for that year.
     */
    static Dates[][] arrHolyDateCA = {
            {new Dates(2016)},
            {new Dates(2017), new Dates(101, "Jour de l’An"), new Dates(219, "Fête de la famille"), new Dates(414, "Vendredi saint"), new Dates(417, "Lundi de Pâques"), new Dates(522, "Fête de la Reine"), new Dates(701, "Fête du Canada"), new Dates(806, "Premier lundi d'août"), new Dates(904, "Fête du Travail"), new Dates(1009, "Action de grâce"), new Dates(1111, "Jour du Souvenir"), new Dates(1225, "Noël"), new Dates(1226, "Boxing Day")},
            {new Dates(2018), new Dates(101, "Jour de l’An"), new Dates(219, "Fête de la famille"), new Dates(330, "Vendredi saint"), new Dates(402, "Lundi de Pâques"), new Dates(521, "Fête de la Reine"), new Dates(702, "Fête du Canada"), new Dates(806, "Premier lundi d'août"), new Dates(903, "Fête du Travail"), new Dates(1008, "Action de grâce"), new Dates(1111, "Jour du Souvenir"), new Dates(1225, "Noël"), new Dates(1226, "Boxing Day")},
            {new Dates(2019), new Dates(101, "Jour de l’An"), new Dates(218, "Fête de la famille"), new Dates(419, "Vendredi saint"), new Dates(422, "Lundi de Pâques"), new Dates(520, "Fête de la Reine"), new Dates(701, "Fête du Canada"), new Dates(805, "Premier lundi d'août"), new Dates(902, "Fête du Travail"), new Dates(1014, "Action de grâce"), new Dates(1111, "Jour du Souvenir"), new Dates(1225, "Noël"), new Dates(1226, "Boxing Day")},
            {new Dates(2020), new Dates(101, "Jour de l’An"), new Dates(217, "Fête de la famille"), new Dates(410, "Vendredi saint"), new Dates(413, "Lundi de Pâques"), new Dates(518, "Fête de la Reine"), new Dates(701, "Fête du Canada"), new Dates(803, "Premier lundi d'août"), new Dates(907, "Fête du Travail"), new Dates(1012, "Action de grâce"), new Dates(1111, "Jour du Souvenir"), new Dates(1225, "Noël"), new Dates(1226, "Boxing Day")},
            {new Dates(2021), new Dates(101, "Jour de l’An"), new Dates(215, "Fête de la famille"), new Dates(402, "Vendredi saint"), new Dates(405, "Lundi de Pâques"), new Dates(524, "Fête de la Reine"), new Dates(701, "Fête du Canada"), new Dates(802, "Premier lundi d'août"), new Dates(906, "Fête du Travail"), new Dates(1011, "Action de grâce"), new Dates(1111, "Jour du Souvenir"), new Dates(1225, "Noël"), new Dates(1226, "Boxing Day")},
            {new Dates(2022)},
            {new Dates(2023)},
            {new Dates(2024)},
            {new Dates(2025)},
            {new Dates(2026)},
            {new Dates(2027)},
            {new Dates(2028)},
            {new Dates(2029)}
    };

    /**
     * getHolly selects this table for code 7019. Only 2018 to 2021 are filled, each with ten
     * entries; 2016, 2017 and 2022 onward produce no tags from this table.
     */
    static Dates[][] arrHolyDateBE = {
            {new Dates(2016)},
            {new Dates(2017)},
            {new Dates(2018), new Dates(101, "Nieuwjaarsdag"), new Dates(402, "Paasmaandag"), new Dates(501, "Dag van de Arbeid"), new Dates(510, "Onze-Lieve-Heer-Hemelvaart"), new Dates(521, "Pinkstermaandag"), new Dates(721, "Nationale Feestdag"), new Dates(815, "Onze-Lieve-Vrouw-Hemelvaart"), new Dates(1101, "Allerheiligen"), new Dates(1111, "Wapenstilstand"), new Dates(1225, "Kerstmis")},
            {new Dates(2019), new Dates(101, "Nieuwjaarsdag"), new Dates(422, "Paasmaandag"), new Dates(501, "Dag van de Arbeid"), new Dates(530, "Onze-Lieve-Heer-Hemelvaart"), new Dates(610, "Pinkstermaandag"), new Dates(721, "Nationale Feestdag"), new Dates(815, "Onze-Lieve-Vrouw-Hemelvaart"), new Dates(1101, "Allerheiligen"), new Dates(1111, "Wapenstilstand"), new Dates(1225, "Kerstmis")},
            {new Dates(2020), new Dates(101, "Nieuwjaarsdag"), new Dates(413, "Paasmaandag"), new Dates(501, "Dag van de Arbeid"), new Dates(521, "Onze-Lieve-Heer-Hemelvaart"), new Dates(601, "Pinkstermaandag"), new Dates(721, "Nationale Feestdag"), new Dates(815, "Onze-Lieve-Vrouw-Hemelvaart"), new Dates(1101, "Allerheiligen"), new Dates(1111, "Wapenstilstand"), new Dates(1225, "Kerstmis")},
            {new Dates(2021), new Dates(101, "Nieuwjaarsdag"), new Dates(405, "Paasmaandag"), new Dates(501, "Dag van de Arbeid"), new Dates(513, "Onze-Lieve-Heer-Hemelvaart"), new Dates(524, "Pinkstermaandag"), new Dates(721, "Nationale Feestdag"), new Dates(815, "Onze-Lieve-Vrouw-Hemelvaart"), new Dates(1101, "Allerheiligen"), new Dates(1111, "Wapenstilstand"), new Dates(1225, "Kerstmis")},
            {new Dates(2022)},
            {new Dates(2023)},
            {new Dates(2024)},
            {new Dates(2025)},
            {new Dates(2026)},
            {new Dates(2027)},
            {new Dates(2028)},
            {new Dates(2029)}
    };

    /**
     * getHolly selects this table for code 7020. Rows 2018 and 2019 hold ten entries and rows 2020
     * and 2021 hold eleven, because the later rows add a 410 or 402 entry; only 2018 to 2021
     * produce tags.
     */
    static Dates[][] arrHolyDateNL = {
            {new Dates(2016)},
            {new Dates(2017)},
            {new Dates(2018), new Dates(101, "Nieuwjaarsdag"), new Dates(401, "1e Paasdag"), new Dates(402, "2e Paasdag"), new Dates(427, "Koningsdag"), new Dates(505, "Bevrijdingsdag"), new Dates(510, "Hemelvaartsdag"), new Dates(520, "1e Pinksterdag"), new Dates(521, "2e Pinksterdag"), new Dates(1225, "1e Kerstdag"), new Dates(1226, "2e Kerstdag")},
            {new Dates(2019), new Dates(101, "Nieuwjaarsdag"), new Dates(421, "1e Paasdag"), new Dates(422, "2e Paasdag"), new Dates(427, "Koningsdag"), new Dates(505, "Bevrijdingsdag"), new Dates(530, "Hemelvaartsdag"), new Dates(609, "1e Pinksterdag"), new Dates(610, "2e Pinksterdag"), new Dates(1225, "1e Kerstdag"), new Dates(1226, "2e Kerstdag")},
            {new Dates(2020), new Dates(101, "Nieuwjaarsdag"), new Dates(410, "Goede vrijdag"), new Dates(412, "Pasen"), new Dates(413, "Paasmaandag"), new Dates(427, "Koningsdag"), new Dates(505, "Bevrijdingsdag"), new Dates(521, "Hemelvaartsdag"), new Dates(531, "1e Pinksterdag"), new Dates(601, "2e Pinksterdag"), new Dates(1225, "1e Kerstdag"), new Dates(1226, "2e Kerstdag")},
            {new Dates(2021), new Dates(101, "Nieuwjaarsdag"), new Dates(402, "Goede vrijdag"), new Dates(404, "Pasen"), new Dates(405, "Paasmaandag"), new Dates(427, "Koningsdag"), new Dates(505, "Bevrijdingsdag"), new Dates(513, "Hemelvaartsdag"), new Dates(523, "1e Pinksterdag"), new Dates(524, "2e Pinksterdag"), new Dates(1225, "1e Kerstdag"), new Dates(1226, "2e Kerstdag")},
            {new Dates(2022)},
            {new Dates(2023)},
            {new Dates(2024)},
            {new Dates(2025)},
            {new Dates(2026)},
            {new Dates(2027)},
            {new Dates(2028)},
            {new Dates(2029)}
    };

	
	// Each row starts with the year; the entries after it encode the date as month * 100 + day.
	static Dates[][] arrHolyDatePH = { { new Dates(2016) }, { new Dates(2017) },
    { new Dates(2018),
    	new Dates(101, "New Year"),
    	new Dates(216, "Lunar New Year"),
    	new Dates(225, "People Power Anniversary"),
    	new Dates(329, "Maundy Thursday"),
    	new Dates(330, "Good Friday"),
    	new Dates(331, "Black Saturday"),
    	new Dates(401, "Easter Sunday"),
    	new Dates(409, "The Day of Valor"),
    	new Dates(501, "Labor Day"),
    	new Dates(514, "Special Non-Working Day"),
    	new Dates(612, "Independence Day"),
    	new Dates(615, "Eidul-Fitar"),
    	new Dates(821, "Eid al-Adha (Feast of the Sacrifice)"),
    	new Dates(821, "Ninoy Aquino Day"),
    	new Dates(827, "National Heroes Day"),
    	new Dates(1101, "All Saints' Day"),
    	new Dates(1102, "Additional Special Non-Working Day"),
    	new Dates(1130, "Bonifacio Day"),
    	new Dates(1224, "Additional Special Non-Working Day"),
    	new Dates(1225, "Christmas Day"),
    	new Dates(1230, "Rizal Day"),
    	new Dates(1231, "New Year's Eve") }, 
    { new Dates(2019),
    	new Dates(101, "New Year"),
    	new Dates(205, "Lunar New Year"),
    	new Dates(225, "People Power Anniversary"),
    	new Dates(409, "The Day of Valor"),
    	new Dates(418, "Maundy Thursday"),
    	new Dates(419, "Good Friday"),
    	new Dates(420, "Black Saturday"),
    	new Dates(421, "Easter Sunday"),
    	new Dates(501, "Labor Day"),
    	new Dates(606, "Eidul-Fitar"),
    	new Dates(612, "Independence Day"),
    	new Dates(812, "Eid al-Adha"),
    	new Dates(821, "Ninoy Aquino Day"),
    	new Dates(826, "National Heroes Day"),
    	new Dates(903, "Yamashita Surrender Day"),
    	new Dates(1101, "All Saints' Day"),
		new Dates(1102, "Additional Special Non-Working Day"),
    	new Dates(1130, "Bonifacio Day"),
		new Dates(1224, "Additional Special Non-Working Day"),
    	new Dates(1225, "Christmas Day"),
    	new Dates(1230, "Rizal Day"),
    	new Dates(1231, "New Year's Eve") },
    	
	{ new Dates(2020),
	   	new Dates(101, "New Year"),
	   	new Dates(125, "Lunar New Year"),
	   	new Dates(225, "People Power Anniversary"),
	   	new Dates(409, "The Day of Valor"),
	   	new Dates(409, "Maundy Thursday"),
	   	new Dates(410, "Good Friday"),
	   	new Dates(411, "Black Saturday"),
	   	new Dates(412, "Easter Sunday"),
	   	new Dates(501, "Labor Day"),
	   	new Dates(524, "Eidul-Fitar"),
	   	new Dates(612, "Independence Day"),
	   	new Dates(731, "Eid al-Adha"),
	   	new Dates(821, "Ninoy Aquino Day"),
	   	new Dates(831, "National Heroes Day"),
	   	new Dates(1101, "All Saints' Day"),
	   	new Dates(1130, "Bonifacio Day"),
	   	new Dates(1225, "Christmas Day"),
	   	new Dates(1230, "Rizal Day"),
	   	new Dates(1231, "New Year's Eve") },
	 
	{ new Dates(2021),
	   	new Dates(101, "New Year"),
	   	new Dates(212, "Lunar New Year"),
	   	new Dates(225, "People Power Anniversary"),
	   	new Dates(409, "The Day of Valor"),
	   	new Dates(401, "Maundy Thursday"),
	   	new Dates(402, "Good Friday"),
	   	new Dates(403, "Black Saturday"),
	   	new Dates(404, "Easter Sunday"),
	   	new Dates(501, "Labor Day"),
	   	new Dates(513, "Eidul-Fitar"),
	   	new Dates(612, "Independence Day"),
	   	new Dates(720, "Eid al-Adha"),
	   	new Dates(821, "Ninoy Aquino Day"),
	   	new Dates(830, "National Heroes Day"),
	   	new Dates(1101, "All Saints' Day"),
	   	new Dates(1130, "Bonifacio Day"),
	   	new Dates(1225, "Christmas Day"),
	   	new Dates(1230, "Rizal Day"),
	   	new Dates(1231, "New Year's Eve") },			

		{ new Dates(2022) }, { new Dates(2023) }, { new Dates(2024) },
		{ new Dates(2025) }, { new Dates(2026) }, { new Dates(2027) },
		{ new Dates(2028) }, { new Dates(2029) }
    };
    
    /**
     * getHolly selects this table for code 7022. A festival lasting several days is written as one
     * entry per day, so each day of the span is matched on its own. The 2020 row lists 1001 twice
     * with different names, so October 1, 2020 receives two tags.
     */
    static Dates[][]
    arrHolyDateCH = 
    { 
	        { new Dates(2016)
	    }, 
	        { new Dates(2017), new Dates(101, "元旦"), 
				new Dates(127, "春节"),
				new Dates(128, "春节"), 
				new Dates(129, "春节"), 
				new Dates(130, "春节"), 
				new Dates(131, "春节"), 
				new Dates(201, "春节"), 
				new Dates(202, "春节"), 
				new Dates(402, "清明节"), 
				new Dates(403, "清明节"), 
				new Dates(404, "清明节"), 
				new Dates(429, "劳动节"), 
				new Dates(430, "劳动节"), 
				new Dates(501, "劳动节"), 
				new Dates(528, "端午节"), 
				new Dates(529, "端午节"), 
				new Dates(530, "端午节"), 
				new Dates(1001, "中秋节"), 
				new Dates(1002, "中秋节"), 
				new Dates(1003, "中秋节"), 
				new Dates(1004, "中秋节"), 
				new Dates(1005, "中秋节"), 
				new Dates(1006, "中秋节"), 
				new Dates(1007, "中秋节"), 
				new Dates(1008, "中秋节") }, 
		    { new Dates(2018), 
				new Dates(101, "元旦"), 
				new Dates(215, "春节"), 
				new Dates(216, "春节"), 
				new Dates(217, "春节"), 
				new Dates(218, "春节"), 
				new Dates(219, "春节"), 
				new Dates(220, "春节"), 
				new Dates(221, "春节"), 
				new Dates(405, "清明节"), 
				new Dates(406, "清明节"), 
				new Dates(407, "清明节"), 
				new Dates(501, "劳动节"), 
				new Dates(502, "劳动节"), 
				new Dates(503, "劳动节"), 
				new Dates(616, "端午节"), 
				new Dates(617, "端午节"), 
				new Dates(618, "端午节"), 
				new Dates(922, "中秋节"), 
				new Dates(923, "中秋节"), 
				new Dates(924, "中秋节"), 
				new Dates(1001, "国庆节"), 
				new Dates(1002, "国庆节"), 
				new Dates(1003, "国庆节"), 
				new Dates(1004, "国庆节"), 
				new Dates(1005, "国庆节"), 
				new Dates(1006, "国庆节"), 
				new Dates(1007, "国庆节") }, 
		    { new Dates(2019), 
				new Dates(101, "元旦"), 
				new Dates(204, "春节"), 
				new Dates(205, "春节"), 
				new Dates(206, "春节"), 
				new Dates(207, "春节"), 
				new Dates(208, "春节"), 
				new Dates(209, "春节"), 
				new Dates(210, "春节"), 
				new Dates(405, "清明节"), 
				new Dates(406, "清明节"), 
				new Dates(407, "清明节"), 
				new Dates(501, "劳动节"), 
				new Dates(502, "劳动节"), 
				new Dates(503, "劳动节"), 
				new Dates(607, "端午节"), 
				new Dates(913, "中秋节"), 
				new Dates(1001, "国庆节"), 
				new Dates(1002, "国庆节"), 
				new Dates(1003, "国庆节"), 
				new Dates(1004, "国庆节"), 
				new Dates(1005, "国庆节"), 
				new Dates(1006, "国庆节"), 
				new Dates(1007, "国庆节") }, 
		    { new Dates(2020), 
				new Dates(101, "元旦"), 
				new Dates(124, "春节"), 
				new Dates(125, "春节"), 
				new Dates(126, "春节"), 
				new Dates(127, "春节"), 
				new Dates(128, "春节"), 
				new Dates(129, "春节"), 
				new Dates(130, "春节"), 
				new Dates(404, "清明节"), 
				new Dates(405, "清明节"), 
				new Dates(406, "清明节"), 
				new Dates(501, "劳动节"), 
				new Dates(502, "劳动节"), 
				new Dates(503, "劳动节"), 
				new Dates(625, "端午节"), 
				new Dates(1001, "中秋节"), 
				new Dates(1001, "国庆节"), 
				new Dates(1002, "国庆节"), 
				new Dates(1003, "国庆节"), 
				new Dates(1004, "国庆节"), 
				new Dates(1005, "国庆节"), 
				new Dates(1006, "国庆节"), 
				new Dates(1007, "国庆节") }, 
		    { new Dates(2021), 
				new Dates(101, "元旦"), 
				new Dates(211, "春节"), 
				new Dates(212, "春节"), 
				new Dates(213, "春节"), 
				new Dates(214, "春节"), 
				new Dates(215, "春节"), 
				new Dates(216, "春节"), 
				new Dates(217, "春节"), 
				new Dates(405, "清明节"), 
				new Dates(501, "劳动节"), 
				new Dates(614, "端午节"), 
				new Dates(921, "中秋节"), 
				new Dates(1001, "国庆节"), 
				new Dates(1002, "国庆节"), 
				new Dates(1003, "国庆节"), 
				new Dates(1004, "国庆节"), 
				new Dates(1005, "国庆节"), 
				new Dates(1006, "国庆节"), 
				new Dates(1007, "国庆节") },

						{ new Dates(2022) }, { new Dates(2023) },
						{ new Dates(2024) }, { new Dates(2025) },
						{ new Dates(2026) }, { new Dates(2027) },
						{ new Dates(2028) }, { new Dates(2029) } 
		    
		    };

	
	// Thai holidays, one row per year; the first entry of each row holds the year,
	// the others hold month * 100 + day and a description.
	static Dates[][] arrHolyDateTH = {
			
			//2016
			{
				new Dates(2016)
			},
			
			//2017
			{
				new Dates(2017)
			},
			
			//2017
			{
				new Dates(2017),
				new Dates(102, "ชดเชยวันสิ้นปีและวันขึ้นปีใหม่"),
				new Dates(103, "วันหยุดพิเศษ"),
				new Dates(213, "ชดเชยวันมาฆบูชา"),
				new Dates(406, "วันจักรีอนุสรณ์"),
				new Dates(413, "วันสงกรานต์"),
				new Dates(414, "วันสงกรานต์"),
				new Dates(417, "ชดเชยวันสงกรานต์"),
				new Dates(501, "วันแรงงาน"),
				new Dates(505, "วันฉัตรมงคล"),
				new Dates(510, "วันวิสาขบูชา"),
				new Dates(710, "ชดเชยวันอาสาฬหบูชา"),
				new Dates(814, "H.M. วันเกิดของสมเด็จพระราชินี"),
				new Dates(1023, "วันปิยมหาราช"),
				new Dates(1205, "วันพ่อแห่งชาติ"),
				new Dates(1211, "วันรัฐธรรมนูญ"),
				new Dates(1231, "วันสิ้นปี")
			},
			
			//2018
			{
				new Dates(2018),
				new Dates(101, "วันขึ้นปีใหม่"),
				new Dates(102, "ชดเชยวันสิ้นปี"),
				new Dates(301, "วันมาฆบูชา"),
				new Dates(406, "วันจักรีอนุสรณ์"),
				new Dates(413, "วันสงกรานต์"),
				new Dates(416, "ชดเชยวันสงกรานต์"),
				new Dates(501, "วันแรงงาน"),
				new Dates(529, "วันวิสาขบูชา"),
				new Dates(727, "วันอาสาฬหบูชา"),
				new Dates(730, "H.M. วันเกิดของกษัตริย์"),
				new Dates(813, "H.M. วันเกิดของสมเด็จพระราชินี"),
				new Dates(1005, "ผ่านพระบาทสมเด็จพระเจ้าอยู่หัวภูมิพลอดุลยเดช"),
				new Dates(1023, "วันปิยมหาราช"),
				new Dates(1205, "วันพ่อแห่งชาติ"),
				new Dates(1210, "วันรัฐธรรมนูญ"),
				new Dates(1231, "วันสิ้นปี")
			},
			
			//2019
			{
				new Dates(2019),
				new Dates(101, "วันขึ้นปีใหม่"),
				new Dates(219, "วันมาฆบูชา"),
				new Dates(406, "วันจักรี"),
				new Dates(408, "วันงาน"),
				new Dates(412, "วันสงกรานต์"),
				new Dates(413, "วันสงกรานต์"),
				new Dates(414, "วันสงกรานต์"),
				new Dates(415, "วันสงกรานต์"),
				new Dates(416, "วันสงกรานต์"),
				new Dates(501, "วันแรงงาน"),
				new Dates(513, "วันพืชมงคล"),
				new Dates(518, "วันวิสาขบูชา"),
				new Dates(520, "วันหยุดชดเชยวันวิสาขบูชา"),
				new Dates(716, "วันอาสาฬหบูชา"),
				new Dates(717, "วันเข้าพรรษา"),
				new Dates(728, "วันเกิดของพระบาทสมเด็จพระเจ้าอยู่หัว"),
				new Dates(729, "วันเกิดของพระบาทสมเด็จพระเจ้าอยู่หัว"),
				new Dates(812, "H.M. วันเกิดของสมเด็จพระราชินี"),
				new Dates(1013, "วันคล้ายวันสวรรคต พระบาทสมเด็จพระปรมินทรมหาภูมิพลอดุลยเดช"),
				new Dates(1014, "วันคล้ายวันสวรรคต พระบาทสมเด็จพระปรมินทรมหาภูมิพลอดุลยเดช"),
				new Dates(1023, "วันปิยมหาราช"),
				new Dates(1205, "วันคล้ายวันพระราชสมภพ รัชกาลที่ 9"),
				new Dates(1210, "วันรัฐธรรมนูญ"),
				new Dates(1231, "วันสิ้นปี")
			},
			
			//2020
			{
				new Dates(2020),
				new Dates(101, "วันขึ้นปีใหม่"),
				new Dates(209, "วันมาฆบูชา"),
				new Dates(210, "วันมาฆบูชา"),
				new Dates(406, "วันจักรี"),
				new Dates(413, "วันสงกรานต์"),
				new Dates(414, "วันสงกรานต์"),
				new Dates(415, "วันสงกรานต์"),
				new Dates(416, "วันสงกรานต์"),
				new Dates(501, "วันแรงงาน"),
				new Dates(506, "วันวิสาขบูชา"),
				new Dates(511, "วันพืชมงคล"),
				new Dates(705, "วันอาสาฬหบูชา"),
				new Dates(706, "วันเข้าพรรษา"),
				new Dates(728, "วันเกิดของพระบาทสมเด็จพระเจ้าอยู่หัว"),
				new Dates(812, "H.M. วันเกิดของสมเด็จพระราชินี"),
				new Dates(1023, "วันปิยมหาราช"),
				new Dates(1205, "วันคล้ายวันพระราชสมภพ รัชกาลที่ 9"),
				new Dates(1207, "สังเกต"),
				new Dates(1210, "วันรัฐธรรมนูญ"),
				new Dates(1231, "วันสิ้นปี")
			},
			
			//2021
			{
				new Dates(2021),
				new Dates(101, "วันขึ้นปีใหม่"),
				new Dates(227, "วันมาฆบูชา"),
				new Dates(406, "วันจักรี"),
				new Dates(413, "วันสงกรานต์"),
				new Dates(414, "วันสงกรานต์"),
				new Dates(415, "วันสงกรานต์"),
				new Dates(501, "วันแรงงาน"),
				new Dates(503, "วันแรงงาน"),
				new Dates(526, "วันวิสาขบูชา"),
				new Dates(511, "วันพืชมงคล"),
				new Dates(724, "วันอาสาฬหบูชา"),
				new Dates(725, "วันเข้าพรรษา"),
				new Dates(726, "สังเกต"),
				new Dates(728, "วันเกิดของพระบาทสมเด็จพระเจ้าอยู่หัว"),
				new Dates(812, "H.M. วันเกิดของสมเด็จพระราชินี"),
				new Dates(1023, "วันปิยมหาราช"),
				new Dates(1025, "สังเกต"),
				new Dates(1205, "วันคล้ายวันพระราชสมภพ รัชกาลที่ 9"),
				new Dates(1206, "สังเกต"),
				new Dates(1210, "วันรัฐธรรมนูญ"),
				new Dates(1231, "วันสิ้นปี")
			},
			
			//2022 - 2029
			{
				new Dates(2022)
			},
			{
				new Dates(2023)
			},
			{
				new Dates(2024)
			},
			{
				new Dates(2025)
			},
			{
				new Dates(2026)
			},
			{
				new Dates(2027)
			},
			{
				new Dates(2028)
			},
			{
				new Dates(2029)
			}
			
	};
	

	// Static table of holiday dates by year, with Khmer descriptions.
	static Dates[][] arrHolyDateKH= {
		{new Dates(2016)},
		{new Dates(2017)},
		{new Dates(2018),
			new Dates(101,"ទិវាចូលឆ្នាំសកល"),
			new Dates(107,"ទិវាជ័យជំនះលើរបបប្រល័យពូជសាសន៍"),
			new Dates(131,"ពិធីបុណ្យមាឃបូជា"),
			new Dates(308,"ទិវានារីអន្តរជាតិ"),
			new Dates(414,"ពិធីបុណ្យចូលឆ្នាំថ្មី ប្រពៃណីជាតិ ឆ្នាំរកា"),
			new Dates(415,"ពិធីបុណ្យចូលឆ្នាំថ្មី ប្រពៃណីជាតិ ឆ្នាំរកា"),
			new Dates(416,"ពិធីបុណ្យចូលឆ្នាំថ្មី ប្រពៃណីជាតិ ឆ្នាំរកា"),
			new Dates(430,"ពិធីបុណ្យវិសាខបូជា"),
			new Dates(501,"ទិវាពលកម្មអន្តរជាតិ"),
			new Dates(503,"ព្រះរាជពិធីច្រត់ព្រះនង្គ័ល"),
			new Dates(513,"ខួបកំណើតរបស់ស្តេច"),
			new Dates(514,"ខួបកំណើតរបស់ស្តេច"),
			new Dates(515,"ខួបកំណើតរបស់ស្តេច"),
			new Dates(513,"ពិធីបុណ្យវិសាខបូជា"),
			new Dates(521,"ទិវាជាតិនៃការចងចាំ"),
			new Dates(601,"ទិវាកុមារអន្តរជាតិ"),
			new Dates(924,"ទិវាប្រកាសរដ្ឋធម្មនុញ្ញ"),
			new Dates(1008,"បុណ្យភ្ជុំបិណ្ឌ"),
			new Dates(1009,"បុណ្យភ្ជុំបិណ្ឌ"),
			new Dates(1010,"បុណ្យភ្ជុំបិណ្ឌ"),
			new Dates(1015,"ទិវារំលឹកខួបនៃព្រះវរបិតារបស់ព្រះមហាក្សត្រ"),
			new Dates(1029,"ព្រះរាជពិធីខួបកំណើតរបស់ព្រះមហាក្សត្រ"),
			new Dates(1109,"ពិធីបុណ្យឯករាជ្យជាតិ"),
			new Dates(1121,"បុណ្យអុំទូក"),
			new Dates(1122,"បុណ្យអុំទូក"),
			new Dates(1123,"បុណ្យអុំទូក"),
			new Dates(1210,"ទិវាសិទ្ធិមនុស្សអន្តរជាតិ")
		},
		{new Dates(2019),
			new Dates(101,"ទិវាចូលឆ្នាំសកល"),
			new Dates(107,"ទិវាជ័យជំនះលើរបបប្រល័យពូជសាសន៍"),
			new Dates(219,"ពិធីបុណ្យមាឃបូជា"),
			new Dates(308,"ទិវានារីអន្តរជាតិ"),
			new Dates(414,"ពិធីបុណ្យចូលឆ្នាំថ្មី ប្រពៃណីជាតិ ឆ្នាំរកា"),
			new Dates(415,"ពិធីបុណ្យចូលឆ្នាំថ្មី ប្រពៃណីជាតិ ឆ្នាំរកា"),
			new Dates(416,"ពិធីបុណ្យចូលឆ្នាំថ្មី ប្រពៃណីជាតិ ឆ្នាំរកា"),
			new Dates(501,"ទិវាពលកម្មអន្តរជាតិ"),
			new Dates(513,"ខួបកំណើតរបស់ស្តេច"),
			new Dates(514,"ខួបកំណើតរបស់ស្តេច"),
			new Dates(515,"ខួបកំណើតរបស់ស្តេច"),
			new Dates(513,"ពិធីបុណ្យវិសាខបូជា"),
			new Dates(518,"ពិធីបុណ្យវិសាខបូជា"),
			new Dates(520,"ទិវាជាតិនៃការចងចាំ"),
			new Dates(522,"ព្រះរាជពិធីច្រត់ព្រះនង្គ័ល"),
			new Dates(601,"ទិវាកុមារអន្តរជាតិ"),
			new Dates(924,"ទិវាប្រកាសរដ្ឋធម្មនុញ្ញ"),
			new Dates(927,"បុណ្យភ្ជុំបិណ្ឌ"),
			new Dates(928,"បុណ្យភ្ជុំបិណ្ឌ"),
			new Dates(929,"បុណ្យភ្ជុំបិណ្ឌ"),
			new Dates(1015,"ទិវារំលឹកខួបនៃព្រះវរបិតារបស់ព្រះមហាក្សត្រ"),
			new Dates(1029,"ព្រះរាជពិធីខួបកំណើតរបស់ព្រះមហាក្សត្រ"),
			new Dates(1109,"ពិធីបុណ្យឯករាជ្យជាតិ"),
			new Dates(1110,"បុណ្យអុំទូក"),
			new Dates(1111,"បុណ្យអុំទូក"),
			new Dates(1112,"បុណ្យអុំទូក"),
			new Dates(1210,"ទិវាសិទ្ធិមនុស្សអន្តរជាតិ")
		},
		{new Dates(2020),
			new Dates(101,"ទិវាចូលឆ្នាំសកល"),
			new Dates(107,"ទិវាជ័យជំនះលើរបបប្រល័យពូជសាសន៍"),
			new Dates(208,"ពិធីបុណ្យមាឃបូជា"),
			new Dates(308,"ទិវានារីអន្តរជាតិ"),
			new Dates(413,"ពិធីបុណ្យចូលឆ្នាំថ្មី ប្រពៃណីជាតិ ឆ្នាំរកា"),
			new Dates(414,"ពិធីបុណ្យចូលឆ្នាំថ្មី ប្រពៃណីជាតិ ឆ្នាំរកា"),
			new Dates(415,"ពិធីបុណ្យចូលឆ្នាំថ្មី ប្រពៃណីជាតិ ឆ្នាំរកា"),
			new Dates(501,"ទិវាពលកម្មអន្តរជាតិ"),
			new Dates(513,"ខួបកំណើតរបស់ស្តេច"),
			new Dates(514,"ខួបកំណើតរបស់ស្តេច"),
			new Dates(515,"ខួបកំណើតរបស់ស្តេច"),
			new Dates(506,"ពិធីបុណ្យវិសាខបូជា"),
			new Dates(510,"ព្រះរាជពិធីច្រត់ព្រះនង្គ័ល"),
			new Dates(511,"ព្រះរាជពិធីច្រត់ព្រះនង្គ័ល"),
			new Dates(520,"ទិវាជាតិនៃការចងចាំ"),
			new Dates(601,"ទិវាកុមារអន្តរជាតិ"),
			new Dates(924,"ទិវាប្រកាសរដ្ឋធម្មនុញ្ញ"),
			new Dates(1016,"បុណ្យភ្ជុំបិណ្ឌ"),
			new Dates(1017,"បុណ្យភ្ជុំបិណ្ឌ"),
			new Dates(1018,"បុណ្យភ្ជុំបិណ្ឌ"),
			new Dates(1015,"ទិវារំលឹកខួបនៃព្រះវរបិតារបស់ព្រះមហាក្សត្រ"),
			new Dates(1029,"ព្រះរាជពិធីខួបកំណើតរបស់ព្រះមហាក្សត្រ"),
			new Dates(1030,"បុណ្យអុំទូក"),
			new Dates(1031,"បុណ្យអុំទូក"),
			new Dates(1101,"បុណ្យអុំទូក"),
			new Dates(1109,"ពិធីបុណ្យឯករាជ្យជាតិ"),
			new Dates(1210,"ទិវាសិទ្ធិមនុស្សអន្តរជាតិ")
		},
		{new Dates(2021),
			new Dates(101,"ទិវាចូលឆ្នាំសកល"),
			new Dates(107,"ទិវាជ័យជំនះលើរបបប្រល័យពូជសាសន៍"),
			new Dates(308,"ទិវានារីអន្តរជាតិ"),
			new Dates(414,"ពិធីបុណ្យចូលឆ្នាំថ្មី ប្រពៃណីជាតិ ឆ្នាំរកា"),
			new Dates(415,"ពិធីបុណ្យចូលឆ្នាំថ្មី ប្រពៃណីជាតិ ឆ្នាំរកា"),
			new Dates(416,"ពិធីបុណ្យចូលឆ្នាំថ្មី ប្រពៃណីជាតិ ឆ្នាំរកា"),
			new Dates(501,"ទិវាពលកម្មអន្តរជាតិ"),
			new Dates(503,"ទិវាពលកម្មអន្តរជាតិ"),
			new Dates(513,"ខួបកំណើតរបស់ស្តេច"),
			new Dates(924,"ទិវាប្រកាសរដ្ឋធម្មនុញ្ញ"),
			new Dates(1005,"បុណ្យភ្ជុំបិណ្ឌ"),
			new Dates(1006,"បុណ្យភ្ជុំបិណ្ឌ"),
			new Dates(1007,"បុណ្យភ្ជុំបិណ្ឌ"),
			new Dates(1015,"ទិវារំលឹកខួបនៃព្រះវរបិតារបស់ព្រះមហាក្សត្រ"),
			new Dates(1029,"ព្រះរាជពិធីខួបកំណើតរបស់ព្រះមហាក្សត្រ"),
			new Dates(1109,"ពិធីបុណ្យឯករាជ្យជាតិ"),
			new Dates(1118,"បុណ្យអុំទូក"),
			new Dates(1119,"បុណ្យអុំទូក"),
			new Dates(1120,"បុណ្យអុំទូក"),
		},
		{new Dates(2022)},
		{new Dates(2023)},
		{new Dates(2024)},
		{new Dates(2025)},
		{new Dates(2026)},
		{new Dates(2027)},
		{new Dates(2028)},
		{new Dates(2029)},
	};


	// Each row starts with the year, followed by its holidays written as month * 100 + day.
	static Dates[][] arrHolyDateVN = new Dates[][] {
		{new Dates(2016)}, //0
		{new Dates(2017)}, //1

		{
			new Dates(2018), //2

			//Tết Dương Lịch
			new Dates(101, "Tết Dương Lịch"), 

			//Tết Nguyên Đán
			new Dates(214, "Tết Nguyên Đán"),
			new Dates(215, "Tết Nguyên Đán"),
			new Dates(216, "Tết Nguyên Đán"),
			new Dates(219, "Tết Nguyên Đán"),
			new Dates(220, "Tết Nguyên Đán"),

			//Giỗ tổ Hùng Vương
			new Dates(414, "Giỗ Tổ Hùng Vương"),
			new Dates(415, "Nghỉ Giỗ Tổ Hùng Vương"),

			//Ngày Thống nhất đất nước
			new Dates(430, "Ngày Thống nhất đất nước"),

			//Ngày Quốc tế Lao động
			new Dates(501, "Ngày Quốc tế Lao động"),

			//Ngày Quốc khánh
			new Dates(902, "Ngày Quốc khánh"),
			new Dates(903, "Nghỉ Ngày Quốc khánh"),


		},

		{
			new Dates(2019), //3

			//Tết Dương Lịch
			new Dates(101, "Tết Dương Lịch"), 

			//Tết Nguyên Đán
			new Dates(204, "Tết Nguyên Đán"),
			new Dates(205, "Tết Nguyên Đán"),
			new Dates(206, "Tết Nguyên Đán"),
			new Dates(207, "Tết Nguyên Đán"),
			new Dates(208, "Tết Nguyên Đán"),

			//Giỗ tổ Hùng Vương
			new Dates(414, "Giỗ Tổ Hùng Vương"),
			new Dates(415, "Giỗ Tổ Hùng Vương"),

			//Ngày Thống nhất đất nước
			new Dates(429, "Ngày Thống nhất đất nước"),
			new Dates(430, "Ngày Thống nhất đất nước"),

			//Ngày Quốc tế Lao động
			new Dates(501, "Ngày Quốc tế Lao động"),

			//Ngày Quốc khánh
			new Dates(902, "Ngày Quốc khánh"),


		},

		{
			new Dates(2020), //4	

			//Tết Dương Lịch
			new Dates(101, "Tết Dương Lịch"), 

			//Tết Nguyên Đán
			new Dates(124, "Tết Nguyên Đán"),
			new Dates(125, "Tết Nguyên Đán"),
			new Dates(126, "Tết Nguyên Đán"),
			new Dates(127, "Tết Nguyên Đán"),
			new Dates(128, "Tết Nguyên Đán"),
			new Dates(129, "Tết Nguyên Đán"),

			//Giỗ tổ Hùng Vương
			new Dates(402, "Giỗ Tổ Hùng Vương"),

			//Ngày Thống nhất đất nước
			new Dates(430, "Ngày Thống nhất đất nước"),

			//Ngày Quốc tế Lao động
			new Dates(501, "Ngày Quốc tế Lao động"),

			//Ngày Quốc khánh
			new Dates(902, "Ngày Quốc khánh"),


		},

		{
			new Dates(2021), //5		

			//Tết Dương Lịch
			new Dates(101, "Tết Dương Lịch"), 

			//Tết Nguyên Đán
			new Dates(211, "Tết Nguyên Đán"),
			new Dates(212, "Tết Nguyên Đán"),
			new Dates(213, "Tết Nguyên Đán"),
			new Dates(214, "Tết Nguyên Đán"),
			new Dates(215, "Tết Nguyên Đán"),
			new Dates(216, "Tết Nguyên Đán"),

			//Giỗ tổ Hùng Vương
			new Dates(421, "Giỗ Tổ Hùng Vương"),

			//Ngày Thống nhất đất nước
			new Dates(430, "Ngày Thống nhất đất nước"),

			//Ngày Quốc tế Lao động
			new Dates(501, "Ngày Quốc tế Lao động"),
			new Dates(503, "Ngày Quốc tế Lao động"),


			//Ngày Quốc khánh
			new Dates(902, "Ngày Quốc khánh"),
		},

		{new Dates(2022)},//6
		{new Dates(2023)},//7
		{new Dates(2024)},//8
		{new Dates(2025)},//9
		{new Dates(2026)},//10
		{new Dates(2027)},//11
		{new Dates(2028)},//12
		{new Dates(2029)},//13

	};

	/**
	 * getHolly selects this table for code 7026. Rows are not in date order, for example 2017
	 * lists 525 before 511; getHolly compares every entry, so order has no effect. The 2021 row
	 * lists 513 twice under two names, so May 13, 2021 gets two tags.
	 */
	static Dates[][] arrHolyDateID = new Dates[][] {
		{new Dates(2016)}, //0
		{
			new Dates(2017), //1 2017
			//New Year's Day
			new Dates(101, "Tahun Baru Masehi"),

			//New Year's Day Chinese Lunar
			new Dates(128, "Tahun Baru Imlek"),

			//Saka New Year
			new Dates(328, "Hari Raya Nyepi"),

			//Good Friday
			new Dates(414, "Jumat Agung"),

			//The Prophet's Ascension
			new Dates(424, "Isra Mi'raj Nabi Muhammad"),

			//Labour Day
			new Dates(501, "Hari Buruh"),

			//Ascension of Jesus
			new Dates(525, "Kenaikan Yesus Kristus"),

			//Waisak
			new Dates(511, "Hari Waisak"),

			//Idul Fitri
			new Dates(625, "Hari Raya Idul Fitri"),

			//Idul Fitri
			new Dates(626, "Hari Raya Idul Fitri"),

			//Indonesia's Independence
			new Dates(817, "Hari Proklamasi Kemerdekaan Republik Indonesia"),

			//Idul Adha
			new Dates(901, "Idul Adha"),

			//Al Hijra
			new Dates(921, "Tahun Baru Islam"),

			//The Prophet's Birthday
			new Dates(1201, "Maulid Nabi Muhammad"),

			//Cuti Bersama Christmas
			new Dates(1224, "Cuti Bersama Hari Natal"),

			//Christmas
			new Dates(1225, "Hari Natal"),

		},
		{
			new Dates(2018), //2 2018
			//New Year's Day
			new Dates(101, "Tahun Baru Masehi"),

			//New Year's Day Chinese Lunar
			new Dates(216, "Tahun Baru Imlek"),

			new Dates(317, "Hari Raya Nyepi"),
			new Dates(330, "Jumat Agung"),

			//The Prophet's Ascension
			new Dates(413, "Isra Mi'raj Nabi Muhammad"),

			//Labour Day
			new Dates(501, "Hari Buruh"),

			//Ascension of Jesus
			new Dates(510, "Kenaikan Yesus Kristus"),

			//Waisak
			new Dates(529, "Hari Waisak"),

			//Idul Fitri
			new Dates(615, "Hari Raya Idul Fitri"),

			//Idul Fitri
			new Dates(616, "Hari Raya Idul Fitri"),

			//Indonesia's Independence
			new Dates(817, "Hari Proklamasi Kemerdekaan Republik Indonesia"),

			//Idul Adha
			new Dates(821, "Idul Adha"),

			//Al Hijra
			new Dates(911, "Tahun Baru Islam"),

			//The Prophet's Birthday
			new Dates(1120, "Maulid Nabi Muhammad"),

			new Dates(1224, "Cuti Bersama Hari Natal"),

			//Christmas
			new Dates(1225, "Hari Natal"),

		},
		//3 2019
		{
			new Dates(2019),
			//New Year's Day
			new Dates(101, "Tahun Baru Masehi"),

			//New Year's Day Chinese Lunar
			new Dates(205, "Tahun Baru Imlek"),

			//Saka New Year
			new Dates(307, "Hari Raya Nyepi"),

			//The Prophet's Ascension
			new Dates(403, "Isra Mi'raj Nabi Muhammad"),

			//Good Friday
			new Dates(419, "Jumat Agung"),

			//Labour Day
			new Dates(501, "Hari Buruh"),

			//Ascension of Jesus
			new Dates(530, "Kenaikan Yesus Kristus"),

			//Waisak
			new Dates(519, "Hari Waisak"),

			//Pancasila Day
			new Dates(601, "Hari Lahir Pancasila"),

			//Cuti Bersama Lebaran
			new Dates(603, "Cuti Bersama Lebaran"),

			//Cuti Bersama Lebaran
			new Dates(604, "Cuti Bersama Lebaran"),

			//Idul Fitri
			new Dates(605, "Hari Raya Idul Fitri"),

			//Idul Fitri
			new Dates(606, "Hari Raya Idul Fitri"),

			//Cuti Bersama Lebaran
			new Dates(607, "Cuti Bersama Lebaran"),

			//Idul Adha
			new Dates(811, "Idul Adha"),

			//Indonesia's Independence
			new Dates(817, "Hari Kemerdekaan"),

			//Al Hijra
			new Dates(901, "Tahun Baru Islam"),

			//The Prophet's Birthday
			new Dates(1109, "Maulid Nabi Muhammad"),

			//Cuti Bersama Hari Natal
			new Dates(1224, "Cuti Bersama Hari Natal"),

			//Christmas
			new Dates(1225, "Hari Natal"),
		},
		//4 2020
		{
			new Dates(2020),

			//New Year's Day
			new Dates(101, "Tahun Baru Masehi"),

			//New Year's Day Chinese Lunar
			new Dates(125, "Tahun Baru Imlek"),

			//The Prophet's Ascension
			new Dates(322, "Isra Mi'raj"),

			//Saka New Year
			new Dates(325, "Hari Raya Nyepi"),

			//Good Friday
			new Dates(410, "Jumat Agung"),

			//Labour Day
			new Dates(501, "Hari Buruh"),

			//Ascension of Jesus
			new Dates(521, "Kenaikan Yesus Kristus"),

			//Waisak
			new Dates(507, "Hari Waisak"),

			//Cuti Bersama Lebaran
			new Dates(525, "Cuti Bersama Lebaran"),

			//Idul Fitri
			new Dates(524, "Hari Raya Idul Fitri"),

			//Pancasila Day
			new Dates(601, "Hari Lahir Pancasila"),

			//Idul Adha
			new Dates(731, "Idul Adha"),

			//Indonesia's Independence
			new Dates(817, "Hari Kemerdekaan"),

			//Al Hijra
			new Dates(820, "Tahun Baru Islam"),

			//The Prophet's Birthday
			new Dates(1029, "Maulid Nabi Muhammad"),

			new Dates(1224, "Cuti Bersama Hari Natal"),

			//Christmas
			new Dates(1225, "Hari Natal"),
		},
		//5 2021
		{
			new Dates(2021),

			//New Year's Day
			new Dates(101, "Tahun Baru Masehi"),

			//New Year's Day Chinese Lunar
			new Dates(212, "Tahun Baru Imlek"),

			//The Prophet's Ascension
			new Dates(311, "Isra Mi'raj"),

			//Saka New Year
			new Dates(314, "Hari Raya Nyepi"),

			//Good Friday
			new Dates(402, "Jumat Agung"),

			//Labour Day
			new Dates(501, "Hari Buruh"),

			//Ascension of Jesus
			new Dates(513, "Kenaikan Yesus Kristus"),

			//Waisak
			new Dates(526, "Hari Waisak"),

			//Idul Fitri
			new Dates(513, "Hari Raya Idul Fitri"),

			//Cuti Bersama Lebaran
			new Dates(514, "Cuti Bersama Lebaran"),

			//Pancasila Day
			new Dates(601, "Hari Lahir Pancasila"),

			//Idul Adha
			new Dates(720, "Idul Adha"),

			//Indonesia's Independence
			new Dates(817, "Hari Kemerdekaan"),

			//Al Hijra
			new Dates(810, "Tahun Baru Islam"),

			//The Prophet's Birthday
			new Dates(1019, "Maulid Nabi Muhammad"),

			//Cuti Bersama Christmas
			new Dates(1224, "Cuti Bersama Hari Natal"),

			//Christmas
			new Dates(1225, "Hari Natal"),

		},

		{new Dates(2022)},//6
		{new Dates(2023)},//7
		{new Dates(2024)},//8
		{new Dates(2025)},//9
		{new Dates(2026)},//10
		{new Dates(2027)},//11
		{new Dates(2028)},//12
		{new Dates(2029)},//13

	};

	/**
	 * The rows for 2016, 2017 and 2022 to 2029 hold only a year entry, so no date in those rows
	 * matches a holiday. Entries are not kept in date order: 2018 lists 911 before 909, and 2020
	 * and 2021 list 811 before 731. Names are display text only. Consecutive days of one festival
	 * can carry different names, such as "Hari Raya Puasa" and "Hari Raya Puasa2" on 524 and 525
	 * in 2020. Matching should therefore use the day code, not the name.
	 */
	static Dates[][] arrHolyDateMY = new Dates[][] {
		{new Dates(2016)}, //0
		{new Dates(2017)}, //1

		{
			new Dates(2018), //2
			//Chinese Lunar New Year
			new Dates(216, "Tahun Baru Cina"),

			//Second day of Chinese Lunar New Year
			new Dates(217, "Tahun Baru Cina"),

			//Labour Day
			new Dates(501, "Hari Pekerja"),

			//Vesak
			new Dates(509, "Hari Wesak"),

			//Hari Raya Puasa (Eid Al Fitr)
			new Dates(529, "Hari Raya Aidilfitri"),

			//Hari Raya Puasa (Eid Al Fitr)
			new Dates(615, "Hari Raya Aidilfitri"),

			//2nd day of Hari Raya Puasa
			new Dates(616, "Hari Raya Aidilfitri Hari Kedua"),

			//Hari Raya Haji (Eid al-Adha)
			new Dates(822, "Hari Raya Haji"), 

			//Awal Muharram
			new Dates(911, "Awal Muharram"),

			//Hari Keputeraan YDP Agong
			new Dates(909, "Hari Keputeraan YDP Agong"),

			//Hari Malaysia
			new Dates(831, "Hari Malaysia"),

			//The Prophet’s Birthday
			new Dates(1120, "Maulidur Rasul"),

			//Christmas Day
			new Dates(1225, "Hari Krismas"),
		},

		{
			new Dates(2019),//3
			//	New Year's Day Chinese Lunar
			new Dates(205, "Tahun Baru Cina"),
			//	Second day of Chinese Lunar
			new Dates(206, "Tahun Baru Cina"),
			//	Labour Day
			new Dates(501, "Hari Pekerja"),
			//	Vesak
			new Dates(519, "Hari Wesak"),
			//	Vesak
			new Dates(520, "Cuti Hari Wesak"),
			//	Hari Raya Puasa (Eid Al Fitr)
			new Dates(605, "Hari Raya Aidilfitri"),
			//	2nd day of Hari Raya Puasa
			new Dates(606, "Hari Raya Aidilfitri Hari Kedua"),
			//	Hari Raya Haji (Eid al-Adha)
			new Dates(811, "Hari Raya Haji"),
			//	2nd day of Hari Raya Haji (Eid al-Adha)
			new Dates(812, "Hari Raya Haji Hari Kedua"),
			//	Awal Muharram
			new Dates(901, "Awal Muharram"),
			//	Hari Keputeraan YDP Agong
			new Dates(909, "Hari Keputeraan YDP Agong"),
			//	Malaysia Day
			new Dates(916, "Hari Malaysia"),
			//	The Prophet’s Birthday
			new Dates(1109, "Maulidur Rasul"),
			//	Christmas Day
			new Dates(1225, "Hari Krismas"),
		},
		{new Dates(2020),//4
			//	Chinese New Year
			new Dates(125, "Tahun Baru Cina"),
			//	Chinese New Year
			new Dates(126, "Tahun Baru Cina"),
			//	Chinese New Year
			new Dates(127, "Tahun Baru Cina"),
			//	Labour Day
			new Dates(501, "Hari Pekerja"),
			//	Wesak Day
			new Dates(507, "Hari Wesak"),
			//	Hari Raya Puasa (Eid al-Fitr)
			new Dates(524, "Hari Raya Puasa"),
			//	Hari Raya Puasa (Eid al-Fitr)
			new Dates(525, "Hari Raya Puasa2"),
			//	Hari Raya Puasa (Eid al-Fitr)
			new Dates(526, "Hari Raya Puasa"),

			new Dates(811, "Hari Raya Haji"),

			new Dates(731, "Hari Raya Haji"),

			new Dates(820, "Awal Muharram"),
			//	Merdeka Day
			new Dates(831, "Hari Kebangsaan"),
			//	Malaysia Day
			new Dates(916, "Hari Malaysia"),

			new Dates(1029, "Maulidur Rasul"),

			new Dates(1225, "Hari Krismas"),
		},

		{new Dates(2021),//5
			//	Tahun Baru Cina
			new Dates(212, "Tahun Baru Cina"),
			//	Tahun Baru Cina
			new Dates(213, "Tahun Baru Cina"),
			//	Hari Pekerja
			new Dates(501, "Hari Pekerja"),
			//	Hari Wesak (Buddha day)
			new Dates(507, "Hari Wesak"),
			//	Hari Raya Puasa (Eid-ul Fitr)
			new Dates(513, "Hari Raya Puasa"),
			//	Hari Raya Puasa (Eid-ul Fitr)
			new Dates(514, "Hari Raya Puasa2"),
			//	Hari Raya Haji (Eid-ul Adha)
			new Dates(811, "Hari Raya Haji"),
			//	Hari Raya Haji (Eid-ul Adha)
			new Dates(731, "Hari Raya Haji"),
			//	Awal Muharram (Beginning of Islamic New Year)
			new Dates(810, "Awal Muharram"),

			new Dates(831, "Hari Kebangsaan"),
			//	Malaysia Day
			new Dates(916, "Hari Malaysia"),
			//	Maulidur Rasul (Prophet Muhammad’s Birthday)
			new Dates(1019, "Maulidur Rasul"),

			//	Christmas Day
			new Dates(1225, "Hari Krismas"),
		},
		{new Dates(2022)},//6
		{new Dates(2023)},//7
		{new Dates(2024)},//8
		{new Dates(2025)},//9
		{new Dates(2026)},//10
		{new Dates(2027)},//11
		{new Dates(2028)},//12
		{new Dates(2029)},//13

	};

	/**
	 * getHolly selects this table for code 7028, with 2018 to 2021 filled. Moved days appear as
	 * separate "Observed" entries next to the day they follow, and the 2020 row lists 731 after
	 * 810, which changes nothing because every entry in the row is compared.
	 */
	static Dates[][] arrHolyDateSG = new Dates[][] {
		{new Dates(2016)},  //0

		{new Dates(2017)},  //1

		{
			new Dates(2018), //2
			new Dates(101, "New Year's"),
			new Dates(216, "Chinese Lunar New Year's"),
			new Dates(217, "Second day of Chinese Lunar New Year"),
			new Dates(330, "Good Friday"),
			new Dates(501, "Labour"),
			new Dates(529, "Vesak"),
			new Dates(615, "Hari Raya Puasa"),
			new Dates(809, "National Day"),
			new Dates(822, "Hari Raya Haji"),
			new Dates(1106, "Diwali/Deepavali"),
			new Dates(1225, "Christmas"),

		},

		{
			new Dates(2019), //3
			new Dates(101, "New Year's"),
			new Dates(205, "Chinese Lunar New Year's"),
			new Dates(206, "Second day of Chinese Lunar New Year"),
			new Dates(419, "Good Friday"),
			new Dates(501, "Labour"),
			new Dates(508, "Vesak"),
			new Dates(509, "Observed"),
			new Dates(605, "Hari Raya Puasa"),
			new Dates(809, "National Day"),
			new Dates(811, "Hari Raya Haji"),
			new Dates(812, "Observed"),
			new Dates(1027, "Diwali/Deepavali"),
			new Dates(1028, "Observed"),
			new Dates(1225, "Christmas"),
		},
		{
			new Dates(2020), //4
			new Dates(101, "New Year's"),
			new Dates(125, "Chinese Lunar New Year's"),
			new Dates(127, "Second day of Chinese Lunar New Year"),
			new Dates(410, "Good Friday"),
			new Dates(501, "Labour"),
			new Dates(507, "Vesak"),
			new Dates(524, "Hari Raya Puasa"),
			new Dates(525, "Observed"),
			new Dates(809, "National Day"),
			new Dates(810, "Observed"),
			new Dates(731, "Hari Raya Haji"),
			new Dates(1114, "Diwali/Deepavali"),
			new Dates(1225, "Christmas"),
		},

		{
			new Dates(2021), //5
			new Dates(101, "New Year's"),
			new Dates(212, "Chinese Lunar New Year's"),
			new Dates(213, "Second day of Chinese Lunar New Year"),
			new Dates(402, "Good Friday"),
			new Dates(501, "Labour"),
			new Dates(526, "Vesak"),
			new Dates(513, "Hari Raya Puasa"),
			new Dates(809, "National Day"),
			new Dates(720, "Hari Raya Haji"),
			new Dates(1104, "Diwali/Deepavali"),
			new Dates(1225, "Christmas"),
		},

		{new Dates(2022)},//6
		{new Dates(2023)},//7
		{new Dates(2024)},//8
		{new Dates(2025)},//9
		{new Dates(2026)},//10
		{new Dates(2027)},//11
		{new Dates(2028)},//12
		{new Dates(2029)},//13
	};

	/**
	 * getHolly selects this table for code 7029, with 2018 to 2021 filled. The key of the day
	 * after New Year's moves to 104 in 2021, and moved days appear as separate "Observed" entries,
	 * such as 427 and 1228 in 2020.
	 */
	static Dates[][] arrHolyDateNZ = new Dates[][] {
		{new Dates(2016)}, //row 0 for 2016

		{new Dates(2017)},//row 1 for 2017

		{
			new Dates(2018),//2
			//New Year's Day
			new Dates(101, "New Year's"),
			//Day after New Year's Day
			new Dates(102, "Day after New Year's"),
			//Waitangi Anniversary
			new Dates(206, "Waitangi"),
			//Good Friday
			new Dates(330, "Good Friday"),
			//Easter Monday
			new Dates(402, "Easter Monday"),
			//ANZAC Day
			new Dates(425, "ANZAC"),
			//Queen's Birthday
			new Dates(603, "Queen's Birthday"),
			//Labour Day
			new Dates(1022, "Labour"),
			//Christmas Day
			new Dates(1225, "Christmas"),
			//Boxing Day
			new Dates(1226, "Boxing"),

		},

		//3
		{
			new Dates(2019),
			//New Year's Day
			new Dates(101, "New Year's"),
			//Day after New Year's Day
			new Dates(102, "Day after New Year's"),
			//Waitangi Anniversary
			new Dates(206, "Waitangi"),
			//Good Friday
			new Dates(419, "Good Friday"),
			//Easter Monday
			new Dates(422, "Easter Monday"),
			//ANZAC Day
			new Dates(425, "ANZAC"),
			//Queen's Birthday
			new Dates(603, "Queen's Birthday"),
			//Labour Day
			new Dates(1028, "Labour"),
			//Christmas Day
			new Dates(1225, "Christmas"),
			//Boxing Day
			new Dates(1226, "Boxing"),
		},

		{
			new Dates(2020),//4
			//New Year's Day
			new Dates(101, "New Year's"),
			//Day after New Year's Day
			new Dates(102, "Day after New Year's"),
			//Waitangi Anniversary
			new Dates(206, "Waitangi"),
			//Good Friday
			new Dates(410, "Good Friday"),
			//Easter Monday
			new Dates(413, "Easter Monday"),
			//ANZAC Day
			new Dates(425, "ANZAC"),
			//Anzac Day holiday
			new Dates(427, "Observed"),
			//Queen's Birthday
			new Dates(601, "Queen's Birthday"),
			//Labour Day
			new Dates(1028, "Labour"),
			//Christmas Day
			new Dates(1225, "Christmas"),
			//Boxing Day
			new Dates(1226, "Boxing"),
			//Observed holiday
			new Dates(1228, "Observed"),
		},

		{
			new Dates(2021),//5 2021 
			//New Year's Day
			new Dates(101, "New Year's"),
			//Day after New Year's Day
			new Dates(104, "Day after New Year's"),
			//Waitangi Anniversary
			new Dates(206, "Waitangi"),
			//Waitangi Day holiday
			new Dates(208, "Observed"),
			//Good Friday
			new Dates(402, "Good Friday"),
			//Easter Monday
			new Dates(405, "Easter Monday"),
			//ANZAC Day
			new Dates(425, "ANZAC"),
			//Anzac Day holiday
			new Dates(426, "Observed"),

			//Queen's Birthday
			new Dates(607, "Queen's Birthday"),
			//Labour Day
			new Dates(1025, "Labour"),
			//Christmas Day
			new Dates(1225, "Christmas"),
			//Boxing Day
			new Dates(1226, "Boxing"),
			//Observed holiday
			new Dates(1228, "Observed"),
		},

		{new Dates(2022)},//6
		{new Dates(2023)},//7
		{new Dates(2024)},//8
		{new Dates(2025)},//9
		{new Dates(2026)},//10
		{new Dates(2027)},//11
		{new Dates(2028)},//12
		{new Dates(2029)},//13

	};



	/**
	 * getHolly selects this table for code 7030. It starts at 2015, so it has fifteen rows, the
	 * first three holding only the year. Several names end with a trailing space, and that space
	 * is passed to addTag as written.
	 */
	static Dates[][] arrHolyDateSE = {
			{new Dates(2015)},
			{new Dates(2016)},
			{new Dates(2017)},
			{new Dates(2018)
					,new Dates(101, "Nyårsdagen ")

					,new Dates(106, "Trettondedag")

					,new Dates(330, "Långfredagen ")
					,new Dates(401, "Påskdagen ")
					,new Dates(402, "Annandag påsk")

					,new Dates(501, "Första maj")

					,new Dates(510, "Kristi himmelsfärdsdag")
					,new Dates(520, "Pingstdagen")

					,new Dates(606, "Nationaldagen")
					,new Dates(623, "Midsommardagen")

					,new Dates(1103, "Alla helgons dag")
					,new Dates(1225, "Juldagen")
					,new Dates(1226, "Annandag jul")
			},
			{new Dates(2019)
					,new Dates(101, "Nyårsdagen ")

					,new Dates(106, "Trettondedag")

					,new Dates(419, "Långfredagen ")
					,new Dates(421, "Påskdagen ")
					,new Dates(422, "Annandag påsk")

					,new Dates(501, "Första maj")

					,new Dates(530, "Kristi himmelsfärdsdag")
					,new Dates(606, "Nationaldagen")
					,new Dates(609, "Pingstdagen")

					,new Dates(622, "Midsommardagen")

					,new Dates(1102, "Alla helgons dag")
					,new Dates(1225, "Juldagen")
					,new Dates(1226, "Annandag jul")
			},
			{new Dates(2020)
					,new Dates(101, "Nyårsdagen ")

					,new Dates(106, "Trettondedag")

					,new Dates(410, "Långfredagen ")
					,new Dates(412, "Påskdagen ")
					,new Dates(413, "Annandag påsk")

					,new Dates(501, "Första maj")

					,new Dates(521, "Kristi himmelsfärdsdag")
					,new Dates(531, "Pingstdagen")
					,new Dates(606, "Nationaldagen")

					,new Dates(620, "Midsommardagen")

					,new Dates(1031, "Alla helgons dag")

					,new Dates(1225, "Juldagen")
					,new Dates(1226, "Annandag jul")
			},
			{new Dates(2021)
					,new Dates(101, "Nyårsdagen ")

					,new Dates(106, "Trettondedag")

					,new Dates(402, "Långfredagen ")
					,new Dates(404, "Påskdagen ")
					,new Dates(405, "Annandag påsk")

					,new Dates(501, "Första maj")

					,new Dates(513, "Kristi himmelsfärdsdag")
					,new Dates(523, "Pingstdagen")

					,new Dates(606, "Nationaldagen")

					,new Dates(626, "Midsommardagen")

					,new Dates(1106, "Alla helgons dag")

					,new Dates(1225, "Juldagen")
					,new Dates(1226, "Annandag jul")
			},
			{new Dates(2022)},
			{new Dates(2023)},
			{new Dates(2024)},
			{new Dates(2025)},
			{new Dates(2026)},
			{new Dates(2027)},
			{new Dates(2028)},
			{new Dates(2029)},
	};

	/**
	 * getHolly selects this table for code 7031. Like the Swedish table it starts at 2015 with
	 * three year-only rows; the 2020 and 2021 rows add a 605 entry that 2018 and 2019 do not have.
	 */
	static Dates[][] arrHolyDateDK = {
			{new Dates(2015)},
			{new Dates(2016)},
			{new Dates(2017)},
			{new Dates(2018)
					,new Dates(101, "Nytårsdag")
					,new Dates(329, "Skærtorsdag ")
					,new Dates(330, "Langfredag")
					,new Dates(401, "Påskedag")
					,new Dates(402, "Annandag påsk")
					,new Dates(427, "Store bededag")
					,new Dates(510, "Kristi himmelfartsdag")
					,new Dates(520, "Pinsedag")
					,new Dates(521, "Anden pinsedag")
					,new Dates(1225, "Juledag")
					,new Dates(1226, "Anden juledag")
			},
			{new Dates(2019)
					,new Dates(101, "Nytårsdag")
					,new Dates(418, "Skærtorsdag ")
					,new Dates(419, "Langfredag")
					,new Dates(421, "Påskedag")
					,new Dates(422, "Annandag påsk")
					,new Dates(517, "Store bededag")
					,new Dates(530, "Kristi himmelfartsdag")
					,new Dates(609, "Pinsedag")
					,new Dates(610, "Anden pinsedag")
					,new Dates(1225, "Juledag")
					,new Dates(1226, "Anden juledag")
			},
			{new Dates(2020)
					,new Dates(101, "Nytårsdag")
					,new Dates(409, "Skærtorsdag ")
					,new Dates(410, "Langfredag")
					,new Dates(412, "Påskedag")
					,new Dates(413, "Annandag påsk")

					,new Dates(508, "Store bededag")

					,new Dates(521, "Kristi himmelfartsdag")
					,new Dates(531, "Pinsedag")
					,new Dates(601, "Anden pinsedag")

					,new Dates(605, "Grundlovsdag")

					,new Dates(1225, "Juledag")
					,new Dates(1226, "Anden juledag")
			},
			{new Dates(2021)
					,new Dates(101, "Nytårsdag")
					,new Dates(401, "Skærtorsdag ")
					,new Dates(402, "Langfredag")
					,new Dates(404, "Påskedag")
					,new Dates(405, "Annandag påsk")
					,new Dates(430, "Store bededag")
					,new Dates(513, "Kristi himmelfartsdag")
					,new Dates(523, "Pinsedag")
					,new Dates(524, "Anden pinsedag")
					,new Dates(605, "Grundlovsdag")

					,new Dates(1225, "Juledag")
					,new Dates(1226, "Anden juledag")
			},
			{new Dates(2022)},
			{new Dates(2023)},
			{new Dates(2024)},
			{new Dates(2025)},
			{new Dates(2026)},
			{new Dates(2027)},
			{new Dates(2028)},
			{new Dates(2029)},
	};
	
	/**
	 * Builds the data for one month view. A negative year or month means the current one; zero or
	 * out-of-range values are not replaced and go to Calendar, which is lenient by default and
	 * rolls them into a neighbouring month or year. The returned MonthForm holds the resolved year
	 * and month, dateCnt, startWeek and an arrDay array whose entry i is day i + 1, each already
	 * tagged by getHolly for the given country code.
	 */
	public static MonthForm getMonthData(int year, int month, int type) {
		// The form starts with the raw arguments; the two checks below overwrite year or month
		// only when negative, and every later step reads form.year and form.month, never the
		// parameters.
		MonthForm form = new MonthForm(year, month);

		// calC starts at the current instant; set(year, month, date) below changes only those
		// three fields, so the time of day stays from now, which does not affect DAY_OF_YEAR or
		// DAY_OF_WEEK.
		Calendar calC = Calendar.getInstance();
		
		// Only a negative year is replaced; a year of 0 passes through unchanged to Calendar.
		if(year < 0) {
			form.year = calC.get(Calendar.YEAR);
		}
		
		if(month < 0) {
			// Calendar.MONTH counts from 0, so + 1 turns it into the 1-to-12 month used everywhere
			// in this class.
			form.month = calC.get(Calendar.MONTH) + 1;
		}
		
		// Moves calC to the 1st of the target month; the - 1 converts back to Calendar's
		// zero-based month. Both startWeek and the February day count read this date.
		calC.set(form.year, form.month - 1, 1);
		
		// The day count is fixed for the seven 31-day months and the four 30-day months; only the
		// remaining case needs the calendar arithmetic.
		if( form.month == 1
				|| form.month == 3
				|| form.month == 5
				|| form.month == 7
				|| form.month == 8
				|| form.month == 10
				|| form.month == 12 ) {
			form.dateCnt = 31;
		}
		else if( form.month == 4
				|| form.month == 6
				|| form.month == 9
				|| form.month == 11 ) {
			form.dateCnt = 30;
		}
		else {	// 2월
			// Reached for February and also for any month value outside 1 to 12. The day count is
			// the day-of-year of the next month's 1st minus that of this month's 1st.
			int Y = form.year;
			int M = form.month + 1;
			
			Calendar calN = Calendar.getInstance();
			// calN is the 1st of the following month with the same zero-based conversion; for
			// February that is March 1 of the same year.
			calN.set(Y, M - 1, 1);
			
			// Worked: in 2024 March 1 is day 61 and February 1 is day 32, giving 29; in 2023 they
			// are days 60 and 32, giving 28. Leap years come out right this way without calling
			// isYoonDal.
			form.dateCnt = calN.get(Calendar.DAY_OF_YEAR) - calC.get(Calendar.DAY_OF_YEAR);
			
			// Catches a non-positive count, which the subtraction gives when the next month's 1st
			// falls in a later year. With month 0 and year 2023, calC rolls to December 1, 2022
			// (day 335) and calN is January 1, 2023 (day 1), so the difference is negative and 28
			// is used.
			if(form.dateCnt <= 0) {
				form.dateCnt = 28;
			}
		}
		
		// Weekday of the 1st as Calendar's DAY_OF_WEEK, 1 for Sunday to 7 for Saturday. Worked:
		// March 1, 2024 is a Friday, so startWeek is 6.
		form.startWeek = calC.get(Calendar.DAY_OF_WEEK);
		
		int day;

		// One slot per day of the month; dateCnt is positive here, since every branch above yields
		// 30, 31, a positive difference or 28.
		SunDay arrDay[] = new SunDay[form.dateCnt];

		for(int i=0; i<form.dateCnt; i++) {
			// The loop index is zero-based and days are one-based, so slot i holds day i + 1.
			day = i + 1;

			SunDay sDay = new SunDay(form.year, form.month, day);
			// The lunar date must be set before getHolly runs, because getHolly reads sDay.lDate
			// for its month, day and leap flag and calling those on a null lDate would throw
			// NullPointerException.
			sDay.lDate = LunaDate.toLunaDate(form.year, form.month, day);

			// getHolly adds tags to sDay in place and returns nothing; the same object is then
			// stored in the array.
			getHolly(sDay, type);
			arrDay[i] = sDay;
		}
		
		// The form gets the array only after every day has been built and tagged.
		form.arrDay = arrDay;
		
		return form;

	}
	
	public static boolean isYoonDal(int year) {

		// Gregorian leap-year rule: && binds tighter than ||, so the test reads "divisible by 400,
		// or divisible by 4 and not by 100". Worked: 2000 passes the first clause, 1900 fails
		// both, and 2024 passes the second.
		return year % 400 == 0 || (year % 4 == 0) && (year % 100 != 0);
	}	
	
	/**
	 * Returns the number of days in a month from 1 to 12, by the same day-of-year subtraction as
	 * getMonthData, with December fixed at 31.
	 */
	public static int getFinalDay(int year, int month) {
		Calendar calC = Calendar.getInstance();
		// calC and calN both keep the current time of day; only year, month and date are set, so
		// they differ by whole days.
		calC.set(year, month - 1, 1);
		int dayCnt;

		// December is fixed because the next-month step would set month index 12, which the
		// lenient Calendar rolls to January 1 of the following year, day 1, and the subtraction
		// would go negative.
		if (month == 12) {
			dayCnt = 31;
		}
		else {	
				int Y = year;
				int M = month + 1;
				
				Calendar calN = Calendar.getInstance();
				calN.set(Y, M - 1, 1);
				
				// Worked: for 2024 and month 2, March 1 is day 61 and February 1 day 32, giving
				// 29; for month 1 the result is 32 - 1 = 31.
				dayCnt = calN.get(Calendar.DAY_OF_YEAR) - calC.get(Calendar.DAY_OF_YEAR);
		}

		return dayCnt;
	}

	/***
	 * @param data (yyyy_mm_dd)
	 * @return DateForm
    **/
	public static DateForm getDateFromData(String data) {
		// Parses the "y_m_d" text that getDataFromDate writes, or the word "today". The result has
		// -1 in all three fields when the text is empty or its first part is blank.
		DateForm form;
		// Calling equals on the literal keeps this check from failing on null, but a null argument
		// then reaches data.split in the else branch and throws NullPointerException.
		if("today".equals(data)) {
			Calendar cal = Calendar.getInstance();
			
			// Calendar.MONTH is zero-based, hence the + 1; DATE is already the day of the month.
			form = new DateForm(cal.get(Calendar.YEAR)
								, cal.get(Calendar.MONTH) + 1
								, cal.get(Calendar.DATE));
		}
		else {
			// split with no limit drops trailing empty parts, so "2024_3_" yields only two parts
			// and "_" or "__" yield none.
			String []tmp = data.split("_");
			
			// Worked: "" splits into one empty string, so tmp[0] is blank and the -1 form is
			// built; "_3_5" lands here because tmp[0] is empty; "_" gives a zero-length array and
			// is caught by the length test.
			if(data.length() <= 0 || tmp.length <= 0 || tmp[0].trim().length() <= 0) {
				form = new DateForm(-1, -1, -1);
			}
			else {
				// Needs at least three parts: with "2024_3" the read of tmp[2] throws
				// ArrayIndexOutOfBoundsException. Parts after the third are ignored, so
				// "2024_3_5_9" gives 2024, 3, 5. What a non-numeric part becomes depends on
				// BRUtil.parseInteger.
				form = new DateForm(BRUtil.parseInteger(tmp[0])
						,BRUtil.parseInteger(tmp[1])
						,BRUtil.parseInteger(tmp[2]));
			}
		}
		
		return form;
	}

	/***
	 * @param form DateForm
	 * @return "yyyy_m_d"
	 **/
	public static String getDataFromDate(DateForm form) {
		// No zero padding: 2024, 3, 5 gives "2024_3_5", which getDateFromData reads back as the
		// same three numbers.
		return form.year + "_" + form.month + "_" + form.day;
	}

	/***
	 * @param y, m, d
	 * @return "yyyy_m_d"
	 **/
	public static String getDataFromDate(int y, int m, int d) {
		// Same text as the DateForm overload; a form holding -1 in every field becomes "-1_-1_-1".
		return y +"_"+ m +"_"+ d;
	}
	
	/***
	 * @param DateForm
	 * @return getTextYMD(year, month, day)
	 */
	public static String getTextYMD(DateForm date) {
		// Delegates so both overloads share one language check and one format.
		return getTextYMD(date.year, date.month, date.day);
	}

	/***
	 * @param y, m, d
	 * @return	한국어: yyyy년 m월 d일
	 * 			그 외: dd . mm . yyyy
	 */
	public static String getTextYMD(int y, int m, int d) {

		String txt;
		
		// Reads the global language index on every call, so code that changes App.gIndexLanguge
		// changes the output of all later calls.
		if(App.gIndexLanguge == App.KOR) {
			// Worked: 2024, 3, 5 gives "2024년 3월 5일", with no padding of month or day.
			txt = y + "년 " + m + "월 " + d + "일";
		}
		else {
			// Day first, then month, both padded to two digits, year unpadded: 2024, 3, 5 gives
			// "05 . 03 . 2024".
			txt = String.format("%02d . %02d . %d", d, m, y);
		}

		return txt;

	}

	/***
	 * @param y, m, d
	 * @return	한국어: yyyy-mm-dd
	 * 			그 외: dd . mm . yyyy
	 */
	
	public static String getTextYMD2(int y, int m, int d) {

		String txt;
		
		if(App.gIndexLanguge == App.KOR) {
			// Worked: 2024, 3, 5 gives "2024-03-05"; the year is not padded, so a year below 1000
			// gives fewer than four digits.
			txt = String.format("%d-%02d-%02d", y, m, d);
		}
		else {
			// Same text as the non-Korean branch of getTextYMD.
			txt = String.format("%02d . %02d . %d", d, m, y);
		}

		return txt;

	}
	
	/***
	 * @param m, d
	 * @return	한국어: m/d
	 * 			그 외: dd.mm
	 */	
	public static String getTextMD(int m, int d) {

		String txt;
		
		if(App.gIndexLanguge == App.KOR) {
			
			// No padding in this branch: 3, 5 gives "3/5".
			txt = m + "/" + d;
		}
		else {
			// Day before month, both padded: 3, 5 gives "05.03".
			txt = String.format("%02d.%02d", d, m);
		}
		
		return txt;
	}
	
	/***
	 * @param m, d
	 * @return	한국어: (윤) mm-dd
	 * 			그 외: (leaf) dd.mm
	 */	
	public static String getTextLunaMD(int m, int d, boolean leaf) {

		String txt;
		
		if(App.gIndexLanguge == App.KOR) {
			
			// The flag only adds a prefix that starts with a space; the month and day part is
			// formatted the same either way.
			if(leaf) {
				// Worked: 3, 5 with the flag gives " 윤 03-05", and without it "03-05".
				txt = String.format(" 윤 %02d-%02d", m, d);
			}
			else {
				txt = String.format("%02d-%02d", m, d);
			}
		}
		else {
			if(leaf) {
				// Day first in this branch: 3, 5 with the flag gives " leaf 05.03", and without it
				// "05.03".
				txt = String.format(" leaf %02d.%02d", d, m);
			}
			else {
				txt = String.format("%02d.%02d", d, m);
			}
		}
		
		return txt;
	}

	/***
	 * @param y, m
	 * @return	한국어: y년 m월
	 * 			그 외: m . y
	 */	
	public static String getTextYM(int y, int m) {

		String txt;
		
		// Tests the index against the literal 0, whereas getTextYMD, getTextYMD2, getTextMD and
		// getTextLunaMD test against App.KOR.
		if(App.gIndexLanguge == 0) {
			txt = y + "년 " + m + "월";
		}
		else {
			// Worked: 2024, 3 gives "3 . 2024" here and "2024년 3월" in the branch above.
			txt = m + " . " + y;
		}
		
		return txt;

	}

	/***
	 * @param y, m
	 * @return	한국어: yy/m
	 * 			그 외: m.yy
	 */	
	
	public static String getTextYM2(int y, int m) {

		String txt;
		
		// The year becomes text so that it can be cut to two characters.
		String strYear = "" + y;
		
		// Only years of four or more characters are shortened, keeping the characters at index 2
		// and 3: 2024 gives "24", 12345 gives "34", 999 stays "999", and -2024, five characters
		// long, gives "02".
		if(strYear.length() > 3) {
			
			strYear = strYear.substring(2, 4);
		}

		if(App.gIndexLanguge == 0) {
			// Worked: 2024, 3 gives "24/3".
			txt = strYear + "/" + m;
		}
		else {

			// Worked: 2024, 3 gives "3.24".
			txt = m + "." + strYear;
		}

		return txt;

	}
	
	/*********
	 * 오늘 날짜
	 * @return DateForm
	 */
	public static DateForm getTodayYMD() {
		// Calendar.getInstance uses the default time zone and locale, so "today" is the local date
		// of the running JVM.
		Calendar cal = Calendar.getInstance();

		// MONTH is zero-based, so + 1; DATE is already one-based.
		int date[] = { cal.get(Calendar.YEAR)
					  , cal.get(Calendar.MONTH) + 1 
					  , cal.get(Calendar.DATE) };
		
		return new DateForm(date[0], date[1], date[2]);
	}

	/*********
	 * 오늘 날짜 _ n일 전
	 * @return DateForm
	 */
	public static DateForm getBeforeDay(int beforDay) {
		// Counts back from the current date; Calendar.add carries across month and year ends.
		Calendar cal = Calendar.getInstance();

		// Worked: on 2024-03-01, 1 gives 2024-02-29; a negative count moves forward, which
		// getAfterDay relies on.
		cal.add(Calendar.DATE, -beforDay);
		
		int date[] = { cal.get(Calendar.YEAR)
				  , cal.get(Calendar.MONTH) + 1
				  , cal.get(Calendar.DATE) };
		
		return new DateForm(date[0], date[1], date[2]);
	}

	// 오늘 날짜 _ n일 후
	public static DateForm getAfterDay(int afterDay) {
		// Negates and reuses getBeforeDay, so getAfterDay(3) subtracts -3 days and moves three
		// days ahead. Integer.MIN_VALUE stays negative when negated, so for that input the two
		// negations cancel and the date moves back.
		return getBeforeDay(-afterDay);
	}

	// 기준 날짜 _ n일 후 (n < 0 이면 전)
	public static DateForm getAfterDay(DateForm date, int afterDay) {
		// Unlike the other helpers, this starts from the given date instead of today.
		Calendar cal = Calendar.getInstance();
		// clear() unsets every field, including the time of day, so the set below fully defines
		// the instant at midnight local time.
		cal.clear();
		// Calendar is lenient by default, so out-of-range input is rolled rather than rejected:
		// month 13 becomes January of the following year.
		cal.set(date.year, date.month - 1, date.day);
		// Worked: 2024-12-31 with 1 gives 2025-01-01, and with -1 gives 2024-12-30.
		cal.add(Calendar.DATE, afterDay);
		return new DateForm(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DATE));
	}

	/*********
	 * 오늘 날짜 _ n달 전
	 * @return DateForm
	 */
	public static DateForm getBeforeMonth(int beforMonth) {
		
		Calendar cal = Calendar.getInstance();

		// Calendar.add on MONTH keeps the day when it exists and otherwise pins it to the last day
		// of the target month: on 2024-03-31, 1 gives 2024-02-29 rather than rolling back into
		// March.
		cal.add(Calendar.MONTH, -beforMonth);
		
		int date[] = { cal.get(Calendar.YEAR)
				  , cal.get(Calendar.MONTH) + 1
				  , cal.get(Calendar.DATE) };
		
		return new DateForm(date[0], date[1], date[2]);
	}


	/*********
	 * 바로 전날 날짜
	 * @return DateForm
	 */
	public static DateForm getPreDay(DateForm date) {
		// Starts from now and overwrites year, month and date one by one; Calendar resolves its
		// fields only when add runs, so all three are in place before the date is computed. The
		// time of day stays from now.
		Calendar cal = Calendar.getInstance();

		cal.set(Calendar.YEAR, date.year);
		cal.set(Calendar.MONTH, date.month - 1);
		cal.set(Calendar.DATE, date.day);

		// Worked: 2024-03-01 steps back to 2024-02-29, and 2024-01-01 to 2023-12-31.
		cal.add(Calendar.DATE, -1);

		int arr[] = { cal.get(Calendar.YEAR)
				, cal.get(Calendar.MONTH) + 1
				, cal.get(Calendar.DATE) };
		
		return new DateForm(arr[0], arr[1], arr[2]);
	}

	/*********
	 * 바로 다음 날 날짜
	 * @return DateForm
	 */
	public static DateForm getNextDay(DateForm date) {

		// Same field-by-field setup as getPreDay, with the step going forward instead of back.
		Calendar cal = Calendar.getInstance();
		
		cal.set(Calendar.YEAR, date.year);
		cal.set(Calendar.MONTH, date.month - 1);
		cal.set(Calendar.DATE, date.day);
		
		// Worked: 2024-02-28 gives 2024-02-29, and 2024-12-31 gives 2025-01-01.
		cal.add(Calendar.DATE, 1);
		
		int arr[] = { cal.get(Calendar.YEAR)
				, cal.get(Calendar.MONTH) + 1
				, cal.get(Calendar.DATE) };
		
		return new DateForm(arr[0], arr[1], arr[2]);
	}
	
	/**
	 * @param dateF
	 * @param isStart true: ( yyyy-mm-dd 00:00:00 ) false: ( yyyy-mm-dd 23:59:59 )
	 * @return time in milliseconds, -1 if parsing fails
	 */
	public static long getLongTypeTime(DateForm dateF, boolean isStart) {
		// A fresh formatter on each call, so no formatter object is shared between calls or
		// threads. The default time zone applies, so the same DateForm gives different
		// milliseconds on machines set to different zones.
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMddhhmmss");
		Date date = null;

		try {
			if (isStart) {
				// Worked: 2024, 3, 5 with isStart builds "20240305000000", and the else branch
				// builds "20240305235959"; the year is padded to four digits and month and day to
				// two, matching the fixed-width pattern.
				date = df.parse(String.format("%04d%02d%02d000000", dateF.year
						, dateF.month
						, dateF.day ));
			}
			else {
				date = df.parse(String.format("%04d%02d%02d235959", dateF.year
						, dateF.month
						, dateF.day));
			}
		} catch (ParseException e) {
			// Failure prints the stack trace and returns -1 instead of throwing, so callers must
			// check for -1.
			e.printStackTrace();
			return -1;
		}
		// Milliseconds since 1970-01-01T00:00:00Z for the parsed local date and time.
		return date.getTime();
	}
	
	/*********
	 * PreMonth
	 * @return {y, m} (1930년 1월 이전으로는 가지 않음)
	 */
	public static int[] getPreMonth(int y, int m) {
		// Steps back one month, turning month 1 into December of the previous year. Worked: 2024,
		// 1 gives 2023, 12; 2024, 5 gives 2024, 4.
		m--;
		if(m <= 0) {
			y -= 1;
			m = 12;
		}
		
		// Floor at January 1930: 1930, 1 first becomes 1929, 12 and is then reset to 1930, 1. Any
		// result below 1930, such as from input 1929, 5, is lifted to 1930, 1 as well.
		if(y < 1930) {
			y = 1930;
			m = 1;
		}
		
		return new int[]{y, m};
	}
	
	/*********
	 * NextMonth
	 * @return {y, m}
	 */
	public static int[] getNextMonth(int y, int m) {
		// No upper bound; only the wrap past December is handled: 2024, 12 gives 2025, 1. A month
		// already above 12, such as 14, becomes 15 and also wraps to January of the next year.
		m++;
		
		if(m >= 13) {
			y += 1;
			m = 1;
		}
		
		return new int[]{y, m};
	}
	
	
	public static int getMonthLastDay(int year, int month) {
		
		// Uses getActualMaximum, so a leap February comes out as 29 without the day-of-year
		// arithmetic of getFinalDay. Worked: 2024, 2 gives 29 and 2023, 2 gives 28.
		Calendar cal = Calendar.getInstance();
		// 해당 월 1일로 설정
		cal.set(Calendar.YEAR, year);
		cal.set(Calendar.MONTH, month - 1);
		// Setting the day to 1 keeps a current day such as the 31st from rolling the date into the
		// next month when the target month is shorter, which would make getActualMaximum read the
		// wrong month.
		cal.set(Calendar.DATE, 1);
		// 해당 달에 마지막 날
		return cal.getActualMaximum(Calendar.DATE);
	}
	
	/***
	 * @param data DateForm
	 * @return week day (1:Sun ~ 7:Sat)
	 */
	public static int getWeekDay(DateForm data) {

		// Relies on DateForm.toString giving text that the "yyyy-MM-dd" pattern can read; if it
		// cannot, parse throws ParseException and -1 is returned.
		String date = data.toString();
		String dateType = "yyyy-MM-dd";

		// A new formatter per call, as in getLongTypeTime, so none is shared between calls.
		SimpleDateFormat dateFormat = new SimpleDateFormat(dateType);
		Date nDate = null;
		
		try {
			nDate = dateFormat.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
			return -1;
		}
		
		Calendar cal = Calendar.getInstance();
		cal.setTime(nDate);		
		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. Worked: 2024-03-05 is a Tuesday,
		// giving 3.
		return cal.get(Calendar.DAY_OF_WEEK);
	}
	
	/**
	 * Adds holiday tags to one day. It reads sDay.month, sDay.day, sDay.year and sDay.lDate, so
	 * lDate must be set first, as getMonthData does. Table tags are added before the fixed Korean
	 * tags, and nothing stops one day from collecting several tags.
	 */
	public static void getHolly(SunDay sDay, int type) {
		// Solar key in the tables' form: March 5 becomes 3 * 100 + 5 = 305, and December 25
		// becomes 1225.
		int sunDay = (sDay.month * 100) + sDay.day;
		// Lunar key in the same form, from the lunar date's getters; only the Korean lunar switch
		// at the end uses it.
		int lunDay = (sDay.lDate.getMonth() * 100) + sDay.lDate.getDay();
		Dates[][] arrData = null;

		// In a leap lunar month the key becomes 0, which no lunar case matches, so such days get
		// no lunar tag even when their month and day equal a listed value.
		if(sDay.lDate.isLeaf) {
			lunDay = 0;
		}

		// type: 국가별 공휴일 코드 (7000 ~ 7031)
		switch(type) {
			// Each country code selects one table. A code outside 7000 to 7031 leaves arrData
			// null, so the table scan is skipped and, since only 7000 has fixed tags, the day gets
			// no tag at all.
			case 7000: arrData = arrHolyDateKR; break;
			case 7001: arrData = arrHolyDateUS; break;
			case 7002: arrData = arrHolyDateUK; break;
			case 7003: arrData = arrHolyDateJP; break;
			case 7004: arrData = arrHolyDateDE; break;
			case 7005: arrData = arrHolyDateAT; break;
			case 7006: arrData = arrHolyDateFR; break;
			case 7007: arrData = arrHolyDateIT; break;
			case 7008: arrData = arrHolyDateES; break;
			case 7009: arrData = arrHolyDateRU; break;
			case 7010: arrData = arrHolyDateCZ; break;
			case 7011: arrData = arrHolyDatePT; break;
			case 7012: arrData = arrHolyDatePL; break;
			case 7013: arrData = arrHolyDateAU; break;
			case 7014: arrData = arrHolyDateEE; break;
			case 7015: arrData = arrHolyDateFI; break;
			case 7016: arrData = arrHolyDateLT; break;
			case 7017: arrData = arrHolyDateLV; break;
			case 7018: arrData = arrHolyDateCA; break;
			case 7019: arrData = arrHolyDateBE; break;
			case 7020: arrData = arrHolyDateNL; break;
			case 7021: arrData = arrHolyDatePH; break;
			case 7022: arrData = arrHolyDateCH; break;
			case 7023: arrData = arrHolyDateTH; break;
			case 7024: arrData = arrHolyDateKH; break;
			case 7025: arrData = arrHolyDateVN; break;
			case 7026: arrData = arrHolyDateID; break;
			case 7027: arrData = arrHolyDateMY; break;
			case 7028: arrData = arrHolyDateSG; break;
			case 7029: arrData = arrHolyDateNZ; break;
			case 7030: arrData = arrHolyDateSE; break;
			case 7031: arrData = arrHolyDateDK; break;
		}

		if(arrData != null) {

			// Every row is visited and the loop does not stop at the first match, so two rows with
			// the same year both apply; the Thai table has two rows headed 2017, and both are
			// searched for a 2017 day.
			for(int i=0; i<arrData.length; i++) {

				// The head entry's day field holds the year, not a month-day key. A year without a
				// row, such as 2035 in the Korean table, matches nothing here.
				if(arrData[i][0].day == sDay.year) {

					// Starting at 1 skips the head entry, so a row holding only its year
					// contributes no tags.
					for(int j=1; j<arrData[i].length; j++) {
						// Entries are compared by solar key only. Repeated keys in a row each add
						// a tag: the Philippine 2018 row lists 821 twice, so August 21, 2018 gets
						// two tags.
						if(arrData[i][j].day == sunDay) {
							// The entry's nHolly and tag go to addTag unchanged, including empty
							// tags such as the first dated entry of each Korean row.
							sDay.addTag(arrData[i][j].nHolly, arrData[i][j].tag);
						}
					}
				}
			}
		}

		// The fixed Korean list is added on top of the table, so a day can get tags from both.
		// Worked: on 2020-08-15 the Korean 2020 row adds its 815 entry, and the solar switch below
		// adds a second tag for 815.
		if(type == 7000) {
			// Solar cases fire in every year whatever the table covers, so these tags still appear
			// for years such as 2040 that have no row.
			switch (sunDay) {
			// 101 is also a lunar case below; the two switches are independent, so each day is
			// checked by both.
			case 101:
				sDay.addTag(0, "신정");
				break;
			case 301:
				sDay.addTag(0, "삼일절");
				break;

			// From this case through 1025 every case passes 1 as addTag's first argument, while
			// 101 and 301 above and the cases from 1009 on pass 0.
			case 214:
				sDay.addTag(1, "발렌타인데이");
				break;
			case 314:
				sDay.addTag(1, "화이트데이");
				break;
			case 405:
				sDay.addTag(1, "식목일");
				break;
			case 501:
				sDay.addTag(1, "근로자의날");
				break;
			case 508:
				sDay.addTag(1, "어버이날");
				break;
			case 515:
				sDay.addTag(1, "스승의날");
				break;
			case 625:
				sDay.addTag(1, "6.25전쟁");
				break;
			case 717:
				sDay.addTag(1, "제헌절");
				break;
			case 1025:
				sDay.addTag(1, "독도의날");
				break;
			// Case order inside a switch does not affect matching, so 1009 before 1003 and 505
			// after 1025 change nothing.
			case 1009:
				sDay.addTag(0, "한글날");
				break;
			case 1003:
				sDay.addTag(0, "개천절");
				break;

			case 505:
				sDay.addTag(0, "어린이날");
				break;
			case 606:
				sDay.addTag(0, "현충일");
				break;

			// 815 is also a lunar case; the solar and lunar tests are separate, so a day is tagged
			// by each one whose key matches.
			case 815:
				sDay.addTag(0, "광복절");
				break;
			case 1225:
				sDay.addTag(0, "성탄절");
				break;
			}

			// Lunar cases, tested on lunDay, which is 0 in leap months. Worked: if LunaDate gives
			// lunar month 8, day 15, lunDay is 815 and case 815 below adds its tag.
			switch (lunDay) {
			case 101:
				sDay.addTag(0, "설날");
				break;
			case 102:
				// Cases 102, 1231, 814 and 816 add a tag with an empty name but the same first
				// argument 0 as the named lunar cases; what an empty name shows depends on
				// SunDay.addTag.
				sDay.addTag(0, "");
				break;
			case 1231:
				sDay.addTag(0, "");
				break;
			case 814:
				sDay.addTag(0, "");
				break;

			// 115 is the only lunar case that passes 1 rather than 0.
			case 115:
				sDay.addTag(1, "정월대보름");
				break;
			// 408 appears only in this lunar switch, not in the solar one.
			case 408:
				sDay.addTag(0, "석가탄신일");
				break;
			case 815:
				sDay.addTag(0, "추석");
				break;
			case 816:
				sDay.addTag(0, "");
				break;
			}
		}
	}
}
