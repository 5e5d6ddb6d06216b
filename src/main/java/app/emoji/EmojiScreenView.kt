/*
 * Serves as the view side of the emoji screen and delegates its widgets to EmojiScreenViewHandler.
 * The search button and the list's expand and collapse callbacks forward to the handler's
 * presenter. bindParams installs a horizontal grid adapter whose clicks go to onVibePressed, while
 * items and styles pass straight to the handler.
 */
package app.emoji

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.GridLayoutManager
import app.emoji2.BaseVibesPresenter
import app.emoji2.getBinding
import app.emoji2.setContentAdapter
import app.keyboard.di.KeyboardPresenter
import app.keyboard.ui2.KeyboardViews
import com.jalbedor.keyboard.R

class EmojiScreenView(
    private val context: Context,
    viewsHandler: KeyboardViews,
    emojiScreenViewHandler: EmojiScreenViewHandler,
    private val emojisAdapterFactory: EmojiListAdapter.EmojiClickHolder,
) : BaseVibesPresenter<String, Unit>(viewsHandler, emojiScreenViewHandler) {

    private val screenViewHandler2 = emojiScreenViewHandler

    /**
     * These lambdas read the handler's lateinit presenter only when they fire, so attachPresenter
     * must run before any click or expansion.
     */
    init {
        screenViewHandler2.getBinding().searchButton
            .setOnClickListener { screenViewHandler2.presenter.onAttach() }
        screenViewHandler2.getBinding().vibesList
            .run {
                this.viewsHandler = viewsHandler
                onExpanded = { screenViewHandler2.presenter.refresh() }
                onCollapsed = { screenViewHandler2.presenter.load() }
            }
    }

    override fun attachPresenter(presenter: KeyboardPresenter<String, Unit>) {
        screenViewHandler2.presenter = presenter
    }

    override fun bindParams(it: Unit) {
        // The span count comes from resources. With HORIZONTAL orientation it sets the number of
        // rows, and the list scrolls sideways.
        EmojiListAdapter(
            emojisAdapterFactory.animator,
        ) { emoji -> screenViewHandler2.presenter.onVibePressed(emoji) }
            .let { adapter ->
                val glm = GridLayoutManager(
                    context,
                    context.resources.getInteger(R.integer.mocha_vibes_emoji_span_count),
                    GridLayoutManager.HORIZONTAL, // not VERTICAL
                    false,
                )
                screenViewHandler2.setContentAdapter(adapter, glm)
            }
    }

    override fun setItems(items: List<String>) {
        // Items are submitted only after the handler's list has been laid out.
        screenViewHandler2.submitWhenLaidOut(items)
    }

    override fun showIcon(icon: Drawable, color: Int) {
        screenViewHandler2.updateAdapterStyles(icon, color)
    }
}
