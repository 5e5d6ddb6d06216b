/*
 * Toolbar for the in-keyboard browser, driving a BrowserWebView that is found elsewhere in the
 * same window. Its dependencies are injected from the global browser component when it is built,
 * so that component must exist first. On attach it wires the back, home, refresh and forward
 * clicks, each ending with a keyboard reset. It also subscribes to page-finished and toolbar
 * events that refresh the button states and a loading spinner, and detach removes those
 * subscriptions. The companion functions repeat the same click actions for callers that hold only
 * the view.
 */
package com.jalbedor.browser.presentation.screen

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaJalbedorBrowserToolbarViewBinding
import com.qualeren.sdk.MochaSdk
import com.jalbedor.keyboard.R
import app.browser.BrowserComponentHolder
import javax.inject.Inject
import browser.keyboard.KeyboardHandler

class BrowserToolbarView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {


    var homepageOverride: String? = null

    /**
     * Bound on first use, in onAttachedToWindow, rather than in the constructor, because inflated
     * children are added only after the parent is constructed.
     */
    private val binding: MochaJalbedorBrowserToolbarViewBinding by lazy {
        MochaJalbedorBrowserToolbarViewBinding.bind(this)
    }

    val toolbarHeight: Int = resources.getDimensionPixelSize(R.dimen.browser_toolbar_height)

    var spinnerAnimator: ValueAnimator? = null

    init {
        // Skipped in layout previews, where no browser component exists, so keyboardHandler then
        // stays uninitialized.
        if (!isInEditMode) {
            BrowserComponentHolder.browserComponent.inject(this)
        }
    }

    /**
     * Resolved on each read: the override wins, then the SDK's configured URL, then the fixed
     * fallback, so if both are null the Google page loads.
     */
    private val homePageURL: String
        get() = homepageOverride ?: MochaSdk.Config().ikbSearchUrlFormat ?: "https://www.google.com/"


    /**
     * Updates the navigation buttons from the WebView's history: back and home are enabled
     * when it can go back, forward is shown only when it can go forward.
     */
    private fun updateNavigationButtonsState() {
        binding.backButton.isEnabled = webView.canGoBack()

        binding.homeButton.isEnabled = webView.canGoBack()

        binding.forwardButton.isVisible = webView.canGoForward()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        binding.backButton.setOnClickListener {
            webView.goBack()
            keyboardHandler.resetKeyboard()
        }


        binding.homeButton.setOnClickListener {
            webView.reset()
            webView.loadUrl(homePageURL)
            keyboardHandler.resetKeyboard()
        }

        binding.refreshButton.setOnClickListener {
            webView.reload()
            keyboardHandler.resetKeyboard()
        }

        binding.forwardButton.setOnClickListener {
            webView.goForward()
            keyboardHandler.resetKeyboard()
        }

        // Page-finished events both refresh the buttons and hide the spinner. Each attach adds
        // these listeners again, so they rely on the matching removals in onDetachedFromWindow.
        webView.addPageFinishedListener(::updateNavigationButtonsState)
        webView.addToolbarListener(::startSpinner)
        webView.addPageFinishedListener(::stopSpinner)

        // Syncs the buttons right away, because no page-finished event may follow attachment.
        updateNavigationButtonsState()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        webView.removePageFinishedListener(::updateNavigationButtonsState)
        webView.removePageFinishedListener(::stopSpinner)
        webView.removeToolbarListener(::startSpinner)

        spinnerAnimator?.cancel()
        spinnerAnimator = null
    }

    private fun startSpinner() {
        binding.browserSpinner.isVisible = true
    }

    private fun stopSpinner() {
        // Invisible rather than gone, so the spinner keeps its layout space and the toolbar does
        // not shift.
        binding.browserSpinner.isInvisible = true
    }

    @Inject
    lateinit var keyboardHandler: KeyboardHandler

    private val webView: BrowserWebView by lazy {
        // rootView is searched, so the web view may sit outside this toolbar. Read before
        // attachment, only the detached subtree is searched and the !! throws.
        rootView.findViewById<BrowserWebView>(R.id.webview)!!
    }

    companion object {

        const val UNSET = 0

        /** The home button's action (ViewClickListener kind 5): the home page again, and the keyboard reset. */
        @JvmStatic
        fun onHomeClicked(view: BrowserToolbarView) {
            view.webView.reset()
            view.webView.loadUrl(view.homePageURL)
            view.keyboardHandler.resetKeyboard()
        }

        /** The back button's action (ToolbarClickHandler kind 1): the page before, and the keyboard reset. */
        @JvmStatic
        fun onBackClicked(view: BrowserToolbarView) {
            view.webView.goBack()
            view.keyboardHandler.resetKeyboard()
        }

        /** The forward button's action (ToolbarClickListener's default kind). */
        @JvmStatic
        fun onForwardClicked(view: BrowserToolbarView) {
            view.webView.goForward()
            view.keyboardHandler.resetKeyboard()
        }

        /** The refresh button's action (vibes.ClickListener kind 2). */
        @JvmStatic
        fun onReloadClicked(view: BrowserToolbarView) {
            view.webView.reload()
            view.keyboardHandler.resetKeyboard()
        }
    }
}
