/*
 * Declares the Retrofit endpoints under v2/. search and featured share the search response shape,
 * categories returns locale and tags, and registershare returns no body. Every call takes a
 * User-Agent header and a caller-supplied query map, and categories and registershare add their
 * own named query parameters on top.
 */
package com.qualeren.sdk.gifs.internal

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.QueryMap

internal interface TenorApi {

    @GET("v2/search")
    suspend fun search(
        @Header("User-Agent") userAgent: String,
        @QueryMap options: Map<String, String>
    ): ApiTenorSearchResponse

    @GET("v2/categories")
    suspend fun categories(
        @Header("User-Agent") userAgent: String,
        @QueryMap options: Map<String, String>,
        @Query("type") query: String,
        @Query("contentfilter") contentFilter: String
    ): ApiTenorCategoriesResponse

    @GET("v2/registershare")
    suspend fun registerShare(
        @Header("User-Agent") userAgent: String,
        @QueryMap options: Map<String, String>,
        @Query("id") id: String,
        @Query("q") searchTerm: String
    )

    @GET("v2/featured")
    suspend fun featured(
        @Header("User-Agent") userAgent: String,
        @QueryMap options: Map<String, String>
    ): ApiTenorSearchResponse
}
