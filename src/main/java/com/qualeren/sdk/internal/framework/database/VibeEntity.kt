package com.qualeren.sdk.internal.framework.database

import com.qualeren.sdk.Vibe
import java.lang.reflect.ParameterizedType
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class VibeEntity(
    @JvmField val id: Int,

    @JvmField val uid: String,

    @JvmField val type: String,

    @JvmField val timestamp: Long,

    @JvmField val name: String?,

    @JvmField val description: String?,

    @JvmField val displayOrder: Int,

    @JvmField val enabled: Boolean?,

    @JvmField val creativesJson: String?,

    @JvmField val imageUrl: String?
) {

    /**
     * A new row (id 0) in the names of the vibes table's columns, as VibeSync builds it: thumbnail
     * is the column `description` is bound to, rank `displayOrder`'s, featured `enabled`'s,
     * creatives `creativesJson`'s and keywords `imageUrl`'s (see VibeInsertAdapter).
     */
    constructor(
        vibeId: String,
        vibeType: String,
        createdAt: Long,
        vibeName: String?,
        thumbnail: String?,
        rank: Int,
        featured: Boolean?,
        creatives: String?,
        keywords: String?,
    ) : this(0, vibeId, vibeType, createdAt, vibeName, thumbnail, rank, featured, creatives, keywords)

    /**
     * creatives stay null when creativesJson is null. Malformed JSON makes Moshi throw instead.
     * 0.0 fills the slot before displayOrder.
     */
    fun toVibe(moshi: Moshi): Vibe =
        Vibe(
            uid,
            Vibe.Type.fromString(type),
            timestamp,
            name,
            description,
            enabled,
            creativesJson?.let { moshi.adapter<List<Vibe.Creative>>(creativeListType).fromJson(it) },
            0.0,
            displayOrder
        )

    /**
     * Holds the shared List<Vibe.Creative> type for the Moshi adapter, built once.
     */
    companion object {
        @Deprecated("")
        @JvmField val creativeListType: ParameterizedType =
            Types.newParameterizedType(List::class.java, Vibe.Creative::class.java)
    }
}
