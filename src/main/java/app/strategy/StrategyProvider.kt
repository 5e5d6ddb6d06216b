package app.strategy

import app.sync.SyncWaiter

/**
 * Exposes two SyncWaiter instances, first and second, for callers to choose between.
 */
interface StrategyProvider {
    val firstStrategy: SyncWaiter
    val secondStrategy: SyncWaiter
}
