package com.qualeren.sdk.internal.framework.api.response

import com.qualeren.sdk.internal.framework.triggers.ConditionContext

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Moshi adapter for converting from condition context type strings to the [ConditionContext.ContextType] type.
 */
internal class ApiTriggerConditionContextContextAdapter {
    /**
     * Convert condition context type string to [ConditionContext.ContextType].
     *
     * @param [string] The string for the condition context type.
     * @return The corresponding [ConditionContext.ContextType], or [ConditionContext.ContextType.ANY] if the string could not be mapped.
     */
    @FromJson
    fun fromString(string: String): ConditionContext.ContextType {
        // Matching is exact and case-sensitive. "Browser", an empty string or any unlisted type
        // all fall back to ANY, so unknown values never fail parsing.
        return when(string) {
            "browser" -> ConditionContext.ContextType.BROWSER
            "messaging" -> ConditionContext.ContextType.MESSAGING
            else -> {
                // default to "any"
                ConditionContext.ContextType.ANY
            }
        }
    }

    /**
     * Convert [ConditionContext.ContextType] to a string.
     *
     * @param [context] The [ConditionContext.ContextType] to map to a string.
     * @return The corresponding string for the given type.
     */
    @ToJson
    fun toJson(context: ConditionContext.ContextType): String {
        // This when has no else, so a new ContextType constant will not compile until it is mapped
        // here. ANY is written as "any", which fromString maps back to ANY through its else
        // branch.
        return when(context) {
            ConditionContext.ContextType.BROWSER -> "browser"
            ConditionContext.ContextType.MESSAGING -> "messaging"
            ConditionContext.ContextType.ANY -> "any"
        }
    }
}
