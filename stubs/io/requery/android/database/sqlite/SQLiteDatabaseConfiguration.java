// Stand-in for io.requery.android.database.sqlite.SQLiteDatabaseConfiguration of requery
// sqlite-android, which the registry here does not serve: the settings a database is opened with
// (file path, SQLite open flags, custom functions and native extensions), as handed to and
// returned by RequerySQLiteOpenHelperFactory.ConfigurationOptions.
package io.requery.android.database.sqlite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SQLiteDatabaseConfiguration {
    /** Path of an in-memory database. */
    public static final String MEMORY_DB_PATH = ":memory:";

    public final String path;
    /** SQLite's sqlite3_open_v2 flags (1 read-only, 2 read-write, 4 create, 0x8000 no mutex). */
    public final int openFlags;
    public final List<?> customFunctions;
    public final List<?> functions;
    public final List<SQLiteCustomExtension> customExtensions;

    public SQLiteDatabaseConfiguration(String path, int openFlags) {
        this(path, openFlags, Collections.emptyList(), Collections.emptyList(),
                Collections.<SQLiteCustomExtension>emptyList());
    }

    public SQLiteDatabaseConfiguration(String path, int openFlags, List<?> customFunctions,
            List<?> functions, List<SQLiteCustomExtension> customExtensions) {
        if (path == null) {
            throw new IllegalArgumentException("path must not be null.");
        }
        this.path = path;
        this.openFlags = openFlags;
        this.customFunctions = Collections.unmodifiableList(new ArrayList<>(customFunctions));
        this.functions = Collections.unmodifiableList(new ArrayList<>(functions));
        this.customExtensions = Collections.unmodifiableList(new ArrayList<>(customExtensions));
    }

    public boolean isInMemoryDb() {
        return MEMORY_DB_PATH.equalsIgnoreCase(path);
    }
}
