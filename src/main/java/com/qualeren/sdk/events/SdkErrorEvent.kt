/*
 * Error event wrapping a Throwable; only its message is stored.
 */
package com.qualeren.sdk.events

import androidx.annotation.Keep

@Keep
internal class SdkErrorEvent(
    val error: Throwable
) : Event(MochaEventType.SDK_ERROR)
