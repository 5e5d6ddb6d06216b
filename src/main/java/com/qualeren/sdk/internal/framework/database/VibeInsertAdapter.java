/*
 * Binds one VibeEntity into an insert-or-replace on the vibes table, filling the ten placeholders
 * in column order. Room compiles the SQL from createQuery once and calls bind for each entity.
 */
package com.qualeren.sdk.internal.framework.database;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class VibeInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public VibeInsertAdapter(final RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        // nullif turns an id of 0 into NULL so that SQLite assigns a new rowid. A non-zero id
        // replaces the existing row with that rowid, which is how updateAll rewrites rows.
        return "INSERT OR REPLACE INTO `vibes` (`rowid`,`uid`,`type`,`created_at`,`name`,`thumbnail`,`mocha_rank`,`featured`,`creatives`,`keywords`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement, final Object value) {
        final VibeEntity entity = (VibeEntity) value;
        // The id goes through the nullif placeholder. The DAO's readers get it back from the rowid
        // column.
        statement.bindLong(1, entity.id);
        if (entity.uid == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.uid);
        }
        if (entity.type == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.type);
        }
        // timestamp and displayOrder bind as integers with no null branch. Each text field binds
        // NULL when it is null.
        statement.bindLong(4, entity.timestamp);
        if (entity.name == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.name);
        }
        if (entity.description == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.description);
        }
        statement.bindLong(7, entity.displayOrder);
        final Integer _tmp;
        // enabled is stored as 1 or 0, or NULL when it is unset. The DAO's readers reverse this
        // and turn any non-zero value into true.
        _tmp = entity.enabled == null ? null : (entity.enabled ? 1 : 0);
        if (_tmp == null) {
            statement.bindNull(8);
        } else {
            statement.bindLong(8, _tmp);
        }
        if (entity.creativesJson == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, entity.creativesJson);
        }
        if (entity.imageUrl == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, entity.imageUrl);
        }
    }
}
