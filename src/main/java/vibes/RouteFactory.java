/*
 * Creates a VibesScreenView on each get from a context, keyboard views, a handler, animations and
 * drawables. The handler comes from BrowserFactory, which builds a new one on every call, so no
 * two views share a handler. Animations come from the shared app.keyboard.ui.ProviderFactory
 * holder rather than from a constructor argument.
 */
package vibes;

import android.content.Context;

import app.keyboard.ui2.KeyboardViews;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RouteFactory implements Factory<VibesScreenView> {
    public final Provider<Context> contextProvider;

    public final Provider<KeyboardViews> keyboardViewsProvider;

    public final Provider<VibesScreenViewHandler> viewsHandlerProvider;

    public final Provider<app.keyboard.ui.AnimationsKt> animationsProvider;

    public final Provider<app.keyboard.ui.KeyboardDrawables> drawablesProvider;

    public RouteFactory(Provider contextProvider, Provider keyboardViewsProvider, BrowserFactory viewsHandlerProvider, Provider drawablesProvider) {
        app.keyboard.ui.ProviderFactory animationsProvider = app.keyboard.ui.ProviderFactory.Holder.INSTANCE;
        this.contextProvider = contextProvider;
        this.keyboardViewsProvider = keyboardViewsProvider;
        this.viewsHandlerProvider = viewsHandlerProvider;
        this.animationsProvider = animationsProvider;
        this.drawablesProvider = drawablesProvider;
    }

    @Override
    public final VibesScreenView get() {
        return new VibesScreenView(contextProvider.get(), keyboardViewsProvider.get(), viewsHandlerProvider.get(), animationsProvider.get(), drawablesProvider.get());
    }
}
