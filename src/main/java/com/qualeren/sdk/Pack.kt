package com.qualeren.sdk

import androidx.annotation.Keep

/**
 * A group of vibes (or a GIF category) shown under one [name].
 */
@Keep
data class Pack(
    val id: String,
    val createdAt: Long,
    val updatedAt: Long,
    val thumbnail: String?,
    val name: String,
) {
    /** Position of the pack among its type's packs: the number after '#' in [id] ("summer!!#3" is 3). */
    val index: Int get() = id.substringAfter('#', "").toIntOrNull() ?: 0
}
