package app.util

import io.reactivex.Scheduler

/** The background scheduler (getSession()), in the property form the presenters read. */
val ComponentProvider.session: Scheduler get() = getSession()

/** The main-thread scheduler (getComponent()), in the property form the presenters read. */
val ComponentProvider.component: Scheduler get() = getComponent()
