package j4;

/** A view's start/stop callbacks, as SharedUtils (the build's merged statics class) implements them. */
public interface ViewCallback {
    void onViewStarted();

    void onViewStopped();
}
