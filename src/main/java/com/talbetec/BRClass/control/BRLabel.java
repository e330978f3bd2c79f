package com.talbetec.BRClass.control;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.TextView;

import com.talbetec.BRClass.util.SizeCtrl;

/**
 * Text label. Its font size passes through SizeCtrl.conversionFont, and setTypeLabelLen chooses
 * how text that does not fit is handled. It is single-line until told otherwise.
 */
public class BRLabel extends TextView
{
	private String			m_strTag;

	public BRLabel(Context context)
	{
		super(context);

		m_strTag = "";
		setTextSize(14);
		setTypeLabelLen(1);
	}

	@Override
	public void setTextSize(float size)
	{
		super.setTextSize(SizeCtrl.conversionFont(size));
	}

	/**
	 * 0 wraps freely over any number of lines, 1 keeps one line and cuts at the edge, 2 keeps one
	 * line and ends it with an ellipsis.
	 */
	public void setTypeLabelLen(int type)
	{
		if (type == 0)
		{
			setSingleLine(false);
			setEllipsize(null);
		}
		else
			setTypeLabelLen(1, type);
	}

	/**
	 * The same with at most lines lines; type 2 puts the ellipsis at the end of the last one.
	 */
	public void setTypeLabelLen(int lines, int type)
	{
		if (lines <= 1)
			setSingleLine(true);
		else
		{
			// setSingleLine(false) resets the line limit, so the limit is set after it.
			setSingleLine(false);
			setMaxLines(lines);
		}
		setEllipsize(type == 2 ? TextUtils.TruncateAt.END : null);
	}

	public void setBold()
	{
		setPaintFlags(getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
	}

	public int getTextColor()
	{
		return getCurrentTextColor();
	}

	public void setCustomTag(String strTag)
	{
		m_strTag = strTag;
	}

	public String getCustomTag()
	{
		return m_strTag;
	}
}
