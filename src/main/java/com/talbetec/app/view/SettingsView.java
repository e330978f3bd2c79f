/*
 * Builds and runs the full-screen settings page: a scrolling list of twelve rows, each identified
 * by its index, whose clicks are dispatched by that index to inline pickers, popups or listener
 * callbacks. Choices are persisted through the preference store from CSDataCtrl.getPFC(). Theme,
 * text size, holiday country and data import restart the app; start-of-week takes effect at once
 * and raises a refresh flag that is reported to OnSettingsListListener when the page closes.
 * Backup flows run through BackupPopup callbacks, a busy indicator, a search-result list and a
 * file explorer. Calendar special-day flags are edited as bit masks in two nested popups.
 */
package com.talbetec.app.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.core.content.FileProvider;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRCheckButton;
import com.talbetec.BRClass.control.BRCombo;
import com.talbetec.BRClass.control.BRDoing;
import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRInput;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRListView;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.control.BRRadio;
import com.talbetec.BRClass.control.BRSwitch;
import com.talbetec.BRClass.control.BRTabbar;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.app.common.CSDataCtrl;
import com.talbetec.app.common.CSHeader;
import com.talbetec.app.common.CSSize;
import com.talbetec.app.common.CSStr;
import com.talbetec.app.common.CSTheme;
import com.talbetec.app.format.ListInfo;
import com.talbetec.app.view.sub.CommonTopLayout;
import com.jaldalor.cstandard.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Root settings frame; it is its own listener for most controls and lazily adds its pickers and
 * popups as full-size children on top of m_layoutBase.
 */
public class SettingsView extends BRFrame implements BRCombo.OnComboListener, View.OnClickListener, BRImgBtn.OnBtnClickListener, BRSwitch.OnSwitchListener, BRListView.onListGetViewListener, AddKindPopup.OnAddKindListener, BRTabbar.OnTabbarListener, BRCheckButton.OnCheckListener, BackupPopup.OnBackUpPopupListener, BRRadio.OnRadioBtnListener{
	/**
	 * Only show type defined here; show() stores the type but nothing shown reads it back.
	 */
	public static final int TYPE_NORMAL=0;
	/**
	 * Explorer paths: m_rootpath is reset to the external storage directory on each explorer open,
	 * and m_curpath tracks the listed folder so the up row can stop at the root.
	 */
	private String m_rootpath;
	private String m_curpath;
	private int m_nShowType;
	/**
	 * Set only by the start-of-week picker (which applies its value live instead of restarting)
	 * and reset by show(); passed to onCloseSettings so the caller knows whether to redraw.
	 */
	private boolean m_isRefresh= false;
	
	//상단.
	private BRLinear m_layoutTop;	//상단.
	private BRImgBtn m_btnBack;
	private BRLabel m_labelTitle;
	
	private BRLinear m_layoutBase;
	private BRLinear m_layoutMainList;
	private BRListView m_listSearch;
	private BRRadio m_radioTheme;
	
	private BRSwitch m_switchPW;
	private BRButton m_btnModiPW;
	
	private BRLinear m_layoutTerm;
	private BRLabel m_labelTermService;
	
	private BackupPopup m_popupBackup;
	private BRDoing m_doing;
	private ArrayList< ListInfo> m_arrSearchData;
	private BRPopup m_popupSearch;
	private ArrayList<File> m_arrExFile;
	private BRListView m_listExplore;
	private BRPopup m_popupExplore;
	private BRLabel m_labePath;
	private ExCellLayout m_btnExploreUp;
	
	private SpecialPopup m_pickerSpecial;
	private SpclLunarPopup m_pickerSpclLunar;
	
	private ContryPicker m_pickerContry;
	private WeekPicker m_pickerWeek;
	
	private TextSizePicker m_pickerTextSize;
	
	private BRLabel m_labelSpecial;
	private BRLabel m_labelContry;
	private BRLabel m_labelWeek;
	private BRLabel m_labelTextSize;
	
	/**
	 * Bit flags combined with OR into CSHeader.gCalSpecial; for example holidays plus 24 terms
	 * gives 0x04|0x08 = 0x0C. At most one lunar bit is written by SpecialPopup.onClick, from
	 * nLunarTmp.
	 */
	static public final int ID_SPCL_NOT = 0x01;		// 특수일 해제
	static public final int ID_SPCL_ALL = 0x02;		// 특수일 전체
	static public final int ID_SPCL_HOLI = 0x04;	// 국경일
	static public final int ID_SPCL_24S = 0x08;	// 24절기
	static public final int ID_SPCL_ETC = 0x010;
	
	static public final int ID_SPCL_LUNAR1 = 0x20;	// 음력
	static public final int ID_SPCL_LUNAR7 = 0x40;	// 음력
	static public final int ID_SPCL_LUNAR15 = 0x80;	// 음력

	/**
	 * The listener is stored before createControl(), although only later clicks and the back key
	 * use it.
	 */
	public SettingsView(Context context, OnSettingsListListener listener) {
		super(context);
		m_listener= listener;
		createControl();
	}
	
	private OnSettingsListListener m_listener;

	/**
	 * Builds the static layout once: a header with back button and title, then a weighted list
	 * area holding a ScrollView of setting rows. Row widgets that show current values are kept in
	 * fields and filled by show().
	 */
	private void createControl() {
		int wControl, hControl;
		
		wControl= LayoutParams.MATCH_PARENT;
		hControl= LayoutParams.MATCH_PARENT;
		setClickable(true);
		setBackgroundColor(CSTheme.getColor(CSTheme.ColorID.ID_COLOR_BG));
		LinearParam param;
		
		m_layoutBase= new BRLinear(getContext(), LinearLayout.VERTICAL);
		addView(m_layoutBase, new FrameParam(wControl, hControl));

		
		//상단영역.
		Drawable dwLine;
		
		// Header background picks dark or light colours from the global theme at build time, so a
		// theme change only shows after the app restarts.
		dwLine= DrawUtil.getRectBorder(CSTheme.gTheme==CSTheme.THEME_DARK?CSHeader.ColorTopBG_d:CSHeader.ColorTopBG_g, CSTheme.gTheme==CSTheme.THEME_DARK?CSHeader.ColorLine_d:CSHeader.ColorSetLine, CSSize.HeaderLineSize, 8);
		
		m_layoutTop= new BRLinear(getContext(), LinearLayout.HORIZONTAL);
		m_layoutTop.setBackground(dwLine);
		wControl= LayoutParams.MATCH_PARENT;
		hControl= CSSize.SettingTopHeight;
		param= new LinearParam(wControl, hControl);
		m_layoutBase.addView(m_layoutTop, param);
		//리스트영역.
		m_layoutMainList= new BRLinear(getContext(), LinearLayout.VERTICAL);
		// Height 0 with weight 1 makes the list take all height left under the fixed-height
		// header; showTerm() later adds its page with the same weighting.
		m_layoutBase.addView(m_layoutMainList, new LinearParam(-1, 0,1));

		//레이아웃 구성하기.
		int wBtn, hBtn;
		
		LinearParam rid;
		wBtn=CSSize.MonthBtnHeight;
		hBtn=CSSize.MonthBtnHeight;
		rid= new LinearParam(wBtn, hBtn, 0, Gravity.CENTER_VERTICAL);
		LinearParam rid2;
		wBtn=0;
		hBtn= LayoutParams.MATCH_PARENT;
		// Title takes the remaining width by weight and a right margin of the button size, so the
		// title centres across the bar rather than beside the back button.
		rid2= new LinearParam(wBtn, hBtn, 130,0, 0,CSSize.SizeBtnWidth, 0);
		
		//제목라벨..
		m_btnBack= new BRImgBtn(getContext(), CSTheme.gTheme==CSTheme.THEME_DARK?R.drawable.btn_circle2_d:R.drawable.btn_circle2_g, CSTheme.gTheme==CSTheme.THEME_DARK?R.drawable.img_back_d:R.drawable.img_back_g, this);
		m_labelTitle= CreateUtil.createLabel(getContext(), CSStr.ID_SETTINGS, Gravity.CENTER, 20, CSHeader.getTextNormalColor(CSHeader.CTextDLGray));
		
		m_layoutTop.addView(m_btnBack, rid);
		m_layoutTop.addView(m_labelTitle, rid2);
		
		
		
		// Row captions in display order; the index here is also each row's view id, which onClick
		// switches on, so reordering must be mirrored there. The loop below reads exactly twelve
		// entries.
		String[] arrName= {CSStr.ID_CATEGORY, CSStr.ID_SEL_THEME, CSStr.ID_CAL_SPECIAL, CSStr.ID_HOLLY_CONTRY
				, CSStr.ID_START_WEEK, CSStr.ID_TEXT_SIZE, CSStr.ID_PW_SET, CSStr.ID_PW_MODI, CSStr.ID_BACKUP_RESTORE, CSStr.ID_TERM_SERVICE, CSStr.ID_REPLAY_LINK, CSStr.ID_FREND_LINK};
		ScrollView scroll= new ScrollView(getContext());
		m_layoutMainList.addView(scroll, new LinearParam(-1, 0,1));
		final BRLinear listContent=new BRLinear(getContext(), LinearLayout.VERTICAL);
		scroll.addView(listContent);
		BRLabel label;
		BRLinear layoutCell;
		
		// Each pass makes one clickable row; the switch adds the widget on its right side, and
		// most rows get a weight-1 dummy view that pushes later widgets to the right edge.
		for(int q=0 ; q<12; q++){
			layoutCell= new BRLinear(getContext(), LinearLayout.HORIZONTAL);
			layoutCell.setPadding(0, 0,CSSize.padding15,0);
			layoutCell.setGravity(Gravity.CENTER_VERTICAL);
			layoutCell.setBackground(DrawUtil.getRectBorder(CSTheme.getColor(CSTheme.ColorID.ID_COLOR_BG), CSTheme.gTheme==CSTheme.THEME_DARK?CSHeader.ColorLine_d:CSHeader.ColorLine_g, 1,8));
			layoutCell.setOnClickListener(this);
			// Id equals the row index so onClick can tell rows apart without extra fields; ids
			// start at 0.
			layoutCell.setId(q);
			listContent.addView(layoutCell, new LinearParam(-1, CSSize.SettingCellHeight));
			
			label= CreateUtil.createLabel(getContext(), arrName[q], Gravity.LEFT|Gravity.CENTER_VERTICAL, 16, CSHeader.getTextNormalColor());
			// Row 1 uses a different caption width because the theme radio group shares its row.
			layoutCell.addView(label, new LinearParam(q==1?CSSize.SettingLeftWidth1:CSSize.SettingLeftWidth, -1,CSSize.padding20,0, 0,0));
			switch (q) {
			case 0:
				layoutCell.addView(CreateUtil.createDummyView(getContext(), false, 1));
				break;
			case 1:
				// Option order pink, gray, dark matches the index mapping used in show() and
				// onRadioChanged (0, 1, else 2).
				m_radioTheme= new BRRadio(getContext(), new String[]{CSStr.ID_TM_PINK, CSStr.ID_TM_GRAY, CSStr.ID_TM_DARK});
				m_radioTheme.setImageRadio(R.drawable.radio_on, R.drawable.radio_off);
				m_radioTheme.setTypeSelect(0);
				m_radioTheme.setOnRadioListener(this);
				m_radioTheme.setTextColor(CSHeader.getTextNormalColor(), CSHeader.getTextNormalColor());
				layoutCell.addView(m_radioTheme, new LinearParam(0, -1,1, CSSize.padding100,0,0,0));
				break;
			case 2:
				m_labelSpecial= CreateUtil.createLabel(getContext(), Gravity.RIGHT|Gravity.CENTER_VERTICAL, 15, CSHeader.getTextNormalColor2(CSHeader.CTextLDGray), 0);
				layoutCell.addView(m_labelSpecial, new LinearParam(0, -1, 12,0,CSSize.padding20,0,CSSize.padding20,0));
				break;
			case 3:
				// The country row resets its caption width to the switch width before adding the
				// value label.
				label.setLayoutParams(new LinearParam(CSSize.SettingSwitchWidth,-1,CSSize.padding20,0,0,0));
				layoutCell.addView(CreateUtil.createDummyView(getContext(), false, 1));
				m_labelContry= CreateUtil.createLabel(getContext(), Gravity.RIGHT|Gravity.CENTER_VERTICAL, 15, CSHeader.getTextNormalColor2(CSHeader.CTextLDGray), 0);
				layoutCell.addView(m_labelContry, new LinearParam(0, -1, 10, 0,0,0,CSSize.padding30,0));
				break;
			case 4:
				layoutCell.addView(CreateUtil.createDummyView(getContext(), false, 1));
				m_labelWeek= CreateUtil.createLabel(getContext(), Gravity.CENTER, 15, CSHeader.getTextNormalColor2(CSHeader.CTextLDGray), 0);
				layoutCell.addView(m_labelWeek, new LinearParam(-2, -1, 0,0,0,0,CSSize.padding30,0));
				break;
			case 5:
				layoutCell.addView(CreateUtil.createDummyView(getContext(), false, 1));
				m_labelTextSize= CreateUtil.createLabel(getContext(), Gravity.CENTER, 15, CSHeader.getTextNormalColor2(CSHeader.CTextLDGray), 0);
				layoutCell.addView(m_labelTextSize, new LinearParam(-2, -1, 0,0,0,0,CSSize.padding30,0));
				break;
			case 6:
				layoutCell.addView(CreateUtil.createDummyView(getContext(), false, 1));
				m_switchPW= new BRSwitch(getContext());
				m_switchPW.setOnSwitchListener(this);
				layoutCell.addView(m_switchPW, new LinearParam( -2, -2, 0, Gravity.CENTER_VERTICAL));
				// The modify-password button is enabled or disabled from the saved switch flag in
				// show() and onSwitchChanged; its click is handled first in onClick.
				m_btnModiPW= CreateUtil.createButton(getContext(), CSStr.ID_MODIFY, 0, Gravity.CENTER, 15, CSHeader.getTextNormalColor(CSHeader.CTextDGray), this);
				m_btnModiPW.setPadding(CSSize.padding25, CSSize.padding15,CSSize.padding25, CSSize.padding15);
				Drawable dwLine2;
				dwLine= CSTheme.gTheme==CSTheme.THEME_DARK?DrawUtil.getRoundRectBorder(CSSize.padding100, 0,0xFFE0E0E0, 1):DrawUtil.getRoundRectBorder(CSSize.padding50, 0,CSHeader.CTextDGray, 1);
				if(CSTheme.gTheme==CSTheme.THEME_DARK){
					dwLine2= DrawUtil.getRoundRectBorder(CSSize.padding100, 0x44C0C0C0, 0xFFE0E0E0, 1);
				}else{
					dwLine2= DrawUtil.getRoundRectBorder(CSSize.padding50, CSHeader.CTextLLGray, CSHeader.CTextDGray, 1);
				}
				m_btnModiPW.setBackground(dwLine, dwLine2, dwLine2);
				layoutCell.addView(m_btnModiPW, new LinearParam(-2, -2, 0,Gravity.CENTER_VERTICAL, CSSize.padding15,0, CSSize.padding15,0));
				break;
			case 7:
				layoutCell.addView(CreateUtil.createDummyView(getContext(), false, 1));
				// Rows 7 and 8 are built but hidden, so their onClick cases never fire from the
				// list.
				layoutCell.setVisibility(View.GONE);
				break;
			case 8:
				layoutCell.addView(CreateUtil.createDummyView(getContext(), false, 1));
				layoutCell.setVisibility(View.GONE);
				break;
			case 9:
				layoutCell.addView(CreateUtil.createDummyView(getContext(), false, 1));
				// The terms row is hidden when the global language index is 1.
				if(App.gIndexLanguge ==1)
					layoutCell.setVisibility(View.GONE);
				break;
			case 10:
				layoutCell.addView(CreateUtil.createDummyView(getContext(), false, 1));
				break;
			case 11:
				layoutCell.addView(CreateUtil.createDummyView(getContext(), false, 1));
				break;
			default:
				break;
			}
			
		}
	}
	/**
	 * One row of the file explorer list: a full-size background button that takes clicks, a folder
	 * or file icon at the left, and a name label. AbsListView params are set because instances are
	 * returned as list cells and recycled by getView.
	 */
	class ExCellLayout extends BRFrame {
		BRButton btn;
		View img;
		BRLabel label;
		
		public ExCellLayout(Context context) {
			super(context);
			
			AbsListView.LayoutParams rid;
			rid= new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, CSSize.ExploreCellHeight);
			setLayoutParams(rid);
			
			
			int xImg,yImg, wImg, hImg, wLb, hLb;
			FrameParam ridCell;
			
			btn= CreateUtil.createButton(getContext(), CSTheme.gTheme==CSTheme.THEME_DARK?R.drawable.row_bg_d:R.drawable.row_bg, null);
			
			img= new View(getContext());
			label= CreateUtil.createLabel(getContext(), Gravity.LEFT|Gravity.CENTER_VERTICAL, 14, 0xFF000000);
			
			addView(btn,-1,-1);
			xImg= CSSize.padding15;
			yImg= 0;
			wImg= CSSize.FolderImgSize;
			hImg= CSSize.FolderImgSize;
			ridCell= new FrameParam(xImg, yImg, 0, 0, wImg, hImg, Gravity.CENTER_VERTICAL);
			addView(img, ridCell);
			
			// Label starts after the icon width plus padding so text never overlaps the icon.
			xImg= wImg+ CSSize.padding25;
			wLb= LayoutParams.MATCH_PARENT;
			hLb= LayoutParams.MATCH_PARENT;
			ridCell= new FrameParam(xImg, yImg, 0, 0, wLb, hLb, Gravity.CENTER_VERTICAL);
			addView(label, ridCell);
		}
	}
	/**
	 * One row of the backup search list: a round check button then a weight-1 label that wraps
	 * long file paths (setTypeLabelLen(0)).
	 */
	class ListLayout extends BRLinear{
		BRButton check;
		BRLabel label;
		public ListLayout(Context context) {
			super(context);
			
			AbsListView.LayoutParams rid;
			int wBtn, hBtn;
			
			
			rid= new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			setLayoutParams(rid);
			
			int padV= CSSize.padding10;
			int padH= CSSize.padding15;
			setPadding(padV, padH,padV,padH);
			addView(CreateUtil.createDummyView(getContext(), false, 0, CSSize.padding10));
			
			check= new BRButton(getContext());
			wBtn= CSSize.padding35;
			hBtn= CSSize.padding35;
			addView(check, new LinearParam(wBtn, hBtn,0,0,Gravity.CENTER));
			addView(CreateUtil.createDummyView(getContext(), false, 0, CSSize.padding10));
			
			label= CreateUtil.createLabel(getContext(), Gravity.LEFT|Gravity.CENTER_VERTICAL, 15, CSHeader.CTextBlack);
			label.setTypeLabelLen(0);
			label.setPadding(padV, padH, padV, padH);
			wBtn=0;
			hBtn=LayoutParams.WRAP_CONTENT;
			addView(label, new LinearParam(wBtn, hBtn,1));
		}
		
	}
	
	public void show(){
		show(TYPE_NORMAL);
	}
	/**
	 * Refreshes every value widget from saved preferences each time the page opens, since other
	 * screens may have changed them.
	 */
	public void show( int type){
		m_isRefresh=false;
		m_nShowType= type;
		setVisibility(VISIBLE);
		initCombo();
		setTabOption();
		// The password switch and the modify button both follow the same saved flag, so modify is
		// usable only while a password is on.
		m_switchPW.setSwitch(CSDataCtrl.getPFC(getContext()).getBoolean("KEY_SWIDTH_PW", false));
		m_btnModiPW.setEnable(CSDataCtrl.getPFC(getContext()).getBoolean("KEY_SWIDTH_PW", false));
		
		int nIndex= 0;
		if(CSTheme.gTheme==CSTheme.THEME_PINK)
			nIndex=0;
		else if(CSTheme.gTheme==CSTheme.THEME_GRAY)
			nIndex=1;
		else
			nIndex=2;
		m_radioTheme.setSelectBtnIndex(nIndex);
		
		m_labelSpecial.setText(CSHeader.getSpecialString(CSHeader.gCalSpecial));
		
		String str;
		// Text size is saved as a string; the default "2" parses to index 2 of gArrTextSizeT.
		str= CSDataCtrl.getPFC(getContext()).getString("KEY_TEXT_SIZE", "2");
		m_labelTextSize.setText(CSStr.gArrTextSizeT[BRUtil.parseInteger(str)]);
		
		int nValue;
		nValue = CSDataCtrl.getPFC(getContext()).getInt("KEY_HOLI_CONTRY", CSHeader.ID_HOLI_KR);
		m_labelContry.setText(CSStr.gHashContry.get(nValue));
		
		nValue = CSDataCtrl.getPFC(getContext()).getInt("KEY_START_WEEK", 0);
		// The saved start-of-week value is used directly as an index into gArrTextStartW; default
		// 0 selects its first entry.
		m_labelWeek.setText(CSStr.gArrTextStartW[nValue]);
		
	}
	/**
	 * Closes only the topmost open picker per press, in fixed priority order (text size, country,
	 * week, lunar, special); the lunar popup is checked before the special popup because it opens
	 * on top of it. With none open, the settings page reports closing.
	 */
	public void pressBackKey() {
		if(m_pickerTextSize!=null&&m_pickerTextSize.getVisibility()==VISIBLE ){
			m_pickerTextSize.setVisibility(GONE);
			return;
		}
		if(m_pickerContry!=null&&m_pickerContry.getVisibility()==VISIBLE ){
			m_pickerContry.setVisibility(GONE);
			return;
		}
		if(m_pickerWeek!=null&&m_pickerWeek.getVisibility()==VISIBLE ){
			m_pickerWeek.setVisibility(GONE);
			return;
		}
		if(m_pickerSpclLunar!=null&&m_pickerSpclLunar.getVisibility()==VISIBLE ){
			m_pickerSpclLunar.hide();
			return;
		}
		if(m_pickerSpecial!=null&&m_pickerSpecial.getVisibility()==VISIBLE ){
			m_pickerSpecial.hide();
			return;
		}
		m_listener.onCloseSettings(m_isRefresh);
		
		
	}
	
	public boolean getRefresh(){
		return m_isRefresh;
	}
	/**
	 * If the terms page is showing, returns to the list and restores the title instead of hiding
	 * the whole view.
	 */
	public void hide() {
		if(m_layoutTerm!=null&&m_layoutTerm.getVisibility()==VISIBLE){
			m_layoutTerm.setVisibility(GONE);
			m_layoutMainList.setVisibility(VISIBLE);
			m_labelTitle.setText(CSStr.ID_SETTINGS);
		}else
			setVisibility(GONE);
	}
	/**
	 * Hides the view and dismisses the soft keyboard through the main activity.
	 */
	public void close() {
		this.setVisibility(GONE);
		BRInput.hideKeyboard(App.getMainActivity());
	}
	
	/**
	 * Used by the caller to apply the result of the password screen. Turning off also runs
	 * onSwitchChanged so the stored password is cleared; either way the flag is persisted and
	 * committed here.
	 */
	public void setSwitchState(boolean bState) {
		m_switchPW.setSwitch(bState);
		if(!bState){
			onSwitchChanged(m_switchPW, bState);
		}
		CSDataCtrl.getPFC(getContext()).setBoolean("KEY_SWIDTH_PW", bState);
		CSDataCtrl.getPFC(getContext()).commit();
	}
	
	@Override
	public void onRadioChanged(BRRadio target, final int nIndex, boolean isCheck) {
		BRPopup dlg= new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2);
		dlg.setText(CSStr.get(536));
		dlg.show();
		dlg.setAutoClose(false);
		dlg.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener() {
			@Override
			public boolean onSelectPopupBtn(BRPopup popup, int nBtn) {
				int nTheme;
				if(nBtn==0){
					// 선택한 테마를 저장하고 앱을 다시 시작한다.
					if(nIndex==0)
						nTheme=0;
					else if(nIndex==1)
						nTheme=1;
					else
						nTheme=2;
					// The saved theme number is the radio index; for example choosing dark (index
					// 2) stores 2 under THEME_COLOR.
					CSDataCtrl.getPFC().setInt("THEME_COLOR", nTheme);
					CSDataCtrl.getPFC().commit();
					App.getMainActivity().restartApp();
				}else{
					// 취소하면 현재 테마로 되돌린다.
					if(CSTheme.gTheme==CSTheme.THEME_PINK)
						nTheme=0;
					else if(CSTheme.gTheme==CSTheme.THEME_GRAY)
						nTheme=1;
					else
						nTheme=2;
					m_radioTheme.setSelectBtnIndex(nTheme);
				}
				return true;
			}
		});
	}
	
	private void initCombo() {
			
	}
	/**
	 * Receives search progress text posted from CSDataCtrl.searhchFile and shows it in the busy
	 * indicator. The no-argument Handler is bound to the thread that builds this view, so the text
	 * change runs there.
	 */
	public Handler mActionHandler = new Handler(){
			public void handleMessage(Message msg) {
			m_doing.changeText((String)msg.obj);
		};
		
	};

	
	@Override
	public void onSelected(BRCombo target, int nIndex) {
		
	}

	private void setTabOption() {
		
	}
	
	
	/**
	 * Overlay for choosing text size: a dimmed full-size backdrop with a centred panel holding a
	 * header, a radio group over gArrTextSizeT and a confirm button. Confirm asks again before
	 * saving and restarting; the back button only hides.
	 */
	class TextSizePicker extends BRFrame implements OnClickListener, BRImgBtn.OnBtnClickListener{
		BRLinear layoutBase;
		BRLinear layoutTop;
		BRImgBtn btnCancel;
		BRLabel labelTitle;
		BRButton btnConfirm;
		BRRadio radio;
		
		public TextSizePicker(Context context) {
			super(context);
			setClickable(true);
			setBackgroundColor(CSHeader.getPopupHideColor());
			//팝업.
			layoutBase= new BRLinear(getContext());
			layoutBase.setOrientation(LinearLayout.VERTICAL);
			layoutBase.setBackgroundResource(CSTheme.getImg( CSTheme.ImageID.ID_BG_POPUP));
			addView(layoutBase, new FrameParam(0,0,0,0,CSSize.SettingTextSizePopupW, CSSize.SettingTextSizePopupH, Gravity.CENTER));
	
			
			//--------------------------------------------------------------
	
			int wControl, hControl;
			LinearParam rid;
			//상단영역.
			Drawable dwLine;
			dwLine= DrawUtil.getRectBorder(0, CSTheme.getColor( CSTheme.ColorID.ID_COLOR_LINE), CSSize.HeaderLineSize, 8);
			layoutTop= new BRLinear(getContext(), LinearLayout.HORIZONTAL);
			layoutTop.setBackground(dwLine);
			wControl= LayoutParams.MATCH_PARENT;
			hControl= CSSize.CommontTopHeight;
			rid= new LinearParam(wControl, hControl);
			layoutBase.addView(layoutTop, rid);
	
			int wBtn, hBtn;
	
			//레이아웃 구성하기.
	
			wBtn=CSSize.RegistBtnHeight;
			hBtn=CSSize.RegistBtnHeight;
			rid= new LinearParam(wBtn, hBtn, 0,0, 16);
			LinearParam rid2;
			wBtn=0;
			hBtn=LayoutParams.MATCH_PARENT;
			rid2= new LinearParam(wBtn, hBtn,1);
			LinearParam rid3;
			wBtn=CSSize.RegistBtnHeight;
			hBtn=CSSize.RegistBtnHeight;
			rid3= new LinearParam(wBtn, hBtn,0,0, 16);
			
			//상단영역 버튼들.
			btnCancel= new BRImgBtn(getContext(), CSTheme.getImg(CSTheme.ImageID.ID_IMG_CIRCLE), CSTheme.getImg(CSTheme.ImageID.ID_IMG_BACK), this);
			labelTitle= CreateUtil.createLabel(getContext(), Gravity.CENTER, 20, CSTheme.getColor(CSTheme.ColorID.ID_COLOR_TITLE));
			labelTitle.setText(CSStr.ID_TEXT_SIZE);
			View viewEx= new View(getContext());
			layoutTop.addView(btnCancel, rid);
			layoutTop.addView(labelTitle, rid2);
			layoutTop.addView(viewEx, rid3);
			
			layoutBase.addView(CreateUtil.createDummyView(context, true, 1));
			
			
			radio= new BRRadio(getContext(), CSStr.gArrTextSizeT);
			radio.setImageRadio(R.drawable.radio_on, R.drawable.radio_off);
			radio.setTextColor(CSHeader.getTextNormalColor(), CSHeader.getTextNormalColor());
			layoutBase.addView(radio, new LinearParam(-1,CSSize.SelectCalConfirm, 0, 0,CSSize.padding10, 0,0));
			
			layoutBase.addView(CreateUtil.createDummyView(context, true, 1));
			
			
			
			
			//-----------------------------------------------------------------------------------
			
			wControl= LayoutParams.MATCH_PARENT;
			hControl= CSSize.SelectCalConfirm;
			rid= new LinearParam(wControl, hControl, 0,0,CSSize.padding10, 0,0);
			btnConfirm= CreateUtil.createButton(getContext(), CSStr.ID_CONFIRN, Gravity.CENTER, CSHeader.getTextNormalColor(), this);
			btnConfirm.setBackground(DrawUtil.getRectBorder(0, 0xFFCCCCCC, 1,2));
			layoutBase.addView(btnConfirm, rid);
			
		}
		@Override
		public void onClick(View v) {
			if(v.equals(btnConfirm)){
				BRPopup dlg= new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2);
				dlg.setText(CSStr.get(533));
				dlg.show();
				dlg.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener() {
					@Override
					public boolean onSelectPopupBtn(BRPopup target, int nIndex) {
						if(nIndex==0){
							// Stores the selected radio index as a string, matching how show() and
							// onClick read KEY_TEXT_SIZE back with parseInteger.
							String str= ""+radio.getSelectedIndex();
							CSDataCtrl.getPFC().setString("KEY_TEXT_SIZE",str ) ;
							CSDataCtrl.getPFC().commit();
							App.getMainActivity().restartApp();
						}
						return true;
					}
				});
			}
		}
	
		@Override
		public void onBtnClick(View v) {
			if(v.equals(btnCancel))
				setVisibility(GONE);
		}
	
	}
	/**
	 * Overlay for choosing the holiday country. Check buttons are used as a single-choice list:
	 * select() checks only the one whose id matches, and selectID keeps the choice until confirm
	 * saves it and restarts.
	 */
	class ContryPicker extends BRFrame implements OnClickListener, BRImgBtn.OnBtnClickListener, BRCheckButton.OnCheckListener{
		BRLinear layoutBase;
		BRLinear layoutTop;
		BRImgBtn btnCancel;
		BRLabel labelTitle;
		BRButton btnConfirm;
		BRCheckButton[] radio;
		/**
		 * Holds the country id last chosen; written to KEY_HOLI_CONTRY only when the confirm
		 * dialog's first button is pressed.
		 */
		int selectID= CSHeader.ID_HOLI_KR;
		
		public ContryPicker(Context context) {
			super(context);
			setClickable(true);
			setBackgroundColor(CSHeader.getPopupHideColor());
			//팝업.
			layoutBase= new BRLinear(getContext());
			layoutBase.setOrientation(LinearLayout.VERTICAL);
			layoutBase.setBackgroundResource(CSTheme.getImg( CSTheme.ImageID.ID_BG_POPUP));
			addView(layoutBase, new FrameParam(0,0,0,0,CSSize.SettingTextSizePopupW, CSSize.SettingContryPopupH, Gravity.CENTER));
	
			
			//--------------------------------------------------------------
	
			int wControl, hControl;
			LinearParam rid;
			//상단영역.
			Drawable dwLine;
			dwLine= DrawUtil.getRectBorder(0, CSTheme.getColor( CSTheme.ColorID.ID_COLOR_LINE), CSSize.HeaderLineSize, 8);
			layoutTop= new BRLinear(getContext(), LinearLayout.HORIZONTAL);
			layoutTop.setBackground(dwLine);
			wControl= LayoutParams.MATCH_PARENT;
			hControl= CSSize.CommontTopHeight;
			rid= new LinearParam(wControl, hControl);
			layoutBase.addView(layoutTop, rid);
	
			int wBtn, hBtn;
	
			//레이아웃 구성하기.
	
			wBtn=CSSize.RegistBtnHeight;
			hBtn=CSSize.RegistBtnHeight;
			rid= new LinearParam(wBtn, hBtn, 0,0, 16);
			LinearParam rid2;
			wBtn=0;
			hBtn=LayoutParams.MATCH_PARENT;
			rid2= new LinearParam(wBtn, hBtn,1);
			LinearParam rid3;
			wBtn=CSSize.RegistBtnHeight;
			hBtn=CSSize.RegistBtnHeight;
			rid3= new LinearParam(wBtn, hBtn,0,0, 16);
			
			//상단영역 버튼들.
			btnCancel= new BRImgBtn(getContext(), CSTheme.getImg(CSTheme.ImageID.ID_IMG_CIRCLE), CSTheme.getImg(CSTheme.ImageID.ID_IMG_BACK), this);
			labelTitle= CreateUtil.createLabel(getContext(), Gravity.CENTER, 20, CSTheme.getColor(CSTheme.ColorID.ID_COLOR_TITLE));
			labelTitle.setText(CSStr.ID_HOLLY_CONTRY);
			View viewEx= new View(getContext());
			layoutTop.addView(btnCancel, rid);
			layoutTop.addView(labelTitle, rid2);
			layoutTop.addView(viewEx, rid3);
			
			layoutBase.addView(CreateUtil.createDummyView(context, true, 0));
			
			
			
			
			
			ScrollView scroll= new ScrollView(getContext());
			LinearLayout layoutScroll= new LinearLayout(getContext());
			layoutScroll.setOrientation(LinearLayout.VERTICAL);
			// One check button per entry of gArrContry; the parallel gArrContryID array supplies
			// each button's id.
			radio= new BRCheckButton[CSStr.gArrContry.length];
			for(int q=0 ; q<radio.length; q++){
				radio[q]= new BRCheckButton(getContext(), CSStr.gArrContry[q]);
				radio[q].setTextSize(16.0f);
				radio[q].setCheckBoxImage(R.drawable.radio_on, R.drawable.radio_off);
				radio[q].setOnCheckListener(this);
				// The button id is the country id, which lets select() and onCheck map a button to
				// a saved value without an index table.
				radio[q].setId(CSStr.gArrContryID[q]);
				radio[q].setTextColor(CSHeader.getTextNormalColor());
				layoutScroll.addView(radio[q], new LinearParam(-1, CSSize.MonthBtnHeight));
			}
			scroll.addView(layoutScroll);
			layoutBase.addView(scroll, new LinearParam(-1,0,1, 0,CSSize.padding10, 0, 0));
			
			layoutBase.addView(CreateUtil.createDummyView(context, true, 0));
			
			
			
			//-----------------------------------------------------------------------------------
			
			wControl= LayoutParams.MATCH_PARENT;
			hControl= CSSize.SelectCalConfirm;
			rid= new LinearParam(wControl, hControl, 0,0,CSSize.padding10, 0,0);
			btnConfirm= CreateUtil.createButton(getContext(), CSStr.ID_CONFIRN, Gravity.CENTER, CSHeader.getTextNormalColor(), this);
			btnConfirm.setBackground(DrawUtil.getRectBorder(0, 0xFFCCCCCC, 1,2));
			layoutBase.addView(btnConfirm, rid);
			
		}
		@Override
		public void onClick(View v) {
			if(v.equals(btnConfirm)){

				BRPopup dlg= new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2);
				dlg.setText(CSStr.get(547));
				dlg.show();
				dlg.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener() {
					@Override
					public boolean onSelectPopupBtn(BRPopup target, int nIndex) {
						if(nIndex==0){
							CSDataCtrl.getPFC().setInt("KEY_HOLI_CONTRY",selectID) ;
							CSDataCtrl.getPFC().commit();
							App.getMainActivity().restartApp();
						}
						return true;
					}
				});
				
			}
				
		}
		/**
		 * Marks one country as chosen and unchecks all others by comparing button ids; an id with
		 * no matching button leaves every box unchecked.
		 */
		public void select(int id){
			if(id<=0)
				selectID=CSHeader.ID_HOLI_KR;
			selectID=id;
			
			for(int q=0 ; q<radio.length ; q++){
				if(radio[q].getId()==id){
					radio[q].setCheck(true);
				}else
					radio[q].setCheck(false);
			}
		}
		@Override
		public void onBtnClick(View v) {
			if(v.equals(btnCancel))
				setVisibility(GONE);
		}
		/**
		 * Any check event, checked or unchecked, re-selects that button, so tapping the current
		 * choice keeps it checked.
		 */
		@Override
		public void onCheck(BRCheckButton target, boolean isCheck) {
			// 선택!
			select(target.getId());
		}
	
	}
	/**
	 * Overlay for choosing the first day of the week; unlike the other pickers, confirm applies
	 * the value at once without a restart.
	 */
	class WeekPicker extends BRFrame implements OnClickListener, BRImgBtn.OnBtnClickListener{
		BRLinear layoutBase;
		BRLinear layoutTop;
		BRImgBtn btnCancel;
		BRLabel labelTitle;
		BRButton btnConfirm;
		BRRadio radio;
		
		public WeekPicker(Context context) {
			super(context);
			setClickable(true);
			setBackgroundColor(CSHeader.getPopupHideColor());
			//팝업.
			layoutBase= new BRLinear(getContext());
			layoutBase.setOrientation(LinearLayout.VERTICAL);
			layoutBase.setBackgroundResource(CSTheme.getImg( CSTheme.ImageID.ID_BG_POPUP));
			addView(layoutBase, new FrameParam(0,0,0,0,CSSize.SettingTextSizePopupW, CSSize.SettingTextSizePopupH, Gravity.CENTER));
	
			
			//--------------------------------------------------------------
	
			int wControl, hControl;
			LinearParam rid;
			//상단영역.
			Drawable dwLine;
			dwLine= DrawUtil.getRectBorder(CSTheme.getColor( CSTheme.ColorID.ID_COLOR_TOP_BG), CSTheme.getColor( CSTheme.ColorID.ID_COLOR_LINE), CSSize.HeaderLineSize, 8);
			layoutTop= new BRLinear(getContext(), LinearLayout.HORIZONTAL);
			layoutTop.setBackground(dwLine);
			wControl= LayoutParams.MATCH_PARENT;
			hControl= CSSize.CommontTopHeight;
			rid= new LinearParam(wControl, hControl);
			layoutBase.addView(layoutTop, rid);
	
			int wBtn, hBtn;
	
			//레이아웃 구성하기.
	
			wBtn=CSSize.RegistBtnHeight;
			hBtn=CSSize.RegistBtnHeight;
			rid= new LinearParam(wBtn, hBtn, 0,0, 16);
			LinearParam rid2;
			wBtn=0;
			hBtn=LayoutParams.MATCH_PARENT;
			rid2= new LinearParam(wBtn, hBtn,1);
			LinearParam rid3;
			wBtn=CSSize.RegistBtnHeight;
			hBtn=CSSize.RegistBtnHeight;
			rid3= new LinearParam(wBtn, hBtn,0,0, 16);
			
			//상단영역 버튼들.
			btnCancel= new BRImgBtn(getContext(), CSTheme.getImg(CSTheme.ImageID.ID_IMG_CIRCLE), CSTheme.getImg(CSTheme.ImageID.ID_IMG_BACK), this);
			labelTitle= CreateUtil.createLabel(getContext(), Gravity.CENTER, 20, CSTheme.getColor(CSTheme.ColorID.ID_COLOR_TITLE));
			labelTitle.setText(CSStr.ID_START_WEEK);
			View viewEx= new View(getContext());
			layoutTop.addView(btnCancel, rid);
			layoutTop.addView(labelTitle, rid2);
			layoutTop.addView(viewEx, rid3);
			
			layoutBase.addView(CreateUtil.createDummyView(context, true, 1));
			
			int paddingL= CSSize.padding100;
			int paddingR= CSSize.padding60;
			int paddingV= CSSize.padding10;
			radio= new BRRadio(getContext(), CSStr.gArrTextStartW);
			radio.setImageRadio(R.drawable.radio_on, R.drawable.radio_off);
			radio.setTextSize(16,16);
			radio.setTextColor(CSHeader.getTextNormalColor(),CSHeader.getTextNormalColor());
			layoutBase.addView(radio, new LinearParam(-1,CSSize.SelectCalConfirm, 0, paddingL,paddingV, paddingR,0));
			
			layoutBase.addView(CreateUtil.createDummyView(context, true, 1));
			
			
			
			
			//-----------------------------------------------------------------------------------
			
			wControl= LayoutParams.MATCH_PARENT;
			hControl= CSSize.SelectCalConfirm;
			rid= new LinearParam(wControl, hControl, 0,0,CSSize.padding10, 0,0);
			btnConfirm= CreateUtil.createButton(getContext(), CSStr.ID_CONFIRN, Gravity.CENTER, CSHeader.getTextNormalColor(), this);
			btnConfirm.setBackground(DrawUtil.getRectBorder(0, 0xFFCCCCCC, 1,2));
			layoutBase.addView(btnConfirm, rid);
			
		}
		@Override
		public void onClick(View v) {
			// Saves the index, updates the global start day and the row label, and sets
			// m_isRefresh so the caller redraws when settings close.
			if(v.equals(btnConfirm)){
				CSDataCtrl.getPFC().setInt("KEY_START_WEEK",radio.getSelectedIndex()) ;
				CSDataCtrl.getPFC().commit();
				m_isRefresh=true;
				CSHeader.gStartWeek= radio.getSelectedIndex();
				m_labelWeek.setText(CSStr.gArrTextStartW[radio.getSelectedIndex()]);
				setVisibility(GONE);
			}
				
		}
	
		@Override
		public void onBtnClick(View v) {
			if(v.equals(btnCancel))
				setVisibility(GONE);
		}
	
	}

	/**
	 * Back button in the header; reports the refresh flag to the listener rather than hiding
	 * itself.
	 */
	@Override
	public void onBtnClick(View v) {
		if(v.equals(m_btnBack)){
			m_listener.onCloseSettings(m_isRefresh);
		}
	}

	@Override
	public void onSwitchChanged(BRSwitch target, boolean bState) {
		if(target.equals(m_switchPW)){
			if(bState){
				m_listener.onShowPasswordFromSettings(0);
				m_btnModiPW.setEnable(true);
			}else{
				CSDataCtrl.getInstance().savePassword("");
				m_btnModiPW.setEnable(false);
			}
			
			if(!bState){
				CSDataCtrl.getPFC(getContext()).setBoolean("KEY_SWIDTH_PW", bState);
				CSDataCtrl.getPFC(getContext()).commit();
			}
		}
		
	}
	
	
	@Override
	public void onClick(View v) {
		if(v.equals(m_btnModiPW)){
			if(m_switchPW.isSwitch())
				m_listener.onShowPasswordFromSettings(1);
			else{
				BRPopup.showToast(getContext(), CSStr.get(554));
			}
			return;
		}
		switch (v.getId()) {
		case 0:
			m_listener.onShowAddKindFromSettings(0);
			break;
		case 2:
			// Each picker is created on first use and added as a full-size child so it covers the
			// page; later clicks just show it again.
			if(m_pickerSpecial==null){
				 m_pickerSpecial= new SpecialPopup();
				addView(m_pickerSpecial, LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
			}
			m_pickerSpecial.show();
			break;
		case 3:
			if(m_pickerContry==null){
				m_pickerContry= new ContryPicker(getContext());
				addView(m_pickerContry, LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
			}
			m_pickerContry.setVisibility(VISIBLE);
			
			int nValue;
			// Picker state is reloaded from preferences on every open, so a cancelled edit is not
			// carried into the next opening.
			nValue = CSDataCtrl.getPFC(getContext()).getInt("KEY_HOLI_CONTRY", CSHeader.ID_HOLI_KR);
			m_pickerContry.select(nValue);
			break;
		case 4:
			if(m_pickerWeek==null){
				m_pickerWeek= new WeekPicker(getContext());
				addView(m_pickerWeek, LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
			}
			m_pickerWeek.setVisibility(VISIBLE);
			nValue = CSDataCtrl.getPFC(getContext()).getInt("KEY_START_WEEK", 0);
			m_pickerWeek.radio.setSelectBtnIndex(nValue);
			break;
		case 5:
			
			if(m_pickerTextSize==null){
				m_pickerTextSize= new TextSizePicker(getContext());
				addView(m_pickerTextSize, LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
			}
			m_pickerTextSize.setVisibility(VISIBLE);
			int index=0;
			String str;
			str= CSDataCtrl.getPFC(getContext()).getString("KEY_TEXT_SIZE", "2");
			index= BRUtil.parseInteger(str);
			// Same string-to-index conversion as show(); default "2" selects the third radio.
			m_pickerTextSize.radio.setSelectBtnIndex(index);
			break;
		case 7:
			if(m_switchPW.isSwitch())
				m_listener.onShowPasswordFromSettings(1);
			else{
				BRPopup.showToast(getContext(), CSStr.get(554));
			}
			break;
		case 9:
			showTerm();
			break;
		case 10:
			goMarketForGrade();
			break;
		case 11:
			goKakaotalk();
			break;
		case 8:
		case 6:
		case 1:
		default:
			break;
		}
	}
	
	/**
	 * Builds the terms page once, as a scrolling label added under the header with the same weight
	 * as the list, then swaps visibility with the list. hide() reverses this swap.
	 */
	private void showTerm(){
		if(m_labelTermService==null){
			m_layoutTerm= new BRLinear(getContext());
			
			ScrollView scroll= new ScrollView(getContext());
			m_labelTermService= CreateUtil.createLabel(getContext(), Gravity.LEFT|Gravity.TOP, 16, CSHeader.getTextNormalColor(), 0);
			m_labelTermService.setTypeLabelLen(0);
			m_labelTermService.setText(CSStr.get(700));
			
			
			m_layoutTerm.addView(scroll);
			scroll.addView(m_labelTermService);
			m_layoutBase.addView(m_layoutTerm, new LinearParam(-1, 0, 1));
		}
		
		m_layoutMainList.setVisibility(GONE);
		m_layoutTerm.setVisibility(VISIBLE);
		m_labelTitle.setText(CSStr.ID_TERM_SERVICE);
	}
	/**
	 * Shares a text message with the app's store page through the system chooser as plain text.
	 */
	private void goKakaotalk(){
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.addCategory(Intent.CATEGORY_DEFAULT);
		sendIntent.putExtra(Intent.EXTRA_TEXT, CSStr.get(539)+"\n"+"https://play.google.com/store/apps/details?id=com.jaldalor.cstandard");
		sendIntent.setType("text/plain");
		getContext().startActivity(Intent.createChooser(sendIntent, "share"));
	}
	/**
	 * Opens the app's market page; the first argument is true only when CSHeader.gVersion is 0.
	 */
	private void goMarketForGrade(){
		BRUtil.goMarket(CSHeader.gVersion==0, "com.jaldalor.cstandard", getContext());
	}
	private void goDownloadProversion(){
		
	}

	/**
	 * Creates the backup popup together with the busy indicator and the search result list, which
	 * onBackupSelected needs. If the indicator already has a parent it is removed first, then it
	 * is added to the activity content above everything and brought to the front.
	 */
	private void showBackupPopup(int nIndex) {
		if(m_popupBackup==null){
			m_popupBackup= new BackupPopup(getContext(), this);
			
			m_doing= new BRDoing(getContext());
			View child= m_doing;
			if(child.getParent()!=null){
				((ViewGroup)child.getParent()).removeView(child);
				child.setFocusable(false);
				if(App.getInstance()!=null&&App.getMainActivity()!=null)
					App.getMainActivity().removContentView(m_doing);
			}
			App.getMainActivity().addContentView(m_doing, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT));
			child.setFocusable(true);
			child.bringToFront();
			m_arrSearchData= new ArrayList<ListInfo>();
		}
		m_popupBackup.show(nIndex);
		
	
	}

	@Override
	public void onBackupSelected(final int nIndex) {
		boolean bPermission;
		// From API 29 (Q) the storage permission is not checked and sharing is always attempted;
		// below it, WRITE_EXTERNAL_STORAGE must already be granted.
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
			bPermission= true;
		}else
			bPermission= getContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)==PackageManager.PERMISSION_GRANTED;
		switch (nIndex) {
		case 0:
			m_doing.show("Processing");
			final boolean go= bPermission;
			// Export reports the written file path, or null on failure, through ended(); the busy
			// indicator is hidden on both paths.
			CSDataCtrl.getInstance().exportBackupData(null, new CSDataCtrl.OnDataTaskListener() {
				@Override
				public void ended(Object obj) {
					if(obj==null){
						m_doing.hide();
						BRPopup.showToast(getContext(), CSStr.get(527));
						return;
					}
					if(go){
						Intent intent =new Intent(Intent.ACTION_SEND); 
						
						intent.setType("plain/text") ;
						File file;
						// obj is the exported file path; a failed export (null) ended above.
						file= new File((String)obj);
						// FileProvider builds a content URI for the file; the authority must match
						// a provider declared in the manifest, and the file must lie inside its
						// configured paths or getUriForFile throws.
						intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getContext(), "com.jaldalor.cstandard.fileprovider", file)) ;
						String[] address= {""}; 
						intent.putExtra(Intent.EXTRA_EMAIL,address) ; 

						App.getMainActivity().startActivity(Intent.createChooser(intent, "E-mail")) ;
						
						
					}else{
						BRPopup.showToast(getContext(), CSStr.get(549));
					}
					m_doing.hide();
				}

			});
			break;
		case 1:
			m_doing.show("Processing");
			// Export only, no sharing; the result dialog shows a fixed message followed by the
			// file path.
			CSDataCtrl.getInstance().exportBackupData(null, new CSDataCtrl.OnDataTaskListener() {
				@Override
				public void ended(Object obj) {
					m_doing.hide();
					if(obj==null){
						BRPopup.showToast(getContext(), CSStr.get(527));
						return;
					}
					String str= CSStr.get(526)+(String)obj;
					BRPopup dlg= new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN1);
					dlg.show(str);
					
				}

			});
			break;
		case 10://가져오기
			// The result list is cleared before each search so earlier hits do not mix in.
			m_arrSearchData.clear();
			m_doing.show("doing");
			
			
			CSDataCtrl.getInstance().searhchFile(new CSDataCtrl.OnSearchTaskListener() {

				@Override
				public void searching(String msg) {
					// Progress goes through mActionHandler instead of updating m_doing directly
					// here.
					Message m= new Message();
					m.obj = msg;
					mActionHandler.sendMessage(m);
					
				}
				@Override
				public void find(String str) {
					// Each hit is inserted at the front; showSearchPopup then re-sorts the list,
					// so arrival order does not matter.
					m_arrSearchData.add(0, new ListInfo(str));
					
				}
				@Override
				public void ended(Object obj) {
					m_doing.hide();
					if(m_arrSearchData.size()<=0){
						// An empty result shows a toast and skips the popup.
						BRPopup.showToast(getContext(), CSStr.get(524));
					}else
					showSearchPopup();
				}
			});
			break;
		case 11:
			showExplorePopup();
			break;

		default:
			break;
		}
		
	}

	/**
	 * Builds the result popup once and reuses it. Each call sizes it (fixed height above four
	 * entries, so more than four scroll; otherwise wrap content), sorts the results, refreshes the
	 * list and installs a fresh button listener.
	 */
	private void showSearchPopup() {
		if(m_popupSearch==null){
			m_popupSearch= new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2);
			m_popupSearch.setTextTitle(CSStr.ID_SEARCHRESULT);
			FrameParam rid;
			
			BRLinear layout= new BRLinear(getContext(), LinearLayout.VERTICAL);
			rid= new FrameParam( LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			layout.setLayoutParams(rid);
			
			m_listSearch= new BRListView(getContext(), this);
			layout.addView(m_listSearch, new LinearParam(-1, -2));
			m_popupSearch.setCustomView(layout);
			
			
		}

		if(m_arrSearchData.size()>4)
			m_popupSearch.setSize(CSSize.SearchPopupWidth, CSSize.SearchPopupHeight);
		else
			m_popupSearch.setSize(CSSize.SearchPopupWidth, LayoutParams.WRAP_CONTENT);
		m_popupSearch.show();
		// AscSearchCompare sorts by text in descending order; for example "b.srt" is listed before
		// "a.srt".
		Collections.sort(m_arrSearchData, new AscSearchCompare());
		m_listSearch.setSize(m_arrSearchData.size());
		m_listSearch.notifyDataSetChanged();
		m_popupSearch.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener() {
			@Override
			public boolean onSelectPopupBtn(BRPopup target, int nIndex) {
				if(nIndex==0){//백업
					int q;
					// Finds the first entry marked selected; the row click handlers keep at most
					// one marked. With none, a toast is shown and the popup stays handled.
					for(q=0 ; q<m_arrSearchData.size(); q++){
						if(m_arrSearchData.get(q).select)
							break;
					}
					if(q>=m_arrSearchData.size()){
						BRPopup.showToast(getContext(), CSStr.get(529));
						return true;
					}
					final String url= m_arrSearchData.get(q).text;
					
					final BRPopup dialog= new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2);
					dialog.setText(CSStr.get(531));
					dialog.show();
					dialog.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener() {
						@Override
						public boolean onSelectPopupBtn(BRPopup target, int nIndex) {
							if(nIndex==0){
								m_doing.show("Processing");
								// Imports the chosen backup; whatever ended() receives, a message
								// is shown whose button restarts the app, and back is disabled on
								// that message.
								CSDataCtrl.getInstance().importBackupData(url, new CSDataCtrl.OnDataTaskListener() {
									@Override
									public void ended(Object obj) {
										m_doing.hide();
										BRPopup dialog= new BRPopup(getContext(), CSStr.get(530));
										
										dialog.setUseBackEvent(false);
										dialog.show();
										dialog.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener() {
											@Override
											public boolean onSelectPopupBtn(BRPopup target, int nIndex) {
												App.getMainActivity().restartApp();
												return true;
											}
										});
									}

								});
							}
							return true;
						}
					});
				}else{
					return true;
				}
				return true;
			}
		});
		
	
	}
	
	/**
	 * Builds the explorer popup once: path label, an up row and a file list. Each call resets the
	 * start folder to the external storage root and lists it before showing.
	 */
	private void showExplorePopup() {
		if(m_popupExplore==null){
			
			m_arrExFile= new ArrayList<File>();
			
			m_popupExplore= new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2);
			m_popupExplore.setSize(CSSize.ExplorePopupWidth, CSSize.ExplorePopupHeight);
			m_popupExplore.setTextTitle(CSStr.ID_DIRECT);
			FrameParam rid;
			
			BRLinear layout= new BRLinear(getContext(), LinearLayout.VERTICAL);
			rid= new FrameParam( LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			layout.setLayoutParams(rid);
			
			m_labePath= CreateUtil.createLabel(getContext(), Gravity.LEFT|Gravity.CENTER_VERTICAL, 16, 0xFF666666, 0);
			m_labePath.setBackgroundResource(CSTheme.gTheme==CSTheme.THEME_DARK?R.drawable.row_bg_d:R.drawable.row_bg);
			m_labePath.setPadding(CSSize.padding10,0,0,0);
			
			m_btnExploreUp= new ExCellLayout(getContext());
			m_btnExploreUp.img.setBackgroundResource(R.drawable.exp_arrow);
			m_btnExploreUp.label.setText("....");
			m_btnExploreUp.btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The up row does nothing at the root; elsewhere it lists the parent computed
					// by getTopPath.
					if(m_curpath.equals(m_rootpath)){
						return;
					}else{
						File file= new File(getTopPath(m_curpath));
						exploreFolder(file);
					}
					
				}
			});
			
			m_listExplore= new BRListView(getContext(), new BRListView.onListGetViewListener() {
				@Override
				public View getView(BRListView target, int nIndex, View convertView,
						ViewGroup parent) {
					File file;
					ExCellLayout layoutCell;
					if(convertView==null){
						layoutCell= new ExCellLayout(getContext());
					}else{
						layoutCell= (ExCellLayout)convertView;
					}
					// Guards against the list asking for a row past the current file count, which
					// returns a blank cell.
					if(m_arrExFile==null||nIndex>=m_arrExFile.size()){
						layoutCell.img.setBackgroundColor(0);
						layoutCell.label.setText("");
						return layoutCell;
					}
					file= m_arrExFile.get(nIndex);
					
					if(file.isDirectory())
						layoutCell.img.setBackgroundResource(R.drawable.img_folder);
					else
						layoutCell.img.setBackgroundResource(R.drawable.img_file);
					
					layoutCell.label.setText(file.getName());
					// The absolute path is stored as the button tag so the click handler can
					// rebuild the File for a recycled cell without an index.
					layoutCell.btn.setTag(file.getAbsolutePath());
					layoutCell.btn.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							File file;
							if(v.getTag()==null||!(v.getTag() instanceof String))
								return;
							
							file= new File((String)v.getTag());
							if(file.isDirectory()){
								exploreFolder(file);
							}else
								selectExlore(file);
						}
					});
					return layoutCell;
				}
			});
			
			layout.addView(m_labePath, new LinearParam(-1, CSSize.ExploreCellHeight));
			layout.addView(m_btnExploreUp, new LinearParam(-1, CSSize.ExploreCellHeight));
			layout.addView(m_listExplore, new LinearParam(-1, 0,1));
			m_popupExplore.setCustomView(layout);
			
			
		}
		

		m_rootpath= Environment.getExternalStorageDirectory().getAbsolutePath();
		m_curpath = m_rootpath;
		File file= new File(m_rootpath);
		exploreFolder(file);
		m_popupExplore.show();
	
	}
	/**
	 * Scans backward from the second-to-last character for a slash and cuts there, so a trailing
	 * slash is ignored. Example: "/storage/emulated/0" gives "/storage/emulated", "/a/b/" gives
	 * "/a". Returns null when no earlier slash exists.
	 */
	private String getTopPath(String path) {
		int i;
		for(i= path.length()-2 ; i>=0 ; i--){
			if(path.charAt(i)=='/')
				return path.substring(0, i);
		}
		return null;
	}
	/**
	 * Lists a folder's children into m_arrExFile, updates the path label and refreshes the list.
	 */
	private void exploreFolder(File file) {
		
		File[] arrTmp;
		arrTmp= file.listFiles();
		m_curpath = file.getAbsolutePath();
		m_labePath.setText(m_curpath);
		
		
		int q;
		if(m_arrExFile==null)
			m_listExplore.setSize(0);
		else{
			m_arrExFile.clear();
			// 읽을 수 없는 폴더는 listFiles()가 null을 돌려준다.
			if(arrTmp!=null){
				for(q=0 ; q<arrTmp.length ; q++){
					m_arrExFile.add(arrTmp[q]);
				}
			}
			//먼저 파일을 오름차순 정렬하고
			Collections.sort(m_arrExFile, new AscCompare());
			//폴더를 다른기준을 두고 정렬한다. 그러면 폴더끼리는 오름차순, 파일끼리는 오름차순으로 정렬이 된다.
			Collections.sort(m_arrExFile, new FolderCompare());
			m_listExplore.setSize(m_arrExFile.size());
		}
		
		m_listExplore.notifyDataSetChanged();
		
	}
	/**
	 * Orders files by name with String.compareTo, so it is case-sensitive and uppercase sorts
	 * before lowercase.
	 */
	static class AscCompare implements Comparator<File>{
		@Override
		public int compare(File lhs, File rhs) {
			// 오름차순(ASC)
			return lhs.getName().compareTo(rhs.getName());
		}
	}
	/**
	 * Puts directories before files and treats two of the same kind as equal, leaving their prior
	 * order to the stable sort.
	 */
	static class FolderCompare implements Comparator<File>{
		@Override
		public int compare(File lhs, File rhs) {
			if(!lhs.isDirectory() &&rhs.isDirectory()){
				return 1;
			}else if(lhs.isDirectory()&&!rhs.isDirectory()){
				return -1;
			}else
				return 0;
		}
	}
	
	//외부저장 소 explore....
	private void selectExlore(final File file) {
		// Accepts any name containing ".srt" anywhere, so "x.srt.bak" also passes; other files
		// only show a toast.
		if(file.getName().indexOf(".srt")<0){
			BRPopup.showToast(getContext(), CSStr.get(532));
			return;
		}
		
		BRPopup dialog= new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2);
		dialog.setText(CSStr.get(531));
		dialog.show();
		dialog.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener() {
			@Override
			public boolean onSelectPopupBtn(BRPopup target, int nIndex) {
				if(nIndex==0){
					CSDataCtrl.getInstance().importBackupData(file.getAbsolutePath(), new CSDataCtrl.OnDataTaskListener() {
						@Override
						public void ended(Object obj) {
							m_doing.hide();
							final BRPopup dialog= new BRPopup(getContext(), CSStr.get(530));
							dialog.show();
							dialog.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener() {
								@Override
								public boolean onSelectPopupBtn(BRPopup target, int nIndex) {
									App.getMainActivity().restartApp();
									
									return true;
								}
							});
						}

					});
				}
				return true;
			}
		});
	}

	/**
	 * Row view for the search result list; other lists return null. Each row shows the selected
	 * state, and tapping either the check or the label makes that row the only selected one.
	 */
	@Override
	public View getView(BRListView target, int nIndex, View convertView,
			ViewGroup parent) {
		if(target.equals(m_listSearch)){
			ListLayout layout;
			if(convertView==null){
				layout= new ListLayout(getContext());
				layout.setBackground(DrawUtil.getRectBorder(0xFFF4F4F4, 0xFFCCCCCC, 1,8));
			}else{
				layout= (ListLayout)convertView;
			}
			
			if(m_arrSearchData.get(nIndex).select)
				layout.check.setBackImageForBug(R.drawable.radio_on);
			else
				layout.check.setBackImageForBug(R.drawable.radio_off);
			// The row index is kept as the view id so the shared click code can find its entry;
			// ids are rewritten on every bind, so recycled rows stay correct.
			layout.check.setId(nIndex);
			layout.check.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					for(int q=0 ; q<m_arrSearchData.size(); q++)
						m_arrSearchData.get(q).select= false;
					m_arrSearchData.get(v.getId()).select= true;
					m_listSearch.notifyDataSetChanged();
				}
			});
			layout.label.setId(nIndex);
			layout.label.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					for(int q=0 ; q<m_arrSearchData.size(); q++)
						m_arrSearchData.get(q).select= false;
					m_arrSearchData.get(v.getId()).select= true;
					m_listSearch.notifyDataSetChanged();
				}
			});
			layout.label.setText(m_arrSearchData.get(nIndex).text);
			return layout;
					
		}else{
			return null;
		}
	}
	/**
	 * Single-choice list of lunar options opened from the special-day popup. Picking one passes
	 * its flag back to m_pickerSpecial, updates that popup's all-box and closes.
	 */
	class SpclLunarPopup extends CommonTopLayout implements BRCheckButton.OnCheckListener {
		BRCheckButton[] arrCheckLuna;
		public SpclLunarPopup() {
			super(SettingsView.this.getContext(), CSSize.SettingSplLunarPopupW, CSSize.SettingSplLunarPopupH);
			setTitle(CSStr.ID_LUNAR);
			
			m_layoutBody.setPadding(CSSize.padding20, 0);
			
			View view= new View(getContext());
			view.setBackgroundColor(CSHeader.ColorLine_g);
			m_layoutBase.addView(view, 1, new LinearParam(-1, CSSize.HeaderLineSize));
			
			ScrollView scroll= new ScrollView(getContext());
			// The body is moved into a ScrollView so a long option list scrolls inside the fixed
			// popup size.
			m_layoutBody.removeFromSuperView();
			m_layoutBase.addView(scroll, new LinearParam(-1, 0,1));
			scroll.addView(m_layoutBody, -1, -1);
			
			arrCheckLuna= new BRCheckButton[CSStr.gArrSPclLuar.length];
			for(int q=0 ; q<CSStr.gArrSPclLuar.length ; q++){
				arrCheckLuna[q]= new BRCheckButton(getContext(), CSStr.gArrSPclLuar[q]);
				arrCheckLuna[q].setId(q);
				arrCheckLuna[q].setOnCheckListener(this);
				arrCheckLuna[q].setCheckBoxImage(R.drawable.radio_on, R.drawable.radio_off);
				
				m_layoutBody.addView(arrCheckLuna[q], new LinearParam(-1, CSSize.MonthBtnHeight,0,0,0,0));
			}
			
		}

		@Override
		public void onCheck(BRCheckButton target, boolean isCheck) {
			int nValue;
			// Button id to flag: 0 gives LUNAR7, 1 gives LUNAR15, any other gives LUNAR1.
			nValue= target.getId()==0?ID_SPCL_LUNAR7:target.getId()==1?ID_SPCL_LUNAR15:ID_SPCL_LUNAR1;
			
			m_pickerSpecial.setLunarText(nValue);
			m_pickerSpecial.checkAll();
			hide();
		}
		
		@Override
		public void show(){
			// Boxes are cleared on each open, so no earlier choice appears selected.
			super.show();
			
			for(int q=0 ; q<CSStr.gArrSPclLuar.length ; q++)
				arrCheckLuna[q].setCheck(false);
			
			
		}
	}
	/**
	 * Edits the calendar special-day flags. Row 0 toggles all rows, row 1 holidays, row 2 opens
	 * the lunar sub-popup, rows 3 and 4 the 24 terms and other days. The confirm button rebuilds
	 * CSHeader.gCalSpecial from the boxes and saves it.
	 */
	class SpecialPopup extends CommonTopLayout implements BRCheckButton.OnCheckListener, View.OnClickListener{
		BRButton btnConfirm;
		int nLunarTmp;
		BRCheckButton[]  arrCheckAll;
		public SpecialPopup() {
			super(SettingsView.this.getContext(), CSSize.SettingSpecialPopupW, CSSize.SettingSpecialPopupH);
			setTitle(CSStr.ID_CAL_SPECIAL);
			
			m_layoutBody.setPadding(CSSize.padding20, 0);
			
			View view= new View(getContext());
			view.setBackgroundColor(CSHeader.ColorLine_g);
			m_layoutBase.addView(view, 1, new LinearParam(-1, CSSize.HeaderLineSize));
			
			arrCheckAll= new BRCheckButton[CSStr.gArrSPecial.length];
			for(int q=0 ; q<CSStr.gArrSPecial.length ; q++){
				arrCheckAll[q]= new BRCheckButton(getContext(), CSStr.gArrSPecial[q]);
				
				arrCheckAll[q].setId(q);
				arrCheckAll[q].setOnCheckListener(this);
				
				m_layoutBody.addView(arrCheckAll[q], new LinearParam(-1, CSSize.MonthBtnHeight,0,0,0,0,0,0));
			}				
			// Rows 3 and 4 are hidden unless the holiday country is KR; checkAll skips hidden rows
			// and onClick ignores them.
			if(CSHeader.gContryHoli!=CSHeader.ID_HOLI_KR){
				arrCheckAll[3].setVisibility(GONE);
				arrCheckAll[4].setVisibility(GONE);
			}
			btnConfirm= CreateUtil.createButton(getContext(), CSStr.ID_CONFIRN, Gravity.CENTER, CSHeader.CTextBlack, this);
			btnConfirm.setBackground(DrawUtil.getRectBorder(0, 0xFFAAAAAA, 1, 2));
			m_layoutBody.addView(CreateUtil.createDummyView(getContext(), true, 1, 0));
			m_layoutBody.addView(btnConfirm, new LinearParam(-1, CSSize.MonthBtnHeight, 0,80,0,CSSize.padding10,0,0));
			
		}
		@Override
		public void onCheck(BRCheckButton target, boolean isCheck) {
			// Row 0 sets every row to its own state; when checked, it then runs the row-2 case so
			// the lunar choice is asked for.
			switch (target.getId()) {
			case 0:
				for(int q=0 ; q<CSStr.gArrSPecial.length ; q++)
					arrCheckAll[q].setCheck(isCheck);
				if(isCheck){
					onCheck(arrCheckAll[2], true);
				}
				break;
			case 2:
				// Row 2 cannot be checked directly: it is unchecked and the lunar popup opens, and
				// setLunarText checks it once a lunar option is picked. Unchecking restores the
				// default caption.
				if(isCheck){
					arrCheckAll[2].setCheck(false);
					if(m_pickerSpclLunar==null){
						m_pickerSpclLunar= new SpclLunarPopup();
						SettingsView.this.addView(m_pickerSpclLunar, LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
					}
					m_pickerSpclLunar.show();
				}else{
					
					arrCheckAll[2].setText(CSStr.gArrSPecial[2]);
				}
				break;

			default:
				break;
			}
			// Runs after every change so row 0 stays checked only while the visible rows from 1 to
			// the end are all checked.
			checkAll();
		}
		/**
		 * Records the chosen lunar flag for onClick, checks row 2 and shows the flag's name in its
		 * caption with commas removed.
		 */
		public void setLunarText(int nValue){
			nLunarTmp= nValue;
			arrCheckAll[2].setCheck(true);
			arrCheckAll[2].setText(CSHeader.getSpecialString(nValue).replace(",", ""));
		}
		
		/**
		 * Starts at row 1 and stops at the first visible unchecked row. Example with rows 3 and 4
		 * hidden: rows 1 and 2 checked make row 0 checked.
		 */
		public void checkAll() {
			boolean bContinue;
			int q;
			for(q=1,bContinue=true ; q<arrCheckAll.length ; q++){
				if(arrCheckAll[q].getVisibility()!=GONE&&!arrCheckAll[q].isCheck()){
					bContinue= false;
					break;
				}
					
			}
			arrCheckAll[0].setCheck(bContinue);
		}
		@Override
		public void show(){
			super.show();
			// All boxes are cleared first and then set from the saved flags. When several lunar
			// bits are present, the last setLunarText call wins
			// (LUNAR15 over LUNAR7 over LUNAR1).
			for(int q=0 ; q<CSStr.gArrSPecial.length ; q++)
				arrCheckAll[q].setCheck(false);
			arrCheckAll[2].setText(CSStr.gArrSPecial[2]);
			nLunarTmp=0;
			// Equality is tested, so only a value of exactly ID_SPCL_NOT clears everything here;
			// other values are read bit by bit.
			if(CSHeader.gCalSpecial==ID_SPCL_NOT){
				for(int q=0 ; q<CSStr.gArrSPecial.length ; q++)
					arrCheckAll[q].setCheck(false);
			}else{

				if((CSHeader.gCalSpecial&ID_SPCL_HOLI)>0){
					arrCheckAll[1].setCheck(true);
				}

				if((CSHeader.gCalSpecial&ID_SPCL_LUNAR1)>0){
					setLunarText(ID_SPCL_LUNAR1);
				}
				if((CSHeader.gCalSpecial&ID_SPCL_LUNAR7)>0){
					setLunarText(ID_SPCL_LUNAR7);
				}
				if((CSHeader.gCalSpecial&ID_SPCL_LUNAR15)>0){
					setLunarText(ID_SPCL_LUNAR15);
				}
				if((CSHeader.gCalSpecial&ID_SPCL_24S)>0)
					arrCheckAll[3].setCheck(true);
				if((CSHeader.gCalSpecial&ID_SPCL_ETC)>0)
					arrCheckAll[4].setCheck(true);
			}
			checkAll();
		}
		@Override
		public void onClick(View v) {
			// Starts from 0 so unchecked rows drop their bits. Example in KR with rows 1 and 3
			// checked and no lunar choice: 0x04|0x08 = 0x0C is saved.
			CSHeader.gCalSpecial=0;
			if(arrCheckAll[1].isCheck()){
				CSHeader.gCalSpecial |= ID_SPCL_HOLI;
			}
			if(arrCheckAll[2].isCheck()&&nLunarTmp!=0){
				CSHeader.gCalSpecial |= nLunarTmp;
			}
			if(CSHeader.gContryHoli==CSHeader.ID_HOLI_KR){
				if(arrCheckAll[3].isCheck()){
					CSHeader.gCalSpecial |= ID_SPCL_24S;
				}
				if(arrCheckAll[4].isCheck()){
					CSHeader.gCalSpecial |= ID_SPCL_ETC;
				}
			}
			
			// The text key is emptied and the flags saved as an int in KEY_SET_SPECIAL, committed
			// before the row label is refreshed.
			CSDataCtrl.getPFC().setString("KEY_CAL_SPECIAL","");
			CSDataCtrl.getPFC().setInt("KEY_SET_SPECIAL", CSHeader.gCalSpecial);
			CSDataCtrl.getPFC().commit();
			
			
			m_labelSpecial.setText(CSHeader.getSpecialString(CSHeader.gCalSpecial));
			hide();
		}
		
	}
	@Override
	public void onCheck(BRCheckButton target, boolean isCheck) {
			
	
	}
	
	/**
	 * Callbacks to the hosting screen: close with the refresh flag, open the category screen, or
	 * open the password screen (0 when enabling, 1 when modifying).
	 */
	public interface OnSettingsListListener {
		public void onCloseSettings(boolean isRefresh);
		public void onShowAddKindFromSettings(int type);
		public void onShowPasswordFromSettings(int type);
	}
	/**
	 * Forwards a category save from the add-kind popup to the main window.
	 */
	@Override
	public void onSaveAddKind(int type) {
		App.getMainActivity().getMainWindow().onSaveAddKind(type);
		
	}
	/**
	 * Commits pending preference changes, then re-applies the tab options.
	 */
	@Override
	public void onTabbarChanged(BRTabbar target, int curID) {
		CSDataCtrl.getPFC(getContext()).commit();
		setTabOption();
		
	}
	
	/**
	 * Compares the arguments in reverse, giving descending order by text.
	 */
	static class AscSearchCompare implements Comparator<ListInfo> {
		@Override
		public int compare(ListInfo lhs, ListInfo rhs) {
			return rhs.text.compareTo(lhs.text);
		}
	}
	
}
