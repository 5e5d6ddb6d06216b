package com.qualeren.sdk.internal.framework.database.sql

/**
 * Writes the statements that create a table's search structures: the external-content FTS5 index
 * `<name>_fts`, the three triggers that keep it in step with the content table, the term list
 * `<name>_vocab` (fts5vocab, one row per term with its count), and the spelling-suggestion tables
 * `<name>_spellfix` and `<name>_spellfix_vocab`. The spellfix1 extension cannot be loaded on the
 * platform SQLite, so these two are plain tables with spellfix1's columns.
 */
class SqlMigrations {

    fun createStatements(table: FtsTable): List<String> {
        val name = table.name
        val columns = table.columns.joinToString(", ")
        val newValues = table.columns.joinToString(", ") { "new.$it" }
        val oldValues = table.columns.joinToString(", ") { "old.$it" }
        val deleteOld = "INSERT INTO ${name}_fts(${name}_fts, rowid, $columns) VALUES('delete', old.rowid, $oldValues);"
        val insertNew = "INSERT INTO ${name}_fts(rowid, $columns) VALUES (new.rowid, $newValues);"
        return listOf(
            "CREATE VIRTUAL TABLE IF NOT EXISTS ${name}_fts USING fts5($columns, content='$name', content_rowid='rowid', tokenize='${table.stemmer}')",
            "CREATE TRIGGER IF NOT EXISTS ${name}_fts_ai AFTER INSERT ON $name BEGIN $insertNew END",
            "CREATE TRIGGER IF NOT EXISTS ${name}_fts_ad AFTER DELETE ON $name BEGIN $deleteOld END",
            "CREATE TRIGGER IF NOT EXISTS ${name}_fts_au AFTER UPDATE ON $name BEGIN $deleteOld $insertNew END",
            "CREATE VIRTUAL TABLE IF NOT EXISTS ${name}_vocab USING fts5vocab('${name}_fts', 'row')",
            "CREATE TABLE IF NOT EXISTS ${name}_spellfix (word TEXT, rank INTEGER, distance INTEGER, langid INTEGER, score INTEGER, matchlen INTEGER, top INTEGER, scope INTEGER, srchcnt INTEGER, soundslike TEXT, command TEXT)",
            "CREATE TABLE IF NOT EXISTS ${name}_spellfix_vocab (id INTEGER PRIMARY KEY, rank INTEGER, langid INTEGER, word TEXT, k1 TEXT, k2 TEXT)",
        )
    }

    fun generate(table: FtsTable): List<String> = createStatements(table)
}
