package app.worker

import android.content.Context
import java.io.File

/**
 * Returns the app's no-backup files directory.
 */
internal object NoBackupDirProvider {
    fun resolve(context: Context): File =
        context.noBackupFilesDir
}
