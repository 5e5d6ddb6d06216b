package app.keyboard.di

import app.keyboard.ui2.ToolbarHandler
import analytics.AnalyticsScreen
import catalog.SelectableItem

/**
 * V is the type passed to setView; PARAMS is what getParams returns.
 */
interface KeyboardPresenter<V, PARAMS> : ToolbarHandler {

    fun onAttach()
    fun onDetach()

    fun load()
    fun refresh()
    fun dismiss()

    fun setView(view: V)
    fun handleEvent(item: SelectableItem)
    fun getParams(): PARAMS

    /*
     * The screen's own events, under the names the panel presenters (GenericScreenPresenter)
     * handle them by; the views call the forms below.
     */
    fun onSearchOpened()
    fun onSearchClosed()
    fun onSearchClearClicked()
    fun onKeyboardShown()
    fun onKeyboardHidden()
    fun onListScrolled()
    fun onOutsideClick()
    fun onItemClicked(item: V)
    fun onSectionSelected(section: SelectableItem)
    /** The navigator opens (onRelease) and closes (onPress) the screen. */
    fun onOpen()
    fun onClose()
    fun onCreate()
    fun onRecreate()
    fun onHidden()
    fun getAnalytics(): AnalyticsScreen?

    override val analyticsScreen: AnalyticsScreen? get() = getAnalytics()
    override fun onPress() = onClose()
    override fun onRelease() = onOpen()

    /** An item of the list was tapped (the adapters' name). */
    fun onVibePressed(item: V) = onItemClicked(item)

    /** The back button of the search field. */
    fun onKeyboardSearchKeyPressed() = onSearchClosed()

    /** The search action of the field (the search key). */
    fun onSearchBackButtonPressed() = onOutsideClick()
}
