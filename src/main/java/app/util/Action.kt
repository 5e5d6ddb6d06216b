/*
 * A single-method functional interface, so a lambda can serve as an Action.
 */
package app.util

fun interface Action {

    fun execute()
}
