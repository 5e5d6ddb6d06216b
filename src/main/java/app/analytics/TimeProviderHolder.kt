package app.analytics

/**
 * Callers read time through this function rather than calling System directly.
 */
internal class TimeProviderHolder {
  // In practice, this will always be CurrentTimeProvider
  val timeProvider: () -> Long = CurrentTimeProvider
}
