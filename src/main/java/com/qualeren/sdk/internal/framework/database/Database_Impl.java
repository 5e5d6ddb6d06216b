/*
 * Builds, opens and checks an eighteen-table SQLite schema through Room, and hands out one lazily
 * created DAO for each data area. createOpenHelper wraps the delegate below in a RoomOpenHelper
 * and registers it as the callback of a helper built by the configuration's factory. From then on,
 * every create, drop, open and migrate event runs the delegate's SQL and schema checks. Each DAO
 * getter caches its object in a volatile field behind a check, lock and recheck on this instance.
 * clearAllTables, createInvalidationTracker, createAllTables, dropAllTables and onValidateSchema
 * each name the same eighteen tables, so a table added to one must be added to all of them.
 */
package com.qualeren.sdk.internal.framework.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.google.android.gms.internal.ads.r9_2;


import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database behind the abstract Database type, with fourteen DAO getters. The category
 * tables have no getter of their own in this class.
 */
public final class Database_Impl extends Database {
    /**
     * Each field starts null and is filled once by its getter. volatile makes a write inside the
     * synchronized block visible to the unlocked fast-path read on other threads. Nothing in this
     * class sets a field back to null, so once it is set every fast-path read returns the same
     * object. The fields are public, so code elsewhere can assign them directly without taking the
     * lock.
     */
    public volatile RoomAdvertDao advertDao;
    public volatile AnalyticsDaoImpl analyticDao;
    public volatile BannerDaoImpl bannerDao;
    public volatile BrandDaoImpl brandDao;
    public volatile BrandKeywordsDao brandKeywordDao;
    public volatile RoomFilterWordDao filterWordDao;
    public volatile RoomKeyboardThemeDao keyboardThemeDao;
    public volatile ProductDaoImpl productDao;
    public volatile ProductKeywordDaoImpl productKeywordDao;
    public volatile QuickLinksDao quickLinkDao;
    public volatile SuggestionDaoImpl suggestionDao;
    public volatile TriggerDaoImpl triggerDao;
    public volatile VibeDaoImpl vibeDao;
    public volatile VibesRecentDaoImpl vibeRecentDao;

    @Override // com.qualeren.sdk.internal.framework.database.Database
    public final KeyboardThemeDao keyboardThemeDao() {
        // The local keeps the value read under the lock, so the return after the block does not
        // read the volatile field a second time.
        RoomKeyboardThemeDao roomKeyboardThemeDao;
        // Fast path: after the first call the field is non-null and no lock is taken.
        if (this.keyboardThemeDao != null) {
            return this.keyboardThemeDao;
        }
        // The monitor is this database object, and all fourteen DAO getters share it. The first
        // call to one getter can therefore briefly block the first call to another.
        synchronized (this) {
            // The recheck matters when two threads both saw null on the fast path. The second
            // thread to enter finds the object the first one built and reuses it, so no second DAO
            // is created.
            if (this.keyboardThemeDao == null) {
                // The DAO is constructed with this database instance.
                this.keyboardThemeDao = new RoomKeyboardThemeDao(this);
            }
            roomKeyboardThemeDao = this.keyboardThemeDao;
        }
        return roomKeyboardThemeDao;
    }

    /**
     * productDao uses the same check, lock and recheck as keyboardThemeDao and returns the single
     * ProductDaoImpl cached in productDao.
     */
    @Override // com.qualeren.sdk.internal.framework.database.Database
    public final ProductDao productDao() {
        ProductDaoImpl productDaoImpl;
        if (this.productDao != null) {
            return this.productDao;
        }
        synchronized (this) {
            if (this.productDao == null) {
                this.productDao = new ProductDaoImpl(this);
            }
            productDaoImpl = this.productDao;
        }
        return productDaoImpl;
    }

    /**
     * Returns the single ProductKeywordDaoImpl, built on first use under the lock that all getters
     * share.
     */
    @Override // com.qualeren.sdk.internal.framework.database.Database
    public final ProductKeywordDao productKeywordDao() {
        ProductKeywordDaoImpl productKeywordDaoImpl;
        if (this.productKeywordDao != null) {
            return this.productKeywordDao;
        }
        synchronized (this) {
            if (this.productKeywordDao == null) {
                this.productKeywordDao = new ProductKeywordDaoImpl(this);
            }
            productKeywordDaoImpl = this.productKeywordDao;
        }
        return productKeywordDaoImpl;
    }

    /**
     * The field is typed QuickLinksDao while the method returns the QuickLinkDao interface, so the
     * cached object is handed out as that interface.
     */
    @Override // com.qualeren.sdk.internal.framework.database.Database
    public final QuickLinkDao quickLinkDao() {
        QuickLinksDao quickLinksDao;
        if (this.quickLinkDao != null) {
            return this.quickLinkDao;
        }
        synchronized (this) {
            if (this.quickLinkDao == null) {
                this.quickLinkDao = new QuickLinksDao(this);
            }
            quickLinksDao = this.quickLinkDao;
        }
        return quickLinksDao;
    }

    /**
     * suggestionDao builds its SuggestionDaoImpl at most once, even when several threads make
     * their first call together.
     */
    @Override // com.qualeren.sdk.internal.framework.database.Database
    public final SuggestionDao suggestionDao() {
        SuggestionDaoImpl suggestionDaoImpl;
        if (this.suggestionDao != null) {
            return this.suggestionDao;
        }
        synchronized (this) {
            if (this.suggestionDao == null) {
                this.suggestionDao = new SuggestionDaoImpl(this);
            }
            suggestionDaoImpl = this.suggestionDao;
        }
        return suggestionDaoImpl;
    }

    /**
     * After the first call, triggerDao returns the cached TriggerDaoImpl without locking.
     */
    @Override // com.qualeren.sdk.internal.framework.database.Database
    public final TriggerDao triggerDao() {
        TriggerDaoImpl triggerDaoImpl;
        if (this.triggerDao != null) {
            return this.triggerDao;
        }
        synchronized (this) {
            if (this.triggerDao == null) {
                this.triggerDao = new TriggerDaoImpl(this);
            }
            triggerDaoImpl = this.triggerDao;
        }
        return triggerDaoImpl;
    }

    /**
     * When two threads race on the first call, both receive the VibeDaoImpl created by whichever
     * thread entered the lock first.
     */
    @Override // com.qualeren.sdk.internal.framework.database.Database
    public final VibeDao vibeDao() {
        VibeDaoImpl vibeDaoImpl;
        if (this.vibeDao != null) {
            return this.vibeDao;
        }
        synchronized (this) {
            if (this.vibeDao == null) {
                this.vibeDao = new VibeDaoImpl(this);
            }
            vibeDaoImpl = this.vibeDao;
        }
        return vibeDaoImpl;
    }

    /**
     * Stores a VibesRecentDaoImpl in the field named vibeRecentDao and returns it as a
     * VibeRecentDao.
     */
    @Override // com.qualeren.sdk.internal.framework.database.Database
    public final VibeRecentDao vibeRecentDao() {
        VibesRecentDaoImpl vibesRecentDaoImpl;
        if (this.vibeRecentDao != null) {
            return this.vibeRecentDao;
        }
        synchronized (this) {
            if (this.vibeRecentDao == null) {
                this.vibeRecentDao = new VibesRecentDaoImpl(this);
            }
            vibesRecentDaoImpl = this.vibeRecentDao;
        }
        return vibesRecentDaoImpl;
    }

    /**
     * Deletes every row of all eighteen tables in one transaction, leaving the tables and indexes
     * in place. It then checkpoints the write-ahead log and, when no outer transaction is still
     * open, runs VACUUM to shrink the file.
     */
    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // Room's assertNotMainThread throws on the main thread unless the builder allowed
        // main-thread queries, so callers must run this from a background thread.
        assertNotMainThread();
        // Getting the writable handle opens the database if needed. That can run creation or
        // migration through the delegate below before any delete happens.
        SupportSQLiteDatabase databaseHandleWritableDatabase = getOpenHelper().getWritableDatabase();
        try {
            // The transaction is started on RoomDatabase rather than on the raw handle, so Room's
            // invalidation tracker is synced before the writes.
            beginTransaction();
            databaseHandleWritableDatabase.execSQL("PRAGMA defer_foreign_keys = TRUE");
            // With foreign keys on, clearing brands, products, suggestions or vibes also removes
            // the rows that reference them through ON DELETE CASCADE. The later DELETE on a child
            // table may then find nothing left.
            databaseHandleWritableDatabase.execSQL("DELETE FROM `adverts`");
            databaseHandleWritableDatabase.execSQL("DELETE FROM `analytics`");
            databaseHandleWritableDatabase.execSQL("DELETE FROM `banners`");
            databaseHandleWritableDatabase.execSQL("DELETE FROM `brands`");
            databaseHandleWritableDatabase.execSQL("DELETE FROM `brands_categories`");
            databaseHandleWritableDatabase.execSQL("DELETE FROM `brands_keywords`");
            databaseHandleWritableDatabase.execSQL("DELETE FROM `filter_words`");
            databaseHandleWritableDatabase.execSQL("DELETE FROM `keyboard_themes`");
            databaseHandleWritableDatabase.execSQL("DELETE FROM `products`");
            databaseHandleWritableDatabase.execSQL("DELETE FROM `products_categories`");
            databaseHandleWritableDatabase.execSQL("DELETE FROM `products_keywords`");
            databaseHandleWritableDatabase.execSQL("DELETE FROM `quicklinks`");
            databaseHandleWritableDatabase.execSQL("DELETE FROM `suggestions`");
            databaseHandleWritableDatabase.execSQL("DELETE FROM `suggestions_categories`");
            databaseHandleWritableDatabase.execSQL("DELETE FROM `triggers`");
            databaseHandleWritableDatabase.execSQL("DELETE FROM `vibes`");
            databaseHandleWritableDatabase.execSQL("DELETE FROM `vibes_categories`");
            databaseHandleWritableDatabase.execSQL("DELETE FROM `vibes_recent`");
            // Reached only when all eighteen deletes succeed. Any exception skips it, and
            // endTransaction then rolls the deletes back.
            setTransactionSuccessful();
        } finally {
            // The finally block runs on success and on failure, so the checkpoint and the VACUUM
            // attempt happen even after a rolled-back clear.
            endTransaction();
            // wal_checkpoint(FULL) is issued as a query because it returns a result row. The
            // cursor is closed at once, since only the side effect of copying the log into the
            // main file is wanted.
            databaseHandleWritableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction. If the caller already had a transaction
            // open, endTransaction above closed only the nested one, so this check skips VACUUM in
            // that case.
            if (!databaseHandleWritableDatabase.inTransaction()) {
                databaseHandleWritableDatabase.execSQL("VACUUM");
            }
        }
    }

    /**
     * Builds the tracker that watches all eighteen tables, so observers of query results are told
     * when those tables change.
     */
    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        // The first empty map means no table has a shadow table, and the second means no database
        // view depends on any table.
        HashMap map = new HashMap(0);
        HashMap map2 = new HashMap(0);
        // These names must match the tables in createAllTables. A table left out here would change
        // without notifying observers.
        return new InvalidationTracker(this, map, map2, "adverts", "analytics", "banners", "brands", "brands_categories", "brands_keywords", "filter_words", "keyboard_themes", "products", "products_categories", "products_keywords", "quicklinks", "suggestions", "suggestions_categories", "triggers", "vibes", "vibes_categories", "vibes_recent");
    }

    /**
     * Builds the SQLite open helper. The RoomOpenHelper wraps the delegate below and becomes the
     * callback of a helper made by the configuration's factory.
     */
    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // 16 is the schema version. A file at a lower version goes through the migrations given in
        // the configuration. When no migration path exists and destructive fallback is allowed,
        // Room calls dropAllTables and then createAllTables.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(16) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void createAllTables(SupportSQLiteDatabase databaseHandle) {
                // Each adverts row has an AUTOINCREMENT rowid and a uid kept distinct by a unique
                // index. Inserting a second row with an existing uid fails unless the insert
                // statement carries its own conflict clause.
                androidx.fragment.app.RoomStatements.execAll(databaseHandle, "CREATE TABLE IF NOT EXISTS `adverts` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT NOT NULL, `external_id` TEXT NOT NULL, `title` TEXT, `description` TEXT, `price` TEXT, `validFrom` TEXT, `validTo` TEXT, `rootDomain` TEXT, `image` TEXT, `image_width` INTEGER, `image_height` INTEGER, `link` TEXT)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_adverts_uid` ON `adverts` (`uid`)", "CREATE TABLE IF NOT EXISTS `analytics` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT NOT NULL, `type` TEXT NOT NULL, `clicks` INTEGER NOT NULL, `impressions` INTEGER NOT NULL)", "CREATE TABLE IF NOT EXISTS `banners` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT NOT NULL, `json` TEXT NOT NULL)");
                // brands_categories holds one row per category of a brand. Its rowid column points
                // at brands.rowid, and ON DELETE CASCADE removes these rows with their brand once
                // foreign keys are on.
                androidx.fragment.app.RoomStatements.execAll(databaseHandle, "CREATE UNIQUE INDEX IF NOT EXISTS `index_banners_uid` ON `banners` (`uid`)", "CREATE TABLE IF NOT EXISTS `brands` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT NOT NULL, `type` TEXT NOT NULL, `title` TEXT, `short_name` TEXT, `link` TEXT, `offer_label` TEXT, `description` TEXT, `mocha_rank` INTEGER NOT NULL, `root_domain` TEXT, `site` TEXT, `thumbnail` TEXT, `icons` TEXT, `search_terms` TEXT, `hashtags` TEXT, `keywords` TEXT, `search_url` TEXT, `recommendable` INTEGER)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_brands_uid` ON `brands` (`uid`)", "CREATE TABLE IF NOT EXISTS `brands_categories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category` TEXT NOT NULL, `rowid` INTEGER NOT NULL, FOREIGN KEY(`rowid`) REFERENCES `brands`(`rowid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // The unique (category, rowid) index stops the same category being attached twice
                // to one brand: for example, the pair ("shoes", 7) can exist only once.
                // brands_keywords links to a brand through brand_uid by value only, with no
                // foreign key, so nothing in the schema removes keyword rows when a brand is
                // deleted.
                androidx.fragment.app.RoomStatements.execAll(databaseHandle, "CREATE UNIQUE INDEX IF NOT EXISTS `index_brands_categories_category_rowid` ON `brands_categories` (`category`, `rowid`)", "CREATE INDEX IF NOT EXISTS `index_brands_categories_rowid` ON `brands_categories` (`rowid`)", "CREATE TABLE IF NOT EXISTS `brands_keywords` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT NOT NULL, `brand_uid` TEXT NOT NULL, `keyword` TEXT NOT NULL)", "CREATE INDEX IF NOT EXISTS `index_brands_keywords_keyword` ON `brands_keywords` (`keyword`)");
                // filter_words keeps its rows distinct through the unique index on name, not on a
                // uid.
                androidx.fragment.app.RoomStatements.execAll(databaseHandle, "CREATE INDEX IF NOT EXISTS `index_brands_keywords_brand_uid` ON `brands_keywords` (`brand_uid`)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_brands_keywords_uid` ON `brands_keywords` (`uid`)", "CREATE TABLE IF NOT EXISTS `filter_words` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `diff_uid` TEXT NOT NULL)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_filter_words_name` ON `filter_words` (`name`)");
                // keyboard_themes and products use the same rowid-plus-unique-uid layout as
                // adverts. mocha_rank is NOT NULL in products, so every insert must supply it.
                androidx.fragment.app.RoomStatements.execAll(databaseHandle, "CREATE TABLE IF NOT EXISTS `keyboard_themes` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT NOT NULL, `json` TEXT)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_keyboard_themes_uid` ON `keyboard_themes` (`uid`)", "CREATE TABLE IF NOT EXISTS `products` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT NOT NULL, `name` TEXT, `short_name` TEXT, `sector` TEXT, `price` TEXT, `link` TEXT, `offer_label` TEXT, `mocha_rank` INTEGER NOT NULL, `root_domain` TEXT, `site` TEXT, `thumbnail` TEXT, `logo` TEXT, `keywords` TEXT)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_products_uid` ON `products` (`uid`)");
                // products_categories mirrors brands_categories and cascades from products.rowid.
                // products_keywords ties to a product by product_uid without a foreign key.
                androidx.fragment.app.RoomStatements.execAll(databaseHandle, "CREATE TABLE IF NOT EXISTS `products_categories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category` TEXT NOT NULL, `rowid` INTEGER NOT NULL, FOREIGN KEY(`rowid`) REFERENCES `products`(`rowid`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE UNIQUE INDEX IF NOT EXISTS `index_products_categories_category_rowid` ON `products_categories` (`category`, `rowid`)", "CREATE INDEX IF NOT EXISTS `index_products_categories_rowid` ON `products_categories` (`rowid`)", "CREATE TABLE IF NOT EXISTS `products_keywords` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT NOT NULL, `product_uid` TEXT NOT NULL, `keyword` TEXT NOT NULL)");
                // quicklinks has no rowid column and uses uid as its primary key. The separate
                // unique index on uid is still created, and onValidateSchema expects it.
                androidx.fragment.app.RoomStatements.execAll(databaseHandle, "CREATE INDEX IF NOT EXISTS `index_products_keywords_keyword` ON `products_keywords` (`keyword`)", "CREATE INDEX IF NOT EXISTS `index_products_keywords_product_uid` ON `products_keywords` (`product_uid`)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_products_keywords_uid` ON `products_keywords` (`uid`)", "CREATE TABLE IF NOT EXISTS `quicklinks` (`uid` TEXT NOT NULL, `title` TEXT, `link` TEXT, `thumbnail` TEXT, `value` REAL, `packageName` TEXT, `fallbackUrl` TEXT, PRIMARY KEY(`uid`))");
                // suggestions_categories mirrors the other category tables and cascades from
                // suggestions.rowid.
                androidx.fragment.app.RoomStatements.execAll(databaseHandle, "CREATE UNIQUE INDEX IF NOT EXISTS `index_quicklinks_uid` ON `quicklinks` (`uid`)", "CREATE TABLE IF NOT EXISTS `suggestions` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT NOT NULL, `value` INTEGER NOT NULL)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_suggestions_uid` ON `suggestions` (`uid`)", "CREATE TABLE IF NOT EXISTS `suggestions_categories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category` TEXT NOT NULL, `rowid` INTEGER NOT NULL, FOREIGN KEY(`rowid`) REFERENCES `suggestions`(`rowid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // triggers requires conditions and rate_limit_minutes on every row. advert_id is
                // plain TEXT with no foreign key to adverts.
                androidx.fragment.app.RoomStatements.execAll(databaseHandle, "CREATE UNIQUE INDEX IF NOT EXISTS `index_suggestions_categories_category_rowid` ON `suggestions_categories` (`category`, `rowid`)", "CREATE INDEX IF NOT EXISTS `index_suggestions_categories_rowid` ON `suggestions_categories` (`rowid`)", "CREATE TABLE IF NOT EXISTS `triggers` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT NOT NULL, `advert_id` TEXT, `start_time` TEXT, `end_time` TEXT, `rate_limit_minutes` INTEGER NOT NULL, `last_displayed` TEXT, `conditions` TEXT NOT NULL)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_triggers_uid` ON `triggers` (`uid`)");
                // vibes_categories cascades from vibes.rowid like the other category tables.
                androidx.fragment.app.RoomStatements.execAll(databaseHandle, "CREATE TABLE IF NOT EXISTS `vibes` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT NOT NULL, `type` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `name` TEXT, `thumbnail` TEXT, `mocha_rank` INTEGER NOT NULL, `featured` INTEGER, `creatives` TEXT, `keywords` TEXT)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_vibes_uid` ON `vibes` (`uid`)", "CREATE TABLE IF NOT EXISTS `vibes_categories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category` TEXT NOT NULL, `rowid` INTEGER NOT NULL, FOREIGN KEY(`rowid`) REFERENCES `vibes`(`rowid`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE UNIQUE INDEX IF NOT EXISTS `index_vibes_categories_category_rowid` ON `vibes_categories` (`category`, `rowid`)");
                // vibes_recent holds at most one row per vibe uid, and its foreign key cascades
                // when the vibe with that uid is deleted. The last two statements store the
                // identity hash in room_master_table under row id 42. That string must equal the
                // first hash passed to RoomOpenHelper below, which compares it with the stored
                // value on open.
                androidx.fragment.app.RoomStatements.execAll(databaseHandle, "CREATE INDEX IF NOT EXISTS `index_vibes_categories_rowid` ON `vibes_categories` (`rowid`)", "CREATE TABLE IF NOT EXISTS `vibes_recent` (`uid` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`uid`), FOREIGN KEY(`uid`) REFERENCES `vibes`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '534a481d0d15ceac343da69970e50de6')");
            }

            // Removes all eighteen tables. Room runs it when it rebuilds the file, and
            // createAllTables follows.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void dropAllTables(SupportSQLiteDatabase databaseHandle) {
                // IF EXISTS keeps a drop from failing when a table was never created.
                androidx.fragment.app.RoomStatements.execAll(databaseHandle, "DROP TABLE IF EXISTS `adverts`", "DROP TABLE IF EXISTS `analytics`", "DROP TABLE IF EXISTS `banners`", "DROP TABLE IF EXISTS `brands`");
                androidx.fragment.app.RoomStatements.execAll(databaseHandle, "DROP TABLE IF EXISTS `brands_categories`", "DROP TABLE IF EXISTS `brands_keywords`", "DROP TABLE IF EXISTS `filter_words`", "DROP TABLE IF EXISTS `keyboard_themes`");
                androidx.fragment.app.RoomStatements.execAll(databaseHandle, "DROP TABLE IF EXISTS `products`", "DROP TABLE IF EXISTS `products_categories`", "DROP TABLE IF EXISTS `products_keywords`", "DROP TABLE IF EXISTS `quicklinks`");
                androidx.fragment.app.RoomStatements.execAll(databaseHandle, "DROP TABLE IF EXISTS `suggestions`", "DROP TABLE IF EXISTS `suggestions_categories`", "DROP TABLE IF EXISTS `triggers`", "DROP TABLE IF EXISTS `vibes`");
                databaseHandle.execSQL("DROP TABLE IF EXISTS `vibes_categories`");
                databaseHandle.execSQL("DROP TABLE IF EXISTS `vibes_recent`");
                Database_Impl database_Impl = Database_Impl.this;
                List<? extends RoomDatabase.Callback> list = database_Impl.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        database_Impl.mCallbacks.get(i).getClass();
                    }
                }
            }

            // Runs after createAllTables on a new file. It forwards the handle to each
            // RoomDatabase.Callback registered on the builder, in registration order. mCallbacks
            // is null when none were added, hence the null check.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onCreate(SupportSQLiteDatabase databaseHandle) {
                Database_Impl database_Impl = Database_Impl.this;
                List<? extends RoomDatabase.Callback> list = database_Impl.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        database_Impl.mCallbacks.get(i).onCreate(databaseHandle);
                    }
                }
            }

            // Runs on every open, after any creation, migration or validation. The order of the
            // steps below matters because callbacks may use the database.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onOpen(SupportSQLiteDatabase databaseHandle) {
                // Room's own state, such as isOpen, reads mDatabase, so the handle is stored
                // before anything else runs.
                Database_Impl.this.mDatabase = databaseHandle;
                databaseHandle.execSQL("PRAGMA foreign_keys = ON");
                // The invalidation tracker is initialised on this handle before the callbacks run,
                // so it is ready when they begin querying or writing.
                Database_Impl.this.internalInitInvalidationTracker(databaseHandle);
                List<? extends RoomDatabase.Callback> list = Database_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Database_Impl.this.mCallbacks.get(i).onOpen(databaseHandle);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onPreMigrate(SupportSQLiteDatabase databaseHandle) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onPostMigrate(SupportSQLiteDatabase databaseHandle) {
                // Removes FTS content-sync triggers left in the file after a migration. None of
                // the tables created in createAllTables is an FTS table.
                androidx.room.util.DBUtil.dropFtsSyncTriggers(databaseHandle);
            }

            // Compares each table's structure on disk with the expected columns, foreign keys and
            // indexes, in a fixed table order. A failed result stops the open with an exception
            // carrying the message.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase databaseHandle) {
                // The capacity 13 equals the number of adverts columns, counted from rowid through
                // link.
                HashMap map = new HashMap(13);
                // Column arguments are: name, declared type, NOT NULL flag, primary key position,
                // default value and origin. A position of 1 marks the first primary key column,
                // and 0 marks a non-key column. Every flag must match the DDL in createAllTables,
                // or validation fails on a freshly created file.
                map.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, 1));
                // uid is NOT NULL with key position 0: a required ordinary column whose uniqueness
                // comes from the index below, not from the primary key.
                map.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, 1));
                map.put("external_id", new TableInfo.Column("external_id", "TEXT", true, 0, null, 1));
                map.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                map.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                map.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, 1));
                map.put("validFrom", new TableInfo.Column("validFrom", "TEXT", false, 0, null, 1));
                map.put("validTo", new TableInfo.Column("validTo", "TEXT", false, 0, null, 1));
                map.put("rootDomain", new TableInfo.Column("rootDomain", "TEXT", false, 0, null, 1));
                map.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
                map.put("image_width", new TableInfo.Column("image_width", "INTEGER", false, 0, null, 1));
                map.put("image_height", new TableInfo.Column("image_height", "INTEGER", false, 0, null, 1));
                // The last column goes in through RoomTables.putLastColumn, and the set it returns
                // is used as the table's foreign key set. No ForeignKey is added to it, which
                // matches the adverts DDL.
                HashSet foreignKeys = androidx.activity.RoomTables.putLastColumn(map, "link", new TableInfo.Column("link", "TEXT", false, 0, null, 1), 0);
                HashSet hashSet = new HashSet(1);
                // Index arguments are the name, the unique flag, the column list and the
                // per-column order. The unique flag must agree with CREATE UNIQUE INDEX in the
                // DDL.
                hashSet.add(new TableInfo.Index("index_adverts_uid", true, Arrays.asList("uid"), Arrays.asList("ASC")));
                TableInfo tableInfo = new TableInfo("adverts", map, foreignKeys, hashSet);
                TableInfo tableInfoRead = TableInfo.read(databaseHandle, "adverts");
                // TableInfo.equals compares the name, columns and foreign keys, and also the
                // indexes when both sides have them. A single differing NOT NULL flag is enough to
                // fail.
                if (!tableInfo.equals(tableInfoRead)) {
                    // Returning here skips every later table, so one run reports only the first
                    // mismatching table in this order. For example, if brands lacked
                    // recommendable, the result would name brands after adverts, analytics and
                    // banners had passed.
                    return new RoomOpenHelper.ValidationResult(false, r9_2.c("adverts(com.qualeren.sdk.internal.framework.database.AdvertEntity).\n Expected:\n", tableInfo, "\n Found:\n", tableInfoRead));
                }
                // analytics expects five NOT NULL columns, and clicks and impressions are INTEGER
                // columns that every row must supply.
                HashMap map2 = new HashMap(5);
                map2.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, 1));
                map2.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, 1));
                map2.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                map2.put("clicks", new TableInfo.Column("clicks", "INTEGER", true, 0, null, 1));
                HashSet foreignKeys2 = androidx.activity.RoomTables.putLastColumn(map2, "impressions", new TableInfo.Column("impressions", "INTEGER", true, 0, null, 1), 0);
                // analytics has no CREATE INDEX in createAllTables, so the expected index set is
                // empty. An index added to the DDL but not here would fail validation.
                TableInfo tableInfo2 = new TableInfo("analytics", map2, foreignKeys2, new HashSet(0));
                TableInfo tableInfoRead2 = TableInfo.read(databaseHandle, "analytics");
                if (!tableInfo2.equals(tableInfoRead2)) {
                    return new RoomOpenHelper.ValidationResult(false, r9_2.c("analytics(com.qualeren.sdk.internal.framework.database.AnalyticEntity).\n Expected:\n", tableInfo2, "\n Found:\n", tableInfoRead2));
                }
                // banners has three columns; json is NOT NULL here, unlike the json column of
                // keyboard_themes.
                HashMap map3 = new HashMap(3);
                map3.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, 1));
                map3.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, 1));
                HashSet foreignKeys3 = androidx.activity.RoomTables.putLastColumn(map3, "json", new TableInfo.Column("json", "TEXT", true, 0, null, 1), 0);
                HashSet hashSet2 = new HashSet(1);
                hashSet2.add(new TableInfo.Index("index_banners_uid", true, Arrays.asList("uid"), Arrays.asList("ASC")));
                TableInfo tableInfo3 = new TableInfo("banners", map3, foreignKeys3, hashSet2);
                TableInfo tableInfoRead3 = TableInfo.read(databaseHandle, "banners");
                if (!tableInfo3.equals(tableInfoRead3)) {
                    return new RoomOpenHelper.ValidationResult(false, r9_2.c("banners(com.qualeren.sdk.internal.framework.database.BannerEntity).\n Expected:\n", tableInfo3, "\n Found:\n", tableInfoRead3));
                }
                // brands has 18 columns, from rowid through recommendable. Apart from rowid and
                // uid, only type and mocha_rank are NOT NULL.
                HashMap map4 = new HashMap(18);
                map4.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, 1));
                map4.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, 1));
                map4.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                map4.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                map4.put("short_name", new TableInfo.Column("short_name", "TEXT", false, 0, null, 1));
                map4.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, 1));
                map4.put("offer_label", new TableInfo.Column("offer_label", "TEXT", false, 0, null, 1));
                map4.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                map4.put("mocha_rank", new TableInfo.Column("mocha_rank", "INTEGER", true, 0, null, 1));
                map4.put("root_domain", new TableInfo.Column("root_domain", "TEXT", false, 0, null, 1));
                map4.put("site", new TableInfo.Column("site", "TEXT", false, 0, null, 1));
                map4.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, 1));
                map4.put("icons", new TableInfo.Column("icons", "TEXT", false, 0, null, 1));
                map4.put("search_terms", new TableInfo.Column("search_terms", "TEXT", false, 0, null, 1));
                map4.put("hashtags", new TableInfo.Column("hashtags", "TEXT", false, 0, null, 1));
                map4.put("keywords", new TableInfo.Column("keywords", "TEXT", false, 0, null, 1));
                map4.put("search_url", new TableInfo.Column("search_url", "TEXT", false, 0, null, 1));
                HashSet foreignKeys4 = androidx.activity.RoomTables.putLastColumn(map4, "recommendable", new TableInfo.Column("recommendable", "INTEGER", false, 0, null, 1), 0);
                HashSet hashSet3 = new HashSet(1);
                hashSet3.add(new TableInfo.Index("index_brands_uid", true, Arrays.asList("uid"), Arrays.asList("ASC")));
                TableInfo tableInfo4 = new TableInfo("brands", map4, foreignKeys4, hashSet3);
                TableInfo tableInfoRead4 = TableInfo.read(databaseHandle, "brands");
                if (!tableInfo4.equals(tableInfoRead4)) {
                    return new RoomOpenHelper.ValidationResult(false, r9_2.c("brands(com.qualeren.sdk.internal.framework.database.BrandEntity).\n Expected:\n", tableInfo4, "\n Found:\n", tableInfoRead4));
                }
                // brands_categories uses id as its primary key, so its rowid column at position 0
                // is an ordinary NOT NULL column holding the parent brand's rowid.
                HashMap map5 = new HashMap(3);
                map5.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                map5.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, 1));
                // Here putLastColumn is passed 1 instead of 0, and the returned set receives the
                // brands foreign key on the next line.
                HashSet hashSet4 = androidx.activity.RoomTables.putLastColumn(map5, "rowid", new TableInfo.Column("rowid", "INTEGER", true, 0, null, 1), 1);
                // ForeignKey arguments are the referenced table, the ON DELETE action, the ON
                // UPDATE action, the local columns and the referenced columns. Here that means
                // rowid to brands.rowid with CASCADE on delete and NO ACTION on update, exactly as
                // the DDL states.
                hashSet4.add(new TableInfo.ForeignKey("brands", "CASCADE", "NO ACTION", Arrays.asList("rowid"), Arrays.asList("rowid")));
                HashSet hashSet5 = new HashSet(2);
                // Two indexes are expected: the unique pair (category, rowid) and a non-unique
                // index on rowid. Their ASC order is what SQLite reports for columns declared
                // without an order.
                hashSet5.add(new TableInfo.Index("index_brands_categories_category_rowid", true, Arrays.asList("category", "rowid"), Arrays.asList("ASC", "ASC")));
                hashSet5.add(new TableInfo.Index("index_brands_categories_rowid", false, Arrays.asList("rowid"), Arrays.asList("ASC")));
                TableInfo tableInfo5 = new TableInfo("brands_categories", map5, hashSet4, hashSet5);
                TableInfo tableInfoRead5 = TableInfo.read(databaseHandle, "brands_categories");
                if (!tableInfo5.equals(tableInfoRead5)) {
                    return new RoomOpenHelper.ValidationResult(false, r9_2.c("brands_categories(com.qualeren.sdk.internal.framework.database.BrandCategoryEntity).\n Expected:\n", tableInfo5, "\n Found:\n", tableInfoRead5));
                }
                // brands_keywords links to brands only by the value of brand_uid, so the expected
                // foreign key set stays empty.
                HashMap map6 = new HashMap(4);
                map6.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, 1));
                map6.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, 1));
                map6.put("brand_uid", new TableInfo.Column("brand_uid", "TEXT", true, 0, null, 1));
                HashSet foreignKeys6 = androidx.activity.RoomTables.putLastColumn(map6, "keyword", new TableInfo.Column("keyword", "TEXT", true, 0, null, 1), 0);
                // Three indexes are expected: non-unique ones for lookups by keyword and by
                // brand_uid, and a unique one on uid.
                HashSet hashSet6 = new HashSet(3);
                hashSet6.add(new TableInfo.Index("index_brands_keywords_keyword", false, Arrays.asList("keyword"), Arrays.asList("ASC")));
                hashSet6.add(new TableInfo.Index("index_brands_keywords_brand_uid", false, Arrays.asList("brand_uid"), Arrays.asList("ASC")));
                hashSet6.add(new TableInfo.Index("index_brands_keywords_uid", true, Arrays.asList("uid"), Arrays.asList("ASC")));
                TableInfo tableInfo6 = new TableInfo("brands_keywords", map6, foreignKeys6, hashSet6);
                TableInfo tableInfoRead6 = TableInfo.read(databaseHandle, "brands_keywords");
                if (!tableInfo6.equals(tableInfoRead6)) {
                    return new RoomOpenHelper.ValidationResult(false, r9_2.c("brands_keywords(com.qualeren.sdk.internal.framework.database.BrandKeywordEntity).\n Expected:\n", tableInfo6, "\n Found:\n", tableInfoRead6));
                }
                // filter_words has a unique index on name, so each word appears once, and diff_uid
                // is required on every row.
                HashMap map7 = new HashMap(3);
                map7.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, 1));
                map7.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                HashSet foreignKeys7 = androidx.activity.RoomTables.putLastColumn(map7, "diff_uid", new TableInfo.Column("diff_uid", "TEXT", true, 0, null, 1), 0);
                HashSet hashSet7 = new HashSet(1);
                hashSet7.add(new TableInfo.Index("index_filter_words_name", true, Arrays.asList("name"), Arrays.asList("ASC")));
                TableInfo tableInfo7 = new TableInfo("filter_words", map7, foreignKeys7, hashSet7);
                TableInfo tableInfoRead7 = TableInfo.read(databaseHandle, "filter_words");
                if (!tableInfo7.equals(tableInfoRead7)) {
                    return new RoomOpenHelper.ValidationResult(false, r9_2.c("filter_words(com.qualeren.sdk.internal.framework.database.FilterWordEntity).\n Expected:\n", tableInfo7, "\n Found:\n", tableInfoRead7));
                }
                // keyboard_themes allows json to be null, unlike banners.json.
                HashMap map8 = new HashMap(3);
                map8.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, 1));
                map8.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, 1));
                HashSet foreignKeys8 = androidx.activity.RoomTables.putLastColumn(map8, "json", new TableInfo.Column("json", "TEXT", false, 0, null, 1), 0);
                HashSet hashSet8 = new HashSet(1);
                hashSet8.add(new TableInfo.Index("index_keyboard_themes_uid", true, Arrays.asList("uid"), Arrays.asList("ASC")));
                TableInfo tableInfo8 = new TableInfo("keyboard_themes", map8, foreignKeys8, hashSet8);
                TableInfo tableInfoRead8 = TableInfo.read(databaseHandle, "keyboard_themes");
                if (!tableInfo8.equals(tableInfoRead8)) {
                    return new RoomOpenHelper.ValidationResult(false, r9_2.c("keyboard_themes(com.qualeren.sdk.internal.framework.database.KeyboardThemeEntity).\n Expected:\n", tableInfo8, "\n Found:\n", tableInfoRead8));
                }
                // products has 14 columns. sector and logo appear here but not in brands, which
                // has icons, search_terms and other columns that products lacks.
                HashMap map9 = new HashMap(14);
                map9.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, 1));
                map9.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, 1));
                map9.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                map9.put("short_name", new TableInfo.Column("short_name", "TEXT", false, 0, null, 1));
                map9.put("sector", new TableInfo.Column("sector", "TEXT", false, 0, null, 1));
                map9.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, 1));
                map9.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, 1));
                map9.put("offer_label", new TableInfo.Column("offer_label", "TEXT", false, 0, null, 1));
                map9.put("mocha_rank", new TableInfo.Column("mocha_rank", "INTEGER", true, 0, null, 1));
                map9.put("root_domain", new TableInfo.Column("root_domain", "TEXT", false, 0, null, 1));
                map9.put("site", new TableInfo.Column("site", "TEXT", false, 0, null, 1));
                map9.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, 1));
                map9.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, null, 1));
                HashSet foreignKeys9 = androidx.activity.RoomTables.putLastColumn(map9, "keywords", new TableInfo.Column("keywords", "TEXT", false, 0, null, 1), 0);
                HashSet hashSet9 = new HashSet(1);
                hashSet9.add(new TableInfo.Index("index_products_uid", true, Arrays.asList("uid"), Arrays.asList("ASC")));
                TableInfo tableInfo9 = new TableInfo("products", map9, foreignKeys9, hashSet9);
                TableInfo tableInfoRead9 = TableInfo.read(databaseHandle, "products");
                if (!tableInfo9.equals(tableInfoRead9)) {
                    return new RoomOpenHelper.ValidationResult(false, r9_2.c("products(com.qualeren.sdk.internal.framework.database.ProductEntity).\n Expected:\n", tableInfo9, "\n Found:\n", tableInfoRead9));
                }
                // products_categories repeats the brands_categories shape, with products as the
                // parent table.
                HashMap map10 = new HashMap(3);
                map10.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                map10.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, 1));
                HashSet hashSet10 = androidx.activity.RoomTables.putLastColumn(map10, "rowid", new TableInfo.Column("rowid", "INTEGER", true, 0, null, 1), 1);
                hashSet10.add(new TableInfo.ForeignKey("products", "CASCADE", "NO ACTION", Arrays.asList("rowid"), Arrays.asList("rowid")));
                HashSet hashSet11 = new HashSet(2);
                hashSet11.add(new TableInfo.Index("index_products_categories_category_rowid", true, Arrays.asList("category", "rowid"), Arrays.asList("ASC", "ASC")));
                hashSet11.add(new TableInfo.Index("index_products_categories_rowid", false, Arrays.asList("rowid"), Arrays.asList("ASC")));
                TableInfo tableInfo10 = new TableInfo("products_categories", map10, hashSet10, hashSet11);
                TableInfo tableInfoRead10 = TableInfo.read(databaseHandle, "products_categories");
                if (!tableInfo10.equals(tableInfoRead10)) {
                    return new RoomOpenHelper.ValidationResult(false, r9_2.c("products_categories(com.qualeren.sdk.internal.framework.database.ProductCategoryEntity).\n Expected:\n", tableInfo10, "\n Found:\n", tableInfoRead10));
                }
                // products_keywords repeats the brands_keywords shape, with product_uid in place
                // of brand_uid.
                HashMap map11 = new HashMap(4);
                map11.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, 1));
                map11.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, 1));
                map11.put("product_uid", new TableInfo.Column("product_uid", "TEXT", true, 0, null, 1));
                HashSet foreignKeys11 = androidx.activity.RoomTables.putLastColumn(map11, "keyword", new TableInfo.Column("keyword", "TEXT", true, 0, null, 1), 0);
                HashSet hashSet12 = new HashSet(3);
                hashSet12.add(new TableInfo.Index("index_products_keywords_keyword", false, Arrays.asList("keyword"), Arrays.asList("ASC")));
                hashSet12.add(new TableInfo.Index("index_products_keywords_product_uid", false, Arrays.asList("product_uid"), Arrays.asList("ASC")));
                hashSet12.add(new TableInfo.Index("index_products_keywords_uid", true, Arrays.asList("uid"), Arrays.asList("ASC")));
                TableInfo tableInfo11 = new TableInfo("products_keywords", map11, foreignKeys11, hashSet12);
                TableInfo tableInfoRead11 = TableInfo.read(databaseHandle, "products_keywords");
                if (!tableInfo11.equals(tableInfoRead11)) {
                    return new RoomOpenHelper.ValidationResult(false, r9_2.c("products_keywords(com.qualeren.sdk.internal.framework.database.ProductKeywordEntity).\n Expected:\n", tableInfo11, "\n Found:\n", tableInfoRead11));
                }
                // quicklinks has seven columns and no rowid.
                HashMap map12 = new HashMap(7);
                // uid has primary key position 1 because it is the only key column. value is the
                // only REAL column in the whole schema.
                map12.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, 1));
                map12.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                map12.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, 1));
                map12.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, 1));
                map12.put("value", new TableInfo.Column("value", "REAL", false, 0, null, 1));
                map12.put("packageName", new TableInfo.Column("packageName", "TEXT", false, 0, null, 1));
                HashSet foreignKeys12 = androidx.activity.RoomTables.putLastColumn(map12, "fallbackUrl", new TableInfo.Column("fallbackUrl", "TEXT", false, 0, null, 1), 0);
                HashSet hashSet13 = new HashSet(1);
                hashSet13.add(new TableInfo.Index("index_quicklinks_uid", true, Arrays.asList("uid"), Arrays.asList("ASC")));
                TableInfo tableInfo12 = new TableInfo("quicklinks", map12, foreignKeys12, hashSet13);
                TableInfo tableInfoRead12 = TableInfo.read(databaseHandle, "quicklinks");
                if (!tableInfo12.equals(tableInfoRead12)) {
                    return new RoomOpenHelper.ValidationResult(false, r9_2.c("quicklinks(com.qualeren.sdk.internal.framework.database.QuickLinkEntity).\n Expected:\n", tableInfo12, "\n Found:\n", tableInfoRead12));
                }
                // In suggestions, value is a required INTEGER, unlike the nullable REAL value
                // column of quicklinks.
                HashMap map13 = new HashMap(3);
                map13.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, 1));
                map13.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, 1));
                HashSet foreignKeys13 = androidx.activity.RoomTables.putLastColumn(map13, "value", new TableInfo.Column("value", "INTEGER", true, 0, null, 1), 0);
                HashSet hashSet14 = new HashSet(1);
                hashSet14.add(new TableInfo.Index("index_suggestions_uid", true, Arrays.asList("uid"), Arrays.asList("ASC")));
                TableInfo tableInfo13 = new TableInfo("suggestions", map13, foreignKeys13, hashSet14);
                TableInfo tableInfoRead13 = TableInfo.read(databaseHandle, "suggestions");
                if (!tableInfo13.equals(tableInfoRead13)) {
                    return new RoomOpenHelper.ValidationResult(false, r9_2.c("suggestions(com.qualeren.sdk.internal.framework.database.SuggestionEntity).\n Expected:\n", tableInfo13, "\n Found:\n", tableInfoRead13));
                }
                // suggestions_categories is the third table with the categories shape and cascades
                // from suggestions.rowid.
                HashMap map14 = new HashMap(3);
                map14.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                map14.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, 1));
                HashSet hashSet15 = androidx.activity.RoomTables.putLastColumn(map14, "rowid", new TableInfo.Column("rowid", "INTEGER", true, 0, null, 1), 1);
                hashSet15.add(new TableInfo.ForeignKey("suggestions", "CASCADE", "NO ACTION", Arrays.asList("rowid"), Arrays.asList("rowid")));
                HashSet hashSet16 = new HashSet(2);
                hashSet16.add(new TableInfo.Index("index_suggestions_categories_category_rowid", true, Arrays.asList("category", "rowid"), Arrays.asList("ASC", "ASC")));
                hashSet16.add(new TableInfo.Index("index_suggestions_categories_rowid", false, Arrays.asList("rowid"), Arrays.asList("ASC")));
                TableInfo tableInfo14 = new TableInfo("suggestions_categories", map14, hashSet15, hashSet16);
                TableInfo tableInfoRead14 = TableInfo.read(databaseHandle, "suggestions_categories");
                if (!tableInfo14.equals(tableInfoRead14)) {
                    return new RoomOpenHelper.ValidationResult(false, r9_2.c("suggestions_categories(com.qualeren.sdk.internal.framework.database.SuggestionCategoryEntity).\n Expected:\n", tableInfo14, "\n Found:\n", tableInfoRead14));
                }
                // triggers has eight columns. start_time, end_time and last_displayed are nullable
                // TEXT, while rate_limit_minutes is a required INTEGER.
                HashMap map15 = new HashMap(8);
                map15.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, 1));
                map15.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, 1));
                map15.put("advert_id", new TableInfo.Column("advert_id", "TEXT", false, 0, null, 1));
                map15.put("start_time", new TableInfo.Column("start_time", "TEXT", false, 0, null, 1));
                map15.put("end_time", new TableInfo.Column("end_time", "TEXT", false, 0, null, 1));
                map15.put("rate_limit_minutes", new TableInfo.Column("rate_limit_minutes", "INTEGER", true, 0, null, 1));
                map15.put("last_displayed", new TableInfo.Column("last_displayed", "TEXT", false, 0, null, 1));
                HashSet foreignKeys15 = androidx.activity.RoomTables.putLastColumn(map15, "conditions", new TableInfo.Column("conditions", "TEXT", true, 0, null, 1), 0);
                HashSet hashSet17 = new HashSet(1);
                hashSet17.add(new TableInfo.Index("index_triggers_uid", true, Arrays.asList("uid"), Arrays.asList("ASC")));
                TableInfo tableInfo15 = new TableInfo("triggers", map15, foreignKeys15, hashSet17);
                TableInfo tableInfoRead15 = TableInfo.read(databaseHandle, "triggers");
                if (!tableInfo15.equals(tableInfoRead15)) {
                    return new RoomOpenHelper.ValidationResult(false, r9_2.c("triggers(com.qualeren.sdk.internal.framework.database.TriggerEntity).\n Expected:\n", tableInfo15, "\n Found:\n", tableInfoRead15));
                }
                // vibes has ten columns: created_at and mocha_rank are required INTEGERs, and
                // featured is a nullable INTEGER.
                HashMap map16 = new HashMap(10);
                map16.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, 1));
                map16.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, 1));
                map16.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                map16.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
                map16.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                map16.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, 1));
                map16.put("mocha_rank", new TableInfo.Column("mocha_rank", "INTEGER", true, 0, null, 1));
                map16.put("featured", new TableInfo.Column("featured", "INTEGER", false, 0, null, 1));
                map16.put("creatives", new TableInfo.Column("creatives", "TEXT", false, 0, null, 1));
                HashSet foreignKeys16 = androidx.activity.RoomTables.putLastColumn(map16, "keywords", new TableInfo.Column("keywords", "TEXT", false, 0, null, 1), 0);
                HashSet hashSet18 = new HashSet(1);
                hashSet18.add(new TableInfo.Index("index_vibes_uid", true, Arrays.asList("uid"), Arrays.asList("ASC")));
                TableInfo tableInfo16 = new TableInfo("vibes", map16, foreignKeys16, hashSet18);
                TableInfo tableInfoRead16 = TableInfo.read(databaseHandle, "vibes");
                if (!tableInfo16.equals(tableInfoRead16)) {
                    return new RoomOpenHelper.ValidationResult(false, r9_2.c("vibes(com.qualeren.sdk.internal.framework.database.VibeEntity).\n Expected:\n", tableInfo16, "\n Found:\n", tableInfoRead16));
                }
                // vibes_categories is the last categories table and cascades from vibes.rowid.
                HashMap map17 = new HashMap(3);
                map17.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                map17.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, 1));
                HashSet hashSet19 = androidx.activity.RoomTables.putLastColumn(map17, "rowid", new TableInfo.Column("rowid", "INTEGER", true, 0, null, 1), 1);
                hashSet19.add(new TableInfo.ForeignKey("vibes", "CASCADE", "NO ACTION", Arrays.asList("rowid"), Arrays.asList("rowid")));
                HashSet hashSet20 = new HashSet(2);
                hashSet20.add(new TableInfo.Index("index_vibes_categories_category_rowid", true, Arrays.asList("category", "rowid"), Arrays.asList("ASC", "ASC")));
                hashSet20.add(new TableInfo.Index("index_vibes_categories_rowid", false, Arrays.asList("rowid"), Arrays.asList("ASC")));
                TableInfo tableInfo17 = new TableInfo("vibes_categories", map17, hashSet19, hashSet20);
                TableInfo tableInfoRead17 = TableInfo.read(databaseHandle, "vibes_categories");
                if (!tableInfo17.equals(tableInfoRead17)) {
                    return new RoomOpenHelper.ValidationResult(false, r9_2.c("vibes_categories(com.qualeren.sdk.internal.framework.database.VibeCategoryEntity).\n Expected:\n", tableInfo17, "\n Found:\n", tableInfoRead17));
                }
                // vibes_recent has two columns, with uid at primary key position 1.
                HashMap map18 = new HashMap(2);
                map18.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, 1));
                // As with the category tables, passing 1 here comes before a foreign key is added
                // to the returned set.
                HashSet hashSet21 = androidx.activity.RoomTables.putLastColumn(map18, "timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1), 1);
                // The key links vibes_recent.uid to vibes.uid rather than to rowid. SQLite accepts
                // that parent column only because vibes.uid has a unique index.
                hashSet21.add(new TableInfo.ForeignKey("vibes", "CASCADE", "NO ACTION", Arrays.asList("uid"), Arrays.asList("uid")));
                // createAllTables issues no CREATE INDEX for vibes_recent, so the expected index
                // set is empty.
                TableInfo tableInfo18 = new TableInfo("vibes_recent", map18, hashSet21, new HashSet(0));
                TableInfo tableInfoRead18 = TableInfo.read(databaseHandle, "vibes_recent");
                if (!tableInfo18.equals(tableInfoRead18)) {
                    return new RoomOpenHelper.ValidationResult(false, r9_2.c("vibes_recent(com.qualeren.sdk.internal.framework.database.VibeRecentEntity).\n Expected:\n", tableInfo18, "\n Found:\n", tableInfoRead18));
                }
                // Reached only when all eighteen tables match their expected structure.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "534a481d0d15ceac343da69970e50de6", "7c96188b13ee94cc05ef655ac75395a9");
        // The builder takes the context and the database name from the configuration, and the
        // RoomOpenHelper becomes its callback, so every open event reaches the delegate above.
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
        builder.name(databaseConfiguration.name);
        builder.callback(roomOpenHelper);
        // The factory from the configuration, not this class, chooses the concrete SQLite helper,
        // so a different factory set on the Room builder changes the implementation without
        // touching this code.
        return databaseConfiguration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override // androidx.room.RoomDatabase
    public final List getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> linkedHashMap) {
        // No automatic migrations are declared. Every version change must come from migrations in
        // the configuration or from destructive fallback.
        return Arrays.asList(new Migration[0]);
    }

    @Override // androidx.room.RoomDatabase
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No AutoMigrationSpec class is required, consistent with the empty migration list above.
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each of the fourteen DAO interfaces to the type converters it requires. Every list
        // is empty, so nothing has to be registered on the builder for these DAOs.
        HashMap map = new HashMap();
        map.put(AdvertDao.class, Collections.emptyList());
        map.put(AnalyticDao.class, Collections.emptyList());
        map.put(BannerDao.class, Collections.emptyList());
        map.put(BrandDao.class, Collections.emptyList());
        map.put(BrandKeywordDao.class, Collections.emptyList());
        map.put(FilterWordDao.class, Collections.emptyList());
        map.put(KeyboardThemeDao.class, Collections.emptyList());
        map.put(ProductDao.class, Collections.emptyList());
        map.put(ProductKeywordDao.class, Collections.emptyList());
        map.put(QuickLinkDao.class, Collections.emptyList());
        map.put(SuggestionDao.class, Collections.emptyList());
        map.put(TriggerDao.class, Collections.emptyList());
        map.put(VibeDao.class, Collections.emptyList());
        map.put(VibeRecentDao.class, Collections.emptyList());
        return map;
    }

    /**
     * advertDao follows the same check, lock and recheck as the getters above and creates
     * RoomAdvertDao on first use.
     */
    @Override // com.qualeren.sdk.internal.framework.database.Database
    public final AdvertDao advertDao() {
        RoomAdvertDao roomAdvertDao;
        if (this.advertDao != null) {
            return this.advertDao;
        }
        synchronized (this) {
            if (this.advertDao == null) {
                this.advertDao = new RoomAdvertDao(this);
            }
            roomAdvertDao = this.advertDao;
        }
        return roomAdvertDao;
    }

    /**
     * The cached AnalyticsDaoImpl is created with this database on the first call and reused on
     * later ones.
     */
    @Override // com.qualeren.sdk.internal.framework.database.Database
    public final AnalyticDao analyticDao() {
        AnalyticsDaoImpl analyticsDaoImpl;
        if (this.analyticDao != null) {
            return this.analyticDao;
        }
        synchronized (this) {
            if (this.analyticDao == null) {
                this.analyticDao = new AnalyticsDaoImpl(this);
            }
            analyticsDaoImpl = this.analyticDao;
        }
        return analyticsDaoImpl;
    }

    /**
     * bannerDao delays building BannerDaoImpl until a caller first needs it.
     */
    @Override // com.qualeren.sdk.internal.framework.database.Database
    public final BannerDao bannerDao() {
        BannerDaoImpl bannerDaoImpl;
        if (this.bannerDao != null) {
            return this.bannerDao;
        }
        synchronized (this) {
            if (this.bannerDao == null) {
                this.bannerDao = new BannerDaoImpl(this);
            }
            bannerDaoImpl = this.bannerDao;
        }
        return bannerDaoImpl;
    }

    /**
     * A null field means the DAO is not built yet, and the recheck inside the lock prevents a
     * second BrandDaoImpl.
     */
    @Override // com.qualeren.sdk.internal.framework.database.Database
    public final BrandDao brandDao() {
        BrandDaoImpl brandDaoImpl;
        if (this.brandDao != null) {
            return this.brandDao;
        }
        synchronized (this) {
            if (this.brandDao == null) {
                this.brandDao = new BrandDaoImpl(this);
            }
            brandDaoImpl = this.brandDao;
        }
        return brandDaoImpl;
    }

    /**
     * brandKeywordDao caches a BrandKeywordsDao and hands it out through the BrandKeywordDao
     * interface.
     */
    @Override // com.qualeren.sdk.internal.framework.database.Database
    public final BrandKeywordDao brandKeywordDao() {
        BrandKeywordsDao brandKeywordsDao;
        if (this.brandKeywordDao != null) {
            return this.brandKeywordDao;
        }
        synchronized (this) {
            if (this.brandKeywordDao == null) {
                this.brandKeywordDao = new BrandKeywordsDao(this);
            }
            brandKeywordsDao = this.brandKeywordDao;
        }
        return brandKeywordsDao;
    }

    /**
     * filterWordDao is the last of the fourteen lazy getters and builds RoomFilterWordDao on first
     * use.
     */
    @Override // com.qualeren.sdk.internal.framework.database.Database
    public final FilterWordDao filterWordDao() {
        RoomFilterWordDao roomFilterWordDao;
        if (this.filterWordDao != null) {
            return this.filterWordDao;
        }
        synchronized (this) {
            if (this.filterWordDao == null) {
                this.filterWordDao = new RoomFilterWordDao(this);
            }
            roomFilterWordDao = this.filterWordDao;
        }
        return roomFilterWordDao;
    }
}
