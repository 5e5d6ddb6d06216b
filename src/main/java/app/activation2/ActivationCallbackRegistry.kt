/*
 * Keeps the callback last passed to applySettings in one shared field others may clear.
 */
package app.activation2

import app.activation.ActivationCallback
import app.keyboard.setup.SettingsApplier

internal object ActivationCallbackRegistry : SettingsApplier {
  var callback: (() -> Unit)? = null

  override fun applySettings(callback: ActivationCallback) {
    this.callback = callback
  }
}
