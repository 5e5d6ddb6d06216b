package app.factory

import android.app.Activity
import android.inputmethodservice.InputMethodService
import android.os.Binder
import android.os.IBinder
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.providers.ThemeItem
import app.keyboard.setup.AppComponent
import com.calsara.keyboard.CalsaraIME
import com.jalbedor.keyboard.R
import keystore.AndroidKeyStoreProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNotEquals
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
@Config(sdk = [35], instrumentedPackages = ["sandbox.KeyboardThemePickerTest"])
class KeyboardThemePickerTest {

    private fun find(v: View, name: String): View? = if (v.visibility != View.VISIBLE) null
        else if ((v as? TextView)?.text?.toString() == name || v.contentDescription?.toString() == name) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), name) } }

    private fun click(view: View?) {
        view!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theToolbarsThemesButtonOpensThePickerThatAppliesATheme() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val field = EditText(activity).also { activity.setContentView(it) }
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
        val store = AppComponent.Holder.instance.getImageLoader()
        val before = store.getCurrentTheme().id

        click(find(window, "themes"))
        // The panel in place of the keys lists the built-in themes; the user picks the second one.
        val list = window.findViewById<RecyclerView>(R.id.list)!!
        val adapter = list.adapter as ThemesButtonAdapter
        // The themes load off the main thread.
        for (i in 0 until 100) {
            if (adapter.items.size > 1) break
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val picked = adapter.items[1] as ThemeItem
        click(list.getChildAt(1))
        click(find(window, "Apply"))

        assertNotEquals(before, picked.theme.id)
        assertEquals(picked.theme.id, store.getCurrentTheme().id)

        // The user opens the page again and closes it with the toolbar's keyboard button: the keys are back.
        click(find(window, "themes"))
        click(find(window, "Keyboard"))
        assertFalse(window.findViewById<View>(R.id.list)?.isShown ?: false)
        assertTrue(window.findViewById<View>(R.id.keyboard_view)!!.isShown)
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
