/*
 * Fires a seek-related callback on a listener, chosen by mode: 0 gives onSeekProcessed and any
 * other value onPositionReset. Only mode is kept from the constructor.
 */
package app.callback;

import com.google.android.exoplayer2.util.ListenerSet;

public final class SwitchCallback implements ListenerSet.Event {
    public final int mode;

    public SwitchCallback(Target.Factory target, int mode) {
        this.mode = mode;
    }

    @Override
    public final void invoke(Object owner) {
        switch (this.mode) {
            case 0:
                ((Target) owner).onSeekProcessed();
                return;
            default:
                ((Target) owner).onPositionReset();
                return;
        }
    }
}
