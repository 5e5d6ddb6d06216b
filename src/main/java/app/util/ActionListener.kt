package app.util

/**
 * Paired callbacks; FirstSubscriptionHandler calls onStop when the first subscription arrives.
 */
interface ActionListener {

    fun onStart()

    fun onStop()
}
