package deserialization

/**
 * What the app's component keeps in AppDependencies.ServiceHolder.triggerConverters
 * (FixtureTextBinder is one).
 */
interface TriggerConverters {
    fun buildDefaultInstance(): Any?
}
