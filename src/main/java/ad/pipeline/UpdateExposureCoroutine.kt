package ad.pipeline

import android.graphics.Rect
import android.view.View
import ads.AdContainerView
import kotlinx.coroutines.delay

/**
 * Applies the exposure calculated by `[updateExposure]` to the ad container view and, if another exposure update
 * is needed, schedules the next calculation.
 */
internal suspend fun updateExposureCoroutine(
    adView: AdContainerView,
    obstructingViewsWithRectangle: MutableMap<View, Rect>,
    newExposure: Int,
    newVisibleRect: Rect,
) {
    // First update the cached obstructing views.
    adView.obstructingViewCache.clear()
    // The cache is cleared before the copy, so views that no longer cover the ad drop out instead
    // of lingering from an earlier pass.
    adView.obstructingViewCache.putAll(obstructingViewsWithRectangle)

    // Only report when the exposure or the visible rectangle changed.
    val oldExposure = adView.exposure

    if (newExposure != oldExposure || newVisibleRect != adView.visibleRect) {
        adView.exposure = newExposure

        // Store the new visible rect, shifted by the offset of the ad container view.
        adView.visibleRect.apply {
            set(newVisibleRect)
            offset(adView.offset.x, adView.offset.y)
        }

        // Tell the ads controller the visibility update.
        adView.controller?.onViewportChanged(
            exposure = adView.exposure,
            rect = adView.visibleRect,
        )
    }

    // now if we still need another exposure update, we delay the re-calculation task in the background.
    adView.lastReportTime = System.currentTimeMillis()

    // Clearing exposureScheduled lets the next scheduleExposureCheck call launch a fresh
    // calculation.
    if (!adView.needsExposureUpdate) {
        adView.exposureScheduled = false
        return
    }

    // Wait before recalculating the exposure.
    delay(184L)
    // This calls back into this function, so passes repeat every 184 ms while needsExposureUpdate
    // stays true.
    adView.updateExposure()
}
