package relay;

/**
 * A relay of keyboard events of type T. SwitchingProvider (app.keyboard.di2) builds a new one for
 * every id other than 0 and 1; nothing reads from or writes to it yet, so it holds no members.
 */
public final class EventRelay<T> {
}
