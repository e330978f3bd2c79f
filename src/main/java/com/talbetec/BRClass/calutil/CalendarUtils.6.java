package com.talbetec.BRClass.calutil;

// Static tables of public holiday dates for several countries: one row per year,
// each row starting with the year entry followed by that year's holidays.
public class CalendarUtils {
    /**
     * Each holiday is written as month times 100 plus day, so 101 is 1 January, 417 is 17 April
     * and 1226 is 26 December; the year entry is the only one built with the single-argument
     * constructor. Every row, in this and the other tables, holds the year entry at index 0, so a
     * row's holidays start at index 1 and number length minus 1. A row holding only its year entry
     * lists no holidays for that year. Rows run one per year with no gaps from 2016 through 2029,
     * 14 rows in all, and every filled row lists its dates in ascending order. Here only 2017 to
     * 2022 are filled. Movable feasts change from year to year: Easter Monday is 417 in 2017 but
     * 402 in 2018. So a new year cannot be copied from an earlier row and needs its own dates.
     */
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
     * Only 2018 to 2022 are filled for this table. Rows differ in length, not only in dates. The
     * 2018 row holds entries found in no other year, such as 430, 924 and 1119. The 2020 row adds
     * 712 and 713, and Mātes diena and Vasarsvētki appear only from 2020 on. Each year must be
     * entered in full on its own, since one row cannot stand as a template for the next.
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
     * Only 2017 to 2021 are filled here. Fixed-name holidays do not always keep their date. Fête
     * du Canada is 701 in most years but 702 in 2018. The Monday holidays shift every year, for
     * example Fête du Travail on 904, 903, 902, 907 and 906.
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
     * Only 2018 to 2021 are filled. Ascension (Onze-Lieve-Heer-Hemelvaart) and Pinkstermaandag
     * move with Easter Monday. Ascension falls 38 days after it (402 to 510 in 2018) and
     * Pinkstermaandag 49 days after it (402 to 521).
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
     * Only 2018 to 2021 are filled. The same day carries different names in different rows, such
     * as 2e Paasdag in 2018 and 2019 against Paasmaandag in 2020 and 2021. From 2020 on the rows
     * also add Goede vrijdag and Pasen. Anything matching these entries by name therefore sees a
     * different set of holidays than matching by date.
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
}
