/*
 * Background job that redraws every placed CalendarPV4_4 and CalendarPV5_5 widget. It asks the
 * AppWidgetManager for each provider's ids and calls that provider's static updateWidgetView for
 * each id. It returns success unconditionally, so WorkManager never retries a run.
 */
package com.jaldalor.cstandard.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class WidgetUpdateWorker extends Worker {

    public WidgetUpdateWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

        // 모든 위젯 인스턴스 ID 가져오기
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(
                new android.content.ComponentName(context, CalendarPV4_4.class)
        );

        // With no widgets placed the array is empty and the loop does nothing.
        for (int widgetId : appWidgetIds) {
            CalendarPV4_4.updateWidgetView(context, appWidgetManager, widgetId);
        }

        int[] appWidgetIds2 = appWidgetManager.getAppWidgetIds(
                new android.content.ComponentName(context, CalendarPV5_5.class)
        );

        for (int widgetId : appWidgetIds2) {
            CalendarPV5_5.updateWidgetView(context, appWidgetManager, widgetId);
        }

        return Result.success();
    }
}
