/*
 * Exposes one constant string through the hash property of each instance.
 */
package app.analytics

internal class HashConfig {
  val hash = "YOUR_EVENT_PARAMETER_HASH_KEY"
}
