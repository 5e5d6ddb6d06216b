package com.qualeren.sdk.internal.framework.database

/**
 * id defaults to 0, so new rows can be built without one.
 */
internal data class FilterWordEntity(
    val id: Int = 0,

    val name: String,

    val diffUid: String
)
