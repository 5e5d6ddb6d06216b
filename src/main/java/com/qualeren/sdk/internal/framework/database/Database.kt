package com.qualeren.sdk.internal.framework.database

import androidx.room.RoomDatabase

/**
 * Abstract DAO accessors. The database implementation supplies each instance, so no DAO is
 * constructed here.
 */
internal abstract class Database : RoomDatabase() {

    abstract fun advertDao(): AdvertDao
    abstract fun analyticDao(): AnalyticDao
    abstract fun bannerDao(): BannerDao
    abstract fun brandDao(): BrandDao
    abstract fun brandKeywordDao(): BrandKeywordDao
    abstract fun filterWordDao(): FilterWordDao
    abstract fun keyboardThemeDao(): KeyboardThemeDao
    abstract fun productDao(): ProductDao
    abstract fun productKeywordDao(): ProductKeywordDao
    abstract fun quickLinkDao(): QuickLinkDao
    abstract fun suggestionDao(): SuggestionDao
    abstract fun triggerDao(): TriggerDao
    abstract fun vibeDao(): VibeDao
    abstract fun vibeRecentDao(): VibeRecentDao
}
