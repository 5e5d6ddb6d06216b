/*
 * Listener event that fires onAudioSessionIdChanged on the target it is given; the constructor
 * arguments are not kept.
 */
package app.callback;

import com.google.android.exoplayer2.util.ListenerSet;

public final class InitCallback implements ListenerSet.Event {
    public InitCallback(Target.Factory target, int intval) {
    }

    @Override
    public final void invoke(Object owner) {
        ((Target) owner).onAudioSessionIdChanged();
    }
}
