package com.calsara.keyboard

import android.app.Application
import android.content.ContentProvider
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import android.provider.Settings
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** The device's part that the start driver and the tests share: the system settings and the network. */
object Device {
    /** The user enables and selects the app's keyboard in the system settings; returns its id, or null. */
    fun enableKeyboard(app: Application): String? {
        val service = app.packageManager.queryIntentServices(Intent("android.view.InputMethod").setPackage(app.packageName), 0)
            .firstOrNull()?.serviceInfo ?: return null
        val id = ComponentName(service.packageName, service.name).flattenToShortString()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ENABLED_INPUT_METHODS, id)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, id)
        val info = ReflectionHelpers.callConstructor(
            InputMethodInfo::class.java,
            ClassParameter.from(String::class.java, service.packageName),
            ClassParameter.from(String::class.java, service.name),
            ClassParameter.from(CharSequence::class.java, "keyboard"),
            ClassParameter.from(String::class.java, null)
        )
        val imm = shadowOf(app.getSystemService(InputMethodManager::class.java))
        imm.setInputMethodInfoList(listOf(info))
        imm.setEnabledInputMethodInfoList(listOf(info))
        return id
    }

    /** The device is online with a charged battery: Robolectric's default networks lack the internet capability that apps check. */
    fun online(app: Application) {
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) // WorkManager's network constraint
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        shadowOf(cm).networkCallbacks.forEach { it.onCapabilitiesChanged(cm.activeNetwork!!, caps) }
        // A charged battery (Robolectric has no sticky ACTION_BATTERY_CHANGED): the event upload waits for "battery not low".
        @Suppress("DEPRECATION")
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 90)
            .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_FULL))
    }

    /** A web browser is installed (Robolectric has none): the links the app opens in a browser resolve to it. */
    fun browser(app: Application) {
        val browser = ComponentName("com.example.browser", "com.example.browser.Browser")
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("http"); addDataScheme("https") })
    }

    /**
     * The system's part that Robolectric leaves out: the manifest's content providers are created
     * (on a device, as the process starts: the crash handler's, the process lifecycle's).
     */
    fun startProviders(app: Application) {
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
    }
}
