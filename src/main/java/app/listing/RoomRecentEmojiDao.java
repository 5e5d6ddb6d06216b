/*
 * Stores and reads recently used emoji packs in the recent_emojis table through Room. select()
 * writes one PackSummary through InsertAdapter, and clear() removes the rows with the oldest
 * last_used_time through DeleteOldestAdapter. get() returns all rows newest first, and getCount()
 * returns the row count. Both adapters share the injected database and are built once in the
 * constructor. Every method asserts that it is not inside a suspending transaction before it
 * touches the database.
 */
package app.listing;

import java.util.ArrayList;

public final class RoomRecentEmojiDao implements PackSummaryList {
    public final androidx.room.RoomDatabase database;
    public final InsertAdapter insertAdapter;
    public final DeleteOldestAdapter deleteAdapter;

    public RoomRecentEmojiDao(androidx.room.RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new InsertAdapter(database);
        this.deleteAdapter = new DeleteOldestAdapter(database);
    }

    @Override
    public final void clear() {
        // The statement is acquired before the transaction and released in finally, so the next
        // call can reuse the compiled delete.
        this.database.assertNotSuspendingTransaction();
        final androidx.sqlite.db.SupportSQLiteStatement statement = this.deleteAdapter.acquire();
        // If setTransactionSuccessful is never reached, endTransaction rolls back, so a failed
        // delete leaves the table unchanged.
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAdapter.release(statement);
        }
    }

    @Override
    public final void select(final PackSummary entity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Runs in its own transaction, so a failing insert is rolled back by endTransaction.
            this.insertAdapter.insert(entity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final java.util.ArrayList get() {
        // Newest first: the row with the largest last_used_time comes first.
        final androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM recent_emojis ORDER BY last_used_time DESC", 0);
        this.database.assertNotSuspendingTransaction();
        final android.database.Cursor cursor = androidx.room.util.DBUtil.query(this.database, statement, false);
        try {
            final int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int labelIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "label");
            final int lastUsedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "last_used_time");
            // The list is sized to the row count, so it does not grow while rows are copied.
            final ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                final String id;
                if (cursor.isNull(idIndex)) {
                    id = null;
                } else {
                    id = cursor.getString(idIndex);
                }
                final String label;
                if (cursor.isNull(labelIndex)) {
                    label = null;
                } else {
                    label = cursor.getString(labelIndex);
                }
                final long lastUsedTime = cursor.getLong(lastUsedIndex);
                // Null id or label columns become null fields, and the time goes first in the
                // constructor.
                arrayList.add(new PackSummary(lastUsedTime, id, label));
            }
            return arrayList;
        } finally {
            // Closing the cursor and releasing the pooled query in finally keeps both from leaking
            // when mapping throws.
            cursor.close();
            statement.release();
        }
    }

    @Override
    public final int getCount() {
        final androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM recent_emojis", 0);
        this.database.assertNotSuspendingTransaction();
        final android.database.Cursor cursor = androidx.room.util.DBUtil.query(this.database, statement, false);
        try {
            // If the cursor has no first row, the method returns 0 instead of reading a missing
            // row.
            if (cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
            return 0;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
