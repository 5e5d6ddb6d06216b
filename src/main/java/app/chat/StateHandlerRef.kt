/*
 * Renders one GarmeRiaScreenState onto the screen. It submits the entries to the adapter, then
 * sets the counter, the clear-chat button, the top and bottom errors and the input from that
 * state. screen.binding must be non-null, or the !! throws.
 */
package app.chat

import android.view.View
import app.chat.GarmeRiaScreenState.ErrorState.ErrorUnavailability as Kind
import com.jalbedor.keyboard.R

class StateHandlerRef(
    val receiver: GarmeRiaScreen,
) : suspend (GarmeRiaScreenState) -> Unit {
    override suspend fun invoke(state: GarmeRiaScreenState) {
        val screen = receiver
        screen.adapter.submitEntries(state.entries)
        val binding = screen.binding!!
        val counter = binding.charCounter
        counter.text = state.counterText
        counter.visibility = if (state.showCounter) View.VISIBLE else View.GONE

        val clearChat = binding.clearChat
        val clearChatState = state.clearChat
        val clearChatShown = clearChatState is GarmeRiaScreenState.ClearChatButtonState.VisibleClearButton
        clearChat.visibility = if (clearChatShown) View.VISIBLE else View.GONE
        val shownState = if (clearChatShown) clearChatState as GarmeRiaScreenState.ClearChatButtonState.VisibleClearButton else null
        // The button is enabled only when it is visible and its state is enabled; a hidden button
        // is always disabled.
        clearChat.isEnabled = shownState != null && shownState.enabled

        val error = state.error
        // The top error shows for NO_INTERNET or for any failed error; NO_INTERNET gets the
        // connection message, and other failures get the generic one.
        val topErrorShown = error.kind == Kind.NO_INTERNET || error.isFailed
        val topError = screen.binding!!.topError
        topError.visibility = if (topErrorShown) View.VISIBLE else View.GONE
        val kind = error.kind
        if (topErrorShown) {
            screen.binding!!.topErrorText.setText(
                if (kind == Kind.NO_INTERNET) R.string.jalbedor_text_error_connection
                else R.string.jalbedor_text_error_generic
            )
        }

        // SESSION_LIMIT swaps the input for the bottom error, so exactly one of the two is
        // visible.
        val sessionLimit = kind == Kind.SESSION_LIMIT
        val errorBinding = screen.binding!!
        errorBinding.bottomError.visibility = if (sessionLimit) View.VISIBLE else View.GONE
        errorBinding.bottomErrorText.setText(R.string.jalbedor_text_error_unavailable)
        errorBinding.input.visibility = if (!sessionLimit) View.VISIBLE else View.GONE

        val editor = screen.editor
        // At the session limit, the editor is cleared before updateInput receives the new input
        // state.
        if (sessionLimit) {
            editor.clear()
        }
        editor.updateInput(10, state.inputState)
    }
}
