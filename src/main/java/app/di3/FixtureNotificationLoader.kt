/*
 * Collects the fixture stream for this app package and the preferred team, and tells onResult
 * whether each live match is due a notification. Each emission keeps the fixtures that pass p_2.s,
 * then calls onResult once per live id, with true only for ids missing from the stored
 * notification states.
 */
package app.di3

import app.util.AppLog
import app.di3.FixtureChecks as p_2
import com.qualeren.keyboard.livescore.api.model.Fixture

class FixtureNotificationLoader(
    private val presenter: LiveScorePresenter,
    private val onResult: (Boolean, Int?) -> Unit
) {

    suspend fun execute() {
        try {
            presenter.liveScoreRepo
                .getFixtures(presenter.context.packageName, presenter.preferences.teamId)
                .collect { fixtures: List<Fixture> ->
                    val validFixtures = fixtures.filter { p_2.s(it) }
                    val liveIds = validFixtures.mapNotNull { it.liveId }

                    // No live ids yields a single (false, null) call and resets currentLiveId to
                    // -1.
                    if (liveIds.isEmpty()) {
                        onResult(false, null)
                        presenter.currentLiveId = -1
                    }

                    for (liveId in liveIds) {
                        val shouldNotify =
                            liveId !in presenter.preferences.getNotificationStates()

                        // When several ids need notifying, currentLiveId ends up as the last of
                        // them.
                        if (shouldNotify) {
                            presenter.currentLiveId = liveId
                            onResult(true, liveId)
                        } else {
                            onResult(false, liveId)
                        }
                    }
                }
        } catch (e: Throwable) {
            // Errors from the flow or from onResult are logged at debug level and not rethrown.
            AppLog.logger.debug("error loading fixtures $e")
        }
    }
}
