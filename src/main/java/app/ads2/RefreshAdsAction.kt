/*
 * Theme listener that recolours the container through applyTheme.
 */
package app.ads2

internal class RefreshAdsAction(
    private val adView: NativeAdContainer,
) : () -> Unit {
    override fun invoke() {
        adView.apply {
            applyTheme()
        }
    }
}
