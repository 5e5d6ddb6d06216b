package contentsync

import androidx.lifecycle.Observer
import com.qualeren.sdk.SyncStatus

/**
 * Hands each sync status the SDK publishes to [handler] (AppInitializer observes the SDK's sync
 * status with a SyncStatusHandler). [kind] 0 is the only kind the callers build.
 */
class SyncStatusObserver(
    private val handler: (SyncStatus) -> Unit,
    private val kind: Int
) : Observer<SyncStatus> {
    override fun onChanged(value: SyncStatus) {
        handler(value)
    }
}
