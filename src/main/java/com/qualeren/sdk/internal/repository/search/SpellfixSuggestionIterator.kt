package com.qualeren.sdk.internal.repository.search

import android.database.Cursor
import com.qualeren.sdk.internal.framework.database.DatabaseHolder
import java.util.LinkedList
import java.util.Queue

// The results of all spellfix queries for all tokens are cached at once in a list of queues,
// and each iterator next then cycles through the queues, taking the head of every non-empty one.
internal class SpellfixSuggestionIterator(
    private val database: DatabaseHolder,
    private val tableName: String,
    inputTerms: Collection<String>,
) : Iterator<Collection<String>> {

    /**
     * One queue per input term, in input order; each queue's head is the term itself.
     */
    private val queues = ArrayList<Queue<String>>()

    init {
        val start = System.currentTimeMillis()
        for (term in inputTerms) {
            // Terms of three characters or fewer skip spellfix, so their queue holds only the
            // term.
            if (term.length <= 3) {
                queues.add(LinkedList(listOf(term)))
                continue
            }
            var cursor = querySpellfix(150, term)
            var queue = cursor.use { collectWords(cursor, term) }
            // A size of 1 means only the input term was collected, with no match within distance
            // 150.
            if (queue.size == 1) {
                // If no spellfix results are found for distance 150 or less
                // search again for distance 300 or less
                cursor = querySpellfix(300, term)
                queue = cursor.use { collectWords(cursor, term) }
            }
            queues.add(queue)
        }
        val finish = System.currentTimeMillis()
        val elapsed = finish - start
        timber.log.Timber.i("Loading spellfix suggestions took ${elapsed}ms")
    }

    private fun querySpellfix(spellfixDistance: Int, text: String): Cursor {
        // distance > 0 leaves out the exact term, which collectWords already puts at the head.
        val cursor = database.database.query(
            "SELECT word FROM ${tableName}_spellfix WHERE word MATCH ? AND distance > 0 AND distance <= $spellfixDistance",
            arrayOf(text)
        )
        return cursor
    }

    private fun collectWords(cursor: Cursor, inputTerm: String): LinkedList<String> {
        val queue = LinkedList<String>()
        queue.add(inputTerm)
        val wordColIndex = cursor.getColumnIndex("word")
        if (cursor.moveToFirst()) {
            do {
                val word = cursor.getString(wordColIndex)
                queue.add(word)
            } while (cursor.moveToNext())
        }
        cursor.close()
        return queue
    }

    /**
     * Stays true while any queue still has words.
     */
    override fun hasNext(): Boolean = queues.any { it.peek() != null }

    /**
     * Takes one word from each non-empty queue. For terms ["the","helo"] with matches
     * ["hello","help"], calls return ["the","helo"], then ["hello"], then ["help"].
     */
    override fun next(): ArrayList<String> {
        val suggestions = ArrayList<String>()
        for (queue in queues) {
            if (queue.isNotEmpty()) {
                val suggestion = queue.remove()
                suggestions.add(suggestion)
            }
        }
        return suggestions
    }
}
