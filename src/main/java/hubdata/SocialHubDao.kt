package hubdata

import com.qualeren.keyboard.miviLor.internal.data.MiviLorEntity

/** The social-hub feed cache's table (`items` of MiviLorDatabase). */
interface SocialHubDao {
    /** Every cached item, in the order the feed served them. */
    fun getAll(): List<MiviLorEntity>

    /** Replaces the cached feed with these items, in one transaction. */
    fun replaceAll(items: List<MiviLorEntity>)
}
