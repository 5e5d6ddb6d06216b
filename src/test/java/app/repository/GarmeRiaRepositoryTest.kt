/*
 * Runs GarmeRiaRepository against a local server and a file-backed Room database. A session is
 * opened, messages are loaded, the welcome is generated, a prompt is saved and the reply fetched.
 * The database is then closed and reopened under the same name by a second repository, which must
 * find the prompt and reply as its last rows. Both analytics paths write into one shared list that
 * nothing asserts on.
 */
package app.repository

import analytics.AnalyticsBackend
import analytics.AnalyticsEvent
import analytics.KeyboardAnalytics
import android.app.Application
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import app.chat.ContextHolder
import app.garmeria.GarmeRiaApi
import app.garmeria.GarmeRiaApiCaller
import com.jalbedor.garmeria.data.db.GarmeRiaDatabase
import com.qualeren.sdk.internal.framework.api.BaseUrls
import com.squareup.moshi.Moshi
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import server.StandInServers
import storage.LocalStorage
import time.TimeProvider
import yj.TooltipTracker

/** Assistant chat: a prompt gets the server's reply, and the chat is kept in GarmeRiaDatabase across a restart. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GarmeRiaRepositoryTest {
    private val data: File = Files.createTempDirectory("garmeria").toFile()
    private val servers = StandInServers(0, data)
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Collects events from both the backend and KeyboardAnalytics.
     */
    private val events = mutableListOf<AnalyticsEvent>()
    /**
     * Records both kinds of logged event; every other call does nothing.
     */
    private val backend = object : AnalyticsBackend {
        override fun getProperty(key: String): String? = null
        override fun setUserProperty(key: String, value: String?) = Unit
        override fun logEvent(event: AnalyticsEvent) { events += event }
        override fun logEventWithFlag(event: AnalyticsEvent, firstInteraction: Boolean) { events += event }
        override fun setListener(listener: AnalyticsBackend.AnalyticsListener) = Unit
        override fun logError(t: Throwable) = Unit
    }

    @After
    fun stop() {
        servers.stop()
        BaseUrls.servers = null
    }

    /**
     * The base URL is read from BaseUrls.servers when this is called, so that setting must be in
     * place first, as the test does before building anything.
     */
    private fun repository(database: GarmeRiaDatabase): GarmeRiaRepository {
        val moshi = Moshi.Builder().build()
        val api = Retrofit.Builder().baseUrl(BaseUrls.servers + "garmeria/")
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build().create(GarmeRiaApi::class.java)
        val analytics = KeyboardAnalytics { events += it }
        val localStorage = LocalStorage(context)
        return GarmeRiaRepository(GarmeRiaApiCaller(api, backend, TooltipTracker(backend), moshi), localStorage,
            Dispatchers.IO, database, ContextHolder(context), TopicModel(localStorage, TimeProvider(), analytics), analytics)
    }

    /**
     * A named file rather than an in-memory database, so a second open sees the rows the first one
     * wrote; the restart check depends on it.
     */
    private fun open() = Room.databaseBuilder(context, GarmeRiaDatabase::class.java, "garmeria.db").build()

    @Test
    fun promptGetsReplyAndHistoryIsKept() = runBlocking {
        BaseUrls.servers = "http://127.0.0.1:${servers.http.address.port}/"
        val database = open()
        val repository = repository(database)
        // getOrThrow turns each failed Result into an exception, so the test stops at the step
        // that failed.
        repository.openChatSession().getOrThrow()
        repository.getMessages().getOrThrow()
        repository.generateWelcomeMessage()
        repository.saveUserMessage("What is a keyboard").getOrThrow()
        // The server's reply quotes the prompt and counts its words: "What is a keyboard" splits
        // into 4.
        val reply = repository.getBotResponses().getOrThrow()
        assertEquals(listOf("You said \"What is a keyboard\": 4 words."), reply.map { it.text })
        // Closed before the same file is opened again, as a restart would.
        database.close()

        // After a restart the history comes back from the database, in order.
        val reopened = open()
        // takeLast(2) skips earlier rows such as the welcome message.
        val history = repository(reopened).getMessages().getOrThrow()
        assertEquals(listOf("What is a keyboard", "You said \"What is a keyboard\": 4 words."),
            history.takeLast(2).map { it.text })
        // Sender 2 marks the user's prompt and 1 the reply, as stored and read back.
        assertEquals(listOf(2, 1), history.takeLast(2).map { it.sender })
        reopened.close()
    }
}
