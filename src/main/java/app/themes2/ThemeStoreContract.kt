package app.themes2

import com.calsara.keyboard.features.mainApp.themes.themes.ThemeStateHandler

/**
 * The current theme and the one passed to applyTheme are always a BundledKeyboardTheme.
 */
interface ThemeStoreContract {
    fun getThemeList(): io.reactivex.internal.operators.single.SingleCreate<*>
    fun getPendingThemes(): io.reactivex.internal.operators.single.SingleCreate<*>
    fun getCurrentTheme(): BundledKeyboardTheme
    fun getThemeAttributes(): ThemeAttributes
    fun selectTheme(theme: ThemeStateHandler)
    fun getThemeByName(name: String): io.reactivex.internal.operators.single.SingleCreate<*>
    fun getThemesFlow(): io.reactivex.internal.operators.single.SingleCreate<*>
    fun getDownloadState(): io.reactivex.internal.operators.single.SingleJust<*>
    fun isDownloading(): Boolean
    /**
     * Takes the base type, so both kinds of theme can be checked.
     */
    fun isThemeSelected(theme: KeyboardTheme2): Boolean
    fun applyTheme(theme: BundledKeyboardTheme, async: Boolean)
    fun refreshThemes()
    fun whenThemesReady(callback: () -> Unit)
    fun createDownloadJob(theme: DownloadableKeyboardTheme, stream: UrlThemeStream): io.reactivex.internal.operators.observable.ObservableCreate<*>
    fun clearSelection()
    fun whenThemeDownloaded(callback: () -> Unit)
}
