package productcache

import com.qualeren.sdk.Brand
import com.qualeren.sdk.Product
import com.qualeren.sdk.SearchResult

/**
 * The searchers' cache of results per search text and category filter, keeping the [size] most
 * recently used entries. getCached gives up to [max] cached results not in [exclude], or null when
 * the text was not cached (the searcher then queries the database).
 */
class ResultCache<T : SearchResult>(private val size: Int = 2) {
    private val entries = object : LinkedHashMap<Pair<String, Set<String>?>, List<T>>(size, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Pair<String, Set<String>?>, List<T>>?) =
            this.size > this@ResultCache.size
    }

    @Synchronized
    fun put(text: String, categories: Set<String>?, results: List<T>) {
        entries[text to categories] = results
    }

    @Synchronized
    fun getCached(text: String, categories: Set<String>?, max: Int, exclude: Set<String>): List<T>? =
        entries[text to categories]?.filter { idOf(it) !in exclude }?.take(max)

    private fun idOf(result: T): String? = when (result) {
        is Product -> result.uid
        is Brand -> result.id
        else -> null
    }
}

/** ProductSearcher2's product cache. */
typealias ProductCache = ResultCache<Product>
