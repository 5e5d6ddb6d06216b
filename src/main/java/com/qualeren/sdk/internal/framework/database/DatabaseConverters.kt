package com.qualeren.sdk.internal.framework.database

import com.qualeren.sdk.internal.framework.triggers.Condition

/**
 * Singleton converting between stored string columns and date-time or string array values.
 */
internal object DatabaseConverters {

    /**
     * Stays null until assigned, so readers must handle its absence.
     */
    @JvmField
    var moshi: com.squareup.moshi.Moshi? = null

    @JvmField
    val conditionsType: java.lang.reflect.Type = com.squareup.moshi.internal.Util.GenericArrayTypeImpl(Condition::class.java)

    @JvmStatic
    fun formatDateTime(value: org.threeten.bp.LocalDateTime?): String? = value?.let(DateTimeFormats.dateTimeFormatter::format)

    /**
     * Joins with no escaping, e.g. ["a","b"] gives "a,b". An element containing a comma is split
     * apart again by splitCommas.
     */
    @JvmStatic
    fun joinCommas(value: Array<String>?): String? = value?.let {
        it.joinToString(",")
    }

    @JvmStatic
    fun parseDateTime(value: String?): org.threeten.bp.LocalDateTime? = value?.let {
        val formatter = DateTimeFormats.dateTimeFormatter
        // Parse and resolve with the formatter's settings; other runtime failures become parse errors
        val parsed = try {
            formatter.parse(it)
        } catch (e: org.threeten.bp.format.DateTimeParseException) {
            // This catch comes before RuntimeException, so these errors pass through as-is instead
            // of being wrapped again.
            throw e
        } catch (e: RuntimeException) {
            throw org.threeten.bp.format.DateTimeParseException(e.message, it, 0, e)
        }
        org.threeten.bp.LocalDateTime.from(parsed)
    }

    /**
     * Null gives null. "a,b" gives ["a","b"].
     */
    @JvmStatic
    fun splitCommas(value: String?): Array<String>? = value?.let {
        it.split(",")
            .toTypedArray()
    }

    // The names the DAOs' Java code uses for the same converters.
    @JvmStatic
    fun toTimestamp(value: String?): org.threeten.bp.LocalDateTime? = parseDateTime(value)

    @JvmStatic
    fun fromTimestamp(value: org.threeten.bp.LocalDateTime?): String? = formatDateTime(value)

}

/** The comma-joined column split apart (DatabaseConverters.splitCommas), as the searchers call it. */
internal fun String?.splitCommas(): Array<String>? = DatabaseConverters.splitCommas(this)
