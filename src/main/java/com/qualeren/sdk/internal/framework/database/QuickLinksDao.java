package com.qualeren.sdk.internal.framework.database;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Reads and writes the quicklinks table. Each quick link is returned paired with its analytics
 * row, looked up by uid.
 */
@SuppressWarnings("all")
public final class QuickLinksDao implements SuggestionCategoryDao {
    public final r1.d0 database;
    public final QuickLinkInsertAdapter insertAdapter;
    public final QuickLinkClearAdapter clearAdapter;

    public QuickLinksDao(r1.d0 database) {
        this.database = database;
        insertAdapter = new QuickLinkInsertAdapter(database);
        new QuickLinkDeleteByUidAdapter(database);
        clearAdapter = new QuickLinkClearAdapter(database);
    }

    @Override
    public final ArrayList getAll() {
        r1.f0_2 query = r1.f0_2.d(0, "SELECT * FROM quicklinks");
        r1.d0 db = database;
        db.b();
        db.c();
        ArrayList list;
        try {
            Cursor cursor = ab.a_2.i(db, query, true);
            try {
                int uidIndex = ap.a_2.p(cursor, "uid");
                int titleIndex = ap.a_2.p(cursor, "title");
                int linkIndex = ap.a_2.p(cursor, "link");
                int thumbnailIndex = ap.a_2.p(cursor, "thumbnail");
                int valueIndex = ap.a_2.p(cursor, "value");
                int packageNameIndex = ap.a_2.p(cursor, "packageName");
                int fallbackUrlIndex = ap.a_2.p(cursor, "fallbackUrl");
                // Keys are the uids of every row. A uid that appears twice is stored once, and
                // every value stays null until fetchAnalytics fills it.
                t.b_2<String, AnalyticsEntity> analyticsByUid = new t.b_2<>();
                while (cursor.moveToNext()) {
                    analyticsByUid.put(cursor.getString(uidIndex), null);
                }
                // Rewinds to before the first row so the second pass starts at row one. Without
                // this the second loop reads nothing and the result is empty.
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
                    // A uid with no analytics row, including a null uid, pairs the product with
                    // null analytics.
                    AnalyticsEntity analytics = analyticsByUid.getOrDefault(cursor.getString(uidIndex), null);
                    list.add(new ProductWithRelation(product, analytics));
                }
                db.s();
            } finally {
                cursor.close();
                query.e();
            }
        } finally {
            db.m();
        }
        return list;
    }

    @Override
    public final void insertAll(ArrayList list) {
        r1.d0 db = database;
        db.b();
        db.c();
        try {
            insertAdapter.g(list);
            db.s();
        } finally {
            db.m();
        }
    }

    /**
     * Fills the values of analyticsByUid in place from the analytics table. Keys that are not
     * found keep their null value, and an empty map runs no query.
     */
    public final void fetchAnalytics(t.b_2<String, AnalyticsEntity> analyticsByUid) {
        t.g_2.c_2 keys = (t.g_2.c_2) analyticsByUid.keySet();
        if (keys.isEmpty()) {
            return;
        }
        // Large key sets are queried in chunks of at most 999 bind variables.
        if (analyticsByUid.d > 999) {
            t.b_2<String, AnalyticsEntity> chunk = new t.b_2<>(999);
            int size = analyticsByUid.d;
            int index = 0;
            int chunkSize = 0;
            while (index < size) {
                chunk.put(analyticsByUid.h(index), null);
                index++;
                if (++chunkSize == 999) {
                    fetchAnalytics(chunk);
                    // Copies this chunk's results back over the null placeholders in the full map.
                    // For example, 2500 keys are queried as 999, 999 and 502.
                    analyticsByUid.putAll(chunk);
                    chunk = new t.b_2<>(999);
                    chunkSize = 0;
                }
            }
            if (chunkSize > 0) {
                fetchAnalytics(chunk);
                analyticsByUid.putAll(chunk);
            }
            return;
        }
        StringBuilder builder = bk.e_2.g("SELECT `rowid`,`uid`,`type`,`clicks`,`impressions` FROM `analytics` WHERE `uid` IN (");
        int size = keys.size();
        a9.c_2.g(size, builder);
        r1.f0_2 query = r1.f0_2.d(size + 0, builder.append(")").toString());
        Iterator iterator = keys.iterator();
        // Bind positions start at 1 and follow the iteration order of the keys. A null key is
        // bound as NULL, which IN never matches.
        int argIndex = 1;
        while (true) {
            t.g_2.a_2 keyIterator = (t.g_2.a_2) iterator;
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
        Cursor cursor = ab.a_2.i(database, query, false);
        try {
            int uidIndex = ap.a_2.o(cursor, "uid");
            // An index of -1 ends the lookup with every value left null.
            if (uidIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                String uidKey = cursor.getString(uidIndex);
                // Only uids that were asked for are stored. Columns are read by position 0 to 4,
                // so the SELECT list must keep the order rowid, uid, type, clicks, impressions.
                if (analyticsByUid.containsKey(uidKey)) {
                    int rowid = cursor.getInt(0);
                    String uid = cursor.isNull(1) ? null : cursor.getString(1);
                    String type = cursor.isNull(2) ? null : cursor.getString(2);
                    int clicks = cursor.getInt(3);
                    int impressions = cursor.getInt(4);
                    // The constructor takes clicks and impressions before uid and type, which
                    // differs from the column order. If several rows share a uid, the last one
                    // read wins.
                    analyticsByUid.put(uidKey, new AnalyticsEntity(rowid, clicks, impressions, uid, type));
                }
            }
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void clear() {
        r1.d0 db = database;
        db.b();
        // The statement is taken before db.c(). In the finally, db.m() and then
        // statementAdapter.c(statement) run even when the delete throws.
        r1.j0_2 statementAdapter = clearAdapter;
        w1.f statement = statementAdapter.a();
        db.c();
        try {
            statement.executeUpdateDelete();
            db.s();
        } finally {
            db.m();
            statementAdapter.c(statement);
        }
    }

    @Override
    public final int count() {
        int i = 0;
        r1.f0_2 query = r1.f0_2.d(0, "SELECT COUNT() FROM quicklinks");
        r1.d0 db = database;
        db.b();
        Cursor cursor = ab.a_2.i(db, query, false);
        try {
            // COUNT() always yields one row, so 0 is returned only if the cursor has none.
            return cursor.moveToFirst() ? cursor.getInt(0) : i;
        } finally {
            cursor.close();
            query.e();
        }
    }
}
