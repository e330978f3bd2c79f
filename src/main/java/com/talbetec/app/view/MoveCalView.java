/*
 * Builds a calendar navigation bar: a one-pixel top divider above a horizontal row of five
 * buttons. From left to right they are previous year, previous month, today, next month and next
 * year, with a filler view on each side of today. Each button's click is reduced to its fixed id
 * and passed to OnMoveCalListener, so the owner decides how to move the calendar.
 */
package com.talbetec.app.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.BRClass.util.SizeCtrl;
import com.talbetec.app.common.CSHeader;
import com.talbetec.app.common.CSSize;
import com.talbetec.app.common.CSStr;
import com.talbetec.app.common.CSTheme;

public class MoveCalView extends BRLinear implements View.OnClickListener
{
	private BRButton m_btnLeft ;
	private BRButton m_btnRight ;
	private BRButton m_btnLeftY ;
	private BRButton m_btnRightY ;
	private BRButton m_btnToday ;
	/**
	 * Every button click is forwarded here without a null check, so the constructor's listener
	 * must not be null.
	 */
	private OnMoveCalListener m_listener ;
	public static final int BTN_ID_PRE_CAL    = 7 ;		//달력 이동-전월
	public static final int BTN_ID_NXT_CAL    = 8 ;		//달력 이동-후월
	public static final int BTN_ID_PRE_Y_CAL  = 9 ;		//달력 이동-전년
	public static final int BTN_ID_NXT_Y_CAL  = 10 ;		//달력 이동-후년
	public static final int BTN_ID_TODAY      = 20 ;		//오늘
	
	public MoveCalView(Context cxt, OnMoveCalListener listener)
	{
		super(cxt);
		this.m_listener = listener ;
		createControl() ;
	}
	
	private void createControl()
	{
		setOrientation(VERTICAL) ;
		View vLine = new View(getContext()) ;
		vLine.setBackgroundColor(CSTheme.getColor(CSTheme.ColorID.ID_COLOR_LINE)) ;
		BRLinear layout = new BRLinear(getContext(), BRLinear.HORIZONTAL) ;
		addView(vLine, new LinearParam(LayoutParams.MATCH_PARENT, 1)) ;
		// The button row takes a weight of 1 with zero height, so it fills whatever height remains
		// under the one-pixel divider.
		addView(layout, new LinearParam(LayoutParams.MATCH_PARENT, 0, 1)) ;
		setBackground(DrawUtil.getRectBorder(CSTheme.getColor(CSTheme.ColorID.ID_COLOR_TOP_BG), 0xFFBBBBBB, SizeCtrl.transDpToPx(1.5f), 8)) ;
		m_btnLeft = CreateUtil.createButton(getContext(), CSTheme.getImg(CSTheme.ImageID.ID_BTN_LEFT), Gravity.CENTER, 15, -1, this);
		m_btnRight = CreateUtil.createButton(getContext(), CSTheme.getImg(CSTheme.ImageID.ID_BTN_RIGHT), Gravity.CENTER, 15, -1, this);
		m_btnLeftY = CreateUtil.createButton(getContext(), CSTheme.getImg(CSTheme.ImageID.ID_BTN_LLEFT), Gravity.CENTER, 15, -1, this);
		m_btnRightY = CreateUtil.createButton(getContext(), CSTheme.getImg(CSTheme.ImageID.ID_BTN_RRGHT), Gravity.CENTER, 15, -1, this);
		m_btnToday = CreateUtil.createButton(getContext(), CSStr.ID_TODAY, 15, CSHeader.getTextNormalColor(CSHeader.CTextWhite), this);
		// Only the today button gets a rounded background in the theme's today colour, with wide
		// horizontal padding around its text.
		m_btnToday.setBackground(DrawUtil.getRoundRectBorder(CSSize.padding100, CSTheme.getColor(CSTheme.ColorID.ID_COLOR_TODAY), 0, 0)) ;
		m_btnToday.setPadding(CSSize.padding50, 0, CSSize.padding50, 0);
		m_btnLeft.setId(BTN_ID_PRE_CAL);
		m_btnRight.setId(BTN_ID_NXT_CAL);
		m_btnLeftY.setId(BTN_ID_PRE_Y_CAL);
		m_btnRightY.setId(BTN_ID_NXT_Y_CAL);
		m_btnToday.setId(BTN_ID_TODAY);
		LinearParam param_lyear = new LinearParam(CSSize.CalMoveBtnW, CSSize.CalMoveBtnH, 0, Gravity.CENTER_VERTICAL, CSSize.padding20, 0, 0, 0 ) ;
		LinearParam param_lmonth = new LinearParam(CSSize.CalMoveBtnW, CSSize.CalMoveBtnH, 0, Gravity.CENTER_VERTICAL, CSSize.padding15, 0, 0, 0 ) ;
		LinearParam param_rmonth = new LinearParam(CSSize.CalMoveBtnW, CSSize.CalMoveBtnH, 0, Gravity.CENTER_VERTICAL, 0, 0, CSSize.padding15, 0 ) ;
		LinearParam param_ryear = new LinearParam(CSSize.CalMoveBtnW, CSSize.CalMoveBtnH, 0, Gravity.CENTER_VERTICAL, 0, 0, CSSize.padding20, 0 ) ;
		// The year buttons sit at the outer edges and the month buttons just inside them, using
		// mirrored parameter sets.
		layout.addView(m_btnLeftY, param_lyear) ;
		layout.addView(m_btnLeft, param_lmonth) ;
		
		layout.addView(CreateUtil.createDummyView(getContext(), false, 10)) ;
		
		// Today is CSSize.padding7 shorter than the arrow buttons, using the same CalMoveBtnH
		// base.
		layout.addView(m_btnToday, new LinearParam(LayoutParams.WRAP_CONTENT, CSSize.CalMoveBtnH-CSSize.padding7, 0, Gravity.CENTER_VERTICAL, 0, 0, 0, 0));
		
		layout.addView(CreateUtil.createDummyView(getContext(), false, 10)) ;
		
		layout.addView(m_btnRight, param_rmonth) ;
		layout.addView(m_btnRightY, param_ryear) ;
	}
	
	@Override
	public void onClick(View v) {
		// Sends only the view id, so the listener tells the buttons apart by the BTN_ID constants,
		// for example 20 for today.
		m_listener.onBtnClickForMove(v.getId());
	}
	
	public interface OnMoveCalListener
	{
		public void onBtnClickForMove(int id) ;
	}
}
