package com.qualeren.sdk

import com.qualeren.sdk.sync.SyncRepository
import com.qualeren.sdk.sync.SyncStatusMonitor
import com.qualeren.sdk.sync.di.SyncComponent
import javax.inject.Provider

// The sync component's members under the names MochaSdk reads.

/** The component's SyncRepository provider (its field syncCoordinatorProvider). */
internal val SyncComponent.syncRepositoryProvider: Provider<SyncRepository> get() = syncCoordinatorProvider

internal val SyncStatusMonitor.syncStatus: SyncStatus get() = getSyncStatus()
