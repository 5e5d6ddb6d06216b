package com.qualeren.sdk.wallet

import android.app.Application
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.qualeren.sdk.internal.framework.api.UserAgentInterceptor
import com.qualeren.sdk.internal.framework.data.SdkPreferences
import com.qualeren.sdk.wallet.di.BearerHeaderSupplier
import com.qualeren.sdk.wallet.internal.AuthorizedApiClient
import com.qualeren.sdk.wallet.internal.Session
import com.qualeren.sdk.wallet.internal.UserApi
import com.qualeren.sdk.wallet.internal.WalletApi
import com.qualeren.sdk.internal.LocalDateTimeJsonAdapter
import com.qualeren.sdk.internal.framework.api.response.ApiImplementationConfigAdapter
import com.qualeren.sdk.internal.framework.api.response.ApiTriggerConditionContextContextAdapter
import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpServer
import java.math.BigDecimal
import java.net.InetSocketAddress
import keystore.AndroidKeyStoreProvider
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import server.AccountServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MochaUserSdkTest {

    @Test
    fun registeredUserConfirmsLogsInAndReadsBalance() {
        AndroidKeyStoreProvider.install()
        val app = RuntimeEnvironment.getApplication()
        val key = MasterKey.Builder(app).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build()
        val preferences = SdkPreferences(sdkMoshi(), EncryptedSharedPreferences.create(app, "wallet_test", key,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM) as EncryptedSharedPreferences)
        val accounts = AccountServer("/auth/", "/wallet/")
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        http.createContext("/auth/", accounts)
        http.createContext("/wallet/", accounts)
        http.start()
        val base = "http://127.0.0.1:${http.address.port}/"
        try {
            val moshi = Moshi.Builder().build()
            fun retrofit(url: String) = Retrofit.Builder().baseUrl(url)
                .client(OkHttpClient.Builder().addInterceptor(UserAgentInterceptor("test", BearerHeaderSupplier(preferences))).build())
                .addConverterFactory(MoshiConverterFactory.create(moshi)).build()
            val userApi = retrofit(base + "auth/").create(UserApi::class.java)
            val session = Session(preferences)
            val user = MochaUserSdk(userApi, moshi, session)
            val wallet = MochaWalletSdk(moshi, retrofit(base + "wallet/").create(WalletApi::class.java), AuthorizedApiClient(userApi, moshi, session))

            offMain {
                assertTrue(user.register("ann@example.com", "s3cret", "+440000", "Ann").isSuccess)
                assertTrue(user.login("ann@example.com", "s3cret").isFailure)
                assertTrue(user.confirm("ann@example.com", accounts.verificationCode("ann@example.com")).isSuccess)
                val token = preferences.userAccessToken.get()!!
                OkHttpClient().newCall(Request.Builder().url(base + "wallet/cashback").header("Authorization", "Bearer $token")
                    .post("""{"date":"2026-12-01 10:00:00","amount":"12.50","currency":"GBP","merchant":"Shop","status":"confirmed","thumbnail":""}"""
                        .toRequestBody("application/json".toMediaType())).build()).execute().close()
                assertEquals(0, BigDecimal("12.50").compareTo(wallet.getBalance().getOrThrow().amount))
                assertTrue(wallet.redeemCashBack(5).isSuccess)
                assertEquals(0, BigDecimal("7.50").compareTo(wallet.getBalance().getOrThrow().amount))
            }
        } finally {
            http.stop(0)
        }
    }

    /** The SDK's blocking calls refuse the main thread, which is the test's thread here. */
    private fun offMain(block: () -> Unit) {
        var failure: Throwable? = null
        val thread = Thread { try { block() } catch (t: Throwable) { failure = t } }
        thread.start()
        thread.join()
        failure?.let { throw it }
    }

    /** The adapters MochaSdk.start adds to the SDK's Moshi. */
    private fun sdkMoshi() = Moshi.Builder().add(LocalDateTimeJsonAdapter()).add(ApiTriggerConditionContextContextAdapter())
        .add(ApiImplementationConfigAdapter()).build()
}
