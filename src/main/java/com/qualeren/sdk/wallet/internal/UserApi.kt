/*
 * Declares the Retrofit endpoints for account registration, login, token handling and password
 * management, each a POST with a JSON body.
 */
package com.qualeren.sdk.wallet.internal

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

internal interface UserApi {

    @POST("register")
    fun register(@Body body: ApiUserRegisterRequest): Call<Unit>

    @POST("confirm")
    fun confirm(@Body body: ApiUserConfirmRequest): Call<Unit>

    @POST("resend-confirmation")
    fun resendConfirmation(@Body body: ApiUserResendConfirmRequest): Call<Unit>

    @POST("login")
    fun login(@Body body: ApiUserLoginRequest): Call<ApiUserLoginResponse>

    /**
     * Returns the same body type as login; AuthorizedApiClient reads the access and refresh tokens
     * from it after a refresh.
     */
    @POST("refresh-token")
    fun refreshToken(@Body body: ApiUserRefreshTokenRequest): Call<ApiUserLoginResponse>

    /**
     * Only the status code matters here: AuthorizedApiClient treats a successful response as a
     * valid token and an HTTP 500 as a signal to refresh.
     */
    @POST("validate-token")
    fun validateToken(@Body body: ApiUserValidateTokenRequest): Call<Unit>

    @POST("logout")
    fun logout(@Body body: ApiUserLogoutRequest): Call<Unit>

    @POST("forgot-password")
    fun forgotPassword(@Body body: ApiUserForgotPasswordRequest): Call<Unit>

    @POST("reset-password")
    fun resetPassword(@Body body: ApiUserResetPasswordRequest): Call<Unit>

    @POST("change-password")
    fun changePassword(@Body body: ApiUserChangePasswordRequest): Call<Unit>
}
