/*
 * Keeps a dot page indicator in step with a ViewPager2 whose positions run past the real page
 * count. One callback folds each pager position into the indicator's count with a modulo.
 * startSync resets the indicator and attaches the callback, and stopSync detaches it.
 */
package home

import androidx.viewpager2.widget.ViewPager2
import com.rd.PageIndicatorView

class BannersIndicatorSync(
    private val indicator: PageIndicatorView,
    private val viewPager: ViewPager2
) {

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {

        override fun onPageScrollStateChanged(position: Int) {
            indicator.onPageScrollStateChanged(position)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // For example, with 4 dots, pager position 1073741821 is shown as dot 1, moved toward
            // the next dot by positionOffset.
            indicator.setProgress(position % indicator.getCount(), positionOffset)
        }

        override fun onPageSelected(position: Int) {
            indicator.setSelection(position % indicator.getCount())
        }
    }

    fun startSync(pagesCount: Int) {
        // Removing the callback first stops repeated startSync calls from registering it twice.
        // The new count is set before the callback is re-added, so the modulo uses it.
        viewPager.unregisterOnPageChangeCallback(pageChangeListener)
        indicator.apply {
            setCount(pagesCount)
            setSelected(0)
        }
        viewPager.registerOnPageChangeCallback(pageChangeListener)
    }

    fun stopSync() {
        viewPager.unregisterOnPageChangeCallback(pageChangeListener)
    }
}
