/*
 * Starts MainActivity under Robolectric and checks that the calendar opens on the current month,
 * by finding its title and the month's last day number.
 */
package com.jaldalor.cstandard;

import static org.junit.Assert.assertNotNull;

import android.view.View;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest
{
	@Test
	public void mainActivityStartsOnTheCurrentMonthsCalendar()
	{
		MainActivity activity = AppHost.start(MainActivity.class).get();
		View screen = activity.getWindow().getDecorView();
		Calendar now = Calendar.getInstance();
		// The title is the zero-padded month, a spaced dot, then the year.
		String title = String.format("%02d . %d", now.get(Calendar.MONTH) + 1, now.get(Calendar.YEAR));
		assertNotNull(title, AppHost.findText(screen, title));
		assertNotNull(AppHost.findText(screen, String.valueOf(now.getActualMaximum(Calendar.DAY_OF_MONTH))));
	}
}
