/*
 * Supplies a LifecycleOwner whose state follows a View's window attachment. It starts in CREATED,
 * moves to STARTED on attach and back to CREATED on detach.
 */
package com.qualeren.sdk

import android.view.View
import androidx.annotation.Keep
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

@Keep
class ViewLifecycle(view: View) : LifecycleOwner {
    private val lifecycleRegistry = LifecycleRegistry(this)

    override fun getLifecycle(): LifecycleRegistry
        = lifecycleRegistry

    private val listener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View) {
            lifecycleRegistry.currentState = Lifecycle.State.STARTED
        }

        override fun onViewDetachedFromWindow(view: View) {
            lifecycleRegistry.currentState = Lifecycle.State.CREATED
        }
    }

    /**
     * If the view is already attached here, the state stays CREATED until the next attach event,
     * because the listener only reports changes.
     */
    init {
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        view.addOnAttachStateChangeListener(listener)
    }
}
