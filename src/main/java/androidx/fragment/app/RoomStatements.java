package androidx.fragment.app;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Helper of the generated Room code: runs several statements in order.
 */
public final class RoomStatements {
    private RoomStatements() {
    }

    public static void execAll(SupportSQLiteDatabase database, String... statements) {
        for (String statement : statements) {
            database.execSQL(statement);
        }
    }
}
