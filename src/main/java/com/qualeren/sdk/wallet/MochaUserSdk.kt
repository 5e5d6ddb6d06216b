/*
 * Runs the user account endpoints as blocking calls that return a Result instead of throwing. Each
 * method first checks that it is off the main thread, then executes a userApi call synchronously.
 * A non-success status, an empty login body or any thrown Throwable becomes a failure through the
 * moshi-based error converter, which is given a per-operation tag. Session preferences hold the
 * access id, the tokens, the email and the password kept from registration. Registration saves
 * that password so confirm can log in straight away. Login swaps the password for tokens, and
 * logout wipes all of these.
 */
package com.qualeren.sdk.wallet

import androidx.annotation.Keep
import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.internal.assertNotMainThread
import com.qualeren.sdk.internal.framework.api.response.ApiError
import com.qualeren.sdk.wallet.internal.ApiUserChangePasswordRequest
import com.qualeren.sdk.wallet.internal.ApiUserConfirmRequest
import com.qualeren.sdk.wallet.internal.ApiUserForgotPasswordRequest
import com.qualeren.sdk.wallet.internal.ApiUserLoginRequest
import com.qualeren.sdk.wallet.internal.ApiUserLogoutRequest
import com.qualeren.sdk.wallet.internal.ApiUserRegisterRequest
import com.qualeren.sdk.wallet.internal.ApiUserResendConfirmRequest
import com.qualeren.sdk.wallet.internal.ApiUserResetPasswordRequest
import com.qualeren.sdk.wallet.internal.Session
import com.qualeren.sdk.wallet.internal.UserApi
import com.squareup.moshi.Moshi
import jwt.JwtHelper
import retrofit2.Call

@Keep
public class MochaUserSdk internal constructor(
    private val userApi: UserApi,
    private val moshi: Moshi,
    private val session: Session,
) {
    /**
     * A 2xx status counts as success whatever the body holds. Otherwise the raw error-body text,
     * or a fixed message when there is none, is wrapped in an Exception for parseError. Any
     * Throwable from execute takes the same route, so network errors come back as failures.
     */
    private fun Call<Unit>.executeForUnit(tag: String): Result<Unit> {
        return try {
            val r = execute()

            when {
                r.isSuccessful -> Result.success(Unit)
                else -> parseError(Exception(r.errorBody()?.string() ?: "Empty error body"), tag)
            }
        } catch (ex: Throwable) {
            parseError(ex, tag)
        }
    }

    /**
     * The error converter builds the failure from the exception and the tag, using this class's
     * moshi.
     */
    private fun <Data> parseError(error: Throwable, tag: String): Result<Data> {
        return ApiError.ErrorConverter.fromError(moshi, error, tag)
    }

    public fun changePassword(email: String, oldPassword: String, newPassword: String): Result<Unit> {
        // This check runs before any request is built, because execute below blocks the calling
        // thread.
        assertNotMainThread()
        val call = userApi.changePassword(
            ApiUserChangePasswordRequest(
                email,
                oldPassword,
                newPassword,
            ),
        )
        return call.executeForUnit("Change Password")
    }

    public fun confirm(email: String, verificationCode: String): Result<Unit> {
        assertNotMainThread()
        val call = userApi.confirm(ApiUserConfirmRequest(email, verificationCode))
        val userConfirmRes = call.executeForUnit("Confirm")

        // On success the password saved by register is used to log in, so the result reflects the
        // login outcome. If no password is stored, for example after a login or logout cleared it,
        // the result is a failure even though the server accepted the code.
        return if (userConfirmRes.isSuccess) {
            val password = session.preferences.userRegisterPassword.get()
            if (password != null) {
                login(email, password)
            } else {
                Result.failure(MochaSdkException("Confirm failed"))
            }
        } else {
            userConfirmRes
        }
    }

    public fun forgotPassword(email: String): Result<Unit> {
        assertNotMainThread()
        val call = userApi.forgotPassword(ApiUserForgotPasswordRequest(email))
        return call.executeForUnit("Forgot Password")
    }

    public fun login(email: String, password: String): Result<Unit> {
        assertNotMainThread()
        val call = userApi.login(ApiUserLoginRequest(email, password))

        return try {
            val r = call.execute()
            when (r.isSuccessful) {
                true -> {
                    val b = r.body()
                    when (b != null) {
                        true -> {
                            // One edit block writes the tokens and the access id. The id comes
                            // from the identity in the access token's JWT payload. Any exception
                            // thrown while parsing that token is caught below as a Login failure.
                            session.preferences.edit {
                                val accessToken = b.accessToken
                                val refreshToken = b.refreshToken
                                val accessId = JwtHelper(accessToken).payload.identity

                                userAccessId.set(accessId)
                                userAccessToken.set(accessToken)
                                userRefreshToken.set(refreshToken)
                                userEmail.set(email)
                                // The registration password is dropped once tokens are stored, so
                                // a later confirm cannot log in with it again.
                                userRegisterPassword.set(null)
                            }
                            Result.success(Unit)
                        }
                        else -> parseError(Exception("Empty response body"), "Login")
                    }
                }
                else -> {
                    // A rejected login clears the tokens and the access id. It keeps the email and
                    // any stored registration password.
                    session.preferences.edit {
                        userAccessId.set(null)
                        userAccessToken.set(null)
                        userRefreshToken.set(null)
                    }
                    parseError(Exception(r.errorBody()?.string() ?: "Empty error body"), "Login")
                }
            }
        } catch (ex: Throwable) {
            parseError(ex, "Login")
        }
    }

    public fun logout(email: String): Result<Unit> {
        assertNotMainThread()
        // Local session state is wiped before the server call, so the user is logged out locally
        // even when the logout request fails.
        session.preferences.edit {
            userAccessId.set(null)
            userAccessToken.set(null)
            userRefreshToken.set(null)
            userEmail.set(null)
            userRegisterPassword.set(null)
        }

        val call = userApi.logout(ApiUserLogoutRequest(email))
        return call.executeForUnit("Logout")
    }

    public fun register(
        email: String,
        password: String,
        phoneNumber: String,
        name: String,
    ): Result<Unit> {
        assertNotMainThread()
        val call = userApi.register(
            ApiUserRegisterRequest(
                email,
                password,
                phoneNumber,
                name,
            ),
        )

        // The call's Result is returned unchanged, and preferences are only updated as a side
        // effect.
        return call.executeForUnit("Register").also {
            if (it.isSuccess) {
                // Success keeps the email and password for confirm and drops any earlier tokens.
                // This leaves the user registered but not logged in.
                session.preferences.edit {
                    userEmail.set(email)
                    userRegisterPassword.set(password)

                    userAccessId.set(null)
                    userAccessToken.set(null)
                    userRefreshToken.set(null)
                }
            } else {
                // Failure wipes every session field, including an earlier login.
                session.preferences.edit {
                    userAccessId.set(null)
                    userAccessToken.set(null)
                    userRefreshToken.set(null)
                    userEmail.set(null)
                    userRegisterPassword.set(null)
                }
            }
        }
    }

    public fun resendConfirm(email: String): Result<Unit> {
        assertNotMainThread()
        val call = userApi.resendConfirmation(ApiUserResendConfirmRequest(email))
        return call.executeForUnit("Resend Confirm")
    }

    public fun resetPassword(
        email: String,
        verificationCode: String,
        newPassword: String,
    ): Result<Unit> {
        assertNotMainThread()
        val call = userApi.resetPassword(
            ApiUserResetPasswordRequest(
                email,
                verificationCode,
                newPassword,
            ),
        )
        return call.executeForUnit("Reset Password")
    }
}
