package di.modules;

import a0.g_2;

import android.content.Context;

import app.keyboard.setup.AppComponent;

/**
 * The single provider field yields ThemesModel, built by ScopedProvider index 0 from the context
 * that host supplies.
 */
public final class ContextModule {
    public ml.a_2<ThemesModel> provider;

    public ContextModule(AppComponent host) {
        ml.a_2<Context> provider = new ContextProvider(host);

        this.provider = ok.b_2.b(new ScopedProvider(provider, 0));
    }

    public static final class ContextProvider implements ml.a_2<Context> {
        public final AppComponent host;

        public ContextProvider(AppComponent host) {
            this.host = host;
        }

        @Override
        public Context get() {
            Context appContext = host.getContext();
            g_2.o(appContext);
            return appContext;
        }
    }
}
