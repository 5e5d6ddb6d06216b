package util

import android.content.ComponentName
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import androidx.core.app.NotificationManagerCompat
import app.browser.BrowserComponentHolder

/**
 * What the app asks about the device: screen shape, night mode, network, notifications and the
 * keyboards installed. Panels that need the keyboard's full height (browser, expandable lists, the
 * ad slot) are offered only in portrait.
 */
object DeviceUtils {

    @JvmStatic
    fun layoutInflater(context: Context): LayoutInflater = LayoutInflater.from(context)

    @JvmStatic
    fun getLayoutInflater(context: Context): LayoutInflater = layoutInflater(context)

    @JvmStatic
    fun isPortrait(context: Context): Boolean =
        context.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE

    @JvmStatic
    fun isTablet(context: Context): Boolean =
        context.resources.configuration.smallestScreenWidthDp >= 600

    @JvmStatic
    fun isSupported(context: Context): Boolean = isPortrait(context)

    /** In portrait, once the keyboard has built its browser; elsewhere links open in a browser. */
    @JvmStatic
    fun canShowBrowserPopup(context: Context): Boolean =
        isSupported(context) && runCatching { BrowserComponentHolder.browserComponent }.isSuccess

    @JvmStatic
    fun isExpandSupported(context: Context): Boolean = isPortrait(context)

    @JvmStatic
    fun canExpand(context: Context): Boolean = isPortrait(context)

    @JvmStatic
    fun canShowView(context: Context): Boolean = isPortrait(context)

    @JvmStatic
    fun isDarkMode(context: Context): Boolean =
        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
            Configuration.UI_MODE_NIGHT_YES

    @JvmStatic
    fun isDarkTheme(context: Context): Boolean = isDarkMode(context)

    private fun capabilities(context: Context): NetworkCapabilities? {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return null
        return manager.getNetworkCapabilities(manager.activeNetwork ?: return null)
    }

    @JvmStatic
    fun isOnline(context: Context): Boolean =
        capabilities(context)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean = isOnline(context)

    @JvmStatic
    fun isOnCellularData(context: Context): Boolean =
        capabilities(context)?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true

    /** Whether the app may post notifications now. */
    @JvmStatic
    fun currentState(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    /**
     * The resource an attribute points to: from the context's theme, else from [defaultStyle];
     * when neither has it, [defaultStyle] itself if [fallbackToDefaultIfNotFound], else an error.
     */
    @JvmStatic
    fun resolveAttributeResource(
        context: Context,
        attr: Int,
        defaultStyle: Int,
        fallbackToDefaultIfNotFound: Boolean
    ): Int {
        val value = TypedValue()
        if (context.theme.resolveAttribute(attr, value, true) && value.resourceId != 0) {
            return value.resourceId
        }
        val styled = context.obtainStyledAttributes(defaultStyle, intArrayOf(attr))
        val resourceId = try {
            styled.getResourceId(0, 0)
        } finally {
            styled.recycle()
        }
        if (resourceId != 0) return resourceId
        if (fallbackToDefaultIfNotFound) return defaultStyle
        throw Resources.NotFoundException("attribute 0x" + Integer.toHexString(attr) + " not found")
    }

    /** A colour of the context's theme, read from [defaultStyle] when the theme lacks it. */
    @JvmStatic
    fun getThemeColor(context: Context, attr: Int, defaultStyle: Int, fallbackToDefaultIfNotFound: Boolean): Int {
        val value = TypedValue()
        if (context.theme.resolveAttribute(attr, value, true)) {
            return if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
        }
        if (!fallbackToDefaultIfNotFound) return 0
        val styled = context.obtainStyledAttributes(defaultStyle, intArrayOf(attr))
        try {
            return styled.getColor(0, 0)
        } finally {
            styled.recycle()
        }
    }

    /** Package names of the installed keyboards. */
    @JvmStatic
    fun installedKeyboards(context: Context): List<String> {
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            ?: return emptyList()
        return manager.inputMethodList.map { it.packageName }.distinct()
    }

    /** Package name of the keyboard the user has selected, if any. */
    @JvmStatic
    fun defaultKeyboard(context: Context): String? {
        val id = Settings.Secure.getString(context.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD)
            ?: return null
        return ComponentName.unflattenFromString(id)?.packageName
    }
}
