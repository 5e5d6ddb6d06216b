/*
 * Turns the state stream of a StateHolder into LiveData of ContentNotification values. init opens
 * the subscription and keeps it in disposable until finalize() disposes it.
 */
package com.qualeren.sdk.content

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.qualeren.sdk.internal.framework.data.StateHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * Provides access to Mocha content notification stream.
 */
@Keep
class MochaContentSdk internal constructor(
    contentNotifier: StateHolder,
) {

    companion object

    /**
     * It is declared as LiveData so callers cannot post to it. init casts it back to
     * MutableLiveData in order to publish.
     */
    val newContentLiveData: LiveData<ContentNotification> = MutableLiveData()

    private var disposable: Disposable? = null

    init {
        // Each emission is cast to ContentNotification, so any other type fails the cast. The
        // value is then posted from the main thread.
        disposable = contentNotifier.state
            .map { it as ContentNotification }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { notification: ContentNotification ->
                (newContentLiveData as MutableLiveData<ContentNotification>).postValue(notification)
            }
    }

    /**
     * Cleans up the subscription to the content notifier made by this instance.
     */
    fun finalize() {
        disposable?.dispose()
    }
}
