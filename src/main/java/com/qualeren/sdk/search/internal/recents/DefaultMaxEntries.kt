/*
 * Supplies the fixed cap of ten entries for stored recent searches.
 */
package com.qualeren.sdk.search.internal.recents

internal object DefaultMaxEntries : () -> Int {
    override fun invoke(): Int {
        return 10
    }
}
