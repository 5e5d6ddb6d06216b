package app.ads2

import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAdView

/** Gives an ad card the theme's colours: its background and its headline's text. */
class AdmobAdViewThemer {
    fun applyTheme(adView: NativeAdView, theme: AdmobViewTheme) {
        adView.setBackgroundColor(theme.adBackgroundColor)
        (adView.headlineView as? TextView)?.setTextColor(theme.adHeadlineColor)
    }
}
