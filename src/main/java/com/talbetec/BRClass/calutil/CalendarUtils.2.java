package com.talbetec.BRClass.calutil;

// Table of Russian public holiday dates, grouped by year, as Dates entries.
public class CalendarUtils {

	/**
	 * One row per year from 2015 to 2029, in ascending order with no gaps, so the row index always
	 * equals the year minus 2015. Each row begins with a year-only Dates entry, and that entry is
	 * the only one in the rows for 2015, 2016 and 2022 to 2029. In every row, the numbers after
	 * the year entry rise strictly, and no number repeats within a row. The field is static,
	 * package-visible and not final, so code in this package may replace rows or entries. Adding a
	 * year means appending a row, or inserting one in order, to keep the index rule.
	 */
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

}
