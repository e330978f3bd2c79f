package com.talbetec.BRClass.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.Gravity;

import java.util.Arrays;

/**
 * Static Drawable factory: filled rectangles with lines on chosen sides, rounded rectangles,
 * circles and state copies of image resources. The side mask is 1 left, 2 top, 4 right, 8 bottom.
 */
public class DrawUtil
{
	// Placement of each side's line, indexed 0 left, 1 top, 2 right, 3 bottom.
	private static final int[] SIDE_GRAVITY = {
		Gravity.LEFT | Gravity.FILL_VERTICAL,
		Gravity.TOP | Gravity.FILL_HORIZONTAL,
		Gravity.RIGHT | Gravity.FILL_VERTICAL,
		Gravity.BOTTOM | Gravity.FILL_HORIZONTAL };

	public static Drawable getRectBorder(int fill, int lineColor, int lineWidth)
	{
		return getRectBorder(fill, lineColor, lineWidth, 15);
	}

	public static Drawable getRectBorder(int fill, int lineColor, int lineWidth, int sides)
	{
		return getRectBorder(fill, new int[] {lineColor, lineColor, lineColor, lineColor}, lineWidth, sides);
	}

	/**
	 * lineColors are per side (0 left, 1 top, 2 right, 3 bottom); entries past 3 are ignored.
	 */
	public static Drawable getRectBorder(int fill, int[] lineColors, int lineWidth, int sides)
	{
		LayerDrawable layer = new LayerDrawable(new Drawable[] {new ColorDrawable(fill)});
		for (int i = 0; i < 4; i++)
		{
			if ((sides & (1 << i)) == 0)
				continue;
			int index = layer.addLayer(new ColorDrawable(lineColors[i]));
			layer.setLayerGravity(index, SIDE_GRAVITY[i]);
			if (i % 2 == 0)
				layer.setLayerWidth(index, lineWidth);
			else
				layer.setLayerHeight(index, lineWidth);
		}
		return layer;
	}

	public static Drawable getRoundRectBorder(int radius, int fill, int lineColor, int lineWidth)
	{
		GradientDrawable drawable = new GradientDrawable();
		drawable.setCornerRadius(radius);
		drawable.setColor(fill);
		drawable.setStroke(lineWidth, lineColor);
		return drawable;
	}

	public static Drawable getCircleBorder(int fill, int lineColor, int lineWidth)
	{
		GradientDrawable drawable = new GradientDrawable();
		drawable.setShape(GradientDrawable.OVAL);
		drawable.setColor(fill);
		drawable.setStroke(lineWidth, lineColor);
		return drawable;
	}

	/**
	 * radii holds 8 values (x and y for each corner, clockwise from top-left); colors run top to
	 * bottom.
	 */
	public static Drawable getGradientRoundRectBorder(float[] radii, int[] colors, int lineColor, int lineWidth)
	{
		GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
		drawable.setCornerRadii(radii);
		drawable.setStroke(lineWidth, lineColor);
		return drawable;
	}

	public static ShapeDrawable getRoundRectFill(int radius, int color)
	{
		float[] radii = new float[8];
		Arrays.fill(radii, radius);
		ShapeDrawable drawable = new ShapeDrawable(new RoundRectShape(radii, null, null));
		drawable.getPaint().setColor(color);
		return drawable;
	}

	/**
	 * A separate copy of the image for a state: 0 normal, 1 pressed (darkened), 2 disabled (faded).
	 */
	public static Drawable getImageBack(Context context, int drawableRes, int state)
	{
		Drawable drawable = context.getDrawable(drawableRes).mutate();
		if (state == 1)
			drawable.setColorFilter(Color.argb(125, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
		else if (state == 2)
			drawable.setAlpha(125);
		return drawable;
	}
}
