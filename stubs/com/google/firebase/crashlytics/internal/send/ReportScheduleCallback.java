// Stand-in for Firebase Crashlytics internals (firebase-crashlytics), which the registry here does not serve. Sends nothing.
package com.google.firebase.crashlytics.internal.send;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;

/**
 * Completes the sender's task once the transport has scheduled a report: with the error when
 * scheduling failed, else with the report. (Named here from its use; the library has it as a
 * lambda.)
 */
public final class ReportScheduleCallback implements TransportScheduleCallback {
    private final TaskCompletionSource<CrashlyticsReportWithSessionId> task;
    private final CrashlyticsReportWithSessionId report;

    public ReportScheduleCallback(TaskCompletionSource<CrashlyticsReportWithSessionId> task,
            CrashlyticsReportWithSessionId report) {
        this.task = task;
        this.report = report;
    }

    @Override
    public void onSchedule(Exception error) {
        if (error != null) {
            task.trySetException(error);
        } else {
            task.trySetResult(report);
        }
    }
}
