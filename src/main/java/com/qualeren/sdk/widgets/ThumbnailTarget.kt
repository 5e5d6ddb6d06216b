package com.qualeren.sdk.widgets

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Handler
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.lang.ref.WeakReference

/**
 * A target that communicates loaded bitmaps to a callback.
 * Every event is posted through the given handler and the
 * callback is read through a WeakReference.
 */
internal class ThumbnailTarget(private val handler: Handler, private val tag: Any, width: Int, height: Int,
                               private val callbackRef: WeakReference<ThumbnailCallbacks>) :
    CustomTarget<Bitmap>(width, height) {

    /**
     * Events are posted rather than delivered directly, so callbacks run on the handler's thread
     * after Glide's callback has returned.
     */
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        handler.post {
            callbackRef.get()?.takeIf { !it.tag.equals(tag) }?.onSuccess(resource)
        }
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        handler.post { callbackRef.get()?.onFailure() }
    }

    /**
     * After this, Glide may reuse any bitmap passed to onSuccess, so receivers must stop using it.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        handler.post { callbackRef.get()?.onCleared() }
    }
}
