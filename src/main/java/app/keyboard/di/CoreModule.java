/*
 * Holds app-level bindings drawn from an AppComponent: a cached coroutine dispatcher, a cached
 * vibes database whose context is read from the host only when needed, and a factory method for
 * VibeRepo.
 */
package app.keyboard.di;

import android.content.Context;

import com.qualeren.keyboard.framework.vibes.internal.db.VibesDB;

import app.keyboard.setup.AppComponent;

import kotlinx.coroutines.CoroutineDispatcher;

import app.di3.DispatcherProvider;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import fragments.FragmentTransactions;

import vibes.VibeRepo;

public final class CoreModule {
    public final AppComponent host;
    public Provider<CoroutineDispatcher> configProvider;
    public Provider<VibesDB> vibesDbProvider;

    public CoreModule(AppComponent provider) {
        this.host = provider;
        this.configProvider = DoubleCheck.provider(DispatcherProvider.DispatcherHolder.INSTANCE);
        ContextProvider stickerFactory = new ContextProvider(provider);
        // The database opens only on the first get(). VibesDbFactory requires this class's own
        // ContextProvider type.
        this.vibesDbProvider = DoubleCheck.provider(new VibesDbFactory(stickerFactory));
    }

    /**
     * Builds a new VibeRepo on every call, unlike the cached providers. The host's context passes
     * through checkNotNull first.
     */
    public final VibeRepo createHelper() {
        Context themePresenter = this.host.getContext();
        FragmentTransactions.checkNotNull(themePresenter);
        return new VibeRepo(themePresenter);
    }

    public static final class ContextProvider implements Provider {
        public final AppComponent component;

        public ContextProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public final Object get() {
            Context context = this.component.getContext();
            FragmentTransactions.checkNotNull(context);
            return context;
        }
    }
}
