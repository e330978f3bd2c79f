/*
 * A busy overlay: a themed horizontal panel centered in this frame that holds a spinner and an
 * optional message label. It starts hidden. show sets the text, resizes the panel, raises the
 * overlay above its siblings and makes it visible; hide sets it gone. changeText replaces the
 * message without touching layout or visibility.
 */
package com.talbetec.BRClass.control;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.SizeCtrl;
import com.talbetec.app.common.CSHeader;
import com.talbetec.app.common.CSTheme;

public class BRDoing extends FrameLayout
{

	private LinearLayout m_layoutMain;
	private BRLabel		m_labelText;
	
	public BRDoing(Context context)
	{
		super(context);
		createControl();
	}
	
	private void createControl()
	{		
		FrameLayout.LayoutParams	param = new FrameLayout.LayoutParams(-2, -2);
		param.gravity = Gravity.CENTER;

		// The same scaled margin is used on all sides of the spinner and to the right of the
		// label.
		final int nPadding = SizeCtrl.transWidth(40);
		
		m_layoutMain = new LinearLayout(getContext());
		m_layoutMain.setOrientation(LinearLayout.HORIZONTAL);
		
		m_layoutMain.setBackgroundResource(CSTheme.getImg(CSTheme.ImageID.ID_BG_POPUP));
		
		addView(m_layoutMain, param);
						
		ProgressBar	loading = new ProgressBar(getContext());					
		LinearLayout.LayoutParams	lpRowParam = new LinearLayout.LayoutParams(BRSizeDefine.ProgressSize, BRSizeDefine.ProgressSize);
		lpRowParam.setMargins(nPadding, nPadding, nPadding, nPadding);

		m_layoutMain.addView(loading, lpRowParam);
		
		m_labelText = CreateUtil.createLabel(getContext(), Gravity.CENTER, 14, CSHeader.getTextNormalColor(), 0);
		m_labelText.setTypeLabelLen(0);
		LinearLayout.LayoutParams	lpRowParamL = new LinearLayout.LayoutParams(-1, -1);
		lpRowParamL.rightMargin = nPadding;
		m_layoutMain.addView(m_labelText, lpRowParamL);
		
		// Hidden until show is called.
		hide();
	}
    /**
     * An empty string hides the label and shrinks the panel to wrap the spinner alone; any other
     * text gives the panel the fixed ProgressWidth.
     */
    public void show(String szText)	{		

		FrameLayout.LayoutParams	param = (FrameLayout.LayoutParams) m_layoutMain.getLayoutParams();
		
    	if (szText.length() <= 0) {
    		m_labelText.setVisibility(View.GONE);
    		param.width = -2;
    	}
    	else {
    		m_labelText.setVisibility(View.VISIBLE);
    		param.width = BRSizeDefine.ProgressWidth;

    		m_labelText.setText(szText);    		
    	}
    	m_layoutMain.setLayoutParams(param);
    	
    	// Raises the overlay above sibling views in its parent so it covers them.
    	bringToFront();
    	setVisibility(View.VISIBLE);
    }
    
    public void	changeText(String szText) {
    	m_labelText.setText(szText);
    }
    
    public void hide()
    {
    	setVisibility(View.GONE);
    }
    
    /**
     * True only while visible; GONE and INVISIBLE both count as hidden.
     */
    public boolean	isShow(){
    	return getVisibility() == View.VISIBLE;
    }
}
