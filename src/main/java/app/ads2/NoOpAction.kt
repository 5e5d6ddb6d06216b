/*
 * A shared function object that does nothing and returns Unit when invoked.
 */
package app.ads2

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
