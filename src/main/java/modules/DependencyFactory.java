/*
 * A Dagger factory that picks what to build by classId; for id 1, each get reads the context
 * provider and builds a new player.
 */
package modules;

import android.content.Context;

import keyboard.video.YouTubeVideoPlayer;

/**
 * Creates, for [classId] 1, a [YouTubeVideoPlayer] from the context; each call builds a new one.
 */
public final class DependencyFactory implements dagger.internal.Factory<Object> {
    public final javax.inject.Provider contextProvider;
    public final int classId;

    public DependencyFactory(javax.inject.Provider contextProvider, int classId) {
        this.contextProvider = contextProvider;
        this.classId = classId;
    }

    @Override
    public final Object get() {
        switch (classId) {
            case 1:
                return new YouTubeVideoPlayer((Context) contextProvider.get());
            default:
                // Any other classId fails on get rather than at construction, with the id as the
                // error message.
                throw new AssertionError(classId);
        }
    }
}
