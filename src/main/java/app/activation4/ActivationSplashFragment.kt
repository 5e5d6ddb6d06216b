/*
 * Shows the first activation screen. On view creation it logs a screen-shown event and registers
 * itself as the view model's ScreenCallback. It then turns the privacy text's URL links into bold,
 * non-underlined spans that also log a tap, and plays the logo animation. When that animation
 * ends, SplashAnimationListener either moves on through the view model or calls back into
 * animateButton to reveal the button. A flag saved with the instance state makes both animations
 * run with zero duration after the fragment is recreated.
 */
package app.activation4

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import analytics.AnalyticsScreen
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaActivationSplashBinding
import com.jalbedor.keyboard.R
import events.AnalyticsEventBuilder
import di.ActivationAwareFragment
import util.DeviceUtils

class ActivationSplashFragment : Fragment(), ActivationAwareFragment, ScreenCallback {

    /**
     * Read in onViewCreated and by the listener classes, so it must be assigned before the view is
     * created; reading it while unset throws.
     */
    internal lateinit var viewModel: ActivationViewModel
    private lateinit var binding: MochaActivationSplashBinding

    /**
     * True only when the view is rebuilt from saved state; then both animations get zero duration
     * and jump straight to their end state.
     */
    private var animationsFinished = false

    fun getViewModel(): ActivationViewModel {
        return viewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MochaActivationSplashBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches this fragment so that a later callback through the view model no longer reaches
        // a view that has been destroyed.
        viewModel.listener = null
    }

    companion object {
        const val FLAG_NONE = 0
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores true whatever the animations' progress, so any recreated view skips the
        // animations.
        outState.putBoolean("animations_finished", true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = viewModel

        val screen = AnalyticsScreen.FIRST_SCREEN
        val event = AnalyticsEventBuilder.createEvent(screen, "screen", "ui_screen_shown", 4)
        event.put("name", screen.screenName)
        screen.screenType?.let { event.put("type", it) }
        viewModel.analytics.logEvent(event)

        viewModel.listener = this

        animationsFinished = savedInstanceState?.getBoolean("animations_finished") ?: false

        binding.privacyPolicy.let {
            it.movementMethod = LinkMovementMethod.getInstance()
            // Copying into a SpannableString allows spans to be swapped; the changes appear only
            // once the copy is assigned back after the loop.
            val text = SpannableString(it.text)
            val links = text.getSpans(
                0, text.length, URLSpan::class.java
            )
            for (link in links) {
                val url = link.url
                val callback = LinkClickAction(this, link)
                // The range is read from the old link before it is removed, because after
                // removeSpan getSpanStart would return -1 and the new span could not be placed.
                text.setSpan(
                    ClickableLinkSpan(url, callback),
                    text.getSpanStart(link),
                    text.getSpanEnd(link),
                    0
                )
                text.removeSpan(link)
            }
            it.text = text
        }

        val animation = AnimationUtils.loadAnimation(
            requireContext(),
            DeviceUtils.resolveAttributeResource(
                requireContext(),
                R.attr.mocha_activation_splash_logo_animation,
                R.style.mocha_activation_splash_logo,
                fallbackToDefaultIfNotFound = false,
            )
        )
        if (animationsFinished) animation.duration = 0
        animation.setAnimationListener(SplashAnimationListener(this))
        binding.logo.startAnimation(animation)

        binding.button.setOnClickListener(ViewClickListener(this, 0))
    }

    override fun animateButton() {
        val animation = AnimationUtils.loadAnimation(
            requireContext(),
            DeviceUtils.resolveAttributeResource(
                requireContext(),
                R.attr.mocha_activation_splash_button_animation,
                R.style.mocha_activation_splash_button,
                fallbackToDefaultIfNotFound = false,
            )
        )
        // The wrapper is made visible before animating so that the animation is seen; with zero
        // duration after recreation it appears at once.
        binding.buttonWrapper.visibility = View.VISIBLE
        if (animationsFinished) animation.duration = 0
        binding.buttonWrapper.startAnimation(animation)
    }

    private class ClickableLinkSpan(
        url: String,
        private val callback: () -> Unit,
    ) : URLSpan(url) {

        override fun onClick(widget: View) {
            // URLSpan's own click opens the URL; the callback then logs which link was tapped.
            super.onClick(widget)
            callback()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            ds.typeface = Typeface.DEFAULT_BOLD
        }
    }
}
