/*
 * Shows one memo's title and content full screen, with a top bar, a title row carrying a text-size
 * button, and a scrolling text body. show() fills the view from a RegistData and restores two
 * saved preferences: the text size and whether expanded mode is on. Expanded mode hides the top
 * bar, title row and top line and shows a floating back button; the floating expand button toggles
 * it. The text-size button opens a size picker that is created on first use and saves the chosen
 * size. onBackPress closes the picker first and hides the viewer only when the picker is not
 * showing.
 */
package com.talbetec.app.view;

import android.content.Context;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.SizeCtrl;
import com.talbetec.app.common.CSDataCtrl;
import com.talbetec.app.common.CSHeader;
import com.talbetec.app.common.CSSize;
import com.talbetec.app.common.CSStr;
import com.talbetec.app.common.CSTheme;
import com.talbetec.app.format.RegistData;
import com.talbetec.app.view.sub.CatePicker;
import com.talbetec.app.view.sub.NoteTextView;

import java.util.ArrayList;

public class FullMemoViewer extends BRFrame implements BRImgBtn.OnBtnClickListener, View.OnClickListener{
	private BRLinear m_layoutBase;
	private BRLinear m_layoutTop;
	private BRImgBtn m_btnCancel;
	
	private BRLinear m_layoutMi;
	private BRLabel  m_labelTitle;
	private BRButton m_btnTextSize;
	
	private BRImgBtn m_btnBack;
	private BRImgBtn	m_btnExpand;
	private BackView m_vBack;
	
	private NoteTextView m_textContent;
	private CatePicker m_sizePicker;
	
	private BRLabel		m_topTitle;
	
	private View		m_vTopLine;
	
	/**
	 * Plain view placed behind the text only to give the scroll content a minimum height; it draws
	 * nothing itself.
	 */
	class BackView extends View{
		private Paint mPaint;
		public BackView(Context context) {
			super(context);
		}
	}
	
	public FullMemoViewer(Context context) {
		super(context);
		createControl();
	}
	
	private void createControl(){
		setClickable(true);
		m_layoutBase = new BRLinear(getContext(), BRLinear.VERTICAL);
		setPadding(0, 0, 0, CSSize.padding15);
		addView(m_layoutBase, FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT);
		setBackgroundColor(CSTheme.getColor(CSTheme.ColorID.ID_COLOR_BG));
		
		// Margins for the title row: the label gets lm on the left and tm on the right, and the
		// size button gets rm on the left and lm on the right.
		int tm=CSSize.padding15;
		int lm=CSSize.padding15;
		int rm=CSSize.padding10;
		
		//Top Layout		
		m_layoutTop = new BRLinear(getContext(), BRLinear.HORIZONTAL);
		m_layoutBase.addView(m_layoutTop, new LinearParam(LinearParam.MATCH_PARENT, CSSize.CommontTopHeight));
		LinearParam param1 = new LinearParam(CSSize.SizeBtnWidth, CSSize.SizeBtnWidth, 
				0, Gravity.CENTER_VERTICAL);
		LinearParam param2 = new LinearParam(0, LinearParam.MATCH_PARENT,
				130, 0, 0, CSSize.SizeBtnWidth, 0);
		m_btnCancel = new BRImgBtn(getContext() , CSTheme.getImg(CSTheme.ImageID.ID_IMG_CIRCLE), CSTheme.getImg(CSTheme.ImageID.ID_IMG_BACK), this);
		
		m_topTitle = CreateUtil.createLabel(getContext(), CSStr.ID_VIEW_FULL, 
				17, 20, CSTheme.getColor(CSTheme.ColorID.ID_COLOR_TITLE));
		
		m_layoutTop.addView(m_btnCancel, param1);
		m_layoutTop.addView(m_topTitle, param2);

		// The thick line is kept in a field so expanded mode can hide it; the transparent spacer
		// added next stays visible in both modes.
		View view = CreateUtil.createLineView(getContext(), true, CSSize.padding3, CSTheme.getColor(CSTheme.ColorID.ID_COLOR_LINE));
		m_vTopLine = view;
		m_layoutBase.addView(m_vTopLine);

		view = CreateUtil.createLineView(getContext(), true, CSSize.padding10, 0);
		m_layoutBase.addView(view);
		
		// Title and text size row
		m_layoutMi = new BRLinear(getContext(), BRLinear.HORIZONTAL);
		
		m_labelTitle = CreateUtil.createLabel(getContext(), "", 17, 20, 
				CSHeader.getTextNormalColor(CSHeader.CTextDGray));
		m_labelTitle.setBackgroundResource(CSTheme.getImg(CSTheme.ImageID.ID_LABEL_LINE));
		m_labelTitle.setBold();
		
		m_btnTextSize = CreateUtil.createButton(getContext(), "", 0, 17, 16, 
				 CSHeader.getTextNormalColor(CSHeader.CTextDGray), this);
		m_btnTextSize.setPadding(CSSize.padding12, CSSize.padding10, CSSize.padding12, 0);
		m_btnTextSize.setBackgroundResource(CSTheme.getImg(CSTheme.ImageID.ID_LABEL_BG));
		
		m_layoutBase.addView(m_layoutMi, new LinearParam(LinearParam.MATCH_PARENT, CSSize.CommonCellHeight, 0));
		m_layoutMi.addView(m_labelTitle, new LinearParam(0, LinearParam.MATCH_PARENT, 1, Gravity.CENTER_VERTICAL, lm, 0, tm, 0));
		m_layoutMi.addView(m_btnTextSize, new LinearParam(CSSize.RegistComboWidth, LinearParam.MATCH_PARENT, 
				0, Gravity.CENTER_VERTICAL, rm, 0, lm, 0));
		
		// These two buttons are added to the frame itself, not to m_layoutBase, so they float over
		// the content at the top-right and bottom-right corners.
		m_btnBack = new BRImgBtn(getContext(), CSTheme.getImg(CSTheme.ImageID.ID_IMG_CIRCLE_T), CSTheme.getImg(CSTheme.ImageID.ID_IMG_BACK_T), this);
		m_btnExpand = new BRImgBtn(getContext(), CSTheme.getImg(CSTheme.ImageID.ID_IMG_CIRCLE_T), CSTheme.getImg(CSTheme.ImageID.ID_BTN_EXPEND), BRSizeDefine.BtnImgSize4, this);
		
		addView(m_btnBack, new FrameParam(CSSize.padding10, CSSize.padding10, 0, 0, CSSize.SizeBtnWidth, CSSize.SizeBtnWidth, Gravity.RIGHT|Gravity.TOP));
		addView(m_btnExpand, new FrameParam(0,0, CSSize.padding10, CSSize.padding10, CSSize.SizeBtnWidth, CSSize.SizeBtnWidth, Gravity.RIGHT|Gravity.BOTTOM));
		
		// The back button only appears in expanded mode, where the top bar with the cancel button
		// is hidden.
		m_btnBack.setVisibility(GONE);
		
		BRLinear layoutMain = new BRLinear(getContext(), BRLinear.VERTICAL);
		
		FrameLayout base = new FrameLayout(getContext());
		ScrollView scroll = new ScrollView(getContext());
		
		m_vBack = new BackView(getContext()); 
		// Height left for the body once the top bar, title row, status bar and soft keys are taken
		// off the raw screen height; for example 1920 - 150 - 120 - 60 - 0 = 1590. If any size
		// lookup throws, the fixed popup height is used instead.
		int h = CSSize.FViewPopupHeight;
		try{
			h = SizeCtrl.getRawDeviceHeight() - CSSize.CommontTopHeight - CSSize.CommonCellHeight - SizeCtrl.getStatusBarHeight()
					- SizeCtrl.getSoftkeySize();
		}catch(Exception e){
			h = CSSize.FViewPopupHeight;
		}
		m_textContent = new NoteTextView(getContext());
		m_textContent.setTextSize(16);
		m_textContent.setTextColor(CSHeader.getTextNormalColor());
		m_textContent.setLineSpacing(CSSize.RegistTextSpace, 1);
		
		m_layoutBase.addView(scroll, new LinearParam(LinearParam.MATCH_PARENT, 0, 1));
		scroll.addView(layoutMain, LinearParam.MATCH_PARENT, LinearParam.MATCH_PARENT);
		layoutMain.addView(base, LinearParam.MATCH_PARENT, LinearParam.MATCH_PARENT);
		
		
		// The back view and the text share one FrameLayout, so the text lies over a view at least
		// h tall; short memos still fill the scroll area.
		base.addView(m_vBack, LinearParam.MATCH_PARENT, h);
		base.addView(m_textContent, LinearParam.MATCH_PARENT, LinearParam.MATCH_PARENT);
	}
	
	public void show(RegistData data){
		setVisibility(VISIBLE);

		// Text size saved by the picker, defaulting to 16 when nothing has been saved.
		int size = CSDataCtrl.getPFC().getInt("KEY_FULL_TSIZE", 16);
		// The button shows the size label again on every show(), even after a size number was
		// displayed on it earlier.
		m_btnTextSize.setText(CSStr.ID_TEXT_SIZE);
		m_labelTitle.setText(CSHeader.checkText(data.title));
		m_textContent.setText(CSHeader.checkText(data.content));
		m_textContent.setTextSize(size);
		
		// The saved value 21 means expanded; any other value, including the default 22, opens in
		// normal mode.
		changeExpandMode(CSDataCtrl.getPFC().getInt("KEY_EXPAND_FULL", 22) == 21);
	}
	
	public void hide(){
		setVisibility(GONE);
	}
	
	
	public void onBackPress() {
		// The picker is only hidden, not removed, so the next text-size click reuses it.
		if (m_sizePicker != null && m_sizePicker.getVisibility() == VISIBLE){
			m_sizePicker.setVisibility(GONE);
		}else{
			hide();
		}
	}
	
	/**
	 * Both branches persist the mode before changing the views, so the next show() opens in the
	 * same mode.
	 */
	public void changeExpandMode(boolean isExpand){
		if (isExpand){
			CSDataCtrl.getPFC(getContext()).setInt("KEY_EXPAND_FULL", 21);
			CSDataCtrl.getPFC(getContext()).commit();
			m_btnExpand.changeImage(CSTheme.getImg(CSTheme.ImageID.ID_BTN_REDUCE));
			m_btnBack.setVisibility(VISIBLE);
			
			m_layoutTop.setVisibility(GONE);
			m_layoutMi.setVisibility(GONE);
			m_vTopLine.setVisibility(GONE);
		}else{
			CSDataCtrl.getPFC(getContext()).setInt("KEY_EXPAND_FULL", 22);
			CSDataCtrl.getPFC(getContext()).commit();
			m_btnExpand.changeImage(CSTheme.getImg(CSTheme.ImageID.ID_BTN_EXPEND));
			m_btnBack.setVisibility(GONE);
			
			m_layoutTop.setVisibility(VISIBLE);
			m_layoutMi.setVisibility(VISIBLE);
			m_vTopLine.setVisibility(VISIBLE);
		}
	}
	
	
	@Override
	public void onBtnClick(View v) {
		if (v.equals(m_btnCancel)){
			hide();
		}else if (v.equals(m_btnBack)){
			hide();
		}else if (v.equals(m_btnExpand)){
			// The current mode is read from the top bar's visibility rather than from the stored
			// preference.
			if (m_layoutTop.getVisibility() == GONE)
				changeExpandMode(false);
			else
				changeExpandMode(true);
		}
	}

	
	@Override
	public void onClick(View v) {
		if (v.equals(m_btnTextSize)){
			// The picker is created and filled only once; later clicks only make it visible again.
			if (m_sizePicker == null){
				m_sizePicker = new CatePicker(getContext(), 
						new CatePicker.OnCatePickerListener() {						
					@Override
					public void onCateSelected(int index, String id, String name) {
						// The picker closes on any selection, whether or not the size is applied.
						m_sizePicker.setVisibility(GONE);
						
						int size = BRUtil.parseInteger(id);
						// Only values above 5 change the text, update the button label and get
						// saved; otherwise nothing else changes.
						if (size > 5){
							m_textContent.setTextSize(size);
							m_btnTextSize.setText(""+size);
							
							CSDataCtrl.getPFC().setInt("KEY_FULL_TSIZE", size);
							CSDataCtrl.getPFC().commit();
						}
					}
				});
				// Added to the frame after everything else, so it covers the content and the
				// floating buttons while visible.
				addView(m_sizePicker, FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT);
				m_sizePicker.hideAddBtn();
				// Sizes offered to the picker, in ascending order from 10 to 40.
				ArrayList<String> list = new ArrayList<String>();
				list.add("10");
				list.add("11");
				list.add("12");
				list.add("13");
				list.add("14");
				list.add("15");
				list.add("16");
				list.add("17");
				list.add("18");
				list.add("19");
				list.add("20");
				list.add("22");
				list.add("24");
				list.add("26");
				list.add("28");
				list.add("30");
				list.add("33");
				list.add("36");
				list.add("40");
				m_sizePicker.setComboListData(list);
			}
			
			m_sizePicker.setVisibility(VISIBLE);
		}	
	}
	
	
}
