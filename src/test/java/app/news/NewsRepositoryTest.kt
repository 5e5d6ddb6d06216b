/*
 * Checks NewsRepository against a local server whose address is written into BaseUrls.servers,
 * through a Retrofit client built in the test. The server is started over an empty temp folder on
 * the port it reports, the feed is fetched and mapped with NewsItemMapper, and the order, an
 * absent image and the latest item are checked.
 */
package app.news

import android.app.Application
import app.home.NewsItemMapper
import com.calsara.keyboard.features.mainApp.core.repository.NewsApiClient
import com.google.gson.Gson
import com.qualeren.sdk.internal.framework.api.BaseUrls
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import server.StandInServers

/** News feed: the home tab's news come from the stand-in news server named by the servers setting. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NewsRepositoryTest {
    /**
     * A fresh empty folder per test instance, so the server has no news folder of its own to
     * serve.
     */
    private val data: File = Files.createTempDirectory("news").toFile()
    private val servers = StandInServers(0, data)

    @After
    fun stop() {
        // BaseUrls.servers is shared by the whole process, so it is cleared once the server is
        // stopped; otherwise a later test would reach a dead address.
        servers.stop()
        BaseUrls.servers = null
    }

    @Test
    fun feedIsServedNewestFirst() {
        // No news folder in the data folder: the server serves the items of stubs/server/news.
        BaseUrls.servers = "http://127.0.0.1:${servers.http.address.port}/"
        // Built the way NewsApiClientProvider builds the client.
        val client = Retrofit.Builder()
            .baseUrl(NewsRepository.baseUrl("feed"))
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(NewsApiClient::class.java)
        val repository = NewsRepository(client)

        // blockingGet makes the test wait on the Rx result.
        val news = repository.fetchNews(null).map(NewsItemMapper).blockingGet()
        assertEquals(listOf("Winter sticker packs are out", "Twelve new keyboard themes are in the Themes tab",
            "Five typing tips for the new keyboard"), news.map { it.text })
        // The third, oldest item has no image, so the mapped item keeps imageUrl null.
        assertEquals(null, news[2].imageUrl)
        // fetchLatestNews(1) wraps one item whose value may be null; it is the newest, the same
        // winter stickers item that heads the feed.
        assertEquals("https://example.com/news/winter-stickers", repository.fetchLatestNews(1).blockingGet().value?.url)
    }
}
