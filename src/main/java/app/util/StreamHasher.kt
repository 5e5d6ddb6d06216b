/*
 * Reads a stream to its end in 8 KB chunks and returns the SHA-256 digest as lowercase hex, or
 * null if SHA-256 is unavailable.
 */
package app.util

import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

internal object StreamHasher {

    @Throws(IOException::class)
    fun sha256Hex(stream: InputStream): String? {
        val digest = try { MessageDigest.getInstance("SHA-256") } catch (e: NoSuchAlgorithmException) { return null }
        val buffer = ByteArray(8192)
        var read = stream.read(buffer)
        while (read > 0) {
            digest.update(buffer, 0, read)
            read = stream.read(buffer)
        }
        val bytes = digest.digest()
        val builder = StringBuilder()
        // Each byte becomes two hex digits, so the 32-byte digest yields 64 characters.
        bytes.indices.forEach { builder.append(String.format("%1\$02x", bytes[it])) }
        return builder.toString()
    }
}
