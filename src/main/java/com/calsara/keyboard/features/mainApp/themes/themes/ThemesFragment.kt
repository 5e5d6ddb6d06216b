/*
 * Hosts the themes grid and acts as the ThemesView for an injected ThemesPresenter. onCreateView
 * builds the binding, the adapter and a grid in which title rows span every column and other cells
 * get even spacing. onViewCreated attaches the presenter, onStart starts it and onDestroyView
 * detaches it. setData diffs the current rows against the new list before swapping them in, and
 * showPicker opens a ThemePickerDialog whose dismissal triggers a download retry.
 */
package com.calsara.keyboard.features.mainApp.themes.themes

import analytics.AnalyticsBackend
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecyclerBinding as MainAppThemesBinding
import com.qualeren.keyboard.inputmethod.latin.settings.Titled
import com.jalbedor.keyboard.R
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import app.themes.ThemePickerDialog
import di.ActivationAwareFragment

@Keep
class ThemesFragment :
  Fragment(),
  ThemesView,
  ActivationAwareFragment,
  Titled,
  HasAndroidInjector
{
  // Lets dagger-android find the injected dispatcher when it injects children of this fragment.
  override fun androidInjector(): AndroidInjector<Any>? = dispatchingAndroidInjector

  @Inject lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>
  @Inject lateinit var presenter: ThemesPresenter
  @Inject lateinit var analytics: AnalyticsBackend
  override val title: String get() = getString(R.string.mocha_settings_screen_theme)

  private var themesAdapter: ThemesAdapter by AutoClearedValue(this)
  private var binding: MainAppThemesBinding by AutoClearedValue(this)

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = MainAppThemesBinding.inflate(inflater, container, false)
    binding.recyclerView.apply {
      // Tile clicks go straight to the presenter. The adapter is also kept in themesAdapter so the
      // span lookup and decoration below can read its rows.
      adapter = ThemesAdapter(context, presenter::onThemeClick).also { themesAdapter = it }
      val spanCount = resources.getInteger(R.integer.mocha_themes_settings_columns_count)
      val gridLayoutManager = GridLayoutManager(context, spanCount).apply {
        spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
          override fun getSpanSize(position: Int): Int =
            if (position < themesAdapter.items.size && themesAdapter.getItemViewType(position) == 0)
              spanCount
            else
              1
        }
      }

      val spacingPx = resources.getDimensionPixelSize(R.dimen.mocha_settings_theme_padding)
      val isFullSpan = { position: Int ->
        position < themesAdapter.items.size && themesAdapter.getItemViewType(position) == 0
      }
      addItemDecoration(ThemeGridSpacingDecoration(spanCount, spacingPx, isFullSpan))
      layoutManager = gridLayoutManager
    }
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    presenter.detachView()
  }

  override fun onStart() {
    super.onStart()
    presenter.start()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Attaching here, after onCreateView has set themesAdapter, lets the presenter call setData
    // straight away.
    presenter.attachView(this)
  }

  override fun setData(data: List<ThemeListItem>) {
    themesAdapter.apply {
      // The diff must read the old rows before they are replaced. The new list is copied so later
      // changes to data do not change the adapter's rows.
      val diffResult = DiffUtil.calculateDiff(ThemesDiffCallback(items, data))
      items = ArrayList<ThemeListItem>().apply { addAll(data) }
      diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(themesAdapter))
    }
  }

  override fun showDownloadableThemesFailedError() {
    TODO("Not yet implemented")
  }

  override fun showPicker(themeView: ThemeView) {
    if (!isVisible) return
    ThemePickerDialog()
      .also {
        it.arguments = Bundle().apply { putString("theme_id", themeView.theme.id) }
        // Dismissing the picker for any reason asks the presenter to retry the download.
        it.dismissCallback = { presenter.retryDownload() }
      }
      .show(childFragmentManager, null)
  }

  companion object {
    private const val ID = "id"
  }

  private class ThemeGridSpacingDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val isFullSpan: (Int) -> Boolean
  ) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
      outRect: Rect,
      view: View,
      parent: RecyclerView,
      state: RecyclerView.State
    ) {
      val position = parent.getChildAdapterPosition(view)
      // A view with no adapter position, such as one being removed, gets no offsets.
      if (position == RecyclerView.NO_POSITION) return
      if (isFullSpan(position)) {
        super.getItemOffsets(outRect, view, parent, state)
        return
      }

      val lp = view.layoutParams as GridLayoutManager.LayoutParams
      val column = lp.spanIndex

      // An item is last in its group when a full-span title follows before or at the start of the
      // next row, and such items get no bottom spacing. Positions past the list are never full
      // span, so the final items keep their bottom spacing.
      val lastInGroup = ((position + 1)..(position + spanCount - column)).any(isFullSpan)
      // With spanCount 3 and spacing 30, the columns get left/right offsets of 0/20, 10/10 and
      // 20/0, so each cell gives up 20 pixels and the columns keep equal widths.
      outRect.left = spacing * column / spanCount
      outRect.right = spacing - (column + 1) * spacing / spanCount
      if (!lastInGroup) outRect.bottom = spacing
    }
  }
}
