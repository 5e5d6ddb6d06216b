package com.qualeren.sdk.internal.framework.ime.messaging

import android.view.inputmethod.EditorInfo

import com.qualeren.sdk.KeyboardContext
import com.qualeren.sdk.KeyboardContextRule

/**
 * Decides if the current text input is a messaging context (e.g. inputting text into a messaging
 * app chat).
 */
internal class MessagingContextRule(
    /**
     * Rules are checked in the order they are listed; the generic rule is the least specific one
     * and comes last.
     */
    private val rules: List<MessagingRule> = listOf(
        SnapchatMessagingRule(),
        InstagramMessagingRule(),

        GenericMessagingRule(),
    ),
) : KeyboardContextRule {

    /**
     * Returns MESSAGING when any rule matches, otherwise null. Each rule returns only a Boolean,
     * so the order changes how many rules run, not the result.
     */
    override fun process(editorInfo: EditorInfo): KeyboardContext? =
        KeyboardContext.MESSAGING.takeIf {
            rules.any {
                it.matches(
                    editorInfo.imeOptions,
                    editorInfo.inputType,
                    editorInfo.packageName,
                )
            }
        }
}
