package com.qualeren.sdk.sync.api

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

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
}
