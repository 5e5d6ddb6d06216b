package app.activation

import android.app.Activity

/**
 * Configuration for the keyboard activation flow.
 *
 * @param timeout Optional timeout for the activation.
 * @param onResult Called with the activation activity.
 */
class ActivationConfig(
  val timeout: Long?,
  val onResult: (Activity) -> Unit) {
  /**
   * Activity class to launch for activation; when null, the default activation activity is used.
   */
  val activityClass: Class<out Activity>? = null

  /** The benefit slides' auto-advance delay (the timeout, in ms). */
  val timeoutMillis: Long? get() = timeout
}
