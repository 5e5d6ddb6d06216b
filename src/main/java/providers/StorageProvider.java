package providers;

import app.di2.DispatcherProvider;

import app.keyboard.setup.AppComponent;

public final class StorageProvider implements ml.a_2 {
    public final AppComponent source;

    public StorageProvider(final AppComponent source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        // Despite the class name, this supplies the vibes repository, typed as DispatcherProvider,
        // on every call.
        final DispatcherProvider vibesRepository = this.source.getVibesRepository();
        a0.g_2.o(vibesRepository);
        return vibesRepository;
    }
}
