/*
 * Room database implementation backing a single `items` table with one data access object.
 * createOpenHelper builds the SQLite open helper, whose callback creates, validates and drops the
 * schema and passes lifecycle events on to registered callbacks; createInvalidationTracker watches
 * the same table. clearAllTables empties the table inside a transaction and then compacts the
 * file. miviLorDao lazily creates one shared DAO. The table layout in createAllTables and the
 * expected columns in onValidateSchema describe the same schema and must be changed together.
 */
package com.qualeren.keyboard.miviLor.internal.data;

import androidx.activity.RoomTables;

import androidx.room.migration.AutoMigrationSpec;

import com.google.android.gms.internal.ads.r9_2;

import hubdata.SocialHubDao;
import hubdata.SocialHubDaoImpl;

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

public final class MiviLorDatabase_Impl extends MiviLorDatabase {
  /**
   * Volatile so the double-checked lazy creation in miviLorDao publishes a fully built DAO to
   * other threads.
   */
  public volatile SocialHubDaoImpl _miviLorDao;

  @Override
  public final androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Schema version 1; the first hash string passed below is the same identity hash written into
    // room_master_table, so the two literals must stay equal.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public final void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // The nullable columns here (text, image_url, youtube_id, youtube_title,
        // youtube_thumbnails) must match the not-null flags in onValidateSchema, or validation
        // fails on open.
        db.execSQL("CREATE TABLE IF NOT EXISTS `items` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `created` TEXT NOT NULL, `text` TEXT, `image_url` TEXT, `url` TEXT NOT NULL, `youtube_id` TEXT, `youtube_title` TEXT, `youtube_thumbnails` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 holds the identity hash that the helper compares when the database is opened
        // later.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '44785032957b3c313b1af383d391af1c')");
      }

      @Override
      public final void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Only the items table is dropped; room_master_table is left in place.
        db.execSQL("DROP TABLE IF EXISTS `items`");
        if (MiviLorDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = MiviLorDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            MiviLorDatabase_Impl.this.mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public final void onCreate(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Notifies each registered callback in list order; a null list means none were registered.
        if (MiviLorDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = MiviLorDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            MiviLorDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public final void onOpen(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // The database reference is stored before the invalidation tracker is set up and before
        // callbacks run, so both see the open database.
        MiviLorDatabase_Impl.this.mDatabase = db;
        MiviLorDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (MiviLorDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = MiviLorDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            MiviLorDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public final void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
      }

      @Override
      public final void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Runs before the migration steps; onPostMigrate has no matching work afterwards.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Column arguments are name, SQL type, not-null flag, primary-key position, default value
        // and created-from marker; rowid alone has position 1, which makes it the only primary
        // key.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsItems = new HashMap<String, androidx.room.util.TableInfo.Column>(9);
        _columnsItems.put("rowid", new androidx.room.util.TableInfo.Column("rowid", "INTEGER", true, 1, null, 1));
        _columnsItems.put("type", new androidx.room.util.TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsItems.put("created", new androidx.room.util.TableInfo.Column("created", "TEXT", true, 0, null, 1));
        _columnsItems.put("text", new androidx.room.util.TableInfo.Column("text", "TEXT", false, 0, null, 1));
        _columnsItems.put("image_url", new androidx.room.util.TableInfo.Column("image_url", "TEXT", false, 0, null, 1));
        _columnsItems.put("url", new androidx.room.util.TableInfo.Column("url", "TEXT", true, 0, null, 1));
        _columnsItems.put("youtube_id", new androidx.room.util.TableInfo.Column("youtube_id", "TEXT", false, 0, null, 1));
        _columnsItems.put("youtube_title", new androidx.room.util.TableInfo.Column("youtube_title", "TEXT", false, 0, null, 1));
        // The ninth column goes through RoomTables.putLastColumn, and the set it returns is used
        // as the table's foreign-key set.
        final HashSet _foreignKeysItems = RoomTables.putLastColumn(_columnsItems, "youtube_thumbnails",
            new androidx.room.util.TableInfo.Column("youtube_thumbnails", "TEXT", false, 0, null, 1), 0);
        final HashSet _indicesItems = new HashSet<>(0);
        final androidx.room.util.TableInfo _infoItems = new androidx.room.util.TableInfo("items", _columnsItems, _foreignKeysItems, _indicesItems);
        // Reads the live table structure; validation passes only when it equals the expected
        // TableInfo exactly, so an extra or retyped column fails the open.
        final androidx.room.util.TableInfo _existingItems = androidx.room.util.TableInfo.read(db, "items");
        if (!_infoItems.equals(_existingItems)) {
          // The failure message carries both the expected and the found table description.
          return new RoomOpenHelper.ValidationResult(false, r9_2.c("items(com.qualeren.keyboard.miviLor.internal.data.MiviLorEntity).\n Expected:\n",
              _infoItems, "\n Found:\n", _existingItems));
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "44785032957b3c313b1af383d391af1c", "8771c10783a322dd9a9f9692a8f56b38");
    // The helper is built from the configured file name and the callback above, using the
    // open-helper factory the configuration supplies.
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _sqliteConfigBuilder.name(config.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only `items` is observed; there are no shadow or view tables to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "items");
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // SocialHubDao needs no type converters, hence the empty list.
    _typeConvertersMap.put(SocialHubDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public void clearAllTables() {
    // Must run off the main thread because it performs blocking writes.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `items`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction ends, so deleted pages are flushed from the
      // write-ahead log before VACUUM; VACUUM is skipped while an outer transaction is still open,
      // since SQLite rejects VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final List getAutoMigrations(Map autoMigrationSpecs) {
    // No auto migrations exist, so an empty list is returned whatever specs are supplied.
    return Arrays.asList(new androidx.room.migration.Migration[0]);
  }

  @Override
  public final SocialHubDao miviLorDao() {
    // Fast path without locking once the DAO exists; the second null check inside the lock stops
    // two threads from each creating one.
    if (_miviLorDao != null) {
      return _miviLorDao;
    } else {
      synchronized(this) {
        if(_miviLorDao == null) {
          _miviLorDao = new SocialHubDaoImpl(this);
        }
        return _miviLorDao;
      }
    }
  }
}
