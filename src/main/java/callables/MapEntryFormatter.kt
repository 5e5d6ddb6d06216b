/*
 * Renders a map entry as key=value text, printing array contents instead of array identities.
 */
package callables

object MapEntryFormatter : (Map.Entry<String, Any>) -> String {
    override fun invoke(entry: Map.Entry<String, Any>): String {
        val key = entry.key
        // An array's own toString gives only its type and hash, so each primitive array kind and
        // Array<*> use contentToString. For example, key "ids" with intArrayOf(1, 2) yields
        // ids=[1, 2]. Arrays nested inside an Array<*> still print by identity, because
        // contentToString is not deep.
        val value = when (entry.value) {
            is BooleanArray -> (entry.value as BooleanArray).contentToString()
            is CharArray -> (entry.value as CharArray).contentToString()
            is ByteArray -> (entry.value as ByteArray).contentToString()
            is ShortArray -> (entry.value as ShortArray).contentToString()
            is IntArray -> (entry.value as IntArray).contentToString()
            is FloatArray -> (entry.value as FloatArray).contentToString()
            is LongArray -> (entry.value as LongArray).contentToString()
            is DoubleArray -> (entry.value as DoubleArray).contentToString()
            is Array<*> -> (entry.value as Array<*>).contentToString()
            else -> entry.value.toString()
        }
        return "$key=$value"
    }
}
