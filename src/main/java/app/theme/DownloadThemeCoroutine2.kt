/*
 * Downloads a theme archive into a temporary cache file, reporting progress as a Flow<Float>, and
 * then imports it into the database. invoke wraps the work in a channelFlow that switches to the
 * repository's IO dispatcher, and DownloadThemeBody sends each progress value into that channel.
 * The body first looks up the SDK theme, then downloads through DownloadThemeCoroutine until it
 * completes, and only then opens the file and imports it.
 */
package app.theme

import app.themes2.DownloadableKeyboardTheme
import app.themes2.ThemeStream
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.MochaSdkException
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.ProducerScope

internal class DownloadThemeCoroutine2(
    private val repository: ThemesRepository,
    private val themeInfo: DownloadableKeyboardTheme,
    private val themeSource: ThemeStream,
) {
    operator fun invoke(): Flow<Float> {
        return channelFlow {
            withContext(repository.ioDispatcher) {
                DownloadThemeBody(themeInfo, repository, themeSource).invoke(this@channelFlow)
            }
        }
    }

    private class DownloadThemeBody(
        private val themeInfo: DownloadableKeyboardTheme,
        private val repository: ThemesRepository,
        private val themeSource: ThemeStream,
    ) {
        suspend operator fun invoke(progress: ProducerScope<Float>) {
            val themeId = themeInfo.themeId
            // The lookup runs before the temp file is created, so a missing theme throws before
            // anything is written to disk.
            val theme = MochaSdk.KeyboardThemes().getKeyboardTheme(themeId) ?: throw MochaSdkException("Keyboard theme is null")

            // A null suffix makes Java use ".tmp", so the file name looks like theme-<random>.tmp
            // inside the cache directory.
            val destination = File.createTempFile("theme-", null, repository.context.cacheDir)
            val source = ThemeStreamSource(themeSource)
            val checksum = themeInfo.checksum

            themeSource.release()

            // Forward download progress to the caller; failures are rethrown
            DownloadThemeCoroutine(
                source = source,
                destination = destination,
                checksum = checksum,
                bufferSize = 1024,
            ).invoke()
                .onEach { progress.send(it) }
                .catch { throw it }
                .collect {}

            val stream = destination.inputStream()

            // The finally block closes the stream and deletes the temp file whether the import
            // succeeds or throws.
            try {
                ThemeArchiveImporter(
                    moshi = repository.moshi,
                    database = repository.database,
                ).importTheme(theme, stream)
            } finally {
                stream.close()
                destination.delete()
            }
        }
    }
}
