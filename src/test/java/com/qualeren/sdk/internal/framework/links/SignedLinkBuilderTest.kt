package com.qualeren.sdk.internal.framework.links

import android.app.Application
import android.net.Uri
import android.os.Looper
import android.util.Base64
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.qualeren.sdk.internal.framework.api.BaseUrls
import com.qualeren.sdk.internal.framework.data.ClientConfigProvider
import com.qualeren.sdk.internal.framework.data.LocaleDetector
import com.qualeren.sdk.internal.framework.data.SdkPreferences
import com.qualeren.sdk.internal.framework.security.RsaMessageSigner
import com.qualeren.sdk.internal.framework.security.SignerHolder
import com.qualeren.sdk.internal.LocalDateTimeJsonAdapter
import com.qualeren.sdk.internal.framework.api.response.ApiImplementationConfigAdapter
import com.qualeren.sdk.internal.framework.api.response.ApiTriggerConditionContextContextAdapter
import com.squareup.moshi.Moshi
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import keystore.AndroidKeyStoreProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignedLinkBuilderTest {

    @Test
    fun cashBackLinkIsSignedWithTheKeystoreKey() {
        AndroidKeyStoreProvider.install()
        val app = RuntimeEnvironment.getApplication()
        val key = MasterKey.Builder(app).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build()
        val preferences = SdkPreferences(sdkMoshi(), EncryptedSharedPreferences.create(app, "links_test", key,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM) as EncryptedSharedPreferences)
        preferences.userAccessId.set("user-7")
        val signer = RsaMessageSigner()
        // The key pair is made on an io thread once the main looper hands the task over.
        var publicKey: ByteArray? = null
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            publicKey = runCatching { signer.getPublicKey() }.getOrNull()
            if (publicKey != null) break
            Thread.sleep(50)
        }
        val builder = SignedLinkBuilder(ClientConfigProvider(preferences, "campaign-42", LocaleDetector(app, preferences)),
            SignerHolder(signer), preferences, BaseUrls("https://auth.example/", "https://wallet.example/"))

        val link = Uri.parse(builder.buildSignedUrl("https://shop.example/item?id=3", builder.baseUrls.walletUrl))

        assertEquals("https://shop.example/item?id=3", link.getQueryParameter("u"))
        assertEquals("campaign-42", link.getQueryParameter("campaign_id"))
        assertEquals("user-7", link.getQueryParameter("zsb"))
        val pk = Base64.decode(link.getQueryParameter("pk"), Base64.URL_SAFE or Base64.NO_PADDING)
        assertEquals("RSA", KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(pk)).algorithm)
        assertTrue(pk.contentEquals(publicKey))
        assertTrue(link.getQueryParameter("signature")!!.matches(Regex("[0-9a-f]{1,32}")))
        println("signed link: $link")
    }

    /** The adapters MochaSdk.start adds to the SDK's Moshi. */
    private fun sdkMoshi() = Moshi.Builder().add(LocalDateTimeJsonAdapter()).add(ApiTriggerConditionContextContextAdapter())
        .add(ApiImplementationConfigAdapter()).build()
}
