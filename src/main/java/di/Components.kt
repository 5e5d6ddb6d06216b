package di

import android.content.Context
import app.activation.ActivationLauncher
import app.keyboard.setup.AppComponent

/**
 * The process-wide components a worker built by WorkManager (the activation reminder) reads:
 * [coreComponent] answers from the app's core component set up at start.
 */
object Components {
    val component: Components get() = this

    val coreComponent: CoreComponent get() = CoreComponent

    object CoreComponent {
        fun activationExtensions(): ActivationLauncher = AppComponent.Holder.instance.getAccountManager()

        val context: Context get() = AppComponent.Holder.instance.getContext()
    }
}
