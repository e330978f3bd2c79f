package com.talbetec.BRClass.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.talbetec.BRClass.common.BRColor;
import com.talbetec.BRClass.common.BRSizeDefine;

/**
 * On/off switch drawn in code: a rounded track of BRSizeDefine.SwitchBGWidth x SwitchBGHeight with
 * a round knob of SwitchBackBG at the left (off) or right (on). A tap flips it and reports the new
 * state; setSwitch changes it silently.
 */
public class BRSwitch extends View implements View.OnClickListener
{
	public interface OnSwitchListener
	{
		public void onSwitchChanged(BRSwitch target, boolean bState);
	}

	private static final int	COLOR_ON	= 0xFFF79B4F;

	private boolean				m_isSwitch;
	private OnSwitchListener	m_listener;
	private Paint				m_paint;
	private RectF				m_rect;

	public BRSwitch(Context context)
	{
		super(context);

		m_isSwitch = false;
		m_paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		m_rect = new RectF();
		setOnClickListener(this);
	}

	public void setOnSwitchListener(OnSwitchListener listener)
	{
		m_listener = listener;
	}

	/**
	 * Does not call the listener; only taps do.
	 */
	public void setSwitch(boolean isSwitch)
	{
		m_isSwitch = isSwitch;
		invalidate();
	}

	public boolean isSwitch()
	{
		return m_isSwitch;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		setMeasuredDimension(resolveSize(BRSizeDefine.SwitchBGWidth, widthMeasureSpec),
				resolveSize(BRSizeDefine.SwitchBGHeight, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		float h = getHeight();
		float w = getWidth();

		m_paint.setColor(m_isSwitch ? COLOR_ON : BRColor.LightGray);
		m_rect.set(0, 0, w, h);
		canvas.drawRoundRect(m_rect, h / 2, h / 2, m_paint);

		// The knob keeps the same gap to the track edge on either side.
		float radius = Math.min(BRSizeDefine.SwitchBackBG, h) / 2f;
		float gap = h / 2 - radius;
		float cx = m_isSwitch ? w - gap - radius : gap + radius;
		m_paint.setColor(BRColor.White);
		canvas.drawCircle(cx, h / 2, radius, m_paint);
	}

	public void onClick(View v)
	{
		m_isSwitch = !m_isSwitch;
		invalidate();
		if (m_listener != null)
			m_listener.onSwitchChanged(this, m_isSwitch);
	}
}
