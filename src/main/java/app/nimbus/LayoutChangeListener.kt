package app.nimbus

import android.view.View

/**
 * Watches the ad view the Nimbus renderer added: once it is laid out with a size, the ad counts as
 * displayed (the view's adRendered turns true, which logs the ad screen once).
 */
internal class LayoutChangeListener(private val advertView: NimbusAdvertView) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        if (right - left > 0 && bottom - top > 0) {
            advertView.adRendered.value = true
        }
    }
}
