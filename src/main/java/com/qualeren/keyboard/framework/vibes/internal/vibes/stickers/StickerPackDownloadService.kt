/*
 * Runs sticker pack downloads in a started service, one pack at a time, and reports each pack's
 * progress, failure and completion as local broadcasts. A Download command skips packs already
 * pending and queues the rest in a sequential stream that retries failures on the RetryDelays
 * schedule. The latest status is kept so that a ResendStatus command can broadcast it again. The
 * companion tracks one registered status receiver, and while one is registered no outcome reaches
 * the toast stream, which screens read only between their start and stop.
 */
package com.qualeren.keyboard.framework.vibes.internal.vibes.stickers

import io.reactivex.Observable
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.content.Intent
import android.os.IBinder
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.di.VibeSource
import app.util.AppLog
import app.di2.DispatcherProvider
import com.qualeren.sdk.Vibe
import com.jalbedor.keyboard.R
import di.modules.AppComponents
import java.io.Serializable

internal class StickerPackDownloadService : Service() {

    enum class Action {
        Download, ResendStatus
    }

    /**
     * Serializable so that a status can travel as an intent extra; every subtype carries the id of
     * the pack it describes.
     */
    sealed class DownloadStatus(open val packId: String) : Serializable {
        data class Downloading(val progress: Float, override val packId: String)
            : DownloadStatus(packId)
        data class DownloadError(val exception: Throwable, override val packId: String)
            : DownloadStatus(packId)
        data class Downloaded(override val packId: String): DownloadStatus(packId)
    }

    private lateinit var repository: VibeSource
    private lateinit var schedulers: DispatcherProvider
    private lateinit var localBroadcastManager: LocalBroadcastManager
    /**
     * Holds only the most recent status of any pack and is overwritten by every publishStatus
     * call; it stays null until the first one.
     */
    private var lastStatus: DownloadStatus? = null
    /**
     * Ids of packs queued or downloading, used to drop ids that a repeated Download command asks
     * for again.
     */
    private val pendingPackIds = mutableSetOf<String>()

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * Dependencies come from the app component, and the broadcast manager must be set here before
     * any command publishes a status.
     */
    override fun onCreate() {
        val component = AppComponents.component
        repository = component.vibesRepository()
        schedulers = component.appComponent.schedulers()
        super.onCreate()
        localBroadcastManager = LocalBroadcastManager.getInstance(applicationContext)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.getSerializableExtra("action") as? Action) {
            Action.Download -> {
                // A Download command without the "ids" string array throws
                // IllegalArgumentException; duplicate ids collapse into one entry of the set.
                val packsToDownload = intent?.getStringArrayExtra("ids")?.toSet()
                    ?: throw IllegalArgumentException("Missing parameter 'ids'")
                // For example, with {a} pending, a request for {a, b} downloads only b, and a
                // request for {a} returns at once.
                val packsToDownloadNow = packsToDownload - pendingPackIds
                if (packsToDownloadNow.isEmpty()) {
                    return super.onStartCommand(intent, flags, startId)
                }
                pendingPackIds += packsToDownloadNow
                // concatMap subscribes to a pack's download only after the previous pack's stream
                // has finished, so packs download in request order, one at a time.
                Observable.fromIterable(packsToDownloadNow)
                    .concatMap { packId: String ->
                        // Publishes progress, failure and completion of the pack download,
                        // then retries it on failure with growing delays.
                        val download = repository.observeVibes(Vibe.Type.STICKER, packId)
                        val reportingProgress = download.doOnNext(
                            { progress: Float ->
                                publishStatus(DownloadStatus.Downloading(progress, packId))
                            },
                        )
                        val reportingErrors = reportingProgress.doOnError(
                            { error: Throwable ->
                                AppLog.reportError(error)
                                // Every failed attempt, including one that will be retried,
                                // publishes an error status and, when no receiver is registered,
                                // queues the failure toast.
                                publishStatus(DownloadStatus.DownloadError(error, packId))
                                if (activeReceiver == null) {
                                    toastMessages.onNext(R.string.mocha_vibes_stickers_download_failed)
                                }
                            },
                        )
                        val releasePack: () -> Unit = { pendingPackIds.remove(packId) }
                        // doOnTerminate runs on both completion and error, so the id leaves the
                        // pending set at the end of each attempt.
                        val releasingPack = reportingErrors.doOnTerminate(
                            releasePack,
                        )
                        val reportingCompletion = releasingPack.doOnComplete(
                            {
                                publishStatus(DownloadStatus.Downloaded(packId))
                                if (activeReceiver == null) {
                                    toastMessages.onNext(R.string.mocha_vibes_stickers_download_success)
                                }
                            },
                        )
                        // On error, retryWhen resubscribes to this whole chain after 5, 10 and
                        // then 20 seconds; the fourth error ends the retries and the stream
                        // completes without error, so the next pack starts.
                        reportingCompletion.retryWhen(RetryDelays::invoke)
                    }
                    .observeOn(schedulers.io())
                    .subscribeOn(schedulers.main())
                    .subscribe()

                return super.onStartCommand(intent, flags, startId)
            }
            Action.ResendStatus -> {
                // Republishes a fresh copy of the last status; a Downloading status is resent with
                // no toast, and the other two repeat their toast when no receiver is registered.
                // Nothing is sent if no status was ever published.
                lastStatus?.also {
                    when (it) {
                        is DownloadStatus.Downloading -> publishStatus(DownloadStatus.Downloading(it.progress, it.packId))
                        is DownloadStatus.DownloadError -> {
                            publishStatus(DownloadStatus.DownloadError(it.exception, it.packId))
                            if (activeReceiver == null) {
                                toastMessages.onNext(R.string.mocha_vibes_stickers_download_failed)
                            }
                        }
                        is DownloadStatus.Downloaded -> {
                            publishStatus(DownloadStatus.Downloaded(it.packId))
                            if (activeReceiver == null) {
                                toastMessages.onNext(R.string.mocha_vibes_stickers_download_success)
                            }
                        }
                    }
                }

                return super.onStartCommand(intent, flags, startId)
            }
            // A start intent with no "action" extra, or one that is not an Action, is ignored.
            null -> {}
        }

        return super.onStartCommand(intent, flags, startId)
    }

    private fun publishStatus(status: DownloadStatus) {
        lastStatus = status
        // The action string and the "progress" key must match the filter in registerStatusReceiver
        // and the key ProgressReceiver reads.
        val i = Intent("StickerPackDownloadService.status").apply {
            putExtra("progress", status)
        }
        localBroadcastManager.sendBroadcast(i)
    }

    companion object {
        /**
         * A PublishSubject keeps no history, so toast ids emitted while no observer is subscribed
         * are lost.
         */
        val toastMessages = io.reactivex.subjects.PublishSubject.create<Int>()
        /**
         * A non-null value means a screen is listening for statuses, and the service then sends no
         * toasts.
         */
        internal var activeReceiver: BroadcastReceiver? = null

        /** Shows the download toasts on [lifecycle]'s screen while it is started (ToastBinder). */
        fun bindToastOn(lifecycle: Lifecycle, show: (message: Int) -> Unit) = ToastBinder.bindToastOn(lifecycle, show)

        /**
         * Hands each download status broadcast to [onStatus] (a ProgressReceiver); while it is
         * registered, the service shows no toasts.
         */
        fun registerStatusReceiver(context: Context, onStatus: (DownloadStatus) -> Unit) {
            // Unregistering first keeps at most one receiver registered through this companion.
            unregisterStatusReceiver(context)
            val receiver = ProgressReceiver(onStatus)
            LocalBroadcastManager.getInstance(context.applicationContext)
                .registerReceiver(receiver, IntentFilter("StickerPackDownloadService.status"))
            activeReceiver = receiver
        }

        fun unregisterStatusReceiver(context: Context) {
            activeReceiver?.let { LocalBroadcastManager.getInstance(context.applicationContext).unregisterReceiver(it) }
            activeReceiver = null
        }
    }

    object ToastBinder {
        fun bindToastOn(
            lifecycle: Lifecycle,
            show: (message: Int) -> Unit,
        ) {
            // Each call adds a new observer, so binding the same lifecycle twice shows every toast
            // twice.
            lifecycle.addObserver(ToastLifecycleObserver(show))
        }
    }

    private class ToastLifecycleObserver(
        val show: (message: Int) -> Unit,
    ) : DefaultLifecycleObserver {
        private var disposable: io.reactivex.disposables.Disposable? = null

        override fun onStart(owner: LifecycleOwner) {
            // Subscribing on start and disposing on stop limits toasts to the time the screen is
            // visible.
            disposable = toastMessages.subscribe(show)
        }

        override fun onStop(owner: LifecycleOwner) {
            disposable?.dispose()
        }

        override fun onDestroy(owner: LifecycleOwner) { }

        override fun onCreate(owner: LifecycleOwner) { }

        override fun onResume(owner: LifecycleOwner) { }

        override fun onPause(owner: LifecycleOwner) { }
    }
}
