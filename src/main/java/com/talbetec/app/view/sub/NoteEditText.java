/*
 * An input field drawn as ruled notepaper, with a grey line under each line of text, darker grey
 * on the dark theme. After the last text line, further rules follow at the last measured spacing
 * until the view's height is filled. The text is drawn last, on top of the rules.
 */
package com.talbetec.app.view.sub;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;

import com.talbetec.BRClass.control.BRInput;
import com.talbetec.app.common.CSSize;
import com.talbetec.app.common.CSTheme;

public class NoteEditText extends BRInput {

	private Rect mRect = new Rect();
	private Paint mPaint = new Paint();
	public NoteEditText(Context context) {
		super(context);
		
		mPaint.setStrokeWidth(1);
		mPaint.setStyle(Paint.Style.STROKE);
		
		int color = 0;
		if(CSTheme.gTheme == CSTheme.THEME_DARK)
			color = Color.parseColor("#999999");
		else
			color = Color.parseColor("#777777");
		
		mPaint.setColor(color);
		
		// On SDK 33 and lower, the line height is multiplied by 4.5.
		if(Build.VERSION.SDK_INT <=33) {
			setLineSpacing(0, 4.5f);
		}
	}

	@Override
    public void onDraw(Canvas canvas) {
		
	    int height = getHeight();
        
    	    int count = getLineCount();
    	    int baseline = CSSize.padding3;
    	    int line_height = getLineHeight();
    	    Rect r = mRect;
    	    
    	    // 글자가 있는 줄마다 밑줄을 긋는다
    	    for(int i=0; i<count; i++)
    	    {
    	        // getLineBounds returns line i's baseline and fills r with its bounds. The spacing
    	        // comes from consecutive baselines, so baselines 40 and 100 give line_height 60
    	        // and rules at 55 and 115.
    	        baseline = getLineBounds(i, r);
    	        if(i > 0)
    	        	line_height = baseline - getLineBounds(i-1, new Rect());
    	        
    	        canvas.drawLine(r.left, baseline + 15, r.right, baseline + 15, mPaint);
    	    }
    	    
    	    // 남은 빈 영역도 같은 간격으로 채운다
    	    while(baseline < height)
    	    {
    	        baseline = baseline + line_height;
    	        canvas.drawLine(getPaddingLeft(), baseline+15, getWidth()-getPaddingRight(), baseline + 15, mPaint);
    	    }
    	   
	    // Calling super last draws the text over the rules.
	    super.onDraw(canvas);
    }
}
