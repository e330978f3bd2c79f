/*
 * Sends messages to the Android log at verbose, error or warning level, always under the one
 * shared tag.
 */
package com.talbetec.BRClass.util;

import android.util.Log;

// Log with the app's one tag.
public class BRLog
{
	private static final String TAG = "CStandard";

	public static void v(String msg)
	{
		Log.v(TAG, msg);
	}

	public static void e(String msg)
	{
		Log.e(TAG, msg);
	}

	public static void w(String msg)
	{
		Log.w(TAG, msg);
	}
}
