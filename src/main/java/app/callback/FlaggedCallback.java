/*
 * Fires one of two player callbacks on a listener, chosen by mode: 0 gives onPlaybackStateChanged
 * and any other value onRepeatModeChanged; the other constructor arguments are not kept.
 */
package app.callback;

import com.google.android.exoplayer2.util.ListenerSet;

public final class FlaggedCallback implements ListenerSet.Event {
    public final int mode;

    public FlaggedCallback(Target.Factory target, int longval, int mode) {
        this.mode = mode;
    }

    @Override
    public final void invoke(Object owner) {
        switch (this.mode) {
            case 0:
                ((Target) owner).onPlaybackStateChanged();
                return;
            default:
                ((Target) owner).onRepeatModeChanged();
                return;
        }
    }
}
