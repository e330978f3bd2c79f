package com.jaldalor.cstandard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;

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

	public static <T extends Activity> ActivityController<T> start(Class<T> cls)
	{
		initWorkManager();
		ActivityController<T> controller = Robolectric.buildActivity(cls).setup();
		idle();
		return controller;
	}

	/** Runs the main looper until the posted work and the background tasks have settled. */
	public static void idle()
	{
		for (int i = 0; i < 20; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			SystemClock.sleep(0);
			try { Thread.sleep(20); } catch (InterruptedException e) { return; }
		}
		shadowOf(Looper.getMainLooper()).idle();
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
}
