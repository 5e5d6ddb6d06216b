/*
 * Maps the emoji, gifs and stickers toolbar types to buttons already held by a LazyProviders
 * object. The type is fixed at construction but checked only in create. create ignores its
 * context, components and configuration, returns the matching provider property, and throws for
 * any other type.
 */
package com.jalbedor.sdk

import android.content.Context
import androidx.annotation.Keep
import com.qualeren.keyboard.framework.kbconfig.KeyboardToolbarButton
import com.jalbedor.buttons.ToolbarButtonAdapter
import app.di.LazyProviders
import app.keyboard.ui2.KeyboardComponent
import app.keyboard.ui2.ToolbarButton

@Keep
class VibeButtonAdapter(private val vibeType: String, private val vibeButtons: LazyProviders) :
    ToolbarButtonAdapter {
    companion object {
        const val VIBE_TYPE_EMOJI = "emoji"
        const val VIBE_TYPE_GIFS = "gifs"
        const val VIBE_TYPE_STICKERS = "stickers"

        /**
         * JalbedorSdk matches buttonType against this list. A type added here also needs a branch in
         * create.
         */
        internal val vibeTypes = listOf(VIBE_TYPE_EMOJI, VIBE_TYPE_GIFS, VIBE_TYPE_STICKERS)
    }

    override fun create(
        context: Context,
        components: KeyboardComponent,
        button: KeyboardToolbarButton,
    ): ToolbarButton {
        // In JalbedorSdk the adapter is built only for a type in vibeTypes, so there the else
        // branch cannot be reached.
        return when (vibeType) {
            VIBE_TYPE_EMOJI -> vibeButtons.emoji
            VIBE_TYPE_GIFS -> vibeButtons.gifs
            VIBE_TYPE_STICKERS -> vibeButtons.stickersButton
            else -> throw IllegalArgumentException("Cannot create unknown vibe button: $vibeType")
        }
    }
}
