/*
 * Loads one custom-format native ad through the Google Mobile Ads AdLoader and exposes it as a
 * suspend call. loadAd builds a loader whose success callback and failure listener both resume the
 * same continuation, then starts a request targeted with the search term. The coroutine stays
 * suspended until one of the two fires. A failure surfaces as TenorAdException carrying the
 * LoadAdError.
 */
package com.qualeren.sdk.gifs.internal

import android.content.Context
import androidx.core.os.bundleOf
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import kotlin.coroutines.suspendCoroutine

internal class TenorAdLoader(
    private val context: Context
) {

    /**
     * The returned ad is the NativeCustomFormatAd passed to the custom-format callback.
     */
    @Suppress("NestedBlockDepth")
    suspend fun loadAd(searchTerm: String?): NativeCustomFormatAd {
        return suspendCoroutine { continuation ->
            val adLoader = AdLoader.Builder(context, "YOUR_AD_UNIT_ID")
                .withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        val e = TenorAdException(message = "failed to load tenor ad", error = loadAdError)
                        // Resuming a suspendCoroutine continuation a second time throws
                        // IllegalStateException, so this depends on each load reporting only one
                        // of failure or success.
                        continuation.resumeWith(Result.failure(e))
                    }
                })
                .forCustomFormatAd(
                    "YOUR_CUSTOM_FORMAT_ID",
                    { tenorAd ->
                        continuation.resumeWith(Result.success(tenorAd))
                    },
                    NoOpAdErrorListener
                )
                .build()

            // The search term, which may be null, goes into custom targeting, and the AdMob
            // network extras carry is_tenor set to true.
            adLoader.loadAd(
                AdManagerAdRequest.Builder()
                    .addCustomTargeting("TenorSearchTerms", searchTerm)
                    .addNetworkExtrasBundle(
                        AdMobAdapter::class.java,
                        bundleOf("is_tenor" to true)
                    )
                    .build()
            )
        }
    }

    /**
     * Being a data class, the exception compares equal on message and error; message is also
     * passed to Exception.
     */
    data class TenorAdException(
        override val message: String? = null,
        val error: LoadAdError? = null
    ) : Exception(message)

    // Clicks on the custom format ad need no handling
    private object NoOpAdErrorListener : NativeCustomFormatAd.OnCustomClickListener {
        /**
         * The empty body needs this suppression, because clicks are deliberately ignored.
         */
        @SuppressWarnings("EmptyFunctionBlock")
        override fun onCustomClick(ad: NativeCustomFormatAd, message: String) {
        }
    }
}
