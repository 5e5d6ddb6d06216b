/*
 * Dagger factory that creates an object on each get, chosen by the index fixed at construction.
 * Indexes 0 through 6 call get on the delegate, cast the result to the type that branch's
 * constructor takes, and wrap it in a new instance. Any other index instead treats the delegate as
 * a NetworkModule and returns its preferences field.
 */
package di.providers;

import android.content.Context;

import app.themes2.ThemeStoreContract;

import app.livescore.ui.LiveScoreCardStyler;
import app.livescore.ui.LiveScoreStyles;

import com.qualeren.sdk.events.internal.data.EventsDatabaseHolder;
import com.qualeren.sdk.internal.commons.DatabaseProvider;
import com.qualeren.sdk.internal.framework.analytics.Analytics;
import com.qualeren.sdk.internal.framework.data.SdkPreferences;
import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
import com.qualeren.sdk.di.VibesModule;
import com.qualeren.sdk.ml.internal.di.module.NetworkModule;
import com.qualeren.sdk.ml.internal.framework.preferences.VersionPreferences;
import com.qualeren.sdk.vibes.VibesRepository;
import com.qualeren.sdk.wallet.internal.Session;

import keyboard.video.TwitchVideoPlayer;

public final class IndexedProvider implements dagger.internal.Factory {
    public final int index;

    /**
     * Typed Object because its role depends on index: a javax.inject.Provider for 0 to 6 and a
     * NetworkModule otherwise. A mismatch fails with ClassCastException in get.
     */
    public final Object delegate;

    public IndexedProvider(Object delegate, int index) {
        this.index = index;
        this.delegate = delegate;
    }

    /**
     * Always uses index 0, so the returned factory builds BackgroundStyles from the provider's
     * ThemeStoreContract.
     */
    public static IndexedProvider create(javax.inject.Provider delegate) {
        return new IndexedProvider(delegate, 0);
    }

    @Override
    public final Object get() {
        switch (index) {
            case 0:
                return new BackgroundStyles((ThemeStoreContract) ((javax.inject.Provider) delegate).get());
            case 1:
                return new LiveScoreCardStyler((LiveScoreStyles) ((javax.inject.Provider) delegate).get());
            case 2:
                return new TwitchVideoPlayer((Context) ((javax.inject.Provider) delegate).get());
            case 3:
                return new VibesModule((VibesRepository) ((javax.inject.Provider) delegate).get());
            case 4:
                return new EventsDatabaseHolder((DatabaseProvider) ((javax.inject.Provider) delegate).get());
            case 5:
                return new Analytics((DatabaseHolder) ((javax.inject.Provider) delegate).get());
            case 6:
                return new Session((SdkPreferences) ((javax.inject.Provider) delegate).get());
            default:
                VersionPreferences preferences = ((NetworkModule) delegate).preferences;
                // Throws if the module's preferences field is null instead of returning null.
                // Unlike the other branches, this returns whatever the field holds rather than a
                // new object.
                dagger.internal.Preconditions.checkNotNullFromProvides(preferences);
                return preferences;
        }
    }
}
