/*
 * Filters, stores and schedules upload of SDK analytics events. trackEvent checks the client
 * config's enabled flag and the allowed-name set, then either hands the event to
 * customSdkEventHandler or pushes it into a PublishSubject whose subscriber runs saveEvent on an
 * RxJava io thread. saveEvent builds a string payload per event type, attaches a daily rotating
 * user id and the config's campaign id, and inserts a PENDING EventEntity into the events
 * database. startEventTracking registers a periodic EventWorker under one unique name, and
 * preference values ensure the install and first-run events are recorded only once.
 */
package com.qualeren.sdk.events

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import androidx.annotation.Keep
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkRequest
import com.qualeren.sdk.SearchChannel
import com.qualeren.sdk.events.internal.EventWorker
import com.qualeren.sdk.events.internal.data.EventEntity
import com.qualeren.sdk.events.internal.data.EventPayloadAdapter
import com.qualeren.sdk.events.internal.data.EventStatus
import com.qualeren.sdk.events.internal.data.EventsDatabaseHolder
import com.qualeren.sdk.internal.EventTrackingStarter
import com.qualeren.sdk.internal.assertNotMainThread
import com.qualeren.sdk.internal.framework.data.ClientConfigProvider
import com.qualeren.sdk.internal.framework.data.SdkPreferences
import com.qualeren.sdk.internal.framework.workers.WorkManagerHolder
import com.qualeren.sdk.internal.zoneId
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.time.Duration
import java.time.Instant
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit
import timber.log.Timber

@Keep
public class MochaEventsSdk internal constructor(
    private val context: Context,
    private val preferences: SdkPreferences,
    private val clientConfigLoader: ClientConfigProvider,
    private val proxy: EventsDatabaseHolder,
    private val adapter: EventPayloadAdapter,
    private val workerLauncher: WorkManagerHolder
) {

    /**
     * Optional handler that receives tracked events. When set, events are passed to it
     * instead of being stored by the SDK.
     */
    public var customSdkEventHandler: ((Event) -> Unit)? = null

    /**
     * Optional handler that receives SDK errors. When unset, errors are tracked as [SdkErrorEvent]s.
     */
    public var customSdkExceptionHandler: ((Throwable) -> Unit)? = null

    /**
     * Decouples callers from database writes: onNext returns at once and the save happens on the
     * subscriber's io thread.
     */
    private val logEventSubject = PublishSubject.create<Event>()

    /**
     * Kept so that finalize can dispose the subscription created in init.
     */
    private val eventDisposable: Disposable

    /**
     * Built-in event types excluded from tracking; optOutOfTrackingEvents replaces this set whole
     * instead of merging into it.
     */
    private var optOutEvents: Set<MochaEventType> = emptySet()
        private set(value) {
            field = value
            Timber.d("Opt out of events: ${value.joinToString()}")
        }

    init {
        // Because the subscriber observes on an io thread, every pushed event is saved off the
        // main thread, which the assertNotMainThread check in saveEvent requires.
        eventDisposable = logEventSubject
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({
                saveEvent(it)
            }, {
                Timber.e(it, "Error in logEventSubject")
            })
    }

    /**
     * Names of all built-in types, the starting set for computeAllowedEvents; it is declared after
     * init but only read from methods.
     */
    private val mochaEvents: Set<String> = MochaEventType.values().map { it.event }.toSet()

    /**
     * The public entry point accepts only CustomEvent, so callers cannot submit the internal
     * built-in event classes.
     */
    public fun trackEvent(event: CustomEvent) {
        trackEvent(event as Event)
    }

    internal fun trackEvent(event: Event) {
        // The config is loaded on every call, so a change to the enabled flag applies to the next
        // event.
        val isTrackingDisabled = clientConfigLoader.load().eventsConfig.enabled.not()

        if (isTrackingDisabled) {
            Timber.i("Cannot log event: ${event.event} - event tracking is disabled.")
            return
        }

        if (computeAllowedEvents().contains(event.event)) {
            Timber.d("Track allowed event: ${event.event}")
            // invoke returns Unit when a handler is set and null when none is, so a set handler
            // fully replaces storage.
            val customEventHandled = customSdkEventHandler?.invoke(event)

            if (customEventHandled == null) {
                logEventSubject.onNext(event)
            }
        } else {
            Timber.w("Won't track disallowed event: ${event.event}")
        }
    }

    /**
     * Stores the event in the events database.
     */
    private fun saveEvent(event: Event) {
        assertNotMainThread()

        Timber.w("Save event=${event.event} to database")

        val timestamp = UtcTimestamp(System.currentTimeMillis())
        // Its load() supplies both the default channel and the campaign id used below.
        val clientConfig = adapter.clientConfigLoader

        val payload = mutableMapOf<String, String>()

        // Each branch fills type-specific keys; any other event type, including CustomEvent, is
        // stored with an empty payload.
        when (event) {
            is SdkFirstRunEvent -> payload["time"] = event.time.toMillisString()
            is SdkInstallEvent -> payload["time"] = event.time.toMillisString()
            is SdkDatabaseUpgradeEvent -> {
                payload["utm_content"] = event.utmContent
                payload["to"] = event.to
                event.from?.let { payload["from"] = it }
            }
            is SdkAdImpressionEvent -> {
                payload["id"] = event.advertId
                payload["time"] = event.time
            }
            is SdkErrorEvent -> payload["message"] = event.error.message ?: ""

            is SdkQuickLinksShownEvent,
            is SdkSearchPerformedEvent,
            is SdkResultsShownEvent -> {
                val channel = clientConfig.load().defaultChannelOverride()
                // Falls back to the name of SearchChannel.defaultChannel when the config has no
                // channel override.
                val defaultChannel = channel ?: SearchChannel.defaultChannel.name
                payload["default_channel"] = defaultChannel
            }
        }

        // The config's campaign id is stored as the event's version.
        val eventVersion = clientConfig.load().campaignId

        // The stored id is renewed once the day it was created in has ended
        val dailyId = adapter.eventUserId
        val createdAt = dailyId.userIdCreatedTimePreference.getValue()
        val isExpired = if (createdAt != null) {
            // Example: a creation time of 14:30 in zoneId plus 24 hours, truncated to midnight and
            // minus 1ns, gives 23:59:59.999999999 on the day of creation.
            val endOfDay = ZonedDateTime.ofInstant(Instant.ofEpochMilli(createdAt.toLong()), zoneId)
                .plusHours(24)
                .withHour(0)
                .withMinute(0)
                .withSecond(0)
                .withNano(0)
                .minusNanos(1)
            ZonedDateTime.now(ZoneOffset.UTC).isAfter(endOfDay)
        } else {
            // With no recorded creation time the id counts as expired, so a new one is generated.
            true
        }
        val previousDay = if (isExpired) {
            dailyId.generateUserId()
        } else {
            // Also generates an id when the stored one is missing even though its timestamp has
            // not yet expired.
            dailyId.userIdPreference.getValue() ?: dailyId.generateUserId()
        }

        // Every event starts as PENDING, with the payload map serialized to JSON by
        // payloadAdapter.
        val eventEntity = EventEntity(
            0,
            event.event,
            timestamp,
            eventVersion,
            EventStatus.PENDING,
            previousDay,
            adapter.payloadAdapter.toJson(payload)
        )
        proxy.database.eventDao().insertEvent(eventEntity)
    }

    /**
     * Replaces the whole opt-out set; passing an empty set opts back into every built-in event
     * that the config allows.
     */
    internal fun optOutOfTrackingEvents(events: Set<MochaEventType>) {
        optOutEvents = events
    }

    /**
     * Computes set of event types allowed to track based on
     * [ClientConfig] rules and the opted out events.
     */
    private fun computeAllowedEvents(): Set<String> {
        val trackEvents = clientConfigLoader.load().eventsConfig.custom ?: setOf()
        val dontTrackEvents = clientConfigLoader.load().eventsConfig.disallowed ?: setOf()

        val optedOutEvents = optOutEvents.map { it.event }.toSet()

        // Example: built-ins plus custom {"promo"} minus disallowed {"sdk.error"} gives every
        // built-in name except sdk.error, plus promo; so a CustomEvent is tracked only if its name
        // is listed in custom.
        return (mochaEvents + trackEvents) - (dontTrackEvents + optedOutEvents)
    }

    private fun trackFirstRunEvent() {
        // Track our very first run
        if (preferences.firstRunTime.getValue() == null) {
            val time = System.currentTimeMillis()
            // The time is saved before tracking, so the first-run event is tried only once, even
            // if tracking is disabled or filtered at that moment.
            preferences.firstRunTime.setValue(time)

            val event = SdkFirstRunEvent(UtcTimestamp(time))
            trackEvent(event)
        }
    }

    private fun trackInstallEvent() {

        if (preferences.installTime.getValue() == null) {
            val packageManager: PackageManager = context.packageManager
            val packageName: String = context.packageName
            val packageInfo: PackageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA)

            // Uses the package manager's first install time, so the event reports when the app was
            // installed rather than when the SDK first started.
            val installTime = packageInfo.firstInstallTime
            // Stored before tracking, so like the first-run event this one is tried at most once.
            preferences.installTime.setValue(installTime)

            val event = SdkInstallEvent(UtcTimestamp(installTime))
            trackEvent(event = event)
        }
    }

    /**
     * Schedules the periodic [EventWorker] as unique work named [EVENT_WORKER_UNIQUE_NAME].
     * After that it is up to the OS to execute the job based on the [Constraints].
     */
    internal fun startEventTracking() {
        val policy = ExistingWorkPolicy.REPLACE
        val interval = Duration.ofHours(12)
        val initialDelay = Duration.ofHours(1)

        // With a one-hour delay the value is 3,600,000 ms, which lies inside the 10,000 to
        // 18,000,000 ms clamp and so passes through unchanged.
        val backoffInMillis = initialDelay.toMillis().coerceIn(10_000L, 18_000_000L)

        val periodicWorkRequest: WorkRequest = PeriodicWorkRequest.Builder(
            EventWorker::class.java,
            interval.toMillis(),
            TimeUnit.MILLISECONDS
        ).apply {
            // Failed runs are retried with exponentially growing delays that start from the
            // backoff value.
            setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                backoffInMillis,
                TimeUnit.MILLISECONDS
            )

            // The worker runs only while a network connection is available.
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            setConstraints(constraints)

            // Passes max-retries set to 2 as input data for EventWorker.
            Data.Builder()
                .putInt("max-retries", 2)
                .build()
                .let(::setInputData)
        }.build()

        when (periodicWorkRequest) {
            is PeriodicWorkRequest -> {
                // REPLACE discards any work already scheduled under the same unique name, so
                // repeated calls leave a single schedule.
                workerLauncher.workManager.enqueueUniquePeriodicWork(
                    EVENT_WORKER_UNIQUE_NAME, ExistingPeriodicWorkPolicy.REPLACE, periodicWorkRequest
                )
            }
            is OneTimeWorkRequest -> {
                workerLauncher.workManager.enqueueUniqueWork(
                    EVENT_WORKER_UNIQUE_NAME, policy, periodicWorkRequest
                )
            }
        }
    }

    /**
     * Starts event tracking: cancels legacy work, tracks the install and first-run events and
     * schedules the periodic EventWorker (see EventTrackingStarter).
     */
    internal fun startTracking() = EventTrackingStarter(this).start()

    internal fun trackInitialEvents() {
        // Install is checked before first run, so on a fresh start the install event enters the
        // subject first.
        trackInstallEvent()
        trackFirstRunEvent()
    }

    internal fun cancelLegacyWork() {
        // Cancelling a tag that matches no work does nothing, so this can run on every start.
        listOf(
            "Event-Tracking",
            "UserActivity-Event",
            "com.qualeren.sdk.internal.framework.events.EventWorker",
            "com.qualeren.sdk.internal.repository.events.DailyEventWorker"
        ).forEach { workerLauncher.workManager.cancelAllWorkByTag(it) }
    }

    internal fun trackError(throwable: Throwable) {
        // Without a custom handler, errors go through trackEvent, so they are dropped when
        // tracking is disabled or sdk.error is not allowed.
        val handler = customSdkExceptionHandler ?: { e: Throwable -> trackEvent(SdkErrorEvent(e)) }
        handler(throwable)
    }

    protected fun finalize() {
        // Disposes the subscription when the instance is garbage-collected; no other code here
        // disposes it.
        eventDisposable.dispose()
    }

    public companion object {
        /**
         * Shared by both enqueue calls, so the REPLACE policy always targets the same scheduled
         * work.
         */
        public const val EVENT_WORKER_UNIQUE_NAME: String = "event-worker"

        /** The event stream subscribers' static forms (home.EventConsumer's error kind): hand [value] to [handler]. */
        @JvmStatic
        public fun dispatchToErrorHandler(handler: (Any?) -> Unit, value: Any?): Unit = handler(value)

        /** The same for the events themselves (home.EventHandlerPredicate kind 8). */
        @JvmStatic
        public fun dispatchToEventHandler(handler: (Any?) -> Unit, value: Any?): Unit = handler(value)
    }
}
