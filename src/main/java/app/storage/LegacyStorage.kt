package app.storage

import android.content.Context

/** Data stores of earlier app versions, removed by name once nothing reads them. */
object LegacyStorage {

    /** Deletes the preferences file [name] (and its contents); false when there was none. */
    fun delete(context: Context, name: String): Boolean = context.deleteSharedPreferences(name)
}
