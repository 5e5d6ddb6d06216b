package app.bootstrap;

import app.util.Action;

/**
 * A no-operation initializer that does nothing.
 *
 * <p>This initializer implements the Action interface but performs no actual work when executed.
 */
public final class NoOpInitializer implements Action {
  /**
   * Empty body, so running it any number of times has no effect.
   */
  @Override
  public final void execute() {}
}
