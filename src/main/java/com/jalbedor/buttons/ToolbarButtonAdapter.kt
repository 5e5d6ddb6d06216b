package com.jalbedor.buttons

import android.content.Context
import androidx.annotation.Keep
import com.qualeren.keyboard.framework.kbconfig.KeyboardToolbarButton
import app.keyboard.ui2.KeyboardComponent
import app.keyboard.ui2.ToolbarButton

/**
 * Provides the interface definition for a factory to create instances of
 * [ToolbarButton] objects from [KeyboardToolbarButton] configurations.
 *
 * Implementations may be created at runtime from their class names.
 */
@Keep
interface ToolbarButtonAdapter {

    /**
     * Creates a new instance of [ToolbarButton] from a [KeyboardToolbarButton] configuration.
     *
     * @param context the context to create the button with
     * @param components the components of the keyboard
     * @param button the configuration for the toolbar button
     *
     * @return an instance of [ToolbarButton], or null if this factory cannot create one
     */
    fun create(context: Context, components: KeyboardComponent, button: KeyboardToolbarButton): ToolbarButton?
}
