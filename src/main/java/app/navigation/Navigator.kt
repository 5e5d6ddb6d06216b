package app.navigation

import app.content.ContentKey
import app.content.ContentTab

/** Opens a tab of the main app, at the given content when there is one. */
interface Navigator {

    fun navigate(tab: ContentTab, key: ContentKey?)
}
