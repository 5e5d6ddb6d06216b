package com.qualeren.sdk.internal.framework.ime.messaging

import android.text.InputType
import android.view.inputmethod.EditorInfo

/**
 * Matches Snapchat single-line text inputs with the `IME_ACTION_SEND` action.
 * Unlike `GenericMessagingRule`, the multi-line flag must not be set.
 */
internal class SnapchatMessagingRule : MessagingRule {

    override fun matches(
        imeOptions: Int,
        inputType: Int,
        packageName: String,
    ): Boolean {
        val isSnapchat = packageName == "com.snapchat.android"

        val typeVariation = inputType and InputType.TYPE_MASK_CLASS
        val isText = typeVariation == InputType.TYPE_CLASS_TEXT

        val imeAction = imeOptions and EditorInfo.IME_MASK_ACTION
        val isSend = imeAction == EditorInfo.IME_ACTION_SEND

        // This is the inverse of the multi-line check in the other rules: Snapchat send fields
        // match only when TYPE_TEXT_FLAG_MULTI_LINE is absent.
        val isSingleLine = inputType and InputType.TYPE_TEXT_FLAG_MULTI_LINE == 0

        return isSnapchat && isText && isSend && isSingleLine
    }
}
