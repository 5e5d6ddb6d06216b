package com.qualeren.sdk.wallet

import android.annotation.SuppressLint
import androidx.annotation.Keep
import com.qualeren.sdk.internal.assertNotMainThread
import com.qualeren.sdk.internal.framework.api.response.ApiError
import com.qualeren.sdk.wallet.internal.ApiWalletRedemptionRequest
import com.qualeren.sdk.wallet.internal.AuthorizedApiClient
import com.qualeren.sdk.wallet.internal.WalletApi
import com.squareup.moshi.Moshi
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * SDK module interacting with the wallet and earning of cashback.
 *
 * ### Features
 *
 * 1. Account balance
 * 2. Cash back
 * 3. Sales transactions
 *
 * Do note that all endpoints are based on a blocking model where
 * you need to define the side effects of Exceptions thrown (i.e.
 * executing these network calls on the main thread will throw an
 * Exception)
 *
 * @constructor Provide the necessary dependency to interact with the wallet and earning of cashback.
 */
@Keep
public class MochaWalletSdk internal constructor(
    private val moshi: Moshi,
    internal val walletApi: WalletApi,
    private val userAuthorize: AuthorizedApiClient,
) {
    private fun <Input, Output> Response<Input>.getResponseBody(
        tag: String,
        mapper: (Input) -> Output,
    ): Result<Output> {
        return when {
            isSuccessful -> body()?.let {
                Result.success(mapper(it))
            } ?: parseError(
                Exception("Empty response body"),
                tag,
            )
            else -> parseError(
                Exception(
                    errorBody()?.string()
                        ?: "Empty error body",
                ),
                tag,
            )
        }
    }

    /** [response]'s body through [mapper], or the error it carries, for the wallet's helpers. */
    internal fun <Input, Output> getResponseBody(response: Response<Input>, tag: String, mapper: (Input) -> Output) =
        response.getResponseBody(tag, mapper)

    private fun <Data> parseError(error: Throwable, tag: String): Result<Data> {
        return ApiError.ErrorConverter.fromError(moshi, error, tag)
    }

    private fun Date.toServerDate(): String {
        return synchronized(dateTimeFormatter) { dateTimeFormatter.format(this) }
    }

    /**
     * Checks if a user's cash back balance can be redeemed into real money.
     *
     * @return A [Result] for the wallet balance to check if it's of value where it can be redeemed into real money.
     *
     * @see redeemCashBack to redeem these cash back into real money.
     */
    public fun canRedeemCashBack(): Result<Boolean> {
        assertNotMainThread()
        return userAuthorize.callAuthorized {
            walletApi.getBalance().execute().getResponseBody(
                "Can Redeem Cashback",
                RedeemableBalanceCheck(this),
            )
        }
    }

    /**
     * Gets a user's wallet balance.
     *
     * @return A [Result] containing the cash back amount.
     */
    public fun getBalance(): Result<MonetaryAmount> {
        assertNotMainThread()
        return userAuthorize.callAuthorized {
            walletApi.getBalance().execute().getResponseBody(
                "Get Balance",
                BalanceToAmount,
            )
        }
    }

    /**
     * Gets a user's cash back transactions.
     *
     * @param startUtc Start date/time of the range.
     * @param endUtc End date/time of the range.
     * @param page The page number to load the next set of records.
     * @return A [Result] for all the transactions if any.
     */
    @SuppressLint("CheckResult")
    public fun getCashBackTransactions(
        startUtc: Date,
        endUtc: Date,
        page: Int,
    ): Result<List<Transaction>> {
        assertNotMainThread()
        return userAuthorize.callAuthorized {
            walletApi.getCashback(
                startUtc.toServerDate(),
                endUtc.toServerDate(),
                page,
                MAX_TRANSACTIONS_PER_PAGE,
            ).execute().getResponseBody(
                "Get CashBack Transactions",
                TransactionResponseMapper,
            )
        }
    }

    /**
     * Gets a user's cash redemption/withdrawal transaction history.
     *
     * @return A [Result] for all the redemption withdrawal history if any.
     */
    public fun getRedemptionList(): Result<List<RedemptionTransaction>> {
        assertNotMainThread()
        return userAuthorize.callAuthorized {
            walletApi.getRedemptions().execute().getResponseBody(
                "Get Redemption List",
                RedemptionResponseMapper,
            )
        }
    }

    /**
     * Gets a user's sales transactions.
     *
     * @param startUtc Start date/time of the range.
     * @param endUtc End date/time of the range.
     * @param page The page number to load the next set of records.
     * @return A [Result] for all the sales transactions if any.
     */
    public fun getSalesTransactions(
        startUtc: Date,
        endUtc: Date,
        page: Int,
    ): Result<List<Transaction>> {
        assertNotMainThread()
        return userAuthorize.callAuthorized {
            walletApi.getSales(
                startUtc.toServerDate(),
                endUtc.toServerDate(),
                page,
                MAX_TRANSACTIONS_PER_PAGE,
            ).execute().getResponseBody(
                "Get Sales Transactions",
                TransactionListMapper,
            )
        }
    }

    /**
     * Redeems a cash back amount into real money.
     *
     * @param amount Monetary amount to redeem.
     * @return A [Result] for the redemption call.
     *
     * @see canRedeemCashBack to check if a cash back balance can be redeemed into real money.
     * @see getBalance to get the balance available for redemption.
     */
    public fun redeemCashBack(amount: Int): Result<Boolean> {
        assertNotMainThread()
        return userAuthorize.callAuthorized {
            walletApi.redeem(ApiWalletRedemptionRequest(amount)).execute()
                .getResponseBody(
                    "Redeem CashBack",
                ) { true }
        }
    }

    companion object {

        private const val MAX_TRANSACTIONS_PER_PAGE = 50
        private const val STATUS_REQUESTED = "requested"
        private val dateTimeFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
    }
}
