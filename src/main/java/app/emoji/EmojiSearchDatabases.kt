/*
 * Copies per-locale emoji search databases from the app's assets into private storage, opens them
 * read-only and runs keyword searches on them. openDatabase2 must run for a name before search can
 * return anything for it. Open handles stay in a map keyed by name, and the asset file list is
 * read once and then cached. search treats each whitespace-separated query word as a keyword
 * prefix and returns, ordered by rank, the emojis that match all of them.
 */
package app.emoji

import kotlin.io.copyTo
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import app.util.AppLog
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlin.math.max

internal class EmojiSearchDatabases(
    private val context: Context
) : EmojiSearcher {

    /**
     * Holds handles by name; an entry is added only after a successful open and is never removed
     * in this class.
     */
    private val databases = LinkedHashMap<String, SQLiteDatabase>()
    private var availableNames: Set<String>? = null

    fun openDatabase2(name: String) {
        val fileName = "$name.db"
        // The asset listing is cached after the first call; a null listing becomes an empty set,
        // and then every call returns early.
        val names = availableNames ?: context.assets.list("mocha_vibes_emoji_search")?.toSet().orEmpty()
        availableNames = names

        // A name with no bundled .db asset is skipped, and search later returns an empty list for
        // it.
        if (!names.contains(fileName))
            return

        val directory = File(context.filesDir, "mocha_vibes_emoji_search")
        // The copy is stored under the bare name, without the asset's .db suffix.
        val dbFile = File(directory, name)

        if (dbFile.exists()) {
            if (!databases.containsKey(name)) try {
                val db = SQLiteDatabase.openDatabase(dbFile.absolutePath, null, SQLiteDatabase.OPEN_READONLY)
                databases[name] = db
            } catch (throwable: Throwable) {
                AppLog.logger.reportError(throwable)

                // A file that fails to open is deleted and the method calls itself, which takes
                // the copy path below; if deletion fails, the error is rethrown.
                if (dbFile.delete()) {
                    openDatabase2(name)
                } else {
                    throw throwable
                }
            }

            return
        }

        if (!directory.exists()) {
            directory.mkdir()
        }

        dbFile.createNewFile()

        FileOutputStream(dbFile).use { out ->
            try {
                context.assets.open("mocha_vibes_emoji_search/$fileName").use { input ->
                    val dataOut = ByteArrayOutputStream(max(DEFAULT_BUFFER_SIZE, input.available()))
                    input.copyTo(dataOut)
                    out.write(dataOut.toByteArray())
                }

                val db = SQLiteDatabase.openDatabase(dbFile.absolutePath, null, SQLiteDatabase.OPEN_READONLY)
                databases[name] = db

            } catch (error: Throwable) {
                // On any copy or open failure the partly written file is deleted, so a later call
                // copies it again instead of opening it.
                dbFile.delete()
                throw error
            }
        }
    }

    /**
     * The emojis whose keywords start with the query's words (each word must match), from the
     * database opened under [name]; empty when that locale has no database.
     */
    fun search(name: String, query: String): List<String> {
        val db = databases[name] ?: return emptyList()
        // Example: "  Red  HEART " becomes ["red", "heart"]; a blank query gives no words and an
        // empty result.
        val words = query.trim().lowercase().split(Regex("\\s+")).filter { it.isNotEmpty() }
        if (words.isEmpty()) return emptyList()
        val where = words.joinToString(" AND ") {
            "emoji IN (SELECT emoji FROM keywords WHERE keyword LIKE ? ESCAPE '\\')"
        }
        // The backslash is escaped first so the escapes added for % and _ are not doubled, and a
        // trailing % makes each word a prefix; e.g. 50_% becomes 50\_\%%.
        val args = words.map { it.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_") + "%" }
        val found = ArrayList<String>()
        db.rawQuery("SELECT emoji FROM emojis WHERE $where ORDER BY rank", args.toTypedArray()).use { cursor ->
            while (cursor.moveToNext()) found.add(cursor.getString(0))
        }
        return found
    }
}
