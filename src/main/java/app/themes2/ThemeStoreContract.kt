package app.themes2

import com.calsara.keyboard.features.mainApp.themes.themes.ThemeStateHandler

/**
 * The current theme and the one passed to applyTheme are always a BundledKeyboardTheme.
 */
interface ThemeStoreContract {
    fun getThemeList(): io.reactivex.Single<List<BundledKeyboardTheme>>
    fun getPendingThemes(): io.reactivex.Single<List<BundledKeyboardTheme>>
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

/** The SDK's themes not downloaded yet (getThemesFlow(): DownloadableThemesCoroutine), with their type. */
@Suppress("UNCHECKED_CAST")
val ThemeStoreContract.updatedRemoteThemes: io.reactivex.Single<List<DownloadableKeyboardTheme>>
    get() = getThemesFlow() as io.reactivex.Single<List<DownloadableKeyboardTheme>>

/** The featured themes (getDownloadState(): FeaturedThemesCoroutine, the same new themes), with their type. */
@Suppress("UNCHECKED_CAST")
val ThemeStoreContract.featuredThemes: io.reactivex.Single<List<DownloadableKeyboardTheme>>
    get() = getDownloadState() as io.reactivex.Single<List<DownloadableKeyboardTheme>>

/** Hands the theme downloads' progress, errors and successes to [handler] (selectTheme). */
fun ThemeStoreContract.whenThemeSelected(handler: ThemeStateHandler) = selectTheme(handler)

/** The themes the keyboard's themes panel offers for download (the same list as updatedRemoteThemes). */
fun ThemeStoreContract.getDownloadableThemes(): io.reactivex.Single<List<DownloadableKeyboardTheme>> = updatedRemoteThemes
