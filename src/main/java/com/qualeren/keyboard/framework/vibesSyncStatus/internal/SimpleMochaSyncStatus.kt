package com.qualeren.keyboard.framework.vibesSyncStatus.internal

/** The name MochaSdkInitializer casts the sync strategies to (their observer is registered there). */
typealias SimpleMochaSyncStatus = app.sync.SyncWaiter
