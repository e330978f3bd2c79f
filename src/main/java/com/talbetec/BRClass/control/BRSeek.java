/*
 * Draws a horizontal slider from three stacked views: a full-width track, a gauge whose width
 * follows the position, and a circular knob that receives touches. The position is kept as a rate
 * from 0 to 100. setSeek turns the rate into the knob's left margin once the width is known from
 * onSizeChanged, and dragging the knob turns the margin back into a rate. The listener gets the
 * final rate when the finger lifts or the gesture is cancelled.
 */
package com.talbetec.BRClass.control;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.talbetec.BRClass.common.BRSizeDefine;
import com.jaldalor.cstandard.R;

public class BRSeek extends FrameLayout implements View.OnTouchListener {
	
	public interface OnSeekListener {
		public void onSeekEnded(BRSeek seek, float percent);
		
	}
	private OnSeekListener m_listener;
	
	private View m_vBack;
	private View m_vGauge;
	private View m_vCircle;
	
	/**
	 * Position in percent, from 0 to 100.
	 */
	private float m_rate;
	/**
	 * -1 until the first onSizeChanged; while negative, setSeek only stores the rate and touches
	 * are ignored.
	 */
	private int m_width;
	
	/**
	 * Knob-relative x of the last ACTION_DOWN.
	 */
	private int m_nStartX;

	public BRSeek(Context context) {
		super(context);
		init();
	}
	
	public BRSeek(Context context, OnSeekListener listener) {
		super(context);
		m_listener = listener;
		init();
	}
	
	public void setOnSeekListener(OnSeekListener listener) {
		m_listener = listener;
	}

	private void init() {
		m_vBack = new View(getContext());
		m_vGauge = new View(getContext());
		m_vCircle = new View(getContext());
		m_vCircle.setOnTouchListener(this);
		
		m_vBack.setBackgroundResource(R.drawable.seek_back);		
		m_vGauge.setBackgroundResource(R.drawable.seek_gauge);
		m_vCircle.setBackgroundResource(R.drawable.seek_circle2);		
		
		LayoutParams baParam = new LayoutParams(
				LayoutParams.MATCH_PARENT, BRSizeDefine.BarHeight);
		LayoutParams gaParam = new LayoutParams(
				0, BRSizeDefine.BarHeight);
		LayoutParams ciParam = new LayoutParams(
				BRSizeDefine.BarCircle, BRSizeDefine.BarCircle);
		baParam.gravity = Gravity.CENTER_VERTICAL;
		gaParam.gravity = Gravity.CENTER_VERTICAL;
		ciParam.gravity = Gravity.CENTER_VERTICAL;
		// Track and gauge are inset by half the knob, so their ends line up with the knob's centre
		// at 0 and at 100.
		baParam.leftMargin = BRSizeDefine.BarCircle / 2;
		gaParam.leftMargin = BRSizeDefine.BarCircle / 2;
		baParam.rightMargin = BRSizeDefine.BarCircle / 2;
		gaParam.rightMargin = BRSizeDefine.BarCircle / 2;
		
		addView(m_vBack, baParam);
		addView(m_vGauge, gaParam);
		addView(m_vCircle, ciParam);
		
		m_width = -1;
		m_rate = 0;
	}
	
	public void setSeek(float rate) {
		m_rate = rate;
		if (m_width >= 0) {
			// Example: width 300, BarCircle 40, rate 50 gives margin (260*50)/100 = 130; the gauge
			// gets the same width so it ends under the knob.
			int margin = (int)(((m_width - BRSizeDefine.BarCircle) * m_rate) / 100.0f);			
			LayoutParams gaParam = (LayoutParams)m_vGauge.getLayoutParams();
			LayoutParams ciParam = (LayoutParams)m_vCircle.getLayoutParams();
			ciParam.leftMargin = margin;
			gaParam.width = ciParam.leftMargin;
			
			m_vGauge.setLayoutParams(gaParam);
			m_vCircle.setLayoutParams(ciParam);
		}
	}
	
	public float getSeekRate() {
		return m_rate;
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Only the first size is used; later resizes keep the old width.
		if (m_width < 0) {
			m_width = w;
			setSeek(m_rate);
		}
		super.onSizeChanged(w, h, oldw, oldh);
	}


	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (m_width >= 0) {
			int act = event.getAction();
			switch (act) {
			case MotionEvent.ACTION_DOWN:
				m_nStartX = (int)event.getX();
				m_vCircle.setBackgroundResource(R.drawable.seek_touch);
				break;
				
			case MotionEvent.ACTION_MOVE:
				moveSeek((int)event.getX());
				break;
				
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				m_vCircle.setBackgroundResource(R.drawable.seek_circle2);
				
				if (m_listener != null)
					m_listener.onSeekEnded(this, m_rate);
				break;
				
			default:
				break;
			}
		}		
		// The event is consumed even before the width is known, so the knob keeps receiving MOVE
		// and UP.
		return true;
	}
	
	private void moveSeek(int x) {
		// Event x is relative to the knob, which moves with each step, so the offset from the down
		// point is applied to the margin again on every move.
		int inc = m_nStartX - x;
		LayoutParams gaParam = (LayoutParams)m_vGauge.getLayoutParams();
		LayoutParams ciParam = (LayoutParams)m_vCircle.getLayoutParams();
		ciParam.leftMargin -= inc;
		
		if (ciParam.leftMargin < 0) {
			ciParam.leftMargin = 0;
			m_rate = 0.0f;
		}
		else if (ciParam.leftMargin > m_width - BRSizeDefine.BarCircle) {
			ciParam.leftMargin = m_width - BRSizeDefine.BarCircle;
			m_rate = 100.0f;
		}
		
		// Integer percent of the track span. Example: margin 65 with span 260 gives 6500/260 = 25.
		m_rate = (ciParam.leftMargin * 100) / (m_width - BRSizeDefine.BarCircle);
		gaParam.width = ciParam.leftMargin;
		m_vGauge.setLayoutParams(gaParam);
		m_vCircle.setLayoutParams(ciParam);
	}

}
