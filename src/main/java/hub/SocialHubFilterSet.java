package hub;

import app.mivilor.FilterAdapter;

/**
 * Creates the filter row's data-binding component around its binding adapters; each call builds a
 * new one.
 */
public final class SocialHubFilterSet implements dagger.internal.Factory<FilterAdapter.FilterBindingComponent> {
    public final javax.inject.Provider bindingAdaptersProvider;

    public SocialHubFilterSet(javax.inject.Provider bindingAdaptersProvider) {
        this.bindingAdaptersProvider = bindingAdaptersProvider;
    }

    @Override
    public final FilterAdapter.FilterBindingComponent get() {
        return new FilterAdapter.FilterBindingComponent(
                (FilterAdapter.SocialFilterBindingAdapters) bindingAdaptersProvider.get());
    }
}
