/*
 * After a device boot, redraws each memo widget in CSDataCtrl's memo list from its saved
 * preferences. For each widget id it reads the per-id keys into a RegistData, sets the memo text
 * and background on a fresh RemoteViews and pushes it. It then broadcasts an update aimed at
 * Memo2_2 for that id, so Memo2_2.refresh redraws it with the caption and click handler. Any
 * exception, including one from a null action, ends the loop silently.
 */
package com.jaldalor.cstandard.widget;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.app.common.CSDataCtrl;
import com.talbetec.app.common.CSHeader;
import com.talbetec.app.format.RegistData;
import com.jaldalor.cstandard.R;

import java.util.ArrayList;

public class BootReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			if(intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
				AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context.getApplicationContext());
				
				CSDataCtrl.getPFC(context);
				ArrayList<Integer> memoList = CSDataCtrl.getWidjetMemoList();
				for (int i = 0; i < memoList.size(); i++) {
					int widgetId = memoList.get(i);
					
					RemoteViews remoteViews = new RemoteViews(context.getPackageName(),R.layout.widget_memo_2_2);
					
					// Keys are the base name plus the widget id, so id 12 reads KEY_MEMO_DATE12,
					// KEY_MEMO_CATE12 and so on; Memo2_2.refresh reads the same keys.
					String date  = CSDataCtrl.getPFC(context).getString("KEY_MEMO_DATE"+widgetId, "");
					String cate  = CSDataCtrl.getPFC(context).getString("KEY_MEMO_CATE"+widgetId, "");
					String repeat = CSDataCtrl.getPFC(context).getString("KEY_MEMO_REPEAT"+widgetId, "");
					String color  = CSDataCtrl.getPFC(context).getString("KEY_MEMO_COLOR"+widgetId, "");
					int rate  = CSDataCtrl.getPFC(context).getInt("KEY_MEMO_RATE"+widgetId, -1);
					String text   = CSDataCtrl.getPFC(context).getString("KEY_MEMO_TEXT"+widgetId, "");
					RegistData data = new RegistData();
					if (!CSHeader.isEmpty(date)) {
						data.copy(new DateForm(date));
					}
					
					if (!CSHeader.isEmpty(cate)) {
						data.category = cate;
					}
					if (!CSHeader.isEmpty(repeat)) {
						data.repeat = repeat;
					}
					if (!CSHeader.isEmpty(color)) {
						data.color = color;
					}
					if (rate > -1) {
						data.transparency = rate;
					}
					data.content = text;
					
					remoteViews.setTextViewText(R.id.widgetmemo_text,data.content);
					// gout stays empty here, so this first pass always hides the date line.
					String gout = "";
					if(gout.length() <= 0) {
						remoteViews.setViewVisibility(R.id.widgetmemo_date, View.GONE);
					} else {
						remoteViews.setViewVisibility(R.id.widgetmemo_date, View.VISIBLE);
						remoteViews.setTextViewText(R.id.widgetmemo_date, gout);
					}
					
					
					if (CSHeader.isEmpty(data.color)) {
						remoteViews.setInt(R.id.widgetmemo_layout, "setBackgroundColor", 285212672);
					} else {
						// Transparency is a 0–100 percentage scaled to a byte: 50 gives 50*255/100
						// = 127, formatted as 7F and put in front of the color string before
						// BRUtil.dec.
						int tint = data.transparency * 255 / 100;
						int maskColor = BRUtil.dec(String.format("%02X", tint) + data.color);
						remoteViews.setInt(R.id.widgetmemo_layout, "setBackgroundColor", maskColor);
					}
					appWidgetManager.updateAppWidget(widgetId,remoteViews);
					// The explicit class sends this to Memo2_2.onReceive, whose single-id update
					// branch calls refresh for this widget.
					Intent updateintent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
					updateintent.setClass(context.getApplicationContext(), Memo2_2.class);
					updateintent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
					context.sendBroadcast(updateintent);
				}

			}
			
		} catch (Exception e) {
		}
	}

}
