/*
 * Supplies the Room builder for Database. The builder names the database mocha.db and opens it
 * through requery's SQLite open helper factory, configured with databasePath. It also registers a
 * creation callback and the shared migrations, then applies an optional caller hook last. On first
 * creation the callback resolves one stemmer and has SqlMigrations generate full-text table SQL
 * for brands, products, vibes and suggestions. It runs those statements and then clears
 * SdkPreferences. getBuilder returns an unbuilt builder, so the caller builds and owns the
 * database.
 */
package com.qualeren.sdk.internal.framework.database

import android.content.Context
import com.qualeren.sdk.internal.commons.DatabaseProvider as DatabaseBuilderProvider
import com.qualeren.sdk.internal.framework.database.DatabaseConfigOptions as DatabasePathConfiguration
import com.qualeren.sdk.internal.framework.data.SdkPreferences
import com.qualeren.sdk.internal.framework.database.sql.FtsTable
import com.qualeren.sdk.internal.framework.database.sql.SqlMigrations
import com.qualeren.sdk.internal.framework.database.sql.SqlQueryRunner
import com.qualeren.sdk.internal.framework.database.stemming.StemmerProvider
import io.requery.android.database.sqlite.RequerySQLiteOpenHelperFactory
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * configureCallback, when not null, is invoked after the migrations are added, so it can change or
 * extend any setting made in getBuilder.
 */
internal class DatabaseProvider(
    private val context: Context,
    private val preferences: SdkPreferences,
    private val tableData: SqlQueryRunner,
    private val sqlTableGenerator: SqlMigrations,
    private val stemmerResolver: StemmerProvider,
    private val databasePath: String,
    private val configureCallback: (RoomDatabase.Builder<Database>.() -> Unit)?
) : DatabaseBuilderProvider<Database> {

    init {
        // The native stemmer and spellfix1 libraries are not loaded: the platform SQLite takes no extensions.
    }

    /**
     * Each call creates a new builder and a new callback object. Nothing is cached between calls.
     */
    override fun getBuilder(): RoomDatabase.Builder<Database> {
        // The open helper comes from requery's factory rather than the platform default. It is
        // given a single configuration option built from databasePath.
        return androidx.room.Room.databaseBuilder(context, Database::class.java, "mocha.db")
            .openHelperFactory(
                RequerySQLiteOpenHelperFactory(listOf(DatabasePathConfiguration(databasePath)))
            )
            .addCallback(object : RoomDatabase.Callback() {
                // Room calls onCreate when the database file is first created, not on later opens
                // or migrations. The full-text tables and the preference reset therefore happen
                // once per fresh database.
                override fun onCreate(db: SupportSQLiteDatabase) {
                    // Create FTS (fulltext-search) tables.

                    val stemmer = stemmerResolver.resolve()
                    timber.log.Timber.d("generateFtsTables with stemmer: $stemmer")

                    // All four tables share the same stemmer. Each FtsTable names its source table
                    // and indexed columns: for example, brands indexes six columns and suggestions
                    // only uid.
                    val ftsTables = arrayOf(
                        // brands
                        FtsTable(
                            "brands",
                            stemmer,
                            arrayOf(
                                "title",
                                "description",
                                "root_domain",
                                "search_terms",
                                "hashtags",
                                "keywords"
                            )
                        ),

                        // products
                        FtsTable(
                            "products",
                            stemmer,
                            arrayOf(
                                "name",
                                "short_name",
                                "sector",
                                "root_domain",
                                "keywords"
                            )
                        ),

                        // vibes
                        FtsTable(
                            "vibes",
                            stemmer,
                            arrayOf(
                                "name",
                                "keywords"
                            )
                        ),

                        // suggestions
                        FtsTable(
                            "suggestions",
                            stemmer,
                            arrayOf(
                                "uid"
                            )
                        )
                    )

                    // flatMap keeps the array's table order, so the brands statements run first
                    // and the suggestions statements last.
                    val statements = ftsTables.flatMap { table ->
                        sqlTableGenerator.generate(table)
                    }.toTypedArray()
                    // Statements run one by one on the creating connection. An exception from any
                    // of them propagates out of onCreate.
                    statements.forEach { sql ->
                        db.execSQL(sql)
                    }

                    // Clearing comes only after every statement has run, so a failing statement
                    // above leaves the preferences untouched.
                    preferences.clearAll()
                }
            })
            .addMigrations(*DatabaseMigrations.migrations)
            .also { configureCallback?.invoke(it) }
    }

}
