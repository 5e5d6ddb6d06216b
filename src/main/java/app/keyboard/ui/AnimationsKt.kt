package app.keyboard.ui

import android.animation.ValueAnimator
import android.view.View

/**
 * The pulse animator factory that the keyboard's emoji and vibe lists share (ProviderFactory builds
 * it); each animator is [createPulseAnimator]'s. The lists name it EmojiClickAnimator and
 * VibeAnimatorFactory.
 */
class AnimationsKt {
    fun createPulseAnimator(view: View): ValueAnimator = app.keyboard.ui.createPulseAnimator(view)
}

typealias EmojiClickAnimator = AnimationsKt

typealias VibeAnimatorFactory = AnimationsKt
