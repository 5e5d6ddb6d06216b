package com.qualeren.sdk.internal.framework.database

import java.util.ArrayList

/**
 * Items are passed as untyped ArrayList<*>, so each implementation casts to its own element type.
 */
internal interface FilterWordDao {
    fun insert(items: ArrayList<*>)
    fun remove(keys: List<String>)
    fun removeByKey(key: String): Int
    fun clear()
    fun count(): Int

    /** Rows holding this word (the impl's removeByKey runs "SELECT COUNT() FROM filter_words WHERE name = ?"). */
    fun count(word: String): Int = removeByKey(word)
}
