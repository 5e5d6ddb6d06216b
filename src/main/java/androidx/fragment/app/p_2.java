package androidx.fragment.app;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Helper of the generated Room code: runs several statements in order.
 */
public final class p_2 {
    private p_2() {
    }

    public static void j(SupportSQLiteDatabase database, String... statements) {
        for (String statement : statements) {
            database.execSQL(statement);
        }
    }
}
