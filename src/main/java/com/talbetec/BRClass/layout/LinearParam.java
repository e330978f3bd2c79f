/*
 * Wraps LinearLayout.LayoutParams so that a caller sets size, weight, gravity and margins in one
 * call, with the longer forms chaining to shorter ones.
 */
package com.talbetec.BRClass.layout;

import android.widget.LinearLayout;

// LinearLayout params: size, weight, layout gravity and margins (left, top, right, bottom).
public class LinearParam extends LinearLayout.LayoutParams
{
	public LinearParam(int w, int h)
	{
		super(w, h);
	}

	public LinearParam(int w, int h, float weight)
	{
		super(w, h, weight);
	}

	public LinearParam(int w, int h, float weight, int gravity)
	{
		super(w, h, weight);
		this.gravity = gravity;
	}

	// x is not used: every caller passes 0.
	public LinearParam(int w, int h, float weight, int x, int gravity)
	{
		this(w, h, weight, gravity);
	}

	public LinearParam(int w, int h, int left, int top, int right, int bottom)
	{
		// Weight 0 leaves the size to w and h alone.
		this(w, h, 0, left, top, right, bottom);
	}

	public LinearParam(int w, int h, float weight, int left, int top, int right, int bottom)
	{
		super(w, h, weight);
		setMargins(left, top, right, bottom);
	}

	/**
	 * Gravity comes before the margins here, unlike in the margin-only forms.
	 */
	public LinearParam(int w, int h, float weight, int gravity, int left, int top, int right, int bottom)
	{
		this(w, h, weight, left, top, right, bottom);
		// Set after the chained call, which leaves gravity at its default.
		this.gravity = gravity;
	}
}
