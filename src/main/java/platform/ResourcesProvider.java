/*
 * Supplies the Resources of whatever Context the provider gives. get asks the provider again on
 * every call.
 */
package platform;

import android.content.Context;
import android.content.res.Resources;

/**
 * Provides the context's [Resources], read afresh on every call.
 */
public final class ResourcesProvider implements dagger.internal.Factory<Resources> {
    public final javax.inject.Provider contextProvider;

    public ResourcesProvider(javax.inject.Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    /**
     * Static factory, equivalent to the constructor.
     */
    public static ResourcesProvider create(javax.inject.Provider contextProvider) {
        return new ResourcesProvider(contextProvider);
    }

    @Override
    public final Resources get() {
        return ((Context) contextProvider.get()).getResources();
    }
}
