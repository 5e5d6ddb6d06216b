/*
 * Wraps the system resolver with a per-host in-memory cache that serves addresses for up to
 * cacheTtl after a lookup. On each cache hit the address order is rotated. Reads and writes both
 * lock the map, but the system lookup itself runs outside the lock.
 */
package dns

import java.net.InetAddress
import java.util.LinkedHashMap
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.nanoseconds
import okhttp3.Dns

class CachingDns : Dns {
    private val delegate = Dns.SYSTEM
    private val ttl = cacheTtl

    data class ResolvedHost(val hostname: String, val addresses: MutableList<InetAddress>) {
        /**
         * Set when the entry is built, right after a real lookup; the entry's age is measured from
         * here.
         */
        val createdNanos: Long = System.nanoTime()
    }

    private val cache = LinkedHashMap<String, ResolvedHost>()
    override fun lookup(hostname: String): List<InetAddress> {
        synchronized(cache) { cache.get(hostname)?.let {
            val age = System.nanoTime() - it.createdNanos
            // Expired or empty entries fall through to a fresh system lookup; for example, an
            // entry 31 minutes old is re-resolved and replaced.
            if (age.nanoseconds >= ttl || it.addresses.isEmpty())
                return@let
            // Rotate the cached addresses so successive lookups start with a different one
            return it.addresses.removeFirstOrNull()?.also(it.addresses::add).let { _ ->
                it.addresses.toMutableList()
            }
        } }

        val addresses = delegate.lookup(hostname)

        // Overwrites any previous entry, which restarts its age.
        synchronized(cache) { cache[hostname] = ResolvedHost(hostname, addresses.toMutableList()) }

        return addresses
    }

    companion object {
        val cacheTtl = 30.minutes
    }
}
