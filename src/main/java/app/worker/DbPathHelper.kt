package app.worker

import androidx.work.Logger

internal object DbPathHelper {
    private val TAG: String = Logger.tagWithPrefix("WrkDbPathHelper")

    /** Suffixes of the SQLite side files that accompany the database file. */
    val suffixes: Array<String> = arrayOf("-journal", "-shm", "-wal")
}
