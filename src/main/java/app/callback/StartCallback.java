package app.callback;

import player.ListenerList;

public final class StartCallback implements ListenerList.Event {
    /**
     * The constructor arguments are ignored, so invoke always signals a play-when-ready change.
     */
    public StartCallback(Target.Factory target, boolean flag, int intval) {
    }

    @Override
    public final void invoke(Object owner) {
        ((Target) owner).onPlayWhenReadyChanged();
    }
}
