package ads

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.util.Log
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consume
import kotlinx.coroutines.channels.getOrElse
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.channels.trySendBlocking
import platform.AppContext
import platform.Logger
import sdk.AdSdk
import java.io.File
import java.io.InterruptedIOException
import java.util.Collections

object VideoPreloader: VideoRenderer.PlayerProvider, ComponentCallbacks2 {

    private val cacheConfig by lazy {
        z8.c_2.a_2().apply {
            d = y8.s_2.a_2().apply { b = AdSdk.userAgent }
            a = z8.q_2(
                File(AppContext.get().cacheDir, "nimbus-video-cache"),
                z8.o_2(31457280),
                j7.c_2(AppContext.get())
            )
            e = 2
        }
    }

    private val dataSourceFactory by lazy {
        i8.h_2(cacheConfig, n7.f())
    }

    /**
     * Holds at most one idle player. A player offered while one is cached is released through
     * onUndeliveredElement.
     */
    private val pendingLoads = Channel<g7.l_2>(
        capacity = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST,
        onUndeliveredElement = { it.release() }
    )

    private val playerFactory: (Context, i8.h_2) -> g7.l_2 = { context, _ ->
        val builder = g7.z0_2.a_2(context.applicationContext)
        androidx.activity.p_2.f(!builder.q)
        builder.q = true
        g7.z0_2(builder)
    }

    override fun createPlayer(context: Context): g7.l_2 {
        // Reuses the cached player if there is one. Otherwise it builds a fresh one.
        return pendingLoads.tryReceive().getOrElse { playerFactory(context, dataSourceFactory) }
    }

    override fun releasePlayer(player: g7.l_2) {
        // Fails once the channel has been cancelled, and the player is then released directly.
        pendingLoads.trySendBlocking(player).onFailure {
            player.release()
        }
    }

    override fun logMessage(message: String) {
        runCatching {
            val dataSource = cacheConfig.a()
            val uri = Uri.parse(message) ?: throw IllegalStateException("The uri must be set.")
            z8.i_2(
                dataSource,
                y8.m_2(uri, 0L, 1, null, Collections.emptyMap<String, String>(), 0L, -1L, null, 4, null)
            ).a()
        }.onFailure {
            when (it) {
                // All failures are swallowed. InterruptedIOException is dropped without logging.
                !is InterruptedIOException -> {
                    Logger.log(Log.DEBUG, "Unable to preload video")
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {}

    override fun onLowMemory() {
        // consume cancels the channel afterwards. After that, createPlayer always builds a new
        // player and releasePlayer releases what it is given.
        pendingLoads.consume {
            tryReceive().getOrNull()?.release()
        }
    }

    /**
     * Every trim level is handled the same as low memory.
     */
    override fun onTrimMemory(level: Int) { onLowMemory() }
}
