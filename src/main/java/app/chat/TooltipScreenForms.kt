package app.chat

import android.view.View
import app.keyboard.ui2.KeyboardEditor
import app.keyboard.ui2.KeyboardViews
import app.keyboard.ui2.Navigator
import app.repository.GarmeRiaTooltipsRepository
import app.repository.TopicModel
import app.util.LinkOpener
import assist.AssistPrompt
import jalbedor.chat.ChatAdapter
import keyboard.expand.ExpandButtonColors
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/*
 * The forms the tooltip screen (GarmeRiaScreenView) reads its view model, the keyboard and the
 * adapter by.
 */

internal val TooltipViewModel.dispatcher: CoroutineDispatcher get() = mainDispatcher

/** Where the tooltip's refresh loop runs. */
internal val TooltipViewModel.ioDispatcher: CoroutineDispatcher get() = Dispatchers.IO

internal val TooltipViewModel.clipboard get() = clipboardManager

/** The app's field, where a result is pasted. */
internal val TooltipViewModel.inputEditor: KeyboardEditor get() = editor

/** Closes the tooltip screen (back to the keys). */
internal val TooltipViewModel.tooltipController: Navigator get() = navigator

/** The tooltip's topic: released (a new one starts) when the screen closes. */
internal val GarmeRiaTooltipsRepository.session: TopicModel get() = topicModel

internal fun TopicModel.release() = reset()

/** Inserts the text at the cursor of the app's field. */
internal fun KeyboardEditor.insertText(text: String) = appendText(text)

/** Shows the tooltip screen over the keyboard and its toolbar. */
internal fun KeyboardViews.attach(view: View) = showView(view)

/** Takes the tooltip screen away. */
internal fun KeyboardViews.hide() = closeScreen()

/** The screen type sent with the tooltip's events: the prompt's action. */
internal val AssistPrompt.screenType: String get() = action

/** The tooltip screen's adapter, with its callbacks under the screen's names. */
internal fun ChatAdapter(
    styles: ExpandButtonColors,
    linkNavigator: LinkOpener,
    onRetry: () -> Unit,
    onCopy: (ChatItem) -> Unit,
    onPasteAbove: (ChatItem) -> Unit,
    onHide: (TextSelectionAction) -> Unit,
    onScrollToPasted: (String) -> Unit,
    onGeneratingStateChanged: () -> Unit,
    tooltipTask: AssistPrompt?,
): ChatAdapter = ChatAdapter(
    styles = styles,
    linkNavigator = linkNavigator,
    onRecomposeClicked = onRetry,
    onEntryClicked = onCopy,
    onEntryLongClicked = onPasteAbove,
    onTextSelectorAction = onHide,
    onHintChanged = onScrollToPasted,
    scrollToBottom = onGeneratingStateChanged,
    hintState = tooltipTask,
)

/** The tooltip screen's retry: the task is asked again. */
internal class TooltipRetryTask(
    private val viewModel: TooltipViewModel,
    private val prompt: AssistPrompt,
    @Suppress("unused") private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = RetryClickCoroutine(viewModel, prompt).retry()
}

/** The tooltip screen's start: the task's placeholder, then its result. */
internal class TooltipStartTask(
    private val viewModel: TooltipViewModel,
    private val prompt: AssistPrompt,
    @Suppress("unused") private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = StartCoroutine(viewModel, prompt).start()
}

/** The tooltip screen's refresh of the offline and rate-limit state, once a second. */
internal class TooltipObserveTask(
    private val viewModel: TooltipViewModel,
    @Suppress("unused") private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = TooltipOnStartAction(viewModel).invoke(scope)
}

/**
 * Shows the tooltip's state: its messages, the top error (a failed request or no connection) and
 * the rate-limit bar.
 */
internal class TooltipStateHandlerRef(
    private val screen: GarmeRiaScreenView,
) : suspend (GarmeRiaScreenState) -> Unit {
    override suspend fun invoke(state: GarmeRiaScreenState) {
        screen.adapter.submitEntries(state.entries)
        val binding = screen.binding ?: return
        val unavailability = state.error.unavailability
        val noInternet = unavailability == GarmeRiaScreenState.ErrorState.ErrorUnavailability.NO_INTERNET
        val topError = noInternet || state.error.lastQueryFailed
        binding.topError.visibility = if (topError) View.VISIBLE else View.GONE
        binding.topErrorText.setText(
            if (noInternet) com.jalbedor.keyboard.R.string.jalbedor_text_error_connection
            else com.jalbedor.keyboard.R.string.jalbedor_text_error_generic
        )
        val limited = unavailability == GarmeRiaScreenState.ErrorState.ErrorUnavailability.SESSION_LIMIT
        binding.rateLimitBinding.root.visibility = if (limited) View.VISIBLE else View.GONE
    }
}
