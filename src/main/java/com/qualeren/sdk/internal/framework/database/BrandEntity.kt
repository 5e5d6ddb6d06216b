package com.qualeren.sdk.internal.framework.database

import org.threeten.bp.LocalDateTime

/**
 * This is a plain class, so equality is by reference. Compare uid to detect duplicates.
 */
internal class BrandEntity(
    val id: Int,

    val uid: String,

    val externalId: String,

    val title: String?,

    val description: String?,

    val rootDomain: String?,

    val createdAt: LocalDateTime?,

    val updatedAt: LocalDateTime?,

    val logoUrl: String?,

    val iconUrl: String?,

    val rank: Int?,

    val score: Int?,

    val hashtags: String?
)
