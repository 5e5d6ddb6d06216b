/*
 * Caps an EditText at 1000 characters. When an edit makes the text longer, it keeps the first 1000
 * characters and puts the cursor back near the edit, writing the chosen position back to the
 * shared ref.
 */
package ui.input

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import kotlin.jvm.internal.Ref

class MaxLengthWatcher(
    val editText: EditText,
    val selectionState: Ref.IntRef
): TextWatcher {

    val maxLength = 1000

    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val sText = s?.toString() ?: ""

        if (sText.length > maxLength) {
            editText.setText(sText.substring(0, maxLength))
            // Restore the cursor near where it was before the text got cut
            val oneOfMultiple = start > 0 && count > 2
            val cursorValidated = (selectionState.element in 1..maxLength + 1)
            // A multi-character insert after position 0 keeps the cursor at the edit start:
            // pasting 5 characters at 998 gives 998. Otherwise a stored position of 1000 gives
            // 999, and with neither, position start minus one is used.
            val currentCursorPosition = when {
                oneOfMultiple -> start

                cursorValidated -> selectionState.element - 1

                start > 0 -> start - 1

                else -> 0
            }

            selectionState.element = currentCursorPosition

            editText.setSelection(currentCursorPosition)
        }
    }
}
