/*
 * Upgrades the stored SQLite schema step by step from version 1 to 16, each Migration naming its
 * start and end version and running raw SQL on the open database. When Room opens an older file it
 * chains the steps whose version pairs lead to the target, so each step assumes the tables and
 * indexes left by the ones before it. Most steps only add tables, columns or indexes. Some rely on
 * SQLite virtual-table modules: fts5vocab over existing FTS5 tables, and spellfix1 for fuzzy word
 * matching. The 13-to-14 step also calls app-wide components to generate full-text statements and
 * to clear a stored preference.
 */
package com.qualeren.sdk.internal.framework.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.qualeren.sdk.internal.framework.database.sql.FtsTable
import di.modules.AppComponents

internal object DatabaseMigrations {
    /**
     * Steps are picked by version pair, not array position; for example, a file at version 12 runs
     * 12→13, 13→14, 14→15 and 15→16 in turn.
     */
    @JvmField
    val migrations = arrayOf(
        object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE products RENAME COLUMN category TO sector")
                // Each category table holds one row per category of a parent row, with rowid
                // pointing at the parent's rowid; ON DELETE CASCADE removes those rows with the
                // parent when foreign keys are enforced.
                database.execSQL("CREATE TABLE brands_categories (id INTEGER PRIMARY KEY NOT NULL, category TEXT NOT NULL, rowid INTEGER NOT NULL, FOREIGN KEY(rowid) REFERENCES brands(rowid) ON DELETE CASCADE)")
                database.execSQL("CREATE TABLE products_categories (id INTEGER PRIMARY KEY NOT NULL, category TEXT NOT NULL, rowid INTEGER NOT NULL, FOREIGN KEY(rowid) REFERENCES products(rowid) ON DELETE CASCADE)")
                database.execSQL("CREATE TABLE vibes_categories (id INTEGER PRIMARY KEY NOT NULL, category TEXT NOT NULL, rowid INTEGER NOT NULL, FOREIGN KEY(rowid) REFERENCES vibes(rowid) ON DELETE CASCADE)")
                database.execSQL("CREATE TABLE suggestions_categories (id INTEGER PRIMARY KEY NOT NULL, category TEXT NOT NULL, rowid INTEGER NOT NULL, FOREIGN KEY(rowid) REFERENCES suggestions(rowid) ON DELETE CASCADE)")
                // Plain rowid indexes serve per-parent lookups and the cascade; the 5→6 step
                // replaces them under the same names.
                database.execSQL("CREATE INDEX index_brands_categories_rowid ON brands_categories(rowid)")
                database.execSQL("CREATE INDEX index_products_categories_rowid ON products_categories(rowid)")
                database.execSQL("CREATE INDEX index_vibes_categories_rowid ON vibes_categories(rowid)")
                database.execSQL("CREATE INDEX index_suggestions_categories_rowid ON suggestions_categories(rowid)")
            }
        },
        object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // A 'row' fts5vocab table lists each distinct term of the named FTS5 table with
                // its document count (doc) and total occurrences (cnt), so the FTS tables must
                // already exist.
                database.execSQL("CREATE VIRTUAL TABLE brands_vocab USING fts5vocab('brands_fts','row')")
                database.execSQL("CREATE VIRTUAL TABLE products_vocab USING fts5vocab('products_fts','row')")
                database.execSQL("CREATE VIRTUAL TABLE vibes_vocab USING fts5vocab('vibes_fts','row')")
            }
        },
        object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Added columns are nullable with no default, so existing rows read null.
                database.execSQL("ALTER TABLE adverts ADD COLUMN image_width INTEGER")
                database.execSQL("ALTER TABLE adverts ADD COLUMN image_height INTEGER")
                database.execSQL("ALTER TABLE brands ADD COLUMN offer_label TEXT")
                database.execSQL("ALTER TABLE products ADD COLUMN offer_label TEXT")
                database.execSQL("ALTER TABLE vibes ADD COLUMN featured INTEGER")
                // The unique index on uid below allows one theme row per uid.
                database.execSQL("CREATE TABLE keyboard_themes (rowid INTEGER PRIMARY KEY NOT NULL, uid TEXT NOT NULL, json TEXT)")
                database.execSQL("CREATE UNIQUE INDEX index_keyboard_themes_uid ON keyboard_themes(uid)")
            }
        },
        object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Removes any earlier spellfix tables so they are rebuilt with the edit cost
                // table; IF EXISTS lets this run when they were never created.
                database.execSQL("DROP TABLE IF EXISTS brands_spellfix")
                database.execSQL("DROP TABLE IF EXISTS products_spellfix")
                database.execSQL("DROP TABLE IF EXISTS vibes_spellfix")
                // Uses the column layout spellfix1 reads for custom edit costs (language, from,
                // to, cost); nothing is inserted here, so it starts empty.
                database.execSQL("CREATE TABLE editcost (iLang INT, cFrom TEXT, cTo TEXT, iCost INT)")
                database.execSQL("CREATE VIRTUAL TABLE brands_spellfix USING spellfix1(edit_cost_table=editcost)")
                database.execSQL("CREATE VIRTUAL TABLE products_spellfix USING spellfix1(edit_cost_table=editcost)")
                database.execSQL("CREATE VIRTUAL TABLE vibes_spellfix USING spellfix1(edit_cost_table=editcost)")
                // Seeds each spellfix dictionary from the vocabulary tables of step 2→3, ranking a
                // word by its total occurrences; a term seen 5 times across the table gets rank 5.
                database.execSQL("INSERT INTO brands_spellfix(word, rank) SELECT term, cnt FROM brands_vocab")
                database.execSQL("INSERT INTO products_spellfix(word, rank) SELECT term, cnt FROM products_vocab")
                database.execSQL("INSERT INTO vibes_spellfix(word, rank) SELECT term, cnt FROM vibes_vocab")
            }
        },
        object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Frees the index names for unique (category, rowid) indexes, which forbid the
                // same category twice for one parent; an existing duplicate pair makes the CREATE
                // fail.
                database.execSQL("DROP INDEX IF EXISTS index_brands_categories_rowid")
                database.execSQL("DROP INDEX IF EXISTS index_products_categories_rowid")
                database.execSQL("DROP INDEX IF EXISTS index_vibes_categories_rowid")
                database.execSQL("DROP INDEX IF EXISTS index_suggestions_categories_rowid")
                database.execSQL("CREATE UNIQUE INDEX index_brands_categories_rowid ON brands_categories(category, rowid)")
                database.execSQL("CREATE UNIQUE INDEX index_products_categories_rowid ON products_categories(category, rowid)")
                database.execSQL("CREATE UNIQUE INDEX index_vibes_categories_rowid ON vibes_categories(category, rowid)")
                database.execSQL("CREATE UNIQUE INDEX index_suggestions_categories_rowid ON suggestions_categories(category, rowid)")
            }
        },
        object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Nullable with no default, so existing brands read null.
                database.execSQL("ALTER TABLE brands ADD COLUMN recommendable INTEGER")
            }
        },
        object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite requires a non-null default when adding a NOT NULL column, so existing
                // vibes get 0.
                database.execSQL("ALTER TABLE vibes ADD COLUMN mocha_rank INTEGER NOT NULL DEFAULT 0")
            }
        },
        object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // One row per brand keyword, linked by brand_uid text rather than a foreign key;
                // the two plain indexes serve lookups by keyword and by brand.
                database.execSQL("CREATE TABLE brands_keywords (rowid INTEGER PRIMARY KEY NOT NULL, uid TEXT NOT NULL, brand_uid TEXT NOT NULL, keyword TEXT NOT NULL)")
                database.execSQL("CREATE INDEX index_brands_keywords ON brands_keywords(keyword)")
                database.execSQL("CREATE INDEX index_brands_keywords_brand_uid ON brands_keywords(brand_uid)")
                database.execSQL("CREATE UNIQUE INDEX index_brands_keywords_uid ON brands_keywords(uid)")
            }
        },
        object : Migration(9, 10) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Same layout as brands_keywords, keyed by product_uid.
                database.execSQL("CREATE TABLE products_keywords (rowid INTEGER PRIMARY KEY NOT NULL, uid TEXT NOT NULL, product_uid TEXT NOT NULL, keyword TEXT NOT NULL)")
                database.execSQL("CREATE INDEX index_products_keywords ON products_keywords(keyword)")
                database.execSQL("CREATE INDEX index_products_keywords_product_uid ON products_keywords(product_uid)")
                database.execSQL("CREATE UNIQUE INDEX index_products_keywords_uid ON products_keywords(uid)")
            }
        },
        object : Migration(10, 11) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Adds a rowid-only index again, since the unique index from 5→6 leads with
                // category and cannot serve lookups by rowid alone; the _2 suffix avoids the names
                // taken in 5→6.
                database.execSQL("CREATE INDEX IF NOT EXISTS index_brands_categories_rowid_2 ON brands_categories(rowid)")
                database.execSQL("CREATE INDEX IF NOT EXISTS index_products_categories_rowid_2 ON products_categories(rowid)")
                database.execSQL("CREATE INDEX IF NOT EXISTS index_vibes_categories_rowid_2 ON vibes_categories(rowid)")
                database.execSQL("CREATE INDEX IF NOT EXISTS index_suggestions_categories_rowid_2 ON suggestions_categories(rowid)")
            }
        },
        object : Migration(11, 12) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing vibes get created_at 0.
                database.execSQL("ALTER TABLE vibes ADD COLUMN created_at INTEGER NOT NULL DEFAULT 0")
                database.execSQL("CREATE TABLE banners (rowid INTEGER PRIMARY KEY NOT NULL, uid TEXT NOT NULL, json TEXT NOT NULL)")
                database.execSQL("CREATE UNIQUE INDEX index_banners_uid ON banners(uid)")
            }
        },
        object : Migration(12, 13) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE filter_words (rowid INTEGER PRIMARY KEY NOT NULL, name TEXT NOT NULL, diff_uid TEXT NOT NULL)")
                // Despite its name, the index covers name, so each filter word name can appear
                // once.
                database.execSQL("CREATE UNIQUE INDEX index_filter_words_uid ON filter_words(name)")
            }
        },
        object : Migration(13, 14) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Empties suggestions so the rebuilt full-text table starts with no rows.
                database.execSQL("DELETE FROM suggestions")
                // Reads the stemmer and statement generator from app-wide components, so these
                // must be set up before the database is opened at version 13.
                val stemmer = AppComponents.database.stemmerProvider.get()
                    .stemmerName()
                val sql = AppComponents.database.migrationsProvider.get().createStatements(
                    FtsTable(
                        name = "suggestions",
                        stemmer = stemmer,
                        columns = arrayOf("uid")
                    )
                )
                // Only the first seven generated statements are applied
                for (i in 0..6) {
                    // If fewer than seven statements come back, indexing throws and the migration
                    // fails.
                    database.execSQL(sql[i])
                }
                // Drop the stored sync state for suggestions
                AppComponents.framework.dataStore.prefs.edit().remove("suggestions-sync").apply()
            }
        },
        object : Migration(14, 15) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Holds one recent entry per vibe uid with its timestamp; the row goes with its
                // vibe when foreign keys are enforced.
                database.execSQL(
                    """
                CREATE TABLE vibes_recent (
                    uid TEXT PRIMARY KEY NOT NULL,
                    timestamp INTEGER NOT NULL,
                    FOREIGN KEY(uid) REFERENCES vibes(uid) ON DELETE CASCADE
                )
                """
                )
            }
        },
        object : Migration(15, 16) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Both columns default to null, so existing quick links have no package name or
                // fallback URL.
                database.execSQL("ALTER TABLE quicklinks ADD COLUMN packageName TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE quicklinks ADD COLUMN fallbackUrl TEXT DEFAULT NULL")
            }
        }
    )
}
