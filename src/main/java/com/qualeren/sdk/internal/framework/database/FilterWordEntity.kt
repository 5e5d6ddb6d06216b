/*
 * Filter word row pairing a name with its diffUid.
 */
package com.qualeren.sdk.internal.framework.database

internal data class FilterWordEntity(
    @JvmField val id: Int = 0,

    @JvmField val name: String,

    @JvmField val diffUid: String
)
