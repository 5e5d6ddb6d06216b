/*
 * Passes only AnimatedViewHolder instances; null and any other value fail.
 */
package app.chat

import jalbedor.animation.AnimatedViewHolder

object IsMessageEntry : (Any?) -> Boolean  {
    override fun invoke(it: Any?): Boolean {
        return (it is AnimatedViewHolder)
    }
}
