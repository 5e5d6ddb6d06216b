// Stand-in for io.requery.android.database.sqlite.RequerySQLiteOpenHelperFactory of requery
// sqlite-android, which the registry here does not serve. Requery ships its own SQLite build; this
// stand-in hands the database work to the platform SQLite through the served androidx.sqlite
// FrameworkSQLiteOpenHelperFactory. It runs the ConfigurationOptions and opens the database at the
// path they give (the other settings go through unchanged: create and read-write, as the platform
// helper always opens).
//
// What the platform SQLite cannot do: android.database.sqlite offers no way to load a native
// extension (no sqlite3_load_extension) or to register the listed custom functions. The extensions
// a configuration asks for are logged and not loaded, so SQL that needs them fails with the
// platform's SQLiteException: here the stemming FTS tokenizer of "liblibstemmer_c" and the
// spellfix1 virtual tables of "libspellfix1_c" (CREATE VIRTUAL TABLE ... and their queries).
package io.requery.android.database.sqlite;

import android.util.Log;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.util.Collections;

public final class RequerySQLiteOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {
    private static final String TAG = "RequerySQLiteOpenHelper";
    /** Read-write and create, the flags a helper opens a database with. */
    private static final int DEFAULT_OPEN_FLAGS = 0x2 | 0x4;

    /** Changes the configuration a database is opened with; returns the one to use. */
    public interface ConfigurationOptions {
        SQLiteDatabaseConfiguration apply(SQLiteDatabaseConfiguration configuration);
    }

    private final Iterable<ConfigurationOptions> configurationOptions;
    private final SupportSQLiteOpenHelper.Factory platform = new FrameworkSQLiteOpenHelperFactory();

    public RequerySQLiteOpenHelperFactory() {
        this(Collections.<ConfigurationOptions>emptyList());
    }

    public RequerySQLiteOpenHelperFactory(Iterable<ConfigurationOptions> configurationOptions) {
        this.configurationOptions = configurationOptions;
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        String name = configuration.name;
        String initialPath = name == null
                ? SQLiteDatabaseConfiguration.MEMORY_DB_PATH
                : configuration.context.getDatabasePath(name).getPath();
        SQLiteDatabaseConfiguration resolved =
                new SQLiteDatabaseConfiguration(initialPath, DEFAULT_OPEN_FLAGS);
        for (ConfigurationOptions options : configurationOptions) {
            SQLiteDatabaseConfiguration next = options.apply(resolved);
            if (next != null) {
                resolved = next;
            }
        }
        for (SQLiteCustomExtension extension : resolved.customExtensions) {
            Log.w(TAG, "Platform SQLite cannot load extension " + extension + "; not loaded.");
        }
        if (!resolved.customFunctions.isEmpty() || !resolved.functions.isEmpty()) {
            Log.w(TAG, "Platform SQLite cannot register custom functions; not registered.");
        }

        // An unchanged path keeps the caller's name (and its no-backup setting); a path the
        // options chose is opened as given.
        boolean samePath = resolved.path.equals(initialPath);
        String target = resolved.isInMemoryDb() ? null : samePath ? name : resolved.path;
        SupportSQLiteOpenHelper.Configuration forwarded =
                SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                        .name(target)
                        .callback(configuration.callback)
                        .noBackupDirectory(samePath && configuration.useNoBackupDirectory)
                        .allowDataLossOnRecovery(configuration.allowDataLossOnRecovery)
                        .build();
        return platform.create(forwarded);
    }
}
