package app.ui

import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.jalbedor.keyboard.R

/**
 * Shows a full-screen state over a screen's root view: an error, an empty list, or loading. The
 * state is one view added on top of the root's content and removed by [hide]. [kind] is the
 * screen kind the injectors pass in; every screen shows the same states.
 */
class FullScreenErrorPresenter(val kind: Int) {
    private var shown: View? = null

    /** Shows [icon] with a title and an optional subtitle. */
    fun show(root: View, icon: Drawable?, titleRes: Int, subtitle: CharSequence?) {
        val host = host(root) ?: return
        val context = host.context
        val state = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            isClickable = true
            icon?.let { addView(ImageView(context).apply { setImageDrawable(it) }) }
            addView(TextView(context).apply { setText(titleRes); gravity = Gravity.CENTER })
            subtitle?.let { addView(TextView(context).apply { text = it; gravity = Gravity.CENTER }) }
        }
        put(host, state)
    }

    fun show(root: View) = showError(root)

    fun showError(root: View) = show(root, null, R.string.mocha_utils_error_message_generic, null)

    fun showEmpty(root: View) = show(root, null, R.string.mocha_utils_empty_message, null)

    fun showLoading(root: View) {
        val host = host(root) ?: return
        put(host, LinearLayout(host.context).apply {
            gravity = Gravity.CENTER
            addView(ProgressBar(host.context))
        })
    }

    fun hide() {
        shown?.let { (it.parent as? ViewGroup)?.removeView(it) }
        shown = null
    }

    fun hideError() = hide()

    fun clear() = hide()

    private fun host(root: View): ViewGroup? = root as? ViewGroup ?: root.parent as? ViewGroup

    private fun put(host: ViewGroup, state: View) {
        hide()
        host.addView(state, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        shown = state
    }
}
