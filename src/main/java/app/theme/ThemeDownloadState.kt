/*
 * Download outcomes for one theme, keyed by its id: in progress with a value, failed with its
 * error, or succeeded.
 */
package app.theme

import java.io.Serializable

sealed class ThemeDownloadState(open val id: String) : Serializable {

    data class ThemeDownloading(override val id: String, val progress: Float) : ThemeDownloadState(id)

    data class ThemeDownloadError(override val id: String, val error: Throwable) : ThemeDownloadState(id)

    data class ThemeDownloadSuccess(override val id: String) : ThemeDownloadState(id)

}
