/*
 * Feeds ThemeArchiveImporter zip archives written to temp files and checks what it stores in an
 * in-memory ThemesDatabase. One archive carries a config and artwork, and its colours and portrait
 * wallpaper must be stored. The other lacks the wallpapers and must fail with no theme row left
 * behind.
 */
package app.theme

import android.app.Application
import androidx.room.Room
import com.qualeren.keyboard.framework.themes.internal.database.ThemesDatabase
import com.qualeren.sdk.KeyboardTheme
import com.qualeren.sdk.MochaSdkException
import com.squareup.moshi.Moshi
import java.io.File
import java.io.FileInputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Theme download: a downloaded theme archive is imported into ThemesDatabase. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ThemeArchiveImporterTest {
    /**
     * In memory and allowed on the main thread, so the DAO is called straight from the test; each
     * test instance gets its own empty database.
     */
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ThemesDatabase::class.java)
        .allowMainThreadQueries().build()
    private val importer = ThemeArchiveImporter(Moshi.Builder().build(), database)
    /**
     * The id "ocean" is the key the assertions look up.
     */
    private val theme = KeyboardTheme("ocean", 3, 1700000000000, "Ocean", "4", "", KeyboardTheme.Urls("", "", "", ""))

    /**
     * Each pair becomes one zip entry; the returned stream reads the whole file from its start.
     */
    private fun archive(vararg entries: Pair<String, ByteArray>): FileInputStream {
        val file = File.createTempFile("theme-", ".zip")
        ZipOutputStream(file.outputStream()).use { zip ->
            entries.forEach { (name, bytes) -> zip.putNextEntry(ZipEntry(name)); zip.write(bytes); zip.closeEntry() }
        }
        return FileInputStream(file)
    }

    /**
     * A JSON array of one entry: one colour has six hex digits, the other eight with an alpha.
     */
    private val config = """[{"order":1,"kb1_toolbar_items_color":"#112233","kb15_keyboard_background_color":"#80FF0000"}]""".toByteArray()

    @Test
    fun importsConfigAndArtwork() {
        importer.importTheme(theme, archive("/KBThemes.json" to config, "kb_toolbar_items_logo_icon_0.png" to byteArrayOf(1),
            "kb_wallpaper_portrait_image_0.png" to byteArrayOf(2), "kb_wallpaper_landscape_image_0.png" to byteArrayOf(3)))

        val stored = database.themeDao().getThemeById("ocean")!!
        assertEquals("Ocean", stored.name)
        // A six-digit colour is given full alpha; an eight-digit one keeps its own, here 0x80.
        assertEquals(0xFF112233.toInt(), stored.toolbarItemsColor)
        assertEquals(0x80FF0000.toInt(), stored.keyboardBackgroundColor)
        // No text colour in the config, so the stored value is 0xFF000000.
        assertEquals(0xFF000000.toInt(), stored.keyboardTextColor)
        // Holds the portrait wallpaper's bytes, {2}, not the landscape one's.
        assertArrayEquals(byteArrayOf(2), stored.portrait)
        assertEquals(1, database.themeDao().getAll().size)
    }

    /**
     * The finally block runs while the expected exception propagates, checking that nothing of the
     * failed import was stored.
     */
    @Test(expected = MochaSdkException::class)
    fun archiveWithoutWallpaperStoresNothing() {
        try {
            importer.importTheme(theme, archive("KBThemes.json" to config, "kb_toolbar_items_logo_icon_0.png" to byteArrayOf(1)))
        } finally {
            assertNull(database.themeDao().getThemeById("ocean"))
        }
    }
}
