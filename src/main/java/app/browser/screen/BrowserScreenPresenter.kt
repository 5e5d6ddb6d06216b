/*
 * Ties the browser screen's view binding to the keyboard lifecycle. onStop is the single teardown
 * path: onPause and HideListener both go through it. It detaches the expand listener, the
 * lifecycle observer and the size listener, closes the screen, notifies every browser subscriber
 * and clears the binding. BrowserHeightController reads and resizes that binding's root, returning
 * 0 and doing nothing while it is null. onHide restyles the drag bar from the theme that is
 * current at that moment.
 */
package app.browser.screen

import app.themes2.currentTheme
import app.themes2.dragBarColor
import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import app.keyboard.ui2.KeyboardLifecycle
import app.keyboard.ui2.KeyboardViews
import app.keyboard.ui2.LifecycleObserverRegistry
import app.keyboard.ui2.SizeChangedRegistry
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaJalbedorBrowserViewBinding
import com.jalbedor.keyboard.R

class BrowserScreenPresenter(
    val context: Context,
    private val browserStyles: BrowserStyles,
    val viewsHandler: KeyboardViews,
    val lifecycleOwner: LifecycleObserverRegistry,
    val keysHandler: SizeChangedRegistry,
    val browserPopupLifecycleOwner: SubscriptionSet
) : KeyboardLifecycle {

    /**
     * Set from outside this class and cleared by onStop, so every use below is null-safe.
     */
    var binding: MochaJalbedorBrowserViewBinding? = null

    val hideListener = HideListener()
    val heightController = BrowserHeightController(viewsHandler)
    val keyListener = KeyEventHandler()

    override fun onResume() {

    }

    /**
     * Pausing is handled as a full stop, running the whole teardown.
     */
    override fun onPause() {
        onStop()
    }

    override fun onStart() {

    }

    override fun onStop() {
        binding?.apply {
            expandableLayout.expandListeners.remove(hideListener)
        }
        lifecycleOwner.removeLifecycleObserver(this)
        keysHandler.removeSizeChangedListener(keyListener)
        viewsHandler.closeScreen()
        // Iterates over a copy, so an observer can remove itself from the set inside onRelease2
        // without a concurrent modification error.
        browserPopupLifecycleOwner.subscriptions.toMutableList().forEach { it.onRelease2() }
        binding = null
    }

    override fun onHide() {
        applyDragBarStyle()
    }

    override fun onDestroy() {

    }

    override fun onRefresh() {

    }

    override fun onSuspend() {

    }

    inner class HideListener : () -> Unit {

        override fun invoke() {
            viewsHandler.closeScreen()
            onStop()
        }

    }

    inner class KeyEventHandler: (Int, Int) -> Boolean {
        override fun invoke(p1: Int, p2: Int): Boolean {
            // Only key code -11 has an effect. Whatever the code, false is returned.
            when (p1) {
                -11 -> viewsHandler.closeScreen()
            }
            return false
        }
    }

    fun applyDragBarStyle() {
        binding?.dragBar?.let { dragBar ->
            val barColor = browserStyles.repository.currentTheme().dragBarColor()
            // Keeps 40% of the theme color's alpha. For example, an opaque color with alpha 255
            // gets alpha 102.
            val dragColor = ColorUtils.setAlphaComponent(barColor, (Color.alpha(barColor) * 40 * 0.01f).toInt())
            // mutate() keeps the tint from changing other users of the same drawable resource.
            dragBar.background = ContextCompat.getDrawable(browserStyles.context, R.drawable.mocha_screen_drag_bar)!!
                .mutate().apply {
                    // The tint is skipped only when the result equals Color.TRANSPARENT, that is,
                    // zero alpha on black.
                    if (dragColor != Color.TRANSPARENT) setTint(dragColor)
                }
        }
        binding?.dragBarGroup?.visibility = View.VISIBLE
    }

    /**
     * Exposes the browser root's height as the accessor's page value. Assigning layoutParams back
     * makes the view lay out again at the new height.
     */
    inner class BrowserHeightController(viewsHandler: KeyboardViews):
        PagerPositionAccessor(viewsHandler) {

        override fun getCurrentPage(): Int {
            return binding?.root?.height ?: 0
        }

        override fun setCurrentPage(height: Int) {
            binding?.root?.apply {
                val params = layoutParams.apply { this.height = height }
                layoutParams = params
            }
        }

    }
}
