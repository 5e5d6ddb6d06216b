/*
 * Supplies a VibesScreen with the parts it asks for: presenter-bound actions, a preview adapter
 * for each spacing mode, the bottom section strip and the optional bottom-right image. It also
 * holds state that VibesScreenView reads, namely the contentLoaded flag and the lazily built
 * placeholder adapter and grid layout manager. The presenter is lateinit, so every override or
 * lazy value that reads it fails if it runs before the presenter is attached. renderItems needs
 * createAdapter to have run first, because it uses the adapter that call stores. The lazy values
 * read presenter.params once, on first access, and don't follow later params.
 */
package vibes

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.contentpreview.ContentPreviewAdapter
import app.emoji2.SpacingMode
import app.emoji2.VibesScreen
import app.keyboard.di.KeyboardPresenter
import di.providers.ActiveItemStyles
import di.providers.BackgroundStyles
import app.keyboard.ui.KeyboardDrawables
import app.keyboard.ui2.KeyboardEditor
import app.keyboard.ui2.KeyboardViews
import app.util.ContextHandler
import util.DeviceUtils
import catalog.SelectableItem as VibesSectionView
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaVibesBottomNavigationBinding
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaVibesFullScreenPreviewBinding
import com.jalbedor.keyboard.R

class VibesScreenViewHandler(
    context: Context,
    private val viewsHandler2: KeyboardViews,
    editor: KeyboardEditor,
    val styles2: KeyboardDrawables,
    val backgroundStyles2: BackgroundStyles,
    val handler2: Handler,
    longClickHandler: ContextHandler,
    private val abcBarStyles: ActiveItemStyles,
    private val placeholdersAdapterFactory: PlaceholderAdapter.StylesHolder,
) : VibesScreen<VibeItem>(
    context,
    viewsHandler2,
    editor,
    styles2,
    backgroundStyles2,
    handler2,
    longClickHandler,
) {

    /**
     * Set to true by VibesScreenView once the offline views and placeholders are prepared, so that
     * setup happens only once.
     */
    var contentLoaded = false

    /** The keyboard's views (the bottom-right button's click hands them to the params' callback). */
    @JvmField
    val keyboardViews: KeyboardViews = viewsHandler2

    /**
     * Assigned by VibesScreenView.attachPresenter.
     */
    lateinit var presenter: KeyboardPresenter<VibeItem, VibeViewTypeParams>

    /**
     * Assigned by createAdapter for the compact and standard modes; renderItems reads it.
     */
    lateinit var contentPreviewAdapter: ContentPreviewAdapter

    override fun onKeyboardHeightChanged(viewHeight: Int) {
        VibesScreen.scrollToSection(viewHeight, bottomNavigationBinding.sections)
    }

    /**
     * This is the params' previewContentHeight, cached on first call, and 0 if params were null
     * then.
     */
    override fun getMaxExpandHeight() = columnCount
    /**
     * A bound reference captures the presenter held at the moment of the call, so a later
     * reassignment doesn't change the returned action.
     */
    override fun getOnSearchAction(): () -> Unit = presenter::onKeyboardSearchKeyPressed
    override fun getLongClickAction(): () -> Unit = hidePreviewAction
    override fun getOnBackAction(): () -> Unit = presenter::onSearchBackButtonPressed

    override fun getSearchHintRes(): Int {
        // Gives 0 when there are no params.
        return presenter.params?.searchHint ?: 0
    }

    override fun onContentChanged(sections: List<VibesSectionView>) {
        // Each content change replaces the strip's adapter with a new one over the new sections.
        bottomNavigationBinding.sections.adapter = VibesSectionAdapter(
            styles = abcBarStyles,
            sections,
            onSectionSelected = presenter::onSectionSelected
        )
    }

    override fun createAdapter(type: SpacingMode) = when (type) {
        SpacingMode.Compact -> {
            // Compact mode sizes previews by the gif height, Standard by the sticker size; both
            // keep the adapter for renderItems.
            ContentPreviewAdapter(
                context.resources.getDimensionPixelSize(R.dimen.mocha_content_preview_gifs_height),
                presenter::onVibePressed,
                styles2,
            ).also {
                contentPreviewAdapter = it
            }
        }
        // Emoji spacing has no adapter here and is rejected.
        SpacingMode.Emoji -> throw IllegalArgumentException("type not supported")
        SpacingMode.Standard -> {
            ContentPreviewAdapter(
                context.resources.getDimensionPixelSize(R.dimen.mocha_content_preview_stickers_size),
                presenter::onVibePressed,
                styles2,
            ).also {
                contentPreviewAdapter = it
            }
        }
    }

    /**
     * Removes the overlay and clears the preview image. The first call inflates the lazy preview
     * binding if it hasn't been built yet.
     */
    private val hidePreviewAction: () -> Unit = {
        viewsHandler2.hideOverlay()
        fullScreenPreviewBinding.vibe.setImageDrawable(null)
    }

    override fun onShowContent() {
        bottomNavigationBinding.apply {
            // A null params is treated like false, which hides the divider and the image.
            if (presenter.params?.showBottomRightImage == true) {
                divider.setBackgroundColor(abcBarStyles.activeItemColor)
                divider.isVisible = true
                bottomRightImage.apply {
                    setImageDrawable(presenter.params?.bottomRightImage)
                    setOnClickListener(ClickListener(this@VibesScreenViewHandler, 0))
                    isVisible = true
                }
            } else {
                divider.isGone = true
                bottomRightImage.isGone = true
            }
        }
    }

    override fun renderItems(items: List<VibeItem>) {
        contentPreviewAdapter.submitList(items) {
            // The max expand height is recomputed only after the list update has been applied.
            binding.contentRecyclerView.updateMaxExpandHeight()
        }
    }

    private val columnCount by lazy {
        presenter.params?.previewContentHeight ?: 0
    }

    val placeholdersAdapter: PlaceholderAdapter by lazy {
        // A null params falls back to resource id 0 for the span count.
        val colCount = context.resources.getInteger(presenter.params?.spanCountResource ?: 0)
        PlaceholderAdapter(placeholdersAdapterFactory.styles, colCount)
    }

    val staggeredLayoutManager: StaggeredGridLayoutManager by lazy {
        // The grid always has two vertical spans, whatever the params' span count.
        StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    /**
     * Built eagerly during construction and placed in the context bar at once.
     */
    val bottomNavigationBinding: MochaVibesBottomNavigationBinding = MochaVibesBottomNavigationBinding.inflate(
        LayoutInflater.from(context)
    ).apply {
        // The root gets a width of 0 and the full height of its parent.
        root.layoutParams = ViewGroup.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)

        sections.layoutManager = LinearLayoutManager(sections.context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }

        binding.contextBar.setContextView(root)
    }

    /**
     * Inflated only on first use, without a parent, with the theme's overlay color as background.
     */
    private val fullScreenPreviewBinding: MochaVibesFullScreenPreviewBinding by lazy {
        MochaVibesFullScreenPreviewBinding.inflate(
            LayoutInflater.from(context),
            null,
            false
        ).apply {
            root.setBackgroundColor(
                DeviceUtils.getThemeColor(
                    context,
                    R.attr.mocha_overlay_color,
                    R.style.MochaTheme,
                    true
                )
            )
        }
    }
}
