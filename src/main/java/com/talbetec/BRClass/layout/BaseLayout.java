package com.talbetec.BRClass.layout;

import android.content.Context;
import android.widget.FrameLayout;

// Plain frame that BRPopup uses as the body of a popup.
public class BaseLayout extends FrameLayout
{
	public BaseLayout(Context context)
	{
		super(context);
	}
}
