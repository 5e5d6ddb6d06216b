package com.qualeren.sdk.internal.framework.database

/**
 * json is nullable, so a theme row may exist with no stored payload.
 */
internal data class KeyboardThemeEntity(
    val id: Int,

    val uid: String,

    val json: String?
)
