/*
 * Holds the app's layout sizes in pixels as static int fields, all shared process-wide. init()
 * fills them once by passing fixed design values through the SizeCtrl conversion helpers.
 * get(type) returns sizes that depend on the device class, or on how much screen height is left
 * for the month grid. init must run before get is asked for SIZE_MONROW or SIZE_MONROW_E, because
 * those formulas read TopHeight, CalMonWeekHeight, CalMoveHeight and gAdHeight, which only init
 * sets. init also clears the cached DayBoxHeight so the next get recomputes it.
 */
package com.talbetec.app.common;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.SizeCtrl;

/**
 * Extends BRSizeDefine, but every size it reads or writes is declared here as a static field, so
 * the class is used without instances.
 */
public class CSSize extends BRSizeDefine {
	/**
	 * Ad area height: 50 converted by transDpToPx in init. The month-row formulas in get subtract
	 * it, so a larger value gives shorter day rows.
	 */
	public static int gAdHeight;
	/**
	 * Set in init to 30 converted by transDpToPx; nothing else in this class reads it.
	 */
	public static int gLineHeight;

	/**
	 * Keys accepted by get, covering the values 0 to 3; get returns 0 for any other value.
	 */
	public static final int SIZE_BTNSIZE = 1;
	public static final int SIZE_THEIGHT = 0;
	public static final int SIZE_MONROW = 2;
	public static final int SIZE_MONROW_E = 3;

	/**
	 * Computes SIZE_THEIGHT and SIZE_BTNSIZE on every call from the App device flags. The two
	 * month-row types are computed once and kept in DayBoxHeight.
	 */
	public static int get(int type) {
		if (type == SIZE_THEIGHT) {
			// Phones test IsSmall before IsFHD, so a device with both flags set gets the small
			// value (75 rather than 70).
			if (App.IsPhone) {
				if (App.IsSmall) {
					return SizeCtrl.transHeight(75);
				} else if (App.IsFHD) {
					return SizeCtrl.transHeight(70);
				} else {
					return SizeCtrl.transHeight(80);
				}
			} else {
				// Non-phone devices get 50 whatever IsSmall or IsFHD say.
				return SizeCtrl.transHeight(50);
			}
		} else if (type == SIZE_BTNSIZE) {
			if (App.IsPhone) {
				if (App.IsSmall) {
					return SizeCtrl.transHeight(60);
				} else if (App.IsFHD) {
					return SizeCtrl.transHeight(58);
				} else {
					return SizeCtrl.transHeight(67);
				}
			} else {
				return SizeCtrl.transHeight(37);
			}
		} else if (type == SIZE_MONROW) {
			// SIZE_MONROW and SIZE_MONROW_E share the DayBoxHeight cache. Whichever type is asked
			// for first after init fixes the value returned for both until init clears it again.
			if (DayBoxHeight == 0) {
				// Splits the remaining height over five rows. The +1 makes five rows cover at
				// least the whole remainder despite integer truncation. For example, with a device
				// height of 1920 and converted values 100, 46, 75 and 150, it gives
				// (1920-100-46-75-150)/5+1 = 1549/5+1 = 309+1 = 310.
				DayBoxHeight = (SizeCtrl.getCurDeviceHeightPixel()
						- TopHeight - CalMonWeekHeight - CalMoveHeight - gAdHeight) / 5 + 1;
			}
			return DayBoxHeight;
		} else if (type == SIZE_MONROW_E) {
			if (DayBoxHeight == 0) {
				// Leaves TopHeight and CalMoveHeight out of the subtraction, so rows come out
				// taller than with SIZE_MONROW. With the same example numbers it gives
				// (1920-46-150)/5+1 = 344+1 = 345.
				DayBoxHeight = (SizeCtrl.getCurDeviceHeightPixel() - CalMonWeekHeight - gAdHeight) / 5 + 1;

			}
			return DayBoxHeight;
		} else {
			// Unknown type keys fall through to 0 rather than throwing, so callers get a zero size
			// instead of an error.
			return 0;
		}
	}

	/**
	 * Each paddingN holds transHeightForCheck(N), so the name gives the unscaled design value. All
	 * of them are 0 until init runs.
	 */
	public static int padding1, padding2, padding3, padding5, padding7, padding8, padding10, padding12, padding13,
			padding15, padding18, padding20, padding25, padding30, padding35, padding40, padding45, padding50,
			padding60, padding70, padding80, padding90, padding100, padding125, padding150, padding180;
	/**
	 * Assigned in init. TopHeight, CalMonWeekHeight and CalMoveHeight also feed the month-row
	 * formula in get, so changing how they are computed changes DayBoxHeight the next time it is
	 * recomputed.
	 */
	public static int HeaderHeight, SizeBtnWidth, RadioBtnSize, CommonCellHeight, HeaderLineSize, CommonTLWidth,
			CommonTLHeight, CommonTLWidthR, CommontTopHeight, BtnImgSize2, TopHeight, CalMonWeekHeight, CalDayHeight,
			DayLeftColorW;

	/**
	 * CalMoveHeight is subtracted only in the SIZE_MONROW formula; the other fields here are plain
	 * sizes set in init.
	 */
	public static int CalMoveHeight, CalMoveBtnW, CalMoveBtnH, MonthBtnHeight, TopMiniBtnHeight;
	/**
	 * 월간 보기에서 사용하는 날짜 칸 높이 (0이면 get에서 계산)
	 */
	public static int DayBoxHeight;

	/**
	 * Widget settings and memo widget sizes. Each width uses transWidthForCheck and each height
	 * uses transHeightForCheck.
	 */
	public static int WidgetSetWidth, WidgetSetHeight, WidgetCountPikerW, WidgetCountPikerH, WidgetCountPikerH2,
			WidgetCountPikerH3, WidgetSetComboW, WidgetSeekHeight, WidgetSeekTHeight, WidgetSetHeight2,
			WidgetMemoSetW, WidgetMemoSetH, WidgetMemoCateW, WidgetMemoSizeW, WidgetMemoTH, WidgetMemoColorW,
			WidgetMemoColorH;

	public static int CategoryPopupW, CategoryPopupH;

	public static int RepeatPOPHeight, RepeatBtnHeight, RepeatBtnWidth1, RepeatBtnCheck;

	public static int GGOMPopupWidth, GGOMPopupHeight, GGOMIconSizeW, GGOMIconSizeH, GGOMImgSize;

	public static int HelpWidgetIconW, HelpWidgetIconH;

	/**
	 * Registration screen sizes. Several widths here (RegistBtnWidth1, RegistBtnWidth2,
	 * RegistColorW, RegistComboWidth) are scaled with the height helper in init.
	 */
	public static int RegistWidth, RegistHeight, RegistHeight_I, RegistBtnHeight, RegistCtrlHeight, RegistRowHeight,
			RegistTouchGap, RegistBtnWidth1, RegistBtnWidth2, RegistColorW;
	public static int RegistColorBtnW, RegistColorBtnW2, RegistColorBtnH, RegistColorBtn, RegistColorGap,
			RegistColorGapW, RegistColorOtherW, RegistColorOtherH;
	public static int RegistColorPopupW, RegistColorPopupH;
	public static int RegistTextSpace, RegistComboWidth, RegistDateW, RegistThanksWidth, RegistThanksHeight,
			ThanksCountViewH, ThanksCountViewH2, ThanksMonthBtn, ThanksEventImgSize, ThanksChalDaySize;

	public static int SharePopupWidth, SharePopupHeight;
	public static int BackPopupWidth, FViewPopupHeight;
	public static int DailyWidth, DailyHeight;

	public static int LeftMenuWidth, LeftImgSize;

	public static int SettingTopHeight, SettingCellHeight, SettingLeftWidth, SettingLeftWidth1, SettingSwitchWidth,
			SettingBtnHeight, SettingBtnWidth2;
	public static int ExploreCellHeight, FolderImgSize;
	public static int SearchPopupWidth, SearchPopupHeight, ExplorePopupWidth, ExplorePopupHeight;

	public static int SettingRbtnWidth;
	public static int SettingTextSizePopupW, SettingTextSizePopupH;
	public static int SettingSpecialPopupH, SettingSpecialPopupW, SettingSplLunarPopupW, SettingSplLunarPopupH;
	public static int SettingContryPopupH;
	public static int PWBackBtnSize, PWBtnSize;
	public static int AddBtnWidth;

	public static int AddPopupWidth, AddInnerHeight, AddCellHeight, AddDelSize, InitSetLeftHeight, AddLeftWidth;

	public static int TableSetWidth, TableSetHeight, TableViewWidth, TableViewHeight, SubjectSetHeight,
			TableSetConWidth, TableSetCellH, SubSetDay, SubSetClassCellH, TableDayHeight1, TableDayHeight2;
	public static int SubjectWidth, SubjectHeight, SubjectRegHeight, SubjectPlusSize;

	public static int TableDetailWidth, TableDetailHeight;

	public static int SelectKindWidth, SelectKindCellHeight;

	public static int IndiHearderModify;
	public static int ListCellColor, ListCellWidth1_1, ListCellWidth2_1, ListCellShare, ListCellDelete, ListCellHeight,
			ListCellDHeight1, ListCellDHeight2, ListCellDHeight3;

	public static int SelectCalWidth, SelectCalHeight, SelectCalMove, SelectCalDate, SelectCalConfirm;
	public static int SearchCtrlHeight, SearchBtnCal, SearchBtnCate, SearchBtnHeight;

	/**
	 * Fills every size field; until this runs they all hold 0. Calling it again recomputes all
	 * values and clears DayBoxHeight. The helpers used are transHeightForCheck,
	 * transWidthForCheck, their Mini and Real variants, and transDpToPx, so a value's scaling
	 * depends on which helper its line calls, not on its field name.
	 */
	public static void init() {
		padding1 = SizeCtrl.transHeightForCheck(1);
		padding2 = SizeCtrl.transHeightForCheck(2);
		padding3 = SizeCtrl.transHeightForCheck(3);
		padding5 = SizeCtrl.transHeightForCheck(5);
		// Copies the scaled value into CreateUtil so that helper shares the same spacing. This
		// must come after padding5 is assigned, or CreateUtil would receive the previous value.
		CreateUtil.padding5 = padding5;
		padding7 = SizeCtrl.transHeightForCheck(7);
		padding8 = SizeCtrl.transHeightForCheck(8);

		padding10 = SizeCtrl.transHeightForCheck(10);
		padding12 = SizeCtrl.transHeightForCheck(12);
		padding13 = SizeCtrl.transHeightForCheck(13);
		padding15 = SizeCtrl.transHeightForCheck(15);
		padding18 = SizeCtrl.transHeightForCheck(18);
		padding20 = SizeCtrl.transHeightForCheck(20);
		padding25 = SizeCtrl.transHeightForCheck(25);

		padding30 = SizeCtrl.transHeightForCheck(30);
		padding35 = SizeCtrl.transHeightForCheck(35);
		padding40 = SizeCtrl.transHeightForCheck(40);
		padding45 = SizeCtrl.transHeightForCheck(45);
		padding50 = SizeCtrl.transHeightForCheck(50);

		padding60 = SizeCtrl.transHeightForCheck(60);
		padding70 = SizeCtrl.transHeightForCheck(70);
		padding80 = SizeCtrl.transHeightForCheck(80);
		padding90 = SizeCtrl.transHeightForCheck(90);

		padding100 = SizeCtrl.transHeightForCheck(100);
		padding125 = SizeCtrl.transHeightForCheck(125);
		padding150 = SizeCtrl.transHeightForCheck(150);
		padding180 = SizeCtrl.transHeightForCheck(180);

		// Unlike the other sizes, these two use transDpToPx on a float instead of a design-value
		// helper.
		gAdHeight = SizeCtrl.transDpToPx(50.0F);
		gLineHeight = SizeCtrl.transDpToPx(30.0F);
		RadioBtnSize = SizeCtrl.transWidthForCheck(40);

		// CommonCellHeight uses the Mini height helper, while CommontTopHeight, from the same
		// design value 95, uses the regular one, so the two can differ.
		CommonCellHeight = SizeCtrl.transHeightForCheckMini(95);
		CommontTopHeight = SizeCtrl.transHeightForCheck(95);
		SizeBtnWidth = SizeCtrl.transWidthForCheck(82);
		HeaderLineSize = SizeCtrl.transHeightForCheck(4);
		CommonTLWidth = SizeCtrl.transWidthForCheck(670);
		CommonTLHeight = SizeCtrl.transHeightForCheck(730);
		// Same design value 670 as CommonTLWidth, but scaled with the Real width helper.
		CommonTLWidthR = SizeCtrl.transWidthForCheckReal(670);
		BtnImgSize2 = SizeCtrl.transHeightForCheck(38);

		HeaderHeight = SizeCtrl.transHeightForCheck(78);
		TopHeight = SizeCtrl.transHeightForCheck(100);
		CalMoveHeight = SizeCtrl.transHeightForCheck(75);
		CalMoveBtnW = SizeCtrl.transHeightForCheck(65);
		CalMoveBtnH = SizeCtrl.transHeightForCheck(65);
		MonthBtnHeight = SizeCtrl.transHeightForCheck(75);
		TopMiniBtnHeight = SizeCtrl.transHeightForCheck(68);
		CalMonWeekHeight = SizeCtrl.transHeightForCheck(46);
		CalDayHeight = SizeCtrl.transHeightForCheck(32);
		DayLeftColorW = SizeCtrl.transWidthForCheck(10);

		// Clearing the cache makes the next get for a month-row type recompute from the TopHeight,
		// CalMonWeekHeight, CalMoveHeight and gAdHeight just set above. Without it, a height from
		// an earlier init would be returned.
		DayBoxHeight = 0;

		// 등록화면
		RegistWidth = SizeCtrl.transWidthForCheck(700);
		RegistHeight = SizeCtrl.transHeightForCheck(1000);
		RegistHeight_I = SizeCtrl.transHeightForCheck(900);
		RegistBtnHeight = SizeCtrl.transHeightForCheck(80);
		RegistCtrlHeight = SizeCtrl.transHeightForCheck(85);
		RegistRowHeight = SizeCtrl.transHeightForCheck(95);
		RegistTouchGap = SizeCtrl.transHeightForCheck(120);
		RegistBtnWidth1 = SizeCtrl.transHeightForCheck(170);
		RegistBtnWidth2 = SizeCtrl.transHeightForCheck(160);
		RegistColorW = SizeCtrl.transHeightForCheck(160);
		RegistColorBtnW = SizeCtrl.transHeightForCheck(70);
		RegistColorBtnH = SizeCtrl.transHeightForCheck(60);
		RegistTextSpace = SizeCtrl.transHeightForCheck(10);

		// 색상 선택 팝업창
		RegistColorPopupW = SizeCtrl.transWidthForCheck(630);
		RegistColorPopupH = SizeCtrl.transHeightForCheck(900);
		RegistColorOtherW = SizeCtrl.transWidthForCheckReal(660);
		RegistColorOtherH = SizeCtrl.transHeightForCheck(810);
		RegistColorBtnW2 = SizeCtrl.transWidthForCheck(65);
		RegistColorBtn = SizeCtrl.transHeightForCheck(60);
		RegistColorGapW = SizeCtrl.transWidthForCheck(57);
		RegistColorGap = SizeCtrl.transHeightForCheck(50);

		RegistComboWidth = SizeCtrl.transHeightForCheck(160);

		DailyWidth = SizeCtrl.transWidthForCheck(660);
		DailyHeight = SizeCtrl.transHeightForCheck(910);

		LeftMenuWidth = SizeCtrl.transWidthForCheck(500);
		// LeftImgSize uses the Mini height helper, as do CommonCellHeight and ThanksMonthBtn.
		LeftImgSize = SizeCtrl.transHeightForCheckMini(60);

		// 환경설정
		SettingTopHeight = SizeCtrl.transHeightForCheck(100);
		SettingCellHeight = SizeCtrl.transHeightForCheck(105);
		SettingLeftWidth = SizeCtrl.transWidthForCheck(290);
		SettingLeftWidth1 = SizeCtrl.transWidthForCheck(160);
		SettingSwitchWidth = SizeCtrl.transWidthForCheck(220);
		SettingBtnHeight = SizeCtrl.transHeightForCheck(85);
		SettingBtnWidth2 = SizeCtrl.transWidthForCheck(165);

		// 일정탐색
		ExploreCellHeight = SizeCtrl.transHeightForCheck(80);
		FolderImgSize = SizeCtrl.transHeightForCheck(48);

		SearchPopupWidth = SizeCtrl.transWidthForCheck(620);
		// Both popup heights here are scaled with the width helper, so they track width scaling
		// rather than height.
		SearchPopupHeight = SizeCtrl.transWidthForCheck(920);

		ExplorePopupWidth = SizeCtrl.transWidthForCheck(620);
		// The explore popup height is also width-scaled, from the design value 1000.
		ExplorePopupHeight = SizeCtrl.transWidthForCheck(1000);

		SettingRbtnWidth = SizeCtrl.transWidthForCheck(120);

		SettingTextSizePopupW = SizeCtrl.transWidthForCheck(720);
		SettingTextSizePopupH = SizeCtrl.transHeightForCheck(410);

		SettingSpecialPopupW = SizeCtrl.transWidthForCheck(640);
		SettingSpecialPopupH = SizeCtrl.transHeightForCheck(650);

		SettingSplLunarPopupW = SizeCtrl.transWidthForCheck(500);
		SettingSplLunarPopupH = SizeCtrl.transHeightForCheck(470);

		SettingContryPopupH = SizeCtrl.transHeightForCheck(910);

		PWBackBtnSize = SizeCtrl.transHeightForCheck(68);
		PWBtnSize = SizeCtrl.transHeightForCheck(130);

		// 계정 / 지역 선택 팝업 창
		SelectKindWidth = SizeCtrl.transHeightForCheck(400);
		SelectKindCellHeight = SizeCtrl.transHeightForCheck(95);

		// 일정 추가
		AddPopupWidth = SizeCtrl.transWidthForCheck(600);
		AddInnerHeight = SizeCtrl.transHeightForCheck(670);
		AddDelSize = SizeCtrl.transHeightForCheck(65);
		AddCellHeight = SizeCtrl.transHeightForCheck(90);
		InitSetLeftHeight = SizeCtrl.transHeightForCheck(95);
		AddLeftWidth = SizeCtrl.transWidthForCheck(180);
		AddBtnWidth = SizeCtrl.transWidthForCheck(130);

		IndiHearderModify = SizeCtrl.transWidthForCheck(90);
		ListCellColor = SizeCtrl.transHeightForCheck(25);
		ListCellWidth1_1 = SizeCtrl.transWidthForCheck(200);
		ListCellWidth2_1 = SizeCtrl.transWidthForCheck(78);
		ListCellShare = SizeCtrl.transHeightForCheck(66);
		ListCellDelete = SizeCtrl.transHeightForCheck(66);
		ListCellHeight = SizeCtrl.transHeightForCheck(120);
		ListCellDHeight1 = SizeCtrl.transHeightForCheck(38);
		ListCellDHeight2 = SizeCtrl.transHeightForCheck(60);
		ListCellDHeight3 = SizeCtrl.transHeightForCheck(44);

		SelectCalWidth = SizeCtrl.transWidthForCheck(670);
		SelectCalHeight = SizeCtrl.transHeightForCheck(830);
		SelectCalMove = SizeCtrl.transHeightForCheck(80);
		SelectCalDate = SizeCtrl.transHeightForCheck(80);
		SelectCalConfirm = SizeCtrl.transHeightForCheck(100);

		SearchCtrlHeight = SizeCtrl.transHeightForCheck(85);
		SearchBtnCal = SizeCtrl.transWidthForCheck(170);
		SearchBtnCate = SizeCtrl.transWidthForCheck(180);
		SearchBtnHeight = SizeCtrl.transHeightForCheck(68);

		// 위젯
		WidgetSetWidth = SizeCtrl.transWidthForCheck(690);
		WidgetSetHeight = SizeCtrl.transHeightForCheck(580);
		WidgetSetHeight2 = SizeCtrl.transHeightForCheck(650);
		WidgetSeekTHeight = SizeCtrl.transHeightForCheck(50);
		WidgetSeekHeight = SizeCtrl.transHeightForCheck(70);
		WidgetSetComboW = SizeCtrl.transWidthForCheck(180);

		WidgetCountPikerW = SizeCtrl.transWidthForCheck(400);
		WidgetCountPikerH = SizeCtrl.transHeightForCheck(320);
		WidgetCountPikerH2 = SizeCtrl.transHeightForCheck(480);
		WidgetCountPikerH3 = SizeCtrl.transHeightForCheck(400);

		WidgetMemoSetW = SizeCtrl.transWidthForCheck(720);
		WidgetMemoSetH = SizeCtrl.transHeightForCheck(1050);
		WidgetMemoCateW = SizeCtrl.transWidthForCheck(190);
		WidgetMemoSizeW = SizeCtrl.transWidthForCheck(160);
		WidgetMemoTH = SizeCtrl.transHeightForCheck(130);
		WidgetMemoColorW = SizeCtrl.transWidthForCheck(100);
		WidgetMemoColorH = SizeCtrl.transHeightForCheck(70);

		// The category popup width uses the height helper, so both of its dimensions scale the
		// same way.
		CategoryPopupW = SizeCtrl.transHeightForCheck(560);
		CategoryPopupH = SizeCtrl.transHeightForCheck(660);

		RepeatPOPHeight = SizeCtrl.transHeightForCheck(780);
		// RepeatBtnHeight is scaled with the width helper, while RepeatBtnCheck below uses the
		// height helper.
		RepeatBtnHeight = SizeCtrl.transWidthForCheck(78);
		RepeatBtnWidth1 = SizeCtrl.transWidthForCheck(145);
		RepeatBtnCheck = SizeCtrl.transHeightForCheck(55);

		// GGOMPopupWidth, GGOMIconSizeW and GGOMImgSize use the Real width helper; the two heights
		// use the regular height helper.
		GGOMPopupWidth = SizeCtrl.transWidthForCheckReal(690);
		GGOMPopupHeight = SizeCtrl.transHeightForCheck(760);
		GGOMIconSizeW = SizeCtrl.transWidthForCheckReal(155);
		GGOMIconSizeH = SizeCtrl.transHeightForCheck(145);
		GGOMImgSize = SizeCtrl.transWidthForCheckReal(78);

		HelpWidgetIconW = SizeCtrl.transWidthForCheck(210);
		// HelpWidgetIconH is width-scaled like HelpWidgetIconW, which keeps the icon's 210:350
		// proportion under one scale.
		HelpWidgetIconH = SizeCtrl.transWidthForCheck(350);

		TableSetWidth = SizeCtrl.transWidthForCheck(640);
		TableSetHeight = SizeCtrl.transHeightForCheck(1040);
		TableViewWidth = SizeCtrl.transWidthForCheck(680);
		TableViewHeight = SizeCtrl.transHeightForCheck(1120);
		SubjectSetHeight = SizeCtrl.transHeightForCheck(1070);
		TableSetConWidth = SizeCtrl.transWidthForCheck(180);
		TableSetCellH = SizeCtrl.transHeightForCheck(76);
		SubSetDay = SizeCtrl.transHeightForCheck(62);
		SubSetClassCellH = SizeCtrl.transHeightForCheck(68);
		TableDayHeight1 = SizeCtrl.transHeightForCheck(58);
		TableDayHeight2 = SizeCtrl.transHeightForCheck(48);

		SubjectWidth = SizeCtrl.transWidthForCheck(680);
		SubjectHeight = SizeCtrl.transHeightForCheck(1060);
		SubjectRegHeight = SizeCtrl.transHeightForCheck(860);
		SubjectPlusSize = SizeCtrl.transHeightForCheck(88);

		RegistDateW = SizeCtrl.transWidthForCheck(210);

		TableDetailWidth = SizeCtrl.transWidthForCheck(540);
		TableDetailHeight = SizeCtrl.transHeightForCheck(580);

		RegistThanksWidth = SizeCtrl.transWidthForCheck(680);
		RegistThanksHeight = SizeCtrl.transHeightForCheck(650);
		ThanksCountViewH = SizeCtrl.transHeightForCheck(165);
		ThanksCountViewH2 = SizeCtrl.transHeightForCheck(215);
		ThanksMonthBtn = SizeCtrl.transHeightForCheckMini(58);
		// ThanksEventImgSize and ThanksChalDaySize are width-scaled, while ThanksMonthBtn above
		// uses the Mini height helper.
		ThanksEventImgSize = SizeCtrl.transWidthForCheck(690);
		ThanksChalDaySize = SizeCtrl.transWidthForCheck(58);

		SharePopupWidth = SizeCtrl.transWidthForCheck(620);
		SharePopupHeight = SizeCtrl.transHeightForCheck(500);

		BackPopupWidth = SizeCtrl.transWidthForCheck(640);
		// FViewPopupHeight is width-scaled from 1120, while BackPopupWidth uses the same width
		// helper from 640.
		FViewPopupHeight = SizeCtrl.transWidthForCheck(1120);
	}

}
