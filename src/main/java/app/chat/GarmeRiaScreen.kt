/*
 * Builds the assistant chat view over the keys on each onRelease and takes it down on onPress,
 * with onShow and onHide routed to the same pair. Each opening inflates a new binding and starts a
 * new coroutine scope. It wires the list, input field and clear button to launch view-model steps
 * in that scope, and collects the view model's state and events into the screen until onPress
 * cancels the scope. The adapter, layout manager and clipboard belong to the screen object and
 * outlive each binding.
 */
package app.chat

import analytics.AnalyticsScreen
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import app.keyboard.ui2.KeyboardEditor
import app.keyboard.ui2.KeyboardViews
import app.keyboard.ui2.Navigator
import app.keyboard.ui2.ToolbarHandler
import app.util.LinkOpener
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaGarmeRiaViewBinding
import jalbedor.chat.ChatAdapter
import jalbedor.chat.SpacingDecoration
import keyboard.expand.ExpandButtonColors
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The assistant's chat screen, opened over the keys from the toolbar's assistant button: the
 * history list, the input field the keyboard types into, the clear-history button and the error
 * bars, bound to [ChatViewModel]'s state ([StateHandlerRef]) and events ([ScreenEventHandler]).
 * Like the tooltip screen, onRelease builds and shows it and onPress takes it down.
 */
class GarmeRiaScreen(
    private val mainDispatcher: CoroutineDispatcher,
    linkNavigator: LinkOpener,
    @JvmField val navigator: Navigator,
    val viewsHandler: KeyboardViews,
    val viewModel: ChatViewModel,
    val editor: KeyboardEditor,
    val styles: ExpandButtonColors,
    val context: Context,
) : ToolbarHandler {

    /**
     * Assigned only in onRelease; onPress touches it only while open is set, so it is not read
     * before the first opening.
     */
    lateinit var binding: MochaGarmeRiaViewBinding

    /**
     * Replaced in onRelease, because a scope cancelled by onPress cannot launch again; the
     * listeners read this property when they fire, so they launch into the current opening's
     * scope.
     */
    private var scope = CoroutineScope(mainDispatcher + SupervisorJob())

    /** Whether the screen is shown (between onRelease and onPress). */
    private var open = false

    val clipboard: ClipboardManager? = context.getSystemService(ClipboardManager::class.java)

    val layoutManager = LinearLayoutManager(context)

    /**
     * One adapter for the life of the screen object: each new binding's list is handed it, and
     * onPress detaches it again.
     */
    internal val adapter = ChatAdapter(
        styles,
        linkNavigator,
        onRecomposeClicked = RecomposeClickedFunction(viewModel),
        onEntryClicked = CopyEntryAction(this),
        onEntryLongClicked = PasteAboveAction(this),
        onTextSelectorAction = TextSelectorActionRef(viewModel),
        onHintChanged = HintChangedRef(viewModel),
        scrollToBottom = ChatListUpdatedRef(viewModel),
        hintState = null,
    )

    override val analyticsScreen: AnalyticsScreen? get() = AnalyticsScreen.OPENAI

    override fun onShow() = onRelease()

    override fun onHide() = onPress()

    override fun onRelease() {
        val binding = MochaGarmeRiaViewBinding.inflate(LayoutInflater.from(context))
        this.binding = binding
        open = true
        scope = CoroutineScope(mainDispatcher + SupervisorJob())
        val colors = styles.colorScheme
        binding.root.setBackgroundColor(colors.keyboardBackgroundColor)
        binding.inputField.setTextColor(colors.keyboardTextColor)
        binding.charCounter.setTextColor(colors.keyboardTextColor)
        binding.clearChat.setTextColor(colors.toolbarActiveItemColor)
        binding.list.apply {
            viewsHandler = this@GarmeRiaScreen.viewsHandler
            onMaxExpand = { scope.launch { ListExpandedCoroutine(viewModel)() } }
            onCollapsed = { scope.launch { ListCollapsedCoroutine(viewModel)() } }
            addItemDecoration(SpacingDecoration(context, 2))
            layoutManager = this@GarmeRiaScreen.layoutManager
            adapter = this@GarmeRiaScreen.adapter
        }
        binding.inputField.setOnFocusChangeListener { _, hasFocus ->
            scope.launch { InputFocusChangeJob(viewModel, hasFocus).run() }
        }
        // Only the send and done actions submit; returning false for any other action leaves it to
        // the field's usual handling.
        binding.inputField.setOnEditorActionListener { field, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_SEND && actionId != EditorInfo.IME_ACTION_DONE) {
                return@setOnEditorActionListener false
            }
            // Read before launching, so the submit gets what the field held when the key was
            // pressed.
            val text = field.text.toString()
            scope.launch { SubmitCoroutine(text, viewModel)() }
            true
        }
        binding.clearChat.setOnClickListener {
            // The click goes into the view model's own event flow, so the ScreenEventHandler
            // collector below handles it like any other event.
            scope.launch { viewModel.uiEvents.emit(ChatAction.ReportAction) }
        }

        viewModel.uiState.onEach(StateHandlerRef(this)).launchIn(scope)
        val events = ScreenEventHandler(this)
        // Each action and the collector's continuation go to the handler; if it returns
        // COROUTINE_SUSPENDED, the collector waits until the handler resumes that continuation,
        // otherwise it goes on at once.
        viewModel.uiEvents
            .onEach { action -> suspendCoroutineUninterceptedOrReturn<Unit> { events(action, it) } }
            .launchIn(scope)

        viewsHandler.showView(binding.root)
        viewModel.clearChatAvailable = true
        viewModel.initialized = true
        scope.launch { StartCoroutine2(viewModel)() }
        // The launched coroutine's own scope is passed in, so work started there belongs to this
        // opening and is cancelled with the screen scope.
        scope.launch { PeriodicRefreshCoroutine(viewModel)(this) }
    }

    /** Closes the dialog shown over the screen (the clear-history confirmation). */
    fun dismissDialog() = viewsHandler.detachFullScreenView()

    /** The screen's dialog layer, as the clear-history confirmation's click reads it. */
    val viewsManager = DialogLayer()

    /**
     * Inner, so it reaches this screen's viewsHandler through dismissDialog.
     */
    inner class DialogLayer {
        /** The confirmation goes away before the history is cleared. */
        fun unsubscribeObservers() = dismissDialog()
    }

    override fun onPress() {
        // A second call does nothing, and a call before any onRelease never reaches the
        // uninitialised binding.
        if (!open) return
        open = false
        // Stops both collectors and every job launched for this opening.
        scope.cancel()
        // Detached so the discarded binding's list lets go of the shared adapter before the next
        // opening attaches it to a new list.
        binding.list.adapter = null
        editor.clear()
        viewsHandler.closeScreen()
        viewModel.initialized = false
    }
}
