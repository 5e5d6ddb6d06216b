package home

import androidx.viewpager2.widget.ViewPager2
import com.pageindicator.PageIndicatorView

class BannersIndicatorSync(
    private val indicator: PageIndicatorView,
    private val viewPager: ViewPager2
) {

    private val pageChangeListener = object : ViewPager2.e_2() {

        override fun a(position: Int) {
            indicator.f(position)
        }

        override fun b(position: Int, positionOffsetPixels: Int, positionOffset: Float) {
            // Pager positions are looped, so they are reduced modulo the dot count; page
            // 1073741821 with 4 dots maps to dot 1.
            indicator.e(position % indicator.getCount(), positionOffset)
        }

        override fun c(position: Int) {
            indicator.g(position % indicator.getCount())
        }
    }

    fun startSync(pagesCount: Int) {
        // Removing first means repeated startSync calls never register the listener twice.
        viewPager.d.a.remove(pageChangeListener)
        indicator.apply {
            // The count is set before the selection, so the indicator restarts at the first dot.
            setCount(pagesCount)
            setSelected(0)
        }
        viewPager.d.a.add(pageChangeListener)
    }

    fun stopSync() {
        viewPager.d.a.remove(pageChangeListener)
    }
}
