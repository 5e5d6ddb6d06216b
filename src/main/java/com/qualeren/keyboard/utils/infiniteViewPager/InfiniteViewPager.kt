/*
 * A ViewPager that wraps around: it accepts only an InfinitePagerAdapter, opens on item 1, and
 * once a scroll settles on an end item it jumps without animation to the matching inner item.
 * Selected positions pass through the adapter's getRealPosition before they reach onPageChanged.
 */
package com.qualeren.keyboard.utils.infiniteViewPager

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.pager.InfinitePagerAdapter

class InfiniteViewPager @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet?
) : ViewPager(context, attributeSet) {

    /**
     * Must be assigned before any page is selected, since the listener calls it unguarded.
     */
    lateinit var onPageChanged: (Int) -> Unit

    init {
        addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageScrollStateChanged(state: Int) {
                adapter?.let {
                    if (state == ViewPager.SCROLL_STATE_IDLE && it.count != 1) {
                        val n = (it.count)
                        if (n < 2) return
                        // With count 5, settling on item 0 jumps to item 3, and settling on item 4
                        // jumps to item 1.
                        if (currentItem == 0) {
                            setCurrentItem(n - 2, false)
                        } else if (currentItem == n - 1) {
                            setCurrentItem(1, false)
                        }
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                onPageChanged(
                    adapter?.getRealPosition(position) ?: 0
                )
            }

        })
    }

    override fun setAdapter(adapter: PagerAdapter?) {
        if (adapter is InfinitePagerAdapter) {
            super.setAdapter(adapter)
            // Starting on item 1 leaves item 0 available for a backward swipe.
            setCurrentItem(1, false)
        } else {
            throw IllegalArgumentException("This viewpager works only with BaseInfinitePagerAdapter")
        }
    }

    /**
     * The narrowed type lets the listener call getRealPosition, and the result is null when no
     * adapter is set.
     */
    override fun getAdapter(): InfinitePagerAdapter? {
        return super.getAdapter() as? InfinitePagerAdapter
    }
}
