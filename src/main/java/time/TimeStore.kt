/*
 * Stores the last sync time, an offset and the sync time in milliseconds, and can be cleared.
 */
package time

interface TimeStore {
    fun clear()
    fun getLastSyncMs(): Long
    fun setLastSyncMs(epoch: Long)
    fun getOffsetMs(): Long
    fun setOffsetMs(offset: Long)
    fun setSyncTime(epoch: Long)
    fun getCurrentTime(): Long
}
