package events

import com.qualeren.sdk.events.MochaEventsSdk

/** SuggestionSearcher2's name for the SDK's events SDK. */
internal fun eventsSdk(): MochaEventsSdk = support.mochaEventsSdk()
