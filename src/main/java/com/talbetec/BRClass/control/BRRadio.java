/*
 * Lays out a row or column of BRCheckButton children and keeps them in either single-choice
 * (radio) or multi-choice (check) selection. setInitValue must run first: it builds the buttons,
 * the per-button enable flags and the selection state that the other methods read. Taps arrive
 * through onCheck, which updates the selection via setSelectBtnIndex or setUnSelectBtnIndex and
 * then notifies the OnRadioBtnListener. Most state changes end in setViewBtn, which repaints check
 * marks, text colour and size, and enabled state from the stored fields.
 */
package com.talbetec.BRClass.control;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.talbetec.BRClass.common.BRColor;
import com.jaldalor.cstandard.R;

import java.util.ArrayList;

public class BRRadio extends LinearLayout implements BRCheckButton.OnCheckListener{
	/**
	 * Orientation codes for setTypeDirect; any value other than TYPE_RADIO_VERTICAL is laid out
	 * horizontally.
	 */
	public static final int TYPE_RADIO_VERTICAL = 0;
	public static final int TYPE_RADIO_HORIZONTAL = 1;
	
	/**
	 * Selection modes for setTypeSelect; setViewBtn treats any value other than TYPE_SELECT_RADIO
	 * as check mode, while setSelectBtnIndex treats any value other than TYPE_SELECT_CHECK as
	 * radio mode.
	 */
	public static final int TYPE_SELECT_RADIO = 0;
	public static final int TYPE_SELECT_CHECK = 1;
	
	private OnRadioBtnListener m_ListenerRadio;
	
	private BRCheckButton[] m_arrButtons;
	private String[] m_arrBtnTitle;//名称
	private boolean[] m_arrEnable;
	
	/**
	 * Also updated in check mode to the last index passed to setSelectBtnIndex, so
	 * getSelectedIndex returns the most recent pick there.
	 */
	private int m_nSelectBtn;//只有在单选的时候有效
	/**
	 * Indices in insertion order, oldest first; setSelectBtnIndex evicts from the front once
	 * m_nSelectMaxCnt is reached.
	 */
	private ArrayList<Integer> m_arrSelCheckBtn;//多选的时候有效
	/**
	 * When true, the selected radio button is disabled so tapping it again does nothing; when
	 * false, onCheck reselects it instead of clearing it.
	 */
	private boolean m_isProtect;//是否保护
	private boolean m_isEnable;//按钮是否可用
	private int m_nSelectMaxCnt;//多选的时候选择的个数
	private int m_nTypeSelect;// 单选 多选
	private int m_nBtnTotalCnt;//按钮总个数
	
	private int m_nTextSize = 14;
	private int m_nSelTextSize = 14;
	private int m_nTextColor = BRColor.Black;
	private int m_nSelTextColor = BRColor.Black;
	
	//图片
	private int[] m_arrImgOn = null;
	/**
	 * Parallel to m_arrButtons: entry i is the unchecked image of button i, and the on array holds
	 * the checked image.
	 */
	private int[] m_arrImgOff = null;
	
	public interface OnRadioBtnListener {
		public void onRadioChanged(BRRadio radioGroup, int index, boolean isCheck);
	}

	public void setOnRadioListener(OnRadioBtnListener listener){
		m_ListenerRadio = listener;
	}
	
	/**
	 * Leaves the control empty; setInitValue must be called before any method that touches
	 * m_arrButtons or m_arrEnable.
	 */
	public BRRadio(Context context) {
		super(context);
	}
	
	public BRRadio(Context context, AttributeSet attrs) {
		super(context, attrs);
	}	
		
	public BRRadio(Context context, String[] arrName) {
		super(context);
		setInitValue(arrName);
	}

	/**
	 * Resets enable flags, selection, mode (radio), orientation (horizontal) and the max count of
	 * 1, then rebuilds every button. Image arrays set earlier are kept while they have at least
	 * arrName.length entries; shorter ones are replaced by the default images.
	 */
	public void setInitValue(String[] arrName){
		m_arrBtnTitle = arrName;
		m_isEnable = true;
		m_isProtect = true;
		
		// Drops buttons from an earlier call so that calling setInitValue again does not stack a
		// second set.
		removeAllViews();
		this.setGravity(Gravity.CENTER_VERTICAL);
		m_nBtnTotalCnt = arrName.length;
		m_arrButtons = new BRCheckButton[m_nBtnTotalCnt];
		m_arrEnable = new boolean[m_arrButtons.length];
		for(int i=0; i<m_arrEnable.length; i++)
			m_arrEnable[i] = true;
		
		//디폴트 이미지 설정
		if(m_arrImgOn == null || m_arrImgOn.length < m_arrBtnTitle.length){
			m_arrImgOn = new int[m_arrBtnTitle.length];
			for(int i=0; i<m_arrImgOn.length; i++)
				m_arrImgOn[i] = R.drawable.check_on_g;
		}
		if(m_arrImgOff == null || m_arrImgOff.length < m_arrBtnTitle.length){
			m_arrImgOff = new int[m_arrBtnTitle.length];
			for(int i=0; i<m_arrImgOff.length; i++)
				m_arrImgOff[i] = R.drawable.check_off_g;
		}
				
		// The images must be ready before this loop because each new button receives entry i of
		// both arrays.
		for (int i = 0 ; i < m_nBtnTotalCnt; i++) {
			BRCheckButton btn = createButton(i);
			m_arrButtons[i] = btn;
			btn.setCheckBoxImage(m_arrImgOn[i], m_arrImgOff[i]);
 			this.addView(btn);
		}
		
		//Default
		setTypeDirect(TYPE_RADIO_HORIZONTAL);
		// Selection starts at the first button.
		m_nSelectBtn = 0;
		
		m_arrSelCheckBtn = new ArrayList<Integer>();
		m_arrSelCheckBtn.clear();
		
		m_nTypeSelect = TYPE_SELECT_RADIO;
		
		
		m_nSelectMaxCnt = 1; //TYPE_SELECT_CHECK 일 때 다중선택할 경우 최대 선택갯수를 정한다.
		
		// Repaint last, once all fields above are set: button 0 shows checked and, with protection
		// on, disabled.
		initBtnImage();
		setViewBtn();
	}
	
	/**
	 * Array sizes come from m_arrButtons, so this needs setInitValue to have run first.
	 */
	public void setImageRadio(int nImgOn, int nImgOff){
		m_arrImgOn = new int[m_arrButtons.length];
		for(int i=0; i<m_arrImgOn.length; i++)
			m_arrImgOn[i] = nImgOn;
		m_arrImgOff = new int[m_arrButtons.length];
		for(int i=0; i<m_arrImgOff.length; i++)
			m_arrImgOff[i] = nImgOff;
		if(m_arrButtons != null){
			for(int i=0; i<m_arrButtons.length; i++)
				m_arrButtons[i].setCheckBoxImage(m_arrImgOn[i], m_arrImgOff[i]);
		}
	}
	
	/**
	 * Stores the caller's arrays as given; each needs at least one entry per button, and they
	 * survive a later setInitValue with the same or fewer titles.
	 */
	public void setImageRadio(int[] nImgOn, int[] nImgOff){
		m_arrImgOn = nImgOn;
		m_arrImgOff = nImgOff;
		if(m_arrButtons != null){
			for(int i=0; i<m_arrButtons.length; i++)
				m_arrButtons[i].setCheckBoxImage(m_arrImgOn[i], m_arrImgOff[i]);
		}
	}
	
	public void setCheckImageSize(int width, int height){
		if(m_arrButtons != null){
			for(int i=0; i<m_arrButtons.length; i++)
				m_arrButtons[i].setCheckImageSize(width, height);
		}					
	}
	
	/**
	 * Switching mode clears neither selection store; the repaint reads m_nSelectBtn in radio mode
	 * and m_arrSelCheckBtn in check mode.
	 */
	public void setTypeSelect(int type){
		m_nTypeSelect = type;
		initBtnImage();
		setViewBtn();
	}
	
	/**
	 * Needs the buttons to exist, because setBtnLayoutParam edits each button's layout params;
	 * setInitValue calls it after adding them.
	 */
	public void setTypeDirect(int type){
		if(type == TYPE_RADIO_VERTICAL){
			setOrientation(LinearLayout.VERTICAL);
			setBtnLayoutParam(TYPE_RADIO_VERTICAL);
		}else{
			setOrientation(LinearLayout.HORIZONTAL);
			setBtnLayoutParam(TYPE_RADIO_HORIZONTAL);
		}
	}
	
	/**
	 * Changes only the images on the buttons; m_arrImgOn and m_arrImgOff are untouched, so a later
	 * setInitValue puts those back.
	 */
	public void setBackResource(int nOn, int nOff)
	{
		for (int i = 0 ; i < m_nBtnTotalCnt; i++) {
			m_arrButtons[i].setCheckBoxImage(nOn, nOff);
		}
	}
	
	public void setBackDrawable(Drawable nOn, Drawable nOff){
		for (int i = 0 ; i < m_nBtnTotalCnt; i++) {
			m_arrButtons[i].setCheckBoxImage(nOn, nOff);
		}
	}
	
	public void setTextSize(int normalSize, int selectSize){
		m_nTextSize = normalSize;
		m_nSelTextSize = selectSize;
		setViewBtn();
	}
	
	public void setTextColor(int nColor, int nSelectColor){
		m_nTextColor = nColor;
		m_nSelTextColor = nSelectColor;
		setViewBtn();
	}
	
	/**
	 * nLenType needs one entry per button.
	 */
	public void setLabelLenType(int[] nLenType){
		for(int i=0; i<m_nBtnTotalCnt; i++){
			m_arrButtons[i].setTypeLabelLen(nLenType[i]);
		}
	}
	
	private void initBtnImage(){
	}
	
	public void setSelectMaxCnt(int selMaxCnt){//TYPE_SELECT_CHECK 일 때 두개 이상 다중선택할 경우 최대 선택갯수를 정한다.
		m_nSelectMaxCnt = selMaxCnt;
	}
	
	/**
	 * Stores Value[i] as the tag of button i; Value needs at least one entry per button.
	 */
	public void setBtnItem(CharSequence[] Value){
		for(int i=0; i<m_nBtnTotalCnt; i++){
			m_arrButtons[i].setTag(Value[i]);
		}
	}	
	
	public void setClickProtect(boolean isProtect){
		m_isProtect = isProtect;
	}
	
	/**
	 * Weight 1, together with the zero width or height set in setBtnLayoutParam, shares the row or
	 * column evenly. Registering this as the listener routes every tap to onCheck.
	 */
	private BRCheckButton createButton(int i) {
		BRCheckButton btn = new BRCheckButton(getContext());
		LinearLayout.LayoutParams btnParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		btnParam.weight = 1;
		btn.setLayoutParams(btnParam);
		btn.setOnCheckListener(this);
		btn.setText(m_arrBtnTitle[i]);
		
		return btn;
	}
	
	private void setBtnLayoutParam(int type){
		for (int i = 0 ; i < m_nBtnTotalCnt; i++) {
			LinearLayout.LayoutParams param = (LayoutParams) m_arrButtons[i].getLayoutParams();
			if(type == TYPE_RADIO_HORIZONTAL){
				param.width = 0;
				param.height = ViewGroup.LayoutParams.MATCH_PARENT;
			}else{
				param.width = ViewGroup.LayoutParams.MATCH_PARENT;
				param.height = 0;
			}
			m_arrButtons[i].setLayoutParams(param);
		}
	}
	
	/**
	 * In radio mode only m_nSelectBtn is shown checked. A button switched off through m_arrEnable
	 * gets the three-argument setEnabled and keeps its current check state.
	 */
	private void setViewBtn(){
		if(m_nTypeSelect == TYPE_SELECT_RADIO){
			for(int i=0; i<m_nBtnTotalCnt; i++){
				BRCheckButton btn = m_arrButtons[i];
				if(!m_arrEnable[i]){
					btn.setEnabled(false, true, true);
				}else{
					if(i == m_nSelectBtn){
						setCheckView(btn, true);
						// Protected selection is disabled so it cannot be tapped off; when the
						// control is enabled but unprotected, the button is left as it is.
						if(m_isEnable && m_isProtect){
							btn.setEnabled(false, false);
						}else if(!m_isEnable){
							btn.setEnabled(false, true);
						}
					}else{
						setCheckView(btn, false);
						if(m_isEnable){
							btn.setEnabled(true, false);
						}
						else{
							btn.setEnabled(false, true);
						}
					}
				}
			}
		}else{
			// Check mode: a button is checked when its index appears in m_arrSelCheckBtn, and
			// enable state is applied after the check state.
			for(int i=0; i<m_nBtnTotalCnt; i++){
				BRCheckButton btn = m_arrButtons[i];
				boolean isEnableType = false;
				
				for(int j=0; j<m_arrSelCheckBtn.size(); j++){
					if(i == m_arrSelCheckBtn.get(j)){
						setCheckView(btn, true);
						isEnableType = true;
						break;
					}
				}
				if(!isEnableType)
					setCheckView(btn, false);
				
				if(!m_arrEnable[i]){
					btn.setEnabled(false, true, true);
				}else{
					if(m_isEnable){
						btn.setEnabled(true, false);
					}
					else{
						btn.setEnabled(false, true);
					}
				}
			}
		}
	}
	
	/**
	 * Only indices from 0 to the button count minus one match; others are ignored. Example:
	 * setEnabled(false, 1, 5) on three buttons disables button 1 only.
	 */
	public void setEnabled(boolean enable, int... nArrBtn){
		for(int i=0; i<nArrBtn.length; i++){
			for(int j=0; j<m_arrEnable.length; j++){
				if(nArrBtn[i] == j)
					m_arrEnable[j] = enable;
			}
		}
		setViewBtn();
	}
	
	/**
	 * All buttons are set first, then setViewBtn applies the per-button flags and protection on
	 * top.
	 */
	@Override
	public void setEnabled(boolean enabled)
	{
		m_isEnable = enabled;
		for(int i=0; i < m_nBtnTotalCnt; i++){
			m_arrButtons[i].setEnabled(enabled, true);
		}
		setViewBtn();
		super.setEnabled(enabled);
	}
	
	/**
	 * Checked buttons take the selected text colour and size, others the normal ones; setTextSize
	 * and setTextColor rely on the repaint calling this.
	 */
	private void setCheckView(BRCheckButton btn, boolean on){
		btn.setCheck(on);
		if(on){
			btn.setTextColor(m_nSelTextColor);
			btn.setTextSize(m_nSelTextSize);
		}
		else{
			btn.setTextColor(m_nTextColor);
			btn.setTextSize(m_nTextSize);
		}
	}
	
	public void setSelectBtnIndex(int... arrBtnIndex){//설정
		if(arrBtnIndex == null) return;
		
		// Example with max 2 and list [0,1]: adding 3 shifts the list to [1,1], then the end is
		// overwritten to give [1,3].
		if(m_nTypeSelect == TYPE_SELECT_CHECK){
			for(int i=0; i<arrBtnIndex.length; i++){
				if(m_arrSelCheckBtn.size() < m_nSelectMaxCnt){
					m_arrSelCheckBtn.add(arrBtnIndex[i]);
				}else{
					// 가장 오래된 선택을 밀어내고 새 인덱스를 마지막에 넣는다.
					for(int j=0; j<m_arrSelCheckBtn.size()-1; j++){
						m_arrSelCheckBtn.set(j, m_arrSelCheckBtn.get(j+1));
					}
					m_arrSelCheckBtn.set(m_arrSelCheckBtn.size()-1, arrBtnIndex[i]);
					// Trims the list if m_nSelectMaxCnt was lowered after items were added.
					while(m_arrSelCheckBtn.size() > m_nSelectMaxCnt){
						m_arrSelCheckBtn.remove(0);
					}
				}
			}
			m_nSelectBtn = arrBtnIndex[arrBtnIndex.length-1];
		}else{
			// Radio mode keeps only the first index given.
			m_nSelectBtn = arrBtnIndex[0];
		}
		setViewBtn();
	}
	
	/**
	 * Delegates to setSelectBtnIndex, so in check mode the indices are added to the current
	 * selection rather than replacing it.
	 */
	public void setSelArrCheckBtn(int... arrSelBtn){// 다중 선택시 설정
		setSelectBtnIndex(arrSelBtn);
	}
	
	/**
	 * In radio mode this does nothing, not even a repaint.
	 */
	public void setUnSelectBtnIndex(int nUseSelectBtnIdx){//체크 해제
		if(m_nTypeSelect == TYPE_SELECT_CHECK){
			if(m_arrSelCheckBtn.size() <= 0){
				m_arrSelCheckBtn.clear();
			}else{
				for(int i=0; i<m_arrSelCheckBtn.size(); i++){
					if(m_arrSelCheckBtn.get(i) == nUseSelectBtnIdx){
						m_arrSelCheckBtn.remove(i);
					}
				}
			}
			setViewBtn();
		}
	}
	
	/**
	 * Replaces the whole check selection, keeping only the first m_nSelectMaxCnt entries;
	 * m_nSelectBtn is left unchanged.
	 */
	public void setSelArrCheckBtn(ArrayList<Integer> arrSelBtn){// 다중 선택시 입력된 Array(TYPE_SELECT_CHECK만 사용 가능)
		m_arrSelCheckBtn.clear();
		for(int i=0;i<arrSelBtn.size(); i++){
			if(i < m_nSelectMaxCnt)
				m_arrSelCheckBtn.add(arrSelBtn.get(i));
			else
				break;
		}
		setViewBtn();
	}
	
	@Override
	public void onCheck(BRCheckButton button, boolean isCheck) {
		for(int i=0; i < m_nBtnTotalCnt; i++){
			if(m_arrButtons[i].equals(button)){
				// 버튼을 한번 더 눌렀을 때 클릭되도록 함.
				if((m_nTypeSelect == TYPE_SELECT_RADIO && !m_isProtect && m_nSelectBtn == i) || (isCheck)){
					this.setSelectBtnIndex(i);
				}else{
					this.setUnSelectBtnIndex(i);
				}
				// Called after the selection and repaint, with the isCheck value the button
				// reported.
				if(m_ListenerRadio != null)
					m_ListenerRadio.onRadioChanged(this, i, isCheck);
				break;
			}
		}
		
	}
	
	public int getSelectedIndex(){
		return m_nSelectBtn;
	}
	
	
	/**
	 * In check mode this is the title of the index last passed to setSelectBtnIndex, which may
	 * since have been unchecked.
	 */
	public String getSelectedString(){
		return m_arrBtnTitle[m_nSelectBtn];
	}

	/**
	 * Returns the internal list itself, so changes made by the caller alter the selection without
	 * a repaint.
	 */
	public ArrayList<Integer> getSelArrCheckBtn(){
		return m_arrSelCheckBtn;
	}
}
