package providers;

import app.keyboard.setup.AppComponent;

import app.util.NetworkInterceptor;

public final class PreferencesProvider implements ml.a_2 {
    public final AppComponent source;

    public PreferencesProvider(final AppComponent source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        // Despite the class name, this supplies the coroutine scope, typed as NetworkInterceptor,
        // on every call.
        final NetworkInterceptor coroutineScope = this.source.getCoroutineScope();
        a0.g_2.o(coroutineScope);
        return coroutineScope;
    }
}
