/*
 * A single shared no-op for places that need a () -> Unit.
 */
package jalbedor.chat

internal object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
