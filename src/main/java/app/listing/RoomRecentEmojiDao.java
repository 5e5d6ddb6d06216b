package app.listing;

import java.util.ArrayList;

public final class RoomRecentEmojiDao implements PackSummaryList {
    public final r1.d0 database;
    public final InsertAdapter insertAdapter;
    public final DeleteOldestAdapter deleteAdapter;

    public RoomRecentEmojiDao(r1.d0 database) {
        this.database = database;
        this.insertAdapter = new InsertAdapter(database);
        this.deleteAdapter = new DeleteOldestAdapter(database);
    }

    @Override
    public final void clear() {
        // Runs the delete-oldest statement, so only the rows tied for the smallest last_used_time
        // are removed, not the whole table.
        this.database.b();
        final w1.f statement = this.deleteAdapter.a();
        this.database.c();
        try {
            statement.executeUpdateDelete();
            this.database.s();
        } finally {
            // The statement is handed back even when the update throws.
            this.database.m();
            this.deleteAdapter.c(statement);
        }
    }

    @Override
    public final void select(final PackSummary entity) {
        this.database.b();
        this.database.c();
        try {
            // Goes through INSERT OR REPLACE, so a row that conflicts on a unique key is
            // overwritten.
            this.insertAdapter.h(entity);
            this.database.s();
        } finally {
            this.database.m();
        }
    }

    @Override
    public final java.util.ArrayList get() {
        // Newest first; rows with equal last_used_time come back in no set order.
        final r1.f0_2 statement = r1.f0_2.d(0, "SELECT * FROM recent_emojis ORDER BY last_used_time DESC");
        this.database.b();
        final android.database.Cursor cursor = ab.a_2.i(this.database, statement, false);
        try {
            final int idIndex = ap.a_2.p(cursor, "id");
            final int labelIndex = ap.a_2.p(cursor, "label");
            final int lastUsedIndex = ap.a_2.p(cursor, "last_used_time");
            final ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                final String id;
                // A null id or label stays null in the PackSummary.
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
                arrayList.add(new PackSummary(lastUsedTime, id, label));
            }
            return arrayList;
        } finally {
            // Cursor and statement are released even if reading a row throws.
            cursor.close();
            statement.e();
        }
    }

    @Override
    public final int getCount() {
        final r1.f0_2 statement = r1.f0_2.d(0, "SELECT COUNT(*) FROM recent_emojis");
        this.database.b();
        final android.database.Cursor cursor = ab.a_2.i(this.database, statement, false);
        try {
            // An empty result yields 0.
            if (cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
            return 0;
        } finally {
            cursor.close();
            statement.e();
        }
    }
}
