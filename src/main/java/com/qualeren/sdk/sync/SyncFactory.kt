/*
 * Maps each SyncTable value to the task that syncs it. The when is an expression without an else,
 * so it must cover every enum value, and a new table fails to compile until a branch is added
 * here.
 */
package com.qualeren.sdk.sync

import com.qualeren.sdk.internal.framework.data.SyncTable
import com.qualeren.sdk.internal.framework.data.SyncTable.*

internal object SyncFactory {

    fun create(dataType: SyncTable, diffEnabled: Boolean, cancelSignal: () -> Boolean): SyncTask =
        when (dataType) {
            TRIGGERS -> TriggerSync(diffEnabled, cancelSignal)
            BRANDS -> BrandSyncTask(diffEnabled, cancelSignal)
            // Config and quick links ignore diffEnabled, since their constructors take only the
            // cancel signal.
            CONFIG -> ClientConfigSyncTask(cancelSignal)
            ADVERTS -> AdvertSync(diffEnabled, cancelSignal)
            VIBES -> VibeSync(diffEnabled, cancelSignal)
            PRODUCTS -> ProductsSync(diffEnabled, cancelSignal)
            // BRANDS_KEYWORDS and SUGGESTIONS share KeywordSyncTask and differ only in the third
            // argument, 0 or 1.
            BRANDS_KEYWORDS -> KeywordSyncTask(diffEnabled, cancelSignal, 0)
            BANNERS -> BannerSyncTask(diffEnabled, cancelSignal)
            KEYBOARD_THEMES -> KeyboardThemesSync(diffEnabled, cancelSignal)
            QUICK_LINKS -> QuickLinksSync(cancelSignal)
            PRODUCTS_KEYWORDS -> ProductKeywordsSync(diffEnabled, cancelSignal)
            FILTER_WORDS -> FilterWordsSync(diffEnabled, cancelSignal)
            SUGGESTIONS -> KeywordSyncTask(diffEnabled, cancelSignal, 1)
        }
}
