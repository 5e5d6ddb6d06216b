/*
 * Stores and reads banner rows in the `banners` table of a Room database, each row being a rowid,
 * a uid and a JSON string. The constructor builds three helpers on the same database: an insert
 * adapter, an update adapter and a shared delete-all statement. Every public method first calls
 * Room's thread guard. Each write runs inside its own transaction, which commits only if the
 * statement finished. Reads map each cursor row into a `BannerEntity`, turning SQL NULL into Java
 * null, and release the cursor and pooled query in `finally`.
 */
package com.qualeren.sdk.internal.framework.database;

import android.database.Cursor;

import java.util.ArrayList;

public final class BannerDaoImpl implements BannerDao {
    /**
     * Shared by every method and by the three helper statements, so all work goes through one Room
     * database.
     */
    public final androidx.room.RoomDatabase __db;
    /**
     * Compiled once and reused by each `clear()` call through `acquire()`/`release()`.
     */
    public final BannerDeleteAll __preparedStmtOfClear;
    public final BannerInsertionAdapter __insertionAdapterOfBannerEntity;
    public final BannerUpdateAdapter __updateAdapterOfBannerEntity;

    public BannerDaoImpl(androidx.room.RoomDatabase supportDatabase) {
        this.__db = supportDatabase;
        this.__insertionAdapterOfBannerEntity = new BannerInsertionAdapter(supportDatabase);
        this.__updateAdapterOfBannerEntity = new BannerUpdateAdapter(supportDatabase);
        this.__preparedStmtOfClear = new BannerDeleteAll(supportDatabase);
    }

    @Override
    public void insertAll(ArrayList<BannerEntity> arrayList) {
        // Room's guard against running this blocking call from an invalid context; it runs before
        // any statement is touched.
        this.__db.assertNotSuspendingTransaction();
        // The whole batch is one transaction: if any row fails, `endTransaction()` runs without
        // the success mark and every row inserted so far is rolled back.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfBannerEntity.insert(arrayList);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public ArrayList<BannerEntity> findAll() {
        String uid;
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM banners", 0);
        this.__db.assertNotSuspendingTransaction();
        // `false` asks Room not to copy the cursor into memory, so the cursor must stay open until
        // mapping ends.
        Cursor cursor = androidx.room.util.DBUtil.query(this.__db, query, false);
        try {
            // Column positions are looked up by name once, before the loop; a missing column
            // throws rather than reading the wrong field.
            int rowidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "rowid");
            int uidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int jsonIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "json");
            // Sized to the row count up front; an empty table returns an empty list, never null.
            ArrayList<BannerEntity> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                int rowid = cursor.getInt(rowidIndex);
                if (cursor.isNull(uidIndex)) {
                    uid = null;
                } else {
                    uid = cursor.getString(uidIndex);
                }
                arrayList.add(new BannerEntity(rowid, uid, cursor.isNull(jsonIndex) ? null : cursor.getString(jsonIndex)));
            }
            return arrayList;
        } finally {
            cursor.close();
            // The pooled query goes back to Room's pool only after the cursor that used it is
            // closed.
            query.release();
        }
    }

    @Override
    public void updateAll(ArrayList<BannerEntity> arrayList) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Runs the UPDATE once per entity; entities whose rowid matches no row change nothing.
            this.__updateAdapterOfBannerEntity.handleMultiple(arrayList);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void clear() {
        this.__db.assertNotSuspendingTransaction();
        // Taken before the transaction so `finally` can always hand it back. Without `release()`
        // the next `clear()` would have to compile a new statement.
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
    public void deleteByUids(final java.util.List<String> uids) {
        this.__db.assertNotSuspendingTransaction();
        // Builds one `?` per uid, so three uids give `... uid IN (?,?,?)`, bound as arguments 1 to
        // 3.
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("DELETE FROM banners WHERE uid IN (");
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, uids.size());
        _stringBuilder.append(")");
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = this.__db.compileStatement(_stringBuilder.toString());
        int _argIndex = 1;
        for (String _item : uids) {
            _stmt.bindString(_argIndex, _item);
            _argIndex++;
        }
        // The statement is compiled and bound outside the transaction; only its execution is
        // wrapped.
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int count() {
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT COUNT() FROM banners", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = androidx.room.util.DBUtil.query(this.__db, query, false);
        try {
            int count = 0;
            // `COUNT()` yields one row, so the `0` default only applies if the cursor is
            // unexpectedly empty.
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
    public BannerEntity findByUid(String uid) {
        BannerEntity bannerEntity;
        String rowUid;
        String json;
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM banners WHERE uid = ?", 1);
        // A null uid is bound as SQL NULL, and `uid = NULL` matches no row, so the method then
        // returns null.
        if (uid == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, uid);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = androidx.room.util.DBUtil.query(this.__db, query, false);
        try {
            int rowidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "rowid");
            int uidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int jsonIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "json");
            // Only the first matching row is read; if several rows share the uid, the rest are
            // ignored.
            if (cursor.moveToFirst()) {
                int rowid = cursor.getInt(rowidIndex);
                if (cursor.isNull(uidIndex)) {
                    rowUid = null;
                } else {
                    rowUid = cursor.getString(uidIndex);
                }
                if (cursor.isNull(jsonIndex)) {
                    json = null;
                } else {
                    json = cursor.getString(jsonIndex);
                }
                bannerEntity = new BannerEntity(rowid, rowUid, json);
            } else {
                bannerEntity = null;
            }
            return bannerEntity;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public static final class BannerInsertionAdapter extends androidx.room.EntityInsertionAdapter {
        @Override
        public final String createQuery() {
            // `nullif(?, 0)` turns an id of 0 into NULL so SQLite assigns a new rowid. OR REPLACE
            // overwrites a row whose rowid or unique key clashes.
            return "INSERT OR REPLACE INTO `banners` (`rowid`,`uid`,`json`) VALUES (nullif(?, 0),?,?)";
        }

        public BannerInsertionAdapter(androidx.room.RoomDatabase supportDatabase) {
            super(supportDatabase);
        }

        @Override
        public final void bind(androidx.sqlite.db.SupportSQLiteStatement supportSQLiteStatement, Object entity) {
            BannerEntity bannerEntity = (BannerEntity) entity;
            // Binding order must match the column list in `createQuery()`: id, uid, json.
            supportSQLiteStatement.bindLong(1, bannerEntity.id);
            String str = bannerEntity.uid;
            if (str == null) {
                supportSQLiteStatement.bindNull(2);
            } else {
                supportSQLiteStatement.bindString(2, str);
            }
            String str2 = bannerEntity.json;
            if (str2 == null) {
                supportSQLiteStatement.bindNull(3);
            } else {
                supportSQLiteStatement.bindString(3, str2);
            }
        }
    }

    public static final class BannerUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
        @Override
        public final String createQuery() {
            // The rowid is set and also used as the key, so a row keeps its rowid; OR REPLACE
            // removes any other row it would clash with.
            return "UPDATE OR REPLACE `banners` SET `rowid` = ?,`uid` = ?,`json` = ? WHERE `rowid` = ?";
        }

        public BannerUpdateAdapter(androidx.room.RoomDatabase supportDatabase) {
            super(supportDatabase);
        }

        @Override
        public final void bind(androidx.sqlite.db.SupportSQLiteStatement supportSQLiteStatement, Object entity) {
            BannerEntity bannerEntity = (BannerEntity) entity;
            supportSQLiteStatement.bindLong(1, bannerEntity.id);
            String str = bannerEntity.uid;
            if (str == null) {
                supportSQLiteStatement.bindNull(2);
            } else {
                supportSQLiteStatement.bindString(2, str);
            }
            String str2 = bannerEntity.json;
            if (str2 == null) {
                supportSQLiteStatement.bindNull(3);
            } else {
                supportSQLiteStatement.bindString(3, str2);
            }
            // Argument 4 is the WHERE key and is bound with the same id as argument 1.
            supportSQLiteStatement.bindLong(4, bannerEntity.id);
        }
    }

    /**
     * Removes every banner row; executed through `clear()` only.
     */
    public static final class BannerDeleteAll extends androidx.room.SharedSQLiteStatement {
        @Override
        public final String createQuery() {
            return "DELETE FROM banners";
        }

        public BannerDeleteAll(androidx.room.RoomDatabase supportDatabase) {
            super(supportDatabase);
        }
    }
}
