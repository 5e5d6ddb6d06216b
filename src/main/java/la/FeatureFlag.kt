package la

/** An on/off feature switch read by the activation pages (on: the notification page is skipped). */
class FeatureFlag(private val enabled: Boolean = false) {
  fun isEnabled(@Suppress("UNUSED_PARAMETER") continuation: Any?): Boolean = enabled
}
