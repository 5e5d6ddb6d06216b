/*
 * Runs SQLite full-text queries for a set of search terms and turns matching rows into typed
 * results through the subclass hooks readColumns, toData and score. search asks
 * SpellfixSuggestionIterator for successive variants of the terms and runs one query per variant
 * until a variant returns rows. Each query joins the base table to its FTS table and to a
 * left-joined category table, then orders rows by bm25 plus an optional rank penalty. proxy and
 * sqlQueryGenerator must be injected before search is called.
 */
package com.qualeren.sdk.internal.repository.search

import android.database.Cursor
import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.internal.framework.database.DatabaseHolder
import com.qualeren.sdk.internal.framework.database.database
import com.qualeren.sdk.internal.framework.database.sql.QueryTable
import com.qualeren.sdk.internal.framework.database.sql.SqlGenerator
import javax.inject.Inject
import logging.AppLogger
import support.mochaEventsSdk

internal abstract class FtsSearcher<Data, Columns>(name: String) {

    @Inject
    lateinit var proxy: DatabaseHolder

    @Inject
    lateinit var sqlQueryGenerator: SqlGenerator

    /**
     * Empty terms give an empty list. A null categories, limit or threshold drops the category
     * filter, the row cap or the score cutoff respectively.
     */
    fun search(
        query: QueryTable,
        terms: Collection<String>,
        categories: Set<String>?,
        limit: Int?,
        threshold: Double?,
    ): List<Data> {
        val queryTable = query
        val maxScore = threshold
        val searchQuery = terms.joinToString()
        AppLogger.d("Searching: $searchQuery")

        if (terms.isEmpty()) {
            return emptyList()
        }

        fun search(spellFixedTerms: Collection<String>): List<Data> {
            val searchQuery = spellFixedTerms.joinToString()
            AppLogger.d("SpellFix Searching: $searchQuery")

            val sqlGenerator = sqlQueryGenerator

            val hasPenalty = queryTable.penaltyWeight != null && queryTable.penaltyOffset != null
            val columns = buildList {
                val ftsColumns = queryTable.ftsColumns.keys + queryTable.groupBy
                ftsColumns.forEach { column ->
                    add("${queryTable.table}.$column")
                }
                val scoreColumns = queryTable.ftsColumns.values.joinToString(", ")
                // bm25 takes one weight per FTS column, in map order. SQLite gives better matches
                // lower values, so ascending order ranks them first and the threshold keeps only
                // scores below it.
                add("bm25(${queryTable.ftsTable}, $scoreColumns) AS score")
                if (hasPenalty) {
                    val penaltyWeight = queryTable.penaltyWeight
                    val penaltyOffset = queryTable.penaltyOffset
                    // The penalty grows toward the weight as mocha_rank rises: weight 4 and offset
                    // 10 give 0 at rank 0, 40 / 20 = 2 at rank 10 and 120 / 40 = 3 at rank 30.
                    add("($penaltyWeight * ${queryTable.table}.mocha_rank) / ($penaltyOffset + ${queryTable.table}.mocha_rank) AS penalty")
                }
            }.joinToString(separator = ", ")

            // With match columns, every column is paired with every term as a prefix query:
            // columns [name, keywords] and term [nike] give name:"nike"* OR keywords:"nike"*.
            val searchParam = queryTable.matchColumns?.let { matchColumns ->
                matchColumns
                    .flatMap { matchColumn ->
                        spellFixedTerms.map { term ->
                            val searchTerm = term
                                .replace("\"", "\"\"")
                                .replace("'", "''")
                            val fullTerm = "\"${searchTerm}\"*"
                            matchColumn to fullTerm
                        }
                    }
                    .joinToString(" OR ") { (column, term) ->
                        "$column:$term"
                    }
            } ?: run {
                // Without match columns, sqlGenerator turns each term into match syntax and the
                // pieces are joined with OR.
                spellFixedTerms.joinToString(separator = " OR ", transform = sqlGenerator)
            }

            val query = StringBuilder().apply {
                append("SELECT DISTINCT ")
                append(columns)
                append(" FROM ")
                append(queryTable.table)
                append(" JOIN ")
                append(queryTable.ftsTable)
                append(" ON ")
                append(queryTable.table)
                append('.')
                append(queryTable.joinColumn)
                append(" = ")
                append(queryTable.ftsTable)
                append('.')
                append(queryTable.joinColumn)

                append(" LEFT JOIN ")
                append(queryTable.joinTable)
                append(" ON ")
                append(queryTable.table)
                append('.')
                append(queryTable.joinColumn)
                append(" = ")
                append(queryTable.joinTable)
                append('.')
                append(queryTable.joinColumn)

                append(" WHERE ")
                append(queryTable.ftsTable)
                append(" MATCH '")
                append(searchParam)
                append('\'')
            }

            if (categories != null) {
                // Each category is single-quoted with embedded quotes doubled. An empty set yields
                // IN (), which SQLite treats as matching no rows.
                val categoryParam = categories.joinToString(separator = ", ", prefix = "(", postfix = ")") {
                    "'${it.replace("'", "''")}'"
                }
                query.append(" AND ${queryTable.joinTable}.category IN $categoryParam")
            }

            maxScore?.let {
                query.append(" AND score < $maxScore")
            }
            query.append(" ORDER BY score")
            // The penalty is added to the ordering only when its column was selected, since
            // otherwise the alias would not exist.
            if (hasPenalty) {
                query.append(" + penalty")
            }
            limit?.let {
                query.append(" LIMIT $limit")
            }

            val queryText = query.toString()

            val bench = System.currentTimeMillis()

            AppLogger.d("Query: $queryText")

            var data: MutableList<Data> = ArrayList()

            try {
                // use closes the cursor even if mapping a row throws. Column positions are
                // resolved once, on the first row, and reused for every later row.
                proxy.database().query(queryText, null).use { cursor ->
                    AppLogger.d("Query results: ${cursor.count}")
                    if (cursor.moveToFirst()) {
                        val columns = readColumns(cursor)

                        do {
                            val element = toData(cursor, columns)
                            data.add(element)
                        } while (cursor.moveToNext())
                    }
                }
            } catch (e: Exception) {
                // A failed query or row mapping is reported rather than thrown, and the rows read
                // before the failure are still returned.
                mochaEventsSdk().trackError(MochaSdkException("Exception in FtsSearcher::queryData: ${e.message}", e))
            }

            if (limit != null && data.size > limit) {
                data = data.subList(0, limit)
            }

            val time = System.currentTimeMillis() - bench
            AppLogger.d("Query took ${time}ms")
            data.forEach {
                AppLogger.d("$it/${score(it)}")
            }

            return data
        }

        val iterator = SpellfixSuggestionIterator(proxy, queryTable.table, terms)

        // Try the spell-fixed variants of the terms until one of them yields results
        val result = ArrayList<Data>()
        // If no variant returns any rows, the result is an empty list.
        while (result.isEmpty() && iterator.hasNext()) {
            val next = iterator.next()
            result.addAll(search(next))
        }

        return result
    }

    abstract fun readColumns(cursor: Cursor): Columns
    abstract fun toData(cursor: Cursor, columns: Columns): Data
    abstract fun score(data: Data): Double
}
