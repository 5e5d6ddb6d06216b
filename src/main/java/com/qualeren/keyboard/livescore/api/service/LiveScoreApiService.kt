/*
 * Retrofit interface for the live-score REST backend; each call suspends and returns a response
 * model.
 */
package com.qualeren.keyboard.livescore.api.service

import com.qualeren.keyboard.livescore.api.model.CompetitionsResponse
import com.qualeren.keyboard.livescore.api.model.LiveScoreResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface LiveScoreApiService {
    /**
     * The team path segment is the literal AUTO, so callers pass only the bundle identifier
     * header.
     */
    @GET("teams/AUTO/fixtures")
    suspend fun getFixtures(
        @Header("X-App-Bundle-Identifier") bundleIdentifier: String,
    ): LiveScoreResponse

    @GET("competitions")
    suspend fun getCompetitions(): CompetitionsResponse

    @GET("teams/{teamId}/fixtures")
    suspend fun getDebugFixtures(
        @Path("teamId") teamId: Int,
    ): LiveScoreResponse
}
