/*
 * Reads and rewrites the social-hub feed table with raw SQL on a Room database. getAll maps each
 * row, in rowid order, to a MiviLorEntity, turning SQL NULL into Kotlin null for the optional
 * columns. replaceAll deletes every row and inserts the given items with one reused compiled
 * statement inside a single transaction, so a failure part way leaves the previous feed in place.
 */
package hubdata

import androidx.room.RoomDatabase
import com.qualeren.keyboard.miviLor.internal.data.MiviLorEntity

/** SocialHubDao over the `items` table, written by hand like the other DAO implementations. */
class SocialHubDaoImpl(private val database: RoomDatabase) : SocialHubDao {

    override fun getAll(): List<MiviLorEntity> {
        database.assertNotSuspendingTransaction()
        // Ordering by rowid returns rows in insertion order, which after replaceAll is the order
        // of the list it was given; use closes the cursor on return or on an exception.
        database.query("SELECT * FROM `items` ORDER BY `rowid`", null).use { cursor ->
            val rowid = cursor.getColumnIndexOrThrow("rowid")
            val type = cursor.getColumnIndexOrThrow("type")
            val created = cursor.getColumnIndexOrThrow("created")
            val text = cursor.getColumnIndexOrThrow("text")
            val imageUrl = cursor.getColumnIndexOrThrow("image_url")
            val url = cursor.getColumnIndexOrThrow("url")
            val youtubeId = cursor.getColumnIndexOrThrow("youtube_id")
            val youtubeTitle = cursor.getColumnIndexOrThrow("youtube_title")
            val youtubeThumbnails = cursor.getColumnIndexOrThrow("youtube_thumbnails")
            val items = ArrayList<MiviLorEntity>(cursor.count)
            while (cursor.moveToNext()) {
                items += MiviLorEntity(
                    rowid = cursor.getLong(rowid),
                    type = cursor.getString(type),
                    created = cursor.getString(created),
                    text = if (cursor.isNull(text)) null else cursor.getString(text),
                    imageUrl = if (cursor.isNull(imageUrl)) null else cursor.getString(imageUrl),
                    url = cursor.getString(url),
                    youtubeId = if (cursor.isNull(youtubeId)) null else cursor.getString(youtubeId),
                    youtubeTitle = if (cursor.isNull(youtubeTitle)) null else cursor.getString(youtubeTitle),
                    youtubeThumbnails = if (cursor.isNull(youtubeThumbnails)) null else cursor.getString(youtubeThumbnails),
                )
            }
            return items
        }
    }

    override fun replaceAll(items: List<MiviLorEntity>) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            val db = database.openHelper.writableDatabase
            // Deleting first leaves only the new items; an empty list leaves the table empty.
            db.execSQL("DELETE FROM `items`")
            val insert = db.compileStatement(
                "INSERT INTO `items` (`type`,`created`,`text`,`image_url`,`url`,`youtube_id`,`youtube_title`,`youtube_thumbnails`) VALUES (?,?,?,?,?,?,?,?)"
            )
            // One compiled statement serves every row, and use closes it once the loop ends.
            insert.use { for (item in items) {
                // Clears the previous row's values before this row's eight are bound.
                insert.clearBindings()
                insert.bindString(1, item.type)
                insert.bindString(2, item.created)
                // Nullable columns go through bindOptional, which stores a null as SQL NULL; type,
                // created and url are bound as plain strings.
                bindOptional(insert, 3, item.text)
                bindOptional(insert, 4, item.imageUrl)
                insert.bindString(5, item.url)
                bindOptional(insert, 6, item.youtubeId)
                bindOptional(insert, 7, item.youtubeTitle)
                bindOptional(insert, 8, item.youtubeThumbnails)
                insert.executeInsert()
            } }
            // Without this mark, endTransaction in the finally block rolls back the delete and the
            // inserts.
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    private fun bindOptional(statement: androidx.sqlite.db.SupportSQLiteStatement, index: Int, value: String?) {
        if (value == null) statement.bindNull(index) else statement.bindString(index, value)
    }
}
