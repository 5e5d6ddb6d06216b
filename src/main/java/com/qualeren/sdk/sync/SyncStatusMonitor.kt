/*
 * Builds SyncStatus snapshots from each table's stored sync preference and row count, and
 * publishes them to syncStatusLiveData. A preferences listener registered at construction rebuilds
 * the whole snapshot inside runAsync whenever a sync preference key changes. postUpdateSyncStatus
 * does the same on demand. Both paths end in postValue, so observers get the value on the main
 * thread whichever thread computed it. The listener is removed only in finalize.
 */
package com.qualeren.sdk.sync

import androidx.lifecycle.MutableLiveData
import com.qualeren.sdk.SyncData
import com.qualeren.sdk.SyncStatus
import com.qualeren.sdk.internal.framework.data.SdkPreferences
import com.qualeren.sdk.internal.framework.data.SyncTable
import com.qualeren.sdk.internal.framework.data.SyncTable.*
import com.qualeren.sdk.internal.framework.database.Database
import com.qualeren.sdk.internal.framework.database.DatabaseHolder
import com.qualeren.sdk.internal.runAsync

internal class SyncStatusMonitor(
    private val preferences: SdkPreferences,
    private val proxy: DatabaseHolder,
    val syncStatusLiveData: MutableLiveData<SyncStatus>
) {
    /**
     * Keys that belong to no SyncTable are ignored. A match on any table rebuilds the status of
     * all thirteen tables, not just the changed one.
     */
    private val preferencesListener = object : SdkPreferences.Listener {
        override fun onChanged(key: String) {
            if (SyncTable.values().any { it.preferenceKey == key })
                // postValue rather than setValue, because the rebuild runs inside runAsync and may
                // not be on the main thread.
                runAsync { syncStatusLiveData.postValue(getSyncStatus()) }
        }
    }

    init {
        preferences.addStatusListener(preferencesListener)
    }

    /**
     * The when is an expression over an enum, so the compiler rejects it if any SyncTable entry
     * lacks a branch. Adding a table means adding a branch and a count object here.
     */
    fun getSyncData(syncTable: SyncTable) = when (syncTable) {
        ADVERTS -> buildSyncData(ADVERTS, AdvertCount)
        BRANDS -> buildSyncData(BRANDS, BrandCount)
        BANNERS -> buildSyncData(BANNERS, BannerCount)
        TRIGGERS -> buildSyncData(TRIGGERS, TriggerCount)
        PRODUCTS -> buildSyncData(PRODUCTS, ProductCount)
        BRANDS_KEYWORDS -> buildSyncData(BRANDS_KEYWORDS, BrandKeywordCount)
        PRODUCTS_KEYWORDS -> buildSyncData(PRODUCTS_KEYWORDS, ProductKeywordCount)
        KEYBOARD_THEMES -> buildSyncData(KEYBOARD_THEMES, KeyboardThemeCount)
        FILTER_WORDS -> buildSyncData(FILTER_WORDS, FilterWordCount)
        QUICK_LINKS -> buildSyncData(QUICK_LINKS, QuickLinkCount)
        VIBES -> buildSyncData(VIBES, VibeCount)
        CONFIG -> buildSyncData(CONFIG, ConfigCount)
        SUGGESTIONS -> buildSyncData(SUGGESTIONS, SuggestionCount)
    }

    /**
     * Items come from getCount in both branches. With a stored preference, synced is its
     * syncUtcTime, and the table counts as fully synced only when dataId equals currentRef.
     * Without a preference, synced is 0 and isFullySynced is false, while items still reports the
     * rows already present.
     */
    private fun buildSyncData(syncTable: SyncTable, getCount: (Database) -> Int): SyncData {
        val preference = preferences.getSyncPreference(syncTable.preferenceKey)
        return if (preference != null) {
            val count = getCount(proxy.database)
            SyncData(
                synced = preference.syncUtcTime,
                items = count,
                isFullySynced = preference.dataId == preference.currentRef
            )
        } else {
            val count = getCount(proxy.database)
            SyncData(
                synced = 0,
                items = count,
                isFullySynced = false
            )
        }
    }

    /**
     * Each call makes thirteen preference reads and twelve count queries, since ConfigCount never
     * touches the database.
     */
    fun getSyncStatus() = SyncStatus(
        adverts = getSyncData(ADVERTS),
        brands = getSyncData(BRANDS),
        banners = getSyncData(BANNERS),
        triggers = getSyncData(TRIGGERS),
        products = getSyncData(PRODUCTS),
        brandsKeywords = getSyncData(BRANDS_KEYWORDS),
        productsKeywords = getSyncData(PRODUCTS_KEYWORDS),
        keyboardThemes = getSyncData(KEYBOARD_THEMES),
        filterWords = getSyncData(FILTER_WORDS),
        quickLinks = getSyncData(QUICK_LINKS),
        vibes = getSyncData(VIBES),
        clientConfig = getSyncData(CONFIG),
        suggestions = getSyncData(SUGGESTIONS)
    )

    /** Posts a fresh status (from any thread: MochaSdk.start calls it through runAsync). */
    fun postUpdateSyncStatus() = syncStatusLiveData.postValue(getSyncStatus())

    protected fun finalize() {
        preferences.removeStatusListener(preferencesListener)
    }

    /**
     * Each count is a stateless singleton implementing the (Database) -> Int function type, so
     * buildSyncData can take any of them as getCount.
     */
    private object AdvertCount : (Database) -> Int {
        override fun invoke(database: Database): Int = database.advertDao.count()
    }

    private object BrandCount : (Database) -> Int {
        override fun invoke(database: Database): Int = database.brandDao.count()
    }

    private object BannerCount : (Database) -> Int {
        override fun invoke(database: Database): Int = database.bannerDao.count()
    }

    private object TriggerCount : (Database) -> Int {
        override fun invoke(database: Database): Int = database.triggerDao.count()
    }

    private object ProductCount : (Database) -> Int {
        override fun invoke(database: Database): Int = database.productDao.count()
    }

    private object BrandKeywordCount : (Database) -> Int {
        override fun invoke(database: Database): Int = database.brandKeywordDao.count()
    }

    private object ProductKeywordCount : (Database) -> Int {
        override fun invoke(database: Database): Int = database.productKeywordDao.count()
    }

    private object KeyboardThemeCount : (Database) -> Int {
        override fun invoke(database: Database): Int = database.keyboardThemeDao.count()
    }

    private object FilterWordCount : (Database) -> Int {
        override fun invoke(database: Database): Int = database.filterWordDao.count()
    }

    private object QuickLinkCount : (Database) -> Int {
        override fun invoke(database: Database): Int = database.quickLinkDao.count()
    }

    private object VibeCount : (Database) -> Int {
        override fun invoke(database: Database): Int = database.vibeDao.count()
    }

    // The config campaign has no table of its own.
    private object ConfigCount : (Database) -> Int {
        /**
         * Hence CONFIG always reports items = 0, whether or not it has been synced.
         */
        override fun invoke(database: Database): Int = 0
    }

    private object SuggestionCount : (Database) -> Int {
        override fun invoke(database: Database): Int = database.suggestionDao.count()
    }
}
