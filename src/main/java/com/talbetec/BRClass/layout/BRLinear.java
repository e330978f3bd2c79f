/*
 * Linear layout with shorthands to set its orientation at construction, apply uniform or symmetric
 * padding, and take itself out of its parent.
 */
package com.talbetec.BRClass.layout;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

// Linear layout that the screens build on; children are placed with LinearParam.
public class BRLinear extends LinearLayout
{
	public BRLinear(Context context)
	{
		super(context);
	}

	public BRLinear(Context context, int orientation)
	{
		super(context);
		setOrientation(orientation);
	}

	public void removeFromSuperView()
	{
		// With no parent, or one that is not a ViewGroup, nothing happens.
		if (getParent() instanceof ViewGroup)
			((ViewGroup) getParent()).removeView(this);
	}

	public void setPadding(int padding)
	{
		setPadding(padding, padding, padding, padding);
	}

	public void setPadding(int horizontal, int vertical)
	{
		setPadding(horizontal, vertical, horizontal, vertical);
	}
}
