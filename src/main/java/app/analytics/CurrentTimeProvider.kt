/*
 * Supplies the current wall-clock time in milliseconds as a function value.
 */
package app.analytics

internal object CurrentTimeProvider : () -> Long {
  override fun invoke(): Long = System.currentTimeMillis()
}
