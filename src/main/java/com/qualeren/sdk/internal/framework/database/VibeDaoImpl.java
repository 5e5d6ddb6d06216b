/*
 * Implements VibeDao on Room. Writes go through the two insertion adapters and the shared clear
 * statement inside explicit transactions. Reads build SQL, bind arguments into a pooled
 * RoomSQLiteQuery and map cursor rows into VibeEntity, PackMetadata or keyed maps. Every member
 * uses the single RoomDatabase passed to the constructor. Methods without a Continuation block the
 * caller's thread after assertNotSuspendingTransaction. Methods taking a Continuation instead wrap
 * their cursor work in a Callable, which they pass with a CancellationSignal to
 * KeyboardThemeUtils.execute. Every read closes its cursor before it releases its query.
 */
package com.qualeren.sdk.internal.framework.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.AmbiguousColumnResolver;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import com.qualeren.sdk.internal.repository.keyboardthemes.KeyboardThemeUtils;
import kotlin.coroutines.Continuation;

public final class VibeDaoImpl implements VibeDao {
    /**
     * The adapters and the shared statement are built on this same database. Inserts they run
     * between beginTransaction and endTransaction here therefore commit or roll back together.
     */
    public final RoomDatabase __db;
    public final VibeInsertAdapter __insertAdapterOfVibeEntity;
    public final VibeCategoryInsertAdapter __insertAdapterOfVibeCategoryEntity;
    public final ClearVibesStatement __preparedStmtOfClearVibes;
    /**
     * Creates each adapter and the shared statement once per DAO. Room then reuses their compiled
     * INSERT and DELETE statements across calls instead of compiling them again.
     */
    public VibeDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfVibeEntity = new VibeInsertAdapter(__db);
        this.__insertAdapterOfVibeCategoryEntity = new VibeCategoryInsertAdapter(__db);
        this.__preparedStmtOfClearVibes = new ClearVibesStatement(__db);
    }

    /**
     * Inserts or replaces every vibe in one transaction and returns the row id SQLite reports for
     * each one, in list order. An entity with id 0 gets a fresh rowid through the adapter's
     * nullif, so the id returned for it is the new one.
     */
    @Override
    public java.util.List observeAll(final ArrayList vibes) {
        // Room rejects this blocking call when it is made from inside a suspending transaction,
        // and it does so before any transaction is opened here.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            java.util.List _result = this.__insertAdapterOfVibeEntity.insertAndReturnIdsList(vibes);
            // This is the commit point. If the insert throws, this line is skipped and
            // endTransaction in the finally rolls the whole batch back, so no partial list is
            // stored.
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Deletes the vibes whose uid is in the list by building an IN clause with one placeholder per
     * element. With three uids the SQL ends in IN (?,?,?), and the uids bind to indexes 1, 2 and 3
     * in list order.
     */
    @Override
    public void deleteByUids(final List<String> uids) {
        this.__db.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("DELETE FROM vibes WHERE uid IN (");
        final int _inputSize = uids.size();
        // An empty list yields IN (), which SQLite accepts and which matches no row, so nothing is
        // deleted.
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled again on each call because its SQL depends on the list size,
        // unlike the shared statements this class holds.
        final SupportSQLiteStatement _stmt = this.__db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : uids) {
            // A null element binds SQL NULL. An IN test never matches NULL, so that element
            // deletes nothing.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Binding happens before the transaction opens. Only the execute step runs inside it, and
        // that step is rolled back if it throws.
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Writes the vibes through the same insert-or-replace adapter as observeAll but discards the
     * row ids. An entity whose id is 0 is inserted as a new row instead of rewriting an existing
     * one.
     */
    @Override
    public void updateAll(final ArrayList vibes) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // INSERT OR REPLACE keyed by rowid: each vibe's row is rewritten in place.
            this.__insertAdapterOfVibeEntity.insert(vibes);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Stores category links in one transaction. The join queries below match each link's rowid
     * against vibes.rowid, so they never return a link whose rowid names no vibe.
     */
    @Override
    public void insertAll(final ArrayList categories) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertAdapterOfVibeCategoryEntity.insert(categories);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Deletes every vibe row through the shared compiled DELETE. This statement leaves the rows in
     * vibes_categories untouched.
     */
    @Override
    public void clear() {
        this.__db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in the finally after
        // endTransaction. The compiled statement is therefore handed back for reuse even when the
        // delete throws.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfClearVibes.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfClearVibes.release(_stmt);
        }
    }

    @Override
    public int count() {
        final String _sql = "SELECT COUNT() FROM vibes";
        // The query object comes from Room's pool with zero bind arguments. It must be released
        // after the cursor is closed, which is what the finally does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(this.__db, _statement, false);
        try {
            final int _result;
            // An aggregate with no GROUP BY yields exactly one row, so the zero branch only covers
            // a cursor that reports no rows at all.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns up to max vibes whose name matches the LIKE pattern, that have at least one category
     * in the set and whose type is in the list. The query string is bound as given, so the caller
     * supplies any % or _ wildcards and escapes literal ones with a backslash.
     */
    @Override
    public ArrayList<VibeEntity> findFiltered(final String query,
            final List types, final Set categories, final int max) {
        // DISTINCT keeps a vibe that is linked to several matching categories from coming back
        // once per joined category row.
        final StringBuilder _stringBuilder = new StringBuilder("SELECT DISTINCT v.* FROM vibes AS v JOIN vibes_categories AS c ON v.rowid = c.rowid WHERE v.name LIKE ? ESCAPE '\\' AND c.category IN (");
        final int _inputSize = categories.size();
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND v.type IN (");
        final int _inputSize_1 = types.size();
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
        _stringBuilder.append(") LIMIT ?");
        final String _sql = _stringBuilder.toString();
        // Arguments are laid out as pattern, categories, types, limit. With 2 categories and 3
        // types the count is 1 + 2 + 3 + 1 = 7. The categories bind at 2 and 3, the types at 4, 5
        // and 6, and max at 7.
        final int _argCount = 1 + _inputSize + _inputSize_1 + 1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        _argIndex = 2;
        // The set's iteration order fixes the binding order, which does not matter inside an IN
        // list.
        for (String _item : (Set<String>) categories) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // This equals the index where the category loop stopped. Recomputing it ties the start of
        // each group to the same sizes used when the SQL was built.
        _argIndex = 2 + _inputSize;
        for (String _item_1 : (List<String>) types) {
            if (_item_1 == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item_1);
            }
            _argIndex++;
        }
        _argIndex = 2 + _inputSize + _inputSize_1;
        // SQLite treats a negative LIMIT as no limit, so a negative max returns every match, while
        // 0 returns none.
        _statement.bindLong(_argIndex, max);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(this.__db, _statement, false);
        try {
            // Each column is looked up by name, and the lookup throws if the column is absent. The
            // columns rowid, created_at, thumbnail, mocha_rank, featured, creatives and keywords
            // feed the VibeEntity slots id, timestamp, description, displayOrder, enabled,
            // creativesJson and imageUrl.
            final int _cursorIndexOfRowid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
            final int _cursorIndexOfUid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
            final int _cursorIndexOfDisplayOrder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mocha_rank");
            final int _cursorIndexOfEnabled = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "featured");
            final int _cursorIndexOfCreativesJson = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "creatives");
            final int _cursorIndexOfImageUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
            // The list is presized from the cursor's row count so it does not grow while rows are
            // added.
            final ArrayList<VibeEntity> _result = new ArrayList<VibeEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final VibeEntity _item_2;
                final int _tmpId;
                // rowid, created_at and mocha_rank are read straight into primitives with no NULL
                // check, unlike the nullable text columns.
                _tmpId = _cursor.getInt(_cursorIndexOfRowid);
                final String _tmpUid;
                if (_cursor.isNull(_cursorIndexOfUid)) {
                    _tmpUid = null;
                } else {
                    _tmpUid = _cursor.getString(_cursorIndexOfUid);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final int _tmpDisplayOrder;
                _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
                final Boolean _tmpEnabled;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfEnabled)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfEnabled);
                }
                // featured is stored as an integer. NULL stays null, 0 becomes false, and any
                // other value, such as 2, becomes true.
                _tmpEnabled = _tmp == null ? null : _tmp != 0;
                final String _tmpCreativesJson;
                if (_cursor.isNull(_cursorIndexOfCreativesJson)) {
                    _tmpCreativesJson = null;
                } else {
                    _tmpCreativesJson = _cursor.getString(_cursorIndexOfCreativesJson);
                }
                final String _tmpImageUrl;
                if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                    _tmpImageUrl = null;
                } else {
                    _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                }
                _item_2 = new VibeEntity(_tmpId,_tmpUid,_tmpType,_tmpTimestamp,_tmpName,_tmpDescription,_tmpDisplayOrder,_tmpEnabled,_tmpCreativesJson,_tmpImageUrl);
                _result.add(_item_2);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * For the given type, returns featured vibes grouped under each linked category whose name
     * ends in an exclamation mark. Categories appear in the order they first occur in the cursor.
     */
    @Override
    public Object findGroupedVibes(final String type,
            final Continuation<? super Map<String, ? extends List<VibeEntity>>> $completion) {
        final String _sql = "\n"
                + "        SELECT\n"
                + "            *\n"
                + "        FROM\n"
                + "            vibes\n"
                + "        JOIN vibes_categories ON vibes.rowid = vibes_categories.rowid\n"
                + "        WHERE vibes.type == ? AND category LIKE '%!' AND vibes.featured > 0\n"
                + "        ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, type);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // The cursor work runs inside this Callable, which is handed with the Continuation to
        // KeyboardThemeUtils.execute. The statement was acquired and bound before this point and
        // is released in the Callable's finally.
        return KeyboardThemeUtils.execute(__db, _cancellationSignal, new Callable<Map<String, List<VibeEntity>>>() {
            @Override
            public Map<String, List<VibeEntity>> call() throws Exception {
                final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false);
                try {
                    // SELECT * over the join returns the columns of both tables, and rowid exists
                    // in both. The resolver therefore picks indices for each requested group:
                    // [0][0] is the category column, and [1][0] to [1][9] are the ten vibe columns
                    // in the listed order.
                    final int[][] _columnIndicesVibeEntity = AmbiguousColumnResolver.resolve(_cursor.getColumnNames(), new String[][]{{"category"}, {"rowid", "uid", "type", "created_at", "name", "thumbnail", "mocha_rank", "featured", "creatives", "keywords"}});
                    // LinkedHashMap keeps categories in the order they first appear in the cursor,
                    // and a null category is a valid key.
                    final Map<String, List<VibeEntity>> _result = new LinkedHashMap<String, List<VibeEntity>>();
                    while (_cursor.moveToNext()) {
                        final String _tmpKey;
                        if (_cursor.isNull(_columnIndicesVibeEntity[0][0])) {
                            _tmpKey = null;
                        } else {
                            _tmpKey = _cursor.getString(_columnIndicesVibeEntity[0][0]);
                        }
                        // Each category gets its list the first time it is seen, before the
                        // all-NULL check below. A row whose vibe columns are all NULL therefore
                        // still leaves its category mapped to an empty list.
                        List<VibeEntity> _listRelation = _result.get(_tmpKey);
                        if (_listRelation == null) {
                            _listRelation = new ArrayList<VibeEntity>();
                            _result.put(_tmpKey, _listRelation);
                        }
                        if (_cursor.isNull(_columnIndicesVibeEntity[1][0]) && _cursor.isNull(_columnIndicesVibeEntity[1][1]) && _cursor.isNull(_columnIndicesVibeEntity[1][2]) && _cursor.isNull(_columnIndicesVibeEntity[1][3]) && _cursor.isNull(_columnIndicesVibeEntity[1][4]) && _cursor.isNull(_columnIndicesVibeEntity[1][5]) && _cursor.isNull(_columnIndicesVibeEntity[1][6]) && _cursor.isNull(_columnIndicesVibeEntity[1][7]) && _cursor.isNull(_columnIndicesVibeEntity[1][8]) && _cursor.isNull(_columnIndicesVibeEntity[1][9])) {
                            continue;
                        }
                        final VibeEntity _tmpRelation;
                        final int _tmpId;
                        // [1][0] is the resolved vibes rowid. [1][3] and [1][6] are created_at and
                        // mocha_rank, which are also read without a NULL check.
                        _tmpId = _cursor.getInt(_columnIndicesVibeEntity[1][0]);
                        final String _tmpUid;
                        if (_cursor.isNull(_columnIndicesVibeEntity[1][1])) {
                            _tmpUid = null;
                        } else {
                            _tmpUid = _cursor.getString(_columnIndicesVibeEntity[1][1]);
                        }
                        final String _tmpType;
                        if (_cursor.isNull(_columnIndicesVibeEntity[1][2])) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_columnIndicesVibeEntity[1][2]);
                        }
                        final long _tmpTimestamp;
                        _tmpTimestamp = _cursor.getLong(_columnIndicesVibeEntity[1][3]);
                        final String _tmpName;
                        if (_cursor.isNull(_columnIndicesVibeEntity[1][4])) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_columnIndicesVibeEntity[1][4]);
                        }
                        final String _tmpDescription;
                        if (_cursor.isNull(_columnIndicesVibeEntity[1][5])) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_columnIndicesVibeEntity[1][5]);
                        }
                        final int _tmpDisplayOrder;
                        _tmpDisplayOrder = _cursor.getInt(_columnIndicesVibeEntity[1][6]);
                        final Boolean _tmpEnabled;
                        final Integer _tmp;
                        if (_cursor.isNull(_columnIndicesVibeEntity[1][7])) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_columnIndicesVibeEntity[1][7]);
                        }
                        // This is the same featured mapping as the other readers use: NULL becomes
                        // null, 0 becomes false, and any other value becomes true.
                        _tmpEnabled = _tmp == null ? null : _tmp != 0;
                        final String _tmpCreativesJson;
                        if (_cursor.isNull(_columnIndicesVibeEntity[1][8])) {
                            _tmpCreativesJson = null;
                        } else {
                            _tmpCreativesJson = _cursor.getString(_columnIndicesVibeEntity[1][8]);
                        }
                        final String _tmpImageUrl;
                        if (_cursor.isNull(_columnIndicesVibeEntity[1][9])) {
                            _tmpImageUrl = null;
                        } else {
                            _tmpImageUrl = _cursor.getString(_columnIndicesVibeEntity[1][9]);
                        }
                        _tmpRelation = new VibeEntity(_tmpId,_tmpUid,_tmpType,_tmpTimestamp,_tmpName,_tmpDescription,_tmpDisplayOrder,_tmpEnabled,_tmpCreativesJson,_tmpImageUrl);
                        _listRelation.add(_tmpRelation);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Returns every vibe of the given type that is linked to the given category, with one entity
     * per joined row.
     */
    @Override
    public Object findInCategory(final String type, final String category,
            final Continuation<? super List<VibeEntity>> $completion) {
        final String _sql = "\n"
                + "        SELECT * FROM vibes\n"
                + "        JOIN vibes_categories ON vibes.rowid = vibes_categories.rowid\n"
                + "        WHERE vibes_categories.category == ? AND vibes.type == ?\n"
                + "        ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // Binding order follows the SQL, not the parameter list. Category is argument 1 and type
        // is argument 2, the reverse of the method signature.
        int _argIndex = 1;
        if (category == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, category);
        }
        _argIndex = 2;
        if (type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, type);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // Runs through KeyboardThemeUtils.execute in the same way as findGroupedVibes. The
        // statement acquired above is released in this Callable's finally.
        return KeyboardThemeUtils.execute(__db, _cancellationSignal, new Callable<List<VibeEntity>>() {
            @Override
            public List<VibeEntity> call() throws Exception {
                final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false);
                try {
                    // The joined result also carries the vibes_categories columns, but only the
                    // ten vibe columns are looked up and read.
                    final int _cursorIndexOfRowid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
                    final int _cursorIndexOfUid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
                    final int _cursorIndexOfDisplayOrder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mocha_rank");
                    final int _cursorIndexOfEnabled = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "featured");
                    final int _cursorIndexOfCreativesJson = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "creatives");
                    final int _cursorIndexOfImageUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
                    final List<VibeEntity> _result = new ArrayList<VibeEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final VibeEntity _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfRowid);
                        final String _tmpUid;
                        if (_cursor.isNull(_cursorIndexOfUid)) {
                            _tmpUid = null;
                        } else {
                            _tmpUid = _cursor.getString(_cursorIndexOfUid);
                        }
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        final long _tmpTimestamp;
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        final int _tmpDisplayOrder;
                        _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
                        final Boolean _tmpEnabled;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfEnabled)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfEnabled);
                        }
                        _tmpEnabled = _tmp == null ? null : _tmp != 0;
                        final String _tmpCreativesJson;
                        if (_cursor.isNull(_cursorIndexOfCreativesJson)) {
                            _tmpCreativesJson = null;
                        } else {
                            _tmpCreativesJson = _cursor.getString(_cursorIndexOfCreativesJson);
                        }
                        final String _tmpImageUrl;
                        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                            _tmpImageUrl = null;
                        } else {
                            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                        }
                        _item = new VibeEntity(_tmpId,_tmpUid,_tmpType,_tmpTimestamp,_tmpName,_tmpDescription,_tmpDisplayOrder,_tmpEnabled,_tmpCreativesJson,_tmpImageUrl);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Returns all vibes of the given type without touching vibes_categories. A null type binds
     * NULL, and == NULL matches no row, so the result is then empty.
     */
    @Override
    public Object findByType(final String type,
            final Continuation<? super List<VibeEntity>> $completion) {
        final String _sql = "SELECT * FROM vibes WHERE vibes.type == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, type);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return KeyboardThemeUtils.execute(__db, _cancellationSignal, new Callable<List<VibeEntity>>() {
            @Override
            public List<VibeEntity> call() throws Exception {
                // Rows are mapped to VibeEntity in the same way as in findFiltered, from the same
                // ten vibes columns.
                final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfRowid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
                    final int _cursorIndexOfUid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
                    final int _cursorIndexOfDisplayOrder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mocha_rank");
                    final int _cursorIndexOfEnabled = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "featured");
                    final int _cursorIndexOfCreativesJson = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "creatives");
                    final int _cursorIndexOfImageUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
                    final List<VibeEntity> _result = new ArrayList<VibeEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final VibeEntity _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfRowid);
                        final String _tmpUid;
                        if (_cursor.isNull(_cursorIndexOfUid)) {
                            _tmpUid = null;
                        } else {
                            _tmpUid = _cursor.getString(_cursorIndexOfUid);
                        }
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        final long _tmpTimestamp;
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        final int _tmpDisplayOrder;
                        _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
                        final Boolean _tmpEnabled;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfEnabled)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfEnabled);
                        }
                        _tmpEnabled = _tmp == null ? null : _tmp != 0;
                        final String _tmpCreativesJson;
                        if (_cursor.isNull(_cursorIndexOfCreativesJson)) {
                            _tmpCreativesJson = null;
                        } else {
                            _tmpCreativesJson = _cursor.getString(_cursorIndexOfCreativesJson);
                        }
                        final String _tmpImageUrl;
                        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                            _tmpImageUrl = null;
                        } else {
                            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                        }
                        _item = new VibeEntity(_tmpId,_tmpUid,_tmpType,_tmpTimestamp,_tmpName,_tmpDescription,_tmpDisplayOrder,_tmpEnabled,_tmpCreativesJson,_tmpImageUrl);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Returns the earliest and latest created_at for one type and category as a PackMetadata, or
     * null when the query yields no row.
     */
    @Override
    public Object findMetadata(final String type, final String category,
            final Continuation<? super PackMetadata> $completion) {
        // The reader relies on column positions. Category is column 0, created_at is 1, updated_at
        // is 2 and type is 3, and only columns 1 and 2 are read, so reordering the SELECT list
        // changes what is read.
        final String _sql = "\n"
                + "        SELECT\n"
                + "            c.category AS category,\n"
                + "            MIN(v.created_at) AS created_at,\n"
                + "            MAX(v.created_at) AS updated_at,\n"
                + "            v.type AS type\n"
                + "        FROM\n"
                + "            vibes_categories AS c,\n"
                + "            vibes AS v\n"
                + "        JOIN vibes ON v.rowid = c.rowid\n"
                + "        WHERE v.type == ? AND c.category == ?\n"
                + "        GROUP BY category\n"
                + "        LIMIT 1\n"
                + "        ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, type);
        }
        _argIndex = 2;
        if (category == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, category);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return KeyboardThemeUtils.execute(__db, _cancellationSignal, new Callable<PackMetadata>() {
            @Override
            public PackMetadata call() throws Exception {
                final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false);
                try {
                    final PackMetadata _result;
                    // For example, if the matched created_at values are 100, 250 and 180, MIN
                    // gives 100 and MAX gives 250, so the result is PackMetadata(100, 250). LIMIT
                    // 1 means at most one row is read.
                    if (_cursor.moveToFirst()) {
                        final long _tmpCreated;
                        _tmpCreated = _cursor.getLong(1);
                        final long _tmpUpdated;
                        _tmpUpdated = _cursor.getLong(2);
                        _result = new PackMetadata(_tmpCreated,_tmpUpdated);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Returns up to max vibes whose name matches the pattern and whose type equals one of the
     * strings in uids. Those strings are bound into the v.type IN clause.
     */
    @Override
    public ArrayList<VibeEntity> findPageByUids(final List uids, final int max,
            final String query) {
        final StringBuilder _stringBuilder = new StringBuilder("SELECT DISTINCT v.* FROM vibes AS v WHERE v.name LIKE ? ESCAPE '\\' AND v.type IN (");
        final int _inputSize = uids.size();
        // An empty list leaves IN (), which matches nothing, so the result is empty whatever the
        // pattern is.
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") LIMIT ?");
        final String _sql = _stringBuilder.toString();
        // The layout is pattern, list, limit. With 2 strings the count is 1 + 2 + 1 = 4, the
        // strings bind at 2 and 3, and max binds at 4.
        final int _argCount = 1 + _inputSize + 1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        _argIndex = 2;
        for (String _item : (List<String>) uids) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        _argIndex = 2 + _inputSize;
        _statement.bindLong(_argIndex, max);
        // The query runs on the calling thread, and rows are mapped to VibeEntity exactly as in
        // findFiltered.
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(this.__db, _statement, false);
        try {
            final int _cursorIndexOfRowid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
            final int _cursorIndexOfUid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
            final int _cursorIndexOfDisplayOrder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mocha_rank");
            final int _cursorIndexOfEnabled = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "featured");
            final int _cursorIndexOfCreativesJson = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "creatives");
            final int _cursorIndexOfImageUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
            final ArrayList<VibeEntity> _result = new ArrayList<VibeEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final VibeEntity _item_1;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfRowid);
                final String _tmpUid;
                if (_cursor.isNull(_cursorIndexOfUid)) {
                    _tmpUid = null;
                } else {
                    _tmpUid = _cursor.getString(_cursorIndexOfUid);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final int _tmpDisplayOrder;
                _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
                final Boolean _tmpEnabled;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfEnabled)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfEnabled);
                }
                _tmpEnabled = _tmp == null ? null : _tmp != 0;
                final String _tmpCreativesJson;
                if (_cursor.isNull(_cursorIndexOfCreativesJson)) {
                    _tmpCreativesJson = null;
                } else {
                    _tmpCreativesJson = _cursor.getString(_cursorIndexOfCreativesJson);
                }
                final String _tmpImageUrl;
                if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                    _tmpImageUrl = null;
                } else {
                    _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                }
                _item_1 = new VibeEntity(_tmpId,_tmpUid,_tmpType,_tmpTimestamp,_tmpName,_tmpDescription,_tmpDisplayOrder,_tmpEnabled,_tmpCreativesJson,_tmpImageUrl);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * For the given type, returns a map from each category to the earliest and latest created_at
     * among its vibes. Keys are in cursor order.
     */
    @Override
    public Object findMetadataMap(final String type,
            final Continuation<? super Map<String, PackMetadata>> $completion) {
        final String _sql = "\n"
                + "        SELECT\n"
                + "            c.category AS category,\n"
                + "            MIN(v.created_at) AS created_at,\n"
                + "            MAX(v.created_at) AS updated_at,\n"
                + "\t\t\tv.type AS type\n"
                + "        FROM\n"
                + "            vibes_categories AS c,\n"
                + "            vibes AS v\n"
                + "        JOIN vibes ON v.rowid = c.rowid\n"
                + "        WHERE v.type == ?\n"
                + "        GROUP BY category\n"
                + "        ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, type);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return KeyboardThemeUtils.execute(__db, _cancellationSignal, new Callable<Map<String, PackMetadata>>() {
            @Override
            public Map<String, PackMetadata> call() throws Exception {
                final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false);
                try {
                    // Only category is looked up by name. The two times are read at positions 1
                    // and 2, which matches the order of the SELECT list.
                    final int _cursorIndexOfCategory = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                    final Map<String, PackMetadata> _result = new LinkedHashMap<String, PackMetadata>();
                    while (_cursor.moveToNext()) {
                        final String _tmpKey;
                        if (_cursor.isNull(_cursorIndexOfCategory)) {
                            _tmpKey = null;
                        } else {
                            _tmpKey = _cursor.getString(_cursorIndexOfCategory);
                        }
                        final PackMetadata _item;
                        // When both aggregates are NULL, the key is mapped to null
                        // unconditionally. Otherwise only the first PackMetadata for a key is
                        // kept. containsKey is true for a key already mapped to null, so a later
                        // non-null row does not replace that null.
                        if (_cursor.isNull(1) && _cursor.isNull(2)) {
                            _item = null;
                            _result.put(_tmpKey, _item);
                        } else {
                            final long _tmpCreated;
                            _tmpCreated = _cursor.getLong(1);
                            final long _tmpUpdated;
                            _tmpUpdated = _cursor.getLong(2);
                            _item = new PackMetadata(_tmpCreated,_tmpUpdated);
                            if (!_result.containsKey(_tmpKey)) {
                                _result.put(_tmpKey, _item);
                            }
                        }
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }
}
