package com.qualeren.sdk.internal.repository.search

import com.qualeren.sdk.internal.framework.data.StopwordLoader
import com.qualeren.sdk.internal.framework.database.DatabaseHolder
import com.qualeren.sdk.internal.framework.di.SdkComponent
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

// The names SearchEngine reads the framework component's parts under.

/** The stop-word lists (the component's appStateProvider). */
internal val SdkComponent.stopWordsProvider: Provider<StopwordLoader> get() = appStateProvider

/** The holder of mocha.db (the component's settings). */
internal val SdkComponent.databaseProxy: DatabaseHolder get() = settings

/** The dispatchers searches run on. */
internal val SdkComponent.appComponents: SearchDispatchers get() = SearchDispatchers

internal object SearchDispatchers {
    /** Searches query the database, so they run on the IO dispatcher. */
    val ioDispatcherProvider: Provider<CoroutineDispatcher> = Provider { Dispatchers.IO }
}

/** The client config the searchers read their settings from. */
internal val SdkComponent.store: com.qualeren.sdk.internal.framework.data.ClientConfigProvider get() = storeRepository()
