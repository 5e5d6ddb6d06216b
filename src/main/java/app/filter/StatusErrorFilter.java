/*
 * Reports entries whose status is 3, 4 or 5 to the sink by their id and returns true to mark them
 * handled; other statuses and every exception return false.
 */
package app.filter;

import callbacks.EventCallback;
import entries.CacheEntry;

public final class StatusErrorFilter implements StateListener {
  public final EventCallback<String> sink;

  public StatusErrorFilter(EventCallback<String> sink) {
    this.sink = sink;
  }

  @Override public final boolean onException(Exception cause) {
    return false;
  }

  @Override public final boolean onStateReached(CacheEntry entry) {
    if (entry.getStatus() == 3 || entry.getStatus() == 4 || entry.getStatus() == 5) {
      sink.deliver(entry.id);
      return true;
    }
    return false;
  }
}
