/*
 * Implements the quick-link DAO on Room, storing ProductSummaryEntity rows in quicklinks and, on
 * read, attaching each row's analytics record found by uid. getAll runs in one transaction: it
 * collects every uid into a map, fetchAnalytics fills that map from the analytics table with at
 * most 999 bound uids per query, and the cursor is then rewound to build one ProductWithRelation
 * per row. Writes use cached statement adapters built in the constructor, each inside its own
 * transaction.
 */
package com.qualeren.sdk.internal.framework.database;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Iterator;

@SuppressWarnings("all")
public final class QuickLinksDao implements QuickLinkDao {
    public final androidx.room.RoomDatabase database;
    public final QuickLinkInsertAdapter insertAdapter;
    public final QuickLinkClearAdapter clearAdapter;

    public QuickLinksDao(androidx.room.RoomDatabase database) {
        this.database = database;
        insertAdapter = new QuickLinkInsertAdapter(database);
        new QuickLinkDeleteByUidAdapter(database);
        clearAdapter = new QuickLinkClearAdapter(database);
    }

    /**
     * The transaction lets the quicklinks scan and the analytics lookups read the same database
     * state.
     */
    @Override
    public final ArrayList getAll() {
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM quicklinks", 0);
        androidx.room.RoomDatabase db = database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        ArrayList list;
        try {
            Cursor cursor = androidx.room.util.DBUtil.query(db, query, true);
            try {
                int uidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "uid");
                int titleIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "title");
                int linkIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "link");
                int thumbnailIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail");
                int valueIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "value");
                int packageNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
                int fallbackUrlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fallbackUrl");
                // Keys are uids with null values for now; fetchAnalytics replaces each value with
                // the matching AnalyticEntity, and a uid with no analytics row stays mapped to
                // null.
                androidx.collection.ArrayMap<String, AnalyticEntity> analyticsByUid = new androidx.collection.ArrayMap<>();
                while (cursor.moveToNext()) {
                    // Repeated uids collapse into one key, so each uid is looked up only once.
                    analyticsByUid.put(cursor.getString(uidIndex), null);
                }
                // Rewinds to before the first row so the second loop reads every row again.
                cursor.moveToPosition(-1);
                fetchAnalytics(analyticsByUid);
                list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    String uid = cursor.isNull(uidIndex) ? null : cursor.getString(uidIndex);
                    String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                    String link = cursor.isNull(linkIndex) ? null : cursor.getString(linkIndex);
                    String thumbnail = cursor.isNull(thumbnailIndex) ? null : cursor.getString(thumbnailIndex);
                    Double value = cursor.isNull(valueIndex) ? null : Double.valueOf(cursor.getDouble(valueIndex));
                    String packageName = cursor.isNull(packageNameIndex) ? null : cursor.getString(packageNameIndex);
                    String fallbackUrl = cursor.isNull(fallbackUrlIndex) ? null : cursor.getString(fallbackUrlIndex);
                    ProductSummaryEntity product = new ProductSummaryEntity(uid, title, link, thumbnail, value, packageName, fallbackUrl);
                    // A uid with no analytics row yields null, whether from getOrDefault's default
                    // or from the null value still stored.
                    AnalyticEntity analytics = analyticsByUid.getOrDefault(cursor.getString(uidIndex), null);
                    list.add(new ProductWithRelation(product, analytics));
                }
                // Success is marked only after every row has been mapped, so an exception during
                // mapping leaves the transaction unmarked.
                db.setTransactionSuccessful();
            } finally {
                cursor.close();
                query.release();
            }
        } finally {
            db.endTransaction();
        }
        return list;
    }

    /**
     * Inserts the whole list in one transaction, which rolls back if any bind or insert throws.
     */
    @Override
    public final void insertAll(ArrayList list) {
        androidx.room.RoomDatabase db = database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            insertAdapter.insert(list);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Fills the map in place: each key that matches an analytics uid gets an AnalyticEntity built
     * from that row, and keys with no match keep their current value.
     */
    public final void fetchAnalytics(androidx.collection.ArrayMap<String, AnalyticEntity> analyticsByUid) {
        java.util.Set<String> keys = (java.util.Set<String>) analyticsByUid.keySet();
        // An empty map needs no query.
        if (keys.isEmpty()) {
            return;
        }
        // Large key sets are queried in chunks of at most 999 bind variables.
        if (analyticsByUid.size() > 999) {
            androidx.collection.ArrayMap<String, AnalyticEntity> chunk = new androidx.collection.ArrayMap<>(999);
            int size = analyticsByUid.size();
            int index = 0;
            int chunkSize = 0;
            // Example: 2100 keys make chunks of 999, 999 and a final 102, each queried by a
            // recursive call that takes the direct branch because no chunk exceeds 999.
            while (index < size) {
                chunk.put(analyticsByUid.keyAt(index), null);
                index++;
                if (++chunkSize == 999) {
                    fetchAnalytics(chunk);
                    // putAll only overwrites values for keys already present, so the map's size
                    // and key positions stay fixed while index walks them.
                    analyticsByUid.putAll((androidx.collection.SimpleArrayMap) chunk);
                    chunk = new androidx.collection.ArrayMap<>(999);
                    chunkSize = 0;
                }
            }
            if (chunkSize > 0) {
                fetchAnalytics(chunk);
                analyticsByUid.putAll((androidx.collection.SimpleArrayMap) chunk);
            }
            return;
        }
        StringBuilder builder = new StringBuilder("SELECT `rowid`,`uid`,`type`,`clicks`,`impressions` FROM `analytics` WHERE `uid` IN (");
        int size = keys.size();
        androidx.room.util.StringUtil.appendPlaceholders(builder, size);
        // The argument count is the number of keys, one bound slot per uid.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(builder.append(")").toString(), size + 0);
        Iterator iterator = keys.iterator();
        int argIndex = 1;
        while (true) {
            java.util.Iterator keyIterator = (java.util.Iterator) iterator;
            if (!keyIterator.hasNext()) {
                break;
            }
            String key = (String) keyIterator.next();
            if (key == null) {
                query.bindNull(argIndex);
            } else {
                query.bindString(argIndex, key);
            }
            argIndex++;
        }
        Cursor cursor = androidx.room.util.DBUtil.query(database, query, false);
        try {
            // getColumnIndex returns -1 when uid is not a result column; the method then returns
            // with the map unchanged, and the finally block still closes the cursor.
            int uidIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "uid");
            if (uidIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                String uidKey = cursor.getString(uidIndex);
                // Only uids that are keys of the map are stored; if several analytics rows share a
                // uid, the last one read wins.
                if (analyticsByUid.containsKey(uidKey)) {
                    // Columns are read by position in the SELECT order rowid, uid, type, clicks,
                    // impressions, while the AnalyticEntity constructor takes clicks and
                    // impressions before uid and type.
                    int rowid = cursor.getInt(0);
                    String uid = cursor.isNull(1) ? null : cursor.getString(1);
                    String type = cursor.isNull(2) ? null : cursor.getString(2);
                    int clicks = cursor.getInt(3);
                    int impressions = cursor.getInt(4);
                    analyticsByUid.put(uidKey, new AnalyticEntity(rowid, clicks, impressions, uid, type));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Empties quicklinks inside a transaction; the shared DELETE statement goes back to the
     * adapter in the finally block even if execution throws.
     */
    @Override
    public final void clear() {
        androidx.room.RoomDatabase db = database;
        db.assertNotSuspendingTransaction();
        androidx.room.SharedSQLiteStatement statementAdapter = clearAdapter;
        androidx.sqlite.db.SupportSQLiteStatement statement = statementAdapter.acquire();
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            statementAdapter.release(statement);
        }
    }

    /**
     * Returns the number of rows in quicklinks, falling back to i, which is 0, only if the cursor
     * has no first row.
     */
    @Override
    public final int count() {
        int i = 0;
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT COUNT() FROM quicklinks", 0);
        androidx.room.RoomDatabase db = database;
        db.assertNotSuspendingTransaction();
        Cursor cursor = androidx.room.util.DBUtil.query(db, query, false);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : i;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
