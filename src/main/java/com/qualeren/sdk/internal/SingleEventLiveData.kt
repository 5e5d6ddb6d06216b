package com.qualeren.sdk.internal

import androidx.annotation.MainThread
import androidx.annotation.UiThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A [MutableLiveData] that delivers each value that is set only once,
 * to the first observer that receives it.
 */
internal class SingleEventLiveData<T> : MutableLiveData<T>() {

    /** Set when a new value is waiting to be delivered. */
    private val pending = AtomicBoolean(false)

    @UiThread
    override fun observe(
        owner: LifecycleOwner,
        observer: Observer<in T>
    ) {

        // This only logs a warning; the observer is still registered.
        if (hasActiveObservers())
            timber.log.Timber.w("Multiple observers registered but only one will be notified of changes.")

        // Forward a value only while it is still pending
        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false))
                // The first wrapper to clear the flag wins, so a later or re-attached observer
                // never receives the same value again.
                observer.onChanged(value)
        }
    }

    @MainThread
    override fun setValue(t: T?) {
        // Mark the value as pending before it is dispatched.
        pending.set(true)

        // Because the flag is set before dispatch, observers notified synchronously already see
        // it; postValue also reaches this path.
        super.setValue(t)
    }

    /** Sends [value] as the next single event (posted, so it may be called off the main thread). */
    fun send(value: T) = postValue(value)

    /** [send] under the name the merged Java click listeners use. */
    fun emit(value: T) = postValue(value)

    companion object {
        /** LiveData's version before any value is set (the observers compare against it). */
        @JvmField
        val initialVersion = -1
    }
}
