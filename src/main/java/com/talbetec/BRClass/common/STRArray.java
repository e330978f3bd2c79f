package com.talbetec.BRClass.common;

import com.talbetec.BRClass.util.BRUtil;

import java.util.ArrayList;

// A list of strings that can be handed on as an array.
public class STRArray extends ArrayList<String>
{
	public String[] toArr()
	{
		return BRUtil.getStringListToArray(this);
	}
}
