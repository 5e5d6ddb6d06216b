package providers;

import app.keyboard.setup.AppComponent;

import org.joda.time.DateTime;

public final class DateTimeProvider implements ml.a_2 {
    public final AppComponent source;

    public DateTimeProvider(final AppComponent source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        // Nothing is cached: each get asks the component for getNow again.
        final DateTime now = this.source.getNow();
        a0.g_2.o(now);
        return now;
    }
}
