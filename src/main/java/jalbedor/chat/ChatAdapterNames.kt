package jalbedor.chat

import android.widget.TextView
import app.chat.ChatItem
import app.themes2.ThemeAttributes
import app.util.TextViewUtils
import jalbedor.animation.BubbleLayoutAnimator
import jalbedor.animation.FadeInTracker
import jalbedor.animation.RobotAnimations
import jalbedor.animation.StreamingState
import keyboard.expand.ExpandButtonColors

/*
 * The names the chat adapter binds its entries with: the selection-menu and link handlers of each
 * holder kind, the holders' parts, the entries' flags and the colours.
 */

// An assistant reply (TextItemHolderWithCallbacks): selection menu shown, share, copy, select all.
internal typealias BotSelectionStartedHandler = OpenActionItem
internal typealias BotSelectionEndedHandler = ShareActionItem
internal typealias BotSelectionActionHandler = CopyActionItem
internal typealias BotSelectionDismissedHandler = SelectAllActionItem
internal typealias BotLinkClickHandler = OpenLinkRefItem

// A user message (TextItemHolder).
internal typealias UserSelectionStartedHandler = OpenSelectorAction
internal typealias UserSelectionEndedHandler = ShareSelectorAction
internal typealias UserSelectionActionHandler = CopySelectorAction
internal typealias UserSelectionDismissedHandler = SelectAllSelectorAction
internal typealias UserLinkClickHandler = OpenLinkRefAlt

// A tooltip's reply (TextItemViewHolder).
internal typealias ReplySelectionStartedHandler = OpenActionTopic
internal typealias ReplySelectionEndedHandler = ShareActionTopic
internal typealias ReplySelectionActionHandler = CopyActionTopic
internal typealias ReplySelectionDismissedHandler = SelectAllActionTopic
internal typealias ReplyLinkClickHandler = OpenLinkRefTopic
/** A long tooltip reply is cut at 8 lines with a "Read more" link. */
internal typealias ReplyTextLayoutListener = ReadMoreListener

/** The copy button of a reply: the "copied" overlay fades in and out after the copy. */
internal typealias CopyOverlayAction = CopyOverlayAnimation

internal fun TextViewUtils.setUpSelectionMenu(
    view: TextView,
    onCreate: () -> Unit,
    onShare: () -> Unit,
    onCopy: () -> Unit,
    onSelectAll: () -> Unit,
) = setupSelectionMenu(view, onCreate, onShare, onCopy, onSelectAll)

internal fun TextViewUtils.linkify(view: TextView, linkColor: Int, onSpanClick: (String) -> Unit) =
    linkifyText(view, linkColor, onSpanClick)

internal val TextItemHolderWithCallbacks.bottomPadding: Int get() = padding
internal val TextItemHolderWithCallbacks.streamingState: StreamingState get() = clickActions
internal val TextItemHolderWithCallbacks.bubbleAnimator: BubbleLayoutAnimator get() = copyActions
internal val TextItemHolder.bottomPadding: Int get() = padding
internal val TextItemHolder.fadeInTracker: FadeInTracker get() = actions
internal val GarmeRiaItemHolder.robotAnimations: RobotAnimations get() = actions
internal val GarmeRiaViewController.bottomPadding: Int get() = verticalPadding

/** A finished reply of the assistant shows its actions (regenerate, copy, paste). */
internal val ChatItem.MessageItem.showActions: Boolean get() = isBot && !isLoading()

/** The current topic's start is labelled. */
internal val ChatItem.TopicItem.showLabel: Boolean get() = isActive

internal fun ExpandButtonColors.textColor(): Int = color

/** The assistant's bubbles: the text colour, faded. */
internal fun ExpandButtonColors.bubbleColor(): Int = disabledColor

internal fun ExpandButtonColors.keyboardColors(): ThemeAttributes = colorScheme
