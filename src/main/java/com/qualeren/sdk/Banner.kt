/*
 * Holds one banner; every field, including the Long createdAt, is required.
 */
package com.qualeren.sdk

import androidx.annotation.Keep

@Keep
data class Banner(
    val id: String,
    val createdAt: Long,
    val name: String,
    val imageUrl: String,
    val link: String
)
