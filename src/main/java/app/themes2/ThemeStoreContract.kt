package app.themes2

import com.calsara.keyboard.features.mainApp.themes.themes.ThemeStateHandler

/**
 * The current theme and the one passed to applyTheme are always a BundledKeyboardTheme.
 */
interface ThemeStoreContract {
    fun getThemeList(): io.reactivex.Single<*>
    fun getPendingThemes(): io.reactivex.Single<*>
    fun getCurrentTheme(): BundledKeyboardTheme
    fun getThemeAttributes(): ThemeAttributes
    fun selectTheme(theme: ThemeStateHandler?)
    fun getThemeByName(name: String): io.reactivex.Single<*>
    fun getThemesFlow(): io.reactivex.Single<*>
    fun getDownloadState(): io.reactivex.Single<*>
    fun isDownloading(): Boolean
    /**
     * Takes the base type, so both kinds of theme can be checked.
     */
    fun isThemeSelected(theme: KeyboardTheme2): Boolean
    fun applyTheme(theme: BundledKeyboardTheme, async: Boolean)
    fun refreshThemes()
    fun whenThemesReady(callback: () -> Unit)
    fun createDownloadJob(theme: DownloadableKeyboardTheme, stream: UrlThemeStream): io.reactivex.Observable<*>
    fun clearSelection()
    fun whenThemeDownloaded(callback: () -> Unit)
}

/** The current theme's attributes, as callers read them as a property. */
val ThemeStoreContract.themeAttributes: ThemeAttributes get() = getThemeAttributes()
