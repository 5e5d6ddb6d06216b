package com.qualeren.sdk.search.internal

/**
 * Implementations may return null for a position.
 */
internal interface ItemProvider {
    fun getItem2(position: Int): Any?
}
