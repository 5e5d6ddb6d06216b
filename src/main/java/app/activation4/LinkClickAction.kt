/*
 * On a link tap, logs a button-tapped event named after the URL: "terms" wins over "privacy" when
 * both appear, and any other URL logs nothing.
 */
package app.activation4

import android.text.style.URLSpan

class LinkClickAction(
    private val fragment: ActivationSplashFragment,
    private val span: URLSpan,
) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.getViewModel()
        val url = span.url
        val type = when {
            url.contains("terms") -> "terms"
            url.contains("privacy") -> "privacy"
            else -> return
        }
        viewModel.trackEvent(type)
    }
}
