package app.emoji

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The emoji panel's search: the locale's bundled database is copied and opened, and a
 * query finds the emojis whose keywords start with its words, in rank order.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EmojiSearchDatabasesTest {
    @Test
    fun queryFindsEmojisByKeywordPrefix() {
        val databases = EmojiSearchDatabases(RuntimeEnvironment.getApplication())
        databases.openDatabase2("en")

        assertEquals(listOf("😍", "❤️", "💔"), databases.search("en", "hea"))
        assertEquals(listOf("💔"), databases.search("en", "broken heart"))
        assertEquals(emptyList<String>(), databases.search("en", "zzz"))
        // A locale without a bundled database finds nothing.
        databases.openDatabase2("xx")
        assertEquals(emptyList<String>(), databases.search("xx", "heart"))
    }
}
