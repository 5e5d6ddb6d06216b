/*
 * Keeps the theme list model in memory. setThemes must run first, because defaultThemes is
 * lateinit and getThemes, updateSelection and getThemesWithPlaceholders all read it. Every list
 * handed out puts downloaded themes before default ones, with placeholders last. Each is a new
 * ArrayList, but it holds the stored ThemeItem objects, so changes to those items reach the store.
 */
package app.factory

import app.di.providers.ThemeItem
import app.di.providers.ThemeListItem
import app.di.providers.ThemePlaceholderState
import app.themes2.BundledKeyboardTheme

class ThemeListStore : ThemeListState {
    private lateinit var defaultThemes: List<ThemeItem>
    /**
     * Both setThemes and addTheme append to this list; only clear empties it.
     */
    private val downloadedThemes = ArrayList<ThemeItem>()
    private var placeholderCount = 0

    /**
     * A count of zero or below means there are no placeholders.
     */
    override fun hasPlaceholders(): Boolean = placeholderCount > 0

    override fun setThemes(
        defaultThemes: ArrayList<ThemeItem>,
        downloadedThemes: ArrayList<ThemeItem>
    ) {
        this.defaultThemes = defaultThemes
        this.downloadedThemes.addAll(downloadedThemes)
    }

    override fun addTheme(theme: ThemeItem) {
        downloadedThemes.add(theme)
    }

    override fun clear() {
        downloadedThemes.clear()
    }

    override fun setPlaceholderCount(count: Int) {
        placeholderCount = count
    }

    override fun getThemes(): ArrayList<ThemeItem> = ArrayList(downloadedThemes + defaultThemes)

    /**
     * Example: A is Selected, B is Available and the selected id is B. A becomes Available and B
     * becomes Selected, and each sends a notification; items already in the right state are left
     * alone.
     */
    override fun updateSelection(selectedTheme: BundledKeyboardTheme) {
        getThemes().forEach { theme ->
            val id = theme.theme.id
            val isSelected = theme.state == ThemeItem.ItemState.Selected
            val themeId = selectedTheme.themeId

            // 16 is the data binding id of the state property
            when {
                isSelected && id != themeId -> {
                    theme.state = ThemeItem.ItemState.Available
                    theme.notifyPropertyChanged(16)
                }
                !isSelected && id == themeId -> {
                    theme.state = ThemeItem.ItemState.Selected
                    theme.notifyPropertyChanged(16)
                }
            }
        }
    }

    /**
     * With 2 themes and a count of 3, the result has 5 entries: the two themes, then 3
     * placeholders, each with delay 0.
     */
    override fun getThemesWithPlaceholders(): ArrayList<ThemeListItem> {
        val list = ArrayList<ThemeListItem>(getThemes())
        for (i in 0 until placeholderCount) {
            list.add(ThemePlaceholderState(0))
        }
        return list
    }
}
