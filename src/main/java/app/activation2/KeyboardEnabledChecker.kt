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
   * Queries the input method service again on every call.
   */
  fun isInputMethodEnabled(): Boolean =
    UncachedInputMethodManagerUtils.isImeEnabled(context, inputMethodManager)

  /** This keyboard is the current input method. */
  fun isInputMethodSelected(): Boolean = UncachedInputMethodManagerUtils.isImeCurrent(context)

  // The names the activation pages, the launcher and the reminder worker use.
  fun isEnabled(): Boolean = isInputMethodEnabled()
  fun isKeyboardEnabled(): Boolean = isInputMethodEnabled()
  fun isSelected(): Boolean = isInputMethodSelected()
  fun isKeyboardSelected(): Boolean = isInputMethodSelected()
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
