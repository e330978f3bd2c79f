/*
 * Horizontal row that pairs a check-box view with a label. Tapping the row or the box toggles the
 * checked state and reports it to OnCheckListener. The box image comes from whichever form
 * setCheckBoxImage last received, resource ids or Drawables, and setBackgroundCheckBox picks the
 * checked or unchecked image whenever the state or the images change. At construction the row
 * starts unchecked, with themed images chosen by CSTheme.gTheme and a square box scaled by
 * SizeCtrl.
 */
package com.talbetec.BRClass.control;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.talbetec.BRClass.common.BRColor;
import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.SizeCtrl;
import com.talbetec.app.common.CSTheme;
import com.jaldalor.cstandard.R;

public class BRCheckButton extends LinearLayout implements View.OnClickListener
{
	public interface OnCheckListener
	{
		public void onCheck(BRCheckButton checkBtn, boolean bCheck);
	}

	public interface OnCheckTouchListener
	{
		public void onTouchCheck(View btnCheck, MotionEvent event);
	}

	/**
	 * Values for setTypeCheckBox: box before the label, or box after it.
	 */
	public static final int	TYPE_CHECK_BOX_LEFT		= 0;
	public static final int	TYPE_CHECK_BOX_RIGHT	= 1;

	public BRCheckButton(Context context)
	{
		super(context);
		initCheckButton();
	}

	public BRCheckButton(Context context, AttributeSet atts)
	{
		super(context, atts);
		initCheckButton();
	}

	public BRCheckButton(Context context, CharSequence text)
	{
		super(context);
		initCheckButton();
		setText(text);
	}

	/**
	 * Initialized in initCheckButton, which every constructor calls before doing anything else.
	 */
	private boolean				m_isCheck;

	private BRLabel				m_labelTitle;
	private View				m_viewCheckBox;
	private int					m_nImgCheck;
	private int					m_nImgUnCheck;
	private Drawable			m_drawImgCheck;
	private Drawable			m_drawImgUnCheck;
	/**
	 * Text color the setEnabled overloads put back on the label; setTextColor keeps it current.
	 */
	private int					m_colorText;

	protected OnCheckListener	m_ListenerCheck;
	protected OnCheckTouchListener	m_ListenerTouch;

	public void setOnCheckListener(OnCheckListener l)
	{
		m_ListenerCheck = l;
	}

	private boolean				m_isAlpha;

	@SuppressLint("ResourceAsColor")
	private void initCheckButton()
	{
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		// The row and the box both send clicks here, and onClick treats either one as a toggle.
		setOnClickListener(this);

		m_viewCheckBox = new View(getContext());
		// The box is added before the label, so the default layout matches TYPE_CHECK_BOX_LEFT.
		this.addView(m_viewCheckBox);
		LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER_VERTICAL;
		// Gap between box and label; setMargin later replaces it with a scaled value.
		params.rightMargin = BRSizeDefine.Padding;
		m_viewCheckBox.setLayoutParams(params);
		m_viewCheckBox.setOnClickListener(this);

		m_colorText = BRColor.Black;
		m_labelTitle = CreateUtil.createLabel(getContext(), Gravity.CENTER_VERTICAL,
				15, BRColor.Black);
		m_labelTitle.setGravity(Gravity.CENTER_VERTICAL);
		this.addView(m_labelTitle);
		LinearLayout.LayoutParams paramsLabel = new LayoutParams(0,
				LayoutParams.FILL_PARENT);
		paramsLabel.weight = 1;
		paramsLabel.setMargins(0, 0, BRSizeDefine.Padding, SizeCtrl.transHeight(2));
		m_labelTitle.setLayoutParams(paramsLabel);

		m_nImgCheck = m_nImgUnCheck = 0;
		m_isAlpha = true;

		// Both image ids are still 0 here, so this clears the box; setCheckBoxImage below then
		// applies the real unchecked image.
		setCheck(false);
		setCheckImageSize(SizeCtrl.transWidthForCheckReal(60), SizeCtrl.transWidthForCheckReal(60));
		setCheckBoxImage((CSTheme.gTheme == CSTheme.THEME_DARK) ? R.drawable.check_on_d : R.drawable.check_on_g,
				(CSTheme.gTheme == CSTheme.THEME_DARK) ? R.drawable.check_off_d : R.drawable.check_off_g);
	}

	public void setCheckImageSize(int sizeW, int sizeH)
	{
		// Mutates the box's current LayoutParams in place rather than setting new ones.
		m_viewCheckBox.getLayoutParams().width = sizeW;
		m_viewCheckBox.getLayoutParams().height = sizeH;
	}

	public void setTypeCheckBox(int type)
	{
		// The two views are re-added in the chosen order; a type other than the two constants
		// leaves the row with no children.
		this.removeAllViews();
		switch (type)
		{
		case TYPE_CHECK_BOX_LEFT:
			this.addView(m_viewCheckBox);
			this.addView(m_labelTitle);
			break;
		case TYPE_CHECK_BOX_RIGHT:
			this.addView(m_labelTitle);
			this.addView(m_viewCheckBox);
			break;
		}
	}
	
	public void setTypeLabelLen(int type)
	{
		this.m_labelTitle.setTypeLabelLen(type);
	}

	public void setCheckBoxImage(int check, int uncheck)
	{
		m_nImgCheck = check;
		m_nImgUnCheck = uncheck;
		// Clearing the Drawables sends setBackgroundCheckBox to the resource-id branch.
		m_drawImgCheck = null;
		m_drawImgUnCheck = null;
		setBackgroundCheckBox();
	}

	public void setCheckBoxImage(Drawable check, Drawable uncheck)
	{
		m_nImgCheck = 0;
		m_nImgUnCheck = 0;
		m_drawImgCheck = check;
		m_drawImgUnCheck = uncheck;
		setBackgroundCheckBox();
	}

	private void setBackgroundCheckBox()
	{
		// A non-null checked Drawable selects the Drawable form; in the id branch a zero id clears
		// the background.
		if (m_drawImgCheck != null)
		{
			if (m_isCheck)
				m_viewCheckBox.setBackground(m_drawImgCheck);
			else
				m_viewCheckBox.setBackground(m_drawImgUnCheck);
		}
		else
		{
			if (m_isCheck)
				m_viewCheckBox.setBackgroundResource(m_nImgCheck);
			else
				m_viewCheckBox.setBackgroundResource(m_nImgUnCheck);
		}
	}

	public void setCheck(boolean isCheck)
	{
		// Only updates the image; the listener is notified only from onClick.
		m_isCheck = isCheck;
		setBackgroundCheckBox();
	}
	
	/**
	 * 设置check为false
	 */
	public void setBCheck(boolean isEnabled)
	{
		// Always unchecks and sets the enabled state, without notifying the listener.
		setCheck(false);
		setEnabled(isEnabled);
	}

	public void setMargin(int margin)
	{
		LinearLayout.LayoutParams param = (LayoutParams) m_viewCheckBox.getLayoutParams();
		// The margin is scaled through SizeCtrl.transWidth, unlike the unscaled padding set at
		// construction.
		param.rightMargin = SizeCtrl.transWidth(margin);
		m_viewCheckBox.setLayoutParams(param);
	}

	public boolean isCheck()
	{
		return m_isCheck;
	}

	public void setText(CharSequence text)
	{
		m_labelTitle.setText(text);
	}

	public CharSequence getText()
	{
		return m_labelTitle.getText();
	}

	public void setTextColor(int colorText)
	{
		this.m_colorText = colorText;
		m_labelTitle.setTextColor(colorText);
	}

	public void setTextSize(float textSize)
	{
		// Any fractional part of the size is dropped before it reaches the label.
		m_labelTitle.setTextSize((int) (textSize));
	}

	@Override
	public void setEnabled(boolean enabled)
	{
		super.setEnabled(enabled);
	}

	public void setEnabled(boolean enabled, boolean isAlpha)
	{
		m_isAlpha = isAlpha;
		// Restores the stored text color whether the row is being enabled or disabled.
		m_labelTitle.setTextColor(m_colorText);
		setEnabled(enabled);
	}

	public void setEnabled(boolean enabled, boolean isAlpha, boolean isChange)
	{
		m_isAlpha = isAlpha;
		// Only when isChange is set does disabling gray the label; enabling restores the stored
		// color.
		if (isChange)
		{
			if (enabled)
				m_labelTitle.setTextColor(m_colorText);
			else
				m_labelTitle.setTextColor(BRColor.LightGray);
		}
		setEnabled(enabled);
	}

	public void onClick(View v)
	{
		// A disabled row ignores taps. Otherwise the state flips first, and the listener then
		// receives the new value.
		if (isEnabled())
		{
			if (v.equals(m_viewCheckBox) || v.equals(this))
			{
				setCheck(!m_isCheck);
				if (m_ListenerCheck != null)
					m_ListenerCheck.onCheck(this, this.m_isCheck);
			}
		}
	}
}
