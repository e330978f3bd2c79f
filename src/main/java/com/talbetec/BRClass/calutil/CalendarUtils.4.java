package com.talbetec.BRClass.calutil;

/**
 * Static tables of public holiday dates for several countries, one row per year. The first
 * entry of a row gives the year; the others give the date as month * 100 + day with its name.
 */
public class CalendarUtils {

  /**
   * Finnish table, one row per year from 2015 to 2029, in ascending year order. Each row's first
   * entry carries only the year, built with the one-argument constructor. The remaining entries
   * pair a month * 100 + day value with a name, for example 1224 gives month 12 (1224 / 100) and
   * day 24 (1224 % 100). January dates have three digits, so 101 is 1 January. Rows for 2015, 2016
   * and 2023 onward hold only the year entry, so code reading them must handle a row of length 1
   * with no holidays. This table starts at 2015 while the other three start at 2016. The same row
   * index therefore means a different year here, and the year should be read from the row's first
   * entry rather than worked out from the index. Entries inside a row are not always in ascending
   * date order: the 2018 row lists 513 before 510. Some names end with a trailing space and others
   * do not.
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
   * Estonian table, one row per year from 2016 to 2029, with the year alone in the first entry and
   * month * 100 + day values after it. For example, 224 is 24 February. Only the rows for 2017 to
   * 2022 contain dates. Every filled row has the same twelve holidays, with only the Easter and
   * Pentecost dates moving from year to year.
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
   * Austrian table, one row per year from 2016 to 2029, laid out like the others. Only the rows
   * for 2017 to 2021 contain dates, so 2022 is empty here but filled in the Finnish and Estonian
   * tables. Checking the same year across countries can therefore give dates for one country and
   * none for another.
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
   * Australian table, one row per year from 2016 to 2029, with only 2017 to 2021 filled. A row may
   * hold both a holiday and an "Observed" entry on a later day, as with 101 and 102 in 2017 or 126
   * and 128 in 2019. The number of entries in a row is then not the number of distinct holidays.
   * Row lengths also differ between years, from 14 to 15 entries including the year.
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
}
