/*
 * Capability resolver matching the looping-MP4 and GIF MIME types.
 */
package app.gifs

import android.content.Context
import capability.MimeTypeCapabilityResolver

internal class LoopingMediaView(context: Context) : MimeTypeCapabilityResolver(
    context,
    mimeTypes = kotlin.collections.listOf("video/x.looping_mp4", "image/gif")
)
