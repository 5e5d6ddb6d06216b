/*
 * Room database implementation for the single events table, at schema version 1. createOpenHelper
 * builds a RoomOpenHelper whose delegate creates, drops, validates and opens the schema, then
 * passes it to the configured SQLite open-helper factory, and Room calls those hooks when it opens
 * the database. eventDao() creates the DAO lazily and shares it with all callers, and the
 * invalidation tracker watches only the events table.
 */
package com.qualeren.sdk.events.internal.data;

import androidx.room.util.DBUtil;

import androidx.room.migration.AutoMigrationSpec;

import com.google.android.gms.internal.ads.r9_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class EventsDatabase_Impl extends EventsDatabase {
  /**
   * volatile, so that the unsynchronized first read in eventDao() sees a fully constructed DAO.
   */
  public volatile EventsDaoImpl _eventDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 1 passed to the delegate is the schema version Room compares against the stored
    // database.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Every column is NOT NULL, and AUTOINCREMENT keeps SQLite from reusing the rowids of
        // deleted rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `events` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `campaign_id` TEXT NOT NULL, `status` TEXT NOT NULL, `user_id` TEXT NOT NULL, `payload` TEXT NOT NULL)");
        // Room's master table stores the identity hash, which later opens compare in order to
        // detect a changed schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '64756bd5172a502c2e3251cc5eff014a')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Only the events table is dropped.
        db.execSQL("DROP TABLE IF EXISTS `events`");
        final List _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        // Registered callbacks are notified in list order, after the tables have been created.
        final List _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The database is assigned before internalInitInvalidationTracker, so it is available there and to the
        // open callbacks.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Drops Room's full-text sync triggers before a migration; the events table is not a
        // full-text table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Builds the expected table description column by column. Any difference from the actual
        // table in column type, nullability or primary-key position fails validation, and the
        // message shows both descriptions.
        final HashMap<String, TableInfo.Column> _columnsEvents = new HashMap<String, TableInfo.Column>(7);
        // The fourth argument is the primary-key position: 1 for rowid and 0 for every other
        // column.
        _columnsEvents.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, 1));
        _columnsEvents.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsEvents.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        _columnsEvents.put("campaign_id", new TableInfo.Column("campaign_id", "TEXT", true, 0, null, 1));
        _columnsEvents.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsEvents.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, 1));
        // Puts the payload column and yields the (empty) foreign key set.
        final HashSet _foreignKeysEvents = androidx.activity.RoomTables.putLastColumn(_columnsEvents, "payload",
            new TableInfo.Column("payload", "TEXT", true, 0, null, 1), 0);
        final HashSet _indicesEvents = new HashSet(0);
        final TableInfo _infoEvents = new TableInfo("events", _columnsEvents, _foreignKeysEvents, _indicesEvents);
        // Reads the actual schema of the events table from the open database for comparison.
        final TableInfo _existingEvents = TableInfo.read(db, "events");
        if (!_infoEvents.equals(_existingEvents)) {
          return new RoomOpenHelper.ValidationResult(false,
              r9_2.c("events(com.qualeren.sdk.events.internal.data.EventEntity).\n Expected:\n", _infoEvents,
                  "\n Found:\n", _existingEvents));
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "64756bd5172a502c2e3251cc5eff014a", "3d55078f7a5f9c902fe44557c2df0e76");
    // The helper is configured with the database name and uses the RoomOpenHelper above as its
    // callback, so schema creation and validation run when the database is first opened.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _sqliteConfigBuilder.name(config.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so invalidation covers only the events table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "events");
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO needs no type converters.
    _typeConvertersMap.put(EventDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List getAutoMigrations(Map autoMigrationSpecs) {
    // No automatic migrations are defined.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public final EventDao eventDao() {
    // Double-checked locking: once the DAO exists, the fast path skips the lock, and the second
    // check under the lock stops two threads from each creating a DAO.
    if (_eventDao != null) {
      return _eventDao;
    } else {
      synchronized(this) {
        if(_eventDao == null) {
          _eventDao = new EventsDaoImpl(this);
        }
        return _eventDao;
      }
    }
  }
}
