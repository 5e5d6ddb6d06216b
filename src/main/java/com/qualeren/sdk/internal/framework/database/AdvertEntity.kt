package com.qualeren.sdk.internal.framework.database

import org.threeten.bp.LocalDateTime

/**
 * One row of the adverts table. The fields are plain JVM fields because RoomAdvertDao binds and
 * reads them directly.
 */
class AdvertEntity(
    @JvmField val id: Int = 0,
    @JvmField val uid: String,
    @JvmField val externalId: String,
    @JvmField val title: String?,
    @JvmField val description: String?,
    @JvmField val price: String?,
    @JvmField val validFrom: LocalDateTime?,
    @JvmField val validTo: LocalDateTime?,
    @JvmField val rootDomain: String?,
    @JvmField val image: String?,
    @JvmField val imageWidth: Int?,
    @JvmField val imageHeight: Int?,
    @JvmField val link: String?,
)
