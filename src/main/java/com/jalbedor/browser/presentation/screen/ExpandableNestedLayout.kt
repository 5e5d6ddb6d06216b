/*
 * Lets the user drag the panel between a collapsed height (the keyboard height) and a maximum
 * height (the input view height less a top offset), storing the height as expandableViewHandler's
 * current page. onInterceptTouchEvent decides whether a drag belongs to the panel, using
 * browserPagePosition from the child web view. onTouchEvent then follows the finger and, on
 * release, animates to an end chosen by fling speed or by the nearer end. onSettled updates
 * expanded and notifies listeners; starting a new animation cancels the previous one.
 */
package com.jalbedor.browser.presentation.screen

import util.DeviceUtils
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalbedor.keyboard.R
import app.browser.BrowserComponentHolder
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.round
import app.browser.screen.LayoutAnimatorListener
import app.browser.screen.PagerPositionAccessor
import app.browser.screen.PagerPositionHandler
import app.livescore.ui.AnimatorUpdateHandler

class ExpandableNestedLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = DEFAULT_VALUE
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Null until the child web view first scrolls; null allows drags in both states.
     */
    var browserPagePosition: PagePosition? = null
    var expanded = false
    private var onExpandListener: (() -> Unit)? = null
    var expandableViewHandler : PagerPositionAccessor = PagerPositionHandler(BrowserComponentHolder.browserComponent.getViewsHandler())
    private var animator: ValueAnimator? = null
    var alwaysListenViews: List<View> = emptyList()
    /**
     * -1 means no reference yet; firstMoveY goes back to -1 on UP and CANCEL, so the next drag
     * starts fresh.
     */
    private var touchStartY = -1
    private var firstMoveY = -1
    private val dragThreshold =
        resources.getDimension(R.dimen.mocha_expandable_recycler_delta_threshold)
    private val flingThreshold =
        resources.getDimensionPixelSize(R.dimen.mocha_expandable_recycler_fling_threshold)
    val expandListeners = mutableSetOf<() -> Unit>()

    /**
     * Heights between the two ends change nothing; listeners run over a copy so one may remove
     * itself.
     */
    private fun onSettled() {
        when (expandableViewHandler.getCurrentPage()) {
            maxExpandHeight -> {
                expanded = true
                onExpandListener?.invoke()
            }
            collapsedHeight -> {
                expanded = false
                expandListeners.toList().forEach { it() }
            }
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (DeviceUtils.isExpandSupported(this.context)) {
            if (animator?.isRunning == true) {
                return false
            }
            // An expanded panel takes drags only with the page at its top, and a collapsed one
            // only with the page at its bottom, unless the touch is on one of alwaysListenViews.
            val isTouchableView =
                (expanded && (browserPagePosition == null || browserPagePosition == PagePosition.TOP)) ||
                    (!expanded && (browserPagePosition == null || browserPagePosition == PagePosition.BOTTOM)) ||
                    isTouchOnAlwaysListenView(ev.rawX, ev.rawY)
            if (!isTouchableView) {
                return false
            }
            // The finger takes over from the current height, so any animation and any pending
            // settle are stopped.
            animator?.cancel()
            handler.removeCallbacks(settleRunnable)
            val yCoor = ev.rawY.toInt()
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchStartY = yCoor
                    return false
                }
                MotionEvent.ACTION_MOVE -> {
                    val deltaY = yCoor - touchStartY
                    if (expanded) {
                        // While expanded, only a downward drag past dragThreshold that this layout
                        // cannot scroll further up is taken, and the panel is marked collapsed at
                        // once.
                        if (deltaY > dragThreshold && !canScrollVertically(-1)) {
                            expanded = false
                            return true
                        }
                        return false
                    } else if (abs(deltaY) > dragThreshold) {
                        return true
                    }
                }
                MotionEvent.ACTION_UP -> return false
            }
            return expanded
        }
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        handler.removeCallbacks(settleRunnable)
        when (ev.action) {
            MotionEvent.ACTION_MOVE -> {
                if (firstMoveY == -1) {
                    firstMoveY = ev.rawY.toInt()
                } else {
                    // The height grows as the finger moves up: page 600, last Y 1000 and now 980
                    // give 620, clamped to the two ends.
                    val currentHeight = max(
                        collapsedHeight,
                        min(initialDragHeight + firstMoveY - ev.rawY.toInt(), maxExpandHeight)
                    )
                    expandableViewHandler.setCurrentPage(currentHeight)
                    firstMoveY = ev.rawY.toInt()
                }
            }
            MotionEvent.ACTION_CANCEL -> firstMoveY = -1
            MotionEvent.ACTION_UP -> {
                val currentHeight = max(
                    collapsedHeight,
                    min(initialDragHeight, maxExpandHeight)
                )
                expandableViewHandler.setCurrentPage(currentHeight)
                firstMoveY = -1
                val deltaY = ev.rawY.toInt() - touchStartY
                // Pixels per second, positive downward: 400px in 0.1s gives 4000. Zero elapsed
                // time gives infinity, which toInt clamps to Int.MAX_VALUE or MIN_VALUE (a fling),
                // or NaN with no movement, which becomes 0.
                val speed = round(deltaY / ((ev.eventTime - ev.downTime) / 1000f)).toInt()

                val isDefineFinalHeight = speed > flingThreshold || speed < -flingThreshold
                val finalHeight = when {
                    speed > flingThreshold -> collapsedHeight
                    speed < -flingThreshold -> maxExpandHeight
                    // Without a fling, the nearer end is judged from this layout's own height:
                    // with max 1500, collapsed 700 and height 1200, 300 < 500, so the panel
                    // expands.
                    maxExpandHeight - height < height - collapsedHeight -> maxExpandHeight
                    else -> collapsedHeight
                }
                if (currentHeight == finalHeight) {
                    handler.post(settleRunnable)
                } else {
                    val animDuration =
                        if (isDefineFinalHeight)
                            // A fling keeps its speed, so 800px at 4000px/s lasts 200ms; otherwise
                            // the fixed 500ms is used.
                            abs((currentHeight - finalHeight).toFloat() / abs(speed) * 1000).toLong()
                        else ANIMATOR_DURATION
                    animateHeight(currentHeight, animDuration, finalHeight)
                }
            }
        }
        return expanded
    }

    fun setOnExpandListener(listener: () -> Unit) {
        onExpandListener = listener
    }

    fun animateHeight(startHeight: Int, animDuration: Long, finalHeight: Int) {
        animator?.cancel()
        animator = ValueAnimator.ofInt(startHeight, finalHeight).apply {
            duration = animDuration
            addUpdateListener(AnimatorUpdateHandler(this@ExpandableNestedLayout, 1))
            addListener(LayoutAnimatorListener(this@ExpandableNestedLayout))
            start()
        }
    }

    /**
     * Ignored while an animation runs.
     */
    fun expandFully() {
        if (animator?.isRunning == true) {
            return
        }
        animateHeight(expandableViewHandler.getCurrentPage(), ANIMATOR_DURATION, maxExpandHeight)
    }

    /**
     * Compares raw screen coordinates with each view's on-screen bounds; a point exactly on an
     * edge does not count.
     */
    private fun isTouchOnAlwaysListenView(x: Float, y: Float): Boolean {
        for (view in alwaysListenViews) {
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            val viewX = location[0]
            val viewY = location[1]
            if (x > viewX && x < viewX + view.width && y > viewY && y < viewY + view.height) {
                return true
            }
        }

        return false
    }

    /**
     * Both ends are recomputed on every access, so they follow changes in keyboard and input view
     * size.
     */
    private val collapsedHeight: Int
        get() = expandableViewHandler.viewsHandler.getKeyboardHeight()

    /**
     * Top offset is defined via `mocha_expandable_top_offset`.
     */
    private val maxExpandHeight: Int
        get() {
            val topPadding = resources.getDimensionPixelSize(R.dimen.mocha_expandable_top_offset)
            return expandableViewHandler.viewsHandler.getInputViewHeight() - topPadding
        }

    private val initialDragHeight: Int
        get() = expandableViewHandler.getCurrentPage()

    val settleRunnable = Runnable { onSettled() }

    private val handler = Handler(Looper.getMainLooper())

    /** The main-thread handler the settle step is posted on (LayoutAnimatorListener posts it too). */
    val settleHandler: Handler get() = handler

    companion object {
        private const val DEFAULT_VALUE = 0
        private const val ANIMATOR_DURATION = 500L
    }

    /**
     * Written by the child web view on each scroll.
     */
    enum class PagePosition { TOP, BOTTOM, MIDDLE }
}
