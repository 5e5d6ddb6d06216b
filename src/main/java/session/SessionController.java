/*
 * Dagger factory over two untyped providers: get() asks each for a value, casts them to Context
 * and Handler and passes both to the ToastPresenter constructor, while create() only forwards to
 * the constructor.
 */
package session;

import android.content.Context;
import android.os.Handler;

import app.util.ToastPresenter;

/**
 * Creates the keyboard's [ToastPresenter] from the context and main-thread handler providers; each
 * call builds a new one.
 */
public final class SessionController implements dagger.internal.Factory<ToastPresenter> {
    public final javax.inject.Provider contextProvider;
    public final javax.inject.Provider handlerProvider;

    public SessionController(javax.inject.Provider contextProvider, javax.inject.Provider handlerProvider) {
        this.contextProvider = contextProvider;
        this.handlerProvider = handlerProvider;
    }

    public static SessionController create(javax.inject.Provider contextProvider, javax.inject.Provider handlerProvider) {
        return new SessionController(contextProvider, handlerProvider);
    }

    @Override
    public final ToastPresenter get() {
        // Both providers are queried on every call, and a value of another type fails here with
        // ClassCastException.
        return new ToastPresenter((Context) contextProvider.get(), (Handler) handlerProvider.get());
    }
}
