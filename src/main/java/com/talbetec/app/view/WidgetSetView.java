/*
 * Builds a popup that edits widget settings: a transparency seek bar, a count combo, a text size
 * combo and, for the daily type only, a check box. The constructor lays out the rows and then
 * calls getData, which loads the stored values for the current type from the CSDataCtrl preference
 * store; refresh loads them again when the type changes. Tapping a combo opens a CatePicker
 * overlay, and onCateSelected copies the choice into that combo's text and view id. The save
 * button writes the seek value and those ids back under the type's keys, commits, and calls the
 * listener's onClose. The view ids of the two combo buttons carry the selected values between
 * loading, picking and saving.
 */
package com.talbetec.app.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRCheckButton;
import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRSeek;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.app.common.CSDataCtrl;
import com.talbetec.app.common.CSHeader;
import com.talbetec.app.common.CSSize;
import com.talbetec.app.common.CSStr;
import com.talbetec.app.common.CSTheme;
import com.talbetec.app.view.sub.CatePicker;
import com.jaldalor.cstandard.R;

import java.util.ArrayList;

/**
 * Acts as the listener for its own header buttons, its combo buttons and both pickers, so each
 * callback tells its sources apart by comparing the view, or by which picker is visible.
 */
public class WidgetSetView extends BRFrame implements BRImgBtn.OnBtnClickListener, View.OnClickListener, CatePicker.OnCatePickerListener {

	public interface OnWidgetSetListener {
		/**
		 * Called after save has committed and after cancel; this view does not hide or remove
		 * itself.
		 */
		public void onClose();
	}
	
	private OnWidgetSetListener m_listener;
	private BRLinear m_layoutMain;
	private BRLinear m_layoutTop;
	private BRImgBtn m_btnCancel;
	private BRLabel  m_labelTitle;
	private BRImgBtn m_btnSave;

	private BRLinear m_layoutContent;
	private BRLabel  m_labelSeek;
	private BRSeek   m_SeekBar;
	private BRLabel  m_labelSeekBot1;
	private BRLabel  m_labelSeekBot2;
	
	private BRLinear m_row3;
	private BRLinear m_row4;
	/**
	 * The value "KEY_DAILY" selects the daily widget's preference keys and shows the check box
	 * row; any other value uses the general widget keys and hides that row.
	 */
	private String  m_type;
	private BRButton m_comboDailyCount;	
	private CatePicker m_CountPicker;
	private BRButton m_comboTextSize;
	private CatePicker m_textsizePicker;
	private BRCheckButton m_checkYesTom;
	
	
	/**
	 * Last transparency position: loaded in getData, updated only when the seek bar reports the
	 * end of a drag, and truncated to int when saved.
	 */
	private float   m_rate;
	
	public WidgetSetView(Context context, OnWidgetSetListener listener, String type) {
		super(context);
		m_listener = listener;
		// m_type must be set before createControl, because createControl ends by calling getData,
		// which branches on it.
		m_type     = type;
		
		createControl();
	}
	private void createControl() {
		
		// Picks the dark popup background when the global theme is dark, otherwise the light one.
		setBackgroundResource(CSTheme.gTheme == CSTheme.THEME_DARK ? R.drawable.pupup_bg2_d : R.drawable.pupup_bg2);

		//m_layoutMain
		BRLinear layoutMain = new BRLinear(getContext(), 1);
		addView(layoutMain, -1, -1);
		m_layoutMain = layoutMain;		

		//TopView		
		Drawable drawable = DrawUtil.getRectBorder(CSTheme.getColor(CSTheme.ColorID.ID_COLOR_TOP_BG), CSTheme.getColor(CSTheme.ColorID.ID_COLOR_LINE), CSSize.HeaderLineSize, 8);
		BRLinear layoutTop = new BRLinear(getContext(), 0);
		layoutTop.setBackground(drawable);
		
		LinearParam pcancel = new LinearParam(CSSize.RegistBtnHeight, CSSize.RegistBtnHeight, 0, 0, 16);
		LinearParam ptitle = new LinearParam(0, -1, 1);
		LinearParam pdone = new LinearParam(CSSize.RegistBtnHeight, CSSize.RegistBtnHeight, 0, 0, 16);
		BRImgBtn btnCancel = new BRImgBtn(getContext(), CSTheme.getImg(CSTheme.ImageID.ID_IMG_CIRCLE), CSTheme.getImg(CSTheme.ImageID.ID_IMG_BACK),this);
		BRLabel labelTitle = CreateUtil.createLabel(getContext(), Gravity.CENTER, 20, CSTheme.getColor(CSTheme.ColorID.ID_COLOR_TITLE));
		labelTitle.setText(CSStr.ID_SET_WIDGET);
		BRImgBtn btnDone = new BRImgBtn(getContext(), CSTheme.getImg(CSTheme.ImageID.ID_IMG_CIRCLE), CSTheme.getImg(CSTheme.ImageID.ID_IMG_DONE),this);
		layoutTop.addView(btnCancel, pcancel);
		layoutTop.addView(labelTitle, ptitle);
		layoutTop.addView(btnDone, pdone);
		m_btnCancel	 = btnCancel;
		m_labelTitle = labelTitle;
		m_btnSave    = btnDone;
		m_layoutTop = layoutTop;
		
		//Content
		BRLinear layoutContent = new BRLinear(getContext(), 1);
		m_layoutContent = layoutContent;
		BRLabel labelSeek = CreateUtil.createLabel(getContext(), CSStr.ID_TRANSPARENCY, 17, 16, CSHeader.getTextNormalColor());	
		m_labelSeek = labelSeek; 
		BRSeek seek = new BRSeek(getContext()); 				   
		m_SeekBar = seek;

		BRLinear layoutsub = new BRLinear(getContext(), 0);
		BRLabel labelSeek1 = CreateUtil.createLabel(getContext(), CSStr.ID_PERCENT_0, Gravity.LEFT|Gravity.CENTER_VERTICAL, 14, CSHeader.getTextNormalColor(CSHeader.CTextDLGray));	
		m_labelSeekBot1 = labelSeek1; 
		BRLabel labelSeek2 = CreateUtil.createLabel(getContext(), CSStr.ID_PERCENT_100, Gravity.RIGHT|Gravity.CENTER_VERTICAL, 14, CSHeader.getTextNormalColor(CSHeader.CTextDLGray));	
		m_labelSeekBot2 = labelSeek2;		

		
		pcancel = new LinearParam(-1, CSSize.WidgetSeekTHeight, 0, 0, 0);
		ptitle = new LinearParam(-1, CSSize.WidgetSeekHeight, 0, 0, 0);
		pdone = new LinearParam(-1, CSSize.WidgetSeekTHeight, 0, 0, 0);
		LinearParam pseek1 = new LinearParam(0, -1, 1, 0, 0, 0, 0, 0);
		LinearParam pseek2 = new LinearParam(0, -1, 1, 0, 0, 0, 0, 0);
		layoutContent.addView(labelSeek, pcancel);
		layoutContent.addView(seek, ptitle);
		layoutContent.addView(layoutsub, pdone);
		layoutsub.addView(labelSeek1, pseek1);
		layoutsub.addView(labelSeek2, pseek2);
		
		layoutMain.addView(layoutTop, new LinearParam(-1, CSSize.CommontTopHeight));
		layoutMain.addView(layoutContent, new LinearParam(-1, -2));
		
		
		layoutContent.setPadding(0, CSSize.padding30, 0, 0);
		// Only the end of a drag updates m_rate, so the value saved is the last released position.
		seek.setOnSeekListener(new BRSeek.OnSeekListener() {
			
			public void onSeekEnded(BRSeek seek, float position) {
				m_rate = position;
			}
		});
		
		
		
		BRLabel DrawLabel = CreateUtil.createLabel(getContext(), CSStr.ID_WIDTET_DAY_COUNT, Gravity.LEFT|Gravity.CENTER_VERTICAL, 16, CSTheme.getColor(CSTheme.ColorID.ID_COLOR_TITLE));
		BRButton ComboButton = CreateUtil.createButton(getContext(), CSTheme.getImg(CSTheme.ImageID.ID_COMBO_LINE), "", 16,  CSTheme.getColor(CSTheme.ColorID.ID_COLOR_TITLE), this);
		ComboButton.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		ComboButton.setPaddingLeft(CSSize.padding10);
		BRLinear Row1 = new BRLinear(getContext(), 0);
		Row1.setPadding(CSSize.padding15, 0);
		pdone = new LinearParam(CSSize.WidgetSetComboW, -1);
		Row1.addView(DrawLabel, -2, -1);
		Row1.addView(CreateUtil.createDummyView(getContext(), true, 1));
		Row1.addView(ComboButton, pdone);
		m_comboDailyCount = ComboButton;
		layoutMain.addView(Row1, new LinearParam(-1, CSSize.CommonCellHeight));
		
				
		
		// The text size and check box rows are kept as fields so getData can show or hide them by
		// type.
		m_row3 = new BRLinear(getContext(), 0);
		BRLabel DrawLabel3 = CreateUtil.createLabel(getContext(), CSStr.ID_TEXT_SIZE, Gravity.LEFT|Gravity.CENTER_VERTICAL, 16, CSTheme.getColor(CSTheme.ColorID.ID_COLOR_TITLE));
		BRButton ComboTextSize = CreateUtil.createButton(getContext(), CSTheme.getImg(CSTheme.ImageID.ID_COMBO_LINE), "", 16,  CSTheme.getColor(CSTheme.ColorID.ID_COLOR_TITLE), this);
		ComboTextSize.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		ComboTextSize.setPaddingLeft(CSSize.padding10);
		m_row3.setPadding(CSSize.padding15, 0);
		pdone = new LinearParam(CSSize.WidgetSetComboW, -1, 0, 16, 0, 0, 0, 0);
		m_row3.addView(DrawLabel3, -2, -1);
		m_row3.addView(CreateUtil.createDummyView(getContext(), true, 1));
		m_row3.addView(ComboTextSize, pdone);
		m_comboTextSize = ComboTextSize;
		layoutMain.addView(m_row3, new LinearParam(-1, CSSize.CommonCellHeight));	
		
		
		m_row4 = new BRLinear(getContext(), 0);
		BRLabel DrawLabel4 = CreateUtil.createLabel(getContext(), CSStr.ID_CHECK_YESTOM, Gravity.LEFT|Gravity.CENTER_VERTICAL, 16, CSTheme.getColor(CSTheme.ColorID.ID_COLOR_TITLE));
		BRCheckButton check = new BRCheckButton(getContext(), "");
		m_row4.setPadding(CSSize.padding15, 0);
		pdone = new LinearParam(-2, -2, 0, 16, 0, 0, 0, 0);
		m_row4.addView(DrawLabel4, -2, -1);
		m_row4.addView(CreateUtil.createDummyView(getContext(), true, 1));
		m_row4.addView(check, pdone);
		m_checkYesTom = check;
		layoutMain.addView(m_row4, new LinearParam(-1, CSSize.CommonCellHeight));	
		
		
		// Fills the controls from preferences only after every control exists; calling it earlier
		// would hit null fields.
		getData();

	}
	
	public void refresh(String type)
	{
		// With the same type nothing is reloaded, so values already shown in the controls stay as
		// they are.
		if(m_type.equals(type) == false)
		{
			m_type = type;
			// The count list and height depend on the type, so the picker is built again on open
			if(m_CountPicker != null)
			{
				removeView(m_CountPicker);
				m_CountPicker = null;
			}
			getData();
		}
	}
	
	public void getData()
	{
		m_rate = 50;
		// Daily reads KEY_WIDGET_DAILY_T, any other type reads KEY_WIDGET_TRANS; both default to
		// 50.
		if(m_type.equals("KEY_DAILY"))
		 m_rate = CSDataCtrl.getPFC(getContext()).getInt("KEY_WIDGET_DAILY_T", 50);
		else
		 m_rate = CSDataCtrl.getPFC(getContext()).getInt("KEY_WIDGET_TRANS", 50);
		m_SeekBar.setSeek(m_rate);
		
		int id;

		if(m_type.equals("KEY_DAILY"))
		{
		 id = CSDataCtrl.getPFC(getContext()).getInt("KEY_WIDGET_DAILY_C", 6);
		 // The count is kept both as the button's id, which save reads back, and as its text, the
		 // number plus the suffix used by the picker entries; a stored 6 shows as 6 with that
		 // suffix.
		 m_comboDailyCount.setId(id);
		 m_comboDailyCount.setText(id + "\uac1c");
		}
		else
		{
		 int durMonth = CSDataCtrl.getPFC(getContext()).getInt("KEY_WIDJET_VIEW_COUNT", 4);
		 // -1 means no count has been stored for the general widget: the text falls back to
		 // KEY_WIDJET_VIEW_COUNT (default 4), but the id stays -1, so save, which writes only ids
		 // above 0, keeps the count unset until the user picks one.
		 id = CSDataCtrl.getPFC(getContext()).getInt("KEY_WIDTET_DAY_COUNT", -1);
		 m_comboDailyCount.setId(id);
		 if(id == -1)
		  m_comboDailyCount.setText(durMonth + "\uac1c");
		 else
		  m_comboDailyCount.setText(id + "\uac1c");
		}		
		

		if(m_type.equals("KEY_DAILY"))
		{
			m_row3.setVisibility(View.VISIBLE);
			m_row4.setVisibility(View.VISIBLE);			
			
			// The text size is an index into CSStr.gArrTextSizeT, default 2; save writes only 0 to
			// 4, so values it stored are read back within that range.
			id   = CSDataCtrl.getPFC(getContext()).getInt("KEY_WIDGET_DAILY_S", 2);
			m_comboTextSize.setId(id);
			m_comboTextSize.setText(CSStr.gArrTextSizeT[id]);
			boolean flag = CSDataCtrl.getPFC(getContext()).getBoolean("KEY_WIDGET_DAILY_YT", true);
			m_checkYesTom.setCheck(flag);
		}
		else
		{
			m_row3.setVisibility(View.VISIBLE);
			// The general type hides the check box row, and its value is then neither read nor
			// saved.
			m_row4.setVisibility(View.GONE);
			 id   = CSDataCtrl.getPFC(getContext()).getInt("KEY_TEXT_SIZE_W", 2);
			m_comboTextSize.setId(id);
			m_comboTextSize.setText(CSStr.gArrTextSizeT[id]);
		}
		
	}
	

	/**
	 * Returns true when the back key was used to hide an open picker, checking the count picker
	 * first, and false when neither picker is visible so the caller handles the key.
	 */
	public boolean isPossibleBackKey()
	{		
		if(m_CountPicker != null && m_CountPicker.getVisibility() == View.VISIBLE)
		{
			m_CountPicker.setVisibility(View.GONE);		
			return true;
		}
		if(m_textsizePicker != null && m_textsizePicker.getVisibility() == View.VISIBLE)
		{
			m_textsizePicker.setVisibility(View.GONE);		
			return true;
		}		
		return false;
	}
	
	public void onBtnClick(View v) {
		if(v.equals(m_btnSave) == true)//btnRight
		{
			if(m_type.equals("KEY_DAILY"))
			  CSDataCtrl.getPFC(getContext()).setInt("KEY_WIDGET_DAILY_T", (int)m_rate);
			else
			  CSDataCtrl.getPFC(getContext()).setInt("KEY_WIDGET_TRANS", (int)m_rate);
			int id = m_comboDailyCount.getId();
			// An id of 0 or less, such as the -1 left by getData for an unset general count, skips
			// the write and keeps the stored value.
			if(id > 0)
			{
				if(m_type.equals("KEY_DAILY"))
				  CSDataCtrl.getPFC(getContext()).setInt("KEY_WIDGET_DAILY_C", id);
				else
				{
				  CSDataCtrl.getPFC(getContext()).setInt("KEY_WIDTET_DAY_COUNT", id);
				}
			}
			
			if(m_type.equals("KEY_DAILY"))
			{
			    id = m_comboTextSize.getId();
				// Only indices 0 to 4 are written; any other id leaves the stored size unchanged.
				if(id >= 0 && id < 5)
				{
				 CSDataCtrl.getPFC(getContext()).setInt("KEY_WIDGET_DAILY_S", id);
				}
				boolean flag = m_checkYesTom.isCheck();
				CSDataCtrl.getPFC(getContext()).setBoolean("KEY_WIDGET_DAILY_YT", flag);
			}
			else//KEY_TEXT_SIZE_W
			{
			    id = m_comboTextSize.getId();
				if(id >= 0 && id < 5)
				{
					CSDataCtrl.getPFC(getContext()).setInt("KEY_TEXT_SIZE_W", id);
				}
			}
			// All writes above go through the same store and are committed once, before the
			// listener is told to close.
			CSDataCtrl.getPFC(getContext()).commit();
			m_listener.onClose();				
		}
		else if(v.equals(m_btnCancel) == true)//btnLeft
		{
			// Cancel writes nothing and only notifies the listener.
			m_listener.onClose();				
		}			
	}
	
	public void onClick(View v) {
		if(v.equals(m_comboDailyCount) == true)
		{
			// Each picker is built on first open, and the count picker again after refresh changes
			// the type. Its list and height come from m_type at that moment.
			if(m_CountPicker == null)
			{
				// The daily list has six entries (4 to 9) and the general list four (3 to 6), so
				// each gets its own picker height.
				int height = m_type.equals("KEY_DAILY")?CSSize.WidgetCountPikerH2:CSSize.WidgetCountPikerH;
				 m_CountPicker = new CatePicker(getContext(), this, CSSize.WidgetCountPikerW, height);
				// Added as a full-size child after the main layout, so it covers the popup while
				// visible.
				addView(m_CountPicker, -1, -1);
				m_CountPicker.hideAddBtn();
				
				ArrayList<String> arrList = new ArrayList<String>();
				
				if(m_type.equals("KEY_DAILY"))
				{
				 arrList.add("4\uac1c");
				 arrList.add("5\uac1c");
				 arrList.add("6\uac1c");
				 arrList.add("7\uac1c");
				 arrList.add("8\uac1c");
				 arrList.add("9\uac1c");
				}
				else
				{		
				 arrList.add("3\uac1c");
				 arrList.add("4\uac1c");
				 arrList.add("5\uac1c");
				 arrList.add("6\uac1c");
				}
				m_CountPicker.setComboListData(arrList);				
			}			
			m_CountPicker.setVisibility(View.VISIBLE);
		}
		else if(v.equals(m_comboTextSize) == true)
		{
			if(m_textsizePicker == null)
			{
				// Its list comes only from gArrTextSizeT, not from m_type, so refresh does not
				// rebuild it.
				m_textsizePicker = new CatePicker(getContext(), this, CSSize.WidgetCountPikerW, CSSize.WidgetCountPikerH3);
				addView(m_textsizePicker, -1, -1);
				m_textsizePicker.hideAddBtn();
				
				ArrayList<String> arrList = new ArrayList<String>();
				int i;
				
				for(i = 0; i < CSStr.gArrTextSizeT.length; i++){
					arrList.add(CSStr.gArrTextSizeT[i]);
				}
				m_textsizePicker.setComboListData(arrList);				
			}			
			m_textsizePicker.setVisibility(View.VISIBLE);	
		}
	}

	public void onCateSelected(int depth, String main, String sub) {
		// The visible picker decides which combo receives the selection, and that picker is hidden
		// after the pick.
		if(m_CountPicker != null && m_CountPicker.getVisibility() == View.VISIBLE)
		{
			m_comboDailyCount.setText(main);
			// Count entries are a number plus a suffix, so stripping the suffix and parsing gives
			// the count, e.g. the entry for 7 becomes 7, which save then writes.
			String str = main.replace("\uac1c", "");
			m_comboDailyCount.setId(BRUtil.parseInteger(str));
			m_CountPicker.setVisibility(View.GONE);
		}
		else if(m_textsizePicker != null && m_textsizePicker.getVisibility() == View.VISIBLE)
		{
			m_comboTextSize.setText(main);
			// depth is stored as the index that getData and save use; the entries were listed in
			// gArrTextSizeT order.
			m_comboTextSize.setId(depth);
			m_textsizePicker.setVisibility(View.GONE);			
		}
		
		
	}

}
