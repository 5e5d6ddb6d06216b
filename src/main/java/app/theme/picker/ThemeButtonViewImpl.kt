/*
 * Shows the theme picker overlay when a theme item is chosen, styles it from the current keyboard
 * theme, and forwards overlay, close, apply and switch input to the presenter. The presenter
 * answers through setPreview, setSwitchChecked and setApplyEnabled, which all write to the
 * binding. While the picker is shown this object is a registered lifecycle observer: stop
 * dismisses it, pause rebuilds it and hide restyles it. The binding is lateinit, so these view
 * methods need an earlier onThemeSelected.
 */
package app.theme.picker

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.binding.ThemePickerBinding
import app.di.providers.SkeletonDrawableFactory
import app.di.providers.ThemeItem
import app.keyboard.ui2.KeyboardLifecycle
import app.keyboard.ui2.KeyboardViews
import app.keyboard.ui2.LifecycleObserverRegistry
import util.CursorUtil
import app.util.asDrawable
import app.util.isGestureNavVisible
import app.util.layoutInflater
import app.util.resolveColorAttr
import app.util.toAlpha
import com.google.android.gms.internal.ads.o5_2
import com.qualeren.keyboard.framework.themes.KeyboardTheme
import com.jalbedor.keyboard.R
import app.themes2.accentColor
import app.themes2.buttonColor
import app.themes2.buttonTextColor
import app.themes2.popupColor
import app.themes2.textColor

class ThemeButtonViewImpl(
    private val context: Context,
    private val viewsHandler: KeyboardViews,
    private val lifecycleOwner: LifecycleObserverRegistry,
    @JvmField val presenter: ThemeButtonPresenter,
    private val styles: SkeletonDrawableFactory
): ThemeButtonView, KeyboardLifecycle {

    private var visible = false
    private lateinit var binding: ThemePickerBinding

    override val isVisible: Boolean
        get() = visible

    /**
     * The binding must exist before attach, because attach calls back into setSwitchChecked,
     * setPreview and setApplyEnabled. setTheme must come first because attach reads the theme.
     */
    override fun onThemeSelected(themeView: ThemeItem) {
        visible = true
        createPickerView()
        // The cast throws if the item holds a theme of any other type.
        val theme = themeView.theme as KeyboardTheme
        lifecycleOwner.addLifecycleObserver(this)
        presenter.setTheme(theme)
        presenter.attach(view = this)
    }

    /**
     * Each call inflates a new layout, replaces the binding field and shows the new root, so
     * listeners are bound to the new views only.
     */
    private fun createPickerView(): ThemePickerBinding {
        val inflater = context.layoutInflater()
        val binding = ThemePickerBinding.inflate(inflater, null, false)
        applyStyles(binding)
        this.binding = binding

        binding.overlay.setOnClickListener { dismiss() }
        binding.pickerContainer.setOnClickListener {} // prevent clicks from propagating to the overlay
        binding.themePickerButton.setOnClickListener { presenter.apply() }
        // This also fires for programmatic changes made by setSwitchChecked; during attach the
        // presenter's sendEvents flag keeps those from being logged as taps.
        binding.themePickerSwitch.setOnCheckedChangeListener { _, checked -> presenter.setBordersVisible(checked) }

        // INVISIBLE hides the switch and its label but keeps their layout space.
        val hasPopup = CursorUtil.showBorderSwitch
        binding.themePickerSwitch.visibility  = if (hasPopup) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        binding.discreteKeysText.visibility = if (hasPopup) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }

        binding.closeButton.setOnClickListener { dismiss() }

        viewsHandler.showView(binding.root)
        return binding
    }

    private fun applyStyles(binding: ThemePickerBinding) {
        // colored container
        val containerColor = styles.getCurrentTheme().popupColor()
        // The !! throws if the drawable can't be loaded.
        val containerBackground = ContextCompat.getDrawable(styles.context, R.drawable.mocha_kb_popup_background_shape)!!
        // A zero color leaves the shape untinted.
        if (containerColor != 0) {
            containerBackground.setTint(containerColor)
        }
        binding.pickerContainer.background = containerBackground

        // overlay
        val overlayColor = context.resolveColorAttr(
            R.attr.mocha_overlay_color, R.style.MochaTheme, true
        )
        binding.overlay.setBackgroundColor(overlayColor)

        // preview image
        binding.themePickerImage.apply {
            setBackgroundResource(R.drawable.mocha_kb_theme_preview_shape)
            // Clips the preview image to the outline of its background shape.
            clipToOutline = true
        }

        // switch
        o5_2.u(
            binding.themePickerSwitch,
            styles.getCurrentTheme().accentColor().toAlpha(30)
                .asDrawable(styles.context, R.drawable.mocha_keyboard_switch_background),
            styles.getCurrentTheme().textColor().toAlpha(10)
                .asDrawable(styles.context, R.drawable.mocha_keyboard_switch_background),
            styles.getCurrentTheme().accentColor()
                .asDrawable(styles.context, R.drawable.mocha_keyboard_switch_foreground),
            styles.getCurrentTheme().textColor().toAlpha(60)
                .asDrawable(styles.context, R.drawable.mocha_keyboard_switch_foreground)
        )

        // title
        binding.title.setTextColor(styles.getCurrentTheme().textColor())

        // keys text
        binding.discreteKeysText.setTextColor(styles.getCurrentTheme().textColor().toAlpha(50))

        // close button
        val closeColor = styles.getCurrentTheme().textColor()
        val closeIcon = ContextCompat.getDrawable(styles.context, R.drawable.mocha_themes_popup_close)!!
        // As with the container, a zero color keeps the icon's own color.
        if (closeColor != 0) {
            closeIcon.setTint(closeColor)
        }
        binding.closeButton.setImageDrawable(closeIcon)
    }

    /**
     * Re-reads the current theme's colors into the existing binding. The apply button's colors are
     * set only in setApplyEnabled, so they are not refreshed here.
     */
    override fun onHide() {
        applyStyles(binding)
    }

    /**
     * The disabled look uses the button and text colors passed through toAlpha(30); the enabled
     * look uses the plain button and button-text colors.
     */
    override fun setApplyEnabled(enabled: Boolean) {
        binding.themePickerButton.apply {
            isEnabled = enabled
            if (enabled) {
                background = styles.getCurrentTheme().buttonColor().asDrawable(styles.context, R.drawable.mocha_themes_popup_button)
                setTextColor(styles.getCurrentTheme().buttonTextColor())
            } else {
                val background = styles.getCurrentTheme().buttonColor()
                    .toAlpha(30)
                    .asDrawable(styles.context, R.drawable.mocha_themes_popup_button)
                setBackground(background)

                val textColor = styles.getCurrentTheme().textColor()
                    .toAlpha(30)
                setTextColor(textColor)
            }
        }
    }

    /**
     * A null drawable shows a skeleton at the placeholder height. A real drawable uses
     * WRAP_CONTENT only when isGestureNavVisible holds, and the placeholder height otherwise.
     */
    override fun setPreview(drawable: Drawable?) {
        binding.themePickerImage.apply {
            if (drawable != null) {
                setImageDrawable(drawable)
            } else {
                setImageDrawable(styles.createSkeletonDrawable())
            }
            val height = if (drawable != null && context.isGestureNavVisible) {
                ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                resources.getDimensionPixelSize(R.dimen.mocha_themes_button_picker_placeholder_height)
            }
            layoutParams.height = height
        }
    }

    /**
     * Writing only on a real change means an equal value doesn't fire the change listener.
     * jumpDrawablesToCurrentState shows the new thumb position without animating.
     */
    override fun setSwitchChecked(checked: Boolean) {
        binding.themePickerSwitch.apply {
            if (isChecked != checked) {
                isChecked = checked
                jumpDrawablesToCurrentState()
            }
        }
    }

    override fun onRefresh() {
    }

    override fun onResume() {
    }

    /**
     * Inflates and shows a new picker, then restores the switch and preview from the presenter's
     * current borders flag and theme.
     */
    override fun onPause() {
        createPickerView().apply {
            themePickerSwitch.isChecked = presenter.areBordersVisible()
            setPreview(presenter.getBackground())
        }
    }

    override fun onStart() {
    }

    /**
     * Stopping the keyboard closes the picker and unregisters this observer.
     */
    override fun onStop() {
        dismiss()
    }

    override fun onDestroy() {
    }

    override fun onSuspend() {
    }

    /**
     * Unregisters first so no later lifecycle call restyles or rebuilds the picker. Detaching the
     * presenter makes its later calls skip view updates.
     */
    override fun dismiss() {
        visible = false
        lifecycleOwner.removeLifecycleObserver(this)
        viewsHandler.hideView()
        presenter.detach()
    }
}
