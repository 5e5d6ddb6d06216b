/*
 * Lets the keyboard chat list be resized by dragging, from a collapsed height up to nearly its
 * parent's height, and settles it at one of those two heights when the finger lifts. The view is
 * its own item touch listener. onInterceptTouchEvent records the down position and claims vertical
 * drags at the content's edges. onTouchEvent then follows the finger through updateDragHeight and,
 * on release, picks an end height from the fling speed or the nearer edge. Heights are read and
 * written through viewsHandler, and notifyHeightReached reports when an end height is reached.
 */
package com.jalbedor.garmeria.presentation.chat

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.chat.AnimationLogMessage
import app.chat.ChatAnimationListener
import app.chat.ChatViewAnimatorListener
import app.chat.SwipeVelocityThreshold
import com.jalbedor.keyboard.R
import app.keyboard.ui2.KeyboardViews
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * A RecyclerView whose height can be dragged between the collapsed height and the maximum expanded height.
 */
class GarmeRiaChatView(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs, 0),
    RecyclerView.OnItemTouchListener {

    companion object {
        const val NO_FLAGS = 0
        /**
         * Calls onMaxExpand at the maximum height and onCollapsed at the collapsed height, and
         * neither in between; if the two heights are equal, only onMaxExpand runs because when
         * takes the first match.
         */
        fun GarmeRiaChatView.notifyHeightReached() {
            val currentHeight = viewsHandler.height
            when (currentHeight) {
                maxExpandHeight -> onMaxExpand?.invoke()
                collapsedHeight -> onCollapsed?.invoke()
            }
        }

        /** Opens the list to its full height (the chat screen's expand event). */
        fun expand(list: GarmeRiaChatView) = list.expandFully()

        /**
         * Animates from whatever the present height is to the collapsed height over 500 ms.
         */
        fun GarmeRiaChatView.settleToCurrentHeight() {
            val currentHeight = viewsHandler.height
            animateHeight(
                heightBegin = currentHeight,
                heightEnd = collapsedHeight,
                duration = 500L // Expand/Collapse duration
            )
        }
    }

    private val collapsedHeight: Int
        get() = viewsHandler.collapsedHeight
    /**
     * Computed on each read as the height of the root view's parent minus the top offset
     * dimension; if the root has no View parent, it falls back to this list's own height.
     */
    private val maxExpandHeight: Int
        get() {
            val viewGroup = viewsHandler.rootView?.parent
            return if (viewGroup is View) {
                viewGroup.height - resources.getDimensionPixelSize(R.dimen.mocha_expandable_top_offset)
            } else
                this.height
        }
    var onMaxExpand: (() -> Unit)? = null
    var onCollapsed: (() -> Unit)? = null
    internal var heightAnimator: ValueAnimator? = null
    private var disallowIntercept = false
    /**
     * Read from resources and used only in the fallback branch of the intercept decision.
     */
    private val dragThreshold: Float =
        resources.getDimension(R.dimen.mocha_expandable_recycler_delta_threshold)
    private val flingThreshold: Int
    /**
     * Int.MIN_VALUE marks these positions as not recorded; touchDownY is set on each ACTION_DOWN
     * during interception, and dragStartY and initialDragHeight on the first move handled by
     * onTouchEvent.
     */
    private var touchDownY: Int = Int.MIN_VALUE
    private var initialDragHeight: Int = Int.MIN_VALUE
    private var dragStartY: Int = Int.MIN_VALUE
    /**
     * Posted when a drag ends exactly on an end height, and removed at the start of every touch or
     * intercept event so that a stale notification cannot fire during a new gesture.
     */
    val settleRunnable = Runnable {
        notifyHeightReached()
    }
    private val handler = Handler(Looper.getMainLooper())

    /** The handler [settleRunnable] is posted on. */
    val settleHandler: Handler get() = handler

    /** The holder of one of the list's item views. */
    fun attachView(view: View): ViewHolder = getChildViewHolder(view)

    /**
     * Must be assigned before any touch, height read or animation; an earlier read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewsHandler: KeyboardViews

    init {
        flingThreshold =
            resources.getDimensionPixelSize(R.dimen.mocha_expandable_recycler_fling_threshold)
        SwipeVelocityThreshold(flingThreshold)
        initialDragHeight = Int.MIN_VALUE
        // Registering itself routes the list's touches into onInterceptTouchEvent and
        // onTouchEvent; removing the item animator stops item changes from animating.
        addOnItemTouchListener(this)
        setItemAnimator(null)
    }

    @SuppressLint("BinaryOperationInTimber")
    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

        handler.removeCallbacks(settleRunnable)

        when (e.action) {
            MotionEvent.ACTION_MOVE -> {
                // The first move after interception only records the drag start and the height at
                // that moment; later moves resize relative to them.
                if (dragStartY == Int.MIN_VALUE) {
                    dragStartY = e.rawY.toInt()
                    initialDragHeight = viewsHandler.height
                } else updateDragHeight(e)
            }

            MotionEvent.ACTION_CANCEL -> {
                dragStartY = Int.MIN_VALUE
                initialDragHeight = Int.MIN_VALUE
            }

            MotionEvent.ACTION_UP -> {
                if (initialDragHeight == Int.MIN_VALUE || dragStartY == Int.MIN_VALUE) return
                updateDragHeight(e)
                val currentHeight = viewsHandler.height
                dragStartY = Int.MIN_VALUE
                // Speed in pixels per second from the down position to the release, positive when
                // the finger moved down; for example, 300 px in 0.15 s gives 2000.
                val velocity =
                    Math.rint(((e.rawY.toInt() - touchDownY) / ((e.eventTime - e.downTime) / 1000f)).toDouble()).toFloat().toInt();
                {
                    "\n->velocity=$velocity" +
                            "\n->initialDragHeight=$initialDragHeight" +
                            "\n->collapsedHeight=$collapsedHeight" +
                            "\n->maxExpandHeight=$maxExpandHeight"
                }
                val endHeight: Int
                var duration = 500L


                // A downward fling collapses and an upward one expands, and the animation lasts as
                // long as covering the remaining distance at that speed takes; for example, height
                // 600, collapsed 200 and velocity 2000 give 400 / 2000 * 1000 = 200 ms.
                if (velocity > flingThreshold) {
                    // Fling collapse
                    endHeight = collapsedHeight
                    duration = (abs(currentHeight - endHeight).toFloat() / abs(velocity) * 1000).toLong()
                } else if (velocity < -flingThreshold) {
                    // Fling expand
                    endHeight = maxExpandHeight
                    duration = (abs(currentHeight - endHeight).toFloat() / abs(velocity) * 1000).toLong()
                } else {
                    // Normal behavior
                    val spaceTop = maxExpandHeight - currentHeight
                    val spaceBottom = currentHeight - collapsedHeight
                    endHeight = if (spaceTop < spaceBottom) {
                        maxExpandHeight
                    } else {
                        collapsedHeight
                    }
                }
                { "currentHeight=$currentHeight endHeight=$endHeight" }
                // If the drag left the height unchanged and it already equals the end height,
                // neither branch runs and no listener is called.
                if (currentHeight == endHeight && initialDragHeight != currentHeight) {
                    // The drag already ended at the end height, so no animation runs and
                    // the listeners still need to be notified that we have expanded/collapsed fully
                    handler.post(settleRunnable)
                } else if (currentHeight != endHeight) {
                    animateHeight(currentHeight, duration, endHeight)
                }
            }
        }
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // Any touch stops a running height animation, so the finger can catch the list
        // mid-transition.
        heightAnimator?.cancel()
        handler.removeCallbacks(settleRunnable)

        if (e.action == MotionEvent.ACTION_DOWN) disallowIntercept = false
        // Once a child has asked for the gesture, it keeps it until the gesture ends.
        if (disallowIntercept) {
            return false
        }

        val coordY = e.rawY.toInt();
        { "coord Y = $coordY" }
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownY = coordY
                { "ACTION_DOWN - touchDownY=$touchDownY" }
            }

            MotionEvent.ACTION_MOVE -> {
                val distance = coordY - touchDownY
                { "ACTION_MOVE - distance = $distance" }
                // An upward move is claimed when the list cannot scroll further toward its end,
                // and a downward move when it is already at its top, so dragging resizes the list
                // only at the content's edges.
                val shouldIntercept = when {
                    distance < NO_FLAGS && !canScrollVertically(1) -> true
                    distance > NO_FLAGS && !canScrollVertically(-1) -> true
                    else -> {
                        { "distance > dragThreshold ? - $distance - $dragThreshold" }
                        distance > dragThreshold && !canScrollVertically(-1)
                    }
                }
                return shouldIntercept

            }
        }

        return false
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        { "childDisallowedIntercept ? $disallowIntercept" }
        this.disallowIntercept = disallowIntercept
    }

    /**
     * Cancelling first means only one height animation runs at a time; both listeners are given
     * this view.
     */
    fun animateHeight(heightBegin: Int, duration: Long, heightEnd: Int) {
        // animate
        AnimationLogMessage(heightBegin, heightEnd)

        heightAnimator?.cancel()
        heightAnimator = ValueAnimator.ofInt(heightBegin, heightEnd)
        heightAnimator?.apply {
            setDuration(duration)
            addUpdateListener(ChatAnimationListener(this@GarmeRiaChatView))
            addListener(ChatViewAnimatorListener(this@GarmeRiaChatView))
            start()
        }
    }

    override fun onConfigurationChanged(config: Configuration?) {
        super.onConfigurationChanged(config)
        this.getLayoutManager()?.scrollToPosition(0)
    }

    /** Brings the list back to its collapsed height. */
    fun collapse() = settleToCurrentHeight()

    fun expandFully() {
        animateHeight(
            heightBegin = viewsHandler.height,
            heightEnd = maxExpandHeight,
            duration = 500L // Expand/Collapse duration
        )
    }

    fun updateDragHeight(e: MotionEvent) {
        {
            "updating height: \n" +
                    "\tcollapsedHeight=$collapsedHeight \n" +
                    "\tinitialDragHeight=$initialDragHeight \n" +
                    "\tdragStartY=$dragStartY \n" +
                    "\tcurrentPosY=${e.rawY.toInt()} \n" +
                    "\tmaxExpandHeight=$maxExpandHeight"
        }

        // The height follows the finger from where the drag began, clamped between the collapsed
        // and maximum heights; for example, a start height of 400, dragStartY 900 and a finger at
        // 800 give 500, so moving up grows the list.
        val newHeight = max(
            collapsedHeight,
            min(initialDragHeight + dragStartY - e.rawY.toInt(), maxExpandHeight)
        )
        viewsHandler.setHeight(newHeight, false);
        { "updated height - $newHeight" }
    }
}
