package p0;

/** Marker type SharedUtils (the build's merged statics class) carries; nothing is called through it. */
public interface CursorSource {
}
