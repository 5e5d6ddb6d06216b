package jalbedor.animation

import android.animation.Animator

/**
 * The animations a chat entry's holder has started and keeps, so that a rebind can stop them
 * ([cancelAll]) and a recycled or detached holder can finish them ([animate]).
 */
open class HeldAnimations {
    val animators: MutableList<Animator> = mutableListOf()

    /** Stops each kept animation where it stands. */
    fun cancelAll() {
        val running = animators.toList()
        animators.clear()
        running.forEach { it.cancel() }
    }

    /** Brings each kept animation to its end state at once; endless ones stop there too. */
    fun animate() {
        val running = animators.toList()
        animators.clear()
        running.forEach { it.end() }
    }
}

/** The loading entry's animations: the pulsing marks and the bobbing robot icon. */
class RobotAnimations : HeldAnimations()

/** The user entry's fade-in. */
class FadeInTracker : HeldAnimations()

/** A reply's animations while it is shown: the "copied" overlay's fade. */
class StreamingState : HeldAnimations()
