package app.theme

import app.util.StreamHasher
import com.qualeren.sdk.MochaSdkException
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

internal suspend fun FlowCollector<Float>.downloadTheme(
    streamSource: ThemeStreamSource,
    targetFile: File,
    expectedChecksum: String,
    bufferSize: Int,
) {
    val inputStream = streamSource.inputStreamProvider.openStream()
    var soFar = 0F
    inputStream.use { input ->
        // fall back to an assumed size when the stream cannot report one
        val total = input.available().let { if (it > 0) it.toFloat() else 1_000_000F }
        FileOutputStream(targetFile).use { output ->
            val buffer = ByteArray(bufferSize)
            while (true) {
                val read = input.read(buffer, 0, buffer.size)
                if (read <= -1) {
                    break
                }
                output.write(buffer, 0, read)
                soFar += read.toFloat()
                // Progress is scaled to at most 0.99 while copying, so 1 is emitted only after the
                // checksum passes. For example, 500,000 bytes read of an assumed 1,000,000 emits
                // 0.495.
                emit(0.99F * (soFar / total))
            }
            streamSource.inputStreamProvider.close()
        }
    }
    // The output stream is already closed here, so every written byte is on disk before hashing.
    val realHash = FileInputStream(targetFile).buffered().let(StreamHasher::sha256Hex)
    if (expectedChecksum != realHash) {
        // A mismatched file is removed before throwing, so no bad theme file is left at the target
        // path.
        targetFile.delete()
        throw MochaSdkException(
            "Downloaded theme file checksum ($realHash) does not match expected checksum ($expectedChecksum)",
        )
    }
    emit(1F)
}

/** The theme store's name for the source that [downloadTheme] reads. */
typealias ThemeStreamReader = ThemeStreamSource

/**
 * One theme download as a cold flow of progress values from 0 to 1 (see [downloadTheme]): each
 * collection downloads to [destination] again and checks [checksum].
 */
internal class DownloadThemeCoroutine(
    private val source: ThemeStreamSource,
    private val destination: File,
    private val checksum: String,
    private val bufferSize: Int,
) {
    fun flow(): Flow<Float> = flow { downloadTheme(source, destination, checksum, bufferSize) }

    operator fun invoke(): Flow<Float> = flow()
}
