/*
 * Builds the quick-links panel: a grey separator above a QuickLinksView, coloured from the
 * keyboard theme. Outside edit mode it takes its view model and theme repository from the app
 * component. It then wires two flows: resolved links are filtered into viewModel.quickLinks and
 * quickLinksState, and quickLinksState feeds the list. Clicks go back to the view model by
 * position, so both lists must stay aligned. release() stops the collectors and tears down the
 * views.
 */
package quicklinks

import analytics.AnalyticsEvent
import analytics.AnalyticsScreen
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import com.qualeren.sdk.internal.di.component.AppComponent
import com.jalbedor.keyboard.R
import di.modules.AppComponents
import app.di2.AppDependencies
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.quicklinks.QuickLinkItem
import app.quicklinks.QuickLinksView
import links.LinkResolver
import app.themes2.ThemeStoreContract
import app.themes2.themeAttributes

internal class QuickLinksPluginView(context: Context) : LinearLayout(context, null, 0) {
    lateinit var viewModel: QuickLinksPluginViewModel
    private var listView: QuickLinksView? = null
    lateinit var keyboardThemesRepo: ThemeStoreContract
    /**
     * SupervisorJob keeps one failed collector from cancelling the others; release cancels only
     * children, so the scope itself stays usable.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * Held in a field so the same lambda instance is handed to the theme repository on every call.
     */
    private val themeRefreshAction: () -> Unit = { applyTheme() }

    init {
        orientation = VERTICAL

        if (!isInEditMode) {
            val component = AppDependencies.ServiceHolder.component
            viewModel = QuickLinksPluginViewModel(
                dispatcher = component.coroutineScopeProvider.get(),
                linkResolver = LinkResolver(),
                analytics = component.emojiProvider.get(),
            )
            keyboardThemesRepo = component.themeManagerProvider.get()
        }

        // Clears any earlier state before the views are built.
        release()

        // When invoked, themeRefreshAction re-reads the theme colours into the list.
        keyboardThemesRepo.whenThemeDownloaded(themeRefreshAction)

        addView(
            View(context).apply {
                setBackgroundColor(Color.parseColor("#E5E5E5"))
                // The explicit height from the dimension replaces WRAP_CONTENT, giving the
                // separator a fixed thickness.
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                    .also { it.height = context.resources.getDimensionPixelSize(R.dimen.mocha_quick_links_plugin_separator_height) }
            },
        )
        val quickLinksView = QuickLinksView(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            // The clicked position is passed on, and onItemClicked uses it to index
            // viewModel.quickLinks.
            setOnItemClicked(viewModel::onItemClicked)
        }
        addView(quickLinksView)
        listView = quickLinksView
        // Must follow the assignment to listView, since applyTheme does nothing while it is null.
        applyTheme()

        if (!isInEditMode) {
            // Collected on the main-thread scope so submitLinks touches the view on the UI thread;
            // a StateFlow also delivers its current value at once.
            viewModel.quickLinksState
                .onEach { listView?.submitLinks(it) }
                .launchIn(scope)

            // Runs in the view model's scope. distinctUntilChanged skips a list equal to the
            // previous one, so an unchanged source does not rebuild the items.
            viewModel.linkResolver
                .source
                .distinctUntilChanged()
                .onEach {
                    // Only links with both a title and a thumbnail are shown; the view model keeps
                    // those, as the list's click positions count them.
                    viewModel.quickLinks = it.filterNot { link -> link.title.isNullOrBlank() || link.thumbnail.isNullOrBlank() }
                    // Uses the same test as the filter above, so items and quickLinks match in
                    // length and order. For [A, B without thumbnail, C], two items result and
                    // position 1 maps to C.
                    val quickLinkItems = it.mapNotNull { link ->
                        if (link.title.isNullOrBlank() || link.thumbnail.isNullOrBlank()) {
                            return@mapNotNull null
                        }
                        QuickLinkItem(
                            label = link.title,
                            imageUrl = link.thumbnail,
                        )
                    }
                    // Setting the value republishes the list to the collector that feeds listView.
                    viewModel.quickLinksState.value = quickLinkItems
                }
                .launchIn(viewModel.scope)

            (AppComponents.repository as AppComponent).quickLinksRepository.get().load()

            // Logged once per construction; "type" is added only when the screen has a screenType.
            AnalyticsEvent("ui_screen_shown").apply {
                putString("name", AnalyticsScreen.QUICKLINKS_MSG.screenName)
                AnalyticsScreen.QUICKLINKS_MSG.screenType?.let { this.putString("type", it) }
                viewModel.analytics.logEvent(this)
            }
        }
    }

    /**
     * Reads the attributes afresh on each call, so a later call picks up the current theme.
     */
    private fun applyTheme() {
        val theme = QuickLinksPluginTheme(
            listBackgroundColor = keyboardThemesRepo.themeAttributes.listBackgroundColor,
            listItemLabelColor = keyboardThemesRepo.themeAttributes.listItemLabelColor,
        )
        listView?.applyTheme(theme = theme)
    }

    private fun release() {
        // Cancels children only, stopping both collectors without closing either scope.
        scope.coroutineContext.cancelChildren()
        viewModel.scope.coroutineContext.cancelChildren()
        removeAllViews()
        keyboardThemesRepo.whenThemesReady(themeRefreshAction)
        // Detaches the adapter from the list before the reference is dropped.
        listView?.adapter = null
        listView = null
    }

    /**
     * Views are built only in init, so after detach and release a reattached instance shows no
     * children.
     */
    override fun onDetachedFromWindow() {
        release()
        super.onDetachedFromWindow()
    }
}
