/*
 * Full-screen dialog that lets the user choose where a wallpaper is set, then shows progress and a
 * done state. It reads the wallpaper URL from its arguments in onCreate and hands it to the
 * presenter, attaches the presenter once the view exists, and forwards pause, resume and view
 * destruction to it. Option clicks call into the presenter, which drives the dialog back through
 * the WallpaperSetView methods; these change widgets through the binding and do nothing while it
 * is null.
 */
package app.click

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import app.databinding.DialogBoxBinding
import di.ActivationAwareFragment
import com.jalbedor.keyboard.R

class WallpaperSetDialog : DialogFragment(), ActivationAwareFragment, WallpaperSetView {

    /**
     * Must be assigned before onCreate runs, since onCreate reads this lateinit property.
     */
    lateinit var presenter: WallpaperSetPresenter

    @JvmField
    var binding: DialogBoxBinding? = null
    /**
     * Wires one option: clicks run onClick through ActionClickListener, and the background is the
     * popup item drawable tinted below; if that drawable lookup returns null, the background is
     * set to null.
     */
    fun bindOption(view: TextView, onClick: () -> Unit) {
        view.setOnClickListener(ActionClickListener(onClick, 0))
        view.background = androidx.core.content.ContextCompat.getDrawable(
            requireContext(),
            R.drawable.main_app_themes_popup_menu_item
        )?.apply {
            // Example: a fully opaque color has alpha 255, so the tint gets alpha 255 * 20 * 0.01
            // = 51 while keeping its RGB.
            val color = requireContext().getColor(R.color.mocha_ma3)
            // Same color at 20% of its own alpha.
            setTint(androidx.core.graphics.ColorUtils.setAlphaComponent(color, (Color.alpha(color) * 20 * 0.01f).toInt()))
        }
    }

    override fun close() {
        dismiss()
    }

    override fun showWallpaperPrompt() {
        // Progress state while the set runs: options hidden, setting title and progress bar shown.
        binding?.run {
            box.isVisible = true
            dialogContent.isVisible = false
            boxTitle.setText(R.string.main_app_themes_wallpapers_setting_wallpaper)
            boxProgress.isVisible = true
            boxDone.isVisible = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing wallpaper_url key throws IllegalArgumentException here,
        // so the URL is in place before the presenter is attached in onViewCreated.
        presenter.setWallpaperUrl(
            arguments?.getString("wallpaper_url")
                ?: throw IllegalArgumentException("No wallpaper url passed")
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Fills the window with no dimming and a transparent background, so only the inflated
        // layout is drawn.
        return Dialog(requireContext(), android.R.style.ThemeOverlay).apply {
            window?.apply {
                setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Kept so the view-state methods can reach the widgets.
        binding = DialogBoxBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with attach in onViewCreated; detach clears the presenter's view and disposes its
        // subscriptions.
        presenter.detach()
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaching first lets the presenter set option visibility at once, which works because
        // the binding was inflated in onCreateView.
        presenter.attach(this)
        binding?.run {
            bindOption(homeScreen, presenter::onHomeScreenSetClicked)
            bindOption(lockScreen, presenter::onLockScreenSetClicked)
            bindOption(both, presenter::onBothScreensSetClicked)

            root.setOnClickListener(ClickDispatcher(this@WallpaperSetDialog, 0))
        }
    }

    override fun showDone() {
        binding?.run {
            // Swaps the progress bar for the done mark and leaves the box as the progress state
            // showed it.
            dialogContent.isVisible = false
            boxTitle.setText(R.string.main_app_themes_wallpapers_done)
            boxProgress.isVisible = false
            boxDone.isVisible = true
        }
    }

    override fun setLockAndBothVisible(visible: Boolean) {
        binding?.run {
            lockScreen.isVisible = visible
            both.isVisible = visible
        }
    }

    companion object {
        const val defaultFlag = 0
    }
}
