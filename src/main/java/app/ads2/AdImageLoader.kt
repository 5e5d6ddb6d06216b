package app.ads2

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.qualeren.sdk.internal.dpToPx
import com.bumptech.glide.load.resource.bitmap.CenterCrop

/**
 * Renders images into [ImageView]s with Glide
 */
class AdImageLoader(
    val host: AdHost
) {

    /** Loads into [view] what [block] requests (the companion's [load]). */
    fun load(view: ImageView, block: RequestManager.() -> RequestBuilder<Drawable>) = Companion.load(view, block)

    companion object {

        /**
         * Builds a request with [block] from the [RequestManager] of [view], adds a bitmap transformation
         * and 10dp rounded corners, and loads the result into [view]
         */
        fun load(view: ImageView, block: RequestManager.() -> RequestBuilder<Drawable>) {
            Glide
                .with(view)
                .run(block)
                .transform(CenterCrop(), RoundedCorners(10.dpToPx))
                .into(view)
        }

    }

}
