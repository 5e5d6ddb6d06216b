/*
 * Sends a ThemeDownloading state with this theme's id and progress to the repository's progress
 * listener, and does nothing when no listener is set.
 */
package app.theme

import com.qualeren.sdk.KeyboardTheme

internal class QueueThemeDownloadNotifier(
    private val repository: ThemesRepository,
    private val keyboardTheme: KeyboardTheme,
    private val progress: Float,
) {
    operator fun invoke() {
        repository.progressListener?.invoke(
            ThemeDownloadState.ThemeDownloading(
                id = keyboardTheme.id,
                progress = progress,
            ),
        )
    }
}
