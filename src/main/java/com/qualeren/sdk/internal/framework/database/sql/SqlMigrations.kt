package com.qualeren.sdk.internal.framework.database.sql

/**
 * Writes the statements that create a table's search structures with what the platform SQLite has
 * (FTS3/FTS4 and fts4aux; no FTS5): the FTS4 index `<name>_fts` holding a copy of the indexed
 * columns (docid = the content row's rowid), the three triggers that keep it in step with the
 * content table, the term list `<name>_vocab` (a view over the fts4aux table `<name>_fts_terms`
 * with fts5vocab's 'row' columns term, doc, cnt), and the spelling-suggestion tables
 * `<name>_spellfix` and `<name>_spellfix_vocab`. The spellfix1 extension cannot be loaded on the
 * platform SQLite, so these two are plain tables with spellfix1's columns.
 */
class SqlMigrations {

    fun createStatements(table: FtsTable): List<String> {
        val name = table.name
        val columns = table.columns.joinToString(", ")
        val newValues = table.columns.joinToString(", ") { "new.$it" }
        val deleteOld = "DELETE FROM ${name}_fts WHERE docid = old.rowid;"
        val insertNew = "INSERT INTO ${name}_fts(docid, $columns) VALUES (new.rowid, $newValues);"
        return listOf(
            "CREATE VIRTUAL TABLE IF NOT EXISTS ${name}_fts USING fts4($columns, tokenize=${table.stemmer})",
            "CREATE TRIGGER IF NOT EXISTS ${name}_fts_ai AFTER INSERT ON $name BEGIN $insertNew END",
            "CREATE TRIGGER IF NOT EXISTS ${name}_fts_ad AFTER DELETE ON $name BEGIN $deleteOld END",
            "CREATE TRIGGER IF NOT EXISTS ${name}_fts_au AFTER UPDATE ON $name BEGIN $deleteOld $insertNew END",
            "CREATE VIRTUAL TABLE IF NOT EXISTS ${name}_fts_terms USING fts4aux(${name}_fts)",
            "CREATE VIEW IF NOT EXISTS ${name}_vocab AS SELECT term, documents AS doc, occurrences AS cnt FROM ${name}_fts_terms WHERE col = '*'",
            "CREATE TABLE IF NOT EXISTS ${name}_spellfix (word TEXT, rank INTEGER, distance INTEGER, langid INTEGER, score INTEGER, matchlen INTEGER, top INTEGER, scope INTEGER, srchcnt INTEGER, soundslike TEXT, command TEXT)",
            "CREATE TABLE IF NOT EXISTS ${name}_spellfix_vocab (id INTEGER PRIMARY KEY, rank INTEGER, langid INTEGER, word TEXT, k1 TEXT, k2 TEXT)",
        )
    }

    fun generate(table: FtsTable): List<String> = createStatements(table)
}
