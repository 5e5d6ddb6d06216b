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

        fun showItems(items: List<ItemView>, animate: Boolean, showLoading: Boolean)

        fun showLoading()

        fun hideLoading()

        fun appendItems(items: ArrayList<ItemView>)

        fun setRefreshing(value: Boolean)

        fun openItem(item: ItemView)

        fun showError()

        fun hideError()

        fun refresh()

        fun showEmpty()
    }

    interface MiviLorPresenter : ToolbarHandler {
        fun onStart2()

        fun onStop2()

        fun selectFilter(filter: FilterView)

        fun openItemAt(item: ItemView, index: Int)

        fun refreshItems()

        fun loadMore()

        fun attachButton(button: ToolbarButton)

        fun showInfo(info: MiviLorInfoItemData)

        fun setSource(source: MiviLorSource)

        fun setTitle(title: String)

        fun reportItem(item: ItemView, index: Int)

        fun shareItem(item: ItemView, index: Int)
    }

    /**
     * Row model. As a data class, two rows are equal only when every field matches.
     */
    data class ItemView(val type: ItemType,
                        val title: String,
                        val url: String,
                        val imageUrl: String?,
                        val date: String,
                        val youtubeVideoId: String?)

    /**
     * Filter chip whose selected flag can change after creation.
     */
    class FilterView(val filter: MiviLorFilter) : BaseObservable() {
        var selected = false

        /**
         * Equality ignores selected, so two views of the same filter are equal whatever their
         * selection.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FilterView) return false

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
