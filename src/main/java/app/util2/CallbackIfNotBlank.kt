package app.util2

import app.util.LinkOpener

/**
 * Acts as a no-argument function that opens text as a link only when it is non-null and not blank.
 */
internal class CallbackIfNotBlank(
    private val callback: LinkOpener,
    private val text: String?
) : () -> Unit {

    override fun invoke() {
        // Whitespace-only text such as "  " counts as blank and opens nothing.
        if (text != null && !text.isBlank()) {
            callback.openLink(text)
        }
    }
}
