/*
 * Room's database implementation for a single `messages` table. createOpenHelper wraps a delegate
 * that creates, drops and validates that table against the entity's expected columns, and forwards
 * any registered callbacks on create and open. onOpen must run before tracker or callback work,
 * because it stores the opened database and initialises the invalidation tracker. getDao builds
 * one MessageDaoImpl lazily under double-checked locking. clearAllTables deletes every row in a
 * transaction, then checkpoints the write-ahead log and vacuums.
 */
package com.jalbedor.garmeria.data.db;

import androidx.annotation.NonNull;

import androidx.room.migration.AutoMigrationSpec;

import data.messages.HintDao;
import data.messages.MessageDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.RoomOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class GarmeRiaDatabase_Impl extends GarmeRiaDatabase {
    /**
     * Volatile so that the unlocked read in getDao sees a DAO fully built inside the synchronized
     * block, not a half-published reference.
     */
    public volatile MessageDaoImpl _messageDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        final HashMap _shadowTablesMap = new HashMap(0);
        final HashMap _viewTables = new HashMap(0);
        // Only `messages` is watched, with no shadow or view tables, so change notifications can
        // only name that table.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "messages");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration configuration) {
        // Delegate(1) sets schema version 1. The identity hash passed after the delegate equals
        // the one createAllTables writes into room_master_table, and Room compares the two on open
        // to detect a changed schema.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull final androidx.sqlite.db.SupportSQLiteDatabase db) {
                // `index` is backquoted because INDEX is an SQL keyword; any change to these
                // columns must be mirrored in onValidateSchema or validation fails.
                db.execSQL("CREATE TABLE IF NOT EXISTS `messages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `topic_id` TEXT NOT NULL, `index` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `sender` TEXT NOT NULL, `text` TEXT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // A fixed id of 42 with INSERT OR REPLACE keeps exactly one row, so rerunning
                // creation overwrites the hash rather than adding a second row.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0d6e830d5219aea2c1be55c7b9040841')");
            }

            @Override
            public void dropAllTables(@NonNull final androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Only `messages` is dropped; room_master_table is left in place.
                db.execSQL("DROP TABLE IF EXISTS `messages`");
            }

            @Override
            public void onCreate(@NonNull final androidx.sqlite.db.SupportSQLiteDatabase db) {
                // The callback list may be null when none were registered, hence the guard; the
                // size is read once before looping.
                final List _callbacks = GarmeRiaDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        GarmeRiaDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull final androidx.sqlite.db.SupportSQLiteDatabase db) {
                // mDatabase is set first so the tracker and the onOpen callbacks below all see the
                // opened database.
                GarmeRiaDatabase_Impl.this.mDatabase = db;
                GarmeRiaDatabase_Impl.this.internalInitInvalidationTracker(db);
                final List _callbacks = GarmeRiaDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        GarmeRiaDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPostMigrate(@NonNull final androidx.sqlite.db.SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(@NonNull final androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Clears FTS sync triggers before any migration runs.
                androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final androidx.sqlite.db.SupportSQLiteDatabase db) {
                final HashMap<String, androidx.room.util.TableInfo.Column> _columnsMessages = new HashMap<String, androidx.room.util.TableInfo.Column>(6);
                // The fourth argument is the primary-key position: 1 for `id`, the only key
                // column, and 0 for every other column.
                _columnsMessages.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsMessages.put("topic_id", new androidx.room.util.TableInfo.Column("topic_id", "TEXT", true, 0, null, 1));
                _columnsMessages.put("index", new androidx.room.util.TableInfo.Column("index", "INTEGER", true, 0, null, 1));
                _columnsMessages.put("timestamp", new androidx.room.util.TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
                _columnsMessages.put("sender", new androidx.room.util.TableInfo.Column("sender", "TEXT", true, 0, null, 1));
                _columnsMessages.put("text", new androidx.room.util.TableInfo.Column("text", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysMessages = new HashSet(0);
                final HashSet _indicesMessages = new HashSet(0);
                final androidx.room.util.TableInfo _infoMessages = new androidx.room.util.TableInfo("messages", _columnsMessages, _foreignKeysMessages, _indicesMessages);
                final androidx.room.util.TableInfo _existingMessages = androidx.room.util.TableInfo.read(db, "messages");
                // TableInfo equality covers columns, foreign keys and indices, so any drift from
                // what is read on disk yields a failed result naming the entity and printing both
                // expected and found layouts.
                if (!_infoMessages.equals(_existingMessages)) {
                    return new RoomOpenHelper.ValidationResult(false, "messages(com.jalbedor.garmeria.data.db.GarmeRiaMessageEntity).\n"
                            + " Expected:\n" + _infoMessages + "\n"
                            + " Found:\n" + _existingMessages);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "0d6e830d5219aea2c1be55c7b9040841", "4af45756f4b8154190b463b414fd5729");
        final SupportSQLiteOpenHelper.Configuration.Builder _sqBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        _sqBuilder.name(configuration.name);
        _sqBuilder.callback(_openCallback);
        return configuration.sqliteOpenHelperFactory.create(_sqBuilder.build());
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread, unless the database allows main-thread queries.
        super.assertNotMainThread();
        final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `messages`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a FULL checkpoint flushes the log into the main file.
            // VACUUM runs only when no outer transaction is still open, since SQLite refuses
            // VACUUM inside a transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    public final List<androidx.room.migration.Migration> getAutoMigrations(
            @NonNull final Map autoMigrationSpecs) {
        // No auto-migrations exist, so an empty list is returned for any spec map.
        return Arrays.asList();
    }

    @Override
    @NonNull
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecs = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecs;
    }

    @Override
    @NonNull
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // HintDao is registered with an empty list, meaning it needs no type converters.
        _typeConvertersMap.put(HintDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final HintDao getDao() {
        // Fast path without locking once the DAO exists.
        if (_messageDao != null) {
            return _messageDao;
        } else {
            synchronized(this) {
                // Re-checked inside the lock so two threads racing past the first check still
                // create only one instance.
                if(_messageDao == null) {
                    _messageDao = new MessageDaoImpl(this);
                }
                return _messageDao;
            }
        }
    }
}
