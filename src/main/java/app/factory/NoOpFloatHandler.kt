/*
 * A Float callback that ignores its argument and does nothing.
 */
package app.factory

val NoOpFloatHandler =
    { _: Float ->
    }
