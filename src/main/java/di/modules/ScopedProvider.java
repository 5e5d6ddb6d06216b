/*
 * Dagger factory that chooses what to build from the index fixed at construction, passing the
 * source provider's value to that constructor. Indexes 0, 1 and 2 build ThemePreferences,
 * YouTubeVideoPlayer and TenorAdLoader from a Context.
 */
package di.modules;

import android.content.Context;

import analytics.AnalyticsBackend;

import com.qualeren.sdk.gifs.internal.TenorAdLoader;

import keyboard.video.YouTubeVideoPlayer;

import tracking.AnalyticsTracker;

public final class ScopedProvider implements dagger.internal.Factory {
    public final int index;
    public final javax.inject.Provider source;

    public ScopedProvider(javax.inject.Provider source, int i) {
        this.index = i;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (this.index) {
            case 0:
                return new app.theme.ThemePreferences((Context) source.get());
            case 1:
                return new YouTubeVideoPlayer((Context) source.get());
            case 2:
                return new TenorAdLoader((Context) source.get());
            // Every other index, negative ones included, builds an AnalyticsTracker, so the source
            // must then yield an AnalyticsBackend or the cast throws ClassCastException.
            default:
                return new AnalyticsTracker((AnalyticsBackend) source.get());
        }
    }
}
