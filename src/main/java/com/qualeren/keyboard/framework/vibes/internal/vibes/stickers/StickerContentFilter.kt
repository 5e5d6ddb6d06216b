package com.qualeren.keyboard.framework.vibes.internal.vibes.stickers

import android.content.ClipDescription
import android.content.Context
import android.view.inputmethod.EditorInfo
import androidx.core.view.inputmethod.EditorInfoCompat
import oh.BaseContentFilter

/**
 * A content filter for stickers.
 *
 * After retrieving all the available mime-types from [EditorInfoCompat.getContentMimeTypes], this
 * filter uses the [android.content.ClipDescription.compareMimeTypes] API to check which of the
 * sticker types (`image/webp`, `image/png`) the editor accepts. `image/webp` is also kept when the
 * editor declares `image/webp.wasticker`.
 */
internal class StickerContentFilter(
    context: Context,
) : BaseContentFilter(context, listOf(*arrayOf("image/webp", "image/png"))) {

    /**
     * Only the types given to the base filter, webp and png, can come back, in that order. An
     * editor declaring no content types yields an empty list.
     */
    override fun supportedTypes(editorInfo: EditorInfo) = EditorInfoCompat.getContentMimeTypes(editorInfo)
        .let { mimeTypeSupport ->
            supportedMimeTypes.filter {
                when (it) {
                    "image/webp" ->
                        if (mimeTypeSupport.contains("image/webp.wasticker")) true
                        else mimeTypeSupport.any { supported -> ClipDescription.compareMimeTypes(it, supported) }
                    else -> mimeTypeSupport.any { supported -> ClipDescription.compareMimeTypes(it, supported) }
                }
            }
        }
}
