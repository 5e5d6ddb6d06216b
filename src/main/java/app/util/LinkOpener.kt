/*
 * Opens a link either in an in-keyboard browser popup or in an external activity, and shares links
 * through a system chooser. openLink first normalizes the scheme and asks MochaSdk for the
 * monetised form of the link. If DeviceUtils allows the popup, it wires the shared browser
 * presenter's observers, binds its view once, loads the URL and expands the layout; otherwise it
 * starts a browsable intent. The onFinished callback lets callers react once the external activity
 * or share chooser has been started.
 */
package app.util

import android.content.Context
import android.content.Intent
import app.browser.BrowserComponentHolder
import util.DeviceUtils
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaJalbedorBrowserViewBinding
import com.qualeren.sdk.MochaSdk
import com.jalbedor.keyboard.R

class LinkOpener(private val context: Context) {

    fun openLink(link: String) {
        val uri = MochaSdk.getMonetisedLinkForDomain(
            if (!link.startsWith("http://") &&
                !link.startsWith("https://")) "https://$link" else link
        )
        if (DeviceUtils.canShowBrowserPopup(context)) {
            val component = BrowserComponentHolder.browserComponent
            val presenter = component.presenter()
            presenter.lifecycleOwner.addLifecycleObserver(presenter)
            presenter.keysHandler.addSizeChangedListener(presenter.keyListener)
            // The layout is inflated only when the presenter has no binding yet, so later opens
            // reuse the same view.
            presenter.binding = presenter.binding ?: MochaJalbedorBrowserViewBinding.bind(
                DeviceUtils.layoutInflater(presenter.context)
                    .inflate(R.layout.mocha_jalbedor_browser_view, null, false)
            )
            presenter.applyDragBarStyle()
            presenter.binding?.run {
                expandableLayout.also {
                    it.expandableViewHandler = presenter.heightController
                    it.alwaysListenViews = listOf(headerLayout)
                    it.expandListeners.add(presenter.hideListener)
                    toolbarBinding.root.homepageOverride = uri
                    webView.loadUrl(uri)
                    presenter.viewsHandler.showView(root)
                    it.expandFully()
                }
            }
            // It iterates over a copy of the subscriptions, so an onReset that changes the
            // original collection does not disturb this loop.
            presenter.browserPopupLifecycleOwner.subscriptions.toList().forEach { it.onReset() }
        } else {
            // URI_INTENT_SCHEME parsing lets intent: URIs name their own target, and NEW_TASK
            // allows starting the activity from a non-activity Context.
            val intent = Intent.parseUri(uri, Intent.URI_INTENT_SCHEME).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                addCategory(Intent.CATEGORY_BROWSABLE)
            }
            context.startActivity(intent)
            // onFinished runs only on this external path; the popup path above never calls it.
            onFinished?.invoke()
        }
    }

    /**
     * openUrl and share are aliases that delegate to openLink and shareText.
     */
    fun openUrl(url: String) = openLink(url)

    fun share(link: String, chooserTitle: String?) = shareText(link, chooserTitle)

    fun shareText(link: String, chooserTitle: String?) {
        Intent().run {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, link)
            // A null chooserTitle falls back to the mocha_utils_share string.
            val intent = Intent.createChooser(
                this,
                chooserTitle ?: context.getString(R.string.mocha_utils_share)
            )
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
        onFinished?.invoke()
    }

    var onFinished: (() -> Unit)? = null

}
