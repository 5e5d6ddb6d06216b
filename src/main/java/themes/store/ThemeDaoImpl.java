/*
 * Reads and writes rows of the themes table through Room. findById and getAll run raw SELECT
 * queries and build ThemeEntity objects column by column, while insert hands statement binding to
 * ThemeInsertAdapter inside a transaction. Both reads resolve every column index by name before
 * touching any row, then read text and blobs with a null check and numbers directly. Both reads
 * close the cursor and release the pooled query object in a finally block, so an exception during
 * a read still returns them.
 */
package themes.store;

import android.database.Cursor;

import com.qualeren.keyboard.framework.themes.internal.database.ThemesDatabase;

import java.util.ArrayList;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class ThemeDaoImpl implements ThemeDao {
    /**
     * Shared by all three methods; each call checks for a suspending transaction before using it.
     */
    public final RoomDatabase database;
    /**
     * Built once from the same database and reused by every insert call.
     */
    public final ThemeInsertAdapter insertAdapter;

    /**
     * The ThemesDatabase is kept as a plain RoomDatabase for queries and also handed to the insert
     * adapter, so reads and writes go to the same database.
     */
    public ThemeDaoImpl(ThemesDatabase themesDatabase) {
        database = themesDatabase;
        insertAdapter = new ThemeInsertAdapter(themesDatabase);
    }

    @Override
    public final ThemeEntity findById(String str) {
        // Has a single bind slot, at position 1; the query object comes from Room's shared pool
        // and must be released, which the finally block does.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM themes WHERE id=?", 1);
        // A null id is bound as SQL NULL; because id=NULL is never true in SQL, that lookup
        // matches no row and the method returns null.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        RoomDatabase db = database;
        // Room's check that this blocking call is not made from inside a coroutine-based
        // transaction; it throws if it is.
        db.assertNotSuspendingTransaction();
        Cursor cursor = androidx.room.util.DBUtil.query(db, acquire, false);
        try {
            // Every column index is looked up by name once, before any row is read; a missing
            // column makes getColumnIndexOrThrow throw IllegalArgumentException rather than read
            // the wrong field.
            int id = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int version = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "version");
            int order = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "order");
            int createdAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
            int name = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int kb1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "kb1");
            int kb2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "kb2");
            int kb3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "kb3");
            int kb4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "kb4");
            int kb5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "kb5");
            int kb6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "kb6");
            int kb7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "kb7");
            int kb8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "kb8");
            int kb9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "kb9");
            int kb10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "kb10");
            int kb11 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "kb11");
            int kb12 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "kb12");
            int kb13 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "kb13");
            int kb14 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "kb14");
            int kb15 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "kb15");
            int kb16 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "kb16");
            int kb17 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "kb17");
            int kb18 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "kb18");
            int kb19 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "kb19");
            int logo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "toolbar_items_logo");
            int wallpaperPortrait = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "wallpaper_portrait");
            int wallpaperLandscape = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "wallpaper_landscape");
            ThemeEntity themeEntity = null;
            // Only the first row is read; an empty cursor leaves the result null, and any extra
            // rows are ignored.
            if (cursor.moveToFirst()) {
                // Text and blob columns check isNull so that SQL NULL becomes Java null; the
                // numeric columns order, created_at and kb1 to kb19 are read directly, so a NULL
                // there is not turned into a null value. The arguments follow the same column
                // order that ThemeInsertAdapter binds, with id first and wallpaper_landscape last.
                themeEntity = new ThemeEntity(cursor.isNull(id) ? null : cursor.getString(id), cursor.isNull(version) ? null : cursor.getString(version), cursor.getInt(order), cursor.getLong(createdAt), cursor.isNull(name) ? null : cursor.getString(name), cursor.getInt(kb1), cursor.getInt(kb2), cursor.getInt(kb3), cursor.getInt(kb4), cursor.getInt(kb5), cursor.getInt(kb6), cursor.getInt(kb7), cursor.getInt(kb8), cursor.getInt(kb9), cursor.getInt(kb10), cursor.getInt(kb11), cursor.getInt(kb12), cursor.getInt(kb13), cursor.getInt(kb14), cursor.getInt(kb15), cursor.getInt(kb16), cursor.getInt(kb17), cursor.getInt(kb18), cursor.getInt(kb19), cursor.isNull(logo) ? null : cursor.getBlob(logo), cursor.isNull(wallpaperPortrait) ? null : cursor.getBlob(wallpaperPortrait), cursor.isNull(wallpaperLandscape) ? null : cursor.getBlob(wallpaperLandscape));
            }
            return themeEntity;
        } finally {
            // Runs on both a normal return and an exception: the cursor is closed first, then the
            // pooled query is returned.
            cursor.close();
            acquire.release();
        }
    }

    /**
     * Returns every theme row in whatever order SQLite yields, since the query has no ORDER BY; an
     * empty table gives an empty list, never null.
     */
    @Override
    public final ArrayList getAll() {
        // The query has no bind arguments, so the pool is asked for zero slots.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM themes", 0);
        RoomDatabase db = database;
        db.assertNotSuspendingTransaction();
        Cursor cursor = androidx.room.util.DBUtil.query(db, acquire, false);
        try {
            int id = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int version = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "version");
            int order = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "order");
            int createdAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
            int name = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int kb1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "kb1");
            int kb2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "kb2");
            int kb3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "kb3");
            int kb4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "kb4");
            int kb5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "kb5");
            int kb6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "kb6");
            int kb7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "kb7");
            int kb8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "kb8");
            int kb9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "kb9");
            int kb10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "kb10");
            int kb11 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "kb11");
            int kb12 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "kb12");
            int kb13 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "kb13");
            int kb14 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "kb14");
            int kb15 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "kb15");
            int kb16 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "kb16");
            int kb17 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "kb17");
            int kb18 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "kb18");
            int kb19 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "kb19");
            int logo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "toolbar_items_logo");
            int wallpaperPortrait = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "wallpaper_portrait");
            int wallpaperLandscape = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "wallpaper_landscape");
            // Sized to the row count up front so the list does not need to grow while it fills.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row once; with
            // three rows the loop runs three times and adds three entities.
            while (cursor.moveToNext()) {
                // Uses the same column-to-argument mapping and null handling as findById.
                arrayList.add(new ThemeEntity(cursor.isNull(id) ? null : cursor.getString(id), cursor.isNull(version) ? null : cursor.getString(version), cursor.getInt(order), cursor.getLong(createdAt), cursor.isNull(name) ? null : cursor.getString(name), cursor.getInt(kb1), cursor.getInt(kb2), cursor.getInt(kb3), cursor.getInt(kb4), cursor.getInt(kb5), cursor.getInt(kb6), cursor.getInt(kb7), cursor.getInt(kb8), cursor.getInt(kb9), cursor.getInt(kb10), cursor.getInt(kb11), cursor.getInt(kb12), cursor.getInt(kb13), cursor.getInt(kb14), cursor.getInt(kb15), cursor.getInt(kb16), cursor.getInt(kb17), cursor.getInt(kb18), cursor.getInt(kb19), cursor.isNull(logo) ? null : cursor.getBlob(logo), cursor.isNull(wallpaperPortrait) ? null : cursor.getBlob(wallpaperPortrait), cursor.isNull(wallpaperLandscape) ? null : cursor.getBlob(wallpaperLandscape)));
            }
            return arrayList;
        } finally {
            cursor.close();
            acquire.release();
        }
    }

    /**
     * Wraps the adapter's write in a transaction so the insert commits as one unit; if an
     * exception is thrown, the success mark is skipped and endTransaction rolls the write back.
     */
    @Override
    public final void insert(ThemeEntity themeEntity) {
        RoomDatabase db = database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            insertAdapter.insert(themeEntity);
            // Must come after the insert and before endTransaction; without it, endTransaction
            // discards the change.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
