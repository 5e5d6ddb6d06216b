/*
 * Reacts to each ChatAction by changing the chat screen's input field, message list, root padding
 * or dialog. All state comes from the wrapped screen: its binding, editor, adapter, viewsHandler
 * and styles. ShowKeyboardAction and ClearAction work as a pair on the root's bottom padding: one
 * sets it to the viewsHandler height and the other puts it back to zero. ReportAction inflates and
 * shows a dialog, or throws if the layout lacks one of its required views.
 */
package app.chat

import android.widget.RelativeLayout
import android.widget.TextView

import clicks.SwitchClickListener
import com.qualeren.sdk.internal.repository.keyboardthemes.KeyboardThemeUtils as CommonUtils
import com.jalbedor.garmeria.presentation.chat.GarmeRiaChatView
import features.FeatureClickListener
import kotlin.coroutines.Continuation
import screens.ScreenClickListener
import player.Inflaters
import app.themes2.accentColor

/**
 * Its type matches a suspend function taking a ChatAction, so it can be passed where one is
 * expected; the continuation argument is never used.
 */
class ScreenEventHandler(private val screen: GarmeRiaScreen) : Function2<ChatAction, Continuation<Unit>, Any?> {

    override fun invoke(action: ChatAction, nothing: Continuation<Unit>): Any {
        val s = screen
        val editor = s.editor
        when (action) {
            ChatAction.CopyAction -> {
                s.binding.inputField.text.clear()
                editor.commit(s.binding.inputField)
            }
            ChatAction.SendAction -> {
                // With 5 items this is 4. An empty adapter gives -1, which is clamped to 0.
                val position = s.adapter.getItemCount() - 1
                s.binding.list.scrollToPosition(if (position >= 0) position else 0)
            }
            ChatAction.ClearAction -> {
                s.viewsHandler.resetLayout()
                // Resets only the bottom padding to 0, removing the space added in
                // ShowKeyboardAction.
                s.binding.root.setPadding(s.binding.root.getPaddingLeft(), s.binding.root.getPaddingTop(), s.binding.root.getPaddingRight(), 0)
                s.binding.inputField.clearFocus()
            }
            ChatAction.ShowKeyboardAction -> {
                editor.commit(s.binding.inputField)
                // Refresh runs first so the getHeight call below reads the refreshed value.
                s.viewsHandler.refresh()
                s.binding.root.setPadding(s.binding.root.getPaddingLeft(), s.binding.root.getPaddingTop(), s.binding.root.getPaddingRight(), s.viewsHandler.getHeight())
            }
            ChatAction.RetryAction -> {
                s.binding.list.collapse()
            }
            ChatAction.DismissAction -> {
                GarmeRiaChatView.expand(s.binding.list)
            }
            ChatAction.ReportAction -> {
                val view = Inflaters.from(s.context)
                    .inflate(com.jalbedor.keyboard.R.layout.mocha_jalbedor_text_clear_chat_history_dialog, null, false)
                // Every required child is looked up in turn; the first one missing is reported.
                var missingId = com.appsflyer.R.id.message
                if (CommonUtils.findChildViewById(view, com.appsflyer.R.id.message) as TextView? != null) {
                    // missingId is updated before each lookup, so it always names the view being
                    // checked when a lookup fails.
                    missingId = com.jalbedor.keyboard.R.id.negative_button
                    val negativeButton = CommonUtils.findChildViewById(view, com.jalbedor.keyboard.R.id.negative_button) as TextView?
                    if (negativeButton != null) {
                        missingId = com.jalbedor.keyboard.R.id.positive_button
                        val positiveButton = CommonUtils.findChildViewById(view, com.jalbedor.keyboard.R.id.positive_button) as TextView?
                        if (positiveButton != null) {
                            missingId = com.appsflyer.R.id.title
                            if (CommonUtils.findChildViewById(view, com.appsflyer.R.id.title) as TextView? != null) {
                                // Only reached once all four children exist; the layout root is
                                // then treated as a RelativeLayout.
                                val dialogRoot = view as RelativeLayout
                                negativeButton.setOnClickListener(SwitchClickListener(s, 6))
                                dialogRoot.setOnClickListener(FeatureClickListener(s, 4))
                                positiveButton.setTextColor(s.styles.palette().accentColor())
                                positiveButton.setOnClickListener(ScreenClickListener(s, 4))
                                s.viewsHandler.showDialog(dialogRoot)
                                // Returns early so the throw below only runs when a lookup failed.
                                return Unit
                            }
                        }
                    }
                }
                // Turns the failing ID into its resource name for the exception message.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
        return Unit
    }
}
