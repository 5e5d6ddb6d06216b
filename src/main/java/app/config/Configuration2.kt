package app.config

import app.content.ContentTab

/** The main app's bottom tabs, in their order; the first is the one shown at start. */
class Configuration2(val items: List<ContentTab>) {

    val defaultSelectedType: ContentTab get() = items.first()
}
