/*
 * Routes one click listener to one of six behaviours, chosen by the integer action. Each behaviour
 * expects a different concrete type behind target. Each branch casts target (and for action 2 the
 * view's tag) to its type, so a mismatched target and action pair fails with ClassCastException
 * only when the view is clicked. Actions 3 and 4 hand their work to a task or coroutine instead of
 * finishing it inside onClick.
 */
package app.activation3

import android.view.View
import analytics.AnalyticsEvent
import analytics.AnalyticsScreen
import activation.ActivationSwitchFragment
import app.di2.AppDependencies
import app.chat.GarmeRiaScreen
import app.emoji.EmojiSectionAdapter
import assist.AssistPrompt
import com.qualeren.sdk.search.internal.viewholder.SearchBrandViewHolder
import com.jalbedor.garmeria.tooltips.GarmeRiaTooltipToolbarView
import keyboardswitch.KeyboardSwitcher
import kotlinx.coroutines.launch
import catalog.SelectableItem as VibesSectionView

/**
 * Dispatches a click to one of several distinct view types based on [action].
 */
class ClickDispatcher(val target: Any, val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        // Action 0 is what CollectDataFragment passes as DEFAULT_TYPE; every value above 4 and any
        // negative value falls through to the else branch.
        when (action) {
            0 -> {
                val fragment = target as CollectDataFragment
                // onRefuse returns Unit, so the elvis fallback runs only when no listener is set,
                // never in addition to it.
                fragment.listener?.let {
                    it.onRefuse()
                } ?: fragment.presenter.a(true)
            }
            1 -> {
                val fragment = target as ActivationSwitchFragment
                val presenter = fragment.presenter
                presenter.analytics.logEvent(
                    AnalyticsEvent.create("switch_keyboard", AnalyticsScreen.ACTIVATION_SWITCH)
                )
                (AppDependencies.Holder.component.keyboardSwitcherProvider.get() as KeyboardSwitcher)
                    .switchKeyboard()
            }
            2 -> {
                val adapter = target as EmojiSectionAdapter
                // The clicked view must carry its section as its tag, and the adapter receives
                // that tag rather than the view.
                val section = v.tag as VibesSectionView
                adapter.onItemClickListener(section)
            }
            3 -> {
                val holder = target as SearchBrandViewHolder
                val brand = holder.brand
                // A holder with no brand ignores the click; brand, position and keywords are read
                // now, so the task gets their click-time values.
                if (brand != null) {
                    val viewModel = holder.viewModel
                    val position = holder.position()
                    val keywords = holder.keywords
                    viewModel.launchTask {
                        viewModel.requestClickOnBrand(brand, position, keywords)
                    }
                }
            }
            4 -> {
                val garmeRiaScreenView = target as GarmeRiaScreen
                garmeRiaScreenView.viewsManager.unsubscribeObservers()
                val viewModel = garmeRiaScreenView.viewModel
                val sessionId = viewModel.sessionStore.session.currentSessionId()
                val event = AnalyticsEvent("openai_button_tapped", 4)
                event.addParam("name", "clearchat")
                event.addParam("screen_name", AnalyticsScreen.JALBEDOR_TEXT_CHAT.screenName)
                event.addParam("session_id", sessionId)
                viewModel.analyticsTracker.track(event)
                viewModel.coroutineScope.launch {
                    viewModel.clearChatHistory()
                }
            }
            else -> {
                val textToolbarView = target as GarmeRiaTooltipToolbarView
                val tooltipPresenter = textToolbarView.presenter
                // Removing the pending hidePopupWindowCallback stops the handler from running it
                // later, and the current text is then copied as a String for the spellcheck
                // prompt.
                textToolbarView.handler.removeCallbacks(textToolbarView.hidePopupWindowCallback)
                val text = tooltipPresenter.textController.currentText().toString()
                tooltipPresenter.sendPromptUseCase(AssistPrompt.SpellcheckPrompt(text))
            }
        }
    }
}
