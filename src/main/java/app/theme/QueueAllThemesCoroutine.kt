/*
 * Queues a repository download for every theme that the SDK's getAllKeyboardThemes returns, in
 * list order.
 */
package app.theme

import com.qualeren.sdk.MochaSdk

internal class QueueAllThemesCoroutine(
    private val repository: ThemesRepository,
) {
    suspend operator fun invoke() {
        MochaSdk.KeyboardThemes().getAllKeyboardThemes().forEach { repository.queueThemeDownload(it) }
    }
}
