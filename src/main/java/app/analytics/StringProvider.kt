/*
 * Wraps a fixed string as a no-argument function that returns it.
 */
package app.analytics

internal class StringProvider(val value: String) : () -> String {
  override operator fun invoke(): String = value
}
