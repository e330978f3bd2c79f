package com.talbetec.BRClass.calutil;

/**
 * Holds one public-holiday table per country. In each table, row n covers year 2016 + n, as the
 * trailing row comments show, and there are rows up to 2029. Index 0 of every row is the year
 * entry, built with the one-argument constructor. Every later entry pairs a day code with a
 * display name. A day code is month * 100 + day: 1225 is month 12, day 25, and 402 is month 4, day
 * 2. Day codes run from 101 to 1231, so they always stay below the year values. There is no range
 * form, so each day off in a multi-day break needs its own entry. To add a year after 2029, append
 * a new row in the same shape.
 */
public class CalendarUtils {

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
	 * Within a row, entries are not in date order. For example, 2017 lists 525 before 511, and
	 * 2021 lists 817 before 810. Code that reads a row must therefore scan every entry; stopping
	 * early or binary-searching would miss holidays. A single day can appear twice under different
	 * names, as 513 does in 2021 for both Kenaikan Yesus Kristus and Hari Raya Idul Fitri. Cuti
	 * Bersama days are listed as their own entries beside the holiday they extend. Only the 2016
	 * row and the rows from 2022 on hold nothing but their year entry.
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
	 * matches a holiday. Entries are not kept in date order: 2019 lists 909 before 916, and 2020
	 * and 2021 list 811 before 731. Names are display text only. Consecutive days of one festival
	 * can carry different names, such as "Hari Raya Puasa" and "Hari Raya Puasa2" on 524 and 525
	 * in 2020. Matching should therefore use the day code, not the name.
	 */
	static Dates[][] arrHolyDateMY = new Dates[][] {
		{new Dates(2016)}, //0
		{new Dates(2017)}, //1

		{
			new Dates(2019), //2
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
	 * Substitute days are separate entries named "Observed" on the day actually taken off. For
	 * example, 2019 has Vesak on 508 and an "Observed" entry on 509, so each counts as a holiday
	 * by itself. Order within a row is not by date: 2020 lists 731 after 810, and 2021 lists 513
	 * after 526. The 2016, 2017 and 2022 to 2029 rows hold only their year entry.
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
	 * When a holiday moves, the entry sits on the date taken off, not on the nominal date. In
	 * 2021, "Day after New Year's" is stored at 104. Extra days off appear as "Observed" entries,
	 * such as 427 in 2020 and 208 in 2021. Rows 0 and 1 and the rows from 2022 on hold only their
	 * year entry, so no date in those years matches a holiday.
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

}
