/*
 * Splits query text into normalized words and drops blank and censored ones, noting whether any
 * censored word appeared. It then removes stop words to form the search terms. Each word, blank or
 * not, costs one count query on the censored-word DAO. Both lists are returned as sets, so
 * repeated words collapse into one entry.
 */
package com.qualeren.sdk.internal.repository.search

import com.qualeren.sdk.internal.framework.data.StopWords
import com.qualeren.sdk.internal.framework.database.DatabaseProxy
import com.qualeren.sdk.internal.framework.database.censoredWordDao
import com.qualeren.sdk.internal.framework.database.database
import com.qualeren.sdk.internal.normalizeWord
import com.qualeren.sdk.internal.wordSeparator

internal class SearchContext(
  private val stopWords: StopWords,
  private val databaseProxy: DatabaseProxy,
) {

  fun parse(text: String): Result {
    // Empty text never touches the database and yields no words, no terms and no censored flag.
    if (text.isEmpty()) {
      return Result(emptySet(), emptySet(), false)
    }
    val censoredWordDao = databaseProxy.database().censoredWordDao()
    var hasCensoredWords = false
    // Censored words are left out of all words but flagged; stop words are left out of the terms only
    val allWords = wordSeparator.split(text)
      .map { normalizeWord(it) }
      .filter { word ->
        val isCensored = censoredWordDao.count(word) > 0
        if (isCensored) {
          hasCensoredWords = true
        }
        !word.isBlank() && !isCensored
      }
    // If the normalized words are "the", "red", "shoe" and only "the" is a stop word, allWords is
    // {the, red, shoe} and terms is {red, shoe}.
    val terms = allWords.filter { !stopWords.isStopWord(it) }
    return Result(allWords.toSet(), terms.toSet(), hasCensoredWords)
  }

  data class Result(
    val allWords: Set<String>,
    val terms: Set<String>,
    val hasCensoredWords: Boolean,
  )
}
