package com.qualeren.keyboard.framework.toolbar.internal

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import android.view.ViewGroup
import com.calsara.keyboard.Device
import com.jalbedor.keyboard.R
import keystore.AndroidKeyStoreProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// Its own sandbox (a key no class has): the app initialises once per process.
@Config(sdk = [35], instrumentedPackages = ["sandbox.ToolbarButtonsTest"])
class ToolbarButtonsTest {

    /** The descriptions of the shown views under [root] (the toolbar's buttons, the grid's items). */
    private fun names(root: View): List<String> =
        if (root.visibility != View.VISIBLE) emptyList()
        else listOfNotNull(root.contentDescription?.toString()) +
            ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { names(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun theConfiguredButtonsShowPasteAndOpenTheOverflowGrid() {
        val field = Device.field()
        field.context.getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(ClipData.newPlainText("copied", "hello"))
        val window = Device.window(Device.startKeyboard(field))
        val toolbar = window.findViewById<View>(R.id.toolbar)!!

        // KBToolbar.json's order; what does not fit on the screen is behind the expand button.
        assertEquals(listOf("logo", "settings", "themes", "clipboard", "web_link", "social_hub"), names(toolbar).take(6))
        assertEquals("More", names(toolbar).last())

        Device.tap(toolbar, "clipboard")
        assertEquals("hello", field.text.toString())

        Device.tap(toolbar, "More")
        assertTrue(names(window).toString(), names(window).containsAll(listOf("GIFs", "Stickers")))
    }

    companion object {
        /** The device's key store, which the app's encrypted preferences need (the host installs it). */
        @JvmStatic @BeforeClass fun device() = AndroidKeyStoreProvider.install()
    }
}
