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
   * A getter, so the input method service is queried again on every read.
   */
  val isInputMethodEnabled: Boolean
    get() = UncachedInputMethodManagerUtils.isImeEnabled(context, inputMethodManager)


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
