/*
 * Shows the SDK search widget above the keyboard while editing in a browser context on a tablet,
 * and runs a search on typed text. onResume and navigator state changes call refreshSearchWidget,
 * which picks the text listener and then either detaches the container or searches the current
 * text. onTextTyped builds the container when needed, attaches it and sends a query. onStart and
 * onStop add and remove the navigator listener, and onStop also drops the container.
 * refreshSearchWidget reads keyboardContext, which is first set in onResume.
 */
package search.keyboard

import android.content.Context
import android.view.WindowManager
import android.widget.FrameLayout
import app.keyboard.ui2.KeyboardEditor
import app.keyboard.ui2.KeyboardLifecycle
import app.keyboard.ui2.KeyboardViews
import app.keyboard.ui2.Navigator
import com.qualeren.sdk.KeyboardContext
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.Search
import com.qualeren.sdk.search.MochaSearchWidget
import device.isTablet

class SearchWidgetPresenter(
    val editorSession: KeyboardEditor,
    val viewHost: KeyboardViews,
    val appContext: Context,
    val observerRegistry: Navigator,
): KeyboardLifecycle, Navigator.OnStateChangedListener{

    /**
     * Container around the widget. It is null until onTextTyped builds it and is reset when
     * removed or found replaced.
     */
    private var searchView: FrameLayout? = null
    private lateinit var keyboardContext: KeyboardContext

    companion object {
        private val quickLinkContexts = setOf(KeyboardContext.BROWSER)
    }

    init {
        // Quick links are enabled only in the browser context.
        MochaSdk.QuickLinks().setQuickLinksEnabledInContexts(quickLinkContexts)
    }

    override fun onResume() {
        keyboardContext = MochaSdk.Search().updateEditorInfo(editorInfo = editorSession.editorInfo)

        refreshSearchWidget()
    }

    override fun onPause() {}

    private fun refreshSearchWidget(){
        // This listener is replaced in the detach branch but stays in the browser branch.
        editorSession.setTextTypedListener(textTypedListener = InitialTextTypedCallback(this))

        //Not in a browser on a tablet: detach the search widget
        if (observerRegistry.isBackEnabled || keyboardContext != KeyboardContext.BROWSER || !appContext.isTablet()) {
            editorSession.setTextTypedListener(ReattachTextTypedCallback(this))

            if (searchView?.parent != null) {
                viewHost.removeSearchContainer()
            }
        }
        //Browser on a tablet: search the current text and follow its changes
        else {
            // Searches once with the text already in the editor before listening for changes.
            onTextTyped(text = editorSession.getText())
            editorSession.setOnTextChanged(textChangedListener = BrowserTextTypedCallback(this))
        }

    }

    fun onTextTyped(text: CharSequence) {
        val container = viewHost.getSearchContainer()

        //We have inflated search widget but it is no longer in the view hierarchy so clean it up
        if(container != searchView){
            searchView = null
            // If a different container is attached, this presenter's widget was replaced, so it
            // stops. If none is attached, it goes on to build a new one.
            if(container != null) return
        }

        if(container != null && container != searchView) return

        // Wraps the widget in a FrameLayout at full width and content height.
        if(searchView == null){
            searchView = FrameLayout(appContext).apply {
                addView(MochaSearchWidget(appContext, editorSession, viewHost), FrameLayout.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT
                ))
            }
        }

        // Attached only while detached, so repeated typing reuses the container already shown.
        if(searchView?.parent == null){
            searchView?.let { viewHost.addSearchContainer(searchContainer = it, showAbc = true) }
        }

        //Begin search after container validated
        val search = Search(query = text.toString())
            .brands()
            .suggestions()
            .products()
            .editorInfo(editorInfo = editorSession.editorInfo)

        // Every call sends a new query asking for brand, suggestion and product results, with the
        // current editor info.
        MochaSdk.Search().search(search)

    }

    override fun onStart() {
        observerRegistry.addListener(this)
    }

    /**
     * Switches typing to the reattach listener, removes an attached container and forgets it, so
     * the next onTextTyped builds a fresh one.
     */
    override fun onStop() {
        observerRegistry.removeListener(this)

        editorSession.setTextTypedListener(textTypedListener = ReattachTextTypedCallback(this))

        if (searchView?.parent != null) {
            viewHost.removeSearchContainer()
        }

        searchView = null
    }

    override fun onSuspend() {}

    override fun onHide() {}

    override fun onDestroy() {}

    /**
     * The state argument is not used; the refresh reads isBackEnabled instead.
     */
    override fun onStateChanged(state: Boolean) {
        refreshSearchWidget()
    }

    /**
     * Removes and forgets an attached container before refreshing, so the browser branch rebuilds
     * it.
     */
    override fun onRefresh() {
        if(searchView?.parent != null){
            viewHost.removeSearchContainer()
            searchView = null
        }

        refreshSearchWidget()
    }

    /**
     * Listener installed at the start of every refresh.
     */
    private class InitialTextTypedCallback(
        private val presenter: SearchWidgetPresenter
    ) : (CharSequence) -> Unit {
        override fun invoke(p1: CharSequence) {
            return presenter.onTextTyped(p1)
        }
    }
}
