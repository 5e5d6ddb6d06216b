/*
 * Builds the toolbar's logo button: a ReturnButton labelled "logo", constructed with a
 * CallbackIfNotBlank over the app dispatcher and the configured button url. @Keep stops code
 * shrinking from removing or renaming the class.
 */
package com.qualeren.keyboard.brandLogoButton

import android.content.Context
import androidx.annotation.Keep
import app.util2.CallbackIfNotBlank
import com.qualeren.keyboard.framework.kbconfig.KeyboardToolbarButton
import com.jalbedor.buttons.ToolbarButtonAdapter
import app.keyboard.setup.AppComponent
import app.keyboard.ui2.KeyboardComponent
import app.keyboard.ui2.ReturnButton
import app.keyboard.ui2.ToolbarButton

@Keep
class BrandLogoButtonAdapter : ToolbarButtonAdapter {

    override fun create(context: Context, components: KeyboardComponent, button: KeyboardToolbarButton): ToolbarButton {
        val dispatcher = AppComponent.Holder.instance.getDispatcher()
        return ReturnButton(CallbackIfNotBlank(dispatcher, button.url)).apply {
            label = "logo"
        }
    }
}
