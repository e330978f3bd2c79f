/*
 * Runs a listener's work on a shared cached thread pool and hands the result to the main thread
 * through one shared Handler. start submits doing(params), and the worker posts ended(result)
 * back. cancel sets a flag that is checked on the main thread, so ended() is skipped even when the
 * work could not be interrupted.
 */
package com.talbetec.BRClass.util;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

// Runs doing() on a background thread, then ended() with its result on the UI thread.
public class CustomTask
{
	public interface OnCustomTaskListener
	{
		Object doing(Object... params);
		void ended(Object result);
	}

	private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
	private static final Handler HANDLER = new Handler(Looper.getMainLooper());

	private final OnCustomTaskListener m_listener;
	private volatile boolean m_isCancel;
	private Future<?> m_future;

	public CustomTask(OnCustomTaskListener listener)
	{
		m_listener = listener;
	}

	public void start(Object... params)
	{
		m_future = EXECUTOR.submit(() -> {
			Object value;
			try
			{
				value = m_listener.doing(params);
			}
			catch (RuntimeException e)
			{
				Log.e("CustomTask", "doing() failed", e);
				value = null;
			}
			final Object result = value;
			HANDLER.post(() -> {
				// Checked when the posted call runs, so a cancel made after the work finished but
				// before delivery still suppresses ended().
				if (!m_isCancel)
					m_listener.ended(result);
			});
		});
	}

	public boolean cancel(boolean mayInterrupt)
	{
		m_isCancel = true;
		// Returns false when start was never called.
		return m_future != null && m_future.cancel(mayInterrupt);
	}
}
