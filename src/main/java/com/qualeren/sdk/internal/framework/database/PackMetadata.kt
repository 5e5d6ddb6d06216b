/*
 * Creation and update times returned by VibeDao's metadata queries.
 */
package com.qualeren.sdk.internal.framework.database

data class PackMetadata(
    val createdAt: Long,
    val updatedAt: Long
)
