/*
 * Lists the SDK's built-in event names, each compared by exact string equality.
 */
package com.qualeren.sdk.events

import androidx.annotation.Keep

@Keep
public enum class MochaEventType(public val event: String) {
    SDK_ERROR("sdk.error"),
    SDK_INSTALL("sdk.install"),
    SDK_FIRST_RUN("sdk.first-run"),
    SDK_DATABASE_UPGRADE("sdk.database.upgrade"),
    SDK_AD_IMPRESSION("sdk.ad.impression"),
    SDK_QUICKLINKS_SHOWN("quicklinks_shown"),
    SDK_SEARCH_PERFORMED("searches_performed"),
    SDK_RESULTS_SHOWN("search_results_shown");

    public fun matches(event: String): Boolean = this.event == event

    /**
     * Prints the raw name, for example "sdk.first-run", rather than the constant name.
     */
    public override fun toString(): String = event

    public companion object {
        /**
         * Returns null when no constant's name equals the given string, for example for any custom
         * event name.
         */
        internal fun fromEvent(event: String) = values().find { it.event == event }
    }
}
