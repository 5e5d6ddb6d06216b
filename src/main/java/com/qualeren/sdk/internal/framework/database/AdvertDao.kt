package com.qualeren.sdk.internal.framework.database

/**
 * The list parameters require ArrayList, so read-only lists must be copied before passing.
 */
internal interface AdvertDao {

    fun insertAll(triggers: ArrayList<AdvertEntity>)

    fun deleteByUids(uids: List<String>)

    fun updateAll(triggers: ArrayList<AdvertEntity>)

    fun clear()

    fun count(): Int

    fun findExcluding(uid: String, existing: ArrayList<String>): ArrayList<AdvertEntity>

    /** The adverts among [ids] valid at [now] (the impl's findExcluding: validFrom <= now <= validTo). */
    fun getActiveAdverts(now: String, ids: ArrayList<String>): List<AdvertEntity> = findExcluding(now, ids)
}
