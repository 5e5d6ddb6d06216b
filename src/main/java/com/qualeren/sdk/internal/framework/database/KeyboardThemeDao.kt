/*
 * Declares keyboard theme storage: bulk insert and update, offset paging, counting, lookup and
 * deletion by uid, and clearing.
 */
package com.qualeren.sdk.internal.framework.database

internal interface KeyboardThemeDao {

    fun insertAll(themes: ArrayList<KeyboardThemeEntity>)

    fun updateAll(themes: ArrayList<KeyboardThemeEntity>)

    fun findPage(offset: Int): ArrayList<KeyboardThemeEntity>

    fun count(): Int


    fun deleteByUids(uids: List<String>)

    fun findByUid(uid: String): KeyboardThemeEntity?

    fun clear()
}
