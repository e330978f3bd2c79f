/*
 * Registers WidgetUpdateWorker to run about every 30 minutes under the unique name
 * WidgetAutoUpdate; with the UPDATE policy, a repeat call updates the existing schedule rather
 * than adding a second one.
 */
package com.jaldalor.cstandard.widget;

import android.content.Context;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

public class WidgetWorkScheduler {

    public static void scheduleWorker(Context context) {
        PeriodicWorkRequest updateRequest = new PeriodicWorkRequest.Builder(
                WidgetUpdateWorker.class,
                30, TimeUnit.MINUTES
        ).build();

        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                "WidgetAutoUpdate",
                ExistingPeriodicWorkPolicy.UPDATE,
                updateRequest
        );
    }
}
