/*
 * Builds the keyboard toolbar's clipboard button from the keyboard's editor and lifecycle owner,
 * plus the logger of the AppComponent.Holder singleton, which must be set up before create runs.
 * @Keep stops code shrinking from removing or renaming the class.
 */
package com.qualeren.keyboard.clipboardButton

import android.content.Context
import androidx.annotation.Keep
import clipboard.ClipboardButton
import com.qualeren.keyboard.framework.kbconfig.KeyboardToolbarButton
import com.jalbedor.buttons.ToolbarButtonAdapter
import app.keyboard.setup.AppComponent
import app.keyboard.ui2.KeyboardComponent
import app.keyboard.ui2.ToolbarButton

@Keep
class ClipboardButtonAdapter: ToolbarButtonAdapter {

    override fun create(context: Context, components: KeyboardComponent, button: KeyboardToolbarButton): ToolbarButton {
        val appComponent = AppComponent.Holder.instance
        return ClipboardButton(
            editor = components.editor,
            lifecycleOwner = components.lifecycleOwner,
            logger = appComponent.getLogger()
        )
    }
}
