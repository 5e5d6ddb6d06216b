/*
 * Listener event that fires onDroppedVideoFrames on the target it receives; none of the
 * constructor arguments are stored.
 */
package app.callback;

import com.google.android.exoplayer2.util.ListenerSet;

public final class SingleCallback implements ListenerSet.Event {
    public SingleCallback(int intval, long longval, Target.Factory target) {
    }

    @Override
    public final void invoke(Object owner) {
        ((Target) owner).onDroppedVideoFrames();
    }
}
