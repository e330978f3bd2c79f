/*
 * A drop-down selector built on a button. Tapping the button opens a popup list whose rows are
 * labels built by getView. Tapping a row sets the selection and briefly highlights the row; after
 * 50 ms the row is restored, the row index goes to the listener and the popup closes. Items come
 * from setList. The optional image, text-size and ID arrays are read with the same index as the
 * items, so they must be at least as long as the item list. setParent, if called, makes the popup
 * show against the given activity and size.
 */
package com.talbetec.BRClass.control;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.talbetec.BRClass.common.BRColor;
import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.BRClass.util.SizeCtrl;
import com.talbetec.app.common.CSHeader;
import com.talbetec.app.common.CSTheme;

import java.util.ArrayList;

public class BRCombo extends BRButton implements View.OnClickListener, BRListView.onListGetViewListener{

	public static interface	OnComboListener {
		void	onSelected(BRCombo pCombo, int nIndex);
	}
	/**
	 * Receives the index of a tapped row; set through the constructor or setOnComboListener.
	 */
	protected OnComboListener	mListener;
	
	public  void	setOnComboListener(OnComboListener p)	{mListener = p;}
	
	/**
	 * Mirrors setClickable; when false, taps on the combo itself no longer open the list.
	 */
	protected boolean		mIsClick = true;
	
	protected BRListView	mList;
	protected BRPopup		mPopup;
	protected FrameLayout	mlayoutList;
	protected int			mParentWidth;
	protected int			mParentHeight;
	protected int			mParentTop = 0;
	protected Activity		mParent;	
	/**
	 * Popup list width in pixels; zero means the list follows the combo's own width.
	 */
	protected int			mListWidth;
	/**
	 * Caps the popup height at this many cells; zero or less lets the list wrap its content.
	 */
	protected int			mShowIndex;
	protected int			mIndex;

	protected ArrayList<String>		mArrData;
	protected ArrayList<Integer>	mArrimg;		
	protected Integer[]				mArrTSize;
	protected String[]				mArrID;

	public BRCombo(Context context, AttributeSet attrs) {
		super(context, attrs);	
		initControl();
	}
	
	public BRCombo(Context context, OnComboListener pListener) {
		super(context);
		mListener = pListener;
		initControl();
	}

	/**
	 * Builds the popup once: the list fills a wrap-content frame that becomes the popup's content
	 * view, so showList only has to change that frame's layout params.
	 */
	private void initControl() {
		mShowIndex = 0;
		mListWidth = 0;

		setOnClickListener(this);		
		
		mPopup = new BRPopup(getContext());
		mPopup.setAutoClose(true);
		
		mlayoutList = new FrameLayout(getContext());
		mlayoutList.setLayoutParams(new FrameParam(-2, -2));

		mList = new BRListView(getContext(), this);		
		mList.setLayoutParams(new FrameParam(-1, -1));
		mlayoutList.addView(mList);
		
		mPopup.setCustomView(mlayoutList);
	}
	
	public void		setParent(Activity pParent, int nParentWidth, int nParentHeight, int nParentTop) {
		mParent = pParent;
		mParentWidth = nParentWidth;
		mParentHeight = nParentHeight;
		mParentTop = nParentTop;
	}
	
	public void		setBackImageList(int nResID) {
		mlayoutList.setBackgroundResource(nResID);
	}
	
	public void		setList(String[] sArray) {
		mArrData = BRUtil.getArrayListToString(sArray);
		mList.setSize(mArrData.size());		
		mList.notifyDataSetChanged();
		
		// Any new non-empty list resets the selection to its first item.
		if (mArrData.size() > 0)
			setSelectIndex(0);

		if (mPopup.isShow()) showList();			// list가 변경되고 List가 펼쳐져 있으면 다시 펼침.
	}

	public void		setList(ArrayList<String> pArray) {
		mArrData = pArray;
		mList.setSize(mArrData.size());		
		mList.notifyDataSetChanged();
		
		if (mArrData.size() > 0)
			setSelectIndex(0);

		if (mPopup.isShow()) showList();			// list가 변경되고 List가 펼쳐져 있으면 다시 펼침.
	}
	
	/**
	 * Linear search for the first equal item; when none matches it still selects index 0 but
	 * returns false, so callers can tell a fallback from a match.
	 */
	public	boolean	setSelectString(String sz) {
		int	nIndex = 0;
		boolean	bIs = false;
		for (int i = 0; i < mArrData.size(); i++) {
			if (sz.equals(mArrData.get(i))) {
				nIndex = i;
				bIs = true;
				break;
			}
		}
		
		setSelectIndex(nIndex);
		return bIs;
	}
	
	/**
	 * Same lookup over the ID array set by setArrID, falling back to index 0 when no ID matches.
	 */
	public void		setSelectID(String sID) {
		int	nIndex = 0;
		for (int i = 0; i < mArrID.length; i++) {
			if (sID.equals(mArrID[i])) {
				nIndex = i;
				break;
			}
		}
		
		setSelectIndex(nIndex);			
	}
	
	/**
	 * Out-of-range or negative indexes are ignored, leaving the current selection and text
	 * unchanged; with three items, index 3 returns early.
	 */
	public void		setSelectIndex(int nIndex) {		
		if (mArrData == null) return;
		if (mArrData.size() <= nIndex || nIndex < 0) return;
		
		mIndex = nIndex;
		setText(mArrData.get(nIndex));

		if (mArrTSize != null)
			setTextSize(mArrTSize[nIndex].intValue());
	}
	public int		getSelectedIndex() {
		return mIndex;
	}
	
	public String	getSelectedString() {
		return mArrData.get(mIndex);
	}
	public String	getSelectedID() {
		return mArrID[mIndex];
	}

	public void		setShowIndex(int n) {
		mShowIndex = n;
	}
	
	public void		setListWidth(int nWidth) {
		mListWidth = nWidth;
	}
	
	public void		setListImage(ArrayList<Integer> arrImg) {
		mArrimg = arrImg;
	}
	
	/**
	 * Reapplies the current selection so the button's text size updates at once.
	 */
	public void		setArrTextSize(Integer[] pArray) {
		mArrTSize = pArray;		
		setSelectIndex(mIndex);
	}
	
	public void		setArrID(String[] pArray) {
		mArrID = pArray;
	}
	
	@Override
	public void onClick(final View v) {
		// The combo button and every row label share this listener, so the view decides which
		// action runs.
		if (v.equals(this)) {
			if (mIsClick) 
				showList();
		}
		
		else if (v instanceof BRLabel) {
			final BRLabel	label = (BRLabel) v;
			final int	nID = label.getId();
			
			// getView sets each row label's ID to its row number, so a negative ID means the label
			// is not a list row.
			if (nID < 0) return;
						
			setSelectIndex(nID);
			
						
			label.setTextColor(Color.WHITE);
			label.setBackgroundColor(0xFFF79B4F);
			
			// The 50 ms delay lets the orange highlight be seen before the row's normal border and
			// colors return and the popup closes.
			postDelayed(new Runnable() {
				
				@Override
				public void run() {		
					
					Drawable	draR = DrawUtil.getRectBorder(Color.TRANSPARENT, 
							new int[] {0, 0, 0, 0xFFCCCCCC, CSTheme.gTheme == CSTheme.THEME_DARK ? 0xFF444444 : 0xFF999999}, 1, 8);

					label.setBackground(draR);
					label.setTextColor(BRColor.Black);
					mListener.onSelected(BRCombo.this, nID);
					mPopup.close();
				}
			}, 50);			
		}
	}
	
	/**
	 * Positions the list frame just under the combo, using window coordinates, then shows the
	 * popup and refreshes the rows.
	 */
	protected void		showList() {
		int[]	arrPos = new int[2];
		getLocationInWindow(arrPos);
		
		FrameParam	param = (FrameParam) mlayoutList.getLayoutParams();
		
		// Window Y plus combo height is the combo's bottom edge, minus the status bar: a combo at
		// y=300 with height 60 and a 50 px status bar gives a top margin of 310. When the status
		// bar reads zero, the parent top from setParent is subtracted instead.
		param.topMargin = arrPos[1] + getHeight() - SizeCtrl.getStatusBarHeight();			
		if (SizeCtrl.getStatusBarHeight() == 0)
			param.topMargin -= mParentTop;

		// With a list width set, the list is centered on the combo. For combo width 200 and list
		// width 300, the left margin is the combo's X minus 50. In both cases CreateUtil.padding5
		// is added to the width.
		if (mListWidth == 0) {
			param.leftMargin = arrPos[0];
			param.width = getWidth() + CreateUtil.padding5;
		}
		else {
			// 목록을 콤보 기준 가운데 정렬
			param.leftMargin = arrPos[0] - ((mListWidth - getWidth()) / 2);
			param.width = mListWidth + CreateUtil.padding5;
		}
		
		// The height is cells times the smaller of the item count and the cap: 10 items with
		// mShowIndex 4 gives 4 cells, and no data gives zero height.
		if (mShowIndex <= 0)
			param.height = -2;
		else {
			if (mArrData != null) {
				if (mArrData.size() < mShowIndex) 
					param.height = BRSizeDefine.ComboCellHeight * mArrData.size();
				else
					param.height = BRSizeDefine.ComboCellHeight * mShowIndex;
			}
			else {
				param.height = 0;
			}
		}
		mlayoutList.setLayoutParams(param);
		
		// With no activity from setParent the popup uses its default show; otherwise it is shown
		// against that activity and the stored parent size.
		if (mParent == null)
			mPopup.show();
		if (mParent != null) {						
			mPopup.show(mParent, mParentWidth, mParentHeight);
		}
		
		mList.notifyDataSetChanged();
	}

	/**
	 * Reuses the label in pConvertView when given, else creates one at the fixed cell height.
	 * Every property is reset below, so nothing from the row a recycled label last showed carries
	 * over.
	 */
	@Override
	public View getView(BRListView pView, int nRow, View pConvertView,
			ViewGroup parent) {		
		
		BRLabel	label = (BRLabel) pConvertView;
		if (label == null) {
			label = CreateUtil.createLabel(getContext(), Gravity.CENTER, 15, Color.DKGRAY);
			label.setHeight(BRSizeDefine.ComboCellHeight);
		}		
		
		// Every row but the last gets a bordered background, with a color that depends on the dark
		// theme; the last row gets none.
		if (nRow != mArrData.size() - 1) {
			int[]	arrColor = new int[] {0, 0, 0, 0xFFCCCCCC, CSTheme.gTheme == CSTheme.THEME_DARK ? 0xFF444444 : 0xFF999999};
			label.setBackground(DrawUtil.getRectBorder(Color.TRANSPARENT, arrColor, 1, 8));
		}
		else {
			label.setBackground(null);
		}
			
		// -1 means no image; a negative entry in the image list also clears the icon.
		int	nImg = -1;
		if (mArrimg != null)
			nImg = mArrimg.get(nRow).intValue();
		
		label.setTextColor(CSHeader.getTextNormalColor());
		label.setText(mArrData.get(nRow));
		// onClick reads this view ID back to choose the item.
		label.setId(nRow);
		label.setOnClickListener(this);
		
		if (mArrTSize != null)			
			label.setTextSize(mArrTSize[nRow].intValue());

		if (nImg >= 0)
			label.setCompoundDrawablesWithIntrinsicBounds(nImg, 0, 0, 0);
		else
			label.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		
		return label;
	}
		
	/**
	 * Keeps mIsClick in step so onClick also ignores taps on the combo when it is not clickable.
	 */
	@Override
	public void setClickable(boolean clickable) {
		super.setClickable(clickable);
		mIsClick = clickable;
	}
}
