package callbacks;

/** Receives one value (StatusErrorFilter hands on the entry id through it). */
public interface EventCallback<T> {
    void deliver(T value);
}
