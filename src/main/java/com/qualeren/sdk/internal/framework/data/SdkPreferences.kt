package com.qualeren.sdk.internal.framework.data

import android.content.SharedPreferences
import com.qualeren.sdk.internal.framework.api.response.ApiClientConfig
import com.squareup.moshi.Moshi
import androidx.security.crypto.EncryptedSharedPreferences
import java.util.LinkedHashSet

/**
 * Typed access to keys stored in the secure preferences.
 */
class SdkPreferences(moshi: Moshi, securePreferences: EncryptedSharedPreferences) {
    /**
     * Listen for changes to all SDK preferences.
     */
    fun interface Listener {
        fun onChanged(key: String)
    }

    class StringPreference(
        private val preferences: SharedPreferences,
        private val key: String?
    ) {
        /**
         * Per SharedPreferences, putting null removes the key, so a later read returns null.
         * apply() writes asynchronously.
         */
        fun getValue() = preferences.getString(key, null)
        fun setValue(value: String?) = preferences.edit().putString(key, value).apply()
        fun get() = getValue()
        fun value() = getValue()
        @get:JvmName("readValue") @set:JvmName("writeValue") var value: String?
            get() = getValue()
            set(value) = setValue(value)
        fun set(value: String?) = setValue(value)
        fun setWith(value: String?) = setValue(value)
    }

    class LongPreference(
        private val preferences: SharedPreferences,
        private val key: String?
    ) {
        /**
         * Returns null only when the key is absent. setValue(null) stores 0, so afterwards this
         * reads 0, not null.
         */
        fun getValue() = when {
            preferences.contains(key) -> preferences.getLong(key, 0)
            else -> null
        }

        fun setValue(value: Long?) = preferences
            .edit()
            .putLong(key, value ?: 0)
            .apply()
    }

    class BooleanPreference(
        private val preferences: SharedPreferences,
        private val key: String?
    ) {
        /**
         * Same rule as LongPreference: setValue(null) stores false rather than removing the key.
         */
        fun getValue() = when {
            preferences.contains(key) -> preferences.getBoolean(key, false)
            else -> null
        }
        fun setValue(value: Boolean?) = preferences
            .edit()
            .putBoolean(key, value ?: false)
            .apply()
        fun get() = getValue()
        fun set(value: Boolean?) = setValue(value)
    }

    internal val prefs: SharedPreferences = securePreferences
    private val clientConfigStore = moshi.adapter(ApiClientConfig::class.java)
    private val syncPreferenceStore = moshi.adapter(SyncPreference::class.java)
    /**
     * Insertion-ordered and free of duplicates.
     */
    @JvmField val listeners = LinkedHashSet<Listener>()

    val installTime = LongPreference(prefs, "sdk_install_time")
    val firstRunTime = LongPreference(prefs, "sdk_first_run_time")
    val privateSearchOn = BooleanPreference(prefs, "private_search_on")
    val privateSearchInfo = BooleanPreference(prefs, "private_search_info")

    /** The private search info popup was closed (the popup stays hidden while true): [privateSearchInfo]. */
    @JvmField
    val infoClosed: BooleanPreference = privateSearchInfo
    val clientConfigJson = StringPreference(prefs, "client_config")
    val channelOverride = StringPreference(prefs, "channel_override")
    val userLocale = StringPreference(prefs, "user_locale")
    /** The searchers' name for the stored user locale. */
    val language: StringPreference get() = userLocale
    val userAccessId = StringPreference(prefs, "user_access_id")
    val userAccessToken = StringPreference(prefs, "user_access_token")
    val userRefreshToken = StringPreference(prefs, "user_refresh_token")
    val userEmail = StringPreference(prefs, "user_email")
    val userRegisterPassword = StringPreference(prefs, "user_register_password")
    val uiDarkModeState = BooleanPreference(prefs, "ui_dark_mode_state")

    /** Dims the search widget's background (unset: not dimmed). */
    val dimBackground = BooleanPreference(prefs, "dim_background")

    /** Runs [block] on these preferences; each write in it is applied as it is made. */
    fun edit(block: SdkPreferences.() -> Unit) = block()

    /** Adds a listener told of every change to the SDK preferences. */
    fun addStatusListener(listener: Listener) = listeners.add(listener)

    fun removeStatusListener(listener: Listener) = listeners.remove(listener)

    /** A string preference under a key of the caller's choosing. */
    fun string(key: String) = StringPreference(prefs, key)

    /** A long preference under a key of the caller's choosing. */
    fun long(key: String) = LongPreference(prefs, key)

    init {
        securePreferences.registerOnSharedPreferenceChangeListener(PreferenceChangeListener(this))
    }

    var clientConfig: ApiClientConfig?
        get() = clientConfigJson.getValue()?.let {
            clientConfigStore.fromJson(it)
        }
        set(value) = clientConfigJson.setValue(value?.let(clientConfigStore::toJson))

    /**
     * Missing or malformed stored JSON reads as null.
     */
    fun getSyncPreference(key: String): SyncPreference? = prefs.getString(key, null)?.let {
        try {
            syncPreferenceStore.fromJson(it)
        } catch (e: Exception) {
            null
        }
    }

    /** Stores a table's sync state under its key. */
    fun setSyncPreference(preference: SyncPreference) =
        prefs.edit().putString(preference.key, syncPreferenceStore.toJson(preference)).apply()

    /** Forgets a table's sync state, so its next sync starts from the config's start ref. */
    fun clearSyncStatus(key: String) = prefs.edit().remove(key).apply()

    /**
     * Removes only SyncTable keys; user, locale and config preferences are kept.
     */
    fun clearAll() {
        for (table in SyncTable.values()) {
            prefs.edit().remove(table.key).apply()
        }
    }

}
