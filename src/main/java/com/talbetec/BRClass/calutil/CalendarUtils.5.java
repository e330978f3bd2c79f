package com.talbetec.BRClass.calutil;

/**
 * Groups the holiday tables of four countries, all sharing one layout. Each table has one row per
 * year. The first Dates in a row is built from the year alone, and every later one from a month *
 * 100 + day key plus the local holiday name. With this key, numeric order matches calendar order
 * inside a year, so 1101 sorts before 1111 and 1225, and each row lists its entries in that
 * ascending order. Each table runs from 2016 to 2029 with no year skipped, so the row for year Y
 * sits at index Y - 2016, for example 2019 at index 3. Adding or removing a row shifts every later
 * year. The same holiday can sit at a different date in each year, so a year's entries are only
 * valid inside that year's row.
 */
public class CalendarUtils {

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
	 * French table. Italy and France fill only 2017 to 2021. Their 2016 and 2022 to 2029 rows hold
	 * just the year, so each has length 1 and yields no holidays. Fixed dates such as 101, 714 and
	 * 1111 repeat unchanged every year. Lundi de Pâques, Ascension and Pentecôte move with Easter
	 * and must be worked out again for each year added. In 2017 Lundi de Pâques is 417. Ascension
	 * is 38 days later, at 525. Pentecôte is 49 days after Lundi de Pâques, at 605, so the Monday
	 * is the day stored here. In 2021 the same offsets take 405 to 513 and 524.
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
	 * Czech table. Unlike Italy and France it also fills 2022, so only 2016 and 2023 to 2029 are
	 * bare year rows. In every filled row Velký pátek is exactly three days before Velikonoční
	 * pondělí, for example 414 and 417 in 2017. In 2018 the pair is 330 and 402, crossing a month
	 * end, so the gap cannot be found by subtracting the keys. When a year is added, both entries
	 * move together and the remaining eleven dates repeat as they are.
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
	 * Polish table, filled for 2017 to 2022 like the Czech one. Its Easter-based entries are
	 * counted from the Wielkanocny date. Zielone Świątki falls 48 days after it and Boże Ciało 59
	 * days after it, so in 2018 the entry 402 gives 520 and 531, and in 2017 the entry 417 gives
	 * 604 and 615. Zielone Świątki is therefore stored on a Sunday, one day before the Monday that
	 * a French-style Pentecôte count would give. The tables follow different rules for this
	 * holiday, so copy dates from a matching row of the same table.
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
}
