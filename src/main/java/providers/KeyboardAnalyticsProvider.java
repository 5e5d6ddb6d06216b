/*
 * Exposes the AnalyticsTracker returned by KeyboardComponent.getKeyboardAnalytics() as a
 * javax.inject.Provider; every get() calls the component again, and a null result throws
 * NullPointerException through Dagger's check.
 */
package providers;

import analytics.AnalyticsTracker;

import app.keyboard.ui2.KeyboardComponent;

public final class KeyboardAnalyticsProvider implements javax.inject.Provider {
    public final KeyboardComponent source;

    public KeyboardAnalyticsProvider(final KeyboardComponent source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        final AnalyticsTracker keyboardAnalytics = this.source.getKeyboardAnalytics();
        dagger.internal.Preconditions.checkNotNullFromComponent(keyboardAnalytics);
        return keyboardAnalytics;
    }
}
