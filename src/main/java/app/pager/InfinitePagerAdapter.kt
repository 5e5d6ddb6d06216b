/*
 * Pads the real pages with one extra page at each end so a pager can loop, and maps padded
 * positions back to real indexes; subclasses supply the real count and create the pages.
 */
package app.pager

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

abstract class InfinitePagerAdapter() : PagerAdapter() {


    abstract fun getRealCount(): Int

    /**
     * infinite looping - buffer with fake entries at start and end
     */
    override fun getCount(): Int {
        // Zero real pages gives zero and one gives one with no padding, while three give five.
        if (getRealCount() == 0) return 0
        return if (getRealCount() == 1) return 1 else getRealCount() + 2
    }

    /**
     * With three real pages, position 0 maps to 2, positions 1 to 3 map to 0 to 2, and position 4
     * maps to 0.
     */
    fun getRealPosition(position: Int): Int {
        if (getRealCount() == 1) return 0
        return if (position == 0) getCount() - 3
        else if (position <= getCount() - 2) position - 1
        else 0
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

}
