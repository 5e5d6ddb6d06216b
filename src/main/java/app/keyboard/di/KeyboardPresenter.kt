package app.keyboard.di

import app.keyboard.ui2.ToolbarHandler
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

}
