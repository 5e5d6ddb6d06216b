/*
 * Room database that exposes each DAO in two ways: as an abstract function that Room implements,
 * and as a property that calls that function.
 */
package com.qualeren.sdk.internal.framework.database

import androidx.room.RoomDatabase

/**
 * Internal and abstract, so instances come from the builder that DatabaseProvider.getBuilder
 * returns, never from a constructor.
 */
internal abstract class Database : RoomDatabase() {

    /**
     * Room generates the bodies of these fourteen functions. Adding a DAO means adding a function
     * here and, if wanted, a matching property.
     */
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

    // The same DAOs as properties, for the callers that read them so.
    val advertDao: AdvertDao get() = advertDao()
    /**
     * The getter stores nothing of its own and delegates to the DAO function on every read.
     */
    val analyticDao: AnalyticDao get() = analyticDao()
    val bannerDao: BannerDao get() = bannerDao()
    val brandDao: BrandDao get() = brandDao()
    val brandKeywordDao: BrandKeywordDao get() = brandKeywordDao()
    val filterWordDao: FilterWordDao get() = filterWordDao()
    val keyboardThemeDao: KeyboardThemeDao get() = keyboardThemeDao()
    val productDao: ProductDao get() = productDao()
    val productKeywordDao: ProductKeywordDao get() = productKeywordDao()
    val quickLinkDao: QuickLinkDao get() = quickLinkDao()
    val suggestionDao: SuggestionDao get() = suggestionDao()
    val triggerDao: TriggerDao get() = triggerDao()
    val vibeDao: VibeDao get() = vibeDao()
    val vibeRecentDao: VibeRecentDao get() = vibeRecentDao()
}
