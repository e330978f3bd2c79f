/*
 * The Android Application subclass stores itself in a static field when the system constructs it.
 * That gives static access to the current main and daily widget activities. It also keeps global
 * flags for language, screen size class and device state, which other classes such as BRStr and
 * BRGesture read.
 */
package com.talbetec.BRClass.common;

import android.app.Application;

import com.jaldalor.cstandard.MainActivity;
import com.jaldalor.cstandard.WidgetDailyActivity;

public class App extends Application 
{
	static public int ENG 						= 1;
	static public int KOR 						= 0;
	/**
	 * Holds KOR or ENG. BRStr.init reads it, so set it before that call.
	 */
	static public int gIndexLanguge				= KOR;
	
	static public String gStateChal 			= "0";
	static public int	 gFoldDevice 			= 0;
	static public int    gPoldState				= 0;
	
	static public boolean gIsMulti 				= false;
	static public boolean gIsKitkat 			= false;
	static public boolean gIsExpBar 			= false;
	
	static public boolean IsQHD 				= false;
	static public boolean IsFHD 				= false;
	static public boolean IsSmall 				= false;
	static public boolean IsPhone 				= true;
	static public boolean IsGoogleform      	= false;
	
	private static App instance;
	private MainActivity m_MainActivity;
	private WidgetDailyActivity m_DailyActivity;
	
	public App()
	{
		// Every static accessor below dereferences instance, so none may run before the
		// Application object has been created.
		instance = this;
	}
	
	public static App getInstance()
	{
		return instance;
	}
	public static void setMainActivity(MainActivity activity)
	{
		instance.m_MainActivity = activity;
	}
	public static MainActivity getMainActivity()
	{
		return instance.m_MainActivity;
	}
	public static void setDailyActivity(WidgetDailyActivity activity)
	{
		instance.m_DailyActivity = activity;
	}
	public static WidgetDailyActivity getDailyActivity()
	{
		return instance.m_DailyActivity;
	}
}
