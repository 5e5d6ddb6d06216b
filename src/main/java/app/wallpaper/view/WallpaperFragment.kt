/*
 * Shows one wallpaper screen, with a thumbnail, a set-wallpaper button and a full-screen error
 * state, driven by a Moxy presenter through the WallpaperView callbacks. The wallpaper URL travels
 * in the fragment arguments under WALLPAPER_URL_EXTRA, and onCreate hands it to the presenter, so
 * the arguments must be set before creation, as newInstance does. The view binding exists only
 * between onCreateView and onDestroyView. Each view callback goes through the nullable binding, so
 * calls arriving outside that window change no views. showWallpaperPreview opens a
 * WallpaperSetDialog that receives the URL under the same key.
 */
package app.wallpaper.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.PillButtons
import app.click.WallpaperSetDialog
import app.content.MainAppToolbar
import app.databinding.WallpaperItemBinding
import app.ui.FullScreenErrorPresenter
import di.ActivationAwareFragment
import util.placeholderDrawable
import com.calsara.keyboard.features.mainApp.themes.wallpapers.wallpaper.WallpaperContract
import com.jalbedor.keyboard.R
import javax.inject.Inject
import javax.inject.Provider
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

class WallpaperFragment :
    MvpAppCompatFragment(),
    ActivationAwareFragment,
    WallpaperView {

    @Inject lateinit var mainAppToolbar: MainAppToolbar
    @Inject lateinit var presenterProvider: Provider<WallpaperContract.Presenter>
    @Inject lateinit var fullScreenErrorPresenter: FullScreenErrorPresenter

    /**
     * Moxy builds the presenter from the injected provider on first access, which happens in
     * onCreate, so presenterProvider must already be injected by then.
     */
    private val presenter: WallpaperContract.Presenter by moxyPresenter {
        presenterProvider.get()
    }

    /**
     * Non-null only while the fragment's view exists.
     */
    private var binding: WallpaperItemBinding? = null

    override fun setButtonEnabled(enabled: Boolean) {
        // Besides isEnabled, the background and text colour are swapped so the button looks
        // disabled; nothing happens if there is no view.
        binding?.setWallpaperButton?.let { button ->
            button.isEnabled = enabled
            if (enabled) {
                button.background =PillButtons.enabledBackground(button.context)
                button.setTextColor(button.context.getColor(R.color.mocha_ma5))
            } else {
                button.background =PillButtons.disabledBackground(button.context)
                button.setTextColor(PillButtons.disabledTextColor(button.context))
            }
        }
    }

    override fun showThumbnail(thumbnail: String) {
        binding?.let { binding ->
            binding.rootLayout.visibility = View.VISIBLE
            binding.placeholder.loadImage(requireContext().placeholderDrawable(), thumbnail, ImageView.ScaleType.CENTER)
        }
        // Runs even without a view, so a pending error is cleared once any thumbnail arrives.
        fullScreenErrorPresenter.hideError()
    }

    override fun showFullScreenError() {
        // Without a view the error is not shown either, because showError needs the root view.
        binding?.let { binding ->
            binding.rootLayout.visibility = View.GONE
            fullScreenErrorPresenter.showError(binding.root)
        }
    }

    override fun showWallpaperPreview(wallpaperUrl: String) {

        WallpaperSetDialog().apply {
            arguments = Bundle().apply {
                putString(WALLPAPER_URL_EXTRA, wallpaperUrl)
            }
        }.show(childFragmentManager, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing URL argument fails at creation with IllegalArgumentException, not later in the
        // presenter.
        presenter.wallpaperUrl = arguments?.getString(WALLPAPER_URL_EXTRA)
            ?: throw IllegalArgumentException("No wallpaper url passed")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = WallpaperItemBinding.inflate(inflater)
        // binding was assigned on the previous line, so the non-null assertion holds here.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding makes later presenter callbacks skip view work instead of touching
        // a destroyed layout.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mainAppToolbar.showTitleToolbar(getString(R.string.main_app_themes_wallpapers))
        binding?.apply {
            setWallpaperButton.setOnClickListener {
                presenter.onSetWallpaperClicked()
            }

            placeholder.apply {
                image.clipToOutline = true
                image.scaleType = ImageView.ScaleType.CENTER_CROP
                // The placeholder stays until showThumbnail loads the real image.
                showPlaceholder(requireContext().placeholderDrawable(), true)
            }
        }
    }

    companion object {

        const val WALLPAPER_URL_EXTRA = "wallpaper_url"

        /** The screen of the wallpaper at [url] (onCreate reads it back). */
        fun newInstance(url: String) = WallpaperFragment().apply {
            arguments = Bundle().apply { putString(WALLPAPER_URL_EXTRA, url) }
        }
    }
}
