package com.qualeren.sdk

import androidx.annotation.Keep
import com.qualeren.sdk.internal.assertNotMainThread
import com.qualeren.sdk.internal.di.component.AppComponentImpl
import com.qualeren.sdk.internal.repository.keyboardthemes.KeyboardThemeRepository
import com.qualeren.sdk.internal.repository.keyboardthemes.KeyboardThemeSortOrderComparator
import di.modules.AppComponents

@Keep class MochaSdkKeyboardThemes internal constructor() {
    internal lateinit var keyboardThemesRepository: KeyboardThemeRepository

    /**
     * Resolved once at construction. The cast throws if AppComponents.repository is not an
     * AppComponentImpl.
     */
    init {
        // Takes the repository from the app component
        keyboardThemesRepository = (AppComponents.repository as AppComponentImpl).keyboardThemesRepositoryProvider.get()
    }

    /**
     * Returns all [KeyboardTheme]s currently cached in local storage, sorted by their sort order.
     *
     * You can provide a [limit] parameter to retrieve a limited number of keyboard themes.
     */
    fun getAllKeyboardThemes(limit: Int = Int.MAX_VALUE): List<KeyboardTheme> {
        // Must be called off the main thread.
        assertNotMainThread()
        // Rows with no JSON, or JSON that parses to null, are skipped, so fewer than limit themes
        // may come back.
        return keyboardThemesRepository.getAllKeyboardThemes(limit).mapNotNullTo(ArrayList<KeyboardTheme>()) { keyboardTheme ->
            keyboardTheme.json?.let { json ->
                keyboardThemesRepository.keyboardThemeAdapter.value.fromJson(json)
            }?.toKeyboardTheme()
        }.apply {
            // Sorting runs after the repository applies limit, so limit chooses rows in repository
            // order, not by sortOrder.
            sortWith(KeyboardThemeSortOrderComparator())
        }
    }

    /**
     * Returns the [KeyboardTheme] with the given [uid], or `null` if it is not cached.
     */
    fun getKeyboardTheme(uid: String): KeyboardTheme? {
        assertNotMainThread()
        // Null when the theme is not cached, has no JSON, or its JSON parses to null.
        return keyboardThemesRepository.getKeyboardTheme(uid)?.json?.let { json ->
            keyboardThemesRepository.keyboardThemeAdapter.value.fromJson(json)
        }?.let { keyboardTheme ->
            keyboardTheme.toKeyboardTheme()
        }
    }

    companion object KeyboardThemesCompanion
}
