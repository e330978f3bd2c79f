/*
 * Shows a full-size overlay with a centered spinner and uses a counter so that overlapping show
 * and hide calls keep it visible until the last hide. Each showProgressBar call makes it visible,
 * raises it and increments m_nCount. Each hideProgressBar call decrements the count and hides the
 * overlay once it reaches zero or below.
 */
package com.talbetec.BRClass.control;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.SizeCtrl;
import com.jaldalor.cstandard.R;

public class BRProgressBar extends LinearLayout {
	private ProgressBar m_progressbar;
	/**
	 * Number of show calls not yet matched by a hide.
	 */
	private int m_nCount;
	
	public BRProgressBar(Context context) {
		super(context);
		initActivityIndicator(context);
	}
	
	public BRProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initActivityIndicator(context);
	}
	
	private void initActivityIndicator(Context context) {
		int indicatorSize = SizeCtrl.transWidth(85);
		
		m_nCount = 0;
		
		setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		setGravity(Gravity.CENTER);
		// Clickable so touches on the visible overlay are consumed instead of reaching views
		// beneath it.
		setClickable(true);
		setVisibility(View.GONE);
		
		setBackgroundColor(Color.argb(0, 0, 0, 0));
		
		m_progressbar = new ProgressBar(getContext());
		m_progressbar.setLayoutParams(new LinearParam(indicatorSize, indicatorSize));
		m_progressbar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progressbar));
		
		addView(m_progressbar);
	}
	
	public void showProgressBar() {
		setVisibility(View.VISIBLE);
		bringToFront();
		
		++m_nCount;
	}
	
	public void showProgressBar(boolean bShowTrans) {
		if(bShowTrans) {
			// Nothing resets this dimmed background, so later plain showProgressBar calls keep it.
			setBackgroundColor(Color.argb(70, 0, 0, 0));
		}
		
		setVisibility(View.VISIBLE);
		bringToFront();
		
		++m_nCount;
	}
	
	public void hideProgressBar() {
		--m_nCount;
		
		// Two shows followed by one hide leave the count at 1 and the overlay visible; resetting
		// to 0 stops extra hides from driving the count negative.
		if(m_nCount <= 0) {
			setVisibility(View.GONE);
			m_nCount = 0;
		}
	}
}
