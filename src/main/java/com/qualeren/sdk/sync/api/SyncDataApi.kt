package com.qualeren.sdk.sync.api

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * API endpoints for fetching synchronized data.
 */
@JvmSuppressWildcards
internal interface SyncDataApi {

    /**
     * encoded = true passes ref through unescaped, so a '/' inside ref stays a path separator.
     */
    @GET("refs/{ref}")
    fun getDataRef(@Path(value = "ref", encoded = true) ref: String): Call<ApiDataRefResponse>

    @GET("objects/{id}")
    fun getDataObject(@Path("id") objectId: String): Call<ApiDataObjectResponse>

    /**
     * Returns the raw streamed body, which the caller must read and close.
     */
    @Streaming
    @GET("next_hash/{from}/{to}")
    fun getNextHashes(
        @Path("from") fromRef: String,
        @Path("to") toRef: String,
        @Query("maxRecords") maxRecords: Int
    ): Call<ResponseBody>

    /**
     * The next page of the diff sequence from [fromRef] towards [endRef]: the ref it reaches and
     * the url of its diff document (at most [maxRecords] records).
     */
    @GET("next_hash/{from}/{to}")
    fun getDataDiffs(
        @Path("from") fromRef: String,
        @Path("to") endRef: String,
        @Query("enableDiffJsonLogging") enableDiffJsonLogging: Boolean,
        @Query("maxRecords") maxRecords: Int = MAX_DIFF_RECORDS
    ): Call<ApiDataDiffResponse>

    /** A diff document a page's url names, read as a stream by the caller. */
    @Streaming
    @GET
    fun getDiffData(@Url url: String): Call<ResponseBody>

    companion object {
        /** How many diff records one page holds at most. */
        const val MAX_DIFF_RECORDS = 1000
    }
}
