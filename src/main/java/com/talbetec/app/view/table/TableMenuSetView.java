/*
 * Lets the user choose which tables are displayed through a list of check buttons inside the
 * common top layout. show rebuilds the list from CSDataCtrl's table array on every call, adding an
 * extra first entry for all memos, and restores the checks from the shared CSHeader.gArrTableID
 * list. Each check change rewrites that list and saves it as a comma-separated ID string. hide
 * refuses to close while nothing is selected and otherwise notifies the listener.
 */
package com.talbetec.app.view.table;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.talbetec.BRClass.control.BRCheckButton;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.app.common.CSDataCtrl;
import com.talbetec.app.common.CSHeader;
import com.talbetec.app.common.CSSize;
import com.talbetec.app.common.CSStr;
import com.talbetec.app.common.CSTheme;
import com.talbetec.app.format.TableData;
import com.talbetec.app.view.sub.CommonTopLayout;

import java.util.ArrayList;

public class TableMenuSetView extends CommonTopLayout implements BRCheckButton.OnCheckListener
{
	private TableMenuSetListener m_listener;
	/**
	 * Index 0 is the all-memos entry and index i holds table i - 1. Each button's view id is its
	 * table ID, and a tag of T marks it selected.
	 */
	private BRCheckButton m_arrBtn[];
	
	public interface TableMenuSetListener
	{
		void clsoeTableMenu();
	}
	
	public TableMenuSetView(Context context, TableMenuSetListener listener) {
		super(context, CSSize.CommonTLWidthR, ViewGroup.LayoutParams.WRAP_CONTENT);
		
		m_listener = listener;
		
		createControl();
	}
	
	private void createControl()
	{
		setTitle(CSStr.ID_SET_DIS_TABLE);
		
		int nLineColor = CSTheme.getColor(CSTheme.ColorID.ID_COLOR_LINE);
		View viewLine = new View(getContext());
		viewLine.setBackgroundColor(nLineColor);
		m_layoutBase.addView(viewLine, 1, new LinearParam(-1, CSSize.HeaderLineSize));
	}

	@Override
	public void show() {
		super.show();
		
		ScrollView scrollView;
		BRLinear linear;
		
		ArrayList<TableData> arrTable = CSDataCtrl.getInstance().getTableArray();
		// Old buttons are discarded on each show, so selection state survives only in the shared
		// ID list.
		m_layoutBody.removeAllViews();
		
		m_arrBtn = new BRCheckButton[arrTable.size() + 1];
		
		// first entry stands for all memo tables
		m_arrBtn[0] = new BRCheckButton(getContext(), CSStr.ID_ALL + " " + CSStr.ID_CATE_MEMO);
		m_arrBtn[0].setId(CSHeader.ALL_MEMO_ID);
		m_arrBtn[0].setOnCheckListener(this);
		m_arrBtn[0].setTextColor(CSHeader.getTextNormalColor());
		
		// Up to 11 tables (12 buttons) go straight into the body. With 12 or more tables the
		// buttons go inside a ScrollView capped at 12 rows high.
		if(arrTable.size() < 12)
		{
			m_layoutBody.addView(m_arrBtn[0], new LinearParam(-2, CSSize.HeaderHeight, 0, Gravity.CENTER));
			
			for(int i = 1; i <= arrTable.size(); i++)
			{
				m_arrBtn[i] = new BRCheckButton(getContext(), arrTable.get(i - 1).title);
				m_arrBtn[i].setId(arrTable.get(i - 1).tableID);
				m_arrBtn[i].setOnCheckListener(this);
				m_arrBtn[i].setTextColor(CSHeader.getTextNormalColor());
				
				m_layoutBody.addView(m_arrBtn[i], new LinearParam(-2, CSSize.HeaderHeight, 0, Gravity.CENTER));
			}
		}
		else
		{
			scrollView = new ScrollView(getContext());
			linear = new BRLinear(getContext(), 1);
			m_layoutBody.addView(scrollView, -1, CSSize.HeaderHeight * 12);
			scrollView.addView(linear, -1, -1);
			
			linear.addView(m_arrBtn[0], new LinearParam(-2, CSSize.HeaderHeight, 0, Gravity.CENTER));
			
			for(int i = 1; i <= arrTable.size(); i++)
			{
				m_arrBtn[i] = new BRCheckButton(getContext(), arrTable.get(i - 1).title);
				m_arrBtn[i].setId(arrTable.get(i - 1).tableID);
				m_arrBtn[i].setOnCheckListener(this);
				m_arrBtn[i].setTextColor(CSHeader.getTextNormalColor());
				
				linear.addView(m_arrBtn[i], new LinearParam(-2, CSSize.HeaderHeight, 0, Gravity.CENTER));
			}
		}
		
		// A null list means no selection exists yet in this process. In that case only the
		// all-memos entry starts checked, and the list is seeded with its ID.
		if(CSHeader.gArrTableID == null)
		{
			CSHeader.gArrTableID = new ArrayList<Integer>();
			for(int i = 0; i < m_arrBtn.length; i++)
			{
				if(i == 0)
				{
					m_arrBtn[i].setTag("T");
					m_arrBtn[i].setCheck(true);
					
					CSHeader.gArrTableID.add(CSHeader.ALL_MEMO_ID);
				}
				else
				{
					m_arrBtn[i].setTag("F");
					m_arrBtn[i].setCheck(false);
				}
			}
		}
		else
		{
			for(int i = 0; i < m_arrBtn.length; i++)
			{
				// Buttons are new on each show, so an unmatched one keeps a null tag, which
				// onCheck treats the same as F. The comparison unboxes the stored Integer, so IDs
				// match by value.
				m_arrBtn[i].setCheck(false);
				for(int j = 0; j < CSHeader.gArrTableID.size(); j++)
				{
					if(m_arrBtn[i].getId() == CSHeader.gArrTableID.get(j))
					{
						m_arrBtn[i].setTag("T");
						m_arrBtn[i].setCheck(true);
						break;
					}
				}
			}
			
		}
	}

	@Override
	public void onCheck(BRCheckButton button, boolean bCheck) {
		
		// Every button that shares the checked button's id is retagged. The shared list and the
		// saved string are then rebuilt from all tags in button order; for example, tables 3 and 7
		// checked gives 3,7. This relies on show having already created m_arrBtn and gArrTableID.
		for(int i = 0; i < m_arrBtn.length; i++)
		{
			if(m_arrBtn[i].getId() == button.getId())
				m_arrBtn[i].setTag(bCheck ? "T" : "F");
		}
		
		CSHeader.gArrTableID.clear();
		String s = "";
		for(int i = 0; i < m_arrBtn.length; i++) {
			if("T".equals(m_arrBtn[i].getTag()))
			{
				CSHeader.gArrTableID.add(m_arrBtn[i].getId());
				s += (s.length() == 0 ? "" : ",") + m_arrBtn[i].getId(); 
			}
		}
		CSDataCtrl.getPFC().setString("KEY_TABLE_MENU_ID", s);
	}
	
	@Override
	public void hide() {
		// With nothing selected, a message popup is shown and the view stays open. The listener is
		// told only when at least one entry is selected.
		if(CSHeader.gArrTableID.size() == 0) {
			new BRPopup(getContext(), CSStr.get(592)).show();
			return;
		}
		
		m_listener.clsoeTableMenu();
		super.hide();
	}
}
