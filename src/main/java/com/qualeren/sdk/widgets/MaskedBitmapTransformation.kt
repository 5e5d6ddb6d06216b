/*
 * Glide transformation that clips a bitmap to a mask of the requested size. The mask comes from
 * BitmapMaskCache and is stretched over the output bounds. The input is then drawn over it with
 * SRC_IN, so only pixels inside the mask's opaque area survive. Equality, hashCode and the
 * disk-cache key all depend on size alone, so transformations of equal size share cached results.
 */
package com.qualeren.sdk.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.qualeren.sdk.MochaSdkException
import java.security.MessageDigest

/**
 * Transforms a Bitmap by applying a mask of the same dimensions
 */
class MaskedBitmapTransformation(private val context: Context, private val size: Int) :
    BitmapTransformation() {

    companion object {
        private val cacheKey = MaskedBitmapTransformation::class.java.name + ".1"
        private val srcInXfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // For size 120 the hashed text is the class name, then ".1", then "120"; changing that
        // suffix separates new results from earlier disk-cached ones.
        messageDigest.update((cacheKey + size).toByteArray(Charsets.UTF_8))
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        val mask = BitmapMaskCache.getMaskBitmap(context, size)
            ?: throw MochaSdkException("Unable to create mask bitmap")
        val result = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888)
        result.setHasAlpha(true)
        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        val bounds = RectF(.0f, .0f, outWidth.toFloat(), outHeight.toFloat())
        canvas.drawBitmap(mask, null, bounds, paint)
        // SRC_IN keeps source pixels only where the mask already drew, scaled by the mask's alpha.
        paint.xfermode = srcInXfermode
        canvas.drawBitmap(toTransform, null, bounds, paint)
        paint.xfermode = null
        return result
    }

    override fun equals(other: Any?): Boolean {
        return other is MaskedBitmapTransformation && other.size == size
    }

    override fun hashCode(): Int {
        return cacheKey.hashCode() + size
    }
}
