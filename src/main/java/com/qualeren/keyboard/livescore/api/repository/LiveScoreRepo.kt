/*
 * Declares the contract for loading fixture lists as flows, keyed by a bundle identifier and an
 * optional debug team id.
 */
package com.qualeren.keyboard.livescore.api.repository

import com.qualeren.keyboard.livescore.api.model.Fixture
import kotlinx.coroutines.flow.Flow

interface LiveScoreRepo {
    suspend fun getFixturesCompetitions(
        bundleIdentifier: String,
        debugTeamId: String?
    ): Flow<List<Fixture>>

    suspend fun getFixtures(bundleIdentifier: String, debugTeamId: String?): Flow<List<Fixture>>
}
