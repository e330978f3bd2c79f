/*
 * Builds and drives a pop-up for choosing how an entry repeats, and returns the choice as an
 * integer of bit flags plus an optional end date. The constructor lays out the tab, option,
 * end-date and confirm rows once; show() then resets the pop-up and replays a stored choice onto
 * it. selectID holds either an OR of the seven weekday bits, or, once selectBtn picks a larger
 * option, that option's flag alone. Every click runs through onClick, which routes views with a
 * positive id to selectBtn and matches the rest by identity. Results go to the caller through the
 * listener: end-date picking is handed out through onCalendarForRepeat and comes back through
 * selectDate, and the confirm button reports the final flag and date.
 */
package com.talbetec.app.view.sub;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.BRLog;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.BRClass.util.SizeCtrl;
import com.talbetec.app.common.CSHeader;
import com.talbetec.app.common.CSSize;
import com.talbetec.app.common.CSStr;
import com.talbetec.app.common.CSTheme;

import java.util.Calendar;

/**
 * 반복 선택 pop
 */
public class RepeatPicker extends CommonTopLayout implements View.OnClickListener {
	
	// 반복주기 - 매주(일~토), 요일별 비트
	public static final int ID_BTN_SUN 	= 1;		// 일
	/**
	 * With ID_BTN_SUN, these seven values are the bits 1 to 64, one per weekday starting from
	 * Sunday, so any mix of days fits below ID_BTN_DAY; for example, Monday plus Friday is 2 | 32
	 * = 34. They are also the view ids of the weekday buttons.
	 */
	public static final int ID_BTN_MON 	= 2;		// 월
	public static final int ID_BTN_TUE 	= 4;		// 화
	public static final int ID_BTN_WEN 	= 8;		// 수
	public static final int ID_BTN_THU 	= 16;		// 목
	public static final int ID_BTN_FRI 	= 32;		// 금
	public static final int ID_BTN_SAT 	= 64;		// 토
	
	// 반복주기 - 기타
	public static final int ID_BTN_DAY 	= 128;		// 매일
	/**
	 * From ID_BTN_DAY up, each option is a higher power of two and is set as the view id of its
	 * button, so onClick reads the option straight from getId(). Any value at or above ID_BTN_DAY
	 * is treated as one non-weekday option, not as a mix of days.
	 */
	public static final int ID_BTN_WEEK = 256;		// 매주
	public static final int ID_BTN_MONTH= 512;		// 매월
	public static final int ID_BTN_YEAR	= 1024;		// 매년
	public static final int ID_BTN_MON_W= 2048;		// 매월(요일)
	public static final int ID_BTN_MON_2= 4096;
	public static final int ID_BTN_MON_3= 8192;
	public static final int ID_BTN_LUNAR= 16384;	// 매년(음력)
	public static final int ID_BTN_WEEK_2= 32768;
	public static final int ID_BTN_MON_L= 65536;

	private BRLabel m_tabSolar, m_tabLunar;
	private BRLabel m_btnDay, m_btnWeek, m_btnWeek2, m_btnMonth, m_btnMonth2, m_btnMonth3, m_btnMonthW, m_btnMon_l, m_btnYear, m_btnLunar;
	private BRButton m_btnConfirm;
	private BRButton m_btnCheck;
	private BRLabel m_labelCheck, m_labelDate;
	/**
	 * Current choice: weekday bits OR-ed together, a non-weekday option flag, or 0 for none. show
	 * resets it, and confirm sends it out as it stands.
	 */
	public int selectID;
	/**
	 * End date, edited in place by selectDate. show always replaces it with a new object, so it
	 * exists only after show has run.
	 */
	private DateForm m_date;
	/**
	 * Whether the end-date box is ticked; on confirm, m_date is passed out only while this is
	 * true.
	 */
	private boolean isSelectEnd;
	/**
	 * Weekday labels indexed Sunday = 0 to Saturday = 6, so the label at index i carries bit 1 <<
	 * i.
	 */
	private BRLabel[] m_arrBtnWeek;
	/**
	 * Rows 0 to 6 as built in createControl; the tab handlers in onClick switch rows 1 to 5
	 * between the solar and lunar layouts.
	 */
	private View[] m_arrRow;
	/**
	 * Border width for the light-theme button backgrounds; it is set in createControl before any
	 * background is built.
	 */
	public int lineH;
	
	private onRepeatPickerListenner m_listener;
	
	/**
	 * Callbacks to the owner of the pop-up.
	 */
	public interface onRepeatPickerListenner{
		/**
		 * Asks the owner to open a date picker for the end date. This class always passes index 0
		 * and its own m_date object, and takes the pick back through selectDate.
		 */
		public void onCalendarForRepeat(int index, DateForm dateForm);
		/**
		 * Reports the confirmed choice; endDate is null when no option is selected or the end-date
		 * box is unticked.
		 */
		public void onSelectedRepeat(int id, DateForm endDate);
	}
	
	/**
	 * Sizes the pop-up from the shared CSSize values as they are at construction time and builds
	 * all controls at once. The listener is called on confirm and date clicks without a null
	 * check, so it must not be null.
	 */
	public RepeatPicker(Context context, onRepeatPickerListenner listener){
		super(context, CSSize.CommonTLWidth, CSSize.RepeatPOPHeight);
		m_listener = listener;
		
		createControl();
	}
	
	/**
	 * Builds, under a header line and a spacer, seven rows into m_layoutBase in index order: the
	 * solar/lunar tabs, the lunar yearly option, the seven weekday buttons, two rows of fixed-size
	 * option buttons, the end-date controls and the confirm button. The tab click handlers decide
	 * later which rows show.
	 */
	private void createControl(){
		setTitle(CSStr.ID_REPEAT_TITLE);
		// The inherited body layout is hidden; everything here goes into m_layoutBase instead.
		m_layoutBody.setVisibility(View.GONE);
		
		lineH = CSSize.padding2;
		
		int padding = CSSize.padding30;
		int colorNormBG;
		
		int pad = CSSize.padding10;
		int padTab = CSSize.padding10;
		int paddingLine = (int)(CSSize.padding20);
		int btnWidth = CSSize.RepeatBtnWidth1;
		int btnHeight = CSSize.RepeatBtnHeight;
		
		// In the dark theme the option labels get a fixed light color instead of the theme's top
		// background color.
		colorNormBG = CSTheme.gTheme == CSTheme.THEME_DARK ? 0xfff0f0f0 : CSTheme.getColor(CSTheme.ColorID.ID_COLOR_TOP_BG);
		int colorLine = CSTheme.getColor(CSTheme.ColorID.ID_COLOR_LINE);
		
		View line = new View(getContext());
		line.setBackgroundColor(colorLine);
		m_layoutBase.addView(line, new LinearParam(-1, CSSize.HeaderLineSize));
		
		View viewLineBetweenTab = CreateUtil.createDummyView(getContext(), true, 0, paddingLine);
		m_layoutBase.addView(viewLineBetweenTab);
		
		m_arrRow = new View[7]; // 자식 Row
		for(int i=0; i< m_arrRow.length; i++)
		{
			BRLinear row = new BRLinear(getContext(), 0);		
			m_arrRow[i] = row;
			
			if(i == 0)
			{
				// 양력 음력
				m_tabSolar = CreateUtil.createLabel(getContext(), CSStr.ID_SOLAR, Gravity.CENTER, 15, CSTheme.getColor(CSTheme.ColorID.ID_COLOR_SEL));
				m_tabLunar = CreateUtil.createLabel(getContext(), CSStr.ID_LUNAR, Gravity.CENTER, 15, CSTheme.getColor(CSTheme.ColorID.ID_COLOR_UNSEL));
				
				m_tabSolar.setOnClickListener(this);
				m_tabLunar.setOnClickListener(this);
				row.addView(m_tabSolar, new LinearParam(0, CSSize.RepeatBtnHeight, 1, CSSize.padding20, 0, padTab, 0));
				row.addView(m_tabLunar, new LinearParam(0, CSSize.RepeatBtnHeight, 1, padTab, 0, CSSize.padding20, 0));
				
				BRLog.v("create BtnHeight : " + CSSize.RepeatBtnHeight);
			}
			else if(i==1)
			{
				// 음력 설정
				m_btnLunar = CreateUtil.createLabel(getContext(), CSStr.ID_EVERY_YEAR, Gravity.CENTER, 14, colorNormBG);
				m_btnLunar.setOnClickListener(this);
				
				row.addView(new View(getContext()), new LinearParam(0, -1, 1));
				row.addView(m_btnLunar, new LinearParam(btnWidth, btnHeight, 0, Gravity.CENTER, 0, 0, 0, CSSize.padding15));
				row.addView(new View(getContext()), new LinearParam(0, -1, 1));
			}
			else if(i ==2)
			{
				// 매주
				row.setGravity(Gravity.CENTER);
				
				// Weekday ids are assigned by index, so CSStr.arrWeek must list at least seven
				// days starting from Sunday; the selection code reads indexes 0 to 6 directly.
				m_arrBtnWeek = new BRLabel[CSStr.arrWeek.length];
				for(int j=0; j< m_arrBtnWeek.length; j++)
				{
					m_arrBtnWeek[j] = CreateUtil.createLabel(getContext(), CSStr.arrWeek[j], Gravity.CENTER, 14, colorNormBG);
					row.addView(m_arrBtnWeek[j], new LinearParam(btnHeight, btnHeight));
					m_arrBtnWeek[j].setOnClickListener(this);
					
					switch(j)
					{
					case 0:
						m_arrBtnWeek[0].setId(ID_BTN_SUN);
						break;
					case 1:
						m_arrBtnWeek[1].setId(ID_BTN_MON);
						break;
					case 2:
						m_arrBtnWeek[2].setId(ID_BTN_TUE);
						break;
					case 3:
						m_arrBtnWeek[3].setId(ID_BTN_WEN);
						break;
					case 4:
						m_arrBtnWeek[4].setId(ID_BTN_THU);
						break;
					case 5:
						m_arrBtnWeek[5].setId(ID_BTN_FRI);
						break;
					case 6:
						m_arrBtnWeek[6].setId(ID_BTN_SAT);
						break;
					}
					
					// Spacers go only between buttons, six for seven days, so the free width is
					// shared equally between the six gaps.
					if(j< m_arrBtnWeek.length-1)
						row.addView(new View(getContext()), new LinearParam(0, -1, 1));
				}			
			}
			else if(i==3)
			{
				// 매일 / 매주
				row.setGravity(Gravity.CENTER);
				
				m_btnDay = CreateUtil.createLabel(getContext(), CSStr.ID_EVERY_DAY, Gravity.CENTER, 14, colorNormBG);
				m_btnWeek = CreateUtil.createLabel(getContext(), CSStr.ID_EVERY_WEEK, Gravity.CENTER, 14, colorNormBG);
				m_btnWeek2 = CreateUtil.createLabel(getContext(), CSStr.ID_EVERY_WEEK_2, Gravity.CENTER, 14, colorNormBG);
				m_btnMon_l = CreateUtil.createLabel(getContext(), CSStr.ID_EVERY_MONTH_L, Gravity.CENTER, 14, colorNormBG);
				m_btnMon_l.setTypeLabelLen(0);
				
				m_btnDay.setOnClickListener(this);
				m_btnWeek.setOnClickListener(this);
				m_btnWeek2.setOnClickListener(this);
				m_btnMon_l.setOnClickListener(this);
				
				m_btnDay.setId(ID_BTN_DAY);
				m_btnWeek.setId(ID_BTN_WEEK);
				m_btnWeek2.setId(ID_BTN_WEEK_2);
				m_btnMon_l.setId(ID_BTN_MON_L);
				
				int weight = 2;
				// Spacer weights 4, 10, 10, 10, 4 sit around fixed-width buttons. Of any spare
				// width, each outer gap takes 4/38 and each inner gap 10/38.
				row.addView(new View(getContext()), new LinearParam(0, -1, 2*weight));
				row.addView(m_btnDay, new LinearParam(btnWidth, btnHeight));
				row.addView(new View(getContext()), new LinearParam(0, -1, 5*weight));
				row.addView(m_btnWeek, new LinearParam(btnWidth, btnHeight));
				row.addView(new View(getContext()), new LinearParam(0, -1, 5*weight));
				row.addView(m_btnWeek2, new LinearParam(btnWidth, btnHeight));
				row.addView(new View(getContext()), new LinearParam(0, -1, 5*weight));
				row.addView(m_btnMon_l, new LinearParam(btnWidth, btnHeight, 0, Gravity.CENTER));
				row.addView(new View(getContext()), new LinearParam(0, -1, 2*weight));
			}
			else if(i ==4)
			{
				// 매월, 매월 2, 매월 3, 매년
				row.setGravity(Gravity.CENTER);
				
				// This label starts with empty text, which setCurWeek fills in.
				m_btnMonthW = CreateUtil.createLabel(getContext(), "", Gravity.CENTER, 14, colorNormBG);
				m_btnMonth = CreateUtil.createLabel(getContext(), CSStr.ID_EVERY_MONTH, Gravity.CENTER, 14, colorNormBG);
				m_btnMonth2 = CreateUtil.createLabel(getContext(), CSStr.ID_EVERY_MONTH_2, Gravity.CENTER, 14, colorNormBG);
				m_btnMonth3 = CreateUtil.createLabel(getContext(), CSStr.ID_EVERY_MONTH_3, Gravity.CENTER, 14, colorNormBG);
				m_btnYear = CreateUtil.createLabel(getContext(), CSStr.ID_EVERY_YEAR, Gravity.CENTER, 14, colorNormBG);
				
				m_btnMonthW.setOnClickListener(this);
				m_btnMonth.setOnClickListener(this);
				m_btnMonth2.setOnClickListener(this);
				m_btnMonth3.setOnClickListener(this);
				m_btnYear.setOnClickListener(this);
				
				m_btnMonthW.setId(ID_BTN_MON_W);
				m_btnMonth.setId(ID_BTN_MONTH);
				m_btnMonth2.setId(ID_BTN_MON_2);
				m_btnMonth3.setId(ID_BTN_MON_3);
				m_btnYear.setId(ID_BTN_YEAR);
				
				int weight = 2;
				row.addView(new View(getContext()), new LinearParam(0, -1, 2*weight));
				row.addView(m_btnMonth, new LinearParam(btnWidth, btnHeight));
				row.addView(new View(getContext()), new LinearParam(0, -1, 5*weight));
				row.addView(m_btnMonth2, new LinearParam(btnWidth, btnHeight));
				row.addView(new View(getContext()), new LinearParam(0, -1, 5*weight));
				row.addView(m_btnMonth3, new LinearParam(btnWidth, btnHeight));
				row.addView(new View(getContext()), new LinearParam(0, -1, 5*weight));
				row.addView(m_btnYear, new LinearParam(btnWidth, btnHeight));
				row.addView(new View(getContext()), new LinearParam(0, -1, 2*weight));
			}
			else if(i ==5)
			{
				// 종료일 설정
				m_btnCheck = CreateUtil.createButton(getContext(), CSTheme.getImg(CSTheme.ImageID.ID_IMG_CHECK_OFF), this);
				
				m_labelCheck = CreateUtil.createLabel(getContext(), Gravity.CENTER, 16, CSTheme.getColor(CSTheme.ColorID.ID_COLOR_TEXT));
				m_labelCheck.setText(CSStr.ID_POS_ENDDATE);
				m_labelCheck.setOnClickListener(this);
				
				m_labelDate = CreateUtil.createLabel(getContext(), Gravity.CENTER, 16, CSTheme.getColor(CSTheme.ColorID.ID_COLOR_TEXT));
				m_labelDate.setOnClickListener(this);
				m_labelDate.setBackgroundResource(CSTheme.getImg(CSTheme.ImageID.ID_LABEL_BG));
				// Adds top padding only and keeps the label's own left and right padding.
				m_labelDate.setPadding(m_labelDate.getPaddingLeft(), CSSize.padding10, m_labelDate.getPaddingRight(), 0);
				m_labelDate.setOnClickListener(this);
				
				int weight = 1;			
				row.addView(new View(getContext()), new LinearParam(0, -1, 4*weight));
				row.addView(m_btnCheck, new LinearParam(CSSize.RepeatBtnCheck, CSSize.RepeatBtnCheck));
				row.addView(m_labelCheck, new LinearParam(0, CSSize.RepeatBtnHeight, 25));
				
				row.addView(new View(getContext()), new LinearParam(0, -1, 4*weight));
				row.addView(m_labelDate, new LinearParam(0, CSSize.RepeatBtnHeight, 25));
				row.addView(new View(getContext()), new LinearParam(0, -1, 4*weight));			
			}
			else if(i ==6)
			{
				// confirm
				m_btnConfirm = CreateUtil.createButton(getContext(), CSStr.ID_CONFIRN, Gravity.CENTER, CSHeader.getTextNormalColor(), this);
				m_btnConfirm.setBackground(DrawUtil.getRectBorder(0, Color.LTGRAY, 1, 2));
				
				// The confirm button is added straight to m_layoutBase at the bottom. Its row
				// object is never attached, because the check below adds rows only for indexes
				// under 6.
				m_layoutBase.addView(m_btnConfirm, new LinearParam(-1, CSSize.SelectCalConfirm, 0, 0, pad, 0, 0));
			}			
			
			// Rows take height 0 with a weight, so they split the free height: the lunar row gets
			// three shares and each other row one.
			if(i == 1)
				m_layoutBase.addView(row, new LinearParam(-1, 0, 3, 0, padding, 0, padding, 0));
			else if(i < 6)
				m_layoutBase.addView(row, new LinearParam(-1, 0, 1, 0, padding, 0, padding, 0));
		}
	}

	@Override
	protected void onClose() {
		super.onClose();
	}
	
	/**
	 * Opens with a stored repeat value and no end date.
	 */
	public void show(int repeatBit) {
		show(repeatBit, null);
	}

	/**
	 * Same as above, but with an end date and with both tabs left visible.
	 */
	public void show(int repeatBit, DateForm endDate) {
		show(repeatBit, endDate, true);
	}

	/**
	 * Resets the pop-up and replays a stored choice, and the order matters. The tab click clears
	 * all buttons and sets row visibility; the end-date block restores the tick state; only then
	 * is selectID set from repeatBit and painted, overwriting whatever the tab click left in it.
	 * Example: show(34, null, true) opens the solar tab, unticked, with Monday and Friday
	 * highlighted.
	 */
	public void show(int repeatBit, DateForm endDate, boolean solor) {
		super.show();
		
		// Cleared first so that nothing from the last opening survives when repeatBit is 0 or
		// less.
		selectID = 0;
		
		clearBtn(false);
		
		// Only the exact lunar flag opens the lunar tab; any other value, including 0 or -1, opens
		// the solar tab.
		if(repeatBit == ID_BTN_LUNAR)
		{
			// lunar
			onClick(m_tabLunar);
		}
		else
		{
			// solor
			onClick(m_tabSolar);
		}

		m_tabLunar.setVisibility(View.VISIBLE);
		m_tabSolar.setVisibility(View.VISIBLE);

		// When solor is false and a value is given, the tab of the other kind is made invisible,
		// so it neither shows nor takes touches. This fixes the choice to solar or lunar.
		if(!solor && repeatBit > 0) {
			if (repeatBit == ID_BTN_LUNAR)
				m_tabSolar.setVisibility(View.INVISIBLE);
			else
				m_tabLunar.setVisibility(View.INVISIBLE);
		}
		
		// A missing date, or a year of 0 or less, counts as no end date: a fresh DateForm is kept
		// for later picking and the box is unticked.
		if(endDate==null || endDate.year <=0)
		{
			m_date = new DateForm();
			isSelectEnd = false;
			m_btnCheck.setBackImageForBug(CSTheme.getImg(CSTheme.ImageID.ID_IMG_CHECK_OFF));
			m_labelDate.setVisibility(View.INVISIBLE);
		}
		else
		{
			m_date = new DateForm(endDate);
			isSelectEnd =true;
			m_btnCheck.setBackImageForBug(CSTheme.getImg(CSTheme.ImageID.ID_IMG_CHECK_ON));
			m_labelDate.setVisibility(View.VISIBLE);
			selectDate(m_date);
		}
		
		// Values below ID_BTN_DAY are weekday masks and are painted day by day; larger ones go
		// through selectBtn, which keeps only that flag. Example: show(ID_BTN_LUNAR, d, false)
		// ends with selectID 16384 and the lunar button highlighted.
		if(repeatBit >0)
		{
			selectID = repeatBit;
			if(repeatBit<ID_BTN_DAY)
				selectBtnForWeek();
			else
				selectBtn(repeatBit);
		}
	}
	
	@Override
	public void show(){
		// Opens with nothing selected: -1 picks the solar tab and skips the preset.
		show(-1);
	}
	
	/**
	 * Shows the date as text and copies its year, month and day into m_date field by field, so the
	 * object already handed to the listener sees the change. show must have created m_date first.
	 */
	public void selectDate(DateForm date) {
		m_labelDate.setText(CalendarUtils.getTextYMD2(date.year, date.month, date.day));
		m_date.year = date.year;
		m_date.month = date.month;
		m_date.day = date.day;
	}
	
	/**
	 * Picks design sizes by fold state: flat gives 480 by 900 with 95-wide, 40-high buttons,
	 * otherwise 670 by 830 with 145 by 78. It converts them with SizeCtrl and writes them into the
	 * shared static CSSize fields, so any other code reading those fields sees the new values. It
	 * then re-applies them to the base layout and the option buttons.
	 */
	public void refreshLayout(){
		CSSize.CommonTLWidth = SizeCtrl.transWidthForCheck(App.gPoldState == CSHeader.FOLD_ST_FLAT ? 480 : 670);
		CSSize.CommonTLHeight = SizeCtrl.transHeightForCheck(App.gPoldState == CSHeader.FOLD_ST_FLAT ? 900 : 830);
		CSSize.RepeatBtnWidth1 = SizeCtrl.transWidthForCheck(App.gPoldState == CSHeader.FOLD_ST_FLAT ? 95 : 145);
		CSSize.RepeatBtnHeight = SizeCtrl.transWidthForCheck(App.gPoldState == CSHeader.FOLD_ST_FLAT ? 40 : 78);
		
		BRUtil.changeParam(m_layoutBase, CSSize.CommonTLWidth, CSSize.CommonTLHeight);
		
		for(int i=0; i< m_arrBtnWeek.length; i++)
			BRUtil.changeParam(m_arrBtnWeek[i], CSSize.RepeatBtnHeight, CSSize.RepeatBtnHeight);
		
        BRUtil.changeParam(m_btnDay, CSSize.RepeatBtnWidth1, CSSize.RepeatBtnHeight);
        BRUtil.changeParam(m_btnWeek, CSSize.RepeatBtnWidth1, CSSize.RepeatBtnHeight);
        BRUtil.changeParam(m_btnWeek2, CSSize.RepeatBtnWidth1, CSSize.RepeatBtnHeight);
        BRUtil.changeParam(m_btnMon_l, CSSize.RepeatBtnWidth1, CSSize.RepeatBtnHeight);
        BRUtil.changeParam(m_btnMonth, CSSize.RepeatBtnWidth1, CSSize.RepeatBtnHeight);
        BRUtil.changeParam(m_btnMonth2, CSSize.RepeatBtnWidth1, CSSize.RepeatBtnHeight);
        BRUtil.changeParam(m_btnMonth3, CSSize.RepeatBtnWidth1, CSSize.RepeatBtnHeight);
        BRUtil.changeParam(m_btnYear, CSSize.RepeatBtnWidth1, CSSize.RepeatBtnHeight);
        BRUtil.changeParam(m_btnLunar, CSSize.RepeatBtnWidth1, CSSize.RepeatBtnHeight);
        
        // Forces a new layout pass so the changed sizes take effect.
        m_layoutBase.requestLayout();
	}


	@Override
	public void onClick(View view) {
		// Views with an id above 0 are the option buttons and go to selectBtn; every other view is
		// matched by identity, so the tabs, check box, labels and confirm button rely on having no
		// positive id. On confirm, the end date is sent only if an option is chosen and the box is
		// ticked, so selectID 0 reports (0, null).
		if(view.getId()> 0)
		{
			// by btn id
			selectBtn(view.getId());
		}
		else if(view.equals(m_btnConfirm))
		{
			// confirm
			m_listener.onSelectedRepeat(selectID, (selectID > 0 && isSelectEnd) ? m_date : null);
		}
		else if(view.equals(m_labelDate))
		{
			// 종료시간 선택하기
			m_listener.onCalendarForRepeat(0, m_date);
		}
		else if(view.equals(m_btnCheck) || view.equals(m_labelCheck))
		{
			// set btn
			isSelectEnd =!isSelectEnd;
			// Ticking the box opens the date picker right away with the current m_date. Unticking
			// only hides the date and leaves m_date as it was, so a later tick starts from it.
			if(isSelectEnd)
			{
				m_btnCheck.setBackImageForBug(CSTheme.getImg(CSTheme.ImageID.ID_IMG_CHECK_ON));
				m_labelDate.setVisibility(View.VISIBLE);
				m_listener.onCalendarForRepeat(0, m_date);
			}
			else
			{
				m_btnCheck.setBackImageForBug(CSTheme.getImg(CSTheme.ImageID.ID_IMG_CHECK_OFF));
				m_labelDate.setVisibility(View.INVISIBLE);
			}
		}
		else if(view.equals(m_tabSolar))
		{
			// solar
			clearBtn(false);
			m_tabSolar.setBackground(DrawUtil.getRectBorder(0, CSTheme.getColor(CSTheme.ColorID.ID_COLOR_SEL), CSSize.padding7, 8));
			m_tabLunar.setBackground(DrawUtil.getRectBorder(0, CSTheme.getColor(CSTheme.ColorID.ID_COLOR_UNSEL), CSSize.padding7, 8));
			
			m_tabSolar.setTextColor(CSTheme.getColor(CSTheme.ColorID.ID_COLOR_SEL));
			m_tabLunar.setTextColor(CSTheme.getColor(CSTheme.ColorID.ID_COLOR_UNSEL));
			
			// Solar layout: the lunar row is removed, and the weekday, option and end-date rows
			// are shown.
			m_arrRow[1].setVisibility(View.GONE);
			m_arrRow[2].setVisibility(View.VISIBLE);
			m_arrRow[3].setVisibility(View.VISIBLE);
			m_arrRow[4].setVisibility(View.VISIBLE);
			m_arrRow[5].setVisibility(View.VISIBLE);
		}
		else if(view.equals(m_tabLunar))
		{
			// lunar
			clearBtn(false);
			m_tabSolar.setBackground(DrawUtil.getRectBorder(0, CSTheme.getColor(CSTheme.ColorID.ID_COLOR_UNSEL), CSSize.padding7, 8));
			m_tabLunar.setBackground(DrawUtil.getRectBorder(0, CSTheme.getColor(CSTheme.ColorID.ID_COLOR_SEL), CSSize.padding7, 8));
			
			m_tabSolar.setTextColor(CSTheme.getColor(CSTheme.ColorID.ID_COLOR_UNSEL));
			m_tabLunar.setTextColor(CSTheme.getColor(CSTheme.ColorID.ID_COLOR_SEL));		
			
			// Lunar layout: among the options, only the lunar yearly row is shown. The end-date
			// row is INVISIBLE rather than GONE, so it keeps its space and the weighted rows do
			// not resize.
			m_arrRow[1].setVisibility(View.VISIBLE);
			m_arrRow[2].setVisibility(View.GONE);
			m_arrRow[3].setVisibility(View.GONE);
			m_arrRow[4].setVisibility(View.GONE);
			m_arrRow[5].setVisibility(View.INVISIBLE);
			
			// Choosing the lunar tab selects the lunar yearly repeat directly. The lunar button
			// gets the normal background here; show paints it as selected through selectBtn.
			selectID = ID_BTN_LUNAR;
			CSTheme.getColor(CSTheme.ColorID.ID_COLOR_SEL);
			m_btnLunar.setBackground(getBtnBackground());
		}
	}
	
	/**
	 * Repaints from selectID alone: it clears every button, then highlights each day whose bit is
	 * set. Example: selectID 65 (1 | 64) highlights Sunday and Saturday.
	 */
	private void selectBtnForWeek()
	{
		clearBtn(false);
		int colorSel = CSTheme.getColor(CSTheme.ColorID.ID_COLOR_SEL);
		Drawable bgSel;
		// The dark theme uses a translucent white fill with a gray border of width 1; the light
		// theme fills and borders with the selection color.
		if(CSTheme.gTheme == CSTheme.THEME_DARK) {
			bgSel = DrawUtil.getRoundRectBorder(CSSize.padding100, 0x66ffffff, CSHeader.getTextNormalColor(CSHeader.CTextGray), 1);
		} else {
			bgSel = DrawUtil.getRoundRectBorder(100, colorSel, colorSel, lineH);
		}
		
		if((selectID & ID_BTN_SUN) > 0)
			m_arrBtnWeek[0].setBackground(bgSel);
		if((selectID & ID_BTN_MON) > 0)
			m_arrBtnWeek[1].setBackground(bgSel);
		if((selectID & ID_BTN_TUE) > 0)
			m_arrBtnWeek[2].setBackground(bgSel);
		if((selectID & ID_BTN_WEN) > 0)
			m_arrBtnWeek[3].setBackground(bgSel);
		if((selectID & ID_BTN_THU) > 0)
			m_arrBtnWeek[4].setBackground(bgSel);
		if((selectID & ID_BTN_FRI) > 0)
			m_arrBtnWeek[5].setBackground(bgSel);
		if((selectID & ID_BTN_SAT) > 0)
			m_arrBtnWeek[6].setBackground(bgSel);
	}
	/**
	 * Handles a click on one option. A weekday id toggles its bit and keeps the other days; a
	 * larger id replaces the whole selection. Example: with selectID 128 (every day), a Monday
	 * click clears the other option backgrounds, resets selectID to 0, then sets it to 2.
	 */
	private void selectBtn(int id)
	{
		// For a weekday click the weekday backgrounds are kept, so earlier picks stay lit; any
		// other click clears them along with all option buttons.
		clearBtn(id <ID_BTN_DAY);
		// A non-weekday option is never combined with days, so it is dropped before a day bit is
		// toggled.
		if(selectID >= ID_BTN_DAY)
			selectID = 0;
		
		if(id>= ID_BTN_DAY)
			selectID = id;
		
		int colorSel = CSTheme.getColor(CSTheme.ColorID.ID_COLOR_SEL);
		int colorUnsel = CSTheme.getColor(CSTheme.ColorID.ID_COLOR_TOP_BG2);
		Drawable bgSel, bgUnsel;
		if(CSTheme.gTheme == CSTheme.THEME_DARK) {
			bgSel = DrawUtil.getRoundRectBorder(CSSize.padding100, 0x66ffffff, CSHeader.getTextNormalColor(CSHeader.CTextGray), 1);
			bgUnsel = DrawUtil.getRoundRectBorder(CSSize.padding100, 0x00000000, CSHeader.getTextNormalColor(CSHeader.CTextGray), 1);
		} else {
			bgSel = DrawUtil.getRoundRectBorder(100, colorSel, colorSel, lineH);
			bgUnsel = DrawUtil.getRoundRectBorder(100, colorUnsel, colorUnsel, lineH);
		}
		
		switch(id)
		{
		case ID_BTN_SUN:
			// Each day case toggles its bit: with selectID 3 (Sunday and Monday), a Sunday click
			// gives 3 & ~1 = 2 and restores the plain background.
			if((selectID & ID_BTN_SUN) >0)
			{
				selectID = selectID & ~ID_BTN_SUN;
				m_arrBtnWeek[0].setBackground(bgUnsel);
			}
			else
			{
				selectID |= ID_BTN_SUN;
				m_arrBtnWeek[0].setBackground(bgSel);
			}
			break;
		case ID_BTN_MON:
			if((selectID & ID_BTN_MON) >0)
			{
				selectID = selectID & ~ID_BTN_MON;
				m_arrBtnWeek[1].setBackground(bgUnsel);
			}
			else
			{
				selectID |= ID_BTN_MON;
				m_arrBtnWeek[1].setBackground(bgSel);
			}
			break;
		case ID_BTN_TUE:
			if((selectID & ID_BTN_TUE) >0)
			{
				selectID = selectID & ~ID_BTN_TUE;
				m_arrBtnWeek[2].setBackground(bgUnsel);
			}
			else
			{
				selectID |= ID_BTN_TUE;
				m_arrBtnWeek[2].setBackground(bgSel);
			}
			break;
		case ID_BTN_WEN:
			if((selectID & ID_BTN_WEN) >0)
			{
				selectID = selectID & ~ID_BTN_WEN;
				m_arrBtnWeek[3].setBackground(bgUnsel);
			}
			else
			{
				selectID |= ID_BTN_WEN;
				m_arrBtnWeek[3].setBackground(bgSel);
			}
			break;
		case ID_BTN_THU:
			if((selectID & ID_BTN_THU) >0)
			{
				selectID = selectID & ~ID_BTN_THU;
				m_arrBtnWeek[4].setBackground(bgUnsel);
			}
			else
			{
				selectID |= ID_BTN_THU;
				m_arrBtnWeek[4].setBackground(bgSel);
			}
			break;
		case ID_BTN_FRI:
			if((selectID & ID_BTN_FRI) >0)
			{
				selectID = selectID & ~ID_BTN_FRI;
				m_arrBtnWeek[5].setBackground(bgUnsel);
			}
			else
			{
				selectID |= ID_BTN_FRI;
				m_arrBtnWeek[5].setBackground(bgSel);
			}
			break;
		case ID_BTN_SAT:
			if((selectID & ID_BTN_SAT) >0)
			{
				selectID = selectID & ~ID_BTN_SAT;
				m_arrBtnWeek[6].setBackground(bgUnsel);
			}
			else
			{
				selectID |= ID_BTN_SAT;
				m_arrBtnWeek[6].setBackground(bgSel);
			}
			break;
		// Option ids only paint their button, because selectID was already set above. An id that
		// matches no case leaves every button plain.
		case ID_BTN_DAY:
			m_btnDay.setBackground(bgSel);
			break;
		case ID_BTN_WEEK:
			m_btnWeek.setBackground(bgSel);
			break;
		case ID_BTN_WEEK_2:
			m_btnWeek2.setBackground(bgSel);
			break;
		case ID_BTN_MON_L:
			m_btnMon_l.setBackground(bgSel);
			break;
		case ID_BTN_MONTH:
			m_btnMonth.setBackground(bgSel);
			break;
		case ID_BTN_MON_W:
			m_btnMonthW.setBackground(bgSel);
			break;
		case ID_BTN_MON_2:
			m_btnMonth2.setBackground(bgSel);
			break;
		case ID_BTN_MON_3:
			m_btnMonth3.setBackground(bgSel);
			break;
		case ID_BTN_YEAR:
			m_btnYear.setBackground(bgSel);
			break;
		case ID_BTN_LUNAR:
			m_btnLunar.setBackground(bgSel);
			break;
		}
		
		// 모든 요일이 선택되면 매일로 전환
		if(checkAllWeekBtn(selectID)) {
			// When all seven day bits are set (127), the choice switches to the every-day option
			// after 100 ms. That call clears the days and sets selectID to 128, whose low seven
			// bits are all 0, so it does not trigger again.
			postDelayed(new Runnable() {
				@Override
				public void run() {
					selectBtn(ID_BTN_DAY);
				}
			}, 100);
		}
	}
	
	/**
	 * Gives the option buttons the unselected background; with forWeek true, the seven weekday
	 * buttons are skipped so their highlights survive.
	 */
	private void clearBtn(boolean forWeek)
	{
		if(!forWeek) {
			for(int i=0; i<m_arrBtnWeek.length; i++)
				m_arrBtnWeek[i].setBackground(getBtnBackground());
		}
		
		m_btnDay.setBackground(getBtnBackground());
		m_btnWeek.setBackground(getBtnBackground());
		m_btnWeek2.setBackground(getBtnBackground());
		m_btnMon_l.setBackground(getBtnBackground());
		m_btnMonth.setBackground(getBtnBackground());
		m_btnYear.setBackground(getBtnBackground());
		
		m_btnMonthW.setBackground(getBtnBackground());
		m_btnMonth2.setBackground(getBtnBackground());
		m_btnMonth3.setBackground(getBtnBackground());
		
		m_btnLunar.setBackground(getBtnBackground());
	}

	/**
	 * Builds the unselected background for the current theme. Dark gets a transparent fill with a
	 * gray border of width 1; light gets fill and border in the second top-background color, with
	 * border width lineH.
	 */
	public Drawable getBtnBackground(){
		int colorUnsel = CSTheme.getColor(CSTheme.ColorID.ID_COLOR_TOP_BG2);

		if(CSTheme.gTheme == CSTheme.THEME_DARK)
			return DrawUtil.getRoundRectBorder(CSSize.padding100, 0x00000000, CSHeader.getTextNormalColor(CSHeader.CTextGray), 1);
		else
			return DrawUtil.getRoundRectBorder(100, colorUnsel, colorUnsel, lineH);
	}
	
	/**
	 * Sets the text of the monthly-by-weekday button from a Calendar day constant, SUNDAY to
	 * SATURDAY; any other value leaves the day part empty.
	 */
	public void setCurWeek(int wd)
	{
		String d = "";
		switch(wd)
		{
			case Calendar.SUNDAY:
				d = CSStr.ID_SUN;
				break;
			case Calendar.MONDAY:
				d = CSStr.ID_MON;
				break;
			case Calendar.TUESDAY:
				d = CSStr.ID_TUE;
				break;
			case Calendar.WEDNESDAY:
				d = CSStr.ID_WED;
				break;
			case Calendar.THURSDAY:
				d = CSStr.ID_THU;
				break;
			case Calendar.FRIDAY:
				d = CSStr.ID_FRI;
				break;
			case Calendar.SATURDAY:
				d = CSStr.ID_SAT;
				break;
		}
		
		m_btnMonthW.setText(CSStr.ID_EVERY_MONTH_W + d + ")");
	}

	/**
	 * Returns true only when all seven weekday bits are set, the same as (selectWd & 127) == 127;
	 * higher bits do not matter. Example: 126 lacks Sunday and gives false.
	 */
	private boolean checkAllWeekBtn(int selectWd) {
		boolean selected = true;
		if((selectWd & ID_BTN_SUN) <= 0)
			selected = false;
		if((selectWd & ID_BTN_MON) <= 0)
			selected = false;
		if((selectWd & ID_BTN_TUE) <= 0)
			selected = false;
		if((selectWd & ID_BTN_WEN) <= 0)
			selected = false;
		if((selectWd & ID_BTN_THU) <= 0)
			selected = false;
		if((selectWd & ID_BTN_FRI) <= 0)
			selected = false;
		if((selectWd & ID_BTN_SAT) <= 0)
			selected = false;

		return selected;
	}
}
