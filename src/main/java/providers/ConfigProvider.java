/*
 * Exposes the LinkOpener from AppComponent.getDispatcher() as a javax.inject.Provider and asks the
 * component again on every get(); a null result makes Dagger's check throw NullPointerException.
 */
package providers;

import app.keyboard.setup.AppComponent;

import app.util.LinkOpener;

public final class ConfigProvider implements javax.inject.Provider {
    public final AppComponent source;

    public ConfigProvider(final AppComponent source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        final LinkOpener dispatcher = this.source.getDispatcher();
        dagger.internal.Preconditions.checkNotNullFromComponent(dispatcher);
        return dispatcher;
    }
}
