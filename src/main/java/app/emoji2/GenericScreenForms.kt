package app.emoji2

import android.view.View
import android.widget.TextView
import app.browser.screen.BrowserObserver
import app.browser.screen.SubscriptionSet
import app.keyboard.ui2.KeyboardEditor
import app.keyboard.ui2.KeyboardLifecycle
import app.keyboard.ui2.KeyboardViews
import app.keyboard.ui2.LifecycleObserverRegistry
import java.util.Locale

/*
 * The names GenericScreenPresenter and its panels (emoji, GIFs, stickers) use for the keyboard's
 * contract and for their own views, mapped onto what those classes declare.
 */

/** The toolbar button of a panel: it opens the panel and is drawn active while it is open. */
typealias ThemesModel<RV, VV, PARAMS> = EditorBoundPresenter<RV, VV, PARAMS>

/** The panel's view (list, search field, content preview) that the presenter drives. */
typealias GenericScreenViewHandler<VV, PARAMS> = BaseVibesPresenter<VV, PARAMS>

/** The panel's search field. */
fun BaseVibesPresenter<*, *>.getSearchEditText(): TextView = searchEditText

/* The editor while a panel's search field takes the typing. */

/** Replaces the search text (an empty string clears it). */
fun KeyboardEditor.setComposing(text: String) = commitText(text)

fun KeyboardEditor.addTextListener(listener: (CharSequence) -> Unit) =
    addOnInputConnectionTextChangedCallback(listener)

fun KeyboardEditor.removeTextListener(listener: (CharSequence) -> Unit) =
    removeOnInputConnectionTextChangedCallback(listener)

/** Typing goes back to the field of the app. */
fun KeyboardEditor.releaseInput() = undoMockInputConnection()

/** The state of the key with that code (10: the enter key, -11: the emoji key). */
fun KeyboardEditor.setHidden(keyUid: Int, state: Boolean) = setStateForKeyUid(keyUid, state)

fun KeyboardEditor.setKeyState(keyUid: Int, state: Boolean) = setStateForKeyUid(keyUid, state)

fun KeyboardEditor.getLocale(): Locale = currentLocale

/* Where the panel's views go. */

/** The content preview (search results) above the keys while the search field has the typing. */
fun KeyboardViews.showContainer(view: View, adjustInsets: Boolean) = attachViewAboveKeyboard(view, adjustInsets)

fun KeyboardViews.removeContentView() = detachViewAboveKeyboard()

/** The keys come back in place of the panel. */
fun KeyboardViews.restoreKeyboardView() = detachKeyboardOverlay()

fun LifecycleObserverRegistry.addObserver(observer: KeyboardLifecycle) = addLifecycleObserver(observer)

fun LifecycleObserverRegistry.removeObserver(observer: KeyboardLifecycle) = removeLifecycleObserver(observer)

/** The panels told when the browser popup opens over them and when it closes. */
val SubscriptionSet.observers: MutableSet<BrowserObserver> get() = subscriptions

/* The screen layout (VibesScreen) under the names the presenter uses. */

fun VibesScreen<*>.setSections(sections: List<catalog.SelectableItem>) = onContentChanged(sections)

/** A newly selected section's items are shown from their start. */
fun VibesScreen<*>.selectSection(index: Int) {
    if (index >= 0) binding.vibes.scrollToPosition(0)
}

fun <V> VibesScreen<V>.setPreviewItems(items: List<V>) = renderItems(items)

/** Shows a view of the screen above the keys: the content preview. */
val VibesScreen<*>.contentSwitcher: ContentSwitcher get() = ContentSwitcher(viewsHandler)

val VibesScreen<*>.contentContainer: View get() = container

class ContentSwitcher(private val viewsHandler: KeyboardViews) {
    fun switchTo(view: View, adjustInsets: Boolean) = viewsHandler.showContainer(view, adjustInsets)
}

/* What BaseVibesPresenter asks of the keyboard while it shows and resets the screen. */

/** The content preview above the keys goes. */
fun KeyboardViews.resetViews() = detachViewAboveKeyboard()

/** The keys come back in place of the screen. */
fun KeyboardViews.hide() = detachKeyboardOverlay()

/** The keys come over the screen, for typing the search. */
fun KeyboardViews.prepareSearch() = bringKeyboardViewToFront()

/** Typing goes back to the field of the app. */
fun KeyboardEditor.commit() = undoMockInputConnection()

fun com.qualeren.keyboard.framework.internal.ExpandableRecyclerView.cancelCollapseAnimation() {
    heightAnimator?.cancel()
}

/* The emoji screen's names for VibesScreen's members. */

/** The screen's views (the call form of [VibesScreen.binding]). */
fun VibesScreen<*>.getBinding() = binding

fun <V> VibesScreen<V>.setContentAdapter(
    adapter: androidx.recyclerview.widget.ListAdapter<V, *>,
    layoutManager: androidx.recyclerview.widget.RecyclerView.LayoutManager,
) = bindAdapter(adapter, layoutManager)

/** Gives the view the height (pixels) the keyboard reports for the screen's bar. */
fun VibesScreen.Companion.applyHeight(height: Int, view: View) {
    view.layoutParams = view.layoutParams?.also { it.height = height }
        ?: android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, height)
}

/** The delete key's touch handling (repeats while held), for a panel's own backspace button. */
fun KeyboardEditor.backspaceTouchListener(): View.OnTouchListener = getDeleteKeyOnTouchListener()

/** The current theme's attributes (the emoji bar's name). */
fun app.themes2.ThemeStoreContract.theme(): app.themes2.ThemeAttributes = getThemeAttributes()

/* The keyboard settings a panel button reads (EditorBoundPresenter.refresh). */

/** The current keyboard settings, as the panel buttons read them. */
val com.qualeren.keyboard.inputmethod.latin.settings.Settings.values: PanelSettings
    get() = PanelSettings(preferences)

class PanelSettings(preferences: android.content.SharedPreferences?) {
    val toolbarOptions = ToolbarOptions(preferences)
}

class ToolbarOptions(private val preferences: android.content.SharedPreferences?) {
    /** The panels' toolbar buttons are hidden (preference "pref_hide_panel_buttons"; off unless set). */
    val hideButton: Boolean get() = preferences?.getBoolean(PREF_HIDE_PANEL_BUTTONS, false) == true

    companion object {
        const val PREF_HIDE_PANEL_BUTTONS = "pref_hide_panel_buttons"
    }
}
