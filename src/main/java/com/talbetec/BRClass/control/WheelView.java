package com.talbetec.BRClass.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.talbetec.BRClass.common.BRColor;
import com.talbetec.BRClass.util.SizeCtrl;
import com.talbetec.app.common.CSTheme;

/**
 * Number wheel of UIPicker. It shows VISIBLE_ITEMS rows with the current one in the middle between
 * two lines, scrolls by dragging and flinging, and settles on the nearest row. The current item is
 * the 0-based index into the adapter; a cyclic wheel wraps around from the last item to the first.
 */
public class WheelView extends View
{
	private static final int	VISIBLE_ITEMS	= 5;
	private static final int	SNAP_TIME		= 200;

	private NumericWheelAdapter	m_adapter;
	private boolean				m_isCyclic;
	/** Scroll position in px: the current index times m_nItemHeight, plus any part row. */
	private int					m_nScrollY;
	private int					m_nItemHeight;
	private Paint				m_paintText;
	private Paint				m_paintLine;
	private Scroller			m_scroller;
	private GestureDetector		m_gesture;

	public WheelView(Context context)
	{
		super(context);

		m_isCyclic = false;
		m_nScrollY = 0;

		m_paintText = new Paint(Paint.ANTI_ALIAS_FLAG);
		m_paintText.setTextAlign(Paint.Align.CENTER);
		m_paintText.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
				SizeCtrl.conversionFont(20), getResources().getDisplayMetrics()));
		m_paintText.setColor((CSTheme.gTheme == CSTheme.THEME_DARK) ? UIPicker.TEXT_C_D : UIPicker.TEXT_C);

		m_paintLine = new Paint();
		m_paintLine.setColor(BRColor.LightGray);

		m_nItemHeight = (int) (m_paintText.getTextSize() * 2);

		m_scroller = new Scroller(context);
		m_gesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener()
		{
			@Override
			public boolean onDown(MotionEvent e)
			{
				m_scroller.forceFinished(true);
				// Keeps a scrolling parent from taking the drag.
				getParent().requestDisallowInterceptTouchEvent(true);
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy)
			{
				setScrollPos(m_nScrollY + (int) dy);
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy)
			{
				if (m_isCyclic)
					m_scroller.fling(0, m_nScrollY, 0, (int) -vy, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
				else
					m_scroller.fling(0, m_nScrollY, 0, (int) -vy, 0, 0, 0, getMaxScroll());
				invalidate();
				return true;
			}
		});
	}

	public void setAdapter(NumericWheelAdapter adapter)
	{
		m_adapter = adapter;
		m_scroller.forceFinished(true);
		m_nScrollY = 0;
		invalidate();
	}

	public void setCyclic(boolean isCyclic)
	{
		m_isCyclic = isCyclic;
		invalidate();
	}

	public int getCurrentItem()
	{
		int count = getCount();
		if (count == 0)
			return 0;
		int index = Math.round((float) m_nScrollY / m_nItemHeight);
		if (m_isCyclic)
			return ((index % count) + count) % count;
		return Math.max(0, Math.min(index, count - 1));
	}

	public void setCurrentItem(int index)
	{
		m_scroller.forceFinished(true);
		m_nScrollY = index * m_nItemHeight;
		invalidate();
	}

	private int getCount()
	{
		return (m_adapter == null) ? 0 : m_adapter.getItemsCount();
	}

	private int getMaxScroll()
	{
		return Math.max(0, (getCount() - 1) * m_nItemHeight);
	}

	/**
	 * A wheel that is not cyclic stops at its first and last items.
	 */
	private void setScrollPos(int pos)
	{
		if (!m_isCyclic)
			pos = Math.max(0, Math.min(pos, getMaxScroll()));
		m_nScrollY = pos;
		invalidate();
	}

	/**
	 * Moves to the nearest row. Once on a row, a cyclic position is brought back into the item
	 * range so it cannot grow without end.
	 */
	private void snap()
	{
		int target = Math.round((float) m_nScrollY / m_nItemHeight) * m_nItemHeight;
		if (target != m_nScrollY)
			m_scroller.startScroll(0, m_nScrollY, 0, target - m_nScrollY, SNAP_TIME);
		else
			m_nScrollY = getCurrentItem() * m_nItemHeight;
		invalidate();
	}

	@Override
	public void computeScroll()
	{
		if (m_scroller.computeScrollOffset())
		{
			m_nScrollY = m_scroller.getCurrY();
			if (m_scroller.isFinished())
				snap();
			invalidate();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		m_gesture.onTouchEvent(event);

		// A release without a fling settles at once; a fling settles when it stops.
		int action = event.getActionMasked();
		if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && m_scroller.isFinished())
			snap();
		return true;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		int height = m_nItemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);

		int count = getCount();
		if (count == 0)
			return;

		float centerX = getWidth() / 2f;
		float centerY = getHeight() / 2f;
		// Moves the baseline so that a row's text is centred on the row's y.
		Paint.FontMetrics fm = m_paintText.getFontMetrics();
		float textOffset = -(fm.ascent + fm.descent) / 2;

		int nearest = Math.round((float) m_nScrollY / m_nItemHeight);
		int first = m_nScrollY / m_nItemHeight - VISIBLE_ITEMS / 2 - 1;
		int last = first + VISIBLE_ITEMS + 2;
		for (int i = first; i <= last; i++)
		{
			int index = i;
			if (m_isCyclic)
				index = ((i % count) + count) % count;
			else if (i < 0 || i >= count)
				continue;

			float y = centerY + i * m_nItemHeight - m_nScrollY;
			// The row in the middle is solid, the others faded.
			m_paintText.setAlpha((i == nearest) ? 255 : 110);
			canvas.drawText(m_adapter.getItem(index), centerX, y + textOffset, m_paintText);
		}

		float half = m_nItemHeight / 2f;
		canvas.drawLine(0, centerY - half, getWidth(), centerY - half, m_paintLine);
		canvas.drawLine(0, centerY + half, getWidth(), centerY + half, m_paintLine);
	}
}
