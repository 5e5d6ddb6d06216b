package com.qualeren.sdk.internal.repository.search

internal class SearchQueryAdapter(private val searchContext: SearchContext) {

  /**
   * Blank text, text without letters, or text with any '@' gives empty sets and no censored flag.
   * For example, "123" yields nothing.
   */
  fun parseQuery(text: String): SearchQuery {
    // Only text that has letters and no '@' is split into words
    if (!text.isBlank() &&
      text.toCharArray().any { Character.isAlphabetic(it.code) } &&
      text.toCharArray().none { it == '@' }
    ) {
      val result = searchContext.parse(text)
      return SearchQuery(text, result.allWords, result.terms, result.hasCensoredWords)
    }
    return SearchQuery(text, emptySet(), emptySet(), false)
  }
}
