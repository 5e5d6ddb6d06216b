/*
 * An event carrying the fixed type SDK_RESULTS_SHOWN, with no own fields.
 */
package com.qualeren.sdk.events

import androidx.annotation.Keep

@Keep
class SdkResultsShownEvent : Event(MochaEventType.SDK_RESULTS_SHOWN)
