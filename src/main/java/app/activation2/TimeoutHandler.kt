package app.activation2

import callback.ActivationCallbackWrapper
import com.qualeren.keyboard.framework.activation.internal.ActivationActivity

/**
 * The handler InputMethodActivator leaves pending while the system input method settings are open:
 * it polls until the keyboard is enabled, then brings the activation activity back and runs
 * [dispatcher] (InputMethodRetryHandler's behaviour).
 */
class TimeoutHandler(
  context: ActivationActivity,
  dispatcher: ActivationCallbackWrapper?,
) : InputMethodRetryHandler(context, dispatcher) {

  /** Delay of the first check after the settings open. */
  val timeoutMillis: Long
    get() = initialDelayMs.toLong()
}
