/*
 * Moshi model with a nullable uid, array of words and diffOperation, the first and last coming
 * from DiffableItem.
 */
package com.qualeren.sdk.sync.api

import com.qualeren.sdk.internal.framework.api.response.DiffableItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiFilterWords(
    @Json(name = "uid") override val uid: String?,
    @Json(name = "words") val words: Array<String>?,
    @Json(name = "diffOperation") override val diffOperation: String?
) : DiffableItem {
}
