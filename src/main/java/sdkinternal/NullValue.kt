package sdkinternal

/** Stands for a null attribute value, which a map of the log's attributes cannot hold. */
object NullValue {
    override fun toString() = "null"
}
