/*
 * Builds a modal time-selection dialog: a translucent overlay holding a fixed-size panel with a
 * header, a wheel picker whose wheel count depends on the type constant, an optional AM/PM column
 * and a confirm button, all wrapped in a BRPopup. setTime loads a 24-hour value into the 12-hour
 * wheels and the AM/PM state. Confirming converts the wheels back to a 24-hour hour, calls the
 * listener and closes. The AM/PM choice is held in isAMPM, which setTime, the AM/PM buttons and
 * onClick all share.
 */
package com.talbetec.app.view.sub;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.control.UIPicker;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.BRClass.util.SizeCtrl;
import com.talbetec.app.common.CSHeader;
import com.talbetec.app.common.CSSize;
import com.talbetec.app.common.CSStr;
import com.talbetec.app.common.CSTheme;

public class TimePicker extends FrameLayout implements View.OnClickListener
	{
	/**
	 * Type codes chosen at construction. Each one fixes how many wheels the picker gets, which
	 * arguments setTime reads and which listener arguments carry real values rather than -1.
	 */
	public static final int TYPE_TIME_M = 2996;
	public static final int TYPE_TIME_MS = 2997;
	public static final int TYPE_TIME_HM = 2998;
	public static final int TYPE_TIME_HMS = 2999;

	private int nType;
	private int nCellHeight;

	private UIPicker m_up;
	private BRButton m_btnConfirm;
	private BRPopup m_popup;
	/**
	 * Receives the confirmed time. It is called on every confirm, so it must be non-null whenever
	 * the confirm button can be pressed.
	 */
	private OnTimerPickerListener m_listener;
	
	protected BRLabel m_labelTitle;
	protected BRImgBtn m_btnBack;
	protected BRLinear m_layoutTop;
	private LinearLayout layoutMain;
	private BRLinear layoutAP;
	private Button btnAM;
	private Button btnPM;
	/**
	 * True when AM is selected. Only HM and HMS read it, and on confirm they add 12 hours when it
	 * is false.
	 */
	private boolean isAMPM;
	
	public interface OnTimerPickerListener
	{
		/**
		 * nHour carries the first wheel's value, which for TYPE_TIME_M is the minute wheel. Unused
		 * slots are -1. For HM and HMS, nHour is a 0..23 hour.
		 */
		public void onSelectedTime(TimePicker container, int nHour, int nMin, int nSec);
	}

	/**
	 * nType is assigned before createControl runs because the whole view tree and the popup are
	 * built immediately from it.
	 */
	public TimePicker(Context context, int type, OnTimerPickerListener listener)
	{
		super(context);
		m_listener = listener;
		nType = type;

		createControl();
	}

	private void createControl()
	{
		// Translucent black backdrop behind the centered panel.
		setBackgroundColor(0x44000000);
		final int _POP_WIDTH = SizeCtrl.transHeightForCheck(600);
		final int _POP_HEIGHT = SizeCtrl.transHeightForCheck(600);
		final int _AMPM_WIDTH = SizeCtrl.transHeightForCheck(200);
		SizeCtrl.transHeightForCheck(70);
		SizeCtrl.transHeightForCheck(120);
		
		
		layoutMain = new LinearLayout(getContext());
		layoutMain.setOrientation(LinearLayout.VERTICAL);
		layoutMain.setBackground(CSTheme.getDrawable(CSTheme.DrawID.ID_POPUP_BG));
		
		// The panel is a square scaled through SizeCtrl and centered in this full-frame overlay.
		LayoutParams lp = new LayoutParams(_POP_WIDTH, _POP_HEIGHT);
		lp.gravity = Gravity.CENTER;
		
		addView(layoutMain, lp);

		m_layoutTop = new BRLinear(getContext(), 0);
		m_layoutTop.setBackground(CSTheme.getDrawable(CSTheme.DrawID.ID_HEADER_BG));
		layoutMain.addView(m_layoutTop, -1, CSSize.CommontTopHeight);

		int nTxtColor = CSTheme.getColor(CSTheme.ColorID.ID_COLOR_TEXT);
		int icnBack = CSTheme.getImg(CSTheme.ImageID.ID_IMG_BACK);
		int imgBg = CSTheme.getImg(CSTheme.ImageID.ID_IMG_CIRCLE);

		// The header back button closes the popup without notifying the listener.
		m_btnBack = new BRImgBtn(getContext(), imgBg, icnBack,
			new BRImgBtn.OnBtnClickListener()
			{
				@Override
				public void onBtnClick(View view)
				{
					hide();
				}
			});

		LinearParam lParam = new LinearParam(CSSize.SizeBtnWidth, CSSize.SizeBtnWidth);
		lParam.gravity = Gravity.CENTER_VERTICAL;
		lParam.leftMargin = CSSize.padding5;
		lParam.rightMargin = CSSize.padding30;

		LinearParam lBtnTmp = new LinearParam(CSSize.SizeBtnWidth, CSSize.MonthBtnHeight);
		lBtnTmp.gravity = Gravity.CENTER_VERTICAL;
		lBtnTmp.rightMargin = CSSize.padding5;
		lBtnTmp.leftMargin = CSSize.padding30;

		
		m_labelTitle = CreateUtil.createLabel(getContext(), Gravity.CENTER, 20, nTxtColor);
		m_labelTitle.setText(CSStr.ID_SETTIME);

		LinearParam lParamTxt = new LinearParam(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);

		m_layoutTop.addView(m_btnBack, lParam);
		m_layoutTop.addView(m_labelTitle, lParamTxt);
		// This trailing spacer offsets the back button's width, so the weighted title sits nearer
		// the header's center.
		m_layoutTop.addView(CreateUtil.createDummyView(getContext(), false, 0, CSSize.SizeBtnWidth - CSSize.padding30));

		int nLineColor = CSTheme.getColor(CSTheme.ColorID.ID_COLOR_LINE);
		View viewLine = new View(getContext());
		viewLine.setBackgroundColor(nLineColor);
		layoutMain.addView(viewLine, new LinearParam(-1, CSSize.HeaderLineSize));

		// Wheels are set up per type. Minute and second wheels run 0..59 with two-digit
		// formatting, and the hour wheel runs 1..12.
		switch(nType)
		{
		case TYPE_TIME_M:
			m_up = new UIPicker(getContext(), 0);
			m_up.setWheelInfo(0, 0, 59, "%02d");		
			m_up.setGubunTitle(CSStr.getTImeGubun(3));
			break;
		case TYPE_TIME_MS:
			m_up = new UIPicker(getContext(), 1);
			m_up.setWheelInfo(0, 0, 59, "%02d");
			m_up.setWheelInfo(1, 0, 59, "%02d");
			m_up.setGubunTitle(CSStr.getTImeGubun(2));
			break;
		case TYPE_TIME_HM:
			m_up = new UIPicker(getContext(), 1);
			m_up.setWheelInfo(0, 1, 12);
			m_up.setWheelInfo(1, 0, 59, "%02d");
			m_up.setGubunTitle(CSStr.getTImeGubun(1));	
			break;
		case TYPE_TIME_HMS:
			m_up = new UIPicker(getContext(), 2);
			m_up.setWheelInfo(0, 1, 12);
			m_up.setWheelInfo(1, 0, 59, "%02d");
			m_up.setWheelInfo(2, 0, 59, "%02d");
			m_up.setGubunTitle(CSStr.getTImeGubun(0));
			break;
		}
		
		BRLinear linearBG = new BRLinear(getContext());
		
		layoutAP = new BRLinear(getContext(), 1);
		// linearBG takes the remaining panel height by weight. Inside it the AM/PM column has a
		// fixed width and the picker fills the rest.
		layoutMain.addView(linearBG, new LinearParam(-1, 0, 1));
		linearBG.addView(layoutAP, new LinearParam(_AMPM_WIDTH, -1));
		linearBG.addView(m_up, new LinearParam(0, -1, 1, 0, 0, 0, CSSize.padding15, 0));
		
		btnAM = CreateUtil.createButton(getContext(), 0, CSStr.ID_AM, this);
		btnPM = CreateUtil.createButton(getContext(), 0, CSStr.ID_PM, this);
		btnAM.setTextColor(Color.WHITE);
		btnPM.setTextColor(Color.WHITE);
		
		// Spacers above, between and below the two buttons spread them along the column.
		layoutAP.addView(CreateUtil.createDummyView(getContext(), true, 1));
		layoutAP.addView(btnAM, new LinearParam(CSSize.RepeatBtnHeight, CSSize.RepeatBtnHeight, 0, 1, 0, 0, 0, 0));
		layoutAP.addView(CreateUtil.createDummyView(getContext(), true, 1));
		layoutAP.addView(btnPM, new LinearParam(CSSize.RepeatBtnHeight, CSSize.RepeatBtnHeight, 0, 1, 0, 0, 0, 0));
		layoutAP.addView(CreateUtil.createDummyView(getContext(), true, 1));
		
		m_btnConfirm = CreateUtil.createButton(getContext(), CSStr.ID_CONFIRN, Gravity.CENTER, CSHeader.getTextNormalColor(CSHeader.CTextBlack), this);
		m_btnConfirm.setBackground(DrawUtil.getRectBorder(0, CSHeader.getTextNormalColor(CSHeader.CTextLLGray), 1, 2));
		layoutMain.addView(m_btnConfirm, new LinearParam(-1, CSSize.SelectCalConfirm, 0, 0, CSSize.padding10, 0, 0));
		
		
		
		// Only HM and HMS show the AM/PM column. They start with AM selected, so isAMPM and the
		// button colors agree from the start.
		if(nType != TYPE_TIME_HMS && nType != TYPE_TIME_HM){
			layoutAP.setVisibility(View.GONE);
		}else{
			setSelectAP(true);
		}

		// The popup wraps this view, and show and hide only open and close it.
		m_popup = new BRPopup(getContext(), BRPopup.TYPE_POPUP_FREE);
		m_popup.setCustomView(this);
	}

	
	public UIPicker getPicker()
		{
		return m_up;
		}

	/**
	 * Records the choice and recolors both buttons: the selected one gets the title color and the
	 * other gets the unselected top-background color.
	 */
	private void setSelectAP(boolean isAM)
		{
		isAMPM = isAM;
		int nRadius = CSSize.padding2;
		int nTitleClr = CSTheme.getColor(CSTheme.ColorID.ID_COLOR_TITLE);
		int nUnSelectClr = CSTheme.getColor(CSTheme.ColorID.ID_COLOR_TOP_BG3);

		if(isAM)
			{
			btnAM.setBackground(DrawUtil.getRoundRectBorder(100, nTitleClr, nTitleClr, nRadius));
			btnPM.setBackground(DrawUtil.getRoundRectBorder(100, nUnSelectClr, nUnSelectClr, nRadius));
			}
		else
			{
			btnAM.setBackground(DrawUtil.getRoundRectBorder(100, nUnSelectClr, nUnSelectClr, nRadius));
			btnPM.setBackground(DrawUtil.getRoundRectBorder(100, nTitleClr, nTitleClr, nRadius));
			}
		}

	/**
	 * Changes visibility only. isAMPM keeps its last value and still decides the PM offset on
	 * confirm.
	 */
	public void setVisibleAMPM(boolean bShow)
		{
		layoutAP.setVisibility(bShow ? View.VISIBLE : View.GONE);
		}

	/**
	 * Expects one value per wheel in wheel order: M takes 1, MS takes 2, HM takes hour and minute,
	 * and HMS takes hour, minute and second. The hour is 0..23. Passing fewer values throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public void setTime(int... data)
		{
		switch(nType)
			{
			case TYPE_TIME_M: m_up.setPickerData(data[0]);
				break;
			case TYPE_TIME_MS:
				m_up.setPickerData(data[0], data[1]);
				break;
			case TYPE_TIME_HMS:
			case TYPE_TIME_HM:
				{
				// Splits a 24-hour value into 12-hour form: 15 becomes 3 with PM, 12 becomes 12
				// with PM, and 0 becomes 12 with AM.
				int nHour = data[0];
				boolean isAM = true;
				if(nHour >= 12)
					{
					nHour -= 12;
					isAM = false;
					}
				// the hour wheel runs 1..12, so hour 0 is shown as 12
				if(nHour == 0)
					nHour = 12;
				setSelectAP(isAM);

				// The hour wheel is indexed from 0, so hour 3 is set as index 2 and hour 12 as
				// index 11.
				if(nType == TYPE_TIME_HMS)
					m_up.setPickerData(nHour - 1, data[1], data[2]);
				else
					m_up.setPickerData(nHour - 1, data[1]);
				break;
				}
			}
		}

	public void show()
		{
		m_popup.show();
		}

	public void hide()
		{
		m_popup.close();
		}

	@Override
	public void onClick(View view)
		{
		// Confirm reads the wheel indexes, reports them and closes. The AM and PM buttons only
		// update the selection.
		if(view.equals(m_btnConfirm))
			{
			int data[] = m_up.getData();

			switch(nType)
				{
				case TYPE_TIME_M: 
					m_listener.onSelectedTime(this, data[0],-1,-1);
					break;
				
				case TYPE_TIME_MS:
					m_listener.onSelectedTime(this, data[0], data[1],-1);
					break;
					
				case TYPE_TIME_HM:
				case TYPE_TIME_HMS: 
					// Turns the hour index back into a 0..11 hour. Index 11 is 12 o'clock and
					// becomes 0, so AM gives midnight and PM gives noon.
					data[0]++;
					
					if (data[0] == 12)
						data[0] = 0;
					
					// Packs hour and minute as hhmm and adds 1200 for PM. Because minutes stay
					// below 100, nTemp / 100 is the 24-hour hour. Example: index 2, minute 30, PM
					// gives 3, then 330 + 1200 = 1530, so hour 15.
					int nTemp = (data[0] * 100) + data[1];
					if(!isAMPM)
						nTemp += 1200;
					
					if(nType == TYPE_TIME_HMS)
						m_listener.onSelectedTime(this, nTemp / 100, data[1], data[2]);
					
					if(nType == TYPE_TIME_HM)
						m_listener.onSelectedTime(this, nTemp / 100, data[1], -1);
					break;
				}


			// Runs after the listener call on every confirm, so the listener sees the popup still
			// open.
			hide();
			}
		else if(view.equals(btnAM))
			{ setSelectAP(true); }
		else if(view.equals(btnPM))
			{ setSelectAP(false); }

		}

	}
