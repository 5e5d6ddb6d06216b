package runnables

import com.qualeren.sdk.search.PrivateSearchInfoView

/**
 * Work a view posts when it leaves its window, run after the detach has finished; the kind says
 * which view posted it. Kind 4: the private search info strip ends its popup's height animation.
 */
class WindowDetachRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            4 -> (target as PrivateSearchInfoView).heightAnimator.end()
        }
    }
}
