/*
 * Reacts to LiveData values in one of three ways chosen by kind, with target cast to the type that
 * kind needs. Kind 0 hands a brand click event to MochaAnalyticsSdk, and kind 1 passes the value
 * to a wrapped function. Any other kind reads the first WorkInfo of a list as the outcome of a
 * sync refresh. On success it schedules a unique periodic quick links sync, queues a diff sync for
 * each table and then another refresh; on failure it logs and queues a refresh with 15.
 */
package com.qualeren.sdk.analytics;

import android.os.Build;

import androidx.lifecycle.Observer;
import androidx.work.Data;

import com.qualeren.sdk.internal.SingleEventLiveData;
import com.qualeren.sdk.internal.framework.data.SyncTable;
import com.qualeren.sdk.internal.framework.workers.WorkManagerHolder;
import com.qualeren.sdk.sync.SyncLogger;
import com.qualeren.sdk.sync.SyncWorkScheduler;
import com.qualeren.sdk.sync.SyncWorker;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkRequest;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class AnalyticsObserver implements Observer {
  public final int kind;
  
  public final Object target;
  
  public AnalyticsObserver(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }
  
  @Override
  public final void onChanged(Object value) {
    int i = this.kind;
    Object owner = this.target;
    switch (i) {
      default: {
        SyncWorkScheduler scheduler = (SyncWorkScheduler)owner;
        // Only the first WorkInfo is read; an empty list gives null and nothing happens.
        WorkInfo workInfo = (WorkInfo)kotlin.collections.CollectionsKt.firstOrNull((List)value);
        if (workInfo != null) {
          if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
            // This flag comes from the finished work's output and is passed on unchanged to every
            // diff sync queued below.
            boolean initialSync = workInfo.getOutputData().getBoolean("initial-sync", false);
            StringBuilder stringBuilder1 = new StringBuilder();
            stringBuilder1.append("Sync Refresh Succeeded (initial sync=");
            stringBuilder1.append(initialSync);
            stringBuilder1.append(')');
            SyncLogger.logDebug(stringBuilder1.toString());
            SyncLogger.logDebug("Sync data");
            // Periodic quick links sync, every 12 hours
            org.threeten.bp.Duration interval = org.threeten.bp.Duration.ofHours(12L);
            Set tags = kotlin.collections.SetsKt.setOf(new String[] { "MochaSdk-Sync", "QuickLinks" });
            HashMap inputValues = new HashMap<>();
            inputValues.put("campaign-id", "quick_links");
            Data inputData = new Data(inputValues);
            Data.toByteArrayInternal(inputData);
            WorkRequest.Builder requestBuilder = new androidx.work.PeriodicWorkRequest.Builder(SyncWorker.class, interval.toMillis(), TimeUnit.MILLISECONDS);
            // Backoff starts at the interval clamped to 10,000 to 18,000,000 ms; 12 hours is
            // 43,200,000 ms, so it becomes 18,000,000 ms (5 hours).
            requestBuilder.setBackoffCriteria(androidx.work.BackoffPolicy.EXPONENTIAL, kotlin.ranges.RangesKt.coerceIn(interval.toMillis(), 10000L, 18000000L), TimeUnit.MILLISECONDS);
            LinkedHashSet contentTriggers = new LinkedHashSet<>();
            Set triggers = Build.VERSION.SDK_INT >= 24 ? kotlin.collections.CollectionsKt.toSet(contentTriggers) : kotlin.collections.SetsKt.emptySet();
            androidx.work.Constraints constraints = new androidx.work.Constraints.Builder().setRequiredNetworkType(androidx.work.NetworkType.CONNECTED).build();
            requestBuilder.setConstraints(constraints);
            for (String tag : (Set<String>)tags) {
              requestBuilder.addTag(tag);
            }
            Data.Builder dataBuilder = new Data.Builder();
            dataBuilder.putAll(inputData);
            // The request input carries campaign-id quick_links plus max-retries 3.
            dataBuilder.putInt("max-retries", 3);
            Data requestData = dataBuilder.build();
            requestBuilder.setInputData(requestData);
            WorkRequest request = requestBuilder.build();
            WorkManagerHolder workManagerHolder = scheduler.syncWorkerLauncher.workManagerHolder;
            // The builder is periodic, so the second branch runs; KEEP leaves an existing
            // QuickLinks periodic work in place instead of replacing it.
            if (request instanceof OneTimeWorkRequest) {
              workManagerHolder.getWorkManager().enqueueUniqueWork("QuickLinks", androidx.work.ExistingWorkPolicy.KEEP, (OneTimeWorkRequest)request);
            } else if (request instanceof androidx.work.PeriodicWorkRequest) {
              workManagerHolder.getWorkManager().enqueueUniquePeriodicWork("QuickLinks", androidx.work.ExistingPeriodicWorkPolicy.KEEP, (androidx.work.PeriodicWorkRequest)request);
            }
            // Eleven tables are queued in this order with the same initial-sync flag, then a
            // refresh with false and null is requested.
            scheduler.syncWorkerLauncher.enqueueDiffSync(SyncTable.FILTER_WORDS, initialSync);
            scheduler.syncWorkerLauncher.enqueueDiffSync(SyncTable.BANNERS, initialSync);
            scheduler.syncWorkerLauncher.enqueueDiffSync(SyncTable.BRANDS, initialSync);
            scheduler.syncWorkerLauncher.enqueueDiffSync(SyncTable.BRANDS_KEYWORDS, initialSync);
            scheduler.syncWorkerLauncher.enqueueDiffSync(SyncTable.PRODUCTS, initialSync);
            scheduler.syncWorkerLauncher.enqueueDiffSync(SyncTable.PRODUCTS_KEYWORDS, initialSync);
            scheduler.syncWorkerLauncher.enqueueDiffSync(SyncTable.KEYBOARD_THEMES, initialSync);
            scheduler.syncWorkerLauncher.enqueueDiffSync(SyncTable.SUGGESTIONS, initialSync);
            scheduler.syncWorkerLauncher.enqueueDiffSync(SyncTable.ADVERTS, initialSync);
            scheduler.syncWorkerLauncher.enqueueDiffSync(SyncTable.TRIGGERS, initialSync);
            scheduler.syncWorkerLauncher.enqueueDiffSync(SyncTable.VIBES, initialSync);
            scheduler.syncWorkerLauncher.enqueueRefresh(false, null);
            break;
          } 
          // Failure queues a refresh with 15 instead of null; states other than SUCCEEDED and
          // FAILED do nothing.
          if (workInfo.getState() == WorkInfo.State.FAILED) {
            SyncLogger.logDebug("Sync Refresh Failed");
            scheduler.syncWorkerLauncher.enqueueRefresh(false, 15);
          } 
        } 
        break;
      }
      case 1: {
        kotlin.jvm.functions.Function1 function = (kotlin.jvm.functions.Function1)owner;
        int version = SingleEventLiveData.initialVersion;
        // Kind 1 just passes the value to the function held in target.
        function.invoke(value);
        break;
      }
      case 0:
        MochaAnalyticsSdk.onBrandClick((MochaAnalyticsSdk)owner, (AnalyticEvent.BrandClickEvent)value);
        break;
    } 
  }
}
