/*
 * Do-nothing default for VibeAdLayout's click callback.
 */
package app.gifs

internal object EmptyClickAction : () -> Unit {
    override fun invoke() {
    }
}
