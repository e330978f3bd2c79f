/*
 * Shows a panel for adding or editing one timetable subject, with fields for its name, room and
 * professor, a color choice and a list of class slots. A caller first opens it with one of the
 * show methods. Each slot is stored as day * ID_DAY + class index in the id of a row label kept in
 * m_arrClassLabel, and the nested ClassPicker hands its grid selection back through addClass.
 * Before the color picker, the class picker or completion opens, checkDulClassName tests whether
 * another cell already uses the typed name. Completion passes a new TableSub, the previous name
 * and an optional extra message to the listener, while the header delete button, after a popup,
 * passes the loaded subject to onCloseSubRemove.
 */
package com.talbetec.app.view.table;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
import static com.talbetec.app.common.CSSize.HeaderLineSize;
import static com.talbetec.app.common.CSSize.SubSetClassCellH;
import static com.talbetec.app.common.CSSize.TableSetCellH;
import static com.talbetec.app.common.CSSize.TableSetConWidth;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRInput;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.control.BRRowLabel;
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
import com.talbetec.app.common.CSTheme.ColorID;
import com.talbetec.app.common.CSTheme.ImageID;
import com.talbetec.app.format.TableData;
import com.talbetec.app.format.TableSub;
import com.talbetec.app.view.sub.ColorPicker;
import com.talbetec.app.view.sub.CommonTopLayout;
import com.jaldalor.cstandard.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class SubjectSetView extends CommonTopLayout implements View.OnClickListener, ColorPicker.OnColorPickerListener, TextWatcher, View.OnFocusChangeListener
{
	private ScrollView		m_scrBody;
	private BRLabel			m_btnCompelte;
	
	private BRInput			m_inputTitle;
	private BRInput			m_inputRoom;
	private BRInput			m_inputProfes;
	private BRRowLabel		m_btnColor;
	
	private BRLinear		m_layoutAdd;
	private ArrayList<BRRowLabel> m_arrClassLabel;
	/**
	 * Day labels indexed by the day part of a slot code, so day 0 shows the first entry and day 6
	 * the last.
	 */
	String[] strWeek = { CSStr.ID_MON, CSStr.ID_TUE, CSStr.ID_WED, CSStr.ID_THU, CSStr.ID_FRI, CSStr.ID_SAT, CSStr.ID_SUN };

	
	private TableData 		m_curData;
	/**
	 * Stays "BLACK_NULL" while no color is chosen; onSelectedColor restores that value whenever it
	 * gets an empty color.
	 */
	private String 			m_strColorText = "BLACK_NULL";
	
	private ColorPicker		m_colorPicker;
	private ClassPicker		m_classPicker;
	
	/**
	 * Name of the subject being edited, given to the listener on completion; show resets it to an
	 * empty string for a new subject.
	 */
	private String			m_oldName;
	
	/**
	 * True while the panel edits a subject loaded from the table, which makes checkDulClassName
	 * skip the duplicate test; onTextChanged clears it once the title no longer equals the loaded
	 * name.
	 */
	private boolean			m_isCheckDUlOK = false;
	
	/**
	 * Subject loaded by loadTableData, null for a new subject; it is the value handed to
	 * onCloseSubRemove.
	 */
	private TableSub		m_tsLoaded;
	
	private OnSubjectSetListener	m_listener;
	
	public SubjectSetView(Context context, OnSubjectSetListener listener)
	{
		super(context, CSSize.TableSetWidth, CSSize.SubjectSetHeight, CSTheme.getImg(ImageID.ID_IMG_DELETE));
		m_listener = listener;
		createControl();
	}
	
	/**
	 * Slot codes are day * ID_DAY + class, so day 2, class 3 becomes 203, and delete buttons carry
	 * ID_DEL + row position.
	 */
	public static final int ID_DAY 		= 100;
	public static final int ID_DEL 		= 300;

	@SuppressWarnings("deprecation")
	private void createControl()
	{
		setTitle(CSStr.ID_ADD_SUBJECT);
		
		int lineColor = CSTheme.getColor(ColorID.ID_COLOR_LINE);
		View lineHeader = new View(getContext());
		lineHeader.setBackgroundColor(lineColor);
		
		// The inherited function button becomes a delete icon; the popup's button index 0 passes
		// the loaded subject to the listener, and any button closes the popup because the callback
		// returns true.
		m_btnFuc.setBackgroundResource(R.drawable.trans, CSTheme.getImg(ImageID.ID_IMG_DELETE));
		FrameParam fParam = new FrameParam(0, 0, 0, 0, BRSizeDefine.BtnImgSize4, BRSizeDefine.BtnImgSize4, Gravity.CENTER);
		m_btnFuc.setViewLayoutParam(fParam);
		m_btnFuc.setOnBtnClickListener(new BRImgBtn.OnBtnClickListener()
		{
			@Override
			public void onBtnClick(View view)
			{
				BRPopup pop = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2, CSStr.get(504), new BRPopup.OnPopupBtnListener()
				{					
					@Override
					public boolean onSelectPopupBtn(BRPopup pop, int index)
					{
						if(index == 0)
							m_listener.onCloseSubRemove(m_tsLoaded);
						return true;
					}
				});	
				pop.show();
			}
		});
		
		// The divider goes in at index 1, right after the base layout's first child, not at the
		// end.
		m_layoutBase.addView(lineHeader, 1, new LinearParam(MATCH_PARENT, HeaderLineSize));
		
		m_layoutBody.setOrientation(LinearLayout.VERTICAL);
		// The body is taken out of its parent and put inside a weighted ScrollView, so a long slot
		// list scrolls while the complete button added later stays below it.
		m_layoutBody.removeFromSuperView();
		
		m_scrBody = new ScrollView(getContext());
		m_layoutBase.addView(m_scrBody, new LinearParam(MATCH_PARENT, 0, 1));
		m_scrBody.addView(m_layoutBody, MATCH_PARENT, MATCH_PARENT);
		
		m_inputTitle = createInput(CSStr.ID_HINT_SUBNAME);
		m_inputTitle.setTypeReturnKey(EditorInfo.IME_ACTION_GO);
		
		m_inputRoom = createInput(CSStr.ID_HINT_SUBROOM);
		m_inputRoom.setTypeReturnKey(EditorInfo.IME_ACTION_GO);
		
		m_inputProfes = createInput(CSStr.ID_HINT_SUBPROP);
		m_inputProfes.setTypeReturnKey(EditorInfo.IME_ACTION_NEXT);
		
		// Only the title gets a text watcher, because only the title's text decides whether the
		// loaded-subject flag stays set.
		m_inputTitle.addTextChangedListener(this);
		m_inputTitle.setOnFocusChangeListener(this);
		m_inputRoom.setOnFocusChangeListener(this);
		m_inputProfes.setOnFocusChangeListener(this);
		
		m_btnColor = new BRRowLabel(getContext(), CSStr.ID_REG_COLOR, BRRowLabel.TYPE_DELETE);
		m_btnColor.delete.setOnClickListener(this);
		m_btnColor.delete.setText(CSStr.ID_REG_COLOR2);
		m_btnColor.delete.setBackgroundResource(R.drawable.img_circle_doted);
		m_btnColor.delete.clearDrawable();
		m_btnColor.setBackgroundResource(CSTheme.getImg(ImageID.ID_LABEL_LINE));
		
		m_layoutAdd = new BRLinear(getContext(), LinearLayout.HORIZONTAL);
		m_layoutAdd.setOnClickListener(this);
		m_layoutAdd.setGravity(Gravity.CENTER);
		BRLabel tvAdd =  CreateUtil.createLabel(getContext(), CSStr.ID_ADD_CLASS, Gravity.CENTER, 16, CSTheme.getColor(ColorID.ID_COLOR_TEXT));
		// The add-class text is underlined with a span that covers the whole string.
		SpannableString spanAdd =  new SpannableString(CSStr.ID_ADD_CLASS);
		spanAdd.setSpan(new UnderlineSpan(), 0, spanAdd.length(), 0);
		tvAdd.setText(spanAdd);
		m_layoutAdd.addView(tvAdd, TableSetConWidth, WRAP_CONTENT);
		
		m_btnCompelte = CreateUtil.createLabel(getContext(), CSStr.ID_COMPLETE, Gravity.CENTER, 16,CSTheme.getColor(ColorID.ID_COLOR_TEXT));
		m_btnCompelte.setBackground(DrawUtil.getRectBorder(0, CSTheme.getColor(ColorID.ID_COLOR_TEXT), 1,2));
		m_btnCompelte.setOnClickListener(this);
		
		int paddingst = CSSize.padding25;
		m_layoutBody.addView(m_inputTitle, new LinearParam(MATCH_PARENT, TableSetCellH, 0,1, paddingst,0,paddingst, CSSize.padding5));
		m_layoutBody.addView(m_inputRoom, new LinearParam(MATCH_PARENT, TableSetCellH, 0,1, paddingst,0,paddingst, CSSize.padding5));
		m_layoutBody.addView(m_inputProfes, new LinearParam(MATCH_PARENT, TableSetCellH, 0,1, paddingst,0,paddingst, CSSize.padding5));
		m_layoutBody.addView(m_btnColor, new LinearParam(MATCH_PARENT, TableSetCellH, 0,1, paddingst,0,paddingst, CSSize.padding5));
		
		m_layoutBase.addView(m_btnCompelte, MATCH_PARENT, TableSetCellH);
		
		// The class picker is created once, hidden, and stacked over this view at full size; show
		// only makes it visible.
		m_classPicker = new ClassPicker();
		addView(m_classPicker, MATCH_PARENT, MATCH_PARENT);
		m_classPicker.setVisibility(GONE);

		m_arrClassLabel = new ArrayList<BRRowLabel>();
	}
	
	private BRInput createInput(String str)
	{
		BRInput input = new BRInput(getContext());
		input.setTextSize(16);
		input.setTextColor(CSHeader.getTextNormalColor(CSHeader.CTextDLGray));
		input.setHint(str);
		input.setHintTextColor(CSHeader.getTextHintColor());
		input.setTypeReturnKey(EditorInfo.IME_ACTION_UNSPECIFIED);
		input.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		input.setBackgroundResource(CSTheme.getImg(ImageID.ID_LABEL_LINE));
		return input;
	}
	
	/**
	 * Opens the panel empty and moves focus and the keyboard to the title field.
	 */
	public void show(final TableData data)
	{
		show(data, true);
	}
	
	/**
	 * Resets all state and fields for a new subject: clears the loaded flag and subject, empties
	 * inputs, resets the color through onSelectedColor(null) and removes every slot row. The add
	 * row is re-attached only when it has no parent, so it is never added twice. With flag true,
	 * the focus request is posted so it runs after this call returns.
	 */
	public void show(final TableData data, boolean flag)
	{
		super.show();
		
		m_curData = data;
		m_isCheckDUlOK = false;
		m_tsLoaded = null;
		m_oldName = "";
		
		m_inputTitle.setText("");
		m_inputRoom.setText("");
		m_inputProfes.setText("");
		onSelectedColor(null);
		
		if(m_arrClassLabel.size() > 0) 
		{
			for(BRRowLabel view : m_arrClassLabel)
				m_layoutBody.removeView(view);
		}
		m_arrClassLabel.clear();
		
		if(m_layoutAdd.getParent() == null)
			m_layoutBody.addView(m_layoutAdd, MATCH_PARENT, TableSetCellH);
		
		if(flag)
		{
			m_inputTitle.post(new Runnable()
			{
				@Override
				public void run()
				{
					m_inputTitle.requestFocus();
					m_inputTitle.showKeyboard();
				}
			});
		}
	}
	
	public void refreshLayout()
	{
		// Rewrites the shared static sizes in CSSize: width uses 400 when the fold state is flat
		// and 640 otherwise, and height uses 1070, both passed through SizeCtrl.
		CSSize.TableSetWidth = SizeCtrl.transWidthForCheck(App.gPoldState == CSHeader.FOLD_ST_FLAT ? 400 : 640);
		CSSize.SubjectSetHeight = SizeCtrl.transHeightForCheck(1070);

		BRUtil.changeParam(m_layoutBase, CSSize.TableSetWidth, CSSize.SubjectSetHeight);
		if(m_colorPicker != null)
			m_colorPicker.refreshLayout();
	}
	
	/**
	 * Marks the panel as editing an existing subject, so its own name is not reported as a
	 * duplicate.
	 */
	public void loadTableData(String strName, ArrayList<Integer> arr)
	{
		m_isCheckDUlOK = true;
		m_tsLoaded = new TableSub();
		m_tsLoaded.name = strName;
		m_tsLoaded.arrClass = arr;
	}
	
	/**
	 * Opens the panel for a table cell. If the cell has a name, every cell with that name is
	 * gathered as this subject's slots and the fields are filled from the cell, giving edit mode.
	 * A negative day or class also gives edit mode with the delete button visible. An empty cell
	 * becomes the single slot day * ID_DAY + clazz in add mode, with the delete button hidden.
	 */
	public void show(final TableData data, int day, int clazz)
	{
		if(data != null)
		{
			// show(data, false) clears state first and does not focus, since focus is handled
			// below only for the add case.
			show(data, false);
			
			ArrayList<Integer> arrClass = new ArrayList<Integer>();
			if(m_curData.arrSub != null && day >= 0 && clazz >= 0)
			{
				String strName = m_curData.arrSub[day][clazz].name;
				if(!CSHeader.isEmpty(strName))
				{
					arrClass = addClassFromGroupData(m_curData, strName);
					
					setTextFromGroupData(m_curData.arrSub[day][clazz]);
					if(arrClass.size() > 0)
						loadTableData(strName, arrClass);
				}
			}
			
			
			if(arrClass.size() > 0 || day < 0 || clazz < 0)
			{
				setTitle(CSStr.ID_MODI_SUBJECT);
				m_btnFuc.setVisibility(View.VISIBLE);
			}
			else
			{
				arrClass.add(day * ID_DAY + clazz);
				addClass(arrClass);
				
				m_inputTitle.post(new Runnable()
				{
					@Override
					public void run()
					{
						m_inputTitle.requestFocus();
						m_inputTitle.showKeyboard();
					}
				});
				
				setTitle(CSStr.ID_ADD_SUBJECT);
				m_btnFuc.setVisibility(View.INVISIBLE);
			}
			
		}
	}

	/**
	 * Scans the whole grid for cells named subName and codes each match, for example day 1, class
	 * 4 becomes 104; it also records subName as the old name and builds the slot rows through
	 * addClass.
	 */
	public ArrayList<Integer> addClassFromGroupData(TableData data, String subName) 
	{
		m_oldName = subName;
		
		ArrayList<Integer> arr = new ArrayList<Integer>();
		for(int x=0; x<data.arrSub.length; x++)
		{
			for(int y=0; y<data.arrSub[x].length; y++)
			{
				String subject = data.arrSub[x][y].name;
				if(subName.equals(subject))
					arr.add(x * ID_DAY + y);
			}
		}
		
		addClass(arr);		
		return arr;
	}
	
	public void setTextFromGroupData(TableSub subData)
	{		
		m_inputTitle.setText(subData.name);
		
		// Room and professor are only written when present; show has already emptied them, so a
		// missing value leaves the field blank.
		if(!CSHeader.isEmpty(subData.room))
			m_inputRoom.setText(subData.room);
		
		if(!CSHeader.isEmpty(subData.professor))
			m_inputProfes.setText(subData.professor);
		
		onSelectedColor(subData.color);
	}

	@Override
	public void hide()
	{
		// The keyboard is hidden before the parent hide runs.
		m_inputTitle.hideKeyboard();
		super.hide();
	}

	/**
	 * Rebuilds all slot rows from arr, which is sorted in place, so the caller's list changes
	 * order too. The add row is detached first and appended last, keeping it below the slots.
	 */
	private void addClass(ArrayList<Integer> arr)
	{	
		m_layoutAdd.removeFromSuperView();
		
		if(m_arrClassLabel.size() > 0) 
		{
			for(BRRowLabel view : m_arrClassLabel)
				m_layoutBody.removeView(view);
		}
		m_arrClassLabel.clear();
		
		Collections.sort(arr, new AscCompare());
		
		for(int i=0; i<arr.size(); i++)
		{
			// each entry is encoded as day * ID_DAY + class index
			int day = arr.get(i) /ID_DAY;
			int clazz = arr.get(i) % ID_DAY;
			
			// With a nonzero startClass the shown number is clazz + 1, so class index 0 reads as
			// 1; otherwise the raw index is shown.
			String strClass = strWeek[day] +" "+((m_curData.startClass != 0)?clazz+1:clazz)+CSStr.ID_CLASS;
			BRRowLabel vc = new BRRowLabel(getContext(), strClass, BRRowLabel.TYPE_DELETE);
			vc.setBackground(DrawUtil.getRectBorder(0, CSHeader.CTextLGray, 1, 8));
			vc.delete.setOnClickListener(this);
			// The delete button id is ID_DEL plus the row position, for example 302 for the third
			// row; onClick subtracts ID_DEL to find the row.
			vc.delete.setId(i + ID_DEL);
			vc.setId(arr.get(i));
			
			m_arrClassLabel.add(vc);
			m_layoutBody.addView(vc, new LinearParam(MATCH_PARENT, SubSetClassCellH, 0,1, CSSize.padding25,0,CSSize.padding25, CSSize.padding5));
		}
		m_layoutBody.addView(m_layoutAdd, MATCH_PARENT, TableSetCellH);
		// The scroll waits 100 ms so the body has a chance to measure its new height before
		// scrolling to the bottom.
		postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				m_scrBody.smoothScrollTo(0, m_layoutBody.getHeight());
			}
		}, 100);
	}
	
	/**
	 * After removing a row, the delete ids are renumbered so that id - ID_DEL still matches each
	 * row's list position: removing row 0 of three turns 301 and 302 into 300 and 301.
	 */
	private void removeClass(int index)
	{
		m_layoutBody.removeView(m_arrClassLabel.get(index));
		m_arrClassLabel.remove(index);
		
		for(int i=0; i<m_arrClassLabel.size(); i++)
		{
			m_arrClassLabel.get(i).delete.setId(ID_DEL + i);
		}
	}
	
	/**
	 * Overlay that shows the timetable grid so slots can be toggled. arrClassTmp holds the chosen
	 * codes, and completion passes them to the outer addClass.
	 */
	class ClassPicker extends CommonTopLayout implements View.OnClickListener
	{
		TimeTable	m_table;
		BRLabel		m_btnCompelteCP;
		
		private int 	selectDay;
		private int 	selectClass;
		
		private ArrayList<BRLabel> arrDay;
		private ArrayList<BRLabel> arrClass;
		BRLinear layoutClass;
		
		private ArrayList<Integer> arrClassTmp;
		
		ClassPicker()
		{
			
			super(SubjectSetView.this.getContext(), CSSize.TableSetWidth, CSSize.SubjectSetHeight);
			
			setTitle(CSStr.ID_ADD_CLASS);
			
			int lineColor = CSTheme.getColor(ColorID.ID_COLOR_LINE);
			View lineHeader = new View(getContext());
			lineHeader.setBackgroundColor(lineColor);
			
			m_layoutBase.addView(lineHeader, 1, new LinearParam(MATCH_PARENT, HeaderLineSize));
			
			m_layoutBody.setOrientation(LinearLayout.VERTICAL);
			
			arrClassTmp =  new ArrayList<Integer>();
			
			m_table = new TimeTable(getContext(), new TimeTable.OnTableSelectListener()
			{
				@Override
				public void selectedCell(int clazz, int day)
				{
					int selectIndex = day*ID_DAY+clazz;
					for(int i=0; i<arrClassTmp.size(); i++)
					{
						if(arrClassTmp.get(i) == selectIndex)
						{
							arrClassTmp.remove(i);
							m_table.setImage(day, clazz, 0);
							return;
						}
					}
					
					int maxClass = m_curData.endClass - m_curData.startClass;
					// The image depends on the class span endClass - startClass: under 10 gives
					// the normal image, 10 to 12 the medium one, and larger spans the small one;
					// for example 1 to 12 gives 11, so medium.
					int tableImg = CSTheme.getImg((maxClass < 10)? ImageID.ID_IMG_TABLE_CH : ((maxClass < 13)? ImageID.ID_IMG_TABLE_CH_M : ImageID.ID_IMG_TABLE_CH_S));
					m_table.setImage(day, clazz, tableImg);
					arrClassTmp.add(selectIndex);
				}
			}, CSSize.TableSetWidth, CSSize.SubjectSetHeight-CSSize.CommontTopHeight-CSSize.TableSetCellH);
			
			// In the flat fold state the outer sizes are recomputed when the picker is built.
			if(CSHeader.isFoldFlat())
				SubjectSetView.this.refreshLayout();
			
			m_btnCompelteCP = CreateUtil.createLabel(getContext(), CSStr.ID_COMPLETE, Gravity.CENTER, 16, CSTheme.getColor(ColorID.ID_COLOR_TEXT));
			m_btnCompelteCP.setBackground(DrawUtil.getRectBorder(0, CSTheme.getColor(ColorID.ID_COLOR_TEXT), 1,2));
			m_btnCompelteCP.setOnClickListener(this);
			
			m_layoutBody.addView(m_table, new LinearParam(MATCH_PARENT, 0,1, 0,0,0,0));
			m_layoutBody.addView(m_btnCompelteCP, MATCH_PARENT, TableSetCellH);
		}

		public void show(int endClass, int startClass, int endDay)
		{
			super.show();
			// The grid shows endClass - startClass + 1 rows, so classes 1 to 8 give 8 rows.
			// arrClassTmp is cleared before checkCell so that only the current slots are seeded.
			m_table.refresh(endClass-startClass+1, endDay, m_curData, false);
			arrClassTmp.clear();
			checkCell();
			
		}

		/**
		 * Cells that are empty or hold the typed title stay selectable with no text; cells held by
		 * another subject are disabled and show that subject's name in small gray text. Then each
		 * current slot row is marked checked and its code is copied into arrClassTmp, so
		 * confirming without changes keeps the same slots.
		 */
		private void checkCell() 
		{
			String strSubject = m_inputTitle.getString();
			for(int x=0; x<m_curData.arrSub.length; x++)
			{
				for(int y=0; y<m_curData.arrSub[x].length; y++)
				{
					if(strSubject.equals(m_curData.arrSub[x][y].name) ||
							CSHeader.isEmpty(m_curData.arrSub[x][y].name))
					{
						m_table.setEnable(x, y, 0, true);
						m_table.getLabel(x, y).setText("");
					}
					else
					{
						m_table.setEnable(x, y, 0, false);
						String strName = m_curData.arrSub[x][y].name;
						m_table.getLabel(x, y).setText(strName);
						m_table.getLabel(x, y).setTextColor(CSHeader.CTextLGray);
						m_table.getLabel(x, y).setTextSize(13);
						m_table.getLabel(x, y).setGravity(Gravity.CENTER);
						
						m_table.setSubVisible(x, y, GONE);
					}
				}
			}
			
			for(int i=0; i<m_arrClassLabel.size(); i++)
			{
				int day = m_arrClassLabel.get(i).getId()/ID_DAY;
				int clazz = m_arrClassLabel.get(i).getId()%ID_DAY;
				
				int maxClass = m_curData.endClass - m_curData.startClass;
				int tableImg = CSTheme.getImg((maxClass < 10)? ImageID.ID_IMG_TABLE_CH : ((maxClass < 13)? ImageID.ID_IMG_TABLE_CH_M : ImageID.ID_IMG_TABLE_CH_S));
				
				m_table.setEnable(day, clazz, tableImg, true);
				arrClassTmp.add(m_arrClassLabel.get(i).getId());
			}
		}

		public void selectDay(int index)
		{
			for(BRLabel label : arrDay)
			{
				label.setBackground(DrawUtil.getRoundRectBorder(CSSize.padding100, 0, CSHeader.CTextLGray, 2));
				label.setTextColor(CSHeader.CTextLGray);	
			}
			
			if(index >= 0)
			{
				arrDay.get(index).setBackground(DrawUtil.getCircleBorder(CSTheme.getColor(ColorID.ID_COLOR_TEXT), 0, 0));
				arrDay.get(index).setTextColor(CSHeader.CTextWhite);
			}
		}
		
		public void selectClass(int index)
		{
			for(BRLabel label : arrClass)
			{
				label.setBackground(DrawUtil.getRectBorder(0, CSHeader.CTextLGray, 1, 8));
				label.setTextColor(CSHeader.CTextDGray);	
			}
			
			if(index >= 0)
			{
				arrClass.get(index).setBackgroundColor(CSTheme.getColor(ColorID.ID_COLOR_TEXT));
				arrClass.get(index).setTextColor(CSHeader.CTextWhite);
			}
		}
		
		public void createClass(int size, int pre)
		{
			if(arrClass.size() > 0) layoutClass.removeAllViews();
			arrClass.clear();
			
			for(int i=0; i<size; i++)
			{	
				BRLabel label = CreateUtil.createLabel(getContext(), (pre+i)+CSStr.ID_CLASS, Gravity.LEFT | Gravity.CENTER_VERTICAL, 15, CSHeader.CTextDGray);
				label.setOnClickListener(this);
				label.setBackground(DrawUtil.getRectBorder(0, CSHeader.CTextLGray, 1, 8));
				label.setId(pre+i);
				
				arrClass.add(label);
				layoutClass.addView(label, MATCH_PARENT, SubSetClassCellH);
			}
		}

		@Override
		public void onClick(View view)
		{
			if(view.equals(m_btnCompelteCP))
			{
				// Completion replaces the outer slot rows with the picker's selection, then closes
				// the picker.
				addClass(arrClassTmp);
				hide();
			}
			else if(view.getId() >= ID_DAY)
			{
				selectDay(selectDay = view.getId() - ID_DAY);
			}
			else
			{
				selectClass(selectClass = view.getId());
			}
		}
	}

	/**
	 * Returns true only when some cell already holds strName, after showing a popup; callers go on
	 * only when it returns false. Editing a loaded subject, an empty name, or the loaded subject's
	 * own name returns false at once. When several cells match, the last one in scan order is
	 * used. Button index 0 reopens the panel on that cell, keeping the slots chosen so far and
	 * adding the existing subject's slots; any other button puts focus back on the title, selects
	 * it and shows a toast.
	 */
	private boolean checkDulClassName(String strName)
	{
		if(m_isCheckDUlOK) 
			return false;
		
		if(strName == null || strName.length() <= 0) 
			return false;
		
		if(!m_isCheckDUlOK && m_tsLoaded != null && strName.equals(m_tsLoaded.name)) 
			return false;
		
		boolean isDul = false;
		
		int px = 0;
		int py = 0;
		
		for(int x=0; x<m_curData.arrSub.length; x++)
		{
			for(int y=0; y<m_curData.arrSub[x].length; y++)
			{
				if(strName.equals(m_curData.arrSub[x][y].name))
				{
					isDul = true;
					px = x;
					py = y;
				}
			}
		}		
		
		if(isDul)
		{
			BRPopup pop = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2);
			pop.setText(CSStr.get(565));
			final int tmpX = px;
			final int tmpY = py;
			pop.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener()
			{				
				@Override
				public boolean onSelectPopupBtn(BRPopup popView, int btnIndex)
				{
					if(btnIndex == 0)
					{
						ArrayList<Integer> arrClassExist = new ArrayList<Integer>();
						for(BRRowLabel label : m_arrClassLabel)
							arrClassExist.add(label.getId());
						
						// This show call rebuilds m_arrClassLabel, so the slots are collected both
						// before and after it and merged by addClass.
						SubjectSetView.this.show(m_curData, tmpX, tmpY);
						
						for(BRRowLabel label : m_arrClassLabel)
							arrClassExist.add(label.getId());
						
						addClass(arrClassExist);
					}
					else
					{
						m_inputTitle.requestFocus();
						m_inputTitle.selectAll();
						m_inputTitle.showKeyboard();
						BRPopup.showToast(getContext(), CSStr.get(550));
					}
					return true;
				}
			});	
			pop.show();
			// The keyboard is hidden so the popup is not covered.
			m_inputTitle.hideKeyboard();
		}
		
		return isDul;
	}
	
	/**
	 * Orders slot codes ascending, which gives day order first and class order within a day.
	 */
	static class AscCompare implements Comparator<Integer>
	{
		@Override
		public int compare(Integer dl, Integer dr)
		{
			return (dl < dr) ? -1 : 1;
		}
	}
	
	@Override
	public void preesBackKey()
	{
		// Back closes the class picker first, then the color picker, and only closes the panel
		// itself when neither is visible.
		if(m_classPicker != null && m_classPicker.getVisibility() == VISIBLE)
		{
			m_classPicker.hide();
			return;
		}
		if(m_colorPicker != null && m_colorPicker.getVisibility() == VISIBLE)
		{
			m_colorPicker.hide();
			return;
		}

		super.preesBackKey();
	}
	
	/**
	 * Builds the result from the inputs, the color text and the slot codes in row order. When the
	 * table list holds exactly one table and every cell is still empty, an extra message is
	 * attached. A NullPointerException during that check leaves the message null and completion
	 * continues.
	 */
	private void complete()
	{
	
		TableSub tmpTb = new TableSub();
		tmpTb.name = m_inputTitle.getString();
		tmpTb.room = m_inputRoom.getString();
		tmpTb.professor = m_inputProfes.getString();
		tmpTb.color = m_strColorText;
		String addiMsg = null;
		try {
			boolean isMainTable = CSDataCtrl.getInstance().getTableArray().size() == 1;
			if(isMainTable) {
				boolean isAllEmpty = true;
				for(int x = 0 ; x < m_curData.arrSub.length ; x++) {
					for(int y = 0 ; y < m_curData.arrSub[x].length ; y++) {
						if(!CSHeader.isEmpty(m_curData.arrSub[x][y].name)) {
							isAllEmpty = false;
							break;
						}
					}
					if(!isAllEmpty)
						break;
				}
				if(isAllEmpty)
					addiMsg = CSStr.get(594);
			}
		} catch(NullPointerException e) {
		}
		for(BRRowLabel label : m_arrClassLabel)
			tmpTb.arrClass.add(label.getId());
		m_listener.onCloseSubjectSet(tmpTb, m_oldName, addiMsg);
	}

	@Override
	public void onClick(View v)
	{
		// Completion needs a title and at least one slot, and the name must pass the duplicate
		// check; the first failing condition shows its popup and stops.
		if(v.equals(m_btnCompelte))
		{
			if(m_inputTitle.getString().length() <= 0)
				new BRPopup(getContext(), CSStr.ID_HINT_SUBNAME).show();
			else if(m_arrClassLabel.size() <= 0)
				new BRPopup(getContext(), CSStr.get(591)).show();
			else if(!checkDulClassName(m_inputTitle.getString()))
				complete();
		}
		else if(v.equals(m_btnColor.delete))
		{
			// The color picker is created the first time it is needed, added hidden over this
			// view, and resized for the flat fold state.
			if(m_colorPicker == null)
			{
				m_colorPicker = new ColorPicker(getContext(), 1, this);
				addView(m_colorPicker, MATCH_PARENT, MATCH_PARENT);
				m_colorPicker.setVisibility(GONE);
				m_colorPicker.setUseOrtherColor(false);
				
				if(CSHeader.isFoldFlat())
					m_colorPicker.refreshLayout();
			}
			
			m_inputTitle.hideKeyboard();
			
			if(!checkDulClassName(m_inputTitle.getString()))
				m_colorPicker.show();
		}
		else
		{
			// Any click while the class picker is visible only hides it; otherwise the add row
			// opens the picker and ids from ID_DEL up remove the matching slot row.
			if(m_classPicker.getVisibility() == VISIBLE)
				m_classPicker.hide();
			else if(v.equals(m_layoutAdd))
			{
				if(m_curData != null && !checkDulClassName(m_inputTitle.getString()))
				{
					m_inputTitle.hideKeyboard();
					m_classPicker.show(m_curData.endClass, m_curData.startClass, m_curData.endDay);
				}
			}
			else if(v.getId() >= ID_DEL)
				removeClass(v.getId() - ID_DEL);
		}
	}

	@Override
	public void onSelectedColor(String color)
	{
		// The picker's close value leaves the current color unchanged.
		if(ColorPicker.ColorPickerClose.equals(color))
			return;
		if(CSHeader.isEmpty(color))
		{
			m_strColorText = "BLACK_NULL";
			m_btnColor.delete.setTextColor(CSHeader.CTextDGray);
			m_btnColor.delete.setBackgroundResource(R.drawable.img_circle_doted);
		}
		else
		{
			m_strColorText = ""+color;
			int round = CSSize.padding40;
			// The color text is prefixed with "FF" before BRUtil.dec turns it into the fill color.
			// White alone gets a dark gray 1-pixel border and dark gray text; other colors get no
			// border and white text.
			int iColor = BRUtil.dec("FF"+color);
			float[] corner = {round, round, round, round, round, round, round, round};
			if("FFFFFF".equals(color))
			{
				Drawable bg = DrawUtil.getGradientRoundRectBorder(corner, new int[]{iColor, iColor}, CSHeader.CTextDGray, 1);
				m_btnColor.delete.setBackground(bg);
				m_btnColor.delete.setTextColor(CSHeader.CTextDGray);
			}
			else
			{
				Drawable bg = DrawUtil.getGradientRoundRectBorder(corner, new int[]{iColor, iColor}, 0, 0);
				m_btnColor.delete.setBackground(bg);
				m_btnColor.delete.setTextColor(CSHeader.CTextWhite);
			}
		}
	}

	@Override
	public void afterTextChanged(Editable arg0)
	{
	}

	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3)
	{
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		// Typing anything other than the loaded name turns the duplicate check back on.
		if(m_isCheckDUlOK && m_tsLoaded != null && !s.equals(m_tsLoaded.name))
			m_isCheckDUlOK = false;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus)
	{
		// The check runs when the title loses focus, but only while the panel is visible.
		if(v.equals(m_inputTitle) && !hasFocus && getVisibility() == VISIBLE)
		{
			checkDulClassName(m_inputTitle.getString());
		}
	}
	
	/**
	 * Callback for completion, which gets the new subject, the previous name and an optional
	 * message, and for removal, which gets the loaded subject.
	 */
	public interface OnSubjectSetListener
	{
		public void onCloseSubjectSet(TableSub sub, String strOld, String strAddiMsg);
		public void onCloseSubRemove(TableSub sub);
	}
}
