package navigation

import app.content.ContentKey
import app.content.ContentTab
import app.content.TabEntry
import app.navigation.Navigator

/** The main app's navigator: a tab is opened by its TabEntry (which swaps the fragment in). */
class TabRouter(private val tabs: Map<ContentTab, TabEntry>) : Navigator {

    override fun navigate(tab: ContentTab, key: ContentKey?) {
        val entry = tabs[tab] ?: throw NotImplementedError("$tab is not implemented")
        entry.onSelected(key)
    }

    /** Opens [tab] at [key] (the home presenter's name for navigate). */
    fun open(tab: ContentTab, key: ContentKey?) = navigate(tab, key)
}
