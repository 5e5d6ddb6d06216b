/*
 * Loads fixtures from LiveScoreApiService as flows that emit once, with their network calls run on
 * Dispatchers.IO. getFixtures chooses between the debug and the normal fixtures request.
 * getFixturesCompetitions reuses it, also fetches competitions, attaches the matching competition
 * to each fixture and drops fixtures with duplicate ids.
 */
package com.qualeren.keyboard.livescore.api.repository

import com.qualeren.keyboard.livescore.api.model.Fixture
import com.qualeren.keyboard.livescore.api.service.LiveScoreApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LiveScoreRepository(private val apiClient: LiveScoreApiService) : LiveScoreRepo {
    override suspend fun getFixtures(
        bundleIdentifier: String,
        debugTeamId: String?
    ): Flow<List<Fixture>> {
        return flow {
            // A numeric debug team id switches to the debug fixtures endpoint
            val fixtures = debugTeamId?.toIntOrNull()?.let {
                apiClient.getDebugFixtures(it)
            } ?: apiClient.getFixtures(bundleIdentifier)
            emit(fixtures.teamFixtures)
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun getFixturesCompetitions(
        bundleIdentifier: String,
        debugTeamId: String?
    ): Flow<List<Fixture>> {
        val fixturesFlow = getFixtures(bundleIdentifier, debugTeamId)
        val competitionFlow = flow {
            emit(apiClient.getCompetitions().competitions)
        }
        return fixturesFlow.combine(competitionFlow) { fixtureList, competitionList ->
            fixtureList.map { fixture ->
                fixture.apply {
                    // This changes the fetched Fixture objects in place. A fixture whose
                    // competitionId matches no competition gets null, and distinctBy then keeps
                    // the first fixture for each id.
                    competition =
                        competitionList.firstOrNull { competition -> competition.id == fixture.competitionId }
                }
            }.distinctBy { it.id }
        }.flowOn(Dispatchers.IO)
    }
}
