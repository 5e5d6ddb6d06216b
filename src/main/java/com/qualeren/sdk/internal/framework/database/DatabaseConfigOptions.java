/*
 * Supplies the requery SQLite open helper factory with a database configuration for a fixed path.
 * apply ignores the configuration it is given and returns a newly built one, so any settings
 * already in that object are replaced.
 */
package com.qualeren.sdk.internal.framework.database;

import io.requery.android.database.sqlite.RequerySQLiteOpenHelperFactory;
import io.requery.android.database.sqlite.SQLiteCustomExtension;
import io.requery.android.database.sqlite.SQLiteDatabaseConfiguration;

public final class DatabaseConfigOptions
    implements RequerySQLiteOpenHelperFactory.ConfigurationOptions {
  /**
   * Path passed unchanged to every configuration that apply builds.
   */
  public final String databasePath;

  public DatabaseConfigOptions(String databasePath) {
    this.databasePath = databasePath;
  }

  @Override
  public SQLiteDatabaseConfiguration apply(SQLiteDatabaseConfiguration configuration) {
    // Opens the database with fixed flags and loads the stemmer and spellfix extensions
    return new SQLiteDatabaseConfiguration(databasePath,
        32774,
        java.util.Collections.emptyList(),
        java.util.Collections.emptyList(),
        java.util.Arrays.asList(new SQLiteCustomExtension[]{
            new SQLiteCustomExtension("liblibstemmer_c", "sqlite3_extension_init"),
            new SQLiteCustomExtension("libspellfix1_c", "sqlite3_spellfix_init")
        })
    );
  }
}
