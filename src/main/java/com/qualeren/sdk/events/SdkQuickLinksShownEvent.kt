/*
 * An event carrying the fixed type SDK_QUICKLINKS_SHOWN, with no own fields.
 */
package com.qualeren.sdk.events

import androidx.annotation.Keep

@Keep
class SdkQuickLinksShownEvent : Event(MochaEventType.SDK_QUICKLINKS_SHOWN)
