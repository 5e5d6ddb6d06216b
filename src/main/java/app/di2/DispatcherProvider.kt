/*
 * Supplies RxJava schedulers: getComponent returns the Android main-thread scheduler, and
 * getSession returns the shared IO scheduler.
 */
package app.di2

import app.util.ComponentProvider

class DispatcherProvider: ComponentProvider {

    override fun getComponent(): io.reactivex.Scheduler =
        io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
    override fun getSession(): io.reactivex.Scheduler =
        io.reactivex.schedulers.Schedulers.io()
}
