package jalbedor.animation

/**
 * A chat entry's view holder that keeps animations of its own (see [HeldAnimations]). [animate]
 * finishes them: the chat screen calls [detach] on the holders it finds when it leaves, the adapter
 * [resetAnimations] on a recycled holder, so endless animations stop with the view.
 */
interface AnimatedViewHolder {
    fun animate()

    fun detach() = animate()

    fun resetAnimations() = animate()
}
