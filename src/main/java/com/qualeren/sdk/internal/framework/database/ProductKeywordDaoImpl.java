/*
 * Maintains keyword links between products and keywords in `products_keywords`, and finds products
 * through those links. Writes follow one pattern: a Room thread guard, then a transaction that
 * commits only after the statement succeeds, with the insert, update and delete-all statements
 * built once in the constructor. The two product queries build SQL text with one placeholder per
 * set element. They bind the keyword, the set members and the limit in the order their
 * placeholders appear. They join `products` to `products_keywords`, order by `mocha_rank` and map
 * each row into a `ProductEntity`. Cursor and pooled query are released in `finally` on every
 * read.
 */
package com.qualeren.sdk.internal.framework.database;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ProductKeywordDaoImpl implements ProductKeywordDao {
    /**
     * Shared by every method and by the helper statements built in the constructor.
     */
    public final androidx.room.RoomDatabase __db;
    /**
     * Compiled once and reused by `clear()` through `acquire()`/`release()`.
     */
    public final ProductKeywordDeleteAll __preparedStmtOfClear;
    /**
     * Writes rows whose rowid, uid, product uid and keyword come from a `TagEntity`.
     */
    public final ProductKeywordInsertionAdapter __insertionAdapterOfTagEntity;
    public final ProductKeywordUpdateAdapter __updateAdapterOfTagEntity;

    public ProductKeywordDaoImpl(androidx.room.RoomDatabase supportDatabase) {
        this.__db = supportDatabase;
        this.__insertionAdapterOfTagEntity = new ProductKeywordInsertionAdapter(supportDatabase);
        this.__updateAdapterOfTagEntity = new ProductKeywordUpdateAdapter(supportDatabase);
        this.__preparedStmtOfClear = new ProductKeywordDeleteAll(supportDatabase);
    }

    @Override
    public void insertAll(ArrayList<TagEntity> arrayList) {
        this.__db.assertNotSuspendingTransaction();
        // One transaction for the whole list: a failure on any row rolls back every row from this
        // call.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfTagEntity.insert(arrayList);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteByUids(List<String> list) {
        this.__db.assertNotSuspendingTransaction();
        StringBuilder builder = new StringBuilder();
        builder.append("DELETE FROM products_keywords WHERE uid IN (");
        // One placeholder per uid
        androidx.room.util.StringUtil.appendPlaceholders(builder, list.size());
        builder.append(")");
        // Compiled fresh on each call because the placeholder count depends on the list size.
        androidx.sqlite.db.SupportSQLiteStatement statement = this.__db.compileStatement(builder.toString());
        int index = 1;
        for (String next : list) {
            // A null uid is bound as SQL NULL, which never equals any value inside `IN`, so it
            // deletes nothing.
            if (next == null) {
                statement.bindNull(index);
            } else {
                statement.bindString(index, next);
            }
            index++;
        }
        // Only the execution is inside the transaction; a failure rolls back the delete.
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void updateAll(ArrayList<TagEntity> arrayList) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Runs the UPDATE once per entity inside this transaction; entities whose rowid is
            // absent change nothing.
            this.__updateAdapterOfTagEntity.handleMultiple(arrayList);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void clear() {
        this.__db.assertNotSuspendingTransaction();
        // Acquired before the transaction so `finally` always returns it. The next `clear()` can
        // then reuse the compiled statement.
        androidx.sqlite.db.SupportSQLiteStatement statement = this.__preparedStmtOfClear.acquire();
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfClear.release(statement);
        }
    }

    @Override
    public int count() {
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT COUNT() FROM products_keywords", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = androidx.room.util.DBUtil.query(this.__db, query, false);
        try {
            int count = 0;
            // `COUNT()` yields exactly one row, so the `0` default covers only an empty cursor.
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            return count;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public ArrayList<ProductEntity> queryByCategory(int limit, String keyword, Set<String> excludedUids) {
        String uid;
        // `DISTINCT` stops a product from appearing twice when it has several matching keyword
        // rows.
        StringBuilder builder = new StringBuilder("SELECT DISTINCT p.* FROM products AS p JOIN products_keywords AS k ON p.uid = k.product_uid WHERE k.keyword = ? AND p.uid NOT IN (");
        int size = excludedUids.size();
        // With an empty set the SQL reads `NOT IN ()`, which SQLite accepts and which excludes
        // nothing.
        androidx.room.util.StringUtil.appendPlaceholders(builder, size);
        builder.append(") ORDER BY p.mocha_rank LIMIT ?");
        // Argument 1 is the keyword, then the excluded uids, then the limit
        int argIndex = 2;
        // With three excluded uids the keyword is argument 1, the uids are 2 to 4 and the limit is
        // 5 = 3 + 2, matching the count given to `acquire`.
        int limitIndex = size + 2;
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(builder.toString(), size + 2);
        // A null keyword binds NULL, and `k.keyword = NULL` matches no row, so the result is
        // empty.
        if (keyword == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, keyword);
        }
        for (String next : excludedUids) {
            if (next == null) {
                query.bindNull(argIndex);
            } else {
                query.bindString(argIndex, next);
            }
            argIndex++;
        }
        // The limit is the last placeholder, after `ORDER BY p.mocha_rank`, so the lowest-ranked
        // products are kept first.
        query.bindLong(limitIndex, limit);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = androidx.room.util.DBUtil.query(this.__db, query, false);
        try {
            // All fourteen columns are looked up by name once per query; a missing column throws
            // before any row is read.
            int rowidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "rowid");
            int uidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int shortNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "short_name");
            int sectorIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "sector");
            int priceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "price");
            int linkIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "link");
            int offerLabelIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "offer_label");
            int mochaRankIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "mocha_rank");
            int rootDomainIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "root_domain");
            int siteIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "site");
            int thumbnailIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail");
            int logoIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "logo");
            int keywordsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "keywords");
            // Sized to the row count; no match gives an empty list, never null.
            ArrayList<ProductEntity> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                int rowid = cursor.getInt(rowidIndex);
                if (cursor.isNull(uidIndex)) {
                    uid = null;
                } else {
                    uid = cursor.getString(uidIndex);
                }
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String shortName = cursor.isNull(shortNameIndex) ? null : cursor.getString(shortNameIndex);
                String sector = cursor.isNull(sectorIndex) ? null : cursor.getString(sectorIndex);
                String price = cursor.isNull(priceIndex) ? null : cursor.getString(priceIndex);
                String link = cursor.isNull(linkIndex) ? null : cursor.getString(linkIndex);
                String offerLabel = cursor.isNull(offerLabelIndex) ? null : cursor.getString(offerLabelIndex);
                // `mocha_rank` is read with `getInt`, which has no null check, unlike the text
                // columns.
                int mochaRank = cursor.getInt(mochaRankIndex);
                String rootDomain = cursor.isNull(rootDomainIndex) ? null : cursor.getString(rootDomainIndex);
                String site = cursor.isNull(siteIndex) ? null : cursor.getString(siteIndex);
                String thumbnail = cursor.isNull(thumbnailIndex) ? null : cursor.getString(thumbnailIndex);
                String logo = cursor.isNull(logoIndex) ? null : cursor.getString(logoIndex);
                String keywords = cursor.isNull(keywordsIndex) ? null : cursor.getString(keywordsIndex);
                // The comma-joined `keywords` text is turned into the entity's keyword value
                // through `DatabaseConverters.splitCommas`.
                arrayList.add(new ProductEntity(rowid, uid, name, shortName, sector, price, link, offerLabel, mochaRank, rootDomain, site, thumbnail, logo, DatabaseConverters.splitCommas(keywords)));
            }
            return arrayList;
        } finally {
            cursor.close();
            // Released after the cursor closes so the pooled query is not reused while still in
            // use.
            query.release();
        }
    }

    @Override
    public ArrayList<ProductEntity> queryFiltered(String keyword, Set<String> categories, int limit, Set<String> excludedUids) {
        String uid;
        // Matches products by keyword and by category, with products joined to categories on
        // rowid. `DISTINCT` collapses duplicates produced by several keyword or category rows.
        StringBuilder builder = new StringBuilder("SELECT DISTINCT p.* FROM products AS p JOIN products_keywords AS k ON p.uid = k.product_uid JOIN products_categories AS c ON p.rowid = c.rowid WHERE k.keyword = ? AND c.category IN (");
        int size = categories.size();
        // An empty category set gives `IN ()`, which matches nothing, so the query returns no
        // products.
        androidx.room.util.StringUtil.appendPlaceholders(builder, size);
        builder.append(") AND p.uid NOT IN (");
        int size2 = excludedUids.size();
        androidx.room.util.StringUtil.appendPlaceholders(builder, size2);
        builder.append(") ORDER BY p.mocha_rank LIMIT ?");
        // Argument 1 is the keyword, then the categories, the excluded uids and the limit
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(builder.toString(), size + 1 + size2 + 1);
        if (keyword == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, keyword);
        }
        int categoryIndex = 2;
        for (String next : categories) {
            if (next == null) {
                query.bindNull(categoryIndex);
            } else {
                query.bindString(categoryIndex, next);
            }
            categoryIndex++;
        }
        // Excluded uids start right after the categories. With two categories and three excluded
        // uids, categories take arguments 2 and 3 and uids take 4 to 6.
        int argIndex = size + 2;
        for (String next2 : excludedUids) {
            if (next2 == null) {
                query.bindNull(argIndex);
            } else {
                query.bindString(argIndex, next2);
            }
            argIndex++;
        }
        // After the loop `argIndex` points one past the last uid; in the example above that is 7,
        // the total passed to `acquire`.
        query.bindLong(argIndex, limit);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = androidx.room.util.DBUtil.query(this.__db, query, false);
        try {
            int rowidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "rowid");
            int uidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int shortNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "short_name");
            int sectorIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "sector");
            int priceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "price");
            int linkIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "link");
            int offerLabelIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "offer_label");
            int mochaRankIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "mocha_rank");
            int rootDomainIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "root_domain");
            int siteIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "site");
            int thumbnailIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail");
            int logoIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "logo");
            int keywordsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "keywords");
            // No matching product gives an empty list, never null.
            ArrayList<ProductEntity> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                int rowid = cursor.getInt(rowidIndex);
                if (cursor.isNull(uidIndex)) {
                    uid = null;
                } else {
                    uid = cursor.getString(uidIndex);
                }
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String shortName = cursor.isNull(shortNameIndex) ? null : cursor.getString(shortNameIndex);
                String sector = cursor.isNull(sectorIndex) ? null : cursor.getString(sectorIndex);
                String price = cursor.isNull(priceIndex) ? null : cursor.getString(priceIndex);
                String link = cursor.isNull(linkIndex) ? null : cursor.getString(linkIndex);
                String offerLabel = cursor.isNull(offerLabelIndex) ? null : cursor.getString(offerLabelIndex);
                int mochaRank = cursor.getInt(mochaRankIndex);
                String rootDomain = cursor.isNull(rootDomainIndex) ? null : cursor.getString(rootDomainIndex);
                String site = cursor.isNull(siteIndex) ? null : cursor.getString(siteIndex);
                String thumbnail = cursor.isNull(thumbnailIndex) ? null : cursor.getString(thumbnailIndex);
                String logo = cursor.isNull(logoIndex) ? null : cursor.getString(logoIndex);
                String keywords = cursor.isNull(keywordsIndex) ? null : cursor.getString(keywordsIndex);
                // Keywords are converted the same way as in `queryByCategory`, so both queries
                // return entities built identically.
                arrayList.add(new ProductEntity(rowid, uid, name, shortName, sector, price, link, offerLabel, mochaRank, rootDomain, site, thumbnail, logo, DatabaseConverters.splitCommas(keywords)));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public static final class ProductKeywordInsertionAdapter extends androidx.room.EntityInsertionAdapter {
        @Override
        public final String createQuery() {
            // An id of 0 becomes NULL through `nullif`, so SQLite assigns a new rowid. OR REPLACE
            // overwrites any row whose rowid or unique key clashes.
            return "INSERT OR REPLACE INTO `products_keywords` (`rowid`,`uid`,`product_uid`,`keyword`) VALUES (nullif(?, 0),?,?,?)";
        }

        public ProductKeywordInsertionAdapter(androidx.room.RoomDatabase supportDatabase) {
            super(supportDatabase);
        }

        @Override
        public final void bind(androidx.sqlite.db.SupportSQLiteStatement supportSQLiteStatement, Object entity) {
            TagEntity tagEntity = (TagEntity) entity;
            // The entity fields bind in column order: `entityId` to rowid, `firstValue` to uid,
            // `secondValue` to product_uid, `thirdValue` to keyword.
            supportSQLiteStatement.bindLong(1, tagEntity.entityId);
            String str = tagEntity.firstValue;
            if (str == null) {
                supportSQLiteStatement.bindNull(2);
            } else {
                supportSQLiteStatement.bindString(2, str);
            }
            String str2 = tagEntity.secondValue;
            if (str2 == null) {
                supportSQLiteStatement.bindNull(3);
            } else {
                supportSQLiteStatement.bindString(3, str2);
            }
            String str3 = tagEntity.thirdValue;
            if (str3 == null) {
                supportSQLiteStatement.bindNull(4);
            } else {
                supportSQLiteStatement.bindString(4, str3);
            }
        }
    }

    public static final class ProductKeywordUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
        @Override
        public final String createQuery() {
            // Sets every column, rowid included, on the row found by rowid; OR REPLACE deletes any
            // other row the new values would clash with.
            return "UPDATE OR REPLACE `products_keywords` SET `rowid` = ?,`uid` = ?,`product_uid` = ?,`keyword` = ? WHERE `rowid` = ?";
        }

        public ProductKeywordUpdateAdapter(androidx.room.RoomDatabase supportDatabase) {
            super(supportDatabase);
        }

        @Override
        public final void bind(androidx.sqlite.db.SupportSQLiteStatement supportSQLiteStatement, Object entity) {
            TagEntity tagEntity = (TagEntity) entity;
            supportSQLiteStatement.bindLong(1, tagEntity.entityId);
            String str = tagEntity.firstValue;
            if (str == null) {
                supportSQLiteStatement.bindNull(2);
            } else {
                supportSQLiteStatement.bindString(2, str);
            }
            String str2 = tagEntity.secondValue;
            if (str2 == null) {
                supportSQLiteStatement.bindNull(3);
            } else {
                supportSQLiteStatement.bindString(3, str2);
            }
            String str3 = tagEntity.thirdValue;
            if (str3 == null) {
                supportSQLiteStatement.bindNull(4);
            } else {
                supportSQLiteStatement.bindString(4, str3);
            }
            // Argument 5 is the WHERE key, bound with the same id as argument 1, so the row keeps
            // its rowid.
            supportSQLiteStatement.bindLong(5, tagEntity.entityId);
        }
    }

    /**
     * Deletes every keyword link; executed only through `clear()`.
     */
    public static final class ProductKeywordDeleteAll extends androidx.room.SharedSQLiteStatement {
        @Override
        public final String createQuery() {
            return "DELETE FROM products_keywords";
        }

        public ProductKeywordDeleteAll(androidx.room.RoomDatabase supportDatabase) {
            super(supportDatabase);
        }
    }
}
