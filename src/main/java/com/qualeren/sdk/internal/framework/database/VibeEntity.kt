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
