package com.talbetec.BRClass.calutil;

/**
 * These are static day constants and per-country tables of dated labels. Every table row starts
 * with a one-argument Dates that holds the year, and the entries after it hold a date and a label.
 * The KR table above keeps its years 2000 to 2034 without gaps, so row i holds 2000 + i, and any
 * added row must keep that. Its entries are not kept in date order within a row: 2020 lists 124
 * before 106, and 2022 lists 726 before 723. A search over a row must therefore scan every entry
 * instead of stopping early. The arrays are neither final nor private, so code in this package can
 * replace or edit rows, and every reader of the table sees the change.
 */
public class CalendarUtils {
	/**
	 * This is MMDD stored as an int with no leading zero. month = value / 100 and day = value %
	 * 100, so 301 gives month 3, day 1, and 1225 gives month 12, day 25.
	 */
	static public final int sam = 301;
    /**
     * Read as MMDD like the table entries, seol_l0 to seol_l2 are 1231, 101 and 102, which run
     * across the year end. A numeric range check from seol_l0 to seol_l2 therefore matches
     * nothing, because 1231 is greater than 102.
     */
    static public final int seol_l0 = 1231;
    static public final int seol_l1 = 101;
    static public final int seol_l2 = 102;
    static public final int daebo = 115;
    static public final int white = 314;
    /**
     * This has the same value as seol_l1 (101), and gwang has the same value as chu1 (815). Java
     * rejects two case labels with one constant value, so each of these pairs cannot appear
     * together in one switch.
     */
    static public final int seol_s = 101;

    static public final int balen = 214;
    static public final int ticher = 515;
    static public final int child = 505;
    static public final int geunro = 501;

    static public final int kowar = 625;
    /**
     * This equals chu1. See the note on seol_s.
     */
    static public final int gwang = 815;

    static public final int gae = 1003;
    static public final int han = 1009;

    static public final int dokdo = 1025;
    static public final int christ = 1225;

    /**
     * chu0 to chu2 are three consecutive days, 814 to 816, all in one month. Unlike the seol_l
     * group, a plain numeric range check covers them.
     */
    static public final int chu0 = 814;
    static public final int chu1 = 815;
    static public final int chu2 = 816;

    static public final int jehun = 717;
    static public final int hyun = 606;
    static public final int seok = 408;
    static public final int parent = 508;

    static public final int sicmok = 405;

    /**
     * This is a single line feed, not a CR LF pair.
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

    /**
     * Rows here run from 2016 to 2029, so row i holds year 2016 + i. The KR table starts at 2000,
     * so the same row index points to a different year in each table. Rows that hold only the year
     * have no dates, and a search for those years finds nothing. Observed days are entries of
     * their own: 703 comes before 704 in 2020, and 1231 in 2021 falls after Christmas.
     */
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
     * Rows run from 2016 to 2029, so row i holds 2016 + i. Only 2017 to 2022 carry dates. Good
     * Friday and Easter Monday move each year and are listed per year, never computed.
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
     * Rows run from 2016 to 2029, as in the US and UK tables. A row can hold two entries with the
     * same label on neighbouring days: 101 and 102 in 2017, and 1208 and 1209 in 2019 and 2020.
     * Code that keys on the label alone therefore sees duplicates. Observed days appear as
     * separate entries, such as 1102 in 2020 and 816 in 2021.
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
}
