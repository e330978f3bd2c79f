package com.talbetec.BRClass.layout;

import android.widget.FrameLayout;

// FrameLayout params. The margins are given as (left, top, bottom, right), the order the callers use.
public class FrameParam extends FrameLayout.LayoutParams
{
	public FrameParam(int w, int h)
	{
		super(w, h);
	}

	public FrameParam(int w, int h, int margin)
	{
		super(w, h);
		setMargins(margin, margin, margin, margin);
	}

	public FrameParam(int left, int top, int w, int h)
	{
		this(left, top, 0, 0, w, h);
	}

	public FrameParam(int left, int top, int bottom, int right, int w, int h)
	{
		super(w, h);
		setMargins(left, top, right, bottom);
	}

	public FrameParam(int left, int top, int bottom, int right, int w, int h, int gravity)
	{
		this(left, top, bottom, right, w, h);
		this.gravity = gravity;
	}
}
