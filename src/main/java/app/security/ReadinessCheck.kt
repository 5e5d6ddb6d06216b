/*
 * Functional interface whose single method reports readiness; lambdas can implement it.
 */
package app.security

fun interface ReadinessCheck {
    fun isReady(): Boolean
}
