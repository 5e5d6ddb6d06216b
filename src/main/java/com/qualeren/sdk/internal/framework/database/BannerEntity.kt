/*
 * Holds a stored banner's raw JSON with its uid and an id defaulting to 0, and turns that JSON
 * into a public Banner on demand through a Moshi adapter for ApiBanner.
 */
package com.qualeren.sdk.internal.framework.database

import com.qualeren.sdk.Banner
import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.internal.framework.api.response.ApiBanner

data class BannerEntity(
    @JvmField val id: Int = 0,
    @JvmField val uid: String,
    @JvmField val json: String,
) {
    /**
     * Returns null when Moshi parses the JSON to null; throws MochaSdkException naming the first
     * missing field among uid, name, imageUrl and link; a missing createdAt becomes the current
     * time. The Banner's id comes from the JSON uid, not this row's id.
     */
    fun toBanner(moshi: com.squareup.moshi.Moshi): Banner? = moshi.adapter(ApiBanner::class.java).fromJson(json)?.let {
        Banner(
            id = it.uid ?: throw MochaSdkException("ApiBanner Missing: uid"),
            createdAt = it.createdAt ?: System.currentTimeMillis(),
            name = it.name ?: throw MochaSdkException("ApiBanner Missing: name"),
            imageUrl = it.imageUrl ?: throw MochaSdkException("ApiBanner Missing: imageUrl"),
            link = it.link ?: throw MochaSdkException("ApiBanner Missing: link"),
        )
    }
}
