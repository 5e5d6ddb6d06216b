/*
 * Returns whatever DateTime AppComponent.getNow() gives on each get(), so nothing is cached here;
 * Dagger's check rejects a null value with NullPointerException.
 */
package providers;

import app.keyboard.setup.AppComponent;

import org.joda.time.DateTime;

public final class DateTimeProvider implements javax.inject.Provider {
    public final AppComponent source;

    public DateTimeProvider(final AppComponent source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        final DateTime now = this.source.getNow();
        dagger.internal.Preconditions.checkNotNullFromComponent(now);
        return now;
    }
}
