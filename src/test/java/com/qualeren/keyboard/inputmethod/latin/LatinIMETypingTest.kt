package com.qualeren.keyboard.inputmethod.latin

import keystore.AndroidKeyStoreProvider
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.runners.MethodSorters
import android.content.Context
import android.text.InputType
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.calsara.keyboard.CalsaraIME
import com.calsara.keyboard.Device
import com.qualeren.keyboard.inputmethod.latin.common.Constants
import com.qualeren.keyboard.inputmethod.latin.settings.Settings
import com.qualeren.keyboard.inputmethod.latin.suggestions.MoreSuggestionsView
import com.qualeren.keyboard.inputmethod.latin.suggestions.SuggestionStripView
import com.qualeren.sdk.MochaSdk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.StandInServers
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
// Its own sandbox (a key no class has): the app initialises once per process.
@Config(sdk = [35], instrumentedPackages = ["sandbox.LatinIMETypingTest"])
class LatinIMETypingTest {

    private lateinit var field: EditText
    private lateinit var ime: CalsaraIME
    private lateinit var strip: SuggestionStripView
    private var action = -1

    /** Starts the app's keyboard (CalsaraIME) for a single-line field whose enter key sends, as the system would. */
    private fun startTyping() {
        field = Device.field {
            inputType = InputType.TYPE_CLASS_TEXT
            imeOptions = EditorInfo.IME_ACTION_SEND
            setOnEditorActionListener { _, actionId, _ -> action = actionId; true }
        }
        ime = Device.startKeyboard(field)
        strip = Device.views(Device.window(ime)).filterIsInstance<SuggestionStripView>().first()
    }

    private fun tap(code: Int) = Device.tapKey(ime, code)

    private fun type(text: String) = Device.type(ime, text)

    private fun shownWords() = strip.shownSuggestions.map { it.word }

    @Test
    fun tapsOnTheKeysTypeIntoTheField() {
        startTyping()
        type("hi ")
        tap(-1)
        type("therex")
        // The language key switches to the other enabled language (the system's: en_US, en_GB); the word typed stays.
        tap(Constants.CODE_LANGUAGE_SWITCH)
        assertEquals("en_GB", RichInputMethodManager.getInstance().currentSubtype.locale.toString())
        tap(-5)
        tap(-3)
        tap('!'.code)
        tap(-3)
        tap('\n'.code)

        assertEquals("Hi There!", field.text.toString())
        assertEquals(EditorInfo.IME_ACTION_SEND, action)
    }

    @Test
    fun capsLockStaysOnAfterTheSymbols() {
        startTyping()
        type("a")
        // Shift tapped twice at once locks the capitals; a trip to the symbols keeps them locked.
        tap(-1)
        tap(-1)
        tap(-3)
        tap('!'.code)
        tap(-3)
        type("ok")

        assertEquals("A!OK", field.text.toString())
    }

    @Test
    fun aMistypedWordIsCorrectedOrASuggestionPicked() {
        startTyping()
        type("i sent the mesage")
        assertTrue(shownWords().toString(), "message" in shownWords())
        type(" ")
        assertEquals("I sent the message ", field.text.toString())

        type("thnk")
        strip.getChildAt(shownWords().indexOf("thank")).performClick()
        assertEquals("I sent the message thank ", field.text.toString())
    }

    /**
     * First by name: the language key's tip shows on the process's first keyboard only, as on a device. Then two
     * words, the model's next words, and a word of the rest under "more".
     */
    @Test
    fun aFewWordsArePredictedAndMorePicked() {
        // On Wi-Fi the SDK downloads its next-word model (the model server's); the user waits for it.
        Device.online(RuntimeEnvironment.getApplication(), wifi = true)
        assertTrue(Device.until(60_000) { runBlocking(Dispatchers.Default) {
            runCatching { MochaSdk.machineLearning.predictNextWord("how are") }.getOrDefault(emptyList()).isNotEmpty() } })
        startTyping()
        // The first keyboard's tip for the language key shows over the toolbar, not over the keys.
        val tip = Device.shown(Device.window(ime), "Switch languages with the language key")!!
        val keysAt = IntArray(2).also { Device.keys(ime).getLocationInWindow(it) }
        assertTrue("the tip covers the keys", IntArray(2).also { tip.getLocationInWindow(it) }[1] + tip.height <= keysAt[1])
        type("how are ")
        assertTrue(shownWords().toString(), Device.until { shownWords() == listOf("you", "going", "home") })
        Device.tap(strip, "More")
        val more = Device.views(Device.window(ime)).filterIsInstance<MoreSuggestionsView>().single()
        Device.tapKey(more, more.keyboard.keys.single { it.label == "are" })
        assertEquals("How are are ", field.text.toString())
    }

    @Test
    fun theSettingsChangeWhatTypingDoes() {
        RuntimeEnvironment.getApplication().getSharedPreferences(Settings.PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putBoolean(Settings.PREF_AUTO_CAP, false)
            .putBoolean(Settings.PREF_AUTO_CORRECTION, false)
            .putString(Settings.PREF_KEYBOARD_SIZE, "xl")
            .commit()
        startTyping()
        type("i sent the mesage ")
        assertEquals("i sent the mesage ", field.text.toString())
        // Four rows of 52dp, a quarter taller.
        val keys = Device.keys(ime)
        assertEquals(4 * 52 * keys.resources.displayMetrics.density * 1.25f, keys.keyboard.height.toFloat(), 2f)
    }

    companion object {
        private lateinit var servers: StandInServers

        /** The device's key store, which the app's encrypted preferences need (the host installs it), and the servers (the models' host). */
        @JvmStatic @BeforeClass fun device() {
            AndroidKeyStoreProvider.install()
            servers = StandInServers(8790, Files.createTempDirectory("typing").toFile().apply { File(this, "config.json").writeText("[{}]") })
        }

        @JvmStatic @AfterClass fun stop() = servers.stop()
    }
}
