/*
 * Builds a Glide request that loads a native ad image from its uri, for use with
 * AdImageLoader.load.
 */
package app.ads2

import android.graphics.drawable.Drawable

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager

import com.google.android.gms.ads.nativead.NativeAd.Image as NativeAdImage

internal class UriIconLoader(
    val image: NativeAdImage,
) : (RequestManager) -> RequestBuilder<Drawable> {

    override fun invoke(icon: RequestManager): RequestBuilder<Drawable> = icon
        .load(image.uri)
}
