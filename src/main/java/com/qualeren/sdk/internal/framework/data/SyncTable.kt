/*
 * Lists each synchronized data set with three names: its table name, a class-style name and its
 * sync key. key and preferenceKey both return syncKey, and campaignId and id both return
 * tableName, so each pair always agrees. workName is built from className; for example, TRIGGERS
 * gives "MochaSdk-Sync-Triggers", and no two entries share a className.
 */
package com.qualeren.sdk.internal.framework.data

enum class SyncTable(
    val tableName: String,
    val className: String,
    val syncKey: String,
) {
    ADVERTS(
        tableName = "adverts",
        className = "Adverts",
        syncKey = "adverts-sync",
    ),
    BANNERS(
        tableName = "banners",
        className = "Banners",
        syncKey = "banners-sync",
    ),
    BRANDS(
        tableName = "brands",
        className = "Brands",
        syncKey = "brands-sync",
    ),
    BRANDS_KEYWORDS(
        tableName = "brands_keywords",
        className = "BrandKeywords",
        syncKey = "brands-keywords-sync",
    ),
    /**
     * CONFIG's syncKey "client_config-sync" isn't formed from its tableName "config", so a sync
     * preference lookup must use syncKey rather than build it from tableName.
     */
    CONFIG(
        tableName = "config",
        className = "Config",
        syncKey = "client_config-sync",
    ),
    FILTER_WORDS(
        tableName = "filter_words",
        className = "FilterWords",
        syncKey = "filter_words-sync",
    ),
    KEYBOARD_THEMES(
        tableName = "keyboard_themes",
        className = "KeyboardThemes",
        syncKey = "keyboard_themes-sync",
    ),
    PRODUCTS(
        tableName = "products",
        className = "Products",
        syncKey = "products-sync",
    ),
    PRODUCTS_KEYWORDS(
        tableName = "products_keywords",
        className = "ProductKeywords",
        syncKey = "products-keywords-sync",
    ),
    QUICK_LINKS(
        tableName = "quick_links",
        className = "QuickLinks",
        syncKey = "quick_links-sync",
    ),
    SUGGESTIONS(
        tableName = "suggestions",
        className = "Suggestions",
        syncKey = "suggestions-sync",
    ),
    TRIGGERS(
        tableName = "triggers",
        className = "Triggers",
        syncKey = "triggers-sync",
    ),
    VIBES(
        tableName = "vibes",
        className = "Vibes",
        syncKey = "vibes-sync",
    );

    /** The key of the table's SyncPreference. */
    val key: String get() = syncKey

    /**
     * Returns the same value as key, since both read syncKey.
     */
    val preferenceKey: String get() = syncKey

    /** Names the table in the sync workers' input and output data. */
    @JvmField val campaignId: String = tableName

    /**
     * Equals campaignId and so tableName; for example, BRANDS_KEYWORDS gives "brands_keywords".
     */
    val id: String get() = campaignId

    /** Unique work name of the table's sync work. */
    val workName: String? get() = "MochaSdk-Sync-$className"
}
