/*
 * Implements the brand-keyword DAO on Room, where brands_keywords links a keyword to a brand_uid.
 * Writes go through the three statement adapters built in the constructor, or through a statement
 * compiled per call for deleteByUids, and each write runs in its own transaction so it commits or
 * rolls back as a whole. The two brand queries build their SQL at run time with one placeholder
 * per set element, bind the arguments in slot order and map every result row of the joined brands
 * table into a BrandEntity. Each method calls assertNotSuspendingTransaction before it touches the
 * database.
 */
package com.qualeren.sdk.internal.framework.database;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("all")
public final class BrandKeywordsDao implements BrandKeywordDao {
    /**
     * Shared by every method for transactions and queries; the adapters below compile their
     * statements against this same database.
     */
    public final androidx.room.RoomDatabase database;
    /**
     * Created once per DAO so Room can keep each adapter's compiled statement between calls
     * instead of recompiling it.
     */
    public final BrandKeywordInsertAdapter insertAdapter;
    public final BrandKeywordUpdateAdapter updateAdapter;
    public final BrandKeywordClearAdapter clearAdapter;

    public BrandKeywordsDao(androidx.room.RoomDatabase database) {
        this.database = database;
        insertAdapter = new BrandKeywordInsertAdapter(database);
        updateAdapter = new BrandKeywordUpdateAdapter(database);
        clearAdapter = new BrandKeywordClearAdapter(database);
    }

    /**
     * Inserts the whole batch in one transaction; if any bind or insert throws,
     * setTransactionSuccessful is never reached and endTransaction rolls the batch back.
     */
    @Override
    public final void insertAll(ArrayList brandKeywords) {
        androidx.room.RoomDatabase db = database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            insertAdapter.insert(brandKeywords);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Builds DELETE ... WHERE uid IN (?,?,...) with one placeholder per uid and binds them in list
     * order; e.g. uids [a, b, c] give IN (?,?,?) with a at slot 1, b at 2 and c at 3.
     */
    @Override
    public final void deleteByUids(List<String> uids) {
        androidx.room.RoomDatabase db = database;
        db.assertNotSuspendingTransaction();
        StringBuilder builder = new StringBuilder();
        builder.append("DELETE FROM brands_keywords WHERE uid IN (");
        androidx.room.util.StringUtil.appendPlaceholders(builder, uids.size());
        // Compiled on every call, since the placeholder count depends on how many uids are passed.
        androidx.sqlite.db.SupportSQLiteStatement statement = db.compileStatement(builder.append(")").toString());
        int argIndex = 1;
        for (String uid : uids) {
            // A null uid is bound as NULL, which under SQL IN comparison matches no row.
            if (uid == null) {
                statement.bindNull(argIndex);
            } else {
                statement.bindString(argIndex, uid);
            }
            argIndex++;
        }
        // Only execution is inside the transaction; compiling and binding happen before it is
        // opened.
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * handleMultiple binds and runs the rowid-keyed update once per entity, all under one
     * transaction; an entity whose rowid matches no row changes nothing.
     */
    @Override
    public final void updateAll(ArrayList brandKeywords) {
        androidx.room.RoomDatabase db = database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            updateAdapter.handleMultiple(brandKeywords);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Empties brands_keywords inside a transaction using the shared DELETE statement.
     */
    @Override
    public final void clear() {
        androidx.room.RoomDatabase db = database;
        db.assertNotSuspendingTransaction();
        androidx.room.SharedSQLiteStatement statementAdapter = clearAdapter;
        // acquire hands out the cached statement, and the release in the finally block returns it
        // for reuse even if execution throws.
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
     * Returns the number of rows in brands_keywords.
     */
    @Override
    public final int count() {
        int i = 0;
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT COUNT() FROM brands_keywords", 0);
        androidx.room.RoomDatabase db = database;
        db.assertNotSuspendingTransaction();
        Cursor cursor = androidx.room.util.DBUtil.query(db, query, false);
        try {
            // An aggregate without GROUP BY yields one row, so the fallback value i of 0 is used
            // only if the cursor has no first row.
            return cursor.moveToFirst() ? cursor.getInt(0) : i;
        } finally {
            cursor.close();
            // The pooled query object is released after the cursor is closed and must not be used
            // again.
            query.release();
        }
    }

    /**
     * Returns the distinct brands linked to the given keyword, excluding any uid in blacklistUids,
     * sorted by ascending mocha_rank and capped at limit rows.
     */
    @Override
    public final ArrayList queryByBrand(int limit, String keyword, Set blacklistUids) {
        // DISTINCT collapses a brand that has several matching keyword rows into one result.
        StringBuilder builder = new StringBuilder("SELECT DISTINCT b.* FROM brands AS b JOIN brands_keywords AS k ON b.uid = k.brand_uid WHERE k.keyword = ? AND b.uid NOT IN (");
        int blacklistSize = blacklistUids.size();
        androidx.room.util.StringUtil.appendPlaceholders(builder, blacklistSize);
        String sql = builder.append(") ORDER BY b.mocha_rank LIMIT ?").toString();
        int argIndex = 2;
        // Slot 1 holds the keyword, slots 2 to blacklistSize+1 hold the blacklisted uids and the
        // last slot holds the limit; e.g. 3 uids fill slots 2 to 4 and put the limit at 5, which
        // is also the argument count passed to acquire.
        int limitIndex = blacklistSize + 2;
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(sql, limitIndex);
        if (keyword == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, keyword);
        }
        // The set's iteration order decides which slot each uid takes, which does not affect the
        // NOT IN result.
        for (String uid : (Set<String>) blacklistUids) {
            if (uid == null) {
                query.bindNull(argIndex);
            } else {
                query.bindString(argIndex, uid);
            }
            argIndex++;
        }
        query.bindLong(limitIndex, limit);
        androidx.room.RoomDatabase db = database;
        db.assertNotSuspendingTransaction();
        Cursor cursor = androidx.room.util.DBUtil.query(db, query, false);
        ArrayList list;
        try {
            // Columns are found by name in b.*, so the brands table must have every one of these
            // columns or getColumnIndexOrThrow throws.
            int rowidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "rowid");
            int uidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int typeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int titleIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int shortNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "short_name");
            int linkIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "link");
            int offerLabelIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "offer_label");
            int descriptionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int mochaRankIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "mocha_rank");
            int rootDomainIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "root_domain");
            int siteIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "site");
            int thumbnailIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail");
            int iconsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "icons");
            int searchTermsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "search_terms");
            int hashtagsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "hashtags");
            int keywordsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "keywords");
            int searchUrlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "search_url");
            int recommendableIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "recommendable");
            // Pre-sized to the number of result rows.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // rowid and mocha_rank are read as primitive ints with no null check, unlike the
                // text columns.
                int rowid = cursor.getInt(rowidIndex);
                String uid = cursor.isNull(uidIndex) ? null : cursor.getString(uidIndex);
                String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                String shortName = cursor.isNull(shortNameIndex) ? null : cursor.getString(shortNameIndex);
                String link = cursor.isNull(linkIndex) ? null : cursor.getString(linkIndex);
                String offerLabel = cursor.isNull(offerLabelIndex) ? null : cursor.getString(offerLabelIndex);
                String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                int mochaRank = cursor.getInt(mochaRankIndex);
                String rootDomain = cursor.isNull(rootDomainIndex) ? null : cursor.getString(rootDomainIndex);
                String site = cursor.isNull(siteIndex) ? null : cursor.getString(siteIndex);
                String thumbnail = cursor.isNull(thumbnailIndex) ? null : cursor.getString(thumbnailIndex);
                // The four list columns are stored as single strings and handed to
                // DatabaseConverters.splitCommas, which receives null when the column is NULL.
                String[] icons = DatabaseConverters.splitCommas(cursor.isNull(iconsIndex) ? null : cursor.getString(iconsIndex));
                String[] searchTerms = DatabaseConverters.splitCommas(cursor.isNull(searchTermsIndex) ? null : cursor.getString(searchTermsIndex));
                String[] hashtags = DatabaseConverters.splitCommas(cursor.isNull(hashtagsIndex) ? null : cursor.getString(hashtagsIndex));
                String[] keywords = DatabaseConverters.splitCommas(cursor.isNull(keywordsIndex) ? null : cursor.getString(keywordsIndex));
                String searchUrl;
                if (cursor.isNull(searchUrlIndex)) {
                    searchUrl = null;
                } else {
                    searchUrl = cursor.getString(searchUrlIndex);
                }
                // recommendable is stored as an integer: NULL stays null, 0 becomes false and any
                // other value true, so 2 reads as true.
                Integer recommendableValue;
                if (cursor.isNull(recommendableIndex)) {
                    recommendableValue = null;
                } else {
                    recommendableValue = cursor.getInt(recommendableIndex);
                }
                Boolean recommendable;
                if (recommendableValue == null) {
                    recommendable = null;
                } else {
                    recommendable = recommendableValue.intValue() != 0;
                }
                list.add(new BrandEntity(rowid, uid, type, title, shortName, link, offerLabel, description, mochaRank, rootDomain, site, thumbnail, icons, searchTerms, hashtags, keywords, searchUrl, recommendable));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    /**
     * Works like queryByBrand but also requires a brands_categories row, joined on rowid, whose
     * category is in the given set.
     */
    @Override
    public final ArrayList queryFiltered(String keyword, Set categories, int limit, Set blacklistUids) {
        // DISTINCT is needed because one brand can match several category rows as well as several
        // keyword rows.
        StringBuilder builder = new StringBuilder("SELECT DISTINCT b.* FROM brands AS b JOIN brands_keywords AS k ON b.uid = k.brand_uid JOIN brands_categories AS c ON b.rowid = c.rowid WHERE k.keyword = ? AND c.category IN (");
        int categoriesSize = categories.size();
        androidx.room.util.StringUtil.appendPlaceholders(builder, categoriesSize);
        builder.append(") AND b.uid NOT IN (");
        int blacklistSize = blacklistUids.size();
        androidx.room.util.StringUtil.appendPlaceholders(builder, blacklistSize);
        String sql = builder.append(") ORDER BY b.mocha_rank LIMIT ?").toString();
        int categoryArgIndex = 2;
        int blacklistArgIndex = categoriesSize + 2;
        // Slot 1 holds the keyword, then the categories, then the blacklisted uids, and the last
        // slot the limit; e.g. 2 categories and 3 uids put categories at 2 and 3, uids at 4 to 6
        // and the limit at 7, which is the argument count.
        int limitIndex = blacklistSize + blacklistArgIndex;
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(sql, limitIndex);
        if (keyword == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, keyword);
        }
        // Categories are bound in the set's iteration order; a null category is bound as NULL and
        // matches nothing under IN.
        for (String category : (Set<String>) categories) {
            if (category == null) {
                query.bindNull(categoryArgIndex);
            } else {
                query.bindString(categoryArgIndex, category);
            }
            categoryArgIndex++;
        }
        for (String uid : (Set<String>) blacklistUids) {
            if (uid == null) {
                query.bindNull(blacklistArgIndex);
            } else {
                query.bindString(blacklistArgIndex, uid);
            }
            blacklistArgIndex++;
        }
        query.bindLong(limitIndex, limit);
        androidx.room.RoomDatabase db = database;
        db.assertNotSuspendingTransaction();
        Cursor cursor = androidx.room.util.DBUtil.query(db, query, false);
        ArrayList list;
        try {
            int rowidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "rowid");
            int uidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int typeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int titleIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int shortNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "short_name");
            int linkIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "link");
            int offerLabelIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "offer_label");
            int descriptionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int mochaRankIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "mocha_rank");
            int rootDomainIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "root_domain");
            int siteIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "site");
            int thumbnailIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail");
            int iconsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "icons");
            int searchTermsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "search_terms");
            int hashtagsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "hashtags");
            int keywordsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "keywords");
            int searchUrlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "search_url");
            int recommendableIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "recommendable");
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                int rowid = cursor.getInt(rowidIndex);
                // recommendable starts as null and is set only when the column is non-null, which
                // gives the same mapping as queryByBrand's explicit branch.
                Boolean recommendable = null;
                String uid = cursor.isNull(uidIndex) ? null : cursor.getString(uidIndex);
                String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                String shortName = cursor.isNull(shortNameIndex) ? null : cursor.getString(shortNameIndex);
                String link = cursor.isNull(linkIndex) ? null : cursor.getString(linkIndex);
                String offerLabel = cursor.isNull(offerLabelIndex) ? null : cursor.getString(offerLabelIndex);
                String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                int mochaRank = cursor.getInt(mochaRankIndex);
                String rootDomain = cursor.isNull(rootDomainIndex) ? null : cursor.getString(rootDomainIndex);
                String site = cursor.isNull(siteIndex) ? null : cursor.getString(siteIndex);
                String thumbnail = cursor.isNull(thumbnailIndex) ? null : cursor.getString(thumbnailIndex);
                String[] icons = DatabaseConverters.splitCommas(cursor.isNull(iconsIndex) ? null : cursor.getString(iconsIndex));
                String[] searchTerms = DatabaseConverters.splitCommas(cursor.isNull(searchTermsIndex) ? null : cursor.getString(searchTermsIndex));
                String[] hashtags = DatabaseConverters.splitCommas(cursor.isNull(hashtagsIndex) ? null : cursor.getString(hashtagsIndex));
                String[] keywords = DatabaseConverters.splitCommas(cursor.isNull(keywordsIndex) ? null : cursor.getString(keywordsIndex));
                String searchUrl;
                if (cursor.isNull(searchUrlIndex)) {
                    searchUrl = null;
                } else {
                    searchUrl = cursor.getString(searchUrlIndex);
                }
                Integer recommendableValue;
                if (cursor.isNull(recommendableIndex)) {
                    recommendableValue = null;
                } else {
                    recommendableValue = cursor.getInt(recommendableIndex);
                }
                if (recommendableValue != null) {
                    recommendable = recommendableValue.intValue() != 0;
                }
                list.add(new BrandEntity(rowid, uid, type, title, shortName, link, offerLabel, description, mochaRank, rootDomain, site, thumbnail, icons, searchTerms, hashtags, keywords, searchUrl, recommendable));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }
}
