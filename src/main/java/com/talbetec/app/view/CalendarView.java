/*
 * A scrolling month calendar with a top bar (menu, title, table and register buttons) above a
 * three-page Pager of SubCalView month grids, plus a floating menu button, an expand button and a
 * faded year-month label for table mode. The shown month is held in m_curYear/m_curMonth. Button
 * handlers, the year and month steppers and page swipes change it, notify the listener, then
 * setMonthData refills the current pager slot and its two neighbours while setTextMonth updates
 * the titles. refresh and onChangedPage run that refill through a CustomTask and ignore new
 * requests while one is held. Each SubCalView fills 42 DayBlock cells with the tail of the
 * previous month, the month itself with holiday tags, lunar dates and stored entries, and the head
 * of the next month.
 */
package com.talbetec.app.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.calutil.LunaDate;
import com.talbetec.BRClass.calutil.MonthForm;
import com.talbetec.BRClass.calutil.SunDay;
import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.BRLog;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.CustomTask;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.BRClass.util.SizeCtrl;
import com.talbetec.app.common.CSDataCtrl;
import com.talbetec.app.common.CSHeader;
import com.talbetec.app.common.CSSize;
import com.talbetec.app.common.CSStr;
import com.talbetec.app.common.CSTheme;
import com.talbetec.app.format.DailyData;
import com.talbetec.app.format.MonthData;
import com.talbetec.app.format.RegistData;
import com.talbetec.app.view.sub.Pager;
import com.talbetec.app.view.sub.RepeatPicker;
import com.jaldalor.cstandard.R;

import java.util.ArrayList;

public class CalendarView extends BRFrame implements
View.OnClickListener, BRImgBtn.OnBtnClickListener, Pager.OnPagerListener {
	public static final int COLOR_LINE = 0xFFB2A49B;
	public static final int COLOR_DAY = 0xFF999999;
	public static final int COLOR_TODAY = 0xFFBBBBAE;
	public static final int CLICK_BLOCK_ID = -10000;	
	
	/**
	 * These ids serve both as the kind argument of clickMonthBtn and as the id accepted by
	 * onClickMoveBtn.
	 */
	public static final int BTN_ID_PRE_CAL = 7;
	public static final int BTN_ID_NXT_CAL = 8;
	public static final int BTN_ID_DW_CAL = 9;
	public static final int BTN_ID_UP_CAL = 10;
	public static final int BTN_ID_REGIST_CAL = 11;
	public static final int BTN_ID_MENU_CAL = 12;
	public static final int BTN_ID_TABLE_ADD = 13;
	public static final int BTN_ID_TABLE_TOP = 14;
	public static final int BTN_ID_TABLE_CAL = 15;
	
	public static final int BTN_ID_TODAY = 20;
	public static final int BTN_ID_EXPAND = 21;
	public static final int BTN_ID_REDUCE = 22;
	
	/**
	 * clickMonthBtn gets one of the BTN_ID kinds with the year and month after the change, or -1,
	 * -1 for expand and reduce. onCalendarSelected fires when a day cell of the shown month is
	 * tapped.
	 */
	public interface CaldrViewViewListener {
		void clickMonthBtn(int kind, int newYear, int newMonth);
		void onCalendarSelected(CalendarView view, DateForm date);
	}
	
	/**
	 * -1 means no month yet. onSizeChanged sets both to today on first layout, and changeYearData
	 * and changeMonthData fall back to today if either is still -1.
	 */
	private int m_curYear = -1;
	private int m_curMonth = -1;
	
	private boolean isLeft = true;	
	private boolean isTouch = false;
	/**
	 * Set once by the first posted onSizeChanged run so the initial month load happens a single
	 * time.
	 */
	private boolean isInit = false;
	
	/**
	 * Display switches and the lunar interval. SubCalView.setMonth recomputes them from
	 * CSHeader.gCalSpecial bits before filling cells. m_lunarDays is 15, 7, 1 or 0.
	 */
	boolean m_isShowHoli = false;
	boolean m_isShow24S = false;
	boolean m_isShowETC = false;
	int m_lunarDays = 15;
	
	/**
	 * System font scale captured in createControl. Multiplied by CSHeader.gTextSize, it chooses
	 * how many entry lines a day cell shows.
	 */
	private float m_fontScale;
	private CaldrViewViewListener m_listener;
	/**
	 * Non-null while a refresh or page-change task is outstanding. Both entry points return
	 * without work while it is set, and the task's ended callback clears it.
	 */
	private CustomTask m_task;
		
	private View m_view;
	
	private SubCalView[] m_arrCalView;	
	private BRLinear m_layoutBase;
	private BRLinear m_layoutTop;
		
	private BRImgBtn m_btnMenu;
	private BRImgBtn m_btnMenuExp;
	private BRImgBtn m_btnRegist;
	private BRImgBtn m_btnExpand;	
	private BRButton m_btnTable;
	private BRLabel m_labelYearMonth;
	private BRLabel m_labelBackYM;
	private Pager m_pager;
	
	/**
	 * Pager slot (0 to 2) that holds the current month. refresh reuses it and onChangedPage
	 * replaces it through setMonthData.
	 */
	private int m_nViewIndex;
	
	public CalendarView(Context context, CaldrViewViewListener listener) {
		super(context);
		
		m_listener = listener;
		
		createControl();
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {	
		// The load is posted so it runs after the first layout pass. Slot 1, the middle page, is
		// filled first. A NullPointerException from that first fill is caught and the same fill is
		// tried once more 500 ms later.
		post(new Runnable() {		
			@Override
			public void run() {				
				if (!isInit) {
					isInit = true;
					DateForm form = CalendarUtils.getTodayYMD();			
					m_curYear = form.year;
					m_curMonth = form.month;

					try {
						setMonthData(1);
					} catch (NullPointerException e) {
						postDelayed(new Runnable() {									
							@Override
							public void run() {
								setMonthData(1);
							}
						}, 500);	
					}		
					
				}
			}
		});
		
		super.onSizeChanged(w, h, oldw, oldh);
	}
	
	private void createControl() {
		BRLog.e("[CalendarView] createControl : ");
		m_fontScale = getResources().getConfiguration().fontScale;		
		// The dark theme gets a mostly opaque black background; any other theme gets only a faint
		// tint.
		setBackgroundColor(CSTheme.gTheme == CSTheme.THEME_DARK ? 0xCC000000 : 0x06000000);
		
		m_layoutBase = new BRLinear(getContext(), 1);
		m_layoutBase.setClickable(true);
		addView(m_layoutBase, new FrameParam(-1, -1));
		
		Drawable drawTop = DrawUtil.getRectBorder(
				CSTheme.getColor(CSTheme.ColorID.ID_COLOR_TOP_BG)
				, CSTheme.getColor(CSTheme.ColorID.ID_COLOR_LINE)
				, CSSize.HeaderLineSize, 8);		
		
		m_layoutTop = new BRLinear(getContext(), 0);
		m_layoutTop.setBackground(drawTop);
		m_layoutBase.addView(m_layoutTop, -1, CSSize.CommontTopHeight);
		
		m_btnMenu = new BRImgBtn(getContext(), 0,
				CSTheme.getImg(CSTheme.ImageID.ID_BTN_MENU),
				BRSizeDefine.BtnImgSize2, this);
		m_btnRegist = new BRImgBtn(getContext(), 
				CSTheme.getImg(CSTheme.ImageID.ID_IMG_CIRCLE), 
				CSTheme.getImg(CSTheme.ImageID.ID_IMG_PEN), this);
		m_btnTable = CreateUtil.createButton(getContext(), 
				CSTheme.getImg(CSTheme.ImageID.ID_IMG_THANKS_IC), this);
		
		LinearParam linLeft = new LinearParam(CSSize.SizeBtnWidth, CSSize.MonthBtnHeight);			
		LinearParam linRight = new LinearParam(CSSize.MonthBtnHeight, CSSize.MonthBtnHeight);
		linLeft.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
		linLeft.leftMargin = CSSize.padding5;
		linRight.gravity = Gravity.CENTER_VERTICAL;
		linRight.rightMargin = CSSize.padding5;
		
		int textColor = CSTheme.getColor(CSTheme.ColorID.ID_COLOR_TITLE);
		
		BRFrame frameTitle = new BRFrame(getContext());
		m_labelYearMonth = CreateUtil.createLabel(getContext(), Gravity.CENTER, 20, textColor);
		LinearParam linTitle = new LinearParam(CSSize.SizeBtnWidth, CSSize.MonthBtnHeight);
		LinearParam linTitleScroll = new LinearParam(0, -1, 130);
		FrameParam frameYearMonth = new FrameParam(-1, -1);
		LinearParam linMenuEx = new LinearParam(CSSize.TopMiniBtnHeight, CSSize.TopMiniBtnHeight, 0, 16, 0, 0, 0, 0);
		
		LinearParam linTable = new LinearParam(CSSize.SizeBtnWidth, CSSize.MonthBtnHeight);
		linTitle.gravity = Gravity.CENTER_VERTICAL;
		linTable.gravity = Gravity.CENTER_VERTICAL;
		
		linLeft.rightMargin = CSSize.padding20;
		linRight.leftMargin = CSSize.padding15;
		
		m_layoutTop.addView(m_btnMenu, linLeft);
		m_layoutTop.addView(new View(getContext()), linMenuEx);
		
		m_layoutTop.addView(frameTitle, linTitleScroll);
		frameTitle.addView(m_labelYearMonth, frameYearMonth);
		
		m_layoutTop.addView(m_btnTable, linMenuEx);
		m_layoutTop.addView(m_btnRegist, linRight);
		m_labelYearMonth.setBold();
		
		m_pager = new Pager(getContext());
		m_pager.setPageGap(20);
		m_pager.setOnChangePageListener(this);
		m_layoutBase.addView(m_pager, new LinearParam(-1, 0, 1));
		// The three SubCalViews are recycled as pages. The Pager reports which slot became
		// current, and setMonthData fills that slot and its two circular neighbours. Ids 0 to 2
		// mark the slots.
		m_arrCalView = new SubCalView[3];
		for (int i = 0; i < m_arrCalView.length; i++) {
			m_arrCalView[i] = new SubCalView(getContext());
			m_arrCalView[i].setId(i);
		}
		m_pager.setSubView(m_arrCalView, 0, -1);
				
		m_btnMenuExp = new BRImgBtn(getContext(), 
				CSTheme.getImg(CSTheme.ImageID.ID_IMG_CIRCLE_T),
				CSTheme.getImg(CSTheme.ImageID.ID_BTN_MENU_T),
				BRSizeDefine.BtnImgSize4, this);		
				
		m_btnExpand = new BRImgBtn(getContext()
				, CSTheme.getImg(CSTheme.ImageID.ID_IMG_CIRCLE_T)
				, CSTheme.getImg(CSTheme.ImageID.ID_BTN_EXPEND)
				, BRSizeDefine.BtnImgSize4, this);
		
		FrameParam framePram1 = new FrameParam(CSSize.MonthBtnHeight
				, CSSize.MonthBtnHeight);		
		FrameParam framePram2 = new FrameParam(CSSize.MonthBtnHeight
				, CSSize.MonthBtnHeight);
		FrameParam framePram3 = new FrameParam(-1, -1);
			
		framePram1.topMargin = CSSize.padding10;
		framePram1.leftMargin = CSSize.padding5;
		
		framePram2.bottomMargin = CSSize.padding10;
		framePram2.rightMargin = CSSize.padding10;
		framePram2.gravity = Gravity.BOTTOM | Gravity.RIGHT;
		
		framePram3.bottomMargin = CSSize.padding180;
				
		m_labelBackYM = CreateUtil.createLabel(getContext(), Gravity.CENTER, 28, textColor);
		m_labelBackYM.setAlpha(0.2f);
		m_labelBackYM.setBold();
		
		// The floating menu button and faded label start hidden and only appear in table mode.
		// Elsewhere, the visibility of m_btnMenuExp is read back as the table-mode flag.
		m_btnMenuExp.setVisibility(View.GONE);
		m_labelBackYM.setVisibility(View.GONE);
		
		addView(m_btnMenuExp, framePram1);
		addView(m_btnExpand, framePram2);
		addView(m_labelBackYM, framePram3);
	}

	/**
	 * Switches between the normal layout, with the top bar, and table mode, where the top bar is
	 * hidden and the floating menu button and faded year-month label replace it. The expand button
	 * icon flips between expand and reduce.
	 */
	public void changeMode(boolean isTable) {
		if (isTable) {
			m_btnMenuExp.setVisibility(View.VISIBLE);
			m_btnExpand.changeImage(CSTheme.getImg(CSTheme.ImageID.ID_BTN_REDUCE));			
			m_labelBackYM.setVisibility(View.VISIBLE);
			m_layoutTop.setVisibility(View.GONE);			
		} else {
			m_btnMenuExp.setVisibility(View.GONE);			
			m_btnExpand.changeImage(CSTheme.getImg(CSTheme.ImageID.ID_BTN_EXPEND));
			m_labelBackYM.setVisibility(View.GONE);
			m_layoutTop.setVisibility(View.VISIBLE);
		}
		
		m_arrCalView[0].changeMode(isTable);
		m_arrCalView[1].changeMode(isTable);
		m_arrCalView[2].changeMode(isTable);
		
		// yearC is still 0 until slot 1 has been filled, so the 1900 check skips the refill before
		// the first load. After that, the page is refilled so its cells use the new line counts.
		if (m_arrCalView[1].yearC > 1900) 
			m_arrCalView[1].setMonth(m_arrCalView[1].yearC, m_arrCalView[1].monthC);		
	}

	/**
	 * Sets the page width to the folded or full device width, then reapplies line counts for
	 * whichever mode is active, as read from m_btnMenuExp.
	 */
	public void refreshLayout(boolean isFold) {
		if (isFold) {
			m_pager.setPageWidth(SizeCtrl.getCurDeviceWidthFold());
		} else {
			m_pager.setPageWidth(SizeCtrl.getCurDeviceWidthPixel());
		}
		
		m_arrCalView[0].changeMode(m_btnMenuExp.getVisibility() == View.VISIBLE);
		m_arrCalView[1].changeMode(m_btnMenuExp.getVisibility() == View.VISIBLE);
		m_arrCalView[2].changeMode(m_btnMenuExp.getVisibility() == View.VISIBLE);
	}

	/**
	 * The holiday country comes from preferences and defaults to CSHeader.ID_HOLI_KR when
	 * preferences are unavailable. The year and month are written back from the MonthForm so the
	 * titles show the month CalendarUtils returns.
	 */
	private void setTextMonth() {
		int holyCode = CSHeader.ID_HOLI_KR;
		if (CSDataCtrl.getPFC() != null) {
			holyCode = CSDataCtrl.getPFC().getInt("KEY_HOLI_CONTRY", CSHeader.ID_HOLI_KR);
		}
		
		MonthForm mf = CalendarUtils.getMonthData(m_curYear, m_curMonth, holyCode);
		
		m_curYear = mf.year;
		m_curMonth = mf.month;
		
		// Language index 0 produces the "<year>년 <month>월" form. Other languages use a zero-padded
		// month first; for example, month 3 shows as "03 . " followed by the year.
		if (App.gIndexLanguge == 0) {
			m_labelYearMonth.setText(m_curYear + "년 " + m_curMonth + "월");
			m_labelBackYM.setText(m_curYear + "년 " + m_curMonth + "월");
		} else {
			m_labelYearMonth.setText((m_curMonth < 10 ? "0" : "") 
					+ m_curMonth + " . " + m_curYear);
			m_labelBackYM.setText((m_curMonth < 10 ? "0" : "") 
					+ m_curMonth + " . " + m_curYear);
		}
	}
	
	/**
	 * index is the slot for the current month. The previous month goes to index-1, wrapping to 2,
	 * and the next month to index+1, wrapping to 0. For example, index 0 puts the previous month
	 * in slot 2 and the next month in slot 1.
	 */
	private void setMonthData(int index) {
		m_nViewIndex = index;
		
		int[] preInfo = CalendarUtils.getPreMonth(m_curYear, m_curMonth);
		int[] nextInfo = CalendarUtils.getNextMonth(m_curYear, m_curMonth);
		
		if (m_pager != null) {
			if (m_curYear == 1930 && m_curMonth== 1) {
				// first supported month: no page before it
				m_pager.setBlockLR(2);
				
			} else {
				// Outside the first month the previous page is filled and setBlockLR gets 1
				// instead of 2.
				m_pager.setBlockLR(1);
				
				m_arrCalView[index - 1 < 0 ? 2 : index - 1]
						.setMonth(preInfo[0], preInfo[1]);
			}
			
			m_arrCalView[index].setMonth(m_curYear, m_curMonth);
		
			m_arrCalView[index + 1 > 2 ? 0 : index + 1]
					.setMonth(nextInfo[0], nextInfo[1]);
		}
		
		setTextMonth();
	}
	
	/**
	 * Jumps to today's month. Unlike the year and month steppers, it does not call the listener.
	 */
	private void goToday() {
		DateForm form = CalendarUtils.getTodayYMD();
		m_curYear = form.year;
		m_curMonth = form.month;
		
		setTextMonth();
		refresh();
	}
	
	/**
	 * Moves a year while keeping the month, clamping the year to 1930 to 2099; for example,
	 * stepping up from 2099 stays at 2099. The listener sees the new values before the titles and
	 * grid are refreshed.
	 */
	private void changeYearData(boolean isUp) {
		if (m_curYear == -1 || m_curMonth == -1) {
			DateForm form = CalendarUtils.getTodayYMD();
			m_curYear = form.year;
			m_curMonth = form.month;
		}
		
		if (isUp) {
			m_curYear++;
			if (m_curYear > 2099)
				m_curYear = 2099;
		} else {
			m_curYear--;
			if (m_curYear < 1930)
				m_curYear = 1930;
		}
		
		int kind = isUp ? BTN_ID_UP_CAL : BTN_ID_DW_CAL;
		m_listener.clickMonthBtn(kind, m_curYear, m_curMonth);
		setTextMonth();
		refresh();
	}
	
	/**
	 * Steps one month, carrying across year boundaries, then clamps to the 1930-01 to 2099-12
	 * range. For example, left from 1930-01 gives 1929-12, which is reset to 1930-01, and right
	 * from 2099-12 gives 2100-01, which becomes 2099-12.
	 */
	public void changeMonthData(boolean isLeft) {
		 
		if (m_curYear == -1 || m_curMonth == -1) {
			DateForm form = CalendarUtils.getTodayYMD();
			m_curYear = form.year;
			m_curMonth = form.month;
		}
		
		if (isLeft) {
			m_curMonth--;
			if (m_curMonth <= 0) {
				m_curMonth = 12;
				m_curYear--;
			} 			
		} else {
			m_curMonth++;
			if (m_curMonth >= 13) {
				m_curMonth = 1;
				m_curYear++;
			}
		}
		
		if (m_curYear < 1930) {
			m_curYear = 1930;
			m_curMonth = 1;
		}
		
		if (m_curYear >= 2100) {
			m_curYear = 2099;
			m_curMonth = 12;
		}
			
		int kind = isLeft ? BTN_ID_PRE_CAL : BTN_ID_NXT_CAL;
		m_listener.clickMonthBtn(kind, m_curYear, m_curMonth);
		setTextMonth();
		refresh();
	}

	/**
	 * Entry point for move buttons outside this view. Ids other than the five handled here are
	 * ignored.
	 */
	public void onClickMoveBtn(int id) {
		switch (id) {
		case CalendarView.BTN_ID_PRE_CAL:
			changeMonthData(true);
			break;

		case CalendarView.BTN_ID_NXT_CAL:
			changeMonthData(false);
			break;

		case CalendarView.BTN_ID_DW_CAL:
			changeYearData(false);
			break;

		case CalendarView.BTN_ID_UP_CAL:
			changeYearData(true);
			break;
			
		case CalendarView.BTN_ID_TODAY:
			goToday();
			break;
		}
	}
	
	@Override
	public void onClick(View v) {
		// Only the table button is routed here, and it reports BTN_ID_TABLE_TOP with the current
		// month.
		if (v.equals(m_btnTable)) {
			m_listener.clickMonthBtn(CalendarView.BTN_ID_TABLE_TOP
						, m_curYear, m_curMonth);
		}
	}
	
	public int getYear() {
		return m_curYear;
	}
	
	public int getMonth() {
		return m_curMonth;
	}
	
	/**
	 * Refills the current slot through a CustomTask. doing only posts setMonthData(m_nViewIndex)
	 * to the UI thread and returns, so nothing is refilled when there is no main activity. The
	 * progress indicator is shown after start and hidden in ended, which also cancels and releases
	 * the task. A call made while m_task is set is dropped.
	 */
	public void refresh() {			
		if (m_task == null) {
			m_task = new CustomTask(new CustomTask.OnCustomTaskListener() {				
				@Override
				public void ended(Object result) {
					if (App.getMainActivity() != null)
						App.getMainActivity().hideProgress();
					
					m_task.cancel(true);
					m_task = null;
				}
				
				@Override
				public Object doing(Object... params) {
					if (App.getMainActivity() != null) {
						App.getMainActivity().runOnUiThread(new Runnable() {							
							@Override
							public void run() {
								setMonthData(m_nViewIndex);							
							}
						});
					}
					
					return null;
				}
			});
			
			m_task.start(null);
			if (App.getMainActivity() != null)
				App.getMainActivity().showProgress();
		}
	}

	@Override
	public void onBtnClick(View view) {
		if (view.equals(m_btnMenu) || view.equals(m_btnMenuExp)) {			
			m_listener.clickMonthBtn(CalendarView.BTN_ID_MENU_CAL, 
					m_curYear, m_curMonth);
		} else if (view.equals(m_btnRegist)) {
			m_listener.clickMonthBtn(CalendarView.BTN_ID_REGIST_CAL, 
					m_curYear, m_curMonth);
		} else if (view.equals(m_btnExpand)){
			// m_btnMenuExp being GONE means normal mode, so the button asks the listener to
			// expand; otherwise it asks to reduce. The hint toast for expanding appears on the
			// first three expands only, counted in the KEY_EXPAND_CNT preference: a count of 0, 1
			// or 2 is incremented, saved and toasted, and at 3 nothing more happens.
			if (m_btnMenuExp.getVisibility() == View.GONE) {
				m_listener.clickMonthBtn(BTN_ID_EXPAND, -1, -1);
				
				int tableCnt = CSDataCtrl.getPFC().getInt("KEY_EXPAND_CNT", 0);
				if(tableCnt < 3) {
					tableCnt++;
					CSDataCtrl.getPFC().setInt("KEY_EXPAND_CNT", tableCnt);
					CSDataCtrl.getPFC().commit();
					BRPopup.showToast(getContext(), CSStr.get(550));
				}
			} else {
				m_listener.clickMonthBtn(BTN_ID_REDUCE, -1, -1);
			}			
		}
	}
	
	public void checkTableImg() {
	}

	@Override
	public void onChangedPage(final int index, View view, final int pageNum) {
		if (m_task == null) {
			m_task = new CustomTask(new CustomTask.OnCustomTaskListener() {				
				@Override
				public void ended(Object result) {
					if (App.getMainActivity() != null)
						App.getMainActivity().hideProgress();
					
					m_task.cancel(true);
					m_task = null;
				}
				
				@Override
				public Object doing(Object... params) {
					// 1: moved to the previous month, 2: moved to the next month
					int[] setData = null;
					if (pageNum == 1)
						setData = CalendarUtils.getPreMonth(m_curYear, m_curMonth);
					else if (pageNum == 2)
						setData = CalendarUtils.getNextMonth(m_curYear, m_curMonth);
					
					if (setData != null) { 
						m_curYear = setData[0];
						m_curMonth = setData[1];
					}
					
					if (m_curYear < 1930) {
						m_curYear = 1930;
						m_curMonth = 1;
					}
					
					if (m_curYear >= 2100) {
						m_curYear = 2099;
						m_curMonth = 12;
					}
					
					if (App.getMainActivity() != null) {
						App.getMainActivity().runOnUiThread(new Runnable() {							
							@Override
							public void run() {
								setMonthData(index);
							}
						});
					}
					
					return null;
				}
			});
						
			m_task.start(null);
			if (App.getMainActivity() != null)
				App.getMainActivity().showProgress();
		}
	}
	
	@Override
	public void onPreChangePage(int index, View view, int pageNum) {		
	}
	
	@Override
	public void onTouchPager(View v, MotionEvent event) {
	}
	
	/**
	 * Returns a cell to its blank state before setMonth refills it. All eight entry labels are
	 * reset because an earlier fill may have changed their text size, scale, gravity, colours or
	 * background.
	 */
	private void clearLabel(DayBlock day) {
		day.labelDay.setText("");
		day.labelCount.setText("");
		day.vBack.setVisibility(View.GONE);
		day.setBackgroundColor(CSTheme.getColor(CSTheme.ColorID.ID_COLOR_BG));
		for (int i = 0; i < day.arrlabel.length; i++) {
			day.arrlabel[i].setText("");
			day.arrlabel[i].setTextColor(CSHeader.getTextNormalColor());
			day.arrlabel[i].setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			day.arrlabel[i].setTypeLabelLen(0);
			day.arrlabel[i].setSingleLine();
			day.arrlabel[i].setTextSize(13.3f);
			day.arrlabel[i].setBackgroundColor(Color.TRANSPARENT);
			day.arrlabel[i].setTextScaleX(1f);
		}
	}
	
	/**
	 * isCurDay is true for days of the shown month, which get the strong colours, and false for
	 * neighbour-month days, which get the *3 variants. index is the cell position 0 to 41, so
	 * index % 7 is the column; for example, cell 13 is column 6. With gStartWeek 0, columns start
	 * on Sunday. Otherwise they start on Monday, so Sunday is column 6 and Saturday column 5.
	 * Holidays always take the Sunday colour.
	 */
	private void setTextDayColor(BRLabel label, boolean isHolly, int index, boolean isCurDay) {
		if (CSHeader.gStartWeek == 0) {
			if (isHolly) { 
				label.setTextColor(isCurDay ? CSHeader.ColorHolly : CSHeader.ColorHolly3);
			} else {
				index = index % 7;
				
				if (index == 0) { // 일요일.. 
					label.setTextColor(isCurDay ? CSHeader.ColorHolly : CSHeader.ColorHolly3);
					
				} else if (index == 6) { // 토요일.. 
					label.setTextColor(isCurDay ? CSHeader.ColorSat : CSHeader.ColorSat3);
					
				} else { // 평일.. 
					label.setTextColor(isCurDay ? CSHeader.getTextNormalColor(CSHeader.ColorNormal) : CSHeader.ColorNormal3);
				} 
			}
			
		} else  {
			if (isHolly) { 
				label.setTextColor(isCurDay ? CSHeader.ColorHolly : CSHeader.ColorHolly3);
			} else {
				index = index % 7; 
				
				if (index == 6) { // 일요일.. 
					label.setTextColor(isCurDay ? CSHeader.ColorHolly : CSHeader.ColorHolly3);
					
				} else if (index == 5) { // 토요일.. 
					label.setTextColor(isCurDay ? CSHeader.ColorSat : CSHeader.ColorSat3);
					
				} else { // 평일.. 
					label.setTextColor(isCurDay ? CSHeader.getTextNormalColor(CSHeader.ColorNormal) : CSHeader.ColorNormal3);
				} 					
			}
		}
	}
	
	/**
	 * Writes each non-empty tag whose type is switched on into consecutive entry labels, starting
	 * at index. Type 0 needs m_isShowHoli, type 2 m_isShow24S and type 1 m_isShowETC. Returns the
	 * next free label index; for example, starting at 1 with two shown tags returns 3.
	 */
	private int setHolyLabel(DayBlock day, SunDay sunDay, int index, boolean isCurMonth) {
		int idx = index;
		for (int i = 0; i < sunDay.nTagCnt; i++) {
			if (sunDay.tag[i].length() > 0) {
				if (m_isShowHoli && sunDay.nHolly[i] == 0) {
					setHolyLabel(day.arrlabel[idx], sunDay.tag[i], sunDay.nHolly[i]);
				} else if (m_isShow24S && sunDay.nHolly[i] == 2) {
					setHolyLabel(day.arrlabel[idx], sunDay.tag[i], sunDay.nHolly[i]);
				} else if (m_isShowETC && sunDay.nHolly[i] == 1) {
					setHolyLabel(day.arrlabel[idx], sunDay.tag[i], sunDay.nHolly[i]);
				} else {
					continue;
				}
				
				idx++;
			}
		}
		
		return idx;
	}
	
	/**
	 * Tag labels are centred and smaller than entry text. Type 0 takes the holiday colour; other
	 * types take the secondary normal colour.
	 */
	private void setHolyLabel(BRLabel label, String text, int type) {
		label.setText(text);
		label.setTypeLabelLen(1);
		label.setGravity(Gravity.CENTER);
		label.setTextSize(11f);
		
		if (type == 0) {
			label.setTextColor(CSHeader.ColorHolly2);
		} else {					
			label.setTextColor(CSHeader.getTextNormalColor(CSHeader.ColorNormal2));
		}			
	}
	
	/**
	 * Formats the lunar date as month and two-digit day in parentheses, so lunar month 3 day 5
	 * becomes "(3.05)". Leap months get CSStr.ID_LEAP before the month.
	 */
	private void setLunaLabel(BRLabel label, LunaDate date) {
		String strLunar = "";
		if (date.isLeaf)
			strLunar = String.format("(" + CSStr.ID_LEAP + "%d.%02d)", date.month, date.day);
		else
			strLunar = String.format("(%d.%02d)", date.month, date.day);
		
		label.setText(strLunar);
		label.setGravity(Gravity.CENTER);
		label.setTypeLabelLen(0);
		label.setTextColor(CSHeader.CTextDLGray);
		label.setTextSize(11f);
	}
		
	/**
	 * One month page: a week header and a six-by-seven grid of DayBlocks inside a ScrollView.
	 * yearC and monthC record the month it last showed.
	 */
	class SubCalView extends BRFrame implements View.OnClickListener {
		private ArrayList<DayItem> m_listDayItem;
		
		int yearC;
		int monthC;
		
		private BRLinear m_layoutRow[];
		private BRLinear m_layoutSubCal;
		private BRLinear m_layoutWeek;
		private ScrollView m_scrView;
		private BRLabel m_arrWeek[];
		private DayBlock[] m_arrVDay;
		
		public SubCalView(Context context) {
			super(context);
			m_listDayItem = new ArrayList<DayItem>();
			m_scrView = new ScrollView(getContext());
			
			addView(m_scrView, -1, -1);		
			
			BRLinear l = new BRLinear(getContext());
			
			m_scrView.addView(l, -1, -1);
			
			m_layoutSubCal = new BRLinear(getContext(), 1);
			m_layoutSubCal.setBackgroundColor(CSTheme.getColor(CSTheme.ColorID.ID_COLOR_BG));
			
			l.addView(m_layoutSubCal, new LinearParam(-1, -1));
			
			// A scrollbar thumb drawable can only be set from API 29 (Q), so older devices keep
			// the default.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
				l.setVerticalScrollbarThumbDrawable(getResources().getDrawable(R.drawable.img_scroll, getContext().getTheme()));
			
			createWeekView();
			createDayView();
		}
		
		/**
		 * Week header labels start on Sunday or Monday according to CSHeader.gStartWeek. setMonth
		 * rewrites them on every fill so a changed start day is picked up.
		 */
		private void createWeekView() {
			String[] weekArr1 = new String[] {  
					CSStr.ID_SUN, CSStr.ID_MON, CSStr.ID_TUE, CSStr.ID_WED, CSStr.ID_THU, CSStr.ID_FRI, CSStr.ID_SAT 
				};
			String[] weekArr2 = new String[] {
					CSStr.ID_MON, CSStr.ID_TUE, CSStr.ID_WED, CSStr.ID_THU, CSStr.ID_FRI, CSStr.ID_SAT, CSStr.ID_SUN 
				};
			
			m_layoutWeek = new BRLinear(getContext(), 0);
			LinearParam linWeek = new LinearParam(-1, CSSize.CalMonWeekHeight);
			m_layoutSubCal.addView(m_layoutWeek, linWeek);
			
			m_arrWeek = new BRLabel[7];
			for (int i = 0; i < 7; i++) {
				String weekName = weekArr1[i];
				
				if (CSHeader.gStartWeek != 0) 
					weekName = weekArr2[i];
				
				m_arrWeek[i] = CreateUtil.createLabel(getContext(), weekName, Gravity.CENTER
						, 12, COLOR_DAY);
				m_layoutWeek.addView(m_arrWeek[i], new LinearParam(0, -1, 1));		
			}			
		}	
		
		/**
		 * Builds six rows of seven cells, numbered row by row so cell = row * 7 + column, matching
		 * the index math in setMonth. The container is painted COLOR_LINE, so any gaps that the
		 * row and cell LinearParams leave show as grid lines. The first row and the first cell of
		 * each row get different parameters from the rest.
		 */
		private void createDayView() {
			m_layoutRow = new BRLinear[6];
			m_arrVDay = new DayBlock[6 * 7];
			
			BRLinear layoutTemp = new BRLinear(getContext(), 1);
			layoutTemp.setBackgroundColor(COLOR_LINE);
			m_layoutSubCal.addView(layoutTemp, new LinearParam(-1, 0, 60));
			
			for (int i = 0, count = 0; i < m_layoutRow.length; i++) {
				m_layoutRow[i] = new BRLinear(getContext(), 0);				
				if (i == 0) {
					layoutTemp.addView(m_layoutRow[i], new LinearParam(
							-1, CSSize.get(2), 0, 1, 0, 1));
				} else {
					layoutTemp.addView(m_layoutRow[i], new LinearParam(
							-1, CSSize.get(2), 0, 0, 0, 1));
				}
				
				for (int k = 0; k < 7; k++, count++) {			
					m_arrVDay[count] = new DayBlock(getContext());
					if (k == 0) {
						m_layoutRow[i].addView(m_arrVDay[count], new LinearParam(
								0, -1, 1, 1, 0, 1, 0));
					} else {
						m_layoutRow[i].addView(m_arrVDay[count], new LinearParam(
							0, -1, 1, 0, 0, 1, 0));
					}
				}
			}
		}
		
		/**
		 * Sets the row height to CSSize.get(3) in table mode and CSSize.get(2) otherwise, and
		 * resets the shared CSSize.DayBoxHeight to 0. It then picks the entry line count for every
		 * cell. On phones, the bands of gTextSize * m_fontScale (below 0.85, below 1.3, otherwise)
		 * and a long display decide, and table mode adds one line; for example, a long-display
		 * phone at 1.0 in table mode gets 6. On other devices, a product below 1.3 always gives 7;
		 * otherwise table mode gives 6 and normal mode 7.
		 */
		public void changeMode(boolean isTable) {			
			CSSize.DayBoxHeight = 0;
			for (int i = 0; i < m_layoutRow.length; i++) {
				LinearParam lin = (LinearParam) m_layoutRow[i].getLayoutParams();
				lin.height = isTable ? CSSize.get(3) : CSSize.get(2);
				m_layoutRow[i].setLayoutParams(lin);
			}
			
			for (int i = 0; i < m_arrVDay.length; i++) {
			
				int day = 0;
				if (App.IsPhone) {
					if (CSHeader.gTextSize * m_fontScale < 0.85f) {
						if (SizeCtrl.getLongDisplay()) {
							day = isTable ? 7 : 6;
						} else {
							day = isTable ? 6 : 5;
						}
					} else if (CSHeader.gTextSize * m_fontScale < 1.3f) {
						if (SizeCtrl.getLongDisplay()) {							
							day = isTable ? 6 : 5;
						} else {
							day = isTable ? 5 : 4; 
						}							
					} else {
						if (SizeCtrl.getLongDisplay()) {
							day = isTable ? 5 : 4;
						} else {
							day = isTable ? 4 : 3;
						}
					}
					
					
				} else {						
					day = isTable ? 6 : 7;
					if (CSHeader.gTextSize * m_fontScale < 1.3f)
						day = 7;
				}
				
				m_arrVDay[i].changeVisibleCount(day);
			}
		}
		
		/**
		 * Fills this page for one month; every cell is cleared and written on each call. The sixth
		 * row is hidden first and only shown when the month runs into it.
		 */
		public void setMonth(int year, int month) {
			String[] weekArr1 = new String[] {  
					CSStr.ID_SUN, CSStr.ID_MON, CSStr.ID_TUE, CSStr.ID_WED, CSStr.ID_THU, CSStr.ID_FRI, CSStr.ID_SAT 
				};
			String[] weekArr2 = new String[] {
					CSStr.ID_MON, CSStr.ID_TUE, CSStr.ID_WED, CSStr.ID_THU, CSStr.ID_FRI, CSStr.ID_SAT, CSStr.ID_SUN 
				};
			
			for (int i = 0; i < 7; i++) {
				String weekName = weekArr1[i];
				if (CSHeader.gStartWeek != 0) 
					weekName = weekArr2[i];
				m_arrWeek[i].setText(weekName);				
			}
			
			m_layoutRow[5].setVisibility(View.GONE);
						
			this.yearC = year;
			this.monthC = month;
			
			int holyCode = CSHeader.gContryHoli;
			
			MonthForm mfCur = CalendarUtils.getMonthData(year, month, holyCode);
			yearC = mfCur.year;
			monthC = mfCur.month;
			
			int[] preInfo = CalendarUtils.getPreMonth(yearC, monthC);
			int[] nextInfo = CalendarUtils.getNextMonth(yearC, monthC);			
			
			MonthForm mfPre = CalendarUtils.getMonthData(preInfo[0], preInfo[1], holyCode);
			MonthForm mfNext = CalendarUtils.getMonthData(nextInfo[0], nextInfo[1], holyCode);
			
			int weekOffset = 0;
			if (CSHeader.gStartWeek != 0) 
				weekOffset = 1;
			
			int startDay = 0;
			int weekIndex = 0;
			int preIndex = 0;
			
			// Cell arithmetic. weekIndex starts as the month's first weekday shifted by weekOffset
			// for Monday-first weeks, with values below 1 wrapped to 7. startDay = weekIndex - 1
			// is the first cell of the month, and preIndex is the previous-month day shown in cell
			// 0. Example, Sunday-first: startWeek 4 gives weekIndex 4, startDay 3, and with a
			// 31-day previous month preIndex 29, so cells 0 to 2 show 29 to 31. For a 30-day month
			// weekIndex becomes 4 + 29 = 33, the first next-month cell.
			weekIndex = mfCur.startWeek - weekOffset;
			if (weekIndex < 1)
				weekIndex = 7;
			
			preIndex = mfPre.dateCnt - weekIndex + 2;
			startDay = weekIndex - 1;
			weekIndex += mfCur.dateCnt - 1;
			
			// Bits 0x04, 0x08 and 0x10 switch the three tag types on. For the lunar interval the
			// highest of 0x80, 0x40 and 0x20 wins, giving 15, 7 or 1, else 0; for example, 0x60
			// gives 7.
			m_isShowHoli = (CSHeader.gCalSpecial & 0x04) > 0 ? true : false;
			m_isShow24S = (CSHeader.gCalSpecial & 0x08) > 0 ? true : false;
			m_isShowETC = (CSHeader.gCalSpecial & 0x10) > 0 ? true : false;
			m_lunarDays = (CSHeader.gCalSpecial & 0x80) > 0 ? 15 : (CSHeader.gCalSpecial & 0x40) > 0 ? 7 : (CSHeader.gCalSpecial & 0x20) > 0 ? 1 : 0;
			
			// d1 is today's day only when this page shows today's month; otherwise -10 ensures no
			// cell matches.
			DateForm form = CalendarUtils.getTodayYMD();
			int y1 = form.year, m1 = form.month, d1 = form.day;
			if ((y1 != yearC) || (monthC != m1)) {
				d1 = -10;
			}

			// 월데이터를 가져온다. 
			MonthData monthData = CSDataCtrl.getInstance().loadMonthData(yearC, monthC);
			// day holds monthData.find(sT), the stored entries for the current shown-month day, or
			// null when there are none.
			DailyData day;
			
			boolean bChkLunar = false;
			// cells: previous month's tail, this month, next month's head
			for(int i = 0, sT = 1, mT = sT; i < m_arrVDay.length; i++) {
				// sT counts the shown month's days and mT the next month's days, both from 1.
				// Cells from weekIndex on take next-month days, cells from startDay take the
				// month, and earlier cells take the previous month.
				clearLabel(m_arrVDay[i]);
				int clickDay = 0;
				
				if (weekIndex <= i) {
					// 42 - weekIndex < 7 means the month reaches cell 35 or beyond; for example,
					// weekIndex 36 leaves 6, so row six is shown.
					if (m_arrVDay.length - weekIndex < 7)
						m_layoutRow[5].setVisibility(View.VISIBLE);
						
					m_arrVDay[i].labelDay.setText("" + mT);
					SunDay sunDayT = mfNext.arrDay[mT - 1];
					
					setTextDayColor(m_arrVDay[i].labelDay, sunDayT.isHolly, i , false);
					
					if(sunDayT.nTagCnt > 0) {
						setHolyLabel(m_arrVDay[i], sunDayT, 0, false);
					}
					
					mT++;
				} else { 
					int idx = 0;
					
					if (startDay <= i) {						
						
						// 날짜 표기 
						SunDay sunDay = mfCur.arrDay[sT - 1];
						// With m_lunarDays 7 or 1 the lunar date takes label 0 before tags and
						// entries, and idx 1 makes those start below it. Interval 7 marks days 1,
						// 8, 15, 22 and 29.
						m_arrVDay[i].labelDay.setText("" + sT);
						
						if (m_lunarDays > 0) {
							if (m_lunarDays == 7) { // 7일 음력 
								if (sT % 7 == 1) { 
									idx = 1;
									
									setLunaLabel(m_arrVDay[i].arrlabel[0], sunDay.lDate);
								}
							} else if (m_lunarDays == 1) {
								idx = 1;
								
								setLunaLabel(m_arrVDay[i].arrlabel[0], sunDay.lDate);
							}
						}
						
						if (d1 == sT) {
							m_arrVDay[i].setBackgroundResource(
									CSTheme.getImg(CSTheme.ImageID.ID_IMG_TODAY));
						}
						
						// Holiday tags are written from idx onward, and idx then points past the
						// last tag.
						setTextDayColor(m_arrVDay[i].labelDay, sunDay.isHolly, i, true);
						
						if(sunDay.nTagCnt > 0) {
							idx = setHolyLabel(m_arrVDay[i], sunDay, idx, true);
						}

						// Interval 15 shows the lunar date on lunar days 1 and 15 when label 0 is
						// still free. If a tag already occupies it, bChkLunar carries the lunar
						// date to the next day whose label 0 is free.
						if (m_lunarDays == 15) {		
							if (sunDay.lDate.day == 1) {
								if (m_arrVDay[i].arrlabel[0].getText().length() <= 0) {
									idx = 1;
									
									setLunaLabel(m_arrVDay[i].arrlabel[0], sunDay.lDate);
								} else {
									bChkLunar = true;
								}
							} else if (bChkLunar) {									
								if (m_arrVDay[i].arrlabel[0].getText().length() <= 0) {
									idx = 1;
									bChkLunar = false;
									
									setLunaLabel(m_arrVDay[i].arrlabel[0], sunDay.lDate);
								}
							}
							
							if (sunDay.lDate.day == 15) {
								if (m_arrVDay[i].arrlabel[0].getText().length() <= 0) {
									idx = 1;
									
									setLunaLabel(m_arrVDay[i].arrlabel[0], sunDay.lDate);
								} else {
									bChkLunar = true;
								}
							}
						}
						
						// Entries repeating on this lunar date are merged with the stored entries
						// for day sT.
						ArrayList<RegistData> arrLuna = CSDataCtrl.getInstance().checkLunaRepeat(sunDay.lDate);
						
						day = monthData.find(sT);
						
						if ((day != null) || (arrLuna.size() > 0)) {
							ArrayList<RegistData> arrTemp = new ArrayList<>();
							
							if (day != null) {
								for (int i1 = 0; i1 < day.arrData.size(); i1++) {
									String kind = day.arrData.get(i1).kind;
									
									// KIND_THANK entries are never drawn in the grid. A repeating
									// entry is kept only if CSHeader.checkRepeat accepts this
									// cell. That check receives the cell date only for the
									// ID_BTN_MON_L type, and i + 1 for Monday-first weeks, which
									// gives each weekday the same value mod 7 as in the
									// Sunday-first layout.
									if (!"KIND_THANK".equals(kind)) {
										if (day.arrData.get(i1) != null) {
											if (!CSHeader.isEmpty(day.arrData.get(i1).repeat)) {
												int repeatType = BRUtil.parseInteger(day.arrData.get(i1).repeat);
												DateForm cellDate = null;
												if (repeatType == RepeatPicker.ID_BTN_MON_L) {
													cellDate = new DateForm(yearC, monthC, sT);
												}
												
												boolean bRepeat = false;
												if (CSHeader.gStartWeek == 1) 
													bRepeat = CSHeader.checkRepeat(repeatType, i + 1, cellDate);
												else
													bRepeat = CSHeader.checkRepeat(repeatType, i, cellDate);
												
												if (!bRepeat)
													continue;
											} 
											
											// With selected tables, an entry is added for each
											// selected id equal to its tableID, and the
											// ALL_MEMO_ID selection also takes any entry with
											// tableID <= ALL_MEMO_ID. Without a selection, only
											// entries with tableID <= ALL_MEMO_ID are shown.
											if ((CSHeader.gArrTableID != null) && (CSHeader.gArrTableID.size() > 0)) {
												// 즐겨찾기 설정된 데이터를 넣어준다.
												for (int si = 0; si < CSHeader.gArrTableID.size(); si++) {
													if ((CSHeader.gArrTableID.get(si) == CSHeader.ALL_MEMO_ID)
															&& (day.arrData.get(i1).tableID <= CSHeader.ALL_MEMO_ID)) {
														RegistData temoData = new RegistData(day.arrData.get(i1));
														temoData.copy(day.arrData.get(i1));
														
														arrTemp.add(temoData);
														continue;
													}	
													
													if (day.arrData.get(i1).tableID == CSHeader.gArrTableID.get(si)) {																	
														RegistData temoData = new RegistData(day.arrData.get(i1));
														temoData.copy(day.arrData.get(i1));
														
														arrTemp.add(temoData);
													}	
												}
											} else {	
												if (day.arrData.get(i1).tableID <= CSHeader.ALL_MEMO_ID) {																	
													RegistData temoData = new RegistData(day.arrData.get(i1));
													temoData.copy(day.arrData.get(i1));
													
													arrTemp.add(temoData);
												}
											}								
										}
									}
								}
							}
														
							// Lunar repeats are appended unless an entry with the same registID is
							// already in the list.
							for (int i1 = 0; i1 < arrLuna.size(); i1++) {
								RegistData luna = arrLuna.get(i1);
								
								boolean bSame = false;
								
								for (int i2 = 0; i2 < arrTemp.size(); i2++) {
									RegistData tempData = arrTemp.get(i2);
									
									if (luna.registID == tempData.registID)
										bSame = true;
								}
								
								if (!bSame)
									arrTemp.add(luna);
							}
							
							// Sorting applies only when the day has more than one stored entry. A
							// saved day.sort order is applied through DailyPopup.sortForC.
							// Otherwise the day's sortType is used, then the KEY_DAILY_SORT
							// preference, and finally 1.
							if ((day != null) && (day.arrData.size() > 1)) {
								if (!CSHeader.isEmpty(day.sort)) {									
									ArrayList<RegistData> arrIn = new ArrayList<>();
									arrIn.addAll(arrTemp);
									
									arrTemp.clear();
									
									DailyPopup.sortForC(day.sort, arrTemp, arrIn);
								} else {								
									int nSort = CSDataCtrl.getPFC().getInt("KEY_DAILY_SORT", -1);
									
									if (day.sortType > -1)
										nSort = day.sortType;
									
									if (nSort < 0)
										nSort = 1;
									
									DailyPopup.sort(nSort, arrTemp);
								}
							}
							
							// Entries fill labels from idx until the cell's count is reached, and
							// the rest are shown as "+N". Example: count 4, idx 1 and 5 entries
							// fill labels 1 to 3, then z = 3 reaches 4, so nOver = 5 - 3 = 2 and
							// "+2" appears.
							int nOver = 0;
							for (int z = 0; z < arrTemp.size(); z++) {
								if (m_arrVDay[i].count <= (idx + z)) {
									nOver = arrTemp.size() - z;
									
									break;
								}
								
								RegistData registData = arrTemp.get(z);
								
								// An empty title falls back to the content, cut to its first 10
								// characters. KIND_TABLE titles lose their tab characters, and
								// "BLACK_NULL" is treated as no text.
								String strTitle = CSHeader.isEmpty(registData.title) ? "" : registData.title;
								
								
								if ("KIND_TABLE".equals(registData.kind)) {
									strTitle = strTitle.replace("\t", "");
								}
								
								if (CSHeader.isEmpty(registData.title) && !CSHeader.isEmpty(registData.content)) {
									if (registData.content.length() < 10)
										strTitle = registData.content;						
									else if (registData.content.length() > 9)
										strTitle = registData.content.substring(0, 10);
								}
								
								if ((strTitle.length() > 0) && !"BLACK_NULL".equals(strTitle)) {									
									m_arrVDay[i].arrlabel[idx + z].setText(strTitle);
									
									float strLen = (float) BRUtil.getStringCnt(strTitle);									
									
									m_arrVDay[i].arrlabel[idx + z].setTypeLabelLen(0);
									m_arrVDay[i].arrlabel[idx + z].setSingleLine();
									
									// Longer titles are squeezed by text scale and size. A count
									// from BRUtil.getStringCnt above 7 gives 0.60 at 10.6, above 6
									// gives 0.65 at 11.2, above 5 gives 0.70 at 12.0, above 4
									// gives 0.825 at 12.9, and above 3 changes only the scale, to
									// 0.9.
									if (strLen > 7) {
										m_arrVDay[i].arrlabel[idx + z].setTextScaleX(0.60f);
										m_arrVDay[i].arrlabel[idx + z].setTextSize(10.6f);
										m_arrVDay[i].arrlabel[idx + z].setTypeLabelLen(2);
									} else if (strLen > 6) {
										m_arrVDay[i].arrlabel[idx + z].setTextScaleX(0.65f);
										m_arrVDay[i].arrlabel[idx + z].setTextSize(11.2f);
									} else if (strLen > 5) {
										m_arrVDay[i].arrlabel[idx + z].setTextScaleX(0.70f);
										m_arrVDay[i].arrlabel[idx + z].setTextSize(12.0f);
									} else if (strLen > 4) {
										m_arrVDay[i].arrlabel[idx + z].setTextScaleX(0.825f);
										m_arrVDay[i].arrlabel[idx + z].setTextSize(12.9f);
									} else if (strLen > 3) {
										m_arrVDay[i].arrlabel[idx + z].setTextScaleX(0.9f);
									}
									
									// The stored colour is a hex string that BRUtil.dec reads
									// after a two-digit prefix. One-off entries get a bordered box
									// with fill "44" plus the colour and border "CC" plus the
									// colour. Repeating entries get a solid "CC" plus the colour
									// with white text, unless the colour is "FFFFFF".
									String strUserColor = registData.color;					
									if((strUserColor != null) && (strUserColor.length() > 0) && !"BLACK_NULL".equals(strUserColor)) {
										
										if (CSHeader.isEmpty(registData.repeat)) {
											strUserColor = "CC" + registData.color;											
											
											Drawable draw = DrawUtil.getRectBorder(
													BRUtil.dec("44" + registData.color)
													, BRUtil.dec(strUserColor)
													, CSSize.DayLeftColorW, 1);
											m_arrVDay[i].arrlabel[idx + z].setBackground(draw);
											
										} else {
											if (!"FFFFFF".equals(strUserColor)) {
												strUserColor = "CC" + registData.color;	
												
												m_arrVDay[i].arrlabel[idx + z].setBackgroundColor(
														BRUtil.dec(strUserColor));										
											
												m_arrVDay[i].arrlabel[idx + z].setTextColor(Color.WHITE);
											}
										}
									}
								}
							}
							
							if (nOver > 0)
								m_arrVDay[i].labelCount.setText("+" + nOver);
						}

						clickDay = sT;
						sT++;
					} else {
						m_arrVDay[i].labelDay.setText("" + preIndex);
						SunDay sunDayP = mfPre.arrDay[preIndex - 1];
						
						setTextDayColor(m_arrVDay[i].labelDay, sunDayP.isHolly, i, false);
						
						if(sunDayP.nTagCnt > 0) {
							setHolyLabel(m_arrVDay[i], sunDayP, 0, false);
						}
						
						preIndex++;
					}
				}
				
				// only days of the shown month react to clicks
				if (clickDay > 0) {
					m_arrVDay[i].labelDay.setOnClickListener(this);
					m_arrVDay[i].labelDay.setId(clickDay);
					m_arrVDay[i].labelDay.setTag(clickDay);
				} else {
					m_arrVDay[i].labelDay.setOnClickListener(null);
					m_arrVDay[i].labelDay.setId(0);
					m_arrVDay[i].labelDay.setTag(null);
				}
			}
		}
		
		private DayItem findDayItem(int findDay) {
			for (int i = 0; i < m_listDayItem.size(); i++)
				if (findDay == m_listDayItem.get(i).day)
					return m_listDayItem.get(i);
			
			return null;
		}
		
		@Override
		public void onClick(View v) {
			// The tag must be a day from 1 to 31. The date is built from the outer view's
			// m_curYear and m_curMonth, not from this page's yearC and monthC.
			if(v.getTag() != null && v.getTag() instanceof Integer) {
				int day = (Integer) v.getTag();
				if(day > 0 && day < 32) {
					DateForm date = new DateForm(m_curYear, m_curMonth, day);
					m_listener.onCalendarSelected(CalendarView.this, date);
				}
			}
		}
	}

	/**
	 * One day cell. labelDay sits on top, labelCount shows "+N" at the top right, and layoutMo
	 * holds eight entry labels below the day number. count is how many entry labels setMonth may
	 * fill.
	 */
	class DayBlock extends BRFrame {
		public int count = 0;
		
		public BRLabel[] arrlabel;
		public BRLabel labelDay;
		public BRLabel labelCount;
		public View vBack;
		public BRLinear layoutMo;
		
		public DayBlock(Context context) {
			super(context);
			
			setBackgroundColor(CSTheme.getColor(CSTheme.ColorID.ID_COLOR_BG));
			
			vBack = new View(getContext());
			labelDay = new BRLabel(getContext());
			labelDay.setTextSize(15.5f);
			labelCount = CreateUtil.createLabel(getContext(), Gravity.TOP | Gravity.RIGHT, 11, 0xFFD726FF);
			layoutMo = new BRLinear(getContext(), 1);
			
			arrlabel = new BRLabel[8];
			arrlabel[0] = createLabel();
			arrlabel[1] = createLabel();
			arrlabel[2] = createLabel();
			arrlabel[3] = createLabel();
			arrlabel[4] = createLabel();
			arrlabel[5] = createLabel();
			arrlabel[6] = createLabel();
			arrlabel[7] = createLabel();
			
			labelCount.setPadding(0, CSSize.padding3, CSSize.padding5, 0);
			FrameParam parLayoutMo = new FrameParam(-1, -1);
			// The entry column starts below the day number and moves down by padding5 more when
			// text scale times font scale is at least 1.3.
			parLayoutMo.topMargin = CSSize.CalDayHeight;
			
			if (CalendarView.this.m_fontScale * CSHeader.gTextSize >= 1.3f) {
				parLayoutMo.topMargin += CSSize.padding5;
			}
			
			addView(vBack, -1, -1);			
			addView(labelDay, -1, -1);
			addView(labelCount, -1, -1);			
			addView(layoutMo, parLayoutMo);		
			layoutMo.addView(arrlabel[0], new LinearParam(-1
					, 0, 1, 1, 0, 1, CSSize.padding1));
			layoutMo.addView(arrlabel[1], new LinearParam(-1
					, 0, 1, 1, 0, 1, CSSize.padding1));
			layoutMo.addView(arrlabel[2], new LinearParam(-1
					, 0, 1, 1, 0, 1, CSSize.padding1));
			layoutMo.addView(arrlabel[3], new LinearParam(-1
					, 0, 1, 1, 0, 1, 0));
			layoutMo.addView(arrlabel[4], new LinearParam(-1
					, 0, 1, 1, 0, 1, 0));
			layoutMo.addView(arrlabel[5], new LinearParam(-1
					, 0, 1, 1, 0, 1, 0));
			layoutMo.addView(arrlabel[6], new LinearParam(-1
					, 0, 1, 1, 0, 1, 0));
			layoutMo.addView(arrlabel[7], new LinearParam(-1
					, 0, 1, 1, 0, 1, 0));
			// Labels 0 to 2 are always visible. The starting count follows the text scale: on
			// long-display phones below 0.85 gives 6, below 1.3 gives 5, else 4. Other phones give
			// 5, 4 or 3. Other devices give 6, or 7 below 1.3. changeMode later overrides this
			// with changeVisibleCount.
			count = 3;
			
			arrlabel[4].setVisibility(View.GONE);
			arrlabel[5].setVisibility(View.GONE);
			arrlabel[6].setVisibility(View.GONE);
			arrlabel[7].setVisibility(View.GONE);
			
			if (App.IsPhone) {	
				if (SizeCtrl.getLongDisplay()) {
					if (CalendarView.this.m_fontScale * CSHeader.gTextSize < 0.85f) {
						arrlabel[3].setVisibility(View.VISIBLE);
						arrlabel[4].setVisibility(View.VISIBLE);
						arrlabel[5].setVisibility(View.VISIBLE);
						count = 6;
					} else if (CalendarView.this.m_fontScale * CSHeader.gTextSize < 1.3f) {
						arrlabel[3].setVisibility(View.VISIBLE);
						arrlabel[4].setVisibility(View.VISIBLE);
						count = 5;
					} else {
						arrlabel[3].setVisibility(View.VISIBLE);
						count = 4;
					} 
				} else {
					if (CalendarView.this.m_fontScale * CSHeader.gTextSize < 0.85f) {
						arrlabel[3].setVisibility(View.VISIBLE);
						arrlabel[4].setVisibility(View.VISIBLE);
						count = 5;
					} else if (CalendarView.this.m_fontScale * CSHeader.gTextSize < 1.3f) {
						arrlabel[3].setVisibility(View.VISIBLE);
						count = 4;
					}
				}
			} else {
				arrlabel[3].setVisibility(View.VISIBLE);
				arrlabel[4].setVisibility(View.VISIBLE);
				arrlabel[5].setVisibility(View.VISIBLE);
				count = 6;
				if (CalendarView.this.m_fontScale * CSHeader.gTextSize < 1.3f) {
					count = 7;
					arrlabel[6].setVisibility(View.VISIBLE);
				}
			}			
		}
		
		/**
		 * Clamps the count to 3 to 8, then shows labels 0 to c-1 and hides the rest. Labels from 3
		 * on get new LinearParams whose last argument is CSSize.padding1 on labels 3 and 4 only
		 * when more labels follow, and 0 otherwise; for example, c = 5 gives label 3 padding1 and
		 * label 4 zero.
		 */
		public void changeVisibleCount(int c) {
			if (c < 3)
				c = 3;
			else if (c > 8)
				c = 8;
			
			count = c;
			
			if (c == 3) {				
				arrlabel[3].setVisibility(View.GONE);
				arrlabel[4].setVisibility(View.GONE);
				arrlabel[5].setVisibility(View.GONE);
				arrlabel[6].setVisibility(View.GONE);
				arrlabel[7].setVisibility(View.GONE);
			} else if (c == 4) {
				arrlabel[3].setLayoutParams(new LinearParam(-1
						, 0, 1, 1, 0, 1, 0));
				arrlabel[3].setVisibility(View.VISIBLE);
				arrlabel[4].setVisibility(View.GONE);
				arrlabel[5].setVisibility(View.GONE);
				arrlabel[6].setVisibility(View.GONE);
				arrlabel[7].setVisibility(View.GONE);
			} else if (c == 5) {
				arrlabel[3].setLayoutParams(new LinearParam(-1
						, 0, 1, 1, 0, 1, CSSize.padding1));
				arrlabel[4].setLayoutParams(new LinearParam(-1
						, 0, 1, 1, 0, 1, 0));
				arrlabel[3].setVisibility(View.VISIBLE);
				arrlabel[4].setVisibility(View.VISIBLE);
				arrlabel[5].setVisibility(View.GONE);
				arrlabel[6].setVisibility(View.GONE);
				arrlabel[7].setVisibility(View.GONE);
			} else if (c == 6) {
				arrlabel[3].setLayoutParams(new LinearParam(-1
						, 0, 1, 1, 0, 1, CSSize.padding1));
				arrlabel[4].setLayoutParams(new LinearParam(-1
						, 0, 1, 1, 0, 1, CSSize.padding1));
				arrlabel[5].setLayoutParams(new LinearParam(-1
						, 0, 1, 1, 0, 1, 0));
				
				arrlabel[3].setVisibility(View.VISIBLE);
				arrlabel[4].setVisibility(View.VISIBLE);
				arrlabel[5].setVisibility(View.VISIBLE);
				arrlabel[6].setVisibility(View.GONE);
				arrlabel[7].setVisibility(View.GONE);
			} else if (c == 7) {
				arrlabel[3].setLayoutParams(new LinearParam(-1
						, 0, 1, 1, 0, 1, CSSize.padding1));
				arrlabel[4].setLayoutParams(new LinearParam(-1
						, 0, 1, 1, 0, 1, CSSize.padding1));
				arrlabel[5].setLayoutParams(new LinearParam(-1
						, 0, 1, 1, 0, 1, 0));
				arrlabel[6].setLayoutParams(new LinearParam(-1
						, 0, 1, 1, 0, 1, 0));
				
				arrlabel[3].setVisibility(View.VISIBLE);
				arrlabel[4].setVisibility(View.VISIBLE);
				arrlabel[5].setVisibility(View.VISIBLE);
				arrlabel[6].setVisibility(View.VISIBLE);
				arrlabel[7].setVisibility(View.GONE);
			} else if (c == 8) {
				arrlabel[3].setLayoutParams(new LinearParam(-1
						, 0, 1, 1, 0, 1, CSSize.padding1));
				arrlabel[4].setLayoutParams(new LinearParam(-1
						, 0, 1, 1, 0, 1, CSSize.padding1));
				arrlabel[5].setLayoutParams(new LinearParam(-1
						, 0, 1, 1, 0, 1, 0));
				arrlabel[6].setLayoutParams(new LinearParam(-1
						, 0, 1, 1, 0, 1, 0));
				arrlabel[7].setLayoutParams(new LinearParam(-1
						, 0, 1, 1, 0, 1, 0));
				
				arrlabel[3].setVisibility(View.VISIBLE);
				arrlabel[4].setVisibility(View.VISIBLE);
				arrlabel[5].setVisibility(View.VISIBLE);
				arrlabel[6].setVisibility(View.VISIBLE);
				arrlabel[7].setVisibility(View.VISIBLE);
			}
		}
		
		/**
		 * Entry labels are created at size 12 and left aligned. clearLabel later restores the same
		 * gravity and line mode but sets size 13.3.
		 */
		private BRLabel createLabel() {
			BRLabel label = CreateUtil.createLabel(getContext(), Gravity.CENTER_VERTICAL | Gravity.LEFT, 12, CSHeader.getTextNormalColor());
			label.setTypeLabelLen(0);
			label.setSingleLine();
			label.setPadding(CSSize.padding5, 0, 0, 0);
			
			return label;
		}
	}
	
	class DayItem {
		int day;
		
		public DayItem(int day) {
			this.day = day;
		}
	}
}
