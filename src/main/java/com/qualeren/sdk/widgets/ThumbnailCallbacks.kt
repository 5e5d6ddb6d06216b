package com.qualeren.sdk.widgets

import android.graphics.Bitmap

/**
 * Receives a thumbnail loaded with Thumbnail.into(context, callbacks), on the main thread.
 * [tag] identifies the receiver's current load (ThumbnailTarget compares it with its own).
 */
interface ThumbnailCallbacks {
    val tag: Any

    fun onSuccess(bitmap: Bitmap)

    fun onFailure()

    fun onCleared()
}
