/*
 * Shows the keyboard-switch step of activation, logs that the screen was shown, and moves the flow
 * to another step when the input method state allows it. Both onResume and regained window focus
 * read ActivationLauncher.activationState and settings.isActivationCompleted to choose a step on
 * presenter.navigator. presenter must be assigned before onViewCreated, which reads it. The focus
 * listener is added in onViewCreated and removed in onDestroyView, so it lives only as long as the
 * view.
 */
package activation

import analytics.AnalyticsScreen
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import app.activation.ActivationLauncher
import app.activation3.ClickDispatcher
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaActivationSwitchKeyboardFragmentBinding
import com.jalbedor.keyboard.R
import di.ActivationAwareFragment

class ActivationSwitchFragment : Fragment(), ActivationAwareFragment, ViewTreeObserver.OnWindowFocusChangeListener {

    lateinit var presenter: ActivationPresenter
    lateinit var binding: MochaActivationSwitchKeyboardFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = MochaActivationSwitchKeyboardFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        view?.viewTreeObserver?.removeOnWindowFocusChangeListener(this)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        val activationState = ActivationLauncher.activationState
        val enabled = activationState.isInputMethodEnabled()
        val navigator = presenter.navigator
        // Enabled and completed goes to step two, and enabled but not completed goes to step
        // three. Neither enabled nor selected goes to step one. Selected but not enabled leaves
        // the current page as it is.
        if (enabled && presenter.settings.isActivationCompleted(null)) {
            navigator.showStepTwo()
        } else if (activationState.isInputMethodEnabled()) {
            navigator.showStepThree()
        } else if (!activationState.isInputMethodSelected()) {
            navigator.showStepOne()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val screen = AnalyticsScreen.CHOOSE_KEYBOARD
        val event = events.AnalyticsEventBuilder.create(screen, "screen", "ui_screen_shown", 4)
        event.addProperty("name", screen.screenName)
        val screenType = screen.screenType
        if (screenType != null) {
            event.addProperty("type", screenType)
        }
        presenter.analytics.logEvent(event)

        binding.switchButton.setOnClickListener(ClickDispatcher(this, 1))

        val keyboardName = getString(R.string.mocha_keyboard_name)

        // Text is filled in only when the layout leaves it empty, so text set in the layout wins.
        if (binding.switchKeyboardText.text.isEmpty()) {
            binding.switchKeyboardText.text = getString(R.string.mocha_activation_switch, keyboardName)
        }

        if (binding.title.text.isEmpty()) {
            binding.title.text = getString(R.string.mocha_activation_switch_title, keyboardName)
        }

        view.viewTreeObserver.addOnWindowFocusChangeListener(this)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            // Focus returning while the input method is still not enabled changes nothing.
            if (ActivationLauncher.activationState.isInputMethodEnabled()) {
                val completed = presenter.settings.isActivationCompleted(null)
                val navigator = presenter.navigator
                if (completed) {
                    navigator.showStepTwo()
                } else {
                    // On the first focus with the input method enabled, the onboarding preferences
                    // record activation_completed before step three is shown.
                    presenter.store.preferences.edit().putBoolean("activation_completed", true).apply()
                    navigator.showStepThree()
                }
            }
        }
    }

    companion object {
        const val DEFAULT_STATE: Int = 0
    }
}
