/*
 * Queues crash reports for upload on a single worker thread and spaces the uploads out. A SendTask
 * sends its report through send and then sleeps the worker for 60000 / ratePerMinute ms, scaled by
 * backoffBase raised to the token count, which delays every task still queued. availableTokens
 * keeps tokens and lastRefillTime as shared state: tokens rise while the queue is full and fall
 * while it is not, one per refill interval. The queue is the executor's work queue, so its
 * capacity bounds how many tasks can wait.
 */
package telemetry.throttle;

import com.google.firebase.crashlytics.internal.settings.Settings;

import android.util.Log;

import com.google.firebase.crashlytics.internal.common.OnDemandCounter;

import java.util.Locale;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import com.google.android.datatransport.Event;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.Transport;

import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;



import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ThrottledSender {

    public final int capacity;
    public final ArrayBlockingQueue queue;
    public final ThreadPoolExecutor executor;
    public int tokens = 0;
    public long lastRefillTime = 0L;

    public final double ratePerMinute;
    public final double backoffBase;
    public final long refillIntervalMillis; // refill interval in ms

    public final Transport<CrashlyticsReport> transport;
    public final OnDemandCounter metrics;


    public ThrottledSender(Transport<CrashlyticsReport> transport, Settings config, OnDemandCounter metrics) {
        double ratePerMinute = config.onDemandUploadRatePerMinute;
        double backoffBase = config.onDemandBackoffBase;
        // Settings gives the step in seconds; for example 60 becomes 60000 ms, the time it takes
        // for one token to be added or removed.
        long refillIntervalMillis = config.onDemandBackoffStepDurationSeconds * 1000L;
        this.ratePerMinute = ratePerMinute;
        this.backoffBase = backoffBase;
        this.refillIntervalMillis = refillIntervalMillis;

        this.transport = transport;
        this.metrics = metrics;

        // The rate also sets the queue size, so 10.0 per minute allows 10 waiting tasks; a rate
        // below 1 gives capacity 0, which ArrayBlockingQueue rejects with
        // IllegalArgumentException.
        this.capacity = (int) ratePerMinute;
        this.queue = new ArrayBlockingQueue<>(capacity);
        // One core and one maximum thread means reports go out one at a time in queue order; an
        // execute call on a full queue throws RejectedExecutionException under the default policy.
        this.executor = new ThreadPoolExecutor(
                1, // corePoolSize
                1, // maximumPoolSize
                0L,
                TimeUnit.MILLISECONDS,
                queue
        );
    }

    public final int availableTokens() {
        // The first call starts the clock here instead of counting time from the epoch.
        if (lastRefillTime == 0L) {
            lastRefillTime = System.currentTimeMillis();
        }

        // Counts whole intervals only: 25000 ms elapsed with a 10000 ms interval yields 2.
        int elapsedTokens = (int) ((System.currentTimeMillis() - lastRefillTime) / refillIntervalMillis);

        int newTokens;
        if (queue.size() == capacity) {
            // we are maxed out, increase the tokens up to max (100)
            newTokens = Math.min(100, tokens + elapsedTokens);
        } else {
            // we are not maxed out, decrease the tokens down to min (0)
            newTokens = Math.max(0, tokens - elapsedTokens);
        }

        // The clock restarts only when tokens change, so while tokens sit at a bound the elapsed
        // time keeps building and counts in full at the next change.
        if (tokens != newTokens) {
            tokens = newTokens;
            lastRefillTime = System.currentTimeMillis();

        }
        return tokens;
    }

    public final class SendTask implements Runnable {
        public final CrashlyticsReportWithSessionId event;
        public final TaskCompletionSource<CrashlyticsReportWithSessionId> callback;

        public SendTask(CrashlyticsReportWithSessionId event, TaskCompletionSource callback) {
            this.event = event;
            this.callback = callback;
        }

        @Override
        public final void run() {
            send(event, callback);
            metrics.resetDroppedOnDemandExceptions();
            // calculate sleep time per minute per tokens using exponential backoff
            double sleepTime = (60_000.0 / ratePerMinute);
            int tokens = availableTokens();
            double maxTokens = 3_600_000.0;
            // With a rate of 10 the base is 6000 ms; with backoffBase 2 and 3 tokens that becomes
            // 6000 * 8 = 48000 ms, capped at 3600000 ms (one hour).
            sleepTime = Math.min(maxTokens, sleepTime * Math.pow(backoffBase, tokens));
            final String LOG_TAG = "FirebaseCrashlytics";
            String.format(Locale.US, "%.2f", sleepTime / 1000.0);
            event.getSessionId();
            Log.isLoggable(LOG_TAG, 3);
            try {
                // The sleep runs on the only worker thread, which is what holds back the next
                // queued report; an interrupt ends it early.
                Thread.sleep((long) sleepTime);
            } catch (InterruptedException ignored) {
            }
        }
    }

    public final void send(CrashlyticsReportWithSessionId event, TaskCompletionSource<CrashlyticsReportWithSessionId> callback) {
        event.getSessionId();
        final String LOG_TAG = "FirebaseCrashlytics";
        Log.isLoggable(LOG_TAG, 3);
        CrashlyticsReport payload = event.getReport();
        Priority priority = Priority.HIGHEST;
        // Event.ofUrgent wraps the report with HIGHEST priority.
        Event<CrashlyticsReport> request = Event.ofUrgent(payload);
        com.google.firebase.crashlytics.internal.send.ReportScheduleCallback forwarder = new com.google.firebase.crashlytics.internal.send.ReportScheduleCallback(callback, event);
        // The transport reports the outcome to the forwarder, which holds the caller's completion
        // source and the report.
        transport.schedule(request, forwarder);
    }
}
