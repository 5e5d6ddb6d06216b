package providers;

import analytics.AnalyticsBackend;

import app.keyboard.setup.AppComponent;

public final class ModelProvider implements ml.a_2 {
    public final AppComponent source;

    public ModelProvider(final AppComponent source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        // Despite the class name, this supplies the component's logger, asked for again on every
        // call.
        final AnalyticsBackend logger = this.source.getLogger();
        a0.g_2.o(logger);
        return logger;
    }
}
