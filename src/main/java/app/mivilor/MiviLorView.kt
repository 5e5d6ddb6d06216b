/*
 * Drives a keyboard panel as the view side of a presenter pair: an item list, a filter strip shown
 * in a flipper, an error bar and an embedded video player. setInfo must run before setPresenter,
 * which builds the item adapter from the info item, and setPresenter must run before items are
 * shown or buttons tapped, since these read lateinit fields. The content layout is inflated at
 * construction, while the playback layout and filter list are inflated lazily on first use.
 * openItem picks a player and loads a video, clearItems moves its view into the playback layout,
 * and stopVideo or hideError detach it.
 */
package app.mivilor

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MiviLorContentBinding
import app.databinding.MiviLorPlaybackBinding
import app.keyboard.ui2.KeyboardLifecycle
import app.keyboard.ui2.KeyboardViews
import app.keyboard.ui2.LifecycleObserverRegistry
import player.layoutInflater
import com.jalbedor.keyboard.R
import keyboard.video.TwitchVideoPlayer
import keyboard.video.VideoPlayer
import keyboard.video.YouTubeVideoPlayer

internal class MiviLorView(
    private val context: Context,
    private val viewsHandler: KeyboardViews,
    private val styles: MiviLorStyles,
    private val twitchController: TwitchVideoPlayer,
    private val youtubeController: YouTubeVideoPlayer,
    private val filtersAdapterFactory: FilterAdapter.FilterParams,
    private val lifecycleOwner: LifecycleObserverRegistry
) : MiviLor.MiviLorView {

  /**
   * Set by setPresenter. The playback buttons and appendItems read it, so using them earlier
   * throws UninitializedPropertyAccessException.
   */
  internal lateinit var presenter: MiviLor.MiviLorPresenter
  /**
   * Chosen by openItem. It stays null until an item is opened, and until then clearItems,
   * hideError and stopVideo return early.
   */
  private var currentPlayer: VideoPlayer? = null
  private lateinit var adapter: MiviLorAdapter
  /**
   * Must be set through setInfo before setPresenter, which passes it into the adapter.
   */
  private lateinit var infoItemData: MiviLorInfoItemData

  private val binding = MiviLorContentBinding.inflate(context.layoutInflater).also {
    // Main initialization
    it.noInternetImage.setImageDrawable(
        styles.keyboardBackgroundStyles.backgroundDrawable(),
    )
    val itemMarginHorizontal = context.resources.getDimensionPixelSize(
        R.dimen.mocha_social_hub_item_margin_horizontal,
    )
    it.itemsRecycler.addItemDecoration(
        ItemSpacingDecoration(itemMarginHorizontal),
    )

    // Error initialization
    it.errorText.setTextColor(styles.theme.warningStatusColor)
    TextViewCompat.setCompoundDrawableTintList(
        it.errorText,
        ColorStateList.valueOf(styles.theme.warningStatusColor),
    )

    val keyboardTextColor = styles.theme.keyboardTextColor
    // The separator uses the text color at 10 percent of its alpha. For example, alpha 200 gives
    // 20. The tint is left off when the result is exactly Color.TRANSPARENT.
    val keyboardSeparatorColorAlpha = (
        Color.alpha(keyboardTextColor) * 10 * 0.01F
        ).toInt()
    val keyboardSeparatorColor = ColorUtils.setAlphaComponent(
        keyboardTextColor,
        keyboardSeparatorColorAlpha,
    )
    val separatorShape = ContextCompat.getDrawable(
        styles.context,
        R.drawable.mocha_kb_error_bar_separator_shape,
    )!!
    separatorShape.apply { keyboardSeparatorColor.takeIf { it != Color.TRANSPARENT }?.let { setTint(it) } }
    it.errorSeparator.background = separatorShape
  }

  /**
   * Inflated on first access from openItem or clearItems, so the playback layout and its click
   * listeners exist only once a video is involved.
   */
  private val playbackBinding: Lazy<MiviLorPlaybackBinding> = lazy {
    MiviLorPlaybackBinding.inflate(context.layoutInflater).also {
      // Main initialization
      it.previewImage.setImageDrawable(
          styles.keyboardBackgroundStyles.backgroundDrawable(),
      )
      val playerBackground = ContextCompat.getDrawable(
          styles.context,
          R.drawable.mocha_social_playback_background,
      )!!
      it.playerContainer.background = playerBackground
      // Clips the player to the outline of the container's background drawable.
      it.playerContainer.clipToOutline = true

      // Toolbar initialization
      val closeIcon = ContextCompat.getDrawable(
          styles.context,
          R.drawable.mocha_social_close,
      )!!
      closeIcon.apply {
        styles.theme.keyboardTextColor.takeIf { it != Color.TRANSPARENT }?.let { setTint(it) }
      }
      it.closePlayback.setImageDrawable(closeIcon)

      val shareIcon = ContextCompat.getDrawable(
          styles.context,
          R.drawable.mocha_social_playback_share,
      )!!
      shareIcon.apply {
        styles.theme.keyboardTextColor.takeIf { it != Color.TRANSPARENT }?.let { setTint(it) }
      }
      it.sharePlayback.setImageDrawable(shareIcon)

      val expandIcon = ContextCompat.getDrawable(
          styles.context,
          R.drawable.mocha_social_playback_expand,
      )!!
      expandIcon.apply {
        styles.theme.keyboardTextColor.takeIf { it != Color.TRANSPARENT }?.let { setTint(it) }
      }
      it.expandPlayback.setImageDrawable(expandIcon)

      // Bindings
      it.closePlayback.setOnClickListener {
        presenter.onClosePlayerRequested()
      }
      it.expandPlayback.setOnClickListener {
        presenter.onExpandPlayerRequested()
      }
      it.sharePlayback.setOnClickListener {
        presenter.onSharePlayerRequested()
      }
      it.videoTitle.setTextColor(styles.theme.keyboardTextColor)
    }
  }

  /**
   * Built on first use by appendItems or setRefreshing(true) and then reused, so later calls only
   * swap its adapter or show it again.
   */
  private val filtersRecyclerView: Lazy<RecyclerView> = lazy {
    RecyclerView(context).apply {
      layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
      val filterItemMargin = resources.getDimensionPixelSize(
          R.dimen.mocha_social_hub_filter_item_margin,
      )
      setPadding(filterItemMargin, 0, filterItemMargin, 0)
      // Horizontal padding with clipToPadding off lets items scroll into the padded edges instead
      // of being cut at them.
      clipToPadding = false
      addItemDecoration(ItemSpacingDecoration(filterItemMargin))
      // MATCH_CONSTRAINT sizes the list from the constraints of the layout it is placed in.
      layoutParams = ConstraintLayout.LayoutParams(
          ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
          ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
      )
    }
  }

  /**
   * Registered by refresh and unregistered by showEmpty. Only onPause does any work.
   */
  private val lifecycleCallback = object : KeyboardLifecycle {
    override fun onResume() {
    }

    override fun onPause() {
      // On pause, the item list is rebound and the no-internet image is reloaded from the current
      // background style.
      binding.itemsRecycler.refreshList()
      binding.noInternetImage.setImageDrawable(
          styles.keyboardBackgroundStyles.backgroundDrawable(),
      )
    }

    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun onHide() {
    }

    override fun onDestroy() {
    }

    override fun onRefresh() {
    }

    override fun onSuspend() {
    }

    // Detaching and reattaching the same adapter makes the list rebind every view. Saving the
    // layout manager state before and restoring it after keeps the scroll position.
    fun RecyclerView.refreshList() {
      val itemsAdapter = adapter
      val layoutManager = layoutManager
      val recyclerViewState = layoutManager?.onSaveInstanceState()
      setAdapter(null)
      setAdapter(itemsAdapter)
      layoutManager?.onRestoreInstanceState(recyclerViewState)
    }
  }

  override fun refresh() {
    lifecycleOwner.addLifecycleObserver(lifecycleCallback)
  }

  /**
   * Stops any video, resets the hosting views and stops listening for keyboard lifecycle events.
   */
  override fun showEmpty() {
    stopVideo()
    viewsHandler.prepare()
    viewsHandler.reset()
    lifecycleOwner.removeLifecycleObserver(lifecycleCallback)
  }

  override fun showLoading() {
    // Shows the error bar with the unknown-error message and the server icon tinted in the warning
    // color.
    showError(R.string.mocha_social_hub_unknown_error)
    val currentDrawable = ContextCompat.getDrawable(
        styles.context,
        R.drawable.mocha_kb_error_server_type_icon,
    )!!
    binding.errorText.setCompoundDrawablesRelativeWithIntrinsicBounds(
        currentDrawable.apply {
          styles.theme.warningStatusColor.takeIf { it != Color.TRANSPARENT }
              ?.let { setTint(it) }
        },
        null,
        null,
        null,
    )
  }

  override fun hideLoading() {
    // Works like showLoading, but with the no-network message and the connection icon.
    showError(R.string.mocha_social_hub_no_network_error)
    val currentDrawable = ContextCompat.getDrawable(
        styles.context,
        R.drawable.mocha_kb_error_connection_type_icon,
    )!!
    binding.errorText.setCompoundDrawablesRelativeWithIntrinsicBounds(
        currentDrawable.apply {
          styles.theme.warningStatusColor.takeIf { it != Color.TRANSPARENT }
              ?.let { setTint(it) }
        },
        null,
        null,
        null,
    )
  }

  private fun showError(messageId: Int) {
    binding.errorBar.isVisible = true
    (binding.itemsRecycler.adapter as? ItemListAdapter)?.let {
      it.placeholderEnabled = false
      it.notifyDataSetChanged()
    }
    binding.errorText.setText(messageId)
  }

  override fun setInfo(infoItemData: MiviLorInfoItemData) {
    this.infoItemData = infoItemData
  }

  override fun showItems(items: List<MiviLor.MiviLorItem>, showIcons: Boolean, hasHeader: Boolean) {
    // Halts any scroll in progress before the adapter data changes. The adapter is attached last,
    // replacing any placeholder adapter that showError() set.
    binding.itemsRecycler.stopScroll()
    adapter.showIcons = showIcons
    adapter.notifyDataSetChanged()
    adapter.items = items
    adapter.notifyDataSetChanged()
    adapter.hasHeader = hasHeader
    adapter.notifyDataSetChanged()
    binding.itemsRecycler.adapter = adapter
  }

  override fun appendItems(items: ArrayList<MiviLor.MiviLorFilterView>) {
    with(filtersRecyclerView.value) {
      // A new FilterAdapter is built on every call and replaces the previous one. Filter clicks go
      // to the presenter set at that moment.
      adapter = FilterAdapter(
          context = filtersAdapterFactory.context,
          abcBarStyles = filtersAdapterFactory.abcBarStyles,
          styles = filtersAdapterFactory.styles,
          items = items,
          onItemClick = presenter::onFilterClicked,
          filtersAdapterBindingComponent =
          filtersAdapterFactory.filtersAdapterBindingComponent,
      )
    }

    binding.animatedKeyboardFlipper.setContextView(filtersRecyclerView.value)
  }

  override fun setRefreshing(refreshing: Boolean) {
    // Hides the error bar, puts the main content back in the host and stops any video. Passing
    // true shows the filter list in the flipper, and false clears it.
    binding.errorBar.isVisible = false
    viewsHandler.reset()
    viewsHandler.setContent(binding.root)
    stopVideo()
    binding.animatedKeyboardFlipper.setContextView(
        if (refreshing) filtersRecyclerView.value else null,
    )
  }

  override fun openItem(miviLorItem: MiviLor.MiviLorItem) {
    // Ordinal 1 of the item type plays in the YouTube player, ordinal 2 in the Twitch player
    currentPlayer = when (miviLorItem.type.ordinal) {
      1 -> youtubeController
      2 -> twitchController
      else -> throw IllegalArgumentException()
    }
    playbackBinding.value.videoTitle.text = miviLorItem.title
    // currentPlayer was just assigned, so the non-null assertion holds.
    currentPlayer!!.loadVideo(miviLorItem)
  }

  override fun clearItems() {
    // With no opened item there is no view to show, so the playback layout is not entered.
    val videoView = currentPlayer?.view ?: return

    viewsHandler.reset()
    playbackBinding.value.apply {
      // ViewGroup.addView throws if the view already has a parent, so it is added only when
      // detached, for example after stopVideo or hideError.
      if (videoView.parent == null) {
        playerContainer.addView(videoView)
      }
    }
    viewsHandler.setContent(playbackBinding.value.root)
  }

  override fun setPresenter(presenter: MiviLor.MiviLorPresenter) {
    this.presenter = presenter
    // Both players forward external link taps to this presenter.
    this.twitchController.onExternalLinkClicked = presenter::onVideoExternalLinkClicked
    this.youtubeController.onExternalLinkClicked = presenter::onVideoExternalLinkClicked
    // Reads infoItemData, so setInfo must come first.
    this.adapter = MiviLorAdapter(
        styles,
        presenter::onItemClicked,
        presenter::onShareClicked,
        presenter::onPlayClicked,
        presenter::onInfoItemClosed,
        infoItemData,
    )
  }

  override fun showError() {
    // setRefreshing(false) also hides the bar, resets the host and stops any video. The
    // placeholder ItemListAdapter then replaces whatever list adapter was set.
    binding.errorBar.isVisible = false
    setRefreshing(false)
    binding.itemsRecycler.adapter = ItemListAdapter(styles)
  }

  override fun hideError() {
    val player = currentPlayer
    val videoView = player?.view ?: return
    (videoView.parent as? ViewGroup)?.removeView(videoView)
    viewsHandler.removeContent(videoView)
    currentPlayer?.setPlaying(false)
  }

  private fun stopVideo() {
    val player = currentPlayer ?: return
    player.setPlaying(true)
    player.stop()
    // Detaching the view lets clearItems add it back later without a parent clash.
    val videoView = player.view
    (videoView.parent as? ViewGroup)?.removeView(videoView)
  }
}
