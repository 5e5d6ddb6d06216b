package common

/** Null checks of the hand-written injection code (AppInitializer). */
object Checks {
    /** A binding that the component hands out must not be null. */
    @JvmStatic
    fun <T> checkFromComponent(value: T?): T =
        value ?: throw NullPointerException("Cannot return null from a non-@Nullable component method")

    /** [format] names the owner: its one %s is [owner]'s canonical name. */
    @JvmStatic
    fun <T> checkNotNull(value: T?, owner: Class<*>, format: String): T =
        value ?: throw NullPointerException(String.format(format, owner.canonicalName))
}
