/*
 * Runs an authenticated API call only after the server has checked the stored access token. It
 * reads credentials from Session and calls validate-token. On an HTTP 500 it refreshes the tokens
 * and saves them into the session preferences before running the caller's block.
 */
package com.qualeren.sdk.wallet.internal

import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.internal.framework.api.response.ApiError.ErrorConverter
import com.squareup.moshi.Moshi
import com.auth0.android.jwt.JWT
import retrofit2.HttpException

internal class AuthorizedApiClient(
    private val userApi: UserApi,
    private val moshi: Moshi,
    private val session: Session
) {

    fun <Data : Any> callAuthorized(block: () -> Result<Data>): Result<Data> {
        // Missing credentials become a failed Result wrapping MochaSdkException instead of a
        // thrown exception.
        val credentials = try {
            session.getCredentials()
        } catch (e: Throwable) {
            return Result.failure(MochaSdkException("Error authorizing: ${e.message}", e))
        }
        val preferences = session.preferences
        val validateCall = userApi.validateToken(ApiUserValidateTokenRequest(credentials.accessToken))
        try {
            val validateResponse = validateCall.execute()
            if (!validateResponse.isSuccessful) throw HttpException(validateResponse)
        } catch (throwable: Throwable) {
            // An HTTP 500 from validate-token triggers a token refresh before the block runs
            if (throwable is HttpException && throwable.code() == 500) {
                val refreshCall = userApi.refreshToken(ApiUserRefreshTokenRequest(credentials.email, credentials.refreshToken))
                try {
                    val response = refreshCall.execute()
                    if (!response.isSuccessful) {
                        val stringBody = response.errorBody()?.string()
                            ?: "Empty error body"
                        throw Exception(stringBody)
                    }
                    val body = response.body()
                        ?: throw Exception("Empty body")
                    val token = JWT(body.accessToken)
                    // The stored user id is the subject claim of the new access token. All three
                    // preferences are written before the block runs, so the block sees the
                    // refreshed token.
                    preferences.userAccessId.setWith(token.subject)
                    preferences.userAccessToken.setWith(body.accessToken)
                    preferences.userRefreshToken.setWith(body.refreshToken)
                } catch (e: Throwable) {
                    return ErrorConverter.fromError(moshi, e, "Refresh Token")
                }
                // After a successful refresh, the block runs without the new token being validated
                // again.
                return block()
            }
            // Any other validation failure, including non-500 HTTP codes and network errors, ends
            // here without running the block.
            return ErrorConverter.fromError(moshi, throwable, "Authorize")
        }
        // A successful response from validateCall.execute() lets the block run.
        return block()
    }
}
