package vibes

import android.net.Uri
import capabilities.Capability
import com.qualeren.sdk.Vibe
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.net.URL

/**
 * Inserts [item] (the vibes screens' `sendVibe(type, capability, item)`): its creative is copied
 * to a cache file off the main thread, then sent on the main thread (UriSendLambda), which deletes
 * the file afterwards.
 */
operator fun VibeSender.invoke(type: Vibe.Type, capability: Capability, item: VibeItem): Completable =
    Single.fromCallable { downloadCreative(item.format) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .flatMapCompletable { uri -> UriSendLambda(this, type, capability, item)(uri) }

/** Copies the creative at its url into the cache folder and returns the copy's content uri (the app's file provider). */
private fun VibeSender.downloadCreative(creative: Vibe.Creative): Uri {
    val dir = File(downloadVibe.context.cacheDir, "vibes_send").apply { mkdirs() }
    val file = File(dir, "vibe_${System.nanoTime()}.${creative.type.substringAfter('/').substringBefore('.')}")
    URL(creative.url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
    return androidx.core.content.FileProvider.getUriForFile(downloadVibe.context, downloadVibe.context.packageName + ".vibes", file)
}
