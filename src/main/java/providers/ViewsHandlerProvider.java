/*
 * Exposes the KeyboardViews returned by KeyboardComponent.getViewsHandler() as a
 * javax.inject.Provider; each get() asks the component again, and a null return throws
 * NullPointerException through Dagger's check.
 */
package providers;

import app.keyboard.ui2.KeyboardComponent;
import app.keyboard.ui2.KeyboardViews;

public final class ViewsHandlerProvider implements javax.inject.Provider {
    public final KeyboardComponent source;

    public ViewsHandlerProvider(final KeyboardComponent source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        final KeyboardViews viewsHandler = this.source.getViewsHandler();
        dagger.internal.Preconditions.checkNotNullFromComponent(viewsHandler);
        return viewsHandler;
    }
}
