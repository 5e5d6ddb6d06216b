package com.qualeren.sdk.internal.framework.database

import java.util.ArrayList

/**
 * Items are passed as untyped ArrayList<*>, so each implementation casts to its own element type.
 */
internal interface TriggerDao {
    fun save(items: ArrayList<*>)
    fun delete(uids: List<String>)
    fun replace(items: ArrayList<*>)
    fun clear()
    fun count(): Int
    fun load(tableName: String): ArrayList<*>

    /** The triggers running at [now] (the impl's load: start_time <= now <= end_time). */
    fun getActiveTriggers(now: String): List<TriggerEntity> = load(now).map { it as TriggerEntity }
}
