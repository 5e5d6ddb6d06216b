/*
 * Passes presenter calls to a VibesScreenViewHandler and builds the screen's adapters and offline
 * state from it. Construction wires the close button and the content list's expand and collapse
 * callbacks to the handler's presenter. Those lambdas read the presenter only when they fire, so
 * attachPresenter must run before any tap or expand. setVisible swaps the error group for the
 * bottom navigation and, the first time it is shown, styles the error views and starts the
 * placeholder grid. The handler's contentLoaded flag records that setup. bindParams, setItems and
 * showIcon build or hand data to the handler's list.
 */
package vibes

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.emoji2.BaseVibesPresenter
import app.keyboard.di.ContainerPresenter
import app.keyboard.di.KeyboardPresenter
import app.keyboard.ui.AnimationsKt
import app.keyboard.ui.KeyboardDrawables
import app.keyboard.ui.SpacingItemDecoration
import app.keyboard.ui2.KeyboardViews
import app.vibes.adapter.VibeAdapter
import com.qualeren.keyboard.framework.internal.ExpandableRecyclerView
import com.jalbedor.keyboard.R

class VibesScreenView(
    private val context: Context,
    viewsHandler: KeyboardViews,
    val vibesScreenViewHandler: VibesScreenViewHandler,
    private val vibeAnimatorFactory: AnimationsKt,
    private val styles: KeyboardDrawables,
) : BaseVibesPresenter<VibeItem, VibeViewTypeParams>(viewsHandler, vibesScreenViewHandler), ContainerPresenter<VibeViewTypeParams> {

    init {
        // Expanding the content list refreshes the presenter and collapsing it reloads.
        vibesScreenViewHandler.binding.closeButton.setOnClickListener { vibesScreenViewHandler.presenter.dismiss() }

        vibesScreenViewHandler.binding.contentRecyclerView.apply {
            this.viewsHandler = viewsHandler
            onExpanded = { vibesScreenViewHandler.presenter.refresh() }
            onCollapsed = { vibesScreenViewHandler.presenter.load() }
        }
    }

    override fun attachPresenter(presenter: KeyboardPresenter<VibeItem, VibeViewTypeParams>) {
        vibesScreenViewHandler.presenter = presenter
    }

    /**
     * With visible true the error group shows and the bottom navigation is removed from layout;
     * with false the reverse.
     */
    override fun setVisible(visible: Boolean) {
        vibesScreenViewHandler.apply {
            binding.errorGroup.isVisible = visible
            bottomNavigationBinding.root.isGone = visible

            // The setup below runs once, because contentLoaded is set at its end; running it again
            // would add another touch listener and another spacing decoration to the placeholders.
            if (visible && !contentLoaded) {
                binding.root.background = backgroundStyles2.backgroundDrawable

                binding.errorText.apply {
                    text = context.getString(R.string.mocha_vibes_no_internet_connection)
                    setTextColor(styles2.currentStyle.textColor)
                    val iconTint = styles2.currentStyle.textColor
                    setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(styles2.context, R.drawable.mocha_kb_error_connection_type_icon)!!.apply {
                            // A text color of 0 leaves the icon with its own colors instead of
                            // tinting it fully transparent.
                            if (iconTint != 0) {
                                setTint(iconTint)
                            }
                        },
                        null,
                        null,
                        null
                    )
                }

                binding.errorSeparator.background =
                    ContextCompat.getDrawable(styles2.context, R.drawable.mocha_kb_error_bar_separator_shape)!!.apply {
                        val baseColor = styles2.currentStyle.dividerColor
                        val separatorColor = ColorUtils.setAlphaComponent(
                            baseColor,
                            (Color.alpha(baseColor) * 10 * 0.01f).toInt(), // 90% transparency
                        )
                        // A result of 0 skips the tint and keeps the drawable's own color.
                        if (separatorColor != 0) {
                            setTint(separatorColor)
                        }
                    }

                binding.placeholders.apply {
                    // Placeholders are shown only, so all touches on them are swallowed.
                    addOnItemTouchListener(NoOpItemTouchListener())
                    addItemDecoration(
                        SpacingItemDecoration(
                            vibesScreenViewHandler.context.resources.getDimensionPixelSize(R.dimen.mocha_vibes_spacing)
                        )
                    )
                    // This is the handler's shared lazy two-span manager, created on first use
                    // here.
                    layoutManager = staggeredLayoutManager

                    // Placeholders are attached once the list has a size
                    val showPlaceholders = Runnable { adapter = placeholdersAdapter }
                    if (height > 0 && width > 0) {
                        showPlaceholders.run()
                    } else {
                        // Posting defers the adapter assignment to a later turn of handler2's
                        // message loop, after the list has been laid out.
                        handler2.post(showPlaceholders)
                    }
                }

                contentLoaded = true
            }
        }

        // This runs on every call, visible or not, so the content list always starts collapsed.
        vibesScreenViewHandler.binding.contentRecyclerView.setExpanded(false)
    }

    override fun bindParams(vibeViewTypeParams: VibeViewTypeParams) {
        vibeViewTypeParams?.let {
            // The span count is read from the same resource for the adapter and the layout manager
            // so their column counts agree.
            val adapter = VibeAdapter(
                vibeAnimatorFactory,
                vibesScreenViewHandler.presenter::onVibePressed,
                styles,
                context.resources.getInteger(vibeViewTypeParams.spanCountResource),
            )

            vibesScreenViewHandler.setAdapterAndLayoutManager(
                adapter,
                ExpandableRecyclerView.ControlScrollStaggeredGridLayoutManager(
                    context.resources.getInteger(vibeViewTypeParams.spanCountResource),
                )
            )
        }
    }

    /**
     * Items go through the handler rather than straight to an adapter.
     */
    override fun setItems(items: List<VibeItem>) {
        vibesScreenViewHandler.submitWhenLaidOut(items)
    }

    override fun showIcon(icon: Drawable, searchHint: Int) {
        vibesScreenViewHandler.updateAdapterStyles(icon, searchHint)
    }
}
