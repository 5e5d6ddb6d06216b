package com.qualeren.sdk.internal.framework.database

import com.qualeren.sdk.Vibe
import java.lang.reflect.ParameterizedType
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class VibeEntity(
    val id: Int,

    val uid: String,

    val type: String,

    val timestamp: Long,

    val name: String?,

    val description: String?,

    val displayOrder: Int,

    val enabled: Boolean?,

    val creativesJson: String?,

    val imageUrl: String?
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
        val creativeListType: ParameterizedType =
            Types.newParameterizedType(List::class.java, Vibe.Creative::class.java)
    }
}
