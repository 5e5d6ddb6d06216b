package app.news

import com.qualeren.sdk.internal.framework.api.BaseUrls
import com.calsara.keyboard.features.mainApp.core.repository.NewsApiClient
import io.reactivex.Single

/**
 * The news feed of the home tab, read from the news server through [NewsApiClient]. The server
 * sends the newest entries first.
 */
class NewsRepository(private val client: NewsApiClient) {

    /** The feed; a null limit asks for all entries. */
    fun fetchNews(limit: Int?): Single<List<NewsApiItem>> = client.getNews(limit)

    /** Asks for the [count] newest entries; [Latest.value] is the newest one, null on an empty feed. */
    fun fetchLatestNews(count: Int): Single<Latest> = client.getNews(count).map { Latest(it.firstOrNull()) }

    data class Latest(val value: NewsApiItem?)

    companion object {
        /**
         * The news server's base URL for the feed [code]: under the machine named by the app's
         * servers setting (mocha_servers_base_url, [BaseUrls.servers]) when set, else the feed host.
         */
        @JvmStatic
        fun baseUrl(code: String?): String =
            (BaseUrls.servers?.takeIf { it.isNotBlank() }?.let { it.trimEnd('/') + "/news/" } ?: "https://social.feeds.example/include/r/") + code + "/"
    }
}
