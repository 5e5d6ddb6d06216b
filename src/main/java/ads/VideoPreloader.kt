/*
 * Supplies ExoPlayer instances to a video ad renderer, keeping at most one released player for
 * reuse, and preloads video URIs into a shared disk cache. Players and preloads both read through
 * cacheConfig, so a preloaded video can later play from the cache. The cache and the media source
 * factory are built lazily on first use, and the memory callbacks release the waiting player.
 */
package ads

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.util.Log
import com.adsbynimbus.render.VideoAdRenderer
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheWriter
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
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

object VideoPreloader: VideoAdRenderer.PlayerProvider, ComponentCallbacks2 {

    /**
     * Network reads go through DefaultHttpDataSource with the SDK user agent. Least recently used
     * entries are evicted beyond 31457280 bytes (30 MiB), and FLAG_IGNORE_CACHE_ON_ERROR bypasses
     * the cache after a cache error.
     */
    private val cacheConfig by lazy {
        CacheDataSource.Factory().apply {
            setUpstreamDataSourceFactory(DefaultHttpDataSource.Factory().apply { setUserAgent(AdSdk.userAgent) })
            setCache(SimpleCache(
                File(AppContext.get().cacheDir, "nimbus-video-cache"),
                LeastRecentlyUsedCacheEvictor(31457280),
                StandaloneDatabaseProvider(AppContext.get())
            ))
            setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
        }
    }

    private val dataSourceFactory by lazy {
        DefaultMediaSourceFactory(cacheConfig, DefaultExtractorsFactory())
    }

    /**
     * Holds one idle player. With DROP_LATEST, a second release is dropped instead of waiting, and
     * onUndeliveredElement releases any player that never reaches createPlayer.
     */
    private val pendingLoads = Channel<ExoPlayer>(
        capacity = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST,
        onUndeliveredElement = { it.release() }
    )

    private val playerFactory: (Context, DefaultMediaSourceFactory) -> ExoPlayer = { context, mediaSourceFactory ->
        ExoPlayer.Builder(context.applicationContext).setMediaSourceFactory(mediaSourceFactory).build()
    }

    override fun createPlayer(context: Context): ExoPlayer {
        // Hands out the waiting player if there is one, otherwise builds a new one on the
        // application context.
        return pendingLoads.tryReceive().getOrElse { playerFactory(context, dataSourceFactory) }
    }

    override fun releasePlayer(player: ExoPlayer) {
        // A player that cannot be queued is released rather than kept.
        pendingLoads.trySendBlocking(player).onFailure {
            player.release()
        }
    }

    /**
     * The message is parsed as a video URI and cached in full. CacheWriter.cache blocks, so this
     * call returns only when the download ends or fails.
     */
    override fun logMessage(message: String) {
        runCatching {
            val dataSource = cacheConfig.createDataSource()
            val uri = Uri.parse(message) ?: throw IllegalStateException("The uri must be set.")
            CacheWriter(
                dataSource,
                DataSpec.Builder().setUri(uri).setFlags(DataSpec.FLAG_ALLOW_CACHE_FRAGMENTATION).build(), null, null
            ).cache()
        }.onFailure {
            // Interruptions end quietly; any other failure logs a debug line.
            when (it) {
                !is InterruptedIOException -> {
                    Logger.log(Log.DEBUG, "Unable to preload video")
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {}

    override fun onLowMemory() {
        // Releases the waiting player, if there is one.
        pendingLoads.consume {
            tryReceive().getOrNull()?.release()
        }
    }

    /**
     * Every trim level is handled like low memory.
     */
    override fun onTrimMemory(level: Int) { onLowMemory() }
}
