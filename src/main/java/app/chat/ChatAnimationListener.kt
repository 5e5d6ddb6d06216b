/*
 * Copies each animator frame into the chat view's height via its views handler; the cast fails
 * unless the animator yields Int values.
 */
package app.chat

import android.animation.ValueAnimator
import com.jalbedor.garmeria.presentation.chat.GarmeRiaChatView

class ChatAnimationListener(
    private val chatView: GarmeRiaChatView,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        chatView
            .viewsHandler
            .setHeight(animation.animatedValue as Int, false)
    }
}
