/*
 * Builds one list row for a RegistData item. Its shape is chosen by setKind: 13 shows a tinted
 * panel, 20 and 21 show a color square, category with repeat text, title and content, and -1
 * collapses the row. The views are all created once in createControl and then only shown, hidden,
 * refilled and resized. setKind first resets the settings that some kinds change, so a row set up
 * earlier keeps nothing from that setup. setModifyMode swaps the button area for a delete button,
 * and only rows of kind 20 do this.
 */
package com.talbetec.app.view.sub;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.BRClass.util.SizeCtrl;
import com.talbetec.app.common.CSHeader;
import com.talbetec.app.common.CSSize;
import com.talbetec.app.common.CSStr;
import com.talbetec.app.common.CSTheme;
import com.talbetec.app.format.RegistData;
import com.jaldalor.cstandard.R;

public class CellListLayout extends BRFrame implements View.OnClickListener {
	
	/**
	 * Fill for the kind 13 panel; alpha 0x55 makes it partly see-through.
	 */
	public static int COLOR_G_BG = 0x55CDE6FF;
	public int kind;
	/**
	 * setKind reads this when it draws the borders, so setLineColor has to be called before
	 * setKind to have any effect.
	 */
	public int lineColor = Color.LTGRAY;
	
	public BRButton btnDelete;
	public View imgColor;
	public BRLabel labelCategory;
	public BRLabel labelTitle;
	public BRLabel labelContent;
	public BRLabel labelDateD;
	public BRButton btnShare;
	
	public BRLinear m_layoutMain;
	public BRLinear m_layoutRow1;
	public BRLinear m_layoutRow2;
	public BRLinear m_layoutDate;
	public BRLinear m_layoutBtn;
	/**
	 * Any views held here are removed from the frame at the start of setKind.
	 */
	public CellListLayout []layoutGroup;
	
	public CellListLayout(Context context) {
		super(context);
		createControl();
	}
	/**
	 * Layers in the frame: the delete button at the left, the main column holding row1 (color
	 * square, category, bold title) over row2 (content, button area), the date label at the top
	 * right and the share button at the right center.
	 */
	private void createControl(){
		// A 1 pixel bottom padding leaves room under the content for the border drawn as
		// background.
		setPadding(0, 0, 0, 1);
		m_layoutMain = new BRLinear(getContext(),BRLinear.VERTICAL);
		btnDelete = CreateUtil.createButton(getContext(), R.drawable.circle_delete, null) ;
		m_layoutRow1 = new BRLinear(getContext(),BRLinear.HORIZONTAL);
		imgColor = new View(getContext());
		labelCategory = CreateUtil.createLabel(getContext(),Gravity.CENTER, 15, CSHeader.getTextNormalColor(CSHeader.CTextDGray));
		labelTitle = CreateUtil.createLabel(getContext(),Gravity.LEFT | Gravity.CENTER_VERTICAL, 15, CSHeader.getTextNormalColor(CSHeader.CTextBlack));
		labelTitle.setTypeLabelLen(2);
		
		m_layoutRow2  = new BRLinear(getContext(),BRLinear.HORIZONTAL);
		labelContent = CreateUtil.createLabel(getContext(),Gravity.LEFT | Gravity.CENTER_VERTICAL, 14, CSHeader.getTextNormalColor2(CSHeader.CTextGray));
		labelContent.setTypeLabelLen(6,2);
		
		m_layoutDate = new BRLinear(getContext(),BRLinear.VERTICAL);
		labelDateD = CreateUtil.createLabel(getContext(),Gravity.RIGHT | Gravity.CENTER_VERTICAL, 13, CSHeader.getTextNormalColor2(CSHeader.CTextDLGray));
		
		m_layoutBtn = new BRLinear(getContext(),BRLinear.HORIZONTAL);
		m_layoutBtn.setGravity(Gravity.CENTER_VERTICAL);
		btnShare = CreateUtil.createButton(getContext(),CSTheme.getImg(CSTheme.ImageID.ID_IMG_DETAIL), this);
		
		labelTitle.setBold();
		
		final int gap5 = CSSize.padding5;
		final int OptionBtnWidth = CSSize.ListCellWidth2_1;
		SizeCtrl.transWidthForCheck(12);
		SizeCtrl.transWidthForCheck(50);
		
		addView(btnDelete, new FrameParam(0, 0, 0, 0, CSSize.ListCellDelete, CSSize.ListCellDelete,Gravity.CENTER_VERTICAL));
		btnDelete.setVisibility(View.GONE);
		
		addView(m_layoutMain, new FrameParam(0, 0, 0, 0, 
				LinearParam.MATCH_PARENT,
				LinearParam.WRAP_CONTENT));
		m_layoutMain.addView(m_layoutRow1,new LinearParam(
				LinearParam.MATCH_PARENT,CSSize.ListCellDHeight3,0));
		m_layoutRow1.addView(imgColor, new LinearParam(
				CSSize.ListCellColor,CSSize.ListCellColor,0,Gravity.CENTER_VERTICAL,gap5,0,0,0));
		m_layoutRow1.addView(labelCategory,new LinearParam(LinearParam.WRAP_CONTENT,
				LinearParam.MATCH_PARENT,gap5,0,0,0));
		m_layoutRow1.addView(labelTitle,new LinearParam(0,
				LinearParam.MATCH_PARENT,1,gap5,0,0,0));
		
		m_layoutMain.addView(m_layoutRow2, new LinearParam(
				LinearParam.MATCH_PARENT,0,1));
		m_layoutRow2.addView(labelContent,new LinearParam(0,
				LinearParam.MATCH_PARENT,1));
		// m_layoutBtn holds only spacers; it reserves OptionBtnWidth at the right of row2 so the
		// content text stops short of the share button, which is drawn over this spot.
		m_layoutRow2.addView(m_layoutBtn,new LinearParam(
				OptionBtnWidth,
				LinearParam.MATCH_PARENT));
		
		addView(labelDateD,new FrameParam(0, 0, 0, 0, 
				ViewGroup.LayoutParams.WRAP_CONTENT,
				CSSize.ListCellDHeight1, 
				Gravity.TOP | Gravity.RIGHT));
		
		m_layoutBtn.addView(CreateUtil.createDummyView(getContext(),false,4));
		// The share button is added to the frame, not to m_layoutBtn, so hiding m_layoutBtn in
		// modify mode does not hide it.
		addView(btnShare, new FrameParam(0, 0, 0, CSSize.padding3, CSSize.ListCellShare, CSSize.ListCellShare, Gravity.CENTER_VERTICAL | Gravity.RIGHT));
		m_layoutBtn.addView(CreateUtil.createDummyView(getContext(),false,0,CSSize.padding5));

	}
	
	
	/**
	 * Entering modify mode affects only kind 20; leaving it restores the normal layout for any
	 * kind.
	 */
	public void setModifyMode(boolean isModify){
		if(isModify){
			if(kind == 20){
				btnDelete.setVisibility(View.VISIBLE);
				m_layoutBtn.setVisibility(View.GONE);
				// Shifting the main column right by the button width keeps the delete button from
				// overlapping the text.
				FrameParam param=(FrameParam) m_layoutMain.getLayoutParams();
				param.leftMargin = CSSize.ListCellDelete;
				m_layoutMain.setLayoutParams(param);
			} 
		}else{
			btnDelete.setVisibility(View.GONE);
			m_layoutBtn.setVisibility(View.VISIBLE);
			FrameParam param=(FrameParam) m_layoutMain.getLayoutParams();
			param.leftMargin = 0;
			m_layoutMain.setLayoutParams(param);
		}
	}
	public void setLineColor(int color){
		lineColor=color;
	}
	public int indexDel;
	/**
	 * The row height defaults to ListCellHeight. Kind 13 uses ListCellDHeight2. Kind -1 sets its
	 * own height and returns. Any other kind returns and keeps the previous layout params.
	 */
	public void setKind(final int Kind2,final RegistData data){
		final int gap5 = CSSize.padding5;
		kind = Kind2;
		int height = CSSize.ListCellHeight;
		if(layoutGroup !=null){
			for (int i = 0; i < layoutGroup.length; i++) {
				removeView(layoutGroup[i]);
			}
		}
		
		// Only kind -1 clears the background color here; the border set next replaces the
		// background for every kind.
		if(kind == -1){
			setBackgroundColor(0x00000000);
		}
		this.setBackground(DrawUtil.getRectBorder(Color.TRANSPARENT, lineColor, 1, 8));
		// 0xFFFFFF has alpha 0, so the color square is transparent unless a kind 20 or 21 item
		// supplies a color.
		imgColor.setBackgroundColor(0xFFFFFF);
		
		labelCategory.setLayoutParams(new LinearParam(
				LinearParam.WRAP_CONTENT,LinearParam.MATCH_PARENT,
				gap5,0,0,0));
		
		// Clears any left margin left by setModifyMode, but the cases below then replace
		// m_layoutMain's params anyway.
		changeMargin(m_layoutMain, 0);
		labelContent.setTextColor(CSHeader.getTextNormalColor2(CSHeader.CTextGray));
		m_layoutMain.setBackgroundColor(0);
		labelContent.setTypeLabelLen(6,2);
		switch (kind) {
		case 13:
		{
			height = CSSize.ListCellDHeight2;
			labelCategory.setVisibility(View.VISIBLE);
			labelContent.setVisibility(View.VISIBLE);
			labelDateD.setVisibility(View.GONE);
			btnShare.setVisibility(View.GONE);
			labelContent.setTextColor(CSHeader.getTextNormalColor2(CSHeader.CTextGray));
			
			Drawable d;
			// Border radius 15 here, against 8 for the outer border.
			d = DrawUtil.getRectBorder(COLOR_G_BG, lineColor, 1, 15);
			m_layoutMain.setBackground(d);
			m_layoutMain.setLayoutParams(new FrameParam(
					LinearParam.MATCH_PARENT,CSSize.ListCellDHeight2));

			labelContent.setText("");
		}
			break;
		case 20:
		case 21:
		{
			labelCategory.setVisibility(View.VISIBLE);
			labelTitle.setVisibility(View.VISIBLE);
			labelContent.setVisibility(View.VISIBLE);
			// INVISIBLE keeps the share button's space for kind 21, so the layout matches kind 20.
			if(21 == kind){
				btnShare.setVisibility(View.INVISIBLE);
			}else{
				btnShare.setVisibility(View.VISIBLE);
			}
			labelDateD.setVisibility(View.GONE);
			
			final String color=data.color;
			// An empty color or the BLACK_NULL marker leaves the square transparent. Otherwise CC
			// is prefixed, giving the color a partly transparent alpha.
			if(color !=null && color.length()>0 && !color.equals("BLACK_NULL")){
				int icolor = BRUtil.dec("CC"+color);
				imgColor.setBackground(DrawUtil.getRoundRectBorder(CSSize.padding5,icolor,Color.TRANSPARENT,Color.TRANSPARENT));
			}
			String cate = CSHeader.checkText(data.category);
			{
				// When a repeat value is present, its text from CSStr.getReapeatString is appended
				// to the category after a space.
				if(!CSHeader.isEmpty(data.repeat)){
					int iRepeat;
					iRepeat=BRUtil.parseInteger(data.repeat);
					cate+=" "+CSStr.getReapeatString(iRepeat);
				}
				labelCategory.setText(cate);
			}
			
			String title;
			if(21 == kind){
				title = CSHeader.checkText(data.title);
				// Kind 21 titles also have their tabs turned into spaces.
				title = getListString(title).replace("\t"," ");
				labelTitle.setText(title);
			}else{
				title = CSHeader.checkText(data.title);
				title = getListString(title);
				labelTitle.setText(title);
			}
			final String content=CSHeader.checkText(data.content);
			labelContent.setText(getListString(content));

			// The date text is filled even though labelDateD is GONE for these kinds.
			labelDateD.setText(CalendarUtils.getTextYMD2(data.year,data.month,data.day));
		
			m_layoutMain.setLayoutParams(new FrameParam(
					LinearParam.MATCH_PARENT,CSSize.ListCellHeight));
		}
			break;
			
		// Kind -1 hides the content and collapses the row to 1 pixel tall. Its return skips the
		// common height step below.
		case -1:
		{
			labelCategory.setVisibility(View.GONE);
			labelContent.setVisibility(View.GONE);
			labelDateD.setVisibility(View.VISIBLE);
			btnShare.setVisibility(View.GONE);
			
			m_layoutMain.setLayoutParams(new FrameParam(
					LinearParam.MATCH_PARENT,0));
			setLayoutParams(new AbsListView.LayoutParams(
					LinearParam.MATCH_PARENT,1));
		}
			return;
		default:
			return;
		}
		// AbsListView params are set here, which fits a row placed directly in a list view.
		setLayoutParams(new AbsListView.LayoutParams(
				LinearParam.MATCH_PARENT,height));
	}

	
	private void changeWidth(View button,int width){
		ViewGroup.LayoutParams param;
		param=button.getLayoutParams();
		param.width=width;
		button.setLayoutParams(param);
	}
	/**
	 * The cast needs the view's current params to be FrameLayout ones; m_layoutMain is a child of
	 * this frame, so its params are.
	 */
	private void changeMargin(View button,int width){
		FrameLayout.LayoutParams param;
		param=(FrameLayout.LayoutParams) button.getLayoutParams();
		param.leftMargin=width;
		button.setLayoutParams(param);
	}
	/**
	 * Turns newlines into spaces so the text fits on a single line, for example "a\nb" becomes "a
	 * b".
	 */
	public static String getListString(String text){
		text = text.replace("\n", " ");
		return text;
	}


	@Override
	public void onClick(View v) {
		if(v.equals(btnShare)){
		}
	}
}
