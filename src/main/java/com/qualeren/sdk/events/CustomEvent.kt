/*
 * Builds caller-defined events only through a validating factory, because the constructor is
 * private.
 */
package com.qualeren.sdk.events

import androidx.annotation.Keep
import com.qualeren.sdk.MochaSdkException

@Keep
public class CustomEvent private constructor(event: String) : Event(event) {

    @Keep
    public companion object {

        @Throws(MochaSdkException::class)
        public fun create(event: String): CustomEvent {
            // Rejects names such as an empty string or one made only of spaces, before the
            // built-in name check.
            val isBlank = event.isEmpty() || event.isBlank()

            if (isBlank) throw MochaSdkException("Invalid event name: $event")

            // Names of the SDK's own events cannot be used for custom events
            val isDisallowed = MochaEventType.values().any { it.event == event }

            // For example "sdk.install" is refused because SDK_INSTALL already uses it; the match
            // is exact and case-sensitive.
            if (isDisallowed) throw MochaSdkException("Invalid event name: $event")

            return CustomEvent(event)
        }
    }
}
