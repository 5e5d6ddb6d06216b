/*
 * Holds the shared flow for full syncs. execute gets an end ref from helper.b, requests a data
 * object for it through syncDiffApi, and passes the returned URL and ref to the subclass's
 * applyFullSync. A null at any step of that chain becomes a MochaSdkException, and afterwards the
 * stored sync status, if any, is reported as a database upgrade event.
 */
package com.qualeren.sdk.sync

import com.google.android.gms.internal.ads.m31
import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.events.SdkDatabaseUpgradeEvent
import com.qualeren.sdk.internal.framework.data.SdkPreferences
import com.qualeren.sdk.internal.framework.data.SyncTable
import com.qualeren.sdk.sync.api.ApiDataObjectResponse
import com.qualeren.sdk.sync.api.SyncDataApi
import com.qualeren.sdk.sync.di.SyncWorkerFactory
import core.Sdk as FragmentTransactions
import app.variant.TestVariant

/**
 * Sync task that loads a table's full dataset for the latest ref instead of applying diffs.
 */
internal abstract class FullSync(
    private val dataType: SyncTable,
    isCancelled: () -> Boolean
) : SyncTask(isCancelled) {

    lateinit var syncDiffApi: SyncDataApi
    lateinit var syncHelperFactory: SyncWorkerFactory
    lateinit var testVariant: TestVariant
    lateinit var syncLog: SyncLogger
    lateinit var helper: m31

    override fun execute(): SyncEvent {
        // A fresh worker is created on every execute, and all lateinit fields must already be
        // assigned, or execute throws UninitializedPropertyAccessException.
        helper = syncHelperFactory.createWorker(dataType)
        syncLog.logInfo("Perform full sync")

        // fetch the latest endref
        val json = helper.b(testVariant.key)?.let { endRef ->
            val tableSync = syncDiffApi.getDataObject(endRef).execute()
            (tableSync.body() as ApiDataObjectResponse?)?.url?.let { url -> applyFullSync(url, endRef) }
        } ?: throw MochaSdkException("Http error performing full sync for ${this@FullSync.javaClass.simpleName}")

        (helper.d as SdkPreferences).getSyncPreference((helper.b as SyncTable).key)?.also { status ->
            FragmentTransactions.instance().trackEvent(SdkDatabaseUpgradeEvent(status.key, null, status.dataId))
        }

        return SyncSuccess(dataType, null, null)
    }

    /**
     * Runs synchronously inside execute, and anything it throws propagates out of execute.
     */
    abstract fun applyFullSync(jsonUrl: String, endRef: String)
}
