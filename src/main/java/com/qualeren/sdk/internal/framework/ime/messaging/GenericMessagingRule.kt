/*
 * Decides whether a text field looks like a generic messaging input. The field must be of the text
 * class and multi-line, use a send, next or done action, and have a normal, long-message or
 * short-message variation. It is the least specific messaging rule and ignores the package name.
 */
package com.qualeren.sdk.internal.framework.ime.messaging

import android.text.InputType
import android.view.inputmethod.EditorInfo

internal class GenericMessagingRule : MessagingRule {

    override fun matches(
        imeOptions: Int,
        inputType: Int,
        packageName: String,
    ): Boolean {
        val imeAction = imeOptions and EditorInfo.IME_MASK_ACTION
        val isAction = imeAction in allowedImeActions

        val typeVariation = inputType and InputType.TYPE_MASK_CLASS
        val isText = typeVariation == InputType.TYPE_CLASS_TEXT

        // Kotlin binds the infix `and` tighter than `!=`, so this tests only the masked multi-line
        // flag bit.
        val isMultiLine = inputType and InputType.TYPE_TEXT_FLAG_MULTI_LINE != 0

        val inputClass = inputType and InputType.TYPE_MASK_VARIATION
        val isValidClass = inputClass in allowedInputClasses

        return isAction && isText && isMultiLine && isValidClass
    }

    companion object {
        val allowedInputClasses = listOf(
            InputType.TYPE_TEXT_VARIATION_NORMAL,
            InputType.TYPE_TEXT_VARIATION_LONG_MESSAGE,
            InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE,
        )
        val allowedImeActions = listOf(
            EditorInfo.IME_ACTION_SEND,
            EditorInfo.IME_ACTION_NEXT,
            EditorInfo.IME_ACTION_DONE,
        )
    }
}
