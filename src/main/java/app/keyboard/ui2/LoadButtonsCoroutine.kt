/*
 * Suspends while buttonsLoader handles the component and returns whatever it returns.
 */
package app.keyboard.ui2

private suspend fun loadButtons(component: KeyboardComponent) = buttonsLoader(component)
