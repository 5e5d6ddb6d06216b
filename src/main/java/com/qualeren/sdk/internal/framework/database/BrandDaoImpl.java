/*
 * Implements BrandDao on a Room database: writes go through the two insertion adapters and the
 * pooled delete statement, each inside its own transaction, while reads build RoomSQLiteQuery
 * objects, bind parameters by position and map cursor rows into BrandEntity objects by column
 * name. The brands table holds the entities, and brands_categories links category strings to a
 * brand through rowid, which queryFilteredBrands joins on. Every method first calls Room's
 * assertNotSuspendingTransaction, and pooled queries, statements and cursors are released or
 * closed in finally blocks so they go back to Room even when a step throws. The three read methods
 * repeat the same row mapping, so a column added to brands has to be added to each of them and to
 * BrandInsertAdapter.
 */
package com.qualeren.sdk.internal.framework.database;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import data.messages.MessageFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class BrandDaoImpl implements BrandDao {
    /**
     * Every transaction in this class is opened, marked and ended on this database, and all
     * helpers below are built against it.
     */
    public final RoomDatabase __db;

    /**
     * Writes whole BrandEntity rows into brands; only insertAll uses it.
     */
    public final BrandInsertAdapter __insertionAdapterOfBrandEntity;

    /**
     * Writes category links into brands_categories; only updateAll uses it, so that method adds or
     * replaces links and leaves brands rows as they are.
     */
    public final BrandCategoryInsertAdapter __insertionAdapterOfBrandCategoryEntity;

    /**
     * Pooled DELETE of all brands, acquired and released on each call to clear.
     */
    public final BrandDeleteAllQuery __preparedStmtOfClear;

    /**
     * The helpers are created once per DAO and share the given database, so their statements run
     * inside the transactions these methods open.
     */
    public BrandDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfBrandEntity = new BrandInsertAdapter(roomDatabase);
        this.__insertionAdapterOfBrandCategoryEntity = new BrandCategoryInsertAdapter(roomDatabase);
        this.__preparedStmtOfClear = new BrandDeleteAllQuery(roomDatabase);
    }

    /**
     * Inserts every entity in one transaction and returns the row ids SQLite reports, in input
     * order. If any insert throws, setTransactionSuccessful is skipped and endTransaction rolls
     * back the whole batch, so no entity from the list stays stored.
     */
    @Override
    public final java.util.List insertAll(ArrayList arrayList) {
        // Room's guard against running this blocking call from inside a suspending transaction; it
        // runs before any transaction is opened.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            java.util.List ids = this.__insertionAdapterOfBrandEntity.insertAndReturnIdsList(arrayList);
            // Must come before endTransaction; without it endTransaction rolls the inserts back
            // even though nothing threw.
            __db.setTransactionSuccessful();
            return ids;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * The SQL is built on each call because the number of placeholders follows the list size.
     * Example: uids a, b, c give DELETE FROM brands WHERE uid IN (?,?,?) with a bound at 1, b at 2
     * and c at 3.
     */
    @Override
    public final void deleteByUids(List<String> uids) {
        __db.assertNotSuspendingTransaction();
        StringBuilder builder = new StringBuilder();
        builder.append("DELETE FROM brands WHERE uid IN (");
        androidx.room.util.StringUtil.appendPlaceholders(builder, uids.size());
        builder.append(")");
        SupportSQLiteStatement statement = __db.compileStatement(builder.toString());
        // SQLite bind positions start at 1, and uids are bound in list order to match the
        // placeholders.
        int index = 1;
        for (String uid : uids) {
            // A null uid binds NULL, and uid IN (NULL) is never true in SQL, so such an entry
            // deletes nothing.
            if (uid == null) {
                statement.bindNull(index);
            } else {
                statement.bindString(index, uid);
            }
            index++;
        }
        // Binding happens before the transaction; only the delete itself runs inside it.
        __db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Inserts or replaces category links in brands_categories in one transaction, so a failure on
     * any link leaves none of them written. A link with id 0 gets a NULL id through the adapter's
     * nullif.
     */
    @Override
    public final void updateAll(ArrayList arrayList) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            this.__insertionAdapterOfBrandCategoryEntity.insert(arrayList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Deletes every brands row; rows in brands_categories are left in place.
     */
    @Override
    public final void clear() {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released after endTransaction so the pooled statement returns for reuse even when
            // the delete throws.
            this.__preparedStmtOfClear.release(statement);
        }
    }

    /**
     * Returns the number of rows in brands; the 0 fallback covers a cursor that comes back without
     * a row.
     */
    @Override
    public final int count() {
        // No arguments, as this SQL has no placeholders.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT() FROM brands", 0);
        __db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(__db, query, false);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Matches brands whose short_name is LIKE the given pattern and returns at most limit of them;
     * no category is consulted. The pattern is used as given, so the caller supplies the % and _
     * wildcards and escapes literal ones with a backslash. Example: the pattern nik% matches short
     * names starting with nik, and a null pattern makes LIKE yield NULL, so the list comes back
     * empty.
     */
    @Override
    public final ArrayList queryByCategory(int limit, String shortNamePattern) {
        // Two arguments: the pattern at 1 and the limit at 2. The Java text \\ puts a single
        // backslash into the SQL as the ESCAPE character.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT DISTINCT b.* FROM brands AS b WHERE b.short_name LIKE ? ESCAPE '\\' LIMIT ?", 2);
        if (shortNamePattern == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, shortNamePattern);
        }
        // SQLite treats a negative LIMIT as no limit, so -1 returns every match.
        query.bindLong(2, limit);
        __db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(__db, query, false);
        try {
            // Columns are found by name, and a missing one throws, so the SELECT must return every
            // brands column listed here.
            int rowIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rowid");
            int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int shortNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "short_name");
            int linkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "link");
            int offerLabelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "offer_label");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int mochaRankIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mocha_rank");
            int rootDomainIndex = CursorUtil.getColumnIndexOrThrow(cursor, "root_domain");
            int siteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "site");
            int thumbnailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail");
            int iconsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icons");
            int searchTermsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "search_terms");
            int hashtagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hashtags");
            int keywordsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "keywords");
            int searchUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "search_url");
            int recommendableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recommendable");
            // Sized from the row count the cursor reports, which equals the number of entities
            // added below.
            ArrayList arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // The rowid becomes the entity id, the same value BrandInsertAdapter binds at
                // position 1.
                int entityId = cursor.getInt(rowIdIndex);
                String uid = cursor.isNull(uidIndex) ? null : cursor.getString(uidIndex);
                String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                String shortName = cursor.isNull(shortNameIndex) ? null : cursor.getString(shortNameIndex);
                String link = cursor.isNull(linkIndex) ? null : cursor.getString(linkIndex);
                String offerLabel = cursor.isNull(offerLabelIndex) ? null : cursor.getString(offerLabelIndex);
                String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                // mocha_rank is read without a null check, unlike the text columns around it.
                int mochaRank = cursor.getInt(mochaRankIndex);
                String rootDomain = cursor.isNull(rootDomainIndex) ? null : cursor.getString(rootDomainIndex);
                String site = cursor.isNull(siteIndex) ? null : cursor.getString(siteIndex);
                String thumbnail = cursor.isNull(thumbnailIndex) ? null : cursor.getString(thumbnailIndex);
                // List columns are stored as single strings and split back into arrays with
                // DatabaseConverters.splitCommas, the counterpart of joinCommas on insert; a NULL
                // column is passed to it as null.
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
                // recommendable is a nullable boolean stored as an integer: NULL stays null, 0
                // becomes false and any other value, for example 1 or 2, becomes true.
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
                arrayList.add(
                        new BrandEntity(entityId, uid, type, title, shortName, link, offerLabel, description, mochaRank, rootDomain, site, thumbnail, icons, searchTerms, hashtags, keywords, searchUrl, recommendable));
            }
            // Empty when no row matched; never null.
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Works like queryByCategory but also requires a brands_categories row with the same rowid
     * whose category is in the given set. DISTINCT keeps a brand linked to several matching
     * categories from appearing more than once, and categories are compared exactly, unlike the
     * LIKE pattern.
     */
    @Override
    public final ArrayList queryFilteredBrands(
            int limit, String shortNamePattern, Set categories) {
        StringBuilder builder = MessageFormatter.startBuilder("SELECT DISTINCT b.* FROM brands AS b JOIN brands_categories AS c ON b.rowid = c.rowid WHERE b.short_name LIKE ? ESCAPE '\\' AND c.category IN (");
        // One placeholder per category. Example with 3 categories: the SQL ends IN (?,?,?) LIMIT
        // ?, the pattern binds at 1, the categories at 2, 3 and 4, and the limit at 5.
        int size = categories.size();
        androidx.room.util.StringUtil.appendPlaceholders(builder, size);
        builder.append(") LIMIT ?");
        String sql = builder.toString();
        // Category binds start right after the pattern at position 1.
        int index = 2;
        // The limit is bound after the pattern and all category placeholders.
        int limitIndex = size + 2;
        // The argument count passed here equals the highest bind position, which is limitIndex.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, limitIndex);
        if (shortNamePattern == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, shortNamePattern);
        }
        // Set iteration order decides which category lands on which placeholder, which does not
        // change the result because IN ignores order.
        for (String category : (Set<String>) categories) {
            if (category == null) {
                query.bindNull(index);
            } else {
                query.bindString(index, category);
            }
            index++;
        }
        // Bound last, at the position after the final category placeholder.
        query.bindLong(limitIndex, limit);
        __db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(__db, query, false);
        try {
            // The same name-based mapping as queryByCategory; b.* returns only brands columns, so
            // the joined table adds no columns to look up here.
            int rowIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rowid");
            int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int shortNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "short_name");
            int linkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "link");
            int offerLabelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "offer_label");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int mochaRankIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mocha_rank");
            int rootDomainIndex = CursorUtil.getColumnIndexOrThrow(cursor, "root_domain");
            int siteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "site");
            int thumbnailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail");
            int iconsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icons");
            int searchTermsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "search_terms");
            int hashtagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hashtags");
            int keywordsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "keywords");
            int searchUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "search_url");
            int recommendableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recommendable");
            ArrayList arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                int entityId = cursor.getInt(rowIdIndex);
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
                Boolean recommendable;
                if (recommendableValue == null) {
                    recommendable = null;
                } else {
                    recommendable = recommendableValue.intValue() != 0;
                }
                arrayList.add(
                        new BrandEntity(entityId, uid, type, title, shortName, link, offerLabel, description, mochaRank, rootDomain, site, thumbnail, icons, searchTerms, hashtags, keywords, searchUrl, recommendable));
            }
            // Empty when no brand matched both the pattern and a category; never null.
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Compares the argument with b.root_domain for equality, not with uid. It returns the first
     * matching row, or null when none matches or when the argument is null, because = NULL is
     * never true.
     */
    @Override
    public final BrandEntity findByUid(String rootDomainValue) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT DISTINCT b.* FROM brands AS b WHERE b.root_domain = ?", 1);
        if (rootDomainValue == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, rootDomainValue);
        }
        __db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(__db, query, false);
        try {
            int rowIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rowid");
            int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int shortNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "short_name");
            int linkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "link");
            int offerLabelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "offer_label");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int mochaRankIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mocha_rank");
            int rootDomainIndex = CursorUtil.getColumnIndexOrThrow(cursor, "root_domain");
            int siteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "site");
            int thumbnailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail");
            int iconsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icons");
            int searchTermsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "search_terms");
            int hashtagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hashtags");
            int keywordsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "keywords");
            int searchUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "search_url");
            int recommendableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recommendable");
            BrandEntity brandEntity2 = null;
            // Only the first row is mapped; the query has no ORDER BY, so when several brands
            // share a root domain it does not fix which one comes first.
            if (cursor.moveToFirst()) {
                int entityId = cursor.getInt(rowIdIndex);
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
                String searchUrl = cursor.isNull(searchUrlIndex) ? null : cursor.getString(searchUrlIndex);
                Integer recommendableValue;
                if (cursor.isNull(recommendableIndex)) {
                    recommendableValue = null;
                } else {
                    recommendableValue = cursor.getInt(recommendableIndex);
                }
                // Same mapping as the list queries: NULL stays null, 0 is false and any other
                // value is true.
                Boolean recommendable = recommendableValue != null ? Boolean.valueOf(recommendableValue.intValue() != 0) : null;
                brandEntity2 =
                        new BrandEntity(entityId, uid, type, title, shortName, link, offerLabel, description, mochaRank, rootDomain, site, thumbnail, icons, searchTerms, hashtags, keywords, searchUrl, recommendable);
            }
            // Null when the cursor had no row.
            return brandEntity2;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
