/*
 * Button that swaps its background among normal, pressed and disabled images as its state changes.
 * The images are stored either as Drawables or as resource ids, and each setBackground overload
 * clears the other form. drawableStateChanged and setEnable both route through
 * setChangeShadowColor, which tries the stored Drawable first, then the resource id, and otherwise
 * dims the current background with a translucent black filter. Text sizes are scaled through
 * SizeCtrl.conversionFont, and the last explicit text color is kept so that setEnable can restore
 * it.
 */
package com.talbetec.BRClass.control;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.BRClass.util.SizeCtrl;

public class BRButton extends Button
{
	private CharSequence	m_strID;
	private String			m_strTag;
	private boolean			m_isPressChangeColor;
	private boolean			m_isEnableChangColor;

	/**
	 * Marks that setTextColor was never called; while it holds, setEnable leaves the text color
	 * alone.
	 */
	public static final int	BLANK_COLOR	= -1000000;
	/**
	 * Last color given to setTextColor; setTextColorDisable does not touch it, so re-enabling can
	 * restore the original color.
	 */
	private int				m_nTesxColor;
	private int				m_nResBack;
	private int				m_nResPress;
	private int				m_nResDisable;

	private Drawable		m_nDrawBack;
	private Drawable		m_nDrawPress;
	private Drawable		m_nDrawDisable;

	public BRButton(Context context)
	{
		super(context);

		initButton();
	}

	public BRButton(Context context, AttributeSet atts)
	{
		super(context, atts);

		initButton();
	}

	private void initButton()
	{
		m_strID = "";
		m_isPressChangeColor = true;
		m_isEnableChangColor = true;

		setPadding(0, 0, 0, 0);
		// Goes through the overridden setTextSize, so 14 is scaled like any other size.
		setTextSize(14);
		m_nDrawBack = null;
		m_nDrawPress = null;
		m_nDrawDisable = null;

		m_nResBack = 0;
		m_nResPress = 0;
		m_nResDisable = 0;
		m_strTag = "";

		m_nTesxColor = BLANK_COLOR;
	}

	@Override
	public void setTextSize(float size)
	{
		super.setTextSize(SizeCtrl.conversionFont(size));
	}

	@Override
	public void setTextColor(int color)
	{
		super.setTextColor(color);
		m_nTesxColor = color;
	}

	public void setTextColorDisable(int color)
	{
		// Shows the color without recording it in m_nTesxColor.
		super.setTextColor(color);
	}

	public void setPressChangeColor(boolean isPressChangeColor)
	{
		m_isPressChangeColor = isPressChangeColor;
	}

	public void setEnableChangColor(boolean isChangColor)
	{
		m_isEnableChangColor = isChangColor;
	}

	public void setBold()
	{
		setPaintFlags(getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
	}

	protected void drawableStateChanged()
	{
		// Applies only when a background exists, since the fallback paths tint that drawable.
		// isEnable is always passed as true here, so both pressed and disabled states get the
		// pressed look.
		if (m_isPressChangeColor && getBackground() != null)
		{
			if (!isPressed() && isEnabled())
				setChangeShadowColor(false, true);
			else
				setChangeShadowColor(true, true);
		}
		super.drawableStateChanged();
	}

	@SuppressLint("NewApi")
	public void setBackground(Drawable normal, Drawable press, Drawable disable)
	{
		// Drawables take priority in setChangeShadowColor, and the resource ids are zeroed so that
		// no stale id is used. The one-argument call is the platform View.setBackground.
		m_nDrawBack = normal;
		m_nDrawPress = press;
		m_nDrawDisable = disable;

		m_nResBack = 0;
		m_nResPress = 0;
		m_nResDisable = 0;
		setBackground(m_nDrawBack);
	}

	@SuppressLint("NewApi")
	public void setBackground(Drawable normal, Drawable press)
	{
		// With no disabled Drawable and a zero resource id, the disabled state falls back to
		// dimming the normal background.
		setBackground(normal, press, null);
	}

	public void setBackground(int normal, int press, int disable)
	{
		// Drawables are cleared because they would otherwise win over these ids in every lookup.
		m_nDrawBack = null;
		m_nDrawPress = null;
		m_nDrawDisable = null;

		m_nResBack = normal;
		m_nResPress = press;
		m_nResDisable = disable;
		setBackgroundResource(m_nResBack);
	}

	public void setBackImageForBug(int colorRes)
	{
		// Zero only makes the background transparent and keeps whatever state images were stored
		// before.
		if (colorRes == 0)
		{
			setBackgroundColor(Color.TRANSPARENT);
			return;
		}
		m_nResBack = 0;
		m_nResPress = 0;
		m_nResDisable = 0;
		// DrawUtil.getImageBack builds the three state images from one resource, using index 0, 1
		// and 2 for the normal, pressed and disabled slots.
		m_nDrawBack = DrawUtil.getImageBack(getContext(), colorRes, 0);
		m_nDrawPress = DrawUtil.getImageBack(getContext(), colorRes, 1);
		m_nDrawDisable = DrawUtil.getImageBack(getContext(), colorRes, 2);
		setBackground(m_nDrawBack);
	}

	public void setBackground(int normal, int press)
	{
		setBackground(normal, press, 0);
	}

	public void setEnable(boolean enable)
	{
		// When color changing is turned off, this method does nothing, including not calling
		// setEnabled.
		if (m_isEnableChangColor)
		{
			if (enable)
			{
				if (m_nTesxColor != BLANK_COLOR)
					setTextColor(m_nTesxColor);
				setChangeShadowColor(false, false);
			}
			else
			{
				// Gray disabled text is used only if an explicit text color exists to return to
				// later.
				if (m_nTesxColor != BLANK_COLOR)
					setTextColorDisable(0xffaaaaaa);
				setChangeShadowColor(true, false);
			}
			setEnabled(enable);
		}
	}

	@SuppressLint("NewApi")
	private void setChangeShadowColor(boolean isPress, boolean isEnable)
	{
		// Captured before any swap, so the filter fallbacks and the final invalidateDrawable act
		// on the drawable that was showing.
		Drawable back = getBackground();
		// Each state tries the stored Drawable, then the resource id, then a 125-alpha black
		// SRC_ATOP filter on the current background.
		if (isPress && isEnable)
		{
			if (m_nDrawPress != null)
				setBackground(m_nDrawPress);
			else if (m_nResPress != 0)
				setBackgroundResource(m_nResPress);
			else
				back.setColorFilter(Color.argb(125, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
		}
		else if (isPress && !isEnable)
		{
			if (m_nDrawDisable != null)
				setBackground(m_nDrawDisable);
			else if (m_nResDisable != 0)
				setBackgroundResource(m_nResDisable);
			else
			{
				// With no normal image stored, setBackImage only clears the filter on back, and
				// the next line darkens it again, so the current background is shown dimmed.
				setBackImage(back);
				back.setColorFilter(Color.argb(125, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
			}
		}
		else
		{

			setBackImage(back);
		}

		invalidateDrawable(back);
	}

	private void setBackImage(Drawable back)
	{
		// Same priority as the other states: Drawable, then resource id, otherwise just drop any
		// dimming filter.
		if (m_nDrawBack != null)
			setBackground(m_nDrawBack);
		else if (m_nResBack != 0)
			setBackgroundResource(m_nResBack);
		else
			back.clearColorFilter();
	}

	public void clearDrawable()
	{
		// Resource ids are kept, so the lookups fall back to them, or to filtering, once the
		// Drawables are gone.
		m_nDrawBack = null;
		m_nDrawPress = null;
		m_nDrawDisable = null;
	}

	public void setCustomTag(String strTag)
	{
		m_strTag = strTag;
	}

	public String getCustomTag()
	{
		return m_strTag;
	}

	public void setCustomID(CharSequence id)
	{
		m_strID = id;
	}

	public CharSequence getCustomID()
	{
		return m_strID;
	}

	public void setPaddingLeft(int padding)
	{
		// Changes one side and keeps the other three paddings as they are.
		setPadding(padding, getPaddingTop(), getPaddingRight(), getPaddingBottom());
	}

	public void setPaddingRight(int padding)
	{
		setPadding(getPaddingLeft(), getPaddingTop(), padding, getPaddingBottom());
	}
}
