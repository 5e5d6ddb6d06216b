/*
 * Keyboard theme row keeping the theme's data as nullable JSON.
 */
package com.qualeren.sdk.internal.framework.database

internal data class KeyboardThemeEntity(
    @JvmField val id: Int,

    @JvmField val uid: String,

    @JvmField val json: String?
)
