package providers;

import app.keyboard.setup.AppComponent;

import http.HttpClient;

public final class SessionProvider implements ml.a_2 {
    public final AppComponent source;

    public SessionProvider(final AppComponent source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        // Despite the class name, this supplies the component's network client, fetched again on
        // each call.
        final HttpClient networkClient = this.source.getNetworkClient();
        a0.g_2.o(networkClient);
        return networkClient;
    }
}
