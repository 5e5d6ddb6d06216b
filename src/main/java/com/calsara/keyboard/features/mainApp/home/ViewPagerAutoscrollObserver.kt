/*
 * Lifecycle observer that schedules banner autoscroll on ON_START after autoscroll.delay and
 * cancels it on ON_STOP.
 */
package com.calsara.keyboard.features.mainApp.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import home.BannersAutoscroll

class ViewPagerAutoscrollObserver(
    private val autoscroll: BannersAutoscroll
) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // Posted runnables carry what 0, so clearing first keeps repeated starts from stacking
        // scrolls.
        autoscroll.handler.removeMessages(0)
        autoscroll.handler.postDelayed(autoscroll::scrollNext, autoscroll.delay)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        autoscroll.handler.removeMessages(0)
    }
}
