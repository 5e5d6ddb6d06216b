/*
 * Exposes the ML features through one public singleton whose feature objects depend on initialize
 * having run first. initialize stores the error callback, builds the network and model components
 * on MlInjector when they are absent, and copies the brand model and next-word predictor into sdk.
 * Most feature calls run performInitCheck, which throws MochaMlSdkException until initialization
 * has finished, and the TextTrendsAnalyzer calls and updateContext also reject the main thread
 * through assertBackgroundThread.
 */
package com.qualeren.sdk.ml

import android.content.Context
import android.os.Looper
import androidx.annotation.Keep
import com.qualeren.sdk.ml.internal.MlComponents
import com.qualeren.sdk.ml.internal.di.component.ModelComponent
import com.qualeren.sdk.ml.internal.di.component.PreferenceCacheComponent
import com.qualeren.sdk.ml.internal.di.module.MlModule
import com.qualeren.sdk.ml.internal.di.module.NetworkModule
import com.qualeren.sdk.ml.internal.framework.preferences.EncryptedPreferencesProvider
import com.qualeren.sdk.ml.internal.nextWordPrediction.NextWordCandidate
import injection.MlInjector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Interceptor

@Keep
public object MochaMlSdk {

    /**
     * Read only when initialize builds the network component, so assign it before initialize;
     * later changes do not reach a component that already exists.
     */
    public var interceptors: List<Interceptor> = emptyList()

    @Keep
    public object EnglishBrandFinder {
        /*
        * This function takes a string of text. By default, it only uses the first
        * 5 words
        * */
        public fun identifyBrand(text: String): List<String>? {
            // sdk is lateinit, so this check turns an uninitialized access into a
            // MochaMlSdkException.
            performInitCheck()

            val tfModel = sdk.brTensorFlowModel
            // Non-string entries are dropped, and a null prediction gives null rather than an
            // empty list.
            return tfModel.predict(text)?.filterIsInstance<String>()
        }
    }

    @Keep
    public object TextTrendsAnalyzer {
        @Throws(MochaMlSdkException::class)
        public fun detectTrendingCategory(keyboardInput: String): String? {
            assertBackgroundThread()
            performInitCheck()
            return null
        }

        @Throws(MochaMlSdkException::class)
        public fun provideFeedbackOnLastCategory(userAcceptedCategory: Boolean) {
            assertBackgroundThread()
            performInitCheck()
        }
    }

    @Keep
    public object ContextEngine {
        @Throws(MochaMlSdkException::class)
        public fun updateContext(
            keyboardInputs: List<String>,
            clickstreamInputs: List<String>,
            brandIndicesSelected: List<Int>? = null,
            localDateTime: String? = null,
            contextTimeWindow: Long? = null
        ): List<RecommendedBrand> {
            assertBackgroundThread()
            performInitCheck()
            return emptyList()
        }

        public fun changeSession(sessionName: String, isNewSessionWithinApp: Boolean) {
        }
    }

    @Keep
    public object NextWordPrediction {

        public suspend fun predict(text: String): List<NextWordCandidate> {
            performInitCheck()
            val nextWordPrediction = sdk.nextWordPrediction
            // The prediction runs on the Default dispatcher, so this call does not block a
            // main-thread caller and needs no background-thread assertion.
            return withContext(Dispatchers.Default) {
                nextWordPrediction.predict(text)
            }
        }
    }

    @Throws(MochaMlSdkException::class)
    private fun assertBackgroundThread() {
        // A thread with no looper gets null here, which never equals the main looper, so such a
        // thread passes.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw MochaMlSdkException(
                "Must not be invoked from the main thread."
            )
        }
    }

    private fun performInitCheck() {
        if (!initialized) {
            throw MochaMlSdkException("Mocha ML SDK was not initialized.")
        }
    }

    private var initialized: Boolean = false

    private lateinit var sdk: MlComponents

    public fun initialize(context: Context, database: MlSdkDatabase, trackError: (Throwable) -> Unit) {
        // Repeat calls return at once, so a different context, database or trackError passed later
        // is ignored.
        if (initialized) return
        timber.log.Timber.d("Initialize Mocha ML SDK")

        MlInjector.trackError = trackError

        sdk = MlComponents()
        val preferencesProvider =
            EncryptedPreferencesProvider(context = context)
        val prefs = preferencesProvider.encryptedPreferences

        // Components already on MlInjector are reused rather than rebuilt.
        if (MlInjector.mlComponent == null) {
            MlInjector.mlComponent = PreferenceCacheComponent(
                NetworkModule(
                    context = context,
                    interceptors = interceptors,
                    preferences = prefs.value,
                )
            )
        }

        if (MlInjector.modelComponent == null) {
            MlInjector.modelComponent = ModelComponent(
                MlModule(
                    context = context,
                    database = database,
                    preferences = prefs.value
                )
            )
        }

        // Only the brand model and the predictor are kept in sdk; the viterbi and bandit results
        // are not stored here.
        MlInjector.modelComponent?.let {
            sdk.brTensorFlowModel = it.tfModel.get()
            it.viterbi.get()
            it.bandit.get()
            sdk.nextWordPrediction = it.nextWordPrediction.get()
        }

        // Set last, so if any step above throws, the SDK stays uninitialized and the next
        // initialize call repeats the setup.
        initialized = true
    }
}
