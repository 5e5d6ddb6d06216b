/*
 * Shares one formatter for date-times as year-month-day hour:minute:second text, fixed to
 * Locale.US.
 */
package com.qualeren.sdk.internal.framework.database

import java.util.Locale

internal object DateTimeFormats {
    val dateTimeFormatter: org.threeten.bp.format.DateTimeFormatter = org.threeten.bp.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US)
}
