package app.events

import eventmapping.EventMapper

/**
 * Event mapper that does nothing but pass through.
 */
class PassThroughMapper<T : Any> : EventMapper<T> {
    override operator fun invoke(event: T): T {
        return event
    }

    /**
     * Holds no state, so all instances are equal, and the constant hash matches that.
     */
    override fun equals(other: Any?): Boolean {
        return other is PassThroughMapper<*>
    }

    override fun hashCode(): Int {
        return 0
    }
}
