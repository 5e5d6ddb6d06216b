package com.jalbedor.garmeria.tooltips

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.db.SharedHolders as SharedUtils
import app.keyboard.ui2.KeyboardLifecycle
import assist.AssistPrompt
import assist.GarmeRiaTooltipPresenter
import garmeria.di.GarmeRiaComponentImpl
import com.jalbedor.keyboard.R
import util.DeviceUtils

/**
 * The assistant's tooltip toolbar (layout mocha_jalbedor_text_tooltip_toolbar): the toolbar's
 * tooltip button slides it in over the toolbar (TooltipShowAction) with the rephrase, spell-check
 * and translate options (sent through the presenter, which opens the tooltip screen with the
 * result), or a no-connection note when the network is down. The close button, a
 * keyboard going away or [hideRunnable] (posted 5 s after it is shown) slide it out again and run
 * [onDismiss], which gives the toolbar its content back.
 */
class GarmeRiaTooltipToolbarView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs), KeyboardLifecycle {

    /** Undoes the show (set by TooltipShowAction each time the toolbar is shown). */
    var onDismiss: (() -> Unit)? = null

    /** Told each time the toolbar is shown. */
    val shownEvents = ShownEvents()

    @JvmField
    val hideRunnable = Runnable { dismiss() }

    /** The same pending hide and presenter under the names other option clicks read them by. */
    val hidePopupWindowCallback: Runnable get() = hideRunnable

    internal val promptController: GarmeRiaTooltipPresenter get() = presenter

    /** Sends the chosen action on the typed text (the keyboard's assistant component's presenter). */
    internal lateinit var presenter: GarmeRiaTooltipPresenter

    /** Out of sight beside the toolbar until the tooltip button slides it in (TooltipShowAction). */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (onDismiss == null) translationX = w.toFloat()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        findViewById<View>(R.id.close_button)?.setOnClickListener { dismiss() }
        val actions = mapOf<Int, (String) -> AssistPrompt>(
            R.id.rephrase_icon to AssistPrompt::RephrasePrompt, R.id.rephrase_text to AssistPrompt::RephrasePrompt,
            R.id.spellcheck_icon to AssistPrompt::SpellcheckPrompt, R.id.spellcheck_text to AssistPrompt::SpellcheckPrompt,
            R.id.translate_icon to AssistPrompt::TranslatePrompt, R.id.translate_text to AssistPrompt::TranslatePrompt,
        )
        actions.forEach { (id, prompt) -> findViewById<View>(id)?.setOnClickListener { send(prompt) } }
    }

    /** The pending hide is cancelled, then the action goes out on the text typed so far. */
    private fun send(prompt: (String) -> AssistPrompt) {
        removeCallbacks(hideRunnable)
        // A new presenter for each screen: closing a tool's screen ends its view model's scope.
        (SharedUtils.garmeRiaComponent as? GarmeRiaComponentImpl)?.let { presenter = it.tooltipPresenter }
        if (::presenter.isInitialized) {
            presenter.sendPrompt(prompt(presenter.currentText().toString()))
        }
    }

    /** Slides the toolbar out, once, and gives the toolbar its content back. */
    fun dismiss() {
        removeCallbacks(hideRunnable)
        animate().translationX(width.toFloat())
        val dismissed = onDismiss ?: return
        onDismiss = null
        dismissed()
    }

    /** Shows the options, or the no-connection note when the network is down. */
    private fun onShown() {
        val online = DeviceUtils.isNetworkAvailable(context)
        val options = intArrayOf(
            R.id.rephrase_icon, R.id.rephrase_text, R.id.spellcheck_icon, R.id.spellcheck_text,
            R.id.translate_icon, R.id.translate_text,
        )
        options.forEach { findViewById<View>(it)?.visibility = if (online) VISIBLE else GONE }
        intArrayOf(R.id.no_connection_icon, R.id.no_connection_message)
            .forEach { findViewById<View>(it)?.visibility = if (online) GONE else VISIBLE }
    }

    inner class ShownEvents {
        fun publish(event: Unit) = onShown()
    }

    override fun onResume() {}

    override fun onPause() = dismiss()

    override fun onStart() {}

    override fun onStop() {}

    override fun onHide() = dismiss()

    override fun onDestroy() {}

    override fun onRefresh() {}

    companion object {
        /** An event observed for the toolbar (ConsumerAdapter's default kind): it slides out, as on the keyboard going away. */
        @JvmStatic
        fun onEventObserved(view: GarmeRiaTooltipToolbarView) = view.dismiss()
    }
}
