package com.talbetec.BRClass.util;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRInput;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.LinearParam;

/**
 * Static factory for the labels, inputs, buttons, spacers, lines and layout params the screens
 * build with. Text sizes are unscaled; BRLabel, BRInput and BRButton scale them in setTextSize.
 */
public class CreateUtil
{
	/**
	 * 5 design units in scaled px. CSSize.init() sets it once SizeCtrl is ready; it stays 0 before.
	 */
	public static int padding5;

	//===================== Label / Input =====================
	public static BRLabel createLabel(Context context, String text, int gravity, int size, int color)
	{
		BRLabel label = createLabel(context, gravity, size, color);
		label.setText(text);
		return label;
	}

	public static BRLabel createLabel(Context context, int gravity, int size, int color)
	{
		BRLabel label = new BRLabel(context);
		label.setGravity(gravity);
		label.setTextSize(size);
		label.setTextColor(color);
		return label;
	}

	public static BRLabel createLabel(Context context, int gravity, int size, int color, int bgColor)
	{
		BRLabel label = createLabel(context, gravity, size, color);
		label.setBackgroundColor(bgColor);
		return label;
	}

	/**
	 * Same as the others with the default size 14, the size BRButton starts with.
	 */
	public static BRLabel createLabel(Context context, int gravity, int color)
	{
		return createLabel(context, gravity, 14, color);
	}

	public static BRInput createInput(Context context, int gravity, int size, int color)
	{
		BRInput input = new BRInput(context);
		input.setGravity(gravity);
		input.setTextSize(size);
		input.setTextColor(color);
		return input;
	}

	//===================== Button =====================
	public static BRButton createButton(Context context, String text, OnClickListener listener)
	{
		return createButton(context, 0, text, listener);
	}

	/**
	 * bgRes 0 gives a transparent background.
	 */
	public static BRButton createButton(Context context, int bgRes, OnClickListener listener)
	{
		return initButton(context, bgRes, listener);
	}

	public static BRButton createButton(Context context, int bgRes, String text, OnClickListener listener)
	{
		BRButton btn = initButton(context, bgRes, listener);
		btn.setText(text);
		return btn;
	}

	/**
	 * The first int is the text size (some callers pass Gravity.CENTER there, which then acts as 17).
	 */
	public static BRButton createButton(Context context, String text, int size, int color, OnClickListener listener)
	{
		return createButton(context, 0, text, size, color, listener);
	}

	public static BRButton createButton(Context context, int gravity, int size, int color)
	{
		return createButton(context, "", 0, gravity, size, color, null);
	}

	public static BRButton createButton(Context context, int bgRes, int gravity, int size, int color, OnClickListener listener)
	{
		return createButton(context, "", bgRes, gravity, size, color, listener);
	}

	public static BRButton createButton(Context context, int bgRes, String text, int size, int color, OnClickListener listener)
	{
		BRButton btn = createButton(context, bgRes, text, listener);
		btn.setTextSize(size);
		btn.setTextColor(color);
		return btn;
	}

	public static BRButton createButton(Context context, String text, int bgRes, int gravity, int size, int color, OnClickListener listener)
	{
		BRButton btn = createButton(context, bgRes, text, size, color, listener);
		btn.setGravity(gravity);
		return btn;
	}

	/**
	 * A plain button: no theme caps, minimum size or press elevation, and the background image (if
	 * any) with its own pressed and disabled copies.
	 */
	private static BRButton initButton(Context context, int bgRes, OnClickListener listener)
	{
		BRButton btn = new BRButton(context);
		btn.setAllCaps(false);
		btn.setMinWidth(0);
		btn.setMinHeight(0);
		btn.setMinimumWidth(0);
		btn.setMinimumHeight(0);
		btn.setStateListAnimator(null);
		btn.setBackImageForBug(bgRes);
		btn.setOnClickListener(listener);
		return btn;
	}

	//===================== View / Layout =====================
	/**
	 * Transparent spacer: vertical is (MATCH_PARENT, 0, weight), otherwise (0, MATCH_PARENT, weight).
	 */
	public static View createDummyView(Context context, boolean vertical, int weight)
	{
		return createDummyView(context, vertical, weight, 0);
	}

	/**
	 * The same with a fixed size along the main axis.
	 */
	public static View createDummyView(Context context, boolean vertical, int weight, int size)
	{
		View view = new View(context);
		if (vertical)
			view.setLayoutParams(new LinearParam(LinearParam.MATCH_PARENT, size, weight));
		else
			view.setLayoutParams(new LinearParam(size, LinearParam.MATCH_PARENT, weight));
		return view;
	}

	/**
	 * A coloured line: horizontal is (MATCH_PARENT, thickness), otherwise (thickness, MATCH_PARENT).
	 */
	public static View createLineView(Context context, boolean horizontal, int thickness, int color)
	{
		View view = new View(context);
		view.setBackgroundColor(color);
		if (horizontal)
			view.setLayoutParams(new LinearParam(LinearParam.MATCH_PARENT, thickness));
		else
			view.setLayoutParams(new LinearParam(thickness, LinearParam.MATCH_PARENT));
		return view;
	}

	public static LinearParam createLinearParams(int w, int h, int weight)
	{
		return new LinearParam(w, h, weight);
	}

	public static LinearParam createLinearParams(int w, int h, int weight, int margin)
	{
		return new LinearParam(w, h, weight, margin, margin, margin, margin);
	}

	/**
	 * The third argument is taken as the background colour.
	 */
	public static BRLinear creataLinear(Context context, int orientation, int bgColor)
	{
		BRLinear layout = new BRLinear(context, orientation);
		layout.setBackgroundColor(bgColor);
		return layout;
	}
}
