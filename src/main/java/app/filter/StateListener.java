package app.filter;

import entries.CacheEntry;

/**
 * Told when reading an entry fails or an entry reaches a new state; returns whether it is done
 * (StatusErrorFilter).
 */
public interface StateListener {
    boolean onException(Exception cause);

    boolean onStateReached(CacheEntry entry);
}
