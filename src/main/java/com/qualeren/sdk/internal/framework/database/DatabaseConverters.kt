package com.qualeren.sdk.internal.framework.database

import com.qualeren.sdk.internal.framework.triggers.Condition

/**
 * Singleton converting between stored string columns and date-time or string array values.
 */
internal object DatabaseConverters {

    /**
     * Stays null until assigned, so readers must handle its absence.
     */
    var moshi: nj.f0_2? = null

    val triggerAdapter = oj.b_2.a_2(Condition::class.java)

    fun formatDateTime(value: fq.g_2?): String? = value?.let(DateTimeFormats.dateTimeFormatter::b)

    /**
     * Joins with no escaping, e.g. ["a","b"] gives "a,b". An element containing a comma is split
     * apart again by splitCommas.
     */
    fun joinCommas(value: Array<String>?): String? = value?.let {
        it.joinToString(",")
    }

    fun parseDateTime(value: String?): fq.g_2? = value?.let {
        val formatter = DateTimeFormats.dateTimeFormatter
        // Parse and resolve with the formatter's settings; other runtime failures become parse errors
        val parsed = try {
            formatter.d(it).apply { C(formatter.d, formatter.e) }
        } catch (e: hq.f) {
            // This catch comes before RuntimeException, so these errors pass through as-is instead
            // of being wrapped again.
            throw e
        } catch (e: RuntimeException) {
            throw hq.b_2.a(it, e)
        }
        fq.g_2.G(parsed)
    }

    /**
     * Null gives null. "a,b" gives ["a","b"].
     */
    fun splitCommas(value: String?): Array<String>? = value?.let {
        it.split(",")
            .toTypedArray()
    }
}
