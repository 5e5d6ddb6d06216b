package helpers;

import android.content.Context;

import di.providers.BackgroundStyles;
import keyboard.video.TwitchVideoPlayer;
import providers.StorageProvider;

/**
 * Creates, selected by [classId], the keyboard's [BackgroundStyles] (0) from the app component's theme store or a
 * [TwitchVideoPlayer] (2) from the context; each call builds a new one.
 */
public final class CommonFactory implements dagger.internal.Factory<Object> {
    public final javax.inject.Provider provider;
    public final int classId;

    public CommonFactory(javax.inject.Provider provider, int classId) {
        this.provider = provider;
        this.classId = classId;
    }

    public static CommonFactory create(javax.inject.Provider provider) {
        return new CommonFactory(provider, 0);
    }

    @Override
    public final Object get() {
        switch (classId) {
            case 0:
                // MiviLorButtonAdapter hands the app component's StorageProvider (its schedulers); the
                // styles take that component's theme store.
                return new BackgroundStyles(((StorageProvider) provider).source.getImageLoader());
            default:
                return new TwitchVideoPlayer((Context) provider.get());
        }
    }
}
