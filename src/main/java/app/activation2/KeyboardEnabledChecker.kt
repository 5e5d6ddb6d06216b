package app.activation2

import android.content.Context
import android.view.inputmethod.InputMethodManager
import analytics.AnalyticsBackend
import analytics.AnalyticsEvent
import com.qualeren.keyboard.inputmethod.latin.utils.UncachedInputMethodManagerUtils

class KeyboardEnabledChecker(
  val context: Context,
  val analytics: AnalyticsBackend,
) {
  val inputMethodManager =
    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

  /**
   * Enabled and picked: the switch page and the splash move on only then. Queries the input method
   * service again on every call.
   */
  fun isInputMethodEnabled(): Boolean = isKeyboardSelectedAndEnabled()

  /** Selected in the system's list of keyboards (turned on there), picked or not. */
  fun isInputMethodSelected(): Boolean = UncachedInputMethodManagerUtils.isImeEnabled(context, inputMethodManager)

  // The names the activation pages and the reminder worker use: on in the system settings, and
  // the current input method.
  fun isEnabled(): Boolean = UncachedInputMethodManagerUtils.isImeEnabled(context, inputMethodManager)
  fun isKeyboardEnabled(): Boolean = isEnabled()
  fun isSelected(): Boolean = UncachedInputMethodManagerUtils.isImeCurrent(context)
  fun isKeyboardSelected(): Boolean = isSelected()
  /** Enabled and selected: the launcher then opens the main app. */
  fun isActivated(): Boolean = isKeyboardSelectedAndEnabled()
  fun isKeyboardSelectedAndEnabled(): Boolean =
    UncachedInputMethodManagerUtils.isImeFullyEnabled(context, inputMethodManager)


  /**
   * Logs only when fully enabled; the Boolean is returned unchanged either way.
   */
  fun verifyKeyboardEnabled(): Boolean = UncachedInputMethodManagerUtils.isImeFullyEnabled(context, inputMethodManager).also {
    if (it) {
      analytics.logEventWithFlag(
        AnalyticsEvent(
          "keyboard_enabled_full",
          4
        ),
        true
      )
    }
  }
}
