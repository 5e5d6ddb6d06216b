/*
 * Reads stored keyboard themes from the settings database through its keyboardThemeDao. The
 * database holder and Moshi are taken from the framework component when the repository is built.
 */
package com.qualeren.sdk.internal.repository.keyboardthemes

import com.qualeren.sdk.internal.framework.api.response.ApiKeyboardTheme
import com.qualeren.sdk.internal.framework.database.DatabaseHolder
import com.qualeren.sdk.internal.framework.database.KeyboardThemeEntity
import com.qualeren.sdk.internal.framework.di.SdkComponentImpl
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import di.modules.AppComponents

internal class KeyboardThemeRepository {

    lateinit var database: DatabaseHolder
    lateinit var moshi: Moshi

    /**
     * Created on first access; by then init has assigned moshi, so the lateinit read inside the
     * lambda does not throw.
     */
    val keyboardThemeAdapter: Lazy<JsonAdapter<ApiKeyboardTheme>> = lazy {
        moshi.adapter(ApiKeyboardTheme::class.java)
    }

    init {
        val component = AppComponents.framework as SdkComponentImpl
        database = component.settings
        moshi = component.moshi
    }

    /** The stored themes, at most [limit] rows (the DAO's page query is "LIMIT ?"). */
    fun getAllKeyboardThemes(limit: Int): List<KeyboardThemeEntity> = database.database.keyboardThemeDao.findPage(limit)

    /**
     * Looks up one theme by uid through the same DAO; the result is nullable and callers must
     * handle null.
     */
    fun getKeyboardTheme(uid: String): KeyboardThemeEntity? = database.database.keyboardThemeDao.findByUid(uid)
}
