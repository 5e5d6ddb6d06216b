/*
 * Applies settings through an activation callback. defaultState is built from the callback
 * registry and throws IllegalStateException if createState returns null.
 */
package app.keyboard.setup

import app.activation.ActivationCallback
import app.activation2.ActivationCallbackRegistry
import app.util.CollectionUtils2

interface SettingsApplier {

    companion object {

        val defaultState = checkNotNull(
            CollectionUtils2.createState(ActivationCallbackRegistry)
        )

    }

    fun applySettings(callback: ActivationCallback)

}
