package ad.pipeline

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import ads.AdContainerView
import ads.AdUtils
import core.AppDispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

/**
 * Calculates the exposure value of the ad container view on the screen and hands the result to
 * `[updateExposureCoroutine]`.
 */
internal suspend fun AdContainerView.updateExposure() {
    // A new map is made for every pass, so the cache ends up holding only this pass's
    // obstructions.
    val obstructingViewsWithRectangle: MutableMap<View, Rect> = mutableMapOf()
    val obstructingGroupsWithRectangle: MutableMap<ViewGroup, Rect> = mutableMapOf()

    withContext(Dispatchers.Main) {
        // Get the window size.
        visibleRect.set(0, 0, width, height)

        // Get the ad container view coordinate of the screen.
        val location = IntArray(2)
        // getLocationOnScreen gives screen coordinates, so visibleRect is in screen space from
        // here on.
        getLocationOnScreen(location)

        // Make the out rectangle relative to itself.
        visibleRect.offset(location[0], location[1])

        /**
         * This is the rectangle that finds occluded chunks of the visible rectangle.
         */
        val obstructingRect = Rect(visibleRect)

        /**
         * The exposure is only calculated while an ad is showing.
         */
        if (ad != null) {
            /**
             * Find all view obstructions and use the remaining non overlapping areas for visibility.
             */
            (context.findActivity().window.decorView as ViewGroup).findObstructions(
                visibleRect = obstructingRect,
                obstructions = obstructingViewsWithRectangle,
                parent = this@updateExposure.rootView as ViewGroup,
                testRect = Rect(),
            )

            /**
             * Find the largest proportion of the window visible, which is what we report to the ad.
             */
            val exposure = AdUtils.getLargestFraction(visibleRect)

            updateExposureCoroutine(
                adView = this@updateExposure,
                obstructingViewsWithRectangle = obstructingViewsWithRectangle,
                newExposure = exposure,
                newVisibleRect = visibleRect,
            )
        }
    }
}

// Find all obstructing views (includes all sibling views over and under current root view)
fun ViewGroup.findObstructions(
    visibleRect: Rect,
    obstructions: MutableMap<View, Rect>,
    parent: ViewGroup,
    testRect: Rect,
): Boolean {
    /**
     * This function recursively walks the children of this view group to find out which of them cover the visible
     * rectangle. Every covering child is stored together with its hit rectangle.
     *
     * @param visibleRect
     * The rectangle that is checked for obstructions, in the coordinates of [parent].
     *
     * @param obstructions
     * This is the list of view & visibility rect tuples we require to find out actual user-facing visibility.
     *
     * @return true if the visible rectangle is fully covered and the search stopped early.
     */
    var hasAnyCurrentRootHitRect = false

    // Any exception ends the walk with false, and entries already added stay in obstructions.
    return runCatching {
        // Change coordinate system to current view
        parent.offsetRectIntoDescendantCoords(this, visibleRect)

        for (index in 0 until childCount) {
            // First findout if this child view are related to the window position
            val childView = getChildAt(index)

            // getHitRect gives the child's bounds in this group's coordinates. intersect shrinks
            // testRect to the overlap, and leaves it unchanged when there is none.
            val hasAnyHitRect = childView.getHitRect(testRect).let {
                if (testRect.intersect(visibleRect)) childView else null
            }

            // Hidden or fully transparent children are skipped together with their whole subtree.
            if (hasAnyHitRect == null || hasAnyHitRect.visibility != View.VISIBLE || hasAnyHitRect.alpha <= 0) {
                continue
            }

            // A group with children is never stored itself, only its descendants. An empty group
            // falls through to the transparency test.
            if (hasAnyHitRect is ViewGroup && hasAnyHitRect.childCount > 0) {
                if (
                    hasAnyHitRect.findObstructions(
                        visibleRect = visibleRect,
                        obstructions = obstructions,
                        parent = this@findObstructions,
                        testRect = testRect,
                    )
                ) {
                    // Full coverage found deeper in the tree also stops the loop at every level
                    // above it.
                    hasAnyCurrentRootHitRect = true
                    /*
                     * The visible rectangle is covered fully, so stop finding other obstructing children.
                     * */
                    break
                }

                // Continue for other children
                continue
            }

            // Check if the child draws nothing visible. If so, it is not obstructing.
            val isTransparent = hasAnyHitRect.willNotDraw() &&
                    (hasAnyHitRect.background == null || !hasAnyHitRect.background.isVisible || hasAnyHitRect.background.alpha <= 0) &&
                    (hasAnyHitRect.foreground == null || !hasAnyHitRect.foreground.isVisible || hasAnyHitRect.foreground.alpha <= 0)

            // If not transparent then report it as an obstructing view.
            if (!isTransparent) {
                // Re-use the hit test rectangle for memory optimization.
                val reusedRect = obstructions.getOrElse(hasAnyHitRect) {
                    // The map is new for every pass, so an existing Rect is reused only when the
                    // same view is seen twice in one pass.
                    Rect()
                }.apply {
                    set(testRect)
                }

                // Keyed by view, so a view has at most one entry.
                obstructions[hasAnyHitRect] = reusedRect

                /*
                 * Check if the visible rectangle is covered fully. In that case, stop finding
                 * other obstructing children.
                 * */

                if (testRect.contains(visibleRect)) {
                    // testRect is now the overlap, so it contains visibleRect only when this child
                    // covers all of it.
                    hasAnyCurrentRootHitRect = true
                    break
                }
            }
        }

        // If the parent is the direct parent of this view group then translate the rectangle back to its coordinates.
        if (this.parent == parent) {
            // Nested calls always pass their direct parent, so they restore the caller's
            // coordinates before it tests its later children.
            parent.offsetDescendantRectToMyCoords(this, visibleRect)
        }

        hasAnyCurrentRootHitRect
    }.getOrDefault(false) // If we crash we just report no full obstruction.
}

/**
 * Schedules an exposure check for the ad container view, unless one is already scheduled.
 */
fun AdContainerView.scheduleExposureCheck() {
    // Get the interval between this call and the last call to update lastReportTime.
    val interval = System.currentTimeMillis() - lastReportTime

    // Set the flag that we need an update.
    needsExposureUpdate = true

    // If we already have scheduled an update, we skip the rest of this method.
    if (exposureScheduled) {
        // Repeated calls fold into the pending run, which sees needsExposureUpdate when it
        // reports.
        return
    }

    // Set the flag that we have scheduled an update.
    exposureScheduled = true

    // Update the exposure.
    ((context as? LifecycleOwner)?.lifecycleScope ?: AppDispatchers.scope).launch {
        /**
         * If the interval since the last report is lower than 184 milliseconds, wait for the
         * rest of it before updating.
         */
        delay(184L - interval)
        // Example: last report 50 ms ago gives a 134 ms wait. If 184 ms or more have passed, delay
        // gets zero or less and returns at once.
        updateExposure()
    }
}
