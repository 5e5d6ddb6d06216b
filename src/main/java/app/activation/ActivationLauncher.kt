/*
 * Starts the keyboard activation screen unless the keyboard already reports itself activated. The
 * activity class comes from the shared config when it names one, and the default activation
 * activity otherwise. The enabled-state checker is fetched from the dependency component on every
 * access rather than kept here.
 */
package app.activation

import android.app.Activity
import android.content.Intent
import app.activation2.KeyboardEnabledChecker
import app.di2.AppDependencies
import com.qualeren.keyboard.framework.activation.internal.ActivationActivity

object ActivationLauncher {
    /**
     * Global and mutable; when it is null, or its activityClass is null, activityClass falls back
     * to the default activity.
     */
    @JvmField var config: ActivationConfig? = null

    @JvmStatic
    val activationState: KeyboardEnabledChecker
        get() = AppDependencies.component.providesInputMethodActivationState()

    /** The keyboard's enabled/selected checks (activationState), as the new-content worker asks for them. */
    fun enabledChecker(): KeyboardEnabledChecker = activationState

    fun launchActivation() {
        // Does nothing when the keyboard is already enabled and picked.
        if (activationState.isActivated()) return
        val component = AppDependencies.component
        val launchIntent = Intent().apply {
            // The context comes from the component rather than from an Activity, and Android
            // requires this flag to start an activity from a non-Activity context.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            setClass(component.context, activityClass)
        }
        component.context.startActivity(launchIntent)
    }

    @JvmStatic
    val activityClass: Class<out Activity>
        get() {
            val activityClass = config?.activityClass
            if (activityClass != null) {
                return activityClass
            } else {
                return ActivationActivity::class.java
            }
        }

}
