/*
 * Builds the social hub's toolbar button. Construction sets its icon and badge resources, picks a
 * label, and launches a main-scope coroutine that fetches the feed. The entry URLs, with
 * duplicates collapsed, are bound to the count handler under the title. Tapping the button
 * configures the presenter before navigating to it.
 */
package app.mivilor

import com.jalbedor.keyboard.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import dagger.Lazy
import content.ItemType
import app.keyboard.ui2.ButtonNotificationCountHandler
import app.keyboard.ui2.Navigator
import app.keyboard.ui2.ToolbarButton

class MiviLorButton(
        private val presenterProvider: Lazy<MiviLor.MiviLorPresenter>,
        private val navigator: Navigator,
        buttonNotificationCountHandler: ButtonNotificationCountHandler,
        private val feed: MiviLorSource,
        title: String,
        val filters: Set<ItemType>,
        private val info: MiviLorInfoItemData
) : ToolbarButton() {

    init {
        setVisibility(R.drawable.mocha_social_hub_toolbar_icon)
        MainScope().launch {
            // A failed fetch binds the button with no entries instead of failing.
            val entryIds = try {
                feed.fetchItems().map(MiviLorSource.MiviLorEntry::url).toSet()
            } catch (e: Exception) {
                emptySet()
            }
            buttonNotificationCountHandler.bind(id = title,
                                                button = this@MiviLorButton,
                                                ids = io.reactivex.Single.just(entryIds))
        }
        setBadgeCount(R.string.mocha_social_hub_title)

        // A single filter gives its own name in lower case, so a lone type named VIDEO gives
        // "video"; an empty or larger set gives "social_hub".
        label = if (filters.size == 1) {
            filters.single().name.lowercase()
        } else {
            "social_hub"
        }
    }

    override fun onAction() {
        // The presenter receives this button, the feed and the info before navigateTo is called,
        // so it already holds them when it is navigated to.
        val presenter = presenterProvider.get().also {
            it.attachButton(this)
            it.setSource(feed)
            it.showInfo(info)
        }
        navigator.navigateTo(presenter)
    }
}
