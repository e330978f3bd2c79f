package com.jaldalor.cstandard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowContextImpl;

import com.talbetec.BRClass.util.CustomTask;
import com.talbetec.app.common.CSDataCtrl;
import com.talbetec.app.common.CSHeader;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

/** The host's part, as a device would do it before the app's code runs, and a look at the screen. */
public class AppHost
{
	public static Context context()
	{
		return RuntimeEnvironment.getApplication();
	}

	/** WorkManager is set up by androidx.startup on a device; Robolectric starts no provider. */
	public static void initWorkManager()
	{
		try {
			WorkManager.getInstance(context());
		} catch (IllegalStateException e) {
			WorkManager.initialize(context(), new Configuration.Builder().setExecutor(Runnable::run).build());
		}
	}

	/**
	 * A test is a new process on a device: the data layer's process-wide singletons start empty
	 * (Robolectric keeps static fields from one test to the next).
	 */
	public static void newProcess()
	{
		try {
			for (String name : new String[] {"s_instance", "s_ctx", "s_pfc"}) {
				Field field = CSDataCtrl.class.getDeclaredField(name);
				field.setAccessible(true);
				field.set(null, null);
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		// The table filter and the thanks statistics, which a new process starts without.
		CSHeader.gArrTableID = null;
		CSHeader.gLinkCount = CSHeader.gTotalCount = 0;
		CSHeader.gDayAvrn = 0;
	}

	public static <T extends Activity> ActivityController<T> start(Class<T> cls)
	{
		initWorkManager();
		newProcess();
		ActivityController<T> controller = Robolectric.buildActivity(cls).setup();
		idle();
		return controller;
	}

	/** Every view of the given type under root, in layout order. */
	public static <T extends View> List<T> find(View root, Class<T> type)
	{
		List<T> out = new ArrayList<>();
		if (type.isInstance(root))
			out.add(type.cast(root));
		if (root instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) root;
			for (int i = 0; i < group.getChildCount(); i++)
				out.addAll(find(group.getChildAt(i), type));
		}
		return out;
	}

	/** The first shown TextView (label or button) under root whose text is exactly text. */
	public static TextView findText(View root, String text)
	{
		for (TextView view : find(root, TextView.class))
			if (text.equals(view.getText().toString()) && view.isShown())
				return view;
		return null;
	}

	/** The topmost shown TextView under root with exactly this text (popups are added last). */
	public static TextView lastText(View root, String text)
	{
		TextView out = null;
		for (TextView view : find(root, TextView.class))
			if (text.equals(view.getText().toString()) && view.isShown())
				out = view;
		return out;
	}

	/** The texts of every shown TextView under root, in layout order. */
	public static List<String> texts(View root)
	{
		List<String> out = new ArrayList<>();
		for (TextView view : find(root, TextView.class))
			if (view.isShown())
				out.add(view.getText().toString());
		return out;
	}

	/** Taps the view as a user would and lets the app settle. */
	public static void click(View view)
	{
		if (view == null)
			throw new AssertionError("nothing to tap");
		view.performClick();
		idle();
	}

	/** A field of a view, read as a user sees it on screen: views without text or id are reached this way. */
	@SuppressWarnings("unchecked")
	public static <T> T field(Object owner, String name)
	{
		try {
			for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass())
				for (Field f : c.getDeclaredFields())
					if (f.getName().equals(name)) {
						f.setAccessible(true);
						return (T) f.get(owner);
					}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		throw new IllegalArgumentException(name);
	}

	/** Lets ms of the app's delayed work pass, then settles. */
	public static void later(long ms)
	{
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
		idle();
	}

	/** Runs the main looper until the posted work and the background tasks have settled. */
	public static void idle()
	{
		// At least 20 rounds, then on (10 s at most) while a CustomTask still works in the background.
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			try { Thread.sleep(20); } catch (InterruptedException e) { return; }
			if (i >= 19 && tasksAtWork() == 0 && shadowOf(Looper.getMainLooper()).isIdle())
				break;
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static int tasksAtWork()
	{
		try {
			Field executor = CustomTask.class.getDeclaredField("EXECUTOR");
			executor.setAccessible(true);
			return ((ThreadPoolExecutor) executor.get(null)).getActiveCount();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	public static File snapshot(View view, String name) throws Exception
	{
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		File file = new File("target", name + ".png").getAbsoluteFile();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	/**
	 * The system's AppWidgetService: views pushed for a provider reach each of its placed widgets
	 * (Robolectric's AppWidgetManager drops them). Used with
	 * {@code @Config(shadows = AppHost.WidgetService.class)}.
	 */
	@Implements(AppWidgetManager.class)
	public static class WidgetService extends ShadowAppWidgetManager
	{
		@Implementation
		protected void updateAppWidget(ComponentName provider, RemoteViews views)
		{
			updateAppWidget(getAppWidgetIds(provider), views);
		}
	}

	/**
	 * The system's broadcast delivery: a broadcast that names its receiver reaches that receiver
	 * alone (Robolectric also hands it to every receiver whose filter takes its action). Used with
	 * {@code @Config(shadows = AppHost.Broadcasts.class)}.
	 */
	@Implements(className = "android.app.ContextImpl")
	public static class Broadcasts extends ShadowContextImpl
	{
		@Implementation
		protected void sendBroadcast(Intent intent)
		{
			if (intent.getComponent() == null) {
				super.sendBroadcast(intent);
				return;
			}
			for (ShadowApplication.Wrapper receiver : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers())
				if (receiver.getBroadcastReceiver().getClass().getName().equals(intent.getComponent().getClassName()))
					new Handler(Looper.getMainLooper()).post(() -> receiver.getBroadcastReceiver().onReceive(receiver.getContext(), intent));
		}
	}

	/** Places a widget of the provider on the home screen as a launcher does; returns its id. */
	public static int placeWidget(Class<? extends AppWidgetProvider> provider, int layout)
	{
		initWorkManager();
		int id = shadowOf(AppWidgetManager.getInstance(context())).createWidget(provider, layout);
		idle();
		return id;
	}

	/**
	 * The placed widget's view on a home screen: in a window (centred single-line texts scroll into
	 * view only there), laid out at the given size in dp when first shown.
	 */
	public static View widgetView(int id, int widthDp, int heightDp)
	{
		View view = shadowOf(AppWidgetManager.getInstance(context())).getViewFor(id);
		if (view.getParent() == null) {
			float dp = context().getResources().getDisplayMetrics().density;
			Activity home = Robolectric.buildActivity(Activity.class).setup().get();
			FrameLayout screen = new FrameLayout(home);
			screen.addView(view, new FrameLayout.LayoutParams((int) (widthDp * dp), (int) (heightDp * dp)));
			home.setContentView(screen);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return view;
	}
}
