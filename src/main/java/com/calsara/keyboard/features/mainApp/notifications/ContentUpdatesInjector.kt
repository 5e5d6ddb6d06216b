package com.calsara.keyboard.features.mainApp.notifications

import app.di2.AppDependencies
import contentsync.SyncState
import notification.NotificationSender

/**
 * Fills the new-content worker's @Inject members from the app component MochaSdkInitializer built
 * (AppDependencies.component): its context, the notification sender, the activation checks and the
 * theme store. The worker's dataSource is not read by it and is left unset.
 */
object ContentUpdatesInjector {
    fun inject(worker: ContentUpdatesWorker) {
        val app = AppDependencies.component
        worker.context = app.getContext()
        worker.notificationSender = NotificationSender(app.getContext())
        worker.activationExtensions = app.getAccountManager()
        worker.keyboardThemesRepo = app.themeManagerProvider.get()
    }
}

/** The worker's injector, as doWork asks the sync state for it. */
val SyncState.component: ContentUpdatesInjector get() = ContentUpdatesInjector
