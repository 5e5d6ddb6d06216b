/*
 * Launches HintChangedTask with the new hint on viewModelScope, using that scope's default
 * dispatcher.
 */
package app.chat

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class HintChangedRef(
    val receiver: ChatViewModel,
) : (String) -> Unit  {
    override fun invoke(hint: String) {
        receiver.viewModelScope.launch(block = HintChangedTask(receiver, hint, null))
    }
}
