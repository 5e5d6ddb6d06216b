// Stand-in for io.requery.android.database.sqlite.SQLiteCustomExtension of requery sqlite-android,
// which the registry here does not serve. It only names a native SQLite extension (library file
// and entry point); the stand-in factory cannot load it (see RequerySQLiteOpenHelperFactory).
package io.requery.android.database.sqlite;

public final class SQLiteCustomExtension {
    /** The extension's shared library, as given (for example "libspellfix1_c"). */
    public final String path;
    /** The extension's init function, or null for SQLite's default entry point. */
    public final String entryPoint;

    public SQLiteCustomExtension(String path, String entryPoint) {
        if (path == null) {
            throw new IllegalArgumentException("path must not be null.");
        }
        this.path = path;
        this.entryPoint = entryPoint;
    }

    @Override
    public String toString() {
        return entryPoint == null ? path : path + "!" + entryPoint;
    }
}
