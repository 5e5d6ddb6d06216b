/*
 * Supplies the widgets for the emoji screen on top of VibesScreen. At construction it inflates a
 * bottom navigation bar with a horizontal section strip and sets it as the bottom bar's context
 * view. It sizes the expanded preview to two emoji rows, creates the preview EmojiAdapter and
 * rebuilds the section adapter whenever sections change. When shown, it applies theme colors and a
 * backspace touch listener. Clicks, back and search actions go to the presenter, which must be
 * assigned before any of these run.
 */
package app.emoji

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.os.Handler
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import util.DeviceUtils
import app.emoji2.SpacingMode
import app.emoji2.VibesScreen
import app.emoji2.getBinding
import app.emoji2.applyHeight
import app.emoji2.theme
import app.themes2.iconColor
import app.emoji2.backspaceTouchListener
import app.keyboard.di.KeyboardPresenter
import app.keyboard.ui.KeyboardDrawables
import app.keyboard.ui2.KeyboardEditor
import app.keyboard.ui2.KeyboardViews
import app.util.ContextHandler
import app.view.RefreshListItemCommand
import catalog.SelectableItem
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaVibesEmojisBottomNavigationBinding
import com.jalbedor.keyboard.R
import di.providers.ActiveItemStyles
import di.providers.BackgroundStyles
import di.providers.DrawableFactory

class EmojiScreenViewHandler(
    context: Context,
    viewsHandler: KeyboardViews,
    editor: KeyboardEditor,
    styles: KeyboardDrawables,
    backgroundStyles: BackgroundStyles,
    handler: Handler,
    longClickHandler: ContextHandler,
    private val abcBarStyles: ActiveItemStyles,
    private val keyboardIcons: DrawableFactory,
) : VibesScreen<String>(
    context,
    viewsHandler,
    editor,
    styles,
    backgroundStyles,
    handler,
    longClickHandler,
) {

    /**
     * A single no-op instance is returned for every long-click request.
     */
    private val emptyAction: () -> Unit = { }

    private val bottomNavigationBinding: MochaVibesEmojisBottomNavigationBinding =
        MochaVibesEmojisBottomNavigationBinding.inflate(
            DeviceUtils.layoutInflater(context),
            null, // root
            false, // attachToParent
        )
            .apply {
                // Width 0 with MATCH_PARENT height, since the bar is inflated without a parent.
                root.layoutParams = ViewGroup.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)
                sections.layoutManager = LinearLayoutManager(context).apply {
                    orientation = LinearLayoutManager.HORIZONTAL
                }
            }
            .also { getBinding().bottomBar.setContextView(it.root) }

    /**
     * Two emoji heights, plus two vertical margins, plus one spacing between the rows. For
     * example, size 40, margin 8 and spacing 4 give 80 + 16 + 4 = 100 pixels, which
     * getMaxExpandHeight returns.
     */
    private val contentPreviewHeight: Int = context.resources.run {
        (getDimensionPixelSize(R.dimen.mocha_content_preview_emojis_size) * 2)
            .let { getDimensionPixelSize(R.dimen.mocha_content_preview_emojis_vertical_margin) * 2 + it }
            .let { getDimensionPixelSize(R.dimen.mocha_content_preview_emojis_vertical_spacing) * 1 + it }
    }

    /**
     * Assigned by createAdapter. renderItems throws if it runs before that.
     */
    private lateinit var contentPreviewAdapter: EmojiAdapter
    /**
     * Set through EmojiScreenView.attachPresenter. The bound references below read it when called,
     * so it must be set first.
     */
    internal lateinit var presenter: KeyboardPresenter<String, Unit>

    override fun createAdapter(spacingMode: SpacingMode): RecyclerView.Adapter<*> {
        val keyboardPresenter = presenter
        // onRetry posts RefreshListItemCommand with 4 to the content preview list.
        return EmojiAdapter(
            onRetry = {
                val list = contentPreviewList
                list.post(RefreshListItemCommand(list, 4))
            },
            onEmojiClicked = keyboardPresenter::onVibePressed,
        ).also { contentPreviewAdapter = it }
    }

    override fun getOnBackAction(): () -> Unit = presenter::onKeyboardSearchKeyPressed

    override fun getLongClickAction() = emptyAction

    override fun getMaxExpandHeight() = contentPreviewHeight

    override fun getOnSearchAction(): () -> Unit = presenter::onSearchBackButtonPressed

    override fun getSearchHintRes() = R.string.mocha_vibes_emoji_search_hint

    override fun onKeyboardHeightChanged(heightPixels: Int) {
        // Keyboard height changes resize the section strip.
        VibesScreen.applyHeight(heightPixels, bottomNavigationBinding.sections)
    }

    override fun onContentChanged(sections: List<SelectableItem>) {
        val sectionsView = bottomNavigationBinding.sections
        val keyboardPresenter = presenter
        // A new adapter is built for every section list, and taps go to onSectionSelected.
        sectionsView.setAdapter(
            EmojiSectionAdapter(
                abcBarStyles,
                sections,
                keyboardPresenter::onSectionSelected,
            ),
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onShowContent() {
        bottomNavigationBinding.run {
            // Colors are taken when the content is shown, so they follow the current theme.
            divider.setBackgroundColor(abcBarStyles.activeItemColor())
            val icon = keyboardIcons.run {
                getTintListDrawable(
                    R.drawable.mocha_keyboard_theme_default_backspace,
                    styles.tintColor(),
                )
            }
            bottomRightImage.setImageDrawable(icon)
            bottomRightImage.setImageTintList(ColorStateList.valueOf(abcBarStyles.repo.theme().iconColor()))
            // Backspace works through a touch listener rather than a click, hence the lint
            // suppression above.
            bottomRightImage.setOnTouchListener(editor.backspaceTouchListener())
        }
    }

    override fun renderItems(items: List<String>) {
        // Replaces the preview adapter's whole emoji list.
        contentPreviewAdapter.emojis = items
    }
}
