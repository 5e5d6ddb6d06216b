/*
 * Holds the views of a searchable content screen shown in place of the keyboard and switches its
 * list between two adapters. The binding and the container are created on first use. bindAdapter
 * stores the items adapter, styles the screen and attaches it to the keyboard with its expand
 * limit. updateAdapterStyles swaps a single-message adapter into the list, and submitWhenLaidOut
 * swaps the items adapter back before submitting. Subclasses supply heights, actions, hint,
 * adapter and callbacks.
 */
package app.emoji2

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.keyboard.ui.KeyboardDrawables
import app.keyboard.ui.SearchMessageAdapter
import app.keyboard.ui.SpacingItemDecoration
import app.keyboard.ui2.KeyboardEditor
import app.keyboard.ui2.KeyboardViews
import app.util.ContextHandler
import catalog.SelectableItem
import com.qualeren.keyboard.framework.internal.ExpandableRecyclerView
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaVibesScreenBinding
import com.jalbedor.keyboard.R
import di.providers.BackgroundStyles
import app.themes2.iconColor
import app.themes2.textColor
import extensions.layoutInflater
import extensions.showSearch

/**
 * Base away screen for keyboard, contains a representation of its views
 * along with conveniences used to adjust view specific settings
 */
abstract class VibesScreen<V : Any?>(
    @JvmField val context: Context,
    @JvmField val viewsHandler: KeyboardViews,
    @JvmField val editor: KeyboardEditor,
    @JvmField val styles: KeyboardDrawables,
    @JvmField val backgroundStyles: BackgroundStyles,
    @JvmField val handler: Handler,
    @JvmField val longClickHandler: ContextHandler,
) {
    /**
     * Assigned by BaseVibesPresenter.createContentViews; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contentPreviewList: RecyclerView

    lateinit var emptyContentPreview: LinearLayout

    /**
     * Inflated on first access. The root is made clickable so it consumes taps on empty parts of
     * the screen. The back button runs whatever getOnBackAction returns when it is clicked.
     */
    val binding by lazy {
        MochaVibesScreenBinding.inflate(context.layoutInflater).apply {
            vibes.setAdjustKeyboardInsetsOnScroll(true)
            search.setOnEditorActionListener(SearchEditorActionListener(this@VibesScreen))

            root.isClickable = true

            vibes.addItemDecoration(SpacingItemDecoration(context.resources.getDimensionPixelSize(R.dimen.mocha_vibes_spacing)))
            searchBackButton.setOnClickListener { getOnBackAction().invoke() }
        }
    }

    /**
     * Puts the message adapter and the control-scroll layout manager into the list. Each setter is
     * followed by a change notification for the first row, so that row rebinds with the new icon,
     * text and colour.
     */
    fun updateAdapterStyles(
        icon: Drawable,
        textColor: Int,
    ) {
        binding.vibes.run {
            adapter = this@VibesScreen.adapter
            layoutManager = scrollLayoutManager
            with(this@VibesScreen.adapter) {
                setIcon(icon)
                notifyItemRangeChanged(0, 1, null)
                setMessageResId(R.string.mocha_vibes_search_no_results)
                notifyItemRangeChanged(0, 1, null)
                setTextColor(textColor)
                notifyItemRangeChanged(0, 1, null)
            }
            stopScroll()
            setOnTouchListener(null)
        }
    }

    abstract fun getMaxExpandHeight(): Int

    val container by lazy {
        FrameLayout(context).apply {
            layoutParams =
                ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * Stored by bindAdapter and put back by submitWhenLaidOut when the items adapter returns.
     */
    @JvmField
    var layoutManager: RecyclerView.LayoutManager? = null

    protected val adapter by lazy(::SearchMessageAdapter)

    private val scrollLayoutManager by lazy {
        ExpandableRecyclerView.ControlScrollLinearLayoutManager(context)
    }

    /**
     * Set by bindAdapter; submitWhenLaidOut and BaseVibesPresenter.reset need that call to have
     * run.
     */
    lateinit var vibesAdapter: ListAdapter<V, *>

    abstract fun renderItems(items: List<V>)

    fun submitWhenLaidOut(items: List<V>) {
        Runnable {
            // The list shows the items' adapter (again, after updateAdapterStyles swapped in the message adapter).
            binding.vibes.takeIf { it.adapter !== vibesAdapter }?.run {
                adapter = vibesAdapter
                layoutManager = this@VibesScreen.layoutManager
            }
            vibesAdapter.submitList(items)
        }.run {
            // A list with zero width or height gets the submission posted to handler instead. It
            // then runs after the current message, whether or not the list has a size by then.
            val isVibesViewLaidOutAndVisible = binding.vibes.run { height > 0 && width > 0 }
            if (isVibesViewLaidOutAndVisible) {
                this.run()
            } else {
                handler.post(this)
            }
        }
    }

    /**
     * Called when the back or close button is pressed
     */
    abstract fun getOnBackAction(): () -> Unit

    /**
     * Called when the search action is performed
     */
    abstract fun getOnSearchAction(): () -> Unit

    /**
     * Action handed to the long click handler when the content is bound
     */
    abstract fun getLongClickAction(): () -> Unit

    /**
     * Returns a string resource for the search field hint
     */
    @StringRes
    abstract fun getSearchHintRes(): Int

    /**
     * Override to define the adapter of the content preview list
     */
    abstract fun createAdapter(mode: SpacingMode): RecyclerView.Adapter<*>

    /**
     * Override to define what happens when the keyboard height is changed
     */
    abstract fun onKeyboardHeightChanged(height: Int)

    /**
     * Override to define what views are updated when the contents are bound
     */
    abstract fun onShowContent()

    /**
     * Override to define what happens when the list of content items changes
     */
    abstract fun onContentChanged(items: List<SelectableItem>)

    /**
     * Stores the adapter and layout manager, applies the hint and long-click action and calls
     * onShowContent. It then attaches the root view to the keyboard before styling the views.
     */
    fun bindAdapter(
        vibesAdapter: ListAdapter<V, *>,
        layoutManager: RecyclerView.LayoutManager,
    ) {
        with(binding) {
            // The search box and field follow context.showSearch(), while the back and clear
            // buttons always start hidden.
            searchFieldBox.visibility = if (context.showSearch()) View.VISIBLE else View.GONE
            searchBackButton.visibility = View.GONE
            search.visibility =
                if (context.showSearch()) View.VISIBLE else View.GONE
            searchClear.visibility = View.GONE
        }

        this.vibesAdapter = vibesAdapter
        this.layoutManager = layoutManager
        binding.search.setHint(getSearchHintRes())

        longClickHandler.onDone = getLongClickAction()

        onShowContent()

        (viewsHandler.getKeyboardHeight()).run {
            with(this@VibesScreen.viewsHandler) {
                attachRootView(binding.root)
                setKeyboardHeight(this@run, forward = false)
            }

            // The expand limit is the subclass limit plus the keyboard height, so 300 with a 700
            // keyboard gives 1000.
            binding.vibes.setMaxExpandHeight(getMaxExpandHeight() + this)
        }

        with(binding) {
            dragBar.run {
                val textColor = styles.getCurrentStyle().textColor()
                // The drag bar uses 30 percent of the text colour's alpha: 255 * 30 * 0.01 = 76.5,
                // truncated to 76.
                val colorControlActivated = ColorUtils.setAlphaComponent(textColor, (Color.alpha(textColor) * 30 * 0.01f).toInt())

                // mutate() keeps this tint from changing other users of the same resource; a
                // colour value of 0 leaves the bar untinted.
                ContextCompat.getDrawable(styles.context, R.drawable.mocha_screen_drag_bar)!!.mutate()
                    .also { drawable ->
                        if (colorControlActivated != 0) {
                            drawable.setTint(colorControlActivated)
                        }
                    }.also(this::setBackground)
            }

            root.setBackground(backgroundStyles.backgroundDrawable())

            searchFieldBox.run {
                ContextCompat.getDrawable(styles.context, R.drawable.mocha_vibes_search_field)!!
                    .also { drawable ->
                        drawable.setTint(Color.WHITE)
                    }.also(this::setBackground)
            }

            search.run {
                setTextColor(Color.BLACK)
                setHintTextColor(Color.BLACK)
            }

            searchClear.run {
                val iconColor = styles.getCurrentStyle().iconColor()
                ContextCompat.getDrawable(styles.context, R.drawable.mocha_vibes_search_clear)!!
                    .also { drawable ->
                        if (iconColor != 0) {
                            drawable.setTint(iconColor)
                        }
                    }.also(this::setImageDrawable)
            }

            container.setBackground(styles.backgroundStyles.backgroundDrawable())
        }
    }

    companion object {
        /**
         * After the keyboard's height changed to [height], lays the bottom bar's section tabs out
         * again at their new size (they keep their scroll position). Nothing reports a height
         * change yet (onKeyboardHeightChanged has no caller).
         */
        fun scrollToSection(height: Int, sections: RecyclerView) {
            // Only a positive height triggers the relayout.
            if (height > 0) sections.requestLayout()
        }

        /**
         * Scrolls to the position unless it is already completely visible
         */
        fun scrollIntoViewIfHidden(position: Int, recyclerView: RecyclerView) {
            // The list must use a LinearLayoutManager, or the cast throws ClassCastException.
            val manager = recyclerView.run { layoutManager as LinearLayoutManager }

            val lastCompletelyVisibleItemPosition = manager.findLastCompletelyVisibleItemPosition()
            val firstCompletelyVisibleItemPosition = manager.findFirstCompletelyVisibleItemPosition()

            // If no item is completely visible, both finders return -1 and any real position
            // scrolls. With items 3 to 7 fully shown, position 8 scrolls and position 5 does not.
            if (position !in firstCompletelyVisibleItemPosition..lastCompletelyVisibleItemPosition) {
                recyclerView.scrollToPosition(position)
            }
        }
    }
}
