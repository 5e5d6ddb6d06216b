/*
 * Holds one flag, enabled, which init sets to true for every instance.
 */
package com.qualeren.sdk.sync

internal class SyncFlags {
    val enabled: Boolean

    init {
        enabled = true
    }
}
