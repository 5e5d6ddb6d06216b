package com.qualeren.sdk.wallet

import com.calsara.keyboard.Device
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.internal.framework.di.SdkComponent
import di.modules.AppComponents
import java.math.BigDecimal
import java.nio.file.Files
import keystore.AndroidKeyStoreProvider
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.StandInServers

/**
 * The user SDK as the host app calls it: once the manifest's application has started the SDK, a user
 * registers, confirms with the code the account server sent, and the wallet reads the cash back
 * the shop posted, then redeems part of it (stand-in servers on the app's servers setting).
 */
@RunWith(RobolectricTestRunner::class)
// Its own sandbox (a key no class has): the application starts the SDK once per process.
@Config(sdk = [35], instrumentedPackages = ["sandbox.MochaUserSdkTest"])
class MochaUserSdkTest {
    companion object {
        private lateinit var servers: StandInServers

        @JvmStatic @BeforeClass fun device() {
            AndroidKeyStoreProvider.install()
            servers = StandInServers(8790, Files.createTempDirectory("wallet").toFile())
        }

        @JvmStatic @AfterClass fun stop() = servers.stop()
    }

    @Test
    fun userRegistersConfirmsAndRedeemsCashBack() {
        RuntimeEnvironment.getApplication()
        val user = MochaSdk.User()
        val wallet = MochaSdk.Wallet()
        Device.offMain {
            assertTrue(user.register("ann@example.com", "s3cret", "+440000", "Ann").isSuccess)
            assertTrue(user.login("ann@example.com", "s3cret").isFailure)
            assertTrue(user.confirm("ann@example.com", servers.accounts.verificationCode("ann@example.com")).isSuccess)

            // The shop posts a confirmed cash back for the signed-in user.
            val token = (AppComponents.framework as SdkComponent).preferences.userAccessToken.get()!!
            OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:8790/wallet/cashback").header("Authorization", "Bearer $token")
                .post("""{"date":"2026-12-01 10:00:00","amount":"12.50","currency":"GBP","merchant":"Shop","status":"confirmed","thumbnail":""}"""
                    .toRequestBody("application/json".toMediaType())).build()).execute().close()
            assertEquals(0, BigDecimal("12.50").compareTo(wallet.getBalance().getOrThrow().amount))
            assertTrue(wallet.redeemCashBack(5).isSuccess)
            assertEquals(0, BigDecimal("7.50").compareTo(wallet.getBalance().getOrThrow().amount))
            assertEquals(1, wallet.getRedemptionList().getOrThrow().size)
        }
    }
}
