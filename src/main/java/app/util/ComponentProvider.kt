package app.util

import io.reactivex.Scheduler

/**
 * Both methods return an RxJava Scheduler, for use with subscribeOn or observeOn.
 */
interface ComponentProvider {

    fun getComponent(): Scheduler

    fun getSession(): Scheduler
}
