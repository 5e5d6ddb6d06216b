/*
 * Captures three things once, when the object is constructed: the system default time zone as a
 * kotlinx-datetime zone, two insertion-ordered maps for current and stale context updates, and a
 * creation instant from the UTC clock. MlModule creates one lazily, so these values reflect the
 * moment BanditRanker is first built, not when the module is created.
 */
package com.qualeren.sdk.ml.internal.bandit

import kotlinx.datetime.FixedOffsetTimeZone
import kotlinx.datetime.toKotlinInstant
import kotlinx.datetime.toKotlinTimeZone
import kotlinx.datetime.toKotlinUtcOffset
import java.time.Clock
import java.time.ZoneId
import java.time.ZoneOffset

class ContextUpdateCache(

) {
    // System default zone; zones whose rules never change are treated as a fixed offset
    private val timeZone = ZoneId.systemDefault().let { zoneId ->
        when {
            // A zone that is itself a ZoneOffset becomes a FixedOffsetTimeZone directly.
            zoneId is ZoneOffset -> FixedOffsetTimeZone(zoneId.toKotlinUtcOffset())
            (try {
                // Reading the zone rules can throw this exception, so it is caught here.
                zoneId.rules.isFixedOffset
            } catch (e: ArrayIndexOutOfBoundsException) {
                // If reading the rules fails, the result is false and the else branch supplies the
                // zone.
                false
            }) -> zoneId.toKotlinTimeZone()
            else -> zoneId.toKotlinTimeZone()
        }
    }
    /**
     * LinkedHashMap keeps entries in insertion order.
     */
    private var contextUpdate: LinkedHashMap<Any, Any> = LinkedHashMap()
    private var staleContextUpdate: LinkedHashMap<Any, Any> =
        LinkedHashMap()
    /**
     * Taken from Clock.systemUTC and converted to a kotlinx Instant.
     */
    private var createdAt = Clock.systemUTC().instant().toKotlinInstant()
}
