/*
 * Drives the app through a single test that leaves PNG files in target for viewing. AppHost.start
 * gives a fresh process state and settles the main screen before it is drawn. Each widget is then
 * placed through AppHost, which uses the WidgetService shadow so pushed views reach the placed
 * widget. Its view is laid out at the dp size given and drawn. The memo widget also goes through
 * its configuration screen before the snapshot, so the snapshot shows a note instead of an empty
 * widget.
 */
package com.jaldalor.cstandard;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Intent;
import android.view.View;

import com.jaldalor.cstandard.widget.CalendarPV4_4;
import com.jaldalor.cstandard.widget.CalendarPV5_5;
import com.jaldalor.cstandard.widget.DailyWidget;
import com.jaldalor.cstandard.widget.Memo2_2;
import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.app.view.sub.NoteEditText;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: MainActivity in its host, Robolectric, then the four home-screen widgets placed as a
 * launcher does, with a PNG of the screen and of each widget.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {AppHost.WidgetService.class, AppHost.Broadcasts.class}, qualifiers = "w411dp-h891dp-xxhdpi")
public class AppStart
{
	@Test
	public void start() throws Exception
	{
		// AppHost.start clears the data singletons and sets up WorkManager before the activity
		// starts, then waits for background tasks.
		MainActivity activity = AppHost.start(MainActivity.class).get();
		System.out.println("screen: " + AppHost.snapshot(activity.getWindow().getDecorView(), "start"));
		// The sizes are in dp and are converted with the screen density of the xxhdpi qualifier.
		widget(CalendarPV4_4.class, R.layout.widget_lay_4_4, 250, 250, "widget_4_4");
		widget(CalendarPV5_5.class, R.layout.widget_lay_5_5, 320, 320, "widget_5_5");
		widget(DailyWidget.class, R.layout.widget_daily, 320, 250, "widget_daily");
		widget(Memo2_2.class, R.layout.widget_memo_2_2, 110, 110, "widget_memo");
	}

	private static void widget(Class<? extends AppWidgetProvider> provider, int layout, int widthDp, int heightDp, String name) throws Exception
	{
		int id = AppHost.placeWidget(provider, layout);
		// Only the memo widget needs configuring before the first snapshot.
		if (provider == Memo2_2.class)
			configureMemo(id);
		// widgetView puts the widget into a window of its own the first time, so it is laid out
		// before being drawn.
		System.out.println("widget: " + AppHost.snapshot(AppHost.widgetView(id, widthDp, heightDp), name));
	}

	/** The memo widget names WidgetMemoSetActivity as its configuration: a launcher opens it on placing. */
	private static void configureMemo(int id)
	{
		// The widget id extra tells the configuration activity which placed widget it is setting
		// up.
		Intent configure = new Intent(AppHost.context(), WidgetMemoSetActivity.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
		View screen = Robolectric.buildActivity(WidgetMemoSetActivity.class, configure).setup().get().getWindow().getDecorView();
		// Lets a second of posted and delayed work run, so the note list is on screen before the
		// tap.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		AppHost.click(AppHost.findText(screen, "Create a new note"));
		AppHost.find(screen, NoteEditText.class).get(0).setText("Sticky note: buy milk");
		// The second image button in layout order is the one tapped after the text is entered.
		AppHost.click(AppHost.find(screen, BRImgBtn.class).get(1));
	}
}
