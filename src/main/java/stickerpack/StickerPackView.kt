/*
 * Holds a pack's name and sticker URLs for display, plus its analytics screen event tagged with
 * the pack id.
 */
package stickerpack

import analytics.AnalyticsScreen
import androidx.databinding.BaseObservable

class StickerPackView(id: String, val name: String, val stickerUrls: List<String>) :
    BaseObservable() {

    val event = AnalyticsScreen(
        AnalyticsScreen.APP_STICKER_PACK.screenName,
        id
    )
}
