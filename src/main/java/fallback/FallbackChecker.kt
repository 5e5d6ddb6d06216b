package fallback

/**
 * Whether the keyboard is enabled by the fallback path (not by the user in the system settings);
 * the collect-data page then leaves the navigation alone.
 */
class FallbackChecker(private val autoEnabled: Boolean = false) {
  fun isFallbackAutoEnabled(@Suppress("UNUSED_PARAMETER") continuation: Any?): Boolean = autoEnabled
}
