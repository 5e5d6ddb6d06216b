package com.qualeren.sdk

import androidx.annotation.Keep

/** Sync data details for a particular sync operation or list. */
@Keep
data class SyncData(
    /** Sync timestamp. */
    val synced: Long,
    /** Number of synced items. */
    val items: Int,
    /** Value indicating if the sync is fully complete, or only partially done. */
    val isFullySynced: Boolean,
)
