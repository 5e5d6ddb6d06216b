/*
 * A toolbar button that opens a lazily created screen presenter and manages its own visibility.
 * The constructor registers a lifecycle observer whose onResume calls refresh(), so visibility is
 * recomputed on each resume. refresh() keeps the button hidden until ready is true, then hides it
 * when the settings hide option is on or the focused editor's input class is number or phone. A
 * tap hands the presenter to the navigator as a ToolbarHandler.
 */
package app.emoji2

import android.text.InputType
import com.qualeren.keyboard.inputmethod.latin.settings.Settings
import app.keyboard.ui2.KeyboardEditor
import app.keyboard.ui2.KeyboardLifecycle
import app.keyboard.ui2.LifecycleObserverRegistry
import app.keyboard.ui2.Navigator
import app.keyboard.ui2.ToolbarButton
import app.keyboard.ui2.ToolbarHandler
import dagger.Lazy

abstract class EditorBoundPresenter<RV, VV, VIEW_PARAMS>(
    @JvmField val editor: KeyboardEditor,
    @JvmField val presenter: Lazy<GenericScreenPresenter<RV, VV, VIEW_PARAMS>>,
    @JvmField val navigator: Navigator,
    lifecycleOwner: LifecycleObserverRegistry,
) : ToolbarButton() {

    // While false, refresh() always hides the button
    @JvmField
    var ready = false

    init {
        lifecycleOwner.addLifecycleObserver(object : KeyboardLifecycle {
            override fun onRefresh() {}

            override fun onStart() {}

            override fun onResume() {
                refresh()
            }

            override fun onSuspend() {}

            override fun onPause() {}

            override fun onStop() {}

            override fun onHide() {}

            override fun onDestroy() {}
        })
    }

    override fun onAction() {
        // Lazy.get() creates the presenter on the first tap and returns that same instance
        // afterwards; the cast throws ClassCastException if it is not a ToolbarHandler.
        navigator.navigateTo(presenter.get() as ToolbarHandler)
    }

    open fun refresh() {
        if (!ready) {
            setHidden(true)
            return
        }

        // Masking keeps only the class bits, so a number field with a decimal flag still counts as
        // TYPE_CLASS_NUMBER; with no EditorInfo the result is null, which matches neither class.
        val inputType = editor.currentEditorInfo()?.inputType?.and(InputType.TYPE_MASK_CLASS)

        val disableForInputType = inputType == InputType.TYPE_CLASS_NUMBER ||
                inputType == InputType.TYPE_CLASS_PHONE

        setHidden(Settings.instance.values.toolbarOptions.hideButton || disableForInputType)
    }

    /** The button's readiness under the emoji button's name: its panel is always there to open. */
    var searchEnabled: Boolean
        get() = ready
        set(value) {
            // This does not call refresh(), so the new value only shows at the next resume or
            // refresh() call.
            ready = value
        }

    /** The button's name in analytics and the toolbar config (ToolbarButton.label). */
    var type: String?
        get() = label
        set(value) {
            label = value
        }

    fun setIcon(drawableRes: Int) {
        iconResId = drawableRes
        notifyChanged()
    }

    /** The title's string resource. */
    fun setLabel(titleRes: Int) = setBadgeCount(titleRes)
}
