/*
 * Toggle button whose on and off labels start empty and whose background can switch between two
 * images by state. setToggleText keeps the displayed text in step with the checked state, and
 * setToggle and isToggle forward to setChecked and isChecked.
 */
package com.talbetec.BRClass.control;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.ToggleButton;

import com.talbetec.BRClass.util.SizeCtrl;

public class BRToggleBtn extends ToggleButton {

	private StateListDrawable m_StateListDrawable;
	
	public BRToggleBtn(Context context) {
		super(context);	
		initToggle();
	}
	
	public BRToggleBtn(Context context, AttributeSet attrs) {
		super(context, attrs);
		initToggle();
	}
	
	private void initToggle() {
		m_StateListDrawable = new StateListDrawable();		
		setToggleText("", "");
	}
	
	/**
	 * States match in the order added: unchecked and unfocused shows offImage, checked or focused
	 * shows onImage. Each call adds entries to the same drawable instead of replacing the earlier
	 * ones.
	 */
	public void setBgImage(int onImage, int offImage) {
		m_StateListDrawable.addState(
				new int[]{
						-android.R.attr.state_checked, 
						-android.R.attr.state_focused
					}, 
					getResources().getDrawable(offImage));
				
			m_StateListDrawable.addState(new int[]{android.R.attr.state_checked}, getResources().getDrawable(onImage));
			m_StateListDrawable.addState(new int[]{android.R.attr.state_focused}, getResources().getDrawable(onImage));
		
		setBackground(m_StateListDrawable);
	}
	
	public void setToggleText(CharSequence Ontext, CharSequence Offtext) {
		setTextOn(Ontext);
		setTextOff(Offtext);
		// setTextOn and setTextOff do not refresh the shown text, so the text for the current state is set directly.
		setText(isChecked() ? Ontext : Offtext);
	}	
	
	@Override
	public void setTextSize(float size) {
		super.setTextSize(SizeCtrl.conversionFont(size));
	}

	public void setToggle(boolean Toggle) {
		setChecked(Toggle);
	}
	
	public boolean isToggle() {
		return isChecked();
	}
}
