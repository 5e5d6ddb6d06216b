package keyboardswitch

import android.content.Context
import app.activation2.InputMethodActivator

/** The activation switch page's "switch keyboard": opens the system's input method picker. */
class KeyboardSwitcher(context: Context) {
    private val activator = InputMethodActivator(context)

    fun switchKeyboard() = activator.detach()
}
