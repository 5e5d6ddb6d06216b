/*
 * Declares the Retrofit endpoints for the wallet balance, paged cashback and sales history, and
 * redemptions.
 */
package com.qualeren.sdk.wallet.internal

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

internal interface WalletApi {

    @GET("balance")
    fun getBalance(): Call<ApiWalletBalanceResponse>

    /**
     * Cashback and sales share one query shape, and both return the raw transaction list that
     * ApiWalletTransactionResponse converts.
     */
    @GET("cashback")
    fun getCashback(
        @Query("from") from: String,
        @Query("to") to: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Call<List<ApiWalletTransactionResponse>>

    @GET("sales")
    fun getSales(
        @Query("from") from: String,
        @Query("to") to: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Call<List<ApiWalletTransactionResponse>>

    /**
     * The same redemption path creates a redemption by POST and lists redemptions by GET.
     */
    @POST("redemption")
    fun redeem(@Body body: ApiWalletRedemptionRequest): Call<Unit>

    @GET("redemption")
    fun getRedemptions(): Call<List<ApiWalletRedemptionResponse>>
}
