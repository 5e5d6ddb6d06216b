package dependencies

import app.themes2.ThemeAttributes
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The keyboard theme in use: [reload] refreshes its attributes in place, [notifyThemeChanged] tells
 * the listeners (the keyboard redraws its keys and toolbar) that another theme was applied.
 */
class ThemeManager {
    private val listeners = CopyOnWriteArrayList<() -> Unit>()

    /** The attributes the keyboard's views read; set by whoever applies themes. */
    @Volatile
    var attributes: ThemeAttributes? = null

    fun reload() {
        attributes?.reload()
    }

    fun addOnThemeChangedListener(listener: () -> Unit) {
        listeners.addIfAbsent(listener)
    }

    fun removeOnThemeChangedListener(listener: () -> Unit) {
        listeners.remove(listener)
    }

    fun notifyThemeChanged() {
        listeners.forEach { it() }
    }
}
