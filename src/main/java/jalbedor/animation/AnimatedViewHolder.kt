package jalbedor.animation

/**
 * A chat entry's view holder that animates when it is shown (its actions slide in). The holders
 * implement [animate]; the chat screen calls [detach] on the holders it finds when it leaves, the
 * adapter [resetAnimations] on a recycled holder. The holders keep no running animation of their
 * own beyond the view's, so these two have nothing more to stop.
 */
interface AnimatedViewHolder {
    fun animate()

    fun detach() {}

    fun resetAnimations() {}
}
