/*
 * Implements the Room database for recently used emojis: one `recent_emojis` table keyed by a text
 * id, holding a label and a last-used time, at schema version 3. createOpenHelper wires a delegate
 * that creates, drops and validates that table into the configured SQLite helper factory. onOpen
 * records the open database and starts the invalidation tracker for that table. clearAllTables
 * empties the table inside a transaction and then compacts the file. packSummaryList lazily builds
 * a single RoomRecentEmojiDao and returns it typed as PackSummaryList.
 */
package com.qualeren.keyboard.framework.vibes.internal.db;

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

import app.listing.PackSummaryList;
import app.listing.RoomRecentEmojiDao;

import androidx.room.migration.Migration;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class VibesDB_Impl extends VibesDB {
    /**
     * Holds the shared DAO instance; volatile, so the unlocked read in packSummaryList sees it
     * fully built.
     */
    public volatile RoomRecentEmojiDao _recentEmojiDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "recent_emojis");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Version 3 is compared with the version stored in the file; getAutoMigrations supplies
        // none, so moving up from an older stored version depends on the migrations or fallback in
        // the configuration.
        RoomOpenHelper openHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(3) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `recent_emojis` (`id` TEXT NOT NULL, `label` TEXT NOT NULL, `last_used_time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This is the same identity string passed to RoomOpenHelper below; the two must
                // change together, or opening the file fails.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd3455330b517a363c16b714f1c9d69d8')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `recent_emojis`");
                if (VibesDB_Impl.this.mCallbacks != null) {
                    int size = VibesDB_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(VibesDB_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
                if (VibesDB_Impl.this.mCallbacks != null) {
                    int size = VibesDB_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        VibesDB_Impl.this.mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                // The database is set before the tracker and callbacks run, so they operate on
                // this connection.
                VibesDB_Impl.this.mDatabase = db;
                VibesDB_Impl.this.internalInitInvalidationTracker(db);
                if (VibesDB_Impl.this.mCallbacks != null) {
                    int size = VibesDB_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        VibesDB_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // The capacity 3 matches the three columns, and only id carries primary key
                // position 1.
                HashMap hashMap = new HashMap(3);
                hashMap.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                hashMap.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, 1));
                // Adds the last column and yields the (empty) foreign key set
                HashSet hashSet = RoomTables.putLastColumn(hashMap, "last_used_time", new TableInfo.Column("last_used_time", "INTEGER", true, 0, null, 1), 0);
                TableInfo tableInfo = new TableInfo("recent_emojis", hashMap, hashSet, new HashSet(0));
                TableInfo existingTableInfo = TableInfo.read(db, "recent_emojis");
                // A changed type, a dropped column or an extra column fails validation, for
                // example last_used_time stored as TEXT instead of INTEGER.
                if (!tableInfo.equals(existingTableInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, r9_2.c("recent_emojis(com.qualeren.keyboard.framework.vibes.internal.db.RecentEmojiEntity).\n Expected:\n", tableInfo, "\n Found:\n", existingTableInfo));
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "d3455330b517a363c16b714f1c9d69d8", "0f728bb25441465776792827ffa251cf");
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(openHelper).build());
    }

    @Override
    public void clearAllTables() {
        // Calling this on the main thread is rejected before any work starts.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Rows are deleted rather than the table dropped, so the schema and room_master_table
            // stay intact.
            _db.execSQL("DELETE FROM `recent_emojis`");
            super.setTransactionSuccessful();
        } finally {
            // This runs even if the delete threw; when setTransactionSuccessful was never reached,
            // endTransaction rolls the delete back.
            super.endTransaction();
            // A full checkpoint copies the write-ahead log into the main file so that the VACUUM
            // below can reclaim the freed pages; the cursor is closed at once because its rows are
            // not needed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so compaction is skipped while an outer
            // transaction, such as one the caller began, is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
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
        // PackSummaryList is registered with an empty list, meaning it needs no type converters.
        hashMap.put(PackSummaryList.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final PackSummaryList packSummaryList() {
        RoomRecentEmojiDao roomRecentEmojiDao;
        // An unlocked read comes first, then a re-check under the lock, so concurrent first calls
        // share one RoomRecentEmojiDao.
        if (this._recentEmojiDao != null) {
            return this._recentEmojiDao;
        }
        synchronized (this) {
            if (this._recentEmojiDao == null) {
                this._recentEmojiDao = new RoomRecentEmojiDao(this);
            }
            roomRecentEmojiDao = this._recentEmojiDao;
        }
        return roomRecentEmojiDao;
    }
}
