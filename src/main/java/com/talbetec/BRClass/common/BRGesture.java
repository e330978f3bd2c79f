/*
 * Turns a stream of touch events into left or right swipe callbacks. The owner passes each
 * MotionEvent to setTouchEvent: ACTION_DOWN records the start point, then MOVE or UP/CANCEL
 * decides, depending on the type, whether to fire. The distance threshold is read from the main
 * activity's ViewConfiguration, so App's main activity must be set before construction.
 */
package com.talbetec.BRClass.common;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class BRGesture
{
	static public int GESTURE_RIGHT = 1;
	static public int GESTURE_LEFT 	= 0;
	
	/**
	 * MOVE types fire while the finger is still moving, and UP types fire on release. The LIMIT
	 * variants also abandon the gesture once vertical travel passes the slop.
	 */
	static public int TYPE_MOVE			= 0;
	static public int TYPE_LIMIT_MOVE	= 2;
	static public int TYPE_UP			= 1;
	static public int TYPE_LIMIT_UP		= 3;
	
	public interface OnGestureListener 
	{
		public void onGesture(int nType);
	}
	
	private OnGestureListener m_Listener;

	private boolean 	m_isMoving 	= false;
	private float 	    m_nStartX 	= 0.0f;
	private float 	    m_nStartY 	= 0.0f;
	private int    	    m_TouchSlopX = 0;
	private int    	    m_TouchSlopY = 0;
	
	private int    		m_nTypeEvent  = TYPE_MOVE;
	
	public BRGesture(OnGestureListener event)
	{
		m_Listener = event;
		init(TYPE_MOVE);
	}
	
	public BRGesture(int nType, OnGestureListener event)
	{
		m_Listener = event;
		init(nType);
	}
	
	private void init(int nType)
	{
		m_nTypeEvent = nType;
		// The threshold is four times the scaled touch slop. For example, a slop of 8 px gives 32
		// px on each axis.
		ViewConfiguration vc = ViewConfiguration.get(App.getMainActivity());
		m_TouchSlopX = vc.getScaledTouchSlop() * 4;
		m_TouchSlopY = vc.getScaledTouchSlop() * 4;
	}
	
	public void setTouchEvent(MotionEvent ev)
	{
		int action = ev.getAction();
		// The horizontal distance is measured from the start point recorded at the last
		// ACTION_DOWN.
		float move = Math.abs(m_nStartX - ev.getX());
		
	    switch (action) 
	    {
			case MotionEvent.ACTION_DOWN:
	        {
	        	m_isMoving = true;
	        	m_nStartX = ev.getX();
	        	m_nStartY = ev.getY();
			}
			break;
			
			case MotionEvent.ACTION_MOVE:
			{
				// Once vertical drift passes the threshold, m_isMoving stays false for the rest of
				// this touch, so no swipe can fire.
				if ((m_nTypeEvent == TYPE_LIMIT_MOVE || m_nTypeEvent == TYPE_LIMIT_UP) && 
					Math.abs(m_nStartY - ev.getY()) > m_TouchSlopY)
				{
					m_isMoving = false;
				}
				
				if (m_isMoving == true && m_Listener != null)
				{
					if ((m_nTypeEvent == TYPE_MOVE || m_nTypeEvent == TYPE_LIMIT_MOVE) && move > m_TouchSlopX)
					{
						// A start x greater than the current x means the finger moved left, and
						// that is reported as GESTURE_RIGHT. For example, start 300 and now 250
						// gives 50 > 32, so GESTURE_RIGHT.
						if (m_nStartX > ev.getX())
						{
							m_Listener.onGesture(GESTURE_RIGHT);	
						}
						else
						{
							m_Listener.onGesture(GESTURE_LEFT);
						}
						
						// Clearing the flag limits a MOVE-type gesture to one callback per touch.
						m_isMoving = false;
					}
				}
				break;
			}
			
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
	        {
	        	if (m_isMoving == true && m_Listener != null)
	        	{
					if ((m_nTypeEvent == TYPE_UP || m_nTypeEvent == TYPE_LIMIT_UP) && move > m_TouchSlopX)
					{
						if (m_nStartX > ev.getX())
						{
							m_Listener.onGesture(GESTURE_RIGHT);	
						}
						else
						{
							m_Listener.onGesture(GESTURE_LEFT);
						}
					}
	        	}
	        	
	        	// Resetting here makes the next touch start only from a fresh ACTION_DOWN.
	        	m_nStartX  = 0.0f;
	        	m_nStartY  = 0.0f;
	        	m_isMoving = false;
				break;
	        }
	    }
	}
}
