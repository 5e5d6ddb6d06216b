package app.rum

import app.rum.model.RumContext

/**
 * Supplies the [RumContext] and the global RUM attributes.
 */
internal interface RumContextSource {

    /**
     * Both implementations here build a new context on each read.
     */
    val context: RumContext

    /** Attributes registered under the `rum` feature. */
    fun getRumAttributes(): Map<String, Any?>
}
