/*
 * Holds one process-wide atomic boolean, false until set, shared through a static field.
 */
package app.flags;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ShownOnceFlag {
  public static final AtomicBoolean SHOWN = new AtomicBoolean();
}
