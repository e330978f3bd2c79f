/*
 * Builds a category picker popup: a frame filled with the popup hide color, with a centered
 * vertical panel holding a scrolling list of category rows and an add button below it. Either
 * setComboListData variant fills the list: one makes plain text rows, the other makes rows with a
 * color circle beside the text. Each clickable child gets an id that encodes its row, and onClick
 * decodes that id into a single callback on the listener. create must run first, so both
 * constructors call it before any list data is set.
 */
package com.talbetec.app.view.sub;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ScrollView;

import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRLabel;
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
import com.jaldalor.cstandard.R;

import java.util.ArrayList;

public class CatePicker extends BRFrame implements View.OnClickListener {
	/**
	 * The index is a row position, or BTN_ID_CATE_ADD_BTN for the add button. categoryText is the
	 * row text, or SELECT_COLOR when a color circle was tapped, or null for the add button. color
	 * is the row's color string or null.
	 */
	public static interface OnCatePickerListener{
		public void onCateSelected(int index,final String categoryText,final String color);
	}
	private OnCatePickerListener m_listener;
	private BRLinear layoutBase;
	private BRLinear layoutCate;
	public CatePicker(Context context,final OnCatePickerListener listener) {
		super(context);
		m_listener = listener;
		// Without explicit limits the panel uses CSSize.CategoryPopupW by CSSize.CategoryPopupH.
		create(CSSize.CategoryPopupW,CSSize.CategoryPopupH);
	}
	public CatePicker(Context context,final OnCatePickerListener listener,int maxWidth,int maxHeight) {
		super(context);
		m_listener = listener;
		create(maxWidth,maxHeight);
	}

	public void create(int maxWidth,int maxHeight){
		// A clickable frame consumes touches, so views lying under the popup do not receive them.
		setClickable(true);
		setBackgroundColor(CSHeader.getPopupHideColor());
		
		layoutBase = new BRLinear(getContext());
		layoutBase.setOrientation(BRLinear.VERTICAL);
		layoutBase.setBackground(CSTheme.getDrawable(CSTheme.DrawID.ID_POPUP_BG));
		addView(layoutBase,new FrameParam(0,
				0,
				0,
				0, 
				maxWidth,
				maxHeight,
				Gravity.CENTER));
		
		ScrollView scrollView = new ScrollView(getContext());
		layoutCate = new BRLinear(getContext(),BRLinear.VERTICAL);
		// Height 0 with weight 1 lets the scroll area take whatever height the add button leaves;
		// after hideAddBtn it gets the whole panel.
		layoutBase.addView(scrollView,new LinearParam(LinearParam.MATCH_PARENT,0,1));
		scrollView.addView(layoutCate,LinearParam.MATCH_PARENT,LinearParam.MATCH_PARENT);

		// theme 2 uses the dark variant of the add button
		btnCateAdd =CreateUtil.createButton(getContext(),(CSTheme.gTheme == CSTheme.THEME_DARK) ? R.drawable.btn_combo_add_d : R.drawable.btn_combo_add,this);
		layoutBase.addView(btnCateAdd,LinearParam.MATCH_PARENT,CSSize.ComboCellHeight);
	}
	
	private CateButtn []arrCateBtn;
	public static final int COLOR_ID= 1000;
	public static final String SELECT_COLOR= "SELECT_COLOR";
	private ArrayList<String> listData,listColor;
	/**
	 * Plain rows use their position as id and clear listColor, so a click on any of them reports a
	 * null color.
	 */
	public void setComboListData(final ArrayList<String> list){
		listData = list;
		listColor = null;
		layoutCate.removeAllViews();
		for (int i = 0; i < list.size(); i++) {
			BRLabel btnCell = CreateUtil.createLabel(getContext(), list.get(i), Gravity.CENTER, 15, CSHeader.getTextNormalColor(CSHeader.CTextGray));
			btnCell.setOnClickListener(this);
			btnCell.setId(i);
			btnCell.setBackground(DrawUtil.getRectBorder(Color.TRANSPARENT, Color.LTGRAY, 1, 8));
			layoutCate.addView(btnCell,
					LinearParam.MATCH_PARENT, 
					CSSize.ComboCellHeight);
		}
	}

	/**
	 * Colored rows give the text label id i and the circle id i + COLOR_ID, so onClick can tell
	 * which part was tapped.
	 */
	public void setComboListData(final ArrayList<String> listCate,final ArrayList<String> listColor){
		listData = listCate;
		this.listColor= listColor;
		layoutCate.removeAllViews();
		if(arrCateBtn!=null){
			for (int i = 0; i < arrCateBtn.length; i++) {
				arrCateBtn[i] = null;
			}
		}
		arrCateBtn = null;
		arrCateBtn = new CateButtn[listCate.size()];
		for (int i = 0; i < listCate.size(); i++) {
			arrCateBtn[i] = new CateButtn(getContext());

			arrCateBtn[i].text.setText(listCate.get(i));
			arrCateBtn[i].text.setOnClickListener(this);
			arrCateBtn[i].text.setId(i);
			
			// A listColor shorter than listCate, or an empty entry, gets the dotted placeholder
			// circle instead of a filled one.
			if(listColor.size()>i && !CSHeader.isEmpty(listColor.get(i))){
				// The stored color has no alpha, so FF is prefixed before BRUtil.dec converts it.
				int color = BRUtil.dec("FF" + listColor.get(i));
				arrCateBtn[i].color.setBackground(DrawUtil.getCircleBorder(color,Color.TRANSPARENT,Color.TRANSPARENT));
				// A white circle gets dark gray text so the label on it stays readable; every
				// other color gets white text.
				if("FFFFFF".equals(listColor.get(i))){
					arrCateBtn[i].color.setTextColor(CSHeader.CTextDGray);
				}else{
					arrCateBtn[i].color.setTextColor(CSHeader.CTextWhite);
				}
			}else{
				arrCateBtn[i].color.setBackgroundResource((CSTheme.gTheme == CSTheme.THEME_DARK) ?R.drawable.img_circle_doted_d: R.drawable.img_circle_doted);
				arrCateBtn[i].color.setTextColor(CSHeader.getTextNormalColor(CSHeader.CTextGray));
			}
			arrCateBtn[i].color.setOnClickListener(this);
			// Example: row 3's circle gets id 1003, and onClick subtracts COLOR_ID to report index
			// 3 with SELECT_COLOR.
			arrCateBtn[i].color.setId(i+COLOR_ID);
			arrCateBtn[i].setBackground(DrawUtil.getRectBorder(Color.TRANSPARENT, Color.LTGRAY, 1, 8));
			layoutCate.addView(arrCateBtn[i],
					LinearParam.MATCH_PARENT, 
					CSSize.ComboCellHeight);
		}
	}
	
	/**
	 * One colored row: the label has weight 1 and fills the width that the fixed RegistColorGap
	 * square button does not use.
	 */
	class CateButtn extends BRLinear{
		BRLabel text = CreateUtil.createLabel(getContext(), "", Gravity.CENTER, 15, CSHeader.getTextNormalColor(CSHeader.CTextGray));
		BRButton color = CreateUtil.createButton(getContext(),CSStr.ID_REG_COLOR2,13, 0,null);
		
		public CateButtn(Context con){
			super(con);
			addView(text,new LinearParam(0,
					LinearParam.MATCH_PARENT,
					1,
					CSSize.padding40,
					0,0,0));
			addView(color,new LinearParam(
					CSSize.RegistColorGap,
					CSSize.RegistColorGap,
					0,
					Gravity.CENTER_VERTICAL,
					0,0,CSSize.padding10,0));
		}
	}
	
	private BRButton btnCateAdd;
	
	public static final int BTN_ID_CATE_ADD_BTN=9933222;
	/**
	 * GONE rather than INVISIBLE, so the scroll area grows into the freed height.
	 */
	public void hideAddBtn(){
		btnCateAdd.setVisibility(View.GONE);
	}

	/**
	 * The add button is tested before the id ranges, so whatever id it carries is never read as a
	 * row or circle id.
	 */
	@Override
	public void onClick(View v) {
		if(v.equals(btnCateAdd)){
			m_listener.onCateSelected(BTN_ID_CATE_ADD_BTN,null,null);
		}else if(v.getId() >= COLOR_ID){
			m_listener.onCateSelected(v.getId()-COLOR_ID,SELECT_COLOR,null);
		}else if(v.getId() >= 0){
			// The color is reported only when a color list exists and has an entry at this
			// position.
			m_listener.onCateSelected(v.getId(),
					listData.get(v.getId()),
					listColor !=null && listColor.size()>v.getId()?
							listColor.get(v.getId()):null);
		}
	}
}
