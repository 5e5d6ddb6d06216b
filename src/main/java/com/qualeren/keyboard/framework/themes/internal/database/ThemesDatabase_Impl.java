/*
 * Implements the themes Room database on top of SQLite. It creates, drops and validates a single
 * `themes` table keyed by a text id; each row holds a version, order, creation time, name,
 * nineteen integer kb columns and three blob columns. createOpenHelper wraps a delegate in a
 * RoomOpenHelper and hands it to the configured SQLite helper factory, so the delegate's callbacks
 * run when the file is created, opened or migrated. onOpen stores the open database on the
 * instance and starts the invalidation tracker, which watches only the themes table. themeDao
 * lazily builds one ThemeDaoImpl bound to this database and shares it across callers.
 */
package com.qualeren.keyboard.framework.themes.internal.database;

import androidx.room.util.DBUtil;

import androidx.activity.RoomTables;

import androidx.room.migration.AutoMigrationSpec;

import com.google.android.gms.internal.ads.r9_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import androidx.room.migration.Migration;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import themes.store.ThemeDao;
import themes.store.ThemeDaoImpl;

public final class ThemesDatabase_Impl extends ThemesDatabase {
    /**
     * Holds the single DAO once themeDao has built it; volatile, so a thread reading it outside
     * the lock sees a fully built object.
     */
    public volatile ThemeDaoImpl _themeDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views are registered, so change notifications cover the themes table
        // alone.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "themes");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The delegate's version argument is 1; Room compares it with the version stored in the
        // file to decide whether to create, migrate or simply open.
        RoomOpenHelper openHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                // Column names, types and constraints here must match the TableInfo built in
                // onValidateSchema, or validation fails on the next open; id is the only primary
                // key column.
                db.execSQL("CREATE TABLE IF NOT EXISTS `themes` (`id` TEXT NOT NULL, `version` TEXT NOT NULL, `order` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `name` TEXT NOT NULL, `kb1` INTEGER NOT NULL, `kb2` INTEGER NOT NULL, `kb3` INTEGER NOT NULL, `kb4` INTEGER NOT NULL, `kb5` INTEGER NOT NULL, `kb6` INTEGER NOT NULL, `kb7` INTEGER NOT NULL, `kb8` INTEGER NOT NULL, `kb9` INTEGER NOT NULL, `kb10` INTEGER NOT NULL, `kb11` INTEGER NOT NULL, `kb12` INTEGER NOT NULL, `kb13` INTEGER NOT NULL, `kb14` INTEGER NOT NULL, `kb15` INTEGER NOT NULL, `kb16` INTEGER NOT NULL, `kb17` INTEGER NOT NULL, `kb18` INTEGER NOT NULL, `kb19` INTEGER NOT NULL, `toolbar_items_logo` BLOB NOT NULL, `wallpaper_portrait` BLOB NOT NULL, `wallpaper_landscape` BLOB NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This identity string equals the first hash passed to RoomOpenHelper below; on
                // open the helper reads it back from room_master_table, and a mismatch stops the
                // open, so the two must change together.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '73e165a783409eefdaf78149b17ba73a')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                // Only the themes table is dropped; room_master_table stays, and createAllTables
                // rewrites its row with INSERT OR REPLACE.
                db.execSQL("DROP TABLE IF EXISTS `themes`");
                if (ThemesDatabase_Impl.this.mCallbacks != null) {
                    int size = ThemesDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(ThemesDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
                if (ThemesDatabase_Impl.this.mCallbacks != null) {
                    int size = ThemesDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        // On a fresh file this runs after the tables exist, so each registered
                        // callback can work with the new schema.
                        ThemesDatabase_Impl.this.mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                // The database is stored before the tracker and callbacks run, so anything they
                // query through this instance uses this connection.
                ThemesDatabase_Impl.this.mDatabase = db;
                ThemesDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (ThemesDatabase_Impl.this.mCallbacks != null) {
                    int size = ThemesDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ThemesDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes FTS sync triggers from the file before migrations run against it.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Rebuilds the expected schema in memory; the capacity 27 matches the table's 5
                // leading columns, 19 kb columns and 3 blob columns.
                HashMap hashMap = new HashMap(27);
                // Column arguments start with name, SQL type, not-null flag, primary key position
                // (1 for id, 0 for every other column) and default value.
                hashMap.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                hashMap.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, 1));
                hashMap.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
                hashMap.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
                hashMap.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap.put("kb1", new TableInfo.Column("kb1", "INTEGER", true, 0, null, 1));
                hashMap.put("kb2", new TableInfo.Column("kb2", "INTEGER", true, 0, null, 1));
                hashMap.put("kb3", new TableInfo.Column("kb3", "INTEGER", true, 0, null, 1));
                hashMap.put("kb4", new TableInfo.Column("kb4", "INTEGER", true, 0, null, 1));
                hashMap.put("kb5", new TableInfo.Column("kb5", "INTEGER", true, 0, null, 1));
                hashMap.put("kb6", new TableInfo.Column("kb6", "INTEGER", true, 0, null, 1));
                hashMap.put("kb7", new TableInfo.Column("kb7", "INTEGER", true, 0, null, 1));
                hashMap.put("kb8", new TableInfo.Column("kb8", "INTEGER", true, 0, null, 1));
                hashMap.put("kb9", new TableInfo.Column("kb9", "INTEGER", true, 0, null, 1));
                hashMap.put("kb10", new TableInfo.Column("kb10", "INTEGER", true, 0, null, 1));
                hashMap.put("kb11", new TableInfo.Column("kb11", "INTEGER", true, 0, null, 1));
                hashMap.put("kb12", new TableInfo.Column("kb12", "INTEGER", true, 0, null, 1));
                hashMap.put("kb13", new TableInfo.Column("kb13", "INTEGER", true, 0, null, 1));
                hashMap.put("kb14", new TableInfo.Column("kb14", "INTEGER", true, 0, null, 1));
                hashMap.put("kb15", new TableInfo.Column("kb15", "INTEGER", true, 0, null, 1));
                hashMap.put("kb16", new TableInfo.Column("kb16", "INTEGER", true, 0, null, 1));
                hashMap.put("kb17", new TableInfo.Column("kb17", "INTEGER", true, 0, null, 1));
                hashMap.put("kb18", new TableInfo.Column("kb18", "INTEGER", true, 0, null, 1));
                hashMap.put("kb19", new TableInfo.Column("kb19", "INTEGER", true, 0, null, 1));
                hashMap.put("toolbar_items_logo", new TableInfo.Column("toolbar_items_logo", "BLOB", true, 0, null, 1));
                hashMap.put("wallpaper_portrait", new TableInfo.Column("wallpaper_portrait", "BLOB", true, 0, null, 1));
                // Adds the last column and yields the (empty) foreign key set
                HashSet hashSet = RoomTables.putLastColumn(hashMap, "wallpaper_landscape", new TableInfo.Column("wallpaper_landscape", "BLOB", true, 0, null, 1), 0);
                // The last argument declares that the table has no indices.
                TableInfo tableInfo = new TableInfo("themes", hashMap, hashSet, new HashSet(0));
                // Reads the live table's columns, foreign keys and indices from the open database.
                TableInfo existingTableInfo = TableInfo.read(db, "themes");
                // Any difference fails validation, for example a missing kb column or `order`
                // stored as TEXT instead of INTEGER; the failure message carries both the expected
                // and the found descriptions.
                if (!tableInfo.equals(existingTableInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, r9_2.c("themes(com.qualeren.keyboard.framework.themes.internal.database.ThemeEntity).\n Expected:\n", tableInfo, "\n Found:\n", existingTableInfo));
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "73e165a783409eefdaf78149b17ba73a", "aa2c48e4fa55187f5553b00757148e0f");
        // The RoomOpenHelper becomes the callback of the platform-level helper, so create, upgrade
        // and open events all pass through the delegate above.
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(openHelper).build());
    }

    @Override
    public final List getAutoMigrations(Map map) {
        // No automatic migrations are declared; the spec map argument is not read.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // ThemeDao is listed with an empty list, meaning it needs no type converters.
        hashMap.put(ThemeDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final ThemeDao themeDao() {
        ThemeDaoImpl themeDaoImpl;
        // This is the fast path without locking once the DAO exists; the second null check inside
        // the lock stops two threads that both saw null from building two instances.
        if (this._themeDao != null) {
            return this._themeDao;
        }
        synchronized (this) {
            if (this._themeDao == null) {
                this._themeDao = new ThemeDaoImpl(this);
            }
            themeDaoImpl = this._themeDao;
        }
        return themeDaoImpl;
    }
}
