package app.plugins

import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins

/** The app's handler for errors RxJava cannot deliver to a subscriber. */
object ErrorPlugins {
    var errorHandler: Consumer<in Throwable>?
        get() = RxJavaPlugins.getErrorHandler()
        set(value) = RxJavaPlugins.setErrorHandler(value)
}
