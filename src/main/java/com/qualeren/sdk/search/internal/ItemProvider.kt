/*
 * Returns the item at a position, or null, typed as Any.
 */
package com.qualeren.sdk.search.internal

internal interface ItemProvider {
    fun getItemAt(position: Int): Any?
}
