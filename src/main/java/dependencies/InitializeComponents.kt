package dependencies

import app.keyboard.ui2.KeyboardComponent
import injection.SdkComponent
import kotlinx.coroutines.withContext

/**
 * Run once when the keyboard is created: loads the theme's attributes off the main thread, so the
 * first input view finds them ready.
 */
suspend fun initializeComponents(@Suppress("UNUSED_PARAMETER") keyboard: KeyboardComponent) {
    val container = SdkComponent.component
    withContext(container.sdkComponentImpl.dispatcherProvider.get()) {
        container.themeManager().reload()
    }
}
