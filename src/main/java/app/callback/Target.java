package app.callback;

/**
 * Listener of the video player's analytics events, as the callbacks of this package deliver them
 * through ListenerSet. Every event has an empty default, so a listener overrides only what it uses.
 */
public interface Target {
    /** Snapshot of the player at the moment an event happened (the event's time). */
    interface Factory {
    }

    default void onAudioCodecError() {}
    default void onAudioSessionIdChanged() {}
    default void onDrmKeysLoaded() {}
    default void onDrmKeysRemoved() {}
    default void onDrmKeysRestored() {}
    default void onDrmSessionManagerError() {}
    default void onDrmSessionReleased() {}
    default void onDroppedVideoFrames() {}
    default void onEvents() {}
    default void onIsLoadingChanged() {}
    default void onIsPlayingChanged() {}
    default void onLoadingChanged() {}
    default void onPlayWhenReadyChanged() {}
    default void onPlaybackStateChanged() {}
    default void onPlayerReleased() {}
    default void onPositionReset() {}
    default void onRepeatModeChanged() {}
    default void onSeekBackIncrementChanged() {}
    default void onSeekProcessed() {}
    default void onSeekStarted() {}
    default void onVideoCodecError() {}
}
