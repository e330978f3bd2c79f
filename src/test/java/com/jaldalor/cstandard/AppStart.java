package com.jaldalor.cstandard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The start: MainActivity in its host, Robolectric, and a PNG of what the screen shows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart
{
	@Test
	public void start() throws Exception
	{
		MainActivity activity = AppHost.start(MainActivity.class).get();
		System.out.println("screen: " + AppHost.snapshot(activity.getWindow().getDecorView(), "start"));
	}
}
