/*
 * Shows a full-screen, undimmed dialog that previews one keyboard theme, with an apply button and
 * an optional key-border switch. onCreate hands the "theme_id" argument to the presenter.
 * onViewCreated passes any restored border state and then attaches the presenter, and
 * onDestroyView detaches it and disposes its subscriptions. Taps go to the presenter (select,
 * toggle, cancel), and the presenter drives the view back through the ThemePickerView members. The
 * binding exists only between onCreateView and onDestroyView, so each view setter null-checks it
 * and does nothing outside that window.
 */
package app.themes

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.PillButtons
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.DialogFragment
import app.databinding.ThemePickerBinding
import com.google.android.gms.internal.ads.o5_2
import com.jalbedor.keyboard.R
import di.ActivationAwareFragment
import util.CursorUtil

/**
 * A dialog that displays a full screen preview of a theme and allows the user to apply the theme.
 */
class ThemePickerDialog : DialogFragment(), ActivationAwareFragment, ThemePickerView {
    private var binding: ThemePickerBinding? = null
    var dismissCallback: (() -> Unit)? = null
    /**
     * Backing value for isBorderSwitched; onSaveInstanceState saves it so a recreated dialog keeps
     * the user's choice.
     */
    private var borderSwitched: Boolean = false
    /**
     * Must be set before onCreate, which casts it to ThemePickerPresenter; any other
     * implementation fails there with a ClassCastException.
     */
    lateinit var presenter: ThemePresenter

    override fun setButtonEnabled(isEnabled: Boolean) {
        binding?.themePickerButton?.let { button ->
            button.isEnabled = isEnabled
            // Enabled uses the pill background with a fixed app color; disabled uses the shared
            // disabled background and text color.
            if (button.isEnabled) {
                button.background = PillButtons.enabledBackground(button.context)
                button.setTextColor(button.context.getColor(R.color.mocha_ma5))
            } else {
                button.background = PillButtons.disabledBackground(button.context)
                button.setTextColor(PillButtons.disabledTextColor(button.context))
            }
        }
    }

    override fun close() {
        dismiss()
    }

    override fun setPreviewDrawable(drawable: Drawable) {
        binding?.themePickerImage?.setImageDrawable(drawable)
    }

    override var isBorderSwitched: Boolean
        get() = borderSwitched
        set(isBorderSwitched) {
            borderSwitched = isBorderSwitched
            // Writes the switch only when it differs: after a user tap it already matches, while a
            // change made during the presenter's attach flips it, which fires the checked-change
            // listener and so calls presenter.toggle while initialized is false.
            if (binding?.themePickerSwitch?.isChecked != borderSwitched) {
                binding?.themePickerSwitch?.isChecked = borderSwitched
                // Skips the thumb animation so a change made from code shows at once.
                binding?.themePickerSwitch?.jumpDrawablesToCurrentState()
            }
        }

    /**
     * Throws if the "theme_id" argument is missing; themeId must be set here because attach,
     * called from onViewCreated, reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (presenter as ThemePickerPresenter).themeId = arguments?.getString("theme_id")!!
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Full-screen overlay style, no dimming and a transparent window, so the layout's own
        // views form the whole backdrop.
        val dialog = Dialog(requireContext(), android.R.style.ThemeOverlay)
        dialog.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        return dialog
    }

    override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
    ): View {
        val dialogBinding = ThemePickerBinding.inflate(inflater, container, false)
        binding = dialogBinding
        dialogBinding.themePickerButton.setOnClickListener {
            presenter.select()
        }
        // Starts with the enabled style until the presenter first calls setButtonEnabled.
        dialogBinding.themePickerButton.background = PillButtons.enabledBackground(dialogBinding.themePickerButton.context)
        // Without border support no listener is set, and INVISIBLE hides the switch and its label
        // while keeping their layout space.
        if (CursorUtil.bordersSupported) {
            dialogBinding.themePickerSwitch.setOnCheckedChangeListener { _, isChecked ->
                presenter.toggle(isChecked)
            }
            dialogBinding.themePickerSwitch.visibility = View.VISIBLE
            dialogBinding.discreteKeysText.visibility = View.VISIBLE
        } else  {
            dialogBinding.themePickerSwitch.visibility = View.INVISIBLE
            dialogBinding.discreteKeysText.visibility = View.INVISIBLE
        }
        // Four drawables are built and each is mutate()d so its tint does not change other users
        // of the same resource: two background copies tinted with two colors at 20% of their
        // alpha, then two foreground copies tinted with the same colors at full alpha.
        o5_2.u(
          dialogBinding.themePickerSwitch,
          (ContextCompat.getDrawable(
              requireContext(),
            R.drawable.main_app_themes_switch_background
          )?.mutate())?.apply {
              val color = requireContext().getColor(R.color.mocha_ma4)
              // 20 * 0.01 = 0.2, so an opaque color (alpha 255) becomes 255 * 0.2 = 51 after
              // truncation.
              val alpha = (Color.alpha(color) * 20* 0.01f).toInt()
              setTint(ColorUtils.setAlphaComponent(color, alpha))
          },
          (ContextCompat.getDrawable(
              requireContext(),
            R.drawable.main_app_themes_switch_background
          )?.mutate())?.apply {
              val color = requireContext().getColor(R.color.mocha_ma2)
              val alpha = (Color.alpha(color) * 20* 0.01f).toInt()
              setTint(ColorUtils.setAlphaComponent(color, alpha))
          },
          (ContextCompat.getDrawable(
              requireContext(),
            R.drawable.main_app_themes_switch_foreground
          )?.mutate())?.apply { setTint(requireContext().getColor(R.color.mocha_ma4)) },
          (ContextCompat.getDrawable(
              requireContext(),
            R.drawable.main_app_themes_switch_foreground
          )?.mutate())?.apply { setTint(requireContext().getColor(R.color.mocha_ma2)) }
        )
        // A tap on the area around the preview cancels, closing without applying.
        dialogBinding.overlayView.setOnClickListener {
            presenter.cancel()
        }
        // do not allow clicks through
        dialogBinding.backgroundView.isClickable = true
        // Clips the preview image to its view outline.
        dialogBinding.themePickerImage.clipToOutline = true
        return dialogBinding.root
    }

    /**
     * Clearing the view and disposing the subscriptions stops loaded themes from reaching a
     * destroyed view; the next attach creates a fresh CompositeDisposable.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (presenter as ThemePickerPresenter).view = null
        (presenter as ThemePickerPresenter).disposable.dispose()
        binding = null
    }

    /**
     * Runs dismissCallback on every dismissal, whether from apply, cancel or anything else that
     * closed the dialog.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback?.invoke()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This key must match the one read in onViewCreated.
        outState.putBoolean("picker key border switched", borderSwitched)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null on first creation, which lets the presenter choose the border state from the first
        // loaded theme; after recreation it holds the saved choice.
        val borderSwitchedState = savedInstanceState?.getBoolean("picker key border switched")
        (presenter as ThemePickerPresenter).borderSwitchedState = borderSwitchedState
        (presenter as ThemePickerPresenter).attach(this)
    }

    companion object {
        const val DEFAULT_FLAG = 0

        /** The companion as the Java listeners (ToolbarClickListener kind 0, ThemeBordersListener) read it. */
        @JvmField
        val companion: Int = 0
    }
}
