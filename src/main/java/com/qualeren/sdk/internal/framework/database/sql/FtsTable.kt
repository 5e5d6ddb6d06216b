package com.qualeren.sdk.internal.framework.database.sql

/**
 * A full-text index over [columns] of the content table [name], tokenized by [stemmer] (an FTS4
 * tokenizer name).
 */
data class FtsTable(
    val name: String,
    val stemmer: String,
    val columns: Array<String>,
)
