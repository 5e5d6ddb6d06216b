package providers;

import android.os.Handler;

import app.keyboard.setup.AppComponent;

public final class HandlerProvider implements ml.a_2 {
    public final AppComponent source;

    public HandlerProvider(final AppComponent source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        // Nothing is cached; each call asks the app component for its handler again.
        final Handler handler = this.source.getHandler();
        a0.g_2.o(handler);
        return handler;
    }
}
