/*
 * Supplies the browser's toolbar button: each create call builds a fresh browser component from
 * the app component and the keyboard's components, publishes it globally and returns its button.
 */
package com.jalbedor.browser

import android.content.Context
import androidx.annotation.Keep
import app.keyboard.setup.AppComponent
import browsercomponent.BrowserComponentImpl
import com.qualeren.keyboard.framework.kbconfig.KeyboardToolbarButton
import com.jalbedor.buttons.ToolbarButtonAdapter
import app.browser.BrowserComponentHolder
import app.keyboard.ui2.KeyboardComponent
import app.keyboard.ui2.ToolbarButton

@Keep
class BrowserButtonAdapter : ToolbarButtonAdapter {

    override fun create(
        context: Context,
        components: KeyboardComponent,
        button: KeyboardToolbarButton,
    ): ToolbarButton {
        val appComponent = AppComponent.Holder.privateInstance
        // Replaces any earlier component, and views that inject from the holder need this to run
        // before they are built.
        BrowserComponentHolder.browserComponent = BrowserComponentImpl(appComponent, components)
        return BrowserComponentHolder.browserComponent.browserToolbarButton
    }
}
