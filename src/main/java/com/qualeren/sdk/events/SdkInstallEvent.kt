/*
 * Event recording the SDK install, carrying when it occurred.
 */
package com.qualeren.sdk.events

import androidx.annotation.Keep

@Keep
class SdkInstallEvent(val time: UtcTimestamp) : Event(MochaEventType.SDK_INSTALL)
