/*
 * When an animation ends, posts the chat view's settle runnable to the view's handler; the other
 * callbacks do nothing.
 */
package app.chat

import android.animation.Animator
import android.os.Handler
import com.jalbedor.garmeria.presentation.chat.GarmeRiaChatView

public class ChatViewAnimatorListener(public val garmeRiaChatView: GarmeRiaChatView) :
    Animator.AnimatorListener {

    override fun onAnimationEnd(animator: Animator) {
        val handler: Handler = garmeRiaChatView.handler
        // The runnable runs later on the handler's thread, not inside this callback.
        handler.post(garmeRiaChatView.settleRunnable)
    }

    override fun onAnimationStart(animator: Animator) {
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}
