/*
 * Immutable chat screen state whose defaults describe an empty chat with no counter, hidden clear
 * button, no error and submit enabled.
 */
package app.chat

data class GarmeRiaScreenState(
    val entries: List<ChatItem> = emptyList(),
    val showCounter: Boolean = false,
    val counter: String = "",
    val clearChatButtonState: ClearChatButtonState = ClearChatButtonState.HiddenClearButton,
    val error: ErrorState = ErrorState(),
    val submitEnabled: Boolean = true,
) {

    /**
     * Only the visible variant carries an enabled flag; the hidden one has no data.
     */
    sealed interface ClearChatButtonState {
        object HiddenClearButton : ClearChatButtonState
        data class VisibleClearButton(val enabled: Boolean) : ClearChatButtonState
    }

    /**
     * A null unavailability means no unavailability reason is set.
     */
    data class ErrorState(
        val lastQueryFailed: Boolean = false,
        val unavailability: ErrorUnavailability? = null,
    ) {

        enum class ErrorUnavailability {
            NO_INTERNET,
            SESSION_LIMIT
        }
    }
}
