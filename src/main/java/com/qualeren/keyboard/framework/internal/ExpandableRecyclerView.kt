/*
 * Lets a list drag the height of a keyboard panel between a collapsed and an expanded height.
 * Acting as its own item touch listener, it intercepts vertical drags past a slop, makes the views
 * handler's height follow the finger, and on release picks a target by fling velocity or nearest
 * end, then animates or settles there. settleRunnable, posted on the main handler, enables item
 * scrolling only when fully expanded and fires onExpanded or onCollapsed. initialize must run
 * before any touch or size query, as viewsHandler is lateinit.
 */
package com.qualeren.keyboard.framework.internal

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.jalbedor.keyboard.R
import app.keyboard.setup.ExpandableAnimatorListener
import app.keyboard.setup.ExpandableOffsetProvider
import app.keyboard.setup.ExpandableUpdateListener
import app.keyboard.ui2.KeyboardViews
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.round
import util.DeviceUtils

class ExpandableRecyclerView(
    context: Context,
    attrs: AttributeSet?
) : RecyclerView(context, attrs, 0),
    RecyclerView.OnItemTouchListener {

    var adjustKeyboardInsetsOnScroll: Boolean = false
    var scrollControl: ScrollControl? = null
    lateinit var viewsHandler: KeyboardViews
    var onExpanded: (() -> Unit)? = null
    var onCollapsed: (() -> Unit)? = null
    var heightAnimator: ValueAnimator? = null

    private var downY: Int = -1
    private var dragStartY: Int = -1
    private val touchSlop: Float = resources.getDimension(R.dimen.mocha_expandable_recycler_delta_threshold)
    private val flingThreshold: Int = resources.getDimensionPixelSize(R.dimen.mocha_expandable_recycler_fling_threshold)
    /**
     * Subtracted from the parent's height in maxExpandHeight; computed once, on first use.
     */
    private val topOffset: Int by lazy(ExpandableOffsetProvider(this))

    // -1 means: derive the value from the views handler
    var maxExpandHeight: Int = -1
        get() {
            // A value set by a caller wins; otherwise the parent's height minus topOffset, e.g.
            // 1200 minus 100 gives 1100, or the list's own height when it has no parent.
            if (field != -1) return field
            val parentView = viewsHandler.getRootView()?.parent as? View
            return if (parentView != null) parentView.height - topOffset else height
        }

    private var dragStartHeight: Int = -1

    // -1 means: derive the value from the views handler
    var collapsedHeight: Int = -1
        get() = if (field == -1) viewsHandler.getCollapsedHeight() else field

    /**
     * Expanded means exactly equal to maxExpandHeight; any other height, even one pixel short,
     * counts as collapsed.
     */
    internal val settleRunnable = Runnable {
        val expanded = viewsHandler.getHeight() == maxExpandHeight
        scrollControl?.setScrollEnabled(expanded)
        if (expanded) onExpanded?.invoke() else onCollapsed?.invoke()
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    /** The handler settling runs on, under the names the animation listener and the settings screen use. */
    internal val animationHandler: Handler get() = mainHandler
    internal val settleHandler: Handler get() = mainHandler

    /** Gives the list the views handler whose height it drags (the settings screen's call). */
    fun initialize(viewsHandler: KeyboardViews) {
        this.viewsHandler = viewsHandler
    }

    init {
        // Registering itself sends intercepts and drags to the two overrides below; item
        // animations are turned off.
        addOnItemTouchListener(this)
        itemAnimator = null
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        // A settle queued earlier is dropped so the callbacks do not fire mid-drag.
        mainHandler.removeCallbacks(settleRunnable)
        when (e.action) {
            MotionEvent.ACTION_MOVE -> {
                // The first move only records the start point and height; the height follows from
                // the next event.
                if (dragStartY == -1) {
                    dragStartY = e.rawY.toInt()
                    dragStartHeight = viewsHandler.getHeight()
                    return
                }
                applyDragHeight(e)
            }
            MotionEvent.ACTION_CANCEL -> dragStartY = -1
            MotionEvent.ACTION_UP -> {
                // A release with no recorded move uses the release point as start, so
                // applyDragHeight leaves the height as it was, clamped to range.
                if (dragStartY == -1) {
                    dragStartY = e.rawY.toInt()
                    dragStartHeight = viewsHandler.getHeight()
                }
                val currentHeight = applyDragHeight(e)
                dragStartY = -1
                // Pixels per second from press to release, positive downward: 300 px over 0.2 s
                // gives 1500.
                val velocity = round((e.rawY.toInt() - downY) / ((e.eventTime - e.downTime) / 1000f)).toInt()
                var isFling = true
                // A downward fling past the threshold collapses and an upward one expands;
                // otherwise the nearer end wins, ties collapsing. With collapsed 400, expanded
                // 1100 and height 760, 340 against 360 chooses expanded.
                val targetHeight = if (velocity > flingThreshold) {
                    collapsedHeight
                } else if (velocity < -flingThreshold) {
                    maxExpandHeight
                } else {
                    val height = viewsHandler.getHeight()
                    val distanceToExpanded = maxExpandHeight - height
                    val distanceToCollapsed = height - collapsedHeight
                    isFling = false
                    if (distanceToExpanded < distanceToCollapsed) maxExpandHeight else collapsedHeight
                }

                if (currentHeight == targetHeight) {
                    mainHandler.post(settleRunnable)
                } else {
                    // A fling keeps its speed: 600 px at 1500 px/s lasts 400 ms; a plain release
                    // always takes 500 ms.
                    val duration = (if (isFling) abs(currentHeight - targetHeight).toFloat() / abs(velocity) * 1000 else 500L).toLong()
                    animateHeight(currentHeight, duration, targetHeight)
                }
            }
        }
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // On devices that can't expand the list never intercepts and scrolls like a plain list.
        if (!DeviceUtils.canExpand(context)) {
            return false
        }

        // A new touch stops any running animation and queued settle so the finger takes over from
        // the current height.
        heightAnimator?.cancel()
        mainHandler.removeCallbacks(settleRunnable)

        val y = e.rawY.toInt()
        when (e.action) {
            MotionEvent.ACTION_DOWN -> downY = y
            MotionEvent.ACTION_MOVE -> {
                val dy = y - downY
                // While items can scroll, only a downward pull past the slop with the list at its
                // top is taken over, and scrolling is turned off so the drag collapses the panel.
                if (scrollControl?.isScrollEnabled() == true) {
                    if (dy > touchSlop && !canScrollVertically(-1)) {
                        scrollControl?.setScrollEnabled(false)
                        return true
                    }
                    return false
                }
                // With scrolling off, a move past the slop in either direction starts a drag.
                if (abs(dy) > touchSlop) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Left empty so child views cannot stop this list from intercepting.
     */
    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

    /**
     * Any earlier animator is cancelled first so only one drives the height; per-frame and end
     * handling live in the two listener classes.
     */
    fun animateHeight(startHeight: Int, duration: Long, endHeight: Int) {
        heightAnimator?.cancel()
        val animator = ValueAnimator.ofInt(startHeight, endHeight)
        heightAnimator = animator
        animator.duration = duration
        animator.addUpdateListener(ExpandableUpdateListener(this))
        animator.addListener(ExpandableAnimatorListener(this))
        animator.start()
    }

    fun setExpanded(expanded: Boolean) {
        // Collapsing jumps straight to the collapsed height and queues a settle; expanding
        // animates over 500 ms from the current height.
        if (expanded == false) {
            heightAnimator?.cancel()
            viewsHandler.setHeight(collapsedHeight, adjustKeyboardInsetsOnScroll)
            mainHandler.post(settleRunnable)
        } else {
            animateHeight(viewsHandler.getHeight(), 500L, maxExpandHeight)
        }
    }

    /** A panel's search field took the typing (SearchFocusListener): the list collapses under the keys. */
    fun setSearchMode(searchMode: Boolean) { if (searchMode) setExpanded(false) }

    fun applyDragHeight(event: MotionEvent): Int {
        // Start height plus upward travel, clamped to the range: start 500 at y 900 dragged to y
        // 700 gives 700, unless maxExpandHeight is lower; if collapsedHeight is above the maximum,
        // collapsedHeight wins.
        val height = max(collapsedHeight, min(dragStartHeight + dragStartY - event.rawY.toInt(), maxExpandHeight))
        viewsHandler.setHeight(height, adjustKeyboardInsetsOnScroll)
        return height
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // After a configuration change, items scroll exactly when the device can't expand, and the
        // list goes back to its first item.
        scrollControl?.setScrollEnabled(!DeviceUtils.canExpand(context))
        layoutManager?.scrollToPosition(0)
    }

    override fun setLayoutManager(layout: RecyclerView.LayoutManager?) {
        // In the layout editor the manager is not installed at all.
        if (isInEditMode) return
        // Only ScrollControl managers can be gated; any other manager clears scrollControl, and
        // interception then treats scrolling as off.
        val control = layout as? ScrollControl
        scrollControl = control
        control?.setScrollEnabled(!DeviceUtils.canExpand(context))
        super.setLayoutManager(layout)
    }

    /**
     * Implemented by the layout managers below so the list can switch item scrolling on and off
     * without knowing their type.
     */
    interface ScrollControl {
        fun setScrollEnabled(enabled: Boolean)

        fun isScrollEnabled(): Boolean
    }

    class ControlScrollLinearLayoutManager(context: Context) :
        LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false), ScrollControl {
        /**
         * Starts false, so items don't scroll until setScrollEnabled(true) is called.
         */
        private var scrollEnabled: Boolean = false

        override fun setScrollEnabled(enabled: Boolean) {
            this.scrollEnabled = enabled
        }

        override fun isScrollEnabled(): Boolean = scrollEnabled

        override fun canScrollHorizontally(): Boolean {
            return scrollEnabled && super.canScrollHorizontally()
        }

        override fun canScrollVertically(): Boolean {
            return scrollEnabled && super.canScrollVertically()
        }
    }

    class ControlScrollStaggeredGridLayoutManager(spanCount: Int) :
        StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL), ScrollControl {
        private var scrollEnabled: Boolean = false

        override fun setScrollEnabled(enabled: Boolean) {
            this.scrollEnabled = enabled
        }

        override fun isScrollEnabled(): Boolean = scrollEnabled

        override fun canScrollHorizontally(): Boolean {
            return scrollEnabled && super.canScrollHorizontally()
        }

        override fun canScrollVertically(): Boolean {
            return scrollEnabled && super.canScrollVertically()
        }
    }

    class ControlScrollGridLayoutManager protected constructor() : GridLayoutManager(null, 0), ScrollControl {
        private var scrollEnabled: Boolean = false

        override fun setScrollEnabled(enabled: Boolean) {
            this.scrollEnabled = enabled
        }

        override fun isScrollEnabled(): Boolean = scrollEnabled

        override fun canScrollHorizontally(): Boolean {
            return scrollEnabled && super.canScrollHorizontally()
        }

        override fun canScrollVertically(): Boolean {
            return scrollEnabled && super.canScrollVertically()
        }
    }
}
