/*
 * Builds and tears down the text tooltip chat screen inside the keyboard. onRelease, reached
 * through onShow, inflates the binding, styles it, attaches the list adapter, and collects
 * viewModel.state on this view's own scope. It then launches the start and observe tasks on the
 * view model's scope. onPress, reached through onHide, undoes this: it detaches animated holders,
 * stops list animations, hides the views, cancels both scopes, resets the state and releases the
 * repository session. The adapter callbacks log tap events tagged with the tooltip's screen type
 * and a session id.
 */
package app.chat

import android.content.ClipData
import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.activity.PillButtons
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaGarmeRiaViewBinding
import com.qualeren.sdk.internal.dpToPx
import com.jalbedor.keyboard.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.keyboard.ui2.KeyboardViews
import app.keyboard.ui2.ToolbarHandler
import app.util.LinkOpener
import assist.AssistPrompt
import jalbedor.animation.AnimatedViewHolder
import jalbedor.chat.ChatAdapter
import jalbedor.chat.SpacingDecoration
import analytics.AnalyticsEvent
import analytics.AnalyticsScreen
import analytics.AnalyticsSession
import di.providers.BackgroundStyles
import graphics.ColorMath
import keyboard.expand.ExpandButtonColors
import player.layoutInflater
import app.themes2.accent
import app.themes2.primaryText
import app.themes2.surface

internal class GarmeRiaScreenView(
  mainDispatcher: CoroutineDispatcher,
  linkNavigator: LinkOpener,
  val viewsHandler: KeyboardViews,
  val viewModel: TooltipViewModel,
  val styles: ExpandButtonColors,
  val context: Context,
  val tooltipTask: AssistPrompt,
  val analytics: AnalyticsSession,
) : ToolbarHandler {

  /**
   * Holds a value only between onRelease and onPress, so the adapter callbacks reach the list
   * through safe calls.
   */
  var binding: MochaGarmeRiaViewBinding? = null
  /**
   * With SupervisorJob, one failing child does not cancel the others; onPress cancels the whole
   * scope.
   */
  val scope = CoroutineScope(mainDispatcher + SupervisorJob())
  /**
   * The adapter is created once with the view and set on the list in onRelease; onPress sets the
   * list's adapter back to null.
   */
  val adapter =
    ChatAdapter(
      styles,
      linkNavigator,
      onRetry = {
        binding?.list?.let { list ->
          val layoutManager = list.layoutManager as? LinearLayoutManager
          // Turning off stack-from-end before a retry makes the list lay out from the top;
          // onGeneratingStateChanged turns it back on.
          layoutManager?.setStackFromEnd(false)
        }
        val event = AnalyticsEvent.buttonTapped("retry", AnalyticsScreen.JALBEDOR_TEXT_TOOLTIP)
        event.put("screen_types", tooltipTask.screenType)
        val sessionId = viewModel.analytics.storage.preferences.getString("topic_id", null)
        if (sessionId != null) {
          // The session id is added only when a topic_id preference has been stored.
          event.put("session_id", sessionId)
        }
        viewModel.analytics.logger.log(event)
        viewModel.scope.launch(viewModel.dispatcher, block = TooltipRetryTask(viewModel, tooltipTask, null))
      },
      onCopy = { entry ->
        val message = (entry as ChatItem.MessageItem).message
        viewModel.clipboard?.setPrimaryClip(ClipData.newPlainText("WordsmithTooltip", message.text))
        val event = AnalyticsEvent.buttonTapped("copy", AnalyticsScreen.JALBEDOR_TEXT_TOOLTIP)
        event.put("screen_types", tooltipTask.screenType)
        event.put("session_id", message.topicId)
        viewModel.analytics.logger.log(event)
      },
      onPasteAbove = { entry ->
            val message = (entry as ChatItem.MessageItem).message
            viewModel.inputEditor.insertText(message.text)
            val event = AnalyticsEvent.buttonTapped("paste_above", AnalyticsScreen.JALBEDOR_TEXT_TOOLTIP)
            event.put("screen_types", tooltipTask.screenType)
            event.put("session_id", message.topicId)
            viewModel.analytics.logger.log(event)
            viewModel.tooltipController.reset()
      },
      onHide = { },
      onScrollToPasted = { },
      onGeneratingStateChanged = {
        binding?.list?.let { list ->
          val layoutManager = list.layoutManager as? LinearLayoutManager
          // Stacking from the end and scrolling to the last position keeps the newest item in view
          // while text is generated.
          layoutManager?.setStackFromEnd(true)
          // With 3 items this scrolls to position 2; an empty or missing adapter gives 0, and the
          // scroll is skipped.
          val itemCount = list.adapter?.itemCount ?: 0
          if (itemCount > 0) {
            list.scrollToPosition(itemCount - 1)
          }
        }
      },
      tooltipTask
    )

  /**
   * Animated holders are detached and the height animation and pending settle callback are stopped
   * while the adapter is still set; only then is the adapter dropped.
   */
  override fun onPress() {
    binding?.list?.let { chatView ->
      chatView.children.map(ViewAttachAction(chatView)).filter(IsMessageEntry).forEach { (it as AnimatedViewHolder).detach() }
      chatView.heightAnimator?.cancel()
      chatView.settleHandler.removeCallbacks(chatView.settleRunnable)

      chatView.adapter = null
    }
    viewsHandler.hide()
    // Cancelling this scope stops the state collection started in onRelease.
    scope.coroutineContext.cancel()
    binding = null
    viewModel.state.value = GarmeRiaScreenState()
    viewModel.repository.session.release()
    // This cancels the start and observe tasks launched in onRelease, after the state has been
    // reset and the session released.
    viewModel.scope.coroutineContext.cancel()
  }

  override val analyticsScreen: AnalyticsScreen = AnalyticsScreen.JALBEDOR_TEXT_TOOLTIP

  /** The navigator shows the screen with onShow: here onRelease builds it, onPress takes it down. */
  override fun onShow() = onRelease()

  override fun onHide() = onPress()

  override fun onRelease() {
    // The new binding is stored in the field before the later steps read this.binding.
    val binding = MochaGarmeRiaViewBinding.inflate(context.layoutInflater)
    this.binding = binding
    binding.root.background =
      (styles.background as BackgroundStyles).backgroundDrawable()
    binding.charCounter.setTextColor(styles.colorScheme.primaryText)
    binding.topErrorText.setText(R.string.jalbedor_text_error_generic);
    // input background uses the text colour at a tenth of its alpha
    val textColor = styles.colorScheme.primaryText
    // For example, a text colour with alpha 255 gives (255 * 10 * 0.01f).toInt() = 25.
    PillButtons.tintBackground(binding.inputBackground, ColorMath.withAlpha(textColor, (Color.alpha(textColor) * 10 * 0.01f).toInt()))
    binding.list.apply {
      viewsHandler = this@GarmeRiaScreenView.viewsHandler
      onMaxExpand = null
      onCollapsed = null
      (layoutParams as ConstraintLayout.LayoutParams).topMargin = 8.dpToPx()
      addItemDecoration(SpacingDecoration(context, 2))
      adapter = this@GarmeRiaScreenView.adapter
      layoutManager = LinearLayoutManager(context)
      // Asks the parent views not to intercept touch events.
      requestDisallowInterceptTouchEvent(true)
    }
    binding.rateLimitBinding.root.also {
      it.setBackgroundColor(styles.colorScheme.surface)
    }
    binding.rateLimitBinding.icon.setColorFilter(styles.colorScheme.accent)
    binding.rateLimitBinding.warningText.setTextColor(styles.colorScheme.accent)

    // The input, drag bar and bottom error start hidden here.
    binding.input.visibility = View.GONE
    binding.dragBar.visibility = View.GONE
    binding.bottomError.visibility = View.GONE

    // Each state emission goes to TooltipStateHandlerRef, collected on this view's scope so that
    // onPress can stop it.
    viewModel.state.onEach(TooltipStateHandlerRef(this)).launchIn(scope)

    // this.binding was set above, so the root is always attached here.
    this.binding?.root?.let { rootView ->
      viewsHandler.attach(rootView)
    }

    // The start task runs on the view model's dispatcher and the observe task on its IO
    // dispatcher; both live in viewModel.scope.
    viewModel.scope.launch(viewModel.dispatcher, block = TooltipStartTask(viewModel, tooltipTask, null))
    viewModel.scope.launch(viewModel.ioDispatcher, block = TooltipObserveTask(viewModel, null))

    val screen = AnalyticsScreen.JALBEDOR_TEXT_TOOLTIP
    val event = AnalyticsEvent("ui_screen_shown")
    event.put("name", screen.screenName)
    val type = screen.type
    // The type field is added only when the screen has a type.
    if (type != null) {
      event.put("type", type)
    }
    analytics.logger.log(event)
  }
}
