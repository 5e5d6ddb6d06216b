/*
 * Lets the view model's listener ask the splash screen to reveal its button.
 */
package app.activation4

interface ScreenCallback {
    fun animateButton()
}
