package helpers;

import android.content.Context;

import app.themes2.ThemeStoreContract;
import di.providers.BackgroundStyles;
import keyboard.video.TwitchVideoPlayer;

/**
 * Creates, selected by [classId], the keyboard's [BackgroundStyles] (0) from the theme store or a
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
                return new BackgroundStyles((ThemeStoreContract) provider.get());
            default:
                return new TwitchVideoPlayer((Context) provider.get());
        }
    }
}
