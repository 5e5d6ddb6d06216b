/*
 * Event marking the SDK's first run, carrying when it occurred.
 */
package com.qualeren.sdk.events

import androidx.annotation.Keep

@Keep
class SdkFirstRunEvent(val time: UtcTimestamp) : Event(MochaEventType.SDK_FIRST_RUN)
