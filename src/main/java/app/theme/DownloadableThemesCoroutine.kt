/*
 * Returns the downloadable themes by delegating to the repository's collectNewThemes, without
 * filtering or switching dispatcher.
 */
package app.theme

import app.themes2.DownloadableKeyboardTheme
import kotlinx.coroutines.flow.Flow

internal class DownloadableThemesCoroutine(
    private val repository: ThemesRepository,
) {
    suspend operator fun invoke(): List<DownloadableKeyboardTheme> {
        return repository.collectNewThemes()
    }
}
