package com.talbetec.BRClass.calutil;

/**
 * Holds one static table of Thai holidays and no methods. Row position does not follow the year:
 * two rows begin with year 2017, so row index minus 2016 does not give the year for rows after the
 * first 2017 row. Look up a year by scanning the first entry of each row. Rows that hold only the
 * year entry (2016, the first 2017 row, and 2022 to 2029) list no holidays. Within a row, the
 * dates are not always in ascending order; in the 2021 row, 526 comes before 511, so a search must
 * check the whole row. A code decodes as month = code / 100 and day = code % 100, so 1205 is 5
 * December and 102 is 2 January. Several dates appear twice in one row with the same description.
 */
public class CalendarUtils {
	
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
	
}
