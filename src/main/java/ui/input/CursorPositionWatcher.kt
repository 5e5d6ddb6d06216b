/*
 * Stores the EditText's selection start in the shared ref just before each text change, so another
 * watcher holding the same ref can read the cursor position from before the edit.
 */
package ui.input

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import kotlin.jvm.internal.Ref

class CursorPositionWatcher(
    val selectionState: Ref.IntRef,
    val editText: EditText
): TextWatcher {

    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        selectionState.element = editText.selectionStart
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
