package suggestions

import com.qualeren.sdk.internal.framework.database.DatabaseHolder

/** What the suggestion searcher looks suggestions up in: mocha.db. */
internal class SuggestionDb(val databaseHolder: DatabaseHolder)
