/*
 * Builds the toolbar's web link button from a config entry, using the shared AppComponent
 * dispatcher as the link opener and showing the entry's url as its tooltip.
 */
package com.qualeren.keyboard.webLinkButton

import android.content.Context
import androidx.annotation.Keep
import com.qualeren.keyboard.framework.kbconfig.KeyboardToolbarButton
import com.jalbedor.buttons.ToolbarButtonAdapter
import app.keyboard.setup.AppComponent
import app.keyboard.setup.dispatcher
import app.keyboard.setup.instance
import app.keyboard.ui2.KeyboardComponent
import app.keyboard.ui2.ToolbarButton
import weblink.WebLinkButton

@Keep
class WebLinkButtonAdapter : ToolbarButtonAdapter {

    override fun create(
        context: Context,
        components: KeyboardComponent,
        button: KeyboardToolbarButton
    ): ToolbarButton? {
        val linkOpener = AppComponent.instance.dispatcher
        // The !! throws NullPointerException when the dispatcher is null, so AppComponent must be
        // set up first.
        val webLinkButton = WebLinkButton(linkOpener!!)
        webLinkButton.setUrl(button.url)
        webLinkButton.setTooltip(webLinkButton.getUrl())
        return webLinkButton
    }

}
