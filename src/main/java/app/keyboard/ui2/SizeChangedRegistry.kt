/*
 * Lets callers register or unregister listeners that take two Int values and return a Boolean.
 */
package app.keyboard.ui2

interface SizeChangedRegistry {
    fun addSizeChangedListener(listener: (Int, Int) -> Boolean)
    fun removeSizeChangedListener(listener: (Int, Int) -> Boolean)
}
