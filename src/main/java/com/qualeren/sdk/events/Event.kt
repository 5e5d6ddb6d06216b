/*
 * Abstract base for tracked events, holding only the event name string.
 */
package com.qualeren.sdk.events

import androidx.annotation.Keep

@Keep
public abstract class Event {

    public constructor(event: MochaEventType) : this(event.event)

    public constructor(event: String) {
        this.event = event
    }

    public val event: String
}
