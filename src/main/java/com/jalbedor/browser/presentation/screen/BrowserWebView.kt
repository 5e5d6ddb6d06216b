/*
 * A WebView for the browser screen that turns on JavaScript and DOM storage, exposes a keyboard
 * bridge to pages, and sends IME input through a custom input connection. Page start and finish
 * callbacks live on a lazily created client. When the parent is an ExpandableNestedLayout, each
 * scroll reports the page position to that layout so it can decide whether to take drags. Once
 * there is back history, scrolling also hides or shows the toolbar with height animations.
 */
package com.jalbedor.browser.presentation.screen

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.webkit.WebSettings
import android.webkit.WebView
import com.qualeren.sdk.internal.dpToPx
import com.qualeren.sdk.internal.repository.keyboardthemes.KeyboardThemeUtils
import com.qualeren.sdk.search.ToolbarHeightAnimatorListener
import javax.inject.Inject
import app.browser.BrowserComponentHolder
import com.qualeren.sdk.search.ToolbarHeightAnimatorListener as ViewHeightUpdateListener
import app.analytics.wrapper.AnalyticsWrapper
import kotlinx.coroutines.CoroutineScope
import browser.keyboard.JavaScriptBridge
import browser.keyboard.KeyboardHandler
import browser.keyboard.WebInputConnection
import app.browser.screen.AnalyticsProvider
import app.browser.screen.KeyboardResetAction
import app.browser.screen.SearchDisclaimerView
import app.browser.screen.ToolbarHideAnimatorListener
import app.browser.screen.ToolbarShowAnimatorListener
import app.browser.screen.WebViewParentBindingProvider

@SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
class BrowserWebView(context: Context, attrs: AttributeSet?) :
    WebView(context, attrs, 0) {
    @Inject
    lateinit var keyboardHandler : KeyboardHandler

    @Inject
    lateinit var mainScope : CoroutineScope

    @Inject
    lateinit var analytics : AnalyticsWrapper

    /**
     * Set to true by the parent layout's expand callback registered in onAttachedToWindow; while
     * true, expandNestedLayout does nothing.
     */
    var expanded = false
    private val browserWebViewClient by KeyboardThemeUtils.createLazy(AnalyticsProvider(this))
    private val browserToolbar by KeyboardThemeUtils.createLazy(WebViewParentBindingProvider(this))
    /**
     * Read from parent on every access, so it is null unless this view sits directly inside an
     * ExpandableNestedLayout, and each use below then does nothing.
     */
    private val expandableNestedLayout: ExpandableNestedLayout?
        get() = parent as? ExpandableNestedLayout
    /**
     * One instance, so the object added in onAttachedToWindow is the same one removed in
     * onDetachedFromWindow.
     */
    private val nestedLayoutListener = KeyboardResetAction(this)
    val textViewSearchDisclaimer = SearchDisclaimerView(context)

    init {
        if (!isInEditMode) {
            // Skipped in the layout editor; it must run before the bridge below because
            // keyboardHandler and mainScope are lateinit.
            BrowserComponentHolder.browserComponent.inject(this)
        }

        isFocusable = true
        isFocusableInTouchMode = true

        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // Pages reach the bridge under the global JavaScript name JSBridge.
        addJavascriptInterface(JavaScriptBridge(this, keyboardHandler, mainScope), "JSBridge")

        webViewClient = browserWebViewClient
    }

    fun addPageFinishedListener(pageFinishedListener: () -> kotlin.Unit) {
        browserWebViewClient.finishListeners.add(pageFinishedListener)
    }

    /**
     * Removal matches by listener object, so pass the same lambda instance that was added.
     */
    fun removePageFinishedListener(pageFinishedListener: () -> kotlin.Unit) {
        browserWebViewClient.finishListeners.remove(pageFinishedListener)
    }

    fun addToolbarListener(toolbarListener: () -> Unit) {
        browserWebViewClient.startListeners.add(toolbarListener)
    }

    fun removeToolbarListener(toolbarListener: () -> Unit) {
        browserWebViewClient.startListeners.remove(toolbarListener)
    }

    /**
     * Only sets a flag on the client; nothing is cleared until the client acts on it.
     */
    fun requestRefresh() {
        browserWebViewClient.clearHistoryPending = true
    }

    /** The home button's form of requestRefresh: the next page loaded starts a fresh history. */
    fun reset() = requestRefresh()

    fun expandNestedLayout() {
        if (!expanded) {
            expandableNestedLayout?.expandFully()
        }
    }

    fun loadPage(url: String) {
        browserWebViewClient.reportWebPageShown(url)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Its expand callback marks this view expanded, and nestedLayoutListener runs each time
        // the layout settles collapsed.
        expandableNestedLayout?.let {
            it.setOnExpandListener { expanded = true }
            it.expandListeners.add(nestedLayoutListener)
        }
    }

    /**
     * Each call builds a new WebInputConnection over keyboardHandler and asks the IME for plain
     * text with a Done action.
     */
    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection {
        val inputConnection = WebInputConnection(this, keyboardHandler)
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE
        outAttrs.inputType = InputType.TYPE_CLASS_TEXT
        return inputConnection
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        expandableNestedLayout?.expandListeners?.remove(nestedLayoutListener)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        expandableNestedLayout?.let {
            // BOTTOM is checked first, so a page no taller than the view reports BOTTOM even at
            // offset 0; with range 2000 and extent 800, offset 1200 gives BOTTOM, 0 gives TOP and
            // 500 gives MIDDLE.
            it.browserPagePosition =
                if (computeVerticalScrollRange() <= computeVerticalScrollOffset() + computeVerticalScrollExtent())
                    ExpandableNestedLayout.PagePosition.BOTTOM
                else {
                    if (computeVerticalScrollOffset() == 0)
                        ExpandableNestedLayout.PagePosition.TOP else ExpandableNestedLayout.PagePosition.MIDDLE
                }
            // The toolbar auto-hide runs only while the toolbar is not GONE and there is back
            // history.
            if (browserToolbar.visibility != View.GONE && canGoBack()) {
                val currentScrollY = computeVerticalScrollOffset()
                when (currentScrollY) {
                    in 50.dpToPx..Int.MAX_VALUE -> {
                        if (browserToolbar.spinnerAnimator?.isRunning != true && browserToolbar.visibility != View.INVISIBLE) {
                            val animator = ValueAnimator.ofInt(browserToolbar.height, 0)
                            animator.duration = 500L
                            animator.addUpdateListener(ViewHeightUpdateListener(browserToolbar, 1))
                            animator.addListener(ToolbarHideAnimatorListener(browserToolbar))
                            animator.start()
                            // Stored so the isRunning checks stop a second animation from starting
                            // over this one.
                            browserToolbar.spinnerAnimator = animator
                        }
                    }
                    // Only an exact offset of 0 brings the toolbar back, growing it from 0 to
                    // toolbarHeight.
                    0 -> {
                        if (browserToolbar.spinnerAnimator?.isRunning != true && browserToolbar.visibility != View.VISIBLE) {
                            val animator = ValueAnimator.ofInt(0, browserToolbar.toolbarHeight)
                            animator.duration = 500L
                            animator.addUpdateListener(ToolbarHeightAnimatorListener(browserToolbar, 1))
                            animator.addListener(ToolbarShowAnimatorListener(browserToolbar))
                            animator.start()
                            browserToolbar.spinnerAnimator = animator
                        }
                    }
                }
            }
        }
    }
}
