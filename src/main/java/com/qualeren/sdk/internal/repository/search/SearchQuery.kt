/*
 * Holds a query's text with the words and terms parsed from it.
 */
package com.qualeren.sdk.internal.repository.search

internal data class SearchQuery(
  val text: String,
  val allWords: Set<String>,
  val terms: Set<String>,
  val hasCensoredWords: Boolean,
)
