/*
 * Holds one quick link as decoded from JSON, with every field nullable, and turns it into the
 * SDK's QuickLink. The link is built by the given factory and the thumbnail is passed through
 * applyDpr.
 */
package com.qualeren.sdk.sync.api

import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.QuickLink
import com.qualeren.sdk.internal.applyDpr
import com.qualeren.sdk.internal.framework.links.MochaLinkFactory
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class ApiQuickLink(
    @Json(name = "uid") val uid: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "link") val link: String?,
    @Json(name = "thumbnail") val thumbnail: String?,
    @Json(name = "androidPackageName") val androidPackageName: String?,
    @Json(name = "fallbackUrl") val fallbackUrl: String?,
    @Json(name = "m") val value: Double?,
    @Json(name = "diffOperation") val diffOperation: String?
) {
    fun toQuickLink(
        linkFactory: MochaLinkFactory,
    ): QuickLink {
        return QuickLink(
            uid = uid ?: throw MochaSdkException("No uid specified for quick link"),
            title = title,
            link = linkFactory.createLink(link),
            thumbnail = applyDpr(thumbnail),
            androidPackageName = androidPackageName,
            fallbackUrl = fallbackUrl
        )
    }
}
