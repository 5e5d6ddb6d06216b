/*
 * A predicate that is true only for items that are AnimatedViewHolder instances.
 */
package app.chat

import jalbedor.animation.AnimatedViewHolder

internal object IsChatMessagePredicate : (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean {
        return item is AnimatedViewHolder
    }
}
