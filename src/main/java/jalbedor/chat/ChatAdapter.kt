/*
 * Adapts a list of ChatItem entries to a RecyclerView, drawing each one as a chat bubble, a
 * loading row, a topic divider or a translation menu. getItemViewType maps each item to one of six
 * view-type numbers, onCreateViewHolder builds the matching holder for that number, and
 * onBindViewHolder styles the holder by its class. Four of the six types inflate the same item
 * layout through inflateBinding and differ only in which of its views they show, tint or animate.
 * Animation state lives in per-holder helper objects and in the adapter's animatedIds set, which
 * onCurrentListChanged seeds on the first non-empty list. onViewRecycled resets the animations of
 * any holder that is an AnimatedViewHolder.
 */
package jalbedor.chat

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.applyTextFeatures
import androidx.activity.tintBackground
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import jalbedor.animation.AnimatedViewHolder
import anim.BubbleLayoutAnimator
import anim.ConstraintUpdater
import anim.FadeInTracker
import anim.LayoutChangeListener
import anim.RobotAnimations
import anim.StreamingState
import anim.ViewPulse
import assist.AssistPrompt
import app.chat.ChatItem
import app.chat.TextSelectionAction
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaGarmeRiaItemViewBinding
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaGarmeRiaTooltipTranslationMenuItemViewBinding
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaGarmeRiaTopicViewBinding
import com.qualeren.sdk.internal.dpToPx
import com.qualeren.sdk.internal.repository.keyboardthemes.KeyboardThemeUtils
import com.jalbedor.keyboard.R
import graphics.ColorAlpha
import model.MessageSource
import keyboard.expand.ExpandButtonColors
import app.util.LinkOpener
import app.util.TextViewUtils
import app.themes2.accentColor
import app.themes2.iconColor
import app.themes2.onAccentColor

/**
 * The constructor callbacks are stored here and handed to holders or used in click listeners, so
 * no holder calls back into the adapter directly. hintState is read-only for the adapter's
 * lifetime, so whether assistant replies use view type 1, 4 or 5 is fixed when the adapter is
 * created.
 */
internal class ChatAdapter(
  val styles: ExpandButtonColors,
  val linkNavigator: LinkOpener,
  val onRecomposeClicked: () -> Unit,
  val onEntryClicked: (ChatItem) -> Unit,
  val onEntryLongClicked: (ChatItem) -> Unit,
  private val onTextSelectorAction: (TextSelectionAction) -> Unit,
  private val onHintChanged: (String) -> Unit,
  val scrollToBottom: () -> Unit,
  val hintState: AssistPrompt?,
) : ListAdapter<ChatItem, RecyclerView.ViewHolder>(TopicDiffCallback()) {

  /** IDs of the user entries whose fade-in animation has already run (or that needed none). */
  internal val animatedIds = mutableSetOf<Int>()

  /**
   * Returns the type numbers that onCreateViewHolder switches on: 0 loading assistant entry, 1
   * assistant reply with no hint, 2 sender entry, 3 topic row, 4 assistant reply while a hint is
   * set, 5 translation menu. For example, with a TranslatePrompt hint a finished assistant reply
   * at position 0 gets 5, and the same reply at position 3 gets 4; with a null hint both get 1.
   */
  override fun getItemViewType(position: Int): Int {
    return when (val item = getItem(position)) {
      is ChatItem.MessageItem -> {
        when (item.message.messageSource) {
          MessageSource.Assistant -> {
            // A loading entry is checked before the hint, so it gets type 0 whatever hintState
            // holds.
            if (item.isLoading) 0
            else {
              // The translation menu is only offered on the first entry.
              if (hintState is AssistPrompt.TranslatePrompt && position == 0) {
                5
              } else if (hintState != null) 4 else 1
            }
          }
          // Every sender entry gets type 2, whether or not it is loading and whatever hintState
          // holds.
          MessageSource.Sender -> 2
        }
      }
      is ChatItem.TopicItem -> 3
    }
  }

  /**
   * Branches are picked by holder class, not by view type, so each holder class must come from
   * exactly one type in onCreateViewHolder. Holders are reused, so each branch sets every
   * visibility, tint, alpha and listener it depends on instead of relying on layout defaults.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val entry = getItem(position)
    when (holder) {
      is TextItemHolderWithCallbacks -> {
        val userEntry = entry as ChatItem.MessageItem
        val message = userEntry.message

        val text = message.conversationText

        // Topic rows are filtered out, so only message entries count in the size check and in the
        // search for the last assistant entry below.
        val chatData = currentList.filterIsInstance<ChatItem.MessageItem>()

        val lastBotEntry = chatData.lastOrNull { entryItem ->
          entryItem.message.messageSource == MessageSource.Assistant
        }
        // Matching is by the entry's index field, not by adapter position; the robot icon and
        // indicator are shown only on the latest assistant entry.
        val isLast = lastBotEntry != null && entry.index == lastBotEntry.index

        val onEntryClick: () -> Unit = { onEntryClicked(entry) }
        val onEntryLongClick: () -> Unit = { onEntryLongClicked(entry) }

        // The bubble animates in only when the list holds exactly two message entries and this
        // one's timestamp equals Int.MAX_VALUE widened to Long; in every other case the bubble is
        // shown at once with its constraints reapplied.
        val isNew = chatData.size == 2 && userEntry.message.timestamp == Int.MAX_VALUE.toLong()

        val binding = holder.binding
        val textView = binding.text
        val textParams = textView.layoutParams
        // Width is reset to MATCH_PARENT on every bind because a reused holder may have had it
        // changed since its last bind.
        textParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        textView.layoutParams = textParams
        textView.text = text
        val styles = holder.styles
        textView.setTextColor(styles.textColor())
        TextViewUtils.setUpSelectionMenu(
          textView,
          BotSelectionStartedHandler(holder),
          BotSelectionEndedHandler(holder),
          BotSelectionActionHandler(holder),
          BotSelectionDismissedHandler(holder),
        )
        TextViewUtils.linkify(textView, styles.textColor(), BotLinkClickHandler(holder.linkNavigator))
        applyTextFeatures(textView)

        val textBackground = binding.textBackground
        val backgroundParams = textBackground.layoutParams
        // A width of 0 in a ConstraintLayout lets the background's constraints set its width.
        backgroundParams.width = 0
        textBackground.layoutParams = backgroundParams
        textBackground.visibility = View.VISIBLE
        tintBackground(textBackground, styles.bubbleColor())
        val showActions = userEntry.showActions
        val bottomPadding = holder.bottomPadding
        // Leave room below the bubble for the action buttons.
        val paddingBottom = if (showActions) bottomPadding * 2 else bottomPadding
        textBackground.setPadding(
          textBackground.paddingLeft,
          textBackground.paddingTop,
          textBackground.paddingRight,
          paddingBottom,
        )

        val iconColor = styles.keyboardColors().iconColor()
        val robotIcon = binding.robotIcon
        robotIcon.setColorFilter(iconColor)
        // Only the last assistant entry shows the icon. INVISIBLE rather than GONE keeps the
        // space, so the bubbles stay in line.
        robotIcon.visibility = if (!isLast) View.INVISIBLE else View.VISIBLE
        val robotIndicator = binding.robotIndicator
        robotIndicator.visibility = if (!isLast) View.INVISIBLE else View.VISIBLE
        robotIndicator.setColorFilter(styles.bubbleColor(), PorterDuff.Mode.SRC_IN)
        binding.loading.visibility = View.GONE
        val userIndicator = binding.userIndicator
        userIndicator.visibility = View.GONE

        // In this branch Copy runs through CopyOverlayAction, which is given the click callback,
        // the holder and the binding, while Paste calls the long-click callback directly.
        val copyAction = CopyOverlayAction(onEntryClick, holder, binding)
        binding.actions.visibility = if (showActions) View.VISIBLE else View.GONE
        binding.actionRecompose.setOnClickListener { onRecomposeClicked() }
        binding.actionCopy.setOnClickListener { copyAction() }
        val actionPaste = binding.actionPaste
        actionPaste.setOnClickListener { onEntryLongClick() }
        tintBackground(actionPaste, styles.keyboardColors().accentColor())
        actionPaste.setTextColor(styles.keyboardColors().onAccentColor())
        // compoundDrawables[0] is the start-side drawable and is null when the button has none,
        // hence the check before tinting.
        val pasteIcon = actionPaste.compoundDrawables[0]
        if (pasteIcon != null) {
          val iconTint = styles.keyboardColors().onAccentColor()
          pasteIcon.colorFilter = PorterDuffColorFilter(iconTint, PorterDuff.Mode.SRC_IN)
        }

        val copyOverlay = binding.copyOverlay
        // Clears any streaming work and overlay alpha left from an earlier bind of this reused
        // holder before the new entry is shown.
        holder.streamingState.cancelAll()
        copyOverlay.alpha = 0f
        val bubbleAnimator = holder.bubbleAnimator
        val root = binding.root
        // The root is hidden first so the bubble does not flash at its final size before the
        // animator reveals it.
        if (isNew) {
          root.visibility = View.INVISIBLE
          // The animation can start right away only if the bubble has been laid out and has no
          // pending layout; otherwise LayoutChangeListener starts it after the next layout pass.
          if (textBackground.isLaidOut && !textBackground.isLayoutRequested) {
            bubbleAnimator.animateIn(root, textBackground, textView)
          } else {
            textBackground.addOnLayoutChangeListener(
              LayoutChangeListener(bubbleAnimator, root, textBackground, textView)
            )
          }
        } else {
          // Stops any bubble animation left from an earlier bind, then rebuilds the root's
          // constraints through ConstraintUpdater so the bubble ends in its final position.
          bubbleAnimator.cancel()
          root.visibility = View.VISIBLE
          val constraintUpdater = ConstraintUpdater(textBackground, userIndicator)
          val constraintSet = ConstraintSet()
          constraintSet.clone(root)
          constraintUpdater.invoke(constraintSet)
          constraintSet.applyTo(root)
        }

        // The copy overlay's background must be a GradientDrawable in the layout, or this cast
        // throws ClassCastException. It gets a 2 dp stroke in the accent color.
        val overlayBackground = copyOverlay.background as GradientDrawable
        overlayBackground.setStroke(dpToPx(2), styles.keyboardColors().accentColor())
        overlayBackground.setColor(Color.parseColor("#DD000000"))
        copyOverlay.setTextColor(Color.WHITE)
      }
      is GarmeRiaItemHolder -> {
        val binding = holder.binding
        // The text is cleared and hidden while loading; only the robot icon, indicator and loading
        // view are visible.
        binding.text.text = ""
        val textView = binding.text
        textView.visibility = View.INVISIBLE
        textView.setTextIsSelectable(false)
        val robotIcon = binding.robotIcon
        robotIcon.visibility = View.VISIBLE
        val styles = holder.styles
        robotIcon.setColorFilter(styles.keyboardColors().iconColor())
        val robotIndicator = binding.robotIndicator
        robotIndicator.visibility = View.VISIBLE
        robotIndicator.setColorFilter(styles.bubbleColor(), PorterDuff.Mode.SRC_IN)
        robotIndicator.alpha = 1f
        val loading = binding.loading
        tintBackground(loading, styles.bubbleColor())
        loading.alpha = 1f
        loading.visibility = View.VISIBLE
        // The 80% applies to the icon color's own alpha: an alpha of 255 gives 255 * 80 * 0.01 =
        // 204, and an alpha of 128 gives 102.4, truncated to 102.
        val iconColor = styles.keyboardColors().iconColor()
        // Loading icon at 80% of the icon color's alpha.
        loading.setColorFilter(
          ColorAlpha.withAlpha(iconColor, (Color.alpha(iconColor) * 80 * 0.01f).toInt())
        )
        binding.userIndicator.visibility = View.GONE
        binding.actions.visibility = View.GONE

        val robotAnimations = holder.robotAnimations
        // One ViewPulse, built on the holder's RobotAnimations, pulses both the loading view and
        // the robot indicator.
        val pulse = ViewPulse(robotAnimations)
        pulse.invoke(loading)
        pulse.invoke(robotIndicator)
        val offset = dpToPx(3).toFloat()
        // The robot icon moves between -3 dp and +3 dp on the Y axis, reversing every 800 ms with
        // no end.
        val animator = ObjectAnimator.ofFloat(robotIcon, View.TRANSLATION_Y, -offset, offset)
        animator.repeatCount = ValueAnimator.INFINITE
        animator.repeatMode = ValueAnimator.REVERSE
        animator.duration = 800L
        animator.start()
        // An infinite animator runs until it is cancelled, so it is kept in the holder's
        // RobotAnimations list, where resetting can reach it.
        robotAnimations.animators.add(animator)
      }
      is TextItemHolder -> {
        // This branch looks for the last entry from the Sender source, even though the variable is
        // named lastBotEntry.
        val chatData = currentList.filterIsInstance<ChatItem.MessageItem>()

        val lastBotEntry = chatData.lastOrNull { entryItem ->
          entryItem.message.messageSource == MessageSource.Sender
        }

        val text = (entry as ChatItem.MessageItem).message.conversationText
        val id = entry.index
        // A sender entry fades in only if it is the latest sender entry and its index is not yet
        // in animatedIds. For example, after a first load of indices 0, 1 and 2, a new sender
        // entry with index 3 fades in once; when it is bound again, 3 is already in the set and it
        // appears at full alpha.
        val isNew = lastBotEntry != null && id == lastBotEntry.index && !animatedIds.contains(id)

        val binding = holder.binding
        val textView = binding.text
        val styles = holder.styles
        // Sender bubbles use the accent color for the background and the on-accent color for the
        // text and links, so the text stays readable on the accent fill.
        textView.setTextColor(styles.keyboardColors().onAccentColor())
        textView.text = text
        TextViewUtils.setUpSelectionMenu(
          textView,
          UserSelectionStartedHandler(holder),
          UserSelectionEndedHandler(holder),
          UserSelectionActionHandler(holder),
          UserSelectionDismissedHandler(holder),
        )
        TextViewUtils.linkify(
          textView,
          styles.keyboardColors().onAccentColor(),
          UserLinkClickHandler(holder.linkNavigator),
        )
        applyTextFeatures(textView)

        val textBackground = binding.textBackground
        textBackground.visibility = View.VISIBLE
        tintBackground(textBackground, styles.keyboardColors().accentColor())
        textBackground.setPadding(
          textBackground.paddingLeft,
          textBackground.paddingTop,
          textBackground.paddingRight,
          holder.bottomPadding,
        )
        binding.robotIcon.visibility = View.INVISIBLE
        binding.robotIndicator.visibility = View.INVISIBLE
        binding.loading.visibility = View.GONE
        val userIndicator = binding.userIndicator
        userIndicator.visibility = View.VISIBLE
        // The user indicator is tinted with the same accent color as the bubble so the two match.
        userIndicator.setColorFilter(styles.keyboardColors().accentColor(), PorterDuff.Mode.SRC_IN)
        binding.actions.visibility = View.GONE

        val root = binding.root
        val fadeInTracker = holder.fadeInTracker
        // The fade animator is stored in the holder's FadeInTracker so a later bind or a reset can
        // cancel it.
        if (isNew) {
          root.alpha = 0f
          val animator = ObjectAnimator.ofFloat(root, View.ALPHA, 0f, 1f)
          animator.duration = 300L
          animator.start()
          fadeInTracker.animators.add(animator)
        } else {
          // A reused holder may still be fading in from a previous entry, so that animation is
          // cancelled and alpha is forced to 1.
          fadeInTracker.cancelAll()
          root.alpha = 1f
        }
        // The index is recorded after both paths, so each sender entry can fade in at most once
        // while its index stays in the set.
        animatedIds.add(entry.index)
      }
      is GarmeRiaTopicHolder -> {
        val topicEntry = entry as ChatItem.TopicItem
        val binding = holder.binding
        // The label shows only when the topic item asks for it; the divider is always drawn in the
        // accent color.
        binding.garmeRiaTopicLabel.visibility =
          if (topicEntry.showLabel) View.VISIBLE else View.GONE
        val label = binding.garmeRiaTopicLabel
        val styles = holder.styles
        tintBackground(label, styles.keyboardColors().accentColor())
        val dividerColor = styles.keyboardColors().accentColor()
        binding.garmeRiaDivider.setBackgroundColor(dividerColor)
      }
      is TextItemViewHolder -> {
        val botEntry = entry as ChatItem.MessageItem
        val text = botEntry.message.conversationText
        // Unlike type 1, isLast here compares against the last message entry from any source, so
        // the robot icon shows only when this reply is the final message in the list.
        val chatData = currentList.filterIsInstance<ChatItem.MessageItem>()

        val lastEntry = chatData.lastOrNull()
        val isLast = lastEntry != null && entry.index == lastEntry.index
        val onEntryClick: () -> Unit = { onEntryClicked(entry) }
        val onEntryLongClick: () -> Unit = { onEntryLongClicked(entry) }

        val binding = holder.binding
        val textView = binding.text
        val textParams = textView.layoutParams
        textParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        textView.layoutParams = textParams
        // Reply text is trimmed before display, unlike the other text branches.
        textView.text = text.trim()
        val styles = holder.styles
        textView.setTextColor(styles.textColor())
        TextViewUtils.setUpSelectionMenu(
          textView,
          ReplySelectionStartedHandler(holder),
          ReplySelectionEndedHandler(holder),
          ReplySelectionActionHandler(holder),
          ReplySelectionDismissedHandler(holder),
        )
        TextViewUtils.linkify(textView, styles.textColor(), ReplyLinkClickHandler(holder.linkNavigator))
        applyTextFeatures(textView)
        // A new ReplyTextLayoutListener is added on every bind, and it is given this holder.
        textView.addOnLayoutChangeListener(ReplyTextLayoutListener(holder))

        val textBackground = binding.textBackground
        val backgroundParams = textBackground.layoutParams
        // A width of 0 lets the ConstraintLayout constraints size the background, as in the type 1
        // branch.
        backgroundParams.width = 0
        textBackground.layoutParams = backgroundParams
        textBackground.visibility = View.VISIBLE
        tintBackground(textBackground, styles.bubbleColor())
        val showActions = botEntry.showActions
        val bottomPadding = holder.bottomPadding
        // Leave room below the bubble for the action buttons.
        val paddingBottom = if (showActions) bottomPadding * 2 else bottomPadding
        textBackground.setPadding(
          textBackground.paddingLeft,
          textBackground.paddingTop,
          textBackground.paddingRight,
          paddingBottom,
        )
        binding.robotIcon.visibility = if (!isLast) View.INVISIBLE else View.VISIBLE
        binding.robotIndicator.visibility = if (!isLast) View.INVISIBLE else View.VISIBLE
        binding.actions.visibility = if (showActions) View.VISIBLE else View.GONE
        binding.actionRecompose.setOnClickListener { onRecomposeClicked() }
        // Copy here calls the entry click callback directly, with no copy overlay involved.
        binding.actionCopy.setOnClickListener { onEntryClick() }
        binding.actionPaste.setOnClickListener { onEntryLongClick() }
      }
      is TranslationMenuHolder -> {}
      else ->
        throw IllegalArgumentException("Unexpected type of view holder " + holder::class)
    }
  }

  /**
   * Builds one holder per view-type number from getItemViewType. Types 0, 1, 2 and 4 share the
   * layout from inflateBinding, each with its own animation helper or callbacks, while 3 and 5
   * inflate their own layouts and build their bindings by hand.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    val styles = styles

    return when (viewType) {
      // Each loading holder gets its own RobotAnimations, so cancelling one row's animators does
      // not touch another's.
      0 -> {
        val binding = inflateBinding(inflater, parent)
        val robotAnimations = RobotAnimations()

        GarmeRiaItemHolder(binding, styles, robotAnimations)
      }
      // The bubble animator receives onHintChanged, which links hint updates to this holder type's
      // entry animation.
      1 -> {
        val binding = inflateBinding(inflater, parent)
        val bubbleAnimator = BubbleLayoutAnimator(onHintChanged)
        val streamingState = StreamingState()

        TextItemHolderWithCallbacks(
          binding,
          styles,
          onTextSelectorAction,
          bubbleAnimator,
          streamingState,
          linkNavigator,
        )
      }
      // Sender holders get a FadeInTracker to hold their fade animators.
      2 -> {
        val binding = inflateBinding(inflater, parent)
        val fadeInTracker = FadeInTracker()

        TextItemHolder(binding, styles, onTextSelectorAction, fadeInTracker, linkNavigator)
      }
      // The topic binding is built by hand: every required child is looked up, and a missing one
      // throws NullPointerException naming the resource.
      3 -> {
        val topicView =
          inflater.inflate(R.layout.mocha_jalbedor_text_topic_view, parent, /* attachToRoot = */ false)
        // The divider is not cast, so any view type is accepted for it.
        val divider =
          KeyboardThemeUtils.findChild(topicView, R.id.jalbedor_text_divider)
            ?: throw NullPointerException(
              "Missing required view with ID: ".plus(
                topicView.resources.getResourceName(R.id.jalbedor_text_divider)
              )
            )

        val label =
          KeyboardThemeUtils.findChild(topicView, R.id.jalbedor_text_topic_label) as TextView?
            ?: throw NullPointerException(
              "Missing required view with ID: ".plus(
                topicView.resources.getResourceName(R.id.jalbedor_text_topic_label)
              )
            )

        val binding =
          MochaGarmeRiaTopicViewBinding(
            topicView as FrameLayout,
            divider,
            label,
          )

        GarmeRiaTopicHolder(binding, styles)
      }
      // Assistant replies shown while a hint is set get scrollToBottom in place of the bubble
      // animator and streaming state.
      4 -> {
        val binding = inflateBinding(inflater, parent)

        TextItemViewHolder(
          binding,
          styles,
          onTextSelectorAction,
          scrollToBottom,
          linkNavigator,
        )
      }
      // The translation menu holder does all its setup here; its bind branch is empty.
      5 -> {
        val translateMenuView =
          inflater.inflate(
            R.layout.mocha_jalbedor_text_tooltip_translation_menu_item_view,
            parent,
            /* attachToRoot = */ false,
          )

        val languagesMenu =
          KeyboardThemeUtils.findChild(translateMenuView, R.id.languages_menu) as ExpandableListView?
            ?: throw NullPointerException(
              "Missing required view with ID: ".plus(
                translateMenuView.resources.getResourceName(R.id.languages_menu)
              )
            )

        // The robot icon is only checked for presence; it is not passed into the binding.
        KeyboardThemeUtils.findChild(translateMenuView, R.id.robot_icon) as ImageView?
          ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
              translateMenuView.resources.getResourceName(R.id.robot_icon)
            )
          )

        val robotIndicator =
          KeyboardThemeUtils.findChild(translateMenuView, R.id.robot_indicator) as ImageView?
            ?: throw NullPointerException(
              "Missing required view with ID: ".plus(
                translateMenuView.resources.getResourceName(R.id.robot_indicator)
              )
            )

        // HasLinkItemsPredicate is given this adapter, so the menu holder can query the adapter's
        // items.
        TranslationMenuHolder(
          MochaGarmeRiaTooltipTranslationMenuItemViewBinding(
            translateMenuView as LinearLayout,
            languagesMenu,
            robotIndicator,
          ),
          styles,
          onRecomposeClicked,
          HasLinkItemsPredicate(this),
        )
      }
      else -> {
        // Any number that getItemViewType does not return ends up here.
        throw IllegalArgumentException("Unknown viewType: $viewType")
      }
    }
  }

  /**
   * Only holders that implement AnimatedViewHolder have their animations reset; other holders are
   * recycled unchanged.
   */
  override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
    (holder as? AnimatedViewHolder)?.resetAnimations()
  }

  override fun onCurrentListChanged(
    previousList: MutableList<ChatItem>,
    currentList: MutableList<ChatItem>,
  ) {
    // If we had no data and then got data, this is the first load.
    // So track which IDs we loaded in the initial batch and don't animate them
    if (previousList.isEmpty() && currentList.isNotEmpty()) {
      // Indices of both assistant and sender entries are added, but only the sender branch reads
      // the set.
      val initialIds = currentList.filterIsInstance<ChatItem.MessageItem>().map { it.index }
      animatedIds.addAll(initialIds)
    }
  }

  companion object {
    /**
     * Inflates the shared chat item layout without attaching it to the parent, which RecyclerView
     * requires, and collects its thirteen views into a binding. Any missing view throws
     * NullPointerException naming the missing resource.
     */
    fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): MochaGarmeRiaItemViewBinding {
      val rootView =
        inflater.inflate(
          R.layout.mocha_jalbedor_text_item_view,
          /* root = */ parent,
          /* attachToRoot = */ false,
        )
      val copy =
        KeyboardThemeUtils.findChild(rootView, R.id.action_copy) as TextView?
          ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
              rootView.resources.getResourceName(R.id.action_copy)
            )
          )

      val paste =
        KeyboardThemeUtils.findChild(rootView, R.id.action_paste) as TextView?
          ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
              rootView.resources.getResourceName(R.id.action_paste)
            )
          )

      val recompose =
        KeyboardThemeUtils.findChild(rootView, R.id.action_recompose) as TextView?
          ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
              rootView.resources.getResourceName(R.id.action_recompose)
            )
          )

      val actions =
        KeyboardThemeUtils.findChild(rootView, R.id.actions) as Group?
          ?: throw NullPointerException(
            "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.actions))
          )

      // The guideline is taken as a plain View, with no cast, unlike the other children.
      val actionsGuideline =
        (KeyboardThemeUtils.findChild(rootView, R.id.actions_guideline))
          ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
              rootView.resources.getResourceName(R.id.actions_guideline)
            )
          )

      val copyOverlay =
        KeyboardThemeUtils.findChild(rootView, R.id.copy_overlay) as TextView?
          ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
              rootView.resources.getResourceName(R.id.copy_overlay)
            )
          )

      val loading =
        KeyboardThemeUtils.findChild(rootView, R.id.loading) as ImageView?
          ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
              rootView.resources.getResourceName(R.id.loading)
            )
          )

      val robotIcon =
        KeyboardThemeUtils.findChild(rootView, R.id.robot_icon) as ImageView?
          ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
              rootView.resources.getResourceName(R.id.robot_icon)
            )
          )

      val robotIndicator =
        KeyboardThemeUtils.findChild(rootView, R.id.robot_indicator) as ImageView?
          ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
              rootView.resources.getResourceName(R.id.robot_indicator)
            )
          )

      val text =
        KeyboardThemeUtils.findChild(rootView, R.id.text) as TextView?
          ?: throw NullPointerException(
            "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.text))
          )
      val textBackground =
        KeyboardThemeUtils.findChild(rootView, R.id.text_background) as FrameLayout?
          ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
              rootView.resources.getResourceName(R.id.text_background)
            )
          )

      val userIndicator =
        KeyboardThemeUtils.findChild(rootView, R.id.user_indicator) as ImageView?
          ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
              rootView.resources.getResourceName(R.id.user_indicator)
            )
          )

      // The root must be a ConstraintLayout, because the type 1 bind clones and reapplies its
      // constraints through ConstraintSet.
      return MochaGarmeRiaItemViewBinding(
        rootView as ConstraintLayout,
        copy,
        paste,
        recompose,
        actions,
        actionsGuideline,
        copyOverlay,
        loading,
        robotIcon,
        robotIndicator,
        text,
        textBackground,
        userIndicator,
      )
    }
  }
}
