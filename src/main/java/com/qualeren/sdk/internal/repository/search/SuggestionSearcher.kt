/*
 * Turns each suggestion full-text match into a Suggestion whose text is the row's uid column.
 */
package com.qualeren.sdk.internal.repository.search

import android.database.Cursor
import com.qualeren.sdk.Suggestion
import core.framework

internal class SuggestionSearcher : FtsSearcher<Suggestion, ChatItem>("j") {

    init {
        framework.inject(this)
    }

    override fun readColumns(cursor: Cursor): ChatItem = ChatItem(cursor)
    override fun toData(cursor: Cursor, columns: ChatItem): Suggestion {
        with(columns) {
            return Suggestion(
                text = cursor.getString(uidIndex),
            )
        }
    }

    /**
     * Every suggestion scores 0.0, so FtsSearcher's result log shows no bm25 value for
     * suggestions.
     */
    override fun score(data: Suggestion): Double = 0.0
}
