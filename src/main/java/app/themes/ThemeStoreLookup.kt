package app.themes

import app.themes2.BundledKeyboardTheme
import app.themes2.ThemeStoreContract
import io.reactivex.Single

/** The theme with [themeId] (getThemeByName), typed as the picker reads it. */
fun ThemeStoreContract.observeTheme(themeId: String): Single<BundledKeyboardTheme> =
    getThemeByName(themeId).map { it as BundledKeyboardTheme }
