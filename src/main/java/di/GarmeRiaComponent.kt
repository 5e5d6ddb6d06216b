package di

import android.view.View
import app.chat.ChatViewModel
import app.keyboard.setup.AppComponent
import app.keyboard.ui2.KeyboardComponent
import javax.inject.Provider
import keyboard.expand.ExpandButtonColors
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The assistant's component for one keyboard (GarmeRiaComponentImpl, kept in
 * SharedUtils.garmeRiaComponent): what the assistant button and the chat screen are built from.
 */
interface GarmeRiaComponent {
    val appComponent: AppComponent
    val keyboardComponent: KeyboardComponent
    val chatViewModelProvider: Provider<ChatViewModel>
    val dispatcherProvider: Provider<CoroutineDispatcher>

    /** The keyboard's content view (its context is the keyboard's). */
    val view: View

    fun expandButtonColors(): ExpandButtonColors
}
