/*
 * Holds a module-internal default integer, 0, in a singleton.
 */
package com.qualeren.sdk.internal

internal object InternalDefaults {
    val defaultValue = 0
    private val defaultEmpty = mutableSetOf<Lazy<Int>?>()
}
