package app.di2

import app.util.ComponentProvider

class DispatcherProvider: ComponentProvider {

    /**
     * Both getters are evaluated again on every access; nothing is cached here.
     */
    override val component: io.reactivex.Scheduler
        get() = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
    override val session: io.reactivex.Scheduler
        get() = io.reactivex.schedulers.Schedulers.io()
}
