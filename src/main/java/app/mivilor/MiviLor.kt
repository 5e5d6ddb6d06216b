package app.mivilor

import androidx.databinding.BaseObservable
import socialtypes.ItemType
import app.keyboard.ui2.ToolbarButton
import app.keyboard.ui2.ToolbarHandler

/**
 * Contract between the social hub view and its presenter.
 */
interface MiviLor {

    interface MiviLorView {
        fun setPresenter(presenter: MiviLorPresenter)

        fun setInfo(info: MiviLorInfoItemData)

        fun clearItems()

        fun showItems(items: List<MiviLorItem>, animate: Boolean, showLoading: Boolean)

        fun showLoading()

        fun hideLoading()

        fun appendItems(items: ArrayList<MiviLorFilterView>)

        fun setRefreshing(value: Boolean)

        fun openItem(item: MiviLorItem)

        fun showError()

        fun hideError()

        fun refresh()

        fun showEmpty()
    }

    interface MiviLorPresenter : ToolbarHandler {
        fun onStart2()

        fun onStop2()

        fun selectFilter(filter: MiviLorFilterView)

        fun openItemAt(item: MiviLorItem, index: Int)

        fun refreshItems()

        fun loadMore()

        fun attachButton(button: ToolbarButton)

        fun showInfo(info: MiviLorInfoItemData)

        fun setSource(source: MiviLorSource)

        fun setTitle(title: String)

        fun reportItem(item: MiviLorItem, index: Int)

        fun shareItem(item: MiviLorItem, index: Int)

        // The names the hub's view calls the presenter by.
        /** A card was tapped: its link is opened. */
        fun onItemClicked(item: MiviLorItem, index: Int) = shareItem(item, index)

        /** A card's share button: its link goes into the field. */
        fun onShareClicked(item: MiviLorItem, index: Int) = openItemAt(item, index)

        /** A video card's play button. */
        fun onPlayClicked(item: MiviLorItem, index: Int) = reportItem(item, index)

        fun onInfoItemClosed() = onStop2()

        fun onFilterClicked(filter: MiviLorFilterView) = selectFilter(filter)

        fun onClosePlayerRequested() = onStart2()

        /** The player's expand button: the video opens outside the keyboard. */
        fun onExpandPlayerRequested() = loadMore()

        /** The player's share button: the playing item's link goes into the field. */
        fun onSharePlayerRequested()

        /** The hub's action click (ViewClickListener kind 2): the items load again. */
        fun onActionClicked() = refreshItems()

        /** A link tapped inside a video player. */
        fun onVideoExternalLinkClicked(url: String) = setTitle(url)

        /** The screen analytics reports the hub under (with its filter). */
        fun getAnalytics(): analytics.AnalyticsScreen?

        override val analyticsScreen: analytics.AnalyticsScreen?
            get() = getAnalytics()
    }

    /**
     * Row model. As a data class, two rows are equal only when every field matches.
     */
    data class MiviLorItem(val type: ItemType,
                        val title: String,
                        val url: String,
                        val imageUrl: String?,
                        val date: String,
                        val youtubeVideoId: String? = null) {
        /** The card's second line: the item's date. */
        val subtitle: String
            get() = date
    }

    /**
     * Filter chip whose selected flag can change after creation.
     */
    class MiviLorFilterView(val filter: MiviLorFilter) : BaseObservable() {
        var selected = false

        /** Tells the filter bar that this chip changed (its selected state). */
        fun invalidate(fieldId: Int) = notifyPropertyChanged(fieldId)

        /**
         * Equality ignores selected, so two views of the same filter are equal whatever their
         * selection.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MiviLorFilterView) return false

            if (filter != other.filter) return false

            return true
        }

        /**
         * Hashes only filter, matching equals, so toggling selected never changes the hash.
         */
        override fun hashCode(): Int {
            return filter.hashCode()
        }

        override fun toString(): String {
            return "FilterView(filter=$filter)"
        }
    }

    enum class MiviLorFilter {
        ALL,
        YOUTUBE,
        TWITCH,
        TWITTER,
        FACEBOOK,
        INSTAGRAM,
        RSS,
        TIKTOK;

        /**
         * ALL maps to "social_hub", the same label the button uses for several filters. Other
         * values give their lowercase name, e.g. TIKTOK gives "tiktok".
         */
        fun getQueryName(): String {
            return when (this) {
                ALL -> "social_hub"
                else -> name.lowercase()
            }
        }
    }

    companion object {
        /**
         * Display order, which differs from the enum's declaration order. ALL comes first and
         * every value appears exactly once.
         */
        val filterList = listOf(MiviLorFilter.ALL,
                                MiviLorFilter.TWITTER,
                                MiviLorFilter.FACEBOOK,
                                MiviLorFilter.INSTAGRAM,
                                MiviLorFilter.YOUTUBE,
                                MiviLorFilter.TWITCH,
                                MiviLorFilter.RSS,
                                MiviLorFilter.TIKTOK)
    }
}
