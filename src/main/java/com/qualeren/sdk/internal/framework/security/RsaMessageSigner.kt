/*
 * Signs byte messages with an RSA key pair that it creates in the Android keystore in the
 * background when constructed. The constructor captures the default locale, moves from the main
 * thread to an IO thread and generates the key there. The key pair lands in a lateinit field that
 * getPublicKey and sign read, so both throw until generation has succeeded.
 */
package com.qualeren.sdk.internal.framework.security

import io.reactivex.internal.operators.maybe.MaybeJust
import android.annotation.SuppressLint
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.internal.assertNotMainThread
import com.qualeren.sdk.internal.defaultLocale
import logging.AppLogger
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.maybe.MaybeCallbackObserver
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.Signature
import java.util.Locale

@SuppressLint("ObsoleteSdkInt")
internal class RsaMessageSigner : MessageSigner {

    /**
     * Kept only so finalize can dispose the pending key generation.
     */
    private val keyPairTask: MaybeCallbackObserver<Locale>

    init {
        // The default locale is read now, at construction, so the IO callback can restore it after
        // switching to the US locale.
        val localeTask = MaybeJust(defaultLocale())
            .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .observeOn(io.reactivex.schedulers.Schedulers.io())
        val observer = MaybeCallbackObserver<Locale>(
            { current ->
                assertNotMainThread()
                // Keys are generated under the US locale on API 23 and lower,
                // the previous locale is restored afterwards
                val sdkInt = Build.VERSION.SDK_INT
                if (sdkInt <= Build.VERSION_CODES.M) {
                    Locale.setDefault(Locale.US)
                }

                // The finally block restores the locale even when key generation throws.
                try {
                val keyPairGenerator =
                    KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore")
                        .apply {
                            // The key under alias "Mocha" may only sign, with these digests and
                            // PSS padding, so sign must stay within them.
                            initialize(
                                KeyGenParameterSpec.Builder("Mocha", KeyProperties.PURPOSE_SIGN)
                                    .setDigests("SHA-256", "SHA-512")
                                    .setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PSS)
                                    .build()
                            )
                        }

                // Written on the IO thread, after which getPublicKey and sign can be used.
                keyPair = keyPairGenerator.generateKeyPair()
                } finally {
                    if (sdkInt <= Build.VERSION_CODES.M) {
                        Locale.setDefault(current)
                    }
                }
            },
            { error ->
                AppLogger.error(MochaSdkException("Unable to create keyPair for RsaMessageSigner", error))
                val locale = defaultLocale()
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                    Locale.setDefault(locale)
                }
            },
            Functions.EMPTY_ACTION
        )
        localeTask.subscribe(observer)
        keyPairTask = observer
    }

    /**
     * Stays uninitialized if generation fails, so every later read throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var keyPair: KeyPair

    override fun getPublicKey(): ByteArray = keyPair.public.encoded

    override fun sign(data: ByteArray): ByteArray {
        // SHA-256 with PSS matches a digest and the padding the key was authorized for.
        val sign = Signature.getInstance("SHA256withRSA/PSS")
        sign.initSign(keyPair.private)
        sign.update(data)
        return sign.sign()
    }

    /**
     * Disposing stops the callbacks if generation has not finished yet.
     */
    override fun finalize() = keyPairTask.dispose()

}
