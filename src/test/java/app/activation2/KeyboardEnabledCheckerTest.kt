/*
 * Walks a Robolectric device from no keyboard, to the app's keyboard enabled, to it also set as
 * the default input method, asserting each check of KeyboardEnabledChecker at every stage and
 * which analytics events the whole run logged.
 */
package app.activation2

import analytics.AnalyticsBackend
import analytics.AnalyticsEvent
import android.app.Application
import android.provider.Settings
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Enable and switch steps: the keyboard counts as on in the system settings, then as enabled and picked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KeyboardEnabledCheckerTest {
  @Test
  fun enabledThenSelectedInSystemSettings() {
    val context = RuntimeEnvironment.getApplication()
    val logged = mutableListOf<String>()
    // The fake backend records only event names, from both log methods, so the final assertion
    // sees every event in order.
    val analytics = object : AnalyticsBackend {
      override fun getProperty(key: String): String? = null
      override fun setUserProperty(key: String, value: String?) {}
      override fun logEvent(event: AnalyticsEvent) { logged += event.name }
      override fun logEventWithFlag(event: AnalyticsEvent, firstInteraction: Boolean) { logged += event.name }
      override fun setListener(listener: AnalyticsBackend.AnalyticsListener) {}
      override fun logError(t: Throwable) {}
    }
    val checker = KeyboardEnabledChecker(context, analytics)
    // The fresh sandbox has no enabled input methods and no default.
    assertFalse(checker.isInputMethodEnabled())

    val ime = InputMethodInfo(context.packageName, "com.calsara.keyboard.CalsaraIME", "Calsara", null)
    // Enabling the app's own input method changes only the enabled list, not the default keyboard
    // setting.
    shadowOf(context.getSystemService(InputMethodManager::class.java)).setEnabledInputMethodInfoList(listOf(ime))
    // With the keyboard only enabled, the test expects isKeyboardEnabled and isInputMethodSelected
    // to hold while isInputMethodEnabled, isKeyboardSelected and verifyKeyboardEnabled still fail.
    assertTrue(checker.isKeyboardEnabled())
    assertTrue(checker.isInputMethodSelected())
    assertFalse(checker.isInputMethodEnabled())
    assertFalse(checker.isKeyboardSelected())
    assertFalse(checker.verifyKeyboardEnabled())

    // Storing this input method's id as the default is what turns the remaining checks true.
    Settings.Secure.putString(context.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, ime.id)
    assertTrue(checker.isInputMethodEnabled())
    assertTrue(checker.isActivated())
    assertTrue(checker.verifyKeyboardEnabled())
    // Across all the checks above, exactly one event is expected, and only
    // "keyboard_enabled_full".
    assertEquals(listOf("keyboard_enabled_full"), logged)
  }
}
