/*
 * Holds a value for a Fragment property delegate and drops it when the fragment's view lifecycle
 * is destroyed. A read throws if the value was never set or has been cleared, so it is only valid
 * while a view exists.
 */
package com.calsara.keyboard.features.mainApp.themes.themes

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import kotlin.reflect.KProperty

class AutoClearedValue<T : Any>(val fragment: Fragment) {

    private var _value: T? = null

    init {
        fragment.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
            fun onCreate() {
                // The fragment itself owns this observation. Each new view lifecycle gets its own
                // destroy observer, and a null owner, meaning no view, is skipped by the safe
                // call.
                fragment.viewLifecycleOwnerLiveData.observe(fragment, Observer { viewLifecycleOwner ->
                    viewLifecycleOwner?.lifecycle?.addObserver(object : LifecycleObserver {
                        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                        fun onDestroy() {
                            _value = null
                        }
                    })
                })
            }
        })
    }

    /**
     * This throws rather than returning null when read before setValue or after the view's
     * ON_DESTROY.
     */
    operator fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        return _value ?: throw IllegalStateException(
            "should never call auto-cleared-value get when it might not be available"
        )
    }

    operator fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        _value = value
    }
}
