/*
 * Builds a small theme zip in memory, serves it from an HTTP server on a free local port, and
 * downloads it through DownloadThemeCoroutine into a temp file, then imports that file with
 * ThemeArchiveImporter into an in-memory Room database. The expected SHA-256 is computed from the
 * same zip bytes, so a download checked against it succeeds, while a download checked against a
 * wrong value must fail with MochaSdkException and leave no file behind. The server starts as each
 * test instance is built and is stopped after each test.
 */
package app.theme

import android.app.Application
import androidx.room.Room
import app.themes2.UrlThemeStream
import com.qualeren.keyboard.framework.themes.internal.database.ThemesDatabase
import com.qualeren.sdk.KeyboardTheme
import com.qualeren.sdk.MochaSdkException
import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.security.MessageDigest
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Theme download: the zip is fetched, checked against its SHA-256 and imported (as DownloadThemeCoroutine2 does). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ThemeDownloadTest {
    /**
     * The JSON entry's kb1_toolbar_items_color is the value the first test reads back from the
     * database; each image entry holds a single byte.
     */
    private val zip = ByteArrayOutputStream().also { bytes ->
        ZipOutputStream(bytes).use { zip ->
            listOf("KBThemes.json" to """[{"order":1,"kb1_toolbar_items_color":"#112233"}]""".toByteArray(),
                "kb_toolbar_items_logo_icon_0.png" to byteArrayOf(1), "kb_wallpaper_portrait_image_0.png" to byteArrayOf(2),
                "kb_wallpaper_landscape_image_0.png" to byteArrayOf(3)).forEach { (name, data) ->
                zip.putNextEntry(ZipEntry(name)); zip.write(data); zip.closeEntry()
            }
        }
    }.toByteArray()
    /**
     * Each digest byte becomes two lower-case hex digits, so the checksum is 64 characters long,
     * the same length as the wrong checksum in the second test.
     */
    private val sha256 = MessageDigest.getInstance("SHA-256").digest(zip).joinToString("") { "%02x".format(it) }
    /**
     * Port 0 lets the system pick a free port, and the bound port is read back for the url.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/themes/ocean.zip") { exchange ->
            exchange.sendResponseHeaders(200, zip.size.toLong()); exchange.responseBody.use { it.write(zip) }
        }
        start()
    }
    private val url = "http://127.0.0.1:${server.address.port}/themes/ocean.zip"
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ThemesDatabase::class.java)
        .allowMainThreadQueries().build()
    private val theme = KeyboardTheme("ocean", 3, 1700000000000, "Ocean", "4", sha256, KeyboardTheme.Urls("", "", "", url))
    /**
     * The file is created here, so its absence after the bad-checksum download shows that the
     * download removed it.
     */
    private val target = File.createTempFile("theme-", null)

    @After
    fun stop() = server.stop(0)

    /**
     * Collecting the flow runs the whole download; runBlocking rethrows any failure to the caller.
     */
    private fun download(checksum: String): List<Float> = runBlocking {
        DownloadThemeCoroutine(ThemeStreamReader(UrlThemeStream(url)), target, checksum, 1024).flow().toList()
    }

    @Test
    fun downloadedThemeIsCheckedAndImported() {
        val progress = download(theme.checksum)
        // A last progress value of 1 marks the download as complete.
        assertEquals(1F, progress.last())
        ThemeArchiveImporter(Moshi.Builder().build(), database).importTheme(theme, target.inputStream())
        // "#112233" is stored as an opaque ARGB colour, so the alpha byte FF is added in front.
        assertEquals(0xFF112233.toInt(), database.themeDao().getThemeById("ocean")!!.toolbarItemsColor)
    }

    @Test
    fun badChecksumFailsAndLeavesNoFile() {
        val error = runCatching { download("0".repeat(64)) }.exceptionOrNull()
        assertNotNull(error as? MochaSdkException)
        // The failure message names the checksum actually computed for the served bytes.
        assertEquals(true, error!!.message!!.contains(sha256))
        assertFalse(target.exists())
    }
}
