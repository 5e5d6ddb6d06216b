package com.google.android.gms.internal.ads

import android.content.Context
import com.qualeren.sdk.internal.framework.data.ClientConfigProvider
import com.qualeren.sdk.internal.framework.data.SdkPreferences
import com.qualeren.sdk.internal.framework.data.SyncPreference
import com.qualeren.sdk.internal.framework.data.SyncTable
import com.qualeren.sdk.sync.api.QuickLinkApi
import com.qualeren.sdk.sync.api.SyncDataApi

/** The sync tasks' name for the per-table helper. */
internal typealias m31 = SyncTableWorker

/**
 * Per-table sync helper SyncHostFactory builds for each task run: [b] is the table, [d] its
 * preferences; [b] (variantKey) asks the sync server for the table's tip ref (a table that holds an
 * older ref is then partially synced: dataId is the tip, currentRef the ref it holds), and
 * [syncStarted] records the ref the table now holds.
 */
internal class SyncTableWorker(
    @JvmField val b: SyncTable,
    private val context: Context,
    @JvmField val d: SdkPreferences,
    private val quickLinkApi: QuickLinkApi,
    private val syncApi: SyncDataApi,
    private val clientConfigLoader: ClientConfigProvider,
) {

    /** The ref naming this table's data: campaign, table and the test variant's key. */
    private fun ref(variantKey: String): String =
        "${clientConfigLoader.getCampaignId(b.tableName)}/${b.tableName}/$variantKey"

    /** The hash of the table's latest data (refs/{ref} -> key), or null when the server has none. */
    fun b(variantKey: String): String? {
        val response = syncApi.getDataRef(ref(variantKey)).execute()
        val tip = if (response.isSuccessful) response.body()?.key else null
        // A new tip: the table is partially synced (dataId = the tip) until its diffs reach it.
        d.getSyncPreference(b.key)?.takeIf { tip != null && it.currentRef != tip && it.dataId != tip }
            ?.let { d.setSyncPreference(it.copy(dataId = tip!!)) }
        return tip
    }

    /** Stores the table's sync state: the data it is synced to ([dataId]) and the ref it holds ([currentRef]). */
    fun syncStarted(dataId: String, currentRef: String, appVersion: String?) {
        d.setSyncPreference(
            SyncPreference(
                key = b.key,
                dataId = dataId,
                currentRef = currentRef,
                appVersion = appVersion ?: context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "",
                dataVersion = clientConfigLoader.load().syncConfig.dataVersion,
                syncUtcTime = System.currentTimeMillis(),
            )
        )
    }
}
