/*
 * Sealed: implementations, like CancelledSyncEvent, must share this module and package.
 */
package com.qualeren.sdk.sync

sealed interface EventFactory
