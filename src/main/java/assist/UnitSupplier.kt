/*
 * Shared no-op callback: a singleton function that does nothing.
 */
package assist

object UnitSupplier : () -> Unit {
    override fun invoke() {
    }
}
