/*
 * Builds a slide-in left menu: a semi-transparent overlay filling the frame, with a scrolling
 * panel of fixed width pinned to its left edge. The constructor builds seven fixed rows and keeps
 * references to the table row's label, its settings button and its arrow. checkTableData later
 * inserts, rebuilds or removes a sub-list of tables under that row from CSDataCtrl data, and
 * openTableList toggles that sub-list. Every click, whether on the overlay, a row, a table entry
 * or the add entry, goes through onClick, which turns it into one of two LeftMenuListener calls.
 */
package com.talbetec.app.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRRowLabel;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.app.common.CSDataCtrl;
import com.talbetec.app.common.CSHeader;
import com.talbetec.app.common.CSSize;
import com.talbetec.app.common.CSStr;
import com.talbetec.app.common.CSTheme;
import com.talbetec.app.format.TableData;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.jaldalor.cstandard.R;

import java.util.ArrayList;

public class LeftMenuView extends BRFrame implements View.OnClickListener
{
	/**
	 * Receives every click from onClick; the constructor stores it before building views, and
	 * onClick calls it without a null check.
	 */
	private LeftMenuListener m_listener ;
	public static final int ID_MENU_SEARCH	   = 0 ;
	public static final int ID_MENU_GGOM       = 7 ;
	public static final int ID_MENU_SETTING    = 2 ;
	public static final int ID_MENU_BACKUP     = 3 ;
	public static final int ID_MENU_TABLE      = 4 ;
	public static final int ID_MENU_CP		   = 9 ;
	public static final int ID_MENU_WIDGET     = 8 ;
	/**
	 * Evaluates to 20; the add-table entry created in checkTableData uses it as its view id.
	 */
	public static final int ID_MENU_TABLE_ADD  = ID_MENU_TABLE + 16 ;
	/**
	 * Evaluates to 21; used as the id of the settings button on the table row.
	 */
	public static final int ID_MENU_TABLE_SET  = ID_MENU_TABLE + 17 ;
	
	private ScrollView m_vScroll ;
	private BRLinear   m_layoutList ;
	/**
	 * Null until checkTableData finds at least one table, and set back to null when the table list
	 * is empty; openTableList does nothing while it is null.
	 */
	private BRLinear   m_layoutListTable ;
	private BRLabel    m_labelTable ;
	private View       m_vTableSet ;
	/**
	 * Has no view id and no initial background, so onClick recognises it by identity rather than
	 * by id.
	 */
	private View       m_vTableArrow ;
	private InterstitialAd 	m_InterstitialAd ;
	
	public LeftMenuView(Context cxt, LeftMenuListener listener)
	{
		super(cxt);
		this.m_listener = listener ;
		createCotrol() ;
	}
	
	/**
	 * Builds the rows from two parallel arrays, so entry cnt of strItem is paired with entry cnt
	 * of id, and the switch below is keyed on the same index. Index 2 is the table row, which is
	 * why it alone gets the extra settings and arrow views. Reordering either array without also
	 * changing the switch mismatches icons, ids and the table row.
	 */
	private void createCotrol()
	{
		setBackgroundColor(CSTheme.gTheme==CSTheme.THEME_DARK?0x44FFFFFF:0x66000000) ;
		// Clicks that land on the overlay outside the panel reach onClick with v equal to this,
		// which it reports as clickBackMenu.
		setOnClickListener(this) ;
		FrameParam param = new FrameParam(0, 0, CSSize.LeftMenuWidth, LayoutParams.MATCH_PARENT) ;		
		m_vScroll = new ScrollView(getContext()) ;
		m_vScroll.setBackgroundColor(CSTheme.getColor(CSTheme.ColorID.ID_COLOR_BG)) ;
		addView(m_vScroll, param) ;
		m_layoutList = new BRLinear(getContext(), LinearLayout.VERTICAL) ;		
		m_vScroll.addView(m_layoutList) ;
		String strItem[] = new String[]{CSStr.ID_ALL_SEARCH, CSStr.ID_MORE_GGOM, CSStr.ID_SET_TABLE, CSStr.ID_MANAGE_PIC, CSStr.ID_TITLE_HELP_WIGET, CSStr.ID_BACKUP_RESTORE, CSStr.ID_SETTINGS} ;
		int id[] = new int[]{ID_MENU_SEARCH, ID_MENU_GGOM, ID_MENU_TABLE, ID_MENU_CP, ID_MENU_WIDGET, ID_MENU_BACKUP, ID_MENU_SETTING} ;
		for (int cnt=0; cnt<strItem.length; cnt++)
		{
			Drawable drawable = DrawUtil.getRectBorder(0, CSHeader.ColorLeft, 1, 8) ;
			LinearParam param2 = new LinearParam(LayoutParams.MATCH_PARENT, CSSize.CommonCellHeight) ;
			LinearLayout layout = new LinearLayout(getContext()) ;
			layout.setOrientation(LinearLayout.HORIZONTAL) ;
			layout.setBackground(drawable) ;
			m_layoutList.addView(layout, param2) ;
			LinearParam paramImg = new LinearParam(CSSize.LeftImgSize, CSSize.LeftImgSize, CSSize.padding12, 0, CSSize.padding12, 0) ;
			paramImg.gravity = Gravity.CENTER ;
			LinearParam paramLabel = new LinearParam(0, LayoutParams.MATCH_PARENT, 1) ;
			View vImg = new View(getContext()) ;
			BRLabel label = CreateUtil.createLabel(getContext(), strItem[cnt], Gravity.LEFT|Gravity.CENTER_VERTICAL, 15, CSHeader.getTextNormalColor(CSHeader.ColorLeft)) ;
			// Clicks go to the label rather than the row layout, and the label carries the menu id
			// that onClick forwards.
			label.setOnClickListener(this);
			label.setId(id[cnt]) ;
			layout.addView(vImg, paramImg) ;
			layout.addView(label, paramLabel) ;
			switch(cnt)
			{
			case 0 :
				vImg.setBackgroundResource(CSTheme.gTheme==CSTheme.THEME_DARK?R.drawable.img_search_d:R.drawable.img_search_g) ;
				break ;
			case 1 :
				vImg.setBackgroundResource(CSTheme.gTheme==CSTheme.THEME_DARK?R.drawable.app_gogo_d:R.drawable.app_gogo_m) ;
				break ;
			case 2 :
				vImg.setBackgroundResource(CSTheme.gTheme==CSTheme.THEME_DARK?R.drawable.table_icon:R.drawable.table_icon_n);
				m_vTableSet = new View(getContext()) ;
				m_vTableSet.setBackgroundResource(R.drawable.btn_table_set) ;
				m_vTableSet.setId(ID_MENU_TABLE_SET);
				m_vTableSet.setOnClickListener(this);
				LinearParam paramVSet =new LinearParam(CSSize.BtnImgSize2, CSSize.BtnImgSize2, 0, Gravity.CENTER_VERTICAL, 0, 0, CSSize.padding20, 0) ;
				layout.addView(m_vTableSet, paramVSet) ;
				m_vTableArrow = new View(getContext()) ;
				m_vTableArrow.setOnClickListener(this);
				LinearParam paramVArrow =new LinearParam(CSSize.BtnImgSize2, CSSize.BtnImgSize2, 0, Gravity.CENTER_VERTICAL, 0, 0, CSSize.padding20, 0) ;
				layout.addView(m_vTableArrow, paramVArrow) ;
				// Kept so checkTableData can switch this row's text between the set-up string and
				// the table string.
				m_labelTable = label ;
				break ;
			case 3 :
				vImg.setBackgroundResource(CSTheme.gTheme==CSTheme.THEME_DARK?R.drawable.icon_cp_d:R.drawable.icon_cp_b) ;
				break ;
			case 4 :
				vImg.setBackgroundResource(CSTheme.gTheme==CSTheme.THEME_DARK?R.drawable.app_info_d:R.drawable.app_info);
				break ;
			case 5 :
				vImg.setBackgroundResource(CSTheme.gTheme==CSTheme.THEME_DARK?R.drawable.menu_backup_d:R.drawable.menu_backup);
				break ;
			case 6 :
				vImg.setBackgroundResource(CSTheme.gTheme==CSTheme.THEME_DARK?R.drawable.menu_set_d:R.drawable.menu_set) ;
				break ;
			}
		}
	}
	
	public void show()
	{
		setVisibility(View.VISIBLE) ;		
		// Starts the panel one full menu width to the left, just off screen, and slides it to its
		// resting position in 180 ms.
		TranslateAnimation translate = new TranslateAnimation(-CSSize.LeftMenuWidth, 0, 0, 0) ;
		translate.setDuration(180) ;
		m_vScroll.startAnimation(translate) ;
	}
	
	public boolean isShow()
	{
		return (getVisibility()==View.VISIBLE) ;
	}
	
	public void hide()
	{
		// Slides 1.2 times the menu width, for example 360 px for a 300 px panel. The view is
		// hidden only after the same 180 ms delay, so the animation stays visible while it runs.
		TranslateAnimation translate = new TranslateAnimation(0, (float) -(CSSize.LeftMenuWidth*1.2), 0, 0) ;
		translate.setDuration(180) ;
		m_vScroll.startAnimation(translate) ;
		postDelayed(new Runnable() {
			@Override
			public void run() {
				setVisibility(View.GONE); 
			}
		}, 180) ;
	}
	
	public void openTableList()
	{
		// Swaps the arrow image to match the new visibility: list_up when the sub-list opens and
		// list_down when it closes.
		if(m_layoutListTable!=null)
		{
			if(m_layoutListTable.getVisibility()==View.GONE)
			{
				m_vTableArrow.setBackgroundResource(R.drawable.list_up);
				m_layoutListTable.setVisibility(View.VISIBLE);
			}
			else
			{
				m_vTableArrow.setBackgroundResource(R.drawable.list_down);
				m_layoutListTable.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * Non-empty table data shows the settings button and arrow and rebuilds one row per table plus
	 * a final add entry. Null or empty data restores the set-up label, hides both buttons and
	 * detaches the sub-list. Requires the constructor's views, because it dereferences
	 * m_labelTable, m_vTableSet and m_vTableArrow.
	 */
	public void checkTableData(boolean isOpen)
	{
		ArrayList<TableData> tableList = CSDataCtrl.getInstance().getTableArray() ;
		if(tableList!=null&&tableList.size()>0)
		{
			m_labelTable.setText(CSStr.ID_TABLE) ;
			m_vTableSet.setVisibility(View.VISIBLE);
			m_vTableArrow.setVisibility(View.VISIBLE);
			m_vTableArrow.setBackgroundResource(R.drawable.list_down);
			if(m_layoutListTable==null)
			{
				m_layoutListTable = new BRLinear(getContext(), BRLinear.VERTICAL) ;
				// Index 3 places the sub-list directly under the table row, which is child 2 after
				// search and the entry at index 1.
				m_layoutList.addView(m_layoutListTable, 3);
				m_layoutListTable.setBackground(DrawUtil.getRectBorder(0, CSHeader.ColorLeft, 1, 8)) ;
			}
			else
				m_layoutListTable.removeAllViews();
			// Only a false isOpen hides the sub-list; otherwise a newly created list starts
			// visible and a reused one keeps its current visibility.
			if(!isOpen)
				m_layoutListTable.setVisibility(View.GONE);
			
			for(int cnt=0; cnt<tableList.size(); cnt++)
			{
				BRRowLabel label = new BRRowLabel(getContext(), tableList.get(cnt).title, BRRowLabel.TYPE_MENU) ;
				label.title.setTextColor(CSHeader.getTextNormalColor(CSHeader.CTextGray));
				// The title's id is the table's own tableID and the menu button's id is offset by
				// CSHeader.TABLE_MENU_D_ID, so onClick hands the listener ids that tell a table
				// from its menu.
				label.title.setId(tableList.get(cnt).tableID) ;
				label.menu.setId(tableList.get(cnt).tableID+CSHeader.TABLE_MENU_D_ID);
				label.title.setOnClickListener(this);
				label.menu.setOnClickListener(this);
				label.title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.sub_left, 0, 0, 0);
				label.setPadding(CSSize.padding30, 0, 0, 0);
				label.setBackground(DrawUtil.getRectBorder(CSTheme.getColor(CSTheme.ColorID.ID_COLOR_BG2), 0xFFCCCCCC, 1, 8));
				m_layoutListTable.addView(label, new LinearParam(LayoutParams.MATCH_PARENT, CSSize.CalMoveBtnH, 0, 0, 0, 0, 0));
				// The add entry is appended once, after the last table, so it always ends the
				// sub-list; this branch only runs with at least one table.
				if(cnt==tableList.size()-1)
				{
					BRLabel labelAdd = CreateUtil.createLabel(getContext(), CSStr.ID_ADD_TABLE, Gravity.CENTER, 15, CSHeader.getTextNormalColor(CSHeader.CTextGray)) ;
					labelAdd.setId(ID_MENU_TABLE_ADD) ;
					labelAdd.setBackground(DrawUtil.getRectBorder(CSTheme.getColor(CSTheme.ColorID.ID_COLOR_BG2), 0xFFCCCCCC, 1, 8)) ;
					labelAdd.setOnClickListener(this);
					m_layoutListTable.addView(labelAdd, new LinearParam(LayoutParams.MATCH_PARENT, CSSize.CalMoveBtnH, 0, 0, 0, 0, 0));
				}
			}
		}
		else
		{
			m_labelTable.setText(CSStr.ID_SET_TABLE) ;
			m_vTableSet.setVisibility(View.GONE);
			m_vTableArrow.setVisibility(View.GONE);
			if(m_layoutListTable!=null)
			{
				// Detaching and nulling the sub-list makes the next non-empty call create a fresh
				// one at index 3, and makes openTableList ignore toggles meanwhile.
				m_layoutList.removeView(m_layoutListTable);
				m_layoutListTable = null;
			}
		}
	}
	
	/**
	 * Implemented by the owner of this view. selectLeftMenu gets a menu id, a tableID-based id, 20
	 * or 21; clickBackMenu reports a tap on the overlay.
	 */
	public interface LeftMenuListener
	{
		public void selectLeftMenu(int id) ;
		public void clickBackMenu() ;
	}

	@Override
	public void onClick(View v)
	{
		// The overlay check comes first. The arrow has no id of its own, so it is reported as
		// ID_MENU_TABLE, and every other view forwards its own id.
		if(v.equals(this))
			m_listener.clickBackMenu();
		else if(v.equals(m_vTableArrow))
			m_listener.selectLeftMenu(ID_MENU_TABLE);
		else
			m_listener.selectLeftMenu(v.getId());
	}
	
	private void initAd()
	{
	}
}
