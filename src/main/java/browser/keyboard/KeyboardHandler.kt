/*
 * Holds the keyboard views, editor panel and preferences that the browser bridge uses;
 * resetKeyboard resets and hides the views, then commits the panel.
 */
package browser.keyboard

import app.keyboard.ui2.KeyboardEditor
import app.keyboard.ui2.KeyboardViews
import app.preferences.KeyboardPreferences

class KeyboardHandler(
    val inputController: KeyboardViews,
    val panel: KeyboardEditor,
    val preferences: KeyboardPreferences
) {
    fun resetKeyboard() {
        inputController.run {
            reset()
            hide()
        }
        panel.commit()
    }
}
