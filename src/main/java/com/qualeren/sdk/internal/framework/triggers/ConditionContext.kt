/*
 * Trigger condition naming the context a trigger applies to, read from the JSON key "context".
 */
package com.qualeren.sdk.internal.framework.triggers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ConditionContext(@Json(name = "context") val context: ContextType?) : Condition {

    enum class ContextType {
        BROWSER, MESSAGING, ANY
    }
}
