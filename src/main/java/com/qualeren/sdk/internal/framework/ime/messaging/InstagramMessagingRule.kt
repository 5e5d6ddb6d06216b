package com.qualeren.sdk.internal.framework.ime.messaging

import android.text.InputType
import android.view.inputmethod.EditorInfo

/**
 * Matches Instagram multi-line text inputs with the `IME_ACTION_NONE` action.
 * Note that this action is not among the `GenericMessagingRule.allowedImeActions`, so we
 * have a secondary condition specific for Instagram.
 */
internal class InstagramMessagingRule : MessagingRule {

    override fun matches(
        imeOptions: Int,
        inputType: Int,
        packageName: String,
    ): Boolean {
        // Exact package match. Other apps' fields with IME_ACTION_NONE are left to the generic
        // rule, which does not allow that action.
        val isInstagramApp = packageName == "com.instagram.android"

        val typeVariation = inputType and InputType.TYPE_MASK_CLASS
        val isText = typeVariation == InputType.TYPE_CLASS_TEXT

        val imeAction = imeOptions and EditorInfo.IME_MASK_ACTION
        // Only IME_ACTION_NONE counts here; multi-line fields with SEND, NEXT or DONE are already
        // covered by the generic rule.
        val isNone = imeAction == EditorInfo.IME_ACTION_NONE

        val isMultiLine = inputType and InputType.TYPE_TEXT_FLAG_MULTI_LINE != 0

        return isInstagramApp && isText && isNone && isMultiLine
    }
}
