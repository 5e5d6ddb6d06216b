/*
 * Frame that stacks an image view over a placeholder view and swaps between them as a Glide load
 * progresses. Loading shows the placeholder pulsing between alpha 1 and 0.5; success shows the
 * image; failure or an empty URL leaves the placeholder static at full alpha. loadState records
 * the phase so a reattached view resumes pulsing only while still loading. An optional
 * aspect-ratio attribute fixes height to width (or the reverse) in onMeasure.
 */
package com.qualeren.keyboard.utils

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.jalbedor.keyboard.R
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class PlaceholderImageView : FrameLayout, RequestListener<Drawable> {
    /**
     * -1 means no ratio; any other value must be in (0, 1], read as height divided by width.
     */
    private var aspectRatio = -1.0f
        set(value) {
            if (value != -1.0f && (value <= 0.0f || value > 1.0f)) {
                throw IllegalArgumentException()
            }
            field = value
            requestLayout()
        }

    private val placeholder: ImageView
    /** The placeholder image, faded out as the real one loads. */
    val placeholderView: ImageView get() = placeholder
    /**
     * Added after the placeholder, so it draws on top of it.
     */
    val image: ImageView
    private var loadState = LoadState.INITIAL

    private val animator: ValueAnimator

    /** Made in code (the adapters' placeholder cells). */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // One pass from 1 to 0.5 takes 500 ms, then reverses, repeating until cancelled.
        animator = ValueAnimator.ofFloat(1f, 0.5f).apply {
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            duration = 500
            // Pulses the placeholder while the image is loading.
            addUpdateListener { placeholder.alpha = it.animatedValue as Float }
        }
        placeholder = ImageView(context).also {
            it.scaleType = defaultScaleType
            addView(it)
        }
        image = ImageView(context).also {
            it.scaleType = defaultScaleType
            addView(it)
        }

        // Preview a placeholder state.
        if (isInEditMode) {
            image.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.mocha_ic_lock, context.theme))
        }

        // Index 0 of the array is the only attribute requested.
        val attrsArray = context.obtainStyledAttributes(
            attrs,
            intArrayOf(R.attr.mocha_utils_placeholder_aspect_ratio),
            0,
            0
        )
        // Assigned through the setter, so an out-of-range XML value throws while inflating.
        aspectRatio = attrsArray.getFloat(0, -1f)
        attrsArray.recycle()
    }

    /** Loads [url] centre-cropped, the placeholder showing until it is there. */
    fun loadImage(placeholderDrawable: Drawable, url: String?) = loadImage(placeholderDrawable, url, ImageView.ScaleType.CENTER_CROP)

    /** Shows only the placeholder (no picture to load). */
    fun loadImage(placeholderDrawable: Drawable) = showPlaceholder(placeholderDrawable, false)

    fun loadImage(placeholderDrawable: Drawable, url: String?, scaleType: ImageView.ScaleType) {
        // A null or empty URL goes straight to the static error placeholder without calling Glide.
        if (url.isNullOrEmpty()) {
            animator?.cancel()
            placeholder.alpha = 1.0f
            loadState = LoadState.ERROR
            placeholder.setImageDrawable(placeholderDrawable)
            showImageView(false)
        } else {
            showPlaceholder(placeholderDrawable, true)

            // Passing this as listener routes the load result to onResourceReady or onLoadFailed
            // below.
            Glide.with(context)
                .load(url)
                .listener(this)
                .into(image)
                .apply { image.scaleType = scaleType }
        }
    }

    /** Drops the shown picture and any load in flight (a recycled cell left empty). */
    fun clear() {
        // Cancels any Glide request still bound to image, so a late result cannot land in a reused
        // cell.
        Glide.with(context).clear(image)
        image.setImageDrawable(null)
        animator.cancel()
        // INITIAL keeps onAttachedToWindow from restarting the pulse.
        loadState = LoadState.INITIAL
    }

    fun showImage(drawable: Drawable, scaleType: ImageView.ScaleType) {
        loadState = LoadState.LOADED
        showImageView(true)
        image.setImageDrawable(drawable)
        image.scaleType = scaleType
        animator.cancel()
    }

    private fun showImageView(showImage: Boolean) {
        if (showImage) {
            placeholder.visibility = INVISIBLE
            image.visibility = VISIBLE
        } else {
            image.visibility = INVISIBLE
            placeholder.visibility = VISIBLE
        }
    }

    fun showPlaceholder(drawable: Drawable, animate: Boolean) {
        // Without animation the placeholder counts as final, so the state is ERROR.
        loadState = if (animate) LoadState.LOADING else LoadState.ERROR
        placeholder.setImageDrawable(drawable)
        showImageView(false)
        when {
            animate -> {
                // Skipping start while running avoids resetting the pulse mid-cycle.
                if (!animator.isRunning) {
                    animator.start()
                }
            }
            else -> {
                animator.cancel()
                placeholder.alpha = 1.0f
            }
        }
    }

    /** The pulsing placeholder of a loading cell; the pulse starts after [delay] ms (the cells pulse in turn). */
    fun showPlaceholder(drawable: Drawable, delay: Int) {
        // startDelay stays on the animator, so later starts, including on reattach, wait the same
        // delay.
        animator.startDelay = delay.toLong()
        showPlaceholder(drawable, true)
    }

    // Glide's RequestListener callbacks
    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        loadState = LoadState.LOADED
        showImageView(true)
        animator.cancel()
        // Returning false lets Glide still put the drawable into image.
        return false
    }

    override fun onLoadFailed(exception: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
        loadState = LoadState.ERROR
        // The image view stays hidden, so the placeholder remains as the fallback.
        placeholder.alpha = 1.0f
        animator.cancel()
        return false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Only an unfinished load resumes pulsing once the view is back on screen.
        if (loadState == LoadState.LOADING) {
            animator?.start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the infinite animation so it does not keep running while detached.
        animator?.cancel()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (aspectRatio == -1.0f) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        // Width 0 is taken as unknown. With ratio 0.5, width 200 measures 200 by 100; width 0 and
        // height 100 measure 200 by 100.
        when (width) {
            0 -> {
                // Width unknown -> respect height.
                super.onMeasure(
                    MeasureSpec.makeMeasureSpec((height / aspectRatio).toInt(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
                )
            }
            else -> {
                // Height unknown -> respect width.
                super.onMeasure(
                    MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec((width * aspectRatio).toInt(), MeasureSpec.EXACTLY)
                )
            }
        }
    }

    private enum class LoadState {
        INITIAL,
        LOADING,
        LOADED,
        ERROR,
    }

    companion object {
        /**
         * FIT_XY stretches both views to fill the frame until loadImage or showImage sets another
         * scale type on the image.
         */
        val defaultScaleType = ImageView.ScaleType.FIT_XY
    }
}
