/*
 * Runs the full sync for client configuration as a FullSync subclass, fetching through syncDataApi
 * rather than the generic diff API. init takes every dependency from the sync container.
 * applyFullSync fetches the config list, stores its first entry through clientConfigLoader, and
 * marks the data-collect screen as shown when the DataCollector says the adverts config calls for
 * collection.
 */
package com.qualeren.sdk.sync

import com.qualeren.sdk.internal.framework.data.ClientConfigProvider as DataStoreClientConfigLoader
import com.qualeren.sdk.internal.framework.data.SyncTable
import com.qualeren.sdk.sync.api.QuickLinkApi as SyncBaseApi
import datacollection.DataCollector
import injection.sync
import app.activation2.OnboardingPreferences

internal class ClientConfigSyncTask(
    cancelSignal: () -> Boolean,
) : FullSync(
    dataType = SyncTable.CONFIG,
    isCancelled = cancelSignal
) {

    lateinit var syncDataApi: SyncBaseApi
    lateinit var clientConfigLoader: DataStoreClientConfigLoader
    lateinit var collectData: DataCollector
    lateinit var activationHistory: OnboardingPreferences

    init {
        val di = sync
        syncDiffApi = di.syncApiProvider.get()
        syncHelperFactory = di.syncHostFactory.get()
        testVariant = di.sessionProvider
        syncLog = di.taskProvider.get()
        syncDataApi = di.syncBaseApiProvider.get()
        clientConfigLoader = di.dataStore
        val context = di.context
        collectData = DataCollector(OnboardingPreferences(context))
        activationHistory = OnboardingPreferences(context)
    }

    // Client config is fetched through its own API rather than the generic sync API.
    override fun applyFullSync(brandsUpdatePath: String, key: String) {
        syncLog.logInfo("Perform full sync for client config")
        // The call is executed in place and blocks until it returns. A null body or an empty list
        // ends the sync here, before syncStarted, so the stored config is left unchanged.
        val clientConfig = syncDataApi
            .fetchClientConfigs(brandsUpdatePath)
            .execute()
            .body()
            ?.firstOrNull()
            ?: return
        // The start is only reported once a config has actually arrived.
        helper.syncStarted("", key, null)
        clientConfigLoader.updateClientConfig(clientConfig)
        // The screen flag is only ever set to true here and is never cleared by this task.
        if (collectData.shouldCollect(clientConfig.advertsConfig))
            activationHistory.setDataCollectScreenShown(true)
    }
}
