package com.talbetec.BRClass.common;

// Colour constants of the toolkit (ARGB).
public class BRColor
{
	public static final int Black		= 0xFF000000;
	public static final int White		= 0xFFFFFFFF;
	public static final int LightGray	= 0xFFCCCCCC;
}
