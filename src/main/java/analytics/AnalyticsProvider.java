package analytics;

import android.content.Context;
import android.os.Handler;

import app.util.ToastPresenter;

/**
 * Creates a [ToastPresenter] from its providers, in constructor order; each call builds a new one.
 */
public final class AnalyticsProvider implements dagger.internal.Factory<ToastPresenter> {
    public final javax.inject.Provider contextProvider;
    public final javax.inject.Provider handlerProvider;

    public AnalyticsProvider(javax.inject.Provider contextProvider, javax.inject.Provider handlerProvider) {
        this.contextProvider = contextProvider;
        this.handlerProvider = handlerProvider;
    }

    public static AnalyticsProvider create(javax.inject.Provider contextProvider, javax.inject.Provider handlerProvider) {
        return new AnalyticsProvider(contextProvider, handlerProvider);
    }

    @Override
    public final ToastPresenter get() {
        return new ToastPresenter((Context) contextProvider.get(), (Handler) handlerProvider.get());
    }
}
