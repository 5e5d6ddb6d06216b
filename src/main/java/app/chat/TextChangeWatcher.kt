/*
 * A TextWatcher that runs the given callback before every text change and ignores the other two
 * notifications; it is usable only within this file.
 */
package app.chat

import android.text.Editable
import android.text.TextWatcher

private class TextChangeWatcher(private val onBeforeChange: () -> Unit) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        onBeforeChange.invoke()
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {}
}
