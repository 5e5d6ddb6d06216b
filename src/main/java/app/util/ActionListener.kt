package app.util

/**
 * Paired callbacks; FirstSubscriptionHandler calls onStart when the first subscription arrives.
 */
interface ActionListener {

    fun onStart()

    fun onStop()
}
