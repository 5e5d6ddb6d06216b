package app.chat

import app.analytics.AnalyticsTracker
import app.repository.GarmeRiaChatModel
import app.repository.GarmeRiaRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/** The assistant chat screen's view model: [ChatViewModel], under the name the screen's steps use. */
typealias GarmeRiaScreenViewModel = ChatViewModel

/** The forms the screen's steps read [ChatViewModel]'s members under. */
internal val ChatViewModel.chatRepository: GarmeRiaRepository get() = repository

internal val ChatViewModel.scope: CoroutineScope get() = viewModelScope

internal val ChatViewModel.dispatcher: CoroutineDispatcher get() = mainDispatcher

internal val ChatViewModel.tracker: AnalyticsTracker get() = analytics

/** Recomputes the clear-history button from the current entries. */
internal suspend fun ChatViewModel.refreshClearChatButtonState() = updateChatState()

/** [GarmeRiaChatModel.updateChat] with the argument names the list steps pass. */
internal suspend fun GarmeRiaChatModel.updateChat(
    typing: Boolean,
    replaceMessage: (List<ChatItem>) -> List<ChatItem>,
) = updateChat(emitTopicItemIfTopicChanges = typing, transform = replaceMessage)
