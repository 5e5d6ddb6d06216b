package app.util

import io.reactivex.Scheduler

/**
 * Both methods return an RxJava Scheduler, for use with subscribeOn or observeOn.
 */
interface ComponentProvider {

    fun getComponent(): Scheduler

    fun getSession(): Scheduler

    /** The background scheduler (getSession()), under the name the presenters and services call. */
    fun io(): Scheduler = getSession()

    /** The main-thread scheduler (getComponent()), under the name the presenters call. */
    fun ui(): Scheduler = getComponent()

    /** The main-thread scheduler (getComponent()), under the name the services call. */
    fun main(): Scheduler = getComponent()
}
