/*
 * Draws the 2x2 memo home-screen widget and opens the memo editor when it is tapped. onReceive
 * sends update and resize broadcasts to refresh, removes a deleted widget's id from the stored
 * memo list, and turns the custom click action into an activity launch. refresh builds the view
 * from per-widget preference keys (base name plus widget id) and attaches a click broadcast that
 * carries the widget id back to onReceive.
 */
package com.jaldalor.cstandard.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;

import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.app.common.CSDataCtrl;
import com.talbetec.app.common.CSHeader;
import com.jaldalor.cstandard.R;
import com.jaldalor.cstandard.WidgetMemoSetActivity;

public class Memo2_2 extends AppWidgetProvider {

	/**
	 * This is the platform's options-changed broadcast action, so resizing a widget also goes
	 * through refresh.
	 */
	public static final String APPWIDGET_UPDATE_OPTIONS = "android.appwidget.action.APPWIDGET_UPDATE_OPTIONS";

	/**
	 * Action of the click broadcast built in refresh; onReceive answers it by launching
	 * WidgetMemoSetActivity.
	 */
	public static final String ACTION_CLICK = "com.jaldalor.cstandard.widget.ACTION_MEMO_CLICK";
	
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		super.onUpdate(context, appWidgetManager, appWidgetIds);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);
		String action = intent.getAction();
		if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action)
				|| Memo2_2.APPWIDGET_UPDATE_OPTIONS.equals(action)) {
			Bundle extra = intent.getExtras();

			if (extra == null) {
				return;
			}

			int widgetID = extra.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
			Bundle options = extra
					.getBundle(AppWidgetManager.EXTRA_APPWIDGET_OPTIONS);

			// -1 means the intent carried no single widget id. The standard update carries an id
			// array instead, and each widget in it is redrawn.
			if (widgetID == -1) {
				int[] widgetIDs = extra.getIntArray(AppWidgetManager.EXTRA_APPWIDGET_IDS);
				if (widgetIDs != null) {
					for (int id : widgetIDs) {
						refresh(context, id);
					}
				}
				return;
			}
			refresh(context, widgetID);
		} else if (intent.getAction().equals(
				AppWidgetManager.ACTION_APPWIDGET_DELETED)) {
			Bundle extra = null;
			try {
				extra = intent.getExtras();
				if (extra == null) {
					return;
				}
				// The id is dropped from the list that BootReceiver walks after a reboot;
				// getPFC(context) is called first, in the same order BootReceiver uses.
				int widgetId = extra.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
				if (widgetId != -1) {
					CSDataCtrl.getPFC(context);
					CSDataCtrl.removeWidjetMemoId(widgetId);
				} else {
					return;
				}
			} catch (Exception e) {
			}
		} else if (Memo2_2.ACTION_CLICK.equals(action)) {
			if (intent.getExtras() != null) {
				// KEY_DAY holds the widget id put there by refresh; if it is missing, getInt
				// returns 0 and the activity receives 0 as KEY_WIDGET_ID.
				int tid = intent.getExtras().getInt("KEY_DAY");
				Intent inte = new Intent(context, WidgetMemoSetActivity.class);
				inte.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				inte.putExtra("KEY_WIDGET_ID", tid);
				context.startActivity(inte);
			} else {
				return;
			}
		}
	}
	
	private void refresh(Context context, int appWidgetId) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(),R.layout.widget_memo_2_2);
		
		String date  = CSDataCtrl.getPFC(context).getString("KEY_MEMO_DATE"+appWidgetId, "");
		String cate  = CSDataCtrl.getPFC(context).getString("KEY_MEMO_CATE"+appWidgetId, "");
		String repeat = CSDataCtrl.getPFC(context).getString("KEY_MEMO_REPEAT"+appWidgetId, "");
		String color  = CSDataCtrl.getPFC(context).getString("KEY_MEMO_COLOR"+appWidgetId, "");
		int rate  = CSDataCtrl.getPFC(context).getInt("KEY_MEMO_RATE"+appWidgetId, -1);
		String tSize  = CSDataCtrl.getPFC(context).getString("KEY_MEMO_TSIZE"+appWidgetId, "");
		String text   = CSDataCtrl.getPFC(context).getString("KEY_MEMO_TEXT"+appWidgetId, "");
		
		if (!CSHeader.isEmpty(text)) {
			remoteViews.setTextViewText(R.id.widgetmemo_text,text);
		}
		
		// The caption joins the non-empty parts with spaces: date D, category C and no repeat give
		// "D C"; no date but category C gives " C".
		String gout = "";
		
		if(!CSHeader.isEmpty(date)) {
			gout = date;
		}
		
		if(!CSHeader.isEmpty(cate)) {
			gout = gout + " " + cate;
		}
		
		if(!CSHeader.isEmpty(repeat)) {
			gout = gout + " " + repeat;
		}
		
		if(gout != null && gout.length() > 0) {
			remoteViews.setViewVisibility(R.id.widgetmemo_date, View.VISIBLE);
			remoteViews.setTextViewText(R.id.widgetmemo_date, gout);
		} else {
			remoteViews.setViewVisibility(R.id.widgetmemo_date, View.GONE);
		}
		
		// Rate 40 gives 40*255/100 = 102, formatted as 66 and prefixed to the color before
		// BRUtil.dec; with no color a fixed background is used.
		if (CSHeader.isEmpty(color)) {
			remoteViews.setInt(R.id.widgetmemo_layout, "setBackgroundColor", 285212672);
		} else {
			int tint = rate * 255 / 100;
			int maskColor = BRUtil.dec(String.format("%02X", tint) + color);
			remoteViews.setInt(R.id.widgetmemo_layout, "setBackgroundColor", maskColor);
		}
		
		if (!CSHeader.isEmpty(tSize)) {
			// The caption is drawn 2 smaller than the memo text: a stored 14 gives 12 and 14.
			remoteViews.setFloat(R.id.widgetmemo_date, "setTextSize", BRUtil.parseFloat(tSize)-2);
			remoteViews.setFloat(R.id.widgetmemo_text, "setTextSize", BRUtil.parseFloat(tSize));
		}
        
        Intent intent = new Intent(context, Memo2_2.class);
        intent.setAction(Memo2_2.ACTION_CLICK);
        // From Android 12 a mutability flag is required; every widget shares request code 0 here,
        // so the per-widget type is what keeps each PendingIntent distinct.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        	if(appWidgetId > 0) {
        		intent.putExtra("KEY_DAY", appWidgetId);
        	}
			intent.putExtra("KEY_TEMP", 1);
    		intent.setType("TID" + appWidgetId);
        	PendingIntent pintIntent =
        		PendingIntent.getBroadcast( context, 0, intent, PendingIntent.FLAG_MUTABLE);
        	remoteViews.setOnClickPendingIntent(R.id.widgetmemo_layout, pintIntent);
        } else {
        	if(appWidgetId > 0) {
        		intent.putExtra("KEY_DAY", appWidgetId);
        	}
			intent.putExtra("KEY_TEMP", 1);
        	// Below Android 12 the widget id as request code keeps the PendingIntents apart, and
        	// FLAG_UPDATE_CURRENT replaces the extras of an existing one.
        	PendingIntent pintIntent =
        		PendingIntent.getBroadcast( context, appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        	remoteViews.setOnClickPendingIntent(R.id.widgetmemo_layout, pintIntent);
        }

        try {
	        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
	        // A failed push is logged and otherwise ignored.
	        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        } catch (RuntimeException exception) {
	        exception.printStackTrace();
        } 
	}
	
}
