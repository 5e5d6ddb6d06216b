/*
 * Hands each given URL straight to the LinkOpener's openLink.
 */
package jalbedor.chat

import app.util.LinkOpener

internal class OpenLinkRefTopic(private val linkNavigator: LinkOpener) :
    (String) -> Unit {
    override fun invoke(url: String) {
        linkNavigator.openLink(url)
    }

}
