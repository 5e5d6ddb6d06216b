package app.theme

import app.di.component
import app.themes2.BundledKeyboardTheme

internal class DownloadedThemesCoroutine(
    private val repository: ThemesRepository,
) {
    suspend operator fun invoke(): List<BundledKeyboardTheme> {
        // The cast throws ClassCastException unless the component is ThemesComponentImpl. An empty
        // table gives an empty list.
        return repository.database.themeDao().getAll().map { theme ->
            val colors = ThemeColors.Factory.fromEntity(theme)
            // Night mode is read from the themes component's context
            val context = (component as ThemesComponentImpl).host.context
            // Night mode comes from the component's host context, while preview artwork uses the
            // repository context.
            val previews = ThemePreviews(
                factory = ThemePreviewFactory(
                    context = repository.context,
                    isNightMode = context.isDarkMode(),
                    colors = ThemeColors.Factory.fromEntity(theme),
                    artwork = EntityThemeArtwork(repository.context, theme),
                ),
                colors = colors,
            )
            previews.reload()
            BundledKeyboardTheme(
                id = theme.name,
                previews = previews,
            )
        }
    }
}
