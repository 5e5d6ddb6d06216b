package com.qualeren.sdk.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.jalbedor.keyboard.R
import java.util.LinkedHashMap

/**
 * A cache of mask images (per size) to apply to thumbnails.
 */
class BitmapMaskCache {
    companion object {
        private val cache = LinkedHashMap<Int, Bitmap>()

        /**
         * Returns the mask bitmap cached for the given size, decoding it if necessary. Thread-safe.
         */
        @Synchronized
        internal fun getMaskBitmap(context: Context, sizePx: Int): Bitmap? {
            // A failed decode (null) is not cached, so the next call tries decoding again.
            return cache[sizePx] ?: run {
                timber.log.Timber.d("Load mask bitmap once for $sizePx px")
                val b = BitmapFactory.decodeResource(context.resources, R.drawable.mocha_icon_mask)
                b?.also { cache[sizePx] = it }
            }
        }
    }
}
