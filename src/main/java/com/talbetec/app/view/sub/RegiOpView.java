/*
 * Popup that offers two choices through a pair of image buttons acting as radio buttons and saves
 * the one picked. show() restores the stored choice from the KEY_REGI_OP_C preference by clicking
 * the matching button, onClick swaps images and tags, and the complete button hides the popup,
 * stores "0" or "1" and passes it to the listener.
 */
package com.talbetec.app.view.sub;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRInput;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.app.common.CSDataCtrl;
import com.talbetec.app.common.CSHeader;
import com.talbetec.app.common.CSSize;
import com.talbetec.app.common.CSStr;
import com.talbetec.app.common.CSTheme;
import com.jaldalor.cstandard.R;

public class RegiOpView extends CommonTopLayout
	implements View.OnClickListener
{
	//================================================
	//Variable
	//================================================
	private OnRegiOpViewListener m_listener;
	/**
	 * Its tag is "0" while selected and "-1" otherwise, m_btnPLess carries the opposite, and the
	 * complete handler reads only this one.
	 */
	private BRButton m_btnLine;
	private BRButton m_btnPLess;
	private BRButton m_btnComplete;
	
	//Interface
	public interface OnRegiOpViewListener
	{
		public void onCloseRegiOpView(String a_sColor);
	}
	
	public RegiOpView(Context context, OnRegiOpViewListener a_listener) 
	{
		super(context, CSSize.CategoryPopupW, CSSize.CategoryPopupH);
		
		m_listener = a_listener;
		
		createControl();
	}

	private void createControl()
	{
		int padding15 = CSSize.padding15;
		
		setBackgroundColor(CSHeader.getPopupHideColor());
		
		setTitle(CSStr.ID_REGI_OPTION);
		
		int nLineColor = CSTheme.getColor(CSTheme.ColorID.ID_COLOR_LINE);
		
		View vLine = new View(getContext());
		vLine.setBackgroundColor(nLineColor);
		// Inserted at child index 1 of m_layoutBase, so the divider sits after its first child
		// rather than at the end.
		m_layoutBase.addView(vLine, 1, new LinearParam(ViewGroup.LayoutParams.MATCH_PARENT, CSSize.HeaderLineSize));
		
		BRLinear layoutLine = new BRLinear(getContext());
		m_btnLine = CreateUtil.createButton(getContext(), R.drawable.radio_on, this);
		m_btnPLess = CreateUtil.createButton(getContext(), R.drawable.radio_off, this);
		
		BRLinear layoutColor = new BRLinear(getContext());
		// The multi-line field is disabled, so it only displays, beside a bordered square in the
		// middle row.
		BRInput edit= new NoteEditText(getContext());
		edit.setTextSize(16);
		edit.setBackgroundColor(Color.TRANSPARENT);
		edit.setLineSpacing(CSSize.RegistTextSpace, 1);
		edit.setTextColor(CSHeader.getTextNormalColor());
		edit.setTypeReturnKey(0);
		edit.setSingleLine(false);
		edit.setGravity(Gravity.LEFT | Gravity.TOP);
		edit.setEnable(false);
		
		View vColor = new View(getContext());
		edit.setLineSpacing(CSSize.RegistTextSpace, 1);
		vColor.setBackground(DrawUtil.getRectBorder(Color.TRANSPARENT, 0xFF666666, 1));
		
		BRLinear layoutExp = new BRLinear(getContext());
		//옵션 설명 text
		BRLabel lbLine = CreateUtil.createLabel(getContext(), CSStr.ID_REGI_OP_LINE, Gravity.CENTER, 16, CSHeader.CTextDGray);
		BRLabel lbPless = CreateUtil.createLabel(getContext(), CSStr.ID_REGI_OP_PLESS, Gravity.CENTER, 16, CSHeader.CTextDGray);
		
		// Three rows go into m_layoutBody: the two buttons, the field with the square, and their
		// captions.
		m_layoutBody.addView(layoutLine, new LinearParam(ViewGroup.LayoutParams.MATCH_PARENT, CSSize.CommonCellHeight, 0, CSSize.padding30, 0, 0));
		m_layoutBody.addView(layoutColor, new LinearParam(ViewGroup.LayoutParams.MATCH_PARENT, CSSize.RegistColorW, 0, padding15, 0, padding15));
		m_layoutBody.addView(layoutExp, new LinearParam(ViewGroup.LayoutParams.MATCH_PARENT, CSSize.CommonCellHeight, 0, 0, 0, CSSize.padding30));
		
		// Spacer arguments 100, 150, 100 in the same order as the caption row keep each caption
		// under its button.
		layoutLine.addView(CreateUtil.createDummyView(getContext(), false, 100));
		layoutLine.addView(m_btnLine, new LinearParam(CSSize.BtnImgSize2, CSSize.BtnImgSize2, 0, Gravity.CENTER_VERTICAL));
		layoutLine.addView(CreateUtil.createDummyView(getContext(), false, 150));
		layoutLine.addView(m_btnPLess, new LinearParam(CSSize.BtnImgSize2, CSSize.BtnImgSize2, 0, Gravity.CENTER_VERTICAL));
		layoutLine.addView(CreateUtil.createDummyView(getContext(), false, 100));
		
		layoutColor.addView(CreateUtil.createDummyView(getContext(), false, 1));
		layoutColor.addView(edit, new LinearParam(CSSize.RegistColorW, CSSize.RegistColorW, 0, Gravity.CENTER_VERTICAL));
		layoutColor.addView(CreateUtil.createDummyView(getContext(), false, 1));
		layoutColor.addView(vColor, new LinearParam(CSSize.RegistColorW, CSSize.RegistColorW, 0, Gravity.CENTER_VERTICAL));
		layoutColor.addView(CreateUtil.createDummyView(getContext(), false, 1));

		layoutExp.addView(CreateUtil.createDummyView(getContext(), false, 100));
		layoutExp.addView(lbLine, new LinearParam(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, Gravity.CENTER));
		layoutExp.addView(CreateUtil.createDummyView(getContext(), false, 150));
		layoutExp.addView(lbPless, new LinearParam(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, Gravity.CENTER));
		layoutExp.addView(CreateUtil.createDummyView(getContext(), false, 100));
		
		m_btnComplete = CreateUtil.createButton(getContext(), CSStr.ID_COMPLETE, 16, CSTheme.getColor(CSTheme.ColorID.ID_COLOR_TEXT), this);
		m_btnComplete.setBackground(DrawUtil.getRectBorder(0, CSHeader.CTextLLGray, 2, 2));
		m_btnComplete.setOnClickListener(this);
		// Added to m_layoutBase after the body, outside the three rows.
		m_layoutBase.addView(m_btnComplete, new LinearParam(ViewGroup.LayoutParams.MATCH_PARENT, CSSize.TableSetCellH));
	}
	
	@Override
	public void show()
	{
		super.show();
		
		
		// A missing preference reads as "0" and selects the first button, any other value the
		// second; callOnClick runs onClick, which also sets the tags the complete button reads.
		if(CSDataCtrl.getPFC().getString("KEY_REGI_OP_C", "0").equals("0"))
		{
			m_btnLine.callOnClick();
		}
		else
		{
			m_btnPLess.callOnClick();
		}
	}

	@Override
	public void onClick(View v) 
	{
		if(v.equals(m_btnLine))
		{
			m_btnLine.setBackImageForBug(R.drawable.radio_on);
			m_btnPLess.setBackImageForBug(R.drawable.radio_off);
			m_btnLine.setTag("0");
			m_btnPLess.setTag("-1");
		}
		else if(v.equals(m_btnPLess))
		{
			m_btnLine.setBackImageForBug(R.drawable.radio_off);
			m_btnPLess.setBackImageForBug(R.drawable.radio_on);
			m_btnLine.setTag("-1");
			m_btnPLess.setTag("0");
		}
		else if(v.equals(m_btnComplete))
		{
			hide();
			
			String sColor = "0";
			
			// Tags are set only in onClick, so this relies on show() having clicked one of the
			// buttons first.
			if(m_btnLine.getTag().equals("0"))
				sColor = "0";
			else
				sColor = "1";
			
			// Written and committed before the listener runs, so a listener reading the preference
			// sees the new choice.
			CSDataCtrl.getPFC().setString("KEY_REGI_OP_C", sColor);
			CSDataCtrl.getPFC().commit();
			
			m_listener.onCloseRegiOpView(sColor);
		}
	}
	
}
