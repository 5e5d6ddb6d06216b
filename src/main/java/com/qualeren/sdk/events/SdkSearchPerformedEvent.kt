/*
 * An event carrying the fixed type SDK_SEARCH_PERFORMED, with no own fields.
 */
package com.qualeren.sdk.events

import androidx.annotation.Keep

@Keep
class SdkSearchPerformedEvent : Event(MochaEventType.SDK_SEARCH_PERFORMED)
