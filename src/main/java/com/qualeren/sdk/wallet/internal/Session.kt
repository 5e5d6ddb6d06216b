/*
 * Reads the signed-in user's email, access token and refresh token from SdkPreferences and bundles
 * them, failing if any one of them is absent.
 */
package com.qualeren.sdk.wallet.internal

import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.internal.framework.data.SdkPreferences

internal class Session(
    val preferences: SdkPreferences
) {

    @Throws(MochaSdkException::class)
    fun getCredentials(): Credentials {
        // The checks run in the order email, access token, refresh token, so the exception names
        // the first missing value.
        val userEmail = preferences.userEmail.get()
            ?: throw MochaSdkException("Authorize - no email")

        val userAccessToken = preferences.userAccessToken.get()
            ?: throw MochaSdkException("Authorize - no access token")

        val userRefreshToken = preferences.userRefreshToken.get()
            ?: throw MochaSdkException("Authorize - no refresh token")

        return Credentials(
            userEmail,
            userAccessToken,
            userRefreshToken
        )
    }

    class Credentials(
        val email: String,
        val accessToken: String,
        val refreshToken: String
    )
}
