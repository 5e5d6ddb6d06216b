package app.theme

import java.io.Serializable

/**
 * Each state names its theme by id, and Downloading also carries progress.
 */
sealed class ThemeDownloadState(open val id: String) : Serializable {

    data class Downloading(override val id: String, val progress: Float) : ThemeDownloadState(id)

    data class Error(override val id: String, val exception: Throwable) : ThemeDownloadState(id)

    data class Success(override val id: String) : ThemeDownloadState(id)

}
