/*
 * Holds a uuid and a set of Vibe.Type values.
 */
package com.qualeren.sdk.content

import androidx.annotation.Keep
import com.qualeren.sdk.Vibe

@Keep
data class ContentNotification @Keep constructor(
    val uuid: String,
    val contentTypes: Set<Vibe.Type>,
)
