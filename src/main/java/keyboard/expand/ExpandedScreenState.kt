/*
 * Holds whether the expanded buttons screen is currently open.
 */
package keyboard.expand

class ExpandedScreenState {
    var shown: Boolean = false
}
