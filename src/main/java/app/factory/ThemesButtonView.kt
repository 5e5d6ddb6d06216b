/*
 * Renders the themes panel inside the keyboard: one inflated layout holds a grid of themes, an
 * error banner for failed downloads and an offline bar. A presenter is attached first, and
 * showLoading then creates the adapter that showThemes diffs new item lists into. showLoading and
 * hideLoading also register and remove a lifecycle observer. While the panel is shown, that
 * observer rebuilds the grid's layout on pause and hide and keeps its scroll position.
 */
package app.factory

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.ListFragmentBinding
import util.DeviceUtils
import app.di.providers.SkeletonDrawableFactory
import app.di.providers.ThemeItem
import app.di.providers.ThemeListItem
import app.keyboard.ui2.KeyboardLifecycle
import app.keyboard.ui2.KeyboardViews
import app.keyboard.ui2.LifecycleObserverRegistry
import app.theme.picker.ThemeButtonView
import app.theme.picker.getCurrentTheme
import com.jalbedor.keyboard.R

internal class ThemesButtonView(
    context: Context,
    private val viewsHandler: KeyboardViews,
    private val lifecycleOwner: LifecycleObserverRegistry,
    private val themePicker: ThemeButtonView,
    private val styles: SkeletonDrawableFactory
) : ThemesScreen {

    /**
     * Inflated once per view instance. Its close button just hides the error banner.
     */
    private val binding: ListFragmentBinding =
        ListFragmentBinding.inflate(DeviceUtils.layoutInflater(context)).apply {
            root.setBackground(styles.backgroundStyles.createDrawable())
            failedMessageCloseButton.setOnClickListener { showEmptyState() }
        }

    /**
     * Set by attachView. It must be assigned before showLoading, which reads it to build the
     * adapter.
     */
    override lateinit var presenter: ThemesView

    override fun attachView(view: ThemesView) {
        presenter = view
    }
    private lateinit var themesAdapter: ThemesButtonAdapter

    override fun showThemes(items: List<ThemeListItem>) {
        // Stops any fling before the items change, so the grid is not scrolling while the diff
        // updates are dispatched.
        binding.listOfProducers.stopScroll()
        // Diffs the adapter's current items against the new list and dispatches only the
        // insertions, removals and moves, instead of rebinding the whole grid. Requires
        // showLoading to have created themesAdapter first.
        val diffCallback = ThemesDiffCallback(themesAdapter.items, items)
        val result = DiffUtil.calculateDiff(diffCallback)
        themesAdapter.items = items
        result.dispatchUpdatesTo(AdapterListUpdateCallback(themesAdapter))
    }

    override fun showLoading() {
        // Each call builds a new adapter with empty items, so the first showThemes afterwards
        // dispatches pure insertions.
        viewsHandler.resetPanel()
        viewsHandler.showPanel(
            binding.root
        )
        lifecycleOwner.addLifecycleObserver(lifecycleObserver)
        themesAdapter = ThemesButtonAdapter(
            presenter::onThemeClick,
            styles
        )
        binding.listOfProducers.setAdapter(themesAdapter)
        setupLayoutManager()
    }

    override fun hideLoading() {
        viewsHandler.hidePanel()
        viewsHandler.resetPanel()
        // Mirrors showLoading, so the lifecycle observer stops rebuilding the grid once the panel
        // is gone.
        lifecycleOwner.removeLifecycleObserver(lifecycleObserver)
    }

    override fun showDownloadableThemesFailedError() {
        binding.failedMessageScrim.setVisibility(View.VISIBLE)

        val backgroundTint = styles.getCurrentTheme().errorBackgroundColor()
        val errorMessageBackground = androidx.core.content.ContextCompat.getDrawable(
            styles.context, R.drawable.mocha_kb_feedback_message_bad_background_shape
        )!!
        // Each of the three error drawables keeps its own colors when the theme color is 0, and is
        // tinted otherwise.
        if (backgroundTint != 0) {
            errorMessageBackground.setTint(backgroundTint)
        }
        binding.failedMessageScrim.setBackground(errorMessageBackground)

        binding.failedMessageText.setTextColor(
            styles.getCurrentTheme().errorForegroundColor()
        )

        val iconTint = styles.getCurrentTheme().errorForegroundColor()
        val errorMessageIcon = androidx.core.content.ContextCompat.getDrawable(
            styles.context, R.drawable.mocha_kb_feedback_bad_type_icon
        )!!
        if (iconTint != 0) {
            errorMessageIcon.setTint(iconTint)
        }
        binding.failedMessageText.setCompoundDrawablesWithIntrinsicBounds(errorMessageIcon, null, null, null)

        val closeTint = styles.getCurrentTheme().errorForegroundColor()
        val closeIcon = androidx.core.content.ContextCompat.getDrawable(
            styles.context, R.drawable.mocha_kb_feedback_messages_all_close_type_icon
        )!!
        if (closeTint != 0) {
            closeIcon.setTint(closeTint)
        }
        binding.failedMessageCloseButton.setImageDrawable(closeIcon)
    }

    override fun updateTheme(theme: ThemeItem) {
        // While the picker is already open, further theme clicks are ignored.
        if (themePicker.isVisible) return
        viewsHandler.collapsePanel()
        themePicker.onThemeSelected(theme)
    }

    /**
     * Hides the error message about downloadable themes.
     */
    override fun showEmptyState() {
        binding.failedMessageScrim.setVisibility(View.GONE)
    }

    override fun setNetworkAvailable(offline: Boolean) {
        // Only the message row depends on the flag. Title, icon and divider are styled on every
        // call, whether offline or not.
        binding.message.setVisibility(if (offline) View.VISIBLE else View.GONE)
        binding.title.setText(
            binding.title.context
                .getString(R.string.mocha_themes_button_no_internet_connection)
        )
        binding.title.setTextColor(
            styles.getCurrentTheme().connectionErrorColor()
        )
        val titleTint = styles.getCurrentTheme().connectionErrorColor()
        val titleIcon = androidx.core.content.ContextCompat.getDrawable(
            styles.context,
            R.drawable.mocha_kb_error_connection_type_icon
        )!!
        if (titleTint != 0) {
            titleIcon.setTint(titleTint)
        }
        binding.title.setCompoundDrawablesWithIntrinsicBounds(titleIcon, null, null, null)

        val a = styles.getCurrentTheme().separatorColor()
        // Keeps the separator color but scales its alpha to 10 percent: an alpha of 255 gives 255
        // * 10 * 0.01 = 25.5, truncated to 25.
        val color = androidx.core.graphics.ColorUtils.setAlphaComponent(a, (Color.alpha(a) * 10 * 0.01f).toInt())
        val dividerDrawable = androidx.core.content.ContextCompat.getDrawable(
            styles.context, R.drawable.mocha_kb_error_bar_separator_shape
        )!!
        if (color != 0) {
            dividerDrawable.setTint(color)
        }
        binding.divider.setBackground(dividerDrawable)
    }

    /**
     * Rebuild the layout manager according to device's configuration.
     */
    internal fun setupLayoutManager() {
        binding.listOfProducers.apply {
            // Scrolls vertically in portrait and horizontally in landscape, with the span count
            // taken from resources so it can differ per configuration.
            GridLayoutManager(
                context,
                context.resources.getInteger(R.integer.mocha_themes_button_list_span_count),  // span
                if (DeviceUtils.isPortrait(context)) GridLayoutManager.VERTICAL else GridLayoutManager.HORIZONTAL,
                false
            ).let(this::setLayoutManager)

            // Force a layout pass after changing the layout manager.
            requestLayout()
        }
    }

    private val lifecycleObserver = object : KeyboardLifecycle {
        override fun onResume() {}
        override fun onStart() {}
        override fun onStop() {}
        override fun onDestroy() {}
        override fun onRefresh() {}

        override fun onPause() {
            restoreLayoutState()
        }

        // Recreates the background drawable as well, so it reflects the current theme styles when
        // the panel comes back.
        override fun onHide() {
            binding.root.setBackground(styles.backgroundStyles.createDrawable())
            restoreLayoutState()
        }
    }

    private fun restoreLayoutState() = binding.listOfProducers.run {
        val adapter = getAdapter()
        // Saves the scroll position from the old layout manager before it is replaced.
        val layoutState = layoutManager?.onSaveInstanceState()
        // Setting the same adapter again makes the grid drop its cached views and bind them anew.
        setAdapter(adapter)
        // The layout manager is rebuilt before restoring so its orientation matches the current configuration.
        setupLayoutManager()
        layoutManager?.onRestoreInstanceState(layoutState)
    }
}
