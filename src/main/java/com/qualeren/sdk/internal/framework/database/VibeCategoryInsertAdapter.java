/*
 * Binds one VibeCategoryEntity into an insert-or-replace on vibes_categories, linking a category
 * name to a vibe through the rowid column.
 */
package com.qualeren.sdk.internal.framework.database;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class VibeCategoryInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public VibeCategoryInsertAdapter(final RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        // nullif passes an id of 0 to SQLite as NULL. The third slot takes entity.rowid, which the
        // DAO's join queries match against vibes.rowid.
        return "INSERT OR REPLACE INTO `vibes_categories` (`id`,`category`,`rowid`) VALUES (nullif(?, 0),?,?)";
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement, final Object value) {
        final VibeCategoryEntity entity = (VibeCategoryEntity) value;
        statement.bindLong(1, entity.id);
        if (entity.category == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.category);
        }
        statement.bindLong(3, entity.rowid);
    }
}
