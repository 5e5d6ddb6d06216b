package home

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import com.calsara.keyboard.features.mainApp.home.ViewPagerAutoscrollObserver

/**
 * Turns the home banner pager to its next page every [delay] ms while scrolling is on and the
 * [lifecycle] is started (ViewPagerAutoscrollObserver posts on start and clears on stop).
 */
class BannersAutoscroll(
    private val lifecycle: Lifecycle,
    viewPager: ViewPager2,
    val delay: Long = 5000L
) {
    /** The banner pager (also read by DelayedCallRunnable, the posted form of a scroll to the next page). */
    @JvmField
    val pager: ViewPager2 = viewPager

    /** The pending scroll is its only message (what = 0), so removeMessages(0) cancels it. */
    val handler = Handler(Looper.getMainLooper())

    private val observer = ViewPagerAutoscrollObserver(this)

    private var scrolling = false

    fun scrollNext() {
        pager.setCurrentItem(pager.currentItem + 1, true)
        handler.removeMessages(0)
        handler.postDelayed(::scrollNext, delay)
    }

    fun startScroll() {
        if (scrolling) return
        scrolling = true
        // A started lifecycle hands the new observer ON_START at once, which posts the first scroll.
        lifecycle.addObserver(observer)
    }

    fun stopScroll() {
        scrolling = false
        lifecycle.removeObserver(observer)
        handler.removeMessages(0)
    }
}
