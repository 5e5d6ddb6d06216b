package providers;

import app.keyboard.setup.AppComponent;

import di.providers.ActiveItemStyles;

public final class HistoryProvider implements ml.a_2 {
    public final AppComponent source;

    public HistoryProvider(final AppComponent source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        // Despite the class name, this supplies the component's general storage, asked for again
        // on every call.
        final ActiveItemStyles generalStorage = this.source.getGeneralStorage();
        a0.g_2.o(generalStorage);
        return generalStorage;
    }
}
