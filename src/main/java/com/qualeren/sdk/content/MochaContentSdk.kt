package com.qualeren.sdk.content

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.qualeren.sdk.internal.framework.data.StateHolder
import qk.a_2
import rk.b_2

/**
 * Provides access to Mocha content notification stream.
 */
@Keep
class MochaContentSdk internal constructor(
    contentNotifier: StateHolder,
) {

    companion object

    /**
     * Declared as read-only LiveData for callers. The init block casts it back to MutableLiveData
     * to post notifications.
     */
    val newContentLiveData: LiveData<ContentNotification> = MutableLiveData()

    /**
     * Holds the result of the chain built in init so that finalize can release it.
     */
    private var disposable: b_2? = null

    init {
        disposable = contentNotifier.state
            .j(a_2.a())
            .g(a_2.a())
            .h { notification: ContentNotification ->
                (newContentLiveData as MutableLiveData<ContentNotification>).h(notification)
            }
    }

    /**
     * Cleans up the subscription to the content notifier made by this instance.
     */
    fun finalize() {
        // Safe call because the field is nullable, even though init always assigns it.
        disposable?.d()
    }
}
