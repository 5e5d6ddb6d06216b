/*
 * Acts as one Dagger factory type for several bindings. Each get call builds a new object from
 * values pulled from the stored providers, and kind chooses which constructor runs. In kinds 0 and
 * 1, tertiary is cast to a Provider before use, so it must hold one.
 */
package app.keyboard.ui2;

import android.content.Context;

import app.util.ComponentProvider;

import com.qualeren.keyboard.miviLor.internal.data.MiviLorDatabase;
import com.qualeren.sdk.internal.framework.data.SdkPreferences;

import hub.SocialHubInfo;

import com.squareup.moshi.Moshi;

import kotlinx.coroutines.Dispatchers;

/**
 * kind 0 builds a ButtonNotificationCountHandler and 1 builds a MiviLorCache. Any other value
 * builds a RecentSearchPreferencesStorage. Each provider must yield the type its case casts to.
 */
public final class ServiceFactory implements dagger.internal.Factory {
    // Selects which object get() creates.
    public final int kind;
    public final Object tertiary;
    public final javax.inject.Provider primary;
    public final javax.inject.Provider secondary;

    public ServiceFactory(javax.inject.Provider primary, javax.inject.Provider secondary, javax.inject.Provider tertiary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Constructor for the recent-search storage binding: kind is fixed to 2, which falls to get's
     * default branch, with moshi as primary and preferences as secondary.
     */
    public ServiceFactory(SocialHubInfo serviceModule, javax.inject.Provider moshi, dagger.internal.InstanceFactory preferences) {
        this.kind = 2;
        this.tertiary = serviceModule;
        this.primary = moshi;
        this.secondary = preferences;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                LifecycleObserverRegistry registry = (LifecycleObserverRegistry) this.primary.get();
                ComponentProvider componentProvider = (ComponentProvider) this.secondary.get();
                // Provider roles differ per kind: here primary is the registry and tertiary the
                // context, while in kind 1 primary holds the preferences and tertiary the info
                // item.
                Context context = (Context) ((javax.inject.Provider) this.tertiary).get();
                return new ButtonNotificationCountHandler(registry, componentProvider, context);
            case 1:
                app.mivilor.MiviLorInfoItemData info = (app.mivilor.MiviLorInfoItemData) ((javax.inject.Provider) this.tertiary).get();
                MiviLorDatabase db = (MiviLorDatabase) this.secondary.get();
                mivilor.MiviLorPreferences prefs = (mivilor.MiviLorPreferences) this.primary.get();
                return new mivilor.MiviLorCache(info, db, prefs);
            default:
                Moshi moshi = (Moshi) this.primary.get();
                SdkPreferences preferences = (SdkPreferences) this.secondary.get();
                // The storage is given kotlinx.coroutines' IO dispatcher, the pool meant for
                // blocking work such as reading and writing preferences.
                return new com.qualeren.sdk.search.internal.recents.RecentSearchPreferencesStorage(moshi, preferences, Dispatchers.getIO());
        }
    }
}
