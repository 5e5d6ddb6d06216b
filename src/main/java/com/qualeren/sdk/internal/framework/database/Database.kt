package com.qualeren.sdk.internal.framework.database

import androidx.room.RoomDatabase

/**
 * Abstract DAO accessors. The database implementation supplies each instance, so no DAO is
 * constructed here.
 */
internal abstract class Database : RoomDatabase() {

    abstract fun searchDao(): SearchDao
    abstract fun shortcutDao(): BannerDao
    abstract fun productDao(): ProductDao
    abstract fun suggestionDao(): SuggestionDao
    abstract fun packDao(): PackDao
    abstract fun vibeDao(): VibeDao
    abstract fun vibeRecentDao(): VibeRecentDao
    abstract fun keyboardThemeDao(): KeyboardThemeDao
    abstract fun triggerDao(): TriggerDao
    abstract fun brandDao(): BrandDao
    abstract fun filterWordDao(): FilterWordDao
    abstract fun vibeCategoryDao(): VibeCategoryDao
    abstract fun productCategoryDao(): ProductCategoryDao
    abstract fun analyticDao(): AnalyticDao
}
