package com.qualeren.sdk.ml.internal.bandit

import ap.b_2
import ap.c_2
import ap.d_2
import ap.e_2
import java.time.Clock
import java.time.ZoneId
import java.time.ZoneOffset

class ContextUpdateCache(

) {
    // System default zone; zones whose rules never change are treated as a fixed offset
    private val timeZone = ZoneId.systemDefault().let { zoneId ->
        when {
            zoneId is ZoneOffset -> b_2(e_2(zoneId))
            (try {
                // If reading the rules throws ArrayIndexOutOfBoundsException, the zone takes the
                // non-fixed branch instead.
                zoneId.rules.isFixedOffset
            } catch (e: ArrayIndexOutOfBoundsException) {
                false
            }) -> b_2(e_2(zoneId.normalized() as ZoneOffset), zoneId)
            else -> d_2(zoneId)
        }
    }
    /**
     * Both maps start empty and keep their insertion order.
     */
    private var contextUpdate: LinkedHashMap<Any, Any> = LinkedHashMap()
    private var staleContextUpdate: LinkedHashMap<Any, Any> =
        LinkedHashMap()
    /**
     * The timestamp comes from the UTC clock when the cache is constructed.
     */
    private var createdAt = c_2(Clock.systemUTC().instant())
}
