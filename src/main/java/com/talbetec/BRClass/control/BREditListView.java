package com.talbetec.BRClass.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.talbetec.BRClass.common.BRSizeDefine;

/**
 * List whose rows can be reordered while edit mode is on. A long press lifts a copy of the row,
 * which follows the finger; each row it passes is swapped through changeEditListCell, and the
 * release calls endEditListCell.
 */
public class BREditListView extends ListView
{
	public interface OnEditListListener
	{
		public View getEditListView(BREditListView listView, int position, View convertView, ViewGroup parent);

		/**
		 * A fresh copy of the row, drawn under the finger while it is dragged.
		 */
		public View createEditListDragView(BREditListView listView, int position);

		/**
		 * The rows at the two positions, always neighbours, trade places.
		 */
		public void changeEditListCell(BREditListView listView, int from, int to);

		public void endEditListCell();
	}

	private OnEditListListener	m_listener;
	private BaseAdapter			m_adapter;
	private int					m_nSize;
	private int					m_nRowHeight;
	private boolean				m_isEditMode;
	private Drawable			m_drawDrag;

	private boolean				m_isDrag;
	private int					m_nDownPos;
	private int					m_nDownY;
	/** Position the dragged row has reached so far. */
	private int					m_nDragPos;
	/** Finger y minus the top of the lifted row, kept while dragging. */
	private int					m_nDragOffset;
	private int					m_nDragLeft;
	private int					m_nDragTop;
	private Bitmap				m_bmpDrag;
	private Runnable			m_runLongPress;

	public BREditListView(Context context)
	{
		super(context);

		m_nSize = 0;
		m_nRowHeight = 0;
		// AddKindPopup never calls setEditMode, so dragging is on until turned off.
		m_isEditMode = true;
		m_isDrag = false;

		setDivider(null);
		setDividerHeight(0);
		setCacheColorHint(Color.TRANSPARENT);
		setSelector(new ColorDrawable(Color.TRANSPARENT));

		m_runLongPress = new Runnable()
		{
			public void run()
			{
				startDrag();
			}
		};

		m_adapter = new BaseAdapter()
		{
			public int getCount()
			{
				return m_nSize;
			}

			public Object getItem(int position)
			{
				return null;
			}

			public long getItemId(int position)
			{
				return position;
			}

			public View getView(int position, View convertView, ViewGroup parent)
			{
				View cell = m_listener.getEditListView(BREditListView.this, position, convertView, parent);
				// Cells that set no size of their own get the row height.
				if (cell.getLayoutParams() == null && m_nRowHeight > 0)
					cell.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, m_nRowHeight));
				// The slot of the lifted row stays empty while it is dragged.
				cell.setVisibility((m_isDrag && position == m_nDragPos) ? View.INVISIBLE : View.VISIBLE);
				return cell;
			}
		};
		setAdapter(m_adapter);
	}

	public void setOnEditListListener(OnEditListListener listener)
	{
		m_listener = listener;
	}

	public void setRowHeight(int height)
	{
		m_nRowHeight = height;
	}

	/**
	 * Drawn behind the dragged row, reaching BRSizeDefine.Padding above and below it.
	 */
	public void setBackgroundDrag(int drawableRes)
	{
		m_drawDrag = getContext().getDrawable(drawableRes);
	}

	public void setEditMode(boolean isEdit)
	{
		m_isEditMode = isEdit;
	}

	/**
	 * Refreshes at once: ListView throws if it lays out with a count it was not told about, and
	 * AddKindPopup posts its own refresh.
	 */
	public void setListSize(int size)
	{
		m_nSize = size;
		m_adapter.notifyDataSetChanged();
	}

	public void notifyDataSetChanged()
	{
		m_adapter.notifyDataSetChanged();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev)
	{
		int y = (int) ev.getY();
		switch (ev.getActionMasked())
		{
		case MotionEvent.ACTION_DOWN:
			m_nDownPos = pointToPosition((int) ev.getX(), y);
			m_nDownY = y;
			if (m_isEditMode && m_nDownPos != INVALID_POSITION)
				postDelayed(m_runLongPress, ViewConfiguration.getLongPressTimeout());
			break;
		case MotionEvent.ACTION_MOVE:
			if (m_isDrag)
			{
				moveDrag(y);
				return true;
			}
			// Moving before the long press is a scroll, not a drag.
			if (Math.abs(y - m_nDownY) > ViewConfiguration.get(getContext()).getScaledTouchSlop())
				removeCallbacks(m_runLongPress);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			removeCallbacks(m_runLongPress);
			if (m_isDrag)
			{
				endDrag();
				return true;
			}
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

	private void startDrag()
	{
		View row = getChildAt(m_nDownPos - getFirstVisiblePosition());
		if (row == null || row.getWidth() <= 0 || row.getHeight() <= 0)
			return;

		// The copy is laid out at the row's size and kept as a picture.
		int w = row.getWidth();
		int h = row.getHeight();
		View drag = m_listener.createEditListDragView(this, m_nDownPos);
		drag.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
		drag.layout(0, 0, w, h);
		m_bmpDrag = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		drag.draw(new Canvas(m_bmpDrag));

		m_nDragPos = m_nDownPos;
		m_nDragLeft = row.getLeft();
		m_nDragTop = row.getTop();
		m_nDragOffset = m_nDownY - m_nDragTop;
		m_isDrag = true;
		getParent().requestDisallowInterceptTouchEvent(true);

		// The rows and the list's scrolling get a cancel, so the release is not taken as a tap.
		long now = SystemClock.uptimeMillis();
		MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0, 0, 0);
		super.dispatchTouchEvent(cancel);
		cancel.recycle();

		m_adapter.notifyDataSetChanged();
	}

	private void moveDrag(int y)
	{
		m_nDragTop = y - m_nDragOffset;

		// The empty slot is invisible, so pointToPosition finds only other rows.
		int target = pointToPosition(getWidth() / 2, y);
		if (target != INVALID_POSITION && target != m_nDragPos)
		{
			// One neighbour at a time, so the callers' swaps carry the row along.
			int step = (target > m_nDragPos) ? 1 : -1;
			while (m_nDragPos != target)
			{
				m_listener.changeEditListCell(this, m_nDragPos, m_nDragPos + step);
				m_nDragPos += step;
			}
			m_adapter.notifyDataSetChanged();
		}
		invalidate();
	}

	private void endDrag()
	{
		m_isDrag = false;
		m_bmpDrag = null;
		m_adapter.notifyDataSetChanged();
		invalidate();
		m_listener.endEditListCell();
	}

	@Override
	protected void dispatchDraw(Canvas canvas)
	{
		super.dispatchDraw(canvas);

		if (m_isDrag && m_bmpDrag != null)
		{
			if (m_drawDrag != null)
			{
				int pad = BRSizeDefine.Padding;
				m_drawDrag.setBounds(m_nDragLeft, m_nDragTop - pad, m_nDragLeft + m_bmpDrag.getWidth(),
						m_nDragTop + m_bmpDrag.getHeight() + pad);
				m_drawDrag.draw(canvas);
			}
			canvas.drawBitmap(m_bmpDrag, m_nDragLeft, m_nDragTop, null);
		}
	}
}
