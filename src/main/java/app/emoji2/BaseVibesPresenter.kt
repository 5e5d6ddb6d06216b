/*
 * Builds and shows a content screen inside the keyboard. It creates the screen's horizontal
 * preview list and its empty-results placeholder, then puts both into the screen's container. It
 * can switch the list visible and later tear everything down again. All view state lives on the
 * VibesScreen passed in, and the presenter only reaches through it and through KeyboardViews.
 * createContentViews must run before showContentPreview, because only createContentViews assigns
 * the two lateinit views that showContentPreview touches.
 */
package app.emoji2

import android.graphics.Color
import android.graphics.drawable.Drawable
import app.themes2.textColor
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.keyboard.di.KeyboardView2
import app.keyboard.ui2.KeyboardViews
import com.qualeren.sdk.internal.dpToPx
import com.jalbedor.keyboard.R

/**
 * Base presenter for content based keyboard views.
 */
abstract class BaseVibesPresenter<V : Any?, PARAMS : Any?>(
    @JvmField
    val viewsHandler: KeyboardViews,
    @JvmField
    val genericScreenViewHandler: VibesScreen<V>,
) : KeyboardView2<V, PARAMS> {

    /**
     * The bound reference reads binding when the presenter is constructed, so building a presenter
     * already inflates the screen layout.
     */
    val searchEditText: TextView by genericScreenViewHandler.binding::search

    /**
     * The keyboard views are reset and hidden, pending editor input is committed, and the preview
     * views leave the container. The list is emptied by submitting an empty list, so the items
     * adapter stays attached.
     */
    fun reset() {
        with(genericScreenViewHandler) {
            with(viewsHandler) {
                resetViews()
                hide()
            }
            editor.commit()
            container.removeAllViews()
            binding.vibes.cancelCollapseAnimation()
            vibesAdapter.submitList(emptyList())
            binding.search.text.clear()
        }
    }

    fun hideSearchBackButton() {
        genericScreenViewHandler.binding.searchBackButton.visibility = View.GONE
    }

    fun focusSearch() {
        viewsHandler.prepareSearch()
        genericScreenViewHandler.binding.focus.requestFocus()
    }

    /**
     * Builds fresh views on every call and replaces whatever the container held. Calling it again,
     * as setSpacingMode does, drops the old adapter and its contents. Both new views start GONE.
     */
    fun createContentViews(spacingMode: SpacingMode) {
        with(genericScreenViewHandler) {
            contentPreviewList = RecyclerView(context).apply {
                layoutParams =
                    FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                addItemDecoration(EmojiSpacingDecoration(context, spacingMode))
                adapter = createAdapter(spacingMode)
                visibility = View.GONE
            }

            emptyContentPreview = LinearLayout(context).apply {
                layoutParams =
                    FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, getMaxExpandHeight())
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER

                addView(ImageView(context).apply {
                    setImageDrawable(styles.getEmptyResultsDrawable())
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                })

                addView(TextView(context).apply {
                    val textColor = styles.getCurrentStyle().textColor()
                    // Uses half the theme text colour's alpha, truncated: an alpha of 255 gives
                    // 255 * 50 * 0.01 = 127.5, so 127.
                    setTextColor(ColorUtils.setAlphaComponent(textColor, (Color.alpha(textColor) * 50 * 0.01f).toInt()))

                    setText(R.string.mocha_vibes_search_no_results)
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)

                    layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        topMargin = 6.dpToPx()
                    }
                })

                visibility = View.GONE
            }

            container.run {
                removeAllViews()

                addView(contentPreviewList)
                addView(emptyContentPreview)
            }
        }
    }

    fun showContentPreview() {
        with(genericScreenViewHandler) {
            // Only the list is made visible; the placeholder stays hidden.
            viewsHandler.showContainer(container, true)
            contentPreviewList.visibility = View.VISIBLE
            emptyContentPreview.visibility = View.GONE
        }
    }

    /* The presenter's names for what the screen does. */

    /** The screen layout (the Java callers' name). */
    @JvmField
    val screenViewHandler: VibesScreen<V> = genericScreenViewHandler

    /** Takes the screen off the keyboard and empties it. */
    fun detach() = reset()

    /** The list goes back to its collapsed height. */
    fun collapse() = genericScreenViewHandler.binding.vibes.setExpanded(false)

    fun clearSearchFocus() = genericScreenViewHandler.binding.search.clearFocus()

    /** "No results" with the icon, in the colour given. */
    fun showEmptyState(icon: Drawable, color: Int) = showIcon(icon, color)

    fun clearItems() = setItems(emptyList())

    /** The content preview's items. */
    fun renderItems(items: List<V>) = genericScreenViewHandler.renderItems(items)

    fun setSpacingMode(spacingMode: SpacingMode) = createContentViews(spacingMode)
}
