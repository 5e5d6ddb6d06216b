package app.chat

import analytics.AnalyticsEvent
import analytics.AnalyticsScreen
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsTracker
import app.keyboard.ui2.KeyboardEditor
import app.keyboard.ui2.KeyboardViews
import app.themes2.ThemeAttributes
import jalbedor.chat.ChatAdapter
import keyboard.expand.ExpandButtonColors

/*
 * The forms the chat screen's steps use for the keyboard's editor and views, the screen state and
 * the list.
 */

/** The keyboard types into [field] (the chat's input) instead of the app's field. */
internal fun KeyboardEditor.commit(field: View) = mockInputConnection(field)

/** The keyboard types into the app's field again. */
internal fun KeyboardEditor.clear() = undoMockInputConnection()

/** Puts [text] into the field the keyboard types into. */
internal fun KeyboardEditor.setText(text: String) = commitText(text)

/** Enables or disables the key [keyUid] (10: the send key of the chat's input). */
internal fun KeyboardEditor.updateInput(keyUid: Int, enabled: Boolean) = setStateForKeyUid(keyUid, enabled)

/** The keys come over the chat screen (its input has the focus). */
internal fun KeyboardViews.refresh() = bringKeyboardViewToFront()

/** The chat screen comes back over the keys. */
internal fun KeyboardViews.resetLayout() = bringKeyboardAreaToFront()

/** A dialog over the keyboard and its screen (the clear-history confirmation). */
internal fun KeyboardViews.showDialog(dialog: View) = attachFullScreenView(dialog)

val GarmeRiaScreenState.counterText: String get() = counter

val GarmeRiaScreenState.clearChat: GarmeRiaScreenState.ClearChatButtonState get() = clearChatButtonState

/** Whether the input can be sent (no reply loading). */
val GarmeRiaScreenState.inputState: Boolean get() = submitEnabled

val GarmeRiaScreenState.ErrorState.kind: GarmeRiaScreenState.ErrorState.ErrorUnavailability?
    get() = unavailability

val GarmeRiaScreenState.ErrorState.isFailed: Boolean get() = lastQueryFailed

internal fun ChatAdapter.submitEntries(entries: List<ChatItem>) = submitList(entries)

fun LinearLayoutManager.firstVisiblePosition(): Int = findFirstVisibleItemPosition()

/** Tracks an entry action of the chat ("openai_button_tapped" with its name and the session). */
fun AnalyticsTracker.trackAction(action: analytics.AnalyticsTracker.Action, sessionId: String) {
    val event = AnalyticsEvent("openai_button_tapped", 4)
    event.putString("name", action.label)
    event.putString("screen_name", AnalyticsScreen.OPENAI.screenName)
    event.putString("session_id", sessionId)
    track(event)
}

/** The theme's colours the screen's dialog is drawn in. */
fun ExpandButtonColors.palette(): ThemeAttributes = colorScheme
