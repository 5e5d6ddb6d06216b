package work

import androidx.work.Data
import com.qualeren.sdk.internal.framework.data.SyncTable

/**
 * The output of a sync worker, read by SyncListObserver: "campaign-id" names the table; a diff sync
 * whose table reached the server's tip (the flag SyncTask2 hands SyncSuccess) sets "diff-finished",
 * so no further diff is queued for it; "initial-sync" is carried on to the next one.
 */
internal object WorkDataHelper {
    fun toWorkData(table: SyncTable, updated: Boolean? = null, initialSync: Boolean? = null): Data {
        val builder = Data.Builder().putString("campaign-id", table.campaignId)
        if (updated != null) builder.putBoolean("diff-finished", updated)
        if (initialSync != null) builder.putBoolean("initial-sync", initialSync)
        return builder.build()
    }
}
