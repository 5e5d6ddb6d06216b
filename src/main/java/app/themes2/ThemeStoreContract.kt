package app.themes2

import com.calsara.keyboard.features.mainApp.themes.themes.ThemeStateHandler

/**
 * The current theme and the one passed to applyTheme are always a BundledKeyboardTheme.
 */
interface ThemeStoreContract {
    fun getThemeList(): bl.a_2
    fun getPendingThemes(): bl.a_2
    fun getCurrentTheme(): BundledKeyboardTheme
    fun getThemeAttributes(): ThemeAttributes
    fun selectTheme(theme: ThemeStateHandler)
    fun getThemeByName(name: String): bl.a_2
    fun getThemesFlow(): bl.a_2
    fun getDownloadState(): bl.f
    fun isDownloading(): Boolean
    /**
     * Takes the base type, so both kinds of theme can be checked.
     */
    fun isThemeSelected(theme: KeyboardTheme2): Boolean
    fun applyTheme(theme: BundledKeyboardTheme, async: Boolean)
    fun refreshThemes()
    fun whenThemesReady(callback: () -> Unit)
    fun createDownloadJob(theme: DownloadableKeyboardTheme, stream: UrlThemeStream): al.c_2
    fun clearSelection()
    fun whenThemeDownloaded(callback: () -> Unit)
}
