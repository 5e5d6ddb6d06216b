/*
 * A data class holding one value of type T, which may itself be nullable.
 */
package app.util

data class Optional<T>(val data: T)
