/*
 * Predicate that accepts a Unit input and always returns true.
 */
package com.qualeren.sdk.wallet

internal val AlwaysTrue = { _: Unit -> true }
