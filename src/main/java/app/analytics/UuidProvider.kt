/*
 * Produces a random version-4 UUID string in upper case, independent of locale.
 */
package app.analytics

import java.util.Locale
import java.util.UUID

internal object UuidProvider {
    fun generateUuid(): String = UUID.randomUUID().toString().uppercase(Locale.ROOT)
}
