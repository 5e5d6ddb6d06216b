/*
 * Runs a WebView that loads only http and https URLs. On each fully loaded page it injects scripts
 * that type into the focused field and report touches, focus loss and in-page URL changes to
 * window.JSBridge. A page state, built from connectivity and main-frame errors, picks the error
 * symbol, message and toolbar that the parent ExpandableNestedLayout shows. onPageStarted clears
 * that state, onReceivedError may set it to failed, and onPageFinished settles and applies it.
 * Each distinct page is then sent to analytics, which names the host only when it shares a
 * registrable domain with the search URL format.
 */
package browser.keyboard

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import analytics.AnalyticsEvent
import analytics.AnalyticsScreen
import util.DeviceUtils
import app.analytics.wrapper.AnalyticsWrapper
import app.browser.screen.IkbSearchUrlFormatReference
import com.jalbedor.browser.presentation.screen.ExpandableNestedLayout
import com.jalbedor.keyboard.R

internal class WebBrowserClient(
    val analytics: AnalyticsWrapper,
    val urlFormat: IkbSearchUrlFormatReference
): WebViewClient() {
    /**
     * When true, the next onPageFinished at progress 100 clears the history and resets this flag.
     * This runs before the canGoBack checks there, so that page is then treated as the first
     * entry.
     */
    var clearHistoryPending = false
    /**
     * Values are written through the field's prototype setter (input or textarea), then a bubbling
     * 'input' event is sent, so page scripts see the edit. With no enclosing form, Enter returns
     * early and endInput is not called.
     */
    val inputScript = """
            function onEnterClicked() {
                const activeElement = document.activeElement
                const form = activeElement.closest('form')
                if(!form) {
                    return
                }
                const submitButton = form.querySelector('input[type="submit"], button[type="submit"]')
                if (submitButton) {
                    submitButton.click()
                } else {
                    const googleButton = form.querySelector("button.gsc-search-button, button.gsc-search-button-v2")
                    if (googleButton) {
                        googleButton.click()
                    } else {
                        form.submit()
                    }
                }
                window.JSBridge.endInput();
            }
            function onTextAdded(textToAdd) {
                var activeElement = document.activeElement;
                var txt = activeElement.value;
                var cursorPosition = activeElement.selectionStart;
                if(activeElement.selectionStart < activeElement.selectionEnd) {
                    txt = [txt.slice(0, activeElement.selectionStart), txt.slice(activeElement.selectionEnd)].join('');
                }

                txt = [txt.slice(0, cursorPosition), textToAdd, txt.slice(cursorPosition)].join("");
                var nativeInputValueSetter = Object.getOwnPropertyDescriptor((activeElement instanceof HTMLTextAreaElement ? window.HTMLTextAreaElement : window.HTMLInputElement).prototype, "value").set;
                nativeInputValueSetter.call(activeElement, txt);

                activeElement.focus();
                const addedTextLength = textToAdd.length;
                activeElement.setSelectionRange(cursorPosition+addedTextLength, cursorPosition+addedTextLength);
                var ev = new Event('input', { bubbles: true});
                activeElement.dispatchEvent(ev);
                scrollToCursor(activeElement);
            }
            function onBackspaceClicked() {
                const activeElement = document.activeElement
                var cursorPosition = activeElement.selectionStart
                var txt = activeElement.value
                if(activeElement.selectionStart < activeElement.selectionEnd) {
                    txt = [txt.slice(0, activeElement.selectionStart), txt.slice(activeElement.selectionEnd)].join('')
                } else if(cursorPosition>0) {
                    txt = [txt.slice(0, cursorPosition-1), txt.slice(cursorPosition)].join('')
                    cursorPosition--
                }
                var nativeInputValueSetter = Object.getOwnPropertyDescriptor((activeElement instanceof HTMLTextAreaElement ? window.HTMLTextAreaElement : window.HTMLInputElement).prototype, "value").set
                nativeInputValueSetter.call(activeElement, txt)
                activeElement.focus()
                activeElement.setSelectionRange(cursorPosition, cursorPosition)
                const ev = new Event('input', { bubbles: true});
                activeElement.dispatchEvent(ev);
                scrollToCursor(activeElement)
            }
            function scrollToCursor(input) {
                const cursorPosition = input.selectionStart;
                const inputWidth = input.clientWidth;
                const charWidthApproximation = inputWidth / input.size;
                const scrollPos = cursorPosition * charWidthApproximation - inputWidth / 2;
                input.scrollLeft = scrollPos;
            }
        """
    /**
     * The listener runs in the capture phase, so a touch ending on an input or textarea still
     * calls beginInput even when page handlers stop the event from bubbling.
     */
    val touchScript: String = """
            window.addEventListener('touchend', function(event) {
              if (event.target.tagName.toUpperCase() === 'INPUT' || event.target.tagName.toUpperCase() === 'TEXTAREA') {
                    window.JSBridge.beginInput();
                }
            }, true);
        """
    /**
     * Any focus loss anywhere in the document calls endInput, including a move from one field to
     * another.
     */
    val focusScript: String = """
            document.addEventListener('focusout', function(event) {
                window.JSBridge.endInput();
            });
        """

    /**
     * Scrolls the first input to mid-screen, 40px lower so a submit button below shows. The input's
     * top is relative to the viewport, so the current scroll is added: unscrolled, with innerHeight
     * 800, top 600 and height 40: 0 + 600 - 400 + 20 + 40 = 260. It scrolls again on every DOM change
     * under body, to the same place while the input stays put.
     */
    val scrollScript = """
        function scrollToInput(inputField) {
            const offsetToShowSubmitButton = 40
            const inputRect = inputField.getBoundingClientRect()
            const scrollTop = window.scrollY + inputRect.top - (window.innerHeight / 2) + (inputRect.height / 2) + offsetToShowSubmitButton

            window.scrollTo(0, scrollTop)
        }
        function waitForInput() {
            var observer = new MutationObserver(function(mutations) {
                const inputField = document.querySelector('input')
                if (inputField) {
                    scrollToInput(inputField)
                }
            })
            observer.observe(document.body, {childList: true, subtree: true})
        }
        waitForInput()
    """
    /**
     * Catches URL changes that happen without a new page load. After any DOM change under body,
     * the current href is compared with the last one seen; if it differs, it is sent to
     * onUrlChanged once. A URL change with no DOM mutation after it goes unnoticed.
     */
    val urlScript: String = """
            var previousPageUrl = window.location.href
            const urlObserver = new MutationObserver(function(mutations) {
                mutations.forEach(function(mutation) {
                    if (window.location.href !== previousPageUrl) {
                         window.JSBridge.onUrlChanged(window.location.href);
                         previousPageUrl = window.location.href
                    }
                })
            })
            urlObserver.observe(document.body, { childList: true, subtree: true })
    """
    /**
     * Holds the last URL sent to analytics. It is empty until the first report and is updated only
     * when a report goes out, so skipped URLs never replace it.
     */
    var lastUrl: String = ""
    /**
     * Null while a page loads. onReceivedError can set FailedState during the load, and
     * onPageFinished turns this into the final state.
     */
    var pageState: PageState? = null

    /**
     * These are sets, so adding the same lambda instance twice runs it once; they run in insertion
     * order. Start listeners run before the base onPageStarted. Finish listeners run after history
     * clearing and before the scripts are injected.
     */
    val startListeners = mutableSetOf<() -> Unit>()
    val finishListeners = mutableSetOf<() -> Unit>()

    /**
     * Returning true keeps the WebView from loading links such as mailto or intent, and nothing
     * here opens them instead. A null URL returns false and is left to the WebView.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return isOtherScheme(url)
    }

    /**
     * The request-based overload, used from API 24, applies the same scheme rule to the request
     * URL.
     */
    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest
    ): Boolean {
        return isOtherScheme(request.url.toString())
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        // Clearing the state here stops a failure on the previous page from carrying over, because
        // onPageFinished keeps FailedState once it is set.
        pageState = null
        (view?.parent as? ExpandableNestedLayout)?.browserPagePosition = null
        startListeners.forEach { it() }
        super.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(webView: WebView, url: String) {
        // onPageFinished can fire more than once per load; only the call at full progress injects
        // scripts, updates the views and reports analytics.
        if (webView.progress != 100) return

        if (clearHistoryPending) {
            webView.clearHistory()
            clearHistoryPending = false
        }
        finishListeners.forEach { it() }
        // Scripts are injected after every finished load because a new document drops the previous
        // one's functions and listeners. WebInputConnection's onBackspaceClicked and
        // onEnterClicked calls depend on inputScript being present.
        webView.evaluateJavascript(inputScript + touchScript + focusScript + urlScript, null)

        // The auto-scroll to the first input runs only on a page with no back history, such as the
        // first page or one whose history was just cleared above.
        if (!webView.canGoBack()) {
            webView.evaluateJavascript(scrollScript,null)
        }
        val context= webView.context
        // Offline wins over a recorded main-frame error, and an error wins over success: offline
        // plus FailedState shows the no-connection message, not the failure one.
        pageState = when {
            !DeviceUtils.isOnline(context) -> PageState.OfflineState
            pageState == PageState.FailedState -> PageState.FailedState
            else -> PageState.LoadedState
        }
        pageState?.let { state ->
            (webView.parent as? ExpandableNestedLayout)?.run layout@{
                // The symbol shows for both error states; only the message text tells them apart.
                findViewById<ImageView>(R.id.no_connection_symbol)?.run {
                    val isVisible = when(state) {
                        PageState.LoadedState -> false
                        PageState.FailedState -> true
                        PageState.OfflineState -> true
                    }
                    visibility = if(isVisible) View.VISIBLE else View.GONE
                }
                findViewById<TextView>(R.id.browser_error_message)?.run {
                    when(state) {
                        PageState.LoadedState -> {
                            visibility = View.GONE
                        }
                        PageState.FailedState -> {
                            text = this@layout.context.getText(R.string.something_went_wrong)
                            visibility = View.VISIBLE
                        }
                        PageState.OfflineState -> {
                            text = this@layout.context.getText(R.string.no_connection)
                            visibility = View.VISIBLE
                        }
                    }
                }
                browserPagePosition = null
                findViewById<View>(R.id.browser_toolbar).run {
                    // The toolbar shows only for a loaded page with back history, so the first
                    // page and error pages hide it.
                    val toolBarVisible = state == PageState.LoadedState && webView.canGoBack()
                    visibility = if(toolBarVisible) View.VISIBLE else View.GONE
                }
            }
        }
        // Analytics runs for every load that reaches full progress, whatever the page state.
        reportWebPageShown(url)
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        // Only errors for the main document, or errors with no request, mark the page failed, so a
        // broken image or script in a loaded page does not. The state is applied later, in
        // onPageFinished.
        if (request == null || request.isForMainFrame) {
            pageState = PageState.FailedState
        }
        super.onReceivedError(view, request, error)
    }

    /**
     * Reports a page at most once per URL change: blank URLs and a repeat of the last reported URL
     * are dropped before any query check.
     */
    fun reportWebPageShown(url: String) {
        if (url.isBlank()) return
        if (url == lastUrl) return

        val currentQuery = getSearchQuery(url)
        val lastQuery = getSearchQuery(lastUrl)
        // A URL with no q or search_term parameter is always tracked, so two different pages
        // without a query are both reported.
        val shouldTrack = (currentQuery == null) || (lastQuery == null) || (currentQuery != lastQuery)
        // A new URL carrying the same search query as the last reported one is skipped
        if (!shouldTrack) return
        lastUrl = url

        val parsedUrl = Uri.parse(url)
        val parsedFunnyUrl = Uri.parse(urlFormat())
        val subDomain = parsedUrl.host?.let {
            getRegistrableDomain(it)
        }
        val name = if (subDomain == parsedFunnyUrl.host?.let {
                getRegistrableDomain(it)
            }) {
            parsedUrl.scheme + "://" + parsedUrl.host
        } else {
            "hidden"
        }

        // Sends only the query length, never its text: a query of cats is sent as 4, and an empty
        // query sends nothing.
        fun trackSearch() {
            getSearchQuery(url)?.let { query ->
                val length: Int = query.length
                if (length > 0) {
                    analytics.tracker.track(AnalyticsEvent.buttonTapped(
                            "search",
                            AnalyticsScreen.embw,
                            length.toString()
                        )
                    )
                }
            }
        }

        fun trackPage() {
            // This event fires for every reported page, after any search event, and its extra
            // parameter carries the name chosen above.
            val event = AnalyticsEvent("web_page_shown", 4)
            event.addParam("name", "embw")
            event.addParam("extra", name)
            analytics.tracker.track(event)
        }

        trackSearch()
        trackPage()
    }

    companion object {
        // Links that are not http(s) are not loaded in the WebView
        fun isOtherScheme(url: String?) =
            url != null && !url.startsWith("https://") && !url.startsWith("http://")

        // Host without its first label, e.g. the part after the first dot
        fun getRegistrableDomain(subDomain: String): String {
            // For a.b.c the first dot is at index 1, so substring gives .b.c and drop(1) leaves
            // b.c. A host with no dot, such as localhost, gives an empty string.
            return subDomain.substring(
                subDomain.indexOfFirst { it == '.' }.let {
                    if (it != -1) it else subDomain.length
                }
            ).drop(1)
        }

        /**
         * q is checked before search_term, so a URL with both uses q. A URL with neither gives
         * null, which reportWebPageShown treats as always trackable.
         */
        fun getSearchQuery(url: String): String? {
            return Uri.parse(url).run {
                getQueryParameter("q")
                    ?: getQueryParameter("search_term")
            }
        }
    }

    /**
     * The three singleton states let the when blocks in onPageFinished cover every case and
     * compare by identity.
     */
    sealed class PageState {
        object LoadedState: PageState()
        object FailedState : PageState()
        object OfflineState: PageState()
    }
}
