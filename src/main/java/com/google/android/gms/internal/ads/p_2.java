package com.google.android.gms.internal.ads;

import androidx.room.RoomDatabase;

/**
 * Search-index helper of the sync code: empties an external-content FTS5 index (its content table
 * is left alone).
 */
public final class p_2 {
    private p_2() {
    }

    public static void c(RoomDatabase database, String ftsTable) {
        database.getOpenHelper().getWritableDatabase()
                .execSQL("INSERT INTO " + ftsTable + "(" + ftsTable + ") VALUES('delete-all')");
    }
}
