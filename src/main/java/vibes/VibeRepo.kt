/*
 * Copies the SDK's vibes onto the device: observeVibes fetches a pack's list, then downloads each
 * vibe's creatives into a per-pack folder under the app's files directory, emitting progress
 * fractions. downloadCreatives returns a Vibe whose creatives point at paths relative to that base
 * folder, and removes what it copied if a copy fails. observeVibesByType wraps the SDK's pack
 * lookup.
 */
package vibes

import android.content.Context
import app.di.VibeSource
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.Pack
import com.qualeren.sdk.Vibe
import common.prefixWithAppId
import java.io.File
import java.net.URL
import kotlinx.coroutines.runBlocking

class VibeRepo(context: Context) : VibeSource {

    private val baseDir: File = File(context.filesDir, "vibes".prefixWithAppId())

    override fun observeVibes(type: Vibe.Type, packId: String): io.reactivex.Observable<Float> = io.reactivex.Observable.create { emitter ->
        // Blocks the calling thread until the suspend fetch returns; then copies the pack's vibes one by one.
        val vibes = runBlocking { MochaVibesFetchCoroutine(type, packId).invoke() }
        vibes.forEachIndexed { index, vibe ->
            if (emitter.isDisposed) return@create
            downloadCreatives(vibe, packId)
            // Progress after each vibe: with 4 vibes the emissions are 0.25, 0.5, 0.75 and 1.0;
            // the float literal keeps the division from truncating to zero.
            emitter.onNext((index + 1f) / vibes.size)
        }
        emitter.onComplete()
    }

    override fun observeVibesByType(type: Vibe.Type): io.reactivex.Observable<List<Pack>> {
        return io.reactivex.internal.operators.observable.ObservableFromCallable {
            // The packs of the type the SDK holds.
            runBlocking { MochaSdk.Vibes().getPacks(type) }
        }
    }

    fun downloadCreatives(vibe: Vibe, creativeId: String): Vibe? {
        val creatives = vibe.creatives ?: return null
        val id = vibe.id
        val creativesNew = mutableListOf<Vibe.Creative>()
        // The second argument (the pack id from observeVibes) names the folder; slashes are
        // stripped, so "a/b" becomes "ab".
        val gifsDir = File(baseDir, creativeId.replace("/", ""))
        if (!gifsDir.exists() && !gifsDir.mkdirs()) {
            throw RuntimeException()
        }
        try {
            creatives.filter { it.type != "featured_image" }.forEachIndexed { index, creative ->
                val url = URL(creative.url)
                val ext = creative.type.substringAfter("/")
                // Files are named by vibe id and index among non-featured creatives, with the
                // extension from the MIME subtype: "image/gif" at index 1 of vibe "x" gives
                // "x_1.gif".
                val destFile = File(gifsDir, "${id.replace("/", "")}_$index.$ext")
                url.openStream().use { input ->
                    destFile.outputStream().use { output ->
                        input.copyTo(output)
                    }
                }
                creativesNew.add(
                    Vibe.Creative(
                        destFile.absolutePath.removePrefix(baseDir.absolutePath),
                        creative.type,
                        creative.width,
                        creative.height
                    )
                )
            }
        } catch (th: Throwable) {
            creativesNew.forEach {
                try {
                    File(baseDir.absolutePath + it.url).delete()
                } catch (_: Throwable) { }
            }
            throw th
        }
        // Null when every creative was a featured image.
        return if (creativesNew.isNotEmpty()) {
            Vibe(vibe.id, vibe.type, vibe.createdAt, vibe.name, creativesNew.first().url, vibe.featured, creativesNew, vibe.score, vibe.rank)
        } else {
            null
        }
    }
}
