package com.calsara.keyboard

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.inputmethodservice.InputMethodService
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.BatteryManager
import android.os.Binder
import android.os.IBinder
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.inputmethod.EditorInfoCompat
import com.jalbedor.keyboard.R
import com.qualeren.keyboard.inputmethod.keyboard.MainKeyboardView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.time.Duration
import kotlin.concurrent.thread

/** The device's part that the start driver and the tests share: the system settings, the network, the keyboard as the system starts it, a person's taps. */
object Device {
    /** The user enables (and, with [select], picks) the app's keyboard in the system settings; returns its id, or null. */
    fun enableKeyboard(app: Application, select: Boolean = true): String? {
        val service = app.packageManager.queryIntentServices(Intent("android.view.InputMethod").setPackage(app.packageName), 0)
            .firstOrNull()?.serviceInfo ?: return null
        val id = ComponentName(service.packageName, service.name).flattenToShortString()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ENABLED_INPUT_METHODS, id)
        if (select) Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, id)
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

    /** The device is online (on a mobile network, or on Wi-Fi: unmetered) with a charged battery: Robolectric's default networks lack the internet capability that apps check. */
    fun online(app: Application, wifi: Boolean = false) {
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(if (wifi) NetworkCapabilities.TRANSPORT_WIFI else NetworkCapabilities.TRANSPORT_CELLULAR)
        if (wifi) { // WorkManager's unmetered constraint: the capability and the active network's type
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
            shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true))
        }
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) // WorkManager's network constraint
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(cm.activeNetwork!!); it.onCapabilitiesChanged(cm.activeNetwork!!, caps) } // as the system reports a network that comes up
        // A charged battery (Robolectric has no sticky ACTION_BATTERY_CHANGED): the event upload waits for "battery not low".
        @Suppress("DEPRECATION")
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 90)
            .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_FULL))
    }

    /** The device loses its network: the active one has no internet, and the apps' network callbacks hear it lost, as the system tells them. */
    fun offline(app: Application) {
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())
        shadowOf(cm).networkCallbacks.forEach { it.onLost(cm.activeNetwork!!) }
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

    /** A text field on an app's screen, set up by [setup] (input type, listeners), with the focus. */
    fun field(setup: EditText.() -> Unit = {}): EditText {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        return EditText(activity).apply(setup).also { activity.setContentView(it); it.requestFocus() }
    }

    /**
     * The system starts the app's keyboard (CalsaraIME) for [field] of the app [packageName] and shows it; a chat
     * field takes the [contentTypes] (images the keyboard can send). The system keeps the service that runs in the
     * app's process and starts input on it again for the next field. Returns the keyboard's service.
     */
    fun startKeyboard(field: EditText, packageName: String = field.context.packageName, contentTypes: Array<String>? = null): CalsaraIME {
        val running = keyboard?.takeIf { it.application === RuntimeEnvironment.getApplication() }
        val ime = running ?: Robolectric.buildService(CalsaraIME::class.java).create().get()
        keyboard = ime
        val info = EditorInfo().also { it.packageName = packageName }
        val connection = field.onCreateInputConnection(info)
        contentTypes?.let { EditorInfoCompat.setContentMimeTypes(info, it) }
        ReflectionHelpers.callInstanceMethod<Any>(
            InputMethodService::class.java, ime, "doStartInput", ClassParameter.from(InputConnection::class.java, connection),
            ClassParameter.from(EditorInfo::class.java, info), ClassParameter.from(Boolean::class.javaPrimitiveType, false)
        )
        if (running == null) {
            ime.setInputView(ime.onCreateInputView())
            // The system gives the window its token.
            ReflectionHelpers.callInstanceMethod<Any>(ime.window, "setToken", ClassParameter.from(IBinder::class.java, Binder()))
        }
        // The system asks the keyboard to show its input.
        ReflectionHelpers.callInstanceMethod<Any>(
            InputMethodService::class.java, ime, "dispatchOnShowInputRequested",
            ClassParameter.from(Int::class.javaPrimitiveType, 0), ClassParameter.from(Boolean::class.javaPrimitiveType, false)
        )
        ime.showWindow(true)
        shadowOf(Looper.getMainLooper()).idle()
        return ime
    }

    /** The keyboard's service that runs (the app's, started by [startKeyboard]). */
    private var keyboard: CalsaraIME? = null

    /** The field loses the focus, and the system hides the keyboard: its input view and its input are finished. */
    fun hideKeyboard(ime: InputMethodService, field: EditText) {
        shadowOf(Looper.getMainLooper()).idle() // what the keyboard posted to its main thread runs before the system's hide
        field.clearFocus()
        ime.hideWindow()
        ReflectionHelpers.callInstanceMethod<Any>(InputMethodService::class.java, ime, "doFinishInput")
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The keyboard's window (toolbar, pages, keys). */
    fun window(ime: InputMethodService): View = ime.window.window!!.decorView

    /** [root] and all the views under it. */
    fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The texts shown under [root]. */
    fun texts(root: View): List<String> = views(root).filter { it.isShown }.mapNotNull { (it as? TextView)?.text?.toString() }

    /** The first shown view under [root] with this text or description ([clickable]: that takes taps itself). */
    fun shown(root: View, name: String, clickable: Boolean = false): View? = views(root).firstOrNull {
        it.isShown && (!clickable || it.isClickable) && ((it as? TextView)?.text?.toString() == name || it.contentDescription?.toString() == name)
    }

    /**
     * Lets the main looper and the app's background work run until [found] gives a result ([ms] at most); with
     * [passTime] the app's clock moves on too (its delayed work runs), as on a device.
     */
    fun <T> waitFor(ms: Long = 30_000, passTime: Boolean = false, found: () -> T?): T? {
        val deadline = System.currentTimeMillis() + ms
        while (true) {
            if (passTime) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) else shadowOf(Looper.getMainLooper()).idle()
            found()?.let { return it }
            if (System.currentTimeMillis() > deadline) return null
            Thread.sleep(if (passTime) 100 else 50)
        }
    }

    /** [waitFor] a condition: whether it came true. */
    fun until(ms: Long = 30_000, passTime: Boolean = false, done: () -> Boolean): Boolean = waitFor(ms, passTime) { true.takeIf { done() } } ?: false

    /** Runs [block] off the main thread (the app's databases may not be read on it) while the main looper keeps running. */
    fun <T> offMain(block: () -> T): T {
        var result: Result<T>? = null
        val worker = thread { result = runCatching(block) }
        while (worker.isAlive) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result!!.getOrThrow()
    }

    /** The user taps what shows [name] under [root] (or the row it is in), once it is shown, as a person would wait for it. */
    fun tap(root: View, name: String, clickable: Boolean = false) = tap(waitFor { shown(root, name, clickable) } ?: error("no view \"$name\" in ${texts(root)}"))

    /** The user taps [view] (or the row it is in). */
    fun tap(view: View) {
        (generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable } ?: view).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The keyboard's keys. */
    fun keys(ime: InputMethodService): MainKeyboardView = window(ime).findViewById(R.id.keyboard_view)!!

    /** The user taps the key with this [code] (a touch down and up at its middle). */
    fun tapKey(ime: InputMethodService, code: Int) = keys(ime).let { tapKey(it, it.keyboard.keys.first { k -> k.codes[0] == code }) }

    /** The user taps [key] on the [keys] that show it (the keyboard's, the more-suggestions panel's). */
    fun tapKey(keys: View, key: android.inputmethodservice.Keyboard.Key) {
        val x = (key.x + key.width / 2 + keys.paddingLeft).toFloat()
        val y = (key.y + key.height / 2 + keys.paddingTop).toFloat()
        val time = SystemClock.uptimeMillis()
        keys.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        keys.onTouchEvent(MotionEvent.obtain(time, time + 40, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The user types [text] on the keys. */
    fun type(ime: InputMethodService, text: String) = text.forEach { tapKey(ime, it.code) }
}
