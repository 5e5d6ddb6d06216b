package com.qualeren.sdk.search

import android.content.Context
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Observer
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.SearchResults
import app.keyboard.ui2.KeyboardEditor
import app.keyboard.ui2.KeyboardViews
import search.keyboard.addSearchContainer
import search.keyboard.removeSearchContainer
import app.themes2.ThemeAttributes
import app.themes2.ThemeStoreContract

/** The focused field's EditorInfo, in the call form the search widget uses. */
internal fun KeyboardEditor.currentInputEditorInfo(): EditorInfo? = currentInputEditorInfo

/** The current keyboard theme's colours (the search widget paints its background with them). */
internal fun ThemeStoreContract.currentTheme(): ThemeAttributes = getThemeAttributes()

/** The widget's settings menu listener: SearchMenuClickListener (search off, clear recent searches). */
internal typealias PersonalisedSearchMenuListener = SearchMenuClickListener

/**
 * The screen the widget navigates to when private search is on: the private search info strip,
 * the one view built from the same context, editor and keyboard views (none without them).
 */
internal fun ScreenNavigation(context: Context, editor: KeyboardEditor?, keyboardViews: KeyboardViews?): View? =
    if (editor != null && keyboardViews != null) PrivateSearchInfoView(context, editor, keyboardViews) else null

/** Puts [screen] in the search container's place above the keys (the keys stay shown with [showAbc]). */
internal fun KeyboardViews.navigate(screen: View?, showAbc: Boolean) {
    removeSearchContainer()
    screen?.let { addSearchContainer(it, showAbc) }
}

/**
 * The public/private switch's click, first step: search is stored as on again (privateSearchOn, set while search is
 * off, is cleared; the switch's position follows it) and the strip leaves the keys' top.
 */
internal fun PrivateSearchInfoView.commitChanges() {
    viewModel.setPersonalisedSearchEnabled(true)
    binding.mochaSearchPublicPrivateSwitch.isChecked = viewModel.preferences.privateSearchOn.get() != true
    scope.removeSearchContainer()
}

/**
 * The public/private switch's click, second step: the field's listeners see its text again, which brings the search
 * widget back and searches that text. The widget follows the results only from a later frame, and a search that
 * nothing follows is dropped, so the results are followed while the text is handed on; an earlier query's results are
 * cleared first.
 */
internal fun KeyboardEditor.requestThor() {
    val results = MochaSdk.Search().searchResultsLiveData()
    val following = Observer<SearchResults> {}
    MochaSdk.Search().clear()
    results.observeForever(following)
    notifyTextChanged()
    results.removeObserver(following)
}
