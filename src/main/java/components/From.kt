package components

import com.qualeren.sdk.sync.di.SyncBindings
import di.modules.AppComponents

/** Where the sync tasks and workers get their injector from: the SyncComponent MochaSdk.start built. */
internal object From {
    val sync: SyncBindings get() = AppComponents.sync as SyncBindings
}
