/*
 * Shows one day's registered entries as a full-screen overlay: a date bar with previous/next day
 * buttons, a category filter, a sort picker and an editable, drag-reorderable list. selectView
 * sets the date and rebuilds everything; makeListData loads the day through CSDataCtrl, filters it
 * by table ID, category and repeat rule, merges lunar repeats, then orders it by a stored custom
 * order or a sort option into m_arrData. The list view reads m_arrData through getEditListView,
 * and row actions go back to the OnDailyLinstener. A date must be set through selectView before
 * refresh or any button that reads m_date is used.
 */
package com.talbetec.app.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.calutil.LunaDate;
import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.control.BRAddCombo;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRCombo;
import com.talbetec.BRClass.control.BRCombo.OnComboListener;
import com.talbetec.BRClass.control.BREditListView;
import com.talbetec.BRClass.control.BREditListView.OnEditListListener;
import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRImgBtn.OnBtnClickListener;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.control.BRPopup.OnPopupBtnListener;
import com.talbetec.BRClass.control.BRRadio;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.BRClass.util.SizeCtrl;
import com.talbetec.app.common.CSDataCtrl;
import com.talbetec.app.common.CSHeader;
import com.talbetec.app.common.CSSize;
import com.talbetec.app.common.CSStr;
import com.talbetec.app.common.CSTheme;
import com.talbetec.app.format.DailyData;
import com.talbetec.app.format.RegistData;
import com.talbetec.app.view.sub.CellListLayout;
import com.talbetec.app.view.table.TableDetailView;
import com.jaldalor.cstandard.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

@SuppressLint("ClickableViewAccessibility")
public class DailyPopup extends BRFrame implements OnClickListener, OnBtnClickListener, OnComboListener, OnItemClickListener, OnEditListListener
{
	/**
	 * Display modes fixed at construction: TYPE_INPUT hides the edit and sort buttons, blocks
	 * adding categories and shows only a notice when a repeating entry's delete button is pressed.
	 */
	public static final int		TYPE_NORMAIL			= 100;
	public static final int		TYPE_INPUT				= 101;
	
	/**
	 * Action codes passed as the select argument of OnDailyLinstener.selectDailyBtn.
	 */
	public static final int		TYPE_DAILY_SELECT		= 0;
	public static final int		TYPE_DAILY_SHARE		= 1;
	public static final int		TYPE_DAILY_DELETE		= 2;
	public static final int		TYPE_DAILY_REGIST		= 3;
	public static final int		TYPE_DAILY_CATEGORY		= 4;
	public static final int		TYPE_DAILY_SORT			= 5;
	public static final int		TYPE_DAILY_CLOSE		= 10;
	
	/**
	 * Sort options. Their values 0 to 4 match the row order built in showPickerCate, so a picker
	 * row index can be used directly as a sort option.
	 */
	public static final int		TYPE_SORT_DATE_A		= 0;
	public static final int		TYPE_SORT_DATE_D		= 1;
	public static final int		TYPE_SORT_TITLE_A		= 2;
	public static final int		TYPE_SORT_TITLE_D		= 3;
	public static final int		TYPE_SORT_C				= 4;
	
	public static interface OnDailyLinstener
	{
		public void selectDailyBtn(View v, int select, RegistData registData);
		public void refreshCalendar();
	}
	
	/**
	 * Set only by the constructor, so the mode cannot change after the views are built.
	 */
	private int					m_type					= TYPE_NORMAIL;
	private	DateForm			m_date;
	/**
	 * Rows currently shown; list positions index straight into this list, so drag swaps and row
	 * callbacks all read and write it.
	 */
	private	ArrayList<RegistData>	m_arrData			= new ArrayList<RegistData>();

	private OnDailyLinstener	m_listener;
	
	private BRAddCombo			m_comboCate;
	private BREditListView		m_listView;

	private BRButton			m_btnSort;
	private BRButton			m_btnModify;
	private BRImgBtn			m_btnRegist;
	private BRImgBtn			m_btnCancel;
	private BRButton			m_btnLeft;
	private BRButton			m_btnRight;
	
	private BRLabel				m_labelDate;
	private BRLabel				m_labelLuna;

	private BRLinear			m_layoutHeader;
	private BRLinear			m_layoutMain;
	private	BRLinear			m_layoutTop;
	private	BRLinear			m_layoutTopTilte;
	
	private boolean				m_isInit				= false;
	private boolean				m_isWidget				= false;
	
	public DailyPopup(Context context, OnDailyLinstener listener)
	{
		super(context);
		
		m_listener			= listener;
		
		createControl();
	}
	
	public DailyPopup(Context context, OnDailyLinstener listener, int type)
	{
		super(context);
		
		m_type				= type;
		m_listener			= listener;
		
		createControl();
	}
	
	private void createControl()
	{
		setClickable(true);
		setBackgroundColor(CSHeader.getPopupHideColor());
		
		// The main panel is centred at CSSize.DailyWidth by DailyHeight; refreshLayout later
		// resizes it when those sizes change.
		m_layoutMain			= new BRLinear(getContext(), LinearLayout.VERTICAL);
		m_layoutMain.setBackgroundResource(CSTheme.getImg(CSTheme.ImageID.ID_BG_POPUP));
		addView(m_layoutMain, new FrameParam(0, 0, 0, 0, CSSize.DailyWidth, CSSize.DailyHeight, Gravity.CENTER));
	
		Drawable	back					= DrawUtil.getRectBorder(0, CSTheme.getColor(CSTheme.ColorID.ID_COLOR_LINE), CSSize.HeaderLineSize, 8);
		
		m_layoutTop				= new BRLinear(getContext(), LinearLayout.HORIZONTAL);
		m_layoutTop.setBackground(back);
		m_layoutMain.addView(m_layoutTop, new LinearParam(ViewGroup.LayoutParams.MATCH_PARENT, CSSize.CommontTopHeight));
		
		m_layoutTopTilte		= new BRLinear(getContext(), LinearLayout.VERTICAL);
		
		LinearParam	prearm		= new LinearParam( CSSize.RegistBtnHeight, CSSize.RegistBtnHeight, 0, 0, Gravity.CENTER_VERTICAL);
		LinearParam	preamrm	= new LinearParam( CSSize.CalMoveHeight, CSSize.CalMoveHeight, 0, CSSize.padding8, CSSize.padding10, 0, Gravity.CENTER_VERTICAL);
		
		LinearParam	arm		= new LinearParam( 0, LayoutParams.MATCH_PARENT, 1);
		LinearParam	darm	= new LinearParam( LayoutParams.MATCH_PARENT, 0, 55);
		LinearParam	larm	= new LinearParam( LayoutParams.MATCH_PARENT, 0, 45);
		
		LinearParam	aftarm	= new LinearParam( CSSize.CalMoveHeight, CSSize.CalMoveHeight, 0, 0, CSSize.padding10, CSSize.padding8, Gravity.CENTER_VERTICAL );
		LinearParam	aprarm	= new LinearParam( CSSize.RegistBtnHeight, CSSize.RegistBtnHeight, 0, 0, Gravity.CENTER_VERTICAL);
		
		m_btnCancel				= new BRImgBtn(getContext(), CSTheme.getImg(CSTheme.ImageID.ID_IMG_CIRCLE), CSTheme.getImg(CSTheme.ImageID.ID_IMG_BACK), this);
		m_btnLeft				= CreateUtil.createButton(getContext(), CSTheme.getImg(CSTheme.ImageID.ID_BTN_LEFT), this);
		m_labelDate				= CreateUtil.createLabel(getContext(), 81, 17, CSTheme.getColor(CSTheme.ColorID.ID_COLOR_TITLE));
		m_labelLuna				= CreateUtil.createLabel(getContext(), 49, 14, CSTheme.getColor(CSTheme.ColorID.ID_COLOR_TITLE));
		m_labelLuna.setTextSize(13.5f);
		m_btnRight				= CreateUtil.createButton(getContext(), CSTheme.getImg(CSTheme.ImageID.ID_BTN_RIGHT), this);
		m_btnRegist				= new BRImgBtn(getContext(), CSTheme.getImg(CSTheme.ImageID.ID_IMG_CIRCLE), CSTheme.getImg(CSTheme.ImageID.ID_IMG_PEN), this);
		
		// Top bar order: cancel, previous day, a vertical title that gives the solar date 55 and
		// the lunar date 45 of its height, next day, register.
		m_layoutTop.addView(m_btnCancel, prearm);
		m_layoutTop.addView(m_btnLeft, preamrm);
		m_layoutTop.addView(m_layoutTopTilte, arm);
		m_layoutTopTilte.addView(m_labelDate, darm);
		m_layoutTopTilte.addView(m_labelLuna, larm);
		m_layoutTop.addView(m_btnRight, aftarm);
		m_layoutTop.addView(m_btnRegist, aprarm);
		
		back					= DrawUtil.getRectBorder(0, CSTheme.getColor(CSTheme.ColorID.ID_COLOR_TITLE), 1, 8 );
		
		m_layoutHeader			= new BRLinear(getContext(), LinearLayout.HORIZONTAL);
		m_layoutHeader.setBackground(back);
		m_layoutMain.addView(m_layoutHeader, LayoutParams.MATCH_PARENT, CSSize.HeaderHeight);
		
		m_btnModify				= CreateUtil.createButton(getContext(), CSStr.ID_EDIT, 0, Gravity.CENTER, 15, CSHeader.getTextNormalColor(), this);
		m_layoutHeader.addView(m_btnModify, new LinearParam(CSSize.IndiHearderModify, LayoutParams.MATCH_PARENT));
		
		m_layoutHeader.addView(CreateUtil.createLineView(getContext(), false, 1, CSTheme.getColor(CSTheme.ColorID.ID_COLOR_TITLE)));
		
		int		normal, background;
	
		normal			= CSTheme.gTheme == CSTheme.THEME_PINK ? R.drawable.combo_menu_p : R.drawable.combo_menu_g;
		background		= CSTheme.gTheme == CSTheme.THEME_PINK ? R.drawable.combo_list_bg_p
						: CSTheme.gTheme == CSTheme.THEME_GRAY ? R.drawable.combo_list_bg_g : R.drawable.combo_list_bg_d;
		
		m_comboCate				= new BRAddCombo(this.getContext(), this);
		m_comboCate.setBackgroundResource(normal);
		m_comboCate.setBackImageList(background);
		m_comboCate.setShowIndex(7);
		m_layoutHeader.addView(m_comboCate, new LinearParam(CSSize.ListCellWidth1_1, LayoutParams.MATCH_PARENT));
		
		m_layoutHeader.addView(CreateUtil.createLineView(getContext(), false, 1, CSTheme.getColor(CSTheme.ColorID.ID_COLOR_TITLE)));

		m_btnSort				= CreateUtil.createButton(getContext(), CSTheme.getImg(CSTheme.ImageID.ID_IMG_SORT), this);
		
		// A dummy view with weight 1 fills the free space so the sort button sits at the right
		// edge.
		m_layoutHeader.addView(CreateUtil.createDummyView(getContext(), true, 1));
		m_layoutHeader.addView(m_btnSort, new LinearParam(CSSize.PWBackBtnSize, CSSize.PWBackBtnSize, 0, Gravity.CENTER_VERTICAL, 0, 0, CSSize.padding10, 0));
		
		m_listView		= new BREditListView(this.getContext());
		m_listView.setOnEditListListener(this);
		m_listView.setRowHeight(CSSize.ListCellHeight);
		m_listView.setBackgroundDrag(R.drawable.edit_drag_img);
		m_listView.setBackground(DrawUtil.getRectBorder(0, 0xFFCCCCCC, 1, 2));		
		m_listView.setEditMode(false);
		// Weight 1 with zero height lets the list take all height left under the top bar and
		// header.
		m_layoutMain.addView(m_listView, new LinearParam(LayoutParams.MATCH_PARENT, 0, 1));
		if (m_type == TYPE_INPUT)
		{
			m_btnModify.setVisibility( View.GONE);
			m_btnSort.setVisibility( View.GONE );
		}
	}

	/**
	 * Only the input mode needs this: the combo gets the window's visible frame for placing its
	 * dropdown. With a null window the rect stays all zero.
	 */
	public void setParent(Activity activity, Window window)
	{
		Rect		r		= new Rect();
		if (window != null)
			window.getDecorView().getWindowVisibleDisplayFrame(r);
		if (m_type == TYPE_INPUT)
			m_comboCate.setParent(activity, r.right, r.bottom, r.top);
	}
	
	public void selectView(DateForm date) 
	{
		selectView(date, false);
	}
	
	/**
	 * A null date keeps the previous m_date. m_isModify is forced true so that onClick on the edit
	 * button toggles it to false, which always leaves the popup in view mode; that onClick also
	 * calls refresh, so the list is rebuilt a second time with the right edit state.
	 */
	public void selectView(DateForm date, boolean isWidget) 
	{
		if (date != null)
			m_date					= date;
		

		setComboData();
		setTitleText();
		makeListData();
		
		m_isWidget				= isWidget;
		m_isModify				= true;
		onClick(m_btnModify);
		
		
	}
	
	/**
	 * When checkSame returns 0 the list is rebuilt for the current date; any other result switches
	 * the popup to the given date through selectView.
	 */
	public void refresh(DateForm date) 
	{
		if (date == null)
		{
			refresh();
			return;
		}
		
		if (date.checkSame(m_date) == 0)
			refresh();
		else
			selectView(date);
	}
	
	public void refresh() 
	{
		makeListData();
	}
	
	public boolean isShow()
	{
		return this.getVisibility() == VISIBLE;
	}
	
	public DateForm getDate() 
	{
		return m_date;
	}
	
	/**
	 * Rewrites the shared static CSSize.DailyWidth and DailyHeight (470 or 660 wide depending on
	 * the fold state, 910 high, passed through SizeCtrl) and resizes the main panel, so other code
	 * reading those fields sees the new size too.
	 */
	public void refreshLayout()
	{
		CSSize.DailyWidth		= SizeCtrl.transWidthForCheck(App.gPoldState == CSHeader.FOLD_ST_FLAT ? 470 : 660);
		CSSize.DailyHeight		= SizeCtrl.transHeightForCheck(910);
		
		BRUtil.changeParam(m_layoutMain, CSSize.DailyWidth, CSSize.DailyHeight);
		m_layoutMain.requestLayout();
	}

	/**
	 * Index 0 of the combo is always the inserted "all" entry; makeListData treats that index as
	 * no category filter.
	 */
	public void setComboData()
	{
		m_arrCate				= CSDataCtrl.getInstance().getCateArray();
		m_arrCate.add(0, CSStr.ID_ALL);
		m_comboCate.setList(m_arrCate);
		
		m_comboCate.setText(CSStr.ID_CATEGORY);
		m_comboCate.setTextColor(CSHeader.getTextNormalColor());
	}
	
	/**
	 * The lunar label shows month.day in brackets; for example lunar month 3, day 15, not leap,
	 * non-Korean gives "(3.15)". A leap month adds a marker before the numbers.
	 */
	private void setTitleText() 
	{
		LunaDate	luna		= LunaDate.toLunaDate(m_date.year, m_date.month, m_date.day);
		
		m_labelDate.setText(CalendarUtils.getTextYMD(m_date.year, m_date.month, m_date.day));
		if (luna.isLeaf)
		{
			if( App.gIndexLanguge == App.KOR )
				m_labelLuna.setText("(음 윤 "+ luna.month+"."+luna.day+")");
			else
				m_labelLuna.setText("(lf"+ luna.month+"."+luna.day+")");
		}
		else
		{
			if( App.gIndexLanguge == App.KOR )
				m_labelLuna.setText("(음 "+ luna.month+"."+luna.day+")");
			else
				m_labelLuna.setText("("+ luna.month+"."+luna.day+")");
		}
		
	}
	
	private ArrayList<String>	m_arrCate;
	private int					m_sortOp;
	
	/**
	 * Rebuilds m_arrData for m_date. The sort option is the saved preference, overridden by the
	 * day's own sortType when that is not negative; if both are negative it becomes the custom
	 * order when the day has a stored order, otherwise descending by registID.
	 */
	private void makeListData() 
	{
		m_arrData.clear();
		
		ArrayList<RegistData>		arrTB		= new ArrayList<RegistData>();
		
		ArrayList<RegistData>	temp					= new ArrayList<RegistData>();
		DailyData				daily					= CSDataCtrl.getInstance().loadDailyData(m_date);
		
		int		sortop		= CSDataCtrl.getPFC().getInt("KEY_DAILY_SORT", -1);
		
		if (daily.sortType > -1)
			sortop			= daily.sortType;
		
		m_sortOp			= sortop;
		if (sortop < 0)
		{
			if (!CSHeader.isEmpty(daily.sort))
				m_sortOp			= TYPE_SORT_C;
			else
				m_sortOp			= TYPE_SORT_DATE_D;
		}
			
		// Entries of kind KIND_THANK are never listed. With no table filter only entries with
		// tableID up to ALL_MEMO_ID pass; with a filter, each filter ID adds matching entries,
		// where ALL_MEMO_ID in the filter matches every tableID up to ALL_MEMO_ID.
		for (int i = 0; i < daily.arrData.size(); i++)
		{
			
			if ("KIND_THANK".equals(daily.arrData.get(i).kind))
				continue;
			
			if (CSHeader.gArrTableID == null || CSHeader.gArrTableID.size() <= 0)
			{
				if (daily.arrData.get(i).tableID <= CSHeader.ALL_MEMO_ID) 
				{
					RegistData	obj		= new RegistData(daily.arrData.get(i));
					obj.copy(daily.arrData.get(i));
					temp.add(obj);
				}
			}
			else
			{
				for (int k = 0; k < CSHeader.gArrTableID.size(); k++)
				{
					if (CSHeader.gArrTableID.get(k) == CSHeader.ALL_MEMO_ID && daily.arrData.get(i).tableID <= CSHeader.ALL_MEMO_ID) 
					{
						RegistData obj		= new RegistData(daily.arrData.get(i));
						obj.copy(daily.arrData.get(i));
						temp.add(obj);
					}
					else
					{
						if (daily.arrData.get(i).tableID == CSHeader.gArrTableID.get(k)) 
						{
							RegistData obj		= new RegistData(daily.arrData.get(i));
							obj.copy(daily.arrData.get(i));
							temp.add(obj);
						}
					}
				}
			}
		}
		
		// Selected index 0 is the "all" entry, so the category filter is cleared.
		String		cate		= m_comboCate.getSelectedString();
		if (m_comboCate.getSelectedIndex() == 0)
			cate				= "";

		for (int i = 0; i < temp.size(); i++)
		{
			// With a category chosen only exact category matches are kept and the repeat rule is
			// not checked; with no category, repeating entries are kept only when checkRepeat
			// accepts this day, with the weekday passed one lower than getWeekDay returns.
			if (cate.length() > 0)
			{
				if (temp.get(i).category.equals(cate))	
				{
					RegistData	obj		= new RegistData();
					obj.copy(temp.get(i));
					
					arrTB.add(obj);
				}
			}
			else
			{
				if (!CSHeader.isEmpty(temp.get(i).repeat))
				{
					int kind				= BRUtil.parseInteger(temp.get(i).repeat);
					
					int week				= CalendarUtils.getWeekDay(daily);
					
					if (CSHeader.checkRepeat(kind, week-1, daily))
					{
						RegistData	obj		= new RegistData();
						obj.copy(temp.get(i));
						arrTB.add(obj);
					}
				}
				else
				{
					RegistData	obj		= new RegistData();
					obj.copy(temp.get(i));
					arrTB.add(obj);
				}
			}
		}
		

		// 음력처리
		ArrayList<RegistData>	luna	= CSDataCtrl.getInstance().checkLunaRepeat(LunaDate.toLunaDate(m_date.year, m_date.month, m_date.day));

		// Entries from the lunar repeat check are appended unless an entry with the same registID
		// is already listed, so one entry never appears twice.
		for (int i = 0; i < luna.size(); i++)
		{
			RegistData		rd		= luna.get(i);
			
			boolean			same	= false;
			for (int k = 0; k < arrTB.size(); k++)
			{
				if (rd.registID == arrTB.get(k).registID)
					same			= true;
			}
			
			if (same)
				continue;
			
			RegistData	obj		= new RegistData();
			obj.copy(rd);
			arrTB.add(obj);
		}
		
		// A stored custom order for the day takes precedence over m_sortOp.
		if (!CSHeader.isEmpty(daily.sort))
		{
			sortForC(daily.sort, this.m_arrData, arrTB);
		}
		else
		{
			sort(m_sortOp, arrTB);
			this.m_arrData.addAll(arrTB);
		}
		
		m_listView.setListSize(this.m_arrData.size());
		m_listView.notifyDataSetChanged();
		
		// Sorting only matters with two or more rows, so the sort button is hidden otherwise;
		// INVISIBLE keeps its space in the header.
		if( m_type == TYPE_NORMAIL )
			m_btnSort.setVisibility( m_arrData.size() > 1 ? View.VISIBLE : View.INVISIBLE );
	}

	private SortPicker		m_pickerSort;
	
	/**
	 * Lets the host check and close the sort picker, for example before closing the popup itself.
	 */
	public boolean isShowSortP()
	{
		return m_pickerSort != null && m_pickerSort.getVisibility() == BRFrame.VISIBLE;
	}
	
	public void hideSortP()
	{
		if (m_pickerSort != null)
			m_pickerSort.setVisibility( BRFrame.GONE );
	}
	
	private	boolean		m_isModify		= false;
	
	/**
	 * The edit button toggles m_isModify, switches the list's edit mode and rebuilds the list so
	 * each row picks up the new mode. The sort button stays hidden while editing.
	 */
	@Override
	public void onClick(View v)
	{
		if (v.equals(m_btnModify))
		{   
			m_isModify = !m_isModify;
			
			if( m_isModify )
			{
				m_btnModify.setText(CSStr.ID_COMPLETE);
				m_btnModify.setTextColor(CSHeader.CTextGold);
				m_listView.setEditMode(true);
			}
			else
			{
				m_btnModify.setText(CSStr.ID_EDIT);
				m_btnModify.setTextColor(CSHeader.getTextNormalColor());
				m_listView.setEditMode(false);
			}
			refresh();
			
			if( m_type == TYPE_NORMAIL )
			{
				if( m_arrData.size() <= 1 )
					m_btnSort.setVisibility( View.INVISIBLE );
				else
					m_btnSort.setVisibility( m_isModify ? View.INVISIBLE : View.VISIBLE );
			}
		}
		else if (v.equals(m_btnLeft))
		{
			// Moving a day resets the category combo and edit mode through selectView.
			this.selectView(CalendarUtils.getPreDay(m_date));
		}
		else if (v.equals(m_btnRight))
		{
			this.selectView(CalendarUtils.getNextDay(m_date));
		}
		else if (v.equals(m_btnSort))
		{
			showPickerCate();
		}
	}

	@Override
	public void onBtnClick(View v)
	{
		// Cancel hides the popup before notifying, with no entry attached.
		if (v.equals(m_btnCancel))
		{
			this.setVisibility(GONE);
			m_listener.selectDailyBtn(this, TYPE_DAILY_CLOSE, null);
		}
		else if (v.equals(m_btnRegist))
		{
			// Register passes a new entry seeded with the shown date.
			m_listener.selectDailyBtn(this, TYPE_DAILY_REGIST, new RegistData(m_date));
		}
	}

	@Override
	public void onSelected(BRCombo combo, int select)
	{
		// The combo's add button opens category management through the listener, except in input
		// mode, where only a toast is shown.
		if (select == BRAddCombo.CLICK_ADD_BTN)
		{
			if (m_type == TYPE_INPUT)
				BRPopup.showToast(getContext(), CSStr.get(538));
			else 
				m_listener.selectDailyBtn(this, TYPE_DAILY_CATEGORY, null);
			return;
		}
		else if (combo.equals(m_comboCate))
		{
			// Choosing "all" puts the placeholder text back on the combo; any choice then rebuilds
			// the list with the new filter.
			if (select == 0)
				m_comboCate.setText(CSStr.ID_CATEGORY);
		}
		
		makeListData();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View arg1, int index, long arg3)
	{
	}
	
	
	/**
	 * Builds the floating copy of a row while it is dragged; the solid background keeps rows
	 * beneath from showing through.
	 */
	@Override
	public View createEditListDragView(BREditListView listView, int position)
	{
		CellListLayout		layout		= new CellListLayout(getContext());
		layout.setKind(CSHeader.getKind(m_arrData.get(position).kind), m_arrData.get(position));
		
		layout.setBackgroundColor(CSTheme.getColor(CSTheme.ColorID.ID_COLOR_BG));
		layout.setModifyMode( m_isModify );
		
		return layout;
	}

	
	/**
	 * Joins the shown registIDs with commas in list order, for example rows 5, 3, 7 become
	 * "5,3,7", and stores them as this day's order with the given sort option.
	 */
	private void combineSortData(int op)
	{
		String		sort		= "";
		for (int i = 0; i < m_arrData.size(); i++)
		{
			sort				= sort + m_arrData.get(i).registID;
			if (m_arrData.size()-1 > i)
				sort			= sort + ",";
		}
		
		CSDataCtrl.getInstance().setSortDataForDaily( m_date, sort, op);
	}
	
	/**
	 * Same join as above, but for any date and list given by the caller.
	 */
	public void combineSortData(DateForm date, ArrayList<RegistData> arrData, int op)
	{
		String		sort		= "";
		for (int i = 0; i < arrData.size(); i++)
		{
			sort				= sort + arrData.get(i).registID;
			if (arrData.size()-1 > i)
				sort			= sort + ",";
		}
		
		CSDataCtrl.getInstance().setSortDataForDaily( date, sort, op);
	}
	
	/**
	 * Called as a row is dragged across another; swapping the two entries keeps m_arrData in step
	 * with what the list shows.
	 */
	@Override
	public void changeEditListCell(BREditListView listView, int pos, int nPre)
	{
		RegistData		pre		= m_arrData.get(pos);
		RegistData		tar		= m_arrData.get( nPre);
		
		m_arrData.set(pos, tar);
		m_arrData.set(nPre, pre);
	}

	/**
	 * After a drag ends the current row order is saved as the day's custom order and the calendar
	 * is asked to redraw.
	 */
	@Override
	public void endEditListCell()
	{
		m_sortOp				= TYPE_SORT_C;
		combineSortData( m_sortOp);
		m_listener.refreshCalendar();
	}

	/**
	 * Rebinds a reused row or creates one. All listeners are replaced on each bind so they capture
	 * this row's position. The click listeners do nothing; each touch listener acts on ACTION_UP
	 * and returns false, so the touch still reaches normal click handling.
	 */
	@Override
	public View getEditListView(BREditListView listView, final int position, View cell, ViewGroup parent)
	{
		CellListLayout		layout;
		if (cell == null)
			layout		= new CellListLayout(getContext());
		else
			layout		= (CellListLayout)cell;
		
		layout.setKind(CSHeader.getKind(m_arrData.get(position).kind), m_arrData.get(position));
		layout.setModifyMode( m_isModify );
		
		layout.btnDelete.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
			}
		});
		layout.btnDelete.setOnTouchListener( new OnTouchListener()
			{
				
				@Override
				public boolean onTouch(View v, MotionEvent e)
				{
					// Acts on ACTION_UP only.
					if( e.getAction() == MotionEvent.ACTION_UP )
					{
						// In input mode a repeating entry only gets a one-button notice; every
						// other entry gets a two-button confirmation, and flag 0 asks the listener
						// to delete it.
						if( m_type == TYPE_INPUT && !CSHeader.isEmpty(m_arrData.get(position).repeat))
						{
							BRPopup	pop	= new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN1, CSStr.get(546), null);	
							pop.show();
						}
						else
						{
							BRPopup	pop	= new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2, CSStr.get(504), new OnPopupBtnListener()
								{   
									@Override
									public boolean onSelectPopupBtn(BRPopup pop, int flag)
									{   
										if( flag == 0 )
										{
											try
											{
												// If m_arrData has shrunk since this row was bound,
												// the lookup throws and the tap is ignored.
												m_listener.selectDailyBtn(DailyPopup.this, TYPE_DAILY_DELETE, m_arrData.get(position) );
											}
											catch (IndexOutOfBoundsException e) 
											{
											}
										}
										return true;
									}   
								});	
							pop.show();
						}
					}
					return false;
				}
			});
		layout.btnShare.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
			}
		});
		layout.btnShare.setOnTouchListener( new OnTouchListener()
		{
			
			@Override
			public boolean onTouch(View v, MotionEvent e)
			{
				if( e.getAction() == MotionEvent.ACTION_UP )
				{
					try
					{
						m_listener.selectDailyBtn(DailyPopup.this, TYPE_DAILY_SHARE, m_arrData.get(position));
					}
					catch (IndexOutOfBoundsException e1)
					{
					}
				}
				return false;
			}
		});
		
		layout.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
			}
		});
		layout.setOnTouchListener(new OnTouchListener()
		{
			
			@Override
			public boolean onTouch(View v, MotionEvent e)
			{
				if( e.getAction() == MotionEvent.ACTION_UP )
				{
					RegistData		rd		= m_arrData.get(position);
					try
					{
						// Table entries open in the in-popup detail view; any other kind is handed
						// to the listener as a selection.
						if( "KIND_TABLE".equals(rd.kind) )
						{
							showTableDetailView(rd, m_isWidget );
						}
						else
							m_listener.selectDailyBtn( DailyPopup.this, TYPE_DAILY_SELECT, rd);
					}
					catch (IndexOutOfBoundsException e1)
					{
					}
				}
				return false;
			}
		});
		return layout;
	}
	
	/**
	 * Does nothing in edit mode. The picker is built once with rows in TYPE_SORT order; each time
	 * it opens the scope radio is reset to index 1 and the check mark is put on the current
	 * m_sortOp.
	 */
	private void showPickerCate()
	{
		if( m_isModify )
			return;
		
		if( m_pickerSort == null )
		{   
			m_pickerSort	= new SortPicker(getContext());
			
			ArrayList<String>		list	= new ArrayList<String>();
			list.add(CSStr.ID_DAILY_ACSE_DATE);
			list.add(CSStr.ID_DAILY_DESC_DATE);
			list.add(CSStr.ID_DAILY_ACSE_TITLE);
			list.add(CSStr.ID_DAILY_DESC_TITLE);
			list.add(CSStr.ID_DAILY_CUST);
			
			m_pickerSort.setComboListData(list);
			
			addView(m_pickerSort, -1, -1);
		}   
	
		m_pickerSort.radioSort.setSelectBtnIndex(1);
		m_pickerSort.setSelection( m_sortOp);
		m_pickerSort.setVisibility(VISIBLE);
	}
	
	/**
	 * Overlay that lists the sort options with a check mark and a two-choice radio whose selected
	 * index onSortSelected reads to decide between saving the order for this day or for every day.
	 */
	class SortPicker extends BRFrame implements OnClickListener
	{   
		private BRLinear	layoutBase;
		private SortButtn[]	arrCateBtn;
		
		private BRLinear	layoutCate;
		private	BRRadio		radioSort;
		
		public SortPicker(Context context)
		{   
			super(context);
			create(CSSize.CategoryPopupW, LayoutParams.WRAP_CONTENT);
		}
		
		public void create(int width, int height)
		{   
			setClickable(true);
			setBackgroundColor(CSHeader.getPopupHideColor());
			
			layoutBase				= new BRLinear(getContext());
			layoutBase.setOrientation(LinearLayout.VERTICAL);
			layoutBase.setBackground(CSTheme.getDrawable(CSTheme.DrawID.ID_POPUP_BG));
			layoutBase.setClickable(true);
			addView(layoutBase, new FrameParam(0, 0, 0, 0, width, height, Gravity.CENTER));
			
			layoutCate				= new BRLinear(getContext(), LinearLayout.VERTICAL);
			layoutBase.addView( layoutCate, new LinearParam(LayoutParams.MATCH_PARENT, 0, 1, 0));

			radioSort				= new BRRadio(getContext());
			radioSort.setInitValue( new String[]{	CSStr.ID_DAILY_SORT_T1,
													CSStr.ID_DAILY_SORT_T2}	);
			
			radioSort.setImageRadio( R.drawable.radio_on, R.drawable.radio_off);
			radioSort.setTextColor(CSHeader.getTextNormalColor(), CSHeader.getTextNormalColor());
			radioSort.setCheckImageSize(CSSize.RadioBtnSize, CSSize.RadioBtnSize);
			layoutBase.addView(radioSort, new LinearParam(-1, CSSize.ComboCellHeight, CSSize.padding100, 0, CSSize.padding30, 0));
			
			setOnClickListener(this);
		}

		/**
		 * Each row label's view ID is set to its index, which onClick later reads as the sort
		 * option.
		 */
		public void setComboListData(ArrayList<String> list)
		{			
			layoutCate.removeAllViews();
			arrCateBtn			= new SortButtn[list.size()];
			
			for (int i = 0; i < list.size(); i++)
			{
				SortButtn			btn			= new SortButtn(getContext(), list.get(i));
				btn.text.setOnClickListener(this);
				btn.text.setId(i);
				btn.setBackground(DrawUtil.getRectBorder( 0, 0xFFCCCCCC, 1, 8));
				
				layoutCate.addView(btn, LayoutParams.MATCH_PARENT, CSSize.ComboCellHeight);
				
				btn.select.setVisibility(INVISIBLE);
				
				arrCateBtn[i]	= btn;
			}
		}
		
		public void setSelection(int index)
		{
			for (int i = 0; i < arrCateBtn.length; i++)
				arrCateBtn[i].select.setVisibility(  (i == index) ? VISIBLE : INVISIBLE);
		}
		
		/**
		 * Row labels have IDs 0 and up and choose that sort; a tap on the overlay itself, which
		 * has no ID set (View.NO_ID, -1), closes the picker.
		 */
		@Override
		public void onClick(View v)
		{
			if( v.getId() >= 0 )					
				onSortSelected( v.getId(), false );
			else
				setVisibility( GONE );
		}

		class SortButtn extends BRLinear
		{
			BRLabel				text;
			BRButton			select;
			
			public SortButtn(Context context, String strColor)
			{
				super(context);

				text			= CreateUtil.createLabel(getContext(), strColor, Gravity.CENTER_VERTICAL, 15, CSHeader.getTextNormalColor(CSHeader.CTextGray));
				select			= CreateUtil.createButton(getContext(), R.drawable.check_on_g, null);
				addView(text, new LinearParam(0, LayoutParams.MATCH_PARENT, 1, CSSize.padding40, 0, 0, 0));
				addView(select, new LinearParam(CSSize.RegistColorGap, CSSize.RegistColorGap, 0, Gravity.CENTER_VERTICAL, 0, 0, CSSize.padding10, 0));
			}
		}
	}
	
	/**
	 * moveFromC is true only on re-entry after the user confirms a popup. Radio index 1 saves for
	 * this day; re-choosing the current non-custom sort there shows a notice and stops. Radio
	 * index 0 first asks for confirmation, and confirming (flag 0) calls back here with moveFromC
	 * true.
	 */
	private void onSortSelected(final int sortop, boolean moveFromC )
	{
		if( m_pickerSort.radioSort.getSelectedIndex() == 1 && sortop != TYPE_SORT_C && sortop == m_sortOp )
		{
			BRPopup		pop		= new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN1, CSStr.get(557), new OnPopupBtnListener()
				{   
					@Override
					public boolean onSelectPopupBtn(BRPopup pop, int flag)
					{   
						return true;
					}   
				});	
			pop.show();
			return;
		}
		
		if( !moveFromC && m_pickerSort.radioSort.getSelectedIndex() == 0 )
		{
			if( sortop == TYPE_SORT_C )
			{
				BRPopup		pop		= new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN1, CSStr.get(556), new OnPopupBtnListener()
					{   
						@Override
						public boolean onSelectPopupBtn(BRPopup pop, int flag)
						{   
							if( flag == 0 )
								onSortSelected( sortop, true );
							return true;
						}   
					});	
				pop.show();
			}
			else
			{
				BRPopup		pop		= new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2, CSStr.get(555), new OnPopupBtnListener()
					{   
						@Override
						public boolean onSelectPopupBtn(BRPopup pop, int flag)
						{   
							if( flag == 0 )
								onSortSelected( sortop, true );
							return true;
						}   
					});	
				pop.show();
			}
			return;
		}
		
		if( moveFromC )
		{
			// Choosing the custom order opens edit mode, where dragging rows defines it; the
			// picker only opens in view mode, so this toggle always enters editing.
			if( sortop == TYPE_SORT_C )
				onClick(m_btnModify);
			else
			{
				// applies the order to every day and drops the per-day orders
				m_sortOp			= sortop;
				CSDataCtrl.getInstance().clearAllSortData();
				CSDataCtrl.getPFC().setInt("KEY_DAILY_SORT", sortop);
				CSDataCtrl.getPFC().commit();
				this.refresh();
				m_listener.refreshCalendar();
			}
		}
		else
		{
			if( sortop == TYPE_SORT_C )
				onClick(m_btnModify);
			else
			{
				// Stores the option for this day with an empty custom order, so makeListData takes
				// the day's sortType instead of a stored order.
				m_sortOp			= sortop;
				CSDataCtrl.getInstance().setSortDataForDaily( m_date, "", sortop);
				this.refresh();
				m_listener.refreshCalendar();
			}
		}
		
		// Not reached on the confirmation paths above; the confirmed re-entry hides the picker
		// instead.
		m_pickerSort.setVisibility(GONE);
	}
	
	private TableDetailView	m_vTableDe;
	
	/**
	 * The detail view is created once; its height is fixed by isWidget at that first call, and
	 * later calls only show the new entry.
	 */
	public void showTableDetailView(RegistData rd, boolean isWidget)
	{
		if( m_vTableDe == null )
		{
			m_vTableDe			= new TableDetailView(getContext());
			
			addView(m_vTableDe, new FrameParam( 0, 0, 0, 0, -1, isWidget ? CSSize.DailyHeight: -1, Gravity.CENTER ));
		}
		m_vTableDe.show(rd);
	}
	
	public boolean isShowDetail()
	{
		return m_vTableDe != null && m_vTableDe.getVisibility() == VISIBLE; 
	}
	
	public void closeDetail()
	{
		if( m_vTableDe != null )
			m_vTableDe.hide();
	}
	
	/**
	 * Title sorts first fill tempTitle from the title, or from the content when the title is
	 * empty. The date options order by registID. The custom option leaves the list as it is.
	 */
	public static void sort(int op, ArrayList<RegistData>	arr)
	{
		if( op == TYPE_SORT_TITLE_A || op == TYPE_SORT_TITLE_D )
		{
			for (int i = 0; i < arr.size(); i++)
				arr.get(i).tempTitle		= CSHeader.isEmpty(arr.get(i).title) ? arr.get(i).content : arr.get(i).title;
		}
		
		switch(op)
		{
		case TYPE_SORT_DATE_A	: Collections.sort(arr, new AscDate() );			
			break;
		case TYPE_SORT_DATE_D	: Collections.sort(arr, new DscDate() );
			break;
		case TYPE_SORT_TITLE_A	: Collections.sort(arr, new AscTitle());
			break;
		case TYPE_SORT_TITLE_D	: Collections.sort(arr, new DscTitle());
			break;
		case TYPE_SORT_C		: break;
		}  
	}
   
	public static class AscDate implements Comparator<RegistData>
	{
		@Override
		public int compare(RegistData d1, RegistData d2)
		{
			return Long.compare(d1.registID, d2.registID);
		}
	}
	
	public static class DscDate implements Comparator<RegistData>
	{
		@Override
		public int compare(RegistData d1, RegistData d2)
		{
			return Long.compare(d2.registID, d1.registID);
		}
	}
	
	public static class AscTitle implements Comparator<RegistData>
	{
		@Override
		public int compare(RegistData d1, RegistData d2)
		{
			return d1.tempTitle.compareTo(d2.tempTitle);
		}
	}
	
	public static class DscTitle implements Comparator<RegistData>
	{
		@Override
		public int compare(RegistData d1, RegistData d2)
		{
			return d2.tempTitle.compareTo(d1.tempTitle);
		}
	}
	
	/**
	 * Moves entries from list into arr in the stored ID order, then inserts entries not in that
	 * order at the front in their current order. For example, with sort "5,3" and list IDs
	 * [3,7,5], arr becomes [5,3], then [7,5,3]. IDs with no matching entry are skipped, and list
	 * is emptied only of the moved entries.
	 */
	public static void sortForC(String sort, ArrayList<RegistData> arr, ArrayList<RegistData>	list)
	{
		String[]	sortList	= sort.split(",");
		
		if(sortList != null)
		{
			for (int i = 0; i < sortList.length; i++)
			{
				long		id		= BRUtil.parseLong(sortList[i]);
				for(int k = 0; k < list.size(); k++)
				{
					if( id == list.get(k).registID )
					{
						arr.add(list.get(k));
						list.remove(k);
						break;
					}
				}
			}
		}
		
		for(int i = 0; i < list.size(); i++)
			arr.add( i, list.get(i));
	}
}
