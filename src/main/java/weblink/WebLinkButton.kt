package weblink

import app.keyboard.ui2.ToolbarButton
import app.util.LinkOpener
import com.jalbedor.keyboard.R

/**
 * The toolbar's web-link button (KBToolbar.json "webLink"): a tap opens the configured address
 * through the link opener (the in-keyboard browser or the system's). No address, no action.
 */
class WebLinkButton(private val linkOpener: LinkOpener) : ToolbarButton() {
    private var url: String? = null

    init {
        setVisibility(R.drawable.mocha_toolbar_web_link)
        setBadgeCount(R.string.mocha_toolbar_web_link_label)
        label = "web_link"
    }

    fun setUrl(url: String?) {
        this.url = url
    }

    fun getUrl(): String? = url

    /** The text describing the button (its address). */
    fun setTooltip(text: String?) {
        tooltip = text
    }

    override fun onAction() {
        val link = url
        if (!link.isNullOrBlank()) linkOpener.openLink(link)
    }
}
