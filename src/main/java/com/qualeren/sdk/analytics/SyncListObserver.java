/*
 * Observes LiveData with behaviour chosen by kind. Kind 0 passes a product click event to
 * MochaAnalyticsSdk. Any other kind walks a WorkInfo list and, for each succeeded sync whose diff
 * is not finished, finds the table whose campaign id matches the work output. It then queues the
 * next diff sync for that table with the same initial-sync flag.
 */
package com.qualeren.sdk.analytics;

import androidx.lifecycle.Observer;
import androidx.work.Data;

import com.qualeren.sdk.internal.framework.data.SyncTable;
import com.qualeren.sdk.sync.SyncLogger;
import com.qualeren.sdk.sync.SyncWorkScheduler;

import androidx.work.WorkInfo;

import java.util.List;

public final class SyncListObserver implements Observer {
  public final int kind;
  
  public final Object target;
  
  public SyncListObserver(Object target, int kind) {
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
        // Every entry in the list is checked, not just the first, so several tables can be queued
        // from one update.
        for (WorkInfo workInfo : (List<WorkInfo>)value) {
          if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
            Data outputData = workInfo.getOutputData();
            // A succeeded work marked diff-finished needs no follow-up, so it is skipped.
            if (outputData.getBoolean("diff-finished", false)) {
              continue;
            }
            String campaignId = outputData.getString("campaign-id");
            if (campaignId != null) {
              // Find the table whose campaign id matches the finished work
              SyncTable[] tables = SyncTable.values();
              int k = tables.length;
              int j = 0;
              SyncTable table;
              while (true) {
                if (j < k) {
                  table = tables[j];
                  if (kotlin.jvm.internal.Intrinsics.areEqual(table.campaignId, campaignId)) {
                    break;
                  } 
                  j++;
                  continue;
                } 
                // No table matches the campaign id, so the loop ends with null and nothing is
                // queued.
                table = null;
                break;
              } 
              if (table != null) {
                StringBuilder stringBuilder1 = new StringBuilder();
                stringBuilder1.append(table);
                stringBuilder1.append(" / queue next");
                SyncLogger.logInfo(stringBuilder1.toString());
                boolean initialSync = outputData.getBoolean("initial-sync", false);
                // Passes on the work's initial-sync flag, defaulting to false when the output
                // lacks it.
                scheduler.syncWorkerLauncher.enqueueDiffSync(table, initialSync);
              } 
            } 
          } 
        } 
        break;
      }
      case 0:
        MochaAnalyticsSdk.onProductClick((MochaAnalyticsSdk)owner, (AnalyticEvent.ProductClickEvent)value);
        break;
    } 
  }
}
