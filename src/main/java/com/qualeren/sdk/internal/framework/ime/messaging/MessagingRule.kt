package com.qualeren.sdk.internal.framework.ime.messaging

/**
 * Tells whether a text field, given by its IME options, input type and app package, is a chat input.
 */
internal interface MessagingRule {
    fun matches(imeOptions: Int, inputType: Int, packageName: String): Boolean
}
