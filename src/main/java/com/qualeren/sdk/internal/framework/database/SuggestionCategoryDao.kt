package com.qualeren.sdk.internal.framework.database

/**
 * getAll returns every stored category, with no limit or filter.
 */
interface SuggestionCategoryDao {

    fun getAll(): ArrayList<SuggestionCategoryEntity>

    fun insertAll(categories: ArrayList<SuggestionCategoryEntity>)

    fun clear()

    fun count(): Int
}
