/*
 * Opens the app-private "jalbedor_themes" SharedPreferences file and exposes it to code within
 * this module.
 */
package app.theme

import android.content.Context
import android.content.SharedPreferences

class ThemePreferences(context: Context) {

    internal val preferences: SharedPreferences = context.getSharedPreferences(
        "jalbedor_themes",
        Context.MODE_PRIVATE,
    )
}
