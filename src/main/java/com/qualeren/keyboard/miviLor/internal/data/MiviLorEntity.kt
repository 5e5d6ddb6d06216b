package com.qualeren.keyboard.miviLor.internal.data

/**
 * One cached social-hub feed item: a row of the `items` table (MiviLorDatabase). The YouTube
 * thumbnails are stored as their urls joined by newlines.
 */
data class MiviLorEntity(
    val rowid: Long = 0,
    val type: String,
    val created: String,
    val text: String?,
    val imageUrl: String?,
    val url: String,
    val youtubeId: String?,
    val youtubeTitle: String?,
    val youtubeThumbnails: String?,
)
