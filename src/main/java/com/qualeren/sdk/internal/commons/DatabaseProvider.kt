package com.qualeren.sdk.internal.commons

import r1.d0

/**
 * Supplies a builder for DB rather than a built instance.
 */
internal interface DatabaseProvider<DB : d0> {
    fun getBuilder(): d0.a_2<DB>
}
