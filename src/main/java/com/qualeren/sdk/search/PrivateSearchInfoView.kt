/*
 * Builds the private search info panel: it inflates the layout, wires the close, switch and
 * feedback buttons, and owns the height animator that the popup size listener drives. Its view
 * model and preferences are taken from the global search component during construction. Each time
 * the window becomes visible, it decides whether the panel and its feedback popup show and enables
 * the switch only while the popup is hidden. On every visibility change it repaints colours and
 * icons from the dark-mode preference.
 */
package com.qualeren.sdk.search

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaPrivateSearchInfoBinding
import com.qualeren.sdk.internal.framework.data.SdkPreferences
import com.qualeren.sdk.search.internal.di.SearchComponent
import com.qualeren.sdk.search.internal.vm.SearchWidgetViewModel
import com.jalbedor.keyboard.R
import di.modules.AppComponents
import home.InfoActionClickListener
import home.SearchActionClickListener
import app.keyboard.ui2.KeyboardEditor
import app.keyboard.ui2.KeyboardViews
import runnables.WindowDetachRunnable

class PrivateSearchInfoView(
    context: Context,
    editor: KeyboardEditor,
    val scope: KeyboardViews,
) : FrameLayout(context, null, 0, 0) {

    /**
     * Exposed as a Java field so the popup animator listeners in this package can reach child
     * views directly.
     */
    @JvmField val binding: MochaPrivateSearchInfoBinding

    @JvmField internal val popupHeight: Int

    /**
     * Created with no values, so callers must set Int values before starting it. The kind-0 size
     * listener casts each animated value to Int and writes it as the popup height.
     */
    @JvmField internal val heightAnimator: ValueAnimator
    /**
     * The night and day variant of each icon is loaded once here and swapped in
     * onWindowVisibilityChanged. getDrawable can return null, and setImageDrawable then clears the
     * icon.
     */
    private val closeIconNight = ContextCompat.getDrawable(context, R.drawable.mocha_ic_feedback_close_night_24)
    private val closeIcon = ContextCompat.getDrawable(context, R.drawable.mocha_ic_feedback_close_24)
    private val lockIconNight = ContextCompat.getDrawable(context, R.drawable.mocha_ic_lock_night)
    private val lockIcon = ContextCompat.getDrawable(context, R.drawable.mocha_ic_lock)
    private val silentIconNight = ContextCompat.getDrawable(context, R.drawable.mocha_ic_silent_night)
    private val silentIcon = ContextCompat.getDrawable(context, R.drawable.mocha_ic_silent)
    /**
     * Declared lateinit, but the init block always assigns it from the search component.
     */
    internal lateinit var viewModel: SearchWidgetViewModel
    internal lateinit var preferences: SdkPreferences
    init {
        // Inflated with attachToRoot false and then added by hand, so the layout root becomes a
        // child of this FrameLayout and the binding is bound to that root.
        val view = LayoutInflater.from(context).inflate(R.layout.mocha_private_search_info, this, false)
        addView(view)
        binding = MochaPrivateSearchInfoBinding.bind(view)
        popupHeight = context.resources.getDimensionPixelSize(R.dimen.mocha_search_feedback_popup_height)
        // The duration comes from an integer resource. The update listener is attached with kind
        // 0, so every frame resizes the feedback popup.
        heightAnimator = ValueAnimator().apply {
            duration = resources.getInteger(R.integer.mocha_suggestions_anim_duration).toLong()
            addUpdateListener(PopupSizeAnimatorListener(this@PrivateSearchInfoView, 0))
        }
        // The unchecked cast requires AppComponents.searchWidget to hold a SearchComponent before
        // this view is constructed; otherwise construction throws.
        val components = AppComponents.searchWidget as SearchComponent
        viewModel = components.viewModel.get()
        preferences = components.dataModule

        binding.run {
            mochaSearchFeedbackCloseButton.setOnClickListener(
                SearchActionClickListener(this@PrivateSearchInfoView, 4),
            )

            // A tap on the switch tells the editor to commit its changes and then call
            // requestThor.
            mochaSearchPublicPrivateSwitch.setOnClickListener {
                editor.run {
                    commitChanges()
                    requestThor()
                }
            }

            mochaSearchShowFeedback.setOnClickListener(
                InfoActionClickListener(this@PrivateSearchInfoView, 3)
            )
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The runnable is queued only when personalised search is enabled, and it is posted rather
        // than run inline, so it executes after this detach callback returns.
        if (viewModel.isPersonalisedSearchEnabled()) {
            post(WindowDetachRunnable(this, 4))
        }
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        if (visibility == VISIBLE) {
            val keyboardState = viewModel.dependencies.repositories.imeRepository.imeContext
            // The whole panel shows only while the current keyboard is in the supported list; for
            // example, an unsupported keyboard makes the view GONE.
            this.visibility = if (keyboardState.currentKeyboard in keyboardState.supportedKeyboards) VISIBLE  else GONE
            // The popup stays hidden once privateSearchInfo is true. A null or false value shows
            // it.
            binding.mochaSearchFeedbackPopup.visibility =
                if (viewModel.preferences.privateSearchInfo.get() == true) GONE else VISIBLE
            binding.mochaSearchPublicPrivateSwitch.run {
                // The switch is enabled exactly when the popup is not visible and is dimmed to
                // half opacity otherwise, the same pairing the show and hide animator listeners
                // set.
                isEnabled = binding.mochaSearchFeedbackPopup.visibility != VISIBLE
                alpha = if (isEnabled) 1.0f else 0.5f
            }
        }

        // Colours are reapplied on every visibility change, visible or not, so a dark-mode change
        // shows the next time the window visibility changes. A null preference counts as light
        // mode.
        if(preferences.uiDarkModeState.get() == true) {
            binding.mochaSearchFeedbackPopup.setBackgroundColor(Color.BLACK)
            binding.mochaSearchBottom.setBackgroundColor(Color.BLACK)
            binding.mochaFeedbackHeader.setTextColor(Color.WHITE)
            binding.mochaSearchLockText.setTextColor(Color.WHITE)
            binding.mochaSearchSilentText.setTextColor(Color.WHITE)
            binding.mochaSearchPublicPrivateSearchState.setTextColor(Color.WHITE)
            binding.mochaPersonalisedSearchText.setTextColor(Color.WHITE)
            binding.mochaSearchFeedbackCloseButton.setImageDrawable(closeIconNight)
            binding.mochaSearchLockIcon.setImageDrawable(lockIconNight)
            binding.mochaSearchSilentIcon.setImageDrawable(silentIconNight)
        } else {
            binding.mochaSearchFeedbackPopup.setBackgroundColor(context.getColor(R.color.personalizedSearchPopupBackground))
            binding.mochaSearchBottom.setBackgroundColor(Color.WHITE)
            binding.mochaFeedbackHeader.setTextColor(Color.BLACK)
            binding.mochaSearchLockText.setTextColor(Color.BLACK)
            binding.mochaSearchSilentText.setTextColor(Color.BLACK)
            binding.mochaSearchPublicPrivateSearchState.setTextColor(Color.BLACK)
            binding.mochaPersonalisedSearchText.setTextColor(Color.BLACK)
            binding.mochaSearchFeedbackCloseButton.setImageDrawable(closeIcon)
            binding.mochaSearchLockIcon.setImageDrawable(lockIcon)
            binding.mochaSearchSilentIcon.setImageDrawable(silentIcon)
        }
        super.onWindowVisibilityChanged(visibility)
    }

    /** The view model, under the JVM name the merged Java click listeners (Editor, GenericScreenViewHandler) call. */
    @JvmName("getViewModel\$keyboard_sdk_release")
    internal fun viewModelForListeners(): SearchWidgetViewModel = viewModel

    companion object {
        private const val NO_FLAGS = 0
    }
}
