/*
 * Stores the throwable it receives in the shared reference, and each call overwrites any earlier
 * one.
 */
package app.theme

import kotlin.jvm.internal.Ref

internal class QueueThemeDownloadErrorHandler(
    private val errorHolder: Ref.ObjectRef<Throwable?>,
) {
    operator fun invoke(throwable: Throwable) {
        errorHolder.element = throwable
    }
}
