/*
 * Edits the category list: a set of titles, each paired with a color, loaded from CSDataCtrl and
 * shown in a drag-reorderable list inside a two-button popup. show() loads both lists, pads the
 * colors to match the titles, sizes the list and opens the popup, either standalone or inside
 * mParent depending on the creation type. Adding a title goes through a second input popup into
 * onAddTitle. The delete toggle reveals per-row delete buttons whose touches lead to a
 * confirmation. The color swatches open ColorPicker and optionally OtherColorPickerView, which
 * write into the row's color slot. Saving writes both lists back, shows a toast and notifies the
 * OnAddKindListener.
 */
package com.talbetec.app.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.talbetec.BRClass.common.STRArray;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BREditListView;
import com.talbetec.BRClass.control.BRInput;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRListView;
import com.talbetec.BRClass.control.BRPopup;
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
import com.talbetec.app.view.sub.ColorPicker;
import com.talbetec.app.view.sub.OtherColorPickerView;
import com.jaldalor.cstandard.R;

import java.util.ArrayList;

/**
 * Acts as the listener for its own popups, list, buttons and pickers. Titles and colors live in
 * m_arrData and m_arrColor, which are kept index-aligned so row i pairs title i with color i.
 */
public class AddKindPopup extends View implements BRPopup.OnPopupBtnListener, View.OnClickListener,
		BREditListView.OnEditListListener, View.OnTouchListener, BRListView.onListGetViewListener,
		AdapterView.OnItemClickListener, ColorPicker.OnColorPickerListener,
		OtherColorPickerView.onOtherColorPickerListenner {
	public static final int TYPE_NORMAL = 0;
	/**
	 * Delete buttons get the id position + DEL_ID so onTouch can tell them apart from m_input and
	 * recover the row. For example, row 3 gets id 10003, and 10003 - 10000 gives index 3.
	 */
	public static final int DEL_ID = 10000;
	public static final int BLANK_ID = 90000;

	/**
	 * Called after a save with the type passed to show, so the caller can reload that data set.
	 */
	public static interface OnAddKindListener {
		public void onSaveAddKind(int nType);
	}

	public static final int TYPE_CATE = 0;
	/**
	 * Creation type that makes every popup open inside mParent at RegistWidth by RegistHeight
	 * instead of through the plain show().
	 */
	public static final int TYPE_INPUT = 1;

	private BRPopup m_popup;
	private BRPopup m_popupSave;

	private BREditListView m_listView;
	private BRButton m_btnAdd;
	private BRButton m_btnDel;
	private BRInput m_input;

	private int m_nType;
	private OnAddKindListener m_listener;
	private BRLabel m_labelInput;
	private BRInput m_inputPopup;
	private BRPopup m_popupInput;
	/**
	 * Parallel lists. Every add, remove and swap in this class touches both at the same index,
	 * which keeps each title paired with its color.
	 */
	private ArrayList<String> m_arrData;
	private ArrayList<String> m_arrColor;

	private BRPopup m_popupDel;
	private BRPopup m_popupMSG;
	private BRPopup m_popupColor;
	private ColorPicker m_colorPicker;
	private OtherColorPickerView m_otherColorPicker;
	private BRPopup m_popupCoOther;

	/**
	 * When true, list rows show their delete buttons. Toggled by m_btnDel through setModifyBtn.
	 */
	private boolean m_modeDel;
	private boolean m_modeLink;

	private int m_selectIndex;

	/**
	 * Creation type, which decides how popups are displayed. It is separate from m_nType, which
	 * decides which data set show() loads and saveData() writes.
	 */
	private int m_nTypeCreate;
	private ViewGroup mParent;

	/**
	 * Leaves the creation type at 0 (TYPE_CATE) and mParent null, so popups open through their
	 * plain show().
	 */
	public AddKindPopup(Context context, OnAddKindListener listener) {
		super(context);
		m_listener = listener;
		m_nTypeCreate = 0;

		createControl();
	}

	public AddKindPopup(Context context, int type, ViewGroup parent, OnAddKindListener listener) {
		super(context);
		m_listener = listener;
		m_nTypeCreate = type;
		mParent = parent;
		createControl();
	}

	/**
	 * Builds the main save/cancel popup. Its frame holds a top row with the delete toggle, the
	 * inline input and the add button, and the edit list below that row. m_popupMSG is created
	 * here because several paths show it; the other popups are built lazily on first use.
	 */
	private void createControl() {

		m_modeDel = false;

		m_arrData = new STRArray();
		m_arrColor = new STRArray();

		m_popup = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2);
		m_popup.setOnPopupBtnListener(this);

		m_popup.setSize(CSSize.AddPopupWidth, LayoutParams.WRAP_CONTENT);
		m_popup.setTextButton(CSStr.ID_SAVE, CSStr.ID_CANCEL);

		BRFrame frame = new BRFrame(getContext());
		FrameParam fParam = new FrameParam(LayoutParams.MATCH_PARENT, CSSize.AddInnerHeight);
		frame.setLayoutParams(fParam);
		frame.setPadding(0, CSSize.padding30, 0, CSSize.padding10);
		m_popup.setCustomView(frame);
		{
			BRLinear linear = new BRLinear(getContext(), 0);
			linear.setPadding(0, 0, 0, CSSize.padding15);
			fParam = new FrameParam(LayoutParams.MATCH_PARENT, CSSize.InitSetLeftHeight);
			frame.addView(linear, fParam);

			int btnw = CSSize.SizeBtnWidth;
			m_btnDel = CreateUtil.createButton(getContext(), "", 0, 17, 16,
					CSHeader.getTextNormalColor(), this);
			SpannableString sStr = new SpannableString(CSStr.ID_DELETE);
			sStr.setSpan(new UnderlineSpan(), 0, sStr.length(), 0);
			m_btnDel.setText(sStr);
			linear.addView(m_btnDel, new LinearParam(btnw, LayoutParams.MATCH_PARENT));

			int padding5 = CreateUtil.padding5;
			int padding7 = CSSize.padding7;
			m_input = CreateUtil.createInput(getContext(), 17, 16, CSHeader.CTextBlack);

			m_input.setBackgroundResource(CSTheme.getImg(CSTheme.ImageID.ID_LABEL_LINE));
			m_input.setOnTouchListener(this);
			LinearParam lParam = new LinearParam(0,
					LayoutParams.MATCH_PARENT, 1, padding5, 0, padding7,
					0);
			linear.addView(m_input, lParam);

			m_btnAdd = CreateUtil.createButton(getContext(), "", 0, 17, 16,
					CSHeader.getTextNormalColor(), this);
			sStr = new SpannableString(CSStr.ID_ADD);
			sStr.setSpan(new UnderlineSpan(), 0, sStr.length(), 0);
			m_btnAdd.setText(sStr);
			lParam = new LinearParam(CSSize.AddBtnWidth, LayoutParams.MATCH_PARENT, 0, 0, padding7, 0);
			linear.addView(m_btnAdd, lParam);
		}

		m_listView = new BREditListView(getContext());
		m_listView.setOnEditListListener(this);
		m_listView.setRowHeight(CSSize.AddCellHeight);
		m_listView.setBackgroundDrag(R.drawable.edit_drag_img);

		m_listView.setBackground(DrawUtil.getRectBorder(0, Color.LTGRAY, 1, 10));// round
		// The top margin equals the top row's height (InitSetLeftHeight), so the list starts just
		// below the row and fills the rest of the frame.
		fParam = new FrameParam(0, CSSize.InitSetLeftHeight,
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		frame.addView(m_listView, fParam);

		m_popupMSG = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN1);
	}

	/**
	 * Resets delete and link modes and clears and hides the inline input before loading data. Only
	 * TYPE_CATE loads lists; any other value keeps whatever m_arrData and m_arrColor already hold.
	 */
	public void show(int nType) {
		m_modeDel = false;
		m_modeLink = false;
		m_nType = nType;

		m_input.setText("");
		m_input.setVisibility(View.INVISIBLE);

		switch (nType) {
		case TYPE_CATE:
			// 카테고리
			m_arrData = CSDataCtrl.getInstance().getCateArray();
			m_arrColor = CSDataCtrl.getInstance().getCateColor();

			m_popup.setTextTitle(CSStr.ID_CATEGORY);

			// 길이가 같지 않을 가능성 @_@
			if (m_arrData.size() > m_arrColor.size()) {
				// Pads the color list with "BLACK_NULL" placeholders until it is at least as long
				// as the title list, so every title index has a color entry. Starting at the
				// color size makes both lists end up the same length.
				for (int i = m_arrColor.size(); i < m_arrData.size(); i++) {
					m_arrColor.add("BLACK_NULL");
				}
			}

			break;
		}

		// The list size is set now, but the refresh is posted to the view's message queue, so it
		// runs after this call has shown the popup.
		m_listView.setListSize(m_arrData.size());
		m_listView.post(new Runnable() {
			@Override
			public void run() {
				m_listView.notifyDataSetChanged();
			}
		});

		// Puts the delete toggle back to its normal label and color, matching m_modeDel being
		// reset above.
		SpannableString sStr = new SpannableString(CSStr.ID_DELETE);
		sStr.setSpan(new UnderlineSpan(), 0, sStr.length(), 0);
		m_btnDel.setText(sStr);
		m_btnDel.setTextColor(CSHeader.getTextNormalColor());
		if (m_nTypeCreate == TYPE_CATE) {
			m_popup.show();
		}
		if (m_nTypeCreate == TYPE_INPUT) {
			m_popup.show(mParent, CSSize.RegistWidth, CSSize.RegistHeight);
		}
	}

	public boolean isShow() {
		return m_popup.isShow();
	}

	@Override
	public boolean onSelectPopupBtn(BRPopup popup, int nBtnIndex) {
		if (nBtnIndex == 0) {
			final String title = m_input.getString().trim();
			if (title.length() > 0) {
				if (m_popupSave == null) {
					m_popupSave = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2);
					m_popupSave.setTextButton(CSStr.ID_OK, CSStr.ID_NO);
					m_popupSave.setText(CSStr.get(518));
				}
				if (m_nTypeCreate == TYPE_CATE) {
					m_popupSave.show();
				}
				if (m_nTypeCreate == TYPE_INPUT) {
					m_popupSave.show(mParent, CSSize.RegistWidth, CSSize.RegistHeight);
				}
				// The listener is replaced on every save press, so it always captures the title
				// typed this time.
				m_popupSave.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener() {
					@Override
					public boolean onSelectPopupBtn(BRPopup popup, int nBtnIndex) {
						if (nBtnIndex == 0) {
							onAddTitle(title, true);
						}
						// Runs for both answers. Declining the typed title still saves the other
						// edits made in the list.
						saveData();
						BRPopup.showToast(getContext(), CSStr.get(505));
						m_listener.onSaveAddKind(m_nType);
						m_popup.close();
						m_input.hideKeyboard();
						return true;
					}
				});
				return false;
			} else {
				saveData();
				BRPopup.showToast(getContext(), CSStr.get(505));
				m_listener.onSaveAddKind(m_nType);
			}
		}
		m_listView.setListSize(0);
		m_listView.notifyDataSetChanged();
		m_input.post(new Runnable() {
			@Override
			public void run() {
				m_input.hideKeyboard();
			}
		});
		return true;
	}

	/**
	 * Rejects a title equal to an existing one (String.equals, so case-sensitive) by showing a
	 * message and changing nothing. Otherwise it prepends the title with the "BLACK_NULL" color so
	 * both lists stay aligned; for example, ["A","B"] plus "C" becomes ["C","A","B"]. When bMsg is
	 * true it also clears the inline input and resizes and refreshes the list; both callers pass
	 * true.
	 */
	private void onAddTitle(String title, boolean bMsg) {
		// 같은 타이틀이 있는지 확인
		for (int i = 0; i < m_arrData.size(); i++) {
			if (m_arrData.get(i).equals(title)) {

				// SYSTEM_MSG = 508;// %1 같은 이름의 항목이 있습니다.
				if (m_nTypeCreate == TYPE_CATE) {
					m_popupMSG.show(CSStr.get(508));
				}
				if (m_nTypeCreate == TYPE_INPUT) {
					m_popupMSG.show(mParent, CSSize.RegistWidth, CSSize.RegistHeight, CSStr.get(508));
				}

				return;
			}
		}

		m_arrData.add(0, title);
		m_arrColor.add(0, "BLACK_NULL");

		if (bMsg) {
			m_input.setText("");
			m_listView.setListSize(m_arrData.size());
			m_listView.notifyDataSetChanged();
		}
	}

	/**
	 * The picker and its popup are created once. The picker's view id carries the row index being
	 * edited, and onSelectedColor reads it back.
	 */
	private void showColorPicker(int pick) {
		if (m_colorPicker == null) {
			m_colorPicker = new ColorPicker(getContext(), this);
			m_colorPicker.setLayoutParams(new FrameParam(LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT));
			m_popupColor = new BRPopup(getContext(), BRPopup.TYPE_POPUP_FREE);
			m_popupColor.setCustomView(m_colorPicker);
		}

		m_colorPicker.setId(pick);
		m_colorPicker.setVisibility(View.VISIBLE);
		m_popupColor.show();
	}

	@Override
	public void onSelectedColor(String color) {
		if ("ColorPickerClose".equals(color)) {
			m_popupColor.close();
		} else if ("otherColor".equals(color)) {
			if (m_otherColorPicker == null) {
				m_otherColorPicker = new OtherColorPickerView(getContext(), this);
				m_otherColorPicker.setLayoutParams(new FrameParam(LayoutParams.MATCH_PARENT,
						LayoutParams.MATCH_PARENT));
				m_popupCoOther = new BRPopup(getContext(), BRPopup.TYPE_POPUP_FREE);
				m_popupCoOther.setCustomView(m_otherColorPicker);
			}

			// The index must be copied here, because the last line of this method sets the first
			// picker's id to -1.
			m_otherColorPicker.setId(m_colorPicker.getId());
			m_otherColorPicker.show();
			m_popupCoOther.show();
		} else {
			if (m_colorPicker.getId() >= 0) {
				m_arrColor.set(m_colorPicker.getId(), color);
				m_listView.notifyDataSetChanged();
				m_popupColor.close();
			}
		}

		m_colorPicker.setId(-1);
	}

	@Override
	public void onSelectedOtherColor(String color) {
		if ("ColorPickerClose".equals(color)) {
			m_colorPicker.setId(m_otherColorPicker.getId());
			m_popupCoOther.close();
		} else {
			m_arrColor.set(m_otherColorPicker.getId(), color);
			m_listView.notifyDataSetChanged();
			m_otherColorPicker.hide();
			m_popupCoOther.close();
			m_popupColor.close();
		}
		m_otherColorPicker.setId(-1);
	}

	@Override
	public void onClick(View v) {
		if (v.equals(m_btnDel)) {
			setModifyBtn(!m_modeDel);
			m_listView.notifyDataSetChanged();
			return;
		}

		if (v.equals(m_btnAdd)) {
			showInputPopup();
		}
	}

	/**
	 * Writes both lists back to CSDataCtrl, and only for TYPE_CATE; other types save nothing.
	 */
	private void saveData() {
		// 현제 카테고리 밖에 없다.
		switch (m_nType) {
		case TYPE_CATE:
			CSDataCtrl.getInstance().setCateArray(m_arrData);
			CSDataCtrl.getInstance().setCateColor(m_arrColor);
			break;
		}
	}

	/**
	 * The input popup is built once. On later calls it is closed first, then reshown with an empty
	 * field. Its button listener is replaced on each call.
	 */
	private void showInputPopup() {
		if (m_popupInput != null) {
			m_popupInput.close();
		} else {
			final int padding15 = CSSize.padding15;
			final int padding40 = CSSize.padding40;
			m_popupInput = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2);
			m_popupInput.setTextButton(CSStr.ID_SAVE, CSStr.ID_CANCEL);
			m_popupInput.setSize(CSSize.AddPopupWidth, LayoutParams.WRAP_CONTENT);
			m_popupInput.setTextTitle(CSStr.ID_INPUT);
			m_popupInput.setBottomMargin(CSSize.padding50);

			{
				BRLinear linear = new BRLinear(getContext(), 0);

				m_labelInput = CreateUtil.createLabel(getContext(), CSStr.ID_CATEGORY, 19, 16,
						CSHeader.getTextNormalColor());
				m_inputPopup = CreateUtil.createInput(getContext(), 17, 16,
						CSHeader.getTextNormalColor());
				m_inputPopup.setBackgroundResource(R.drawable.reg_label_line_g);

				LinearParam lParam = new LinearParam(CSSize.AddLeftWidth, LayoutParams.MATCH_PARENT,
						padding15, 0, 0, 0);
				linear.addView(m_labelInput, lParam);

				lParam = new LinearParam(0,
						LayoutParams.MATCH_PARENT, 1, 0, 0, padding15, 0);
				linear.addView(m_inputPopup, lParam);
				FrameParam fParam = new FrameParam(0, padding40, 0, padding15,
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				linear.setLayoutParams(fParam);
				m_popupInput.setCustomView(linear);
			}
		}
		m_inputPopup.setText("");
		m_popupInput.show();
		m_popupInput.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener() {
			@Override
			public boolean onSelectPopupBtn(BRPopup popup, int nBtnIndex) {
				// A blank title shows a message and returns true. A non-blank title hides the
				// keyboard and goes through onAddTitle, which still rejects duplicates.
				if (nBtnIndex == 0) {
					String title = m_inputPopup.getString().trim();
					if (title.length() <= 0) {
						// SYSTEM_MSG = 507;// %1 입력칸이 비어있습니다.
						if (m_nTypeCreate == TYPE_CATE) {
							m_popupMSG.show(CSStr.get(507));
						}
						if (m_nTypeCreate == TYPE_INPUT) {
							m_popupMSG.show(mParent, CSSize.RegistWidth,
									CSSize.RegistHeight, CSStr.get(507));
						}
					} else {
						m_inputPopup.hideKeyboard();
						onAddTitle(title, true);
					}
				} else {
					m_inputPopup.hideKeyboard();
				}

				return true;
			}
		});

	}

	/**
	 * The parameter shadows the field of the same name, so the field is assigned through this.
	 * Delete mode shows the ID_COMPLETE label in gold; normal mode restores the ID_DELETE label
	 * and the normal color.
	 */
	private void setModifyBtn(boolean m_modeDel) {
		this.m_modeDel = m_modeDel;
		if (m_modeDel) {
			SpannableString sStr = new SpannableString(CSStr.ID_COMPLETE);
			sStr.setSpan(new UnderlineSpan(), 0, sStr.length(), 0);
			m_btnDel.setText(sStr);
			m_btnDel.setTextColor(CSHeader.CTextGold);
		} else {
			SpannableString sStr = new SpannableString(CSStr.ID_DELETE);
			sStr.setSpan(new UnderlineSpan(), 0, sStr.length(), 0);
			m_btnDel.setText(sStr);
			m_btnDel.setTextColor(CSHeader.getTextNormalColor());
		}
	}

	@Override
	public View createEditListDragView(BREditListView listView, int nPosition) {
		EditCellLayout layout = new EditCellLayout(getContext());
		layout.setBackgroundColor(CSTheme.getColor(CSTheme.ColorID.ID_COLOR_BG));
		String sTitle = m_arrData.get(nPosition);
		layout.label.setText(CSHeader.transPayString(sTitle));
		// A row with no color entry, or an empty one, gets the theme's dotted circle instead of a
		// filled swatch.
		if (m_arrColor.size() <= nPosition || CSHeader.isEmpty(m_arrColor.get(nPosition))) {
			layout.btnColor.setBackgroundResource(
					CSTheme.gTheme == CSTheme.THEME_DARK ? R.drawable.img_circle_doted_d
							: R.drawable.img_circle_doted);
			layout.btnColor.setTextColor(CSHeader.getTextNormalColor2(CSHeader.CTextGray));
		} else {
			// Colors are stored as six hex digits. Prefixing "FF" forms an eight-digit ARGB string
			// with full alpha before BRUtil.dec converts it. A white swatch ("FFFFFF") gets dark
			// gray text and every other color white text.
			int nBG = BRUtil.dec("FF" + m_arrColor.get(nPosition));
			layout.btnColor.setBackground(DrawUtil.getCircleBorder(nBG, 0, 0));
			if ("FFFFFF".equals(m_arrColor.get(nPosition))) {
				layout.btnColor.setTextColor(CSHeader.CTextDGray);
			} else {
				layout.btnColor.setTextColor(CSHeader.CTextWhite);
			}
		}

		if (m_modeDel) {
			layout.btnDel.setVisibility(View.INVISIBLE);
		} else {
			layout.btnDel.setVisibility(View.GONE);
		}
		return layout;
	}

	@Override
	public void changeEditListCell(BREditListView listView, int nSelect, int nReg) {
		// 키워드 변경
		String tSelect = m_arrData.get(nSelect);
		String tReg = m_arrData.get(nReg);
		m_arrData.set(nSelect, tReg);
		m_arrData.set(nReg, tSelect);

		// 컬러 변경
		tSelect = m_arrColor.get(nSelect);
		tReg = m_arrColor.get(nReg);
		m_arrColor.set(nSelect, tReg);
		m_arrColor.set(nReg, tSelect);
	}

	@Override
	public void endEditListCell() {
	}

	@Override
	public View getEditListView(BREditListView listView, final int position, View convertView,
			ViewGroup parent) {
		EditCellLayout layout;

		if (convertView == null) {
			layout = new EditCellLayout(getContext());
		} else {
			layout = (EditCellLayout) convertView;
		}

		if (m_modeDel) {
			layout.btnDel.setVisibility(View.VISIBLE);
		} else {
			layout.btnDel.setVisibility(View.GONE);
		}
		layout.label.setText(CSHeader.transPayString(m_arrData.get(position)));
		layout.btnDel.setOnTouchListener(this);
		layout.btnDel.setId(position + DEL_ID);
		layout.btnDel.setEnable(true);

		if (m_arrColor.size() <= position || CSHeader.isEmpty(m_arrColor.get(position))) {
			layout.btnColor.setBackgroundResource(
					CSTheme.gTheme == CSTheme.THEME_DARK ? R.drawable.img_circle_doted_d
							: R.drawable.img_circle_doted);
			layout.btnColor.setTextColor(CSHeader.CTextGray);
		} else {
			int nBG = BRUtil.dec("FF" + m_arrColor.get(position));
			layout.btnColor.setBackground(DrawUtil.getCircleBorder(nBG, 0, 0));
			if ("FFFFFF".equals(m_arrColor.get(position))) {
				layout.btnColor.setTextColor(CSHeader.CTextDGray);
			} else {
				layout.btnColor.setTextColor(CSHeader.CTextWhite);
			}
		}

		layout.btnColor.setId(position);
		layout.btnColor.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showColorPicker(position);
			}
		});
		layout.btnColor.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_UP) {
					showColorPicker(position);
				}
				return false;
			}
		});

		// In category mode, the row whose title equals ID_CATEGORY keeps its delete button
		// disabled.
		if (m_nType == TYPE_CATE && m_arrData.get(position).equals(CSStr.ID_CATEGORY)) {
			layout.btnDel.setEnable(false);
		}

		return layout;
	}

	@Override
	public boolean onTouch(View v, MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_UP) {
			if (v.equals(m_input)) {
				m_input.requestFocus();
			} else {
				int id = v.getId();
				if (m_arrData.size() <= 1) {
					// SYSTEM_MSG = 506;// 마지막 항목은 삭제하실 수 없습니다.

					if (m_nTypeCreate == TYPE_CATE) {
						m_popupMSG.show(CSStr.get(506));
					}
					return true;
				}
				id -= DEL_ID;
				if (id >= 0 && id < m_arrData.size()) {
					if (m_popupDel == null) {
						m_popupDel = new BRPopup(getContext(), BRPopup.TYPE_POPUP_BTN2);
						m_popupDel.setText(CSStr.get(504));
					}
					if (m_nTypeCreate == TYPE_CATE) {
						m_popupDel.show();
					}
					if (m_nTypeCreate == TYPE_INPUT) {
						m_popupDel.show(mParent, CSSize.RegistWidth,
								CSSize.RegistHeight);
					}
					// The row index is captured at touch time. The shared confirmation popup's
					// listener is replaced on each touch, so the removal applies to the row last
					// touched and removes the same index from both lists.
					final int index = id;
					m_popupDel.setOnPopupBtnListener(new BRPopup.OnPopupBtnListener() {
						@Override
						public boolean onSelectPopupBtn(BRPopup popup, int nBtnIndex) {
							if (nBtnIndex == 0) {
								m_arrData.remove(index);
								m_arrColor.remove(index);
								m_listView.setListSize(m_arrData.size());
								m_listView.notifyDataSetChanged();
							}
							return true;
						}
					});
				}
			}
		}
		return false;
	}

	/**
	 * Row layout for the edit list: a delete button, a color swatch and a title label whose weight
	 * of 1 fills the remaining width.
	 */
	class EditCellLayout extends BRLinear {
		BRButton btnColor;
		BRButton btnDel;
		BRLabel label;

		public EditCellLayout(Context context) {
			super(context);

			btnColor = CreateUtil.createButton(getContext(), CSStr.ID_REG_COLOR2, 13, 0, null);
			btnDel = CreateUtil.createButton(getContext(), R.drawable.circle_delete, null);
			label = CreateUtil.createLabel(getContext(), 19, 16,
					CSHeader.getTextNormalColor());

			LinearParam lParam = new LinearParam(CSSize.AddDelSize, CSSize.AddDelSize, 0,
					17, CreateUtil.padding5, 0, 0, 0);
			addView(btnDel, lParam);

			lParam = new LinearParam(CSSize.RegistColorGap, CSSize.RegistColorGap,
					0, 16, CSSize.padding10, 0, CSSize.padding10, 0);
			addView(btnColor, lParam);
			lParam = new LinearParam(0, LayoutParams.MATCH_PARENT, 1);
			addView(label, lParam);
		}
	}

	@Override
	public View getView(BRListView listView, int pos, View convertView, ViewGroup parent) {
		BRLabel label;
		if (convertView == null) {
			label = CreateUtil.createLabel(getContext(), 19, 16,
					CSHeader.getTextNormalColor());
			AbsListView.LayoutParams lParam = new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT,
					CSSize.AddCellHeight);
			label.setLayoutParams(lParam);
		} else {
			label = (BRLabel) convertView;
		}
		label.setBackground(DrawUtil.getRectBorder(0, Color.LTGRAY, 1, 8));
		return label;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}
}
