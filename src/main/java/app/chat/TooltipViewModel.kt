/*
 * Drives the tooltip screen. It fetches messages for a prompt from the repository, shows a loading
 * entry while it waits, and derives error state from the rate limiter. uiState is the screen
 * state, and state is a HintStateStore built over that same flow, which receives the loading entry
 * and the results. A failed fetch is kept as taskToReattempt, and updateErrorState replays it when
 * chat availability returns after being lost.
 */
package app.chat

import android.content.ClipboardManager
import app.analytics.Analytics
import app.repository.Origin
import app.repository.HintStateStore
import app.repository.GarmeRiaRateLimiter as ChatRateLimiter
import app.repository.GarmeRiaTooltipsRepository as TooltipsRepository
import ads.CompanionAd
import assist.AssistPrompt
import data.messages.ChatTopic
import app.keyboard.ui2.KeyboardEditor
import app.keyboard.ui2.Navigator
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import storage.LocalStorage
import app.chat.GarmeRiaScreenState as ChatScreenState

internal class TooltipViewModel(
    mainDispatcher: CoroutineDispatcher,
    defaultDispatcher: CoroutineDispatcher,
    val repository: TooltipsRepository,
    private val rateLimiter: ChatRateLimiter,
    val localStorage: LocalStorage,
    val navigator: Navigator,
    val editor: KeyboardEditor,
    val clipboardManager: ClipboardManager?,
    val analytics: Analytics,
) {
    val scope = CoroutineScope(mainDispatcher + CompanionAd.job())
    private val uiState = MutableStateFlow(ChatScreenState())
    val state = HintStateStore(uiState)
    private val defaultDispatcher = defaultDispatcher
    val mainDispatcher = mainDispatcher

    /**
     * This stays empty until a fetch fails; updateErrorState runs it when chat becomes available
     * again.
     */
    private var taskToReattempt: suspend () -> Unit = {}

    /** Fetches messages from the API; on failure the fetch is kept for a later retry. */
    suspend fun fetchMessages(prompt: AssistPrompt) {
        // It is cleared first so that an older retry cannot run while this fetch is in flight or
        // after it succeeds.
        taskToReattempt = {}
        setLoading(true)
        val result = repository.executeTooltipTask(prompt)
        // setLoading(false) runs before state.update, so the store is cleared before the new
        // messages are added.
        result.onSuccess { messages ->
            setLoading(false)
            this@TooltipViewModel.state.update(messages)
            updateErrorState(lastQueryFailed = false)
        }.onFailure { error ->
            setLoading(false)
            CompanionAd.logger().d(error, "Failed to fetch messages from API.")
            updateErrorState(lastQueryFailed = true)
            // The task captures this same prompt, so a retry repeats exactly this request.
            taskToReattempt = { fetchMessages(prompt) }
        }
    }

    fun setLoading(loading: Boolean) {
        if (loading) {
            // ChatTopic.create gets Int.MIN_VALUE, the value MessageItem.isLoading compares
            // message.id against.
            this@TooltipViewModel.state.update(ChatTopic.create("", Int.MIN_VALUE, ""))
        } else {
            this@TooltipViewModel.state.clear()
        }
        // Submitting stays disabled while loading is in progress.
        uiState.update { it.copy(submitEnabled = !loading) }
    }

    suspend fun updateErrorState(lastQueryFailed: Boolean?) {
        val error =
            when (rateLimiter.checkChatAvailability()) {
                Origin.Local -> null
                Origin.Remote -> ChatScreenState.ErrorState.ErrorUnavailability.NO_INTERNET
                is Origin.Cached -> ChatScreenState.ErrorState.ErrorUnavailability.SESSION_LIMIT
            }
        // A retry runs only when the state before this update was unavailable and the new error is
        // null, for example NO_INTERNET followed by Local. The replayed fetch clears
        // taskToReattempt before it calls back here, so the nested check runs only the empty task.
        if (uiState.value.error.unavailability != null && error == null) {
            taskToReattempt()
        }

        uiState.update {
            it.copy(
                error = it.error.copy(
                    lastQueryFailed = lastQueryFailed ?: it.error.lastQueryFailed,
                    unavailability = error,
                ),
            )
        }
    }
}
