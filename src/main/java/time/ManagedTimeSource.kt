/*
 * A TimeSource that can also be shut down.
 */
package time

interface ManagedTimeSource : TimeSource {
    fun shutdown()
}
