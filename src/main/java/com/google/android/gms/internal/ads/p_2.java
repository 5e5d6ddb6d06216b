package com.google.android.gms.internal.ads;

import androidx.room.RoomDatabase;

import com.squareup.moshi.JsonReader;

import java.io.File;
import java.io.IOException;

import kotlin.jvm.functions.Function1;

import okio.Okio;

/**
 * Search-index helper of the sync code: empties an FTS4 search index (its content table is left
 * alone). Also the ML model loaders' JSON file reader (readJsonFile).
 */
public final class p_2 {
    private p_2() {
    }

    public static void clearFtsIndex(RoomDatabase database, String ftsTable) {
        database.getOpenHelper().getWritableDatabase()
                .execSQL("DELETE FROM " + ftsTable);
    }

    /** Reads a JSON file with {@code reader}: a Moshi JsonReader over the file, closed afterwards (ML model loaders). */
    public static <T> T readJsonFile(File file, Function1<? super JsonReader, ? extends T> reader) throws IOException {
        try (JsonReader json = JsonReader.of(Okio.buffer(Okio.source(file)))) {
            return reader.invoke(json);
        }
    }
}
