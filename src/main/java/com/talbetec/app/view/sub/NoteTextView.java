/*
 * A label drawn as ruled paper, with grey rules, darker grey on the dark theme, spaced one line
 * height apart below its text. It draws enough rules to fill its height, or one for every text
 * line if there are more.
 */
package com.talbetec.app.view.sub;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.app.common.CSSize;
import com.talbetec.app.common.CSTheme;

public class NoteTextView extends BRLabel {
	private Paint mPaint;
	
	public NoteTextView(Context context) {
		super(context);
		int padding10 = CSSize.padding10;
		
		setTypeLabelLen(0);
		setPadding(padding10, padding10, padding10, 0);
		
		mPaint = new Paint();
		mPaint.setStrokeWidth(1);
		mPaint.setStyle(Paint.Style.STROKE);
		
		int color = 0;
		if(CSTheme.gTheme == CSTheme.THEME_DARK)
			color = Color.parseColor("#999999");
		else
			color = Color.parseColor("#777777");
		
		mPaint.setColor(color);
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		int height = getHeight();
		int line_h = getLineHeight();
		
		int paddingTop = line_h / 4;
		// Example: height 300 and line_h 40 give 7 rules with paddingTop 10, at 50, 90 and so on;
		// with 9 text lines, the count rises to 9.
		int lines = height / line_h;
		
		if(lines < getLineCount())
			lines += getLineCount() - lines;
		
		for(int i=0; i<lines; i++)
		{
			// Each rule runs from padding3 to the width minus twice padding3.
			canvas.drawLine(CSSize.padding3, (i+1)*line_h +paddingTop, getWidth()-(CSSize.padding3*2), (i+1)*line_h + paddingTop, mPaint);
		}
	}
	
	
	
}
