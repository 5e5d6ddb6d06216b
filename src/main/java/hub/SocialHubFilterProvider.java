package hub;

import app.mivilor.FilterAdapter;
import app.mivilor.MiviLorStyles;

/**
 * Creates the filter row's binding adapters from the social hub's styles; each call builds new ones.
 */
public final class SocialHubFilterProvider implements dagger.internal.Factory<FilterAdapter.SocialFilterBindingAdapters> {
    public final javax.inject.Provider stylesProvider;

    public SocialHubFilterProvider(javax.inject.Provider stylesProvider) {
        this.stylesProvider = stylesProvider;
    }

    @Override
    public final FilterAdapter.SocialFilterBindingAdapters get() {
        return new FilterAdapter.SocialFilterBindingAdapters((MiviLorStyles) stylesProvider.get());
    }
}
