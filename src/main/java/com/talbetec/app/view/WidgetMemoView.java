/*
 * Builds a vertical form for editing a memo: a row of closable date, category and repeat labels; a
 * row with a color swatch, a text-size label and an add-to-calendar check; a transparency slider;
 * and a multi-line text box. show() first resets every control, then either prepares a blank new
 * memo or fills the controls from a RegistData. Taps on the labels go to the host through
 * OnWidgetMemoViewListener with an ID_CLICK_* code, and the host writes the picked values back
 * with setDate, setCategory, setTextSize and setColor. getResult() reads the controls back into a
 * new RegistData, and any label left with empty text leaves its field unset.
 */
package com.talbetec.app.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.control.BRCheckButton;
import com.talbetec.BRClass.control.BRCloseLabel;
import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRSeek;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.app.common.CSHeader;
import com.talbetec.app.common.CSSize;
import com.talbetec.app.common.CSStr;
import com.talbetec.app.common.CSTheme;
import com.talbetec.app.format.RegistData;
import com.talbetec.app.view.sub.CatePicker;
import com.talbetec.app.view.sub.NoteEditText;

/**
 * The view registers itself as the listener for its own closable labels and for the text-size
 * label, so each tap is routed through onClickCloseLabel, onClosedLabel or onClick below.
 */
public class WidgetMemoView extends BRLinear  implements BRImgBtn.OnBtnClickListener, BRCloseLabel.OnCloseLabelListener ,View.OnClickListener, CatePicker.OnCatePickerListener{
	/**
	 * These codes are sent as the first argument of onSelectEvent so the host can tell which value
	 * to pick; of the five, only ID_CLICK_DATE is sent with a date, and the rest are sent with
	 * null.
	 */
	public static final int ID_CLICK_DATE 			= 339920;
	public static final int ID_CLICK_CATE 			= 339921;
	public static final int ID_CLICK_REPEAT 		= 339922;
	public static final int ID_CLICK_COLOR 			= 339923;
	public static final int ID_CLICK_TSIZE 			= 339924;
	
	public interface OnWidgetMemoViewListener{
		public void onSelectEvent(int id, DateForm date);
	}
	private BRCloseLabel 	m_labelDate;
	private BRCloseLabel 	m_labelCate;
	private BRCloseLabel 	m_labelRepeat;
	private BRLabel 		m_labelTextSize;
	private BRCloseLabel 	m_labelColor;
	private BRCheckButton 	m_checkAddCalendar;
	/**
	 * This field holds the slider value, which starts at 85; show() resets it, the seek listener
	 * updates it when a drag ends, and a stored transparency replaces it.
	 */
	private	float 			m_rate = 85;
	
	private NoteEditText 		m_inputContent;
	private	BRFrame 		m_layoutColor;
	private	BRLinear 		m_layoutSeek;
	private	BRLabel 		m_labelSeek;
	private	BRSeek 			m_SeekBar;
	private	BRLabel 		m_labelSeekBot1;
	private	BRLabel 		m_labelSeekBot2;
	private View 			m_vBackColor;
	
	/**
	 * m_dateOrigin and m_cateOrigin keep the date and category an existing memo was shown with, so
	 * a tap on those labels can restore them; m_date is the date currently picked and stays null
	 * until one is loaded or set.
	 */
	private DateForm 		m_dateOrigin;
	private String 			m_cateOrigin;
	private DateForm 		m_date;
	
	/**
	 * This flag is true after show(null); it decides whether the date and category taps ask the
	 * host and whether the calendar check counts in getResult.
	 */
	private boolean 		m_isNew = false;
	
	private OnWidgetMemoViewListener m_listener;
	/**
	 * The listener is called without a null check on every label tap, so it must not be null.
	 */
	public WidgetMemoView(Context context, OnWidgetMemoViewListener listener) {
		super(context);
		m_listener = listener;
		createControl();
	}
	private void createControl(){
		setOrientation(VERTICAL);
		BRLinear layout;
		int padding = CSSize.padding20;
		int gap = CSSize.padding7;
		int padding30 = CSSize.padding30;
		
		layout = new BRLinear(getContext(), BRLinear.HORIZONTAL);
		m_labelDate = new BRCloseLabel(getContext(), this);
		m_labelDate.setHint(CSStr.ID_DATE);
		m_labelDate.setBackgroundResource(CSTheme.getImg(CSTheme.ImageID.ID_LABEL_BG));
		
		
		m_labelCate = new BRCloseLabel(getContext(), this);
		m_labelCate.setBackgroundResource(CSTheme.getImg(CSTheme.ImageID.ID_LABEL_BG));
		m_labelCate.setHint(CSStr.ID_CATEGORY);
		
		m_labelRepeat = new BRCloseLabel(getContext(), this);
		m_labelRepeat.setBackgroundResource(CSTheme.getImg(CSTheme.ImageID.ID_LABEL_BG));
		m_labelRepeat.setHint(CSStr.ID_NOTHING_R);
		
		// The date label has width 0 and weight 1, so it takes whatever width the two fixed
		// WidgetMemoCateW labels leave.
		layout.addView(m_labelDate, 		new LinearParam(0, 					-1, 1, Gravity.CENTER_VERTICAL, padding, 0, padding, 0));
		layout.addView(m_labelCate,   		new LinearParam(CSSize.WidgetMemoCateW, -1, 0, Gravity.CENTER_VERTICAL, 0, 0, padding, 0));
		layout.addView(m_labelRepeat, 		new LinearParam(CSSize.WidgetMemoCateW, -1, 0, Gravity.CENTER_VERTICAL, 0, 0, padding, 0));
		
		BRLinear layout1 = new BRLinear(getContext(), BRLinear.HORIZONTAL);
		m_layoutColor = new BRFrame(getContext());	
		m_layoutColor.setBackgroundResource(CSTheme.getImg(CSTheme.ImageID.ID_LABEL_BG));
		m_layoutColor.setPadding(CSSize.padding7, CSSize.padding5);
		m_labelColor = new BRCloseLabel(getContext(), this);
		m_labelColor.setHint(CSStr.ID_REG_COLOR);
		
		m_vBackColor = new View(getContext());
		m_labelTextSize = CreateUtil.createLabel(getContext(), "15", Gravity.CENTER, 15, CSHeader.getTextNormalColor());
		m_labelTextSize.setBackgroundResource(CSTheme.getImg(CSTheme.ImageID.ID_LABEL_BG));
		// A tap on the text-size label reaches onClick, which sends ID_CLICK_TSIZE to the host.
		m_labelTextSize.setOnClickListener(this);
		
		m_checkAddCalendar = new BRCheckButton(getContext(), CSStr.ID_ADD_MEMO_CAL);
		m_checkAddCalendar.setTextColor(CSHeader.getTextNormalColor());
		// The swatch view is centered at a fixed size, and the color label is added after it at
		// full size, so it is drawn on top of the swatch.
		m_layoutColor.addView(m_vBackColor, new FrameParam(0, 0,0,0,   CSSize.WidgetMemoColorW, CSSize.WidgetMemoColorH, Gravity.CENTER));
		m_layoutColor.addView(m_labelColor, -1, -1);

		layout1.addView(m_layoutColor, 		new LinearParam(CSSize.WidgetMemoCateW, -1, 0, Gravity.CENTER_VERTICAL, padding, 0, padding, 0));
		layout1.addView(m_labelTextSize,   	new LinearParam(CSSize.WidgetMemoSizeW, -1, 0, 0, 0, padding, 0));
		layout1.addView(m_checkAddCalendar, 	new LinearParam(0, 					   -1, 1, 0, 0, gap, 0));
		
		// The transparency row has a caption on the left, and on the right a column with the
		// slider above a row of 0% and 100% captions.
		m_layoutSeek = new BRLinear(getContext(), BRLinear.HORIZONTAL);
		m_labelSeek = CreateUtil.createLabel(getContext(), CSStr.ID_TRANSPARENCY, Gravity.CENTER, 16, CSHeader.getTextNormalColor());
		m_SeekBar = new BRSeek(getContext());
		BRLinear layoutSBot = new BRLinear(getContext(), BRLinear.VERTICAL);
		BRLinear layoutSOp = new BRLinear(getContext(), BRLinear.HORIZONTAL);
		m_labelSeekBot1 = CreateUtil.createLabel(getContext(), CSStr.ID_PERCENT_0, Gravity.LEFT|Gravity.CENTER_VERTICAL, 14, CSHeader.getTextNormalColor(CSHeader.CTextDLGray));
		m_labelSeekBot2 = CreateUtil.createLabel(getContext(), CSStr.ID_PERCENT_100, Gravity.RIGHT|Gravity.CENTER_VERTICAL, 14, CSHeader.getTextNormalColor(CSHeader.CTextDLGray));
		
		LinearParam param = new LinearParam(-2,	-1, 0, 0, padding30, 0, gap, 0);
		LinearParam param2 = new LinearParam(0,	-1, 1, 0, 0, 0, gap, 0);
		LinearParam param3 = new LinearParam(-1,	0, 1, 0, 0, 0, gap, 0);
		LinearParam param4 = new LinearParam(-1,	CSSize.WidgetSeekTHeight, 0, 0, 0);
		LinearParam param5 = new LinearParam(0,	-1, 1, 0, 0, 0, 0, 0);
		LinearParam param6 = new LinearParam(0,	-1, 1, 0, 0, 0, 0, 0);
		m_layoutSeek.addView(m_labelSeek, 	param);
		m_layoutSeek.addView(layoutSBot,  	param2);
		layoutSBot.addView(m_SeekBar, 	 	param3);
		layoutSBot.addView(layoutSOp, 	 	param4);
		layoutSOp.addView(m_labelSeekBot1, 	param5);
		layoutSOp.addView(m_labelSeekBot2, 	param6);
		m_layoutSeek.setPadding(0, CSSize.padding30, 0,0);
		
		m_SeekBar.setSeek(m_rate);
		// m_rate changes only when a drag ends, not while the thumb is moving.
		m_SeekBar.setOnSeekListener(new BRSeek.OnSeekListener() {
			@Override
			public void onSeekEnded(BRSeek seekBar, float rate) {
				m_rate = rate;
			}
		});
		
		BRLinear layout2 = new BRLinear(getContext(), BRLinear.HORIZONTAL);
		layout2.setBackground(DrawUtil.getRectBorder(0, CSTheme.getColor(CSTheme.ColorID.ID_COLOR_LINE), 1));
		layout2.setPadding(gap);
		
		m_inputContent = new NoteEditText(getContext());

		// setLineHeight is called only on API 34 and later; older devices keep the default line
		// height.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
			m_inputContent.setLineHeight(CSSize.gLineHeight);
		}
		m_inputContent.setTextSize(16);
		m_inputContent.setBackgroundColor(0);
		m_inputContent.setLineSpacing(CSSize.RegistTextSpace, 1);
		m_inputContent.setTextColor(CSHeader.getTextNormalColor());
		int padding10 = CSSize.padding10;		
		m_inputContent.setTypeReturnKey(0);
		m_inputContent.setSingleLine(false);
		m_inputContent.setGravity(Gravity.LEFT|Gravity.TOP);
		// IME_FLAG_NO_EXTRACT_UI stops the keyboard from opening its full-screen extract editor
		// over the form, for example in landscape.
		m_inputContent.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);

		layout2.addView(m_inputContent, new LinearParam(0, -1, 1, Gravity.CENTER_VERTICAL, padding10, padding10, padding10, 0));
		layout2.setPadding(0, CSSize.padding10);
		layout2.setBackgroundColor(0);
		
		// The first two rows use RegistRowHeight and the slider row uses WidgetMemoTH; the text
		// box has height 0 and weight 1, so it fills the remaining height.
		addView(layout, 	new LinearParam(-1, 		CSSize.RegistRowHeight));
		addView(layout1, 	new LinearParam(-1, 		CSSize.RegistRowHeight));
		addView(m_layoutSeek,   	new LinearParam(-1, 		CSSize.WidgetMemoTH));
		addView(layout2, 	new LinearParam(-1, 0, 1, padding,padding,padding,padding));
		
		
	}
	
	/**
	 * Every control is cleared before the data is read, so values from a memo shown earlier cannot
	 * carry over into this one.
	 */
	public void show(RegistData a_rData){
		setVisibility(View.VISIBLE);
		m_labelDate.setText("");
		m_labelCate.setText("");
		m_labelRepeat.setText("");

		m_labelColor.setText("");
		m_vBackColor.setBackgroundColor(Color.TRANSPARENT);
		m_labelColor.setTag(null);
		m_inputContent.setText("");
		m_layoutSeek.setVisibility(View.INVISIBLE);
		m_rate = 85;
		m_SeekBar.setSeek(m_rate);
		
		m_date = null;
		m_dateOrigin = null;
		m_cateOrigin = null;
		
		// A new memo returns early with m_date null, so getResult gives no date unless the host
		// calls setDate; the repeat label is hidden and the calendar check is shown unchecked.
		if(a_rData == null){
			m_isNew = true;
			m_labelRepeat.setVisibility(View.INVISIBLE);
			m_checkAddCalendar.setCheck(false);
			m_checkAddCalendar.setVisibility(View.VISIBLE);
			m_labelDate.setHint(CSStr.ID_DATE);
			m_labelCate.setHint(CSStr.ID_CATEGORY);
			m_labelRepeat.setHint(CSStr.ID_NOTHING_R);
			m_labelColor.setHint(CSStr.ID_REG_COLOR);
			m_labelTextSize.setText("15");
			return;
		}
		
		m_isNew = false;
		m_labelRepeat.setVisibility(View.VISIBLE);
		m_checkAddCalendar.setVisibility(View.GONE);
		// Only a year above 1900 counts as a stored date. For example, a year of 0 leaves the date
		// label empty and both dates null, and a later tap then asks the host for a date.
		if(a_rData.year > 1900) {
			m_date = new DateForm(a_rData);
			m_dateOrigin = new DateForm(a_rData);
			m_labelDate.setText(CalendarUtils.getTextYMD2(a_rData.year, a_rData.month, a_rData.day));
		}
		// For an existing memo, each hint gains the ID_NODISPLAY suffix.
		m_labelDate.setHint(CSStr.ID_DATE  + " "+ CSStr.ID_NODISPLAY);
		if(!CSHeader.isEmpty(a_rData.category)) {
			m_labelCate.setText(a_rData.category);
			m_cateOrigin = a_rData.category;
		}
		m_labelCate.setHint(CSStr.ID_CATEGORY + " "+CSStr.ID_NODISPLAY);
		if(!CSHeader.isEmpty(a_rData.repeat)){
			// An entry holds the repeat code; a memo widget keeps the text shown for it.
			m_labelRepeat.setText(BRUtil.isNum(a_rData.repeat) ? CSStr.getReapeatString(BRUtil.parseInteger(a_rData.repeat)) : a_rData.repeat);
		}else{
			m_labelRepeat.setVisibility(View.INVISIBLE);
		}
		m_labelRepeat.setHint(CSStr.ID_NOTHING_R + " " +CSStr.ID_NODISPLAY);
		// A stored transparency is applied only when a color is present; a value of -1 or less
		// keeps the default of 85.
		if(!CSHeader.isEmpty(a_rData.color)){
			setColor(a_rData.color);
			m_layoutSeek.setVisibility(View.VISIBLE);			
			if(a_rData.transparency > -1){
				m_rate = a_rData.transparency;
				m_SeekBar.setSeek(a_rData.transparency);
			}
		}
		
		// A missing text size falls back to "15", the same default that show(null) uses.
		if(!CSHeader.isEmpty(a_rData.textSize)){
			m_labelTextSize.setText(a_rData.textSize);
		}else{
			m_labelTextSize.setText("15");
		}

		
		// Title and content are joined into one text. Title "Buy" with content "milk" gives
		// "Buy\nmilk", and a title alone gives "Buy\n". getResult returns the whole text as
		// content.
		String a = "";
		if(!CSHeader.isEmpty(a_rData.title))
			a = a_rData.title + "\n";
		if(!CSHeader.isEmpty( a_rData.content)){
			a +=  a_rData.content;
		}
		m_inputContent.setText(a);
	}

	@Override
	public void onBtnClick(View v) {
		
	}
	/**
	 * Only the color label reacts here: clearing its tag drops the color from getResult, and the
	 * slider is hidden along with the swatch.
	 */
	@Override
	public void onClosedLabel(BRCloseLabel a_view, boolean a_isClosed) {
		if( a_view.equals(m_labelColor)){
			m_labelColor.setTag(null);
			m_vBackColor.setBackgroundColor(Color.TRANSPARENT);
			m_layoutSeek.setVisibility(View.INVISIBLE);
		}
	}
	@Override
	public void onClick(View v) {
		// The keyboard is hidden after the host is told, so the text-size picker it opens is not
		// covered.
		if(v.equals(m_labelTextSize)) {
			m_listener.onSelectEvent(ID_CLICK_TSIZE, null);
			m_inputContent.hideKeyboard();
		}
	}
	@Override
	public void onCateSelected(int position, String key, String title) {
	}
	/**
	 * The repeat and color labels always ask the host. The date and category labels ask only for a
	 * new memo or when there is no original value to restore.
	 */
	@Override
	public void onClickCloseLabel(BRCloseLabel a_view) {
		if(a_view.equals(m_labelDate)){
			// An existing memo gets its original date back instead of opening the picker
			if(m_isNew || m_dateOrigin == null) {
				m_listener.onSelectEvent(ID_CLICK_DATE, m_date);
				m_inputContent.hideKeyboard();
			}
			else{
				m_date = new DateForm(m_dateOrigin);
				m_labelDate.setText(CalendarUtils.getTextYMD2(m_date.year, m_date.month, m_date.day));
			}
		}else if( a_view.equals(m_labelCate)){
			
			// When an existing memo has no stored category, the tap asks the host, as it does for
			// a new memo.
			if(m_isNew || CSHeader.isEmpty(m_cateOrigin)) {
				m_listener.onSelectEvent(ID_CLICK_CATE, null);
				m_inputContent.hideKeyboard();
			}
			else{
				m_labelCate.setText(m_cateOrigin);
			}

		}else if( a_view.equals(m_labelRepeat)){
			m_listener.onSelectEvent(ID_CLICK_REPEAT, null);
			m_inputContent.hideKeyboard();
		}else if( a_view.equals(m_labelColor)){
			m_listener.onSelectEvent(ID_CLICK_COLOR, null);
			m_inputContent.hideKeyboard();
		}
	}
	
	@Override
	public String getCloseLabelSetText(BRCloseLabel a_view) {
		return null;
	}
	public String getMemoText(){
		return m_inputContent.getString();
	}
	/**
	 * The stored date is a new DateForm built from a_date rather than the caller's object, and the
	 * label shows its year, month and day.
	 */
	public void setDate(DateForm a_date){
		m_date = new DateForm(a_date);
		m_labelDate.setText(CalendarUtils.getTextYMD2(m_date.year, m_date.month, m_date.day));
	}
	public void setCategory(String a_cate){
		m_labelCate.setText(a_cate);
	}
	public void setTextSize(String a_size){
		m_labelTextSize.setText(a_size);
	}
	
	/**
	 * a_color must not be null, because length() is called on it. An empty value or "BLACK_NULL"
	 * clears the swatch, the tag and the slider in the same way as closing the color label.
	 */
	public void setColor(String a_color){
		if(a_color.length() > 0 && !a_color.equals("BLACK_NULL")){
			m_labelColor.setTag(a_color);
			m_labelColor.setText(CSStr.ID_REG_COLOR);

			int radius = CSSize.padding20;
			int[] colors = new int[2];
			// "FF" is placed before the color text before BRUtil.dec. Both gradient stops get the
			// same value, so the swatch draws as one solid color in a rectangle with padding20
			// corners.
			colors[0] = colors[1] = BRUtil.dec("FF" + a_color);
			
			float[] corners = {radius, radius, radius, radius, radius, radius, radius, radius};
			
			Drawable drawable = DrawUtil.getGradientRoundRectBorder(corners, colors, 0, 0);
		
			
			m_vBackColor.setBackground(drawable);
			
			m_layoutSeek.setVisibility(View.VISIBLE);	
			// On the "FFFFFF" swatch the label uses dark gray text, and on every other color it
			// uses white text.
			if("FFFFFF".equals(a_color))
				m_labelColor.setTextColor(CSHeader.CTextDGray);
			else
				m_labelColor.setTextColor(CSHeader.CTextWhite);
		}else{
			m_labelColor.setTextColor(CSHeader.CTextDGray);
			m_vBackColor.setBackgroundColor(Color.TRANSPARENT);
			m_labelColor.setText("");
			m_labelColor.setTag(null);
			m_layoutSeek.setVisibility(View.INVISIBLE);
		}
	}
	/**
	 * The date is returned only when m_date is set and the date label still shows text. Category
	 * and repeat come from the label text, the color comes from the color label's tag, and the
	 * text size is always filled.
	 */
	public RegistData getResult(){
		RegistData regData = new RegistData();
		
		if(m_date != null && !CSHeader.isEmpty(m_labelDate.getText())) {
			regData.year = m_date.year;
			regData.month = m_date.month;
			regData.day = m_date.day;
		}
		if(!CSHeader.isEmpty(m_labelCate.getText()))
			regData.category = m_labelCate.getText();
		if(!CSHeader.isEmpty(m_labelRepeat.getText()))
			regData.repeat = m_labelRepeat.getText();
		regData.textSize = m_labelTextSize.getText().toString();
		if(m_labelColor.getTag() != null){
			regData.color = (String)m_labelColor.getTag();
		}
		
		// Read from the slider, which show() sets to 85 or to the memo's stored transparency.
		regData.transparency = (int)m_SeekBar.getSeekRate();
		
		// The calendar check is visible only for a new memo, so isSavaMemo is set only in that
		// case and otherwise keeps the RegistData default.
		if(m_checkAddCalendar.getVisibility() == View.VISIBLE)
			regData.isSavaMemo = m_checkAddCalendar.isCheck();
		
		regData.content = m_inputContent.getString();
		return regData;
	}
}
