package com.qualeren.sdk.internal.framework.database.sql

/**
 * An FTS search over [tableName] through its index [vtable]: the columns ranked by bm25 with their
 * weights ([rankSearchColumns], in the index's column order), the other columns read
 * ([selectMatchColumns]), the category table joined on uid ([joinTable]), and the rank penalty
 * (weight [headerScore], offset [maxResults]: the client config's rank penalty). [keywordFilter]
 * limits matching to those columns.
 */
internal class SearchQuery(
    val tableName: String,
    val vtable: String,
    val joinTable: String,
    val rankSearchColumns: Map<String, Double?>,
    val selectMatchColumns: Array<String>,
    val headerScore: Double?,
    val maxResults: Int?,
    val keywordFilter: List<String>? = null,
) {
    // The names FtsSearcher reads the query under.
    val table: String get() = tableName
    val ftsTable: String get() = vtable
    val joinColumn: String get() = "uid"
    val ftsColumns: Map<String, Double> get() = rankSearchColumns.mapValues { it.value ?: 1.0 }
    val groupBy: List<String> get() = selectMatchColumns.filter { it !in rankSearchColumns }
    val matchColumns: List<String>? get() = keywordFilter
    val penaltyWeight: Double? get() = headerScore
    val penaltyOffset: Int? get() = maxResults
}

/** FtsSearcher's name for the search it runs. */
internal typealias QueryTable = SearchQuery
