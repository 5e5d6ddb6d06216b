package contentsync

import app.keyboard.setup.AppComponent
import di.modules.AppComponents

/** The components the content sync works with, kept in SyncState.syncStatus by AppInitializer. */
class SyncStatus(val components: AppComponents, val appComponent: AppComponent)

typealias SyncStatusInfo = SyncStatus
