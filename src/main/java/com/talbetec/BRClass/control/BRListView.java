package com.talbetec.BRClass.control;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

/**
 * List whose rows come from onListGetViewListener; the row count is set with setSize. Cells draw
 * their own dividers and handle their own clicks, so the list has no divider or selector.
 */
public class BRListView extends ListView
{
	public interface onListGetViewListener
	{
		public View getView(BRListView list, int position, View convertView, ViewGroup parent);
	}

	private onListGetViewListener	m_listener;
	private int						m_nSize;
	private BaseAdapter				m_adapter;

	public BRListView(Context context, onListGetViewListener listener)
	{
		super(context);

		m_listener = listener;
		m_nSize = 0;

		setDivider(null);
		setDividerHeight(0);
		setCacheColorHint(Color.TRANSPARENT);
		setSelector(new ColorDrawable(Color.TRANSPARENT));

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
				return m_listener.getView(BRListView.this, position, convertView, parent);
			}
		};
		setAdapter(m_adapter);
	}

	public void setSize(int size)
	{
		m_nSize = size;
	}

	public void notifyDataSetChanged()
	{
		m_adapter.notifyDataSetChanged();
	}
}
