package injection

import com.qualeren.sdk.sync.di.SyncComponent
import di.modules.AppComponents

/** The sync graph MochaSdk.start built; the sync tasks read their dependencies from it. */
internal val sync: SyncComponent
    get() = AppComponents.sync as SyncComponent
