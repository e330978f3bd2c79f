/*
 * Repeats a listener call on the main thread at a fixed period. startTimer clears any queued tick
 * and queues a new one, each tick queues the next before it calls the listener, and stopTimer
 * clears the run flag and the queued tick.
 */
package com.talbetec.BRClass.util;

import android.os.Handler;
import android.os.Looper;

// Calls its listener on the UI thread every period until stopped.
public class BRTimer
{
	public interface OnTimerListener
	{
		void runTimer(BRTimer timer, long lPeriod, Object tag);
	}

	private static final Handler HANDLER = new Handler(Looper.getMainLooper());

	private final int m_nPeriod;
	private Object m_tag;
	private OnTimerListener m_listener;
	private boolean m_isRun;

	private final Runnable m_tick = new Runnable()
	{
		@Override
		public void run()
		{
			if (!m_isRun)
				return;
			// Rescheduled before the listener runs, so a stopTimer call made inside the listener
			// also removes this next tick.
			HANDLER.postDelayed(this, m_nPeriod);
			if (m_listener != null)
				m_listener.runTimer(BRTimer.this, m_nPeriod, m_tag);
		}
	};

	public BRTimer(int period)
	{
		m_nPeriod = period;
	}

	public void setTag(Object tag)
	{
		m_tag = tag;
	}

	public void setOnTimerListener(OnTimerListener listener)
	{
		m_listener = listener;
	}

	public void startTimer()
	{
		m_isRun = true;
		HANDLER.removeCallbacks(m_tick);
		HANDLER.postDelayed(m_tick, m_nPeriod);
	}

	public void stopTimer()
	{
		m_isRun = false;
		HANDLER.removeCallbacks(m_tick);
	}
}
