/*
 * Listener event that fires onPlayWhenReadyChanged on its target; the constructor's target, flag
 * and int are not stored.
 */
package app.callback;

import com.google.android.exoplayer2.util.ListenerSet;

public final class StartCallback implements ListenerSet.Event {
    public StartCallback(Target.Factory target, boolean flag, int intval) {
    }

    @Override
    public final void invoke(Object owner) {
        ((Target) owner).onPlayWhenReadyChanged();
    }
}
