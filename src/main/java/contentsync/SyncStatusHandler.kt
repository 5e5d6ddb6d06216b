/*
 * Reacts to each sync status by scheduling a content-updates worker when themes or vibes become
 * fully synced. Each fresh flag is compared with the last one stored in SyncState, so the worker
 * is queued only when a flag turns from false to true. The first status after start also counts,
 * since both stored flags begin false.
 */
package contentsync

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.calsara.keyboard.features.mainApp.notifications.ContentUpdatesWorker
import com.qualeren.sdk.SyncStatus

class SyncStatusHandler(private val context: Context) : (SyncStatus) -> Unit {

    override fun invoke(syncStatus: SyncStatus) {
        val isThemesFullySynced = syncStatus.keyboardThemes.isFullySynced
        val isVibesFullySynced = syncStatus.vibes.isFullySynced

        if (
            (isThemesFullySynced && isThemesFullySynced != SyncState.themesSynced) ||
            (isVibesFullySynced && isVibesFullySynced != SyncState.vibesSynced)
        ) {
            // KEEP leaves any queued or running work of this name in place and drops the new
            // request.
            WorkManager.getInstance(context).enqueueUniqueWork(
                "Content-Updates-Worker",
                ExistingWorkPolicy.KEEP,
                OneTimeWorkRequest.Builder(ContentUpdatesWorker::class.java).build(),
            )
        }

        // Stored only after the check, or the comparison above would always see equal flags.
        SyncState.themesSynced = isThemesFullySynced
        SyncState.vibesSynced = isVibesFullySynced
    }
}
