/*
 * Reports a sync outcome as success, failure with a message, or error with a cause.
 */
package time

interface SyncCallback {

    fun onSuccess()

    fun onFailure(message: String)

    fun onError(message: String, cause: Throwable)
}
