package app.theme

import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

// Yields the archive's next entry, or null once the archive is exhausted.
class ZipEntrySupplier(private val stream: ZipInputStream) : Function0<ZipEntry?> {

    /**
     * Each call closes the current entry and moves past it, so entry data must be read before the
     * next call.
     */
    override fun invoke(): ZipEntry? = stream.nextEntry

}
