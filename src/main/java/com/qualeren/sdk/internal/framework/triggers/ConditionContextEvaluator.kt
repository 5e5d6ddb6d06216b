package com.qualeren.sdk.internal.framework.triggers

import com.qualeren.sdk.KeyboardContext

/** A context condition holds when the keyboard is in that context; ANY always holds. */
internal class ConditionContextEvaluator {
    fun matchesCondition(condition: ConditionContext, keyboardContext: KeyboardContext): Boolean =
        when (condition.context) {
            ConditionContext.ContextType.BROWSER -> keyboardContext == KeyboardContext.BROWSER
            ConditionContext.ContextType.MESSAGING -> keyboardContext == KeyboardContext.MESSAGING
            ConditionContext.ContextType.ANY -> true
            null -> false
        }
}
