/*
 * Binds one AnalyticEntity into an insert-or-replace on the analytics table. Room compiles the SQL
 * from createQuery once and then calls bind for each entity it is given.
 */
package com.qualeren.sdk.internal.framework.database;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class AnalyticsInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public AnalyticsInsertAdapter(final Database __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        // An id of 0 becomes NULL through nullif, so SQLite assigns a new rowid. Any other id
        // replaces the row that has that rowid. Clicks and impressions always bind as integers.
        return "INSERT OR REPLACE INTO `analytics` (`rowid`,`uid`,`type`,`clicks`,`impressions`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement, final Object value) {
        final AnalyticEntity entity = (AnalyticEntity) value;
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
        statement.bindLong(4, entity.clicks);
        statement.bindLong(5, entity.impressions);
    }
}
