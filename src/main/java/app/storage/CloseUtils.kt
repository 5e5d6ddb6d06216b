package app.storage

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

/**
 * Where the app keeps its preferences. The default store lives in device-protected storage, so the
 * keyboard can read its settings before the user unlocks the device; CalsaraApplication copies the
 * legacy default preferences into it once. Named stores are the context's own preference files.
 */
object CloseUtils {

    @JvmStatic
    fun defaultSharedPreferences(context: Context): SharedPreferences {
        val storageContext = context.applicationContext?.createDeviceProtectedStorageContext()
            ?: context.createDeviceProtectedStorageContext()
        return PreferenceManager.getDefaultSharedPreferences(storageContext)
    }

    @JvmStatic
    fun defaultPreferences(context: Context): SharedPreferences = defaultSharedPreferences(context)

    @JvmStatic
    fun preferences(context: Context): SharedPreferences = defaultSharedPreferences(context)

    @JvmStatic
    fun sharedPreferences(mode: Int, context: Context, name: String): SharedPreferences =
        context.getSharedPreferences(name, mode)

    @JvmStatic
    fun getPreferences(mode: Int, context: Context, name: String): SharedPreferences =
        sharedPreferences(mode, context, name)

    @JvmStatic
    fun open(mode: Int, context: Context, name: String): SharedPreferences =
        sharedPreferences(mode, context, name)
}
