/*
 * Resolves a theme by id on the repository's IO dispatcher. It checks the in-memory themes list
 * first, then falls back to loadTheme, and throws MochaSdkException if both come up empty.
 */
package app.theme

import app.themes2.BundledKeyboardTheme
import com.qualeren.sdk.MochaSdkException
import kotlinx.coroutines.withContext

internal class GetThemeCoroutine(
    private val repository: ThemesRepository,
    private val themeId: String,
) {
    suspend operator fun invoke(): BundledKeyboardTheme {
        return withContext(repository.ioDispatcher) {
            GetThemeLookupCoroutine(repository, themeId).invoke()
        }
    }

    private class GetThemeLookupCoroutine(
        private val repository: ThemesRepository,
        private val themeId: String,
    ) {
        operator fun invoke(): BundledKeyboardTheme {
            // If ids repeat, firstOrNull returns the earliest match, and loadTheme is called only
            // when nothing in the list matches.
            return repository.themes.firstOrNull { it.id == themeId }
                ?: repository.loadTheme(themeId)
                ?: throw MochaSdkException("Cannot get theme: $themeId")
        }
    }
}
