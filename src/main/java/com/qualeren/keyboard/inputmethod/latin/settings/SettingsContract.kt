/*
 * Declares the settings screen's three roles: a View that shows items and loading, a Presenter
 * that also handles toolbar events and is handed its toolbar button, and a Model that exposes the
 * settings list plus LiveData for title, status, toggle and loading state.
 */
package com.qualeren.keyboard.inputmethod.latin.settings

import androidx.lifecycle.MutableLiveData
import app.keyboard.ui2.ToolbarButton
import app.keyboard.ui2.ToolbarHandler

interface SettingsContract {

    interface View {
        fun setPresenter(presenter: Presenter)
        fun showItems(items: List<SettingItemData>)
        fun showLoading()
        fun hideLoading()
        fun clearView()
    }

    interface Presenter : ToolbarHandler {
        fun setButton(button: ToolbarButton)
    }

    interface Model {
        val settings: List<SettingItemData>
        val title: MutableLiveData<String>
        val status: MutableLiveData<*>
        val toggleState: MutableLiveData<*>
        val loadingState: MutableLiveData<*>
        /** An error to report (SettingsCallback kind 0 reports it, then clears it); none by default. */
        fun getErrorMessage(): MutableLiveData<String>? = null
    }
}
