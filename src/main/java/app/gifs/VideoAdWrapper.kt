package app.gifs

import android.content.Context

/**
 * The keyboard's video-ad slot, built from the app context (SdkObjectProvider kind 0) and handed to
 * CompanionAd and Editor. No video-ad service is wired in, so it holds only the context.
 */
class VideoAdWrapper(val context: Context)
