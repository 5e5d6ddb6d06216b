package com.qualeren.sdk.sync.di

import com.qualeren.sdk.sync.AdvertSync
import com.qualeren.sdk.sync.KeyboardThemesSync
import com.qualeren.sdk.sync.ProductKeywordsSync
import com.qualeren.sdk.sync.ProductsSync
import com.qualeren.sdk.sync.QuickLinksSync
import com.qualeren.sdk.sync.SyncRefreshWorker
import com.qualeren.sdk.sync.SyncWorker

/** The members-injection methods of the sync graph (SyncComponent implements them). */
internal interface SyncBindings {
    fun inject(worker: SyncWorker)

    fun inject(worker: SyncRefreshWorker)

    fun inject(task: AdvertSync)

    fun inject(task: KeyboardThemesSync)

    fun inject(task: ProductKeywordsSync)

    fun inject(task: ProductsSync)

    fun inject(task: QuickLinksSync)
}
