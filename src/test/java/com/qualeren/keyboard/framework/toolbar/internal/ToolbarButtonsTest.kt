package com.qualeren.keyboard.framework.toolbar.internal

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.inputmethodservice.InputMethodService
import android.os.Binder
import android.os.IBinder
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import com.calsara.keyboard.CalsaraIME
import com.jalbedor.keyboard.R
import keystore.AndroidKeyStoreProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@RunWith(RobolectricTestRunner::class)
// Its own sandbox (a key no class has): the app initialises once per process.
@Config(sdk = [35], instrumentedPackages = ["sandbox.ToolbarButtonsTest"])
class ToolbarButtonsTest {

    /** The descriptions of the shown views under [root] (the toolbar's buttons, the grid's items). */
    private fun names(root: View): List<String> =
        if (root.visibility != View.VISIBLE) emptyList()
        else listOfNotNull(root.contentDescription?.toString()) +
            ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { names(g.getChildAt(it)) } } ?: emptyList())

    private fun tap(root: View, name: String) {
        fun find(v: View): View? = if (v.visibility != View.VISIBLE) null else if (v.contentDescription?.toString() == name) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        (find(root) ?: error("no view \"$name\"")).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theConfiguredButtonsShowPasteAndOpenTheOverflowGrid() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val field = EditText(activity).also { activity.setContentView(it) }
        activity.getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(ClipData.newPlainText("copied", "hello"))
        val ime = Robolectric.buildService(CalsaraIME::class.java).create().get()
        val info = EditorInfo().apply { packageName = activity.packageName }
        ReflectionHelpers.callInstanceMethod<Any>(
            InputMethodService::class.java, ime, "doStartInput",
            ClassParameter.from(InputConnection::class.java, field.onCreateInputConnection(info)),
            ClassParameter.from(EditorInfo::class.java, info),
            ClassParameter.from(Boolean::class.javaPrimitiveType, false)
        )
        ime.setInputView(ime.onCreateInputView())
        // The system gives the window its token and asks the keyboard to show its input.
        ReflectionHelpers.callInstanceMethod<Any>(ime.window, "setToken", ClassParameter.from(IBinder::class.java, Binder()))
        ReflectionHelpers.callInstanceMethod<Any>(
            InputMethodService::class.java, ime, "dispatchOnShowInputRequested",
            ClassParameter.from(Int::class.javaPrimitiveType, 0), ClassParameter.from(Boolean::class.javaPrimitiveType, false)
        )
        ime.showWindow(true)
        shadowOf(Looper.getMainLooper()).idle()
        val window = ime.window.window!!.decorView
        val toolbar = window.findViewById<View>(R.id.toolbar)!!

        // KBToolbar.json's order; what does not fit on the screen is behind the expand button.
        assertEquals(listOf("logo", "settings", "themes", "clipboard", "web_link", "social_hub"), names(toolbar).take(6))
        assertEquals("More", names(toolbar).last())

        tap(toolbar, "clipboard")
        assertEquals("hello", field.text.toString())

        tap(toolbar, "More")
        assertTrue(names(window).toString(), names(window).containsAll(listOf("GIFs", "Stickers")))
    }

    companion object {
        /** The device's key store, which the app's encrypted preferences need (the host installs it). */
        @JvmStatic
        @BeforeClass
        fun device() {
            AndroidKeyStoreProvider.install()
        }
    }
}
