/*
 * Abstracts reading the current time in milliseconds behind one method.
 */
package app.admob

interface TimeProvider {
    fun currentTimeMillis(): Long
}
