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

    /** The keyboard listens; the theme store tells this manager when a theme is applied (its update listeners). */
    fun addOnThemeChangedListener(listener: () -> Unit) {
        if (listeners.addIfAbsent(listener) && listeners.size == 1) store().whenThemeDownloaded(::notifyThemeChanged)
    }

    fun removeOnThemeChangedListener(listener: () -> Unit) {
        if (listeners.remove(listener) && listeners.isEmpty()) store().whenThemesReady(::notifyThemeChanged)
    }

    private fun store() = app.keyboard.setup.AppComponent.Holder.instance.getImageLoader()

    fun notifyThemeChanged() {
        listeners.forEach { it() }
    }
}
