package app.theme

import com.qualeren.sdk.KeyboardTheme

// Reports a finished theme download to the repository's listener.
class QueuedThemeDownload(private val repository: ThemesRepository, private val theme: KeyboardTheme) {
    fun run() {
        // Nothing happens when the listener is unset.
        repository.errorListener?.invoke(ThemeDownloadState.ThemeDownloadSuccess(theme.id))
    }
}
