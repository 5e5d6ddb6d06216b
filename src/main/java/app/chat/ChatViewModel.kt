/*
 * Holds the chat screen's state flow and one-shot event flow, and runs the send flow. sendMessage
 * checks the input, pending replies and availability, then saves the user message, shows a loading
 * entry, fetches bot replies and records success or failure. GarmeRiaChatModel edits the entry
 * list and calls back into buildClearChatButtonState, so the clear button follows loading and
 * repository permission. updateErrorState turns rate-limiter availability into the error state,
 * and onCleared cancels all work in viewModelScope.
 */
package app.chat

import app.analytics.AnalyticsTracker
import app.repository.ChatTrimmer
import app.repository.Origin
import app.repository.GarmeRiaChatModel
import app.repository.GarmeRiaRateLimiter
import app.repository.GarmeRiaRepository
import app.repository.TopicModel
import ads.CompanionAd as AppUtils
import androidx.lifecycle.ViewModel
import data.messages.ChatTopic
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

public class ChatViewModel(
    public val mainDispatcher: CoroutineDispatcher,
    public val defaultDispatcher: CoroutineDispatcher,
    public val repository: GarmeRiaRepository,
    public val rateLimiter: GarmeRiaRateLimiter,
    public val analytics: AnalyticsTracker,
    topicModel: TopicModel
) : ViewModel() {

    /**
     * The scope runs on the main dispatcher with its own job, and onCleared cancels it, which
     * stops any work still running there.
     */
    public val viewModelScope: CoroutineScope = CoroutineScope(mainDispatcher + AppUtils.newJob())

    override fun onCleared() {
        viewModelScope.cancel()
        super.onCleared()
    }

    public val uiState = MutableStateFlow(GarmeRiaScreenState())
    /**
     * With no collector an emit is dropped; with collectors, up to 10 events are buffered before
     * emit suspends.
     */
    public val uiEvents = MutableSharedFlow<ChatAction>(extraBufferCapacity = 10)

    val chatModel =
        GarmeRiaChatModel(uiState, uiEvents, topicModel) { buildClearChatButtonState(it) }

    public var initialized: Boolean = false
    /**
     * While false, the clear button stays hidden whatever the repository allows.
     */
    public var clearChatAvailable: Boolean = false

    /**
     * update may rerun its lambda if the state changes concurrently, so the repository check can
     * run more than once.
     */
    public suspend fun updateChatState() = uiState.update {
        it.copy(clearChatButtonState = buildClearChatButtonState(it.entries))
    }

    public suspend fun sendMessage(topic: String) {
        if (topic.isBlank()) {
            return
        }
        // A loading MessageItem means a reply is still pending, so a second send is ignored.
        if (uiState.value.entries.any { it is ChatItem.MessageItem && it.isLoading }) {
            return
        }
        // Only Origin.Local allows a send; Remote and Cached return without changing any state.
        if (rateLimiter.checkChatAvailability() != Origin.Local) {
            return
        }

        AppUtils.logger().log("sending request for:\n\t$topic")

        repository.saveUserMessage(topic)
            .onSuccess { chatModel.appendUserMessage(it) }
            .onFailure {
                AppUtils.logger().logError(it, "save failed")
                updateErrorState(true)
                return
            }
        // Loading starts after a successful save; a failed save shows the error and requests no
        // replies.
        setLoading(true)
        uiEvents.emit(ChatAction.CopyAction)
        repository.getBotResponses()
            .onSuccess {
                // Loading is cleared before the replies replace the messages, and the error flag
                // is reset only on success.
                setLoading(false)
                chatModel.setMessages(it)
                updateErrorState(false)
            }
            .onFailure {
                AppUtils.logger().logError(it, "request failed")
                setLoading(false)
                updateErrorState(true)
            }
    }

    /** The same members under the names the clear-history confirmation's click reads them by. */
    val sessionStore: GarmeRiaRepository get() = repository

    val analyticsTracker: AnalyticsTracker get() = analytics

    val coroutineScope: CoroutineScope get() = viewModelScope

    /** Clears the stored history and shows what is left (the confirmed clear-history dialog). */
    suspend fun clearChatHistory() = ClearChatHistoryConfirmJob(this).run()

    private suspend fun buildClearChatButtonState(chats: List<ChatItem>): GarmeRiaScreenState.ClearChatButtonState {
        if (!clearChatAvailable) {
            return GarmeRiaScreenState.ClearChatButtonState.HiddenClearButton
        }
        // The permission check runs on the repository's IO dispatcher rather than the caller's.
        if (!withContext(repository.ioDispatcher) { repository.canClearChatHistory() }) {
            return GarmeRiaScreenState.ClearChatButtonState.HiddenClearButton
        }
        // For example, entries holding one loading MessageItem give VisibleClearButton(false), and
        // entries with none give VisibleClearButton(true).
        val enabled = chats.none { it is ChatItem.MessageItem && it.isLoading }
        return GarmeRiaScreenState.ClearChatButtonState.VisibleClearButton(enabled)
    }

    internal suspend fun setLoading(isLoading: Boolean) {
        // true appends a placeholder entry built from empty strings, and false calls updateChat
        // with ChatTrimmer. Submit is enabled exactly when not loading.
        if (isLoading) {
            chatModel.appendUserMessage(ChatTopic.create("", Integer.MIN_VALUE, ""))
        } else {
            chatModel.updateChat(true, ChatTrimmer)
        }
        uiState.update { it.copy(submitEnabled = !isLoading) }
    }

    internal suspend fun updateErrorState(hasError: Boolean?) {
        // Local gives no unavailability, Remote gives NO_INTERNET and any Cached value gives
        // SESSION_LIMIT.
        val unavailability = when (rateLimiter.checkChatAvailability()) {
            Origin.Local -> null
            Origin.Remote -> GarmeRiaScreenState.ErrorState.ErrorUnavailability.NO_INTERNET
            is Origin.Cached -> GarmeRiaScreenState.ErrorState.ErrorUnavailability.SESSION_LIMIT
        }
        uiState.update {
            // Without an explicit value the previous failure flag is kept
            val lastQueryFailed = hasError ?: it.error.lastQueryFailed
            it.copy(error = GarmeRiaScreenState.ErrorState(lastQueryFailed, unavailability))
        }
    }

    internal companion object {
        /**
         * The static form of [sendMessage] that a [SubmitQueryContinuation] re-enters: a resumed
         * continuation (label flagged) gets the result of the step it waited for; a new call sends
         * [query].
         */
        fun submitQuery(viewModel: ChatViewModel, query: String?, completion: Continuation<Any?>): Any? {
            // The top bit of label marks a resumed call; subtracting Int.MIN_VALUE clears it
            // before the stored result is returned or thrown.
            if (completion is SubmitQueryContinuation && completion.label and Int.MIN_VALUE != 0) {
                completion.label -= Int.MIN_VALUE
                @Suppress("UNCHECKED_CAST")
                return (completion.result as Result<Any?>).getOrThrow()
            }
            // A null query becomes an empty string, which sendMessage treats as blank and ignores.
            val send: suspend () -> Unit = { viewModel.sendMessage(query.orEmpty()) }
            // Returns COROUTINE_SUSPENDED if the send suspends, and otherwise its result.
            return send.startCoroutineUninterceptedOrReturn(completion)
        }
    }
}
