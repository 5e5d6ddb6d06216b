package storage

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONArray
import java.util.UUID

/**
 * The assistant's small key-value store (user id, chosen language, the chat session's topic id and
 * message index, recent network request times), kept in one SharedPreferences file.
 */
class LocalStorage(context: Context) {

    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("garmeria_local_storage", Context.MODE_PRIVATE)

    val preferences: SharedPreferences get() = sharedPreferences

    /** The index of the next message in the open chat session; null until a session starts. */
    var messageIndex: Int?
        get() = if (sharedPreferences.contains(KEY_MESSAGE_INDEX)) sharedPreferences.getInt(KEY_MESSAGE_INDEX, 0) else null
        set(value) {
            sharedPreferences.edit().apply {
                if (value == null) remove(KEY_MESSAGE_INDEX) else putInt(KEY_MESSAGE_INDEX, value)
            }.apply()
        }

    /** A random id made once and kept, sent with every request to the assistant's server. */
    fun getUserId(): String = getString(KEY_USER_ID) ?: UUID.randomUUID().toString().also { setString(KEY_USER_ID, it) }

    /** The display name of the language picked for translation, "English" until one is picked. */
    fun getLanguageCode(): String = getString(KEY_LANGUAGE) ?: "English"

    fun setLanguageCode(language: String) = setString(KEY_LANGUAGE, language)

    /**
     * The language picked for translation before, null while none was picked: a translate tooltip
     * then shows the language menu before it asks for anything.
     */
    fun getCachedMessages(): String? = selectedLanguage()

    /** The language picked for translation, null while none was picked. */
    fun selectedLanguage(): String? = getString(KEY_LANGUAGE)

    fun getString(key: String): String? = sharedPreferences.getString(key, null)

    fun setString(key: String, value: String?) = sharedPreferences.edit().putString(key, value).apply()

    fun getLong(key: String): Long = sharedPreferences.getLong(key, 0L)

    fun setLong(key: String, value: Long) = sharedPreferences.edit().putLong(key, value).apply()

    /** Times (ms) of the network requests recorded by the rate limiter, stored as a JSON array. */
    fun registeredRequests(): List<Long> {
        val json = sharedPreferences.getString("registered_network_requests", null) ?: return emptyList()
        val array = JSONArray(json)
        return List(array.length()) { array.getLong(it) }
    }

    private companion object {
        const val KEY_MESSAGE_INDEX = "message_index"
        const val KEY_USER_ID = "user_id"
        const val KEY_LANGUAGE = "language_code"
    }
}
