package app.flags

/** Process-wide feature switch that the start's EnableFlagInitializer turns on. */
object FeatureFlags {
    @JvmField
    var enabled: Boolean = false
}
