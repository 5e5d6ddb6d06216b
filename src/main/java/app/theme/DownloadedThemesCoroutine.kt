/*
 * Builds one BundledKeyboardTheme for each theme row the DAO returns, keeping the DAO's order, and
 * returns an empty list when the table is empty. Each theme gets previews that are reloaded before
 * the theme is wrapped.
 */
package app.theme

import util.CursorUtil.component
import util.DeviceUtils
import app.themes2.BundledKeyboardTheme

internal class DownloadedThemesCoroutine(
    private val repository: ThemesRepository,
) {
    suspend operator fun invoke(): List<BundledKeyboardTheme> {
        return repository.database.themeDao().getAll().map { theme ->
            val colors = ThemeColors.fromEntity(theme)
            // Night mode is read from the themes component's context
            val context = (component as ThemesComponentImpl).host.context
            // Only the dark-mode flag comes from the host context; the factory and the artwork
            // both use repository.context.
            val previews = ThemePreviews(
                previewFactory = ThemePreviewFactory(
                    context = repository.context,
                    darkTheme = DeviceUtils.isDarkMode(context),
                    themeColors = ThemeColors.fromEntity(theme),
                    delegate = EntityThemeArtwork(repository.context, theme),
                ),
                themeSettings = colors,
            )
            // reload runs eagerly for every row, so the work grows with the number of stored
            // themes.
            previews.reload()
            BundledKeyboardTheme(
                id = theme.id,
                attributes = previews,
            )
        }
    }
}
