package app.config

import android.content.Context
import app.storage.CloseUtils
import app.variant.TestVariant

/**
 * The install variant (A/B test group) of this install, kept in the "InstallVariant" preferences
 * under "install_variant", where AppInitializer and DebugConfigActivity read it.
 */
object PrefsHelper {
    private const val STORE = "InstallVariant"
    private const val KEY = "install_variant"

    @JvmStatic
    fun hasInstallVariant(context: Context): Boolean =
        CloseUtils.sharedPreferences(Context.MODE_PRIVATE, context, STORE).contains(KEY)

    @JvmStatic
    fun setInstallVariant(context: Context, variant: TestVariant) {
        CloseUtils.sharedPreferences(Context.MODE_PRIVATE, context, STORE).edit()
            .putString(KEY, variant.key)
            .commit()
    }
}
