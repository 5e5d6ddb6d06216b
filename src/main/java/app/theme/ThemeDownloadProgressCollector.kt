/*
 * Forwards each emitted progress number to the repository's progress listener as a
 * ThemeDownloading state, posting the callback on the repository's main scope.
 */
package app.theme

import com.qualeren.sdk.KeyboardTheme
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ThemeDownloadProgressCollector<T>(private val repository: ThemesRepository, private val theme: KeyboardTheme) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val progress = (value as Number).toFloat()
        repository.mainScope.launch {
            repository.progressListener?.invoke(ThemeDownloadState.ThemeDownloading(theme.id, progress))
        }
    }
}
