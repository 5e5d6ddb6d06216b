/*
 * Connects a settings view and model to a toolbar button. onRelease logs a screen-shown event,
 * takes a new model and view from their providers and shows the current items. It then registers
 * four forever-observers on the model's LiveData, which keep the button's title, enabled and back
 * state and the view's items and loading in step. onPress undoes this: it clears the view,
 * disables the button, removes every observer and drops the model and view. setButton must run
 * before either call, since both touch the lateinit button.
 */
package com.qualeren.keyboard.inputmethod.latin.settings

import analytics.AnalyticsBackend
import analytics.AnalyticsScreen
import androidx.lifecycle.Observer
import app.search.ErrorPresenter
import events.AnalyticsEventBuilder
import javax.inject.Provider
import app.keyboard.ui2.ToolbarButton

class SettingsPresenter(
    private val viewProvider: Provider<SettingsContract.View>,
    private val simpleErrorPresenter: ErrorPresenter,
    private val analytics: AnalyticsBackend,
    private val modelProvider: Provider<SettingsContract.Model>
) : SettingsContract.Presenter {

    /**
     * Set only through setButton; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var button: ToolbarButton
    /** The settings button, as the button-state observer (ButtonStateObserver) reads it. */
    fun getButton(): ToolbarButton = button
    @JvmField var model: SettingsContract.Model? = null
    /** The error presenter, under the name the settings' shared observer (SettingsCallback kind 0) reports by. */
    @JvmField val errorReporter: ErrorPresenter = simpleErrorPresenter
    @JvmField var view: SettingsContract.View? = null

    // invalidate button when title changes
    private val titleObserver = Observer<String> {
        button.requestInvalidate(it)
        button.requestNotifyChanged()
    }

    // disable button when state is invalid
    private val validationObserver = Observer<Any?> {
        // Saving is allowed only while the status value is a SettingsStatus.Valid; a null model or
        // status gives false.
        val canSave = model?.status?.value is SettingsStatus.Valid
        model?.title
            ?.value
            ?.let(button::requestInvalidate)
        button.isEnabled = canSave
        // The toolbar's back button runs the open sub-page's back action.
        button.backAction = model?.status?.value as? SettingsStatus.Valid
        button.onLongClickListener = button.backAction
        button.hasBackButton = canSave
        button.notifyChanged()
    }

    // refresh when new state is available
    private val stateObserver = Observer<Any?> {
        // Any toggle change re-sends the whole settings list; a null model sends an empty list.
        view?.showItems(items = model?.settings.orEmpty())
    }

    // show and hide loading for view
    private val loadingObserver = Observer<Any?> {
        view?.run {
            // Only a Boolean true shows loading; false, null or any other value hides it.
            if (it == true) showLoading() else hideLoading()
        }
    }

    override val analyticsScreen: AnalyticsScreen
        get() = AnalyticsScreen.SETTINGS

    override fun setButton(button: ToolbarButton) {
        this.button = button
    }

    override fun onRelease() {
        val screen = AnalyticsScreen.SETTINGS
        val event = AnalyticsEventBuilder.createEvent(screen, "screen", "ui_screen_shown", 4)
        event.addParam("name", screen.name)
        screen.type?.let { event.addParam("type", it) }
        analytics.logEvent(event)

        button.isEnabled = true
        model = modelProvider.get()
        val view = viewProvider.get()
        view.setPresenter(this)
        view.showLoading()
        this.view = view
        model?.settings?.let { view.showItems(items = it) }
        view.hideLoading()

        // observeForever is not tied to a lifecycle, so these observers stay registered until
        // onPress removes them, and until then the model's LiveData keeps this presenter
        // reachable.
        model?.title?.observeForever(titleObserver)
        model?.status?.observeForever(validationObserver)
        model?.toggleState?.observeForever(stateObserver)
        model?.loadingState?.observeForever(loadingObserver)
    }

    override fun onPress() {
        view?.clearView()
        button.isEnabled = false
        model?.title?.removeObserver(titleObserver)
        model?.status?.removeObserver(validationObserver)
        model?.toggleState?.removeObserver(stateObserver)
        model?.loadingState?.removeObserver(loadingObserver)
        button.apply {
            onLongClickListener = null
            hasBackButton = false
            notifyChanged()
        }
        model = null
        view = null
    }
}
