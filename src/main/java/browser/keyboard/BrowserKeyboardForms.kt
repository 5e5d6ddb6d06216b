package browser.keyboard

import android.view.View
import app.keyboard.ui2.KeyboardEditor
import app.keyboard.ui2.KeyboardViews

/*
 * The forms the browser's typing path calls the keyboard by. The browser page covers the keys and
 * the toolbar (KeyboardViews.showScreen); while a page field has focus the keys come to the front
 * and the keyboard types into the web view's input connection (WebInputConnection).
 */

/** A page field got focus: the keys come in front of the page. */
internal fun KeyboardViews.refresh() = bringKeyboardViewToFront()

/** The page's input ended: the page goes back in front of the keys. */
internal fun KeyboardViews.hide() = bringKeyboardAreaToFront()

/** Removes the view shown above the keys (the search disclaimer). */
internal fun KeyboardViews.reset() = detachViewAboveKeyboard()

/** Shows [view] (the search disclaimer) above the keys; [show] adjusts the insets for it. */
internal fun KeyboardViews.showView(view: View, show: Boolean) = attachViewAboveKeyboard(view, show)

/** Typing goes to [view]'s input connection (the web page's focused field). */
internal fun KeyboardEditor.updateFor(view: View) = mockInputConnection(view)

/** Typing goes back to the field the keyboard was opened for. */
internal fun KeyboardEditor.commit() = undoMockInputConnection()
