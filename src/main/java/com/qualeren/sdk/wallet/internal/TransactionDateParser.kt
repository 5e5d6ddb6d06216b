/*
 * Turns transaction date strings into Dates through one shared formatter, which is locked on each
 * call because SimpleDateFormat is not thread-safe.
 */
package com.qualeren.sdk.wallet.internal

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal object TransactionDateParser {

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)

    fun parseDate(text: String) = synchronized(dateFormat) { dateFormat.parse(text) } ?: Date()
}
