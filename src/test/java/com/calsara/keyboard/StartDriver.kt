package com.calsara.keyboard

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.inputmethodservice.InputMethodService
import android.os.Looper
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import keystore.AndroidKeyStoreProvider
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import server.StandInServers
import java.io.File
import java.time.Duration

/**
 * The start command: does the host's part of running the app under Robolectric and no more.
 * Robolectric creates the manifest's application; the driver sends the launcher intent, follows
 * every activity the app starts, and prints each screen (class, fragments, visible texts) with a
 * PNG under target/screens/. Steps come from -Dstart="step;step;...":
 *   enabled[:only]      keyboard enabled and selected in the system settings (only: enabled, not picked)
 *   extra:KEY=VALUE     string extra on the launcher intent (before the launch)
 *   tap:TEXT|ID[#N]     tap the view showing TEXT or with id name ID (#N: the Nth shown one)
 *   type:TEXT           type into the focused (or first) field; type:ID=TEXT into that field
 *   back                press back
 *   intent:ACTION[@DATA]  start an activity (intent:CLASS names it);  broadcast:ACTION  send a broadcast
 *   wait:MS             let time pass
 *   push:KEY=VALUE,...  a push message (its keys) to the app's messaging service;  notification[:N] tap the last (Nth) one
 *   keyboard[:url]      start the keyboard service (input on the running one) for a focused field (url: a browser's address field); key:LABEL taps a key (key:space)
 *                       (after a key: the field's text, and the keyboard's language when it changed)
 *   hide                the field loses the focus and the system hides the keyboard (its input view finishes)
 *   page:NAME.METHOD[=ARG]  a keyboard page's script calls its JavaScript interface NAME (page:JSBridge.beginInput)
 *   post:PATH           POST to the stand-in servers (post:garmeria/mode/ratelimit);  offline / online[:wifi]  the network
 *   swipe:ID[=DY]       a quick drag on the view by DY px (default -400, up);  menu:TEXT[=ITEM]  select TEXT, pick ITEM (Share) of its menu
 *   popup:ITEM          pick the item titled ITEM of the popup menu that is showing
 * Run it with: mvn -B -q test -Dtest=StartDriver -Dstart="..." (transcript: target/screens/start.txt).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// Its own sandbox (a key no class has): the app initialises once per process.
@Config(sdk = [35], instrumentedPackages = ["sandbox.StartDriver"])
class StartDriver {
    private val out = StringBuilder()
    private val screens = File("target/screens").apply { mkdirs() }
    private var screenNo = 0
    private var current: ActivityController<out Activity>? = null
    private var ime: InputMethodService? = null
    private var field: EditText? = null
    private var toastsSeen = 0
    private var notificationsSeen = 0
    private var clipSeen: String? = null
    private var covered = false // an outside screen (the system settings, a browser) is over the app's screen
    private var languageSeen: String? = null
    private fun notifications(app: Application) = shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).allNotifications

    private fun say(line: String) {
        println(line)
        out.append(line).append('\n')
    }

    @Test
    fun start() {
        val steps = System.getProperty("start", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }
        val app = RuntimeEnvironment.getApplication()
        say("application: ${app.javaClass.name}")
        serversNote?.let { say(it) }
        Device.startProviders(app)
        Device.browser(app) // a browser is installed: links the app opens show as "started"
        try {
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
                ?: error("no launcher activity in the manifest")
            for (step in steps.takeWhile { it.startsWith("enabled") || it.startsWith("extra:") }) {
                if (step.startsWith("enabled")) enableKeyboard(app, step != "enabled:only")
                else step.removePrefix("extra:").split('=', limit = 2).let { launch.putExtra(it[0], it.getOrElse(1) { "" }) }
            }
            say("> launch ${launch.component?.className} ${launch.extras?.keySet()?.joinToString { "$it=${launch.getStringExtra(it)}" } ?: ""}")
            Device.online(app)
            open(launch)
            follow(app)
            for (step in steps.dropWhile { it.startsWith("enabled") || it.startsWith("extra:") }) {
                say("> $step")
                try {
                    run(step, app)
                } catch (e: Throwable) {
                    say("  failed: $e")
                }
                follow(app)
            }
        } finally {
            shadowOf(android.app.WallpaperManager.getInstance(app)).let { w -> listOf("home" to android.app.WallpaperManager.FLAG_SYSTEM, "lock" to android.app.WallpaperManager.FLAG_LOCK)
                .filter { w.getBitmap(it.second) != null }.takeIf { it.isNotEmpty() }?.let { say("wallpaper set on: ${it.joinToString { f -> f.first }}") } }
            app.filesDir.listFiles { f -> f.name.startsWith("datadog-") }?.forEach { d -> File(d, "logs.jsonl").takeIf { it.exists() }?.forEachLine { say("analytics: $it") } }
            servers?.let { say("servers: sync requests ${synchronized(syncRequests) { syncRequests.distinct() }}; events received ${it.events.events().map { e -> e["e"] }}") }
            File(screens, "start.txt").writeText(out.toString())
        }
    }

    private fun enableKeyboard(app: Application, select: Boolean = true) {
        Device.enableKeyboard(app, select)?.let { say("keyboard enabled${if (select) " and selected" else ", not picked"}: $it") }
    }

    /** Opens an intent the way the system would: an activity of this app, or an outside one. */
    private fun open(intent: Intent) {
        val app = RuntimeEnvironment.getApplication()
        val resolved = intent.component?.className
            ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
        val cls = resolved?.let { runCatching { Class.forName(it) }.getOrNull() }
        if (cls == null || !Activity::class.java.isAssignableFrom(cls)) {
            say("  outside the app: ${intent.action} ${intent.dataString ?: ""} ${intent.categories ?: ""}")
            current?.takeIf { !covered }?.let { it.pause().stop(); covered = true } // it covers the app's screen
            return
        }
        // SINGLE_TOP / CLEAR_TOP to the activity on screen: the system brings the same instance back with the intent.
        current?.takeIf { it.get().javaClass == cls && !it.get().isFinishing &&
            intent.flags and (Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 }?.let { same ->
            say("  (the same ${cls.simpleName} comes back)")
            comeBack(intent)
            show(same.get())
            return
        }
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(cls as Class<Activity>, intent)
        current = controller
        covered = false
        try {
            controller.setup()
        } catch (e: Throwable) {
            say("  ${cls.name} failed to start: $e")
            e.printStackTrace()
        }
        shadowOf(Looper.getMainLooper()).idle()
        show(controller.get())
    }

    /** The user is back on the app's screen (from an outside one): it restarts and resumes, with the new intent if one brought it. */
    private fun comeBack(intent: Intent? = null) {
        val c = current ?: return
        if (covered) c.restart() else if (intent != null) c.pause()
        intent?.let { c.newIntent(it) }
        if (covered || intent != null) c.resume()
        covered = false
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens whatever the last step started, as long as something new was started. */
    private fun follow(app: Application) {
        org.robolectric.shadows.ShadowToast.shownToastCount().takeIf { it > toastsSeen }?.let { toastsSeen = it; say("  toast: \"${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()}\"") }
        app.getSystemService(android.content.ClipboardManager::class.java)?.primaryClip?.getItemAt(0)?.text?.toString()?.takeIf { it != clipSeen }?.let { clipSeen = it; say("  clipboard: \"$it\"") }
        notifications(app).drop(notificationsSeen).forEach { n -> notificationsSeen++
            say("  notification: \"${n.extras.getCharSequence("android.title") ?: ""}\" \"${n.extras.getCharSequence("android.text") ?: ""}\"") }
        while (true) { // a started service runs, as the system would run it
            val s = shadowOf(app).nextStartedService ?: break
            say("  service started: ${s.component?.className} ${s.extras?.keySet()?.joinToString { "$it=${s.extras?.get(it)?.let { v -> (v as? Array<*>)?.toList() ?: v }}" }}")
            @Suppress("UNCHECKED_CAST")
            runCatching { Robolectric.buildService(Class.forName(s.component!!.className) as Class<Service>, s).create().startCommand(0, 1) }.onFailure { say("  failed: $it") }
        }
        repeat(10) {
            val next = current?.get()?.let { shadowOf(it).nextStartedActivity }
                ?: shadowOf(app).nextStartedActivity ?: return
            say("  started: ${next.component?.className ?: next.action} ${next.dataString ?: ""}${next.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.let { " ${it.action} \"${it.getStringExtra(Intent.EXTRA_TEXT)}\"" } ?: ""}")
            open(next)
        }
    }

    private fun show(activity: Activity) {
        say("screen ${++screenNo}: ${activity.javaClass.name}${if (activity.isFinishing) " (finishing)" else ""}")
        if (activity is FragmentActivity) {
            fragments(activity.supportFragmentManager.fragments, "  ")
        }
        val root = activity.window.decorView
        texts(root).forEach { say("  \"$it\"") }
        org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { d -> texts(d).forEach { say("  dialog: \"$it\"") } }
        save(root, "$screenNo-${activity.javaClass.simpleName}")
    }

    private fun fragments(list: List<Fragment>, indent: String) {
        for (f in list.filter { it.isAdded && !it.isHidden }) {
            say("${indent}fragment ${f.javaClass.name}")
            fragments(f.childFragmentManager.fragments, "$indent  ")
        }
    }

    private fun texts(view: View): List<String> {
        if (view.visibility != View.VISIBLE) return emptyList()
        val own = (view as? android.widget.CompoundButton)?.takeIf { it.text.isNullOrBlank() }?.let { listOf("switch: ${if (it.isChecked) "on" else "off"}${if (it.isEnabled) "" else " (disabled)"}") } // a switch without a label
            ?: (view as? TextView)?.let { tv ->
            listOfNotNull(tv.text?.toString()?.takeIf { it.isNotBlank() } ?: tv.hint?.toString()?.let { "hint: $it" })
        } ?: (view as? android.webkit.WebView)?.let { listOf("page: ${shadowOf(it).lastLoadedUrl ?: shadowOf(it).lastLoadDataWithBaseURL?.let { d -> "${d.mimeType} at ${d.baseUrl}" }}", "script: ${shadowOf(it).lastEvaluatedJavascript?.take(80)}") }
            ?: (view as? com.qualeren.keyboard.inputmethod.keyboard.MoreKeysKeyboardView)?.keyboard?.let { k -> listOf("more: ${k.keys.joinToString { it.label }}") } // the more-suggestions panel's words
            ?: listOfNotNull("badge: ${view.contentDescription}".takeIf { view.javaClass.methods.any { m -> m.name == "getHasNotification" && m.invoke(view) == true } }) // a toolbar button's notification dot
        return own + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())
    }

    private fun save(view: View, name: String) {
        if (view.width == 0 || view.height == 0) {
            view.measure(
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST)
            )
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
        if (view.width == 0 || view.height == 0) return
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(android.graphics.Canvas(bitmap))
        val file = File(screens, "$name.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        say("  saved ${file.path}")
    }

    private fun find(root: View, key: String): View? {
        key.substringAfterLast('#', "").toIntOrNull()?.let { n -> // tap:ID#N (or TEXT#N), the Nth shown view with that id (text)
            val name = key.substringBeforeLast('#')
            val nid = root.resources.getIdentifier(name, "id", root.context.packageName)
            fun hit(v: View) = if (nid != 0) v.id == nid else (v as? TextView)?.text?.toString().equals(name, true) || v.contentDescription?.toString().equals(name, true)
            fun all(v: View): List<View> = if (!v.isShown) emptyList() else (if (hit(v)) listOf(v) else emptyList()) +
                ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
            return all(root).getOrNull(n - 1)
        }
        val id = root.resources.getIdentifier(key, "id", root.context.packageName)
        if (id != 0) root.findViewById<View>(id)?.let { return it }
        fun walk(v: View): View? {
            if (v.visibility != View.VISIBLE) return null
            if ((v as? TextView)?.text?.toString().equals(key, ignoreCase = true) ||
                v.contentDescription?.toString().equals(key, ignoreCase = true)) return v
            return (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { walk(g.getChildAt(it)) } }
        }
        return walk(root)
    }

    private fun run(step: String, app: Application) {
        val (cmd, arg) = step.split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
        val returned = covered && ime == null && cmd in setOf("tap", "type", "back") // the user goes back to the app's screen first
        if (returned) { say("  back to the app"); comeBack() }
        val activity = current?.get()
        val root = activity?.window?.decorView
        when (cmd) {
            "tap" -> {
                val view = (ime?.window?.window?.decorView?.let { find(it, arg) } ?: root?.let { find(it, arg) }
                    ?: org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { find(it, arg) })
                    ?: error("no view \"$arg\"")
                (view as? EditText)?.requestFocus() // a touch on a field gives it the focus
                generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable }?.performClick()
                    ?: view.performClick()
            }
            "type" -> {
                val (target, text) = if ('=' in arg) arg.split('=', limit = 2).let { it[0] to it[1] } else null to arg
                val edit = (target?.let { root?.let { r -> find(r, it) } } ?: root?.findFocus()
                    ?: root?.let { firstEdit(it) }) as? EditText ?: error("no field to type into")
                edit.requestFocus()
                edit.text.append(text)
                say("  field: \"${edit.text}\"")
            }
            "back" -> {
                if (returned) Unit // back from the outside screen
                else if (ime != null) ime!!.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
                else activity?.onBackPressed()
            }
            "intent" -> {
                val (action, data) = arg.split('@', limit = 2).let { it[0] to it.getOrNull(1) }
                open(Intent(action).setPackage(app.packageName).apply { data?.let { setData(android.net.Uri.parse(it)) }
                    if (runCatching { Class.forName(action) }.isSuccess) setClassName(app, action) }) // intent:CLASS, as adb am start -n
            }
            "broadcast" -> { app.sendBroadcast(Intent(arg).setPackage(app.packageName)); shadowOf(Looper.getMainLooper()).idle() // and the JSON files the app wrote for it (QA dumps)
                app.getExternalFilesDir(null)?.listFiles { f -> f.name.endsWith(".json") }?.forEach { say("  file ${it.name}: ${it.readText().take(400)}") } }
            // Time passes for the app's background work (sync, downloads) too, in 50 ms steps.
            "wait" -> repeat(((arg.toLongOrNull() ?: 1000) / 50).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50) }
            "enabled" -> { enableKeyboard(app, arg != "only") // the user turns the keyboard on in the system settings (and picks it)
                if (!covered) current?.windowFocusChanged(true) } // the picker closes: the app's window has its focus again
            "notification" -> notifications(app).let { it[(arg.toIntOrNull() ?: it.size) - 1] }.contentIntent.send() // the user taps it
            "push" -> { // a message from the push service, handed to the manifest's messaging service as the device does
                val name = app.packageManager.queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)
                    .first().serviceInfo.name
                val message = Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("google.message_id", "0:${System.nanoTime()}")
                arg.split(',').map { it.split('=', limit = 2) }.forEach { message.putExtra(it[0], it.getOrElse(1) { "" }) }
                @Suppress("UNCHECKED_CAST")
                val service = Robolectric.buildService(Class.forName(name) as Class<Service>).create().get()
                service.javaClass.getMethod("handleIntent", Intent::class.java).invoke(service, message)
            }
            "keyboard" -> startKeyboard(app, arg)
            "key" -> tapKey(arg)
            "hide" -> Device.hideKeyboard(ime ?: error("the keyboard is not started"), field!!)
            "page" -> pageCall(arg)
            "post" -> (java.net.URL("http://127.0.0.1:8790/$arg").openConnection() as java.net.HttpURLConnection).run { requestMethod = "POST"; doOutput = true; outputStream.close(); say("  server: $responseCode ${inputStream.reader().readText()}") }
            "offline" -> Device.offline(app)
            "online" -> Device.online(app, arg == "wifi")
            "swipe" -> { val (id, dy) = arg.split('=', limit = 2).let { it[0] to (it.getOrNull(1)?.toFloat() ?: -400f) } // DOWN, MOVEs, UP within 100 ms
                val v = ime?.window?.window?.decorView?.let { find(it, id) } ?: error("no view \"$id\"")
                listOf(0f to MotionEvent.ACTION_DOWN, 0.25f to MotionEvent.ACTION_MOVE, 0.5f to MotionEvent.ACTION_MOVE, 1f to MotionEvent.ACTION_MOVE, 1f to MotionEvent.ACTION_UP)
                    .forEachIndexed { i, (f, a) -> v.dispatchTouchEvent(MotionEvent.obtain(0, i * 25L, a, v.width / 2f, v.height / 2f + f * dy, 0)) } }
            "menu" -> { val (text, item) = arg.split('=', limit = 2).let { it[0] to it.getOrElse(1) { "Share" } } // the text selected, an item of its menu picked
                val v = ime?.window?.window?.decorView?.let { find(it, text) } as? TextView ?: error("no text \"$text\"")
                android.text.Selection.setSelection(v.text as android.text.Spannable, 0, v.text.length)
                val menu = org.robolectric.fakes.RoboMenu(v.context).also { v.customSelectionActionModeCallback!!.onCreateActionMode(null, it) }
                v.customSelectionActionModeCallback!!.onActionItemClicked(null, (0 until menu.size()).map { menu.getItem(it) }.first { it.title.toString().equals(item, true) }) }
            "popup" -> { val popup = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu()?.takeIf { shadowOf(it).isShowing } ?: error("no popup menu")
                val items = (0 until popup.menu.size()).map { popup.menu.getItem(it) }
                shadowOf(popup).onMenuItemClickListener.onMenuItemClick(items.firstOrNull { it.title.toString().equals(arg, true) } ?: error("no item \"$arg\" in ${items.map { it.title }}"))
                popup.dismiss() } // a picked item closes the menu
            else -> error("unknown step")
        }
        shadowOf(Looper.getMainLooper()).idle()
        if (cmd == "key" || cmd == "keyboard" || cmd == "hide") { field?.let { say("  field: \"${it.text}\"") } // and the keyboard's language, when a key changed it
            com.qualeren.keyboard.inputmethod.latin.RichInputMethodManager.getInstance().currentSubtype()?.locale?.toString()?.takeIf { it != languageSeen }?.let { languageSeen = it; say("  language: $it") } }
        else if (ime != null && cmd in setOf("tap", "wait", "page", "post", "offline", "online", "swipe", "menu", "popup")) ime!!.window.window!!.decorView.let { v -> say("  keyboard:"); texts(v).forEach { say("  \"$it\"") }; save(v, "${++screenNo}-keyboard"); field?.let { say("  field: \"${it.text}\"") } }
        else current?.get()?.takeIf { cmd != "wait" }?.let { show(it) }
    }

    /** A keyboard page's script calls its JavaScript interface (a tap on a page field calls JSBridge.beginInput). */
    private fun pageCall(arg: String) {
        fun webViews(v: View): List<android.webkit.WebView> = listOfNotNull(v as? android.webkit.WebView) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { webViews(g.getChildAt(it)) } } ?: emptyList())
        val (call, value) = arg.split('=', limit = 2).let { it[0] to it.getOrNull(1) }
        val bridge = shadowOf(webViews(ime!!.window.window!!.decorView).first()).getJavascriptInterface(call.substringBefore('.'))
        bridge.javaClass.methods.first { it.name == call.substringAfter('.') }.invoke(bridge, *listOfNotNull(value).toTypedArray())
        val web = shadowOf(webViews(ime!!.window.window!!.decorView).first()) // what the page is told in turn (javascript: URLs), one by one
        val looper = shadowOf(Looper.getMainLooper()); var last = web.lastLoadedUrl
        for (i in 0 until 500) { if (looper.isIdle) break; looper.runOneTask(); web.lastLoadedUrl.takeIf { it != last }?.let { last = it; say("  page loads: $it") } }
    }

    private fun firstEdit(v: View): EditText? =
        v as? EditText ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { firstEdit(g.getChildAt(it)) } }

    /** A focused field in a plain screen, and the keyboard service bound to it as the system would. */
    private fun startKeyboard(app: Application, kind: String) {
        val serviceName = app.packageManager.queryIntentServices(Intent("android.view.InputMethod").setPackage(app.packageName), 0)
            .firstOrNull()?.serviceInfo?.name ?: error("no input method service in the manifest")
        val host = current?.get()?.takeIf { it.window.decorView.findFocus() is EditText }
            ?: Robolectric.buildActivity(Activity::class.java).setup().get().also { a ->
                a.setContentView(LinearLayout(a).apply { addView(EditText(a).apply { hint = "field"
                    if (kind == "url") inputType = android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_VARIATION_URI // keyboard:url, a browser's address field
                    // a chat field takes images: what the keyboard sends into it is shown
                    setOnReceiveContentListener(arrayOf("image/*")) { _, c -> say("  field received: ${c.clip.getItemAt(0).uri} (${c.clip.description.getMimeType(0)})"); null } }) })
            }
        val edit = host.window.decorView.findFocus() as? EditText ?: firstEdit(host.window.decorView)!!
        edit.requestFocus()
        field = edit
        // The system keeps the running service and starts input on it again for the next field.
        val running = ime
        @Suppress("UNCHECKED_CAST")
        val service = running ?: Robolectric.buildService(Class.forName(serviceName) as Class<Service>).create().get() as InputMethodService
        ime = service
        val info = EditorInfo().apply { packageName = app.packageName; fieldId = edit.id }
        // The system's connection: what the keyboard sends from its worker threads reaches the field on its main thread.
        val direct = edit.onCreateInputConnection(info)
        val connection = object : android.view.inputmethod.InputConnectionWrapper(direct, false) {
            fun onMain(call: () -> Boolean) = if (Looper.myLooper() == Looper.getMainLooper()) call() else android.os.Handler(Looper.getMainLooper()).post { call() }
            override fun commitText(text: CharSequence?, n: Int) = onMain { direct.commitText(text, n) }
            override fun finishComposingText() = onMain { direct.finishComposingText() }
        }
        androidx.core.view.inputmethod.EditorInfoCompat.setContentMimeTypes(info, arrayOf("image/gif", "image/png")) // a chat field: takes GIFs and stickers
        ReflectionHelpers.callInstanceMethod<Any>(
            InputMethodService::class.java, service, "doStartInput",
            ClassParameter.from(android.view.inputmethod.InputConnection::class.java, connection),
            ClassParameter.from(EditorInfo::class.java, info),
            ClassParameter.from(Boolean::class.javaPrimitiveType, false)
        )
        val input = if (running != null) ReflectionHelpers.getField<View>(service, "mInputView") else service.onCreateInputView().also {
            service.setInputView(it)
            // The system hands the keyboard's window its token and shows it (attaching the input view).
            ReflectionHelpers.callInstanceMethod<Any>(service.window, "setToken", ClassParameter.from(android.os.IBinder::class.java, android.os.Binder()))
        }
        // The system asks the keyboard to show its input (showSoftInput): the input area shows and onStartInputView runs.
        ReflectionHelpers.callInstanceMethod<Any>(InputMethodService::class.java, service, "dispatchOnShowInputRequested",
            ClassParameter.from(Int::class.javaPrimitiveType, 0), ClassParameter.from(Boolean::class.javaPrimitiveType, false))
        service.showWindow(true)
        shadowOf(Looper.getMainLooper()).idle()
        say("keyboard ${service.javaClass.name}: input view ${input?.javaClass?.name}")
        input?.let { texts(it).forEach { t -> say("  \"$t\"") }; save(it, "${++screenNo}-keyboard") }
    }

    /** Taps the key with this label on the keyboard view, at the key's centre. */
    private fun tapKey(label: String) {
        val root = ime?.window?.window?.decorView ?: error("the keyboard is not started")
        fun keyboardViews(v: View): List<View> =
            (if (v.javaClass.methods.any { it.name == "getKeyboard" && it.parameterCount == 0 }) listOf(v) else emptyList()) +
                ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { keyboardViews(g.getChildAt(it)) } } ?: emptyList())
        for (view in keyboardViews(root)) {
            val keyboard = view.javaClass.getMethod("getKeyboard").invoke(view) ?: continue
            // The keyboard's own key list (getSortedKeys), or the platform keyboard's (getKeys, with public fields).
            fun read(o: Any, name: String): Any? =
                o.javaClass.methods.firstOrNull { it.name == "get" + name.replaceFirstChar { c -> c.uppercase() } && it.parameterCount == 0 }
                    ?.invoke(o) ?: runCatching { o.javaClass.getField(name).get(o) }.getOrNull()
            val keys = (runCatching { keyboard.javaClass.getMethod("getSortedKeys") }.getOrNull()
                ?: keyboard.javaClass.getMethod("getKeys")).invoke(keyboard) as List<*>
            val key = keys.firstOrNull { k ->
                read(k!!, "label")?.toString().equals(label, ignoreCase = label.length > 1)
                    || label == "space" && (read(k, "codes") as? IntArray)?.firstOrNull() == ' '.code // key:space, the space bar
            } ?: continue
            fun num(name: String) = (read(key, name) as Int).toFloat()
            val x = num("x") + num("width") / 2
            val y = num("y") + num("height") / 2
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
            view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0))
            return
        }
        find(root, label)?.performClick() ?: error("no key \"$label\"")
    }

    companion object {
        private var servers: StandInServers? = null
        private var serversNote: String? = null
        private val syncRequests = java.util.Collections.synchronizedList(mutableListOf<String>())

        /** The device's part, before Robolectric creates the application: key store and servers. */
        @JvmStatic
        @BeforeClass
        fun device() {
            AndroidKeyStoreProvider.install()
            servers = try {
                StandInServers(8790, File(System.getProperty("start.data", "stubs/server/sync"))).apply {
                    http.removeContext("/sync/")
                    http.createContext("/sync/") { syncRequests += it.requestURI.path; sync.handle(it) }
                }
            } catch (e: Exception) {
                serversNote = "stand-in servers not started: $e"; null
            }
        }

        @JvmStatic
        @AfterClass
        fun stop() {
            servers?.stop()
        }
    }
}
