/*
 * Exposes a variant's key both as a generic function result and as a String.
 */
package app.analytics

import app.variant.TestVariant

internal class ValueProvider(val source: TestVariant) : () -> Any? {
  override fun invoke(): Any? = source.key

  fun getValue(): String = source.key
}
