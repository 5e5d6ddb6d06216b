package app.vibes

import com.google.android.gms.ads.nativead.NativeCustomFormatAd

/** An ad item was bound to its view: the ad counts as shown. */
internal fun NativeCustomFormatAd.onDisplayed() = recordImpression()
