/*
 * Gives the search view holders a thumbnail size and a thumbnail loader in both instance and
 * static form. The size is read in pixels from a dimension resource once for each helper.
 */
package com.qualeren.sdk.search.internal.viewholder

import android.content.Context
import android.widget.ImageView
import com.qualeren.sdk.widgets.Thumbnail
import com.jalbedor.keyboard.R

/**
 * Shared helper for the search view holders.
 */
internal class ViewHolderHelper(
    context: Context,
) {
    internal val thumbSize = context.resources
            .getDimensionPixelSize(R.dimen.mocha_quick_link_suggestion_thumb_dimen)

    /** [loadThumbnail] called on the helper instance (the quick link adapter's form). */
    fun loadThumbnail(view: ImageView, width: Int, height: Int, url: String?, shape: Thumbnail.Shape) =
        ViewHolderHelper.loadThumbnail(view, width, height, url, shape)

    companion object {
        // A null url skips loading and returns null; otherwise a Thumbnail with the given size and
        // shape is built and drawn into view, and the result of into is returned.
        fun loadThumbnail(
                view: ImageView,
                width: Int,
                height: Int,
                url: String?,
                shape: Thumbnail.Shape,
        ) = url?.let {
            Thumbnail(
                    url = it,
                    thumbWidth = width,
                    thumbHeight = height,
                    shape = shape)
                    .into(view)
        }
    }
}
