package com.talbetec.BRClass.layout;

import android.content.Context;

// Frame layout that the screens build on; children are placed with FrameParam.
public class BRFrame extends BaseLayout
{
	public BRFrame(Context context)
	{
		super(context);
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
