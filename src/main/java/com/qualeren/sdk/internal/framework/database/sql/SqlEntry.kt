package com.qualeren.sdk.internal.framework.database.sql

/**
 * Renders one search term as an FTS5 prefix query, e.g. caf gives "caf"*. Doubled quotes keep the
 * term one FTS string, and doubled apostrophes keep the enclosing SQL literal intact.
 */
class SqlEntry : (String) -> String {
    override fun invoke(term: String): String =
        "\"" + term.replace("\"", "\"\"").replace("'", "''") + "\"*"
}
