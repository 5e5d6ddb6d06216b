/*
 * Builds a new MiviLorView on each get(). The context, styles, Twitch and YouTube players and
 * filter params come from their own providers' get(). The views handler and lifecycle owner are
 * read from one keyboard component, reached by casting the views-handler provider, so both come
 * from the same keyboard.
 */
package hub;

import android.content.Context;

import app.keyboard.ui2.KeyboardComponent;
import app.mivilor.FilterAdapter;
import app.mivilor.MiviLorStyles;
import app.mivilor.MiviLorView;
import keyboard.video.TwitchVideoPlayer;
import keyboard.video.YouTubeVideoPlayer;
import providers.NavigatorProvider;

/**
 * Creates the social hub's [MiviLorView] from its providers, in constructor order; each call builds a
 * new view.
 */
public final class SocialHubLoader implements dagger.internal.Factory<MiviLorView> {
    /**
     * Each provider is kept untyped, as handed to the constructor; get() casts what they return.
     */
    public final javax.inject.Provider contextProvider;
    public final javax.inject.Provider viewsHandlerProvider;
    public final javax.inject.Provider stylesProvider;
    public final javax.inject.Provider twitchControllerProvider;
    public final javax.inject.Provider youtubeControllerProvider;
    public final javax.inject.Provider filterParamsProvider;
    public final javax.inject.Provider lifecycleOwnerProvider;

    public SocialHubLoader(javax.inject.Provider contextProvider, javax.inject.Provider viewsHandlerProvider, javax.inject.Provider stylesProvider, javax.inject.Provider twitchControllerProvider, javax.inject.Provider youtubeControllerProvider, javax.inject.Provider filterParamsProvider, javax.inject.Provider lifecycleOwnerProvider) {
        this.contextProvider = contextProvider;
        this.viewsHandlerProvider = viewsHandlerProvider;
        this.stylesProvider = stylesProvider;
        this.twitchControllerProvider = twitchControllerProvider;
        this.youtubeControllerProvider = youtubeControllerProvider;
        this.filterParamsProvider = filterParamsProvider;
        this.lifecycleOwnerProvider = lifecycleOwnerProvider;
    }

    /**
     * Nothing is cached here: a second call asks every provider again and returns a different
     * view.
     */
    @Override
    public final MiviLorView get() {
        // MiviLorButtonAdapter hands, for the views handler and the lifecycle owner, the keyboard
        // component's navigator and editor providers; the view takes that component's views handler
        // and lifecycle owner.
        KeyboardComponent keyboard = ((NavigatorProvider) viewsHandlerProvider).source;
        // If viewsHandlerProvider is not a NavigatorProvider, the cast above throws
        // ClassCastException before any other provider is called; the remaining arguments are then
        // fetched left to right, one get() each.
        return new MiviLorView((Context) contextProvider.get(), keyboard.getViewsHandler(),
                (MiviLorStyles) stylesProvider.get(), (TwitchVideoPlayer) twitchControllerProvider.get(),
                (YouTubeVideoPlayer) youtubeControllerProvider.get(),
                (FilterAdapter.FilterParams) filterParamsProvider.get(),
                keyboard.getLifecycleOwner());
    }
}
