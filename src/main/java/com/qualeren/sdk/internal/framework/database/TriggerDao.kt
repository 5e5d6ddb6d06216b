package com.qualeren.sdk.internal.framework.database

/**
 * The list parameters require ArrayList, so read-only lists must be copied before passing.
 */
internal interface TriggerDao {

    fun insertAll(triggers: ArrayList<TriggerEntity>)

    fun deleteByUids(uids: List<String>)

    fun updateAll(triggers: ArrayList<TriggerEntity>)

    fun clear()

    fun count(): Int

    fun findExcluding(uid: String, existing: ArrayList<String>): ArrayList<TriggerEntity>
}
