/*
 * Shows a centered popup form for creating or editing one schedule entry (a RegistData) with a
 * date, a category, a repeat rule, a title, a color and content. The caller first calls one of the
 * show overloads, which either resets the fields or loads an existing entry into a working copy.
 * Picker sub-views are created on first use and added as full-size children. Their callbacks write
 * the choice back into this view's fields. Picking a date or adding a category is handed to the
 * caller through onSelectForRegist, and the answer comes back through selectDate or
 * selectDateForRepeat. Done copies the widgets into the working copy in putData and reports it
 * through onCloseRegist, together with the untouched original entry.
 */
package com.talbetec.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.calutil.LunaDate;
import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRInput;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.BRLog;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.BRClass.util.SizeCtrl;
import com.talbetec.app.common.CSDataCtrl;
import com.talbetec.app.common.CSHeader;
import com.talbetec.app.common.CSSize;
import com.talbetec.app.common.CSStr;
import com.talbetec.app.common.CSTheme;
import com.talbetec.app.format.RegistData;
import com.talbetec.app.view.sub.CatePicker;
import com.talbetec.app.view.sub.ColorPicker;
import com.talbetec.app.view.sub.NoteEditText;
import com.talbetec.app.view.sub.NoteTextView;
import com.talbetec.app.view.sub.OtherColorPickerView;
import com.talbetec.app.view.sub.RegiOpView;
import com.talbetec.app.view.sub.RepeatPicker;

import java.util.ArrayList;

/**
 * Registers itself as the listener for its own buttons, touches and keyboard hiding, and for every
 * picker, so every user action ends in one of the callbacks below.
 */
public class RegistView extends BRFrame
	implements	View.OnClickListener,
				BRImgBtn.OnBtnClickListener,
				View.OnTouchListener,
				BRInput.OnInputHiddenListener,
				RepeatPicker.onRepeatPickerListenner,
				OtherColorPickerView.onOtherColorPickerListenner,
				ColorPicker.OnColorPickerListener,
				CatePicker.OnCatePickerListener
{
	/**
	 * Serves three purposes: the construction mode kept in m_type, the background style argument
	 * of setBacground, and the value passed to onChangeKeyboard. TYPE_INPUT mode gives a shorter
	 * form, hides the category add button, shows toasts instead of popups and blocks repeat
	 * changes on existing entries.
	 */
	public static final int TYPE_NORMAL	= 0;
	public static final int TYPE_INPUT	= 1;
	
	/**
	 * These share their values with TYPE_NORMAL and TYPE_INPUT, so a comparison against either
	 * pair matches the same ints.
	 */
	public static final int TYPE_OPEN	= TYPE_NORMAL;
	public static final int TYPE_HIDE	= TYPE_INPUT;
	
	/**
	 * Request ids passed to onSelectForRegist so the caller knows which outside picker to open.
	 * The calendar variants are consecutive offsets from TYPE_SEL_CAL.
	 */
	public static final int TYPE_SEL_CATE = 0;
	public static final int TYPE_SEL_CAL	= 544;
	public static final int TYPE_SEL_CAL_REPEAT			= TYPE_SEL_CAL + 1;
	public static final int TYPE_SEL_CAL_DONT_T			= TYPE_SEL_CAL + 2;
	public static final int TYPE_SEL_CAL_TERM			= TYPE_SEL_CAL + 3;
	
	/**
	 * The value of m_nTypeShow under which the date, color, repeat and category controls react in
	 * onClick.
	 */
	public static final int TYPE_EDIT		= 10;
	
	// ID
	public static final int ID_CANCEL		= 100;
	/**
	 * Assigned as view ids in createControl so that onBtnClick(View) can switch on v.getId().
	 */
	public static final int ID_REGIST	= 200;
	public static final int ID_OPTION	= 300;
	/**
	 * Stored as the view id of a color picker to record which control the picked color is for. A
	 * category target is ID_COLOR_CATE plus its index, for example category 3 gives 1003, and
	 * subtracting ID_COLOR_CATE recovers 3. ID_COLOR_NORMAL targets the color button.
	 */
	public static final int ID_COLOR_CATE	= 1000;
	public static final int ID_COLOR_NORMAL	= 2000;
	
	/**
	 * Construction mode, either TYPE_NORMAL or TYPE_INPUT; it is fixed for the life of the view.
	 */
	private int		m_type;
	/**
	 * Show mode given to show(); onClick ignores everything except the option button unless this
	 * equals TYPE_EDIT.
	 */
	private int 	m_nTypeShow;
	
	// Top
	private BRLinear 	m_layoutTop;
	private BRImgBtn	m_btnCancel;
	private BRImgBtn	m_btnRegist;
	private BRButton	m_btnOptoin;
	private BRLabel 	m_labelTitle;
	
	// Colume
	private BRFrame 	m_layuotRowBase;
	private BRLinear 	m_layuotRowMain;
	private BRLinear 	m_layoutRow2;
	private BRLabel 	m_labelDate;
	private BRLabel 	m_labelDateEnd;
	/**
	 * End date of a repeat term. It is null when no term is set and is passed to the repeat picker
	 * and the caller.
	 */
	private DateForm	m_dataEnd;
	private BRButton 	m_btnCate;
	/**
	 * A label used as a button; its text is the readable name of the current repeat code.
	 */
	private BRLabel		m_btnRepeat;
	private BRLinear 	m_layoutColor;
	private BRButton	m_btnColor;
	private BRLabel 	m_textContent;
	private BRLinear	m_layoutView;
	/**
	 * Replaced by createContentInput whenever the content option changes, so other references to
	 * the old instance do not follow the swap.
	 */
	private BRInput 	m_inputContent;
	private BRInput		m_inputTitle;
	/**
	 * A read-only alternative to the title input; it is hidden in edit mode.
	 */
	private BRLabel 	m_labelInTitle;
	private BRLinear	m_layoutCate; 	
	
	private BRPopup				m_popupMSG;
	private ColorPicker 		m_colorPicker;
	private RepeatPicker		m_vRepearPicker;
	private CatePicker			m_catePicker;
	private OtherColorPickerView 	m_otherColorPicker;
	private RegiOpView	m_popupOption;

	/**
	 * True when show() received no existing entry. It decides between initData and setData and
	 * which confirmation path checkCancel takes.
	 */
	private boolean		m_isNew;
	
	/**
	 * The working copy that putData fills from the widgets and that is handed to the listener.
	 */
	private RegistData	m_rData;
	/**
	 * Snapshot of the entry as loaded, or null for a new one. checkCancel compares it with the
	 * working copy, and it is passed back unchanged in onCloseRegist.
	 */
	private RegistData	m_dateOrigin;
	/**
	 * Repeat code stored as a string. It is parsed with BRUtil.parseInteger where a number is
	 * needed and is "BLACK_NULL" after initData.
	 */
	private String		m_strReapeat;
	
 	/**
 	 * Kind derived from the show() string by CSHeader.getKind. Only the value 20 enables the
 	 * category lookup and end-date label in setData.
 	 */
 	private int			m_nKind;
 	/**
 	 * Six-digit hex color without alpha, or "BLACK_NULL" when none is chosen; setColor keeps this
 	 * in sync with the button background.
 	 */
 	private String		m_strColor;
 	
	/**
	 * Index into the category list, or -1 for none, in which case putData stores "BLACK_NULL" as
	 * the category.
	 */
	private int			m_nSelCate;	
	
	private BRLinear	m_layoutBase; 
	
	private OnRegistListener	m_listener;
	
	private OnChangeKeyboardListener	m_listenerKey;
	
	
	/**
	 * onCloseRegist gets bComplete true from complete() and false from the cancel button.
	 * onSelectForRegist asks the caller to open an outside picker identified by a TYPE_SEL_* id.
	 */
	public interface OnRegistListener {
		public void onCloseRegist(boolean bComplete, RegistData data, boolean isNew, RegistData oriData);		
		public void onSelectForRegist(int id, RegistData data, Object objCal);
	}	
	
	/**
	 * onChangeKeyboard receives TYPE_INPUT when the form is shown or the back key hides the
	 * keyboard, and TYPE_NORMAL when the content input is tapped.
	 */
	public interface OnChangeKeyboardListener {
		public void onChangeTitle(String title);
		public void onChangeKeyboard(int type);		
	}	
	
	public void setOnChangeKeyboardListener(OnChangeKeyboardListener listener) {
		m_listenerKey = listener;
	}	
	
	/**
	 * Uses TYPE_NORMAL mode; the three-argument constructor lets the caller pick TYPE_INPUT.
	 */
	public RegistView(Context context, OnRegistListener listener ) {
		super(context);
		m_listener = listener;
		m_type = TYPE_NORMAL;
		createControl();
	}
	
	public RegistView(Context context, OnRegistListener listener, int type) {
		super(context);
		BRLog.v("RegistView create");
		m_listener = listener;
		m_type = type;
		createControl();	
	}	
	
	/**
	 * Builds the whole tree once. The top bar holds cancel, a spacer, the title, options and done.
	 * It is followed by three rows: date with category and repeat, title with color, and content.
	 * The fields set here are used unguarded by every later method.
	 */
	private void createControl() {		
		
		setClickable(true);
		setBackgroundColor(CSHeader.getPopupHideColor());
		
		LinearParam param_l;
		FrameParam param_f;
		param_f = new FrameParam(CSSize.RegistWidth, CSSize.RegistHeight);
		// TYPE_INPUT mode uses the shorter RegistHeight_I so the form fits beside the keyboard.
		if(m_type == TYPE_INPUT)
			param_f.height = CSSize.RegistHeight_I;
	
		param_f.gravity = Gravity.CENTER;

		m_layoutBase= new BRLinear(getContext(), LinearLayout.VERTICAL);
		addView(m_layoutBase, param_f);
		m_layoutBase.setBackgroundResource(CSTheme.getImg(CSTheme.ImageID.ID_BG_POPUP));
		// Adds padding30 to the bottom padding the background already has, instead of replacing
		// it.
		m_layoutBase.setPadding(m_layoutBase.getPaddingLeft(), m_layoutBase.getPaddingTop(), 
										m_layoutBase.getPaddingRight(), m_layoutBase.getPaddingBottom()+CSSize.padding30); 
		
		Drawable draTop	= DrawUtil.getRectBorder(GradientDrawable.RECTANGLE, CSTheme.getColor(CSTheme.ColorID.ID_COLOR_LINE), CSSize.HeaderLineSize, 8);
		m_layoutTop = new BRLinear(getContext(), LinearLayout.HORIZONTAL);

		m_layoutTop.setBackground(draTop);
		m_layoutBase.addView(m_layoutTop, new LinearParam(-1, CSSize.CommontTopHeight));
		
		param_l = new LinearParam(CSSize.RegistBtnHeight, CSSize.RegistBtnHeight, 0, 0, Gravity.CENTER_VERTICAL);
		LinearParam labelParam = new LinearParam(0, -1, 1);
		LinearParam viewParam = new LinearParam(CSSize.TopMiniBtnHeight, CSSize.TopMiniBtnHeight, 0, Gravity.CENTER_VERTICAL, 0, 0, 0, 0);
		LinearParam param_r = new LinearParam(CSSize.RegistBtnHeight, CSSize.RegistBtnHeight, 0, 0, Gravity.CENTER_VERTICAL);

		m_btnCancel	= new BRImgBtn(getContext(), CSTheme.getImg(CSTheme.ImageID.ID_IMG_CIRCLE), 
				CSTheme.getImg(CSTheme.ImageID.ID_IMG_BACK), this);
		m_labelTitle = CreateUtil.createLabel(getContext(), Gravity.CENTER, 20, CSTheme.getColor(CSTheme.ColorID.ID_COLOR_TITLE));
		m_btnOptoin	= CreateUtil.createButton(getContext(), CSTheme.getImg(CSTheme.ImageID.ID_IMG_OPTION), this);	
		m_btnRegist	= new BRImgBtn(getContext(), CSTheme.getImg(CSTheme.ImageID.ID_IMG_CIRCLE), CSTheme.getImg(CSTheme.ImageID.ID_IMG_DONE), this);
				
		param_l.rightMargin = CSSize.padding15;
		param_r.leftMargin = CSSize.padding15;
		m_layoutTop.addView(m_btnCancel, param_l);
		// An empty view the same size as the option button, placed left of the title so the
		// weighted title stays centered between the buttons.
		m_layoutTop.addView(new View(getContext()), viewParam);
		m_layoutTop.addView(m_labelTitle, labelParam);
		m_layoutTop.addView(m_btnOptoin, viewParam);
		m_layoutTop.addView(m_btnRegist, param_r);
		
		// The ids let the BRImgBtn callback route through onBtnClick(int). The option button is
		// instead matched by reference in onClick.
		m_btnCancel.setId(ID_CANCEL);
		m_btnRegist.setId(ID_REGIST);
		m_btnOptoin.setId(ID_OPTION);
	
		m_layuotRowBase = new BRFrame(getContext()); 
		m_layuotRowMain = new BRLinear(getContext(), LinearLayout.VERTICAL);		
		m_layuotRowBase.addView(m_layuotRowMain, -1, -1);
		// Zero height with weight 1 makes the rows take all space left under the top bar.
		m_layoutBase.addView(m_layuotRowBase, new LinearParam(-1, 0, 1));	
		
		String strName = CSStr.ID_DATE;
		int nMag = CSSize.padding15;  		 
		int nSide = CSSize.padding20;
		
		LinearLayout.LayoutParams param;		
		// i selects the row being built: 0 is date, category and repeat, 1 is title and color, 2
		// is content.
		for(int i=0; i<3; ++i)
		{
			BRLinear group = new BRLinear(getContext(), LinearLayout.HORIZONTAL);
			group.setPadding(nMag, 0, nMag, 0);
			
			BRInput inputTemp = null;
			switch(i)
			{
				case 0:
					m_labelDate	= CreateUtil.createLabel(getContext(), Gravity.CENTER, 16, CSHeader.getTextNormalColor(CSHeader.CTextDGray));
					m_labelDate.setOnClickListener(this);
					
					m_labelDateEnd	= CreateUtil.createLabel(getContext(), Gravity.CENTER, 11, CSHeader.getTextNormalColor(CSHeader.CTextDGray));
					m_labelDateEnd.setOnClickListener(this);
					
					LinearLayout myLay = new LinearLayout(getContext());
					myLay.setOrientation(LinearLayout.VERTICAL);
					myLay.addView(m_labelDate, new LinearParam(-1, 0, 1));
					myLay.addView(m_labelDateEnd, new LinearParam(-1, -2, 0, 0, 0, 0, CSSize.padding10));
					// Both date labels sit in one vertical container, so the end-date label
					// appears under the start date when shown.
					setBacground(myLay, TYPE_NORMAL);
					group.addView(myLay, new LinearParam(0, -1, 1, Gravity.LEFT|Gravity.CENTER_VERTICAL, 0, 0, nSide, 0));

					m_layoutCate	= new BRLinear(getContext(), LinearLayout.VERTICAL);
					setBacground(m_layoutCate, TYPE_NORMAL);
					m_btnCate	= CreateUtil.createButton(getContext(), "", 0, 
							Gravity.CENTER, 15, 
							CSHeader.getTextNormalColor(CSHeader.CTextDGray), this);
					
					m_btnCate.setBackgroundColor(Color.TRANSPARENT);
					m_btnCate.setPadding(CSSize.padding12, 0, CSSize.padding12, 0);
					
					m_btnRepeat	= CreateUtil.createLabel(getContext(), CSStr.ID_NOTHING_R, Gravity.CENTER, 15, CSHeader.getTextNormalColor(CSHeader.CTextDGray));
					m_btnRepeat.setOnClickListener(this);
					setBacground(m_btnRepeat, TYPE_NORMAL);
					
					m_layoutCate.addView(m_btnCate,   new LinearParam(-2, CSSize.RegistColorBtnH, 0, Gravity.CENTER, 0, CSSize.padding10, 0, 0));
					
					group.addView(m_layoutCate, new LinearParam(CSSize.RegistBtnWidth1, -1, 0, Gravity.CENTER_VERTICAL, 0, 0, nMag, 0));					
					group.addView(m_btnRepeat, new LinearParam(CSSize.RegistBtnWidth2, -1, 0, Gravity.CENTER_VERTICAL, 0, 0, nMag, 0));
					
					// The end-date label stays hidden until a term or a lunar repeat gives it
					// text.
					m_labelDateEnd.setVisibility(View.GONE);
					break;
				
				case 1:
					// Input Title
					m_inputTitle = CreateUtil.createInput(getContext(), Gravity.LEFT|Gravity.CENTER_VERTICAL, 16, CSHeader.getTextNormalColor());
					m_inputTitle.setHint(CSStr.ID_PLASES_TITLE);
					m_inputTitle.setOnTouchListener(this);
					// IME_ACTION_GO gives the single-line title a go key instead of a newline.
					m_inputTitle.setHintTextColor(0xFFAAAAAA);
					m_inputTitle.setTypeReturnKey(EditorInfo.IME_ACTION_GO);
					
					inputTemp = m_inputTitle;
					param = new LinearParam(0, -1, 1, Gravity.CENTER_VERTICAL, 0, 0, nSide, 0);
					setBacground(inputTemp, TYPE_INPUT);
					inputTemp.setPadding(CSSize.padding7, 0, CSSize.padding7, 0);
					group.addView(inputTemp, param);
					
					// label Title
					m_labelInTitle	= CreateUtil.createLabel(getContext(), Gravity.LEFT|Gravity.CENTER_VERTICAL, 16, 
							CSHeader.getTextNormalColor(), 0);
					
					LinearParam lparamT = new LinearParam(0, -1, 1, Gravity.CENTER_VERTICAL, 0, 0, nSide, 0);
					group.addView(m_labelInTitle, lparamT);
					m_labelInTitle.setBackgroundColor(0x446699EE);
					m_labelInTitle.setTypeLabelLen(6, 2);
					
					m_layoutColor	= new BRLinear(getContext(), LinearLayout.VERTICAL);
					setBacground(m_layoutColor, TYPE_NORMAL);
					m_btnColor	= CreateUtil.createButton(getContext(), CSStr.ID_REG_COLOR, 15, 
							CSHeader.getTextNormalColor(CSHeader.CTextDGray), this);
					m_btnColor.setBackgroundColor(Color.TRANSPARENT);
					m_layoutColor.addView(m_btnColor, new LinearParam(CSSize.RegistColorBtnW, CSSize.RegistColorBtnH, 0, Gravity.CENTER, 0, CSSize.padding10, 0, 0));
					
					group.addView(m_layoutColor, new LinearParam(CSSize.RegistColorW, -1, 0, Gravity.CENTER_VERTICAL, 0, 0, nMag, 0));
					break;
					
				case 2:
					// Must be assigned before createContentInput, which adds the content input to
					// m_layoutRow2.
					m_layoutRow2 = group;
					createContentInput();
					nSide = CSSize.padding10;
					int gap = CSSize.padding30;
					m_layoutView = new BRLinear(getContext(), LinearLayout.VERTICAL);
					BRLabel label = CreateUtil.createLabel(getContext(), CSStr.ID_CONTENT, Gravity.LEFT|Gravity.CENTER_VERTICAL, 16, CSHeader.getTextNormalColor());
					label.setBold();
					// Read-only view of the content inside m_layoutView; initData and setData keep
					// that container GONE in edit mode.
					m_textContent = new NoteTextView(getContext());
					m_textContent.setTextSize(16.0f);
					m_textContent.setBackgroundColor(Color.TRANSPARENT);
					m_textContent.setLineSpacing(CSSize.RegistTextSpace, 1.0f);
					
					m_layoutView.addView(label, new LinearParam(-1, CSSize.RegistCtrlHeight, 0, gap, 0, 0, 0));
					m_layoutView.addView(m_textContent, new LinearParam(-1, 0, 1, nSide, 0, nSide, 0));
					
					group.addView(m_layoutView, new LinearParam(0, -1, 1));
					break;			
			}
			
			// The content row takes the remaining height with weight 1, while the other two rows
			// have the fixed RegistRowHeight.
			LinearParam lp = (i==2) ? new LinearParam(-1, 0, 1, CSSize.padding10, CSSize.padding15, CSSize.padding10, 0)
					: new LinearParam(-1, CSSize.RegistRowHeight);
			m_layuotRowMain.addView(group, lp);
			
			m_popupMSG = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN1);
		}
		
		m_labelTitle.setText(CSStr.ID_REG_TITLE);
		
	}
	
	/**
	 * Recomputes the global CSSize width and height, so other users of these static fields see the
	 * new values too. The base width is 500 when the fold state is flat and 700 otherwise. Open
	 * pickers are relaid out as well.
	 */
	public void refreshLayout()
	{
		CSSize.RegistWidth = SizeCtrl.transWidthForCheck(App.gPoldState == CSHeader.FOLD_ST_FLAT?500:700);
		CSSize.RegistHeight = SizeCtrl.transHeightForCheck(1000);
		BRUtil.changeParam(m_layoutBase, CSSize.RegistWidth, CSSize.RegistHeight);
		if(m_vRepearPicker != null)
		{
			m_vRepearPicker.refreshLayout();
		}
		if(m_colorPicker != null)
		{
			m_colorPicker.refreshLayout();
		}
		m_layoutBase.requestLayout();
	}
	
	/**
	 * Swaps the content input according to the stored option KEY_REGI_OP_C. "0" or a missing key
	 * gives a NoteEditText with custom line spacing on a transparent row; any other value gives a
	 * plain BRInput inside a one-pixel gray border. Text typed into the old input is carried over.
	 */
	private void createContentInput() 
	{
		String contents = "";
		boolean isAdded = false;
		if(m_inputContent != null) {
			contents = m_inputContent.getString();
			m_layoutRow2.removeView(m_inputContent);
			m_inputContent = null;
			isAdded = true;
		}
		
		// getString with default "0" makes a missing key take the NoteEditText branch.
		if("0".equals(CSDataCtrl.getPFC().getString("KEY_REGI_OP_C", "0"))) {
			m_inputContent = new NoteEditText(getContext());
			m_inputContent.setLineSpacing(CSSize.RegistTextSpace, 1.0f);
			// On API level 34 and above the line height is set directly. Older levels use the 1.3
			// spacing multiplier instead.
			if(Build.VERSION.SDK_INT >= 34) {
				m_inputContent.setLineHeight(CSSize.gLineHeight);
			}else {
				m_inputContent.setLineSpacing(CSSize.RegistTextSpace, 1.3f);
			}
			m_layoutRow2.setBackgroundColor(Color.TRANSPARENT);
			m_layoutRow2.setPadding(CSSize.padding5, 0, CSSize.padding15, 0);
			m_inputContent.setPadding(CSSize.padding10, CSSize.padding10, 0, 0);
			
		}else {
			// The other branch's padding is not undone here; only the border background replaces
			// it.
			m_inputContent = new BRInput(getContext());
			m_layoutRow2.setBackground(DrawUtil.getRectBorder(GradientDrawable.RECTANGLE, 0xFF666666, 1));
			m_inputContent.setPadding(CSSize.padding5, CSSize.padding10, 0, 0);
		}
		m_inputContent.setBackgroundColor(Color.TRANSPARENT);
		m_inputContent.setOnTouchListener(this);
		m_inputContent.setOnInputHiddenListener(this);
		m_inputContent.setTextSize(16.0f);
		m_inputContent.setTextColor(CSHeader.getTextNormalColor());
		m_inputContent.setTypeReturnKey(EditorInfo.IME_ACTION_UNSPECIFIED);
		m_inputContent.setSingleLine(false);
		m_inputContent.setGravity(Gravity.TOP|Gravity.LEFT);
		m_inputContent.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
		m_inputContent.setIncludeFontPadding(false);
		// On a rebuild the new input is appended after m_layoutView, so the row's child order
		// differs from the one built at construction.
		m_layoutRow2.addView(m_inputContent, new LinearParam(0, -1, 1, Gravity.CENTER_VERTICAL, 0, 0, 0, 0));

		// keep the text typed so far when the input is rebuilt
		if(isAdded) {
			if(!CSHeader.isEmpty(contents)) {
				m_inputContent.setText(contents);
			}
		}
	}
	
	/**
	 * TYPE_NORMAL uses the label background and TYPE_INPUT the underline background. Both set a
	 * top padding of padding10 and keep the side paddings; any other type leaves the view
	 * unchanged.
	 */
	private void setBacground(View view, int type) {

		if(type == TYPE_NORMAL) {
			view.setBackgroundResource(CSTheme.getImg(CSTheme.ImageID.ID_LABEL_BG));
			view.setPadding(view.getPaddingLeft(), CSSize.padding10, view.getPaddingRight(), 0); 
		}else if(type == TYPE_INPUT) {
			view.setBackgroundResource(CSTheme.getImg(CSTheme.ImageID.ID_LABEL_LINE));
			view.setPadding(view.getPaddingLeft(), CSSize.padding10, view.getPaddingRight(), 0);
		}
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {

		super.onSizeChanged(w, h, oldw, oldh);
	}

	/**
	 * Opens a new entry dated today. The two shorter overloads end in the four-argument show,
	 * which sets m_nTypeShow again.
	 */
	public void show(String strDate) {
		m_nTypeShow = TYPE_EDIT;
		show(CalendarUtils.getTodayYMD(), strDate);	
	}
	
	public void show(DateForm date, String strDate) {
		m_nTypeShow = TYPE_EDIT;
		show(date, null, strDate);	
	}
	
	public void show(DateForm date, RegistData data, String strDate) {
		show(date, data, strDate, TYPE_EDIT);
	}
	
	/**
	 * Call this before any edit. It loads the entry or resets the form, makes the view visible,
	 * tells the keyboard listener TYPE_INPUT and clears the bottom margin that onTouch may have
	 * added.
	 */
	public void show(DateForm date, RegistData data, String strDate, int type) {
		
		m_nTypeShow = type;
		
		m_nKind = CSHeader.getKind(strDate);

		// A null entry means a new one, so no original and no end date exist; otherwise the
		// original is snapshotted and the end date rebuilt from data.repeatEnd.
		if(data == null) {
			m_isNew = true;
			m_dateOrigin = null;
			m_dataEnd = null;
			m_rData = new RegistData(date);
		}else {
			m_isNew = false;
			m_dateOrigin = new RegistData(data);
			
			m_dateOrigin.copy(data);
			m_dataEnd = new DateForm(data.repeatEnd);
			m_rData = new RegistData(date);
			m_rData.copy(data);
		}
		
		initView();
		
		setVisibility(View.VISIBLE);

		//keyboard 사이 띄우기 		
		if(m_listenerKey != null)
			m_listenerKey.onChangeKeyboard(TYPE_INPUT);		
		// Resetting bottomMargin to 0 undoes the lift applied by onTouch when the keyboard was
		// raised.
		FrameParam frameparam = (FrameParam)m_layoutBase.getLayoutParams();
		
		frameparam.bottomMargin = 0;
		m_layoutBase.setLayoutParams(frameparam);		
		m_labelDate.setText(CalendarUtils.getTextYMD2(m_rData.year, 
											  m_rData.month, m_rData.day));
		
		// Must follow the date label update and initView, since setData may change the label
		// padding and the end-date label again.
		if(m_isNew)
		{
			initData();
		}else {
			setData(data);
		}
	}

	/**
	 * Loads data as a copy dated today. m_isNew and m_dateOrigin keep their values, and setData
	 * takes color and repeat from data but title and content from the working copy.
	 */
	public void copy(RegistData data) {
		DateForm date = new DateForm(CalendarUtils.getTodayYMD());
		m_rData = new RegistData(date);
		m_rData.copy(data);
		
		m_rData.year = date.year;
		m_rData.month = date.month;
		m_rData.day = date.day;
		
		setData(data);
	}

	/**
	 * Returns true when it handled the cancel itself, either by closing an open picker or by
	 * showing a confirmation, and false when the caller may close. A new entry asks only if a
	 * title or content was typed. An existing entry asks only if putData makes the working copy
	 * differ from the original. Popup button 0 saves, 2 calls preesBackKey, and 1 takes no action
	 * here.
	 */
	public boolean checkCancel() {
		m_inputTitle.hideKeyboard();
		if(isShowOtherPicker()) {
			preesBackKey();
			return true;
		}
			
		
		// The option popup is not counted by isShowOtherPicker, so with only it open the flow
		// continues to these checks.
		if(m_isNew) {
			if(m_inputTitle.length() > 0 || m_inputContent.length() > 0) {
				new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN3, CSStr.get(537), new BRPopup.OnPopupBtnListener() {
					@Override
					public boolean onSelectPopupBtn(BRPopup popup, int nID) {
						if(nID == 0) {
							onBtnClick(ID_REGIST);
						}else if(nID == 2){
							preesBackKey();
						}
						return true;
					}
				}).setSize(CSSize.BackPopupWidth, -2).setTextButton(CSStr.ID_SAVE, CSStr.ID_INPUT3, CSStr.ID_CANCEL).show();
				return true;
			}
		}else {
			// This writes the widget state into m_rData even if the user then discards, and
			// onCloseRegist(false, ...) passes that updated copy.
			putData();
			if(m_dateOrigin != null) {
				if(!m_rData.equals(m_dateOrigin)) {
					BRPopup po = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN3);
					po.setTextButton(CSStr.ID_SAVE2, CSStr.ID_INPUT3, CSStr.ID_CANCEL);
					po.setText(CSStr.get(551));
					po.setSize(CSSize.BackPopupWidth, -2);
					po.show();
					po.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener() {
						@Override
						public boolean onSelectPopupBtn(BRPopup popup, int nID) {
							if(nID == 0) {
								onBtnClick(ID_REGIST);
							}else if(nID == 2) {
								preesBackKey();
							}
							return true;
						}
					});
					return true;
				}
			}
		}
		return false;
	}

	public void hide() {
		setVisibility(View.GONE);
	}	
	
	/**
	 * Re-enables the inputs, shows the done button and collapses the end-date area before fresh
	 * data is applied.
	 */
	private void initView() {	

		m_inputTitle.setEnabled(true);
		m_inputContent.setEnable(true);
		
		m_btnRegist.setVisibility(View.VISIBLE);
		m_labelDate.setPadding(0, 0, 0, 0);
		m_labelDateEnd.setVisibility(View.GONE);
	}
	/**
	 * Clears every field to its placeholder for a new entry; the color button returns to a
	 * transparent background with gray text.
	 */
	private void initData() {
		
		m_nSelCate = -1;		
		m_strColor = "BLACK_NULL";
		m_strReapeat = "BLACK_NULL";	
		
		if(m_nKind == 20) {
			m_btnCate.setText(CSStr.ID_CATEGORY);
			m_btnRepeat.setText(CSStr.ID_NOTHING_R); 
		}
		
		m_inputTitle.setText("");
		m_inputContent.setText("");
		
		m_labelDateEnd.setText("");
		m_btnCate.setText(CSStr.ID_CATEGORY);
		m_btnCate.setTag(null);
		m_btnCate.setTextColor(CSHeader.getTextNormalColor(CSHeader.CTextDGray));
		m_btnCate.setBackgroundColor(Color.TRANSPARENT);
		
		m_btnColor.setTextColor(CSHeader.getTextNormalColor(CSHeader.CTextDGray));
		m_btnColor.setBackgroundColor(Color.TRANSPARENT);
		
		m_inputTitle.setVisibility(View.VISIBLE);
		m_labelInTitle.setVisibility(View.GONE);
		m_inputContent.setVisibility(View.VISIBLE);
		m_textContent.setVisibility(View.GONE);
		m_layoutView.setVisibility(View.GONE);
	}
	
	/**
	 * Copies the widget state into m_rData; complete() and checkCancel depend on it. The kind and
	 * date string are derived from the stored year, month and day, and the category falls back to
	 * "BLACK_NULL" when none is selected.
	 */
	private void putData() {
		//일정
		m_rData.kind = CSHeader.transKind(m_nKind);
		m_rData.category = (m_nSelCate<0) ? "BLACK_NULL" : m_btnCate.getText().toString();
		m_rData.date = CalendarUtils.getDataFromDate(m_rData);
		m_rData.title = m_inputTitle.getString();
		m_rData.content = m_inputContent.getString();
		m_rData.color= m_strColor;
		
		// A term without a repeat code is stored with repeat "128"; otherwise the chosen code is
		// kept as it is.
		if(!CSHeader.isEmpty(m_dataEnd) && CSHeader.isEmpty(m_strReapeat)) {
			m_rData.repeat = "128";
		}else {
			m_rData.repeat = m_strReapeat;
		}
		m_rData.lunaDate = "BLACK_NULL";
		// Without an end date the term is written as "BLACK_NULL".
		m_rData.repeatEnd = CSHeader.isEmpty(m_dataEnd) ? "BLACK_NULL" : CalendarUtils.getDataFromDate(m_dataEnd);

		// yearly repeat by the lunar calendar
		if(BRUtil.parseInteger(m_strReapeat) == RepeatPicker.ID_BTN_LUNAR) 
		{
			// For a lunar yearly repeat the lunar date is stored with suffix "_L" when isLeaf is
			// set and "_N" otherwise. repeatEnd is cleared, so a lunar repeat never carries a
			// term.
			LunaDate luna = LunaDate.toLunaDate(m_rData.year, m_rData.month, m_rData.day);
			String str = CalendarUtils.getDataFromDate(luna.year, luna.month, luna.day);
			if(luna.isLeaf)
				m_rData.lunaDate = str + "_L";
			else
				m_rData.lunaDate = str + "_N";
			
			m_rData.repeatEnd = "BLACK_NULL";
		}
	}
	
	/**
	 * Does not hide this view; the listener receives the filled copy and the original and decides
	 * what to do next.
	 */
	private void complete() {		
		
		m_inputContent.hideKeyboard();
		
		putData();
				
		m_listener.onCloseRegist(true, m_rData, m_isNew, m_dateOrigin);
	}
	
	/**
	 * Restores the controls for an existing entry. Color and repeat come from the data argument,
	 * while title and content come from m_rData.
	 */
	private void setData(RegistData data) 
	{	
		m_strColor = data.color;
		m_strReapeat = data.repeat;
		setColor(m_strColor);
		if(CSHeader.isEmpty(m_strReapeat)) {
			m_btnRepeat.setText(CSStr.ID_NOTHING_R);
		}else {
			// Going through onSelectedRepeat reuses its term check: an end date that does not pass
			// it shows a message and leaves the end-date label hidden.
			onSelectedRepeat(BRUtil.parseInteger(m_strReapeat), m_dataEnd);
		}
		
		m_inputTitle.setText(CSHeader.checkText(m_rData.title));
		m_inputContent.setText(CSHeader.checkText(m_rData.content));
		
		// Only kind 20 looks up the category by name. A name missing from the current list falls
		// back to the placeholder with m_nSelCate -1.
		if(m_nKind == 20) 
		{
			m_nSelCate = -1;
			if(m_rData.category.length() > 0 && !m_rData.category.equals("BLACK_NULL")) 
			{
				ArrayList<String> list = CSDataCtrl.getInstance().getCateArray();
				for (int i=0; i<list.size(); ++i) {
					if(list.get(i).equals(m_rData.category)) {
						m_nSelCate = i;
						break;
					}
				}
			}

			if(m_nSelCate == -1) 
			{
				m_btnCate.setText(CSStr.ID_CATEGORY);
				m_btnCate.setTag(null);
				m_btnCate.setTextColor(CSHeader.getTextNormalColor(CSHeader.CTextDGray));
				m_btnCate.setBackgroundColor(Color.TRANSPARENT);
				
			} else {
				m_btnCate.setText(m_rData.category);
			}
			
			// A year of 0 or less counts as no term, so the label stays hidden.
			if(m_dataEnd != null) {
				if(m_dataEnd.year > 0) {
					m_labelDate.setPadding(0, CSSize.padding5, 0, 0);
					m_labelDateEnd.setVisibility(View.VISIBLE);
					m_labelDateEnd.setText("~ " + CalendarUtils.getTextYMD2(m_dataEnd.year,
							m_dataEnd.month, m_dataEnd.day));
				}
			} 
		}

		// Edit mode shows the editable title and content and hides the read-only pair.
		if(m_nTypeShow == TYPE_EDIT) {
			m_inputContent.setClickable(true);
			m_inputTitle.setVisibility(View.VISIBLE);
			m_labelInTitle.setVisibility(View.GONE);
			m_inputContent.setVisibility(View.VISIBLE);
			m_textContent.setVisibility(View.GONE);
			m_layoutView.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Checks the four picker views only; the option popup is not included.
	 */
	public boolean isShowOtherPicker() {
		if(m_otherColorPicker != null && m_otherColorPicker.getVisibility() == View.VISIBLE)
			return true;
		if(m_colorPicker != null && m_colorPicker.getVisibility() == View.VISIBLE)
			return true;
		if(m_vRepearPicker != null && m_vRepearPicker.getVisibility() == View.VISIBLE)
			return true;
		if(m_catePicker != null && m_catePicker.getVisibility() == View.VISIBLE)
			return true;
		return false;					
	}
	
	/**
	 * Closes one layer per call in a fixed order: the custom color picker, the color picker, the
	 * repeat picker, the category picker, then the option popup. With none open it hides the whole
	 * form without notifying the listener.
	 */
	public void preesBackKey() {
		if(m_otherColorPicker != null && m_otherColorPicker.getVisibility() == View.VISIBLE) { 
			m_otherColorPicker.hide();
			return;
		}
		
		if(m_colorPicker != null && m_colorPicker.getVisibility() == View.VISIBLE){
			m_colorPicker.setVisibility(View.GONE);
			return;
		}
		if(m_vRepearPicker != null && m_vRepearPicker.getVisibility() == View.VISIBLE) {
			m_vRepearPicker.hide();
			return;
		}
		if(m_catePicker != null && m_catePicker.getVisibility() == View.VISIBLE) {
			m_catePicker.setVisibility(View.GONE);
			return;
		}
		if(m_popupOption != null && m_popupOption.getVisibility() == View.VISIBLE) {
			m_popupOption.setVisibility(View.GONE);
			return;
		}
		hide();
	}
	
	/**
	 * color must not be null. "otherColor" opens the custom color picker aimed at the color button
	 * and leaves m_strColor unchanged until a color is picked there.
	 */
	private void setColor(String color) {

		if("otherColor".equals(color)){

			if(m_otherColorPicker == null) {
				m_otherColorPicker = new OtherColorPickerView(getContext(), this);
				addView(m_otherColorPicker, -1, -1);
			}
			m_otherColorPicker.show();
			m_otherColorPicker.setId(ID_COLOR_NORMAL);
 			return; 
		} 
		
		// A real color is a six-digit hex string. An empty string or "BLACK_NULL" resets the
		// button to its transparent look.
		if(color.length() > 0 && !color.equals("BLACK_NULL")) {
			
			m_strColor = ""+color;
			int round = CSSize.padding20;
			int pad = 0;
			// Prefixing "FF" makes the value opaque, for example "3366CC" becomes "FF3366CC"
			// before BRUtil.dec turns it into the int used for both gradient stops.
			int argb = BRUtil.dec("FF" + color);
			Drawable drawable = DrawUtil.getGradientRoundRectBorder(new float[]{round, round, round, round, round, round, round, round},
				new int[]{argb, argb}, pad, Color.TRANSPARENT);
			m_btnColor.setBackground(drawable);
			// White gets dark gray text so the label stays readable; every other color gets white
			// text.
			if("FFFFFF".equals(color))
				m_btnColor.setTextColor(CSHeader.CTextDGray);				
			else
				m_btnColor.setTextColor(CSHeader.CTextWhite);

		}else {
			m_strColor = "BLACK_NULL";
			m_btnColor.setTextColor(CSHeader.getTextNormalColor(CSHeader.CTextDGray));
			m_btnColor.setBackgroundColor(Color.TRANSPARENT);
		}		
		
	}
	
	/**
	 * Sets only the start date, keeping any existing term.
	 */
	public void selectDate(DateForm date) {
		selectDate(date, null);
	}
	
	/**
	 * Called by the caller after a TYPE_SEL_CAL* request. With no new end date but an existing
	 * term, a start whose checkSame against the term gives 0 or -1 is refused with a message and
	 * nothing changes. With date2 the term is replaced as well.
	 */
	public void selectDate(DateForm date, DateForm date2) {
		
		if(date2 == null && !CSHeader.isEmpty(m_dataEnd)) {
			// 날짜 체크
			if(date.checkSame(m_dataEnd) == 0) {
				BRPopup po = new BRPopup(getContext(), CSStr.get(540));
				po.show();
				return;
			}else if(date.checkSame(m_dataEnd) == -1) {
				BRPopup po = new BRPopup(getContext(), CSStr.get(542));
				po.show();
				return;
			}
		}
		
		// Only year, month and day of m_rData change here; putData later rebuilds the date string
		// from them.
		m_labelDate.setText(CalendarUtils.getTextYMD2(
				date.year, date.month, date.day));

		m_rData.year = date.year;
		m_rData.month = date.month;
		m_rData.day = date.day;
		
		// A lunar repeat relabels the end-date area with the lunar month and day of the new start
		// date.
		if(!CSHeader.isEmpty(m_strReapeat) && BRUtil.parseInteger(m_strReapeat) == RepeatPicker.ID_BTN_LUNAR) {
			LunaDate luna = LunaDate.toLunaDate(m_rData.year, m_rData.month, m_rData.day);
			m_labelDate.setPadding(0, CSSize.padding5, 0, 0);
			m_labelDateEnd.setVisibility(View.VISIBLE);
			String data = CSStr.ID_LUNAR_REPEAT + CalendarUtils.getTextLunaMD(luna.month, luna.day, luna.isLeaf);
			m_labelDateEnd.setText(data);
		}
		
		// A new end date is copied into a fresh DateForm rather than kept as the caller's object.
		if(date2 != null) {
			m_labelDate.setPadding(0, CSSize.padding5, 0, 0);
			m_labelDateEnd.setVisibility(View.VISIBLE);
			m_labelDateEnd.setText("~ " + CalendarUtils.getTextYMD2(date2.year, date2.month, date2.day));
			m_dataEnd = new DateForm(date2);
		}
	}
	/**
	 * ID_CANCEL closes with bComplete false unless checkCancel handled it. ID_REGIST saves only
	 * when the title or the content is non-empty. Other ids do nothing.
	 */
	public void onBtnClick(int nId) 
	{		
		switch(nId) {
			case ID_CANCEL : 
				m_inputContent.hideKeyboard();
				if(!checkCancel()) {
					m_listener.onCloseRegist(false, m_rData, m_isNew, m_dateOrigin);
				}
				break;
			//저장 
			case ID_REGIST :
				if(m_inputTitle.length() > 0 || m_inputContent.length() > 0 ) {
					complete();
				}else {
					// The shared message popup is used in TYPE_NORMAL mode; TYPE_INPUT mode uses a
					// toast instead.
					if(m_type == TYPE_NORMAL)
						m_popupMSG.show(CSStr.ID_PLASES_TITLE);
					else
						BRPopup.showToast(getContext(), CSStr.ID_PLASES_TITLE);
				}
				break;
		}
	}
	
	@Override
	public void onBtnClick(View v) {
		onBtnClick(v.getId());
	}

	/**
	 * The argument is a target id, ID_COLOR_NORMAL or ID_COLOR_CATE plus a category index, not a
	 * color. It is stored as the picker's view id and read back in onSelectedColor. The fold-flat
	 * relayout runs only when the picker is first created.
	 */
	private void showColorPicker(int color) {
		if(m_colorPicker == null) {
			m_colorPicker = new ColorPicker(getContext(), this);
			addView(m_colorPicker, -1, -1);
			if(CSHeader.isFoldFlat())
				m_colorPicker.refreshLayout();
		}
		m_inputContent.hideKeyboard();
		m_colorPicker.setVisibility(View.VISIBLE);
		m_colorPicker.setId(color);
	}
	
	/**
	 * The option button works in any show mode and rebuilds the content input when its popup
	 * closes. Date, color, repeat and category react only in TYPE_EDIT mode.
	 */
	@Override
	public void onClick(View v) {

		if(v.equals(m_btnOptoin)) {
			if(m_popupOption == null) {
				m_popupOption = new RegiOpView(getContext(), new RegiOpView.OnRegiOpViewListener() {
					@Override
					public void onCloseRegiOpView(String opt) {
						createContentInput();
					} 
				});
				addView(m_popupOption, -1, -1);
			}
			m_inputContent.hideKeyboard();
			m_popupOption.show();
			return;
		}
		
		if(m_nTypeShow != TYPE_EDIT) {
			return;
		}
		
		if(v.equals(m_labelDate) || v.equals(m_labelDateEnd) ) {
			m_inputContent.hideKeyboard();
			// The kind of date request depends on the entry state: a lunar repeat asks with
			// TYPE_SEL_CAL_DONT_T, a term passes its end date with TYPE_SEL_CAL_TERM, and
			// otherwise plain TYPE_SEL_CAL is used.
			if(!CSHeader.isEmpty(m_strReapeat) && BRUtil.parseInteger(m_strReapeat) == RepeatPicker.ID_BTN_LUNAR) {
				m_listener.onSelectForRegist(TYPE_SEL_CAL_DONT_T, m_rData, null);
				return;
			}
			if(!CSHeader.isEmpty(m_dataEnd)) {
				m_listener.onSelectForRegist(TYPE_SEL_CAL_TERM, m_rData, m_dataEnd);
				return;
			}
			m_listener.onSelectForRegist(TYPE_SEL_CAL, m_rData, null);			
			return;
		}else if(v.equals(m_btnColor)) {

			showColorPicker(ID_COLOR_NORMAL);
			return;
		}else if(v.equals(m_btnRepeat)) {
			// In TYPE_INPUT mode an existing entry with a year above 0 cannot change its repeat; a
			// message is shown instead.
			if(m_dateOrigin != null && m_dateOrigin.year > 0 && m_type == TYPE_INPUT) {
				new BRPopup(getContext(), CSStr.get(543)).show();
				return;
			}
			if(m_vRepearPicker == null) {
				m_vRepearPicker = new RepeatPicker(getContext(), this);
				addView(m_vRepearPicker, -1, -1);
				if(CSHeader.isFoldFlat()) {
					m_vRepearPicker.refreshLayout();
				}
			}
			
			m_inputContent.hideKeyboard();
			
			// An empty repeat code opens the picker at 0; otherwise the parsed code preselects the
			// current rule.
			int reapeat = (CSHeader.isEmpty(m_strReapeat)) ? 0 : BRUtil.parseInteger(m_strReapeat);
			m_vRepearPicker.show(reapeat, m_dataEnd, m_isNew);
			return;
		}else if(v.equals(m_btnCate)){
			
			// Children added later draw above earlier ones, so the color pickers are raised to
			// stay above the new category picker.
			if(m_catePicker == null) {
				m_catePicker = new CatePicker(getContext(), this);
				addView(m_catePicker, -1, -1);
				if(m_type == TYPE_INPUT)
					m_catePicker.hideAddBtn();
				// keep the color pickers above the category picker
				if(m_colorPicker != null) {
					bringChildToFront(m_colorPicker);
				}
				if(m_otherColorPicker != null) {
					bringChildToFront(m_otherColorPicker);
				}
			}
			
			refeshCate();
			m_inputTitle.hideKeyboard();
			m_catePicker.setVisibility(View.VISIBLE);
			return;
		}
	
	}

	/**
	 * Reloads names and colors from CSDataCtrl on every open, so changes made elsewhere appear.
	 * m_catePicker must already exist.
	 */
	public void refeshCate() {
		ArrayList<String> list = CSDataCtrl.getInstance().getCateArray();
		ArrayList<String> color_list = CSDataCtrl.getInstance().getCateColor();
		
		m_catePicker.setComboListData(list, color_list);
	}
	
	/**
	 * nCate must be below the category count. The color list is written back to CSDataCtrl, so the
	 * change is shared, and the picker is refilled.
	 */
	private void setCateColor(int nCate, String color) {
		
		ArrayList<String> cate = CSDataCtrl.getInstance().getCateArray();
		ArrayList<String> colorList = CSDataCtrl.getInstance().getCateColor();
		
		// Pads the color list with "BLACK_NULL" so set(nCate) stays in range. The loop starts at
		// the current size, so with 5 categories and 3 colors it adds two entries and the
		// list grows to 5.
		if(cate.size() > colorList.size()) {
			for(int i=colorList.size() ; i<cate.size(); ++i) {
				colorList.add("BLACK_NULL");
			}
		}
		
		colorList.set(nCate, color);
		CSDataCtrl.getInstance().setCateColor(colorList);
		m_catePicker.setComboListData(cate, colorList);
	}
	
	//color or null
	@Override
	public void onCateSelected(int nCate, String cate, String color) {
		
		// The add button sends the request to the caller with TYPE_SEL_CATE; TYPE_INPUT mode
		// refuses it with a toast.
		if(nCate == CatePicker.BTN_ID_CATE_ADD_BTN) {
			if(m_type == TYPE_INPUT) {
				BRPopup.showToast(getContext(), CSStr.get(538));
				return;
			}
			m_listener.onSelectForRegist(TYPE_SEL_CATE, m_rData, null);
			return;			
		}

		// "SELECT_COLOR" opens the color picker for that category, for example index 2 gives
		// target 1002, and the category picker stays open.
		if("SELECT_COLOR".equals(cate)) {
			showColorPicker(nCate+ID_COLOR_CATE);
			return;
		}
		
		// A normal pick closes the picker, records the index and copies the category's color, if
		// it has one, onto the entry.
		m_catePicker.setVisibility(View.GONE);
		
		m_nSelCate = nCate;
		m_btnCate.setText(cate);
		
		if(!CSHeader.isEmpty(color))
			setColor(color);
	}

	/**
	 * Only ACTION_UP on the content input matters. It tells the listener TYPE_NORMAL and lifts the
	 * form by RegistTouchGap; returning false leaves the touch to the input so it still gets
	 * focus.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if(v.equals(m_inputContent)) {
			if(event.getAction() == MotionEvent.ACTION_UP) {
				if(m_listenerKey != null)
					m_listenerKey.onChangeKeyboard(TYPE_NORMAL);
				FrameParam frameparam = (FrameParam)m_layoutBase.getLayoutParams();
				frameparam.bottomMargin = CSSize.RegistTouchGap;
				m_layoutBase.setLayoutParams(frameparam);
			}
		}
		return false;
	}
	
	@Override
	public void onHiddenKeyboardByReturnKey(BRInput input) {
	}

	/**
	 * Undoes the lift from onTouch and tells the listener TYPE_INPUT.
	 */
	@Override
	public void onHiddenKeyboardByBackKey(BRInput input) { 
		if(m_listenerKey != null)
			m_listenerKey.onChangeKeyboard(TYPE_INPUT);			
		FrameParam frameparam = (FrameParam)m_layoutBase.getLayoutParams();
		
		frameparam.bottomMargin = 0;
		m_layoutBase.setLayoutParams(frameparam);
	}
 
	/**
	 * "ColorPickerClose" means closed without a choice. Otherwise the picker's view id routes the
	 * color to the color button or, after subtracting ID_COLOR_CATE, to a category, and then both
	 * color pickers are hidden.
	 */
	@Override
	public void onSelectedOtherColor(String color) {
		if("ColorPickerClose".equals(color))
			return;
		if(m_otherColorPicker.getId() == ID_COLOR_NORMAL) {
			setColor(color);
			m_colorPicker.setVisibility(View.GONE);
			m_otherColorPicker.hide();
		}else {
			setCateColor(m_otherColorPicker.getId()- ID_COLOR_CATE, color);
			m_colorPicker.setVisibility(View.GONE);
			m_otherColorPicker.hide();
		}				
	}
	
	public void onResume() {
	}
	public void onPause() {		
	}
	public void onDestroy() {		
	}

	/**
	 * Forwards the answer to a TYPE_SEL_CAL_REPEAT request; the repeat picker exists because only
	 * it starts such a request.
	 */
	public void selectDateForRepeat(DateForm date) {
		m_vRepearPicker.selectDate(date);
	}
	
	/**
	 * The repeat picker asks for an end date; the request carries only that date as a new
	 * RegistData.
	 */
	@Override
	public void onCalendarForRepeat(int id, DateForm date) {
		m_listener.onSelectForRegist(TYPE_SEL_CAL_REPEAT, new RegistData(date), null);
	}

	/**
	 * A code of 0 or less is refused with a toast and nothing changes. For a valid code the term
	 * is checked or cleared, the picker is hidden, and the code and its label are stored.
	 */
	@Override
	public void onSelectedRepeat(int repeat, DateForm term) {
		if(repeat > 0) {
			// A term with a year above 0 is accepted only when m_rData.checkSame(term) returns 1.
			// Otherwise a message is shown and the method returns before anything changes, leaving
			// the picker open.
			if(term != null && term.year > 0 && repeat != RepeatPicker.ID_BTN_LUNAR) {
				if(m_rData.checkSame(term) != 1) {
					if(m_rData.checkSame(term) == 0) {
						new BRPopup(getContext(), CSStr.get(540)).show();
					}else {
						new BRPopup(getContext(), CSStr.get(541)).show();
					}
					return;
				}
				m_labelDateEnd.setVisibility(View.VISIBLE);
				m_labelDateEnd.setText("~ " + CalendarUtils.getTextYMD2(term.year, term.month, term.day));
				m_dataEnd = new DateForm(term);
			}else if(term == null && m_labelDateEnd.getVisibility() == View.VISIBLE) {
				// Passing no term while an end date is shown removes it.
				m_labelDate.setPadding(0, 0, 0, 0);
				m_labelDateEnd.setVisibility(View.GONE);
				m_dataEnd = null;
			}
			if(m_vRepearPicker != null)
				m_vRepearPicker.hide();
			m_strReapeat = repeat+"";
			m_btnRepeat.setText(CSStr.getReapeatString(repeat));
			
			// A lunar repeat shows the lunar start day in the end-date area and drops any existing
			// term with a notice, since putData never stores a term with it.
			if(repeat == RepeatPicker.ID_BTN_LUNAR) {
				LunaDate luna = LunaDate.toLunaDate(m_rData.year, m_rData.month, m_rData.day);
				m_labelDateEnd.setVisibility(View.VISIBLE);
				String data = CSStr.ID_LUNAR_REPEAT + CalendarUtils.getTextLunaMD(luna.month, luna.day, luna.isLeaf);
				m_labelDateEnd.setText(data);
				if(!CSHeader.isEmpty(m_dataEnd)) {
					(new BRPopup(getContext(), CSStr.get(553))).show();
					m_dataEnd = null;
				}
			}
			
		}else {
			BRPopup.showToast(getContext(), CSStr.get(544));
		}
	}

	/**
	 * "ColorPickerClose" is ignored. The picker's view id decides the target: the color button
	 * goes through setColor, which also handles "otherColor", and a category index is rebuilt by
	 * subtracting ID_COLOR_CATE.
	 */
	@Override
	public void onSelectedColor(String color) {
		if("ColorPickerClose".equals(color))
			return;
		if(m_colorPicker.getId() == ID_COLOR_NORMAL) {
			setColor(color);
		}else {
			
			int nCate = m_colorPicker.getId()- ID_COLOR_CATE;
			
			// The custom color picker inherits the same category target id so that
			// onSelectedOtherColor updates the same category.
			if("otherColor".equals(color)) {
				if(m_otherColorPicker == null) {
					m_otherColorPicker = new OtherColorPickerView(getContext(), this);
					addView(m_otherColorPicker, -1, -1);
				}
				m_otherColorPicker.show();
				m_otherColorPicker.setId(nCate + ID_COLOR_CATE);
			}else {
				setCateColor(nCate,  color);
			}			
		}
	}
	
	/**
	 * Draws light gray horizontal rules spaced lineHeightPx apart across the bounds width; it
	 * expects a positive spacing.
	 */
	class LinedBackgroundDrawable extends Drawable {
		private int		lineHeightPx;
		private Paint	paint;
		
		public LinedBackgroundDrawable(int lineHeightPx) {
			this.lineHeightPx = lineHeightPx;
			paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setColor(0xFFDDDDDD);
			paint.setStrokeWidth(1.0f);
		}
		
		/**
		 * y counts from zero up to the bounds height, not from bounds.top. With a spacing of 40
		 * and a height of 130, lines fall at 40, 80 and 120, and the loop stops at 160.
		 */
		@Override
		public void draw(Canvas canvas) {
			Rect bounds = getBounds();
			int height = bounds.height();
			// one horizontal rule every lineHeightPx pixels
			int y = lineHeightPx;
			while(y < height) {
				canvas.drawLine(bounds.left, y, bounds.right, y, paint);
				y += lineHeightPx;
			}
		}
		
		/**
		 * Reports TRANSLUCENT because only thin lines are painted and the rest stays see-through.
		 * Alpha and color filter requests are ignored.
		 */
		@Override
		public int getOpacity() {
			return PixelFormat.TRANSLUCENT;
		}
		
		@Override
		public void setAlpha(int alpha) {
		}
		
		@Override
		public void setColorFilter(ColorFilter filter) {
		}
	}
}
