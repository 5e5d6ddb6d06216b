package app.admedia

import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import vibes.VibeItem

/**
 * One rendition of a GIF ad: the custom-format ad's text assets for [format] ("gif",
 * "mediumgif"): `<format>_url`, `<format>_width`, `<format>_height`, and the ad's `id`. A missing
 * size is 0.
 */
fun mediaForFormat(ad: NativeCustomFormatAd, format: String): VibeItem.AdView.GifAdData =
    VibeItem.AdView.GifAdData(
        width = ad.getText("${format}_width")?.toString()?.toIntOrNull() ?: 0,
        height = ad.getText("${format}_height")?.toString()?.toIntOrNull() ?: 0,
        url = ad.getText("${format}_url")?.toString().orEmpty(),
        id = ad.getText("id")?.toString().orEmpty(),
    )
