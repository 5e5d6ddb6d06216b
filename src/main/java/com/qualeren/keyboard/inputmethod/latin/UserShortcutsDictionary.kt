/*
 * Offers the shortcut stored in the user's personal dictionary as the only suggestion for a typed
 * word. A PersonalDictionaryLookup holds the shortcuts grouped by locale, and openDictionary and
 * closeDictionary pass straight through to it. getSuggestions uses only the typed word and this
 * dictionary's locale, ignoring proximity, n-gram context and settings.
 */
package com.qualeren.keyboard.inputmethod.latin

import android.content.Context
import android.text.TextUtils

import com.qualeren.keyboard.inputmethod.annotations.ExternallyReferenced
import com.qualeren.keyboard.inputmethod.latin.common.CollectionUtils
import com.qualeren.keyboard.inputmethod.latin.common.ComposedData
import com.qualeren.keyboard.inputmethod.latin.common.LocaleUtils
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsValuesForSuggestion

import java.io.File
import java.util.ArrayList
import java.util.Locale

/**
 * Dictionary of the shortcuts defined in the user's personal dictionary.
 */
class UserShortcutsDictionary(context: Context, private val locale: Locale) :
    ExpandableBinaryDictionary(context, locale, null, "shortcuts", "user_shortcut") {

    private val personalDictionaryLookup = PersonalDictionaryLookup(context)

    init {
        // Property initializers and init blocks run in declaration order, so the lookup already
        // exists here; moving this block above it would leave the lookup uninitialized for
        // anything loadDictionary reaches.
        loadDictionary()
    }

    override fun closeDictionary() {
        personalDictionaryLookup.close()
    }

    override fun getSuggestions(
        data: ComposedData,
        ngramContext: NgramContext,
        proximityInfoHandle: Long,
        settingsValuesForSuggestion: SettingsValuesForSuggestion,
        sessionId: Int,
        inputStyleWeight: Float,
        languageModelParams: FloatArray
    ): ArrayList<SuggestedWordInfo>? {
        // Without a typed word there is nothing to look up, so null is returned rather than an
        // empty list.
        val word = data.typedWord ?: return null
        val shortcutsByLocale = personalDictionaryLookup.shortcutsByLocale

        // Try the full locale first, then its language, then shortcuts defined for any locale.
        var suggestion: String? = null
        if (!CollectionUtils.isNullOrEmpty(shortcutsByLocale)) {
            // A locale with no country, such as plain en, skips this step because the language
            // lookup below already covers it.
            if (!TextUtils.isEmpty(locale.country)) {
                suggestion = PersonalDictionaryLookup.getShortcutForLocale(shortcutsByLocale, word, locale)
            }
            // An empty result counts as a miss, so for fr_CA with no fr_CA entry the search tries
            // fr and then ANY_LOCALE.
            if (TextUtils.isEmpty(suggestion)) {
                suggestion = PersonalDictionaryLookup.getShortcutForLocale(
                    shortcutsByLocale,
                    word,
                    LocaleUtils.constructLocaleFromString(locale.language)
                )
                if (TextUtils.isEmpty(suggestion)) {
                    suggestion = PersonalDictionaryLookup.getShortcutForLocale(
                        shortcutsByLocale,
                        word,
                        PersonalDictionaryLookup.ANY_LOCALE
                    )
                }
            }
        }
        if (suggestion == null) return null

        // Exactly one entry, scored Int.MAX_VALUE so no other score can outrank it, with this
        // dictionary as its source.
        return arrayListOf(
            SuggestedWordInfo(
                suggestion,
                "",
                Int.MAX_VALUE,
                7,
                this,
                0,
                0
            )
        )
    }

    override fun openDictionary() {
        personalDictionaryLookup.open()
    }

    companion object {
        /**
         * Static factory for Java callers; dictFile, dictNamePrefix and account are ignored, and
         * only context and locale reach the constructor.
         */
        @JvmStatic
        @ExternallyReferenced
        fun getDictionary(
            context: Context,
            locale: Locale,
            dictFile: File?,
            dictNamePrefix: String?,
            account: String?
        ): UserShortcutsDictionary = UserShortcutsDictionary(context, locale)
    }
}
