/*
 * Describes one image load by URL and runs it through Glide into an ImageView, a custom target or
 * callbacks. Unset sizes are filled from dimension resources. The shape picks a placeholder and
 * either a circle crop or a squircle mask, and fromCacheOnly turns network loads off. Callback
 * results are delivered through ThumbnailTarget on the shared main-thread handler.
 */
package com.qualeren.sdk.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.jalbedor.keyboard.R
import java.lang.ref.WeakReference
import kotlin.math.max

@Keep
class Thumbnail(
    val url: String,
    var thumbWidth: Int = 0,
    var thumbHeight: Int = 0,
    private var placeholderDrawable: Int = 0,
    val shape: Shape = Shape.DEFAULT,
    @JvmField val fromCacheOnly: Boolean = false
) {

    @Keep
    enum class Shape {
        DEFAULT, CIRCLE, SQUIRCLE
    }

    private companion object {
        /**
         * Shared by every instance, so callback events land on the main thread.
         */
        private val commonHandler = Handler(Looper.getMainLooper())
    }

    @DrawableRes
    private fun getPlaceholderDrawable(shape: Shape) =
        when (shape) {
            Shape.CIRCLE -> R.drawable.mocha_circle
            else -> R.drawable.mocha_square
        }

    @SuppressLint("CheckResult")
    private fun load(
        context: Context,
        view: ImageView?,
        callbacks: ThumbnailCallbacks?,
        target: CustomTarget<Bitmap>?
    ) {
        // Zero means unset; the resolved value is written back to the field, so later loads and
        // the target size reuse it.
        if (thumbWidth == 0) {
            thumbWidth = context.resources.getDimensionPixelSize(R.dimen.mocha_thumbnail_width)
        }
        if (thumbHeight == 0) {
            thumbHeight = context.resources.getDimensionPixelSize(R.dimen.mocha_thumbnail_height)
        }

        // The disk cache strategy depends on whether the request may only be served from cache
        val cacheOption = if (fromCacheOnly) com.bumptech.glide.load.engine.DiskCacheStrategy.ALL else com.bumptech.glide.load.engine.DiskCacheStrategy.DATA

        var options =
            RequestOptions().diskCacheStrategy(cacheOption)
        if (shape == Shape.CIRCLE) {
            options = options.circleCrop()
        }

        var requestor = Glide.with(context)
            .asBitmap()

        // An explicit nonzero drawable wins; otherwise CIRCLE uses the circle, and DEFAULT and
        // SQUIRCLE use the square.
        requestor =
            requestor.placeholder(placeholderDrawable.takeIf { it != 0 }
                ?: getPlaceholderDrawable(shape)) as RequestBuilder<Bitmap>
        requestor = requestor.apply(options) as RequestBuilder<Bitmap>
        // With fromCacheOnly true, an image that is not cached fails the load instead of being
        // fetched.
        requestor = requestor.onlyRetrieveFromCache(fromCacheOnly) as RequestBuilder<Bitmap>

        requestor = requestor.load(url)
        if (shape == Shape.SQUIRCLE) {
            // The mask is sized by the larger side, so a 100 by 80 thumbnail gives 100, which is
            // also part of the transformation's cache key.
            requestor = requestor.transform(
                MaskedBitmapTransformation(context, max(thumbWidth, thumbHeight))
            )
        }

        // Each non-null destination starts its own request; the public into overloads pass only
        // one.
        view?.let { requestor.into(it) }
        target?.let { requestor.into(it) }
        callbacks?.let {
            val ref = WeakReference(it)
            val target = ThumbnailTarget(commonHandler, it, thumbWidth, thumbHeight, ref)
            requestor.into(target)
        }
    }

    fun into(imageView: ImageView) {
        load(imageView.context, imageView, null, null)
    }

    internal fun into(context: Context, target: CustomTarget<Bitmap>) {
        load(context, null, null, target)
    }

    fun into(context: Context, callbacks: ThumbnailCallbacks) {
        load(context, null, callbacks, null)
    }
}
