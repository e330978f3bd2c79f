/*
 * Builds one horizontal row: a gray title label that takes the remaining width, followed by parts
 * chosen by a type code. The type decides what follows the title: one value label, two value
 * labels, two labels with a tilde between them, a toggle, a delete button or a menu button. Any
 * unrecognised code falls back to the single value label. The created views are left in public
 * fields for the caller to fill and wire up; fields for parts the type did not create stay null.
 */
package com.talbetec.BRClass.control;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.app.common.CSHeader;
import com.talbetec.app.common.CSSize;
import com.talbetec.app.common.CSTheme;
import com.jaldalor.cstandard.R;

public class BRRowLabel extends BRLinear {

	/**
	 * Type codes read by init; each decides which public fields get created.
	 */
	public static final int TYPE_LABEL = 0;
	public static final int TYPE_TOGGLE = 1;
	public static final int TYPE_DELETE = 2;
	public static final int TYPE_LABEL2 = 3;
	public static final int TYPE_LABEL2_T = 4;
	public static final int TYPE_MENU = 5;
	
	public BRLabel label;
	public BRLabel label2;
	public BRLabel title;
	public BRToggleBtn toggle;
	public BRButton delete;
	public BRButton menu;
			
	/**
	 * Defaults to TYPE_LABEL: a title plus one value label.
	 */
	public BRRowLabel(Context context, String strTitle) {
		super(context);
		this.setOrientation(LinearLayout.HORIZONTAL);
		init(strTitle, TYPE_LABEL);
	}

	
	
	public BRRowLabel(Context context, String strTitle, int type) {
		super(context);
		this.setOrientation(LinearLayout.HORIZONTAL);
		init(strTitle, type);
	}
	
	/**
	 * Calling init again on an existing row adds a second set of views, since it never removes
	 * earlier children.
	 */
	public void init(String strTitle, int type){
		title = CreateUtil.createLabel(getContext(), strTitle, 19, 15, CSHeader.CTextGray);
		title.setPadding(0, CSSize.padding10, 0, 0);
		// Zero width with weight 1 lets the title take whatever width the views after it leave.
		this.addView(title, new LinearParam(0, LayoutParams.MATCH_PARENT, 1));
		this.setGravity(Gravity.CENTER_VERTICAL);
		
		if(type == TYPE_TOGGLE){
			toggle = new BRToggleBtn(getContext());
			// Toggle, value labels and the default label share the same themed label background.
			toggle.setBackgroundResource(CSTheme.getImg(CSTheme.ImageID.ID_LABEL_BG));
			toggle.setPadding(0, 0, CSSize.padding10, 0);
			toggle.setTextColor(CSHeader.CTextDGray);
			this.addView(toggle, new LinearParam(LayoutParams.WRAP_CONTENT, -1, 0,
					CSSize.padding15, 0, CSSize.padding10));
		}else if(type == TYPE_LABEL2){
			label = CreateUtil.createLabel(getContext(), 21, 15, CSHeader.CTextDGray);
			label.setBackgroundResource(CSTheme.getImg(CSTheme.ImageID.ID_LABEL_BG));
			label.setPadding(0, 0, CSSize.padding10, 0);
			this.addView(label, new LinearParam(BRSizeDefine.RowLabelCW, LayoutParams.MATCH_PARENT, 0,
					CSSize.padding15, CSSize.padding10, CSSize.padding10));
			
			label2 = CreateUtil.createLabel(getContext(), 21, 15, CSHeader.CTextDGray);
			label2.setBackgroundResource(CSTheme.getImg(CSTheme.ImageID.ID_LABEL_BG));
			label2.setPadding(0, 0, CSSize.padding10, 0);
			this.addView(label2, new LinearParam(BRSizeDefine.RowLabelCW, LayoutParams.MATCH_PARENT, 0,
					CSSize.padding15, 0, CSSize.padding10));	
		}else if(type == TYPE_LABEL2_T){
			label = CreateUtil.createLabel(getContext(), 21, 15, CSHeader.CTextDGray);
			label.setBackgroundResource(CSTheme.getImg(CSTheme.ImageID.ID_LABEL_BG));
			label.setPadding(0, 0, CSSize.padding10, 0);
			this.addView(label, new LinearParam(BRSizeDefine.RowLabelCW2, LayoutParams.MATCH_PARENT, 0,
					CSSize.padding15, CSSize.padding10, CSSize.padding10));
			
			// A tilde label, not kept in any field, sits between the two value labels.
			this.addView(CreateUtil.createLabel(getContext(), "~", 17, 15, CSHeader.CTextDGray), new LinearParam(			
					LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
					CSSize.padding15, CSSize.padding15, CSSize.padding15, CSSize.padding10));
			
			label2 = CreateUtil.createLabel(getContext(), 21, 15, CSHeader.CTextDGray);
			label2.setBackgroundResource(CSTheme.getImg(CSTheme.ImageID.ID_LABEL_BG));
			label2.setPadding(0, 0, CSSize.padding10, 0);
			this.addView(label2, new LinearParam(BRSizeDefine.RowLabelCW2, LayoutParams.MATCH_PARENT, 0,
					CSSize.padding15, 0, CSSize.padding10));	
		}else if(type == TYPE_DELETE){
			// Square button sized by RowLabelDE; the caller reaches it through the delete field.
			delete = CreateUtil.createButton(getContext(), R.drawable.circle_delete, null);
			this.addView(delete, new LinearParam(BRSizeDefine.RowLabelDE, BRSizeDefine.RowLabelDE, 0, 
					Gravity.CENTER, 0, CSSize.padding15, 0, CSSize.padding12));	
		}else if(type == TYPE_MENU){
			// Same layout as the delete button, but sized by ListCellDHeight3.
			menu = CreateUtil.createButton(getContext(), R.drawable.btn_detail_g, null);
			this.addView(menu, new LinearParam(CSSize.ListCellDHeight3, CSSize.ListCellDHeight3, 0, 
					Gravity.CENTER, 0, CSSize.padding15, 0, CSSize.padding12));	
		}else{
			// Default branch for TYPE_LABEL and any unrecognised code.
			label = CreateUtil.createLabel(getContext(), 21, 15, CSHeader.CTextDGray);
			label.setBackgroundResource(CSTheme.getImg(CSTheme.ImageID.ID_LABEL_BG));
			label.setPadding(0, 0, CSSize.padding10, 0);
			this.addView(label, new LinearParam(BRSizeDefine.RowLabelCW, LayoutParams.MATCH_PARENT, 0,
					CSSize.padding15, 0, CSSize.padding10));
		}
	}
}
