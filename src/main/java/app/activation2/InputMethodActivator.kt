package app.activation2

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.inputmethod.InputMethodManager
import app.activation.ActivationHost
import app.keyboard.setup.SettingsApplier
import callback.ActivationCallbackWrapper
import com.bumptech.glide.util.Util
import com.qualeren.keyboard.framework.activation.internal.ActivationActivity

/**
 * Launches the input method settings screen.
 */
internal class InputMethodActivator(
  val context: Context,
) : ActivationHost {

  var timeoutHandler: TimeoutHandler? = null

  /**
   * Restarts the timeout handler and opens the input method settings.
   */
  override fun attach(
    activity: ActivationActivity,
    callback: (() -> Unit)?,
  ) {
    // Fails unless called on the main thread.
    Util.assertMainThread()

    // Cancels the timeout left by a previous attach, so at most one is pending.
    timeoutHandler?.removeMessages(0)
    timeoutHandler = TimeoutHandler(
      context = activity,
      dispatcher = callback?.let { ActivationCallbackWrapper(it, 5) },
    ).apply {
      // Message 0 is the same value removeMessages uses above, so the next attach can cancel it.
      sendMessageDelayed(obtainMessage(0), timeoutMillis)
    }

    // The flow's next step runs once, when the activity comes back (ActivationActivity.onResume).
    callback?.let { next -> SettingsApplier.defaultState.applySettings { ActivationCallbackRegistry.callback = null; next() } }

    activity.startActivity(
      Intent().apply {
        action = Settings.ACTION_INPUT_METHOD_SETTINGS
        addCategory(Intent.CATEGORY_DEFAULT)
      }
    )
  }

  /**
   * Opens the input method picker.
   */
  override fun detach() {
    // Uses the constructor's context, not the activity given to attach.
    val systemService = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    systemService.showInputMethodPicker()
  }
}
