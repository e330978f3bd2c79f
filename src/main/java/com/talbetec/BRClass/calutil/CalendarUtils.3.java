package com.talbetec.BRClass.calutil;

public class CalendarUtils {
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
   * Japanese rows carry substitute holidays as separate entries, usually on the day after a
   * holiday, such as 211 followed by 212 in 2018. The name 振替休日 can therefore appear several times
   * in one row, so a name does not identify a single day, but the code does. The set of holidays
   * changes between years, not only the dates. 2018 lists 20 entries and 2019 lists 17. 天皇誕生日
   * moves from 1223 in 2017 and 2018 to 223 from 2020 on. 2020 has スポーツの日 at 724 and no 体育の日. A
   * previous year's row copied as a template therefore needs every entry checked.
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
   * Germany's movable feasts are listed year by year rather than computed. Easter Sunday is not
   * listed, but in every filled row the other dates keep fixed offsets from it. Good Friday falls
   * two days before, Easter Monday one day after, Ascension Thursday 39 days after and Whit Monday
   * 50 days after. In 2017 Easter Sunday is April 16, which gives 414, 417, 525 and 605. In 2020
   * it is April 12, which gives 410, 413, 521 and 601. When adding a year, derive all four from
   * the same Easter date so they stay consistent with each other. Every filled row lists the same
   * nine holidays, and the fixed-date ones (101, 501, 1003, 1225, 1226) repeat unchanged.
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
}
