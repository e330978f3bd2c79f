/*
 * Shows a help screen about the home-screen widgets: a top bar with a back button and title, and a
 * body of three columns, one per widget type (calendar, notepaper, daily). Each column has an
 * underlined select label whose view id is its TYPE_ constant. Clicking one hides the body and
 * adds a HelpWidget that lists the help lines for that type. The back button, or pressBackKey(),
 * first returns from a shown help list to the three columns and only hides the whole view when no
 * list is showing.
 */
package com.talbetec.app.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;

import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.app.common.CSHeader;
import com.talbetec.app.common.CSSize;
import com.talbetec.app.common.CSStr;
import com.talbetec.app.common.CSTheme;
import com.jaldalor.cstandard.R;

public class HelpWidgetView extends BRLinear implements BRImgBtn.OnBtnClickListener, View.OnClickListener{

	public static final int TYPE_CAL 	= 0;
	public static final int TYPE_MEMO 	= 1;
	public static final int TYPE_DAILY 	= 2;
	
	public interface OnHelpWidgetListener{void close();};
	
	private BRImgBtn m_btnBack;
	private BRLinear m_layoutTop;
	private BRLabel  m_labelTitle;
	
	private BRLinear m_layoutBody;
	private HelpWidget m_vHelp;

	
	public HelpWidgetView(Context context, OnHelpWidgetListener listener) {
		super(context);
		createControl(listener);
	}

	private void createControl(OnHelpWidgetListener listener) {
		setOrientation(BRLinear.VERTICAL);
		setClickable(true);
		
		setBackgroundColor(CSTheme.getColor(CSTheme.ColorID.ID_COLOR_BG));
		
		// The header background and border colors are picked from the current theme, giving a
		// rectangle with a line border.
		Drawable d = DrawUtil.getRectBorder(CSTheme.gTheme == CSTheme.THEME_DARK? 
				CSHeader.ColorTopBG_d:CSHeader.ColorTopBG_g, 
				CSTheme.gTheme == CSTheme.THEME_DARK ? CSHeader.ColorLine_d: CSHeader.ColorSetLine,
				CSSize.HeaderLineSize, 8);
		
		m_layoutTop = new BRLinear(getContext(), BRLinear.HORIZONTAL);
		m_layoutTop.setBackground(d);
		addView(m_layoutTop, new LinearParam(LinearParam.MATCH_PARENT, CSSize.SettingTopHeight));
		LinearParam param1 = new LinearParam(CSSize.MonthBtnHeight, CSSize.MonthBtnHeight, 
				0, Gravity.CENTER_VERTICAL);
		LinearParam param2 = new LinearParam(0, LinearParam.MATCH_PARENT,
				130, 0, 0, CSSize.SizeBtnWidth, 0);
		int icon1 = CSTheme.gTheme == CSTheme.THEME_DARK? R.drawable.btn_circle2_d : R.drawable.btn_circle2_g;
		int icon2 = CSTheme.gTheme == CSTheme.THEME_DARK? R.drawable.img_back_d: R.drawable.img_back_g;
		m_btnBack = new BRImgBtn(getContext() , icon1, icon2, this);
		
		m_labelTitle = CreateUtil.createLabel(getContext(), CSStr.ID_TITLE_HELP_WIGET, 
				17, 20, CSHeader.getTextNormalColor(CSHeader.CTextDLGray));
		
		m_layoutTop.addView(m_btnBack, param1);
		m_layoutTop.addView(m_labelTitle, param2);
		
		// Three equal-weight columns; this body is hidden while a HelpWidget is shown and made
		// visible again by the back button.
		m_layoutBody = new BRLinear(getContext(), BRLinear.HORIZONTAL);
		addView(m_layoutBody, new LinearParam(LinearParam.MATCH_PARENT, 0, 1));
		m_layoutBody.setPadding(CSSize.padding5, CSSize.padding20, CSSize.padding5, 0);
		
		IconView v1 = new IconView(getContext(), 
				R.drawable.help_widget1, HelpWidgetView.TYPE_CAL);
		IconView v2 = new IconView(getContext(), 
				R.drawable.help_widget2, HelpWidgetView.TYPE_MEMO);
		IconView v3 = new IconView(getContext(), 
				R.drawable.help_widget3, HelpWidgetView.TYPE_DAILY);
		
		m_layoutBody.addView(v1, new LinearParam(0, LinearParam.MATCH_PARENT, 1));
		m_layoutBody.addView(v2, new LinearParam(0, LinearParam.MATCH_PARENT, 1));
		m_layoutBody.addView(v3, new LinearParam(0, LinearParam.MATCH_PARENT, 1));
		
		v1.title.setText(CSStr.ID_WIDGET_CALENDAR);
		v2.title.setText(CSStr.ID_WIDGET_NOTEPAPER);
		v3.title.setText(CSStr.ID_WIDGET_DAILY);
	}
	
	/**
	 * One column: widget image, title and an underlined select label. The caller sets the title
	 * text after construction.
	 */
	class IconView extends BRLinear{
		View icon;
		BRLabel title;
		BRLabel select;
		
		public IconView(Context context, int res, int type) {
			super(context);
			
			int padding = CSSize.padding10;
			setOrientation(BRLinear.VERTICAL);
			
			icon = new View(getContext());
			icon.setBackgroundResource(res);
			
			title = CreateUtil.createLabel(getContext(), 17, 16, 
					CSTheme.getColor(CSTheme.ColorID.ID_COLOR_TITLE));
			select = CreateUtil.createLabel(getContext(), 17, 16, 
					CSHeader.getTextNormalColor(CSHeader.CTextDLGray));
			// The view id carries the widget type, so the shared onClick can tell which column was
			// chosen.
			select.setId(type);
			select.setOnClickListener(HelpWidgetView.this);
			
			SpannableString content = new SpannableString(
					CSStr.ID_HELP_WID_SELECT);
			// The underline span covers the whole select text, so the label reads as a link.
			content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
			select.setText(content);
			
			addView(icon, new LinearParam(CSSize.HelpWidgetIconW, CSSize.HelpWidgetIconH, 0, Gravity.CENTER_HORIZONTAL, 0, 0, 0, 0));
			addView(title, new LinearParam(LinearParam.MATCH_PARENT, LinearParam.WRAP_CONTENT, 0, 0, 0, padding * 2, 0, padding));
			addView(select, new LinearParam(LinearParam.MATCH_PARENT, LinearParam.WRAP_CONTENT, 0, 0, 0, padding, 0, 0));
		}
	}
	
	
	/**
	 * Routes the hardware back key through the same path as the on-screen back button.
	 */
	public void pressBackKey() {
		onBtnClick(m_btnBack);
	}

	@Override
	public void onBtnClick(View v) {
        if(v.equals(m_btnBack)){
        	// With a help list showing, the list is removed and the three columns come back;
        	// otherwise the whole view is hidden.
        	if(m_vHelp != null && m_vHelp.getVisibility() == VISIBLE){
            	if(m_vHelp != null){
            		m_vHelp.setVisibility(GONE);
            		removeView(m_vHelp);
            		m_vHelp = null;
            	}
            	m_layoutBody.setVisibility(VISIBLE);
            	
            }else{
            	setVisibility(GONE);
            }
        }
        
	}

	@Override
	public void onClick(View v) {
		// The select labels register this listener and carry the TYPE_ constants as ids, so
		// v.getId() picks the help text to show.
		m_layoutBody.setVisibility(GONE);
		
		// Any earlier help list is removed first, so at most one HelpWidget is attached at a time.
		if(m_vHelp != null){
			removeView(m_vHelp);
			m_vHelp = null;
		}

		m_vHelp = new HelpWidget(getContext(), v.getId());
		// Takes the remaining height with weight 1, in the space left by the hidden body.
		addView(m_vHelp, new LinearParam(LinearParam.MATCH_PARENT, 0, 1));
	}
	
	class HelpWidget extends BRLinear{

		public HelpWidget(Context context, int type) {
			super(context);
			createControl(type);
		}
		
		/**
		 * All three arrays share the first six lines (ID_HELP_W_0 to ID_HELP_W_5) and add
		 * type-specific endings, giving 7 calendar, 9 notepaper and 8 daily lines.
		 */
		private void createControl(int type){
			setOrientation(BRLinear.VERTICAL);

			String[] textCal = new String[]
					{CSStr.ID_HELP_W_0, 
					CSStr.ID_HELP_W_1, 
					CSStr.ID_HELP_W_2,
					CSStr.ID_HELP_W_3,
					CSStr.ID_HELP_W_4,
					CSStr.ID_HELP_W_5,
					CSStr.ID_HELP_W_6};
			
			String[] textNoteP = new String[]
					{CSStr.ID_HELP_W_0, 
							CSStr.ID_HELP_W_1, 
							CSStr.ID_HELP_W_2,
							CSStr.ID_HELP_W_3,
							CSStr.ID_HELP_W_4,
							CSStr.ID_HELP_W_5,
							CSStr.ID_HELP_W_6_1,
							CSStr.ID_HELP_W_7_1,
							CSStr.ID_HELP_W_8_1};			
	
			String[] textDaily = new String[]
					{CSStr.ID_HELP_W_0, 
				CSStr.ID_HELP_W_1, 
				CSStr.ID_HELP_W_2,
				CSStr.ID_HELP_W_3,
				CSStr.ID_HELP_W_4,
				CSStr.ID_HELP_W_5,
				CSStr.ID_HELP_W_6_2,
				CSStr.ID_HELP_W_7_2};			
	
			int len = 0;
			String[] texts = null;
			if(type == HelpWidgetView.TYPE_CAL){
				texts = textCal;
			}else if(type == HelpWidgetView.TYPE_MEMO){
				texts = textNoteP;
			}else{
				texts = textDaily;
			}
			
			len = texts.length;

			int tm = CSSize.padding10;
			int lm = CSSize.padding30;
			BRLabel[] labels = new BRLabel[len];
			
			// Spacer views before and after the label list, 2 and 10 in size, separate it from the
			// header and from the bottom of the screen.
			View v = CreateUtil.createDummyView(getContext(), true, 2);
			addView(v);
			// One label per help line, each indented by lm and spaced tm from the line above, in
			// array order.
			for (int i = 0; i < len; i++){
				labels[i] = CreateUtil.createLabel(getContext(), 
						19, 20, CSHeader.getTextNormalColor(CSHeader.CTextDGray), 0);
				labels[i].setText(texts[i]);
				labels[i].setTypeLabelLen(0);
				addView(labels[i], new LinearParam(
						LinearParam.MATCH_PARENT, LinearParam.WRAP_CONTENT, 0, Gravity.CENTER_VERTICAL | Gravity.LEFT, lm, tm, 0, 0));
			}
			v = CreateUtil.createDummyView(getContext(), true, 10);
			addView(v);
		}
		
	}
}
