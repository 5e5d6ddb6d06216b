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
)
