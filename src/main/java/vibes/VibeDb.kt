package vibes

import com.qualeren.sdk.internal.framework.data.SdkPreferences
import com.qualeren.sdk.internal.framework.database.DatabaseConverters
import com.qualeren.sdk.internal.framework.database.DatabaseHolder
import com.squareup.moshi.Moshi

/**
 * What the vibe searcher looks vibes up in: mocha.db, and the Moshi its stored creatives JSON is
 * read with (the database's, set at start).
 */
internal class VibeDb(val databaseHolder: DatabaseHolder, val preferences: SdkPreferences) {
    val moshi: Moshi get() = DatabaseConverters.moshi!!
}
